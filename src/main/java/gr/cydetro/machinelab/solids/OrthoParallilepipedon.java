package gr.cydetro.machinelab.solids;

import com.jme.bounding.BoundingBox;
import com.jme.math.FastMath;
import com.jme.math.Vector3f;
import com.jme.scene.shape.Box;

import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutput;

/**
 * This class defines a orthoparallilepipedon/box. The Box is defined by
 * its origin, length, height and depth. However,
 * these values can be changed so as to reflect to a new size and location.
 *
 * 
 */
public class OrthoParallilepipedon extends Solid implements Externalizable {
    
    private static final int STORAGE_VERSION = 1;
    public static final long serialVersionUID = 1234L;
    protected static final int NUM_OF_HANDLES = 1;
    
    public OrthoParallilepipedon() {
    }
    
    /**
     * The main constructor
     *
     * @param name            Unique identifier for the node.
     *
     * @param position        Indicates the origin of the box
     *
     * @param length          Defines the length of the box
     *
     * @param height          Defines the height of the box
     *
     * @param depth           Defines the depth of the box
     *
     */
    public OrthoParallilepipedon(String name, Vector3f position, float length, float height, float depth) {
        // The position becomes the box mesh's own center, not the node position, and every setter
        // below passes that center back unchanged.
        mesh = new Box(name, position, length, height, depth);
        
        mesh.setModelBound(new BoundingBox());
        mesh.updateModelBound();
        initializeNode(name, getHandlesNumber());
    }
    
    /**
     * Minimum necessary constructor
     *
     * @param name            Unique identifier for the node.
     *
     * @param position        Indicates the origin of the box
     *
     */
    public OrthoParallilepipedon(String name, Vector3f position) {
        this(name, position, 5.0f, 1.0f, 1.0f);
    }
    
    /**
     * The constructor that uses default values for the dimensions and the
     * position of the box.
     *
     */
    public OrthoParallilepipedon(String name) {
        this(name, Vector3f.ZERO);
    }
    
    public void updateHandleProperties(String handleName, Vector3f displacement) {
        // Each axis of the drag grows the matching dimension: x the length, y the height, z the
        // depth.
        setDimensions(getLength() + displacement.x, getHeight() + displacement.y, getDepth() + displacement.z);
    }
    
    protected void updateHandles() {
        // yExtent is the distance from the center to the top face, so the handle sits 0.25 above
        // the top.
        Vector3f center = ((Box) mesh).getCenter();
        handles.get(getHandleName(0)).setLocalTranslation(center.x, center.y + getHeight() + HANDLE_RADIUS, center.z );
    }
    
    /**
     * Returns the length of this box
     *
     */
    public float getLength() {
        // jME Box extents are half the box's span on each axis; all three getters return them as
        // stored.
        return ((Box) mesh).xExtent;
    }
    
    public float getHeight() {
        return ((Box) mesh).yExtent;
    }
    
    
    
    public float getDepth() {
        return ((Box) mesh).zExtent;
    }
    
    public void setLength( float length ) {
        ((Box) mesh).setData(((Box) mesh).getCenter(), length, getHeight(), getDepth());
        mesh.updateModelBound();
        updateHandles();
    }
    
    public void setHeight( float height ) {
        ((Box) mesh).setData(((Box) mesh).getCenter(), getLength(), height, getDepth());
        mesh.updateModelBound();
        updateHandles();
    }
    
    public void setDepth( float depth ) {
        ((Box) mesh).setData(((Box) mesh).getCenter(),  getLength(), getHeight(), depth);
        mesh.updateModelBound();
        updateHandles();
    }
    
    public void setDimensions( float length, float height, float depth ) {
        ((Box) mesh).setData(((Box) mesh).getCenter(),  length, height, depth);
        mesh.updateModelBound();
        updateHandles();
    }
    
    /**
     * Returns surface area of the solid.
     *
     */
    public float getArea(){
        float length   = getLength();
        float height   = getHeight();
        float depth    = getDepth();
        // The defaults 5, 1, 1 give 2 · (5 + 5 + 1) = 22.
        return FastMath.abs( 2*(length*depth + length*height + depth*height ) );
    }
    
    
    /**
     * Returns volume of the solid.
     *
     */
    public float getVolume(){
        float length   = getLength();
        float height   = getHeight();
        float depth    = getDepth();
        // The defaults 5, 1, 1 give 5. abs keeps the result non-negative if a drag turns a
        // dimension negative.
        return FastMath.abs(length*height*depth);
    }
    
    public boolean isDistortioned() {
        return false;
    }
    
    public int getHandlesNumber() {
        return NUM_OF_HANDLES;
    }
    
    public PrimitiveHashMap getState(PrimitiveHashMap state) {
        state=super.getState(state);
        state.put("length", getLength());
        state.put("depth", getDepth());
        state.put("height", getHeight());
        return state;
    }
    
    /**
     * Missing dimensions fall back to 0, and all three are applied in a single setData call.
     */
    public void setState (StorageStructure state) {
        super.setState(state);
        float length=0.0f;
        float height=0.0f;
        float depth=0.0f;
        length = state.get("length",length);
        depth = state.get("depth",depth);
        height = state.get("height",height);
        setDimensions(length, height, depth);
    }
    
    public void writeExternal( ObjectOutput out ) throws IOException {
        PrimitiveHashMap state = new PrimitiveHashMap(STORAGE_VERSION);
        state = getState(state);
        out.writeObject(state);
    }
    
}
