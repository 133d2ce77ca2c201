/*
 * Constant declaration statement that pairs a name with an expression for its value. It is stored
 * as a command, and TCodeBlock keeps constants in a separate list from its commands.
 */
package gr.cydetro.machinelab.logoparser;

public class TConstant extends TCommand {

	/**
	 * Name of the constant, held as a string literal node.
	 */
	protected TStringValue fVariableName;
	/**
	 * Value expression assigned to the name; this can be any expression node.
	 */
	protected TExpression fVariableValue;
	
	// constructor
	public TConstant(TLineInfo theLineInfo, TStringValue theVariableName, TExpression theVariableValue) 
	{
		super(theLineInfo);
		fVariableName = theVariableName;
		fVariableValue = theVariableValue;	
	}

	// getters, setters
	public TStringValue getVariableName() 
	{
		return fVariableName;
	}

	public void setVariableName(TStringValue variableName) 
	{
		this.fVariableName = variableName;
	}

	public TExpression getVariableValue() 
	{
		return fVariableValue;
	}

	public void setVariableValue(TExpression variableValue) 
	{
		this.fVariableValue = variableValue;
	}

}
