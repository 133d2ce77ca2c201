/*
 * Callback for objects that receive SelectionEvent notifications.
 */
package gr.cydetro.machinelab;

public interface SelectionListener {
	public void selectionEventReceived(SelectionEvent event);
}
