/*
 * Swing text field, three columns wide, prefilled with a default number.
 */
package gr.cydetro.machinelab.MLEditor;

import javax.swing.JTextField;

class VarianceTextField extends JTextField {
	
	private static final long serialVersionUID = 1L;

	VarianceTextField(double defValue) {
		// Double.toString renders 1 as "1.0" and 0.5 as "0.5".
		super(Double.toString(defValue));
		setColumns(3);
	}
	
}
