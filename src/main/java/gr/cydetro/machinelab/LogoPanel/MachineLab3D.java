package gr.cydetro.machinelab.LogoPanel;

import gr.cydetro.jme.JMEApp;
import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;

public class MachineLab3D extends JPanel {

	static final long serialVersionUID = 1L;

	private Thread thread = null;

	private JMEApp jmeApp;

	private boolean disposed = false;

	Dimension size;

	public MachineLab3D() {
		this(new Dimension(640, 480));
	}

	public MachineLab3D(Dimension size) {
		setLayout(new BorderLayout());
		this.size = size;

		// The scene is initialized and published to SCENE before the canvas is added, so Logo code
		// can reach it once the panel shows.
		jmeApp = new JMEApp(MLApp.getInstance(), size.width, size.height);
		jmeApp.initializeScene(null);
		SCENE.setScene(jmeApp.getScene());
		add(jmeApp.getCanvas(), BorderLayout.CENTER);
	}

	/**
	 * Returns the Dimension given to the constructor, not the size the layout actually assigned.
	 */
	public Dimension getSize() {
		return (size);
	}

	/**
	 * Set a new JMEApp. The old one is removed from the panel and its update
	 * thread stops
	 * 
	 * @param newJMEApp
	 *            The new app application
	 */
	public void setJMEApp(JMEApp newJMEApp) {
		// Therminate old application's update thread
		jmeApp.stopCanvasUpdateThread();
		// SCENE is cleared first, so it never points at the stopped app's scene.
		SCENE.setScene(null);

		// remove old canvas from panel
		BorderLayout l = (BorderLayout) getLayout();
		// The canvas always sits in CENTER, so this finds the old app's canvas.
		Component previous = l.getLayoutComponent(BorderLayout.CENTER);
		if (previous != null) {
			this.remove(previous);
			previous = null;
		}
		jmeApp = newJMEApp;

		// Add the canvas of the new app
		SCENE.setScene(jmeApp.getScene());
		add(jmeApp.getCanvas(), BorderLayout.CENTER);
	}

	public JMEApp getJMEApp() {
		return (jmeApp);
	}

	public Canvas getJMECanvas() {
		return (jmeApp.getCanvas());
	}

	public void suspend() {
		thread = jmeApp.getRepaintThread();
		if (thread != null)
			thread.suspend();
	}

	public void resume() {
		if (thread != null)
			thread.resume();
	}

	/**
	 * Synchronized so that only the first of concurrent calls sets the flag; later calls return at
	 * once.
	 */
	public synchronized void dispose() {
		if (disposed)
			return;
		disposed = true;
	}
}
