/*
 * Wraps a jME BinaryClassObject for Logo code, offering only creation, equality, hash code and
 * text form, each delegated to the held object.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.util.export.binary.BinaryClassObject;

public class BINARYCLASSOBJECT implements Wrapper{

	BinaryClassObject binaryclassobject;
	
	public BINARYCLASSOBJECT(BinaryClassObject c){
		this.binaryclassobject=c;
	}
	
	@Override
	public Object getWrappedObject() {
		return binaryclassobject;
	}

	public static BINARYCLASSOBJECT CREATE() {
		return new BINARYCLASSOBJECT(new BinaryClassObject());
	}

	/**
	 * Equality uses the held object's equals against Unwrap.getWrapped(arg1), not wrapper
	 * identity.
	 */
	public boolean EQUALS(Object arg1) {
		return this.binaryclassobject.equals(Unwrap.getWrapped(arg1));
	}

	public int HASHCODE() {
		return this.binaryclassobject.hashCode();
	}

	public String toString() {
		return this.binaryclassobject.toString();
	}

}
