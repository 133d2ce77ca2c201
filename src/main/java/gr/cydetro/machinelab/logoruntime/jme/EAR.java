package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.audio.Ear;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

/**
 * Wraps a jME Ear. Each method converts its untyped arguments and forwards to the Ear, and each
 * vector getter builds a new VECTOR3 on every call.
 */
public class EAR implements Wrapper {

	Ear ear;

	public EAR(Ear ear) {
		this.ear = ear;
	}

	public Object getWrappedObject() {
		return ear;
	}

	public boolean EQUALS(Object other) {
		return ear.equals(Unwrap.getWrapped(other));
	}

	public VECTOR3 GETCURRVELOCITY() {
		return new VECTOR3(ear.getCurrVelocity());
	}

	public VECTOR3 GETFACINGVECTOR() {
		return new VECTOR3(ear.getFacingVector());
	}

	public VECTOR3 GETPOSITION() {
		return new VECTOR3(ear.getPosition());
	}

	public VECTOR3 GETUPVECTOR() {
		return new VECTOR3(ear.getUpVector());
	}

	public int HASHCODE() {
		return ear.hashCode();
	}

	public void SETCURRVELOCITY(Object velocity) {
		ear.setCurrVelocity(Unwrap.getVector3(velocity));
	}

	public void SETFACINGVECTOR(Object vector) {
		ear.setFacingVector(Unwrap.getVector3(vector));
	}

	public void SETPOSITION(Object position) {
		ear.setPosition(Unwrap.getVector3(position));
	}

	public void SETUPVECTOR(Object vector) {
		ear.setUpVector(Unwrap.getVector3(vector));
	}

	public String toString() {
		return ear.toString();
	}

	public void TRACKORIENTATION(Object camera) {
		ear.trackOrientation(Unwrap.getCamera(camera));
	}

	/**
	 * The T suffix is needed because Java cannot hold two one-Object TRACKORIENTATION methods.
	 * This form follows a spatial instead of a camera.
	 */
	public void TRACKORIENTATIONT(Object spatial) {
		ear.trackOrientation(Unwrap.getSpatial(spatial));
	}

	public void TRACKPOSITION(Object camera) {
		ear.trackPosition(Unwrap.getCamera(camera));
	}

	public void TRACKPOSITIONT(Object spatial) {
		ear.trackPosition(Unwrap.getSpatial(spatial));
	}

	public void UPDATE(Object time) {
		ear.update(LogoRuntime.toFloat(time));
	}

	/**
	 * Copied once at class load and not final, so reassigning it here leaves Ear.EAR_THROTTLE
	 * unchanged.
	 */
	public static float EAR_THROTTLE = Ear.EAR_THROTTLE;

}
