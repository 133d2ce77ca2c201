/*
 * Parser error for an argument of the wrong type. The argument index is formatted with %d, so it
 * appears in the message exactly as passed in.
 */
package gr.cydetro.machinelab.logoparser;

public class EWrongArgumentType extends EParserException {

	static final long serialVersionUID = 1L;

	public EWrongArgumentType(String functionName, int argumentIndex, String typeNeeded, TLineInfo theLineInfo) 
	{
		super(theLineInfo, EWrongArgumentType.MSG_WRONG_ARGUMENT_TYPE, functionName, argumentIndex, typeNeeded);
	}
}
