package gr.cydetro.machinelab.solids;

import com.jme.bounding.OrientedBoundingBox;
import com.jme.math.FastMath;
import com.jme.math.Vector3f;

import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutput;

/**
 * This class defines a cylinder, possibly with different radii at its two ends.
 * It is defined by its origin, height, radii and direction. However,
 * these values can be changed so as to reflect a new size, location and
 * orientation.
 * 
 */
public class Cylinder extends Solid implements Externalizable {

    private static final int STORAGE_VERSION = 1;
    private static final long serialVersionUID = 1234L;
    /**
     * 6 * 8 gives 48 radial samples by default.
     */
    static final int N_VERTICES = 6 * 8;
    protected int axisSamples = 6;
    protected int radialSamples = N_VERTICES;
    /**
     * Held here because getRadius2 reads this field while getRadius reads the mesh.
     */
    private float radius2;
    protected static final int NUM_OF_HANDLES = 2;

    public Cylinder() {
    }

    /**
     *
     * The main constructor.
     *
     * @param name Unique identifier for the node.
     * @param numOfSides Indicates the order of the polygon that is used to
     * integrate the cylinder mesh.
     * @param position Indicates the origin of the cylinder.
     * @param radius Defines the radius of the cylinder.
     * @param radius2 Defines the second radius of the cylinder.
     * @param height Defines the length of the cylinder.
     *
     */
    protected Cylinder(String name, int numOfSides, Vector3f position, float radius, float radius2, float height) {
        radialSamples = numOfSides;
        this.radius2 = radius2;
        mesh = new com.jme.scene.shape.Cylinder(name, axisSamples, radialSamples, radius, height, true);
        // Rotated -90° about X, the opposite sense to the +90° used by Cone.
        setOrientation(-90f, Vector3f.UNIT_X);
        setPosition(position);
        mesh.setModelBound(new OrientedBoundingBox());
        mesh.updateModelBound();
        initializeNode(name, getHandlesNumber());
        // Comes after initializeNode because it ends in updateHandles, which looks up the handles
        // by name.
        setRadius2(radius2);
    }

    /**
     * The constructor that uses default values for the origin and the
     * dimensions of the cylinder.
     *
     * @param name Unique identifier for the node.
     *
     */
    public Cylinder(String name) {
        this(name, Vector3f.ZERO);
    }

    public Cylinder(String name, Vector3f position) {
        this(name, position, 1, 5);
    }

    public Cylinder(String name, Vector3f position, float radius, float height) {
        // The second radius equals the first here, so Cylinder(name) and Cylinder(name, position) get
        // both radii equal to 1.
        this(name, N_VERTICES, position, radius, radius, height);
    }

    public Cylinder(String name, Vector3f position, float radius, float radius2, float height) {
        this(name, N_VERTICES, position, radius, radius2, height);
    }

    public void updateHandleProperties(String handleName, Vector3f displacement) {
        // A handle name ending in "0" is the first handle; any other name is treated as the
        // second.
        if (handleName.endsWith("0")) {
            setRadius(getRadius() + displacement.x);
            setHeight(getHeight() + displacement.y);
        } else {
            setRadius2(getRadius2() + displacement.x);
        }
    }

    protected void updateHandles() {
        // Handle 0 sits on the axis at +h/2. Handle 1 sits 0.25 outside the second radius at -h/2,
        // e.g. height 5 and radius2 1 give (1.25, 0, -2.5).
        handles.get(getHandleName(0)).setLocalTranslation(0, 0, getHeight() / 2.0f);
        handles.get(getHandleName(1)).setLocalTranslation(getRadius2() + HANDLE_RADIUS, 0, -getHeight() / 2.0f);
    }

    /**
     * Sets radius of the cylinder.
     *
     * @param radius Defines the radius of the cylinder.
     *
     */
    public void setRadius(float radius) {
        ((com.jme.scene.shape.Cylinder) mesh).setRadius(radius);
        ((com.jme.scene.shape.Cylinder) mesh).setRadius2(radius2);
        // The second radius is pushed back from the field right after setRadius, so changing the
        // first radius leaves radius2 at its stored value.
        mesh.updateModelBound();
        updateHandles();
    }

    public void setRadius2(float radius) {
        radius2 = radius;
        ((com.jme.scene.shape.Cylinder) mesh).setRadius2(radius);
        mesh.updateModelBound();
        updateHandles();
    }

    /**
     * Returns the radius of the cylinder. Safely assumes that the
     * cylinder was created by this class.
     *
     */
    public float getRadius() {
        return ((com.jme.scene.shape.Cylinder) mesh).getRadius();
    }

    /**
     * Returns the second radius of the cylinder.
     *
     */
    public float getRadius2() {
        return radius2;
    }

    /**
     * Sets the height of the cylinder.
     *
     * @param height Defines the length of the cylinder.
     *
     */
    public void setHeight(float height) {
        ((com.jme.scene.shape.Cylinder) mesh).setHeight(height);
        mesh.updateModelBound();
        updateHandles();
    }

    /**
     * Returns the height of the cylinder. Safely
     * assumes that the cylinder was created with this class.
     *
     */
    public float getHeight() {
        return ((com.jme.scene.shape.Cylinder) mesh).getHeight();
    }

    /**
     * Returns the surface area of the cylinder.
     *
     */
    public float getArea() {
        float h2 = getHeight() * getHeight();
        float r1 = getRadius();
        float r2 = getRadius2();
        // This is the lateral surface of a frustum; the two end discs are not added. Radii 1 and 1
        // with height 5 give 10π ≈ 31.4.
        return FastMath.PI * (r1 + r2) * FastMath.sqrt(h2 + (r1 - r2) * (r1 - r2));
    }

    /**
     * Returns the volume of the cylinder.
     *
     */
    public float getVolume() {
        float h = getHeight();
        float r1 = getRadius();
        float r2 = getRadius2();
        float c = (1.0f / 3.0f);
        // Frustum volume. Radii 1 and 1 with height 5 give 5π ≈ 15.7.
        return c * FastMath.PI * h * (r1 * r1 + r1 * r2 + r2 * r2);
    }

    public boolean isDistortioned() {
        return false;
    }

    public int getHandlesNumber() {
        return NUM_OF_HANDLES;
    }

    public PrimitiveHashMap getState(PrimitiveHashMap state) {
        state = super.getState(state);
        state.put("radius", getRadius());
        state.put("radius2", getRadius2());
        state.put("height", getHeight());
        state.put("radialSamples", radialSamples);
        return state;
    }

    public void setState(StorageStructure state) {
        float radius = 0.0f;
        super.setState(state);
        setRadius(state.get("radius", radius));
        // A missing radius2 keeps the current value; height has no fallback.
        setRadius2(state.get("radius2", radius2));
        setHeight((Float) state.get("height"));
        radialSamples = state.get("radialSamples", radialSamples);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        PrimitiveHashMap state = new PrimitiveHashMap(STORAGE_VERSION);
        state = getState(state);
        out.writeObject(state);
    }
}
