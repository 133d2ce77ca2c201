/*
 * Expression node holding only an operator's symbol text and no operands; the symbol string is
 * stored and returned exactly as given.
 */
package gr.cydetro.machinelab.logoparser;

public class TOperator extends TExpression {
	protected String fOperatorSymbol;

	public TOperator(TLineInfo theLineInfo, String theOperatorSymbol) {
		super(theLineInfo);
		this.fOperatorSymbol = theOperatorSymbol;
	}

	public String getOperatorSymbol() {
		return fOperatorSymbol;
	}

	public void setOperatorSymbol(String operatorSymbol) {
		this.fOperatorSymbol = operatorSymbol;
	}

}
