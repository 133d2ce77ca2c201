package gr.cydetro.vectorComponent;

import gr.cydetro.math.linalg.Vec3d;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedEvent;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedListener;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

/**
 * A gyroscope: a unit sphere drawn in parallel projection with an arrow from its centre that
 * shows a direction. The direction is given by its azimuth angle (from the x
 * axis towards the z axis) and its height angle (from the xz plane towards the y axis, the
 * scene's up), both in radians, so that the direction is (cos h cos a, sin h, cos h sin a).
 * The sphere is drawn with its pole on the y axis.
 * <p>
 * Dragging with the left mouse button points the arrow at the sphere point under the mouse and
 * fires directionChanged. When the sphere view is enabled, dragging with the right mouse button
 * turns the sphere itself and fires viewDirectionChanged.
 */
public class VectorComponent extends JComponent {

    private static final long serialVersionUID = 1234L;

    private double azimuth = 0.0;
    private double height = 0.0;
    // the direction the sphere is looked at from
    private double viewAzimuth = -Math.PI / 2;
    private double viewHeight = Math.PI / 6;
    private boolean directionLabelsVisible = true;
    private boolean sViewEnabled = true;
    private EventListenerList listeners = new EventListenerList();
    private int lastX, lastY;

    public VectorComponent() {
        setPreferredSize(new Dimension(200, 150));
        setBackground(Color.WHITE);
        setOpaque(true);
        MouseAdapter mouse = new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                lastX = e.getX();
                lastY = e.getY();
                if (SwingUtilities.isLeftMouseButton(e)) {
                    pointAt(e.getX(), e.getY());
                }
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    pointAt(e.getX(), e.getY());
                } else if (sViewEnabled && SwingUtilities.isRightMouseButton(e)) {
                    setViewDirection(viewAzimuth - (e.getX() - lastX) * 0.01, viewHeight + (e.getY() - lastY) * 0.01);
                }
                lastX = e.getX();
                lastY = e.getY();
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    /**
     * Shows or hides the names of the axes.
     */
    public void setDirectionLabelsVisible(boolean visible) {
        directionLabelsVisible = visible;
        repaint();
    }

    /**
     * Enables or disables turning the sphere view with the right mouse button.
     */
    public void setSViewEnabled(boolean enabled) {
        sViewEnabled = enabled;
    }

    /**
     * Sets the direction and notifies the listeners with directionChanged.
     *
     * @param azimuth the azimuth angle in radians
     * @param height the height angle in radians, from -PI/2 to PI/2
     */
    public void setDirection(double azimuth, double height) {
        this.azimuth = azimuth;
        this.height = Math.max(-Math.PI / 2, Math.min(Math.PI / 2, height));
        repaint();
        GyroscopeStatusChangedEvent e = new GyroscopeStatusChangedEvent(this, this.azimuth, this.height, getDirection());
        for (GyroscopeStatusChangedListener l : listeners.getListeners(GyroscopeStatusChangedListener.class)) {
            l.directionChanged(e);
        }
    }

    public double getAzimuthAngle() {
        return azimuth;
    }

    public double getHeightAngle() {
        return height;
    }

    /**
     * @return the unit vector (cos h cos a, sin h, cos h sin a) of the direction
     */
    public Vec3d getDirection() {
        return toScene(toVector(azimuth, height));
    }

    public void addDirectionChangedListener(GyroscopeStatusChangedListener l) {
        listeners.add(GyroscopeStatusChangedListener.class, l);
    }

    private void setViewDirection(double az, double h) {
        viewAzimuth = az;
        viewHeight = Math.max(-Math.PI / 2, Math.min(Math.PI / 2, h));
        repaint();
        GyroscopeStatusChangedEvent e = new GyroscopeStatusChangedEvent(this, viewAzimuth, viewHeight, toScene(toVector(viewAzimuth, viewHeight)));
        for (GyroscopeStatusChangedListener l : listeners.getListeners(GyroscopeStatusChangedListener.class)) {
            l.viewDirectionChanged(e);
        }
    }

    // the drawing's pole is its z axis; the scene's up is y
    private static Vec3d toScene(Vec3d v) {
        return new Vec3d(v.x(), v.z(), v.y());
    }

    private static Vec3d toVector(double az, double h) {
        return new Vec3d(Math.cos(h) * Math.cos(az), Math.cos(h) * Math.sin(az), Math.sin(h));
    }

    // screen axes of the view: right, up, and towards the viewer
    private double[] right() {
        return new double[]{-Math.sin(viewAzimuth), Math.cos(viewAzimuth), 0};
    }

    private double[] up() {
        return new double[]{-Math.sin(viewHeight) * Math.cos(viewAzimuth), -Math.sin(viewHeight) * Math.sin(viewAzimuth), Math.cos(viewHeight)};
    }

    private double[] towards() {
        Vec3d v = toVector(viewAzimuth, viewHeight);
        return new double[]{v.x(), v.y(), v.z()};
    }

    private int radius() {
        return Math.max(1, Math.min(getWidth(), getHeight()) / 2 - 12);
    }

    /**
     * Points the direction at the sphere point drawn at (x, y); points outside the sphere go to
     * its rim.
     */
    private void pointAt(int x, int y) {
        double r = radius();
        double a = (x - getWidth() / 2.0) / r;
        double b = (getHeight() / 2.0 - y) / r;
        double len = Math.sqrt(a * a + b * b);
        if (len > 1) {
            a /= len;
            b /= len;
        }
        double c = Math.sqrt(Math.max(0, 1 - a * a - b * b));
        double[] rt = right(), u = up(), t = towards();
        double px = a * rt[0] + b * u[0] + c * t[0];
        double py = a * rt[1] + b * u[1] + c * t[1];
        double pz = a * rt[2] + b * u[2] + c * t[2];
        setDirection(Math.atan2(py, px), Math.asin(Math.max(-1, Math.min(1, pz))));
    }

    private int[] project(double x, double y, double z) {
        double[] rt = right(), u = up();
        double r = radius();
        return new int[]{
            (int) Math.round(getWidth() / 2.0 + r * (x * rt[0] + y * rt[1] + z * rt[2])),
            (int) Math.round(getHeight() / 2.0 - r * (x * u[0] + y * u[1] + z * u[2]))
        };
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(getBackground());
        g2.fillRect(0, 0, getWidth(), getHeight());
        int r = radius();
        int cx = getWidth() / 2, cy = getHeight() / 2;
        g2.setColor(new Color(230, 238, 246));
        g2.fillOval(cx - r, cy - r, 2 * r, 2 * r);
        g2.setColor(new Color(159, 182, 205));
        g2.drawOval(cx - r, cy - r, 2 * r, 2 * r);
        // the equator
        int[] prev = project(1, 0, 0);
        for (int i = 1; i <= 72; i++) {
            double a = i * Math.PI / 36;
            int[] p = project(Math.cos(a), Math.sin(a), 0);
            g2.drawLine(prev[0], prev[1], p[0], p[1]);
            prev = p;
        }
        // the axes
        String[] names = {"X", "Z", "Y"};
        Color[] colors = {Color.RED, Color.BLUE, new Color(0, 150, 0)};
        for (int i = 0; i < 3; i++) {
            int[] p = project(i == 0 ? 1 : 0, i == 1 ? 1 : 0, i == 2 ? 1 : 0);
            g2.setColor(colors[i]);
            g2.drawLine(cx, cy, p[0], p[1]);
            if (directionLabelsVisible) {
                g2.drawString(names[i], p[0] + 2, p[1] - 2);
            }
        }
        // the direction, dashed when it points away from the viewer
        Vec3d d = toVector(azimuth, height);
        double[] t = towards();
        boolean behind = d.x() * t[0] + d.y() * t[1] + d.z() * t[2] < 0;
        int[] p = project(d.x(), d.y(), d.z());
        int[] foot = project(d.x(), d.y(), 0);
        Stroke old = g2.getStroke();
        g2.setColor(Color.GRAY);
        g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[]{3f, 3f}, 0f));
        g2.drawLine(cx, cy, foot[0], foot[1]);
        g2.drawLine(foot[0], foot[1], p[0], p[1]);
        g2.setColor(Color.BLACK);
        if (behind) {
            g2.setStroke(new BasicStroke(2f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[]{5f, 4f}, 0f));
        } else {
            g2.setStroke(new BasicStroke(2f));
        }
        g2.drawLine(cx, cy, p[0], p[1]);
        g2.setStroke(old);
        g2.setColor(behind ? Color.GRAY : Color.ORANGE);
        g2.fillOval(p[0] - 4, p[1] - 4, 8, 8);
        g2.setColor(Color.BLACK);
        g2.drawOval(p[0] - 4, p[1] - 4, 8, 8);
        g2.dispose();
    }
}
