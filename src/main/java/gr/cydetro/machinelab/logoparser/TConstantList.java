package gr.cydetro.machinelab.logoparser;

import java.util.ArrayList;

// an ordered collection of Constants
public class TConstantList extends ArrayList<TConstant>
{
	/**
	 * Keeps declaration order, as any ArrayList does.
	 */
	static final long serialVersionUID = 1L;
}
