/*
 * Value node for numbers; the number itself is kept as an untyped Object in TValue.
 */
package gr.cydetro.machinelab.logoparser;

public class TNumericValue extends TValue {

	public TNumericValue(TLineInfo theLineInfo, Object theValue) {
		super(theLineInfo, theValue);
	}

}
