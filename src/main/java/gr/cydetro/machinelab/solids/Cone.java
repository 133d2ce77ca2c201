package gr.cydetro.machinelab.solids;

import com.jme.bounding.OrientedBoundingBox;
import com.jme.math.FastMath;
import com.jme.math.Vector3f;

import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * This class defines a cone. The cone is defined by its origin, base radius
 * and height. However, these values can be
 * changed so as to reflect to a new size, location and orientation.
 *
 * 
 */
public class Cone extends Solid {

    private static final int STORAGE_VERSION = 1;
    private static final long serialVersionUID = 1234L;
    protected static final int NUM_OF_HANDLES = 1;
    /**
     * These are defaults only; every constructor overwrites radialSamples with its side count.
     */
    protected int axisSamples = 32;
    protected int radialSamples = 32;
    private float radius1;

    public Cone() {
    }

    /**
     * The main constructor.
     *
     * @param name Unique identifier for the node.
     *
     * @param numOfSides Indicates the order of the polygon that is used to
     * integrate the cone mesh.
     *
     * @param position Indicates the origin of the cone.
     *
     * @param radius Defines the radius of the base of the cone.
     *
     * @param height Defines the height of the cone
     *
     */
    protected Cone(String name, int numOfSides, Vector3f position, float radius, float height) {
        radialSamples = numOfSides;
        // A jME Cylinder is the base shape; setting its second radius to 0 below closes the top
        // into the cone tip.
        mesh = new com.jme.scene.shape.Cylinder(name, axisSamples, radialSamples, radius, height, true);
        setOrientation(90.0f, Vector3f.UNIT_X);
        setPosition(position);
        mesh.setModelBound(new OrientedBoundingBox());
        ((com.jme.scene.shape.Cylinder) mesh).setRadius1(radius);
        ((com.jme.scene.shape.Cylinder) mesh).setRadius2(0.0f);
        // getRadius reads this field, not the mesh, so every path that changes the base radius
        // must also set it.
        radius1 = radius;
        mesh.updateModelBound();
        initializeNode(name, getHandlesNumber());
    }

    /**
     * The constructor with the minimum necessary parameters for the cone
     * creation is given by this constructor.
     *
     * @param name Unique identifier for the node.
     *
     * @param position Indicates the origin of the cone.
     *
     * @param radius Defines the radius of the base of the cone.
     *
     * @param height Defines the height of the cone.
     *
     */
    public Cone(String name, Vector3f position, float radius, float height) {
        this(name, 32, position, radius, height);
    }

    /**
     * The constructor that uses default values for the dimensions of the cone.
     *
     * @param name Unique identifier for the node.
     *
     * @param position Indicates the origin of the cone
     *
     */
    public Cone(String name, Vector3f position) {
        this(name, position, 1.0f, 5.0f);
    }

    /**
     * The constructor that uses default values for the origin, a height of 5.0f
     * and a radius of 1.0f.
     *
     * @param name Unique identifier for the node
     *
     */
    public Cone(String name) {
        this(name, Vector3f.ZERO);
    }

    public void updateHandleProperties(String handleName, Vector3f displacement) {
        // The x part of the drag changes the base radius and the y part the height; z is ignored.
        setRadius(getRadius() + displacement.x);
        setHeight(getHeight() + displacement.y);
    }

    protected void updateHandles() {
        // The handle sits at half the base radius plus 0.25 on local x, e.g. radius 1 gives 0.75.
        handles.get(getHandleName(0)).setLocalTranslation(getRadius() / 2.0f + .25f, 0.0f, 0.0f);
    }

    /**
     * Sets the radius of the cone.
     *
     * @param radius Defines the radius of the cone.
     *
     */
    public void setRadius(float radius) {
        radius1 = radius;
        ((com.jme.scene.shape.Cylinder) mesh).setRadius1(radius);
        mesh.updateModelBound();
        updateHandles();
    }

    /**
     * Returns the radius of the base of the cone.
     *
     */
    public float getRadius() {
        return radius1;
    }

    /**
     * Returns surface area of the solid.
     *
     */
    public float getArea() {
        float radius = getRadius();
        float height = getHeight();
        // s is the slant height. With radius 3 and height 4, s = 5 and the area is 15π + 9π ≈
        // 75.4.
        float s = FastMath.sqrt(radius * radius + height * height);
        return (float) (FastMath.PI * radius * s + FastMath.PI * radius * radius);
    }

    /**
     * Returns volume of the solid.
     *
     */
    public float getVolume() {
        float radius = getRadius();
        float height = getHeight();
        // The defaults, radius 1 and height 5, give 5π/3 ≈ 5.24.
        return (float) Math.abs((1.0 / 3.0) * Math.PI * radius * radius * height);
    }

    public float getHeight() {
        return ((com.jme.scene.shape.Cylinder) mesh).getHeight();
    }

    public void setHeight(float height) {
        ((com.jme.scene.shape.Cylinder) mesh).setHeight(height);
        mesh.updateModelBound();
        updateHandles();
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
        state.put("height", getHeight());
        return state;
    }

    /**
     * A missing radius falls back to 0; height has no fallback here.
     */
    public void setState(StorageStructure state) {
        float radius = 0.0f;
        super.setState(state);
        setRadius(state.get("radius", radius));
        setHeight((Float) state.get("height"));
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        PrimitiveHashMap state = new PrimitiveHashMap(STORAGE_VERSION);
        state = getState(state);
        out.writeObject(state);
    }
}
