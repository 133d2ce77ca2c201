/*
 * List expression whose element expressions serve as its values; getValues and setValues read and
 * replace the inherited fExpressions field directly.
 */
package gr.cydetro.machinelab.logoparser;

public class TValueListExpression extends TListExpression {

	public TValueListExpression(TLineInfo theLineInfo, TExpressions theExpressions) {
		super(theLineInfo, theExpressions);
	}

	public TExpressions getValues() {
		return fExpressions;
	}

	public void setValues(TExpressions expressions) {
		this.fExpressions = expressions;
	}

}
