/*
 * Lets Logo code drive a jME physics JointAxis through one wrapped instance. Each upper-case
 * method converts its Object arguments with LogoRuntime.toFloat, LogoRuntime.isTrue or the Unwrap
 * helpers, then forwards them to the matching JointAxis call. Object results come back in new
 * VECTOR3 or JOINT wrappers, and getWrappedObject hands out the raw axis. READ and WRITE rethrow
 * I/O failures, while the static capsule reader signals failure by returning null.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.JointAxis;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class JOINTAXIS implements Wrapper {

    /**
     * The wrapped axis. Every instance method forwards to it, and it is package-visible, so other
     * wrappers in this package can reach it directly.
     */
    JointAxis jointaxis;

    public JOINTAXIS(JointAxis jointaxis) {
        this.jointaxis = jointaxis;
    }

    @Override
    public Object getWrappedObject() {
        return jointaxis;
    }

    public void COPY(Object other) {
        jointaxis.copy(Unwrap.getJointAxis(other));
    }

    /**
     * Compares the wrapped axis with what Unwrap.getWrapped yields for the argument, so the result
     * rests on JointAxis.equals and not on the identity of wrappers.
     */
    public boolean EQUALS(Object other) {
        return jointaxis.equals(Unwrap.getWrapped(other));
    }

    public float GETAVAILABLEACCELERATION() {
        return jointaxis.getAvailableAcceleration();
    }

    public float GETDESIREDVELOCITY() {
        return jointaxis.getDesiredVelocity();
    }

    /**
     * The argument is unwrapped to a vector and passed to getDirection, and whatever vector that
     * call returns is put in a fresh VECTOR3.
     */
    public VECTOR3 GETDIRECTION(Object vector) {
        return new VECTOR3(jointaxis.getDirection(Unwrap.getVector3(vector)));
    }

    /**
     * A new JOINT wrapper is made on each call, so the wrappers from two calls are never the same
     * object, even for the same joint.
     */
    public JOINT GETJOINT() {
        return new JOINT(jointaxis.getJoint());
    }

    public float GETPOSITION() {
        return jointaxis.getPosition();
    }

    public float GETPOSITIONMAXIMUM() {
        return jointaxis.getPositionMaximum();
    }

    public float GETPOSITIONMINIMUM() {
        return jointaxis.getPositionMinimum();
    }

    public float GETVELOCITY() {
        return jointaxis.getVelocity();
    }

    public int HASHCODE() {
        return jointaxis.hashCode();
    }

    public boolean ISRELATIVETOSECONDOBJECT() {
        return jointaxis.isRelativeToSecondObject();
    }

    public boolean ISROTATIONALAXIS() {
        return jointaxis.isRotationalAxis();
    }

    public boolean ISTRANSLATIONALAXIS() {
        return jointaxis.isTranslationalAxis();
    }

    /**
     * An IOException is printed and then rethrown unchecked, so the caller sees that the read failed.
     */
    public void READ(Object importer) {
        try {
            jointaxis.read(Unwrap.getJMEImporter(importer));
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    public static String DIRECTION_PROPERTY = "direction";

    public static String JOINT_PROPERTY = "joint";

    public static String RELATIVE_TO_SECOND_OBJECT_PROPERTY = "relativeToSecondObject";

    /**
     * Unlike READ, an IOException here is printed and null is returned in place of a JOINT, so
     * callers must check the result before using it.
     */
    public static JOINT READJOINTFROMINPUTCAPSULE(Object capsule) {
        try {
            return new JOINT(JointAxis.readJointFromInputCapsule(Unwrap.getInputCapsule(capsule)));
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void SETAVAILABLEACCELERATION(Object value) {
        jointaxis.setAvailableAcceleration(LogoRuntime.toFloat(value));
    }

    public void SETDESIREDVELOCITY(Object value) {
        jointaxis.setDesiredVelocity(LogoRuntime.toFloat(value));
    }

    public void SETDIRECTION(Object direction) {
        jointaxis.setDirection(Unwrap.getVector3(direction));
    }

    public void SETPOSITIONMAXIMUM(Object value) {
        jointaxis.setPositionMaximum(LogoRuntime.toFloat(value));
    }

    public void SETPOSITIONMINIMUM(Object value) {
        jointaxis.setPositionMinimum(LogoRuntime.toFloat(value));
    }

    /**
     * The value goes through LogoRuntime.isTrue, so the runtime's own truth rule decides the
     * boolean passed to the axis.
     */
    public void SETRELATIVETOSECONDOBJECT(Object value) {
        jointaxis.setRelativeToSecondObject(LogoRuntime.isTrue(value));
    }

    public String toString() {
        return jointaxis.toString();
    }

    /**
     * Like READ, a failed write is printed and then rethrown unchecked.
     */
    public void WRITE(Object exporter) {
        try {
            jointaxis.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

}
