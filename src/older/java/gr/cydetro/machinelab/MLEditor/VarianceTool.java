/*
 * Builds a window with one row for each numeric argument of a procedure call: an axis selector,
 * the argument's name, from/value/to/step controls and a role button. Moving a slider rebuilds the
 * call with the current slider values. It then queues a reflective re-run of the same-named method
 * on the program, and sends the slider's range to the x or y variance listeners chosen by that
 * row's axis. The role buttons assign rows to R, theta and phi; whenever exactly three buttons are
 * selected, a VVT frame is recreated and kept in sync with those three sliders in both directions.
 * The lists axisSelectors2D, valueSliders and buttonsList are filled in the same order, so index i
 * names the same row in each.
 */
package gr.cydetro.machinelab.MLEditor;

import gr.cydetro.machineLab.twoDVT.TwoDVT;
import gr.cydetro.machineLab.twoDVT.TwoDVTEvent;
import gr.cydetro.machineLab.twoDVT.TwoDVTListener;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.MLProgram;
import gr.cydetro.machinelab.logoruntime.ProcedureCall;
import gr.cydetro.machinelab.logoruntime.TURTLE;
import gr.cydetro.machinelab.logoruntime.TurtleState;
import gr.cydetro.machinelab.vector.VVT;
import gr.cydetro.machinelab.vector.VVTResources;
import gr.cydetro.machinelab.vector.ValuesChangedEvent;
import gr.cydetro.machinelab.vector.ValuesChangedListener;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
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
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The Variation Gizmo, created for MLEditor
 */
public class VarianceTool extends JFrame {
    private static final long serialVersionUID = 1L;

    /**
     * One entry per procedure argument: the ValueSlider for a numeric argument, otherwise the
     * original value. reexecuteProcedureCall reads it to build new call arguments.
     */
    private Object[] args;

    /**
     * Class searched for a public method with the call's name, which is invoked on program when
     * the call is re-run.
     */
    private Class cls;

    private MLProgram program;

    /**
     * Replaced by a new ProcedureCall on every slider change; the new call keeps the ID, the name
     * and the saved turtle state.
     */
    private ProcedureCall pc;

    private static ResourceBundle resources = MLEditor.resources;

    private int nArgs;

    /**
     * One selector per numeric argument, in row order; index i matches valueSliders and
     * buttonsList.
     */
    private ArrayList<AxisSelector2D> axisSelectors2D = new ArrayList<AxisSelector2D>();

    private ArrayList<ValueSlider> valueSliders = new ArrayList<ValueSlider>();

    /**
     * Guarded by synchronizing on the list itself; the fire methods dispatch over a copy.
     */
    private ArrayList<VarianceListener> varianceListeners = new ArrayList<VarianceListener>();

    private ArrayList<MyButton> buttonsList = new ArrayList<MyButton>();

    /**
     * Null until three variables are first chosen. It is replaced on every showVVT and keeps its
     * last reference after being disposed, so its location can be reused.
     */
    VVT vvtFrame;

    /**
     * The R, theta and phi sliders and buttons are set by the setVariable methods and stay null
     * until chosen; attachVVT reads all three sliders.
     */
    private ValueSlider rValueSlider;

    private ValueSlider phiValueSlider;

    private ValueSlider thetaValueSlider;

    private MyButton thetaButton;

    private MyButton phiButton;

    /**
     * Creates a new variation gizmo for a certain procedure call in a certain program
     * 
     * @param cls
     * @param program
     * @param pc
     */
    VarianceTool(Class cls, MLProgram program, ProcedureCall pc) {
        // The window title is the resource pattern filled with the procedure's name.
        super(MessageFormat.format(resources.getString("varianceHeader"), new Object[] { pc.getName() }));

        this.cls = cls;
        this.program = program;
        this.pc = pc;

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        setLayout(new BorderLayout());

        // Grid columns: 0 axis selector, 1 name, 2 from, 3 slider, 4 to, 5 step, 6 role button;
        // row 0 holds the headers.
        JPanel p = new JPanel(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        c.ipadx = 4;
        c.ipady = 4;
        c.insets = new Insets(0, 8, 0, 8);
        c.weightx = 1;
        c.weighty = 0;
        c.gridwidth = 1;
        c.gridy = 0;

        c.gridx = 1;

        p.add(new ColumnLabel(resources.getString("variable")), c);

        c.gridx = 2;

        p.add(new ColumnLabel(resources.getString("from")), c);

        c.gridx = 3;

        p.add(new ColumnLabel(resources.getString("value")), c);

        c.gridx = 4;

        p.add(new ColumnLabel(resources.getString("to")), c);

        c.gridx = 5;

        p.add(new ColumnLabel(resources.getString("step")), c);

        c.fill = GridBagConstraints.NONE;

        nArgs = pc.getArgumentCount();

        args = new Object[nArgs];

        // Only Number arguments get a row and a slider; any other argument is kept as is and
        // passed back unchanged on re-execution.
        for(int i = 0; i < nArgs; i++) {
            String name = pc.getArgumentName(i);
            Object arg = pc.getArgumentValue(i);

            if(arg instanceof Number) {
                c.gridy++;
                c.gridx = 0;

                final AxisSelector2D axisSelector2D = new AxisSelector2D();
                axisSelectors2D.add(axisSelector2D);

                p.add(axisSelector2D, c);

                c.gridx = 1;

                p.add(new JLabel(name), c);

                c.gridx = 2;

                Number n = (Number) arg;
                double value = n.doubleValue();
                // The default range is half to double the value, ordered with min/max so negatives
                // work: value -4 gives from -8 and to -2.
                double from = Math.min(value / 2, value * 2);
                double to = Math.max(value / 2, value * 2);
                double step = 1;

                // For floating values, a zero value gives from == to == 0, so the range widens to
                // -1..1. The step stays 1 unless the span is below 1, when it becomes a tenth of
                // the span: value 0.3 gives 0.15..0.6 with step 0.045.
                if(n instanceof Float || n instanceof Double) {
                    if(from == to) { from = value - 1; to = value + 1; }
                    if(to - from < 1) step = (to - from) / 10;
                } else {
                    // For integral values, everything is rounded, and a bound that rounding pushes
                    // onto the value is moved one unit away. Value 1 gives from round(0.5)=1, so
                    // from becomes 0 and to stays 2; value 0 gives -1..1.
                    value = Math.round(value);
                    from = Math.round(from);
                    to = Math.round(to);

                    if(from >= value) from = value - 1;
                    if(to <= value) to = value + 1;
                }

                final VarianceTextField fromField = new VarianceTextField(from);
                final VarianceTextField toField = new VarianceTextField(to);
                final VarianceTextField stepField = new VarianceTextField(step);
                final ValueSlider slider = new ValueSlider(from, value, to, step);
                valueSliders.add(slider);

                // The initial verifiers bound the from field by the current to, the to field by
                // the current from, and the step by the current span; the update runnables below
                // replace them when a bound changes.
                fromField.setInputVerifier(new NumberVerifier(-Double.MAX_VALUE, true, to, false));
                toField.setInputVerifier(new NumberVerifier(from, false, Double.MAX_VALUE, true));
                stepField.setInputVerifier(new NumberVerifier(0, false, to - from, true));
                // Position of this row in the parallel lists, captured for the listeners below.
                final int index = axisSelectors2D.size() - 1;

                // Add the selector for Choosing either x or y axis of the VVT
                axisSelector2D.addPropertyChangeListener(new PropertyChangeListener() {
                    public void propertyChange(PropertyChangeEvent evt) {
                        for(int j = 0; j < axisSelectors2D.size(); j++) {
                            if(j == index) continue;

                            if(axisSelectors2D.get(j).getSelectedAxis() == axisSelector2D.getSelectedAxis()) {
                                axisSelectors2D.get(j).toggleAxis(axisSelector2D.getSelectedAxis());
                                break;
                            }
                        }

                        // Fire the XX or YY -Variation Listeners of the newly selected axis.
                        if(axisSelector2D.getSelectedAxis() == 1) {
                            fireXVarianceListeners(slider.getFrom(), slider.getTo(), slider.getRealValue());
                        } else if(axisSelector2D.getSelectedAxis() == 2) {
                            fireYVarianceListeners(slider.getFrom(), slider.getTo(), slider.getRealValue());
                        }

                    }
                });

                ResourceBundle res = VVTResources.getResources();

                // The button wraps this row's slider and keeps its from/to fields, so the theta
                // and phi ranges can be rewritten later.
                final MyButton button = new MyButton(slider);

                button.fromField = fromField;
                button.toField = toField;

                button.setToolTipText(res.getString("chooseVariableTitle"));

                button.setIcon(new ImageIcon(MLEditor.class.getResource("images/xyz.gif")));

                final String title = res.getString("chooseVariableTitle");
                final String message = res.getString("chooseVariableMessage");
                final String r = res.getString("lengthR");
                final String theta = res.getString("AngleTheta");
                final String phi = res.getString("AnglePhi");

                // The dialog returns one of these same objects, so the branches below compare by
                // identity; cancelling returns null and leaves the button unselected.
                final Object options[] = { r, theta, phi };

                buttonsList.add(button);

                button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if(button.isSelected()) {
                            Object selection = JOptionPane.showInputDialog(null, message, title, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
                            if(selection == r) {
                                setVariableR(button);
                            } else if(selection == phi) {
                                setVariablePhi(button);
                            } else if(selection == theta) {
                                setVariableTheta(button);
                            } else {
                                button.setSelected(false);
                            }

                        } else {
                            // button is not selected anymore
                            if(button.isChoosenForR()) {
                                button.disableR();
                            } else if(button.isChoosenForPhi()) {
                                button.disablePhi();
                            } else if(button.isChoosenForTheta()) {
                                button.disableTheta();
                            }
                        }
                        // This check runs after every click. With exactly three selected buttons,
                        // the VVT is rebuilt and the theta and phi rows are forced to 0..360 in
                        // both their text fields and sliders; with any other count, an open VVT is
                        // disposed.
                        if(threeVariableSelected()) {
                            try {
                                showVVT();
                                thetaButton.getFromField().setText("0.0");
                                thetaButton.getToField().setText("360.0");
                                phiButton.getFromField().setText("0.0");
                                phiButton.getToField().setText("360.0");
                                thetaValueSlider.setMinimum(Double.parseDouble(thetaButton.getFromField().getText()));
                                thetaValueSlider.setMaximum(Double.parseDouble(thetaButton.getToField().getText()));
                                phiValueSlider.setMinimum(Double.parseDouble(phiButton.getFromField().getText()));
                                phiValueSlider.setMaximum(Double.parseDouble(phiButton.getToField().getText()));
                            } catch(Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                if(vvtFrame != null) {
                                    vvtFrame.dispose();
                                }
                            } catch(Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    }
                });

                c.gridx = 6;

                p.add(button, c);

                // A new lower bound becomes the minimum of the to field. The step limit is
                // measured from the current upper bound of the slider. Unparsable text is
                // printed and leaves the slider unchanged.
                final Runnable updateFrom = new Runnable() {
                    public void run() {
                        try {
                            double min = Double.parseDouble(fromField.getText());
                            slider.setMinimum(min);
                            toField.setInputVerifier(new NumberVerifier(min, false, Double.MAX_VALUE, true));
                            stepField.setInputVerifier(new NumberVerifier(0, false, slider.getTo() - min, true));
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                };

                // Both Enter (action event) and focus loss apply the new lower bound.
                fromField.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        updateFrom.run();
                    }
                });

                fromField.addFocusListener(new FocusAdapter() {
                    @Override
                    public void focusLost(FocusEvent e) {
                        updateFrom.run();
                    }
                });

                // A new upper bound becomes the maximum of the from field. The step limit is
                // measured from the current lower bound of the slider.
                final Runnable updateTo = new Runnable() {
                    public void run() {
                        try {
                            double max = Double.parseDouble(toField.getText());
                            slider.setMaximum(max);
                            fromField.setInputVerifier(new NumberVerifier(-Double.MAX_VALUE, true, max, false));
                            stepField.setInputVerifier(new NumberVerifier(0, false, max - slider.getFrom(), true));
                        } catch(Exception ex) {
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
                    @Override
                    public void focusLost(FocusEvent e) {
                        updateTo.run();
                    }
                });

                // A step change only updates the slider; no verifier depends on it.
                final Runnable updateStep = new Runnable() {
                    public void run() {
                        try {
                            double st = Double.parseDouble(stepField.getText());
                            slider.setStep(st);
                        } catch(Exception ex) {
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
                    @Override
                    public void focusLost(FocusEvent e) {
                        updateStep.run();
                    }
                });

                // Every slider change re-runs the procedure call with the new values. It then
                // reports the range to the listeners for this row's axis; 1 means x, 2 means y,
                // and other values report nothing.
                slider.addChangeListener(new ChangeListener() {
                    public void stateChanged(ChangeEvent e) {
                        reexecuteProcedureCall();

                        if(axisSelectors2D.get(index).getSelectedAxis() == 1) {
                            fireXVarianceListeners(slider.getFrom(), slider.getTo(), slider.getRealValue());
                        } else if(axisSelectors2D.get(index).getSelectedAxis() == 2) {
                            fireYVarianceListeners(slider.getFrom(), slider.getTo(), slider.getRealValue());
                        }
                    }
                });

                c.gridx = 2;

                p.add(fromField, c);

                c.gridx = 3;

                p.add(slider, c);

                c.gridx = 4;

                p.add(toField, c);

                c.gridx = 5;

                p.add(stepField, c);

                // The slider itself is stored, so re-execution reads its live value rather than
                // the starting number.
                args[i] = slider;
            } else {
                args[i] = arg;
            }
        }

        // A final glue row with weighty 1 takes the spare height and keeps the argument rows at
        // the top.
        c.gridy++;
        c.gridwidth = 1;

        c.weighty = 1.0;

        p.add(Box.createVerticalGlue(), c);

        add(new JScrollPane(p), BorderLayout.CENTER);

        pack();
        setVisible(true);
    }

    /**
     * Sets the variable R for the VVT
     * 
     * @param button
     */
    private void setVariableR(MyButton button) {

        // Gives the R role to the clicked button and takes its slider, and removes R from any
        // other button holding it, so at most one button keeps R. No button is stored for R
        // because its range is never rewritten.
        for(int i = 0; i < buttonsList.size(); i++) {
            if(buttonsList.get(i).equals(button)) {
                button.enableR();
                rValueSlider = buttonsList.get(i).getValueSlider();
            } else {
                if(buttonsList.get(i).isChoosenForR()) {
                    buttonsList.get(i).disableR();
                }
            }
        }

    }

    /**
     * Sets the variable Phi for the VVT
     * 
     * @param button
     */
    private void setVariablePhi(MyButton button) {
        // Same as setVariableR for phi; the button is also stored so its range fields can be set
        // to 0..360.
        for(int i = 0; i < buttonsList.size(); i++) {
            if(buttonsList.get(i).equals(button)) {
                button.enablePhi();
                phiButton = button;
                phiValueSlider = buttonsList.get(i).getValueSlider();
            } else {
                if(buttonsList.get(i).isChoosenForPhi()) {
                    buttonsList.get(i).disablePhi();
                }
            }
        }
    }

    /**
     * Sets the variable Theta for the VVT
     * 
     * @param button
     */
    private void setVariableTheta(MyButton button) {
        // Same as setVariablePhi for theta.
        for(int i = 0; i < buttonsList.size(); i++) {
            if(buttonsList.get(i).equals(button)) {
                button.enableTheta();
                thetaButton = button;
                thetaValueSlider = buttonsList.get(i).getValueSlider();
            } else {
                if(buttonsList.get(i).isChoosenForTheta()) {
                    buttonsList.get(i).disableTheta();
                }
            }
        }
    }

    /**
     * Tests whether three variables have been choosen for the VVT
     * 
     * @return true if exactly three variables are selected
     */
    private boolean threeVariableSelected() {
        // Counts buttons in the selected state, whatever role each holds; 3 opens the VVT.
        int numberOfVariableSelected = 0;
        for(int i = 0; i < buttonsList.size(); i++) {
            if(buttonsList.get(i).isSelected()) {
                numberOfVariableSelected++;
            }
        }
        if(numberOfVariableSelected == 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the VVT
     */
    private void showVVT() {
        int x, y;

        // A previous frame's position is kept so the rebuilt tool opens where the user left it.
        if(vvtFrame != null) {
            // Store its position for later use
            Point pt = vvtFrame.getLocation();
            x = pt.x;
            y = pt.y;
            // Get rid of previous tool
            vvtFrame.dispose();
        } else {
            // Calculate default position
            Rectangle workArea = MLEditor.getWorkArea();
            Rectangle r = new Rectangle();

            r.x = (workArea.width - 800) / 2;
            r.y = (workArea.height - 300) / 2;

            x = r.x;
            y = r.y;
        }

        // attachVVT needs the R, theta and phi sliders, so showVVT is only called after three
        // selections.
        vvtFrame = new VVT(this);
        placeVVT(x, y);
        attachVVT(vvtFrame);
    }

    /**
     * Places the VVT on the screen on the default position
     * 
     * @param x
     * @param y
     */
    private void placeVVT(int x, int y) {
        // The 800x300 frame is placed at (x, y); the default from showVVT centres it in the work
        // area, for example, a 1280x800 area gives position (240, 250).
        vvtFrame.setSize(800, 300);

        Rectangle workArea = MLEditor.getWorkArea();
        Rectangle r = new Rectangle();

        r.x = x;
        r.y = y;
        r.width = vvtFrame.getSize().width;
        r.height = vvtFrame.getSize().height;

        // Location comes from the arguments and size from the setSize call above.
        vvtFrame.setBounds(r);
        vvtFrame.invalidate();
        vvtFrame.validate();
        vvtFrame.setVisible(true);
    }

    /**
     * Attach the two dimensional variance tool 
     * 
     * @param twoDVT
     */
    void attachTwoDVT(TwoDVT twoDVT) {
        // Each 2D tool change sets every row on axis 1 to the event's x and every row on axis 2 to
        // its y.
        twoDVT.addTwoDVTListener(new TwoDVTListener() {
            public void valueChanged(TwoDVTEvent event) {
                for(int i = 0; i < axisSelectors2D.size(); i++) {
                    if(axisSelectors2D.get(i).getSelectedAxis() == 1) {
                        valueSliders.get(i).setRealValue(event.getX());
                    } else if(axisSelectors2D.get(i).getSelectedAxis() == 2) {
                        valueSliders.get(i).setRealValue(event.getY());
                    }
                }
            }
        });
    }

    /**
     * Attach the vector variation tool 
     * 
     * @param vvt
     */
    void attachVVT(VVT vvt) {
        // Scale is 220 divided by the current R, and the displayed R is R as a fraction of the
        // slider's upper bound times 160. R 5 with upper bound 10 gives scale 44 and displayed R
        // 80.
        vvt.setScale(220 / rValueSlider.getRealValue());
        vvt.setR((rValueSlider.getRealValue() * 160) / rValueSlider.getTo());
        vvt.setAngleTheta(thetaValueSlider.getRealValue());
        vvt.setAnglePhi(phiValueSlider.getRealValue());
        vvt.recreateVVT();
        vvt.getVectorVariationToolPanel().addValuesChangedListener(new ValuesChangedListener() {
            public void valuesChanged(ValuesChangedEvent valuesChangedEvent) {
                // The reverse of the mapping above: a panel R of 80 with upper bound 10 sets the
                // slider to 5. Both angles pass straight through.
                rValueSlider.setRealValue((valuesChangedEvent.getR() * rValueSlider.getTo()) / 160);
                thetaValueSlider.setRealValue(valuesChangedEvent.getAngleTheta());
                phiValueSlider.setRealValue(valuesChangedEvent.getAnglePhi());
            }
        });
    }

    /**
     * Adds a variance listener
     * 
     * @param listener
     */
    public void addVarianceListener(VarianceListener listener) {
        // Lock on the list, shared with remove and the fire methods. A listener already present by
        // equals is not added again.
        synchronized(varianceListeners) {
            // just to make sure it won't be included twice
            if(!varianceListeners.contains(listener)) {
                varianceListeners.add(listener);
            }
        }
    }

    /**
     * Removes a variance listener
     * @param listener
     */
    public void removeVarianceListener(VarianceListener listener) {
        synchronized(varianceListeners) {
            // Removing a listener that is not present does nothing.
            int ind = varianceListeners.indexOf(listener);

            if(ind >= 0) {
                varianceListeners.remove(ind);
            }
        }
    }

    /**
     * Fires a listener associated with the x-axis of our two-dimensional VT
     * @param from
     * @param to
     * @param realValue
     */
    private void fireXVarianceListeners(double from, double to, double realValue) {
        // Fire the listeners associated with xx-Axis of 2D variance model
        ArrayList<VarianceListener> listeners;

        // A copy is taken under the lock, so listeners may add or remove listeners during dispatch
        // without disturbing the loop. Each listener gets its own event carrying the same values.
        synchronized(varianceListeners) {
            listeners = (ArrayList<VarianceListener>) varianceListeners.clone();
        }

        int size = listeners.size();

        for(int i = 0; i < size; i++) {
            VarianceListener l = listeners.get(i);

            VarianceEvent e = new VarianceEvent(this, from, to, realValue);

            l.xChanged(e);
        }
    }

    /**
     * Fires a listener associated with the y-axis of our two-dimensional VT
     * 
     * @param from
     * @param to
     * @param realValue
     */
    private void fireYVarianceListeners(double from, double to, double realValue) {
        // Fire the listeners associated with yy-Axis of 2D variance model
        ArrayList<VarianceListener> listeners;

        // Same snapshot-then-dispatch pattern as the x listeners, calling yChanged.
        synchronized(varianceListeners) {
            listeners = (ArrayList<VarianceListener>) varianceListeners.clone();
        }

        int size = listeners.size();

        for(int i = 0; i < size; i++) {
            VarianceListener l = listeners.get(i);

            VarianceEvent e = new VarianceEvent(this, from, to, realValue);

            l.yChanged(e);
        }
    }

    /**
     * Re-executes the Procedure Call for then new parameters 
     * given by the user.
     */
    private void reexecuteProcedureCall() {
        // Shows the wait cursor until the queued run finishes; the finally block below restores
        // it.
        enableTool(false);

        // The turtle state saved in the call's user object is carried into the new call and
        // restored before invoking.
        HashMap<String, TurtleState> state = (HashMap<String, TurtleState>) pc.getUserObject();
        int nArgs = pc.getArgumentCount();
        // Arguments are flattened as name/value pairs: [name0, value0, name1, value1, …]. Slider
        // rows supply a Double of the slider's real value.
        Object callArgs[] = new Object[nArgs * 2];

        for(int i = 0; i < nArgs; i++) {
            callArgs[2 * i] = pc.getArgumentName(i);

            if(args[i] instanceof ValueSlider) {
                ValueSlider sl = (ValueSlider) args[i];
                callArgs[2 * i + 1] = Double.valueOf(sl.getRealValue());
            } else {
                callArgs[2 * i + 1] = args[i];
            }
        }

        // The new call keeps the old ID, so clearing the trail and setting the next call ID both
        // address the same drawing.
        pc = new ProcedureCall(pc.getID(), pc.getName(), state, callArgs);

        // Runs later through MLApp's re-execution queue. It reads the pc field when it runs, so it
        // uses the most recently built call.
        Runnable reexecute = new Runnable() {
            public void run() {
                try {
                    TURTLE.clearTrail(pc);

                    LogoRuntime.setNextProcedureCallID(pc.getID());

                    // create an array that matches methods to invoke
                    Class argTypes[] = new Class[nArgs];

                    for(int i = 0; i < nArgs; i++) {
                        argTypes[i] = Object.class;
                    }

                    Method m;

                    try {
                        m = cls.getMethod(pc.getName(), argTypes);
                    } catch(NoSuchMethodException nme) {
                        m = null;
                        nme.printStackTrace();
                    }

                    // Values are taken from the new call, so numeric arguments arrive as Doubles.
                    Object argValues[] = new Object[nArgs];

                    for(int i = 0; i < nArgs; i++) {
                        argValues[i] = pc.getArgumentValue(i);
                    }

                    try {
                        // Restoring the saved turtle state first makes the procedure redraw from
                        // where it originally started.
                        TURTLE.setState(state);
                        m.invoke(program, argValues);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                } finally {
                    enableTool(true);
                }
            }
        };

        MLApp.getInstance().addReexecutionCode(reexecute);
    }

    /**
     * Shows a wait cursor while disabled and the default cursor when enabled
     * @param enable
     */
    private void enableTool(boolean enable) {
        // Only the cursor changes; the controls stay usable while a re-run is pending.
        Cursor cursor;

        if(enable) {
            cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
        } else {
            cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
        }

        setCursor(cursor);
    }
}
