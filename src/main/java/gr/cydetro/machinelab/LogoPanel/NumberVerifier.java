/*
 * Checks that a Swing text field holds a decimal number within a range whose lower and upper ends
 * may each be inclusive or exclusive; text that does not parse beeps and fails.
 */
package gr.cydetro.machinelab.LogoPanel;

import java.awt.Toolkit;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

class NumberVerifier extends InputVerifier {

	private double from, to;
	private boolean fromAllowed, toAllowed;

	NumberVerifier(double from, boolean fromAllowed, double to,
			boolean toAllowed) {
		this.from = from;
		this.to = to;
		this.fromAllowed = fromAllowed;
		this.toAllowed = toAllowed;
	}

	public boolean verify(JComponent comp) {
		JTextField textField = (JTextField) comp;
		try {
			// Test the string for the new double format
			double d = Double.parseDouble(textField.getText());

			// is the value between limits?
			if (fromAllowed) {
				if (d < from)
					return (false);
			} else {
				if (d <= from)
					return (false);
			}
			// With to = 10, input 10 passes when toAllowed is true but fails when it is false; the
			// lower bound above follows the same rule.
			if (toAllowed)
				return (!(d > to));
			return (!(d >= to));
		} catch (NumberFormatException e) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
	}
}
