/*
 * An ArrayList of include directives, kept under a named type.
 */
package gr.cydetro.machinelab.logoparser;

import java.util.ArrayList;

public class TIncludeList extends ArrayList<TInclude>
{
	static final long serialVersionUID = 1L;
}
