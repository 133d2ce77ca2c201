/*
 * Lets Logo code use a java.util.Set through upper-case methods that forward to it one to one.
 * Collection arguments are converted through Unwrap.getCollection, and the iterator is wrapped in
 * ITERATOR.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import java.util.Set;

public class SET implements Wrapper {

	Set set;

	public SET(Set set) {
		this.set = set;
	}

	public Object getWrappedObject() {
		return set;
	}

	public boolean ADD(Object element) {
		// Follows the Set contract: adding an element that is already present leaves the set
		// unchanged and returns false.
		return set.add(element);
	}

	public boolean ADDALL(Object collection) {
		return set.addAll(Unwrap.getCollection(collection));
	}

	public void CLEAR() {
		set.clear();
	}

	public boolean CONTAINS(Object element) {
		return set.contains(element);
	}

	public boolean CONTAINSALL(Object collection) {
		return set.containsAll(Unwrap.getCollection(collection));
	}

	public boolean EQUALS(Object other) {
		return set.equals(Unwrap.getWrapped(other));
	}

	public boolean ISEMPTY() {
		return set.isEmpty();
	}

	/**
	 * A new ITERATOR wrapper is made on each call, each over a fresh iterator of the set.
	 */
	public ITERATOR ITERATOR() {
		return new ITERATOR(set.iterator());
	}

	public boolean REMOVE(Object element) {
		return set.remove(element);
	}

	public boolean REMOVEALL(Object collection) {
		return set.removeAll(Unwrap.getCollection(collection));
	}

	public boolean RETAINALL(Object collection) {
		return set.retainAll(Unwrap.getCollection(collection));
	}

	public int SIZE() {
		return set.size();
	}

	public Object[] TOARRAY() {
		return set.toArray();
	}

}
