package gr.cydetro.machinelab.solids;

import com.jme.bounding.OrientedBoundingBox;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.jme.scene.shape.Box;

import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutput;

/**
 * This class defines a line between two endpoints, drawn as a thin box
 * stretched between them.
 * 
 */
public class Line extends Solid implements Externalizable {

    private static final int STORAGE_VERSION = 1;
    protected static final int NUM_OF_HANDLES = 2;
    /**
     * When true, the box reaches extensionFactor times the full length to each side of the
     * midpoint, instead of spanning just the two endpoints.
     */
    protected boolean extended = false;
    protected float extensionFactor = 5.0f;
    protected Vector3f point1 = new Vector3f();
    protected Vector3f point2 = new Vector3f();

    public Line() {
    }

    /**
     *
     * The main constructor.
     *
     * @param name Unique identifier for the node.
     *
     * @param point1 The first of the two end points of the line.
     *
     * @param point2 The second of the two end points of the line
     *
     */
    public Line(String name, Vector3f point1, Vector3f point2) {
        // The given vectors are stored, not copied. Changing them afterwards moves the endpoints
        // without rebuilding the mesh.
        this.point1 = point1;
        this.point2 = point2;
        Vector3f[] vertex = new Vector3f[2];
        ColorRGBA[] color = new ColorRGBA[2];
        vertex[0] = point1;
        vertex[1] = point2;
        color[0] = ColorRGBA.green;
        color[1] = ColorRGBA.green;
        // A box with half-extents 1, which setVector scales and turns so that it spans the
        // endpoints.
        mesh = new Box(name, Vector3f.ZERO, 1.0f, 1.0f, 1.0f);
        mesh.setLightCombineMode(0);
        mesh.setModelBound(new OrientedBoundingBox());
        mesh.updateModelBound();
        // setVector is called instead of setPoints because setPoints also runs updateHandles, and
        // the handles are set up only on the next line.
        setVector(getDirection());
        initializeNode(name, getHandlesNumber());
    }

    /**
     * The constructor with the minimum necessary parameters for the Line
     * creation is given by this constructor. Needless to say that the creator
     * has to provide a name
     *
     * @param name Unique identifier for the node.
     *
     */
    public Line(String name) {
        // The default runs from the origin to (1, 1, 1), a length of √3 ≈ 1.73.
        this(name, Vector3f.ZERO, Vector3f.UNIT_XYZ);
    }

    /**
     * Moves the endpoint that belongs to the given handle by the given offset.
     *
     * @param handleName name of the dragged handle
     * @param displacement offset to apply
     */
    public void updateHandleProperties(String handleName, Vector3f displacement) {
        // add returns a new vector, so the stored endpoint object is replaced, not changed in
        // place.
        if (handleName.endsWith("0")) {
            setPoint1(getPoint1().add(displacement));
        } else {
            setPoint2(getPoint2().add(displacement));
        }
    }

    protected void updateHandles() {
        // Handle offsets are relative to the node position, which setVector puts at the midpoint.
        handles.get(getHandleName(0)).setLocalTranslation(getPoint1().subtract(getPosition()));
        handles.get(getHandleName(1)).setLocalTranslation(getPoint2().subtract(getPosition()));
    }
    /**
     * Reused by setVector on every call instead of allocating new objects.
     */
    private Quaternion q = new Quaternion();
    private Vector3f sv = new Vector3f();

    private void setVector(Vector3f dir) {
        q.lookAt(dir, Vector3f.UNIT_Y);
        mesh.setLocalRotation(q);
        // With half-extents 1, an x and y scale of 0.05 gives a bar 0.1 thick. A z scale of half
        // the length makes it exactly as long as the line, e.g. endpoints 4 apart give scale 2.
        sv.set(0.05f, 0.05f, extended ? extensionFactor * getDirectionUnnormalized().length() : getLength() / 2);
        // Places the node at the midpoint between the two endpoints.
        setPosition(point1.add(getDirection().mult(getLength() / 2)));
        mesh.setLocalScale(sv);
        mesh.updateGeometricState(0, true);
        mesh.updateModelBound();
    }

    /**
     * Sets the value of the first of the two endpoints.
     *
     * @param point1 Defines the value of the first of the two endpoints.
     *
     */
    public void setPoint1(Vector3f point1) {
        setPoints(point1, getPoint2());
    }

    public void setPoint1(float x, float y, float z) {
        setPoint1(new Vector3f(x, y, z));
    }

    /**
     * Sets the value of the second of the two endpoints.
     *
     * @param point2 Defines the value of the second of the two endpoints.
     *
     */
    public void setPoint2(Vector3f point2) {
        setPoints(getPoint1(), point2);
    }

    public void setPoint2(float x, float y, float z) {
        setPoint2(new Vector3f(x, y, z));
    }

    public void setPoints(Vector3f point1, Vector3f point2) {
        this.point1 = point1;
        this.point2 = point2;
        setVector(getDirection());
        updateHandles();
    }

    /**
     * Returns the first end point of this line.
     *
     * @return the first end point of this line.
     *
     */
    public Vector3f getPoint1() {
        return point1;
    }

    /**
     * Returns the second end point of this line.
     *
     * @return the second end point of this line.
     *
     */
    public Vector3f getPoint2() {
        return point2;
    }

    public float getLength() {
        return getPoint2().distance(getPoint1());
    }

    public Vector3f getDirection() {
        return getPoint2().subtract(getPoint1()).normalize();
    }

    public Vector3f getDirectionUnnormalized() {
        return getPoint2().subtract(getPoint1());
    }

    public int getHandlesNumber() {
        return NUM_OF_HANDLES;
    }

    public float getArea() {
        return 0;
    }

    /**
     * Returns volume of the solid.
     *
     */
    public float getVolume() {
        return 0;
    }

    public boolean isDistortioned() {
        return false;
    }

    public PrimitiveHashMap getState(PrimitiveHashMap state) {
        state = super.getState(state);
        state.put("point1", getPoint1());
        state.put("point2", getPoint2());
        return state;
    }

    public void setState(StorageStructure state) {
        super.setState(state);
        // Missing entries keep the current endpoints.
        point1 = (Vector3f) state.get("point1", point1);
        point2 = (Vector3f) state.get("point2", point2);
        setPoints(point1, point2);
        setVector(getDirection());
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        PrimitiveHashMap state = new PrimitiveHashMap(STORAGE_VERSION);
        state = getState(state);
        out.writeObject(state);
    }
}
