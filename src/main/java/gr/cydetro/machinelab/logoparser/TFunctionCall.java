/*
 * Represents a call to a named function with its argument expressions, and checks the argument
 * count, throwing with the call's name and source position when it is wrong.
 */
package gr.cydetro.machinelab.logoparser;

public class TFunctionCall extends TCommand
{
	protected String fName;
	protected TFunctionArguments fArguments;
	
	public TFunctionCall(final TLineInfo theLineInfo, final String theFunctionName, final TFunctionArguments theArguments)
	{
		super(theLineInfo);
		
		fName = theFunctionName;
		fArguments = theArguments;
	}
	
	/**
	 * Exact-count check: a call with 2 arguments checked against 3 throws, reporting needed 3 and
	 * got 2.
	 */
	public void checkNumberOfArguments(final int theNeededNumber)
	{
		if(fArguments.size() != theNeededNumber)
			throw new EWrongNumberOfArguments(fName, theNeededNumber, fArguments.size(), getLogoLineInfo());
	}
	
	/**
	 * Both bounds are inclusive: with min 1 and max 2, counts 1 and 2 pass while 0 or 3 throw.
	 */
	public void checkNumberOfArguments(final int theMinNumber, final int theMaxNumber)
	{
		if(fArguments.size() < theMinNumber || fArguments.size() > theMaxNumber)
			throw new EWrongNumberOfArguments(fName, theMinNumber, theMaxNumber, fArguments.size(), getLogoLineInfo());
	}
	
	//Accessors and Mutators
	public String getName()
	{
		return fName;
	}
	public void setName(final String theName)
	{
		fName = theName;
	}
	public TFunctionArguments getArguments()
	{
		return fArguments;
	}
	public void setFunctionArguments(final TFunctionArguments theArguments)
	{
		fArguments = theArguments;
	}

}
