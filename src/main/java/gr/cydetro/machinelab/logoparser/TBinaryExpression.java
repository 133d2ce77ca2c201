/*
 * Expression node made of two operand expressions joined by a binary operator held as its token
 * string. The setters let a later pass replace either operand or the operator in place.
 */
package gr.cydetro.machinelab.logoparser;

public class TBinaryExpression extends TExpression
{
	/**
	 * Left operand; it is written before fBinaryOperator.
	 */
	protected TExpression fExpression1;
	/**
	 * Operator token text, for example "+" or ">".
	 */
	protected String fBinaryOperator;
	/**
	 * Right operand; it is written after fBinaryOperator.
	 */
	protected TExpression fExpression2;

	// Constructor
	public TBinaryExpression(TLineInfo theLineInfo, TExpression theExpression1, String theBinaryOperator, TExpression theExpression2) 
	{
		super(theLineInfo);
		//
		fExpression1 = theExpression1;
		fBinaryOperator = theBinaryOperator;
		fExpression2 = theExpression2;
	}

	// Getters, Setters
	public TExpression getExpression1() 
	{
		return fExpression1;
	}

	public void setExpression1(TExpression expression1) 
	{
		fExpression1 = expression1;
	}
	
	public String getBinaryOperator() 
	{
		return fBinaryOperator;
	}
	
	public void setBinaryOperator(String binaryOperator)
	{
		fBinaryOperator = binaryOperator;
	}

	public TExpression getExpression2() 
	{
		return fExpression2;
	}

	public void setExpression2(TExpression expression2) 
	{
		fExpression2 = expression2;
	}
}
