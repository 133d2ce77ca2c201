/*
 * Wraps a TMethodCall command so that a method call can stand where an expression is expected.
 */
package gr.cydetro.machinelab.logoparser;

public class TMethodCallExpression extends TExpression {
	/**
	 * Held by reference, so changes to the command are seen through this expression too.
	 */
	protected TMethodCall fMethodCall;

	public TMethodCallExpression(TLineInfo theLineInfo, TMethodCall theMethodCall) {
		super(theLineInfo);
		this.fMethodCall = theMethodCall;
	}

	public TMethodCall getMethodCall() {
		return fMethodCall;
	}

	public void setMethodCall(TMethodCall methodCall) {
		this.fMethodCall = methodCall;
	}

}
