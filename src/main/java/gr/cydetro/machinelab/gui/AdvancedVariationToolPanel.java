/*
 * Builds a panel that maps a variance tool's sliders onto the r, θ and φ inputs of a VVT. The
 * constructor adds one row per slider, pairing the tool's 2D axis selector at the same index with
 * a MyButton toggle, and opens a TwoDVT window attached to the tool. All buttons share one action
 * listener: selecting a button asks for a role and assigns it, and deselecting a button clears its
 * role. Whenever exactly three buttons are selected, any earlier VVT is disposed and a new
 * AdvancedVariationTool is built from the three role sliders.
 */
package gr.cydetro.machinelab.gui;

import gr.cydetro.machinelab.LogoPanel.AxisSelector2D;
import gr.cydetro.machinelab.LogoPanel.ValueSlider;
import gr.cydetro.machinelab.LogoPanel.VarianceEvent;
import gr.cydetro.machinelab.LogoPanel.VarianceListener;
import gr.cydetro.machinelab.LogoPanel.VarianceTool;
import gr.cydetro.machinelab.vector.VVT;
import gr.cydetro.modeler3d.twoDVT.TwoDVT;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class AdvancedVariationToolPanel extends JPanel {

	private static final long serialVersionUID = 1234L;
	private ActionListener actionListener = null;
	private PropertyChangeListener propertyChangeListener = null;
	private VarianceTool varianceTool = null;
	private List<ValueSlider> valueSliders = null;
	private List<AxisSelector2D> axisSelectors2D = new ArrayList<AxisSelector2D>();
	private List<VarianceListener> varianceListeners = new ArrayList<VarianceListener>();
	private MyButton rButton, thetaButton, phiButton;
	private ArrayList<MyButton> buttonsList = new ArrayList<MyButton>();
	/**
	 * Sliders of the buttons that last received each role. The VVT is built from these once three
	 * buttons are selected.
	 */
	private ValueSlider rValueSlider, thetaValueSlider, phiValueSlider;
	private int nArgs = 0;
	private TwoDVT twoDVT = null;
	/**
	 * The VVT last opened by this panel. It is replaced each time three buttons become selected.
	 */
	private VVT vvt = null;

	public AdvancedVariationToolPanel(VarianceTool varianceTool) {

		this.varianceTool = varianceTool;
		valueSliders = varianceTool.getValuesSliders();
		// With no sliders the panel stays empty and no TwoDVT window is opened.
		nArgs = valueSliders.size();
		BoxLayout layout = new BoxLayout(this, BoxLayout.Y_AXIS);
		this.setLayout(layout);
		String title = "Επιλογή μεταβλητών για τον τρισδιάστατο μεταβολέα";
		JLabel label3d = new JLabel(title);
		title = "Επιλογή μεταβλητών για τους πολυδιάστατους μεταβολείς";
		JLabel label2d = new JLabel(title);
		if (nArgs != 0) {
			add(label2d);
			add(new JLabel(" "));
			for (int i = 0; i < valueSliders.size(); i++) {
				ValueSlider slider = valueSliders.get(i);
				String nameOfProcedure = varianceTool.getProcedureName(slider);
				JLabel lab = new JLabel("Μεταβλητή " + nameOfProcedure);
				add(lab);

				// Axis selector i is shown next to slider i, so the tool's selector list must be
				// at least as long as its slider list.
				AxisSelector2D axisSelector2D = varianceTool.getAxisSelectors2D().get(i);
				JPanel tempPanel = new JPanel();
				tempPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
				tempPanel.add(axisSelector2D);

				MyButton button = new MyButton(slider, nameOfProcedure);
				buttonsList.add(button);
				button.setToolTipText("Επιλογή μεταβλητής");
				button.setIcon(new ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/xyz.gif")));
				title = "Επιλογή μεταβλητών";
				String message = "Επιλέξτε μεταβλητή";
				String r = "r";
				String theta = "θ";
				String phi = "φ";
				final Object[] options = { r, theta, phi };
				button.addActionListener(getActionListener());

				tempPanel.add(button);
				add(tempPanel);

			}

			// The TwoDVT is attached to the same variance tool and shown as a separate 300 by 300
			// window that stays on top.
			twoDVT = new TwoDVT(varianceTool);

			varianceTool.attachTwoDVT(twoDVT);
			twoDVT.setSize(300, 300);

			twoDVT.setAlwaysOnTop(true);
			twoDVT.setVisible(true);
		}
	}

	/**
	 * Built once, so every button shares the same listener, which identifies the clicked button
	 * from the event source.
	 */
	private ActionListener getActionListener() {
		if (actionListener == null) {
			actionListener = new ActionListener() {

				String title = "Επιλογή μεταβλητών";
				String message = "Επιλέξτε μεταβλητή";
				String r = "r";
				String theta = "θ";
				String phi = "φ";
				final Object[] options = { r, theta, phi };

				@Override
				public void actionPerformed(ActionEvent e) {
					// A JToggleButton flips its selected state before notifying listeners, so
					// isSelected tells whether this click switched the button on or off.
					MyButton button = (MyButton) e.getSource();
					if (button.isSelected()) {

						// showInputDialog returns the chosen element of options itself, or null on
						// cancel. Comparing by reference against r, theta and phi therefore picks
						// the role, and any other result deselects the button again.
						Object selection = JOptionPane.showInputDialog(null, message, title, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
						if (selection == r) {

							setVariableR(button);
						} else if (selection == phi) {
							setVariablePhi(button);
						} else if (selection == theta) {
							setVariableTheta(button);
						} else {
							button.setSelected(false);
						}

					} else {
						// remove in any case
						if (button.isChoosenForR()) {
							// A button being switched off clears whichever role it holds; if it
							// holds none, nothing changes.
							button.disableR();
						} else if (button.isChoosenForPhi()) {
							button.disablePhi();
						} else if (button.isChoosenForTheta()) {
							button.disableTheta();
						}
					}

					// A selected button always holds exactly one role, and each role is held by at
					// most one button. Three selected buttons therefore mean r, θ and φ are all
					// assigned, and the slider fields point at the sliders of their current
					// holders.
					if (threeVariableSelected()) {
						if (vvt != null) {
							vvt.dispose();
						}
						AdvancedVariationTool tool = new AdvancedVariationTool(varianceTool, rValueSlider, thetaValueSlider, phiValueSlider);
						vvt = tool.getVVT();
					} else {
						// With any count other than three, an open VVT is closed. If none was ever
						// created, the handler just returns.
						if (vvt == null) {
							return;
						} else {
							vvt.dispose();
						}
					}
				}
			};
		}
		return actionListener;
	}

	public TwoDVT getTwoDVT() {
		return twoDVT;
	}

	private boolean threeVariableSelected() {
		int numberOfVariableSelected = 0;
		for (int i = 0; i < buttonsList.size(); i++) {

			if (buttonsList.get(i).isSelected()) {
				numberOfVariableSelected++;
			}

		}
		if (numberOfVariableSelected == 3) {

			return true;
		}
		return false;

	}

	/**
	 * Gives r to the clicked button and strips it, along with its selection, from any other button
	 * that held it. Example: if button A holds r and button B picks r, A is cleared and deselected
	 * and rValueSlider becomes B's slider.
	 */
	private void setVariableR(MyButton button) {
		for (int i = 0; i < buttonsList.size(); i++) {
			if (buttonsList.get(i).equals(button)) {
				button.enableR();
				rButton = button;
				rValueSlider = buttonsList.get(i).getValueSlider();
			} else if (buttonsList.get(i).isChoosenForR()) {
				buttonsList.get(i).disableR();
			}
		}

	}

	/**
	 * Same rule as setVariableR, applied to the φ role.
	 */
	private void setVariablePhi(MyButton button) {
		for (int i = 0; i < buttonsList.size(); i++) {
			if (buttonsList.get(i).equals(button)) {
				button.enablePhi();
				phiButton = button;
				phiValueSlider = buttonsList.get(i).getValueSlider();
			} else if (buttonsList.get(i).isChoosenForPhi()) {
				buttonsList.get(i).disablePhi();
			}
		}

	}

	/**
	 * Same rule as setVariableR, applied to the θ role.
	 */
	private void setVariableTheta(MyButton button) {
		for (int i = 0; i < buttonsList.size(); i++) {
			if (buttonsList.get(i).equals(button)) {
				button.enableTheta();
				thetaButton = button;
				thetaValueSlider = buttonsList.get(i).getValueSlider();
			} else if (buttonsList.get(i).isChoosenForTheta()) {
				buttonsList.get(i).disableTheta();
			}
		}

	}

	/**
	 * Method for fire X-axis VarianceListeners.
	 * 
	 * @param from
	 *            Extremum for the left limit of the variance.
	 * @param to
	 *            Extremum for the right limit of the variance.
	 * @param newValue
	 *            The value of the state variable.
	 */
	private void fireXVarianceListeners(double from, double to, double newValue) {
		// Copies the listener list under its lock and notifies the copy, so listeners added or
		// removed during dispatch cannot disturb the loop. Each listener receives its own
		// VarianceEvent.
		ArrayList<VarianceListener> listeners;

		synchronized (varianceListeners) {
			listeners = (ArrayList<VarianceListener>) ((ArrayList<VarianceListener>) varianceListeners).clone();
		}

		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			VarianceListener l = listeners.get(i);
			VarianceEvent e = new VarianceEvent(this, from, to, newValue);
			l.xChanged(e);
		}
	}

	/**
	 * Method for fire Y-axis VarianceListeners.
	 * 
	 * @param from
	 *            Extremum for the left limit of the variance.
	 * @param to
	 *            Extremum for the right limit of the variance.
	 * @param newValue
	 *            The value of the state variable.
	 */
	private void fireYVarianceListeners(double from, double to, double newValue) {
		// Same copy-then-notify pattern as the X version, but calling yChanged.
		ArrayList<VarianceListener> listeners;

		synchronized (varianceListeners) {
			listeners = (ArrayList<VarianceListener>) ((ArrayList<VarianceListener>) varianceListeners).clone();
		}

		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			VarianceListener l = listeners.get(i);
			VarianceEvent e = new VarianceEvent(this, from, to, newValue);
			l.yChanged(e);
		}
	}

	/**
	 * Toggle button tied to one slider that records which of the r, φ and θ roles it holds. Its
	 * text shows the letter of that role.
	 */
	public class MyButton extends JToggleButton {

		private static final long serialVersionUID = 1234L;
		private ValueSlider slider;
		private boolean rUsed = false;
		private boolean phiUsed = false;
		private boolean thetaUsed = false;
		VarianceTextField fromField;
		VarianceTextField toField;

		class VarianceTextField extends JTextField {
			// adjusts the size of JTextField

			private static final long serialVersionUID = 1L;

			VarianceTextField(double n) {
				super(Double.toString(n));
				setColumns(3);
			}

		}

		public MyButton(ValueSlider slider, String name) {
			super("");
			// A blank button gets a wider right margin, and each enable method narrows it to fit
			// the role letter.
			this.setMargin(new Insets(0, 0, 0, 10));// additional margin on the right
			this.slider = slider;
		}

		public ValueSlider getValueSlider() {
			return slider;
		}

		/**
		 * The enable methods set text, margin and flag but leave selection to the caller. The
		 * disable methods also deselect the button, which is how a button loses a role another
		 * button takes.
		 */
		public void enableR() {
			this.setText("ρ");
			this.setMargin(new Insets(0, 0, 0, 2));// additional margin on the right
			rUsed = true;
		}

		public void disableR() {
			this.setText("");
			this.setMargin(new Insets(0, 0, 0, 10));// additional margin on the right
			// setSelected fires no action event, so clearing a role from another button never
			// reopens the role dialog.
			this.setSelected(false);
			rUsed = false;
		}

		public void enablePhi() {
			this.setText("φ");
			this.setMargin(new Insets(0, 0, 0, -1));
			phiUsed = true;
		}

		public void disablePhi() {
			this.setText("");
			this.setMargin(new Insets(0, 0, 0, 10));// additional margin on the right
			this.setSelected(false);
			phiUsed = false;
		}

		public void enableTheta() {
			this.setText("θ");
			this.setMargin(new Insets(0, 0, 0, 0));
			thetaUsed = true;
		}

		public void disableTheta() {
			this.setText("");
			this.setMargin(new Insets(0, 0, 0, 10));// additional margin on the right
			this.setSelected(false);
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

}
