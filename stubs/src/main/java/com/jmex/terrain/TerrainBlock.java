// Stand-in for jME 1.0 (com.jmex.terrain.TerrainBlock), written from the project's callers only.
// A square height-map terrain mesh: grid point (x, z) of a size x size map (height index x + z *
// size) lies at (x * step.x, height * step.y, z * step.z); the origin is the local translation.
// Heights between grid points are interpolated. No level-of-detail records are built.
package com.jmex.terrain;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import com.jme.bounding.BoundingBox;
import com.jme.math.Vector2f;
import com.jme.math.Vector3f;
import com.jme.renderer.Renderer;
import com.jme.scene.TriMesh;
import com.jme.util.geom.BufferUtils;

/**
 * Extends TriMesh directly, whereas jME 1.0's TerrainBlock is an area-based level-of-detail mesh
 * (AreaClodMesh); here the clod flag, distance tolerance, triangles per pixel and quadrant are
 * only stored and never change what is drawn.
 */
public class TerrainBlock extends TriMesh {

    private static final long serialVersionUID = 1L;

    private int size;
    private int totalSize;
    private Vector3f stepScale = new Vector3f(1, 1, 1);
    private int[] heightMap;
    private boolean useClod;
    private Vector2f offset = new Vector2f();
    private float offsetAmount;
    private short quadrant = 1;
    private float distanceTolerance = 1;
    private float trisPerPixel = 1;
    private int targetRecord;
    private int recordQuantity;

    public TerrainBlock() {
        super("TerrainBlock");
    }

    public TerrainBlock(String name) {
        super(name);
    }

    public TerrainBlock(String name, int size, Vector3f stepScale, int[] heightMap, Vector3f origin,
            boolean clod) {
        this(name, size, stepScale, heightMap, origin, clod, size, new Vector2f(), 0);
    }

    public TerrainBlock(String name, int size, Vector3f stepScale, int[] heightMap, Vector3f origin,
            boolean clod, int totalSize, Vector2f offset, float offsetAmount) {
        super(name);
        this.size = size;
        this.stepScale.set(stepScale);
        this.heightMap = heightMap;
        this.useClod = clod;
        this.totalSize = totalSize;
        this.offset.set(offset);
        this.offsetAmount = offsetAmount;
        setLocalTranslation(origin);
        buildVertices();
        buildTextureCoordinates();
        setModelBound(new BoundingBox());
        updateModelBound();
    }

    public int getType() {
        return super.getType() | TERRAIN_BLOCK;
    }

    private void buildVertices() {
        FloatBuffer vertices = BufferUtils.createVector3Buffer(size * size);
        FloatBuffer normals = BufferUtils.createVector3Buffer(size * size);
        Vector3f normal = new Vector3f();
        for (int z = 0; z < size; z++) {
            for (int x = 0; x < size; x++) {
                vertices.put(x * stepScale.x).put(heightMap[x + z * size] * stepScale.y).put(z * stepScale.z);
                if (getSurfaceNormal(x * stepScale.x, z * stepScale.z, normal) == null) {
                    normal.set(0, 1, 0);
                }
                normals.put(normal.x).put(normal.y).put(normal.z);
            }
        }
        vertices.flip();
        normals.flip();
        IntBuffer indices = BufferUtils.createIntBuffer(Math.max(0, (size - 1) * (size - 1) * 6));
        for (int z = 0; z < size - 1; z++) {
            for (int x = 0; x < size - 1; x++) {
                int i = x + z * size;
                indices.put(i).put(i + size).put(i + size + 1).put(i).put(i + size + 1).put(i + 1);
            }
        }
        indices.flip();
        FloatBuffer coords = getTextureBuffer(0, 0);
        reconstruct(vertices, normals, null, coords, indices);
    }

    /** Texture coordinates spanning the whole terrain (totalSize) from this block's offset. */
    public void buildTextureCoordinates() {
        FloatBuffer coords = BufferUtils.createVector2Buffer(size * size);
        float span = Math.max(1, totalSize - 1);
        for (int z = 0; z < size; z++) {
            for (int x = 0; x < size; x++) {
                coords.put((x + offset.x / stepScale.x + offsetAmount) / span);
                coords.put((z + offset.y / stepScale.z + offsetAmount) / span);
            }
        }
        coords.flip();
        setTextureBuffer(0, coords);
    }

    /** Texture unit `unit` gets the unit 0 coordinates repeated `repeat` times. */
    public void setDetailTexture(int unit, int repeat) {
        copyTextureCoords(0, 0, unit, repeat);
    }

    public void updateFromHeightMap() {
        buildVertices();
        updateModelBound();
    }

    private float heightAt(int x, int z) {
        return heightMap[x + z * size] * stepScale.y;
    }

    /** The interpolated height at local (x, z), or NaN off the terrain. */
    public float getHeight(float x, float z) {
        float col = x / stepScale.x;
        float row = z / stepScale.z;
        if (heightMap == null || col < 0 || row < 0 || col > size - 1 || row > size - 1) {
            return Float.NaN;
        }
        int c0 = Math.min((int) col, size - 2);
        int r0 = Math.min((int) row, size - 2);
        float fc = col - c0;
        float fr = row - r0;
        // Blends the four corner heights of the cell bilinearly, whereas jME 1.0 interpolates
        // across whichever of the cell's two triangles holds the point, so between grid points
        // this height can differ from jME's and from the drawn triangles.
        float near = heightAt(c0, r0) * (1 - fc) + heightAt(c0 + 1, r0) * fc;
        float far = heightAt(c0, r0 + 1) * (1 - fc) + heightAt(c0 + 1, r0 + 1) * fc;
        return near * (1 - fr) + far * fr;
    }

    public float getHeight(Vector2f position) {
        return getHeight(position.x, position.y);
    }

    public float getHeight(Vector3f position) {
        return getHeight(position.x, position.z);
    }

    /** The height (in world units) of the terrain under a world position, or NaN off the terrain. */
    public float getHeightFromWorld(Vector3f position) {
        Vector3f local = worldToLocal(position, new Vector3f());
        float height = getHeight(local.x, local.z);
        if (Float.isNaN(height)) {
            return height;
        }
        return localToWorld(new Vector3f(local.x, height, local.z), new Vector3f()).y;
    }

    /** The local surface normal at (x, z) from the height slopes, or null off the terrain. */
    public Vector3f getSurfaceNormal(float x, float z, Vector3f store) {
        if (Float.isNaN(getHeight(x, z))) {
            return null;
        }
        float x0 = Math.max(0, x - stepScale.x);
        float x1 = Math.min((size - 1) * stepScale.x, x + stepScale.x);
        float z0 = Math.max(0, z - stepScale.z);
        float z1 = Math.min((size - 1) * stepScale.z, z + stepScale.z);
        float dx = x1 > x0 ? (getHeight(x1, z) - getHeight(x0, z)) / (x1 - x0) : 0;
        float dz = z1 > z0 ? (getHeight(x, z1) - getHeight(x, z0)) / (z1 - z0) : 0;
        if (store == null) {
            store = new Vector3f();
        }
        return store.set(-dx, 1, -dz).normalizeLocal();
    }

    public Vector3f getSurfaceNormal(Vector2f position, Vector3f store) {
        return getSurfaceNormal(position.x, position.y, store);
    }

    public Vector3f getSurfaceNormal(Vector3f position, Vector3f store) {
        return getSurfaceNormal(position.x, position.z, store);
    }

    public int[] getHeightMap() {
        return heightMap;
    }

    public void setHeightMap(int[] heightMap) {
        this.heightMap = heightMap;
    }

    public void setHeightMapValue(int x, int y, int value) {
        heightMap[x + y * size] = value;
    }

    public void addHeightMapValue(int x, int y, int toAdd) {
        heightMap[x + y * size] += toAdd;
    }

    public void multHeightMapValue(int x, int y, int toMult) {
        heightMap[x + y * size] *= toMult;
    }

    /** The level-of-detail record to draw; there is only the full mesh (record 0 of none built). */
    public int chooseTargetRecord(Renderer renderer) {
        // The renderer is ignored and the stored record is returned as set, whereas jME's
        // level-of-detail mesh chooses a record from the camera.
        return targetRecord;
    }

    public int getRecordQuantity() {
        return recordQuantity;
    }

    public int getTargetRecord() {
        return targetRecord;
    }

    public void setTargetRecord(int targetRecord) {
        this.targetRecord = targetRecord;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public Vector3f getStepScale() {
        return stepScale;
    }

    public void setStepScale(Vector3f stepScale) {
        this.stepScale.set(stepScale);
    }

    public boolean isUseClod() {
        return useClod;
    }

    public void setUseClod(boolean useClod) {
        this.useClod = useClod;
    }

    public Vector2f getOffset() {
        return offset;
    }

    public void setOffset(Vector2f offset) {
        this.offset.set(offset);
    }

    public float getOffsetAmount() {
        return offsetAmount;
    }

    public void setOffsetAmount(float offsetAmount) {
        this.offsetAmount = offsetAmount;
    }

    public short getQuadrant() {
        return quadrant;
    }

    public void setQuadrant(short quadrant) {
        this.quadrant = quadrant;
    }

    public float getDistanceTolerance() {
        return distanceTolerance;
    }

    public void setDistanceTolerance(float tolerance) {
        this.distanceTolerance = tolerance;
    }

    public float getTrisPerPixel() {
        return trisPerPixel;
    }

    public void setTrisPerPixel(float trisPerPixel) {
        this.trisPerPixel = trisPerPixel;
    }
}
