/*
 * Text field three columns wide, pre-filled with the Double.toString form of a number.
 */
package gr.cydetro.machinelab.LogoPanel;

import javax.swing.JTextField;

class VarianceTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	VarianceTextField(double n) {
		super(Double.toString(n));
		setColumns(3);
	}
}
