/*
 * Wraps a growable in-memory ByteArrayOutputStream: CREATE makes one, the write methods append
 * bytes, and SIZE, TOBYTEARRAY and toString read back everything written so far. RESET empties the
 * content while keeping the allocated storage.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * BYTEARRAYOUTPUTSTREAM JME wrapper class.
 * 
 *
 */
public class BYTEARRAYOUTPUTSTREAM implements Wrapper{

	ByteArrayOutputStream bytearrayoutputstream;
	
	public BYTEARRAYOUTPUTSTREAM(ByteArrayOutputStream bytearrayoutputstream){
		this.bytearrayoutputstream = bytearrayoutputstream;
	}
	
	@Override
	public Object getWrappedObject() {
		return bytearrayoutputstream;
	}

	public static BYTEARRAYOUTPUTSTREAM CREATE() {
		return new BYTEARRAYOUTPUTSTREAM(new ByteArrayOutputStream());
	}
	
	/**
	 * size is only the initial capacity; a negative value makes the constructor throw
	 * IllegalArgumentException.
	 */
	public static BYTEARRAYOUTPUTSTREAM CREATE(Object size) {
		return new BYTEARRAYOUTPUTSTREAM(new ByteArrayOutputStream(LogoRuntime.toInt(size)));
	}
	
	/**
	 * Closing a ByteArrayOutputStream has no effect; the catch only meets the declared
	 * IOException.
	 */
	public void CLOSE(){
		try {
			
			bytearrayoutputstream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public boolean EQUALS(Object other){
		return bytearrayoutputstream.equals(Unwrap.getWrapped(other));
	}
	
	public void FLUSH(){
		try {
			bytearrayoutputstream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public int HASHCODE(){
		return bytearrayoutputstream.hashCode();
	}
	
	public void RESET(){
		bytearrayoutputstream.reset();
	}
	
	public int SIZE(){
		return bytearrayoutputstream.size();
	}
	
	/**
	 * Returns a new copy, so later writes do not change it.
	 */
	public byte[] TOBYTEARRAY(){
		return bytearrayoutputstream.toByteArray();
	}
	
	public String toString(){
		return bytearrayoutputstream.toString();
	}
	
	/**
	 * The charset name comes from String.valueOf, so any object is accepted; an unknown name
	 * surfaces as IllegalArgumentException.
	 */
	public String toString(Object charset){
		try {
			return bytearrayoutputstream.toString(String.valueOf(charset));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	/**
	 * Only the low 8 bits are kept: 300 is written as the byte 44.
	 */
	public void WRITEINT(Object b){
		bytearrayoutputstream.write(LogoRuntime.toInt(b));
	}
	
	/**
	 * write(byte[]) comes from OutputStream and declares IOException, hence the catch.
	 */
	public void WRITEBYTE(Object bytes){
		try {
			bytearrayoutputstream.write(Unwrap.getByteArray(bytes));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void WRITE(Object bytes,Object offset,Object length){
		bytearrayoutputstream.write(Unwrap.getByteArray(bytes), LogoRuntime.toInt(offset), LogoRuntime.toInt(length));
	}
	
}
