package gr.cydetro.machinelab.logoparser;

/**
 * Unchecked, so parse errors pass up without throws clauses. theLineInfo must not be null, since
 * file, line and column are read from it first.
 */
public class EParserException extends RuntimeException {

	static final long serialVersionUID = 1L;
	
	// Default Message templates
	protected static String MSG_LINEINFO = "%s (%d:%d): ";													// template for the fileName - line - column information
	/**
	 * Each template is formatted after the position prefix, e.g. "prog.lgo (3:7): Expected ] but
	 * found end of line ". Arguments must match the placeholders: %d needs an integer, a missing
	 * argument throws, and extra ones are ignored.
	 */
	protected static String MSG_WRONG_SYMBOL_FOUND = "Expected %s but found %s ";							// To be called with 2 parameters (wanted token and actual token)
	protected static String MSG_INVALID_VARIABLE_NAME = "Variable name %s is invalid. Variable names must start with a letter";	// To be called with 1 parameter (invalid variable name)
	protected static String MSG_INVALID_FUNCTION_NAME = "Function name %s is invalid. Function names must start with a letter";	// To be called with 1 parameter (invalid function name)
	protected static String MSG_WRONG_NUMBER_OF_ARGUMENTS = "Function %s takes %d arguments, not %d";	// To be called with 3 parameters (function name, wanted # of arguments, actual # of arguments)
	protected static String MSG_WRONG_NUMBER_OF_ARGUMENTS_MINMAX = "Function %s takes from %d to %d arguments, not %d";	// To be called with 4 parameters (function name, min # of arguments, max # of arguments, actual # of arguments)
	protected static String MSG_EMPTY_EXPRESSION = "Expected an expression";								// To be called with no parameters
	protected static String MSG_WRONG_ARGUMENT_TYPE = "Function %s needs its argument %d to be of type %s";	// To be called with 3 parameters (function name, # of argument, needed argument type)
	protected static String MSG_RESERVED_FUNCTION_NAME = "Function name %s is reserved. You have to use another name";	// To be called with 1 parameter (reserved function name)
	protected static String MSG_WRONG_NUMBER_OF_LIST_ELEMENTS = "List %s needs %d elements, not %d";	// To be called with 3 parameters (list type, wanted # of elements, actual # of elements)
	protected static String MSG_WRONG_NUMBER_OF_LIST_ELEMENTS_MINMAX = "List %s needs from %d to %d elements, not %d";	// To be called with 4 parameters (list type, min # of elements, max # of elements, actual # of elements)
	protected static String MSG_CONSTANT_NOT_ALLOWED_IN_BRACKETED_BLOCK = "Constant declaration is not allowed inside bracketed ([...]) block";	// To be called with no parameters
	protected static String MSG_INVALID_COMMAND = "Invalid command";	// To be called with no parameters
	//
	protected static String MSG_TRANSLATE_SPACE = "space";
	protected static String MSG_TRANSLATE_EOL = "end of line";
	protected static String MSG_TRANSLATE_EOF = "end of script";
	
	
	// Constructor
	public EParserException(TLineInfo theLineInfo, String theMsg, Object... theArgs) 
	{
		// Message is prefixed with the fileName - line - column information
		super(new StringBuilder(String.format(EParserException.MSG_LINEINFO, theLineInfo.getFileName(), theLineInfo.getLine(), theLineInfo.getColumn())).append(String.format(theMsg, theArgs)).toString());
	}
	
	// Translates the reserved Constants.TOK... symbols to something human readable
	protected static String translate(String symbol)
	{
		// Only exact matches are translated. A null symbol matches nothing and comes back as null,
		// which String.format prints as "null".
		if (Constants.TOK_BLANK.equals(symbol))
			return MSG_TRANSLATE_SPACE;
		else if (Constants.TOK_EOL.equals(symbol))
			return MSG_TRANSLATE_EOL;
		else if (Constants.TOK_EOF.equals(symbol))
			return MSG_TRANSLATE_EOF;
		else
			// No translation needed
			return symbol;
	}
	
}
