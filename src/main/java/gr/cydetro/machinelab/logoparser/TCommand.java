/*
 * Base type for every parsed statement, holding only its source position.
 */
package gr.cydetro.machinelab.logoparser;

// a command
public class TCommand extends TLogoParserObject {

	public TCommand(TLineInfo theLineInfo) {
		super(theLineInfo);
	}

}
