/*
 * Position-update event that carries nothing beyond its source object.
 */
package gr.cydetro.machinelab;

import java.util.EventObject;

public class UpdatePositionEvent extends EventObject{
	private static final long serialVersionUID = 1234L;

	public UpdatePositionEvent(Object obj) {
		super(obj);
	}

}
