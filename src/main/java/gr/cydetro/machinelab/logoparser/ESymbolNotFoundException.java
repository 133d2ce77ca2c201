/*
 * Parser error for an unexpected token. Both the expected and the found symbol pass through
 * translate, so a raw line feed read where "]" was expected prints as "Expected ] but found end of
 * line".
 */
package gr.cydetro.machinelab.logoparser;

public class ESymbolNotFoundException extends EParserException 
{
	static final long serialVersionUID = 1L;

	public ESymbolNotFoundException(String neededSymbol, String foundSymbol, TLineInfo theLineInfo) 
	{
		super(theLineInfo, ESymbolNotFoundException.MSG_WRONG_SYMBOL_FOUND, EParserException.translate(neededSymbol), EParserException.translate(foundSymbol));
	}
}
