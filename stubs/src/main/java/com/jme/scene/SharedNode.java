/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.SharedNode), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

/**
 * A node that shares the meshes of another node: every TriMesh below it becomes a SharedMesh and
 * every node a SharedNode, with the same names and local transforms.
 */
public class SharedNode extends Node {

    private static final long serialVersionUID = 1L;

    public SharedNode() {
    }

    public SharedNode(String name, Node target) {
        super(name);
        setLocalTranslation(target.getLocalTranslation());
        setLocalRotation(target.getLocalRotation());
        setLocalScale(target.getLocalScale());
        for (int i = 0; i < target.getQuantity(); i++) {
            Spatial child = target.getChild(i);
            Spatial copy = null;
            if (child instanceof TriMesh) {
                copy = new SharedMesh(child.getName(), (TriMesh) child);
            } else if (child instanceof Node) {
                copy = new SharedNode(child.getName(), (Node) child);
            }
            if (copy != null) {
                copy.setLocalTranslation(child.getLocalTranslation());
                copy.setLocalRotation(child.getLocalRotation());
                copy.setLocalScale(child.getLocalScale());
                attachChild(copy);
            }
        }
    }
}
