/*
 * Base type for every expression node, holding only its source position.
 */
package gr.cydetro.machinelab.logoparser;

// an Expression
public class TExpression extends TLogoParserObject
{
	// Constructor
	public TExpression(TLineInfo logoLineInfo) 
	{
		super(logoLineInfo);
	}
}
