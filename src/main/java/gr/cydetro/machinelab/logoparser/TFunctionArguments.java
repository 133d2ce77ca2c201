/*
 * Argument expressions of a function call, an expression list under its own type.
 */
package gr.cydetro.machinelab.logoparser;

public class TFunctionArguments extends TExpressions
{
	static final long serialVersionUID = 1L;
}
