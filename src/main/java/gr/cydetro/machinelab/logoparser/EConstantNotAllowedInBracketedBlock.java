/*
 * Parser error raised for a constant declaration found inside a bracketed block. It reports the
 * file, line and column, followed by a message that takes no arguments.
 */
package gr.cydetro.machinelab.logoparser;

public class EConstantNotAllowedInBracketedBlock extends EParserException {

	static final long serialVersionUID = 1L;

	public EConstantNotAllowedInBracketedBlock(TLineInfo theLineInfo) 
	{
		super(theLineInfo, EConstantNotAllowedInBracketedBlock.MSG_CONSTANT_NOT_ALLOWED_IN_BRACKETED_BLOCK);
	}
}
