/*
 * Wraps a java.nio.ByteOrder, with shared wrappers for the two standard orders and NATIVEORDER for
 * the platform's own.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import java.nio.ByteOrder;

/**
 * BYTEORDER JME wrapper class.
 * 
 *
 */
public class BYTEORDER implements Wrapper{

	ByteOrder byteorder;
	public static BYTEORDER BIG_ENDIAN = new BYTEORDER(ByteOrder.BIG_ENDIAN);
	public static BYTEORDER LITTLE_ENDIAN = new BYTEORDER(ByteOrder.LITTLE_ENDIAN);
	
	public BYTEORDER(ByteOrder byteorder){
		this.byteorder = byteorder;
	}
	
	@Override
	public Object getWrappedObject() {
		return byteorder;
	}

	public boolean EQUALS(Object other){
		return byteorder.equals(Unwrap.getWrapped(other));
	}

	/**
	 * Each call builds a new wrapper, so == against BIG_ENDIAN or LITTLE_ENDIAN is false even when
	 * the order matches.
	 */
	public static BYTEORDER NATIVEORDER(){
		return new BYTEORDER(ByteOrder.nativeOrder());
	}
	
	public String toString(){
		return byteorder.toString();
	}
	
}
