/*
 * Boolean literal that keeps its value boxed in the inherited fValue field. getValue casts that
 * field back to Boolean.
 */
package gr.cydetro.machinelab.logoparser;

public class TBooleanValue extends TValue
{
	public TBooleanValue(TLineInfo logoLineInfo, boolean theValue) 
	{
		super(logoLineInfo, theValue);
	}

	/**
	 * Relies on fValue holding a Boolean; the constructor and setValue both autobox a boolean into
	 * it.
	 */
	protected boolean getValue() 
	{
		return ((Boolean)fValue).booleanValue();
	}

	protected void setValue(boolean value) 
	{
		fValue = value;
	}

}
