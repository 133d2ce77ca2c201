package gr.cydetro.machinelab.logoparser;

// a CodeBlock that can contain both Constants and Logo Commands (eg TIf, TRepeat etc)
public class TCodeBlock extends TLogoParserObject 
{
	/**
	 * Constants are kept apart from commands, although TConstant is itself a TCommand.
	 */
	protected TConstantList fConstants;
	protected TCommandList fCommands;
	
	// constructor
	public TCodeBlock(TLineInfo theLineInfo, TConstantList theConstants, TCommandList theCommands) 
	{
		super(theLineInfo);
		//
		fConstants = theConstants;
		// Both lists are stored by reference, so later changes by the caller show here.
		fCommands = theCommands;	
	}
	
	// Getters, Setters
	protected TConstantList getConstants() 
	{
		return fConstants;
	}
	
	protected void setConstants(TConstantList constants)
	{
		fConstants = constants;
	}

	protected TCommandList getCommands()
	{
		return fCommands;
	}
	
	protected void setCommandList(TCommandList commands)
	{
		fCommands = commands;
	}
	
}
