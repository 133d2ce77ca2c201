/*
 * Event that carries only its source, delivered to SelectionListener implementations.
 */
package gr.cydetro.machinelab;

import java.util.EventObject;

public class SelectionEvent extends EventObject{
	private static final long serialVersionUID = 1234L;

	public SelectionEvent(Object obj) {
		super(obj);
	}
}
