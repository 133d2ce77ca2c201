/*
 * Wraps an int literal as a numeric value, boxed into the inherited field and unboxed on read.
 */
package gr.cydetro.machinelab.logoparser;

public class TIntegerValue extends TNumericValue
{
	public TIntegerValue(final TLineInfo theLineInfo, final int theValue)
	{
		super(theLineInfo, Integer.valueOf(theValue));
	}
	
	protected int getValue()
	{
		return (Integer) fValue;
	}
	
	protected void setValue(final int theValue)
	{
		fValue = theValue;
	}
}
