/*
 * Label whose look comes from the current look and feel.
 */
package gr.cydetro.machinelab.MLEditor;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Centered label drawn in the text selection colors.
 */
class ColumnLabel extends JLabel {
   private static final long serialVersionUID = 1L;

   ColumnLabel(String s) {
      super(s);
      setForeground(UIManager.getColor("TextField.selectionForeground"));
      setBackground(UIManager.getColor("TextField.selectionBackground"));
      // A JLabel paints no background unless it is opaque, so without this line the selection
      // background colour would not appear.
      setOpaque(true);
      setHorizontalAlignment(CENTER);
   }
}
