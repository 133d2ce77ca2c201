/*
 * Places three linked vector views side by side, the 3D view, the horizontal projection and the z
 * view, each in a scroll pane above a block of read-only coloured text fields. The value
 * constructors build the views from r, phi and theta and connect them. The projection view reports
 * to the z and 3D views, the projection view is registered with the z view, and the 3D view
 * reports to this panel. This panel keeps the latest r, phi and theta from the 3D view and passes
 * them on as a ValuesChangedEvent, and setRealValuesToFields writes derived numbers into the text
 * fields.
 */
package gr.cydetro.machinelab.vector;

import gr.cydetro.machinelab.LogoPanel.VarianceTool;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class VectorVariationToolPanel extends JPanel
                                		 implements Vector3DChangedListener{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Receivers of ValuesChangedEvent, called in the order they were added; adding the same
	 * listener twice makes it run twice, and remove takes out one entry.
	 */
	private ArrayList <ValuesChangedListener> valuesChangedListeners = new ArrayList<ValuesChangedListener>();
	/**
	 * Latest vector values, set by the value constructors and then by each change from the 3D
	 * view.
	 */
	private double r;
	private double theta;
	private double phi;
	/**
	 * Passed to all three views by setScale; starts at 1.
	 */
	private double scale = 1;
	
	/**
	 * Created only by the value constructors and null after the no-argument constructor alone.
	 */
	private Vector3DPanel vector3DPanel;
	private VectorProjectionPanel vectorProjectionPanel;
	private VectorZPanel vectorZPanel;
	
    /** Creates new form VectorVariationToolPanel */
    public VectorVariationToolPanel() {
        // The fields must exist before setFieldsEditable touches them, so swapping these calls
        // would throw NullPointerException.
        initComponents();
        setFieldsEditable();
    }

	public VectorVariationToolPanel(VarianceTool varianceTool, double r, double phi, double theta) {
		// Chains to the no-argument constructor first so the scroll panes exist before the views
		// are placed in them.
		this();
		this.r = r;
		this.theta = theta;
		this.phi = phi;
		// All three views start from the same r, phi and theta, so they agree before any user
		// input.
		vector3DPanel = new Vector3DPanel(r, phi, theta, true);
		vectorProjectionPanel = new VectorProjectionPanel(r, phi, theta);
		vectorZPanel = new VectorZPanel(r, phi, theta);
		jScrollPane1.setViewportView(vector3DPanel);
		jScrollPane2.setViewportView(vectorProjectionPanel);
		jScrollPane3.setViewportView(vectorZPanel);
		// A click or drag in the projection view reaches both the z view and the 3D view.
		vectorProjectionPanel.addVectorProjectionChangedListener(vectorZPanel);
		vectorZPanel.addVectorProjectionChangedListener(vectorProjectionPanel);
		vectorProjectionPanel.addVectorProjectionChangedListener(vector3DPanel);
		// Only the 3D view reports to this panel, so only its changes update the values kept here
		// and reach ValuesChangedListeners.
		vector3DPanel.addVector3DChangedListener(this);
	}

	public VectorVariationToolPanel(double r, double phi, double theta) {
		// Same construction and wiring as the constructor above, without a VarianceTool.
		this();
		this.r = r;
		this.theta = theta;
		this.phi = phi;
		vector3DPanel = new Vector3DPanel(r, phi, theta, true);
		vectorProjectionPanel = new VectorProjectionPanel(r, phi, theta);
		vectorZPanel = new VectorZPanel(r, phi, theta);
		jScrollPane1.setViewportView(vector3DPanel);
		jScrollPane2.setViewportView(vectorProjectionPanel);
		jScrollPane3.setViewportView(vectorZPanel);
		vectorProjectionPanel.addVectorProjectionChangedListener(vectorZPanel);
		vectorZPanel.addVectorProjectionChangedListener(vectorProjectionPanel);
		vectorProjectionPanel.addVectorProjectionChangedListener(vector3DPanel);
		vector3DPanel.addVector3DChangedListener(this);
	}

	/**
	 * Listeners added here are called by fireValuesChangedEvent after each 3D change.
	 */
	public void addValuesChangedListener(ValuesChangedListener listener) {
		valuesChangedListeners.add(listener);
	}
	
	public void removeValuesChangedListener(ValuesChangedListener listener) {
		valuesChangedListeners.remove(listener);
	}
	
	/**
	 * Builds one event with the current r, phi and theta and hands that same event to every
	 * listener in turn.
	 */
	private void fireValuesChangedEvent() {
		Iterator<ValuesChangedListener> listeners_it = valuesChangedListeners.iterator();
		ValuesChangedEvent e = new ValuesChangedEvent(this);
		e.r = this.r;
		e.phi = this.phi;
		e.theta = this.theta;
		while (listeners_it.hasNext()) {
            listeners_it.next().valuesChanged(e);
        }
	}
	
	/**
	 * Getters return the values last set by a constructor or by vector3DChanged.
	 */
	public double getR() {
		return r;
	}
	
	public double getAnglePhi() {
		return phi;
	}
	
	public double getAngleTheta() {
		return theta;
	}

	/**
	 * Sets the scale here and on all three panels.
	 * @param scale
	 */
	public void setScale(double scale) {
		// Valid only after a value constructor; otherwise the view fields are null and this throws
		// NullPointerException.
		this.scale = scale;
		vectorProjectionPanel.setScale(scale);
		vectorZPanel.setScale(scale);
		vector3DPanel.setScale(scale);
	}
	
	public double getScale() {
		return scale;
	}

	public void vector3DChanged(Vector3DChangedEvent event) {
		// The fields are copied before firing, so listeners calling the getters read the same
		// numbers the event carries.
		this.r = event.getR();
		this.phi = event.getAnglePhi();
		this.theta = event.getAngleTheta();
		this.fireValuesChangedEvent();
	}

	/**
	 * Reused by every setRealValuesToFields call and built with the default locale's number
	 * pattern.
	 */
	DecimalFormat df = new DecimalFormat();
	
	/**
	 * Writes the Cartesian and length values for the given r, phi and theta into both copies of
	 * each field; it does not touch any view.
	 */
	public void setRealValuesToFields(double r, double phi, double theta) {
		// y is the height r·sin(phi) and OB the horizontal part r·cos(phi), made non-negative so
		// that x and z take their signs from theta alone.
		double y = r * Math.sin(Math.toRadians(phi));
		double ob = r * Math.cos(Math.toRadians(phi));
		if (ob < 0) {
			ob = -ob;
		}
		// x uses the sine and z the cosine of theta, so theta is measured from the z axis: r=10,
		// phi=30, theta=90 gives y=5, OB≈8.66, x≈8.66 and z≈0.
		double x = ob * Math.sin(Math.toRadians(theta));
		double z = ob * Math.cos(Math.toRadians(theta));

		// At most two decimals are shown, e.g. 8.6602 becomes 8.66 and 5.0 becomes 5.
		df.setMaximumFractionDigits(2);
		
		// Each quantity shown under two views gets the same formatted text in both places.
		obProjectionField.setText(df.format(ob) );
		obVectorZField.setText(df.format(ob) );
		r3DField.setText(df.format(r) );
		rVectorZField.setText(df.format(r) );
		x3DField.setText(df.format(x) );
		xProjectionField.setText(df.format(x) );
		y3DField.setText(df.format(y) );
		yVectorZField.setText(df.format(y) );
		z3DField.setText(df.format(z) );
		zProjectionField.setText(df.format(z) );

	}

	/**
	 * All fourteen text fields are made display only, so their text can come only from code such
	 * as setRealValuesToFields.
	 */
	private void setFieldsEditable() {
		
		obProjectionField.setEditable(false);
		obVectorZField.setEditable(false);
		phi3DField.setEditable(false);
		phiVectorZField.setEditable(false);
		r3DField.setEditable(false);
		rVectorZField.setEditable(false);
		theta3DField.setEditable(false);
		thetaProjectionField.setEditable(false);
		x3DField.setEditable(false);
		xProjectionField.setEditable(false);
		y3DField.setEditable(false);
		yVectorZField.setEditable(false);
		z3DField.setEditable(false);
		zProjectionField.setEditable(false);
	}

    /**
     * Creates every label and field, sets label texts and background colours, and then arranges
     * them with GroupLayout; no vector value is read or stored here.
     */
    private void initComponents() {
        // Every component is created before any property is set, since the layout code below
        // refers to each one.
        jScrollPane1 = new JScrollPane();
        jScrollPane2 = new JScrollPane();
        jScrollPane3 = new JScrollPane();
        jLabel1 = new JLabel();
        x3DField = new JTextField();
        jLabel2 = new JLabel();
        y3DField = new JTextField();
        jLabel3 = new JLabel();
        z3DField = new JTextField();
        jLabel4 = new JLabel();
        theta3DField = new JTextField();
        jLabel5 = new JLabel();
        phi3DField = new JTextField();
        jLabel6 = new JLabel();
        r3DField = new JTextField();
        jLabel7 = new JLabel();
        xProjectionField = new JTextField();
        jLabel8 = new JLabel();
        zProjectionField = new JTextField();
        jLabel9 = new JLabel();
        thetaProjectionField = new JTextField();
        jLabel10 = new JLabel();
        obProjectionField = new JTextField();
        jLabel11 = new JLabel();
        obVectorZField = new JTextField();
        jLabel12 = new JLabel();
        phiVectorZField = new JTextField();
        jLabel13 = new JLabel();
        yVectorZField = new JTextField();
        jLabel14 = new JLabel();
        rVectorZField = new JTextField();

        // The same background colour marks the same quantity under every view: both x fields share
        // one yellow, both y fields one green, both OB fields one blue, and so on.
        jLabel1.setText("x");

        x3DField.setBackground(new Color(255, 255, 153));

        jLabel2.setText("y");

        y3DField.setBackground(new Color(102, 255, 102));

        jLabel3.setText("z");

        z3DField.setBackground(new Color(153, 153, 255));

        // Theta and phi labels use the Greek letters; jLabel10 and jLabel11 use Greek capital
        // Omicron and Beta to read as OB.
        jLabel4.setText("\u03b8");

        theta3DField.setBackground(new Color(0, 255, 204));

        jLabel5.setText("\u03c6");

        phi3DField.setBackground(new Color(255, 153, 153));

        jLabel6.setText("r");

        r3DField.setBackground(new Color(0, 153, 153));

        jLabel7.setText("x");

        xProjectionField.setBackground(new Color(255, 255, 153));

        jLabel8.setText("z");

        zProjectionField.setBackground(new Color(153, 153, 255));

        jLabel9.setText("\u03b8");

        thetaProjectionField.setBackground(new Color(0, 255, 204));

        jLabel10.setText("\u039f\u0392");

        obProjectionField.setBackground(new Color(51, 102, 255));

        jLabel11.setText("\u039f\u0392");

        obVectorZField.setBackground(new Color(51, 102, 255));

        jLabel12.setText("\u03c6");

        phiVectorZField.setBackground(new Color(255, 153, 153));

        jLabel13.setText("y");

        yVectorZField.setBackground(new Color(102, 255, 102));

        jLabel14.setText("r");

        rVectorZField.setBackground(new Color(0, 153, 153));

        // The layout is built on this panel itself, so it must be set before the groups are added.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Three columns are laid out left to right, each a 299-pixel scroll pane above its fields.
        // The 3D column holds x, y, z over theta, phi, r; the projection column is indented 42
        // pixels and holds x, z over theta, OB; the z column holds y over OB, phi, r.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 299, GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(layout.createSequentialGroup()
                                .add(jLabel1)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(x3DField, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(jLabel4)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(theta3DField)))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel2)
                            .add(jLabel5))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(phi3DField)
                            .add(y3DField, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(layout.createSequentialGroup()
                                .add(jLabel6)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(r3DField, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(jLabel3)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(z3DField)))))
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(0, 0, 0)
                        .add(jScrollPane2, GroupLayout.PREFERRED_SIZE, 299, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(42, 42, 42)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(layout.createSequentialGroup()
                                .add(jLabel7)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(xProjectionField, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(jLabel9)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(thetaProjectionField)))
                        .add(6, 6, 6)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabel10)
                            .add(jLabel8))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(zProjectionField)
                            .add(obProjectionField, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jScrollPane3, GroupLayout.PREFERRED_SIZE, 299, GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(layout.createSequentialGroup()
                                .add(jLabel11)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(obVectorZField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jLabel12))
                            .add(jLabel13))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(GroupLayout.TRAILING, yVectorZField, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE)
                            .add(GroupLayout.TRAILING, phiVectorZField))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel14)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(rVectorZField, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // All three scroll panes share one 263-pixel row. Below it the 3D and z field blocks stack
        // two rows each, the projection block has x and z at the top and theta and OB 26 pixels
        // lower, and 12 pixels close the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 263, GroupLayout.PREFERRED_SIZE)
                    .add(jScrollPane2, GroupLayout.PREFERRED_SIZE, 263, GroupLayout.PREFERRED_SIZE)
                    .add(jScrollPane3, GroupLayout.PREFERRED_SIZE, 263, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.BASELINE, false)
                            .add(jLabel1)
                            .add(x3DField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel2)
                            .add(y3DField, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel3)
                            .add(z3DField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel4)
                            .add(theta3DField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel5)
                            .add(phi3DField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel6)
                            .add(r3DField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel13)
                            .add(yVectorZField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel11)
                            .add(jLabel12)
                            .add(obVectorZField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(phiVectorZField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel14)
                            .add(rVectorZField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .add(layout.createSequentialGroup()
                        .add(26, 26, 26)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel9)
                            .add(thetaProjectionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel10)
                            .add(obProjectionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .add(layout.createParallelGroup(GroupLayout.BASELINE, false)
                        .add(jLabel7)
                        .add(xProjectionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel8)
                        .add(zProjectionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .add(12, 12, 12))
        );
    }

    /**
     * Labels are referenced only in initComponents, where they get their text and position.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * From left to right these scroll panes hold the 3D view, the projection view and the z view
     * once a value constructor has run.
     */
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    /**
     * Text fields named by quantity and by the view column they sit under; setRealValuesToFields
     * writes the x, y, z, r and OB fields, and setFieldsEditable makes every one read-only.
     */
    static JTextField obProjectionField;
    static JTextField obVectorZField;
    static JTextField phi3DField;
    static JTextField phiVectorZField;
    static JTextField r3DField;
    static JTextField rVectorZField;
    static JTextField theta3DField;
    static JTextField thetaProjectionField;
    static JTextField x3DField;
    static JTextField xProjectionField;
    static JTextField y3DField;
    static JTextField yVectorZField;
    static JTextField z3DField;
    static JTextField zProjectionField;

}
