/*
 * Parser error for a bad function name. The found symbol goes through translate first, so the
 * special blank, end-of-line and end-of-script tokens appear as words.
 */
package gr.cydetro.machinelab.logoparser;

public class EInvalidFunctionName extends EParserException 
{
	static final long serialVersionUID = 1L;

	public EInvalidFunctionName(String foundSymbol, TLineInfo theLineInfo) 
	{
		super(theLineInfo, EInvalidFunctionName.MSG_INVALID_FUNCTION_NAME, EParserException.translate(foundSymbol));
	}
}
