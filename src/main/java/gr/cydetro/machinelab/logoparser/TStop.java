/*
 * Command node for a stop command, with no data besides its line information.
 */
package gr.cydetro.machinelab.logoparser;

public class TStop extends TCommand {

	public TStop(TLineInfo theLineInfo) {
		super(theLineInfo);
	}

}
