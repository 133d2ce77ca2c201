/*
 * Parse-tree node for creating a variable, passing the name and value expressions unchanged to
 * TVariableCreation.
 */
package gr.cydetro.machinelab.logoparser;

public class TMake extends TVariableCreation {

	public TMake(TLineInfo theLineInfo, TExpression theVariableName,
			TExpression theVariableValue) {
		super(theLineInfo, theVariableName, theVariableValue);
		
	}

}
