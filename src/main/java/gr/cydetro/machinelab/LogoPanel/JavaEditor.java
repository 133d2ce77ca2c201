/*
 * An editor whose syntax highlighting marks Java tokens, with the shared find, replace and print
 * actions.
 */
package gr.cydetro.machinelab.LogoPanel;

import org.syntax.jedit.tokenmarker.JavaTokenMarker;

public class JavaEditor extends Editor{

	static final long serialVersionUID = 1l;

	public JavaEditor(){
		super();
		setTokenMarker(new JavaTokenMarker());
	}
}
