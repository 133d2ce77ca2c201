// Stand-in for jME-Physics (com.jmex.physics.geometry.PhysicsCollisionGeometry), written from the
// project's callers only. The base of the collision shapes a PhysicsNode makes. A shape is a unit
// shape sized by its local scale; it holds a coarse mesh of the unit shape so that its bounds
// follow it in the scene graph.
package com.jmex.physics.geometry;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import com.jme.bounding.BoundingBox;
import com.jme.input.util.SyntheticButton;
import com.jme.scene.Node;
import com.jme.scene.TriMesh;
import com.jme.util.export.InputCapsule;
import com.jme.util.geom.BufferUtils;
import com.jmex.physics.PhysicsNode;
import com.jmex.physics.PhysicsSpatial;
import com.jmex.physics.material.Material;

public abstract class PhysicsCollisionGeometry extends TriMesh implements PhysicsSpatial {

    private static final long serialVersionUID = 1L;

    private Material material;

    protected PhysicsCollisionGeometry(String name) {
        super(name);
    }

    /** Sets the mesh of the unit shape: points x,y,z and triangles as index triples. */
    protected void setShape(float[] points, int[] triangles) {
        FloatBuffer vertices = BufferUtils.createFloatBuffer(points.length);
        vertices.put(points).flip();
        IntBuffer indices = BufferUtils.createIntBuffer(triangles.length);
        indices.put(triangles).flip();
        reconstruct(vertices, null, null, null, indices);
        setModelBound(new BoundingBox());
        updateModelBound();
    }

    /** The volume of the shape at its current local scale. */
    public abstract float getVolume();

    /** The physics node this shape is attached to, or null. */
    public PhysicsNode getPhysicsNode() {
        Node parent = getParent();
        while (parent != null && !(parent instanceof PhysicsNode)) {
            parent = parent.getParent();
        }
        return (PhysicsNode) parent;
    }

    /** The shape's own material, else its node's. */
    public Material getMaterial() {
        if (material != null) {
            return material;
        }
        PhysicsNode node = getPhysicsNode();
        return node != null ? node.getMaterial() : Material.DEFAULT;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    /** Collisions are reported through the node's handler. */
    public SyntheticButton getCollisionEventHandler() {
        PhysicsNode node = getPhysicsNode();
        return node != null ? node.getCollisionEventHandler() : null;
    }

    public static PhysicsNode readPhysicsNodeFromInputCapsule(InputCapsule in) throws IOException {
        return (PhysicsNode) in.readSavable("physicsNode", null);
    }
}
