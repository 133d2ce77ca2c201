package gr.cydetro.machinelab.math3D;

import java.util.EventObject;

/**
 * This event fires when one of Solid's
 * property is changed (position, orientation etc).
 *
 * A listener waits for the changes and can take
 * into account the changes to making a decision.
 *
 */
public class UpdatePropertiesEvent extends EventObject {
	private static final long serialVersionUID = 1234L;

	/**
	 * The event carries only its source. Which property changed is not recorded.
	 */
	public UpdatePropertiesEvent(Object source) {
		super(source);
	}
}
