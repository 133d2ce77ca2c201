/*
 * Value node that stores and reads its value as a String.
 */
package gr.cydetro.machinelab.logoparser;

public class TStringValue extends TValue {

	public TStringValue(TLineInfo theLineInfo, String theValue) {
		super(theLineInfo, theValue);
	}

	/**
	 * Casts the inherited untyped value, so a non-String stored through setVariantValue makes this
	 * throw ClassCastException.
	 */
	protected String getValue() {
		return (String) this.fValue;
	}

	protected void setValue(String value) {
		this.fValue = value;
	}

}
