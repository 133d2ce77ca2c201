/*
 * Base node for literal values, holding the value as an untyped Object that subclasses may narrow.
 */
package gr.cydetro.machinelab.logoparser;

public class TValue extends TExpression {
	/**
	 * Shared with subclasses; TStringValue reads it back as a String.
	 */
	protected Object fValue;

	public TValue(TLineInfo theLineInfo, Object theValue) {
		super(theLineInfo);
		this.fValue = theValue;
	}

	public Object getVariantValue() {
		return fValue;
	}

	public void setVariantValue(Object value) {
		this.fValue = value;
	}

}
