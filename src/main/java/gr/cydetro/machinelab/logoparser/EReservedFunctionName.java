/*
 * Parser error for a function name that is reserved. The name is inserted into the message as it
 * is, without going through translate.
 */
package gr.cydetro.machinelab.logoparser;

public class EReservedFunctionName extends EParserException 
{
	static final long serialVersionUID = 1L;

	public EReservedFunctionName(String reservedFunctionName, TLineInfo theLineInfo) 
	{
		super(theLineInfo, EReservedFunctionName.MSG_RESERVED_FUNCTION_NAME, reservedFunctionName);
	}
}
