package gr.cydetro.machinelab.math3D;

/**
 * The interface that monitors changes of properties. The observer is the Solid,
 * The listener must find out from Solid or other sources again who caused the change
 *
 */
public interface UpdatePropertiesListener {
	/**
	 * Receives the event whose source is the changed Solid.
	 */
	public void updatePropertiesEventReceived(UpdatePropertiesEvent event);
}
