/*
 * Lets a function call stand where an expression is expected, wrapping the call object together
 * with the expression's own source position.
 */
package gr.cydetro.machinelab.logoparser;

public class TFunctionCallExpression extends TExpression
{
	protected TFunctionCall fFunctionCall;
	
	public TFunctionCallExpression(final TLineInfo theLineInfo, final TFunctionCall theFunctionCall)
	{
		super(theLineInfo);
		
		fFunctionCall = theFunctionCall;
	}
	
	//Accessors and Mutators
	public TFunctionCall getFunctionCall()
	{
		return fFunctionCall;
	}
	public void setFunctionCall(final TFunctionCall theFunctionCall)
	{
		fFunctionCall = theFunctionCall;
	}
}
