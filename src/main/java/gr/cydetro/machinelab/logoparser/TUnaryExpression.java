/*
 * Expression node that applies one operator, kept as its symbol string, to a single operand
 * expression.
 */
package gr.cydetro.machinelab.logoparser;

public class TUnaryExpression extends TExpression {
	protected String fUnaryOperator;
	protected TExpression fExpression;

	/**
	 * The operator symbol and the operand are stored as given, with no check that the symbol is a
	 * known unary operator.
	 */
	public TUnaryExpression(TLineInfo theLineInfo, String theUnaryOperator, TExpression theExpression) {
		super(theLineInfo);
		this.fUnaryOperator = theUnaryOperator;
		this.fExpression = theExpression;
	}

	public String getUnaryOperator() {
		return fUnaryOperator;
	}

	/**
	 * This overload takes a String and replaces the stored operator symbol.
	 */
	public void getUnaryOperator(String unaryOperator) {
		this.fUnaryOperator = unaryOperator;
	}

	public TExpression getExpression() {
		return fExpression;
	}

	public void setExpression(TExpression expression) {
		this.fExpression = expression;
	}

}
