package gr.cydetro.machinelab.logoparser;

/**
 * A command binding a value to a variable. The name is held as an expression rather than a string,
 * so it can be computed instead of written literally.
 */
public class TVariableCreation extends TCommand
{
	@SuppressWarnings("unused")
	protected TExpression fVariableName;
	@SuppressWarnings("unused")
	protected TExpression fVariableValue;
	public TVariableCreation(TLineInfo theLineInfo, TExpression theVariableName, TExpression theVariableValue)
	{
		super(theLineInfo);
		fVariableName = theVariableName;
		fVariableValue = theVariableValue;
	}
	/**
	 * @return the fVariableName
	 */
	public TExpression getVariableName() {
		return fVariableName;
	}
	/**
	 * @param variableName the fVariableName to set
	 */
	public void setVariableName(TExpression variableName) {
		this.fVariableName = variableName;
	}
	/**
	 * @return the fVariableValue
	 */
	public TExpression getVariableValue() {
		return fVariableValue;
	}
	/**
	 * @param variableValue the fVariableValue to set
	 */
	public void setVariableValue(TExpression variableValue) {
		this.fVariableValue = variableValue;
	}
}
