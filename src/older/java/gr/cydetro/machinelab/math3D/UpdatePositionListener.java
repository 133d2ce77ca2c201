package gr.cydetro.machinelab.math3D;

/**
 * The interface that monitors position changes. 
 *
 */
public interface UpdatePositionListener {
	/**
	 * Called with the event; the moved object is event.getSource().
	 */
	public void updatePositionEventReceived(UpdatePositionEvent event);
}
