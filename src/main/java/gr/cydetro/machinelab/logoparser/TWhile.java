/*
 * A conditional-loop node that passes its line info, condition and body unchanged to
 * TConditionalLoop.
 */
package gr.cydetro.machinelab.logoparser;

public class TWhile extends TConditionalLoop
{

	public TWhile(TLineInfo theLineInfo, TExpression theCondition, TCodeBlock theCode)
	{
		super(theLineInfo,theCondition,theCode);
	}

}
