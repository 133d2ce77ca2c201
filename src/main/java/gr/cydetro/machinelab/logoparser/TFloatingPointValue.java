/*
 * Wraps a double literal as a numeric value, boxing it into the inherited value field and unboxing
 * it on read.
 */
package gr.cydetro.machinelab.logoparser;

public class TFloatingPointValue extends TNumericValue
{
	public TFloatingPointValue(final TLineInfo theLineInfo, final double theValue)
	{
		super(theLineInfo, Double.valueOf(theValue));
	}
	
	protected double getValue()
	{
		return (Double) fValue;
	}
	
	protected void setValue(final double theValue)
	{
		fValue = theValue;
	}
}
