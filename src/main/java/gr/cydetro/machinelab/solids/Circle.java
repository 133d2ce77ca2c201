package gr.cydetro.machinelab.solids;

import com.jme.bounding.BoundingSphere;
import com.jme.math.FastMath;
import com.jme.math.Vector3f;

import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutput;

/**
 * This class defines a 2D circle. The circle is defined as a 60-sided
 * polygon mesh. Its center and radius are used to initialize the circle.
 * However, one can change these values later on to reflect a new size and location.
 * 
 */
public class Circle extends Solid implements Externalizable {

    private static final int STORAGE_VERSION = 1;
    public static final long serialVersionUID = 1234L;
    protected static final int NUM_OF_HANDLES = 1;

    public Circle() {
    }

    /**
     * The main constructor
     * 
     * @param name Unique identifier for the node
     *
     * @param center Center (origin) location of the circle
     *
     * @param radius Radius of the polygon mesh
     *
     */
    public Circle(String name, Vector3f center, float radius) {
        // 6 * 10 gives the 60 sides stated in the class comment.
        mesh = new PolygonMesh(name, 6 * 10, radius);
        mesh.setModelBound(new BoundingSphere());
        mesh.updateModelBound();
        initializeNode(name, getHandlesNumber());
        setPosition(center);
    }

    /**
     * Only the x part of the drag changes the radius; y and z are ignored. A drag past the center
     * can make the radius negative.
     */
    public void updateHandleProperties(String handleName, Vector3f displacement) {
        setRadius(getRadius() + displacement.x);
    }

    protected void updateHandles() {
        // Keeps the handle 0.25 outside the rim on the local x axis, e.g. radius 2 puts it at x =
        // 2.25.
        handles.get(getHandleName(0)).setLocalTranslation(getRadius() + HANDLE_RADIUS, 0.0f, 0.0f);
    }

    public float getRadius() {
        return ((PolygonMesh) mesh).getRadius();
    }

    public void setRadius(float radius) {
        ((PolygonMesh) mesh).setRadius(radius);
        mesh.updateModelBound();
        updateHandles();
    }

    public void setCenter(Vector3f center) {
        setPosition(center);
        mesh.updateModelBound();
        updateHandles();
    }

    public Vector3f getCenter() {
        return getPosition();
    }

    public float getPerimeter() {
        // abs keeps the result non-negative even when a drag has left the radius below zero.
        return FastMath.abs(2 * FastMath.PI * getRadius());
    }

    public float getArea() {
        float radius = getRadius();
        return FastMath.abs(FastMath.PI * radius * radius);
    }

    public int getHandlesNumber() {
        return NUM_OF_HANDLES;
    }

    public float getVolume() {
        return 0f;
    }

    public boolean isDistortioned() {
        return false;
    }

    public PrimitiveHashMap getState(PrimitiveHashMap state) {
        state = super.getState(state);
        state.put("radius", getRadius());
        state.put("center", getCenter());
        return state;
    }

    /**
     * A missing radius falls back to 0. The center is set after the radius, and each setter
     * refreshes the bound and the handle.
     */
    public void setState(StorageStructure state) {
        float radius = 0.0f;
        super.setState(state);
        setRadius(state.get("radius", radius));
        setCenter((Vector3f) state.get("center"));
        mesh.updateModelBound();
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        PrimitiveHashMap state = new PrimitiveHashMap(STORAGE_VERSION);
        state = getState(state);
        out.writeObject(state);
    }
}
