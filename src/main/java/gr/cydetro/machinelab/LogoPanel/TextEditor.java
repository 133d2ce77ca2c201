/*
 * An Editor subclass that adds nothing beyond a fixed serialVersionUID.
 */
package gr.cydetro.machinelab.LogoPanel;

public class TextEditor extends Editor {

	static final long serialVersionUID = 1L;

	public TextEditor() {
		super();
	}

}
