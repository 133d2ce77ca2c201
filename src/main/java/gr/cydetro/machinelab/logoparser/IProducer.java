package gr.cydetro.machinelab.logoparser;

// A Producer produces the target language from the parsed Logo language
// All Methods return the produced text as a String

public interface IProducer extends ILineInfoProducer
{
	// default indentation constant
	static String INDENT="  ";
	
	// indentation members
	public String indentation(String indent, String line);
	
	// comment members
	public String getSingleLineComment(String comment);
	public String getMultiLineComment(String comment);
		
	// all other stuff
	public String getInclude(TInclude include);
	public String getIncludes(TIncludeList includes);
	
	public String getConstant(TConstant constant);
	public String getConstants(TConstantList constants);
	
	// function functions
	public String getFunctionParameters(TStringList parameters);
	public String getFunction(TFunction function);
	
	// expression functions
	public String getParenthesizedExpression(TParenthesizedExpression expression);
	public String getExpressions(TExpressions expressions);
	public String getListExpression(TListExpression listExpression);
	public String getVariableReference(TVariableReference reference);
	public String getBooleanValue(TBooleanValue value);
	public String getStringValue(TStringValue value);
	public String getIntegerValue(TIntegerValue value);
	public String getFloatingPointValue(TFloatingPointValue value);
	public String getValue(TValue value);
	public String getOperator(TOperator operator);
	public String getCompoundExpression(TCompoundExpression expression);
	/**
	 * Takes any TExpression. The typed getters above cover its specific subclasses.
	 */
	public String getExpression(TExpression expression);
	
	// call functions
	public String getFunctionCall(TFunctionCall call);
	public String getMethodCall(TMethodCall call);
	
	// Command functions 
	public String getMake(TMake make);
	public String getLocalMake(TLocalMake make);
	public String getStop(TStop stop);
	public String getOutput(TOutput output);
	
	// conditional and loop functions
	public String getIF(TIf ifCommand);
	/**
	 * One method per loop kind. DO-WHILE and DO-UNTIL carry the same data and differ only by
	 * class.
	 */
	public String getREPEAT(TRepeat repeat);
	public String getWHILE(TWhile whileCommand);
	public String getUNTIL(TUntil untilCommand);
	public String getDOWHILE(TDoWhile dowhile);
	public String getDOUNTIL(TDoUntil dountil);
	
	// command list
	public String getCommand(TCommand command);

	// code block functions
	public String getCodeBlock(TCodeBlock block, boolean createBegin, String indent);
	/**
	 * Overload without the indent argument. The three-argument form takes the indentation string
	 * explicitly.
	 */
	public String getCodeBlock(TCodeBlock block, boolean createBegin);
	
	// program functions
	public String getProgram(TProgram program, boolean createIncludes, boolean createConstants);	// Has an additional parameter, to switch off includes and constants generation
	/**
	 * The shorter overloads leave out the constants switch, then both switches. Their defaults are
	 * set by the implementation.
	 */
	public String getProgram(TProgram program, boolean createIncludes);	// Has one parameter, to switch off includes generation
	public String getProgram(TProgram program);	// so that it is not necessary to use parameters when you do not need to suppress includes
	
}
