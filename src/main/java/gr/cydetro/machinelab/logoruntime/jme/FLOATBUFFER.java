package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.nio.FloatBuffer;

/**
 * Wraps a java.nio FloatBuffer. Methods that move position, limit or mark return this same wrapper
 * for chaining. Methods that create another buffer return a new wrapper.
 */
public class FLOATBUFFER implements Wrapper {

	FloatBuffer floatbuffer;

	public FLOATBUFFER(FloatBuffer floatbuffer) {
		this.floatbuffer = floatbuffer;
	}

	public Object getWrappedObject() {
		return floatbuffer;
	}

	public static FLOATBUFFER ALLOCATE(Object capacity) {
		return new FLOATBUFFER(FloatBuffer.allocate(LogoRuntime.toInt(capacity)));
	}

	/**
	 * Returns the backing array itself, so writes to it show up in the buffer. It throws for
	 * read-only buffers or buffers without an array, so check HASARRAY first.
	 */
	public float[] ARRAY() {
		return floatbuffer.array();
	}

	public int ARRAYOFFSET() {
		return floatbuffer.arrayOffset();
	}

	public FLOATBUFFER ASREADONLYBUFFER() {
		return new FLOATBUFFER(floatbuffer.asReadOnlyBuffer());
	}

	public int CAPACITY() {
		return floatbuffer.capacity();
	}

	/**
	 * Resets position and limit only. The stored floats stay in place.
	 */
	public FLOATBUFFER CLEAR() {
		floatbuffer.clear();
		return this;
	}

	/**
	 * Moves the unread floats to the front. For example, position 2 and limit 5 copy three floats
	 * to indexes 0 to 2, then position becomes 3 and limit equals capacity.
	 */
	public FLOATBUFFER COMPACT() {
		floatbuffer.compact();
		return this;
	}

	public int COMPARETO(Object other) {
		return floatbuffer.compareTo(Unwrap.getFloatBuffer(other));
	}

	/**
	 * Shares its content with this buffer but keeps its own position, limit and mark. SLICE shares
	 * content the same way.
	 */
	public FLOATBUFFER DUPLICATE() {
		return new FLOATBUFFER(floatbuffer.duplicate());
	}

	public boolean EQUALS(Object other) {
		return floatbuffer.equals(Unwrap.getWrapped(other));
	}

	/**
	 * After putting 3 floats into a buffer of capacity 10, limit becomes 3 and position 0, ready
	 * for reading.
	 */
	public FLOATBUFFER FLIP() {
		floatbuffer.flip();
		return this;
	}

	public float GET() {
		return floatbuffer.get();
	}

	public FLOATBUFFER GET(Object dst) {
		floatbuffer.get(Unwrap.getFloatArray(dst));
		return this;
	}

	/**
	 * Same-arity overloads cannot share a name, so suffixes keep them apart. GETB reads at an
	 * absolute index, PUTB copies an array and PUTC copies another buffer.
	 */
	public float GETB(Object index) {
		return floatbuffer.get(LogoRuntime.toInt(index));
	}

	public FLOATBUFFER GET(Object dst, Object offset, Object length) {
		floatbuffer.get(Unwrap.getFloatArray(dst), LogoRuntime.toInt(offset),
				LogoRuntime.toInt(length));
		return this;
	}

	public boolean HASARRAY() {
		return floatbuffer.hasArray();
	}

	public boolean HASREMAINING() {
		return floatbuffer.hasRemaining();
	}

	public boolean ISDIRECT() {
		return floatbuffer.isDirect();
	}

	public boolean ISREADONLY() {
		return floatbuffer.isReadOnly();
	}

	public int LIMIT() {
		return floatbuffer.limit();
	}

	public FLOATBUFFER LIMIT(Object newLimit) {
		floatbuffer.limit(LogoRuntime.toInt(newLimit));
		return this;
	}

	public FLOATBUFFER MARK() {
		floatbuffer.mark();
		return this;
	}

	public BYTEORDER ORDER() {
		return new BYTEORDER(floatbuffer.order());
	}

	public int POSITION() {
		return floatbuffer.position();
	}

	public FLOATBUFFER POSITION(Object newPosition) {
		floatbuffer.position(LogoRuntime.toInt(newPosition));
		return this;
	}

	public FLOATBUFFER PUTB(Object src) {
		floatbuffer.put(Unwrap.getFloatArray(src));
		return this;
	}

	public FLOATBUFFER PUT(Object value) {
		floatbuffer.put(LogoRuntime.toFloat(value));
		return this;
	}

	public FLOATBUFFER PUTC(Object src) {
		floatbuffer.put(Unwrap.getFloatBuffer(src));
		return this;
	}

	public FLOATBUFFER PUT(Object index, Object value) {
		floatbuffer
				.put(LogoRuntime.toInt(index), LogoRuntime.toFloat(value));
		return this;
	}

	public FLOATBUFFER PUT(Object src, Object offset, Object length) {
		floatbuffer.put(Unwrap.getFloatArray(src), LogoRuntime.toInt(offset),
				LogoRuntime.toInt(length));
		return this;
	}

	public int REMAINING() {
		return floatbuffer.remaining();
	}

	public FLOATBUFFER RESET() {
		floatbuffer.reset();
		return this;
	}

	public FLOATBUFFER REWIND() {
		floatbuffer.rewind();
		return this;
	}

	public FLOATBUFFER SLICE() {
		return new FLOATBUFFER(floatbuffer.slice());
	}

	public String toString() {
		return floatbuffer.toString();
	}

	public static FLOATBUFFER WRAP(Object array) {
		return new FLOATBUFFER(FloatBuffer.wrap(Unwrap.getFloatArray(array)));
	}

	public static FLOATBUFFER WRAP(Object array, Object offset, Object length) {
		return new FLOATBUFFER(FloatBuffer.wrap(Unwrap.getFloatArray(array),
				LogoRuntime.toInt(offset), LogoRuntime.toInt(length)));
	}

}
