/*
 * Wraps a jME physics TranslationalJointAxis for Logo scripts. Upper-case methods convert Object
 * arguments with LogoRuntime (toFloat, isTrue) or Unwrap and forward them to the single axis given
 * to the constructor. Getters that return engine objects, such as the direction vector or owning
 * joint, wrap them in new VECTOR3 or JOINT instances. READ and WRITE rethrow IOException
 * unchecked. The static capsule reader instead prints the error and returns null.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.TranslationalJointAxis;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class TRANSLATIONALJOINTAXIS implements Wrapper {

	/**
	 * The axis all instance methods act on. The static READJOINTFROMINPUTCAPSULE does not use it.
	 */
	TranslationalJointAxis translationaljointaxis;
	
	public TRANSLATIONALJOINTAXIS(TranslationalJointAxis translationaljointaxis) {
		this.translationaljointaxis = translationaljointaxis;
	}
	
	/* (non-Javadoc)
	 * @see Wrapper#getWrappedObject()
	 */
	@Override
	public Object getWrappedObject() {
		return translationaljointaxis;
	}

	/**
	 * The source axis is unwrapped to the engine's joint-axis type, so any axis a script holds can
	 * be copied into this one, not only a translational one.
	 */
	public void COPY(Object jointAxis) {
		translationaljointaxis.copy(Unwrap.getJointAxis(jointAxis));
	}

	/**
	 * Unwrap.getWrapped is applied to the argument, so the wrapped axis's own equals is used, not
	 * wrapper identity.
	 */
	public boolean EQUALS(Object other) {
		return translationaljointaxis.equals(Unwrap.getWrapped(other));
	}

	public float GETAVAILABLEACCELERATION() {
		return translationaljointaxis.getAvailableAcceleration();
	}

	public float GETDESIREDVELOCITY() {
		return translationaljointaxis.getDesiredVelocity();
	}

	/**
	 * The unwrapped store vector is handed to the engine, and whatever vector the engine returns
	 * is wrapped in a new VECTOR3.
	 */
	public VECTOR3 GETDIRECTION(Object store) {
		return new VECTOR3(translationaljointaxis.getDirection(Unwrap.getVector3(store)));
	}

	/**
	 * Returns a new JOINT wrapper on every call, even when the underlying joint is the same.
	 */
	public JOINT GETJOINT() {
		return new JOINT(translationaljointaxis.getJoint());
	}

	public float GETPOSITION() {
		return translationaljointaxis.getPosition();
	}

	public float GETPOSITIONMAXIMUM() {
		return translationaljointaxis.getPositionMaximum();
	}

	public float GETPOSITIONMINIMUM() {
		return translationaljointaxis.getPositionMinimum();
	}

	public float GETVELOCITY() {
		return translationaljointaxis.getVelocity();
	}

	public int HASHCODE() {
		return translationaljointaxis.hashCode();
	}

	public boolean ISRELATIVETOSECONDOBJECT() {
		return translationaljointaxis.isRelativeToSecondObject();
	}

	public boolean ISROTATIONALAXIS() {
		return translationaljointaxis.isRotationalAxis();
	}

	public boolean ISTRANSLATIONALAXIS() {
		return translationaljointaxis.isTranslationalAxis();
	}

	/**
	 * An IOException is rethrown unchecked, so the call does not return normally when reading
	 * fails. WRITE does the same.
	 */
	public void READ(Object importer) {
		try {
			translationaljointaxis.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Static, so a joint can be read from a capsule without any axis instance. Unlike READ, an
	 * IOException here prints a stack trace and returns null, so the Logo caller gets no value
	 * instead of an error and must check for that.
	 */
	public static JOINT READJOINTFROMINPUTCAPSULE(Object cap) {
		try {
			return new JOINT(TranslationalJointAxis.readJointFromInputCapsule(Unwrap.getInputCapsule(cap)));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void SETAVAILABLEACCELERATION(Object value) {
		translationaljointaxis.setAvailableAcceleration(LogoRuntime.toFloat(value));
	}

	public void SETDESIREDVELOCITY(Object value) {
		translationaljointaxis.setDesiredVelocity(LogoRuntime.toFloat(value));
	}

	public void SETDIRECTION(Object direction) {
		translationaljointaxis.setDirection(Unwrap.getVector3(direction));
	}

	/**
	 * The maximum and minimum limits are set separately, each converted by LogoRuntime.toFloat.
	 * Nothing here checks that the minimum stays below the maximum.
	 */
	public void SETPOSITIONMAXIMUM(Object max) {
		translationaljointaxis.setPositionMaximum(LogoRuntime.toFloat(max));
	}

	public void SETPOSITIONMINIMUM(Object min) {
		translationaljointaxis.setPositionMinimum(LogoRuntime.toFloat(min));
	}

	/**
	 * A Logo truth value is turned into a boolean with isTrue. ISRELATIVETOSECONDOBJECT reads it
	 * back.
	 */
	public void SETRELATIVETOSECONDOBJECT(Object relativeToSecondObject) {
		translationaljointaxis.setRelativeToSecondObject(LogoRuntime.isTrue(relativeToSecondObject));
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return translationaljointaxis.toString();
	}

	/**
	 * Mirrors READ: the exporter is unwrapped inside the try, and an IOException leaves as a
	 * RuntimeException.
	 */
	public void WRITE(Object exporter) {
		try {
			translationaljointaxis.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
