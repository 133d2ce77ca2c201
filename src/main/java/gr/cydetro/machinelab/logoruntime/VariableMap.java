/*
 * Maps variable names to values case-insensitively by lower-casing the key in put, add, and the
 * String forms of get and containsKey. clear disposes every stored value first, descending into
 * lists and arrays through LogoList's helpers, then empties the map.
 */
package gr.cydetro.machinelab.logoruntime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class VariableMap extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	VariableMap() {
		super();
	}

	public VariableMap(VariableMap list) {
		super(list);
	}

	@Override
	public Object put(String name, Object value) {
		return add(name, value);
	}

	public Object add(String name, Object value) {
		// "Speed" and "SPEED" therefore share one entry; a null name throws NullPointerException.
		name = name.toLowerCase();
		return super.put(name, value);
	}

	public Object add(Object name, Object value) {
		return add(name.toString(), value);
	}

	public Object get(String name) {
		name = name.toLowerCase();
		return super.get(name);
	}

	public boolean containsKey(String name) {
		name = name.toLowerCase();
		return super.containsKey(name);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void clear() { // Disposes every stored value before removing it
		Collection<Object> c = values();
		Iterator<Object> it = c.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			// Lists are tested first, so a LogoList value has its elements disposed by
			// clearArrayList without DISPOSE being called on the list itself.
			if (o instanceof ArrayList) {
				LogoList.clearArrayList((ArrayList) o);
			} else if (o != null && o.getClass().getName().startsWith("[")) {
				LogoList.clearArray(o);
			} else if (o instanceof DISPOSABLE) {
				DISPOSABLE d = (DISPOSABLE) o;
				d.DISPOSE();
			}
		}
		super.clear();
	}
}
