/*
 * A plain ArrayList of TValue nodes, adding no behaviour of its own.
 */
package gr.cydetro.machinelab.logoparser;

import java.util.ArrayList;

public class TValueList extends ArrayList<TValue> {
	/**
	 * Declared because ArrayList is Serializable.
	 */
	static final long serialVersionUID = 1L;
}
