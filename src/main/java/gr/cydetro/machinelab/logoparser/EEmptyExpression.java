/*
 * Parser error for a missing expression, reported as the position prefix plus a fixed message.
 */
package gr.cydetro.machinelab.logoparser;

public class EEmptyExpression extends EParserException 
{
	static final long serialVersionUID = 1L;

	public EEmptyExpression(TLineInfo theLineInfo) 
	{
		super(theLineInfo, EEmptyExpression.MSG_EMPTY_EXPRESSION);
	}
}
