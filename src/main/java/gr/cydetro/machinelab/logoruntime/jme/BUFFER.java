/*
 * Exposes java.nio.Buffer operations under upper-case names, turning Object arguments into ints
 * with LogoRuntime.toInt. Each call returns either a plain value or a fresh BUFFER around the
 * result. Buffer's mutators return the same buffer, so every BUFFER they produce shares position,
 * limit and mark with this one.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.nio.Buffer;

/**
 * BUFFER JME wrapper class.
 * 
 *
 */
public class BUFFER implements Wrapper{

	Buffer buffer;
	
	public BUFFER(Buffer buffer){
		this.buffer = buffer;
	}
	
	@Override
	public Object getWrappedObject() {
		return buffer;
	}
	
	public int ARRAYOFFSET() {
		return buffer.arrayOffset();
	}
	
	public int CAPACITY(){
		return buffer.capacity();
	}
	
	/**
	 * CLEAR, FLIP, MARK, RESET, REWIND and the setters change the shared buffer in place; the new
	 * wrapper is only another handle to it.
	 */
	public BUFFER CLEAR(){
		return new BUFFER(buffer.clear());
	}
	
	public boolean EQUALS(Object other){
		return buffer.equals(Unwrap.getWrapped(other));
	}
	
	/**
	 * Example: after 5 elements are written into capacity 16, FLIP sets limit 5 and position 0 so
	 * those 5 can be read back.
	 */
	public BUFFER FLIP(){
		return new BUFFER(buffer.flip());
	}
	
	public boolean HASARRAY(){
		return buffer.hasArray();
	}
	
	public boolean HASREMAINING(){
		return buffer.hasRemaining();
	}
	
	public int HASHCODE(){
		return buffer.hashCode();
	}
	
	public boolean ISDIRECT(){
		return buffer.isDirect();
	}
	
	public boolean ISREADONLY(){
		return buffer.isReadOnly();
	}
	
	public int LIMIT(){
		return buffer.limit();
	}
	
	public BUFFER LIMIT(Object newLimit){
		return new BUFFER(buffer.limit(LogoRuntime.toInt(newLimit)));
	}
	
	public BUFFER MARK(){
		return new BUFFER(buffer.mark());
	}
	
	public int POSITION() {
		return buffer.position();
	}
	
	/**
	 * A position above the current limit makes Buffer throw IllegalArgumentException.
	 */
	public BUFFER POSITION(Object newPosition){
		return new BUFFER(buffer.position(LogoRuntime.toInt(newPosition)));
	}
	
	public int REMAINING(){
		return buffer.remaining();
	}
	
	/**
	 * Throws InvalidMarkException unless MARK was called and the mark has not been discarded
	 * since.
	 */
	public BUFFER RESET(){
		return new BUFFER(buffer.reset());
	}
	
	public BUFFER REWIND(){
		return new BUFFER(buffer.rewind());
	}
	
	public String toString(){
		return buffer.toString();
	}
	
}
