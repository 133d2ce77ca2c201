/*
 * Turns a parsed Logo program tree back into Logo source text, and can wrap each function in
 * tracing statements. getProgram writes includes, constants and functions, then the main code
 * block. getCommand and getExpression pick the right renderer with instanceof checks, and the
 * renderers call back into getCodeBlock and getExpression to walk nested nodes. Every line break
 * goes through the superclass getNewLine together with the line info of the node being written.
 * The static logo2logo methods parse the source, run a fresh producer, and return the text with
 * that producer's line-info converter.
 */
package gr.cydetro.machinelab.logoparser;

import java.util.ArrayList;

/**
 * This class is intended for generating Logo source text out of a Logo object
 * instance.
 */
public class TLogoProducer extends TLineInfoProducer implements ITracingProducer {

	/**
	 * When true, getFunction, getStop and getOutput add traceDepth set statements and print
	 * statements around the generated code; this flag is the only per-instance state read in this
	 * class.
	 */
	private boolean tracing = false;
	
	static final int MAX_REPEAT_NESTING = 10;

	static final String TOK_WORD = "WORD";
	static final String TOK_FORWARD = "FORWARD";
	static final String TOK_BEGIN = "BEGIN";
	static final String TOK_IMPLEMENTATION = "IMPLEMENTATION";
	static final String TOK_INTERFACE = "INTERFACE";
	static final String TOK_CONST = "CONST";
	static final String TOK_VAR = "VAR";
	/**
	 * This is the text handed to the superclass getNewLine together with a node's line info; a
	 * node's own renderer never adds a trailing break, because the caller adds it.
	 */
	static final String NEW_LINE = "\n";
	static final String MULTI_LINE_COMMENT_OPEN = "{";
	static final String MULTI_LINE_COMMENT_CLOSE = "}";
	static final String ARRAY_OPEN = "[";
	static final String ARRAY_CLOSE = "]";
	static final String PARENTHESIS_OPEN = "(";
	static final String PARENTHESIS_CLOSE = ")";
	static final String METHOD_ACCESSOR = ".";
	static final String PROPERTY_ACCESSOR = ".";
	static final String BOOLEAN_TRUE = "true";
	static final String BOOLEAN_FALSE = "false";
	static final String BLANK = " ";
	static final String STR_STRING = "string";
	static final String STR_LIST = "list";
	static final String STR_RESULT = "result";
	static final String TRACE_DEPTH = "traceDepth";

	
	/**
	 * A null node is accepted and passes null line info on, which is how getMultiLineComment gets
	 * breaks that belong to no node.
	 */
	public String getNewLine(TLogoParserObject theLogoParserObject) {
		if (theLogoParserObject != null)
			return getNewLine(NEW_LINE, theLogoParserObject.getLogoLineInfo());
		else
			return getNewLine(NEW_LINE, null);
	}

	public String getSingleLineComment(String comment) {
		return Constants.SINGLE_LINE_COMMENT_START + comment;
	}

	public String getMultiLineComment(String comment) {
		// Puts the comment text on its own line between the brace tokens; both inner breaks carry
		// no line info.
		return MULTI_LINE_COMMENT_OPEN + getNewLine((TLogoParserObject)null) + comment + getNewLine((TLogoParserObject)null) + MULTI_LINE_COMMENT_CLOSE;
	}

	@Override
	public String getInclude(TInclude TheInclude) {
	    // The file name is written through getStringValue, so it appears as a bar-quoted word, and
	    // the include line ends with its own break.
	    return TLogoParser.TOK_INCLUDE + BLANK + getStringValue(TheInclude.getIncludeFile()) + getNewLine(TheInclude);
	}
	
	public String getIncludes(TIncludeList theIncludes) {
	    // Plain concatenation in list order, where each include already ends with a break; an
	    // empty list gives "".
	    String result = "";
	    int count = theIncludes.size();
	    for (int i=0; i<count; i++)
	        result += getInclude(theIncludes.get(i));
	    return result;
	}

	@Override
	public String getConstant(TConstant TheConstant) {
	    // Writes no trailing break, because getConstants adds one after each constant using that
	    // constant's line info.
	    return TLogoParser.TOK_CONSTANT + BLANK + getStringValue(TheConstant.getVariableName()) + BLANK + getExpression(TheConstant.getVariableValue());
	}

	public String getConstants(TConstantList TheConstants) {
		String result = "";
		int count = TheConstants.size();
		for (int i=0; i<count; i++) {
			TConstant c = TheConstants.get(i);
			result += getConstant(c) + getNewLine(c);
		}
		return result;
	}

	/**
	 * Each parameter gets a COLON prefix, and the parameters are joined by single blanks. For
	 * example, parameters a and b become COLON+"a", a blank, then COLON+"b". An empty list returns
	 * "".
	 */
	public String getFunctionParameters(TStringList parameters) {
		String result = "";
		int lastIndex = parameters.size() - 1 ;
		if (lastIndex >= 0) {
		    for (int i = 0; i <= lastIndex; i ++)  {			
			    if (i > 0) {
				    result += BLANK;
			    }
			    result += Constants.COLON + parameters.get(i);
			}
			return result;
		}
		return result;
	}

	@Override
	public String getFunction(TFunction function) {
		// The header is TO, the name, and the parameters only if there are any, so a function with
		// no parameters has no trailing blank.
		String result = TLogoParser.TOK_TO + BLANK + function.getName();
		String params = getFunctionParameters(function.getParameters());
		if (!params.equals("")) {
			result += BLANK + params;
		}
		result += getNewLine(function);
		String consts = getConstants(function.getConstants());
		if (!consts.equals("")) {
			// Only the first constant line gets the two-space prefix, because the later lines come
			// after breaks inside consts.
			result += "  " + consts;
		}
		// Under tracing, the depth increase and the call print come before the body, and the depth
		// decrease and result print come after it; getStop and getOutput repeat the closing pair
		// for exits that leave early.
		if (tracing) {
			result += "  " + traceDepthIncrease() + getNewLine(function);
			result += "  " + traceFunction(function) + getNewLine(function);
		}
		// The body is written without brackets but with getCodeBlock's default two-space indent.
		result += getCodeBlock(function.getBody(), false);
		if (tracing) {
			result += "  " + traceDepthDecrease() + getNewLine(function);
			result += "  " + traceResult() + getNewLine(function);
		}
		result += TLogoParser.TOK_END + getNewLine(function);
		return result;
	}

	public String getParenthesizedExpression(
			TParenthesizedExpression parenthesizedExpression) {
		return PARENTHESIS_OPEN + getExpression(parenthesizedExpression
				.getExpression()) + PARENTHESIS_CLOSE;
	}

	/**
	 * Expressions are joined by single blanks with none at the ends, so [x, y] becomes "x y" and
	 * an empty list gives "".
	 */
	public String getExpressions(TExpressions expressions) {
		String result = "";
		int count = expressions.size();
		for (int i=0; i<count; i++) {
			if (i != 0)
			    result += BLANK;
			result += getExpression(expressions.get(i));
		}
		return result;
	}

	@Override
	public String getListExpression(TListExpression listExpression) {
		String result = ARRAY_OPEN;
		result += getExpressions(listExpression.getExpressions());
		result += ARRAY_CLOSE;
		return result;
	}

	@Override
	public String getVariableReference(TVariableReference variableReference) {
		String result = "";
		int dereferenceLevels = variableReference.getDereferenceLevels();
		for (int i=1; i<=dereferenceLevels; i++)
		    result += Constants.COLON;
		result += variableReference.getVariableName();
		return result;
	}

	@Override
	public String getBooleanValue(TBooleanValue booleanValue) {
		if (booleanValue.getValue())
		    return BOOLEAN_TRUE;
		else
			return BOOLEAN_FALSE;
	}

	@Override
	public String getStringValue(TStringValue stringValue) {
		// The value is wrapped in BAR on both sides after STRING_START and is inserted as is; bars
		// inside the value are not escaped.
		return Constants.STRING_START + Constants.BAR + stringValue.getValue() + Constants.BAR;
	}

	@Override
	public String getIntegerValue(TIntegerValue integerValue) {
		return Integer.toString(integerValue.getValue());
	}

	@Override
	public String getFloatingPointValue(TFloatingPointValue floatValue) {
		// Double.toString decides the form, so 3.0 becomes "3.0" and 1e10 becomes "1.0E10", never
		// a bare integer form.
		return Double.toString(floatValue.getValue());
	}

	/**
	 * Checks the four value kinds in turn; any other TValue subclass throws a RuntimeException.
	 */
	public String getValue(TValue value) {
		if (value instanceof TBooleanValue)
			return getBooleanValue((TBooleanValue) value);
		if (value instanceof TStringValue)
			return getStringValue((TStringValue) value);
		if (value instanceof TIntegerValue)
			return getIntegerValue((TIntegerValue) value);
		if (value instanceof TFloatingPointValue)
			return getFloatingPointValue((TFloatingPointValue) value);
		throw new RuntimeException(
				"internal error at LogoProducer.getValue: unknown value type");
	}

	public String translateOperatorSymbol(TOperator operator) {
		return operator.getOperatorSymbol();
	}

	public String getOperator(TOperator operator) {
		return translateOperatorSymbol(operator);
	}

	/**
	 * Joins the elements with no separator, unlike getExpressions, so spacing between operands and
	 * operators comes only from the elements themselves.
	 */
	public String getCompoundExpression(TCompoundExpression compoundExpression) {
		String result = "";
		TExpressions exprs = compoundExpression.getElements();
		int count = exprs.size();
		for (int i=0; i<count; i++)
			result += getExpression(exprs.get(i));
		return result;
	}

	@Override
	public String getExpression(TExpression expression) {
		// Dispatch is by first matching instanceof. Call expressions are unwrapped to their
		// TFunctionCall or TMethodCall, and any unmatched type throws a RuntimeException.
		if (expression instanceof TParenthesizedExpression)
			return getParenthesizedExpression((TParenthesizedExpression) expression);
		if (expression instanceof TVariableReference)
			return getVariableReference((TVariableReference) expression);
		if (expression instanceof TValue)
			return getValue((TValue) expression);
		if (expression instanceof TListExpression)
			return getListExpression((TListExpression) expression);
		if (expression instanceof TOperator)
			return getOperator((TOperator) expression);
		if (expression instanceof TFunctionCallExpression)
			return getFunctionCall(((TFunctionCallExpression)expression).getFunctionCall());
		if (expression instanceof TMethodCallExpression)
			return getMethodCall(((TMethodCallExpression)expression).getMethodCall());
		if (expression instanceof TCompoundExpression)
			return getCompoundExpression((TCompoundExpression) expression);
		throw new RuntimeException(
				"internal error at PascalScriptProducer.getExpression: unknown expression type");
	}

	@Override
	public String getStop(TStop theStop) {
		String result;
		// Under tracing, stop leaves the function before the trailing trace lines from getFunction
		// run, so the same depth decrease and result print are emitted just before it.
		if (tracing) {
			result = traceDepthDecrease() + getNewLine(theStop);
			result += traceResult() + getNewLine(theStop);
		}
		else
			result = "";
		result += TLogoParser.TOK_STOP;
		return result;
	}

	@Override
	public String getOutput(TOutput theOutput) {
		String result;
		if (tracing) {
		    // Same early-exit tracing as getStop, placed before the output keyword and its
		    // returned expression.
		    result = traceDepthDecrease() + getNewLine(theOutput);
		    result += traceResult() + getNewLine(theOutput);
		}
		else 
			result = "";
		result += TLogoParser.TOK_OUTPUT + BLANK;
		result += getExpression(theOutput.getReturnResult());
		return result;
	}
	
	@Override
	public String getMake(TMake theMake) {
	    // Both the variable name and the value are rendered as general expressions, and they are
	    // separated by blanks.
	    return TLogoParser.TOK_MAKE + BLANK + getExpression(theMake.getVariableName()) + BLANK + getExpression(theMake.getVariableValue());
	}

	@Override
	public String getLocalMake(TLocalMake theLocalMake) {
	    return TLogoParser.TOK_LOCALMAKE + BLANK + getExpression(theLocalMake.getVariableName()) + BLANK + getExpression(theLocalMake.getVariableValue());
	}

	@Override
	public String getFunctionCall(TFunctionCall functionCall) {
		// A call with no arguments is just its name. Otherwise the arguments are joined by blanks
		// inside parentheses, so name fd with integer 10 becomes "fd(10)".
		String result = functionCall.getName();
	    if (functionCall.getArguments().size() != 0) 
		    result += PARENTHESIS_OPEN + getExpressions(functionCall.getArguments()) + PARENTHESIS_CLOSE;
	    return result;
	}

	@Override
	public String getMethodCall(TMethodCall methodCall) {
		// The object part is any expression, followed by the accessor and the rendered function
		// call.
		return getExpression(methodCall.getObjectName()) + METHOD_ACCESSOR
				+ getFunctionCall(methodCall.getFunctionCall());
	}

	@Override
	public String getIF(TIf theIf) {
		String result;
		// IFELSE is chosen when else code exists, and IF otherwise. Both share the condition, a
		// break and the bracketed then-block; the else-block follows directly, with no break
		// between the two blocks.
		if (theIf.getElseCode() != null)
			result = TLogoParser.TOK_IFELSE;
		else
			result = TLogoParser.TOK_IF;
			result += BLANK + getExpression(theIf.getCondition()) + BLANK + getNewLine(theIf) + getCodeBlock(theIf.getCode(), true);
			if (theIf.getElseCode() != null)
				result += getCodeBlock(theIf.getElseCode(), true);
		return result;
	}

	@Override
	public String getREPEAT(TRepeat theRepeat) {
		// The repeat count can be any expression, and the bracketed body comes after one blank.
		return TLogoParser.TOK_REPEAT + BLANK + getExpression(theRepeat.getRepetitions()) + BLANK + getCodeBlock(theRepeat.getCode(), true);
	}

	@Override
	public String getWHILE(TWhile theWhile) {
	    // The condition goes in its own square brackets, and the body block follows with no blank
	    // between them.
	    return TLogoParser.TOK_WHILE + BLANK + Constants.SQUARE_BRACKET_OPEN + getExpression(theWhile.getCondition()) + Constants.SQUARE_BRACKET_CLOSE + 
	    		getCodeBlock(theWhile.getCode(), true);
	}
	
	@Override
	public String getUNTIL(TUntil theUntil) {
	    return TLogoParser.TOK_UNTIL + BLANK + Constants.SQUARE_BRACKET_OPEN + getExpression(theUntil.getCondition()) + Constants.SQUARE_BRACKET_CLOSE + 
	    		getCodeBlock(theUntil.getCode(), true);
	}

	@Override
	public String getDOWHILE(TDoWhile theDoWhile) {
	    // The keyword is TOK_DO, a DOT, then TOK_WHILE. The body block is written before the
	    // bracketed condition, matching the check-after-body order.
	    return TLogoParser.TOK_DO + Constants.DOT + TLogoParser.TOK_WHILE + BLANK + getCodeBlock(theDoWhile.getCode(), true) + 
	    	Constants.SQUARE_BRACKET_OPEN + getExpression(theDoWhile.getCondition()) + Constants.SQUARE_BRACKET_CLOSE;
	}
	
	@Override
	public String getDOUNTIL(TDoUntil theDoUntil) {
	    // Same layout as getDOWHILE, with the UNTIL keyword.
	    return TLogoParser.TOK_DO + Constants.DOT + TLogoParser.TOK_UNTIL + BLANK + getCodeBlock(theDoUntil.getCode(), true) + 
	    	Constants.SQUARE_BRACKET_OPEN + getExpression(theDoUntil.getCondition()) + Constants.SQUARE_BRACKET_CLOSE;
	}
	
	@Override
	public String getCommand(TCommand command) {
		// Call nodes appear here directly as commands, whereas getExpression receives them wrapped
		// in call-expression nodes. An unmatched command type throws a RuntimeException.
		if (command instanceof TIf)
			return getIF((TIf) command);
		if (command instanceof TRepeat)
			return getREPEAT((TRepeat) command);
		if (command instanceof TWhile)
			return getWHILE((TWhile) command);
		if (command instanceof TUntil)
			return getUNTIL((TUntil) command);
		if (command instanceof TDoWhile)
			return getDOWHILE((TDoWhile) command);
		if (command instanceof TDoUntil)
			return getDOUNTIL((TDoUntil) command);
		if (command instanceof TFunctionCall)
			return getFunctionCall((TFunctionCall)command);
		if (command instanceof TMethodCall)
			return getMethodCall((TMethodCall)command);
		if (command instanceof TStop)
			return getStop((TStop)command);
		if (command instanceof TOutput)
			return getOutput((TOutput)command);
		if (command instanceof TMake)
			return getMake((TMake)command);
		if (command instanceof TLocalMake)
			return getLocalMake((TLocalMake)command);
		throw new RuntimeException(
				"internal error at PascalScriptProducer.getCommand: unknown command type");
	}

	/*
	 * This function adds an indentation to a string, that may have newlines in
	 * it.
	 */
	public String indentation(String s, String indentStr) {
		// Prefixes the first line and every line after a newline. For example, "a\nb" with "  "
		// becomes "  a\n  b". A nested block that is already indented gets indented again, so
		// depth adds up by two spaces per level. replaceAll reads indentStr as a regex
		// replacement, where $ and backslash are special.
		return indentStr
				+ s.replaceAll("\n", "\n" + indentStr);
	}

	@Override
	public String getCodeBlock(TCodeBlock block, boolean addOpenClose) {
		// The default indent used for function bodies and bracketed blocks is two spaces.
		return getCodeBlock(block, addOpenClose, "  ");
	}

	public String getCodeBlock(TCodeBlock block, boolean addOpenClose, String theIndent) {
		String result = "";
		if (addOpenClose) {
		    // The opening bracket is followed by a break carrying the block's line info, so the
		    // first command starts on a new line.
		    result += Constants.SQUARE_BRACKET_OPEN + getNewLine(block);
		}
		TCommandList commands = block.getCommands();
		int count = commands.size();
		for (int i=0; i<count; i++) {
			TCommand command = commands.get(i);
			// Each command is indented as a whole, including any breaks its nested blocks
			// produced, and is then ended with a break carrying that command's line info.
			result += indentation(getCommand(command), theIndent) + getNewLine(command);
		}
		if (addOpenClose) {
			// The closing bracket gets no break; the enclosing command's caller adds it. An empty
			// bracketed block gives the opening bracket, a break, then the closing bracket.
			result += Constants.SQUARE_BRACKET_CLOSE;
		}
		return result;
	}

	public String getProgram(TProgram prog) {
		return getProgram(prog, true, true);
	}
	
	/**
	 * Gets the source code of a program, always including the main program.
	 * @param prog the parsed program
	 * @param convertFunctions whether includes, constants and functions are to be converted
	 * @return the produced source code
	 */
	public String getProgram(TProgram prog, boolean convertFunctions) {
		return getProgram(prog, convertFunctions, true);
	}
	
	/**
	 * Gets the source code of a program.
	 * @param prog the parsed program
	 * @param convertFunctions whether includes, constants and functions are to be converted
	 * @param convertMainProgram whether the main program is to be converted
	 * @return the produced source code
	 */
	public String getProgram(TProgram prog, boolean convertFunctions, boolean convertMainProgram) {
		String result = "";
		TIncludeList includes = prog.getIncludes();
		// When convertFunctions is false, includes, constants and functions are all skipped, and
		// only the main program can appear.
		if (convertFunctions) {
	        if (includes.size() > 0) {
			    // Each non-empty section is followed by an extra break with the program's line
			    // info, which leaves a blank line before the next section.
			    result += getIncludes(includes) + getNewLine(prog);
	        }
	        TConstantList constants = prog.getConstants();
	        if (constants.size() > 0) {
			    result += getConstants(constants) + getNewLine(prog);
	        }
			TFunctionList functions = prog.getFunctions();
			int functionCount = functions.size() ;
			if (functionCount > 0) {
			    for (int i = 0; i < functionCount; i ++)  {
				    TFunction function = functions.get(i);
				    // Each function already ends with END and a break, and the extra break puts a
				    // blank line after it.
				    result += getFunction(function) + getNewLine(function);
			    }
			}
		}
		if (convertMainProgram)
		    result += getCodeBlock(prog.getCode(), false, "");
		return result;
	}
	
	public static ArrayList<Object> logo2logo(TStringList source) {
		// The empty base path and both flags set to true are the defaults that the shorter
		// overloads pass on.
		return logo2logo(source, "", true, true);
	}
	
	public static ArrayList<Object> logo2logo(TStringList source, String theIncludeBasePath) {
		return logo2logo(source, theIncludeBasePath, true, true);
	}
	
	/**
	 * Converts Logo source to source.
	 * @param source the Logo source code
	 * @param theIncludeBasePath the path with respect to which includes will be searched
	 * @param convertFunctions whether functions are to be converted
	 * @return an ArrayList containing in position 0 the converted source, and on position 1
	 *         the appropriate ILineInfoConverter
	 */
	public static ArrayList<Object> logo2logo(TStringList source, String theIncludeBasePath, boolean convertFunctions) {
		return logo2logo(source, theIncludeBasePath, convertFunctions, true);
	}
	
	/**
	 * Converts Logo source to source.
	 * @param source the Logo source code
	 * @param theIncludeBasePath the path with respect to which includes will be searched
	 * @param convertFunctions whether functions are to be converted
	 * @param convertMainProgram whether the main program is to be converted
	 * @return an ArrayList containing in position 0 the converted source, and on position 1
     *         the appropriate ILineInfoConverter
	 */
	public static ArrayList<Object> logo2logo(TStringList source, String theIncludeBasePath, boolean convertFunctions, boolean convertMainProgram) {
		// A new producer is made for every call, so tracing starts false and the line info
		// recorded through getNewLine is not shared between conversions.
		TProgram prog = TLogoParser.parseProgram(source, theIncludeBasePath);
		TLogoProducer producer = new TLogoProducer();
		TStringList result = new TStringList();
		result.setText(producer.getProgram(prog, convertFunctions, convertMainProgram));
		ArrayList<Object> results = new ArrayList<Object>(2);
		// The converter is read only after getProgram has produced the text. Index 0 then holds
		// the TStringList and index 1 holds the converter, as the javadoc states.
		ILineInfoConverter theLineInfoConverter = producer.getLineInfoConverter();
		results.add(result);
		results.add(theLineInfoConverter);
		return results;
	}

	/**
	 * Unlike getFunctionParameters, no COLON prefix is added, so the print shows the parameters as
	 * written; they are joined by blanks, and an empty list gives "".
	 */
	public String traceFunctionParameters(TFunctionParameters theParams) {
		String result = "";
		int count = theParams.size();
		int lastIndex = count - 1;
		if (lastIndex >= 0) {
			for (int i=0; i<=lastIndex; i++) {
    		    if (i > 0)
	        	    result += BLANK;
				result += theParams.get(i);
			}
		}
		return result;
	}
	
	public String traceFunction(TFunction function) {
		// Builds a PRINT of a list that holds traceDepth, a bar-quoted word of the name plus an
		// opening parenthesis, any parameter names followed by a blank, and a bar-quoted word
		// holding the closing parenthesis.
		String result = TLogoParser.TOK_PRINT + PARENTHESIS_OPEN + Constants.SQUARE_BRACKET_OPEN + TRACE_DEPTH + BLANK + Constants.STRING_START + Constants.BAR + 
		    function.getName() + PARENTHESIS_OPEN + Constants.BAR + BLANK;
		if (function.getParameters().size() != 0)
			result += traceFunctionParameters(function.getParameters()) + BLANK; 
		result += Constants.STRING_START + Constants.BAR + ")" + Constants.BAR + Constants.SQUARE_BRACKET_CLOSE + PARENTHESIS_CLOSE;
		return result;
	}
	
	public String traceResult() {
		// Prints a list that holds a fixed quoted arrow word followed by the name result.
		return TLogoParser.TOK_PRINT + PARENTHESIS_OPEN + Constants.SQUARE_BRACKET_OPEN + "\"| ---> |" + BLANK + STR_RESULT + Constants.SQUARE_BRACKET_CLOSE + PARENTHESIS_CLOSE;
	}
	
	public String traceDepthIncrease() {
		// Emits SET with a bar-quoted traceDepth word and the expression traceDepth+1; getFunction
		// emits it before the call print.
		return TLogoParser.TOK_SET + PARENTHESIS_OPEN + Constants.STRING_START + Constants.BAR + TRACE_DEPTH + Constants.BAR + BLANK + TRACE_DEPTH + "+1" + PARENTHESIS_CLOSE;
	}
	
	public String traceDepthDecrease() {
		// This is the counterpart of traceDepthIncrease and is emitted before each result print:
		// at the end of a function, or just before stop or output.
		return TLogoParser.TOK_SET + PARENTHESIS_OPEN + Constants.STRING_START + Constants.BAR + TRACE_DEPTH + Constants.BAR + BLANK + TRACE_DEPTH + "-1" + PARENTHESIS_CLOSE;
	}
	
}
