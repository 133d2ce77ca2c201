/*
 * Expression node wrapping one inner expression, so the parenthesized grouping from the source
 * stays a node of its own in the tree.
 */
package gr.cydetro.machinelab.logoparser;

public class TParenthesizedExpression extends TExpression {
	protected TExpression fExpression;

	public TParenthesizedExpression(TLineInfo theLineInfo, TExpression theExpression) {
		super(theLineInfo);
		this.fExpression = theExpression;
	}

	public TExpression getExpression() {
		return fExpression;
	}

	public void setExpression(TExpression expression) {
		this.fExpression = expression;
	}

}
