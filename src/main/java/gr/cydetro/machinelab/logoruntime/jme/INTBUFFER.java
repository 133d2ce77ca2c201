/*
 * Exposes java.nio.IntBuffer to Logo code, converting indices, counts and values through
 * LogoRuntime.toInt and arrays or other buffers through Unwrap. Mutating methods with no value to
 * report return this same wrapper, so calls can be chained. DUPLICATE, SLICE and ASREADONLYBUFFER
 * instead return new wrappers around views that share the same ints but keep their own position
 * and limit.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.nio.IntBuffer;

public class INTBUFFER implements Wrapper {
	
	IntBuffer intbuffer;
	
	public INTBUFFER(IntBuffer intbuffer) {
		this.intbuffer = intbuffer;
	}
	
	public Object getWrappedObject() {
		return intbuffer;
	}

	/**
	 * Gives a heap buffer with position 0 and limit equal to capacity; for example, ALLOCATE 4
	 * holds four zero ints and REMAINING reports 4.
	 */
	public static INTBUFFER ALLOCATE(Object capacity) {
		return new INTBUFFER(IntBuffer.allocate(LogoRuntime.toInt(capacity)));
	}

	/**
	 * Returns the backing int array itself, not a copy, so writes to it show up in the buffer. A
	 * read-only or array-less buffer throws instead, so check HASARRAY first.
	 */
	public Object ARRAY() {
		return intbuffer.array();
	}

	public int ARRAYOFFSET() {
		return intbuffer.arrayOffset();
	}

	public INTBUFFER ASREADONLYBUFFER() {
		return new INTBUFFER(intbuffer.asReadOnlyBuffer());
	}

	public int CAPACITY() {
		return intbuffer.capacity();
	}

	public INTBUFFER CLEAR() {
		intbuffer.clear();
		return this;
	}

	/**
	 * Moves the remaining ints to the start and then sets the limit to capacity. For example, with
	 * position 2 and limit 5, the ints at indices 2 to 4 move to 0 to 2 and the position becomes
	 * 3.
	 */
	public INTBUFFER COMPACT() {
		intbuffer.compact();
		return this;
	}

	public int COMPARETO(Object other) {
		return intbuffer.compareTo(Unwrap.getIntBuffer(other));
	}

	public INTBUFFER DUPLICATE() {
		return new INTBUFFER(intbuffer.duplicate());
	}

	public boolean EQUALS(Object other) {
		return intbuffer.equals(Unwrap.getWrapped(other));
	}
	
	/**
	 * Sets the limit to the current position and the position to 0. For example, after three PUT
	 * calls on a capacity-8 buffer, FLIP leaves position 0 and limit 3, so three GET calls read
	 * back what was written.
	 */
	public INTBUFFER FLIP() {
		intbuffer.flip();
		return this;
	}

	/**
	 * Relative read: returns the int at the position and advances it by one, throwing
	 * BufferUnderflowException once the position has reached the limit.
	 */
	public int GET() {
		return intbuffer.get();
	}

	public INTBUFFER GET(Object array) {
		intbuffer.get(Unwrap.getIntArray(array));
		return this;
	}

	/**
	 * Absolute read: the index must be below the limit, and unlike GET the position does not move.
	 */
	public int GETB(Object index) {
		return intbuffer.get(LogoRuntime.toInt(index));
	}

	public INTBUFFER GET(Object array, Object offset, Object length) {
		intbuffer.get(Unwrap.getIntArray(array), 
		              LogoRuntime.toInt(offset), 
		              LogoRuntime.toInt(length));
		return this;
	}

	public boolean HASARRAY() {
		return intbuffer.hasArray();
	}

	public boolean HASREMAINING() {
		return intbuffer.hasRemaining();
	}

	public boolean ISDIRECT() {
		return intbuffer.isDirect();
	}

	public boolean ISREADONLY() {
		return intbuffer.isReadOnly();
	}

	public int LIMIT() {
		return intbuffer.limit();
	}

	public INTBUFFER LIMIT(Object newLimit) {
		intbuffer.limit(LogoRuntime.toInt(newLimit));
		return this;
	}

	public INTBUFFER MARK() {
		intbuffer.mark();
		return this;
	}
	
	public BYTEORDER ORDER() {
		return new BYTEORDER(intbuffer.order());
	}

	public int POSITION() {
		return intbuffer.position();
	}

	public INTBUFFER POSITION(Object newPosition) {
		intbuffer.position(LogoRuntime.toInt(newPosition));
		return this;
	}
	
	public INTBUFFER PUTB(Object array) {
		intbuffer.put(Unwrap.getIntArray(array));
		return this;
	}

	public INTBUFFER PUT(Object value) {
		intbuffer.put(LogoRuntime.toInt(value));
		return this;
	}

	/**
	 * Copies every remaining int of the source and advances both positions; passing this same
	 * buffer as its own source throws IllegalArgumentException.
	 */
	public INTBUFFER PUTC(Object source) {
		intbuffer.put(Unwrap.getIntBuffer(source));
		return this;
	}

	/**
	 * Absolute write at the given index, leaving the position unchanged.
	 */
	public INTBUFFER PUT(Object index, Object value) {
		intbuffer.put(LogoRuntime.toInt(index), 
		              LogoRuntime.toInt(value));
		return this;
	}

	public INTBUFFER PUT(Object array, Object offset, Object length) {
		intbuffer.put(Unwrap.getIntArray(array), 
		              LogoRuntime.toInt(offset), 
		              LogoRuntime.toInt(length));
		return this;
	}

	public int REMAINING() {
		return intbuffer.remaining();
	}

	public INTBUFFER RESET() {
		intbuffer.reset();
		return this;
	}

	public INTBUFFER REWIND() {
		intbuffer.rewind();
		return this;
	}

	public INTBUFFER SLICE() {
		return new INTBUFFER(intbuffer.slice());
	}

	public String toString() {
		return intbuffer.toString();
	}

	/**
	 * The array is not copied: capacity equals its length, and a change made through either the
	 * array or the buffer is seen by both.
	 */
	public static INTBUFFER WRAP(Object array) {
		return new INTBUFFER(IntBuffer.wrap(Unwrap.getIntArray(array)));
	}

	public static INTBUFFER WRAP(Object array, Object offset, Object length) {
		return new INTBUFFER(IntBuffer.wrap(Unwrap.getIntArray(array), 
		                                    LogoRuntime.toInt(offset), 
		                                    LogoRuntime.toInt(length)));
	}

}
