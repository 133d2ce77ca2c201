/*
 * Command node carrying the expression whose result is given back as output; the expression is
 * stored as given and can be replaced.
 */
package gr.cydetro.machinelab.logoparser;

public class TOutput extends TCommand {
	protected TExpression fReturnResult;

	public TOutput(TLineInfo theLineInfo, TExpression theReturnResult) {
		super(theLineInfo);
		this.fReturnResult = theReturnResult;
	}

	public TExpression getReturnResult() {
		return fReturnResult;
	}

	public void setReturnResult(TExpression returnResult) {
		this.fReturnResult = returnResult;
	}

}
