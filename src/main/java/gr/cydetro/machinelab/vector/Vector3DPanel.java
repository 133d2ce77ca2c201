/*
 * Draws a 3D vector in an oblique projection and keeps a shared set of text fields showing its
 * coordinates and angles. Projection data arrives through vectorProjectionChanged, which scales
 * the lengths by scale3D, stores them, requests a repaint, fills the fields and notifies
 * Vector3DChangedListeners. paintComponent recomputes every screen point from the stored lengths
 * and the current panel centre on each call, so the picture follows resizing. The text fields are
 * copied from static fields of VectorVariationToolPanel when the panel is built, so those must be
 * set before any Vector3DPanel is created, or setValuesToFields will throw a NullPointerException.
 */
package gr.cydetro.machinelab.vector;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;

/**
 *
 * Visualisation of the 3D vector with its components and angles.
 *
 */
public class Vector3DPanel extends JPanel implements VectorProjectionChangedListener {
    /**
     * Only the references are copied, once at construction, so a later reassignment of the static
     * fields does not reach this panel.
     */
    private JTextField x3DField = VectorVariationToolPanel.x3DField;
    private JTextField y3DField = VectorVariationToolPanel.y3DField;
    private JTextField z3DField= VectorVariationToolPanel.z3DField;
    private JTextField theta3DField = VectorVariationToolPanel.theta3DField;
    private JTextField phi3DField = VectorVariationToolPanel.phi3DField;
    private JTextField r3DField = VectorVariationToolPanel.r3DField;

    private JTextField xProjField = VectorVariationToolPanel.xProjectionField;
    private JTextField zProjField = VectorVariationToolPanel.zProjectionField;
    private JTextField thetaProjField = VectorVariationToolPanel.thetaProjectionField;
    private JTextField obProjField = VectorVariationToolPanel.obProjectionField;

    private JTextField obVectorZField = VectorVariationToolPanel.obVectorZField;
    private JTextField phiVectorZField = VectorVariationToolPanel.phiVectorZField;
    private JTextField yVectorZField = VectorVariationToolPanel.yVectorZField;
    private JTextField rVectorZField = VectorVariationToolPanel.rVectorZField;


    /** Resources for messages **/
    private ResourceBundle res;
    private int xCenter, yCenter, x, y, z;
    private double theta, phi, r;
    private boolean vectorChanged = false, eventRecieved = false;
    /**
     * Lengths in pixels, already multiplied by scale3D: O is the origin, A the vector tip, B its
     * foot in the horizontal plane, D and C its x and z components, and AB (equal to OH) its
     * height along y.
     */
    private double lengthOD, lengthAB, lengthOB, lengthOA, lengthOC, lengthOH, lengthBC;

    /**
     * Screen coordinates of the points above, recomputed on every paint.
     */
    private int xA, yA, xB, yB, xC, yC, xD, yD, xE, yE, xH, yH, xK, yK, xO, yO;

    /**
     * When true, the next paint takes the construction-time branch, which resets it to false.
     */
    private boolean initialPainting = false;


    /** Scale factor **/
    private double scale = 1.0;
    /**
     * Applied to every incoming length so the drawing fits, and divided back out before values are
     * shown in the fields.
     */
    private double scale3D = 0.7;

    private ArrayList<Vector3DChangedListener> vector3DChangedListeners = new ArrayList<Vector3DChangedListener>();

    public Vector3DPanel() {
        res = VVTResources.getResources();

        initComponents();

        setBackground(Color.WHITE);

        // The panel has not been laid out yet, so getSize is still zero here; paintComponent
        // recomputes the centre.
        xO = getSize().width / 2;
        yO = getSize().height / 2;

    }

    public Vector3DPanel(double paramR, double paramPhi, double paramTheta) {
        this();
        r = paramR;
        phi = paramPhi;
        theta = paramTheta;
        // initAll gets the scaled length, so its results are in pixels. Example: r 100, phi 30,
        // theta 60 gives 70, so OB ≈ 60.6, AB = 35, OC ≈ 30.3 and OD ≈ 52.5.
        initAll(r * scale3D, phi, theta);

        initialPainting = true;
        setValuesToFields();
    }

    public Vector3DPanel(double paramR, double paramPhi, double paramTheta, boolean paramInitialPainting) {
        this(paramR, paramPhi, paramTheta);
        // Overrides the true value set by the three-argument constructor, so a caller can skip the
        // construction-time branch on the first paint.
        initialPainting = paramInitialPainting;
    }

    /**
     * Phi is the elevation from the horizontal plane, giving OB = r cos phi in the plane and AB =
     * OH = r sin phi upward; theta then splits OB into OC = OB cos theta along z and BC = OD = OB
     * sin theta along x.
     */
    private void initAll(double paramR, double paramPhi, double paramTheta) {
        lengthOB = paramR* Math.cos(Math.toRadians(paramPhi));
        lengthAB = lengthOH = paramR * Math.sin(Math.toRadians(paramPhi));

        lengthOC = lengthOB * Math.cos(Math.toRadians(paramTheta));

        lengthBC = lengthOD = lengthOB * Math.sin(Math.toRadians(paramTheta));

    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Recomputed on each paint so the axes stay centred after a resize.
        xO = getSize().width / 2;
        yO = getSize().height / 2;

        xD = xO +(int) lengthOD;
        yD = yO;

        xE = xD;
        yE = yD - (int) lengthOD;

        xH = xO;
        yH = yO - (int) lengthOD;

        xK = xO + (int) lengthOD/2;
        yK = yO -(int) lengthOD/2;

        xA = xO + (int) lengthOD + (int)(lengthOD / 2);
        yA = yO - (int) lengthOD / 2;

        xB = xO + (int) lengthOD + (int)(lengthOD / 2);
        yB = yO + (int) lengthOD / 2;

        xC = xO + (int) lengthOD / 2;
        yC = yO + (int) lengthOD / 2;

        g.setColor(Color.GRAY);
        // coordinate x
        g.drawLine(xO, yO, 2 * xO, yO);
        // Dashed negative x axis: a one-pixel dash every 3 pixels from the left edge to the
        // centre.
        for (int i = 0; i < xO; i = i + 3)
            g.drawLine(i, yO, i + 1, yO);

        // coorginate y
        g.drawLine(xO, 0, xO, yO);
        // Dashed negative y axis below the centre, same spacing.
        for (int k = yO; k < 2 * yO; k = k + 3)
            g.drawLine(xO, k, xO, k + 1);

        // center of the coordinate system
        g.setColor(Color.BLACK);
        g.drawString("O", (xO - 15), yO + 10);

        // coorginate z
        g.setColor(Color.GRAY);
        // Solid z axis from the centre toward the top right, ending 19 pixels in from the right
        // edge.
        g.drawLine(getSize().width - 19, 0, xO, yO);

        // Dotted negative z axis toward the lower left: a single pixel every 2 steps along the 45°
        // diagonal.
        for (int l = 0; l < yO; l = l + 2)
            g.drawLine(xO - l, yO + l, xO - l, yO + l);


        // names of axes
        g.setColor(Color.GRAY);
        g.drawString("y", xO - 10, 10);
        g.drawString("x", 2 * xO - 8, yO + 10);
        g.drawString("z", getSize().width - 35, 10);


        // initiation
        if (initialPainting) {
            xD = xO + (int)lengthOD;
            yD = yO;

            xC = xO + (int) (lengthOC * Math.cos(Math.toRadians(45)));
            yC = yO - (int) (lengthOC * Math.sin(Math.toRadians(45)));

            xB = xC + (int) lengthBC;
            yB = yC;

            xA = xB;
            yA = yB - (int) lengthAB;

            xE = xD;
            yE = yD - (int) lengthAB;

            xH = xO;
            yH = yE;

            xK = xA - (int) lengthBC;
            yK = yA;

            // Cleared so this branch runs only on the first paint after construction.
            initialPainting = false;
            vectorChanged = true;
        }

        // lengthOA is assigned only in vectorProjectionChanged; r takes its integer part, still in
        // scaled pixels.
        r = (int) lengthOA;

        // z runs along the 45° screen diagonal, so C sits OC·sin45 right of and above O; OC 30.3
        // gives an offset of 21 pixels.
        double oC = lengthOC * Math.sin(Math.toRadians(45));
        xC = xO + (int) (oC);
        yC = yO - (int) (oC);

        // B is C shifted right by the x component, A is B raised by AB, and K sits above C to
        // close the top face.
        xB = xC + (int) lengthOD;
        yB = yC;

        xA = xB;
        yA = yB - (int) lengthAB;

        xK = xA - (int) lengthOD;
        yK = yA;

        xD = xO + (int) lengthOD;
        yD = yO;



        // E and H mark the height AB above D and on the y axis, closing the rectangle O-D-E-H.
        xE = xD;
        yE = yO - (int) lengthAB;

        xH = xO;
        yH = yE;

        // p1 is the vertical triangle O-A-B and p2 the horizontal triangle O-C-B; p2 is filled
        // first, so pink p1 is painted over it.
        Polygon p1 = new Polygon();
        p1.addPoint(xO, yO);
        p1.addPoint(xA, yA);
        p1.addPoint(xB, yB);
        g.setColor(Color.CYAN);
        Polygon p2 = new Polygon();
        p2.addPoint(xO, yO);
        p2.addPoint(xC, yC);
        p2.addPoint(xB, yB);
        g.fillPolygon(p2);

        g.setColor(Color.PINK);
        g.fillPolygon(p1);

        g.setColor(Color.GRAY);
        g.drawLine(xD, yO, 2 * xO, yO);


        g.setColor(Color.LIGHT_GRAY);
        g.drawLine(xO, yO, xC, yC);
        g.drawLine(xC, yC, xB, yB);
        g.setColor(Color.BLACK);
        // The projection OB is drawn in black, while the other box edges are light gray.
        g.drawLine(xO, yO, xB, yB);
        g.setColor(Color.LIGHT_GRAY);
        g.drawLine(xB, yB, xA, yA);
        g.drawLine(xA, yA, xK, yK);
        g.drawLine(xK, yK, xC, yC);

        g.drawLine(xO, yO, xD, yD);
        g.drawLine(xD, yD, xE, yE);
        g.drawLine(xE, yE, xH, yH);
        g.drawLine(xH, yH, xO, yO);

        // internal folds
        g.drawLine(xD, yD, xB, yB);
        g.drawLine(xA, yA, xE, yE);
        g.drawLine(xH, yH, xK, yK);

        // The line of structure
        g.setColor(Color.BLACK);
        // The vector OA is drawn three pixels thick by repeating it one pixel above and below.
        g.drawLine(xO, yO, xA, yA);
        g.drawLine(xO, yO - 1, xA, yA - 1);
        g.drawLine(xO, yO + 1, xA, yA + 1);

        // Arrow
        Polygon p3 = new Polygon();
        p3.addPoint(0, 0);
        p3.addPoint(0, 0);
        p3.addPoint(0, 0);

        // These locals shadow the fields and give the tip relative to the origin, with y pointing
        // up.
        int x = xA - xO;
        int y = yO - yA;
        int w2 = getSize().width / 2, h2 = getSize().height / 2;

        double length = Math.sqrt(x * x + y * y);
        double arrowLength;

        // The arrowhead is capped at 10.72 pixels; shorter vectors get two thirds of their length,
        // so a 9-pixel vector gets a 6-pixel head.
        if (length > 10.72) {
            arrowLength = 10.72;
        } else {
            arrowLength = 2 * length / 3;
        }
        // Both barbs point back from the tip at 0.4336 radians either side of the vector
        // direction; f2 is mirrored so that cos and sin in the rx and ry lines reproduce the
        // second side.
        double f1 = Math.atan2(y, x) - 0.4336;
        double f2 = Math.PI - Math.atan2(y, x) - 0.4336;
        // Each barb is 1.1033 times arrowLength long.
        double consta = arrowLength * 11033 / 10000.0;
        int ix = xA - xO;
        int iy = yO - yA;
        // Points are built in y-up coordinates relative to the origin and mapped back by adding to
        // w2 and subtracting from h2, which equal xO and yO.
        p3.xpoints[0] = w2 + ix;
        p3.ypoints[0] = h2 - iy;
        int lx = ix - (int) Math.floor(Math.cos(f1) * consta);
        int ly = iy - (int) Math.floor(Math.sin(f1) * consta);
        int rx = ix + (int) Math.ceil(Math.cos(f2) * consta);
        int ry = iy - (int) Math.floor(Math.sin(f2) * consta);
        p3.xpoints[1] = w2 + lx;
        p3.ypoints[1] = h2 - ly;
        p3.xpoints[2] = w2 + rx;
        p3.ypoints[2] = h2 - ry;
        g.fillPolygon(p3);
        vectorChanged = false;
    }


    public void setScale(double paramScale) {
        scale = paramScale;
    }

    public double getScale() {
        return scale;
    }


    public void vectorProjectionChanged(VectorProjectionChangedEvent evt) {
        // OD, OB, OA and OC are truncated to integers before scaling, while ab is scaled as is.
        // Example: od 75.8 becomes 75, then 52.5 pixels.
        lengthOD = (int)evt.getLengthOD() * scale3D;
        lengthAB = evt.ab * scale3D;
        theta = evt.theta;
        phi = evt.phi;

        lengthOB = (int)evt.getLengthOB() * scale3D;

        lengthOA = (int)evt.oa * scale3D;
        // r holds the unscaled integer part of oa.
        r = lengthOA / scale3D;
        lengthOC = (int)evt.getLengthOC() * scale3D;
        eventRecieved = true;
        vectorChanged = true;
        // repaint only queues a paint, so the listeners below are notified before the new drawing
        // appears.
        repaint();
        fireVector3DChangedEvent();
    }

    /**
     * Shared formatter; its fraction limit is set again on each setValuesToFields call.
     */
    DecimalFormat df = new DecimalFormat();

    /**
     * Fills all fourteen shared fields, dividing lengths by scale3D to show unscaled values, while
     * theta, phi and r are shown as stored; at most two fraction digits, with default-locale
     * grouping.
     */
    private void setValuesToFields() {
	df.setMaximumFractionDigits(2);

        x3DField.setText(df.format(lengthOD / scale3D));
        y3DField.setText(df.format(lengthAB / scale3D));
        z3DField.setText(df.format(lengthOC / scale3D));
        theta3DField.setText(df.format(theta));
        phi3DField.setText(df.format(phi));
        r3DField.setText(df.format(r));

        xProjField.setText(df.format(lengthOD / scale3D));
        zProjField.setText(df.format(lengthOC / scale3D));
        thetaProjField.setText(df.format(theta));
        obProjField.setText(df.format(lengthOB / scale3D));

        obVectorZField.setText(df.format(lengthOB / scale3D));
        phiVectorZField.setText(df.format(phi));
        yVectorZField.setText(df.format(lengthAB / scale3D));
        rVectorZField.setText(df.format(r));
    }

    public void addVector3DChangedListener(Vector3DChangedListener paramListener) {
        vector3DChangedListeners.add(paramListener);
    }

    public void removeVector3DChangedListener(Vector3DChangedListener paramListener) {
        vector3DChangedListeners.remove(paramListener);
    }

    /**
     * The fields are updated before the listeners run. A listener that adds or removes listeners
     * during dispatch may make the ArrayList iterator throw ConcurrentModificationException.
     */
    protected void fireVector3DChangedEvent() {
        Iterator<Vector3DChangedListener> listeners = vector3DChangedListeners.iterator();
        Vector3DChangedEvent event = new Vector3DChangedEvent(this);
        event.r = r;
        event.phi = phi;
        event.theta = theta;
        setValuesToFields();
        while (listeners.hasNext()) {
            listeners.next().vector3DChanged(event);
        }
    }

    /**
     * Empty layout that gives the panel a preferred size of 263 by 257 pixels, with no upper
     * limit.
     */
    private void initComponents() {
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);

        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 263, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 257, Short.MAX_VALUE)
        );
    }
}
