/*
 * Wraps a jME SyntheticButton for Logo calls, forwarding each method to the button. CREATE names
 * the button from any value through toString. TRIGGER converts its Logo arguments with LogoRuntime
 * before passing them on.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.input.util.SyntheticButton;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class SYNTHETICBUTTON implements Wrapper {
	SyntheticButton syntheticbutton;

	public SYNTHETICBUTTON(SyntheticButton syntheticbutton) {
		this.syntheticbutton = syntheticbutton;
	}

	public Object getWrappedObject() {
		return syntheticbutton;
	}

	public static SYNTHETICBUTTON CREATE(Object name) {
		// A null name throws NullPointerException here, since toString is called on it.
		return new SYNTHETICBUTTON(new SyntheticButton(name.toString()));
	}

	public boolean EQUALS(Object other) {
		return syntheticbutton.equals(Unwrap.getWrapped(other));
	}

	public String GETDEVICENAME() {
		return syntheticbutton.getDeviceName();
	}

	public int GETINDEX() {
		return syntheticbutton.getIndex();
	}

	public String GETNAME() {
		return syntheticbutton.getName();
	}

	public int HASHCODE() {
		return syntheticbutton.hashCode();
	}

	/**
	 * Object.notify needs the button's monitor, so it is taken here.
	 */
	public void NOTIFY() {
		synchronized (syntheticbutton) {
			syntheticbutton.notify();
		}
	}

	public void NOTIFYALL() {
		// As with NOTIFY, the button's monitor must be held for notifyAll.
		synchronized (syntheticbutton) {
			syntheticbutton.notifyAll();
		}
	}

	public String toString() {
		return syntheticbutton.toString();
	}

	public void TRIGGER(Object time, Object character, Object value, Object pressed, Object context) {
		// Time and value become floats, character becomes a char, and pressed is read with
		// LogoRuntime.isTrue. The context object is passed on unchanged.
		syntheticbutton.trigger(LogoRuntime.toFloat(time), LogoRuntime.toChar(character), LogoRuntime.toFloat(value), LogoRuntime.isTrue(pressed), context);
	}

}
