/*
 * Declares a text editor type that adds only a serialization version to Editor.
 */
package gr.cydetro.machinelab.MLEditor;

public class TextEditor extends Editor {

	static final long serialVersionUID = 1L;
	
}
