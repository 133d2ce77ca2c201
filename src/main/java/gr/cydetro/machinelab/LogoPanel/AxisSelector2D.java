package gr.cydetro.machinelab.LogoPanel;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Two toggles, X and Y, that put an argument on an axis of the 2D variance tool. At most one axis
 * is selected: {@link #getSelectedAxis()} gives 0 for none, 1 for X and 2 for Y. Every change of
 * the selection fires a property change event named "selectedAxis".
 */
public class AxisSelector2D extends JPanel {

	private static final long serialVersionUID = 1L;
	private int selectedAxis = 0;
	private JToggleButton xButton = new JToggleButton("X");
	private JToggleButton yButton = new JToggleButton("Y");

	public AxisSelector2D() {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		xButton.setMargin(new Insets(0, 2, 0, 2));
		yButton.setMargin(new Insets(0, 2, 0, 2));
		xButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				toggleAxis(1);
			}
		});
		yButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				toggleAxis(2);
			}
		});
		add(xButton);
		add(yButton);
	}

	public int getSelectedAxis() {
		return selectedAxis;
	}

	/**
	 * Selects <code>axis</code> (1 X, 2 Y) in place of any other, or clears it if it is the one
	 * selected. Any other number changes nothing.
	 */
	public void toggleAxis(int axis) {
		if (axis != 1 && axis != 2)
			return;
		int old = selectedAxis;
		selectedAxis = (selectedAxis == axis) ? 0 : axis;
		xButton.setSelected(selectedAxis == 1);
		yButton.setSelected(selectedAxis == 2);
		firePropertyChange("selectedAxis", old, selectedAxis);
	}
}
