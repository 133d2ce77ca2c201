package gr.cydetro.machinelab;

import java.util.EventObject;

/**
 * This event carries only its source and is delivered to UpdatePropertiesListener.
 */
public class UpdatePropertiesEvent extends EventObject {
	private static final long serialVersionUID = 1234L;

	/**
	 * Method for creating a new UpdatePropertiesEvent object.
	 * 
	 * @param obj
	 *            Specifies the source of the event.
	 */
	public UpdatePropertiesEvent(Object obj) {
		super(obj);
	}
}
