/*
 * Text area that colours Java source, built on the shared Editor setup.
 */
package gr.cydetro.machinelab.MLEditor;

import jeditSyntax.JavaTokenMarker;

public class JavaEditor extends Editor {
   static final long serialVersionUID = 1L;

   public JavaEditor() {
      setTokenMarker(new JavaTokenMarker());
   }
}
