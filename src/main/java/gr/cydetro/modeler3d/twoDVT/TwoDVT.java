package gr.cydetro.modeler3d.twoDVT;

import gr.cydetro.machinelab.LogoPanel.VarianceEvent;
import gr.cydetro.machinelab.LogoPanel.VarianceListener;
import gr.cydetro.machinelab.LogoPanel.VarianceTool;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The 2D variance tool: a pad whose X axis runs over the range of the argument put on X in the
 * {@link VarianceTool} and whose Y axis over that of the argument put on Y (each range 0 to 1
 * until an argument is put there). Clicking or dragging on the pad picks a point, which is told to
 * the {@link TwoDVTListener}s in argument values; the variance tool then moves the sliders.
 */
public class TwoDVT extends JFrame implements VarianceListener {

	private static final long serialVersionUID = 1L;
	private static final int MARGIN = 20;

	private ArrayList<TwoDVTListener> listeners = new ArrayList<TwoDVTListener>();
	private double xFrom = 0, xTo = 1, xValue = 0;
	private double yFrom = 0, yTo = 1, yValue = 0;
	private DecimalFormat df = new DecimalFormat("0.##");

	public TwoDVT(VarianceTool varianceTool) {
		super("2D");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		varianceTool.addVarianceListener(this);
		JPanel pad = new JPanel() {
			private static final long serialVersionUID = 1L;

			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				int w = getWidth() - 2 * MARGIN;
				int h = getHeight() - 2 * MARGIN;
				g.setColor(Color.LIGHT_GRAY);
				for (int i = 0; i <= 4; i++) {
					g.drawLine(MARGIN + i * w / 4, MARGIN, MARGIN + i * w / 4, MARGIN + h);
					g.drawLine(MARGIN, MARGIN + i * h / 4, MARGIN + w, MARGIN + i * h / 4);
				}
				g.setColor(Color.GRAY);
				g.drawString(df.format(xFrom), MARGIN, getHeight() - 5);
				String s = df.format(xTo);
				g.drawString(s, getWidth() - MARGIN - g.getFontMetrics().stringWidth(s), getHeight() - 5);
				g.drawString(df.format(yFrom), 2, MARGIN + h);
				g.drawString(df.format(yTo), 2, MARGIN - 5);
				int px = MARGIN + (int) Math.round((xValue - xFrom) / (xTo - xFrom) * w);
				int py = MARGIN + h - (int) Math.round((yValue - yFrom) / (yTo - yFrom) * h);
				g.setColor(Color.RED);
				g.fillOval(px - 4, py - 4, 9, 9);
			}
		};
		pad.setBackground(Color.WHITE);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				pick(e.getX(), e.getY(), e.getComponent().getWidth(), e.getComponent().getHeight());
			}

			public void mouseDragged(MouseEvent e) {
				pick(e.getX(), e.getY(), e.getComponent().getWidth(), e.getComponent().getHeight());
			}
		};
		pad.addMouseListener(mouse);
		pad.addMouseMotionListener(mouse);
		add(pad);
	}

	/**
	 * Turns a point of the pad into argument values, kept within the ranges, and tells the
	 * listeners.
	 */
	private void pick(int px, int py, int width, int height) {
		double fx = (px - MARGIN) / (double) (width - 2 * MARGIN);
		double fy = (height - MARGIN - py) / (double) (height - 2 * MARGIN);
		fx = Math.max(0, Math.min(1, fx));
		fy = Math.max(0, Math.min(1, fy));
		xValue = xFrom + fx * (xTo - xFrom);
		yValue = yFrom + fy * (yTo - yFrom);
		repaint();
		fireValueChanged();
	}

	public void addTwoDVTListener(TwoDVTListener listener) {
		synchronized (listeners) {
			if (!listeners.contains(listener))
				listeners.add(listener);
		}
	}

	@SuppressWarnings("unchecked")
	private void fireValueChanged() {
		ArrayList<TwoDVTListener> copy;
		synchronized (listeners) {
			copy = (ArrayList<TwoDVTListener>) listeners.clone();
		}
		TwoDVTEvent event = new TwoDVTEvent(this, xValue, yValue);
		for (int i = 0; i < copy.size(); i++)
			copy.get(i).valueChanged(event);
	}

	/**
	 * An argument was put on the X axis: its range becomes the axis, its value the point's x.
	 */
	public void xChanged(VarianceEvent e) {
		xFrom = e.getFrom();
		xTo = e.getTo();
		xValue = e.getValue();
		repaint();
	}

	/**
	 * An argument was put on the Y axis: its range becomes the axis, its value the point's y.
	 */
	public void yChanged(VarianceEvent e) {
		yFrom = e.getFrom();
		yTo = e.getTo();
		yValue = e.getValue();
		repaint();
	}
}
