/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.Node), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import java.util.ArrayList;
import java.util.Stack;

import com.jme.bounding.BoundingVolume;
import com.jme.intersection.CollisionResults;
import com.jme.intersection.PickResults;
import com.jme.math.Ray;
import com.jme.renderer.Renderer;

/**
 * A spatial holding child spatials. Its world bound is the merge of the children's.
 */
public class Node extends Spatial {

    private static final long serialVersionUID = 1L;

    protected ArrayList<Spatial> children = new ArrayList<Spatial>();

    public Node() {
    }

    public Node(String name) {
        super(name);
    }

    public int getType() {
        return NODE;
    }

    public int getQuantity() {
        return children.size();
    }

    public ArrayList<Spatial> getChildren() {
        return children;
    }

    /** Attaches the child (taking it from its former parent); returns the number of children. */
    public int attachChild(Spatial child) {
        if (child != null && child.parent != this) {
            if (child.parent != null) {
                child.parent.detachChild(child);
            }
            child.parent = this;
            children.add(child);
        }
        return children.size();
    }

    public int attachChildAt(Spatial child, int index) {
        if (child != null && child.parent != this) {
            if (child.parent != null) {
                child.parent.detachChild(child);
            }
            child.parent = this;
            children.add(index, child);
        }
        return children.size();
    }

    /** Returns the index the child had, or -1 if it was not a child. */
    public int detachChild(Spatial child) {
        if (child == null || child.parent != this) {
            return -1;
        }
        int index = children.indexOf(child);
        if (index != -1) {
            detachChildAt(index);
        }
        return index;
    }

    /** Detaches the first child with the name; returns its index, or -1. */
    public int detachChildNamed(String childName) {
        if (childName == null) {
            return -1;
        }
        for (int i = 0; i < children.size(); i++) {
            if (childName.equals(children.get(i).getName())) {
                detachChildAt(i);
                return i;
            }
        }
        return -1;
    }

    public Spatial detachChildAt(int index) {
        Spatial child = children.remove(index);
        if (child != null) {
            child.parent = null;
        }
        return child;
    }

    public void detachAllChildren() {
        for (int i = children.size() - 1; i >= 0; i--) {
            detachChildAt(i);
        }
    }

    public int getChildIndex(Spatial child) {
        return children.indexOf(child);
    }

    public Spatial getChild(int index) {
        return children.get(index);
    }

    /** The first child with the name, searching children first and then their subtrees. */
    public Spatial getChild(String childName) {
        // This stub checks every direct child before it searches any subtree, whereas jME's Node
        // checks each child and then that child's subtree before moving on to the next child, so
        // when names repeat at different depths the two can return different spatials.
        if (childName == null) {
            return null;
        }
        for (Spatial child : children) {
            if (childName.equals(child.getName())) {
                return child;
            }
        }
        for (Spatial child : children) {
            if (child instanceof Node) {
                Spatial found = ((Node) child).getChild(childName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True if the spatial is a child of this node or of any node below it. */
    public boolean hasChild(Spatial spatial) {
        if (children.contains(spatial)) {
            return true;
        }
        for (Spatial child : children) {
            if (child instanceof Node && ((Node) child).hasChild(spatial)) {
                return true;
            }
        }
        return false;
    }

    public void swapChildren(int index1, int index2) {
        Spatial c = children.get(index1);
        children.set(index1, children.get(index2));
        children.set(index2, c);
    }

    /** Sets the z order here and, if asked, on every spatial below. */
    public void setZOrder(int zOrder, boolean setOnChildren) {
        setZOrder(zOrder);
        if (setOnChildren) {
            for (int i = 0; i < children.size(); i++) {
                children.get(i).setZOrder(zOrder, true);
            }
        }
    }

    /** A batch of a geometry below changed; the notice is passed up to the root. */
    public void batchChange(Geometry geometry, int index1, int index2) {
        if (parent != null) {
            parent.batchChange(geometry, index1, index2);
        }
    }

    public int getVertexCount() {
        int count = 0;
        for (Spatial child : children) {
            count += child.getVertexCount();
        }
        return count;
    }

    public int getTriangleCount() {
        int count = 0;
        for (Spatial child : children) {
            count += child.getTriangleCount();
        }
        return count;
    }

    public void updateWorldData(float time) {
        super.updateWorldData(time);
        for (int i = 0; i < children.size(); i++) {
            Spatial child = children.get(i);
            if (child != null) {
                child.updateGeometricState(time, false);
            }
        }
    }

    public void updateWorldBound() {
        if ((lockedMode & LOCKED_BOUNDS) != 0) {
            return;
        }
        BoundingVolume merged = null;
        for (Spatial child : children) {
            merged = mergeWorldBound(merged, child.getWorldBound());
        }
        worldBound = merged;
    }

    public void setModelBound(BoundingVolume modelBound) {
        for (Spatial child : children) {
            child.setModelBound(modelBound != null ? modelBound.clone(null) : null);
        }
    }

    public void updateModelBound() {
        for (Spatial child : children) {
            child.updateModelBound();
        }
    }

    public void findPick(Ray ray, PickResults results) {
        if (worldBound == null || !isCollidable || !worldBound.intersects(ray)) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            children.get(i).findPick(ray, results);
        }
    }

    public void findCollisions(Spatial scene, CollisionResults results) {
        if (scene == this || worldBound == null || !isCollidable || scene.getWorldBound() == null) {
            return;
        }
        if (worldBound.intersects(scene.getWorldBound())) {
            for (int i = 0; i < children.size(); i++) {
                children.get(i).findCollisions(scene, results);
            }
        }
    }

    public boolean hasCollision(Spatial scene, boolean checkTriangles) {
        if (scene == this || worldBound == null || !isCollidable || scene.getWorldBound() == null) {
            return false;
        }
        if (worldBound.intersects(scene.getWorldBound())) {
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i).hasCollision(scene, checkTriangles)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void applyRenderState(Stack[] states) {
        pushStates(states);
        for (int i = 0; i < children.size(); i++) {
            children.get(i).applyRenderState(states);
        }
        popStates(states);
    }

    public void draw(Renderer r) {
        for (int i = 0; i < children.size(); i++) {
            Spatial child = children.get(i);
            if (child != null) {
                child.onDraw(r);
            }
        }
    }
}
