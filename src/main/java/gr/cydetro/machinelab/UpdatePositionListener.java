/*
 * Callback for objects that receive UpdatePositionEvent notifications.
 */
package gr.cydetro.machinelab;

public interface UpdatePositionListener {

	public void updatePositionEventReceived(UpdatePositionEvent updatePositionEvent);
}
