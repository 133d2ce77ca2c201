/*
 * Wraps a ByteArrayInputStream so runtime code can read bytes through upper-case methods. Numeric
 * Object arguments go through LogoRuntime.toInt or toLong, and byte arrays through
 * Unwrap.getByteArray. The stream keeps its own read position and mark, which READ, SKIP, MARK and
 * RESET move or use.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * BYTEARRAYINPUTSTREAM JME wrapper class.
 * 
 *
 */
public class BYTEARRAYINPUTSTREAM implements Wrapper{

	ByteArrayInputStream bytearrayinputstream;
	
	public BYTEARRAYINPUTSTREAM(ByteArrayInputStream bytearrayinputstream){
		this.bytearrayinputstream = bytearrayinputstream;
	}
	
	@Override
	public Object getWrappedObject() {
		return bytearrayinputstream;
	}

	public static BYTEARRAYINPUTSTREAM CREATE(Object bytes) {
		byte[] ba = (byte[])null;
		// An Object[] goes through Unwrap.getByteArray; anything else is cast directly, so a value
		// that is neither byte[] nor Object[] fails with ClassCastException.
		if(bytes instanceof Object[]){
			ba = Unwrap.getByteArray(bytes);
		}else{
			ba = (byte[])bytes;
		}
		return new BYTEARRAYINPUTSTREAM(new ByteArrayInputStream(ba));
	}
	
	/**
	 * Reading starts at offset and stops at offset+length or the array end, whichever comes first;
	 * e.g. a 10-byte array with offset 2 and length 5 gives AVAILABLE 5.
	 */
	public static BYTEARRAYINPUTSTREAM CREATE(Object bytes,Object offset,Object length) {
		return new BYTEARRAYINPUTSTREAM(new ByteArrayInputStream(Unwrap.getByteArray(bytes),LogoRuntime.toInt(offset),LogoRuntime.toInt(length)));
	}

	
	public int AVAILABLE(){
		return bytearrayinputstream.available();
	}
	
	public void CLOSE(){
		try {
			
			bytearrayinputstream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public boolean EQUALS(Object other){
		return bytearrayinputstream.equals(Unwrap.getWrapped(other));
	}
	
	public int HASHCODE(){
		return bytearrayinputstream.hashCode();
	}
	
	/**
	 * ByteArrayInputStream ignores the read-ahead limit; RESET returns to the marked position, or
	 * to the start offset if MARK was never called.
	 */
	public void MARK(Object readAheadLimit){
		bytearrayinputstream.mark(LogoRuntime.toInt(readAheadLimit));
	}
	
	public boolean MARKSUPPORTED(){
		return bytearrayinputstream.markSupported();
	}
	
	/**
	 * Returns 0 to 255, or -1 once the end is reached.
	 */
	public int READ(){
		return bytearrayinputstream.read();
	}
	
	/**
	 * read(byte[]) comes from InputStream and declares IOException; if one is caught it is printed
	 * and 0 is returned.
	 */
	public int READ(Object array){
		try {
			return bytearrayinputstream.read(Unwrap.getByteArray(array));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public int READ(Object array,Object offset,Object length){
		return bytearrayinputstream.read(Unwrap.getByteArray(array), LogoRuntime.toInt(offset), LogoRuntime.toInt(length));
	}
	
	public void RESET(){
		bytearrayinputstream.reset();
	}
	
	/**
	 * Skips at most the remaining byte count and returns how many bytes were actually skipped.
	 */
	public long SKIP(Object n){
		return bytearrayinputstream.skip(LogoRuntime.toLong(n));
	}
	
	public String toString(){
		return bytearrayinputstream.toString();
	}
	
}
