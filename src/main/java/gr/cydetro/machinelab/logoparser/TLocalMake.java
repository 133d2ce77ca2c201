/*
 * A variable creation whose name and value are both expressions, handed unchanged to the base
 * constructor.
 */
package gr.cydetro.machinelab.logoparser;

public class TLocalMake extends TVariableCreation
{	
	public TLocalMake(final TLineInfo theLineInfo, final TExpression theVariableName, final TExpression theVariableValue)
	{
		super(theLineInfo, theVariableName, theVariableValue);
	}
}
