/*
 * Input verifier that accepts a text field only when its text parses as a double inside a range,
 * where each end of the range can be inclusive or exclusive.
 */
package gr.cydetro.machinelab.MLEditor;

import java.awt.Toolkit;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Verifies that a text field holds a number within the given bounds.
 */
class NumberVerifier extends InputVerifier {
   private double from;
   private double to;
   private boolean fromAllowed;
   private boolean toAllowed;

   NumberVerifier(double from, boolean fromAllowed, double to, boolean toAllowed) {
      this.from = from;
      this.to = to;
      this.fromAllowed = fromAllowed;
      this.toAllowed = toAllowed;
   }

   public boolean verify(JComponent comp) {
      JTextField textField = (JTextField)comp;
      
      try {
         double d = Double.parseDouble(textField.getText());
         // Setting an allowed flag makes that bound inclusive. For example, with from 0 and
         // fromAllowed false, "0" fails and "0.5" passes.
         if (fromAllowed) {
            if (d < from)
               return false;
         } else {
            if (d <= from)
               return false;
         }
         if (toAllowed) {
            if (d > to)
               return false;
         } else {
            if (d >= to)
               return false;
         }
         return true;
      } catch (NumberFormatException e) {
         Toolkit.getDefaultToolkit().beep();
         return false;
      }
   }
}
