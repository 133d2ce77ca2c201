package gr.cydetro.machinelab.logoparser;

import gr.cydetro.machinelab.logoparser.java.Postfix;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * TJavaProducer accepts a TProgram as input and produces the Java source of a
 * class that runs it.
 *
 * A TJavaProducer is a TLineInfoProducer, which means that it keeps track
 * of source program line numbers, so that destination program line numbers can
 * be mapped back to source program line numbers. Beyond that, each Logo command
 * is written on the Java line that has the number of its Logo line whenever the
 * lines before it leave room, so the line numbers of compiler errors and of
 * run-time stack traces are Logo line numbers.
 *
 * The produced class (default package) extends MLProgram in code mode 2 and
 * LogoProgram otherwise. Each Logo procedure TO NAME :A :B becomes a method
 * public Object NAME(Object A, Object B) that records its call for the turtle
 * trails and the variance tool. The main program is run by init(); the
 * top-level commands found between procedures are kept in methods main0(),
 * main1(), ... on their own lines, and init() calls them in order.
 */
public class TJavaProducer extends TLineInfoProducer implements IJavaProducer {

	private static int codeMode = 2;
	private static long lastClassTime = 0;

	private boolean tracing;
	private int repeatNesting;
	private boolean inFunction;
	private String className;
	private String mainFileName = "";
	private String currentIndent = "";
	private TLineInfo currentLineInfo = null;
	private TStringList sourceLines = null;
	private TFunctionParameters currentParameters = null;

	public TJavaProducer(String theClassName) {
		super();
		className = theClassName;
	}

	/**
	 * Sets the kind of class produced: 2 gives an MLProgram, run by MLApp with the turtle,
	 * scene and jME wrappers at hand; any other value gives a plain LogoProgram that uses
	 * LogoRuntime only.
	 */
	public static void setCodeMode(int mode) {
		codeMode = mode;
	}

	/**
	 * A new class name, "ML" followed by the clock in hexadecimal digits; two calls never give
	 * the same name, so a class loader is never asked again for a name it has loaded.
	 */
	static synchronized String newClassName() {
		long time = System.currentTimeMillis();
		if (time <= lastClassTime) {
			time = lastClassTime + 1;
		}
		lastClassTime = time;
		return "ML" + Long.toHexString(time);
	}

	/**
	 * Java source may hold any character as a unicode escape, so every character beyond ASCII
	 * is written as one. The source then reads the same whatever encoding writes and reads the
	 * file.
	 */
	public static String escapeUnicode(String text) {
		StringBuilder sb = new StringBuilder();
		int n = text.length();
		for (int i = 0; i < n; i++) {
			char c = text.charAt(i);
			if (c > 127) {
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int j = hex.length(); j < 4; j++) {
					sb.append('0');
				}
				sb.append(hex);
			}
			else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Logo names may hold characters that Java identifiers may not; each of those becomes "_",
	 * e.g. "DONE?" becomes "DONE_".
	 * @param name A function, procedure or parameter name.
	 * @return the Java identifier
	 */
	public static String translateFunctionName(String name) {
		return escapeUnicode(getJavaIdentifier(name));
	}

	/**
	 * The Java name of a procedure as reflection sees it, before characters beyond ASCII are
	 * escaped for the source text.
	 */
	static String getJavaIdentifier(String name) {
		StringBuilder sb = new StringBuilder();
		int n = name.length();
		for (int i = 0; i < n; i++) {
			char c = name.charAt(i);
			if ((i == 0 && Character.isJavaIdentifierStart(c)) || (i > 0 && Character.isJavaIdentifierPart(c))) {
				sb.append(c);
			}
			else {
				sb.append(STR_TRANSLATE_FUNCTION);
			}
		}
		return sb.toString();
	}

	/**
	 * The Logo line an object starts on, if it comes from the main text, or 0; included files
	 * have lines of their own, which say nothing about the place of the produced code. The
	 * tokenizer gives a token that starts a line the position just past the end of the line
	 * before (line 0 on the first line), so such a position is moved on to the next line that
	 * holds a token.
	 */
	private int getMainLine(TLogoParserObject theLogoParserObject) {
		TLineInfo info = theLogoParserObject.getLogoLineInfo();
		if (info == null || !mainFileName.equals(info.getFileName())) {
			return 0;
		}
		int line = info.getLine();
		if (sourceLines != null && line <= sourceLines.size()
				&& (line < 1 || info.getColumn() > sourceLines.get(line - 1).length())) {
			line++;
			while (line < sourceLines.size() && isEmptyLine(sourceLines.get(line - 1))) {
				line++;
			}
		}
		return line;
	}

	/**
	 * Whether a Logo line holds no token: only blanks, or a comment.
	 */
	private static boolean isEmptyLine(String line) {
		String text = line.trim();
		return text.length() == 0 || text.startsWith(Constants.SINGLE_LINE_COMMENT_START);
	}

	/**
	 * Ends the current Java line, recording the Logo position of what was written on it.
	 */
	private String newLine() {
		String result = getNewLine(NEW_LINE, currentLineInfo);
		currentLineInfo = null;
		return result + currentIndent;
	}

	/**
	 * Ends Java lines until the current one has the number of the object's Logo line; nothing
	 * is ended when the current line is already that line or past it. The object's position is
	 * then the one recorded for the current line, unless something was written there first.
	 */
	public String getLineBreaksTo(TLogoParserObject theLogoParserObject) {
		String result = "";
		// fLine counts the line ends written so far, so the current line is fLine+1.
		int line = getMainLine(theLogoParserObject);
		while (fLine + 1 < line) {
			result = result + newLine();
		}
		TLineInfo info = theLogoParserObject.getLogoLineInfo();
		if (line > 0 && line != info.getLine()) {
			info = new TLineInfo(info.getFileName(), line, 1);
		}
		if (currentLineInfo == null) {
			currentLineInfo = info;
		}
		return result;
	}

	public String getNewLine(TLogoParserObject theLogoParserObject) {
		if (theLogoParserObject != null) {
			return getNewLine(NEW_LINE, theLogoParserObject.getLogoLineInfo());
		}
		else {
			return getNewLine(NEW_LINE, null);
		}
	}

	public String getSingleLineComment(String comment) {
		return SINGLE_LINE_COMMENT_START + comment;
	}

	/**
	 * A comment that closes inside its text would end early, so "*" and "/" are kept apart.
	 */
	public String getMultiLineComment(String comment) {
		return MULTI_LINE_COMMENT_OPEN + BLANK + comment.replace("*/", "* /") + BLANK + MULTI_LINE_COMMENT_CLOSE;
	}

	/**
	 * Example: a, b gives "(Object a, Object b)"; no parameters give "()".
	 */
	public String getFunctionParameters(TStringList theParams) {
		String result = PARENTHESIS_OPEN;
		int numParams = theParams.size();
		for (int i = 0; i < numParams; i++) {
			if (i > 0) {
				result = result + COMMA + BLANK;
			}
			result = result + STR_OBJECT + BLANK + translateFunctionName(theParams.get(i));
		}
		return result + PARENTHESIS_CLOSE;
	}

	/**
	 * Each parameter is also registered in the variable list under its own name, e.g.
	 * " variables.add("A", A);".
	 */
	public String parametersToVariables(TStringList theParams) {
		String result = "";
		int numParams = theParams.size();
		for (int i = 0; i < numParams; i++) {
			String name = theParams.get(i);
			result = result + BLANK + REPOSITORY_LOCALMAKE + PARENTHESIS_OPEN
				+ getJavaString(name) + COMMA + BLANK + translateFunctionName(name)
				+ PARENTHESIS_CLOSE + COMMAND_END;
		}
		return result;
	}

	/**
	 * Java declares each REPEAT counter in its own loop, so no declarations are needed.
	 */
	public String getCounters() {
		return "";
	}

	/**
	 * Java files cannot be included into a class, so an include that is not a Logo program is
	 * kept as a comment.
	 */
	public String getInclude(TInclude theInclude) {
		return getMultiLineComment(TLogoParser.TOK_INCLUDE + BLANK + getStringValue(theInclude.getIncludeFile()));
	}

	public String getIncludes(TIncludeList theIncludes) {
		String result = "";
		int numIncludes = theIncludes.size();
		for (int i = 0; i < numIncludes; i++) {
			result = result + getInclude(theIncludes.get(i)) + BLANK;
		}
		return result;
	}

	/**
	 * A constant is a variable given its value once: in the variable list of a procedure, or in
	 * the global variables for the program.
	 */
	public String getConstant(TConstant theConstant) {
		String repository;
		if (inFunction) {
			repository = REPOSITORY_LOCALMAKE;
		}
		else {
			repository = REPOSITORY_MAKE;
		}
		return repository + PARENTHESIS_OPEN + getStringValue(theConstant.getVariableName())
			+ COMMA + BLANK + getExpression(theConstant.getVariableValue()) + PARENTHESIS_CLOSE + COMMAND_END;
	}

	/**
	 * Program constants are given their values when the program object is made, each in an
	 * initializer block on its own line, so that the procedures find them in a partial compile
	 * as well. An initializer may not throw what procedures declare, so that is passed on
	 * wrapped.
	 */
	public String getConstants(TConstantList theConstants) {
		String result = "";
		int numConstants = theConstants.size();
		for (int i = 0; i < numConstants; i++) {
			TConstant c = theConstants.get(i);
			result = result + getLineBreaksTo(c) + BLANK + CODEBLOCK_OPEN + BLANK + STR_TRY + BLANK + CODEBLOCK_OPEN
				+ BLANK + getConstant(c) + BLANK + CODEBLOCK_CLOSE + BLANK + STR_CATCH + BLANK + CODEBLOCK_OPEN
				+ BLANK + STR_THROW_WRAPPED + BLANK + CODEBLOCK_CLOSE + BLANK + CODEBLOCK_CLOSE;
		}
		return result;
	}

	/**
	 * The procedure saves the caller's variable list and works on a copy of it, so its
	 * parameters and LOCALMAKE stay its own; the finally part puts the saved list back and ends
	 * the recorded call even when the body leaves through STOP, OUTPUT or an exception.
	 */
	public String getFunction(TFunction theFunction) {
		String name = translateFunctionName(theFunction.getName());
		TFunctionParameters params = theFunction.getParameters();
		inFunction = true;
		currentParameters = params;
		String result = getLineBreaksTo(theFunction) + BLANK + STR_PUBLIC + BLANK + STR_OBJECT + BLANK
				+ name + getFunctionParameters(params) + BLANK + STR_THROWS + BLANK + CODEBLOCK_OPEN;
		currentIndent = INDENT + INDENT;
		result = result + BLANK + STR_VARIABLES_CLASS + BLANK + STR_OLDVARIABLES + STR_ASSIGNMENT
				+ STR_RUNTIME_VARIABLES + COMMAND_END;
		// The call is recorded with the turtle state it starts from and name, value pairs of its
		// arguments, e.g. ("SQUARE", TURTLE.getState(), "SIDE", SIDE).
		result = result + BLANK + STR_RUNTIME + METHOD_ACCESSOR + STR_SET_CALL + PARENTHESIS_OPEN
				+ getJavaString(getJavaIdentifier(theFunction.getName())) + COMMA + BLANK + getCallState();
		int numParams = params.size();
		for (int i = 0; i < numParams; i++) {
			result = result + COMMA + BLANK + getJavaString(params.get(i)) + COMMA + BLANK
				+ translateFunctionName(params.get(i));
		}
		result = result + PARENTHESIS_CLOSE + COMMAND_END;
		result = result + BLANK + STR_TRY + BLANK + CODEBLOCK_OPEN;
		result = result + BLANK + STR_RUNTIME_VARIABLES + STR_ASSIGNMENT + STR_NEW + BLANK
				+ STR_VARIABLES_CLASS + PARENTHESIS_OPEN + STR_OLDVARIABLES + PARENTHESIS_CLOSE + COMMAND_END;
		result = result + parametersToVariables(params);
		TConstantList constants = theFunction.getConstants();
		int numConstants = constants.size();
		for (int i = 0; i < numConstants; i++) {
			result = result + BLANK + getConstant(constants.get(i));
		}
		if (tracing) {
			result = result + BLANK + traceDepthIncrease() + BLANK + traceFunction(theFunction);
		}
		result = result + getCodeBlock(theFunction.getBody(), false, INDENT + INDENT + INDENT);
		result = result + BLANK + CODEBLOCK_CLOSE + BLANK + STR_FINALLY + BLANK + CODEBLOCK_OPEN;
		if (tracing) {
			result = result + BLANK + traceDepthDecrease();
		}
		result = result + BLANK + STR_RUNTIME_VARIABLES + STR_ASSIGNMENT + STR_OLDVARIABLES + COMMAND_END
				+ BLANK + STR_RUNTIME + METHOD_ACCESSOR + STR_POP_CALL + PARENTHESIS_OPEN + PARENTHESIS_CLOSE
				+ COMMAND_END + BLANK + CODEBLOCK_CLOSE;
		result = result + BLANK + STR_RETURN + BLANK + STR_NULL + COMMAND_END + BLANK + CODEBLOCK_CLOSE;
		currentIndent = INDENT;
		inFunction = false;
		currentParameters = null;
		return result;
	}

	/**
	 * The turtle state recorded with a procedure call; LogoProgram classes have no turtle.
	 */
	private String getCallState() {
		if (codeMode == 2) {
			String turtle = STR_TURTLE;
			if (currentParameters != null && currentParameters.contains(STR_TURTLE)) {
				turtle = PACKAGE_RUNTIME + METHOD_ACCESSOR + STR_TURTLE;
			}
			return turtle + METHOD_ACCESSOR + STR_GET_STATE + PARENTHESIS_OPEN + PARENTHESIS_CLOSE;
		}
		else {
			return STR_NULL;
		}
	}

	public String getParenthesizedExpression(TParenthesizedExpression parenthesizedExpression) {
		return PARENTHESIS_OPEN + getExpression(parenthesizedExpression.getExpression()) + PARENTHESIS_CLOSE;
	}

	public String getExpressions(TExpressions theExpressions) {
		String result = "";
		// Print the expressions, comma-separated
		int numExprs = theExpressions.size();
		for (int i = 0; i < numExprs; i++) {
			if (i != 0) {
				result = result + COMMA + BLANK;
			}
			result = result + getExpression(theExpressions.get(i));
		}
		return result;
	}

	/**
	 * The elements are handed over in an array, so that an element that is itself an array
	 * stays one element.
	 */
	public String getListExpression(TListExpression listExpression) {
		return STR_NEW + BLANK + STR_LIST_CLASS + PARENTHESIS_OPEN + STR_NEW + BLANK + STR_OBJECT
			+ ARRAY_OPEN + ARRAY_CLOSE + BLANK + CODEBLOCK_OPEN
			+ getExpressions(listExpression.getExpressions()) + CODEBLOCK_CLOSE + PARENTHESIS_CLOSE;
	}

	/**
	 * Each dereference level wraps the quoted name in one more lookup. For x with 2 levels this
	 * gives variables.get(variables.get("X")).
	 */
	public String getVariableReference(TVariableReference variableReference) {
		String result = "";
		int dereferenceLevels = variableReference.getDereferenceLevels();
		for (int i = 1; i <= dereferenceLevels; i++) {
			result = result + REPOSITORY_GET + PARENTHESIS_OPEN;
		}
		result = result + getJavaString(variableReference.getVariableName());
		for (int i = 1; i <= dereferenceLevels; i++) {
			result = result + PARENTHESIS_CLOSE;
		}
		return result;
	}

	public String getFromRepository(TExpression variableName) {
		return REPOSITORY_GET + PARENTHESIS_OPEN + getExpression(variableName) + PARENTHESIS_CLOSE;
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
	 * A Java string literal of the text: quotes and backslashes are escaped, control
	 * characters written as escapes, and characters beyond ASCII as unicode escapes.
	 */
	public static String getJavaString(String text) {
		StringBuilder sb = new StringBuilder(STRING_OPEN);
		int n = text.length();
		for (int i = 0; i < n; i++) {
			char c = text.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			}
			else if (c == '\t') {
				sb.append("\\t");
			}
			else if (c < ' ') {
				sb.append(String.format("\\%03o", (int) c));
			}
			else {
				sb.append(c);
			}
		}
		sb.append(STRING_CLOSE);
		return escapeUnicode(sb.toString());
	}

	public String getStringValue(TStringValue stringValue) {
		return getJavaString(stringValue.getValue());
	}

	public String getIntegerValue(TIntegerValue integerValue) {
		return Integer.toString(integerValue.getValue());
	}

	/**
	 * Double.toString may use exponent notation, e.g. 1.0E7 for ten million, which Java reads
	 * back as the same double.
	 */
	public String getFloatingPointValue(TFloatingPointValue floatValue) {
		return Double.toString(floatValue.getValue());
	}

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
		throw new RuntimeException("internal error at JavaProducer.getValue: unknown value type");
	}

	/**
	 * Operators are turned into LogoRuntime calls by getCompoundExpression, which reads their
	 * symbols from here.
	 */
	public String getOperator(TOperator operator) {
		return operator.getOperatorSymbol();
	}

	/**
	 * The elements go through Postfix, which turns the infix text into nested LogoRuntime calls:
	 * :A+1*2 gives add(variables.get("A"),mul(1,2)). Each operand is handed to Postfix as a
	 * placeholder @n@ and put back afterwards, so its Java text is never split by Postfix.
	 * Adjacent operators are joined, so that "<" and "=" read as "<=".
	 */
	public String getCompoundExpression(TCompoundExpression compoundExpression) {
		TExpressions elements = compoundExpression.getElements();
		ArrayList<String> operands = new ArrayList<String>();
		String infix = "";
		int numElements = elements.size();
		for (int i = 0; i < numElements; i++) {
			TExpression e = elements.get(i);
			if (e instanceof TOperator) {
				infix = infix + getOperator((TOperator) e);
			}
			else {
				infix = infix + BLANK + PLACEHOLDER + operands.size() + PLACEHOLDER + BLANK;
				operands.add(getExpression(e));
			}
		}
		String code;
		try {
			code = new Postfix(infix).getJavaCode();
		} catch (ParseException e) {
			code = null;
		} catch (RuntimeException e) {
			code = null;
		}
		// Every operand has to end up in the result exactly once; two operands with no operator
		// between them, or an operator with an operand missing, fail here.
		String result = code;
		int numOperands = operands.size();
		for (int i = 0; i < numOperands && result != null; i++) {
			String placeholder = PLACEHOLDER + i + PLACEHOLDER;
			int at = code.indexOf(placeholder);
			if (at < 0 || code.indexOf(placeholder, at + 1) >= 0) {
				result = null;
			}
		}
		if (result == null) {
			throw new EInvalidCommand(compoundExpression.getLogoLineInfo());
		}
		for (int i = numOperands - 1; i >= 0; i--) {
			result = result.replace(PLACEHOLDER + i + PLACEHOLDER, operands.get(i));
		}
		return result;
	}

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
			// An operator on its own, as in PRINT(1 +), has no operands to work on.
			throw new EEmptyExpression(expression.getLogoLineInfo());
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
		throw new RuntimeException("internal error at JavaProducer.getExpression: unknown expression type");
	}

	/**
	 * STOP leaves the procedure, or in the main program the whole program. The "if (true)"
	 * keeps any Java code after it reachable, as Java requires.
	 */
	public String getStop(TStop theStop) {
		String result = STR_IF + BLANK + PARENTHESIS_OPEN + BOOLEAN_TRUE + PARENTHESIS_CLOSE + BLANK + STR_RETURN + BLANK;
		if (inFunction) {
			result = result + STR_NULL;
		}
		else {
			result = result + BOOLEAN_FALSE;
		}
		return result + COMMAND_END;
	}

	/**
	 * OUTPUT returns the value from the procedure; in the main program it ends the program like
	 * STOP.
	 */
	public String getOutput(TOutput theOutput) {
		if (inFunction) {
			return STR_IF + BLANK + PARENTHESIS_OPEN + BOOLEAN_TRUE + PARENTHESIS_CLOSE + BLANK + STR_RETURN + BLANK
				+ getExpression(theOutput.getReturnResult()) + COMMAND_END;
		}
		else {
			return getStop(null);
		}
	}

	/**
	 * MAKE gives the value to the variable as the running code sees it: the local one, if the
	 * procedure's variable list holds the name, and the global one otherwise. For example
	 * MAKE "N :N-1 counts down the parameter N of the running procedure.
	 */
	private String getVariableSetting(TExpression variableName, TExpression variableValue) {
		String name = getExpression(variableName);
		String key = name;
		if (!(variableName instanceof TStringValue)) {
			key = STR_RUNTIME + METHOD_ACCESSOR + STR_TOSTRING + PARENTHESIS_OPEN + name + PARENTHESIS_CLOSE;
		}
		return PARENTHESIS_OPEN + STR_VARIABLES + METHOD_ACCESSOR + STR_CONTAINS + PARENTHESIS_OPEN + key + PARENTHESIS_CLOSE
			+ " ? " + STR_VARIABLES + " : " + STR_GLOBALS + PARENTHESIS_CLOSE + METHOD_ACCESSOR + STR_ADD
			+ PARENTHESIS_OPEN + name + COMMA + BLANK + getExpression(variableValue) + PARENTHESIS_CLOSE;
	}

	public String getMake(TMake theMake) {
		return getVariableSetting(theMake.getVariableName(), theMake.getVariableValue()) + COMMAND_END;
	}

	public String getLocalMake(TLocalMake theLocalMake) {
		return REPOSITORY_LOCALMAKE + PARENTHESIS_OPEN
			+ getExpression(theLocalMake.getVariableName())
			+ COMMA + BLANK + getExpression(theLocalMake.getVariableValue())
			+ PARENTHESIS_CLOSE + COMMAND_END;
	}

	/**
	 * The packages the produced class imports, in the order a name is looked up in them.
	 */
	private static String[] getRuntimePackages() {
		if (codeMode == 2) {
			return new String[] { PACKAGE_RUNTIME, PACKAGE_JME, PACKAGE_MATH3D };
		}
		else {
			return new String[] { PACKAGE_RUNTIME };
		}
	}

	/**
	 * The runtime class a Logo name stands for, e.g. SPHERE in SPHERE.CREATE(...), or null
	 * when the name is no class of the imported packages.
	 */
	private static Class<?> getRuntimeClass(String name) {
		String[] packages = getRuntimePackages();
		for (int i = 0; i < packages.length; i++) {
			try {
				return Class.forName(packages[i] + METHOD_ACCESSOR + name, false, TJavaProducer.class.getClassLoader());
			} catch (Throwable e) {
				// not in this package
			}
		}
		return null;
	}

	/**
	 * Whether a call with no arguments on a class reads a static field, as in
	 * VECTOR3.UNIT_X, rather than calling a method.
	 */
	private static boolean isStaticField(Class<?> cls, String name) {
		try {
			Field f = cls.getField(name);
			if (!Modifier.isStatic(f.getModifiers())) {
				return false;
			}
		} catch (Throwable e) {
			return false;
		}
		try {
			cls.getMethod(name);
			return false;
		} catch (Throwable e) {
			return true;
		}
	}

	/**
	 * SET takes 2 to 4 arguments. With 2, SET "name value is MAKE. With 3,
	 * SET obj "field value assigns a field, and with 4, SET obj "field [i j] value an element
	 * of an array field. GET takes 1 to 3 arguments the same way and reads. REPCOUNT is the
	 * counter of the innermost REPEAT (-1 outside any). Any other call is a Java call of the
	 * same name, to a procedure of the program or to the runtime.
	 */
	public String getFunctionCall(TFunctionCall functionCall) {
		String result = "";
		TFunctionArguments arguments = functionCall.getArguments();
		String name = functionCall.getName();
		if (TLogoParser.TOK_SET.equals(name)) {
			functionCall.checkNumberOfArguments(2, 4);
			int nameIndex = arguments.size() == 2 ? 0 : 1;
			checkStringArgument(TLogoParser.TOK_SET, arguments, nameIndex);
			if (arguments.size() == 2) {
				result = getVariableSetting(arguments.get(0), arguments.get(1));
			}
			else {
				result = getField(arguments, TLogoParser.TOK_SET, arguments.size() == 4) + STR_ASSIGNMENT + getExpression(arguments.get(arguments.size() - 1));
			}
		} else if (TLogoParser.TOK_GET.equals(name)) {
			functionCall.checkNumberOfArguments(1, 3);
			int nameIndex = arguments.size() == 1 ? 0 : 1;
			checkStringArgument(TLogoParser.TOK_GET, arguments, nameIndex);
			if (arguments.size() == 1) {
				result = getFromRepository(arguments.get(0));
			}
			else {
				result = getField(arguments, TLogoParser.TOK_GET, arguments.size() == 3);
			}
		} else if (STR_REPCOUNT.equals(name) && arguments.size() == 0) {
			if (repeatNesting > 0) {
				result = STR_COUNTER + repeatNesting;
			}
			else {
				result = "-1";
			}
		} else {
			result = translateFunctionName(name) + PARENTHESIS_OPEN + getExpressions(arguments) + PARENTHESIS_CLOSE;
		}
		return result;
	}

	/**
	 * The field name of SET and GET has to be a word, as in SET :obj "x 5.
	 */
	private void checkStringArgument(String function, TFunctionArguments arguments, int index) {
		TLogoParserObject argument = arguments.get(index);
		if (!(argument instanceof TStringValue)) {
			throw new EWrongArgumentType(function, index + 1, "string", argument.getLogoLineInfo());
		}
	}

	/**
	 * obj.field, or obj.field[i][j] for an index list, from the first arguments of SET and GET.
	 */
	private String getField(TFunctionArguments arguments, String function, boolean indexed) {
		String result = getReceiver(arguments.get(0)) + METHOD_ACCESSOR
			+ translateFunctionName(((TStringValue) arguments.get(1)).getValue());
		if (indexed) {
			TExpression indexes = arguments.get(2);
			if (!(indexes instanceof TListExpression)) {
				throw new EWrongArgumentType(function, 3, "list", indexes.getLogoLineInfo());
			}
			TExpressions list = ((TListExpression) indexes).getExpressions();
			int n = list.size();
			for (int i = 0; i < n; i++) {
				result = result + ARRAY_OPEN + STR_TOINT + PARENTHESIS_OPEN + getExpression(list.get(i)) + PARENTHESIS_CLOSE + ARRAY_CLOSE;
			}
		}
		return result;
	}

	/**
	 * The runtime class a bare name stands for as the object of a call (SCENE in
	 * SCENE.ADDSOLID(:s)), or null when the object is an expression giving an object.
	 */
	private Class<?> getReceiverClass(TExpression objectName) {
		if (objectName instanceof TFunctionCallExpression) {
			TFunctionCall call = ((TFunctionCallExpression) objectName).getFunctionCall();
			if (call.getArguments().size() == 0) {
				return getRuntimeClass(translateFunctionName(call.getName()));
			}
		}
		return null;
	}

	private String getReceiver(TExpression objectName) {
		Class<?> cls = getReceiverClass(objectName);
		if (cls != null) {
			return getClassName(cls);
		}
		return getExpression(objectName);
	}

	/**
	 * The simple name of a runtime class, or its full name inside a procedure that has a
	 * parameter of that name (TO BALL :SPHERE), which would hide the class in Java.
	 */
	private String getClassName(Class<?> cls) {
		if (currentParameters != null && currentParameters.contains(cls.getSimpleName())) {
			return cls.getName();
		}
		return cls.getSimpleName();
	}

	/**
	 * A call with no arguments on a class that has a static field of that name reads the field,
	 * as in VECTOR3.UNIT_X.
	 */
	public String getMethodCall(TMethodCall methodCall) {
		TExpression objectName = methodCall.getObjectName();
		TFunctionCall call = methodCall.getFunctionCall();
		String name = translateFunctionName(call.getName());
		Class<?> cls = getReceiverClass(objectName);
		String receiver = getReceiver(objectName);
		if (call.getArguments().size() == 0 && cls != null && isStaticField(cls, name)) {
			return receiver + METHOD_ACCESSOR + name;
		}
		return receiver + METHOD_ACCESSOR + name + PARENTHESIS_OPEN + getExpressions(call.getArguments()) + PARENTHESIS_CLOSE;
	}

	private String getCondition(TExpression condition) {
		return STR_ISTRUE + PARENTHESIS_OPEN + getExpression(condition) + PARENTHESIS_CLOSE;
	}

	public String getIF(TIf theIf) {
		String result = STR_IF + BLANK + PARENTHESIS_OPEN + getCondition(theIf.getCondition()) + PARENTHESIS_CLOSE
				+ BLANK + getCodeBlock(theIf.getCode(), true);
		TCodeBlock elseCode = theIf.getElseCode();
		if (elseCode != null) {
			result = result + BLANK + STR_ELSE + BLANK + getCodeBlock(elseCode, true);
		}
		return result;
	}

	/**
	 * Each nested REPEAT uses its own loop counter i<n>, where n is the current nesting depth, so
	 * an inner loop never hides the counter of an enclosing one; REPCOUNT reads the innermost.
	 * The count is read once, before the first pass.
	 */
	public String getREPEAT(TRepeat theRepeat) {
		String repetitions = getExpression(theRepeat.getRepetitions());
		repeatNesting++;
		String counter = STR_COUNTER + repeatNesting;
		String limit = STR_LIMIT + repeatNesting;
		String result = STR_FOR + BLANK + PARENTHESIS_OPEN + STR_INT + BLANK + counter + STR_ASSIGNMENT + "1"
				+ COMMA + BLANK + limit + STR_ASSIGNMENT + STR_TOINT + PARENTHESIS_OPEN + repetitions + PARENTHESIS_CLOSE
				+ COMMAND_END + BLANK + counter + " <= " + limit + COMMAND_END + BLANK + counter + "++" + PARENTHESIS_CLOSE
				+ BLANK + getCodeBlock(theRepeat.getCode(), true);
		repeatNesting--;
		return result;
	}

	public String getWHILE(TWhile theWhile) {
		return STR_WHILE + BLANK + PARENTHESIS_OPEN + getCondition(theWhile.getCondition()) + PARENTHESIS_CLOSE
				+ BLANK + getCodeBlock(theWhile.getCode(), true);
	}

	/**
	 * UNTIL tests before each pass and runs while the condition is false.
	 */
	public String getUNTIL(TUntil theUntil) {
		return STR_WHILE + BLANK + PARENTHESIS_OPEN + STR_NOT + getCondition(theUntil.getCondition()) + PARENTHESIS_CLOSE
				+ BLANK + getCodeBlock(theUntil.getCode(), true);
	}

	/**
	 * The condition follows the body in Logo, so the Java "while" goes to the condition's line.
	 */
	public String getDOWHILE(TDoWhile theDoWhile) {
		String result = STR_DO + BLANK + getCodeBlock(theDoWhile.getCode(), true);
		return result + getLineBreaksTo(theDoWhile.getCondition()) + BLANK + STR_WHILE + BLANK
				+ PARENTHESIS_OPEN + getCondition(theDoWhile.getCondition()) + PARENTHESIS_CLOSE + COMMAND_END;
	}

	public String getDOUNTIL(TDoUntil theDoUntil) {
		String result = STR_DO + BLANK + getCodeBlock(theDoUntil.getCode(), true);
		return result + getLineBreaksTo(theDoUntil.getCondition()) + BLANK + STR_WHILE + BLANK
				+ PARENTHESIS_OPEN + STR_NOT + getCondition(theDoUntil.getCondition()) + PARENTHESIS_CLOSE + COMMAND_END;
	}

	/**
	 * Every command comes out as complete Java statements.
	 */
	public String getCommand(TCommand command) {
		if (command instanceof TIf) { return getIF((TIf) command); }
		if (command instanceof TRepeat) { return getREPEAT((TRepeat) command); }
		if (command instanceof TWhile) { return getWHILE((TWhile) command); }
		if (command instanceof TUntil) { return getUNTIL((TUntil) command); }
		if (command instanceof TDoWhile) { return getDOWHILE((TDoWhile) command); }
		if (command instanceof TDoUntil) { return getDOUNTIL((TDoUntil) command); }
		if (command instanceof TFunctionCall) { return getFunctionCall((TFunctionCall) command) + COMMAND_END; }
		if (command instanceof TMethodCall) { return getMethodCall((TMethodCall) command) + COMMAND_END; }
		if (command instanceof TStop) { return getStop((TStop) command); }
		if (command instanceof TOutput) { return getOutput((TOutput) command); }
		if (command instanceof TMake) { return getMake((TMake) command); }
		if (command instanceof TLocalMake) { return getLocalMake((TLocalMake) command); }
		throw new RuntimeException("internal error at JavaProducer.getCommand: unknown command type");
	}

	/**
	 * The indent is put at the start and after every newline.
	 */
	public String indentation(String text, String indentStr) {
		return indentStr + text.replaceAll(NEW_LINE, NEW_LINE + indentStr);
	}

	public String getCodeBlock(TCodeBlock block, boolean addOpenClose) {
		return getCodeBlock(block, addOpenClose, currentIndent + INDENT);
	}

	/**
	 * Each command starts on the Java line of its Logo line (or the current line, if that is
	 * further on), and commands of one Logo line share a Java line. Lines begun inside the
	 * block are indented with theIndent.
	 */
	public String getCodeBlock(TCodeBlock block, boolean addOpenClose, String theIndent) {
		String result = "";
		if (addOpenClose) { result = result + CODEBLOCK_OPEN; }
		String outerIndent = currentIndent;
		currentIndent = theIndent;
		TCommandList commands = block.getCommands();
		int numCommands = commands.size();
		for (int i = 0; i < numCommands; i++) {
			TCommand c = commands.get(i);
			result = result + getLineBreaksTo(c) + BLANK + getCommand(c);
		}
		currentIndent = outerIndent;
		if (addOpenClose) { result = result + BLANK + CODEBLOCK_CLOSE; }
		return result;
	}

	public String getProgram(TProgram prog) {
		return getProgram(prog, true, true);
	}

	public String getProgram(TProgram prog, boolean convertFunctions) {
		return getProgram(prog, convertFunctions, true);
	}

	/**
	 * The class header and init() share the first line. The procedures and the runs of
	 * top-level commands between them (main0, main1, ...) follow in Logo order, each starting
	 * on its Logo line; the class closes on a line of its own. Without the main program there
	 * is no init() and no mainN(). Without the functions, init() starts the second line, since
	 * a partial compile keeps the lines from init() on.
	 */
	public String getProgram(TProgram prog, boolean convertFunctions, boolean convertMainProgram) {
		repeatNesting = 0;
		inFunction = false;
		currentIndent = INDENT;
		currentLineInfo = null;
		setLine(0);
		fLineInfoConverter.clearLineInfoMatches();
		TLineInfo progInfo = prog.getLogoLineInfo();
		if (progInfo != null && progInfo.getFileName() != null) {
			mainFileName = progInfo.getFileName();
		}

		// Plan the order of procedures and runs of top-level commands. A procedure from an
		// included file has no line here and follows the item before it.
		ArrayList<Object> items = new ArrayList<Object>();
		TFunctionList functions = prog.getFunctions();
		TCommandList commands = prog.getCode().getCommands();
		int numFunctions = convertFunctions ? functions.size() : 0;
		int numCommands = convertMainProgram ? commands.size() : 0;
		int f = 0;
		int c = 0;
		int functionKey = 0;
		int commandKey = 0;
		TCommandList run = null;
		while (f < numFunctions || c < numCommands) {
			if (f < numFunctions) { functionKey = getKey(functions.get(f), functionKey); }
			if (c < numCommands) { commandKey = getKey(commands.get(c), commandKey); }
			if (f < numFunctions && (c >= numCommands || functionKey <= commandKey)) {
				items.add(functions.get(f++));
				run = null;
			}
			else {
				if (run == null) {
					run = new TCommandList();
					items.add(run);
				}
				run.add(commands.get(c++));
			}
		}

		String result = getHeader(prog);
		if (convertFunctions) {
			result = result + getConstants(prog.getConstants());
		}
		int numItems = items.size();
		if (convertMainProgram) {
			if (!convertFunctions) { result = result + newLine(); }
			result = result + BLANK + STR_PUBLIC + BLANK + STR_OBJECT + BLANK + STR_INIT + PARENTHESIS_OPEN + PARENTHESIS_CLOSE
					+ BLANK + STR_THROWS + BLANK + CODEBLOCK_OPEN;
			// init is recorded as a call too, so that turtle commands of the main program have a
			// call to file their trails under.
			result = result + BLANK + STR_RUNTIME + METHOD_ACCESSOR + STR_SET_CALL + PARENTHESIS_OPEN
					+ getJavaString(STR_INIT) + COMMA + BLANK + getCallState() + PARENTHESIS_CLOSE + COMMAND_END
					+ BLANK + STR_TRY + BLANK + CODEBLOCK_OPEN;
			if (!convertFunctions) {
				TConstantList constants = prog.getConstants();
				int numConstants = constants.size();
				for (int i = 0; i < numConstants; i++) {
					result = result + BLANK + getConstant(constants.get(i));
				}
			}
			int runs = 0;
			for (int i = 0; i < numItems; i++) {
				if (items.get(i) instanceof TCommandList) {
					result = result + BLANK + STR_IF + BLANK + PARENTHESIS_OPEN + STR_NOT + STR_MAIN + runs
						+ PARENTHESIS_OPEN + PARENTHESIS_CLOSE + PARENTHESIS_CLOSE + BLANK + STR_RETURN + BLANK + STR_NULL + COMMAND_END;
					runs++;
				}
			}
			result = result + BLANK + CODEBLOCK_CLOSE + BLANK + STR_FINALLY + BLANK + CODEBLOCK_OPEN + BLANK + STR_RUNTIME
					+ METHOD_ACCESSOR + STR_POP_CALL + PARENTHESIS_OPEN + PARENTHESIS_CLOSE + COMMAND_END + BLANK + CODEBLOCK_CLOSE
					+ BLANK + STR_RETURN + BLANK + STR_NULL + COMMAND_END + BLANK + CODEBLOCK_CLOSE;
		}
		int runs = 0;
		for (int i = 0; i < numItems; i++) {
			Object item = items.get(i);
			if (item instanceof TFunction) {
				result = result + getFunction((TFunction) item);
			}
			else {
				result = result + getMainRun((TCommandList) item, runs++);
			}
		}
		currentIndent = "";
		result = result + newLine() + CODEBLOCK_CLOSE + NEW_LINE;
		return result;
	}

	/**
	 * Top-level commands, as a method that returns false when STOP ends the program.
	 */
	private String getMainRun(TCommandList commands, int index) {
		String result = getLineBreaksTo(commands.get(0)) + BLANK + STR_PRIVATE + BLANK + STR_BOOLEAN + BLANK
				+ STR_MAIN + index + PARENTHESIS_OPEN + PARENTHESIS_CLOSE + BLANK + STR_THROWS + BLANK + CODEBLOCK_OPEN;
		result = result + getCodeBlock(new TCodeBlock(null, null, commands), false, INDENT + INDENT);
		return result + BLANK + STR_RETURN + BLANK + BOOLEAN_TRUE + COMMAND_END + BLANK + CODEBLOCK_CLOSE;
	}

	/**
	 * The Logo line that orders an item, or the previous key for an item from an included file.
	 */
	private int getKey(TLogoParserObject item, int previousKey) {
		int line = getMainLine(item);
		if (line > 0) {
			return line;
		}
		return previousKey;
	}

	/**
	 * Imports and the class declaration, all on the first line.
	 */
	private String getHeader(TProgram prog) {
		String result = "";
		String[] packages = getRuntimePackages();
		for (int i = 0; i < packages.length; i++) {
			result = result + STR_IMPORT + BLANK + packages[i] + ".*" + COMMAND_END + BLANK;
		}
		result = result + STR_IMPORT + BLANK + STR_STATIC + BLANK + PACKAGE_RUNTIME + METHOD_ACCESSOR + STR_RUNTIME + ".*" + COMMAND_END + BLANK;
		String base = STR_LOGOPROGRAM;
		if (codeMode == 2) {
			result = result + STR_IMPORT + BLANK + STR_STATIC + BLANK + PACKAGE_RUNTIME + METHOD_ACCESSOR + STR_TURTLE + ".*" + COMMAND_END + BLANK;
			result = result + STR_IMPORT + BLANK + STR_STATIC + BLANK + PACKAGE_RUNTIME + METHOD_ACCESSOR + STR_CASTS + ".*" + COMMAND_END + BLANK;
			base = STR_MLPROGRAM;
		}
		result = result + getIncludes(prog.getIncludes());
		return result + STR_PUBLIC + BLANK + STR_CLASS + BLANK + className + BLANK + STR_EXTENDS + BLANK + base + BLANK + CODEBLOCK_OPEN;
	}

	/**
	 * Convert program accordingly
	 * @return ArrayList<Object> with the Java code in 1st, the LineInfo in 2nd and the class
	 *         name in 3rd place.
	 */
	static public ArrayList<Object> logo2java(TStringList s, String theIncludeBasePath) {
		return logo2java(s, theIncludeBasePath, true, true);
	}

	/**
	 * parses and produces code...
	 * @param s The logo program.
	 * @param theIncludeBasePath The include path, in case that the program refers to an include file.
	 * @param convertFunctions Compile functions found during parsing.
	 * @param convertMainProgram Translate main program to code.
	 * @return ArrayList<Object> with the Java code (a TStringList) in 1st, the
	 *         ILineInfoConverter in 2nd and the name of the produced class in 3rd place.
	 */
	static public ArrayList<Object> logo2java(
					TStringList s,
					String theIncludeBasePath,
					boolean convertFunctions,
					boolean convertMainProgram) {
		// Parsing happens before any output is produced, so a parse error leaves nothing produced.
		TProgram prog = TLogoParser.parseProgram(s, theIncludeBasePath);
		String name = newClassName();
		TJavaProducer producer = new TJavaProducer(name);
		producer.sourceLines = s;
		TStringList result = new TStringList();
		result.setText(producer.getProgram(prog, convertFunctions, convertMainProgram));
		ArrayList<Object> results = new ArrayList<Object>(3);
		results.add(result);
		results.add(producer.getLineInfoConverter());
		results.add(name);
		return results;
	}

	public String traceFunctionParameters(TFunctionParameters theParams) {
		String result = "";
		int numParams = theParams.size();
		for (int i = 0; i < numParams; i++) {
			result = result + COMMA + BLANK + translateFunctionName(theParams.get(i));
		}
		return result;
	}

	/**
	 * Example: function F with parameters A, B gives PRINT(traceDepth, "F(", A, B, ")");
	 */
	public String traceFunction(TFunction theFunction) {
		return TLogoParser.TOK_PRINT + PARENTHESIS_OPEN + TRACE_DEPTH + COMMA + BLANK
			+ getJavaString(theFunction.getName() + PARENTHESIS_OPEN)
			+ traceFunctionParameters(theFunction.getParameters()) + COMMA + BLANK
			+ getJavaString(PARENTHESIS_CLOSE) + PARENTHESIS_CLOSE + COMMAND_END;
	}

	public String traceResult() {
		return TLogoParser.TOK_PRINT + PARENTHESIS_OPEN + getJavaString(" ---> ") + PARENTHESIS_CLOSE + COMMAND_END;
	}

	public String traceDepthIncrease() {
		return TRACE_DEPTH + "++" + COMMAND_END;
	}

	public String traceDepthDecrease() {
		return TRACE_DEPTH + "--" + COMMAND_END;
	}

		// General Constants
		final static String NEW_LINE = "\n";
		final static String COMMAND_END = ";";
		final static String SINGLE_LINE_COMMENT_START = "//";
		final static String MULTI_LINE_COMMENT_OPEN = "/*";
		final static String MULTI_LINE_COMMENT_CLOSE = "*/";
		final static String ARRAY_OPEN = "[";
		final static String ARRAY_CLOSE = "]";
		final static String PARENTHESIS_OPEN = "(";
		final static String PARENTHESIS_CLOSE = ")";
		final static String METHOD_ACCESSOR = ".";
		final static String COMMA = ",";
		final static String BLANK = " ";
		final static String STRING_OPEN = "\"";
		final static String STRING_CLOSE = "\"";
		final static String CODEBLOCK_OPEN = "{";
		final static String CODEBLOCK_CLOSE = "}";
		final static String BOOLEAN_TRUE = "true";
		final static String BOOLEAN_FALSE = "false";
		final static String PLACEHOLDER = "@";

		// General Strings
		final static String STR_IMPORT = "import";
		final static String STR_STATIC = "static";
		final static String STR_PUBLIC = "public";
		final static String STR_PRIVATE = "private";
		final static String STR_CLASS = "class";
		final static String STR_EXTENDS = "extends";
		final static String STR_THROWS = "throws Throwable";
		final static String STR_OBJECT = "Object";
		final static String STR_BOOLEAN = "boolean";
		final static String STR_INT = "int";
		final static String STR_NEW = "new";
		final static String STR_NULL = "null";
		final static String STR_RETURN = "return";
		final static String STR_TRY = "try";
		final static String STR_FINALLY = "finally";
		final static String STR_CATCH = "catch (Throwable th)";
		final static String STR_THROW_WRAPPED = "throw new RuntimeException(th);";
		final static String STR_IF = "if";
		final static String STR_ELSE = "else";
		final static String STR_FOR = "for";
		final static String STR_WHILE = "while";
		final static String STR_DO = "do";
		final static String STR_NOT = "!";
		final static String STR_ASSIGNMENT = " = ";
		final static String STR_INIT = "init";
		final static String STR_MAIN = "main";
		final static String STR_COUNTER = "i";
		final static String STR_LIMIT = "n";
		final static String STR_REPCOUNT = "REPCOUNT";
		final static String STR_TRANSLATE_FUNCTION = "_";
		final static String STR_ISTRUE = "isTrue";
		final static String STR_TOINT = "toInt";
		final static String STR_TOSTRING = "toString";
		final static String STR_CONTAINS = "containsKey";
		final static String STR_ADD = "add";
		final static String STR_LIST_CLASS = "LogoList";
		final static String STR_VARIABLES_CLASS = "Variables";
		final static String STR_LOGOPROGRAM = "LogoProgram";
		final static String STR_MLPROGRAM = "MLProgram";
		final static String STR_RUNTIME = "LogoRuntime";
		final static String STR_TURTLE = "TURTLE";
		final static String STR_CASTS = "Casts";
		final static String STR_GET_STATE = "getState";
		final static String STR_SET_CALL = "setCurrentProcedureCall";
		final static String STR_POP_CALL = "popCurrentProcedureCall";
		final static String STR_GLOBALS = "globals";
		final static String STR_OLDVARIABLES = "oldVariables";
		final static String STR_VARIABLES = "variables";
		final static String STR_RUNTIME_VARIABLES = STR_RUNTIME + METHOD_ACCESSOR + STR_VARIABLES;
		final static String REPOSITORY_GET = STR_VARIABLES + METHOD_ACCESSOR + "get";
		final static String REPOSITORY_MAKE = STR_GLOBALS + METHOD_ACCESSOR + STR_ADD;
		final static String REPOSITORY_LOCALMAKE = STR_VARIABLES + METHOD_ACCESSOR + STR_ADD;
		final static String TRACE_DEPTH = "traceDepth";
		final static String PACKAGE_RUNTIME = "gr.cydetro.machinelab.logoruntime";
		final static String PACKAGE_JME = PACKAGE_RUNTIME + ".jme";
		final static String PACKAGE_MATH3D = PACKAGE_RUNTIME + ".math3D";
}
