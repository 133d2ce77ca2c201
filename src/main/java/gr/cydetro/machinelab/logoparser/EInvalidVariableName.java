/*
 * Parser error for a bad variable name. The found symbol goes through translate first, so the
 * blank, end-of-line and end-of-script tokens appear as readable words.
 */
package gr.cydetro.machinelab.logoparser;

public class EInvalidVariableName extends EParserException 
{
	static final long serialVersionUID = 1L;

	public EInvalidVariableName(String foundSymbol, TLineInfo theLineInfo) 
	{
		super(theLineInfo, EInvalidVariableName.MSG_INVALID_VARIABLE_NAME, EParserException.translate(foundSymbol));
	}
}
