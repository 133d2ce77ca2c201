/*
 * Wraps a jME JmeText so Logo code can change its text, size and local transform. Numbers are
 * converted through LogoRuntime.toFloat, and vectors, quaternions and matrices through Unwrap.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.font3d.JmeText;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class JMETEXT implements Wrapper {
	
	JmeText jmetext;
	
	public JMETEXT(JmeText jmetext) {
		this.jmetext = jmetext;
	}
	
	public Object getWrappedObject() {
		return jmetext;
	}

	public void APPENDTEXT(Object text) {
		jmetext.appendText(text.toString());
	}
	
	public TEXTFACTORY GETFACTORY() {
		return new TEXTFACTORY(jmetext.getFactory());
	}

	public int GETFLAGS() {
		return jmetext.getFlags();
	}

	public float GETSIZE() {
		return jmetext.getSize();
	}

	/**
	 * The text object from getText is turned into a String, so the caller receives an immutable
	 * copy of the current text.
	 */
	public String GETTEXT() {
		return jmetext.getText().toString();
	}
	
	public void SETLOCALROTATION(Object rotation) {
		jmetext.setLocalRotation(Unwrap.getQuaternion(rotation));
	}

	/**
	 * The M suffix selects the rotation-matrix overload, and SETLOCALSCALEV below selects the
	 * per-axis vector overload. The unsuffixed forms take a quaternion and a single uniform scale
	 * factor.
	 */
	public void SETLOCALROTATIONM(Object rotation) {
		jmetext.setLocalRotation(Unwrap.getMatrix3(rotation));
	}
	
	public void SETLOCALSCALE(Object scale) {
		jmetext.setLocalScale(LogoRuntime.toFloat(scale));
	}

	public void SETLOCALSCALEV(Object scale) {
		jmetext.setLocalScale(Unwrap.getVector3(scale));
	}
	
	public void SETLOCALTRANSLATION(Object translation) {
		jmetext.setLocalTranslation(Unwrap.getVector3(translation));
	}

	public void SETSIZE(Object size) {
		jmetext.setSize(LogoRuntime.toFloat(size));
	}

	public void SETTEXT(Object text) {
		jmetext.setText(text.toString());
	}

}
