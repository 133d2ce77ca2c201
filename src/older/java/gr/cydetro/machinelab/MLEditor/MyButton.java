/*
 * Toggle button tied to one ValueSlider that can take the role r, phi or theta. Each enable method
 * sets the label and a narrower right margin and sets its flag. Each disable method empties the
 * label, restores the right margin of 10 pixels and deselects the button. The three flags are
 * independent, so enabling one role does not clear another. fromField and toField are
 * package-visible and are not set anywhere in this class.
 */
package gr.cydetro.machinelab.MLEditor;

import gr.cydetro.machinelab.vector.VVTResources;

import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JToggleButton;

/**
 * Toggle button that can be marked for use as r, phi or theta.
 */
class MyButton extends JToggleButton {
   private static final long serialVersionUID = 1L;
   private ValueSlider valueSlider;
   private boolean rUsed = false;
   private boolean phiUsed = false;
   private boolean thetaUsed = false;
   /**
    * Supplies the localized phi and theta labels; the r label is a fixed string.
    */
   private ResourceBundle res;

   VarianceTextField fromField;
   VarianceTextField toField;

   MyButton(ValueSlider valueSlider) {
      super("");
      setMargin(new Insets(0, 0, 0, 10));
      res = VVTResources.getResources();
      this.valueSlider = valueSlider;
   }

   public ValueSlider getValueSlider() {
      return valueSlider;
   }

   public void enableR() {
      setText("r");
      setMargin(new Insets(0, 0, 0, 2));
      rUsed = true;
   }

   public void disableR() {
      setText("");
      setMargin(new Insets(0, 0, 0, 10));
      // Deselecting when the role is removed stops a button with no role from staying pressed.
      setSelected(false);
      rUsed = false;
   }

   public void enablePhi() {
      setText(res.getString("phi"));
      setMargin(new Insets(0, 0, 0, -1));
      phiUsed = true;
   }

   public void disablePhi() {
      setText("");
      setMargin(new Insets(0, 0, 0, 10));
      setSelected(false);
      phiUsed = false;
   }

   public void enableTheta() {
      setText(res.getString("theta"));
      setMargin(new Insets(0, 0, 0, 0));
      thetaUsed = true;
   }

   public void disableTheta() {
      setText("");
      setMargin(new Insets(0, 0, 0, 10));
      setSelected(false);
      thetaUsed = false;
   }

   public boolean isChoosenForR() {
      return rUsed;
   }

   public boolean isChoosenForPhi() {
      return phiUsed;
   }

   public boolean isChoosenForTheta() {
      return thetaUsed;
   }

   public VarianceTextField getFromField() {
      return fromField;
   }

   public VarianceTextField getToField() {
      return toField;
   }
}
