/*
 * Parameter names of a function definition, a TStringList under its own type.
 */
package gr.cydetro.machinelab.logoparser;

public class TFunctionParameters extends TStringList
{
	static final long serialVersionUID = 1L;
}
