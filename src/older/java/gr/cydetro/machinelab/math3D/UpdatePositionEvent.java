/*
 * An event object that carries only its source, sent to listeners when a position changes.
 */
package gr.cydetro.machinelab.math3D;

import java.util.EventObject;

/**
 * Event fired when position changes.
 *
 */
public class UpdatePositionEvent extends EventObject {
	private static final long serialVersionUID = 1234L;

	public UpdatePositionEvent(Object source) {
		super(source);
	}
}
