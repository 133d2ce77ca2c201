package gr.cydetro.machinelab.logoruntime;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * This is an implementation of the Logo list. The following methods are exposed to programmers: void DISPOSE() This method clears all list
 * elements. void clear() Disposes all list elements, descending into nested lists and arrays, and then removes them from the list.
 */

public class LogoList extends ArrayList<Object> implements DISPOSABLE {
	private static final long serialVersionUID = 1L;

	public LogoList() {
		super();
	}

	public LogoList(Object... args) {
		int nElements = args.length;
		for (int e = 0; e < nElements; e++) {
			add(args[e]);
		}
	}

	/**
	 * Elements are disposed while still present; only then is the list emptied.
	 */
	@Override
	public void clear() {
		clearArrayList(this);
		super.clear();
	}

	@Override
	public void DISPOSE() {
		clear();
	}

	/**
	 * Recursive walk: nested lists and arrays are descended into, DISPOSABLE elements disposed,
	 * anything else left alone. Array class names start with '[', e.g. "[I" for int[].
	 */
	static void clearArrayList(ArrayList list) {
		int n = list.size();
		for (int i = 0; i < n; i++) {
			Object o = list.get(i);
			if (o instanceof ArrayList) {
				clearArrayList((ArrayList) o);
			} else if (o != null && o.getClass().getName().startsWith("[")) {
				clearArray(o);
			} else if (o instanceof DISPOSABLE) {
				DISPOSABLE d = (DISPOSABLE) o;
				d.DISPOSE();
			}
		}
	}


	/**
	 * Reads elements reflectively, so primitive arrays work too.
	 */
	static void clearArray(Object array) {
		int n = Array.getLength(array);
		for (int i = 0; i < n; i++) {
			Object o = Array.get(array, i);
			if (o instanceof ArrayList) {
				clearArrayList((ArrayList) o);
			} else if (o != null && o.getClass().getName().startsWith("[")) {
				clearArray(o);
			} else if (o instanceof DISPOSABLE) {
				DISPOSABLE d = (DISPOSABLE) o;
				d.DISPOSE();
			}
		}
	}

}
