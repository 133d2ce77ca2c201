/*
 * Parser error for an unrecognised command, reported as the position prefix plus a fixed message.
 */
package gr.cydetro.machinelab.logoparser;

public class EInvalidCommand extends EParserException 
{
	static final long serialVersionUID = 1L;

	public EInvalidCommand(TLineInfo theLineInfo) 
	{
		super(theLineInfo, EInvalidCommand.MSG_INVALID_COMMAND);
	}
}
