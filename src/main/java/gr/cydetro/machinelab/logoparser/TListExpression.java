/*
 * An expression made of a sequence of sub-expressions, kept together with the source position of
 * the whole list.
 */
package gr.cydetro.machinelab.logoparser;

public class TListExpression extends TExpression
{
	protected TExpressions fExpressions;
	public TListExpression(final TLineInfo theLineInfo, final TExpressions theExpressions)
	{
		super(theLineInfo);
		
		fExpressions = theExpressions;
	}
	
	public TExpressions getExpressions()
	{
		return fExpressions;
	}
	public void setExpressions(final TExpressions theExpressions)
	{
		fExpressions = theExpressions;
	}
}
