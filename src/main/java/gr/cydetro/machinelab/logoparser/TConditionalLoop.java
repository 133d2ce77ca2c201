/*
 * Loop statement made of a condition expression and a body code block. Subclasses supply the loop
 * kind.
 */
package gr.cydetro.machinelab.logoparser;

public class TConditionalLoop extends TCommand {

	/**
	 * Expression evaluated to decide whether the loop continues.
	 */
	protected TExpression fCondition;
	/**
	 * Statements run on each pass of the loop.
	 */
	protected TCodeBlock fCode;
	
	// Constructor
	public TConditionalLoop(TLineInfo theLineInfo, TExpression theCondition, TCodeBlock theCode) 
	{
		super(theLineInfo);
		fCondition = theCondition;
		fCode = theCode;
	}

	// Getters, Setters
	public TExpression getCondition() 
	{
		return fCondition;
	}
	
	public void setCondition(TExpression condition) 
	{
		fCondition = condition;
	}
	
	public TCodeBlock getCode() 
	{
		return fCode;
	}
	
	public void setCode(TCodeBlock code) 
	{
		this.fCode = code;
	}
	
}
