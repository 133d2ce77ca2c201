/*
 * Exposes a jME physics RotationalJointAxis to Logo code. Limits, velocity and acceleration are
 * read and set as floats, the direction travels as a VECTOR3, and the owning joint comes back as a
 * JOINT. Serialisation goes through READ and WRITE, which rethrow IO failures, and through the
 * static READJOINTFROMINPUTCAPSULE, which instead reports the failure and returns null.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.RotationalJointAxis;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class ROTATIONALJOINTAXIS implements Wrapper {

	RotationalJointAxis rotationaljointaxis;

	public ROTATIONALJOINTAXIS(RotationalJointAxis o) {
		this.rotationaljointaxis = o;
	}

	public Object getWrappedObject() {
		return rotationaljointaxis;
	}

	/**
	 * The source is unwrapped with getJointAxis, a general axis accessor, and its settings are
	 * copied into the wrapped rotational axis.
	 */
	public void COPY(Object o0) {
		rotationaljointaxis.copy(Unwrap.getJointAxis(o0));
	}

	public boolean EQUALS(Object o0) {
		return rotationaljointaxis.equals(Unwrap.getWrapped(o0));
	}

	public float GETAVAILABLEACCELERATION() {
		return rotationaljointaxis.getAvailableAcceleration();
	}

	public float GETDESIREDVELOCITY() {
		return rotationaljointaxis.getDesiredVelocity();
	}

	/**
	 * The unwrapped vector is handed to getDirection, and whatever that returns is placed in a new
	 * VECTOR3.
	 */
	public VECTOR3 GETDIRECTION(Object o0) {
		return new VECTOR3(rotationaljointaxis.getDirection(Unwrap
				.getVector3(o0)));
	}

	public JOINT GETJOINT() {
		return new JOINT(rotationaljointaxis.getJoint());
	}

	public float GETPOSITION() {
		return rotationaljointaxis.getPosition();
	}

	public float GETPOSITIONMAXIMUM() {
		return rotationaljointaxis.getPositionMaximum();
	}

	public float GETPOSITIONMINIMUM() {
		return rotationaljointaxis.getPositionMinimum();
	}

	public float GETVELOCITY() {
		return rotationaljointaxis.getVelocity();
	}

	public int HASHCODE() {
		return rotationaljointaxis.hashCode();
	}

	public boolean ISRELATIVETOSECONDOBJECT() {
		return rotationaljointaxis.isRelativeToSecondObject();
	}

	public boolean ISROTATIONALAXIS() {
		return rotationaljointaxis.isRotationalAxis();
	}

	public boolean ISTRANSLATIONALAXIS() {
		return rotationaljointaxis.isTranslationalAxis();
	}

	/**
	 * An IOException here is rethrown as an unchecked exception, so the caller can tell that the
	 * read failed. Other exceptions still propagate.
	 */
	public void READ(Object o0) {
		try {
			rotationaljointaxis.read(Unwrap.getJMEImporter(o0));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Unlike READ and WRITE, an IOException here is printed to standard error and null is
	 * returned, so callers must check for null before using the JOINT.
	 */
	public static JOINT READJOINTFROMINPUTCAPSULE(Object o0) {
		try {
			return new JOINT(RotationalJointAxis.readJointFromInputCapsule(Unwrap
							.getInputCapsule(o0)));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Numeric setters convert with LogoRuntime.toFloat, so a Logo number reaches the axis as a
	 * float.
	 */
	public void SETAVAILABLEACCELERATION(Object o0) {
		rotationaljointaxis.setAvailableAcceleration(LogoRuntime.toFloat(o0));
	}

	public void SETDESIREDVELOCITY(Object o0) {
		rotationaljointaxis.setDesiredVelocity(LogoRuntime.toFloat(o0));
	}

	public void SETDIRECTION(Object o0) {
		rotationaljointaxis.setDirection(Unwrap.getVector3(o0));
	}

	public void SETPOSITIONMAXIMUM(Object o0) {
		rotationaljointaxis.setPositionMaximum(LogoRuntime.toFloat(o0));
	}

	public void SETPOSITIONMINIMUM(Object o0) {
		rotationaljointaxis.setPositionMinimum(LogoRuntime.toFloat(o0));
	}

	public void SETRELATIVETOSECONDOBJECT(Object o0) {
		rotationaljointaxis.setRelativeToSecondObject(LogoRuntime.isTrue(o0));
	}

	public String toString() {
		return rotationaljointaxis.toString();
	}

	/**
	 * As with READ, an IOException is rethrown as an unchecked exception.
	 */
	public void WRITE(Object o0) {
		try {
			rotationaljointaxis.write(Unwrap.getJMEExporter(o0));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
