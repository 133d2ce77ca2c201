package gr.cydetro.machinelab.logoparser;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;

/**
 * Splits text held as a list of lines into tokens. fLine and fColumn are 1-based. When
 * fCurrentToken is TOK_EOL, the next read first moves to the start of the next line.
 */
public class TLogoTokenizer implements ILogoTokenizer {
	// Line and column where the parser is situated
	protected String fFilename = "";
	/**
	 * 0 means no line has been entered yet. Line n of the text is element n-1 of fInText.
	 */
	protected int fLine;
	protected int fColumn;
	// Buffer for storing all the lines to be parsed
	protected TStringList fInText = new TStringList();
	// Current token
	protected String fCurrentToken;

	protected String getCurrentToken() {
		return fCurrentToken;
	}

	protected void setCurrentToken(String currentToken) {
		this.fCurrentToken = currentToken;
	}

	public String getFilename() {
		return fFilename;
	}

	public void setFilename(String filename) {
		this.fFilename = filename;
	}

	public int getLine() {
		return fLine;
	}

	public void setLine(int line) {
		fLine = line;
	}

	public int getColumn() {
		return fColumn;
	}

	public void setColumn(int column) {
		fColumn = column;
	}

	/**********************************************************************************/
	/************************** Static utility functions ******************************/
	/**********************************************************************************/

	private static DecimalFormat intNF;
	private static DecimalFormat dblNF;
	/**
	 * Shared by all the static helpers. Each use must set the index first, because a parse leaves
	 * it at the end of whatever it consumed.
	 */
	private static ParsePosition parsePosition;

	static {
		// Parsing stops at the decimal separator, so "12.5" is not fully consumed and fails the
		// whole-string checks.
		intNF = new DecimalFormat();
		intNF.setParseIntegerOnly(true);
		intNF.setGroupingUsed(false);
		DecimalFormatSymbols dfs = intNF.getDecimalFormatSymbols();
		// The separator is fixed to DOT so that parsing does not depend on the default locale.
		dfs.setDecimalSeparator(Constants.DOT.charAt(0));
		intNF.setDecimalFormatSymbols(dfs);

		// Accepts decimals with DOT only. Input with commas goes through fixFloatingPoint first.
		dblNF = new DecimalFormat();
		dblNF.setGroupingUsed(false);
		dfs = dblNF.getDecimalFormatSymbols();
		dfs.setDecimalSeparator(Constants.DOT.charAt(0)); // dots allowed in
															// decimals
		dblNF.setDecimalFormatSymbols(dfs);

		parsePosition = new ParsePosition(0);
	}

	// Accented Greek capitals and their unaccented replacements
	private static final char[] wrongGreek = new char[] { 'Ά', 'Έ', 'Ή', 'Ί',
			'Ό', 'Ύ', 'Ώ' };
	/**
	 * Parallel to wrongGreek: index i of one array maps to index i of the other. Keep both arrays
	 * the same length and order.
	 */
	private static final char[] correctGreek = new char[] { 'Α', 'Ε', 'Η', 'Ι',
			'Ο', 'Υ', 'Ω' };

	/***************************************** greekUpperCase ***********************************************/

	static String greekUpperCase(String s) {
		// Uppercase first so that accented letters of either case end up as the accented capitals
		// that are replaced below.
		s = s.toUpperCase();
		int i;
		for (i = 0; i < wrongGreek.length; i++) {
			s = s.replace(wrongGreek[i], correctGreek[i]);
		}
		return s;
	}

	/***************************************** fixFloatingPoint **********************************************/

	/**
	 * Replaces a comma with a dot in strings that probably represent a floating
	 * point value
	 */

	static String fixFloatingPoint(String s) {
		// Only the first occurrence is replaced, and COMMA is used as a regular expression
		// pattern.
		return s.replaceFirst(Constants.COMMA, Constants.DOT);
	}

	/******************************************* isValue ****************************************************/

	/**
	 * Checks whether a given string represents a logo constant
	 */

	static boolean isValue(String s) {
		if (isBooleanValue(s) || isStringValue(s) || isIntegerValue(s)
				|| isFloatingPointValue(s))
			return true;
		return false;
	}

	/************************************ isBooleanValue ****************************************************/

	static boolean isBooleanValue(String s) {
		if (Constants.TOK_TRUE.equals(s) || Constants.TOK_FALSE.equals(s))
			return true;
		return false;
	}

	/************************************* isStringValue *****************************************************/

	static boolean isStringValue(String s) {
		// Only the first character is checked. An empty string is never a string value.
		return s.length() > 0 && s.charAt(0) == Constants.STRING_START.charAt(0);
	}

	/**********************************isUnsignedIntegerValue**************************************************/

	static boolean isUnsignedIntegerValue(String s) {
		// The whole string must be consumed, and a parsed value below zero is rejected, so "-3"
		// and "12.5" both give false.
		parsePosition.setIndex(0);
		int length = s.length();
		Number n;
		if (length > 0 && (n = intNF.parse(s, parsePosition)) != null
				&& parsePosition.getIndex() == length
				&& n.intValue() >= 0)
			return true;
		return false;

	}

	/*********************************** isIntegerValue ********************************************************/

	static boolean isIntegerValue(String s) {
		if (s.indexOf('E') >= 0 || s.indexOf(Constants.DOT) >= 0)
			return false; // scientific notation or decimal point

		// Unlike isUnsignedIntegerValue, a leading minus sign is accepted here.
		parsePosition.setIndex(0);
		int length = s.length();
		if (length > 0 && intNF.parse(s, parsePosition) != null
				&& parsePosition.getIndex() == length)
			return true;
		return false;

	}

	/***************************** isFloatingPointValue *********************************************************/

	static boolean isFloatingPointValue(String s) {
		// Uppercasing turns a lower-case exponent "e" into the "E" that DecimalFormat recognises.
		// Integer strings such as "12" pass as well.
		s = greekUpperCase(s);
		parsePosition.setIndex(0);
		int length = s.length();
		if (length > 0
				&& dblNF.parse(fixFloatingPoint(s), parsePosition) != null
				&& parsePosition.getIndex() == length)
			return true;
		return false;
	}

	/**
	 * Like the isFloatingPointValue, but without ensuring that the string
	 * contains ONLY a floating point value
	 */

	static boolean startsWithFloatingPointValue(String s) {
		// Trailing text is allowed: "3.5abc" gives true. A string that does not start with a
		// number gives false.
		s = greekUpperCase(s);
		parsePosition.setIndex(0);
		if (dblNF.parse(fixFloatingPoint(s), parsePosition) != null)
			return true;
		return false;
	}

	/*************************************** strToBool ***************************************************/

	/**
	 * Converts a string to boolean.
	 * 
	 */

	static boolean strToBool(String s) {
		// A whole-integer string is true when non-zero, so "0" is false and "-1" is true. Anything
		// else goes to Boolean.parseBoolean, so "yes" is false.
		if (s == null || s.length() <= 0)
			return false;
		parsePosition.setIndex(0);
		Number n = intNF.parse(s, parsePosition);
		if (n != null && parsePosition.getIndex() == s.length()) {
			if (n.intValue() != 0)
				return true;
			else
				return false;
		}
		return Boolean.parseBoolean(s);
	}

	/*************************************** strToDouble *****************************************************/

	/**
	 * Converts a string to a double, accepting a comma as decimal separator
	 */

	static double strToDouble(String s) {
		s = greekUpperCase(s);
		s = fixFloatingPoint(s);
		parsePosition.setIndex(0);
		// Text after the number is ignored. If there is no leading number, parse returns null and
		// this line throws NullPointerException.
		return dblNF.parse(s, parsePosition).doubleValue();
	}

	/************************************** isSingleLineComment ********************************************/

	static boolean isSingleLineComment(String s, int p) {
		// p is 1-based and must lie within 1..length. Only the first character of the marker is
		// compared.
		if (s.charAt(p - 1) == Constants.SINGLE_LINE_COMMENT_START.charAt(0))
			return true;
		return false;
	}

	/**************************************** isMultiLineComment ******************************************/

	static boolean isMultiLineComment(String s, int p) {
		if (s.charAt(p - 1) == Constants.MULTI_LINE_COMMENT_START.charAt(0))
			return true;
		return false;
	}

	/***************************************** isSeparator *************************************************/

	static boolean isSeparator(String s, int p) {
		// A position past the end of s gives false instead of throwing.
		if (s.length() >= p
				&& Constants.SEPARATORS.contains(s.substring(p - 1, p)))
			return true;
		return false;
	}

	/**************************************** skipChars ***************************************************/

	static void skipChars(String s, VarInt p, TChars skipChars) {
		int length = s.length();
		// Stops at the end of the line (p.n == length + 1), at a comment start, or at a character
		// not in skipChars. The comment test runs first, so a comment marker is never skipped.
		while (length >= p.n) {
			if (isSingleLineComment(s, p.n))
				return;
			else if (skipChars.contains(s.substring(p.n - 1, p.n)))
				p.n++;
			else
				return;
		}
	}

	/************************************** skipBlanks ******************************************************/

	static void skipBlanks(String s, VarInt p) {
		skipChars(s, p, Constants.BLANKS);
	}

	/**
	 * Like skipBlanks, but skips separators
	 */

	static void skipSeparators(String s, VarInt p) {
		skipChars(s, p, Constants.SEPARATORS);
	}

	/*********************************** lineHasMoreTokens ************************************************/

	boolean lineHasMoreTokens(String s, int p) {
		// Works on a copy so that the caller's position does not move.
		VarInt pos = new VarInt(p);
		skipBlanks(s, pos);
		if (s.length() >= pos.n && !isSingleLineComment(s, pos.n))
			return true;
		return false;
	}

	/******************************************** nextToken ******************************************************/

	static String nextToken(String s, String filename, int line, VarInt p) {
		boolean bigToken = false;
		String result = "";
		if (p.n > s.length()) {
			result = Constants.TOK_EOL;
			return result;
		}
		// blanks
		if (Constants.BLANKS.contains(s.substring(p.n - 1, p.n))) {
			result = Constants.TOK_BLANK;
			skipBlanks(s, p);
			return result;
		}
		// comment
		if (isSingleLineComment(s, p.n)) {
			p.n = s.length() + 1;
			result = Constants.TOK_EOL;
			return result;
		}

		// A separator is a token
		if (isSeparator(s, p.n)) {
			result = s.substring(p.n - 1, p.n);
			p.n++;
			// watch out for negative floats!
			if (!Constants.FLOATING_POINT.contains(s
					.substring(p.n - 2, p.n - 1))
					|| p.n > s.length()
					|| !Constants.NUM_DIGITS.contains(s.substring(p.n - 1, p.n)))
				return result;
		}

		/* putting the token in a string buffer */
		while (p.n <= s.length()) {
			// breaking the "||"
			if (s.charAt(p.n - 1) == Constants.BAR.charAt(0)) {
				// A bar toggles raw mode and is not copied into the token. Between bars, blanks
				// and separators are kept verbatim.
				bigToken = !bigToken;
				p.n++;
				if (p.n <= s.length())
					continue;
				break;
			}
			// if inside || || brackets, add everything without checking
			if (!bigToken) {
				// Checking for floating point values (negative ones, or
				// non-integers)
				if ("".equals(result)
						&& startsWithFloatingPointValue(s.substring(p.n - 1))) {
					// Now let's take care of the "p.n" variable, which marks
					// the current position!
					parsePosition.setIndex(p.n - 1);
					// The whole line is parsed from index p.n - 1, so the returned index is
					// zero-based within s. This relies on uppercasing and comma replacement
					// keeping character positions. For s = "x 3,5" with p.n = 3, endIndex is 5,
					// the token is "3,5" and p.n becomes 6.
					dblNF.parse(fixFloatingPoint(greekUpperCase(s)),
							parsePosition); // get the next floating value
					int endIndex = parsePosition.getIndex(); // dblNF.parse
															// returns the index
															// starting at zero
															// (since s is
															// passed zero-based
															// here), and the
															// result starts at
															// zero too
					result = result + s.substring(p.n - 1, endIndex);
					p.n = endIndex + 1; 
					break;
				}
				if (isSeparator(s, p.n))
					break;
						
			}
			result = result + s.charAt(p.n - 1);
			p.n++;

		}
		// A bar left open at the end of the line is an error, reported at the line's last column.
		if (bigToken)
			throw new ESymbolNotFoundException(Constants.BAR,
					Constants.TOK_EOL, new TLineInfo(filename, line,
							s.length()));
		// try to capitalize to get
		// predefined and reserved
		// keywords
		if (result.equals(""))
			result = Constants.TOK_EOL;
		else if (!Constants.NON_CAPITALIZABLE_PREFIXES.contains(result
				.substring(0, 1)))
			result = greekUpperCase(result);
		return result;
	}

	/**
	 * Same as nextToken, but doesn't advance file pointer
	 * 
	 */

	static String peekToken(String s, String filename, int line, int p) {
		// A fresh VarInt, so the caller's position is left unchanged.
		return nextToken(s, filename, line, new VarInt(p));
	}

	/****************************************** checkToken *********************************************************/

	/**
	 * Checks if p indicates a given token.
	 * 
	 */

	static void checkToken(String s, String filename, int line, int p,
			String token) {
		String next = peekToken(s, filename, line, p);
		if (!next.equals(token))
			throw new ESymbolNotFoundException(token, next, new TLineInfo(
					filename, line, p));
	}

	/**
	 * Compares the next token to the given allowed token and in the meantime
	 * advances file pointer
	 * 
	 */

	static void checkNextToken(String s, String filename, int line, VarInt p,
			String token) {
		// Captured before nextToken advances p, so an error points at the token's start.
		TLineInfo lineInfo = new TLineInfo(filename, line, p.n);
		String next = nextToken(s, filename, line, p);
		if (!next.equals(token))
			throw new ESymbolNotFoundException(token, next, lineInfo);
	}

	/**
	 * Same as checkNextToken, but accepts an array and returns the index of the
	 * matched item
	 * 
	 */

	int checkNextToken(String s, String filename, int line, VarInt p,
			String... tokens) {
		// Returns the index of the first matching token. On failure, all tokens joined with
		// STR_TOKENLIST_OR are reported, and the location uses this instance's filename and line
		// rather than the arguments. An empty tokens array always throws.
		String next = nextToken(s, filename, line, p);
		boolean found = false;
		String tokenlist = "";
		int result = -1;
		int nTokens = tokens.length;
		for (int i = 0; i < nTokens; i++) {
			if (next.equals(tokens[i])) {
				found = true;
				result = i;
				break;
			}
			if (i != 0)
				tokenlist += Constants.STR_TOKENLIST_OR;
			tokenlist += tokens[i];
		}
		if (!found)
			throw new ESymbolNotFoundException(tokenlist, next,
					new TLineInfo(getFilename(), getLine(), p.n));
		return result;
	}

	/*********************************************************************************/
	/************************************ Methods ************************************/
	/*********************************************************************************/

	public TLogoTokenizer() {
		fFilename = "";
		setInText(null);

	}

	/**
	 * Resets the line & column where the parser is situated, It also calls
	 * skipEOL
	 * 
	 */
	public void resetPosition() {
		// Line 0 with current token EOL means the first read moves to line 1. skipEOL then passes
		// leading empty lines. With no text, it stops at once because 0 >= size.
		fLine = 0;
		fColumn = 1;
		fCurrentToken = Constants.TOK_EOL;
		skipEOL();
	}

	/**
	 * Used to throw an exception when an unexpected symbol is encountered
	 * 
	 */
	public void symbolNotFound(String neededSymbol, String foundSymbol) {
		throw new ESymbolNotFoundException(neededSymbol, foundSymbol,
				getLineInfo());
	}

	/**
	 * Gets the text of the current line
	 * 
	 */
	public String getLineText() {
		if (getInText().size() != 0 && getLine() > 0)
			return getInText().get(getLine() - 1);
		return "";
	}

	/**
	 * Sets the text that will be parsed, and re-initialises all other
	 * properties
	 * 
	 */
	public void setInText(TStringList value) {

		if (value == null)
			fInText = new TStringList();
		else
			fInText = (TStringList) value.clone();
		// The position is reset after the text is replaced, so it always refers to the new text.
		resetPosition();
	}

	/**
	 * Returns true if the current line has more tokens after the current
	 * position.
	 * 
	 * @return boolean
	 */
	public boolean lineHasMoreTokens() {
		return lineHasMoreTokens(getLineText(), fColumn);
	}

	/**
	 * Returns the input text that will be/has been parsed.
	 * 
	 */
	public TStringList getInText() {
		return fInText;
	}

	/**
	 * Compares the current position's token (see getColumn()) to the given
	 * allowed token, and if it differs produces error. It does not advance file
	 * pointer.
	 * 
	 */
	public void checkToken(String token) {
		int line = getLine();
		int column = getColumn();
		// After an EOL the current position's token is the first one of the next line.
		if (Constants.TOK_EOL.equals(getCurrentToken()) && line < getInText().size()) {
			line++;
			column = 1;
		}
		String text = line > 0 ? getInText().get(line - 1) : "";
		checkToken(text, getFilename(), line, column, token);
	}

	/**
	 * Same as checkNextToken, but accepts only one argument.
	 * 
	 */
	public void checkNextToken(String token) {
		// After an EOL, move to the next line. Past the last line the token becomes EOF, and an
		// expected EOF is accepted without reading.
		if (Constants.TOK_EOL.equals(getCurrentToken())) {
			if (getLine() >= getInText().size()) {
				setCurrentToken(Constants.TOK_EOF);
				if (token.equals(Constants.TOK_EOF))
					return;
			} else {
				fLine++;
				fColumn = 1;
			}
		}
		VarInt col = new VarInt(getColumn());
		checkNextToken(getLineText(), getFilename(), getLine(), col, token);
		setColumn(col.n);
		setCurrentToken(token);
		// After consuming an expected EOL, any empty lines that follow are skipped too.
		if (fCurrentToken == Constants.TOK_EOL)
			skipEOL();
	}

	/**
	 * Compares the next token to the given tokens and returns the index of the
	 * matched item which means that file pointer is advanced
	 * 
	 */
	public int checkNextToken(String... tokens) {
		if (Constants.TOK_EOL.equals(getCurrentToken())) {
			if (getLine() >= getInText().size()) {
				setCurrentToken(Constants.TOK_EOF);
				for (int i = 0; i < tokens.length; i++)
					if (Constants.TOK_EOF.equals(tokens[i]))
						return i;
			} else {
				fLine++;
				fColumn = 1;
			}
		}
		VarInt col = new VarInt(getColumn());
		int result = checkNextToken(getLineText(), getFilename(), getLine(),
				col, tokens);
		setColumn(col.n);
		setCurrentToken(tokens[result]);
		if (fCurrentToken == Constants.TOK_EOL)
			skipEOL();
		return result;
	}

	/**
	 * Reads the next token from current position, ignoring EOLs
	 * 
	 */
	public String nextToken() {
		return nextToken(true);
	}

	/**
	 * Reads the next token from current position, optionally ignoring EOLs
	 * 
	 */
	public String nextToken(boolean skipEOLs) {
		if (Constants.TOK_EOL.equals(getCurrentToken())) {
			// EOF is returned without changing the current token, so repeated calls keep returning
			// EOF.
			if (getLine() >= getInText().size())
				return Constants.TOK_EOF;
			else {
				fLine++;
				fColumn = 1;
			}
		}
		VarInt col = new VarInt(getColumn());
		String result = nextToken(getLineText(), getFilename(), getLine(), col);
		setColumn(col.n);
		setCurrentToken(result);
		if (skipEOLs && fCurrentToken == Constants.TOK_EOL)
			skipEOL();
		return result;
	}

	/**
	 * Looks at the next token without advancing file pointer, ignoring EOLs
	 * 
	 */
	public String peekToken() {
		return peekToken(true);
	}

	/**
	 * Looks at the next token without advancing file pointer, optionally
	 * ignoring EOLs
	 * 
	 */
	public String peekToken(boolean skipEOLs) {
		// The line advance below is undone by restoring the saved line and column, and the static
		// peek does not change fCurrentToken.
		int oldLine = getLine();
		int oldColumn = getColumn();
		if (Constants.TOK_EOL.equals(getCurrentToken())) {
			if (getLine() >= getInText().size())
				return Constants.TOK_EOF;
			else {
				fLine++;
				fColumn = 1;
			}
		}
		String result = peekToken(getLineText(), getFilename(), getLine(),
				getColumn());
		setLine(oldLine);
		setColumn(oldColumn);
		if (skipEOLs && fCurrentToken == Constants.TOK_EOL)
			skipEOL();
		return result;
	}

	/**
	 * Skips everything up to the first occurence of the given item. The
	 * searching starts from current position. File pointer is advanced. Throws
	 * if EOF is met.
	 * 
	 */
	public void skipToToken(String token) {
		if (Constants.TOK_EOL.equals(getCurrentToken())) {
			if (getLine() >= getInText().size()) {
				setCurrentToken(Constants.TOK_EOF);
			} else {
				fLine++;
				fColumn = 1;
				setCurrentToken(Constants.TOK_BLANK);
			}
		}
		// Stops with the pointer before the token. The token itself is not consumed.
		String curtoken = peekToken();
		while (!curtoken.equals(token)) {
			if (Constants.TOK_EOF.equals(curtoken))
				symbolNotFound(token, curtoken);
			else {
				nextToken();
				curtoken = peekToken();
			}
		}
	}

	/**
	 * Skips everything up to the last occurence of the given item,
	 * respecting an opening and closing token pair and any possible
	 * nesting of it. The searching starts from current position. File pointer
	 * is advanced. Throws if EOF is met.
	 * 
	 */
	public void skipNestingBlock(String startToken, String endToken) {
		if (Constants.TOK_EOL.equals(getCurrentToken())) {
			if (getLine() >= getInText().size()) {
				setCurrentToken(Constants.TOK_EOF);
			} else {
				setLine(getLine() + 1);
				setColumn(1);
				setCurrentToken(Constants.TOK_BLANK);
			}
		}
		checkNextToken(startToken);
		// The loop ends when the level returns to 0, just after the matching end token is
		// consumed. For "[ a [ b ] ]" the levels go 1, 2, 1, 0.
		int nestingLevel = 1;
		String curtoken = peekToken();
		do {
			if (Constants.TOK_EOF.equals(curtoken))
				symbolNotFound(endToken, curtoken);
			else {
				curtoken = nextToken();
				if (curtoken.equals(endToken)) {
					nestingLevel--;
				} else if (curtoken.equals(startToken)) {
					nestingLevel++;
				}
			}
		} while (nestingLevel != 0);
	}

	/**
	 * Advances file pointer if there is a BLANK
	 * 
	 */
	public void skipBlanks() {
		// At most one token is skipped, but the static nextToken already merges a run of blanks
		// into one TOK_BLANK.
		if (Constants.TOK_BLANK.equals(peekToken()))
			nextToken();
	}

	/**
	 * Advances file pointer while there are EOLs
	 * 
	 */
	public void skipEOL() {
		// false is required here: peekToken(true) calls skipEOL itself.
		while (Constants.TOK_EOL.equals(peekToken(false)))
			nextToken(false);
	}

	/**
	 * Returns whether the next token equals to one in the given array
	 * 
	 */
	public boolean peekTokenMatches(String... tokens) {
		String tok = peekToken(); // ignoring EOL
		int nTokens = tokens.length;
		for (int i = 0; i < nTokens; i++)
			if (tokens[i].equals(tok))
				return true;
		return false;
	}

	/**
	 * Advances file pointer by skipping all the given tokens
	 * 
	 */
	public void skipTokens(String... tokens) {
		// Stops at the first token not in the list, including EOF when EOF is not listed.
		while (peekTokenMatches(tokens))
			nextToken();
	}

	/**
	 * Returns a TLineInfo structure
	 * 
	 */
	public TLineInfo getLineInfo() {
		return new TLineInfo(getFilename(), getLine(), getColumn());
	}

	/**
	 * Parser - tokenizer that splits a program into tokens
	 */
	public TStringList getTokens() {
		TStringList result;
		String tok;
		// The result includes TOK_BLANK and TOK_EOL entries and ends with TOK_EOF.
		resetPosition();
		result = new TStringList();
		do {
			tok = nextToken();
			result.add(tok);
		} while (tok != Constants.TOK_EOF);
		return result;
	}

	public TStringList logoTokens(TStringList s) {
		// A separate instance, so this tokenizer's text and position are not touched.
		TLogoTokenizer tokenizer = new TLogoTokenizer();
		tokenizer.setInText(s);
		return tokenizer.getTokens();
	}

}
