// Stand-in for jME-Physics (com.jmex.physics.Joint), written from the project's callers only.
// A joint made by a PhysicsSpace between one dynamic node (and the world) or two; it keeps its
// anchor, axes, spring and breaking settings.
package com.jmex.physics;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import com.jme.math.Vector3f;
import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

/**
 * Only holds a joint's settings: attach, spring and breaking values are stored here, and write
 * stores nothing, whereas the jME Physics joint writes its settings through the exporter so that a
 * saved joint comes back with them.
 */
public class Joint implements Savable, Serializable {

    private static final long serialVersionUID = 1L;

    private static int count;

    private String name;
    private PhysicsSpace space;
    private DynamicPhysicsNode[] nodes = new DynamicPhysicsNode[0];
    private ArrayList<JointAxis> axes = new ArrayList<JointAxis>();
    private Vector3f anchor = new Vector3f();
    private boolean active = true;
    private boolean collisionEnabled = true;
    private float breakingLinearForce = Float.POSITIVE_INFINITY;
    private float breakingTorque = Float.POSITIVE_INFINITY;
    private float springConstant;
    private float dampingCoefficient;

    protected Joint(PhysicsSpace space) {
        this.space = space;
        this.name = "joint" + (count++);
    }

    public PhysicsSpace getSpace() {
        return space;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Attaches a single node to the world. */
    public void attach(DynamicPhysicsNode node) {
        nodes = new DynamicPhysicsNode[] {node};
    }

    public void attach(DynamicPhysicsNode node1, DynamicPhysicsNode node2) {
        nodes = new DynamicPhysicsNode[] {node1, node2};
    }

    public void detach() {
        nodes = new DynamicPhysicsNode[0];
    }

    DynamicPhysicsNode[] getNodes() {
        return nodes;
    }

    ArrayList<JointAxis> getAxes() {
        return axes;
    }

    public RotationalJointAxis createRotationalAxis() {
        RotationalJointAxis axis = new RotationalJointAxis(this);
        axes.add(axis);
        return axis;
    }

    public TranslationalJointAxis createTranslationalAxis() {
        TranslationalJointAxis axis = new TranslationalJointAxis(this);
        axes.add(axis);
        return axis;
    }

    /** Called when an axis is taken away: the joint forgets it. */
    public void removed(JointAxis axis) {
        axes.remove(axis);
    }

    /** Sets every axis back to position 0 and velocity 0. */
    public void reset() {
        for (JointAxis axis : axes) {
            axis.reset();
        }
    }

    public Vector3f getAnchor(Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        return store.set(anchor);
    }

    public void setAnchor(Vector3f anchor) {
        this.anchor.set(anchor);
    }

    public boolean isActive() {
        return active;
    }

    /** Returns whether the state changed. */
    public boolean setActive(boolean active) {
        boolean changed = this.active != active;
        this.active = active;
        return changed;
    }

    public boolean isCollisionEnabled() {
        return collisionEnabled;
    }

    public void setCollisionEnabled(boolean enabled) {
        this.collisionEnabled = enabled;
    }

    public float getBreakingLinearForce() {
        return breakingLinearForce;
    }

    public void setBreakingLinearForce(float force) {
        this.breakingLinearForce = force;
    }

    public float getBreakingTorque() {
        return breakingTorque;
    }

    public void setBreakingTorque(float torque) {
        this.breakingTorque = torque;
    }

    public void setSpring(float springConstant, float dampingCoefficient) {
        this.springConstant = springConstant;
        this.dampingCoefficient = dampingCoefficient;
    }

    public void read(JMEImporter im) throws IOException {
        InputCapsule capsule = im.getCapsule(this);
        name = capsule.readString("name", name);
        Savable a = capsule.readSavable("anchor", null);
        if (a != null) {
            anchor.set((Vector3f) a);
        }
        active = capsule.readBoolean("active", active);
        collisionEnabled = capsule.readBoolean("collisionEnabled", collisionEnabled);
        breakingLinearForce = capsule.readFloat("breakingLinearForce", breakingLinearForce);
        breakingTorque = capsule.readFloat("breakingTorque", breakingTorque);
    }

    /** The exporter offers no capsule to write into, so nothing is written. */
    public void write(JMEExporter ex) throws IOException {
    }
}
