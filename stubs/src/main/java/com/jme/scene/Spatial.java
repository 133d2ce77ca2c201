/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.Spatial), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import com.jme.bounding.BoundingVolume;
import com.jme.intersection.CollisionResults;
import com.jme.intersection.PickResults;
import com.jme.math.Matrix3f;
import com.jme.math.Quaternion;
import com.jme.math.Ray;
import com.jme.math.Vector3f;
import com.jme.renderer.Renderer;
import com.jme.util.export.Savable;

/**
 * A scene graph element with a parent node, local and world transforms and controllers. World
 * transforms are computed from the parent's by updateGeometricState.
 */
public abstract class Spatial extends SceneElement {

    private static final long serialVersionUID = 1L;

    protected transient Node parent;
    protected Quaternion localRotation = new Quaternion();
    protected Vector3f localTranslation = new Vector3f();
    protected Vector3f localScale = new Vector3f(1, 1, 1);
    protected Quaternion worldRotation = new Quaternion();
    protected Vector3f worldTranslation = new Vector3f();
    protected Vector3f worldScale = new Vector3f(1, 1, 1);
    protected ArrayList<Controller> geometricalControllers = new ArrayList<Controller>();
    protected HashMap<String, Savable> userData = new HashMap<String, Savable>();

    public Spatial() {
    }

    public Spatial(String name) {
        super(name);
    }

    protected SceneElement getInheritParent() {
        return parent;
    }

    public Node getParent() {
        return parent;
    }

    public boolean removeFromParent() {
        if (parent != null) {
            parent.detachChild(this);
            return true;
        }
        return false;
    }

    // ----- transforms

    public Quaternion getLocalRotation() {
        return localRotation;
    }

    /**
     * The world rotation takes the new local rotation at once (the turtle reads its heading from
     * getWorldRotation() right after turning); updateWorldVectors combines it with the parent's.
     */
    public void setLocalRotation(Quaternion rotation) {
        localRotation.set(rotation);
        worldRotation.set(localRotation);
    }

    public void setLocalRotation(Matrix3f rotation) {
        localRotation.fromRotationMatrix(rotation);
        worldRotation.set(localRotation);
    }

    public Vector3f getLocalTranslation() {
        return localTranslation;
    }

    public void setLocalTranslation(Vector3f translation) {
        localTranslation.set(translation);
    }

    public void setLocalTranslation(float x, float y, float z) {
        localTranslation.set(x, y, z);
    }

    public Vector3f getLocalScale() {
        return localScale;
    }

    public void setLocalScale(float scale) {
        localScale.set(scale, scale, scale);
    }

    public void setLocalScale(Vector3f scale) {
        localScale.set(scale);
    }

    public Quaternion getWorldRotation() {
        return worldRotation;
    }

    public Vector3f getWorldTranslation() {
        return worldTranslation;
    }

    public Vector3f getWorldScale() {
        return worldScale;
    }

    public void updateGeometricState(float time, boolean initiator) {
        updateWorldData(time);
        if ((lockedMode & LOCKED_BOUNDS) == 0) {
            updateWorldBound();
            if (initiator) {
                propagateBoundToRoot();
            }
        }
    }

    public void updateWorldData(float time) {
        for (int i = 0; i < geometricalControllers.size(); i++) {
            Controller c = geometricalControllers.get(i);
            if (c != null && c.isActive()) {
                c.update(time);
            }
        }
        updateWorldVectors();
    }

    public void updateWorldVectors() {
        if ((lockedMode & LOCKED_TRANSFORMS) != 0) {
            return;
        }
        if (parent != null) {
            worldScale.set(parent.worldScale).multLocal(localScale);
            parent.worldRotation.mult(localRotation, worldRotation);
            Vector3f t = new Vector3f(localTranslation).multLocal(parent.worldScale);
            parent.worldRotation.mult(t, t);
            worldTranslation.set(t).addLocal(parent.worldTranslation);
        } else {
            worldScale.set(localScale);
            worldRotation.set(localRotation);
            worldTranslation.set(localTranslation);
        }
    }

    public void propagateBoundToRoot() {
        if (parent != null) {
            parent.updateWorldBound();
            parent.propagateBoundToRoot();
        }
    }

    /** Local point to world space: world rotation, scale and translation applied. */
    public Vector3f localToWorld(Vector3f in, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        Vector3f v = new Vector3f(in).multLocal(worldScale);
        worldRotation.mult(v, v);
        return store.set(v).addLocal(worldTranslation);
    }

    /** World point to local space: the inverse of localToWorld. */
    public Vector3f worldToLocal(Vector3f in, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        Vector3f v = in.subtract(worldTranslation);
        worldRotation.inverse().mult(v, v);
        v.set(worldScale.x != 0 ? v.x / worldScale.x : 0, worldScale.y != 0 ? v.y / worldScale.y : 0,
                worldScale.z != 0 ? v.z / worldScale.z : 0);
        return store.set(v);
    }

    /** Turns the local rotation so that the local Z axis points at the position. */
    public void lookAt(Vector3f position, Vector3f upVector) {
        Vector3f direction = position.subtract(getWorldTranslation());
        if (direction.lengthSquared() == 0) {
            return;
        }
        Quaternion q = new Quaternion();
        q.lookAt(direction.normalize(), upVector);
        setLocalRotation(q);
    }

    /** Turns the local rotation so that the local Y axis points along newUp. */
    public void rotateUpTo(Vector3f newUp) {
        Vector3f up = new Vector3f(newUp).normalizeLocal();
        Vector3f current = localRotation.mult(Vector3f.UNIT_Y).normalizeLocal();
        float dot = current.dot(up);
        if (dot > 1f) {
            dot = 1f;
        } else if (dot < -1f) {
            dot = -1f;
        }
        float angle = (float) Math.acos(dot);
        Vector3f axis = current.cross(up);
        if (axis.lengthSquared() == 0) {
            if (dot > 0) {
                return;
            }
            axis = localRotation.mult(Vector3f.UNIT_X);
        }
        Quaternion q = new Quaternion().fromAngleAxis(angle, axis.normalizeLocal());
        setLocalRotation(q.mult(localRotation));
    }

    // ----- counts, bounds

    public int getVertexCount() {
        return 0;
    }

    public int getTriangleCount() {
        return 0;
    }

    public abstract void setModelBound(BoundingVolume modelBound);

    public abstract void updateModelBound();

    /**
     * Adds bound to the world bound merged so far (null before the first); the first one is
     * copied into this element's world bound object when that has the same type.
     */
    BoundingVolume mergeWorldBound(BoundingVolume merged, BoundingVolume bound) {
        if (bound == null) {
            return merged;
        }
        if (merged == null) {
            return bound.clone(worldBound != null && worldBound.getType() == bound.getType()
                    ? worldBound : null);
        }
        merged.mergeLocal(bound);
        return merged;
    }

    // ----- picking and collisions

    public abstract void findPick(Ray ray, PickResults results);

    public void calculatePick(Ray ray, PickResults results) {
        findPick(ray, results);
    }

    public abstract void findCollisions(Spatial scene, CollisionResults results);

    public void calculateCollisions(Spatial scene, CollisionResults results) {
        findCollisions(scene, results);
    }

    public abstract boolean hasCollision(Spatial scene, boolean checkTriangles);

    // ----- render states

    public void updateRenderState() {
        Stack[] states = newStateStacks();
        if (parent != null) {
            parent.propagateStatesFromRoot(states);
        }
        applyRenderState(states);
    }

    /** Computes the states in effect from the stacks of the states set above and on this. */
    protected abstract void applyRenderState(Stack[] states);

    public void propagateStatesFromRoot(Stack[] states) {
        if (parent != null) {
            parent.propagateStatesFromRoot(states);
        }
        pushStates(states);
    }

    public void setZOrder(int zOrder, boolean recursive) {
        setZOrder(zOrder);
    }

    // ----- drawing

    public void onDraw(Renderer r) {
        // Only CULL_ALWAYS is tested here, so a dynamically culled element is drawn even when its
        // world bound lies outside the view; jME's own onDraw also checks the world bound against
        // the renderer's camera frustum and skips such an element.
        if (getCullMode() == CULL_ALWAYS) {
            return;
        }
        draw(r);
    }

    // ----- controllers

    public void addController(Controller controller) {
        // A null controller, or one already in the list, is ignored here, so a controller is
        // updated at most once per updateWorldData call; jME's own addController appends whatever
        // it is given.
        if (controller != null && !geometricalControllers.contains(controller)) {
            geometricalControllers.add(controller);
        }
    }

    public boolean removeController(Controller controller) {
        return geometricalControllers.remove(controller);
    }

    public Controller removeController(int index) {
        return geometricalControllers.remove(index);
    }

    public void clearControllers() {
        geometricalControllers.clear();
    }

    public Controller getController(int index) {
        return geometricalControllers.get(index);
    }

    public int getControllerCount() {
        return geometricalControllers.size();
    }

    public ArrayList<Controller> getControllers() {
        return geometricalControllers;
    }

    // ----- user data

    public void setUserData(String key, Savable data) {
        userData.put(key, data);
    }

    public Savable getUserData(String key) {
        return userData.get(key);
    }

    public Savable removeUserData(String key) {
        return userData.remove(key);
    }

    public String toString() {
        return name + " (" + getClass().getName() + ")";
    }
}
