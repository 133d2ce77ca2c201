/*
 * Parses the source text of a Logo dialect into a tree of node objects by recursive descent. Every
 * parse method reads from the one shared tokenizer, so calling them in grammar order is what keeps
 * their token positions in step. parseProgram drives the top level: it handles #INCLUDE
 * directives, TO function definitions and top-level code blocks, and sends each command through
 * parseCommand to a keyword-specific parser. Expressions are gathered by parseExpression. Keywords
 * match either their English spelling or a translation from a static resource bundle that all
 * instances share. Included .logo or .lgo files are parsed by a child parser that inherits the
 * base path and the include chain, and their results are merged into the parent's lists.
 */
package gr.cydetro.machinelab.logoparser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

public class TLogoParser {

	protected String fFilename = "";
	/**
	 * Prefix joined directly in front of each included file name. A null value counts as an empty
	 * prefix, and isInsideBasePath also uses this value to work out the directory that includes
	 * must stay under.
	 */
	protected String fIncludeBasePath;
	/**
	 * When true, parseList accepts only literal values as list elements; otherwise each element is
	 * a full expression.
	 */
	protected boolean fOnlyValueLists = false;
	// Include files being parsed by this parser and the parsers that include it
	private Set<String> fIncludeChain = new HashSet<String>();
	public TStringList outText;
	/**
	 * The single token source for this parser; every parse method advances its shared position.
	 */
	public TLogoTokenizer tokenizer = new TLogoTokenizer();

	/**
	 * The bundle is static, so this switches the localized keywords for every parser in the JVM,
	 * and it affects each multiLingualEquals call made afterwards.
	 */
	public static void resetLogoLocale(Locale loc) {
		bundle = ResourceBundle.getBundle(bundleBasename, loc);
	}

	public boolean isOnlyValueLists() {
		return fOnlyValueLists;
	}

	public void setOnlyValueLists(boolean onlyValueLists) {
		fOnlyValueLists = onlyValueLists;
	}

	public String getIncludeBasePath() {
		return fIncludeBasePath;
	}

	public void setIncludeBasePath(String includeBasePath) {
		fIncludeBasePath = includeBasePath;
	}

	/**
	 * Both the English keyword and its localized form are rejected, so a translation of REPEAT
	 * cannot be used as a procedure name either.
	 */
	private static boolean isReservedFunctionName(String s) {
		// any function/procedure name that is reserved by one of the
		// directives: IF, REPEAT, etc. It is of no use to define
		// a new function that will never be called by a user program

		return multiLingualEquals(TOK_ASK, s) || multiLingualEquals(TOK_EACH, s)
				|| multiLingualEquals(TOK_TO, s)
				|| multiLingualEquals(TOK_END, s)
				|| multiLingualEquals(TOK_REPEAT, s)
				|| multiLingualEquals(TOK_IF, s)
				|| multiLingualEquals(TOK_WHILE, s)
				|| multiLingualEquals(TOK_UNTIL, s)
				|| multiLingualEquals(TOK_DO, s)
				|| multiLingualEquals(TOK_IFELSE, s)
				|| multiLingualEquals(TOK_OUTPUT, s)
				|| multiLingualEquals(TOK_STOP, s)
				|| multiLingualEquals(TOK_MAKE, s)
				|| multiLingualEquals(TOK_LOCALMAKE, s)
				|| multiLingualEquals(TOK_CONSTANT, s)
				|| multiLingualEquals(Constants.TOK_TRUE, s)
				|| multiLingualEquals(Constants.TOK_FALSE, s)
				|| multiLingualEquals(TOK_GET, s)
				|| multiLingualEquals(TOK_SET, s)
				|| multiLingualEquals(TOK_ARRAYGET, s)
				|| multiLingualEquals(TOK_ARRAYPUT, s);
	}

	// compares a word to the logo command, as written on the code, and
	// any substitute that replaces it (eg. localization)
	public static boolean multiLingualEquals(String tokenKey, String s) {
		// Starts from the key itself, so a key missing from the bundle leaves only the literal
		// English comparison.
		String localizedToken = tokenKey;
		try {
			localizedToken = bundle.getString(tokenKey);
		} catch (MissingResourceException e) {
			// do nothing
		}
		if (localizedToken == null)
			localizedToken = tokenKey;

		// Both comparisons are case-sensitive: "repeat" matches neither "REPEAT" nor a translation
		// written in upper case.
		return tokenKey.equals(s) || localizedToken.equals(s);
	}

	private static boolean isFunctionName(String s) {
		// Only the first character is checked; later characters are not validated here.
		return Constants.FUNCTION_NAME_CHARS.contains(s.charAt(0));
	}

	private static boolean isList(String s) {
		return Constants.SQUARE_BRACKET_OPEN.equals(s);
	}

	private static boolean isOperator(String s) {
		// Only one-character tokens can be operators, so a two-character token is never an
		// operator even if its characters appear in OPERATORS.
		return ((s.length() == 1) && Constants.OPERATORS.contains(s.substring(
				0, 1)));
	}

	public TLogoParser() {
		setOnlyValueLists(false);
	}

	public TLineInfo getLineInfo() {
		return tokenizer.getLineInfo();
	}

	// / <summary>
	// / This procedure parses the following INCLUDE directive:
	// / #INCLUDE
	// / It then creates a TInclude and returns it.
	// / </summary>
	public TInclude parseInclude() {

		// Line info is read before any token is consumed, so the node records where the directive
		// starts.
		TLineInfo tokLineInfo = getLineInfo();
		// Requires the literal #INCLUDE, exactly one blank, and then a string value token; this
		// directive is not matched through the bundle.
		tokenizer.checkNextToken(TOK_INCLUDE);
		tokenizer.checkNextToken(Constants.TOK_BLANK);
		TStringValue includeFile = parseStringValue();

		return new TInclude(tokLineInfo, includeFile);
	}

	public TBooleanValue parseBooleanValue() {
		TLineInfo tokLineInfo = getLineInfo();
		String curToken = tokenizer.nextToken();
		if (TLogoTokenizer.isBooleanValue(curToken)) {
			return new TBooleanValue(tokLineInfo,
					TLogoTokenizer.strToBool(curToken));
		} else {
			tokenizer.symbolNotFound(MSG_BOOLEAN, curToken);
			return null;
		}
	}

	public TStringValue parseStringValue() {
		TLineInfo tokLineInfo = getLineInfo();
		String curToken = tokenizer.nextToken();
		if (TLogoTokenizer.isStringValue(curToken)) {
			// Drops the first character, which is the string-start marker, and keeps the rest as
			// written; a token of six characters yields a value of five.
			return new TStringValue(tokLineInfo, (curToken.substring(1,
					curToken.length())));
		} else {
			tokenizer.symbolNotFound(Constants.STRING_START, curToken);
			return null;
		}
	}

	public TIntegerValue parseIntegerValue() {
		TLineInfo tokLineInfo = getLineInfo();
		String curToken = tokenizer.nextToken();
		if (TLogoTokenizer.isIntegerValue(curToken)) {
			// The token has already passed isIntegerValue before it reaches Integer.parseInt.
			return new TIntegerValue(tokLineInfo, Integer.parseInt(curToken));
		} else {
			tokenizer.symbolNotFound(MSG_INTEGER_NUMBER, curToken);
			return null;
		}
	}

	public TFloatingPointValue parseFloatingPointValue() {
		TLineInfo tokLineInfo = getLineInfo();
		String curToken = tokenizer.nextToken();
		if (TLogoTokenizer.isFloatingPointValue(curToken)) {
			return new TFloatingPointValue(tokLineInfo,
					TLogoTokenizer.strToDouble(curToken));
		} else {
			tokenizer.symbolNotFound(MSG_FLOAT_NUMBER, curToken);
			return null;
		}
	}

	public TValue parseNumericValue() {
		// Only peeks, so the chosen sub-parser consumes the token itself; integers are tested
		// first, so a token that qualifies as both becomes a TIntegerValue.
		String curToken = tokenizer.peekToken();
		if (TLogoTokenizer.isIntegerValue(curToken)) {
			return parseIntegerValue();
		} else if (TLogoTokenizer.isFloatingPointValue(curToken)) {
			return parseFloatingPointValue();
		} else {
			tokenizer.symbolNotFound(MSG_NUMBER, curToken);
			return null;
		}
	}

	public TValue parseValue() {
		// Tested in the order boolean, string, numeric; a token that is none of these reaches
		// parseNumericValue, which reports that a number was expected.
		String curToken = tokenizer.peekToken();
		if (TLogoTokenizer.isBooleanValue(curToken)) {
			return parseBooleanValue();
		} else if (TLogoTokenizer.isStringValue(curToken)) {
			return parseStringValue();
		} else {
			return parseNumericValue();
		}
	}

	public String parseVariableName() {
		String result = tokenizer.nextToken();
		// The first character must be an allowed variable-name character; failures are reported
		// with the same exception type as bad function names.
		if (!Constants.VARIABLE_NAME_CHARS.contains(result.charAt(0))) {
			throw new EInvalidFunctionName(result, getLineInfo());
		}
		return result;
	}

	public TVariableReference parseVariableReference() {
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(Constants.VARIABLE_SPECIFIER);
		// Counts consecutive specifiers before the name: one specifier gives 1 and two in a row
		// give 2.
		int dereferenceLevels = 1;
		while (tokenizer.peekToken().equals(Constants.VARIABLE_SPECIFIER)) {
			tokenizer.checkNextToken(Constants.VARIABLE_SPECIFIER);
			dereferenceLevels++;
		}

		return new TVariableReference(tokLineInfo, parseVariableName(),
				dereferenceLevels);
	}

	public TListExpression parseList() {
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(Constants.SQUARE_BRACKET_OPEN);
		TExpressions expressions = new TExpressions();
		// Blanks and line ends are skipped around each element, so a list may span several lines.
		// Because an element expression stops at a blank, each blank-separated group becomes one
		// element.
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		while (!tokenizer.peekToken().equals(Constants.SQUARE_BRACKET_CLOSE)) {
			if (isOnlyValueLists()) {
				expressions.add(parseValue());
			} else {
				expressions.add(parseExpression());
			}
			tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		}
		tokenizer.checkNextToken(Constants.SQUARE_BRACKET_CLOSE);

		return new TListExpression(tokLineInfo, expressions);
	}

	public TParenthesizedExpression parseParenthesizedExpression() {
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
		// Only leading blanks are skipped; the inner expression ends at the first blank, ')' or
		// ']', and the next token must then be ')'.
		tokenizer.skipBlanks();
		TExpression expression = parseExpression();
		tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);

		return new TParenthesizedExpression(tokLineInfo, expression);
	}

	public TOperator parseOperator() {
		TLineInfo tokLineInfo = getLineInfo();
		String curToken = tokenizer.nextToken();

		if (!isOperator(curToken)) {
			tokenizer.symbolNotFound(MSG_OPERATOR, curToken);
		}

		return new TOperator(tokLineInfo, curToken);
	}

	// / <summary>
	// / This procedure parses a function call from the input code and returns
	// / the corresponding expression
	// / </summary>
	public TFunctionCallExpression parseFunctionCallExpression() {
		// The expression node reuses the call's own line info.
		TFunctionCall f = parseFunctionCall();
		return new TFunctionCallExpression(f.getLogoLineInfo(), f);
	}


	// / <summary>
	// / This procedure parses a method call from the input code and returns
	// / the corresponding expression
	// / </summary>
	public TMethodCallExpression parseMethodCallExpression() {
		TMethodCall m = parseMethodCall();
		return new TMethodCallExpression(m.getLogoLineInfo(), m);
	}


	public TStop parseSTOP() {
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_STOP);

		return new TStop(tokLineInfo);
	}

	public TOutput parseOUTPUT() {
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_OUTPUT);
		// Two forms are accepted: the keyword followed directly by '(' with a matching ')' after
		// the expression, or the keyword followed by one blank and a bare expression.
		boolean usingParentheses = tokenizer.peekToken().equals(
				Constants.PARENTHESIS_OPEN);
		if (usingParentheses) {
			tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
		} else {
			tokenizer.checkNextToken(Constants.TOK_BLANK);
		}
		TExpression returnResult = parseExpression();
		if (usingParentheses) {
			tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);
		}

		return new TOutput(tokLineInfo, returnResult);
	}

	public TConstant parseConstant() {
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_CONSTANT);
		boolean usingParentheses = tokenizer.peekToken().equals(
				Constants.PARENTHESIS_OPEN);
		if (usingParentheses) {
			tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
		} else {
			tokenizer.checkNextToken(Constants.TOK_BLANK);
		}
		// Unlike MAKE, the name must be a literal string value; exactly one blank separates it
		// from the value expression.
		TStringValue variableName = parseStringValue();
		tokenizer.checkNextToken(Constants.TOK_BLANK);
		TExpression variableValue = parseExpression();
		if (usingParentheses) {
			tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);
		}

		return new TConstant(tokLineInfo, variableName, variableValue);
	}

	public TMake parseMAKE() {
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_MAKE);
		boolean usingParentheses = tokenizer.peekToken().equals(
				Constants.PARENTHESIS_OPEN);
		if (usingParentheses) {
			tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
		} else {
			tokenizer.checkNextToken(Constants.TOK_BLANK);
		}
		// The name is a general expression, so it can be computed. Since parseExpression stops at
		// a blank, exactly one blank separates name and value.
		TExpression variableName = parseExpression();
		tokenizer.checkNextToken(Constants.TOK_BLANK);
		TExpression variableValue = parseExpression();
		if (usingParentheses) {
			tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);
		}

		return new TMake(tokLineInfo, variableName, variableValue);
	}

	public TLocalMake parseLOCALMAKE() {
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_LOCALMAKE);
		boolean usingParentheses = tokenizer.peekToken().equals(
				Constants.PARENTHESIS_OPEN);
		if (usingParentheses) {
			tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
		} else {
			tokenizer.checkNextToken(Constants.TOK_BLANK);
		}
		// Same grammar as MAKE; only the node type differs.
		TExpression variableName = parseExpression();
		tokenizer.checkNextToken(Constants.TOK_BLANK);
		TExpression variableValue = parseExpression();
		if (usingParentheses) {
			tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);
		}

		return new TLocalMake(tokLineInfo, variableName, variableValue);
	}

	// / <summary>
	// / This procedure converts an array of TExpressions into a single
	// TExpression.
	// / </summary>
	protected TExpression makeExpression(TExpressions elements) {
		// Zero elements is an error, and one element is returned unwrapped. Two or more become a
		// flat compound node located at its first element; three elements such as a value, an
		// operator and a value stay a three-item list, with no precedence applied here.
		switch (elements.size()) {
		case 0:
			throw new EEmptyExpression(tokenizer.getLineInfo());
		case 1:
			return elements.get(0);
		default:
			return new TCompoundExpression(elements.get(0).getLogoLineInfo(),
					elements);
		}
	}

	// / <summary>
	// / This procedure parses and returns an expression from the input Logo
	// code.
	// / </summary>
	public TExpression parseExpression() {
		// Collects adjacent elements with no blanks between them until a blank, line end, ')' or
		// ']'. That terminator is left unconsumed for the caller.
		String curToken = tokenizer.peekToken();
		TExpressions elements = new TExpressions();
		while (!((curToken.equals(Constants.TOK_BLANK))
				|| (curToken.equals(Constants.TOK_EOL))
				|| (curToken.equals(Constants.PARENTHESIS_CLOSE)) || (curToken
					.equals(Constants.SQUARE_BRACKET_CLOSE)))) {
			if (curToken.equals(Constants.PARENTHESIS_OPEN)) {
				elements.add(parseParenthesizedExpression());
			} else if (curToken.equals(Constants.VARIABLE_SPECIFIER)) {
				elements.add(parseVariableReference());
			} else if (isList(curToken)) {
				elements.add(parseList());
			} else if (isOperator(curToken)) {
				elements.add(parseOperator());
			} else if (TLogoTokenizer.isValue(curToken)) {
				elements.add(parseValue());
			} else if (curToken.equals(Constants.METHOD_ACCESSOR)) {
				// convert the last element of the expression,
				// which should be an expression into a method call
				TLineInfo tokLineInfo = getLineInfo();
				TLineInfo tokLineInfo2 = getLineInfo();
				tokenizer.checkNextToken(Constants.METHOD_ACCESSOR);
				elements
						.set(
								elements.size() - 1,
								new TMethodCallExpression(
										tokLineInfo,
										new TMethodCall(
												tokLineInfo2,
												elements.get(elements.size() - 1),
												parseFunctionCall())));
			} else {
				// Any other token must start a function call; parseFunctionName throws
				// EInvalidFunctionName when its first character is not allowed.
				elements.add(parseFunctionCallExpression());
			}

			curToken = tokenizer.peekToken();
		}

		return makeExpression(elements);
	}

	public String parseFunctionName() {
		String result = tokenizer.nextToken();
		if (!Constants.FUNCTION_NAME_CHARS.contains(result.charAt(0))) {
			throw new EInvalidFunctionName(result, getLineInfo());
		}
		return result;
	}

	public TFunctionArguments parseFunctionArguments() {
		TFunctionArguments result = new TFunctionArguments();

		// Arguments exist only when '(' directly follows the name. Otherwise the list stays empty
		// and any following blank and tokens are left for the caller.
		if (tokenizer.peekToken().equals(Constants.PARENTHESIS_OPEN)) {
			tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
			tokenizer.skipBlanks();
			// Arguments are separated by blanks, since each parseExpression stops at the first
			// blank; a call written as name, '(', two blank-separated expressions and ')' yields
			// two arguments.
			while (!tokenizer.peekToken().equals(Constants.PARENTHESIS_CLOSE)) {
				result.add(parseExpression());
				tokenizer.skipBlanks();
			}
			tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);
		}

		return result;
	}

	// / <summary>
	// / This procedure parses and returns a function call from the input Logo
	// code.
	// / </summary>
	public TFunctionCall parseFunctionCall() {
		TLineInfo tokLineInfo = getLineInfo();
		String functionName = parseFunctionName();
		TFunctionArguments arguments = parseFunctionArguments();

		return new TFunctionCall(tokLineInfo, functionName, arguments);
	}


	// / <summary>
	// / This procedure parses the input stream and returns a METHOD call
	// / </summary>
	public TMethodCall parseMethodCall() {
		// a method call is just a function call - the parser must have parse an
		// expression
		TExpression expression = parseExpression();
		// the expression now must be a special case
		if (expression instanceof TMethodCallExpression) {
			// Only an expression that reduced to a single method call is accepted; anything else
			// is reported as a missing method accessor at the next token.
			return ((TMethodCallExpression) expression).getMethodCall();
		}

		tokenizer.symbolNotFound(Constants.METHOD_ACCESSOR,
				tokenizer.peekToken());
		return null;
	}

	// / <summary>
	// / This procedure parses and returns a Logo command from the input Logo
	// code.
	// / </summary>
	public TCommand parseCommand() {
		// Keywords are tested before function names, so a keyword token is never parsed as a call.
		// A '[' at the start of a command is rejected.
		tokenizer.skipBlanks();
		String curToken = tokenizer.peekToken();
		if (isList(curToken)) {
			tokenizer.symbolNotFound(MSG_COMMAND, curToken);
			return null;
		} else if (multiLingualEquals(TOK_IF, curToken)) {
			return parseIF();
		} else if (multiLingualEquals(TOK_IFELSE, curToken)) {
			return parseIFELSE();
		} else if (multiLingualEquals(TOK_REPEAT, curToken)) {
			return parseREPEAT();
		} else if (multiLingualEquals(TOK_WHILE, curToken)) {
			return parseWHILE();
		} else if (multiLingualEquals(TOK_UNTIL, curToken)) {
			return parseUNTIL();
		} else if (multiLingualEquals(TOK_DO, curToken)) {
			return parseDO();
		} else if (multiLingualEquals(TOK_STOP, curToken)) {
			return parseSTOP();
		} else if (multiLingualEquals(TOK_OUTPUT, curToken)) {
			return parseOUTPUT();
		} else if (multiLingualEquals(TOK_MAKE, curToken)) {
			return parseMAKE();
		} else if (multiLingualEquals(TOK_LOCALMAKE, curToken)) {
			return parseLOCALMAKE();
		} else if (isFunctionName(curToken)) {
			// The expression must reduce to exactly one call: a call followed by an operator and a
			// value builds a compound node, which throws EInvalidCommand.
			TExpression expr = parseExpression();
			if (expr instanceof TFunctionCallExpression) {
				return ((TFunctionCallExpression) expr).getFunctionCall();
			} else if (expr instanceof TMethodCallExpression) {
				return ((TMethodCallExpression) expr).getMethodCall();
			} else {
				throw new EInvalidCommand(getLineInfo());
			}
		} else {
			// Tokens that cannot start a function name, such as a variable reference, are accepted
			// only as the target of a method call.
			return parseMethodCall();
		}
	}

	public TCodeBlock parseCodeBlock(String endingToken) {
		// endingToken selects the block form. "]" requires a leading '[' and its closing bracket,
		// and TOK_END ends a function body. The empty string is used for top-level code, which
		// stops at TO or end of file without consuming a terminator.
		TConstantList constants = new TConstantList();
		TCommandList commands = new TCommandList();
		TLineInfo tokLineInfo = getLineInfo();
		if (endingToken.equals(Constants.SQUARE_BRACKET_CLOSE)) {
			tokenizer.checkNextToken(Constants.SQUARE_BRACKET_OPEN);
		}
		String curToken = tokenizer.peekToken();
		// Every block form also stops at TO or end of file, so a following function definition
		// always ends the current block.
		while (!(multiLingualEquals(endingToken, curToken))
				&& !(multiLingualEquals(TOK_TO, curToken))
				&& !(curToken.equals(Constants.TOK_EOF))) {
			tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
			curToken = tokenizer.peekToken();
			// Rechecked after skipping blanks and line ends, because the skip can reveal the
			// terminator or end of file.
			if (!(multiLingualEquals(endingToken, curToken))
					&& !(multiLingualEquals(TOK_TO, curToken))
					&& !(curToken.equals(Constants.TOK_EOF))) {
				// CONSTANT is compared literally here. Constants are allowed only in top-level and
				// function-body blocks and throw inside bracketed blocks.
				if (curToken.equals(TOK_CONSTANT)) {
					if (!(endingToken.equals(""))
							&& (!multiLingualEquals(TOK_END, endingToken))) {
						throw new EConstantNotAllowedInBracketedBlock(
								getLineInfo());
					} else {
						constants.add(parseConstant());
					}
				} else {
					commands.add(parseCommand());
					curToken = tokenizer.peekToken();
				}
			}
		} // while
		// Only a real terminator is consumed; for top-level blocks the TO or end-of-file token
		// stays for parseProgram.
		if (!(endingToken.equals(""))) {
			tokenizer.checkNextToken(endingToken);
		}
		return new TCodeBlock(tokLineInfo, constants, commands);
	}

	public String parseFunctionParameter() {
		// The token after the specifier is taken as the parameter name without checking its
		// characters.
		tokenizer.checkNextToken(Constants.VARIABLE_SPECIFIER);
		return tokenizer.nextToken();
	}

	public TFunctionParameters parseFunctionParameters() {
		TFunctionParameters result = new TFunctionParameters();

		// Parameters run to the end of the TO line, each one a specifier and a name separated by
		// blanks; the line end is then consumed so the body starts on the next line.
		while (tokenizer.lineHasMoreTokens()) {
			tokenizer.skipTokens(Constants.TOK_BLANK);
			result.add(parseFunctionParameter());
			tokenizer.skipTokens(Constants.TOK_BLANK);
		}
		tokenizer.checkNextToken(Constants.TOK_EOL);

		return result;
	}

	// / <summary>
	// / This procedure parses and returns a function from the input Logo code.
	// / </summary>
	public TFunction parseFunction() {
		TLineInfo tokLineInfo = getLineInfo();
		// Requires TO, one blank and a valid name; reserved names, English or localized, are
		// rejected before the parameters are read.
		tokenizer.checkNextToken(TOK_TO);
		tokenizer.checkNextToken(Constants.TOK_BLANK);
		String name = parseFunctionName();
		if (isReservedFunctionName(name)) {
			throw new EReservedFunctionName(name, getLineInfo());
		}
		tokenizer.skipTokens(Constants.TOK_BLANK);
		TFunctionParameters parameters = parseFunctionParameters();
		TCodeBlock body = parseCodeBlock(TOK_END);
		// After END, only blanks may precede the required line end.
		tokenizer.skipBlanks();
		tokenizer.checkNextToken(Constants.TOK_EOL);

		return new TFunction(tokLineInfo, name, parameters, body);
	}

	/**
	 * Descriptions of what was expected, passed to symbolNotFound and EWrongNumberOfListElements
	 * when a parse fails.
	 */
	static String MSG_NUMBER = "a number";
	static String MSG_BOOLEAN = "a boolean";
	static String MSG_INTEGER_NUMBER = "an integer number";
	static String MSG_FLOAT_NUMBER = "a floating-point number";
	static String MSG_OPERATOR = "an operator";
	static String MSG_COMMAND = "a command";
	static String MSG_IF = "for IF condition";
	static String MSG_WHILE = "for WHILE condition";
	static String MSG_UNTIL = "for UNTIL condition";
	static String MSG_DO = "DO.WHILE or DO.UNTIL";
	static String MSG_DOWHILEUNTIL = "for DO.WHILE or DO.UNTIL condition";
	static String MSG_FOR_IF = "for IF condition";

	// / <summary>
	// / This procedure parses a conditional from the input Logo code and returns
	// the corresponding TIf.
	// / </summary>
	public TIf parseIF() {
		TIf result;
		TExpression condition;
		TCodeBlock code;

		TLineInfo tokLineInfo = getLineInfo();
		// The keyword must be followed by a blank or a line end. The condition may be a bare
		// expression or a list with exactly one element, so a list with zero or two elements
		// throws.
		tokenizer.checkNextToken(TOK_IF);
		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		if (!isList(tokenizer.peekToken())) {
			condition = parseExpression();
		} else {
			TExpressions exprs = parseList().getExpressions();
			if (exprs.size() != 1) {
				throw new EWrongNumberOfListElements(MSG_FOR_IF, 1,
						exprs.size(), getLineInfo());
			}
			condition = exprs.get(0);
		}
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		// A plain IF has no else block, so null is stored for it.
		result = new TIf(tokLineInfo, condition, code, null);

		return result;
	}

	// / <summary>
	// / This procedure parses a conditional with else from the input Logo code
	// and returns the corresponding TIf.
	// / </summary>
	public TIf parseIFELSE() {
		TIf result;
		TExpression condition;
		TCodeBlock code;

		TCodeBlock codeElse;

		TLineInfo tokLineInfo = getLineInfo();
		// Same condition rules as IF, followed by two bracketed blocks; blanks and line breaks are
		// allowed between them.
		tokenizer.checkNextToken(TOK_IFELSE);
		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		if (!isList(tokenizer.peekToken())) {
			condition = parseExpression();
		} else {
			TExpressions exprs2 = parseList().getExpressions();
			if (exprs2.size() != 1) {
				throw new EWrongNumberOfListElements(MSG_IF, 1, exprs2.size(),
						getLineInfo());
			}
			condition = exprs2.get(0);
		}
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		codeElse = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		result = new TIf(tokLineInfo, condition, code, codeElse);

		return result;
	}

	// / <summary>
	// / This procedure parses a loop from the input Logo code and returns the
	// corresponding TRepeat.
	// / </summary>
	public TRepeat parseREPEAT() {
		TRepeat result;
		TExpression repetitions;
		TCodeBlock code;

		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_REPEAT);
		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		// Unlike the conditional forms, the repetition count has no list form; a '[' here is
		// parsed as a list expression.
		repetitions = parseExpression();
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		result = new TRepeat(tokLineInfo, repetitions, code);

		return result;
	}

	// / <summary>
	// / This procedure parses a while loop from the input Logo code and returns
	// the corresponding TWhile.
	// / </summary>
	public TWhile parseWHILE() {
		TWhile result;
		TExpression condition;
		TCodeBlock code;

		TLineInfo tokLineInfo = getLineInfo();
		// Same condition rules as IF: a bare expression or a one-element list, then a bracketed
		// body.
		tokenizer.checkNextToken(TOK_WHILE);
		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		if (!isList(tokenizer.peekToken())) {
			condition = parseExpression();
		} else {
			TExpressions exprs3 = parseList().getExpressions();
			if (exprs3.size() != 1) {
				throw new EWrongNumberOfListElements(MSG_WHILE, 1,
						exprs3.size(), getLineInfo());
			}
			condition = exprs3.get(0);
		}
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		result = new TWhile(tokLineInfo, condition, code);

		return result;
	}

	// / <summary>
	// / This procedure parses an until loop from the input Logo code and returns
	// the corresponding TUntil.
	// / </summary>
	public TUntil parseUNTIL() {
		TUntil result;
		TExpression condition;
		TCodeBlock code;

		TLineInfo tokLineInfo = getLineInfo();
		// Mirrors WHILE; only the node type differs.
		tokenizer.checkNextToken(TOK_UNTIL);
		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		if (!isList(tokenizer.peekToken())) {
			condition = parseExpression();
		} else {
			TExpressions exprs4 = parseList().getExpressions();
			if (exprs4.size() != 1) {
				throw new EWrongNumberOfListElements(MSG_UNTIL, 1,
						exprs4.size(), getLineInfo());
			}
			condition = exprs4.get(0);
		}
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		result = new TUntil(tokLineInfo, condition, code);

		return result;
	}

	public TDo parseDO() {
		boolean isWhile;
		TDo result;
		TExpression condition;
		TCodeBlock code;

		TLineInfo tokLineInfo = getLineInfo();
		// Expects DO, a dot, then WHILE or UNTIL. Here the words are compared literally with
		// equals rather than through the bundle.
		tokenizer.checkNextToken(TOK_DO);
		tokenizer.checkNextToken(Constants.DOT);
		if (tokenizer.peekToken().equals(TOK_WHILE)) {
			tokenizer.checkNextToken(TOK_WHILE);
			isWhile = true;
		} else if (tokenizer.peekToken().equals(TOK_UNTIL)) {
			tokenizer.checkNextToken(TOK_UNTIL);
			isWhile = false;
		} else {
			// The message shows what was found, built from DO, the dot and the unexpected token.
			throw new ESymbolNotFoundException(MSG_DO, TOK_DO + Constants.DOT
					+ tokenizer.peekToken(), getLineInfo());
		}
		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		// The body comes before the condition, unlike WHILE and UNTIL, so the condition is read
		// after the closing ']'.
		code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);

		if (!isList(tokenizer.peekToken())) {
			condition = parseExpression();
		} else {
			TExpressions exprs5 = parseList().getExpressions();
			if (exprs5.size() != 1) {
				throw new EWrongNumberOfListElements(MSG_DOWHILEUNTIL, 1,
						exprs5.size(), getLineInfo());
			}
			condition = exprs5.get(0);
		}
		// Both results are TDo subtypes; the flag recorded earlier picks which one is built.
		if (isWhile) {
			result = new TDoWhile(tokLineInfo, condition, code);
		} else {
			result = new TDoUntil(tokLineInfo, condition, code);
		}
		return result;
	}

	public TDoWhile parseDoWhile() {
		/*
		 * Parses a DO block that must be a DO.WHILE; any failure, including
		 * finding a DO.UNTIL instead, is reported as a missing DO.WHILE.
		 */
		try {
			// A DO.UNTIL fails the cast with ClassCastException, which is caught together with any
			// parse error. Nothing here rewinds the tokenizer, so the tokens already read stay
			// consumed.
			return (TDoWhile) parseDO();
		} catch (Exception e) {
			throw new ESymbolNotFoundException(TOK_DO + Constants.DOT
					+ TOK_WHILE, TOK_DO + Constants.DOT + TOK_UNTIL,
					getLineInfo());
		}
	}

	public TDoUntil parseDoUntil() {
		/*
		 * Parses a DO block that must be a DO.UNTIL; any failure, including
		 * finding a DO.WHILE instead, is reported as a missing DO.UNTIL.
		 */
		try {
			return (TDoUntil) parseDO();
		} catch (Exception e) {
			throw new ESymbolNotFoundException(TOK_DO + Constants.DOT
					+ TOK_UNTIL, TOK_DO + Constants.DOT + TOK_WHILE,
					getLineInfo());
		}
	}

	public TProgram parseProgram(String includeFile) {
		// The base path is joined with no separator added; a base of "lib/" and a file "a.logo"
		// give "lib/a.logo".
		String includePath = (getIncludeBasePath() == null ? "" : getIncludeBasePath())
				+ includeFile;
		// Rejects any include whose canonical path falls outside the base directory, for example
		// one that climbs out with "..".
		if (!isInsideBasePath(getIncludeBasePath(), includePath)) {
			throw new IllegalArgumentException(
					"include file outside of include base path: " + includeFile);
		}
		// The key is the normalized name as written, so "./a.logo" and "a.logo" count as the same
		// file.
		String includeKey = Paths.get(includeFile).normalize().toString();
		// The chain holds only the files being parsed by this parser and its including parsers. A
		// file including its own ancestor is rejected, while two sibling includes of the same file
		// are both allowed.
		if (fIncludeChain.contains(includeKey)) {
			throw new IllegalArgumentException("include file includes itself: " + includeFile);
		}
		TStringList inp = new TStringList(includePath);

		// A fresh parser leaves this parser's tokenizer position untouched. It inherits the base
		// path and a copy of the chain plus this file, but fOnlyValueLists is not passed on and
		// stays at its default of false.
		TLogoParser parser = new TLogoParser();
		parser.tokenizer.setFilename(includeFile);
		parser.setIncludeBasePath(getIncludeBasePath());
		parser.fIncludeChain.addAll(fIncludeChain);
		parser.fIncludeChain.add(includeKey);
		parser.tokenizer.setInText(inp);
		return parser.parseProgram();
	}

	/**
	 * Works out the directory that includes must stay under. A null or empty base means the
	 * working directory, and a base ending in a separator is that directory. Any other base is
	 * treated as a file path, so its parent is used: "scripts/main" gives the absolute "scripts"
	 * directory.
	 */
	private static boolean isInsideBasePath(String basePath, String fullPath) {
		try {
			File baseDir;
			if (basePath == null || basePath.isEmpty()) {
				baseDir = new File(".");
			} else if (basePath.endsWith("/")
					|| basePath.endsWith(File.separator)) {
				baseDir = new File(basePath);
			} else {
				baseDir = new File(basePath).getAbsoluteFile().getParentFile();
				if (baseDir == null) {
					baseDir = new File(".");
				}
			}
			// Canonical paths resolve "." and "..". Path.startsWith compares whole name
			// components, so "/base2/x" is not inside "/base".
			Path base = baseDir.getCanonicalFile().toPath();
			Path target = new File(fullPath).getCanonicalFile().toPath();
			return target.startsWith(base);
		} catch (IOException e) {
			// An I/O failure while resolving either path counts as outside, so the include is
			// refused.
			return false;
		}
	}

	/**
	 * Appends every element of addon to main in order; the list node types are passed in here as
	 * ArrayList instances.
	 */
	public void addList(ArrayList main, ArrayList addon) {
		int count = addon.size();
		for (int i = 0; i < count; i++) {
			main.add(addon.get(i));
		}
	}

	/**
	 * Repeats until end of file, peeking at the next token to choose between an include, a
	 * function definition, a separator to discard, or a top-level code block.
	 */
	public TProgram parseProgram() {
		TIncludeList includes = new TIncludeList();
		TConstantList constants = new TConstantList();
		TFunctionList functions = new TFunctionList();
		TCommandList commands = new TCommandList();
		TLineInfo tokLineInfo = getLineInfo();
		TLineInfo tokLineInfo2 = getLineInfo();

		String token = tokenizer.peekToken();
		while (!(token.equals(Constants.TOK_EOF))) {
			if (token.equals(TOK_INCLUDE)) {
				TInclude include = parseInclude();
				// The extension check ignores case. Logo includes are parsed recursively and
				// merged, so their commands land where the include appears; other includes are
				// kept as TInclude entries.
				if (include.getIncludeFile().getValue().toLowerCase().endsWith(
						".logo")
						|| include.getIncludeFile().getValue().toLowerCase()
								.endsWith(".lgo")) {
					// we are including another logo program
					TProgram includeProg = parseProgram(include
							.getIncludeFile().getValue());
					addList(includes, includeProg.getIncludes());
					addList(constants, includeProg.getConstants());
					addList(functions, includeProg.getFunctions());
					addList(commands, includeProg.getCode().getCommands());

				} else {
					// we are including a java class file or something
					includes.add(include);
				}
			} else if (multiLingualEquals(TOK_TO, token)) {
				functions.add(parseFunction());
			} else if (token.equals(Constants.TOK_BLANK)
					|| token.equals(Constants.TOK_EOL)) {
				// Blanks and line ends between top-level items are consumed one token at a time.
				tokenizer.nextToken();
			} else {
				// Any other token starts a top-level block that runs until TO or end of file. Its
				// constants and commands are moved into the program-wide lists.
				TCodeBlock codeBlock = parseCodeBlock("");
				addList(constants, codeBlock.getConstants());
				addList(commands, codeBlock.getCommands());
			}
			token = tokenizer.peekToken();
		}

		// The program's main block is built with null constants, because all constants are carried
		// on the program itself.
		return new TProgram(tokLineInfo, includes, constants, functions,
				new TCodeBlock(tokLineInfo2, null, commands));
	}

	/**
	 * Starts with an empty include chain, so only files reached through includes are tracked.
	 */
	public static TProgram parseProgram(TStringList s, String theIncludeBasePath) {
		TLogoParser parser = new TLogoParser();
		parser.tokenizer.setInText(s);
		parser.setIncludeBasePath(theIncludeBasePath);
		return parser.parseProgram();
	}

	public static TProgram parseProgram(TStringList s) {
		// An empty base path makes isInsideBasePath use the working directory.
		return parseProgram(s, "");
	}

	// Localized Constants
	static final String bundleBasename = "gr/cydetro/machinelab/logoparser/LogoCommands";
	/**
	 * Loaded once at class initialization for the el/GR locale and printed to standard output.
	 * getBundle throws MissingResourceException when no matching bundle exists, which fails class
	 * initialization.
	 */
	public static ResourceBundle bundle = ResourceBundle.getBundle(
			bundleBasename, new Locale("el","GR"));
	static {
		System.out.println("using bundle=" + bundle.getLocale());
	}
	/**
	 * English keyword spellings, which also serve as the bundle keys for their localized forms.
	 */
	static String TOK_INCLUDE = "#INCLUDE";
	static String TOK_ASK = "ASK";
	static String TOK_EACH = "EACH";
	static String TOK_TO = "TO";
	static String TOK_END = "END";
	static String TOK_REPEAT = "REPEAT";
	static String TOK_WHILE = "WHILE";
	static String TOK_UNTIL = "UNTIL";
	static String TOK_DO = "DO";
	static String TOK_IF = "IF";
	static String TOK_IFELSE = "IFELSE";
	static String TOK_OUTPUT = "OUTPUT";
	static String TOK_STOP = "STOP";
	static String TOK_MAKE = "MAKE";
	static String TOK_LOCALMAKE = "LOCALMAKE";
	static String TOK_CONSTANT = "CONSTANT";
	static String TOK_GET = "GET";
	static String TOK_SET = "SET";
	static String TOK_ARRAYGET = "ARRAYGET";
	static String TOK_ARRAYPUT = "ARRAYPUT";
	static String TOK_PRINT = "PRINT";
}
