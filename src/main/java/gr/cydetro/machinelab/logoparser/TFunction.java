/*
 * Holds a parsed function definition: its name, its parameter names and its body block, plus the
 * source position kept by the base class.
 */
package gr.cydetro.machinelab.logoparser;

public class TFunction extends TLogoParserObject
{
	protected String fName;
	protected TFunctionParameters fParameters;
	protected TCodeBlock fBody;
	
	public TFunction(final TLineInfo theLineInfo, final String theName, final TFunctionParameters theParameters, final TCodeBlock theBody)
	{
		super(theLineInfo);
		
		fName = theName;
		fParameters = theParameters;
		fBody = theBody;
	}
	
	/**
	 * Constants come only from the body, not the parameters; a null body makes this throw
	 * NullPointerException.
	 */
	protected TConstantList getConstants()
	{
		return fBody.getConstants();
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
	public TFunctionParameters getParameters()
	{
		return fParameters;
	}
	public void setParameters(final TFunctionParameters theParameters)
	{
		fParameters = theParameters;
	}
	public TCodeBlock getBody()
	{
		return fBody;
	}
	public void setBody(final TCodeBlock theBody)
	{
		fBody = theBody;
	}
}
