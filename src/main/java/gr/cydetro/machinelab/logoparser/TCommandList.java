package gr.cydetro.machinelab.logoparser;

import java.util.ArrayList;

// a collection of commands
public class TCommandList extends ArrayList<TCommand>
{
	/**
	 * Keeps insertion order, as any ArrayList does. Duplicates and nulls are allowed.
	 */
	static final long serialVersionUID = 1L;
}
