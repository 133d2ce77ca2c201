/*
 * Root node of a parsed program, grouping four parts: the includes, the constants, the function
 * definitions and the main code block. The constructor stores each list as given, and the getters
 * hand back those same references. A caller that mutates a returned list therefore changes the
 * program itself. Each setter replaces one part and leaves the other three untouched.
 */
package gr.cydetro.machinelab.logoparser;

public class TProgram extends TLogoParserObject {
	protected TIncludeList fIncludes;
	protected TConstantList fConstants;
	protected TFunctionList fFunctions;
	protected TCodeBlock fCode;

	public TProgram(TLineInfo theLineInfo, TIncludeList theIncludes, TConstantList theConstants,
			TFunctionList theFunctions, TCodeBlock theCode) {
		super(theLineInfo);
		this.fIncludes = theIncludes;
		this.fConstants = theConstants;
		this.fFunctions = theFunctions;
		this.fCode = theCode;
	}

	public TIncludeList getIncludes() {
		return fIncludes;
	}

	public void setIncludes(TIncludeList includes) {
		this.fIncludes = includes;
	}

	public TConstantList getConstants() {
		return fConstants;
	}

	public void setConstants(TConstantList constants) {
		this.fConstants = constants;
	}

	public TFunctionList getFunctions() {
		return fFunctions;
	}

	public void setFunctions(TFunctionList functions) {
		this.fFunctions = functions;
	}

	public TCodeBlock getCode() {
		return fCode;
	}

	public void setCode(TCodeBlock code) {
		this.fCode = code;
	}

}
