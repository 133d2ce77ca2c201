/*
 * Draws the horizontal projection of a vector given by length r, elevation phi and azimuth theta.
 * It shows the projected point B, its parts OC along the horizontal z axis and OD along the
 * vertical x axis, a filled triangle O-B-C and an arrowhead at B. Clicking or dragging moves B and
 * recomputes OB, theta, r and phi while the height ab stays as it was. A change from the z view
 * re-places B from the new OB and the current theta. Each change goes to registered listeners as a
 * VectorProjectionChangedEvent.
 */
package gr.cydetro.machinelab.vector;

import gr.cydetro.machinelab.LogoPanel.ValueSlider;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

public class VectorProjectionPanel extends JPanel implements MouseListener, MouseMotionListener, VectorZChangedListener {

	private static final long serialVersionUID = 1L;
	
	private ResourceBundle res;
	
	/**
	 * Pixel position of the latest click or drag event, stored before the margin test.
	 */
	private int xClick;
	private int yClick;
	
	/**
	 * Offset of B from O in pixels, with y counted upward; paintComponent aims the arrowhead with
	 * it.
	 */
	private int x;
	private int y;
	private double theta;
	
	/**
	 * Lengths copied into outgoing events: OB, OC and OD as the mouse or the z view set them, and
	 * oa from the z view's r.
	 */
	private double ob;
	private double oc;
	private double od;
	private double oa;
	
	/**
	 * Screen coordinates of B, C, D and the origin O; O is set to the panel centre wherever it is
	 * assigned.
	 */
	private int xB;
	private int yB;
	private int xC;
	private int yC;
	private int xD;
	private int yD;
	private int xO;
	private int yO;
	
	/**
	 * Current spherical values; ab is the height r·sin(phi), which a mouse move keeps and uses to
	 * derive the new r and phi.
	 */
	private double r;
	private double phi;
	private double ab;
	
	private ArrayList<VectorProjectionChangedListener> vectorProjectionChangedListeners = new ArrayList<VectorProjectionChangedListener>();
	
	/**
	 * Lengths from initAll, read only on the first paint to place the points.
	 */
	private double lengthOB;
	private double lengthOC;
	private double lengthOD;
	
	/**
	 * Set by initAll so that the first paint places B, C and D from the stored lengths once the
	 * real size is known; that paint clears it again.
	 */
	private boolean initialPainting = false;
	private double scale = 1;
	public ValueSlider valueSlider;
	/**
	 * Height received from the z view and passed on in events.
	 */
	private double oh;

	/** Creates new form VectorProjectionPanel */
	public VectorProjectionPanel() {
		res = VVTResources.getResources();
		initComponents();
		setBackground(Color.WHITE);
		addMouseListener(this);
		addMouseMotionListener(this);
		// Before layout the size is usually zero, so paintComponent and each event handler
		// recompute the origin.
		xO = getSize().width / 2;
		yO = getSize().height / 2;
	}

	/** Creates new form VectorProjectionPanel */
	public VectorProjectionPanel(double r, double phi, double theta) {
		// Base setup runs first so the resources and mouse listeners exist; no listener is
		// registered yet, so the event that initAll fires reaches nobody.
		this();
		this.r = r;
		this.phi = phi;
		this.theta = theta;
		initAll(r, phi, theta);
	}
	
	private void initAll(double r, double phi, double theta) {
		// Example: r=100, phi=60, theta=30 gives OB=50, OC≈43.3, OD=25 and ab≈86.6.
		lengthOB = r * Math.cos(Math.toRadians(phi));
		lengthOC = lengthOB * Math.cos(Math.toRadians(theta));
		lengthOD = lengthOB * Math.sin(Math.toRadians(theta));
		ab = r * Math.sin(Math.toRadians(phi));
		ob = lengthOB;
		oc = lengthOC;
		od = lengthOD;
		fireVectorProjectionChangedEvent();
		initialPainting = true;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		// The origin follows the current size, so resizing recentres the drawing.
		xO = getSize().width / 2;
		yO = getSize().height / 2;

		// Coordinate axes
		g.setColor(Color.GRAY);
		// Each axis is solid on its positive side; the loops draw short dashes every 3 pixels on
		// the negative side.
		g.drawLine(xO, yO, 2 * xO, yO); // z
		for (int i = 0; i < xO; i = i + 3) {
			g.drawLine(i, yO, i + 1, yO);
		}
		g.drawLine(xO, 0, xO, yO); // x
		for (int k = yO; k < (2 * yO); k = k + 3) {
			g.drawLine(xO, k, xO, k + 1);
		}

		g.setColor(Color.BLACK);
		g.drawString("O", xO - 10, yO + 10);

		g.setColor(Color.GRAY);
		g.drawString("x", xO - 10, 10);
		g.drawString("z", 2 * xO - 8, yO + 10);

		if (initialPainting) {
			// Screen y grows downward, so a positive OD is subtracted to place B above O; the
			// casts truncate toward zero, e.g. 43.3 becomes 43.
			xC = xO + (int) lengthOC;
			yC = yO;
			xB = xC;
			yB = yO - (int) lengthOD;
			xD = xO;
			yD = yB;
			x = xB - xO;
			y = yO - yB;

			initialPainting = false;
		}

		// Colour the Area
		g.setColor(Color.CYAN);
		Polygon p = new Polygon();
		p.addPoint(xO, yO);
		p.addPoint(xB, yB);
		p.addPoint(xC, yC);
		g.fillPolygon(p);

		// Projection Vector OB
		g.setColor(Color.BLACK);
		g.drawLine(xO, yO, xB, yB);
		g.drawLine(xO, yO + 1, xB, yB + 1);
		// Labels go on the outer side of the point so they do not sit on the line.
		if (xB < xO) {
			g.drawString("B", xB - 7, yB);
		} else {
			g.drawString("B", xB + 5, yB);
		}

		// Projection Vector OC
		g.drawLine(xO, yO, xC, yC);
		if (xC < xO) {
			g.drawString(res.getString("C"), xC - 7, yC + 10);
		} else {
			g.drawString(res.getString("C"), xC + 5, yC + 10);
		}

		// Projection Vector OD
		g.drawLine(xO, yO, xD, yD);
		g.drawString(res.getString("D"), xD - 10, yD);

		// Arrow head of OC
		if (xC > xO) {
			g.drawLine(xC, yC, xC - 5, yC - 3);
			g.drawLine(xC, yC, xC - 5, yC + 3);
		} else {
			g.drawLine(xC, yC, xC + 5, yC - 3);
			g.drawLine(xC, yC, xC + 5, yC + 3);
		}

		// Arrow head of OD
		if (yD < yO) {
			g.drawLine(xD, yD, xD - 3, yD + 5);
			g.drawLine(xD, yD, xD + 3, yD + 5);
		} else {
			g.drawLine(xD, yD, xD - 3, yD - 5);
			g.drawLine(xD, yD, xD + 3, yD - 5);
		}

		// Vector Arrow
		Polygon p1 = new Polygon();
		// Three placeholder points; their coordinates are overwritten below.
		p1.addPoint(0, 0);
		p1.addPoint(0, 0);
		p1.addPoint(0, 0);

		int w2 = getSize().width / 2;
		int h2 = getSize().height / 2;

		// The head is capped at 10.72 pixels, and shorter vectors get two thirds of their length
		// (length 6 gives 4), so the head is always shorter than the shaft.
		double length = Math.sqrt(x * x + y * y);
		double arrowLength;
		if (length > 10.72) {
			arrowLength = 10.72;
		} else {
			arrowLength = 2.0 * length / 3.0;
		}

		// The two barbs lie at the same fixed angle on either side of the shaft direction, and
		// their endpoints are stepped back from the tip along those directions.
		double f1 = (Math.atan2(y, x) - 0.4336);
		double f2 = (Math.PI - Math.atan2(y, x) - 0.4336);
		double consta = arrowLength * 11033.0 / 10000.0;
		int ix = xB - xO;
		int iy = yO - yB;

		// w2 and h2 equal xO and yO, so the tip lands exactly on B.
		p1.xpoints[0] = w2 + ix;
		p1.ypoints[0] = h2 - iy;

		int lx = ix - (int) Math.floor(Math.cos(f1) * consta);
		int ly = iy - (int) Math.floor(Math.sin(f1) * consta);
		int rx = ix + (int) Math.ceil(Math.cos(f2) * consta);
		int ry = iy - (int) Math.floor(Math.sin(f2) * consta);

		p1.xpoints[1] = w2 + lx;
		p1.ypoints[1] = h2 - ly;
		p1.xpoints[2] = w2 + rx;
		p1.ypoints[2] = h2 - ry;

		g.fillPolygon(p1);

	} // END paintComponent

	/**
	 * Stores the magnitude back into the field, so later events also carry the non-negative OC.
	 */
	public double getLengthOC() {
		if (oc < 0)
			oc = Math.abs(oc);
		return oc;
	}
	
	public double getLengthOD() {
		if (od < 0)
			od = Math.abs(od);
		return od;
	}
	
	public double getLengthOB() {
		return ob;
	}
	
	public double getAngleTheta() {
		return theta;
	}
	
	public void setScale(double scale) {
		this.scale = scale;
	}
	
	public double getScale() {
		return scale;
	}

	public void mouseClicked(MouseEvent e) {
		
		xClick = e.getX();
		yClick = e.getY();
		// Clicks within 10 pixels of any edge are ignored.
		if ( xClick < (getSize().width - 10) && xClick > 10 && yClick > 10 && yClick < (getSize().height - 10)) {
			xO = getSize().width / 2;
			yO = getSize().height / 2;
			xB = xClick;
			yB = yClick;
			x = xB - xO;
			y = yO - yB;
            
            ob = Math.sqrt( x*x + y*y );
			// atan2 gives -180 to 180 degrees, and points below O are moved into 180 to 360: x=10,
			// y=-10 gives -45 and then 315.
			theta = Math.atan2(y, x) * 180 / Math.PI;
			if (yClick > yO) {
				theta += 360.0;
			}
			// With ab fixed, r and phi follow from the new OB: ob=30 and ab=40 give r=50 and
			// phi≈53.13.
			r = Math.sqrt(ob * ob + ab * ab);
			phi = Math.atan2(ab, ob) * 180 / Math.PI;
			// OC and OD are signed pixel offsets here, unlike the magnitudes the getters return.
			oc = x;
			xC = xB;
			yC = yO;

			xD = xO;
			od = y;
			yD = yB;

			// Listeners get the new values before the repaint, which Swing only schedules.
			fireVectorProjectionChangedEvent();
			
			repaint(); 
		}

	} // END mouseClicked

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Dragging reuses the click handler so that B follows the pointer.
	 */
	public void mouseDragged(MouseEvent e) {
		mouseClicked(e);
	}

	public void mouseMoved(MouseEvent e) {
	}

	public double getLengthOH() {
		return oh;
	}

	public void vectorZChanged(VectorZChangedEvent event) {
		ob = event.getLengthOB();
		oh = event.getLengthOH();
		xO = getSize().width / 2;
		yO = getSize().height / 2;
		phi = event.phi;
		ab = event.ab;
		r = event.r;
		if (phi < 0) {
			phi += 360;
		}
		phi = event.phi;
		
		// Both branches use the magnitude of OB, so a negative OB from the z view does not flip B
		// through O; OB=50 with theta=30 gives OC≈43.3, OD=25 and B 43 pixels right of O and 25
		// above it.
		if (ob < 0) {
			oc = -ob * Math.cos(Math.toRadians(getAngleTheta()) );
			od = -ob * Math.sin(Math.toRadians(getAngleTheta()) );
		} else {
			oc = ob * Math.cos(Math.toRadians(getAngleTheta()) );
			od = ob * Math.sin(Math.toRadians(getAngleTheta()) );
		}
		oa = event.getLengthR();
		xC = xB = xO + (int) oc;
		yD = yB = yO - (int) od;
		x = xB - xO;
		y = yO - yB;
		yC = yO;
		xD = xO;
		repaint();
		fireVectorProjectionChangedEvent();
	}

	public void addVectorProjectionChangedListener(VectorProjectionChangedListener listener) {
		vectorProjectionChangedListeners.add(listener);
	}

	public void removeVectorProjectionChangedListener(VectorProjectionChangedListener listener) {
		vectorProjectionChangedListeners.remove(listener);
	}

	private void fireVectorProjectionChangedEvent() {
		// One event holds a snapshot of the fields and is handed to each listener in the order of
		// registration.
		VectorProjectionChangedEvent e = new VectorProjectionChangedEvent(this);
		e.ob = this.ob;
		e.od = this.od;
		e.oh = this.oh;
		e.oa = this.oa;
		e.oc = this.oc;
		e.phi = this.phi;
		e.theta = this.theta;
		e.oa = this.r;
		e.ab = this.ab;
		Iterator<VectorProjectionChangedListener> listeners_it = vectorProjectionChangedListeners.iterator();
		while (listeners_it.hasNext()) {
			listeners_it.next().vectorProjectionChanged(e);
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
    private void initComponents() {

        // The layout has no children; the gaps only give the panel a preferred size of 264 by 235
        // that can stretch without limit.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 264, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 235, Short.MAX_VALUE)
        );
    }
    
}
