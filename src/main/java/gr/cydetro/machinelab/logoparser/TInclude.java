/*
 * Records an include directive as a preprocessor command, holding the included file's name as a
 * string value plus the directive's source position.
 */
package gr.cydetro.machinelab.logoparser;

public class TInclude extends TPreprocessorCommand
{
	protected TStringValue fIncludeFile;
	
	public TInclude(final TLineInfo theLineInfo, final TStringValue theIncludeFile)
	{
		super(theLineInfo);
		
		fIncludeFile = theIncludeFile;
	}
	
	//Accessors and Mutators
	public TStringValue getIncludeFile()
	{
		return fIncludeFile;
	}
	public void setIncludeFile(final TStringValue theIncludeFile)
	{
		fIncludeFile = theIncludeFile;
	}
}
