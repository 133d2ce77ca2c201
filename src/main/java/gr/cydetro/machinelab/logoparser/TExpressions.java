/*
 * Ordered list of expression nodes, used for example as TCompoundExpression elements.
 */
package gr.cydetro.machinelab.logoparser;

import java.util.ArrayList;

public class TExpressions extends ArrayList<TExpression>
{
	static final long serialVersionUID = 1L;
}
