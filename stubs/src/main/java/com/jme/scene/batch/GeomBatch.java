/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.batch.GeomBatch), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.batch;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

import com.jme.bounding.BoundingVolume;
import com.jme.intersection.PickResults;
import com.jme.math.Quaternion;
import com.jme.math.Ray;
import com.jme.math.Vector2f;
import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.jme.renderer.Renderer;
import com.jme.scene.Geometry;
import com.jme.scene.SceneElement;
import com.jme.scene.VBOInfo;
import com.jme.scene.state.RenderState;
import com.jme.util.geom.BufferUtils;

/**
 * The mesh data of a geometry: vertex, normal, colour, texture (one list entry per unit),
 * binormal and tangent buffers, with a model bound computed from the vertices and a world bound
 * computed from it with the parent geometry's world transform.
 */
public class GeomBatch extends SceneElement {

    private static final long serialVersionUID = 1L;

    private static final Random RANDOM = new Random();

    protected Geometry parentGeom;
    protected transient FloatBuffer vertBuf;
    protected transient FloatBuffer normBuf;
    protected transient FloatBuffer colorBuf;
    protected transient FloatBuffer binormalBuf;
    protected transient FloatBuffer tangentBuf;
    protected transient ArrayList<FloatBuffer> texBuf;
    protected int vertQuantity;
    protected ColorRGBA defaultColor = new ColorRGBA(1, 1, 1, 1);
    protected VBOInfo vboInfo;
    protected BoundingVolume bound;
    protected boolean enabled = true;
    protected boolean castsShadows = true;
    protected boolean hasDirtyVertices;
    protected int displayListID = -1;
    /** The render states in effect, as computed by updateRenderState. */
    protected RenderState[] states = new RenderState[RenderState.RS_MAX_STATE];

    public GeomBatch() {
        texBuf = new ArrayList<FloatBuffer>(1);
        texBuf.add(null);
    }

    protected SceneElement getInheritParent() {
        return parentGeom;
    }

    public int getType() {
        return SceneElement.GEOMBATCH;
    }

    public Geometry getParentGeom() {
        return parentGeom;
    }

    public void setParentGeom(Geometry parentGeom) {
        this.parentGeom = parentGeom;
    }

    public boolean removeFromParent() {
        if (parentGeom != null) {
            boolean removed = parentGeom.removeBatch(this);
            parentGeom = null;
            return removed;
        }
        return false;
    }

    // ----- buffers

    public FloatBuffer getVertexBuffer() {
        return vertBuf;
    }

    /** Sets the vertices; the vertex count becomes the number of (x, y, z) triples held. */
    public void setVertexBuffer(FloatBuffer vertBuf) {
        this.vertBuf = vertBuf;
        if (vertBuf != null) {
            vertQuantity = vertBuf.limit() / 3;
        } else {
            vertQuantity = 0;
        }
    }

    public int getVertexCount() {
        return vertQuantity;
    }

    public void setVertexCount(int vertQuantity) {
        this.vertQuantity = vertQuantity;
    }

    public FloatBuffer getNormalBuffer() {
        return normBuf;
    }

    public void setNormalBuffer(FloatBuffer normBuf) {
        this.normBuf = normBuf;
    }

    public FloatBuffer getColorBuffer() {
        return colorBuf;
    }

    public void setColorBuffer(FloatBuffer colorBuf) {
        this.colorBuf = colorBuf;
    }

    public FloatBuffer getBinormalBuffer() {
        return binormalBuf;
    }

    public void setBinormalBuffer(FloatBuffer binormalBuf) {
        this.binormalBuf = binormalBuf;
    }

    public FloatBuffer getTangentBuffer() {
        return tangentBuf;
    }

    public void setTangentBuffer(FloatBuffer tangentBuf) {
        this.tangentBuf = tangentBuf;
    }

    public ArrayList<FloatBuffer> getTextureBuffers() {
        return texBuf;
    }

    public void setTextureBuffers(ArrayList<FloatBuffer> buffers) {
        texBuf = buffers;
    }

    public FloatBuffer getTextureBuffer(int unit) {
        if (texBuf == null || unit < 0 || unit >= texBuf.size()) {
            return null;
        }
        return texBuf.get(unit);
    }

    public void setTextureBuffer(FloatBuffer buffer, int unit) {
        if (texBuf == null) {
            texBuf = new ArrayList<FloatBuffer>(1);
        }
        while (texBuf.size() <= unit) {
            texBuf.add(null);
        }
        texBuf.set(unit, buffer);
    }

    public void addTextureCoordinates(FloatBuffer buffer) {
        if (texBuf == null) {
            texBuf = new ArrayList<FloatBuffer>(1);
        }
        texBuf.add(buffer);
    }

    public void clearTextureBuffers() {
        if (texBuf != null) {
            texBuf.clear();
        }
    }

    public int getNumberOfUnits() {
        return texBuf == null ? 0 : texBuf.size();
    }

    public void resizeTextureIds(int size) {
        if (vboInfo != null) {
            vboInfo.resizeTextureIds(size);
        }
    }

    /** Copies the coordinates of one texture unit into another, multiplied by the factor. */
    public void copyTextureCoordinates(int fromIndex, int toIndex, float factor) {
        FloatBuffer from = getTextureBuffer(fromIndex);
        if (from == null) {
            return;
        }
        FloatBuffer to = getTextureBuffer(toIndex);
        if (to == null || to.capacity() != from.limit()) {
            to = BufferUtils.createFloatBuffer(from.limit());
        }
        for (int i = 0; i < from.limit(); i++) {
            to.put(i, from.get(i) * factor);
        }
        setTextureBuffer(to, toIndex);
    }

    public void scaleTextureCoordinates(int index, float factor) {
        FloatBuffer buf = getTextureBuffer(index);
        if (buf == null) {
            return;
        }
        for (int i = 0; i < buf.limit(); i++) {
            buf.put(i, buf.get(i) * factor);
        }
    }

    public void scaleTextureCoordinates(int index, Vector2f factor) {
        FloatBuffer buf = getTextureBuffer(index);
        if (buf == null) {
            return;
        }
        for (int i = 0; i + 1 < buf.limit(); i += 2) {
            buf.put(i, buf.get(i) * factor.x);
            buf.put(i + 1, buf.get(i + 1) * factor.y);
        }
    }

    // ----- colours

    public ColorRGBA getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(ColorRGBA color) {
        defaultColor = color;
    }

    /** Gives every vertex the colour. */
    public void setSolidColor(ColorRGBA color) {
        FloatBuffer buf = colorBuf;
        if (buf == null || buf.limit() < 4 * vertQuantity) {
            buf = BufferUtils.createFloatBuffer(4 * vertQuantity);
        }
        for (int i = 0; i < vertQuantity; i++) {
            buf.put(4 * i, color.r).put(4 * i + 1, color.g).put(4 * i + 2, color.b).put(4 * i + 3, color.a);
        }
        colorBuf = buf;
    }

    /** Gives every vertex a random opaque colour. */
    public void setRandomColors() {
        FloatBuffer buf = colorBuf;
        if (buf == null || buf.limit() < 4 * vertQuantity) {
            buf = BufferUtils.createFloatBuffer(4 * vertQuantity);
        }
        for (int i = 0; i < vertQuantity; i++) {
            buf.put(4 * i, RANDOM.nextFloat()).put(4 * i + 1, RANDOM.nextFloat())
                    .put(4 * i + 2, RANDOM.nextFloat()).put(4 * i + 3, 1f);
        }
        colorBuf = buf;
    }

    // ----- vertex operations

    protected Vector3f getVertex(int i, Vector3f store) {
        return store.set(vertBuf.get(3 * i), vertBuf.get(3 * i + 1), vertBuf.get(3 * i + 2));
    }

    public void translatePoints(float x, float y, float z) {
        if (vertBuf == null) {
            return;
        }
        for (int i = 0; i < vertQuantity; i++) {
            vertBuf.put(3 * i, vertBuf.get(3 * i) + x);
            vertBuf.put(3 * i + 1, vertBuf.get(3 * i + 1) + y);
            vertBuf.put(3 * i + 2, vertBuf.get(3 * i + 2) + z);
        }
    }

    public void translatePoints(Vector3f amount) {
        translatePoints(amount.x, amount.y, amount.z);
    }

    public void rotatePoints(Quaternion rotate) {
        rotateTriples(vertBuf, rotate);
    }

    public void rotateNormals(Quaternion rotate) {
        rotateTriples(normBuf, rotate);
    }

    private void rotateTriples(FloatBuffer buf, Quaternion rotate) {
        if (buf == null) {
            return;
        }
        Vector3f v = new Vector3f();
        for (int i = 0; i + 2 < buf.limit(); i += 3) {
            v.set(buf.get(i), buf.get(i + 1), buf.get(i + 2));
            rotate.mult(v, v);
            buf.put(i, v.x).put(i + 1, v.y).put(i + 2, v.z);
        }
    }

    /** The vertices in world space (the parent geometry's world transform applied). */
    public FloatBuffer getWorldCoords(FloatBuffer store) {
        if (vertBuf == null) {
            return store;
        }
        if (store == null || store.capacity() < 3 * vertQuantity) {
            store = BufferUtils.createFloatBuffer(3 * vertQuantity);
        }
        Vector3f v = new Vector3f();
        for (int i = 0; i < vertQuantity; i++) {
            getVertex(i, v);
            if (parentGeom != null) {
                parentGeom.localToWorld(v, v);
            }
            store.put(3 * i, v.x).put(3 * i + 1, v.y).put(3 * i + 2, v.z);
        }
        return store;
    }

    /** The normals turned by the parent geometry's world rotation. */
    public FloatBuffer getWorldNormals(FloatBuffer store) {
        if (normBuf == null) {
            return store;
        }
        if (store == null || store.capacity() < normBuf.limit()) {
            store = BufferUtils.createFloatBuffer(normBuf.limit());
        }
        Vector3f v = new Vector3f();
        for (int i = 0; i + 2 < normBuf.limit(); i += 3) {
            v.set(normBuf.get(i), normBuf.get(i + 1), normBuf.get(i + 2));
            if (parentGeom != null) {
                parentGeom.getWorldRotation().mult(v, v);
            }
            store.put(i, v.x).put(i + 1, v.y).put(i + 2, v.z);
        }
        return store;
    }

    /** A vertex picked at random, in world space. */
    public Vector3f randomVertex(Vector3f store) {
        if (vertBuf == null || vertQuantity == 0) {
            return null;
        }
        if (store == null) {
            store = new Vector3f();
        }
        getVertex(RANDOM.nextInt(vertQuantity), store);
        if (parentGeom != null) {
            parentGeom.localToWorld(store, store);
        }
        return store;
    }

    // ----- bounds

    public BoundingVolume getModelBound() {
        return bound;
    }

    public void setModelBound(BoundingVolume modelBound) {
        worldBound = null;
        bound = modelBound;
    }

    /** Computes the model bound from the vertices. */
    public void updateModelBound() {
        if (bound != null && vertBuf != null) {
            bound.computeFromPoints(vertBuf);
        }
    }

    /** The model bound moved by the parent geometry's world transform. */
    public void updateWorldBound() {
        if (bound != null && parentGeom != null) {
            worldBound = bound.transform(parentGeom.getWorldRotation(), parentGeom.getWorldTranslation(),
                    parentGeom.getWorldScale(), worldBound);
        }
    }

    public void updateGeometricState(float time, boolean initiator) {
        if ((lockedMode & LOCKED_BOUNDS) == 0) {
            updateWorldBound();
            if (initiator) {
                propagateBoundToRoot();
            }
        }
    }

    public void propagateBoundToRoot() {
        if (parentGeom != null) {
            parentGeom.updateWorldBound();
            parentGeom.propagateBoundToRoot();
        }
    }

    // ----- picking

    /** Adds this batch to the results if its world bound is hit by the ray. */
    public void findPick(Ray ray, PickResults results) {
        if (getWorldBound() != null && isCollidable() && getWorldBound().intersects(ray)) {
            results.addPick(ray, this);
        }
    }

    // ----- render states

    public void updateRenderState() {
        Stack[] stacks = newStateStacks();
        if (parentGeom != null) {
            parentGeom.propagateStatesFromRoot(stacks);
        }
        applyStates(stacks);
    }

    public void propagateStatesFromRoot(Stack[] stacks) {
        if (parentGeom != null) {
            parentGeom.propagateStatesFromRoot(stacks);
        }
        pushStates(stacks);
    }

    /** Keeps the top of each stack (own states included) as the states in effect. */
    public void applyStates(Stack[] stacks) {
        pushStates(stacks);
        for (int i = 0; i < states.length; i++) {
            states[i] = stacks[i] == null || stacks[i].isEmpty() ? null : (RenderState) stacks[i].peek();
        }
        popStates(stacks);
    }

    // ----- flags

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isCastsShadows() {
        return castsShadows;
    }

    public void setCastsShadows(boolean castsShadows) {
        this.castsShadows = castsShadows;
    }

    public boolean hasDirtyVertices() {
        return hasDirtyVertices;
    }

    public void setHasDirtyVertices(boolean flag) {
        hasDirtyVertices = flag;
    }

    public int getDisplayListID() {
        return displayListID;
    }

    public void setDisplayListID(int id) {
        displayListID = id;
    }

    public VBOInfo getVBOInfo() {
        return vboInfo;
    }

    public void setVBOInfo(VBOInfo info) {
        vboInfo = info;
    }

    // ----- drawing (nothing is drawn by the stand-in)

    public boolean predraw(Renderer r) {
        return enabled;
    }

    public void postdraw(Renderer r) {
    }

    public void draw(Renderer r) {
    }

    /**
     * Only CULL_ALWAYS and the enabled flag are tested, with no check of the world bound against
     * the renderer's camera frustum, unlike jME, which skips a dynamically culled batch lying
     * outside the view.
     */
    public void onDraw(Renderer r) {
        if (getCullMode() == CULL_ALWAYS || !enabled) {
            return;
        }
        if (predraw(r)) {
            draw(r);
            postdraw(r);
        }
    }

    // ----- java serialization of the buffers

    protected static float[] toArray(FloatBuffer b) {
        if (b == null) {
            return null;
        }
        float[] a = new float[b.limit()];
        for (int i = 0; i < a.length; i++) {
            a[i] = b.get(i);
        }
        return a;
    }

    protected static FloatBuffer toBuffer(float[] a) {
        if (a == null) {
            return null;
        }
        FloatBuffer b = BufferUtils.createFloatBuffer(a.length);
        b.put(a);
        b.rewind();
        return b;
    }

    protected static int[] toArray(IntBuffer b) {
        if (b == null) {
            return null;
        }
        int[] a = new int[b.limit()];
        for (int i = 0; i < a.length; i++) {
            a[i] = b.get(i);
        }
        return a;
    }

    protected static IntBuffer toBuffer(int[] a) {
        if (a == null) {
            return null;
        }
        IntBuffer b = BufferUtils.createIntBuffer(a.length);
        b.put(a);
        b.rewind();
        return b;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(toArray(vertBuf));
        out.writeObject(toArray(normBuf));
        out.writeObject(toArray(colorBuf));
        out.writeObject(toArray(binormalBuf));
        out.writeObject(toArray(tangentBuf));
        int n = texBuf == null ? -1 : texBuf.size();
        out.writeInt(n);
        for (int i = 0; i < n; i++) {
            out.writeObject(toArray(texBuf.get(i)));
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        vertBuf = toBuffer((float[]) in.readObject());
        normBuf = toBuffer((float[]) in.readObject());
        colorBuf = toBuffer((float[]) in.readObject());
        binormalBuf = toBuffer((float[]) in.readObject());
        tangentBuf = toBuffer((float[]) in.readObject());
        int n = in.readInt();
        if (n >= 0) {
            texBuf = new ArrayList<FloatBuffer>(n);
            for (int i = 0; i < n; i++) {
                texBuf.add(toBuffer((float[]) in.readObject()));
            }
        }
    }
}
