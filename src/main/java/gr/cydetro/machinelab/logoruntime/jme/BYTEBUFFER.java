/*
 * Wraps a java.nio.ByteBuffer for the runtime: static ALLOCATE, ALLOCATEDIRECT and WRAP create
 * one, and instance methods read, write and reposition it. Object arguments are converted through
 * LogoRuntime and Unwrap. Relative get and put calls advance the shared position, absolute ones
 * taking an index leave it alone, and multi-byte values follow the order ORDER reports. Methods
 * from Buffer return a plain BUFFER that shares state with this buffer but lacks the byte methods.
 * The put methods return this wrapper so calls can be chained.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.nio.ByteBuffer;

/**
 * BYTEBUFFER JME wrapper class.
 * 
 *
 */
public class BYTEBUFFER implements Wrapper{

	ByteBuffer bytebuffer;
	
	public BYTEBUFFER(ByteBuffer bytebuffer){
		this.bytebuffer = bytebuffer;
	}
	
	@Override
	public Object getWrappedObject() {
		return bytebuffer;
	}
	
	public static BYTEBUFFER ALLOCATE(Object capacity){
		return new BYTEBUFFER(ByteBuffer.allocate(LogoRuntime.toInt(capacity)));
	}
	
	public static BYTEBUFFER ALLOCATEDIRECT(Object capacity){
		return new BYTEBUFFER(ByteBuffer.allocateDirect(LogoRuntime.toInt(capacity)));
	}
	
	/**
	 * Throws UnsupportedOperationException for a direct buffer and ReadOnlyBufferException for a
	 * read-only one; check HASARRAY first, and note element 0 sits at ARRAYOFFSET in the array.
	 */
	public byte[] ARRAY(){
		return bytebuffer.array();
	}
	
	public int ARRAYOFFSET() {
		return bytebuffer.arrayOffset();
	}
	
	/**
	 * The view starts at the current position, shares content with this buffer, and has its own
	 * position and limit; e.g. 16 remaining bytes give a 4-element view.
	 */
	public FLOATBUFFER ASFLOATBUFFER(){
		return new FLOATBUFFER(bytebuffer.asFloatBuffer());
	}
	
	public INTBUFFER ASINTBUFFER(){
		return new INTBUFFER(bytebuffer.asIntBuffer());
	}
	
	public BYTEBUFFER ASREADONLYBUFFER(){
		return new BYTEBUFFER(bytebuffer.asReadOnlyBuffer());
	}
	
	public int CAPACITY(){
		return bytebuffer.capacity();
	}
	
	public BUFFER CLEAR(){
		return new BUFFER(bytebuffer.clear());
	}
	
	/**
	 * Bytes from position to limit move to index 0, position becomes the old remaining count and
	 * limit the capacity; e.g. position 3 and limit 8 leave 5 bytes at 0..4 with position 5.
	 */
	public BYTEBUFFER COMPACT(){
		bytebuffer = bytebuffer.compact();
		return this;
	}
	
	/**
	 * Compares only the remaining bytes of each buffer, lexicographically.
	 */
	public int COMPARETO(Object other){
		return bytebuffer.compareTo(Unwrap.getByteBuffer(other));
	}
	
	/**
	 * DUPLICATE and SLICE share content with this buffer but get independent position, limit and
	 * mark.
	 */
	public BYTEBUFFER DUPLICATE(){
		return new BYTEBUFFER(bytebuffer.duplicate());
	}
	
	public boolean EQUALS(Object other){
		return bytebuffer.equals(Unwrap.getWrapped(other));
	}
	
	public BUFFER FLIP(){
		return new BUFFER(bytebuffer.flip());
	}
	
	public byte GET(){
		return bytebuffer.get();
	}
	
	public byte GETO(Object index){
		return bytebuffer.get(LogoRuntime.toInt(index));
	}
	
	/**
	 * GETO and GETB both take one Object, so they cannot share the name GET. This fills the whole
	 * destination from the position and throws BufferUnderflowException if fewer bytes remain than
	 * its length.
	 */
	public BYTEBUFFER GETB(Object dst){
		return new BYTEBUFFER(bytebuffer.get(Unwrap.getByteArray(dst)));
	}
	
	public BYTEBUFFER GET(Object dst,Object offset,Object length){
		return new BYTEBUFFER(bytebuffer.get(Unwrap.getByteArray(dst), LogoRuntime.toInt(offset), LogoRuntime.toInt(length)));
	}
	
	public char GETCHAR(){
		return bytebuffer.getChar();
	}
	
	public char GETCHAR(Object index){
		return bytebuffer.getChar(LogoRuntime.toInt(index));
	}
	
	public double GETDOUBLE(){
		return bytebuffer.getDouble();
	}
	
	public double GETDOUBLE(Object index){
		return bytebuffer.getDouble(LogoRuntime.toInt(index));
	}
	
	public float GETFLOAT(){
		return bytebuffer.getFloat();
	}
	
	public float GETFLOAT(Object index){
		return bytebuffer.getFloat(LogoRuntime.toInt(index));
	}
	
	/**
	 * Reads four bytes in the current order; big-endian bytes 0,0,1,0 give 256.
	 */
	public int GETINT(){
		return bytebuffer.getInt();
	}
	
	public int GETINT(Object index){
		return bytebuffer.getInt(LogoRuntime.toInt(index));
	}
	
	public long GETLONG(){
		return bytebuffer.getLong();
	}
	
	public long GETLONG(Object index){
		return bytebuffer.getLong(LogoRuntime.toInt(index));
	}
	
	public short GETSHORT(){
		return bytebuffer.getShort();
	}
	
	public short GETSHORT(Object index){
		return bytebuffer.getShort(LogoRuntime.toInt(index));
	}
	
	public boolean HASARRAY(){
		return bytebuffer.hasArray();
	}
	
	public boolean HASREMAINING(){
		return bytebuffer.hasRemaining();
	}
	
	public int HASHCODE(){
		return bytebuffer.hashCode();
	}
	
	public boolean ISDIRECT(){
		return bytebuffer.isDirect();
	}
	
	public boolean ISREADONLY(){
		return bytebuffer.isReadOnly();
	}
	
	public int LIMIT(){
		return bytebuffer.limit();
	}
	
	public BUFFER LIMIT(Object newLimit){
		return new BUFFER(bytebuffer.limit(LogoRuntime.toInt(newLimit)));
	}
	
	public BUFFER MARK(){
		return new BUFFER(bytebuffer.mark());
	}
	
	/**
	 * A new ByteBuffer is big-endian whatever the platform's native order.
	 */
	public BYTEORDER ORDER(){
		return new BYTEORDER(bytebuffer.order());
	}
	
	public int POSITION() {
		return bytebuffer.position();
	}
	
	public BUFFER POSITION(Object newPosition){
		return new BUFFER(bytebuffer.position(LogoRuntime.toInt(newPosition)));
	}
	
	/**
	 * PUT, PUTA and PUTB each take one Object, so they carry distinct names.
	 */
	public BYTEBUFFER PUTA(Object src){
		bytebuffer.put(Unwrap.getByteArray(src));
		return this;
	}

	/**
	 * Copies the other buffer's remaining bytes and advances both positions;
	 * BufferOverflowException if they do not fit.
	 */
	public BYTEBUFFER PUT(Object src){
		bytebuffer.put(Unwrap.getByteBuffer(src));
		return this;
	}
	
	/**
	 * The value goes through LogoRuntime.toByte and is written at the position, which then
	 * advances by one.
	 */
	public BYTEBUFFER PUTB(Object b){
		bytebuffer.put(LogoRuntime.toByte(b));
		return this;
	}

	/**
	 * Absolute put: writes at index without moving the position.
	 */
	public BYTEBUFFER PUTIB(Object index,Object b){
		bytebuffer.put(LogoRuntime.toInt(index),LogoRuntime.toByte(b));
		return this;
	}

	public BYTEBUFFER PUTBII(Object src,Object offset,Object length){
		bytebuffer.put(Unwrap.getByteArray(src), LogoRuntime.toInt(offset), LogoRuntime.toInt(length));
		return this;
	}

	public BYTEBUFFER PUTDOUBLE(Object value){
		bytebuffer.putDouble(LogoRuntime.toDouble(value));
		return this;
	}

	public BYTEBUFFER PUTDOUBLE(Object index,Object value){
		bytebuffer.putDouble(LogoRuntime.toInt(index),LogoRuntime.toDouble(value));
		return this;
	}

	public BYTEBUFFER PUTFLOAT(Object value){
		bytebuffer.putFloat(LogoRuntime.toFloat(value));
		return this;
	}

	public BYTEBUFFER PUTFLOAT(Object index,Object value){
		bytebuffer.putFloat(LogoRuntime.toInt(index),LogoRuntime.toFloat(value));
		return this;
	}

	/**
	 * Writes four bytes and advances the position by 4; PUTINT(1) on a big-endian buffer stores
	 * 0,0,0,1.
	 */
	public BYTEBUFFER PUTINT(Object value){
		bytebuffer.putInt(LogoRuntime.toInt(value));
		return this;
	}

	public BYTEBUFFER PUTINT(Object index,Object value){
		bytebuffer.putInt(LogoRuntime.toInt(index),LogoRuntime.toInt(value));
		return this;
	}

	public BYTEBUFFER PUTLONG(Object value){
		bytebuffer.putLong(LogoRuntime.toLong(value));
		return this;
	}

	public BYTEBUFFER PUTLONG(Object index,Object value){
		bytebuffer.putLong(LogoRuntime.toInt(index),LogoRuntime.toLong(value));
		return this;
	}

	public BYTEBUFFER PUTSHORT(Object value){
		bytebuffer.putShort(LogoRuntime.toShort(value));
		return this;
	}

	public BYTEBUFFER PUTSHORT(Object index,Object value){
		bytebuffer.putShort(LogoRuntime.toInt(index),LogoRuntime.toShort(value));
		return this;
	}


	public int REMAINING(){
		return bytebuffer.remaining();
	}
	
	public BUFFER RESET(){
		return new BUFFER(bytebuffer.reset());
	}
	
	public BUFFER REWIND(){
		return new BUFFER(bytebuffer.rewind());
	}
		
	public BYTEBUFFER SLICE(){
		return new BYTEBUFFER(bytebuffer.slice());
	}
	
	public String toString(){
		return bytebuffer.toString();
	}
	
	/**
	 * Capacity and limit equal the array length and position starts at 0.
	 */
	public static BYTEBUFFER WRAP(Object array){
		return new BYTEBUFFER(ByteBuffer.wrap(Unwrap.getByteArray(array)));
	}
	
	/**
	 * Position becomes offset and limit offset+length, while capacity stays the full array length;
	 * e.g. a 10-byte array, offset 2, length 5 gives position 2, limit 7.
	 */
	public static BYTEBUFFER WRAP(Object array,Object offset,Object length){
		return new BYTEBUFFER(ByteBuffer.wrap(Unwrap.getByteArray(array), LogoRuntime.toInt(offset), LogoRuntime.toInt(length)));
	}
	
}
