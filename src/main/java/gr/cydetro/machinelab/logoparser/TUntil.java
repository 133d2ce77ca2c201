/*
 * Conditional loop node whose condition and code block are handled entirely by TConditionalLoop.
 */
package gr.cydetro.machinelab.logoparser;

public class TUntil extends TConditionalLoop {

	public TUntil(TLineInfo theLineInfo, TExpression theCondition, TCodeBlock theCode) {
		super(theLineInfo, theCondition, theCode);
	}

}
