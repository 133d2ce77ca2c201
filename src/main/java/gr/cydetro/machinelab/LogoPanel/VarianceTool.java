/*
 * Builds a scrollable grid with one row per numeric argument of a procedure call; each row has a
 * label, an axis selector, a toggle button, from/to/step fields and a ValueSlider. Every slider
 * change rebuilds the call from the current slider values and hands MLApp a job that clears the
 * turtle trail, restores the turtle state and invokes the same-named method on the program. Axis
 * selectors link rows to a TwoDVT window: picking axis 1 or 2 notifies VarianceListeners as x or
 * y, and TwoDVT value changes are written back into the matching sliders. Toggle buttons assign r,
 * θ and φ to rows, and three selected buttons open an AdvancedVariationTool.
 */
package gr.cydetro.machinelab.LogoPanel;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.MLProgram;
import gr.cydetro.machinelab.logoruntime.ProcedureCall;
import gr.cydetro.machinelab.logoruntime.TURTLE;
import gr.cydetro.machinelab.logoruntime.TurtleState;
import gr.cydetro.machinelab.vector.VVT;
import gr.cydetro.modeler3d.twoDVT.TwoDVT;
import gr.cydetro.modeler3d.twoDVT.TwoDVTEvent;
import gr.cydetro.modeler3d.twoDVT.TwoDVTListener;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**Ένα πάνελ με στοιχεία ελέγχου για τη μεταβολή των παραμέτρων μιας {@link gr.cydetro.machinelab.logoruntime.ProcedureCall}.*/
public class VarianceTool extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * One entry per call argument: the row's ValueSlider for a numeric argument, otherwise the
	 * original value, read again on every re-execution.
	 */
	private Object[] args;
	/**
	 * Class searched by name for the procedure method each time the call is re-run.
	 */
	private Class<?> cls;
	private MLProgram program;
	/**
	 * Replaced by a new ProcedureCall on each slider change, keeping the ID, name and user object
	 * of the previous one.
	 */
	private ProcedureCall pc;
	private static ResourceBundle resources = LogoPanel.resources;
	
	private ArrayList<VarianceListener> varianceListeners = new ArrayList<VarianceListener>();
	/**
	 * Filled in step with axisSelectors2D, one entry per numeric argument, so the same index in
	 * both lists refers to the same row.
	 */
	private List<ValueSlider> valueSliders = new ArrayList<ValueSlider>();
	private TwoDVT twoDVT;
	private int nArgs;
	private List<AxisSelector2D> axisSelectors2D;
	/**
	 * Maps each slider to the name of the argument it drives.
	 */
	private HashMap<ValueSlider,String> sliderToProcedureName = new HashMap<ValueSlider,String>();
	
	/**
	 * One toggle button per numeric row; scanned to count selections and to keep each of r, θ and
	 * φ on a single button.
	 */
	private List<MyButton> buttonsList = new ArrayList<MyButton>();
	private MyButton rButton;
	private MyButton thetaButton;
	private MyButton phiButton;
	/**
	 * Sliders of the rows last assigned r, θ and φ, handed to AdvancedVariationTool when three
	 * buttons are on.
	 */
	private ValueSlider rValueSlider;
	private ValueSlider thetaValueSlider;
	private ValueSlider phiValueSlider;
	/**
	 * Window from this tool's current AdvancedVariationTool; disposed when a new one is built or
	 * when fewer than three buttons stay on.
	 */
	private VVT vvt = null;
	// shared by all tools
	protected static VVT oldAdvancedVVT = null;
	
	/**Δημιουργεί ένα {@link VarianceTool} για τη μέθοδο της κλάσης <code>cls</code> που αντιστοιχεί στο
	 * {@link gr.cydetro.machinelab.logoruntime.ProcedureCall} <code>call</code> και εκτελείται στο <code>program</code>.
	 * 
	 * @param cls η κλάση στην οποία αναζητείται η μέθοδος της διαδικασίας.
	 * @param program το πρόγραμμα στο οποίο εκτελείται η μέθοδος.
	 * @param call <code>ProcedureCall</code> το οποίο θα μεταβληθεί.
	 */
	@SuppressWarnings("unchecked")
	public VarianceTool(Class cls, MLProgram program, ProcedureCall call) {
		this.cls = cls;
		this.program = program;
		this.pc = call;
		this.nArgs = call.getArgumentCount();
		axisSelectors2D = new ArrayList<AxisSelector2D>();

		setLayout(new BorderLayout());

		JPanel p = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();

		c.ipadx = 4;
		c.ipady = 4;
		
		c.weightx = 1.0;
		c.weighty = 0.0;

		c.insets = new Insets(0, 0, 2, 0);

		c.gridy = 0;
		c.gridx = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		// The call's name is passed as argument 0 of the varianceHeader message pattern.
		String title = MessageFormat.format(resources.getString("varianceHeader"), call.getName());
		p.add(new ColumnLabel(title), c);

		c.insets = new Insets(0, 8, 0, 8);
		c.gridwidth = 1;
		c.gridy++;
		c.gridx = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		// Header row in columns 0 to 4, matching each argument row: name, from, slider, to, step.
		p.add(new ColumnLabel(resources.getString("variable")), c);
		c.gridx = 1;
		p.add(new ColumnLabel(resources.getString("from")), c);
		c.gridx = 2;
		p.add(new ColumnLabel(resources.getString("value")), c);
		c.gridx = 3;
		p.add(new ColumnLabel(resources.getString("to")), c);
		c.gridx = 4;
		p.add(new ColumnLabel(resources.getString("step")), c);
		c.fill = GridBagConstraints.HORIZONTAL;
		
		// Add a row for each numeric argument
		nArgs = call.getArgumentCount();
		// Sized for every argument, not only the numeric ones.
		args = new Object[nArgs];
		for (int i = 0; i < nArgs; i++) {
			String name = call.getArgumentName(i);
			Object arg = call.getArgumentValue(i);
			// Only Number arguments get a row and a slider; any other value is stored in args
			// unchanged and passed through as is.
			if (arg instanceof Number) {
				c.gridy++;
				c.gridx = 0;
				
				AxisSelector2D axisSelector2D = new AxisSelector2D();
				axisSelectors2D.add(axisSelector2D);
				
				Number n = (Number)arg;
				double value = n.doubleValue();
				// Default range is half to double the value with step 1; for example 4.0 gives 2.0
				// to 8.0.
				double from = value / 2;
				double to = value * 2;
				double step = 1.0;
				
				if (n instanceof Float || n instanceof Double) {
					// The parameter is a real number
					if (from > to) {
						double t = from;
						from = to;
						to = t;
					}
					// A zero value leaves from and to both at 0, so each bound is pushed one unit
					// away: 0.0 gives -1.0 to 1.0 with step 1.0.
					if (from >= value)
						from = value - 1.0;
					if (to <= value)
						to = value + 1.0;
					// A range narrower than 1 is split into ten steps; for example 0.6 gives 0.3
					// to 1.2, width 0.9, step about 0.09.
					if (to - from < 1.0)
						step = (to - from) / 10.0;
				} else {
					// The parameter is an integer
					value = Math.round(value);
					from = Math.round(from);
					to = Math.round(to);
					if (from >= value)
						from = value - 1.0;
					if (to <= value)
						to = value + 1.0;
				}
				
				VarianceTextField fromField = new VarianceTextField(from);
				VarianceTextField toField = new VarianceTextField(to);
				VarianceTextField stepField = new VarianceTextField(step);
				ValueSlider slider = new ValueSlider(from, value, to, step);
				valueSliders.add(slider);
				
				sliderToProcedureName.put(slider,name);
				
				// The fields bound each other: from is limited by the current to, to by the
				// current from, and step lies between 0 and the range width.
				fromField.setInputVerifier(new NumberVerifier(-Double.MAX_VALUE, true, to, false));
				toField.setInputVerifier(new NumberVerifier(from, false, Double.MAX_VALUE, true));
				stepField.setInputVerifier(new NumberVerifier(0.0, false, to - from, true));
				
				// Final copies so the listeners and runnables below can capture this row's
				// components.
				final JTextField fromField1 = fromField;
				final JTextField toField1 = toField;
				final JTextField stepField1 = stepField;
				final ValueSlider slider1 = slider;
				final double from1 = from;
				final double to1 = to;
				
				// Argument index of this row.
				final int index = i;
				
				axisSelector2D.addPropertyChangeListener(new PropertyChangeListener() {
					
					@Override
					public void propertyChange(PropertyChangeEvent evt) {
						// turn off any selected axis belonging to another axis selector
						for (int j = 0;j < axisSelectors2D.size();j++) {
							if (axisSelectors2D.get(j) == axisSelector2D)
								continue;
							// Stops at the first other selector on the same axis, so at most one
							// other selector is toggled per event.
							if (axisSelectors2D.get(j).getSelectedAxis() == axisSelector2D.getSelectedAxis()) {
								axisSelectors2D.get(j).toggleAxis(axisSelector2D.getSelectedAxis());
								break;
							}
						}
						// Axis 1 is reported as x and axis 2 as y, each with this row's current
						// range and value.
						if (axisSelector2D.getSelectedAxis() == 1) {
							fireXVarianceListeners(slider1.getFrom(),slider1.getTo(),slider1.getRealValue());
						} else if (axisSelector2D.getSelectedAxis() == 2) {
							fireYVarianceListeners(slider1.getFrom(),slider1.getTo(),slider1.getRealValue());
						}
					}

				});
				
				// Applies the from field to the slider minimum, then re-bounds the to and step
				// fields from the new minimum; text that is not a number is printed and changes
				// nothing.
				Runnable updateFrom = new Runnable() {
					public void run() {
						try {
							double min = Double.parseDouble(fromField1.getText());
							slider1.setMinimum(min);
							toField1.setInputVerifier(new NumberVerifier(min, false, Double.MAX_VALUE, true));
							stepField1.setInputVerifier(new NumberVerifier(0.0, false, slider1.getTo() - min, true));
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				};
				// Both Enter and loss of focus apply the field, so an edit counts even without
				// pressing Enter.
				fromField.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						updateFrom.run();
					}
				});
				fromField.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent e) {
						updateFrom.run();
					}
				});
				// Mirror of updateFrom: sets the slider maximum, then re-bounds the from and step
				// fields from it.
				Runnable updateTo = new Runnable() {
					public void run() {
						try {
							double max = Double.parseDouble(toField1.getText());
							slider1.setMaximum(max);
							fromField1.setInputVerifier(new NumberVerifier(-Double.MAX_VALUE, true, max, false));
							stepField1.setInputVerifier(new NumberVerifier(0.0, false, max - slider1.getFrom(), true));
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				};
				toField.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						updateTo.run();
					}
				});
				toField.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent e) {
						updateTo.run();
					}
				});
				// Only the slider's step changes; no other field's bounds depend on the step.
				Runnable updateStep = new Runnable() {
					public void run() {
						try {
							double st = Double.parseDouble(stepField1.getText());
							slider1.setStep(st);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				};
				stepField.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						updateStep.run();
					}
				});
				stepField.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent e) {
						updateStep.run();
					}
				});
				// Every slider change re-runs the whole procedure with all current slider values.
				slider.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						reexecuteProcedureCall();
					}
				});

				JPanel tempPanel = new JPanel();
				JLabel pn = new JLabel(name);
				tempPanel.add(pn);
				tempPanel.add(axisSelector2D);

				MyButton button = new MyButton(slider, name);
				buttonsList.add(button);
				button.setToolTipText("Επιλογή μεταβλητής");
				// Icon path is resolved relative to this class's package.
				button.setIcon(new ImageIcon(getClass().getResource("images/xyz.gif")));

				final String r = "r";
				final String theta = "θ";
				final String phi = "φ";

				final Object options[] = { r, theta, phi };

				button.addActionListener(getButtonActionListener());
				tempPanel.add(button);
				add(tempPanel);

				p.add(tempPanel, c);
				
				c.gridx = 1;
				p.add(fromField, c);
				c.gridx = 2;
				p.add(slider, c);
				c.gridx = 3;
				p.add(toField, c);
				c.gridx = 4;
				p.add(stepField, c);
				// The slider stands in for the argument until re-execution reads its value.
				args[i] = slider;
			
			} else
				args[i] = arg;
		}

		// The TwoDVT window is created and shown along with the tool, and attachTwoDVT wires its
		// listener.
		twoDVT = new TwoDVT(this);
		attachTwoDVT(twoDVT);
		twoDVT.setSize(300, 300);
		twoDVT.setAlwaysOnTop(true);
		twoDVT.setVisible(true);
		c.gridy++;
		c.gridwidth = 1;
		// Glue in the last row takes the extra height, keeping the argument rows at the top.
		c.weighty = 1.0;
		p.add(Box.createVerticalGlue(), c);
		
		add(new JScrollPane(p), BorderLayout.CENTER);
	}
	
	public TwoDVT getTwoDVT() {
		return twoDVT;
	}

	/**
	 * Toggle button for one row's slider that records which of r, θ or φ it carries; the text
	 * shows the letter, and the right margin is 10 when no letter is set.
	 */
	public class MyButton extends JToggleButton {

		private static final long serialVersionUID = 1234L;
		private ValueSlider slider;
		private boolean rUsed = false;
		private boolean phiUsed = false;
		private boolean thetaUsed = false;
		VarianceTextField fromField;
		VarianceTextField toField;

		/**
		 * Inside MyButton this nested class shadows the package-level VarianceTextField, so
		 * fromField and toField have this type.
		 */
		class VarianceTextField extends JTextField {
			private static final long serialVersionUID = 1L;

			VarianceTextField(double n) {
				super(Double.toString(n));
				setColumns(3);
			}
		}

		public MyButton(ValueSlider slider, String name) {
			super("");
			setMargin(new Insets(0, 0, 0, 10));
			this.slider = slider;
		}

		public ValueSlider getValueSlider() {
			return slider;
		}

		/**
		 * Does not change the selected state; callers pass a button that is already on.
		 */
		public void enableR() {
			this.setText("r");
			this.setMargin(new Insets(0, 0, 0, 2));
			rUsed = true;
		}

		/**
		 * Clears the letter, restores the empty margin and turns the button off, which also
		 * removes it from the count of selected buttons.
		 */
		public void disableR() {
			this.setText("");
			this.setMargin(new Insets(0, 0, 0, 10));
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
			this.setMargin(new Insets(0, 0, 0, 10));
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
			this.setMargin(new Insets(0, 0, 0, 10));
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

	/**
	 * Created once and shared by every button, which tells them apart through the event source.
	 */
	private ActionListener actionListener = null;

	private ActionListener getButtonActionListener() {
		if (actionListener == null) {
			actionListener = new ActionListener() {

				final String title = "Επιλογή μεταβλητών";
				final String message = "Επιλέξτε μεταβλητή";

				final String r = "r";
				final String theta = "θ";
				final String phi = "φ";

				final Object options[] = { r, theta, phi };

				public void actionPerformed(ActionEvent e) {

					MyButton button = (MyButton) e.getSource();
					// The button was just turned on, so ask which variable it stands for.
					if (button.isSelected()) {

						Object selection = JOptionPane.showInputDialog(null, message, title,
								JOptionPane.PLAIN_MESSAGE, null, options, options[0]);

						// Identity comparison works because the dialog returns one of the options
						// elements; closing the dialog gives null, which falls to the last branch
						// and turns the button back off.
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
						// The button was turned off, so clear whichever letter it held, checked in
						// the order r, φ, θ.
						if (button.isChoosenForR()) {
							button.disableR();
						} else if (button.isChoosenForPhi()) {
							button.disablePhi();
						} else if (button.isChoosenForTheta()) {
							button.disableTheta();
						}
					}
					
					// Opens the advanced tool only when exactly three buttons are on, disposing
					// any window this listener opened before.
					if (threeVariableSelected()) {
						if (vvt != null)
							vvt.dispose();
						AdvancedVariationTool tool = new AdvancedVariationTool(VarianceTool.this, rValueSlider, thetaValueSlider,phiValueSlider);
						vvt = tool.getVVT();
						// update class member variable storing the VVT
						oldAdvancedVVT = vvt;
					} else {
						// Fewer than three buttons are on, so close the open window if there is
						// one.
						if (vvt == null)
							return;
						vvt.dispose();
					}

				}

			};
		}
		return actionListener;
	}

	/**
	 * Counts the buttons that are on; true only for exactly three.
	 */
	private boolean threeVariableSelected() {
		int numberOfVariableSelected = 0;
		for (int i = 0; i < buttonsList.size(); i++) {
			if (buttonsList.get(i).isSelected()) {
				numberOfVariableSelected++;
			}
		}
		if (numberOfVariableSelected == 3) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gives r to this button and takes it from any other button holding it, so afterwards at most
	 * one button shows r; the row's slider is stored for the advanced tool.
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
	 * Same pattern as setVariableR, for φ.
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
	 * Same pattern as setVariableR, for θ.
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
	 * Writes TwoDVT position changes back into the sliders: each row whose selector is on axis 1
	 * takes the event's x, and each row on axis 2 takes its y.
	 */
	public void attachTwoDVT(TwoDVT twoDVT) {
		this.twoDVT = twoDVT;
		twoDVT.addTwoDVTListener(new TwoDVTListener() {
			
			@Override
			public void valueChanged(TwoDVTEvent event) {
				for (int i = 0;i < axisSelectors2D.size();i++) {
					if (axisSelectors2D.get(i).getSelectedAxis() == 1) {
						// Index i addresses the same row in both lists, because the two lists are
						// filled together.
						valueSliders.get(i).setRealValue(event.getX());
					} else if (axisSelectors2D.get(i).getSelectedAxis() == 2) {
						valueSliders.get(i).setRealValue(event.getY());
					}
				}
			}
		});
	}
	
	public List<AxisSelector2D> getAxisSelectors2D() {
		return axisSelectors2D;
	}
	
	/**
	 * Returns the argument name for a slider of this tool, or null for any other slider.
	 */
	public String getProcedureName(ValueSlider slider) {
		return sliderToProcedureName.get(slider);
	}
	
	public List<ValueSlider> getValuesSliders() {
		return valueSliders;
	}
	
	private void reexecuteProcedureCall() {

		// Shows the wait cursor until the queued job's finally block restores it.
		enableTool(false);
		
		// The call's user object holds the turtle states by name; it is reused in the new call and
		// restored before the method runs.
		HashMap<String,TurtleState> state = (HashMap<String,TurtleState>) pc.getUserObject();

		int nArgs = pc.getArgumentCount();
		// Alternating names and values; for example two arguments give {name0, value0, name1,
		// value1}.
		Object[] callArgs = new Object[2 * nArgs];
		for (int i = 0; i < nArgs; i++) {
			callArgs[2 * i] = pc.getArgumentName(i);
			if (args[i] instanceof ValueSlider) {
				ValueSlider sl = (ValueSlider)args[i];
				callArgs[2 * i + 1] = sl.getRealValue();
			} else
				callArgs[2 * i + 1] = args[i];
		}
		// The job below reads the pc field when it runs, so it uses whichever call is current at
		// that moment.
		pc = new ProcedureCall(pc.getID(), pc.getName(), state, callArgs);

		Runnable reexecute = new Runnable(){
			public void run(){
				try{
					// Clears the trail this call drew before it is drawn again.
					TURTLE.clearTrail(pc);
		
					// Passes this call's ID to the runtime as the next procedure call ID before
					// the method is invoked.
					LogoRuntime.setNextProcedureCallID(pc.getID());
					
					// Every parameter is looked up as Object; for example two arguments search for
					// name(Object, Object).
					Class[] argTypes = new Class[nArgs];
					for (int i = 0; i < nArgs; i++)
						argTypes[i] = Object.class;
					Method m;
					try {
						m = cls.getMethod(pc.getName(), argTypes);
					} catch (NoSuchMethodException nme) {
						// If the method is not found, m stays null, so the invoke below throws and
						// its catch prints the error.
						m = null;
						nme.printStackTrace();
					}
		
					Object[] argValues = new Object[nArgs];
					for (int i = 0; i < nArgs; i++)
						argValues[i] = pc.getArgumentValue(i);
					try {
						// Restores the stored turtle states, then calls the method on the program
						// instance.
						TURTLE.setState(state);
						m.invoke(program, argValues);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}finally{
					// Restores the cursor even when the lookup or the call fails.
					enableTool(true);
				}
			}
		};
		// Handed to MLApp rather than run inline.
		MLApp.getInstance().addReexecutionCode(reexecute);
	}
	
	/**Προσθέτει ένα {@link VarianceListener}.
	 */
	public void addVarianceListener(VarianceListener listener) {
		// Locked so that adding cannot overlap a snapshot; a listener already present is not added
		// twice.
		synchronized(varianceListeners) {
			if (!varianceListeners.contains(listener))
				varianceListeners.add(listener);
		}
	}

	/**Απομακρύνει ένα ήδη υφιστάμενο {@link VarianceListener}.
	 */
	public void removeVarianceListener(VarianceListener listener) {
		synchronized(varianceListeners) {
			// Removes only the first match, and since add prevents duplicates that is the only
			// one.
			int ind = varianceListeners.indexOf(listener);
			if (ind >= 0)
				varianceListeners.remove(ind);
		}
	}

	private void fireXVarianceListeners(double from, double to,  double value) {
		ArrayList<VarianceListener> listeners;
		synchronized(varianceListeners) {
			// A snapshot taken under the lock lets listeners add or remove themselves during
			// dispatch without changing the list being walked.
			listeners = (ArrayList<VarianceListener>)varianceListeners.clone();
		}
		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			VarianceListener l = listeners.get(i);
			// A new event is built for each listener, carrying the row's range and value.
			VarianceEvent e = new VarianceEvent(this, from, to, value);
			l.xChanged(e);
		}
	}

	private void fireYVarianceListeners(double from, double to,  double value) {
		ArrayList<VarianceListener> listeners;
		synchronized(varianceListeners) {
			listeners = (ArrayList<VarianceListener>)varianceListeners.clone();
		}
		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			VarianceListener l = listeners.get(i);
			// Same dispatch as fireXVarianceListeners, calling yChanged.
			VarianceEvent e = new VarianceEvent(this, from, to, value);
			l.yChanged(e);
		}
	}
	
	/**
	 * Only the cursor changes; the controls stay usable while a re-run is pending.
	 */
	private void enableTool(boolean enable){
		Cursor cursor;
		if(enable){
			cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		}else{
			cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		}
		setCursor(cursor);
	}
}
