package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.util.ArrayList;

/**
 * Logo-facing wrapper around a raw java.util.ArrayList. Elements are stored unwrapped: ADD, ADDI,
 * SET and the search methods pass values through Unwrap.getWrapped. GET, REMOVEI and SET hand back
 * the stored objects as they are, not in wrappers.
 */
public class ARRAYLIST implements Wrapper {

    ArrayList arraylist;

    /**
     * Create an instance of ARRAYLIST given an ArrayList.
     * @param arraylist ArrayList to use for creation of this ARRAYLIST.
     */
    public ARRAYLIST(ArrayList arraylist) {
        // The list is kept by reference, not copied, so the creator and this wrapper see each
        // other's changes.
        this.arraylist = arraylist;

    }

    /**
     * Get the ArrayList that is the wrapped object.
     * @return ArrayList that is the wrapped object.
     */
    public Object getWrappedObject() {
        return arraylist;

    }

    /**
     * Create a new instance of ARRAYLIST.
     *
     * @return ARRAYLIST
     */
    public static ARRAYLIST CREATE() {
        return new ARRAYLIST(new ArrayList());

    }

    /**
     * Create a new instance of ARRAYLIST. Constructs a list containing the
     * elements of the specified collection, in the order they are returned by
     * the collection's iterator.
     *
     * @param collection COLLECTION the collection whose elements are to be
     * placed into this list.
     * @return ARRAYLIST
     */
    public static ARRAYLIST CREATE1(Object collection) {
        // Unlike the constructor, this copies the collection. Later changes to the source do not
        // reach the new list.
        return new ARRAYLIST(new ArrayList(Unwrap.getCollection(collection)));

    }

    /**
     * Create a new instance of ARRAYLIST. Constructs an empty list with the
     * specified initial capacity.
     *
     * @param capacity INT the initial capacity of the list.
     * @return ARRAYLIST
     */
    public static ARRAYLIST CREATE2(Object capacity) {
        // The argument sets capacity only, and the list starts empty with SIZE 0. A negative value
        // makes ArrayList throw IllegalArgumentException.
        return new ARRAYLIST(new ArrayList(LogoRuntime.toInt(capacity)));

    }

    /**
     * Appends the specified element to the end of this list.
     * @param element WRAPPED JAVA element to be appended to this list.
     * @return boolean (always true).
     * @see java.util.List#add(java.lang.Object)
     */
    public boolean ADD(Object element) {
        // ArrayList.add always returns true, so the result carries no information.
        return arraylist.add(Unwrap.getWrapped(element));

    }

    /**
     * Inserts the specified element at the specified position in this list.
     * Shifts the element currently at that position (if any) and any subsequent
     * elements to the right (adds one to their indices).
     * @param index INT index at which the specified element is to be inserted.
     * @param element WRAPPED JAVA element to be inserted.
     * @see java.util.List#add(int, java.lang.Object)
     */
    public void ADDI(Object index, Object element) {
        // Valid indexes run from 0 to SIZE inclusive, and inserting at SIZE appends. Any other
        // index throws IndexOutOfBoundsException.
        arraylist.add(LogoRuntime.toInt(index), Unwrap.getWrapped(element));

    }

    /**
     * Appends all of the elements in the specified collection to the end of
     * this list, in the order that they are returned by the specified
     * collection's iterator. The behavior of this operation is unspecified if
     * the specified collection is modified while the operation is in progress.
     * (Note that this will occur if the specified collection is this list, and
     * it's nonempty.)
     * @param collection COLLECTION the collection whose elements are to be
     * added to this list.
     * @see java.util.List#addAll(java.util.Collection)
     * @return boolean
     */
    public boolean ADDALL(Object collection) {
        return arraylist.addAll(Unwrap.getCollection(collection));

    }

    /**
     * Inserts all of the elements in the specified collection into this list,
     * starting at the specified position. Shifts the element currently at that
     * position (if any) and any subsequent elements to the right (increases
     * their indices). The new elements will appear in the list in the order
     * that they are returned by the specified collection's iterator.
     * @param index INT index at which to insert first element from the
     * specified collection.
     * @param collection COLLECTION the collection whose elements are to be
     * inserted.
     * @see java.util.List#addAll(int, java.util.Collection)
     * @return boolean
     */
    public boolean ADDALL(Object index, Object collection) {
        // Both ADDALL forms can share one name because they differ in the number of parameters.
        // REMOVE and REMOVEI cannot, since each takes one Object.
        return arraylist.addAll(LogoRuntime.toInt(index),Unwrap.getCollection(collection));

    }

    /**
     * Removes all of the elements from this list. This list will be empty after
     * this call returns.
     *
     * @see java.util.List#clear()
     */
    public void CLEAR() {
        arraylist.clear();

    }

    /**
     * Returns true if this list contains the specified element.
     * @param element WRAPPED JAVA element whose presence is to be tested.
     * @see java.util.List#contains(java.lang.Object)
     * @return boolean
     */
    public boolean CONTAINS(Object element) {
        // The argument is unwrapped before the equals test, so passing a wrapper finds the object
        // it holds.
        return arraylist.contains(Unwrap.getWrapped(element));

    }

    /**
     * Returns true if this list contains all of the elements of the specified
     * collection.
     * @param collection COLLECTION the collection to be checked for containment in
     * this list.
     * @see java.util.List#containsAll(java.util.Collection)
     * @return boolean
     */
    public boolean CONTAINSALL(Object collection) {
        return arraylist.containsAll(Unwrap.getCollection(collection));

    }

    /**
     * Increases the capacity of this ArrayList instance, if necessary, to
     * ensure that it can hold at least the number of elements specified by the
     * minimum capacity argument.
     * @param capacity INT the desired minimum capacity.
     */
    public void ENSURECAPACITY(Object capacity) {
        // Only grows the backing array; SIZE and contents are unchanged.
        arraylist.ensureCapacity(LogoRuntime.toInt(capacity));

    }

    /**
     * @see java.util.List#equals(java.lang.Object)
     * @return boolean
     */
    public boolean EQUALS(Object other) {
        // This is List equality: it is true for any List holding equal elements in the same order,
        // whatever its class.
        return arraylist.equals(Unwrap.getWrapped(other));

    }

    /**
     * Returns the element at the specified position in this list.
     * @param index index of element to return
     * @see java.util.List#get(int)
     * @return WRAPPED JAVA
     */
    public Object GET(Object index) {
        // Valid indexes run from 0 to SIZE minus one. The element comes back as stored, without a
        // wrapper.
        return arraylist.get(LogoRuntime.toInt(index));

    }

    /**
     * @see java.util.List#hashCode()
     * @return int
     */
    public int HASHCODE() {
        return arraylist.hashCode();

    }

    /**
     * Returns the index in this list of the first occurrence of the specified
     * element, or -1 if this list does not contain this element.
     * @param element WRAPPED JAVA element to search for.
     * @see java.util.List#indexOf(java.lang.Object)
     * @return int
     */
    public int INDEXOF(Object element) {
        return arraylist.indexOf(Unwrap.getWrapped(element));

    }

    /**
     * Returns true if this list contains no elements.
     *
     * @see java.util.List#isEmpty()
     * @return boolean
     */
    public boolean ISEMPTY() {
        return arraylist.isEmpty();

    }

    /**
     * Returns an iterator over the elements in this list in proper sequence.
     *
     * @see java.util.List#iterator()
     * @return ITERATOR
     */
    public ITERATOR ITERATOR() {
        // The iterator is live over this list. If the list is changed other than through the
        // iterator during iteration, the next step throws ConcurrentModificationException.
        return new ITERATOR(arraylist.iterator());

    }

    /**
     * Returns the index in this list of the last occurrence of the specified
     * element, or -1 if this list does not contain this element.
     * @param element WRAPPED JAVA element to search for.
     * @see java.util.List#lastIndexOf(java.lang.Object)
     * @return int
     */
    public int LASTINDEXOF(Object element) {
        return arraylist.lastIndexOf(Unwrap.getWrapped(element));

    }

    /**
     * @see java.lang.Object#notify()
     */
    public void NOTIFY() {
        // The calling thread must hold this list's monitor, so it is taken here.
        synchronized (arraylist) {
            arraylist.notify();
        }

    }

    /**
     * @see java.lang.Object#notifyAll()
     */
    public void NOTIFYALL() {
        synchronized (arraylist) {
            arraylist.notifyAll();
        }

    }

    /**
     * Removes the first occurrence in this list of the specified element. If
     * the list does not contain the element, it is unchanged.
     * @param element WRAPPED JAVA element to be removed from this list, if
     * present.
     * @see java.util.List#remove(java.lang.Object)
     * @return boolean
     */
    public boolean REMOVE(Object element) {
        return arraylist.remove(Unwrap.getWrapped(element));

    }

    /**
     * Removes the element at the specified position in this list. Shifts any
     * subsequent elements to the left (subtracts one from their indices).
     * Returns the element that was removed from the list.
     * @param index INT the index of the element to removed.
     * @see java.util.List#remove(int)
     * @return WRAPPED JAVA
     */
    public Object REMOVEI(Object index) {
        // This name is separate from REMOVE because both take one Object, and the int conversion
        // picks ArrayList.remove(int). For a list [a, b, c], REMOVEI(1) removes and returns b, and
        // c moves to index 1.
        return arraylist.remove(LogoRuntime.toInt(index));

    }

    /**
     * Removes from this list all the elements that are contained in the
     * specified collection.
     * @param collection COLLECTION containing elements to be removed from this
     * list.
     * @see java.util.List#removeAll(java.util.Collection)
     * @return boolean
     */
    public boolean REMOVEALL(Object collection) {
        return arraylist.removeAll(Unwrap.getCollection(collection));

    }

    /**
     * Retains only the elements in this list that are contained in the
     * specified collection.
     * @param collection COLLECTION containing elements to be retained in this
     * list.
     * @see java.util.List#retainAll(java.util.Collection)
     * @return boolean
     */
    public boolean RETAINALL(Object collection) {
        return arraylist.retainAll(Unwrap.getCollection(collection));

    }

    /**
     * Replaces the element at the specified position in this list with the
     * specified element.
     * @param index INT index of element to replace.
     * @param element WRAPPED JAVA element to be stored at the specified
     * position.
     * @see java.util.List#set(int, java.lang.Object)
     * @return WRAPPED JAVA
     */
    public Object SET(Object index, Object element) {
        // Returns the element that was at the index before the replacement. The list size does not
        // change.
        return arraylist.set(LogoRuntime.toInt(index), Unwrap.getWrapped(element));

    }

    /**
     * Returns the number of elements in this list.
     *
     * @see java.util.List#size()
     * @return int
     */
    public int SIZE() {
        return arraylist.size();

    }

    /**
     * Returns an array containing all of the elements in this list in proper
     * sequence.
     *
     * @see java.util.List#toArray()
     * @return OBJECT[]
     */
    public Object[] TOARRAY() {
        // The returned array is new, so changing its slots does not change the list. The elements
        // themselves are shared.
        return arraylist.toArray();

    }

    /**
     * @see java.util.List#toString()
     * @return String
     */
    @Override
    public String toString() {
        return arraylist.toString();

    }

    /**
     * Trims the capacity of this ArrayList instance to be the list's current
     * size.
     */
    public void TRIMTOSIZE() {
        // Shrinks the backing array to SIZE; contents are unchanged.
        arraylist.trimToSize();

    }

}
