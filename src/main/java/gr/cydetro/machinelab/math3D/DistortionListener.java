package gr.cydetro.machinelab.math3D;

/**
 * Listener interface for solid distortions in 3D space
 */

public interface DistortionListener {

	/**
	 * Called with an event whose source is the distorted solid.
	 */
	public void distortionEventReceived(DistortionEvent e);
	
}
