/*
 * An ArrayList of parsed function definitions, kept under a named type.
 */
package gr.cydetro.machinelab.logoparser;

import java.util.ArrayList;

public class TFunctionList extends ArrayList<TFunction>
{
	static final long serialVersionUID = 1L;
}
