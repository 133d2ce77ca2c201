/*
 * Static tables of the characters and tokens that drive Logo parsing. These cover the letters
 * allowed in names, digits, punctuation, operators, and the separators that end a token. Static
 * initializers fill each TChars set in the order they are declared. For that reason, composite
 * sets such as OPERATORS and SEPARATORS come after the sets they copy, and each is copied as it
 * stands at that moment. The special TOK_ strings stand for blank, end of line and end of script,
 * and EParserException.translate turns them into words for error messages.
 */
package gr.cydetro.machinelab.logoparser;

import java.util.HashSet;

/**
 * String Constants - for the parsing of Logo programs
 */
class Constants {

	/**
	 * Initial capacity 52 matches the 26 upper-case and 26 lower-case letters added below.
	 */
	static HashSet<Character> VARIABLE_NAME_CHARS = new HashSet<Character>(52);		// Allowed chars in variable names (alphabetic)
	static HashSet<Character> FUNCTION_NAME_CHARS = new HashSet<Character>(52);		// Allowed chars in function names (alphabetic)
	static 
	{
		// Adds each letter A to Z in both cases to both name sets, so names accept only ASCII
		// letters here.
		for (char c = 'A'; c <= 'Z'; c++)
		{
			Constants.VARIABLE_NAME_CHARS.add(c);
			Constants.VARIABLE_NAME_CHARS.add(Character.toLowerCase(c));
			Constants.FUNCTION_NAME_CHARS.add(c);
			Constants.FUNCTION_NAME_CHARS.add(Character.toLowerCase(c));
		}
	}
	
	// Characters
	static String SPACE = " ";
	/**
	 * TAB and SPACE together make up BLANKS.
	 */
	static String TAB = "\t";
	static String COMMA = ",";
	static String DOUBLE_QUOTE = "\"";
	static String PARENTHESIS_OPEN = "(";
	static String PARENTHESIS_CLOSE = ")";
	static String SQUARE_BRACKET_OPEN = "[";
	static String SQUARE_BRACKET_CLOSE = "]";
	static String CURLY_BRACKET_OPEN = "{";
	static String CURLY_BRACKET_CLOSE = "}";
	static String SEMICOLON = ";";
	static String COLON = ":";
	static String DOT = ".";
	static String BAR = "|";
	//
	static String MINUS = "-";
	static String PLUS = "+";
	static String TIMES = "*";
	static String QUOTIENT = "/";
	static String REMAINDER = "%";
	//
	static String EQUALS = "=";
	static String GREATER = ">";
	static String LESS = "<";
	/**
	 * The two-character comparisons are not added to any TChars set below, because only
	 * single-character operators go into EQUALITY_OPERATORS.
	 */
	static String GREATER_EQUAL = ">=";
	static String LESS_EQUAL = "<=";
	
	//
	static TChars NUM_DIGITS = new TChars();
	static
	{
		// Ten decimal digits, used as one-character strings so they can be compared with tokens.
		NUM_DIGITS.add("0");
		NUM_DIGITS.add("1");
		NUM_DIGITS.add("2");
		NUM_DIGITS.add("3");
		NUM_DIGITS.add("4");
		NUM_DIGITS.add("5");
		NUM_DIGITS.add("6");
		NUM_DIGITS.add("7");
		NUM_DIGITS.add("8");
		NUM_DIGITS.add("9");
	}
	
	// Markup
	static String SINGLE_LINE_COMMENT_START = Constants.SEMICOLON;
	/**
	 * Curly braces open and close multi-line comments, while a semicolon starts a single-line
	 * comment.
	 */
	static String MULTI_LINE_COMMENT_START = Constants.CURLY_BRACKET_OPEN;
	static String MULTI_LINE_COMMENT_END = Constants.CURLY_BRACKET_CLOSE;
	static String VARIABLE_SPECIFIER = Constants.COLON;
	static String STRING_START = Constants.DOUBLE_QUOTE;
	//
	static TChars FLOATING_POINT = new TChars();
	/**
	 * Both dot and comma are accepted as the decimal point, so "1.5" and "1,5" use the same
	 * separator set.
	 */
	static
	{
		FLOATING_POINT.add(DOT);
		FLOATING_POINT.add(COMMA);
	}
	//
	static String METHOD_ACCESSOR = Constants.DOT;
	//
	static TChars BLANKS = new TChars();
	static
	{
		BLANKS.add(SPACE);
		BLANKS.add(TAB);
	}
	//
	static TChars UNARY_OPERATORS = new TChars();
	static
	{
		// Minus and plus are the operators that may also appear in front of a single operand.
		UNARY_OPERATORS.add(MINUS);
		UNARY_OPERATORS.add(PLUS);
	}
	//
	static TChars PRIORITY_OPERATORS = new TChars();
	static
	{
		// Multiplication, division and remainder, grouped apart from plus and minus.
		PRIORITY_OPERATORS.add(TIMES);
		PRIORITY_OPERATORS.add(QUOTIENT);
		PRIORITY_OPERATORS.add(REMAINDER);
	}
	//
	static TChars EQUALITY_OPERATORS = new TChars();
	static
	{
		EQUALITY_OPERATORS.add(EQUALS);
		EQUALITY_OPERATORS.add(GREATER);
		EQUALITY_OPERATORS.add(LESS);
	}
	//
	static TChars OPERATORS = new TChars();
	static
	{
		// Union of the three operator sets, giving seven single-character operators. This block
		// must run after those sets are filled, or it would copy empty sets.
		OPERATORS.add(EQUALITY_OPERATORS);
		OPERATORS.add(UNARY_OPERATORS);
		OPERATORS.add(PRIORITY_OPERATORS);
	}
	//
	static TChars SEPARATORS = new TChars();
	static
	{
		// Characters that end a token: blanks, every operator, parentheses, square brackets, the
		// colon variable prefix, the dot method accessor and the semicolon comment start. Curly
		// braces are not in this set.
		SEPARATORS.add(BLANKS);
		SEPARATORS.add(OPERATORS);
		SEPARATORS.add(PARENTHESIS_OPEN);
		SEPARATORS.add(PARENTHESIS_CLOSE);
		SEPARATORS.add(SQUARE_BRACKET_OPEN);
		SEPARATORS.add(SQUARE_BRACKET_CLOSE);
		SEPARATORS.add(VARIABLE_SPECIFIER);
		SEPARATORS.add(METHOD_ACCESSOR);
		SEPARATORS.add(SINGLE_LINE_COMMENT_START);
	}
	//
	static TChars NON_CAPITALIZABLE_PREFIXES = new TChars();
	static
	{
		// Tokens that start with a double quote (string) or a colon (variable).
		NON_CAPITALIZABLE_PREFIXES.add(STRING_START);
		NON_CAPITALIZABLE_PREFIXES.add(VARIABLE_SPECIFIER);
	}
	
	// Special tokens
	static String TOK_EOL = new String(new byte[] { 0x0A });
	/**
	 * Built from one byte with the platform default charset; translate reports it as "end of
	 * script".
	 */
	static String TOK_EOF = new String(new byte[] { (byte)0xFF });
	/**
	 * Same string as SPACE, so translate reports a single-space symbol as "space".
	 */
	static String TOK_BLANK = Constants.SPACE;
	/**
	 * Boolean literal keywords, written in upper case.
	 */
	static String TOK_TRUE = "TRUE";
	static String TOK_FALSE = "FALSE";
	
	// ERROR Messages strings
	static String STR_TOKENLIST_OR = " or ";

}
