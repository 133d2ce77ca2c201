/*
 * Text area that colours PascalScript code, built on the shared Editor setup.
 */
package gr.cydetro.machinelab.MLEditor;

import jeditSyntax.PascalScriptTokenMarker;

public class PascalScriptEditor extends Editor {
   static final long serialVersionUID = 1L;

   public PascalScriptEditor() {
      setTokenMarker(new PascalScriptTokenMarker());
   }
}
