package gr.cydetro.machinelab.vector;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

/** The panel that draws the Vector(Z) i.e. the vector projections using z axis
 *	
 */
public class VectorZPanel extends JPanel implements MouseListener,
													MouseMotionListener, 
													VectorProjectionChangedListener 
{

	//Resource bundle
	private ResourceBundle res;

	//x and y coordinates of system center
	private int xCenter,yCenter;
	//x and y coordinates when the user clicks
	private int xClick,yClick;

        // xy translated coordinates (having o[0,0] as the center of the coordinate system)
        private int x,y;
	
	//x,y of A
	private int xA,yA;
	//x and y coordinates of B
	private int xB,yB;
        //x and y coordinates of H, the vector's projection on y axis
	private int xH,yH;
        
        //x and y coordinates of O, the vector's origin
        private int xO, yO;
	
	//ob length
	private double ob;
	//vector angle
	private double phi;
        private int z;
	//magnitude of the vector
        private double r;
	//Length of OH (projection on y)
	private int oh;

	//Is painting initial?
	private boolean initialPainting=false;
	
	private boolean mouseClicked=false;

	private boolean vectorProjectionChanged=false;

	private double lengthOB;
	private double lengthAB;
	private double lengthOH;
	
	
	//x negative
  private boolean xNegative=false;
	
	//Scale (Default: 1)
  private double scale=1;

	//Listeners
	private ArrayList<VectorZChangedListener> vectorZChangedListeners=new ArrayList<VectorZChangedListener>();
	
	/** Constructor */
	public VectorZPanel() {
		res=VVTResources.getResources();
		initComponents();
		setBackground(Color.WHITE);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);

                // Before the panel is laid out its size is zero, so the center starts at 0,0.
                // paintComponent and both event handlers recompute it from the current size.
                xO = getSize().width / 2;
                yO = getSize().height / 2;

	}
	
	/** Constructor to be used when we already know the initial data (R, phi)
	 * 
	 */
	public VectorZPanel(double r, double phi, double theta ) {
		this();
		this.r = r;
		this.phi = phi;
		
		// For example, r=100 and phi=60 give OB=50 and OH=AB=86.6.
		initAll(r, phi, theta);
		
		// The next paint places A, B and H from these lengths once, then clears this flag.
		initialPainting=true;

		
	}
	
	/** Calculates automatically the rest of the data using the initial data.
	 *  
	 */
	private void initAll(double r, double phi, double theta) {
		ob = lengthOB = r * Math.cos(Math.toRadians(phi)); //ob_r
		
		// The sine keeps the sign of phi, so a negative angle puts A below the x axis.
		lengthOH=r * Math.sin(Math.toRadians(phi)); //rH
		
		lengthAB = lengthOH;
                		
	}

	/**
	 * Paints the panel
	 * @param g the graphics object to be used while
	 * repainting
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		
		// The center is recomputed on every paint so the axes stay centered after a resize.
		xO = getSize().width / 2;
                yO = getSize().height / 2;
		//Draw the axes
		g.setColor(Color.GRAY);
                g.drawLine(xO, yO, 2 * xO, yO);
                // The negative x half is dashed: a one-pixel segment every 3 pixels.
                for (int i = 0; i < xO; i += 3) {
                    g.drawLine(i, yO, i + 1, yO);
                }
                g.drawLine(xO, 0, xO, yO);
                // The negative y half, below the center, is dashed the same way.
                for (int k = yO; k < 2 * yO; k += 3) {
                    g.drawLine(xO, k, xO, k + 1);
                }

                //Label of O
		g.setColor(Color.BLACK);
                g.drawString("O", xO - 10, yO + 10);
		g.setColor(Color.GRAY);
		g.drawString("y",xO-10,10);
		
		//initial painting
		if (initialPainting) {
                    // The int cast truncates toward zero. Screen y grows downward, so subtracting
                    // lengthAB moves A up.
                    xB = xO + (int) lengthOB;
                    yB = yO;
                    xA = xB;
                    yA = yO - (int) lengthAB;
                    xH = xO;
                    yH = yA;
                    initialPainting = false;
                    mouseClicked = true;
                }
		
		//Paint some pink triangle
		g.setColor(Color.PINK);
                Polygon p = new Polygon();
                p.addPoint(xO, yO);
                p.addPoint(xA, yA);
                p.addPoint(xB, yB);
                g.fillPolygon(p);
		
		//Draw the vector r
		g.setColor(Color.BLACK);

                //Draw the vector
		g.drawLine(xO, yO, xA, yA);
                // The second line, one pixel lower, thickens the vector.
                g.drawLine(xO, yO + 1, xA, yA + 1); //draw a double line
		

		//draw A on the vector arrow's point
                //If the vector is facing left, draw A also on left (to avoid conflict with arrow)
		if (xA<xO) {
			g.drawString("A",xA-7,yA);
		}
		else {
			g.drawString("A",xA+5,yA);
		}
		
		//draw the radius OB
                g.drawLine(xO, yO, xB, yB);
		//draw B at its position
		//If it's facing left, draw the B on the left
		if (xB<xO) {
			g.drawString("B",xB-7,yB+10);
		}
		else {
			g.drawString("B",xB+5,yB+10);
		}
		
		//draw the line OH
		g.drawLine(xO,yO,xH,yH);
		//Draw H
                g.drawString("H",xH - 10,yH);
		
		//Draw an arrow at the end of B (left or right depending on the vector)
		if (xB>xO) {
                    g.drawLine(xB, yB, xB - 5, yB - 3);
                    g.drawLine(xB, yB, xB - 5, yB + 3);
                } else {
                    g.drawLine(xB, yB, xB + 5, yB - 3);
                    g.drawLine(xB, yB, xB + 5, yB + 3);
                }

		//Draw an arrow at H (up or down depending on the vector)
		if (yH<yO) {
                    g.drawLine(xH, yH, xH - 3, yH + 5);
                    g.drawLine(xH, yH, xH + 3, yH + 5);
                } else {
                    g.drawLine(xH, yH, xH - 3, yH - 5);
                    g.drawLine(xH, yH, xH + 3, yH - 5);
                }
		
		//Draw the arrow of the vector
		//the arrow is a triangle at the vector's point
                Polygon p1 = new Polygon();
                // These three placeholder points make npoints 3, so the arrays can be overwritten
                // in place below.
                p1.addPoint(0, 0);
                p1.addPoint(0, 0);
                p1.addPoint(0, 0);
                
		int x = xA - xO;
		int y = yO - yA;
                // These equal xO and yO, so w2 + ix is xA and h2 - iy is yA.
                int w2 = getSize().width / 2;
                int h2 = getSize().height / 2;

		//Dertmine the arrow's size
		double length = Math.sqrt(x * x + y * y);
                double arrowLength;
		//max arrow size reached: maintain the constant arrow size
		if (length>10.72)
			arrowLength=10.72;
		
		else
			arrowLength=length*2.0/3;
		
		//Arrow factor: the angle between the vector and each side of the arrow
		double f1 = Math.atan2(y, x) - 0.4336;
                // A vector pointing right with arrowLength 10.72 gives consta 11.83. The base
                // points land at ix-10, iy+5 and ix-10, iy-4, which is about 10 px back from the
                // tip.
                double f2 = Math.PI - Math.atan2(y, x) - 0.4336;
                double consta = arrowLength * 11033 / 10000;

		//Vector components relative to O
		int ix = xA - xO;
		int iy = yO - yA;
		
		//the arrow point
                p1.xpoints[0] = w2 + ix;
                // y is flipped back because screen y grows downward.
                p1.ypoints[0] = h2 - iy;
		
		//Draw the arrow
		//The new points are near the (x,y) point and follow the
		//correct angle
		int lx = ix - (int) Math.floor(Math.cos(f1) * consta); //left lower point
                int ly = iy - (int) Math.floor(Math.sin(f1) * consta);
                int rx = ix + (int) Math.ceil(Math.cos(f2) * consta); //right lower point
                int ry = iy - (int) Math.floor(Math.sin(f2) * consta);

                p1.xpoints[1] = w2 + lx;
                p1.ypoints[1] = h2 - ly;
                p1.xpoints[2] = w2 + rx;
                p1.ypoints[2] = h2 - ry;
		
		g.fillPolygon(p1);
                // Both flags are cleared after every paint.
                vectorProjectionChanged = false;
		mouseClicked=false;
		
	}
	
	//Getters/Setters
	
	/**
	 * @return the length of OB (projection of vector on X)
	 */
	public double getLengthOB() {
		return ob;
	}
	
	/**
	 * @return the length of OH (projection of vector on Y)
	 */
	public int getLengthOH() {
		return oh;
	}
	
	/**
	 * @return the total length r
	 */
	public double getLengthR() {
		return r;
	}
	
	/**
	 * @return the phi angle (real)
	 */
	public double getAnglePhi() {
		return phi;
	}
	
	public void setScale(double scale) {
		this.scale = scale;	
	}

	public double getScale() {
		return this.scale;
	}

	//MouseListener
	
	public void mouseClicked(MouseEvent e) {
		
		
		xClick=e.getX();
		yClick=e.getY();
				
		// Clicks within 10 px of any edge are ignored, so A and its label stay inside the panel.
		if (xClick<(this.getSize().width-10)&&xClick>10&&yClick>10&&yClick<this.getSize().height-10) {
			
			//Determine the system coordinates
			xO=this.getSize().width/2;
			yO=this.getSize().height/2;
			
			//The length of ox (px), x, y values which are used for painting
			x=xClick-xO;
                        // y is flipped so that up is positive.
                        y = yO - yClick;
			
			
			//set A coordinates to click coordinates
			xA=xClick;
			yA=yClick;
			
			//calculate lengths OH, OB
			ob=x;
			//Length of the 'high' triangle
                        lengthOH = y;
			
			//The angle (DEGREES)
			phi=Math.atan2(y, x)*180.0/Math.PI;

                        // atan2 gives -180 to 180, so points below the x axis are shifted into 0
                        // to 360. For example, x=-30, y=-30 gives -135, then 225. Adding 360
                        // leaves the sine unchanged, so lengthAB stays the signed y.
                        if (yClick > yO) {
                            phi = phi + 360;
                        }

                        if (xClick < xO) {
                            xNegative = true;
                        } else {
                            xNegative = false;
                        }

			//calculate the r
			r=Math.sqrt(x*x + y*y);
			
			//Length of AB (B is the 'base' of the 'high' triangle)
			lengthAB=r*Math.sin(Math.toRadians(phi));
                        
			//B has the x of A but is on the x axis
			xB=xA;
                        yB = yO;
                        xH = xO;
                        yH = yA;
			
			//Make the other components know that vector has changed
			fireVectorZChangedEvent();
			
			mouseClicked=true;
			this.repaint();
			
			
		}
		
	}

	
	public void mousePressed(MouseEvent e) {}

		
	public void mouseReleased(MouseEvent e) {}

	
	public void mouseEntered(MouseEvent e) {}

	
	public void mouseExited(MouseEvent e) {}

	
	public void mouseDragged(MouseEvent e) {
		int x=e.getX();
		int y=e.getY();
		
		// Dragging reuses the click handling, so A follows the mouse with the same edge margin.
		mouseClicked(e);
		
	}

	
	
	//Mouse Motion Listener
		
	public void mouseMoved(MouseEvent e) {}

//VectorProjectionChangedListener
	public void vectorProjectionChanged(VectorProjectionChangedEvent event) {
					
		xO=this.getSize().width/2;
		yO=this.getSize().height/2;
		
		ob=event.getLengthOB();
                xB = xO + (int) ob;
                yB = yO;
		
		xH=xO;
                // Only OB comes from the event. H keeps the lengthOH left by the last click or by
                // initAll.
                yH = yO - (int) lengthOH;
		

		x = xB - xO;
                y = yO - yH;

		//real magnitude
		r=Math.sqrt(x*x + y*y );
		
		//Angle of the vector in degrees, normalized to [0, 360)
                phi=Math.atan2(lengthAB, ob)*180.0/Math.PI;
                // For example, ob=-40 and lengthAB=-30 give -143.13, then 216.87.
                if (phi < 0) {
                    phi = phi + 360;
                }

                // A is the corner at B's x and H's y.
                xA = xB;
                yA = yH;
		// This path repaints but never notifies the VectorZChangedListeners.
		vectorProjectionChanged=true;
		
		this.repaint();
		
		
	}
	
	//VectorChangedListener functions
	public void addVectorProjectionChangedListener(VectorZChangedListener listener) {
		// Duplicates are kept, so a listener added twice is called twice. Each remove drops one
		// occurrence.
		vectorZChangedListeners.add(listener);
	}
	
	public void removeVectorProjectionChangedListener(VectorZChangedListener listener) {
		vectorZChangedListeners.remove(listener);
	}

	//Called when the panel is shown
	static void handleShown(VectorZPanel panel, ComponentEvent evt) {
	}

	private void fireVectorZChangedEvent() {
		VectorZChangedEvent e=new VectorZChangedEvent(this);
		
		e.ob = ob;
		e.oh = (int) lengthOH;
                e.r = r;
		e.ab = lengthAB;
		e.phi = phi;
		
		// Listeners run in the order they were added. One that adds or removes listeners during
		// the callback makes the iterator throw ConcurrentModificationException.
		Iterator<VectorZChangedListener> listeners_it=vectorZChangedListeners.iterator();
		
		while (listeners_it.hasNext()) {
			
			listeners_it.next().vectorZChanged(e);
			
		}
		
	}

   /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // The preferred size is 263 by 237, with no upper limit in either direction.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 263, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 237, Short.MAX_VALUE)
        );
    }

}
