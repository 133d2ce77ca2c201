// Stand-in for jME-Physics (com.jmex.physics.PhysicsNode), written from the project's callers only.
// A scene-graph Node that belongs to a PhysicsSpace; its collision shapes are children made by the
// create... methods (sized through their local scale).
package com.jmex.physics;

import java.util.ArrayList;

import com.jme.input.util.SyntheticButton;
import com.jme.scene.Node;
import com.jme.scene.Spatial;
import com.jme.scene.TriMesh;
import com.jmex.physics.geometry.PhysicsBox;
import com.jmex.physics.geometry.PhysicsCapsule;
import com.jmex.physics.geometry.PhysicsCylinder;
import com.jmex.physics.geometry.PhysicsMesh;
import com.jmex.physics.geometry.PhysicsRay;
import com.jmex.physics.geometry.PhysicsSphere;
import com.jmex.physics.material.Material;

public abstract class PhysicsNode extends Node implements PhysicsSpatial {

    private static final long serialVersionUID = 1L;

    private PhysicsSpace space;
    private Material material;
    private boolean active = true;
    private SyntheticButton collisionEventHandler;

    protected PhysicsNode(PhysicsSpace space) {
        this.space = space;
    }

    public abstract boolean isStatic();

    public abstract boolean isResting();

    public PhysicsNode getPhysicsNode() {
        return this;
    }

    public PhysicsSpace getSpace() {
        return space;
    }

    public PhysicsBox createBox(String name) {
        return attach(new PhysicsBox(name));
    }

    public PhysicsSphere createSphere(String name) {
        return attach(new PhysicsSphere(name));
    }

    public PhysicsCylinder createCylinder(String name) {
        return attach(new PhysicsCylinder(name));
    }

    public PhysicsCapsule createCapsule(String name) {
        return attach(new PhysicsCapsule(name));
    }

    public PhysicsMesh createMesh(String name) {
        return attach(new PhysicsMesh(name));
    }

    public PhysicsRay createRay(String name) {
        return attach(new PhysicsRay(name));
    }

    /** Attaches a new collision shape to this node. */
    private <T extends Spatial> T attach(T shape) {
        attachChild(shape);
        return shape;
    }

    /** Takes the node out of its space and out of the scene. */
    public void delete() {
        space.removeNode(this);
        removeFromParent();
    }

    public void generatePhysicsGeometry() {
        generatePhysicsGeometry(false);
    }

    public void generatePhysicsGeometry(boolean recursive) {
        generatePhysicsGeometry(this, this, recursive);
    }

    /**
     * Gives the physics node a mesh shape copied from each TriMesh child of node (and, when
     * recursive, of the nodes below it that are not physics nodes).
     */
    public static void generatePhysicsGeometry(Node node, PhysicsNode physicsNode, boolean recursive) {
        ArrayList<Spatial> children = node.getChildren();
        if (children == null) {
            return;
        }
        for (Spatial child : new ArrayList<Spatial>(children)) {
            if (child instanceof PhysicsSpatial) {
                continue;
            }
            if (child instanceof TriMesh) {
                physicsNode.createMesh(child.getName()).copyFrom((TriMesh) child);
            } else if (recursive && child instanceof Node) {
                generatePhysicsGeometry((Node) child, physicsNode, true);
            }
        }
    }

    /** Moves the other node's collision shapes to this node and deletes the other node. */
    public void mergeWith(PhysicsNode other) {
        ArrayList<Spatial> children = other.getChildren();
        if (children != null) {
            for (Spatial child : new ArrayList<Spatial>(children)) {
                if (child instanceof PhysicsSpatial) {
                    attachChild(child);
                }
            }
        }
        other.delete();
    }

    public SyntheticButton getCollisionEventHandler() {
        if (collisionEventHandler == null) {
            collisionEventHandler = new SyntheticButton(getName() + " collision");
        }
        return collisionEventHandler;
    }

    /** The node's own material, or the space's default. */
    public Material getMaterial() {
        return material != null ? material : space.getDefaultMaterial();
    }

    public void setMaterial(Material material) {
        this.material = material;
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
}
