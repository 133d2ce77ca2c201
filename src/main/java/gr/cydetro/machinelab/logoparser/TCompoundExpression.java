/*
 * Expression node that holds an ordered list of sub-expressions as its elements. The list is
 * stored as given, and setElements replaces the whole list at once.
 */
package gr.cydetro.machinelab.logoparser;

public class TCompoundExpression extends TExpression
{
	protected TExpressions fElements;

	public TCompoundExpression(TLineInfo theLineInfo, TExpressions theElements) 
	{
		super(theLineInfo);
		//
		fElements = theElements;
	}

	public TExpressions getElements() 
	{
		return fElements;
	}

	public void setElements(TExpressions elements) 
	{
		fElements = elements;
	}
}
