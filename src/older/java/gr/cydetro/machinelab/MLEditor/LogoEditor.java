/*
 * Text area that colours Logo source with this program's keyword list.
 */
package gr.cydetro.machinelab.MLEditor;

public class LogoEditor extends Editor {
   static final long serialVersionUID = 1L;

   public LogoEditor() {
      setTokenMarker(new MLLogoTokenMarker());
   }
}
