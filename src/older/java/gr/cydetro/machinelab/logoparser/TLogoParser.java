/*
 * Turns Logo source text into a syntax tree by recursive descent over one TLogoTokenizer cursor.
 * The no-argument parseProgram drives the top level, sorting tokens into includes, TO function
 * declarations and code blocks. parseCodeBlock gathers constants and commands, parseCommand
 * dispatches on keywords, and parseExpression collects a flat run of operands and operators that
 * ends at a blank, a line end or a closing bracket. Every parse method peeks at or consumes from
 * the shared tokenizer, so calls must follow the grammar order, and most record line info before
 * consuming so each node points at its first token. Included .logo or .lgo files are parsed by a
 * child parser that inherits the include base path and the chain of open includes, and their parts
 * are merged into the including program.
 */
package gr.cydetro.machinelab.logoparser;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TLogoParser
{
	// Members
	protected String fFilename = "";
	protected String fIncludeBasePath;
	// Include files currently being parsed by this parser and its enclosing parsers
	private Set<String> fIncludeChain = new HashSet<String>();

	/*
	 * Set this to true to generate error messages for
	 * all but value lists (e.g. [ 1 2 3 ])
	 */
	protected boolean fOnlyValueLists = false;

	/**
	 * The single token cursor shared by all parse methods; a child parser for an include gets its
	 * own tokenizer, so the includer's position is not moved.
	 */
	public TLogoTokenizer tokenizer = new TLogoTokenizer();
	public TStringList outText;

	// keywords
	static String	TOK_INCLUDE		= "#INCLUDE";
	/**
	 * Keyword texts are matched against token text with String.equals in parseCommand,
	 * parseCodeBlock, parseProgram and isReservedFunctionName.
	 */
	static String	TOK_ASK			= "ASK";
	static String	TOK_EACH			= "EACH";
	static String	TOK_TO			= "TO";
	static String	TOK_END			= "END";
	static String	TOK_REPEAT		= "REPEAT";
	static String	TOK_WHILE		= "WHILE";
	static String	TOK_UNTIL		= "UNTIL";
	static String	TOK_DO			= "DO";
	static String	TOK_IF			= "IF";
	static String	TOK_IFELSE		= "IFELSE";
	static String	TOK_OUTPUT		= "OUTPUT";
	static String	TOK_STOP			= "STOP";
	static String	TOK_MAKE			= "MAKE";
	static String	TOK_LOCALMAKE	= "LOCALMAKE";
	static String	TOK_CONSTANT	= "CONSTANT";
	static String	TOK_GET			= "GET";
	static String	TOK_SET			= "SET";
	static String	TOK_ARRAYGET	= "ARRAYGET";
	static String	TOK_ARRAYPUT	= "ARRAYPUT";
	static String	TOK_PRINT		= "PRINT";

	// messages
	static String	MSG_NUMBER				= "a number";
	/**
	 * Descriptions of the expected symbol, passed to symbolNotFound or to
	 * EWrongNumberOfListElements when the next token does not fit.
	 */
	static String	MSG_BOOLEAN				= "a boolean";
	static String	MSG_INTEGER_NUMBER	= "an integer number";
	static String	MSG_FLOAT_NUMBER		= "a floating-point number";
	static String	MSG_OPERATOR			= "an operator";
	static String	MSG_COMMAND				= "a command";
	static String	MSG_IF					= "for IF condition";
	static String	MSG_WHILE				= "for WHILE condition";
	static String	MSG_UNTIL				= "for UNTIL condition";
	static String	MSG_DO					= "DO.WHILE or DO.UNTIL";
	static String	MSG_DOWHILEUNTIL		= "for DO.WHILE or DO.UNTIL condition";
	static String	MSG_FOR_IF				= "for IF condition";

	// Properties
	public boolean isOnlyValueLists() 
	{
		return fOnlyValueLists;
	}
	
	public void setOnlyValueLists(boolean onlyValueLists) 
	{
		fOnlyValueLists = onlyValueLists;
	}
	
	public String getIncludeBasePath() 
	{
		return fIncludeBasePath;
	}
	
	public void setIncludeBasePath(String includeBasePath) 
	{
		fIncludeBasePath = includeBasePath;
	}

	/*
	 * Determines if an identifier is a reserved function name
	 */
	private static boolean isReservedFunctionName(String s)
	{
		// True when s equals one of the listed keywords or one of the two boolean literals;
		// parseFunction uses it to refuse such names in TO declarations.
		if (!TOK_ASK.equals(s) && !TOK_EACH.equals(s)
				&& !TOK_TO.equals(s) && !TOK_END.equals(s)
				&& !TOK_REPEAT.equals(s) && !TOK_IF.equals(s)
				&& !TOK_WHILE.equals(s) && !TOK_UNTIL.equals(s) && !TOK_DO.equals(s)
				&& !TOK_IFELSE.equals(s) && !TOK_OUTPUT.equals(s)
				&& !TOK_STOP.equals(s) && !TOK_MAKE.equals(s)
				&& !TOK_LOCALMAKE.equals(s) && !TOK_CONSTANT.equals(s)
				&& !Constants.TOK_TRUE.equals(s) && !Constants.TOK_FALSE.equals(s)
				&& !TOK_GET.equals(s) && !TOK_SET.equals(s) && !TOK_ARRAYGET.equals(s)
				&& !TOK_ARRAYPUT.equals(s))
			return false;
		else
			return true;
	}
	
	/*
	 * Determines if a token indicates a function name
	 */
	private static boolean isFunctionName(String s)
	{
		// Only the first character is tested, so a token counts as a function name when it starts
		// with a character in FUNCTION_NAME_CHARS, whatever follows.
		return Constants.FUNCTION_NAME_CHARS.contains(s.charAt(0));
	}

	/*
	 * Determines if a token indicates a new list
	 */
	private static boolean isList(String s)
	{
		return Constants.SQUARE_BRACKET_OPEN.equals(s);
	}

	/*
	 * Determines if a token represents an operator
	 */
	private static boolean isOperator(String s)
	{
		// Only one-character tokens can be operators; a longer token is rejected even when its
		// first character is an operator.
		if(s.length() == 1 && Constants.OPERATORS.contains(s.substring(0, 1))) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Constructor
	 */
	public TLogoParser()
	{
		// Restates the field default, so a new parser parses full expressions inside lists.
		setOnlyValueLists(false);
	}

	/*
	 * Returns information on the current line being parsed
	 */
	public TLineInfo getLineInfo()
	{
		// Line info is taken from the tokenizer's current position, so callers read it before
		// consuming tokens to tag a node with where it starts.
		return tokenizer.getLineInfo();
	}
	
	/*
	 * Tries to parse the #INCLUDE command
	 */
	public TInclude parseInclude()
	{
		TLineInfo tokLineInfo = getLineInfo();

		// The keyword must be followed by one blank token and then a string literal naming the
		// file.
		tokenizer.checkNextToken(TOK_INCLUDE);
		tokenizer.checkNextToken(Constants.TOK_BLANK);
		TStringValue includeFile = parseStringValue();
		
		return new TInclude(tokLineInfo, includeFile);
	}

	// Basic expression types

	/*
	 * Tries to parse a boolean value
	 */
	public TBooleanValue parseBooleanValue()
	{
		TLineInfo tokLineInfo = getLineInfo();
		String curToken = tokenizer.nextToken();
		// If symbolNotFound returns instead of throwing, this method yields null; the same pattern
		// holds for the other literal parsers below.
		if (TLogoTokenizer.isBooleanValue(curToken))
			return new TBooleanValue(tokLineInfo, TLogoTokenizer.strToBool(curToken));
		else
			tokenizer.symbolNotFound(MSG_BOOLEAN, curToken);
		
		return null;
	}

	/*
	 * Tries to parse a string value
	 */
	public TStringValue parseStringValue()
	{
		TLineInfo tokLineInfo = getLineInfo();
		String curToken = tokenizer.nextToken();
		// The first character of the token is dropped and the rest becomes the string value, so a
		// one-character token gives an empty string.
		if (TLogoTokenizer.isStringValue(curToken))
			return new TStringValue(tokLineInfo, curToken.substring(1, curToken.length()));
		else
			tokenizer.symbolNotFound(Constants.STRING_START, curToken);
		
		return null;
	}

	/*
	 * Tries to parse an integer value
	 */
	public TIntegerValue parseIntegerValue()
	{
		TLineInfo tokLineInfo = getLineInfo();
		String curToken = tokenizer.nextToken();
		if (TLogoTokenizer.isIntegerValue(curToken))
			return new TIntegerValue(tokLineInfo, Integer.parseInt(curToken));
		else
			tokenizer.symbolNotFound(MSG_INTEGER_NUMBER, curToken);
		
		return null;
	}

	/*
	 * Tries to parse a floating-point value
	 */
	public TFloatingPointValue parseFloatingPointValue()
	{
		TLineInfo tokLineInfo = getLineInfo();
		String curToken = tokenizer.nextToken();
		if (TLogoTokenizer.isFloatingPointValue(curToken))
			return new TFloatingPointValue(tokLineInfo, TLogoTokenizer.strToDouble(curToken));
		else
			tokenizer.symbolNotFound(MSG_FLOAT_NUMBER, curToken);
		
		return null;
	}

	/*
	 * Tries to parse a numeric value
	 */
	public TValue parseNumericValue()
	{
		String curToken = tokenizer.peekToken();
		// Integer form is tested before floating-point form, so a token that fits both becomes a
		// TIntegerValue; peeking leaves the token for the chosen parser to consume.
		if (TLogoTokenizer.isIntegerValue(curToken))
			return parseIntegerValue();
		else if (TLogoTokenizer.isFloatingPointValue(curToken))
			return parseFloatingPointValue();
		else
			tokenizer.symbolNotFound(MSG_NUMBER, curToken);
		
		return null;
	}

	/*
	 * Tries to parse a value (boolean, string or numeric)
	 */
	public TValue parseValue()
	{
		String curToken = tokenizer.peekToken();
		// Boolean is tried first, then string, and anything else falls through to the numeric
		// parser, which reports "a number" when nothing matches.
		if (TLogoTokenizer.isBooleanValue(curToken))
			return parseBooleanValue();
		else if (TLogoTokenizer.isStringValue(curToken))
			return parseStringValue();
		else
			return parseNumericValue();
	}

	/*
	 * Tries to parse a variable name
	 */
	public String parseVariableName()
	{
		String result = tokenizer.nextToken();
		
		// A name whose first character is not in VARIABLE_NAME_CHARS is rejected with
		// EInvalidFunctionName.
		if(!Constants.VARIABLE_NAME_CHARS.contains(result.charAt(0)))
			throw new EInvalidFunctionName(result, getLineInfo());
		
		return result;
	}

	/*
	 * Tries to parse a variable reference
	 */
	public TVariableReference parseVariableReference()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(Constants.VARIABLE_SPECIFIER);
		// Each extra specifier in a row adds one level, so two specifiers before a name give
		// dereferenceLevels 2 and three give 3.
		int dereferenceLevels = 1;
		while (tokenizer.peekToken().equals(Constants.VARIABLE_SPECIFIER))
		{
			tokenizer.checkNextToken(Constants.VARIABLE_SPECIFIER);
			dereferenceLevels++;
		}
		return new TVariableReference(tokLineInfo, parseVariableName(), dereferenceLevels);
	}
	
	/*
	 * Tries to parse a list
	 */
	public TListExpression parseList()
	{
		TLineInfo tokLineInfo = getLineInfo();

		tokenizer.checkNextToken(Constants.SQUARE_BRACKET_OPEN);

		TExpressions expressions = new TExpressions();
		// Blanks and line ends are skipped before each element and after it, so elements may be
		// spread over lines and the loop ends only at the closing bracket.
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		while (!tokenizer.peekToken().equals(Constants.SQUARE_BRACKET_CLOSE))
		{

			// In value-only mode each element must be a literal; otherwise each element is a full
			// expression, which may itself contain nested lists.
			if (isOnlyValueLists())
				expressions.add(parseValue());
			else
				expressions.add(parseExpression());

			tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		}
		tokenizer.checkNextToken(Constants.SQUARE_BRACKET_CLOSE);

		return new TListExpression(tokLineInfo, expressions);
	}

	/*
	 * Tries to parse a parenthesized expression
	 */
	public TParenthesizedExpression parseParenthesizedExpression()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
		// Blanks are skipped only after the opening parenthesis; since parseExpression stops at a
		// blank, the closing parenthesis must directly follow the expression.
		tokenizer.skipBlanks();
		TExpression expression = parseExpression();
		tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);
		return new TParenthesizedExpression(tokLineInfo, expression);
	}
	
	/*
	 * Tries to parse a logo operator
	 */
	public TOperator parseOperator()
	{
		TLineInfo tokLineInfo = getLineInfo();
		String curToken = tokenizer.nextToken();

		// The operator node is built from the token even when the check fails, in case
		// symbolNotFound returns.
		if (!isOperator(curToken)) 
			tokenizer.symbolNotFound(MSG_OPERATOR, curToken);
		
		return new TOperator(tokLineInfo, curToken);
	}
	
	/*
	 * Tries to parse a function call expression
	 */
	public TFunctionCallExpression parseFunctionCallExpression()
	{
		TFunctionCall f = parseFunctionCall();
		return new TFunctionCallExpression(f.getLogoLineInfo(), f);
	}
	
	/*
	 * Tries to parse a method call expression
	 */
	public TMethodCallExpression parseMethodCallExpression()
	{
		TMethodCall m = parseMethodCall();
		return new TMethodCallExpression(m.getLogoLineInfo(), m);
	}

	/*
	 * Tries to parse a STOP command
	 */
	public TStop parseSTOP()
	{
		TLineInfo tokLineInfo = getLineInfo();
		
		tokenizer.checkNextToken(TOK_STOP);
		
		return new TStop(tokLineInfo);
	}

	/*
	 * Tries to parse an OUTPUT command
	 */
	public TOutput parseOUTPUT()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_OUTPUT);

		// Two forms are accepted: the keyword directly followed by a parenthesized expression, or
		// the keyword, one blank token and the expression; the same choice is made in
		// parseConstant, parseMAKE and parseLOCALMAKE.
		boolean usingParentheses = tokenizer.peekToken().equals(Constants.PARENTHESIS_OPEN);

		if (usingParentheses)
			tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
		else
			tokenizer.checkNextToken(Constants.TOK_BLANK);

		TExpression returnResult = parseExpression();

		if (usingParentheses)
			tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);

		return new TOutput(tokLineInfo, returnResult);
	}

	/*
	 * Tries to parse a constant declaration command
	 */
	public TConstant parseConstant()
	{
		TLineInfo tokLineInfo = getLineInfo();
		
		tokenizer.checkNextToken(TOK_CONSTANT);

		boolean usingParentheses = tokenizer.peekToken().equals(Constants.PARENTHESIS_OPEN);

		if (usingParentheses)
			tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
		else
			tokenizer.checkNextToken(Constants.TOK_BLANK);

		// Unlike MAKE, the constant's name must be a string literal, not a computed expression.
		TStringValue variableName = parseStringValue();

		tokenizer.checkNextToken(Constants.TOK_BLANK);

		TExpression variableValue = parseExpression();

		if (usingParentheses)
			tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);

		return new TConstant(tokLineInfo, variableName, variableValue);
	}

	/*
	 * Tries to parse a MAKE command
	 */
	public TMake parseMAKE()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_MAKE);

		boolean usingParentheses = tokenizer.peekToken().equals(Constants.PARENTHESIS_OPEN);

		if (usingParentheses)
			tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
		else
			tokenizer.checkNextToken(Constants.TOK_BLANK);

		// The name is a general expression, so a computed name is accepted; name and value are
		// separated by one blank token because each expression stops at a blank.
		TExpression variableName = parseExpression();

		tokenizer.checkNextToken(Constants.TOK_BLANK);
		TExpression variableValue = parseExpression();

		if (usingParentheses)
			tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);

		return new TMake(tokLineInfo, variableName, variableValue);
	}
	
	/*
	 * Tries to parse a LOCALMAKE command
	 */
	public TLocalMake parseLOCALMAKE()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_LOCALMAKE);

		boolean usingParentheses = tokenizer.peekToken().equals(Constants.PARENTHESIS_OPEN);

		if (usingParentheses)
			tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
		else
			tokenizer.checkNextToken(Constants.TOK_BLANK);

		// Same layout as MAKE; only the node type differs.
		TExpression variableName = parseExpression();

		tokenizer.checkNextToken(Constants.TOK_BLANK);
		TExpression variableValue = parseExpression();

		if (usingParentheses)
			tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);

		return new TLocalMake(tokLineInfo, variableName, variableValue);
	}

	/**
	 * Collapses the collected elements: none throws EEmptyExpression, for example when
	 * parseExpression starts at a blank; one is returned as is; two or more become a
	 * TCompoundExpression tagged with the first element's line info, with operators kept in
	 * sequence and no precedence applied here.
	 */
	protected TExpression makeExpression(TExpressions elements) {
		TExpression expr;
		switch (elements.size()) {
		case 0:
			throw new EEmptyExpression(tokenizer.getLineInfo());
		case 1:
			expr = elements.get(0);
			break;
		default:
			expr = new TCompoundExpression(elements.get(0).getLogoLineInfo(), elements);
		}
		return expr;
	}

	/*
	 * Tries to parse an expression
	 */
	public TExpression parseExpression()
	{
		// Elements are gathered until a blank, line end, ")" or "]" is next; those tokens are left
		// unconsumed so the caller can check its own terminator.
		String curToken = tokenizer.peekToken();
		TExpressions elements = new TExpressions();

		while ((curToken.equals(Constants.TOK_BLANK)    == false) &&
				(curToken.equals(Constants.TOK_EOL)         == false) &&
				(curToken.equals(Constants.PARENTHESIS_CLOSE)   == false) &&
				(curToken.equals(Constants.SQUARE_BRACKET_CLOSE)== false))
		{
			// Each branch consumes one element; the checks go from the most specific token kinds
			// to the generic function-call fallback, so anything unrecognized is treated as a
			// function name.
			if (curToken.equals(Constants.PARENTHESIS_OPEN))
				elements.add(parseParenthesizedExpression());
			else {
				if(curToken.equals(Constants.VARIABLE_SPECIFIER))
				{
					elements.add(parseVariableReference());
				} else if(isList(curToken)) {
					elements.add(parseList());
				} else if(isOperator(curToken)) {
					elements.add(parseOperator());
				} else if(TLogoTokenizer.isValue(curToken)) {
					elements.add(parseValue());
				} else if(curToken.equals(Constants.METHOD_ACCESSOR)) {
					/*
					 * The element parsed last becomes the receiver of a method
					 * call on the function call that follows the accessor
					 */
					TLineInfo tokLineInfo = getLineInfo();
					// The accessor needs at least one element already parsed; the last element is
					// replaced, not appended, so for a value followed by the accessor and a call
					// the list holds one method-call element.
					TLineInfo tokLineInfo2 = getLineInfo();
					tokenizer.checkNextToken(Constants.METHOD_ACCESSOR);
					elements.set(elements.size() - 1, new TMethodCallExpression(tokLineInfo,
							new TMethodCall(tokLineInfo2, elements.get(elements.size() - 1), parseFunctionCall())));
				} else {
					elements.add(parseFunctionCallExpression());
				}
			}
			
			// Re-peeked after each element so the loop condition sees the token that follows it.
			curToken = tokenizer.peekToken();
		}

		return makeExpression(elements);
	}
	
	/*
	 * Tries to parse a function name
	 */
	public String parseFunctionName()
	{
		String result = tokenizer.nextToken();
		
		// Rejects a name whose first character is not in FUNCTION_NAME_CHARS.
		if(!Constants.FUNCTION_NAME_CHARS.contains(result.charAt(0)))
			throw new EInvalidFunctionName(result, getLineInfo());
		
		return result;
	}

	/*
	 * Tries to parse a list of function arguments (using parentheses)
	 */
	public TFunctionArguments parseFunctionArguments()
	{
		TFunctionArguments result = new TFunctionArguments();

		// Arguments are optional: without an opening parenthesis nothing is consumed and an empty
		// list is returned; inside, arguments are expressions separated by blanks.
		if (tokenizer.peekToken().equals(Constants.PARENTHESIS_OPEN))
		{
			tokenizer.checkNextToken(Constants.PARENTHESIS_OPEN);
			tokenizer.skipBlanks();

			while (!tokenizer.peekToken().equals(Constants.PARENTHESIS_CLOSE))
			{
				result.add(parseExpression());
				tokenizer.skipBlanks();
			}

			tokenizer.checkNextToken(Constants.PARENTHESIS_CLOSE);
			return result;
		}
		else
			return result;
	}

	/*
	 * Tries to parse a function call command
	 */
	public TFunctionCall parseFunctionCall()
	{
		TLineInfo tokLineInfo = getLineInfo();
		// The call's line info is read before the name is consumed, so it points at the name.
		String functionName = parseFunctionName();
		TFunctionArguments arguments = parseFunctionArguments();

		return new TFunctionCall(tokLineInfo, functionName, arguments);
	}
	
	/*
	 * Tries to parse a method call command
	 */
	public TMethodCall parseMethodCall()
	{
		/*
		 * The receiver may be a complex expression, so the general
		 * expression parser is used here.
		 */
		TExpression expression = parseExpression();
		
		// Succeeds only when the whole expression is a single method-call element; a compound
		// expression or any other single element is reported as a missing method accessor.
		if(expression instanceof TMethodCallExpression)
			return ((TMethodCallExpression)expression).getMethodCall();
		else
			tokenizer.symbolNotFound(Constants.METHOD_ACCESSOR, tokenizer.peekToken());
		
		return null;
	}

	/*
	 * Tries to parse a logo function call or special command
	 */
	public TCommand parseCommand()
	{
		// Leading blanks are skipped so the dispatch below sees the first real token.
		tokenizer.skipBlanks();
		String curToken = tokenizer.peekToken();

		// A bare list is not a command; it is reported and null is returned.
		if (isList(curToken)) {
			tokenizer.symbolNotFound(MSG_COMMAND, curToken);
			return null;
		}

		// Keywords are checked before the function-name test, so a keyword token is dispatched to
		// its own parser even if it starts with a function-name character; CONSTANT is not handled
		// here but by parseCodeBlock.
		if (curToken.equals(TOK_IF))
			return parseIF();

		if (curToken.equals(TOK_IFELSE))
			return parseIFELSE();

		if (curToken.equals(TOK_REPEAT))
			return parseREPEAT();

		if (curToken.equals(TOK_WHILE))
			return parseWHILE();

		if (curToken.equals(TOK_UNTIL))
			return parseUNTIL();

		if (curToken.equals(TOK_DO))
			return parseDO();

		if (curToken.equals(TOK_STOP))
			return parseSTOP();

		if (curToken.equals(TOK_OUTPUT))
			return parseOUTPUT();

		if (curToken.equals(TOK_MAKE))
			return parseMAKE();
		
		if (curToken.equals(TOK_LOCALMAKE))
			return parseLOCALMAKE();

		if(isFunctionName(curToken)) {
			/*
			 * Parsed as a full expression, which may turn out to be either
			 * a function call or a method call on its result.
			 */
			TExpression expr = parseExpression();
			// A command must be exactly one call; a compound or a bare value throws
			// EInvalidCommand.
			if(expr instanceof TFunctionCallExpression)
				return ((TFunctionCallExpression)expr).getFunctionCall();
			else if(expr instanceof TMethodCallExpression)
				return ((TMethodCallExpression)expr).getMethodCall();
			else
				throw new EInvalidCommand(getLineInfo());
		} else {
			// Tokens that cannot start a function name, such as a variable reference, literal or
			// parenthesis, are only accepted as the receiver of a method call.
			return parseMethodCall();
		}
	}

	/*
	 * Tries to parse a program or code block (collection of constants and commands)
	 */
	public TCodeBlock parseCodeBlock(String endingToken)
	{
		// endingToken selects the block kind: "]" for a bracketed body, TOK_END for a function
		// body, and "" for top-level code that stops at TO or EOF without consuming a terminator.
		TConstantList constants = new TConstantList();
		TCommandList commands = new TCommandList();

		TLineInfo tokLineInfo = getLineInfo();
		// A bracketed block consumes its own opening bracket, so callers stop just before it.
		if (endingToken.equals(Constants.SQUARE_BRACKET_CLOSE))
			tokenizer.checkNextToken(Constants.SQUARE_BRACKET_OPEN);

		String curToken = tokenizer.peekToken();
		// TO and EOF also end the loop for every block kind, so top-level code gives control back
		// to parseProgram when a function declaration starts.
		while (!curToken.equals(endingToken) && // constants and functions are global
				!curToken.equals(TOK_TO) &&
				!curToken.equals(Constants.TOK_EOF))
		{
			// The terminator test is repeated after skipping blanks and line ends, because the
			// skipped tokens may have hidden the terminator.
			tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
			curToken = tokenizer.peekToken();

			if (!curToken.equals(endingToken) && // constants and functions are global
					!curToken.equals(TOK_TO) &&
					!curToken.equals(Constants.TOK_EOF))
			{
				if (curToken.equals(TOK_CONSTANT))
				{
					// Constants are accepted only at top level or in a function body; inside any
					// bracketed block they throw EConstantNotAllowedInBracketedBlock.
					if (!endingToken.equals("") && // constants and functions are global
							!endingToken.equals(TOK_END))
						throw new EConstantNotAllowedInBracketedBlock(getLineInfo());
					else
						constants.add(parseConstant());
				}
				else
				{
					commands.add(parseCommand());
					// Refreshed so the loop condition checks the token after the command.
					curToken = tokenizer.peekToken();
				}

			}
		}

		// For "]" and END the terminator must be the next token; a block cut off by TO or EOF
		// fails here.
		if (!endingToken.equals(""))
			tokenizer.checkNextToken(endingToken);

		return new TCodeBlock(tokLineInfo, constants, commands);
	}

	/*
	 * Tries to parse a function parameter
	 */
	public String parseFunctionParameter()
	{
		// Each parameter is a variable specifier followed by the name token, whose text is
		// returned without further checks.
		tokenizer.checkNextToken(Constants.VARIABLE_SPECIFIER);

		return tokenizer.nextToken();
	}

	/*
	 * Tries to parse a list of function parameters
	 */
	public TFunctionParameters parseFunctionParameters()
	{
		TFunctionParameters result = new TFunctionParameters();

		// Parameters are read only up to the end of the declaration line; the line end is then
		// consumed so the body starts on the next line.
		while (tokenizer.lineHasMoreTokens())
		{
			tokenizer.skipTokens(Constants.TOK_BLANK);
			result.add(parseFunctionParameter());
			tokenizer.skipTokens(Constants.TOK_BLANK);
		}

		tokenizer.checkNextToken(Constants.TOK_EOL);
		return result;
	}

	/*
	 * Tries to parse a function declaration
	 */
	public TFunction parseFunction()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_TO);
		tokenizer.checkNextToken(Constants.TOK_BLANK);
		String name = parseFunctionName();
		// A name equal to a keyword or boolean literal throws EReservedFunctionName.
		if(isReservedFunctionName(name))
		{
			throw new EReservedFunctionName(name, getLineInfo());
		}
		tokenizer.skipTokens(Constants.TOK_BLANK);
		TFunctionParameters parameters = parseFunctionParameters();
		// The body runs up to END, which parseCodeBlock consumes; only blanks may then follow on
		// that line before the required line end.
		TCodeBlock body = parseCodeBlock(TOK_END);
		tokenizer.skipBlanks();
		tokenizer.checkNextToken(Constants.TOK_EOL);

		return new TFunction(tokLineInfo, name, parameters, body);
	}

	/*
	 * Tries to parse a IF command
	 */
	public TIf parseIF()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_IF);
		// At least one blank or line end must follow the keyword; any further ones are skipped.
		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		TExpression condition;
		// The condition is either a bare expression or a list with exactly one element, which is
		// unwrapped; for example a two-element list throws EWrongNumberOfListElements with
		// expected 1 and found 2.
		if (!isList(tokenizer.peekToken()))
			condition = parseExpression();
		else
		{
			TExpressions exprs = parseList().getExpressions();
			if (exprs.size() != 1)
				throw new EWrongNumberOfListElements(MSG_FOR_IF, 1,	exprs.size(), getLineInfo());
			else
				condition = exprs.get(0);
		}
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		TCodeBlock code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		// A plain IF has no else branch, so that slot is null.
		return new TIf(tokLineInfo, condition, code, null);
	}

	/*
	 * Tries to parse a IFELSE command
	 */
	public TIf parseIFELSE()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_IFELSE);
		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		TExpression condition;
		if (!isList(tokenizer.peekToken()))
			condition = parseExpression();
		else
		{
			TExpressions exprs = parseList().getExpressions();
			if (exprs.size() != 1)
				throw new EWrongNumberOfListElements(MSG_IF, 1, exprs.size(), getLineInfo());
			else
				condition = exprs.get(0);
		}
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		TCodeBlock code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		// The else block follows the then block, with blanks and line ends allowed between them;
		// both must be bracketed.
		TCodeBlock codeElse = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		return new TIf(tokLineInfo, condition, code, codeElse);
	}

	/*
	 * Tries to parse a REPEAT command
	 */
	public TRepeat parseREPEAT()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_REPEAT);
		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		// The repetition count is any expression; unlike the conditions, no list form is unwrapped
		// here.
		TExpression repetitions = parseExpression();
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		TCodeBlock code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		return new TRepeat(tokLineInfo, repetitions, code);
	}

	/*
	 * Tries to parse a WHILE command
	 */
	public TWhile parseWHILE()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_WHILE);
		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		TExpression condition;
		if (!isList(tokenizer.peekToken()))
			condition = parseExpression();
		else
		{
			TExpressions exprs = parseList().getExpressions();
			if (exprs.size() != 1)
				throw new EWrongNumberOfListElements(MSG_WHILE, 1, exprs.size(), getLineInfo());
			else
				condition = exprs.get(0);
		}
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		// The body is bracketed and follows the condition after optional blanks and line ends.
		TCodeBlock code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		return new TWhile(tokLineInfo, condition, code);
	}

	/*
	 * Tries to parse a UNTIL command
	 */
	public TUntil parseUNTIL()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_UNTIL);
		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		TExpression condition;
		if (!isList(tokenizer.peekToken()))
			condition = parseExpression();
		else
		{
			TExpressions exprs = parseList().getExpressions();
			if (exprs.size() != 1)
				throw new EWrongNumberOfListElements(MSG_UNTIL, 1, exprs.size(), getLineInfo());
			else
				condition = exprs.get(0);
		}
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		TCodeBlock code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		return new TUntil(tokLineInfo, condition, code);
	}

	/*
	 * Tries to parse a DOWHILE or DOUNTIL command
	 */
	public TDo parseDO()
	{
		TLineInfo tokLineInfo = getLineInfo();
		tokenizer.checkNextToken(TOK_DO);
		// The keyword is split into DO, a dot token and WHILE or UNTIL; any other third token
		// throws ESymbolNotFoundException quoting what was found.
		tokenizer.checkNextToken(Constants.DOT);

		boolean isWhile;
		if (tokenizer.peekToken().equals(TOK_WHILE))
		{
			tokenizer.checkNextToken(TOK_WHILE);
			isWhile = true;
		}
		else if (tokenizer.peekToken().equals(TOK_UNTIL))
		{
			tokenizer.checkNextToken(TOK_UNTIL);
			isWhile = false;
		}
		else
			throw new ESymbolNotFoundException(MSG_DO, TOK_DO +
					Constants.DOT + tokenizer.peekToken(),
					getLineInfo());

		tokenizer.checkNextToken(Constants.TOK_BLANK, Constants.TOK_EOL);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);

		// The body comes before the condition, the reverse of WHILE and UNTIL, and the condition
		// uses the same one-element list rule.
		TCodeBlock code = parseCodeBlock(Constants.SQUARE_BRACKET_CLOSE);
		tokenizer.skipTokens(Constants.TOK_BLANK, Constants.TOK_EOL);
		TExpression condition;
		if (!isList(tokenizer.peekToken()))
			condition = parseExpression();
		else
		{
			TExpressions exprs = parseList().getExpressions();
			if (exprs.size() != 1)
				throw new EWrongNumberOfListElements(MSG_DOWHILEUNTIL, 1, exprs.size(), getLineInfo());
			else
				condition = exprs.get(0);
		}

		// The same parsed parts become a do-while or a do-until node depending on the keyword
		// after the dot.
		if (isWhile)
			return new TDoWhile(tokLineInfo, condition, code);
		else
			return new TDoUntil(tokLineInfo, condition, code);
	}

	/*
	 * Tries to parse a DOWHILE command
	 */
	public TDoWhile parseDoWhile()
	{
	    try {
		// If the source says the other variant, the cast fails and the exception is replaced by
		// ESymbolNotFoundException naming the expected and found forms; any other failure inside
		// parseDO is replaced the same way.
		return (TDoWhile) parseDO();
	    } catch (Exception e) {
		throw new ESymbolNotFoundException(TOK_DO + Constants.DOT +
						   TOK_WHILE,
						   TOK_DO + Constants.DOT +
						   TOK_UNTIL,
						   getLineInfo());
	    }
	}

	/*
	 * Tries to parse a DOUNTIL command
	 */
	public TDoUntil parseDoUntil()
	{
	    try {
		// Mirror of parseDoWhile with the two variants swapped.
		return (TDoUntil) parseDO();
	    } catch (Exception e) {
		throw new ESymbolNotFoundException(TOK_DO + Constants.DOT +
						   TOK_UNTIL,
						   TOK_DO + Constants.DOT +
						   TOK_WHILE,
						   getLineInfo());
	    }
	}

	/*
	 * Used internally for #INCLUDE statements
	 */
	public TProgram parseProgram(String includeFile)
	{
		// After normalizing, the path must be relative and must not begin with a ".." element; for
		// example "lib/../../x.logo" normalizes to "../x.logo" and is refused, while
		// "lib/./x.logo" becomes "lib/x.logo".
		if (!isWithinIncludeBase(includeFile))
			throw new IllegalArgumentException("Include file outside include folder: " + includeFile);
		String includeKey = Paths.get(includeFile).normalize().toString();
		// Only files already open above this parser are refused, so a cycle such as a.logo
		// including b.logo including a.logo fails at the third step, while the same file included
		// from two separate branches is allowed.
		if (fIncludeChain.contains(includeKey))
			throw new IllegalArgumentException("Include file includes itself: " + includeFile);
		// The base path is joined by plain string concatenation, so it needs its own trailing
		// separator.
		TStringList inp = new TStringList(getIncludeBasePath() + includeFile);
		TLogoParser parser = new TLogoParser();
		parser.tokenizer.setFilename(includeFile);
		parser.setIncludeBasePath(getIncludeBasePath());
		// The child gets a copy of this chain plus its own key, so a sibling include never sees
		// another sibling's entries.
		parser.fIncludeChain.addAll(fIncludeChain);
		parser.fIncludeChain.add(includeKey);
		parser.tokenizer.setInText(inp);
		return parser.parseProgram();
	}

	private static boolean isWithinIncludeBase(String includeFile)
	{
		Path p = Paths.get(includeFile).normalize();
		// Path.startsWith compares whole name elements, so only a leading ".." element is refused,
		// not a name that merely starts with two dots.
		return p.getRoot() == null && !p.isAbsolute() && !p.startsWith("..");
	}

	public void addList(ArrayList main, ArrayList addon) {
		// Appends every element of addon to main in order; used to merge include and code-block
		// results into the program's lists.
		int count = addon.size();
		for(int i = 0; i < count; i++)
			main.add(addon.get(i));
	}

	/*
	 * Tries to parse a Logo program
	 */
	public TProgram parseProgram()
	{
		TIncludeList includes = new TIncludeList();
		TConstantList constants = new TConstantList();
		TFunctionList functions = new TFunctionList();
		TCommandList commands = new TCommandList();

		// Both line infos are read before any token is consumed, so the program and its merged
		// code block both point at the start of the input.
		TLineInfo tokLineInfo = getLineInfo();
		TLineInfo tokLineInfo2 = getLineInfo();

		String token = tokenizer.peekToken();
		while (token.equals(Constants.TOK_EOF) == false)
		{
			// The loop dispatches on the next token until EOF: includes, TO declarations, single
			// blanks or line ends skipped one at a time, and everything else handed to
			// parseCodeBlock.
			if (token.equals(TOK_INCLUDE))
			{
				TInclude include = parseInclude();

				// Files ending in .logo or .lgo, compared case-insensitively, are parsed now and
				// their includes, constants, functions and commands are merged in place; other
				// include names are kept as TInclude nodes for later use.
				if((include.getIncludeFile().getValue().toLowerCase().endsWith(".logo") == true) ||
					(include.getIncludeFile().getValue().toLowerCase().endsWith(".lgo") == true))
				{
					TProgram includeProg = parseProgram(include.getIncludeFile().getValue());

					addList(includes, includeProg.getIncludes());
					addList(constants, includeProg.getConstants());
					addList(functions, includeProg.getFunctions());
					addList(commands, includeProg.getCode().getCommands());
				}
				else
				{
					includes.add(include);
				}
			}
			else
			{
				if (token.equals(TOK_TO))
					functions.add(parseFunction());
				else
				{
					if (token.equals(Constants.TOK_BLANK) ||
							token.equals(Constants.TOK_EOL))
						tokenizer.nextToken(); // skip
					else
					{
						// Top-level code stops at TO or EOF, so commands written before and after
						// a function declaration are merged into one command list.
						TCodeBlock codeBlock = parseCodeBlock("");
						addList(constants, codeBlock.getConstants());
						addList(commands, codeBlock.getCommands());
					}
				}
			}

			token = tokenizer.peekToken();
		}

		// Constants are held at program level, so the final code block is given null for its
		// constants.
		return new TProgram(tokLineInfo, includes, constants, functions, new TCodeBlock(tokLineInfo2, null, commands));
	}

	public static TProgram parseProgram(TStringList s) {
		// With an empty base path, include names are used as they stand, relative to the working
		// directory.
		return parseProgram(s, "");
	}

	public static TProgram parseProgram(TStringList s, String theIncludeBasePath)
	{
		// A fresh parser per call, so include chain and value-list mode start from their defaults.
		TLogoParser parser = new TLogoParser();
		parser.tokenizer.setInText(s);
		parser.setIncludeBasePath(theIncludeBasePath);
		return parser.parseProgram();
	}
}
