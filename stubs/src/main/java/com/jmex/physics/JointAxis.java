// Stand-in for jME-Physics (com.jmex.physics.JointAxis), written from the project's callers only.
// One axis of a joint with its limits and motor settings. PhysicsSpace.update measures the axis
// velocity from the attached nodes and integrates the position from it.
package com.jmex.physics;

import java.io.IOException;
import java.io.Serializable;

import com.jme.math.Vector3f;
import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

/**
 * Keeps the settings of one joint axis and clamps its position to the limits as step integrates
 * the velocity it is handed; write stores nothing, whereas the jME Physics axis writes its
 * settings through the exporter so that a saved axis comes back with them.
 */
public abstract class JointAxis implements Savable, Serializable {

    private static final long serialVersionUID = 1L;

    private Joint joint;
    private Vector3f direction = new Vector3f(1, 0, 0);
    private boolean relativeToSecondObject;
    private float availableAcceleration;
    private float desiredVelocity;
    private float positionMinimum = Float.NEGATIVE_INFINITY;
    private float positionMaximum = Float.POSITIVE_INFINITY;
    protected float position;
    protected float velocity;

    protected JointAxis(Joint joint) {
        this.joint = joint;
    }

    public abstract boolean isRotationalAxis();

    public abstract boolean isTranslationalAxis();

    public Joint getJoint() {
        return joint;
    }

    /** Copies the settings (not the joint) of another axis. */
    public void copy(JointAxis other) {
        direction.set(other.direction);
        relativeToSecondObject = other.relativeToSecondObject;
        availableAcceleration = other.availableAcceleration;
        desiredVelocity = other.desiredVelocity;
        positionMinimum = other.positionMinimum;
        positionMaximum = other.positionMaximum;
    }

    public Vector3f getDirection(Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        return store.set(direction);
    }

    public void setDirection(Vector3f direction) {
        this.direction.set(direction);
    }

    public boolean isRelativeToSecondObject() {
        return relativeToSecondObject;
    }

    public void setRelativeToSecondObject(boolean value) {
        this.relativeToSecondObject = value;
    }

    public float getAvailableAcceleration() {
        return availableAcceleration;
    }

    public void setAvailableAcceleration(float value) {
        this.availableAcceleration = value;
    }

    public float getDesiredVelocity() {
        return desiredVelocity;
    }

    public void setDesiredVelocity(float value) {
        this.desiredVelocity = value;
    }

    public float getPositionMinimum() {
        return positionMinimum;
    }

    public void setPositionMinimum(float value) {
        this.positionMinimum = value;
    }

    public float getPositionMaximum() {
        return positionMaximum;
    }

    public void setPositionMaximum(float value) {
        this.positionMaximum = value;
    }

    public float getPosition() {
        return position;
    }

    public float getVelocity() {
        return velocity;
    }

    /** Measures the axis velocity (given per step by the space) and moves the position within limits. */
    void step(float axisVelocity, float dt) {
        velocity = axisVelocity;
        position = Math.max(positionMinimum, Math.min(positionMaximum, position + axisVelocity * dt));
    }

    void reset() {
        position = 0;
        velocity = 0;
    }

    public static Joint readJointFromInputCapsule(InputCapsule capsule) throws IOException {
        return (Joint) capsule.readSavable("joint", null);
    }

    public void read(JMEImporter im) throws IOException {
        InputCapsule capsule = im.getCapsule(this);
        joint = readJointFromInputCapsule(capsule);
        Savable dir = capsule.readSavable("direction", null);
        if (dir != null) {
            direction.set((Vector3f) dir);
        }
        relativeToSecondObject = capsule.readBoolean("relativeToSecondObject", false);
    }

    /** The exporter offers no capsule to write into, so nothing is written. */
    public void write(JMEExporter ex) throws IOException {
    }
}
