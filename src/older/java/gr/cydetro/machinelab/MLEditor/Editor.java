/*
 * Base class for the syntax-coloured editors. Each instance gets a fresh SyntaxDocument and no
 * end-of-line markers, and subclasses add a token marker.
 */
package gr.cydetro.machinelab.MLEditor;

import jeditSyntax.JEditTextArea;
import jeditSyntax.SyntaxDocument;
import jeditSyntax.TextAreaPainter;

public class Editor extends JEditTextArea {
   static final long serialVersionUID = 1L;

   public Editor() {
      setDocument(new SyntaxDocument());
      TextAreaPainter tp = getPainter();
      tp.setEOLMarkersPainted(false);
   }
}
