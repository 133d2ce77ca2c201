/*
 * Parse object for a preprocessor command that carries nothing but its line information.
 */
package gr.cydetro.machinelab.logoparser;

public class TPreprocessorCommand extends TLogoParserObject {

	public TPreprocessorCommand(TLineInfo logoLineInfo) {
		super(logoLineInfo);
	}

}
