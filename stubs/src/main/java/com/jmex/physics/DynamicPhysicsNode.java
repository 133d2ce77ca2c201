// Stand-in for jME-Physics (com.jmex.physics.DynamicPhysicsNode), written from the project's
// callers only. A physics node with mass, velocities and the force and torque applied until the
// next PhysicsSpace.update, which moves it.
package com.jmex.physics;

import java.util.ArrayList;

import com.jme.math.Vector3f;
import com.jme.scene.Spatial;
import com.jmex.physics.geometry.PhysicsCollisionGeometry;

public class DynamicPhysicsNode extends PhysicsNode {

    private static final long serialVersionUID = 1L;

    private float mass = 1;
    private boolean affectedByGravity = true;
    private boolean resting;
    private Vector3f centerOfMass = new Vector3f();
    Vector3f linearVelocity = new Vector3f();
    Vector3f angularVelocity = new Vector3f();
    Vector3f force = new Vector3f();
    Vector3f torque = new Vector3f();

    protected DynamicPhysicsNode(PhysicsSpace space) {
        super(space);
    }

    public boolean isStatic() {
        return false;
    }

    public boolean isResting() {
        return resting;
    }

    public void rest() {
        resting = true;
        linearVelocity.zero();
        angularVelocity.zero();
    }

    public void unrest() {
        resting = false;
    }

    public void addForce(Vector3f force) {
        this.force.addLocal(force);
        unrest();
    }

    /** A force applied at a point (in world space) also turns the node about its centre of mass. */
    public void addForce(Vector3f force, Vector3f point) {
        addForce(force);
        Vector3f arm = point.subtract(getWorldTranslation()).subtractLocal(centerOfMass);
        addTorque(arm.cross(force));
    }

    public void addTorque(Vector3f torque) {
        this.torque.addLocal(torque);
        unrest();
    }

    public void clearForce() {
        force.zero();
    }

    public void clearTorque() {
        torque.zero();
    }

    /** Stops the node and drops the forces and torque applied to it. */
    public void clearDynamics() {
        linearVelocity.zero();
        angularVelocity.zero();
        clearForce();
        clearTorque();
    }

    /** Mass from the volume and material density of each collision shape (the node's material for all). */
    public void computeMass() {
        float total = 0;
        ArrayList<Spatial> children = getChildren();
        if (children != null) {
            for (Spatial child : children) {
                if (child instanceof PhysicsCollisionGeometry) {
                    PhysicsCollisionGeometry shape = (PhysicsCollisionGeometry) child;
                    total += shape.getVolume() * shape.getMaterial().getDensity();
                }
            }
        }
        mass = total;
    }

    public float getMass() {
        return mass;
    }

    public void setMass(float mass) {
        this.mass = mass;
    }

    public boolean isAffectedByGravity() {
        return affectedByGravity;
    }

    public void setAffectedByGravity(boolean affected) {
        this.affectedByGravity = affected;
    }

    public Vector3f getCenterOfMass(Vector3f store) {
        return copy(centerOfMass, store);
    }

    public void setCenterOfMass(Vector3f center) {
        centerOfMass.set(center);
    }

    public Vector3f getLinearVelocity(Vector3f store) {
        return copy(linearVelocity, store);
    }

    public void setLinearVelocity(Vector3f velocity) {
        linearVelocity.set(velocity);
        unrest();
    }

    public Vector3f getAngularVelocity(Vector3f store) {
        return copy(angularVelocity, store);
    }

    public void setAngularVelocity(Vector3f velocity) {
        angularVelocity.set(velocity);
        unrest();
    }

    public Vector3f getForce(Vector3f store) {
        return copy(force, store);
    }

    public Vector3f getTorque(Vector3f store) {
        return copy(torque, store);
    }

    private static Vector3f copy(Vector3f value, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        return store.set(value);
    }
}
