/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.animation.Bone), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.animation;

import com.jme.math.Matrix4f;
import com.jme.math.Vector3f;
import com.jme.scene.Controller;
import com.jme.scene.Node;
import com.jme.scene.Spatial;

/**
 * A joint of a skeleton: a node whose world transform moves the skin vertices it influences. The
 * bind matrix holds its pose when the skin was bound.
 */
public class Bone extends Node {

    private static final long serialVersionUID = 1L;

    private static boolean optimizeTransform;

    private Matrix4f bindMatrix = new Matrix4f();
    private boolean hardpoint;
    private boolean skinRoot;
    private boolean changed;

    public Bone() {
    }

    public Bone(String name) {
        super(name);
    }

    public Bone(String name, Matrix4f bindMatrix) {
        super(name);
        setBindMatrix(bindMatrix);
    }

    public static void setOptimizeTransform(boolean optimize) {
        optimizeTransform = optimize;
    }

    public Matrix4f getBindMatrix() {
        return bindMatrix;
    }

    public void setBindMatrix(Matrix4f bindMatrix) {
        this.bindMatrix = bindMatrix;
    }

    public boolean isHardpoint() {
        return hardpoint;
    }

    public void setHardpoint(boolean hardpoint) {
        this.hardpoint = hardpoint;
    }

    public boolean isSkinRoot() {
        return skinRoot;
    }

    public void setSkinRoot(boolean skinRoot) {
        this.skinRoot = skinRoot;
    }

    /** The topmost bone above this one (itself if its parent is not a bone). */
    public Bone getRootSkeleton() {
        Bone root = this;
        while (root.getParent() instanceof Bone) {
            root = (Bone) root.getParent();
        }
        return root;
    }

    /** The first animation controller on this bone. */
    public AnimationController getAnimationController() {
        for (Controller c : getControllers()) {
            if (c instanceof AnimationController) {
                return (AnimationController) c;
            }
        }
        return null;
    }

    /** Takes the bind matrices of the bones of the same names below the source. */
    public void copyBindings(Bone source) {
        if (source == null) {
            return;
        }
        if (source.getBindMatrix() != null) {
            bindMatrix = new Matrix4f(source.getBindMatrix());
        }
        for (int i = 0; i < getQuantity(); i++) {
            Spatial child = getChild(i);
            if (child instanceof Bone) {
                Spatial match = source.getChild(child.getName());
                if (match instanceof Bone) {
                    ((Bone) child).copyBindings((Bone) match);
                }
            }
        }
    }

    /** Puts the bone back in its bind pose (the bind matrix as local transform), children too. */
    public void revertToBind() {
        if (bindMatrix != null) {
            setLocalTranslation(bindMatrix.toTranslationVector());
            setLocalRotation(bindMatrix.toRotationQuat());
        }
        for (int i = 0; i < getQuantity(); i++) {
            if (getChild(i) instanceof Bone) {
                ((Bone) getChild(i)).revertToBind();
            }
        }
        propogateBoneChange(true);
    }

    /** Recomputes the world transforms of this bone and the bones below it. */
    public void update() {
        updateGeometricState(0, false);
        resetChangeValues();
    }

    /**
     * Adds the influenced vertex and normal, moved by this bone's world transform and weighted,
     * to the stores.
     */
    public void applyBone(BoneInfluence influence, Vector3f vStore, Vector3f nStore) {
        if (influence.vOffset != null) {
            Vector3f v = localToWorld(influence.vOffset, null);
            vStore.addLocal(v.multLocal(influence.weight));
        }
        if (influence.nOffset != null) {
            Vector3f n = getWorldRotation().mult(influence.nOffset);
            nStore.addLocal(n.multLocal(influence.weight));
        }
    }

    public void propogateBoneChange(boolean change) {
        propogateBoneChangeToChildren(change);
        propogateBoneChangeToParent(change);
    }

    public void propogateBoneChangeToChildren(boolean change) {
        changed = change;
        for (int i = 0; i < getQuantity(); i++) {
            if (getChild(i) instanceof Bone) {
                ((Bone) getChild(i)).propogateBoneChangeToChildren(change);
            }
        }
    }

    public void propogateBoneChangeToParent(boolean change) {
        changed = change;
        if (getParent() instanceof Bone) {
            ((Bone) getParent()).propogateBoneChangeToParent(change);
        }
    }

    public void resetChangeValues() {
        changed = false;
        for (int i = 0; i < getQuantity(); i++) {
            if (getChild(i) instanceof Bone) {
                ((Bone) getChild(i)).resetChangeValues();
            }
        }
    }
}
