/*
 * Wraps a java.util.Iterator for Logo code; NEXT hands back each element exactly as the iterator
 * returns it, without wrapping it.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import java.util.Iterator;

public class ITERATOR implements Wrapper {
	
	Iterator iterator;
	
	public ITERATOR(Iterator iterator) {
		this.iterator = iterator;
	}
	
	public Object getWrappedObject() {
		return iterator;
	}
	
	public boolean HASNEXT() {
		return iterator.hasNext();
	}

	public Object NEXT() {
		return iterator.next();
	}

	public void REMOVE() {
		iterator.remove();
	}

}
