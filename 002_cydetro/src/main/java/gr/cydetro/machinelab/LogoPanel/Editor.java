package gr.cydetro.machinelab.LogoPanel;

import jeditSyntax.JEditTextArea;
import jeditSyntax.SyntaxDocument;
import jeditSyntax.TextAreaPainter;

public class Editor extends JEditTextArea{

	static final long serialVersionUID = 1l;

	/**
	 * Each editor gets its own new SyntaxDocument, and end-of-line markers are off.
	 */
	public Editor() {
		this.setDocument(new SyntaxDocument());
		TextAreaPainter tp = getPainter();
		tp.setEOLMarkersPainted(false);
	}
}
