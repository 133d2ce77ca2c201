/*
 * Command node that pairs an object-name expression with a function call, so the call is aimed at
 * that object.
 */
package gr.cydetro.machinelab.logoparser;

public class TMethodCall extends TCommand {
	protected TExpression fObjectName;
	protected TFunctionCall fFunctionCall;

	/**
	 * Both references are stored as given, with no null check, and the setters replace them in
	 * place.
	 */
	public TMethodCall(TLineInfo theLineInfo, TExpression theObjectName, TFunctionCall theFunctionCall) {
		super(theLineInfo);
		this.fObjectName = theObjectName;
		this.fFunctionCall = theFunctionCall;
	}

	public TExpression getObjectName() {
		return fObjectName;
	}

	public void setObjectName(TExpression objectName) {
		this.fObjectName = objectName;
	}

	public TFunctionCall getFunctionCall() {
		return fFunctionCall;
	}

	public void setFunctionCall(TFunctionCall functionCall) {
		this.fFunctionCall = functionCall;
	}

}
