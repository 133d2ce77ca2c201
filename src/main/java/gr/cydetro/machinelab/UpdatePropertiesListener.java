package gr.cydetro.machinelab;

/**
 * Interface for defining methods for handling UpdatePropertiesEvent objects.
 * 
 */
public interface UpdatePropertiesListener {

	/**
	 * Method to act as a callback for when an UpdatePropertiesEvent object is generated.
	 * 
	 * @param event
	 *            The generated UpdatePropertiesEvent.
	 */
	public void updatePropertiesEventReceived(UpdatePropertiesEvent event);
}
