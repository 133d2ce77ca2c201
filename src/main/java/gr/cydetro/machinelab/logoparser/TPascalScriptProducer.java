/*
 * Turns a parsed Logo program tree (TProgram) into PascalScript source text by recursive descent.
 * getProgram walks the includes, constants and functions; getCodeBlock renders each command
 * through getCommand; getExpression renders each expression. Each get method returns a String that
 * its caller concatenates. Every line break goes through the inherited getNewLine together with
 * the Logo object it came from, so output lines can be mapped back to Logo lines. Variables live
 * in runtime lookup lists: each generated function swaps in a fresh local list and restores the
 * previous one in a finally block, while the shared repeatNesting field is reset by getProgram and
 * kept balanced by getREPEAT.
 */
package gr.cydetro.machinelab.logoparser;

import java.util.ArrayList;

/**
 * TPascalScriptProducer accepts a TProgram as input and produces
 * PascalScript code.
 *
 * A TPascalScriptProducer is a TLineInfoProducer, which means that it keeps track
 * of source program line numbers, so that destination program line numbers can
 * be mapped back to source program line numbers.
 */
public class TPascalScriptProducer extends TLineInfoProducer implements
		IPascalScriptProducer {

	/**
	 * When true, getFunction wraps each generated function body with statements that print the
	 * call, its parameters and its result, and that raise and lower traceDepth around it.
	 */
	private boolean tracing;
	/**
	 * Depth of the repeat loop currently being emitted; 0 outside any loop. It picks which counter
	 * variable i1, i2, … a loop uses, so it must return to its previous value after each
	 * getREPEAT.
	 */
	private int repeatNesting;

	// Translation methods from logoparser pascal program to real pascal program
	public static String unquote(String quoted) {
		// Drops the first and last character, e.g. "'abc'" becomes "abc"; the input must be at
		// least two characters long or substring throws.
		return quoted.substring(1, quoted.length() - 1);
	}
	
	/**
	 * If the name of a function is a reserved word that cannot be used as an
	 * identifier, translate it to a new name.
	 * @param name A function name.
	 * @return the translated name
	 */
	public static String translateFunctionName(String name) {
		// The comparison is case-sensitive, so only names spelled exactly like the upper-case
		// tokens are changed; for example "BEGIN" becomes "_BEGIN", while "begin" or "move" pass
		// through unchanged.
		if (TOK_FORWARD.equals(name) || TOK_BEGIN.equals(name) || TOK_IMPLEMENTATION.equals(name) || TOK_INTERFACE.equals(name) || TOK_CONST.equals(name)
			|| TOK_TYPE.equals(name) || TOK_VAR.equals(name) || TOK_EXIT.equals(name) || TOK_NOT.equals(name) || TOK_AND.equals(name) || TOK_OR.equals(name)
			|| TOK_XOR.equals(name) || TOK_CHAR.equals(name) || TOK_WORD.equals(name) || TOK_ARRAY.equals(name) ) {
			return STR_TRANSLATE_FUNCTION + name;
		}
		else {
			return name;
		}
	}

	/**
	 * Translate the symbol of an operator for use in Pascal.
	 * @param operator An operator.
	 * @return the translated symbol
	 */
	public static String translateOperatorSymbol(TOperator operator) {
		// Logo operator symbols are emitted exactly as the operator object reports them.
		return operator.getOperatorSymbol();
	}

	/**
	 * If the name of the called function is a reserved word that cannot be used
	 * as an identifier, translate it to a new name.
	 * @param functionCall A function call.
	 * @return the translated name
	 */
	public static String translateFunctionName(TFunctionCall functionCall) {
		String name = functionCall.getName();
		// Same translation as the String overload, applied to the callee name of a call node.
		return translateFunctionName(name);
	}
	
	public String getNewLine(TLogoParserObject theLogoParserObject) {
		// A null object is allowed and yields a line break with no Logo line info, which is how
		// generated lines that have no source line are produced.
		if (theLogoParserObject != null) {
			return getNewLine(NEW_LINE, theLogoParserObject.getLogoLineInfo());
		}
		else {
			return getNewLine(NEW_LINE, null);
		}
	}

	public String getSingleLineComment(String comment) {
		// No line break is appended; the caller must add one if more code follows.
		return SINGLE_LINE_COMMENT_START + comment;
	}

	public String getMultiLineComment(String comment) {
		// Produces "{", the comment, and "}" on three lines, none of them tied to a Logo line.
		return MULTI_LINE_COMMENT_OPEN + getNewLine(null) + comment + getNewLine(null) + MULTI_LINE_COMMENT_CLOSE;
	}

	public String getFunctionParameters(TStringList theParams) {
		String result = "";
		int NumParams = theParams.size();
		int LastParamIndex = NumParams-1;
		// An empty list returns "" so a parameterless function gets no parentheses at all; for [x,
		// y] the result is "(x, y:Variant)", one type clause covering all names.
		if (LastParamIndex >= 0) {
			result = result + PARENTHESIS_OPEN;
			for (int i=0; i<=LastParamIndex; i++) {
				if (i>0) {
					result = result + COMMA + BLANK;
				}
				result = result + theParams.get(i);
			}
			result = result + COLON + STR_VARIANT + PARENTHESIS_CLOSE;
			return result;
		}
		else { // no parameters
			return result;
		}
	}

	public String parametersToVariables(TStringList theParams) {
		String result = "";
		int NumParams = theParams.size();
		for (int i=0; i<NumParams; i++) {
			// Each parameter becomes a line such as "  variables.add('x',x);", copying the
			// argument into the function's local lookup list under its own name so variable
			// references can find it by string key.
			result = result + "  "+STR_VARIABLES+METHOD_ACCESSOR
				+"add"
				+PARENTHESIS_OPEN
				 +STRING_OPEN+theParams.get(i)+STRING_CLOSE
				 +COMMA+theParams.get(i)
				 +PARENTHESIS_CLOSE
				+COMMAND_END
				+getNewLine(null);
		}
		return result;
	}

	public String getCounters() {
		// Declares repcount plus counters i1 through iMAX_REPEAT_NESTING, e.g. "
		// i1,i2,…,i10:integer;"; getREPEAT relies on these names, so loops nested deeper than
		// MAX_REPEAT_NESTING refer to a counter that is not declared.
		String result = "  "+STR_REPCOUNT+":"+STR_VARIANT+";" +getNewLine(null);
		result = result + "  ";
		for (int i=1; i<=MAX_REPEAT_NESTING; i++) {
			if (i!=1) { result = result+","; }
			result = result + STR_COUNTER+Integer.toString(i);
		}
		result = result + COLON+STR_INTEGER+COMMAND_END+getNewLine(null);
		return result;
	}

	// Include directive for a pas file
	public String getInclude(TInclude theInclude) {
		// Emits "{$i 'file'}" followed by a line break tied to the include; the file name goes
		// through getStringValue, so it is quoted and any inner quotes are doubled.
		return 
			MULTI_LINE_COMMENT_OPEN
			+"$i"
			+BLANK
			+getStringValue(theInclude.getIncludeFile())
			+MULTI_LINE_COMMENT_CLOSE
			+getNewLine(theInclude);
	}

	public String getIncludes(TIncludeList theIncludes) {
		String result = "";
		int NumIncludes = theIncludes.size();
		for (int i=0; i<NumIncludes; i++) {
			result = result + getInclude(theIncludes.get(i));
		}
		return result;
	}

	public String getConstant(TConstant theConstant) {
		// The name is quoted by getStringValue and then stripped by unquote, so it appears bare,
		// giving e.g. "CONST size=10;" with Constants.EQUALS between name and value.
		return TOK_CONST + BLANK +
			unquote(getStringValue(theConstant.getVariableName()))
			+Constants.EQUALS
			+getExpression(theConstant.getVariableValue())
			+COMMAND_END;		
	}

	public String getConstants(TConstantList theConstants) {
		String result = "";		
		int NumConstants = theConstants.size();
		for (int i=0; i<NumConstants; i++) {
			TConstant c = theConstants.get(i);
			// Each constant ends with a line break tied to that constant, so its line maps back to
			// the Logo line that declared it.
			result = result + getConstant(c) + getNewLine(c);
		}
		return result;
	}

	public String getFunctionForward(TFunction theFunction) {
		String result = STR_FUNCTION
				+BLANK
				+translateFunctionName(theFunction.getName())
				+getFunctionParameters(theFunction.getParameters());
		// Yields e.g. "function f(x:Variant):Variant; forward;". getProgram emits these for all
		// functions first, so bodies can call one another in any order.
		result = result+COLON+STR_VARIANT+COMMAND_END+BLANK+STR_FORWARD+COMMAND_END+getNewLine(null);
		return result;
	}

	public String getFunction(TFunction theFunction) {
		// The header carries the function's own line info, so errors in it map back to the Logo
		// definition line.
		String result = STR_FUNCTION
				+BLANK
				+translateFunctionName(theFunction.getName())
				+getFunctionParameters(theFunction.getParameters())
				+COLON+STR_VARIANT+COMMAND_END+getNewLine(theFunction);
		// oldVariables holds the caller's lookup list while this call runs; each call also
		// declares its own repcount and loop counters.
		result = result + STR_VAR +getNewLine(theFunction);
		result = result + "  "+STR_OLDVARIABLES+COLON
						+STR_LOOKUPLIST_CLASS+COMMAND_END
						+getNewLine(theFunction);
		result = result + getCounters();
		result = result + CODEBLOCK_OPEN +getNewLine(theFunction);
		// Save the caller's list first, then create a new list that receives oldVariables as its
		// argument; reversing these two steps would lose the caller's list.
		result = result + "  "+STR_OLDVARIABLES+STR_ASSIGNMENT+STR_VARIABLES+COMMAND_END
						+getNewLine(theFunction);
		result = result + "  "+STR_VARIABLES+STR_ASSIGNMENT+STR_LOOKUPLIST_CREATE+PARENTHESIS_OPEN+STR_OLDVARIABLES+PARENTHESIS_CLOSE+COMMAND_END
						+getNewLine(theFunction);
		// The body sits inside try…finally so the caller's lookup list is restored even when the
		// body leaves through exit, which is what STOP and OUTPUT emit.
		result = result + "  "+STR_TRY+getNewLine(theFunction);
		String parameterDeclarations = parametersToVariables(theFunction.getParameters());
		if (!"".equals(parameterDeclarations)) {
			// parametersToVariables already indents each line by two spaces; this adds two more to
			// match the four-space body indent.
			result = result + "  "+parameterDeclarations;
		}
		if (tracing) {
			result = result + "  " + "  " + traceDepthIncrease() + getNewLine(theFunction);
			result = result + "  " + "  " + traceFunction(theFunction) + getNewLine(theFunction);
		}
		// Body commands get four spaces so they sit inside try, and no begin/end, because
		// try…finally already delimits them.
		result = result+getCodeBlock(theFunction.getBody(),false,"    ");
		result = result + "  "+STR_FINALLY+getNewLine(theFunction);
		if (tracing) {
			// Tracing the depth decrease and the result inside finally makes them run on every way
			// out of the body, including exit.
			result = result + "  "+ "  " +traceDepthDecrease() + getNewLine(theFunction);
			result = result + "  "+ "  " +traceResult() + getNewLine(theFunction);
		}
		// Restores the caller's lookup list; this must be the last statement in finally so code
		// after the call sees its own variables again.
		result = result + "  "+ "  " +STR_VARIABLES+STR_ASSIGNMENT+STR_OLDVARIABLES+COMMAND_END+getNewLine(theFunction);
		result = result + "  "+ CODEBLOCK_CLOSE+COMMAND_END+getNewLine(theFunction);
		// The first end closes try…finally and this second one closes the function's begin.
		result = result + CODEBLOCK_CLOSE+COMMAND_END+getNewLine(theFunction);
		return result;
	}

	public String getParenthesizedExpression(TParenthesizedExpression parenthesizedExpression) {
		return PARENTHESIS_OPEN + getExpression(parenthesizedExpression.getExpression()) + PARENTHESIS_CLOSE;
	}

	public String getExpressions(TExpressions theExpressions) {
		String result = "";
		// Print the expressions, comma-separated
		int NumExprs = theExpressions.size();
		for (int i=0; i<NumExprs; i++) {
			if (i!=0) {
				result = result + COMMA + BLANK;
			}
			result = result + getExpression(theExpressions.get(i));
		}
		return result;
	}

	public String getListExpression(TListExpression listExpression) {
		// An empty list yields "[]".
		String result = ARRAY_OPEN;
		result = result + getExpressions(listExpression.getExpressions());
		result = result + ARRAY_CLOSE;
		return result;
	}

	public String getVariableReference(TVariableReference variableReference) {
	        String result = "";
		int dereferenceLevels = variableReference.getDereferenceLevels();
		// Each dereference level wraps one more variables.valueOfKey(...) around the quoted name.
		// With name x and 2 levels the result is
		// "variables.valueOfKey(variables.valueOfKey('x'))". With 0 levels only the literal 'x' is
		// emitted.
		for (int i=1; i<=dereferenceLevels; i++) {
			result = result + REPOSITORY_GET+PARENTHESIS_OPEN;
		}
		result = result + STRING_OPEN+variableReference.getVariableName()+STRING_CLOSE;
		for (int i=1; i<=dereferenceLevels; i++) {
			result = result + PARENTHESIS_CLOSE;
		}
		return result;
	}

	public String getBooleanValue(TBooleanValue booleanValue) {
		if (booleanValue.getValue()) {
			return BOOLEAN_TRUE;
		}
		else {
			return BOOLEAN_FALSE;
		}		
	}

	/**
	 * Replace every single quote ['] with two successive single quotes [''].
	 * This is because in Object Pascal two successive single quotes inside
	 * a string constant evaluate to a single single quote, so that
	 * 'ab''cd' -> ab'cd
	 *
	 * @param text The text to translate.
	 * @return the translated text.
	 */
	public static String translateQuotes(String text) {
		// The pattern is a single quote with no regex meaning, so this is a plain replace of every
		// occurrence.
		return text.replaceAll("'", "''");
	}

	public String getStringValue(TStringValue stringValue) {
		// Example: Logo text it's becomes 'it''s'.
		return STRING_OPEN + translateQuotes(stringValue.getValue()) + STRING_CLOSE;
	}

	public String getIntegerValue(TIntegerValue integerValue) {
		// Negative values keep their minus sign, e.g. "-5".
		return Integer.toString(integerValue.getValue());
	}

	public String getFloatingPointValue(TFloatingPointValue floatValue) {
		return Double.toString(floatValue.getValue());
	}

	/**
	 * Dispatches on the runtime subclass; any TValue subclass other than these four ends in the
	 * RuntimeException below.
	 */
	public String getValue(TValue value) {
		if (value instanceof TBooleanValue) {
			return getBooleanValue((TBooleanValue) value);
		}
		if (value instanceof TStringValue) {
			return getStringValue((TStringValue) value);
		}
		if (value instanceof TIntegerValue) {
			return getIntegerValue((TIntegerValue) value);
		}
		if (value instanceof TFloatingPointValue) {
			return getFloatingPointValue((TFloatingPointValue) value);
		}
		throw new RuntimeException("internal error at PascalScriptProducer.getValue: unknown value type");
	}

	/**
	 * Translate an operator to Pascal.
	 */	
	public String getOperator(TOperator operator) {
		return translateOperatorSymbol(operator);
	}

	public String getCompoundExpression(TCompoundExpression compoundExpression) {
		String result = "";
		TExpressions elements = compoundExpression.getElements();
		int numElements = elements.size();
		// Elements are joined with no separators, since operators are elements too, e.g. [1, +, 2]
		// gives "1+2".
		for (int i=0; i<numElements; i++) {
			result = result + getExpression(elements.get(i));
		}
		return result;
	}

	/**
	 * Each branch returns at once, so only the first matching instanceof test is used; function
	 * and method call expressions are unwrapped to their call nodes and share getFunctionCall and
	 * getMethodCall with command calls.
	 */
	public String getExpression(TExpression expression) {
		if (expression instanceof TParenthesizedExpression) {
			return getParenthesizedExpression((TParenthesizedExpression) expression);
		}
		if (expression instanceof TVariableReference) {
			return getVariableReference((TVariableReference) expression);
		}
		if (expression instanceof TValue) {
			return getValue((TValue) expression);
		}
		if (expression instanceof TListExpression) {
			return getListExpression((TListExpression) expression);
		}
		if (expression instanceof TOperator) {
			return getOperator((TOperator) expression);
		}
		if (expression instanceof TFunctionCallExpression) {
			return getFunctionCall(((TFunctionCallExpression) expression).getFunctionCall());
		}
		if (expression instanceof TMethodCallExpression) {
			return getMethodCall(((TMethodCallExpression) expression).getMethodCall());
		}
		if (expression instanceof TCompoundExpression) {
			return getCompoundExpression((TCompoundExpression) expression);
		}
		throw new RuntimeException("internal error at PascalScriptProducer.getExpression: unknown expression type");		
	}

	public String getStop(TStop theStop) {
		// Logo STOP becomes Pascal exit
		return STR_EXIT;
	}

	public String getOutput(TOutput theOutput) {
		// Logo OUTPUT becomes a begin…end block holding "result:=expr;" and "exit;", one compound
		// statement, so it can stand where a single command is expected; the caller appends the
		// trailing semicolon.
		String result = CODEBLOCK_OPEN +getNewLine(theOutput);
		result = result + STR_RESULT+STR_ASSIGNMENT+getExpression(theOutput.getReturnResult())+COMMAND_END+getNewLine(theOutput);
		result = result + STR_EXIT+COMMAND_END+getNewLine(theOutput);
		result = result + CODEBLOCK_CLOSE;
		return result;
	}

	public String getFromRepository(TExpression variableName) {
		// Builds "variables.valueOfKey(expr)", reading through the current local lookup list.
		return REPOSITORY_GET+PARENTHESIS_OPEN+getExpression(variableName)+PARENTHESIS_CLOSE;
	}

	public String getMake(TMake theMake) {
		// MAKE writes through globals.add, e.g. "globals.add('x',5)"; the name is a full
		// expression, so a Logo string name arrives already quoted.
		return REPOSITORY_MAKE+PARENTHESIS_OPEN+getExpression(theMake.getVariableName())
			+COMMA+getExpression(theMake.getVariableValue())+PARENTHESIS_CLOSE;
	}

	public String getLocalMake(TLocalMake theLocalMake) {
		// LOCALMAKE writes through the current function's local list instead of globals.
		return REPOSITORY_LOCALMAKE+PARENTHESIS_OPEN
			+getExpression(theLocalMake.getVariableName())
			+COMMA+getExpression(theLocalMake.getVariableValue())
			+PARENTHESIS_CLOSE;
	}
	
	public String getFunctionCall(TFunctionCall functionCall) {
		String result = "";
		TFunctionArguments arguments = functionCall.getArguments();
		// SET takes 2, 3 or 4 arguments: name and value; object, property name and value; or
		// object, property name, index list and value.
		if (TLogoParser.TOK_SET.equals(functionCall.getName())) {
			functionCall.checkNumberOfArguments(2, 4);
			int leftOperator;
			// leftOperator is the position of the name argument that must be a string: 0 for a
			// plain SET, 1 when an object comes first.
			if (arguments.size() == 2) {
				leftOperator = 0;			// normal set
			} else {
				leftOperator = 1;			// scope/method set
			}
			TLogoParserObject secondArgument = arguments.get(leftOperator);
			// Error positions are reported 1-based, hence leftOperator+1.
			if (!(secondArgument instanceof TStringValue)) {
				throw new EWrongArgumentType(TLogoParser.TOK_SET,
					leftOperator+1, "string",
					secondArgument.getLogoLineInfo());
			}
			// Only the 4-argument form has an index list, at position 2 (reported as argument 3).
			if (arguments.size() == 4) { // indexed assignment
				TLogoParserObject thirdArgument = arguments.get(2);
				if (!(thirdArgument instanceof TListExpression)) {
					throw new EWrongArgumentType(TLogoParser.TOK_SET,
						2+1, "list",
						thirdArgument.getLogoLineInfo());
				}
			}
			switch (arguments.size()) {
				// The raw string value is emitted unquoted, so SET "x 5 becomes "x:=5", a direct
				// Pascal assignment rather than a lookup-list write.
				case 2: result =
					((TStringValue)arguments.get(0)).getValue()
					+ STR_ASSIGNMENT
					+ getExpression(arguments.get(1));
					break;
				// Example: three arguments obj, "color and 3 give "obj.color:=3".
				case 3: result =
					getExpression(arguments.get(0))
					+ METHOD_ACCESSOR +((TStringValue)arguments.get(1)).getValue()
					+ STR_ASSIGNMENT
					+ getExpression(arguments.get(2));
					break;
				// Example: obj, "items, [1 2] and v give "obj.items[1, 2]:=v".
				case 4: result =
					getExpression(arguments.get(0))
					+ METHOD_ACCESSOR +((TStringValue)arguments.get(1)).getValue()
					+ ARRAY_OPEN + getExpressions(((TListExpression)arguments.get(2)).getExpressions()) + ARRAY_CLOSE
					+ STR_ASSIGNMENT
					+ getExpression(arguments.get(3));
					break;
			}
		} else if (TLogoParser.TOK_GET.equals(functionCall.getName())) {
			// GET mirrors SET without the value: 1 argument reads a plain name, 2 read obj.prop, 3
			// read obj.prop[index list].
			functionCall.checkNumberOfArguments(1, 3);
			int leftOperator;
			if (arguments.size() == 1) {
				leftOperator = 0;
			} else {
				leftOperator = 1;			// scope/method get
			}
			TLogoParserObject firstArgument = arguments.get(leftOperator);
			if (!(firstArgument instanceof TStringValue)) {
				throw new EWrongArgumentType(TLogoParser.TOK_GET,
					leftOperator+1, "string",
					firstArgument.getLogoLineInfo());
			}
			if (arguments.size() == 3) { // indexed access
				TLogoParserObject thirdArgument = arguments.get(2);
				if (!(thirdArgument instanceof TListExpression)) {
					throw new EWrongArgumentType(TLogoParser.TOK_GET,
						2+1, "list",
						thirdArgument.getLogoLineInfo());
				}
			}
			switch (arguments.size()) {
				// Emits the bare identifier, e.g. GET "x becomes x.
				case 1: result =
					((TStringValue)arguments.get(0)).getValue();
					break;
				case 2: result =
					getExpression(arguments.get(0))
					+ METHOD_ACCESSOR +((TStringValue)arguments.get(1)).getValue();
					break;
				case 3: result =
					getExpression(arguments.get(0))
					+ METHOD_ACCESSOR +((TStringValue)arguments.get(1)).getValue()
					+ ARRAY_OPEN + getExpressions(((TListExpression)arguments.get(2)).getExpressions()) + ARRAY_CLOSE;
					break;
			}
		} else {
			result =
				translateFunctionName(functionCall);
			// Calls without arguments are emitted without parentheses, e.g. "f", while "f(1, 2)"
			// keeps them.
			if (arguments.size() != 0) {
				result = result
					+PARENTHESIS_OPEN
					+getExpressions(arguments)
					+PARENTHESIS_CLOSE;
			}
		}
		return result;
	}

	public String getMethodCall(TMethodCall methodCall) {
		// Example: object expression o and call m(1) give "o.m(1)"; SET and GET rules also apply
		// to the inner call.
		return getExpression(methodCall.getObjectName()) + METHOD_ACCESSOR + getFunctionCall(methodCall.getFunctionCall());
	}

	public String getIF(TIf theIf) {
		// The then-branch is always wrapped in begin…end so a multi-command branch stays one
		// Pascal statement.
		String result = STR_IF
				+BLANK+getExpression(theIf.getCondition())+BLANK
				+STR_THEN
				+getNewLine(theIf)
				+getCodeBlock(theIf.getCode(),true);
		TCodeBlock elseCode = theIf.getElseCode();
		if (elseCode != null) {
			// Pascal forbids a semicolon before else, and getCodeBlock with addOpenClose leaves
			// end without one, so the else attaches to the same if.
			result = result+getNewLine(theIf)+STR_ELSE+getNewLine(theIf)+getCodeBlock(theIf.getElseCode(),true);
		}
		return result;
	}

	public String getREPEAT(TRepeat theRepeat) {
		// Incremented before the loop text is built so nested repeats inside the body, emitted by
		// the recursive getCodeBlock call, pick the next counter.
		repeatNesting++;
		// For the outermost loop this yields "for i1:=1 to n do begin repcount:=i1; … end",
		// setting repcount at the top of each pass so the body can read the iteration number.
		String result = STR_FOR
				+BLANK+STR_COUNTER+Integer.toString(repeatNesting)+STR_ASSIGNMENT+"1"+BLANK
					+STR_TO
				+BLANK+getExpression(theRepeat.getRepetitions())+BLANK
				+STR_DO
				+getNewLine(theRepeat)
				+"  "+CODEBLOCK_OPEN
				+getNewLine(theRepeat)
				+"  "+STR_REPCOUNT+STR_ASSIGNMENT+STR_COUNTER+Integer.toString(repeatNesting)+COMMAND_END
				+getNewLine(theRepeat)
				+getCodeBlock(theRepeat.getCode(),false)
				+"  "+CODEBLOCK_CLOSE;
		repeatNesting--;
		// An inner loop overwrites repcount, so after it ends the outer value is reassigned, e.g.
		// "; repcount:=i1" after an inner i2 loop. The trailing semicolon is left to getCodeBlock.
		if (repeatNesting != 0) { // restore repcount of the enclosing loop
			result = result
					+COMMAND_END
					+getNewLine(theRepeat)
					+STR_REPCOUNT+STR_ASSIGNMENT+STR_COUNTER+Integer.toString(repeatNesting);
		}
		return result;
	}

	public String getWHILE(TWhile theWhile) {
		String result = STR_WHILE
				+BLANK+getExpression(theWhile.getCondition())+BLANK
				+STR_DO
				+getNewLine(theWhile)
				+getCodeBlock(theWhile.getCode(),true);
		return result;
	}

	public String getUNTIL(TUntil theUntil) {
		// UNTIL cond is a pre-tested loop that runs while the condition is false, emitted as
		// "while not(cond) do".
		String result = STR_WHILE+BLANK+STR_NOT
				+PARENTHESIS_OPEN+getExpression(theUntil.getCondition())+PARENTHESIS_CLOSE+BLANK
				+STR_DO
				+getNewLine(theUntil)
				+getCodeBlock(theUntil.getCode(),true);
		return result;
	}

	public String getDOWHILE(TDoWhile theDoWhile) {
		// Pascal repeat…until already delimits its body, so no begin/end is added; DO.WHILE keeps
		// looping while cond holds, hence "until not(cond)".
		String result = STR_REPEAT
				+getNewLine(theDoWhile)
				+getCodeBlock(theDoWhile.getCode(),false)
				+STR_UNTIL+BLANK+STR_NOT+PARENTHESIS_OPEN
				+getExpression(theDoWhile.getCondition())+PARENTHESIS_CLOSE;
		return result;
	}

	public String getDOUNTIL(TDoUntil theDoUntil) {
		// DO.UNTIL maps directly onto Pascal's post-tested "repeat … until cond".
		String result = STR_REPEAT
				+getNewLine(theDoUntil)
				+getCodeBlock(theDoUntil.getCode(),false)
				+STR_UNTIL+BLANK
				+getExpression(theDoUntil.getCondition());
		return result;
	}

	/**
	 * Dispatches on the command subclass; an unknown subclass throws a RuntimeException instead of
	 * producing partial output.
	 */
	public String getCommand(TCommand command) {
		if (command instanceof TIf) { return getIF((TIf) command); }
		if (command instanceof TRepeat) { return getREPEAT((TRepeat) command); }
		if (command instanceof TWhile) { return getWHILE((TWhile) command); }
		if (command instanceof TUntil) { return getUNTIL((TUntil) command); }
		if (command instanceof TDoWhile) { return getDOWHILE((TDoWhile) command); }
		if (command instanceof TDoUntil) { return getDOUNTIL((TDoUntil) command); }
		if (command instanceof TFunctionCall) { return getFunctionCall((TFunctionCall) command); }
		if (command instanceof TMethodCall) { return getMethodCall((TMethodCall) command); }
		if (command instanceof TStop) { return getStop((TStop) command); }
		if (command instanceof TOutput) { return getOutput((TOutput) command); }
		if (command instanceof TMake) { return getMake((TMake) command); }
		if (command instanceof TLocalMake) { return getLocalMake((TLocalMake) command); }
		throw new RuntimeException("internal error at PascalScriptProducer.getCommand: unknown command type");
	}

	public String indentation(String text, String indentStr) {
		// Prefixes the first line and every line after a NEW_LINE, e.g. "a\nb" with "  " becomes "
		// a\n  b"; indentStr is used as a regex replacement, so it must not contain $ or
		// backslashes.
		return indentStr + text.replaceAll(NEW_LINE, NEW_LINE+indentStr);
	}

	public String getCodeBlock(TCodeBlock block, boolean addOpenClose) {
		return getCodeBlock(block, addOpenClose, "  ");
	}

	public String getCodeBlock(TCodeBlock block, boolean addOpenClose, String theIndent) {
		String result = "";
		// The begin/end pair is indented like the commands, and end gets no semicolon, which lets
		// callers place else or their own terminator after it.
		if (addOpenClose) { result = result + indentation(CODEBLOCK_OPEN,theIndent) + getNewLine(block); }
		TCommandList commands = block.getCommands();
		int numCommands = commands.size();
		for (int i=0; i<numCommands; i++) {
			TCommand c = commands.get(i);
			// Each command is indented as a whole, including the inner lines of nested blocks, so
			// nesting adds one indent per level; its line break carries the command's Logo line.
			result = result + indentation(getCommand(c),theIndent) + COMMAND_END + getNewLine(c);
		}
		if (addOpenClose) { result = result + indentation(CODEBLOCK_CLOSE,theIndent); }
		return result;
	}

	public String getProgram(TProgram prog) {
		return getProgram(prog,true,true);
	}

	public String getProgram(TProgram prog, boolean convertFunctions) {
		return getProgram(prog,convertFunctions,true);
	}

	public String getProgram(TProgram prog, boolean convertFunctions, boolean convertMainProgram) {
		String result = "";
		// Reset at the start of each program so counter numbering begins at i1 even if the
		// producer was used before.
		repeatNesting = 0;
		
		if (convertFunctions) {
			// Print every include
			if (prog.getIncludes().size() > 0) { result = result + getIncludes(prog.getIncludes()) + getNewLine(prog); }
	
			// Print every global constant
			if (prog.getConstants().size() > 0) { result = result + getConstants(prog.getConstants()) + getNewLine(prog); }
			// Print every function
			TFunctionList functions = prog.getFunctions();
			// Output order: includes, global constants, forward declarations for all functions,
			// then each function's local constants followed by its definition.
			if (functions.size() > 0) {
				int countFunctions = functions.size();
				for (int i=0; i<countFunctions; i++) {
					result = result + getFunctionForward(functions.get(i));
				}
				result = result + getNewLine(prog); // extra new-line
				// A function's local constants are emitted just before it as top-level CONST
				// declarations.
				for (int i=0; i<countFunctions; i++) {
					result = result + getConstants(functions.get(i).getConstants());
					TFunction theFunction = functions.get(i);
					result = result + getFunction(theFunction) + getNewLine(theFunction);
				}
			}
		}

		if (convertMainProgram) {
			// The main program gets its own repcount and counter declarations because loops there
			// use the same i1… names as inside functions.
			result = result + STR_VAR + getNewLine(prog);
			result = result + getCounters() + getNewLine(prog);
			result = result + CODEBLOCK_OPEN + getNewLine(prog);
			// STR_PROGRAM_END adds the "." after the final end that closes a Pascal program.
			result = result + getCodeBlock(prog.getCode(),false,"  ") + CODEBLOCK_CLOSE + STR_PROGRAM_END;
		}
		return result;
	}

	/**
 	 * Convert program accordingly
	 * @return ArrayList<Object> where code is in 1st and LineInfo is in 2nd.
	 */
	static public ArrayList<Object> logo2pas(TStringList s) {
		// Uses an empty include base path and passes CONSTANTS_ONLY_GLOBAL, which is true, as the
		// convertFunctions flag, and converts the main program.
		return logo2pas(s, "", TPascalScriptProducer.CONSTANTS_ONLY_GLOBAL, true);
	}

	/**
	 * Convert program accordingly
	 * @return ArrayList<Object> where code is in 1st and LineInfo is in 2nd.
	 */
	static public ArrayList<Object> logo2pas(TStringList s, String theIncludeBasePath) {
		return logo2pas(s, theIncludeBasePath, true, true);
	}

	static public ArrayList<Object> logo2pas(TStringList s, String theIncludeBasePath, boolean convertFunctions) {
		return logo2pas(s, theIncludeBasePath, convertFunctions, true);
	}

	/**
	 * parses and produces code...
	 * @param s The logo program.
	 * @param theIncludeBasePath The include path, in case that the program refers to a pas include file.
	 * @param convertFunctions Compile functions found during parsing.
	 * @param convertMainProgram Translate main program to code.
	 * @return ArrayList<Object> where code is in 1st and LineInfo is in 2nd.
	 */
	static public ArrayList<Object> logo2pas(
					TStringList s,
					String theIncludeBasePath,
					boolean convertFunctions,
					boolean convertMainProgram) {
		TProgram prog = TLogoParser.parseProgram(s, theIncludeBasePath);
		// A new producer per call gives fresh line-info tracking and a zero repeatNesting.
		TPascalScriptProducer producer = new TPascalScriptProducer();
		TStringList result = new TStringList();
		// setText splits the generated text into lines for the returned TStringList.
		result.setText(producer.getProgram(prog, convertFunctions, convertMainProgram));
		// Index 0 holds the TStringList of code and index 1 the ILineInfoConverter, so callers
		// must cast by position.
		ArrayList<Object> results = new ArrayList<Object>(2);
		ILineInfoConverter theLineInfoConverter = producer.getLineInfoConverter();
		results.add(result);
		results.add(theLineInfoConverter);
		return results;
	}
	
	public String traceFunctionParameters(TFunctionParameters theParams) {
		String result = "";
		// Joins the parameter names with ", " and no parentheses; an empty list gives "".
		int LastParamIndex = theParams.size()-1;
		if (LastParamIndex >= 0) {
			for (int i=0; i<=LastParamIndex; i++) {
				if (i>0) {
					result = result + COMMA + BLANK;
				}
				result = result + theParams.get(i);
			}
			return result;
		}
		else { // no parameters
			return result;
		}
	}
	
	public String traceFunction(TFunction theFunction) {
		// Builds a print call over a bracketed list: traceDepth, the quoted function name with
		// "(", the parameter names as live values, then a quoted ")". The parameter part and its
		// comma are skipped when there are none.
		String result = TLogoParser.TOK_PRINT+"("+Constants.SQUARE_BRACKET_OPEN+TRACE_DEPTH+COMMA+BLANK+STRING_OPEN+theFunction.getName()+"("+STRING_CLOSE+COMMA+BLANK;
		if (theFunction.getParameters().size()!=0) { result = result + traceFunctionParameters(theFunction.getParameters())+COMMA+BLANK; }
		result = result +STRING_OPEN+")"+STRING_CLOSE+Constants.SQUARE_BRACKET_CLOSE+")"+COMMAND_END;
		return result;
	}
	
	public String traceResult() {
		// Prints the marker " ---> " followed by the function's current result value; run from
		// finally, it shows whatever result holds on exit.
		String result = TLogoParser.TOK_PRINT+"("+Constants.SQUARE_BRACKET_OPEN+STRING_OPEN+" ---> "+STRING_CLOSE+COMMA+BLANK+STR_RESULT+Constants.SQUARE_BRACKET_CLOSE+")"+COMMAND_END;
		return result;
	}	

	public String traceDepthIncrease() {
		// Emitted at the start of each traced call; paired with traceDepthDecrease in finally so
		// the depth stays balanced across every exit.
		String result = TRACE_DEPTH+STR_ASSIGNMENT+TRACE_DEPTH+"+"+"1"+COMMAND_END;
		return result;
	}
	
	public String traceDepthDecrease() {
		String result = TRACE_DEPTH+STR_ASSIGNMENT+TRACE_DEPTH+"-"+"1"+COMMAND_END;
		return result;
	}	
	
		// Pascal reserved words
		final static String TOK_FORWARD = "FORWARD";
		/**
		 * Upper-case reserved words checked by translateFunctionName; a function named exactly
		 * like one of them gets STR_TRANSLATE_FUNCTION prefixed.
		 */
		final static String TOK_BEGIN = "BEGIN";
		final static String TOK_IMPLEMENTATION = "IMPLEMENTATION";
		final static String TOK_INTERFACE = "INTERFACE";
		final static String TOK_CONST = "CONST";
		final static String TOK_TYPE = "TYPE";
		final static String TOK_VAR = "VAR";
		final static String TOK_EXIT = "EXIT";
		final static String TOK_NOT = "NOT";
		final static String TOK_AND = "AND";
		final static String TOK_OR = "OR";
		final static String TOK_XOR = "XOR";
		final static String TOK_CHAR = "CHAR";
		final static String TOK_WORD = "WORD";
		final static String TOK_ARRAY = "ARRAY";

		// General Constants
		final static int MAX_REPEAT_NESTING = 10;
		/**
		 * indentation matches this sequence, so only "\n" breaks get indented.
		 */
		final static String NEW_LINE = "\n";
		final static String COMMAND_END = ";";
		final static String SINGLE_LINE_COMMENT_START = "//";
		final static String MULTI_LINE_COMMENT_OPEN = "{";
		final static String MULTI_LINE_COMMENT_CLOSE = "}";
		final static String ARRAY_OPEN = "[";
		final static String ARRAY_CLOSE = "]";
		final static String PARENTHESIS_OPEN = "(";
		final static String PARENTHESIS_CLOSE = ")";
		final static String METHOD_ACCESSOR = ".";
		final static String PROPERTY_ACCESSOR = ".";
		final static String COMMA = ",";
		final static String BLANK = " ";
		final static String COLON = ":";
		final static String PLUS = "+";
		final static String STRING_OPEN = "'";
		final static String STRING_CLOSE = "'";
		/**
		 * Lower-case begin/end delimit every generated block; getFunction closes try…finally with
		 * CODEBLOCK_CLOSE too.
		 */
		final static String CODEBLOCK_OPEN = "begin";
		final static String CODEBLOCK_CLOSE = "end";
		final static String BOOLEAN_TRUE = "true";
		final static String BOOLEAN_FALSE = "false";
		/**
		 * Passed as the convertFunctions argument by the single-argument logo2pas.
		 */
		private final static boolean CONSTANTS_ONLY_GLOBAL = true;

		// General Strings
		final static String STR_VARIANT = "Variant";
		final static String STR_FUNCTION = "function";
		final static String STR_WRITELN = "writeln";
		final static String STR_TRY = "try";
		final static String STR_FINALLY = "finally";
		final static String STR_ENDTRY = CODEBLOCK_CLOSE;
		final static String STR_IF = "if";
		final static String STR_THEN = "then";
		final static String STR_ELSE = "else";
		final static String STR_FOR = "for";
		final static String STR_TO = "to";
		final static String STR_DO = "do";
		final static String STR_FORWARD = "forward";
		final static String STR_WHILE = "while";
		final static String STR_REPEAT =	"repeat";
		final static String STR_UNTIL = "until";
		final static String STR_NOT = "not";
		final static String STR_VAR = "var";
		final static String STR_PROGRAM_END = ".";
    	final static String STR_RESULT = "result";
    	final static String STR_EXIT = "exit";
		final static String STR_ASSIGNMENT = ":=";
		/**
		 * Loop counters are named by appending the nesting depth, e.g. i1, i2; getCounters and
		 * getREPEAT must agree on this prefix.
		 */
		final static String STR_COUNTER = "i";
        final static String STR_REPCOUNT = "repcount";
        final static String STR_INTEGER = "integer";
        /**
         * Prefix that turns a reserved function name into a legal identifier, e.g. "VAR" becomes
         * "_VAR".
         */
        final static String STR_TRANSLATE_FUNCTION = "_";
		final static String STR_STRING = "string";
		final static String STR_LIST = "list";
		final static String STR_INTTOSTR = "IntToStr";
        final static String STR_LOOKUPLIST_CLASS = "IVariantLookupList";
		final static String STR_LOOKUPLIST_CREATE = "TVariantLookupList.Create";
		final static String STR_GLOBALS = "globals";
		final static String STR_OLDVARIABLES = "oldVariables";
		final static String STR_VARIABLES = "variables";
		/**
		 * Variable reads go to the current local list, MAKE writes to globals, and LOCALMAKE
		 * writes to the local list.
		 */
		final static String REPOSITORY_GET = STR_VARIABLES+METHOD_ACCESSOR+"valueOfKey";
		final static String REPOSITORY_MAKE = STR_GLOBALS+METHOD_ACCESSOR+"add";
		final static String REPOSITORY_LOCALMAKE = STR_VARIABLES+METHOD_ACCESSOR+"add";

		final static String REPOSITORY_TRACING = STR_VARIABLES+METHOD_ACCESSOR+"tracing";
		/**
		 * Runtime variable read and updated by the tracing statements; it is not declared in the
		 * var sections this class emits.
		 */
		final static String TRACE_DEPTH = "traceDepth";
}
