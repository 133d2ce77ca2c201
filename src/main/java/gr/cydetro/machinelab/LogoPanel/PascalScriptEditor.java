/*
 * An Editor whose only change from its base is syntax coloring through a PascalScriptTokenMarker.
 */
package gr.cydetro.machinelab.LogoPanel;

import gr.cydetro.machinelab.LogoPanel.PascalScriptTokenMarker;

public class PascalScriptEditor extends Editor {

	static final long serialVersionUID = 1L;

	public PascalScriptEditor() {
		super();
		// setup syntax coloring
		setTokenMarker(new PascalScriptTokenMarker());
	}

}
