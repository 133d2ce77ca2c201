/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.Geometry), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

import com.jme.bounding.BoundingVolume;
import com.jme.intersection.CollisionResults;
import com.jme.intersection.PickResults;
import com.jme.math.Ray;
import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.jme.renderer.Renderer;
import com.jme.scene.batch.GeomBatch;

/**
 * A leaf of the scene graph holding its mesh data in batches. Buffer accessors take the index of
 * the batch; the world bound is the merge of the batches' world bounds.
 */
public class Geometry extends Spatial {

    private static final long serialVersionUID = 1L;

    private static final Random RANDOM = new Random();

    protected ArrayList<GeomBatch> batchList = new ArrayList<GeomBatch>(1);

    public Geometry() {
    }

    public Geometry(String name) {
        super(name);
    }

    public int getType() {
        return GEOMETRY;
    }

    // ----- batches

    public GeomBatch getBatch(int index) {
        return batchList.get(index);
    }

    public int getBatchCount() {
        return batchList.size();
    }

    public int getBatchIndex(GeomBatch batch) {
        return batchList.indexOf(batch);
    }

    public void addBatch(GeomBatch batch) {
        batchList.add(batch);
        batch.setParentGeom(this);
    }

    public boolean removeBatch(GeomBatch batch) {
        boolean removed = batchList.remove(batch);
        if (removed && batch.getParentGeom() == this) {
            batch.setParentGeom(null);
        }
        return removed;
    }

    public GeomBatch removeBatch(int index) {
        GeomBatch batch = batchList.remove(index);
        if (batch != null && batch.getParentGeom() == this) {
            batch.setParentGeom(null);
        }
        return batch;
    }

    public void clearBatches() {
        for (int i = batchList.size() - 1; i >= 0; i--) {
            removeBatch(i);
        }
    }

    public void swapBatches(int index1, int index2) {
        GeomBatch b = batchList.get(index1);
        batchList.set(index1, batchList.get(index2));
        batchList.set(index2, b);
    }

    /** Drops the mesh data of every batch. */
    public void clearBuffers() {
        for (int i = 0; i < batchList.size(); i++) {
            reconstruct(null, null, null, null, i);
        }
    }

    public void reconstruct(FloatBuffer vertices, FloatBuffer normals, FloatBuffer colors, FloatBuffer textureCoords) {
        reconstruct(vertices, normals, colors, textureCoords, 0);
    }

    public void reconstruct(FloatBuffer vertices, FloatBuffer normals, FloatBuffer colors,
            FloatBuffer textureCoords, int batchIndex) {
        GeomBatch batch = getBatch(batchIndex);
        batch.setVertexBuffer(vertices);
        batch.setNormalBuffer(normals);
        batch.setColorBuffer(colors);
        batch.getTextureBuffers().clear();
        batch.getTextureBuffers().add(textureCoords);
    }

    // ----- buffers of a batch

    public FloatBuffer getVertexBuffer(int batchIndex) {
        return getBatch(batchIndex).getVertexBuffer();
    }

    public void setVertexBuffer(int batchIndex, FloatBuffer buffer) {
        getBatch(batchIndex).setVertexBuffer(buffer);
    }

    public FloatBuffer getNormalBuffer(int batchIndex) {
        return getBatch(batchIndex).getNormalBuffer();
    }

    public void setNormalBuffer(int batchIndex, FloatBuffer buffer) {
        getBatch(batchIndex).setNormalBuffer(buffer);
    }

    public FloatBuffer getColorBuffer(int batchIndex) {
        return getBatch(batchIndex).getColorBuffer();
    }

    public void setColorBuffer(int batchIndex, FloatBuffer buffer) {
        getBatch(batchIndex).setColorBuffer(buffer);
    }

    public FloatBuffer getBinormalBuffer(int batchIndex) {
        return getBatch(batchIndex).getBinormalBuffer();
    }

    public void setBinormalBuffer(int batchIndex, FloatBuffer buffer) {
        getBatch(batchIndex).setBinormalBuffer(buffer);
    }

    public FloatBuffer getTangentBuffer(int batchIndex) {
        return getBatch(batchIndex).getTangentBuffer();
    }

    public void setTangentBuffer(int batchIndex, FloatBuffer buffer) {
        getBatch(batchIndex).setTangentBuffer(buffer);
    }

    public FloatBuffer getTextureBuffer(int batchIndex, int unit) {
        return getBatch(batchIndex).getTextureBuffer(unit);
    }

    public FloatBuffer[] getTextureBuffers(int batchIndex) {
        ArrayList<FloatBuffer> list = getBatch(batchIndex).getTextureBuffers();
        return list.toArray(new FloatBuffer[list.size()]);
    }

    public void setTextureBuffer(int batchIndex, FloatBuffer buffer) {
        getBatch(batchIndex).setTextureBuffer(buffer, 0);
    }

    public void setTextureBuffer(int batchIndex, FloatBuffer buffer, int unit) {
        getBatch(batchIndex).setTextureBuffer(buffer, unit);
    }

    public int getNumberOfUnits(int batchIndex) {
        return getBatch(batchIndex).getNumberOfUnits();
    }

    public void copyTextureCoords(int batchIndex, int fromIndex, int toIndex) {
        getBatch(batchIndex).copyTextureCoordinates(fromIndex, toIndex, 1f);
    }

    public void copyTextureCoords(int batchIndex, int fromIndex, int toIndex, float factor) {
        getBatch(batchIndex).copyTextureCoordinates(fromIndex, toIndex, factor);
    }

    public VBOInfo getVBOInfo(int batchIndex) {
        return getBatch(batchIndex).getVBOInfo();
    }

    public void setVBOInfo(VBOInfo info) {
        for (GeomBatch batch : batchList) {
            batch.setVBOInfo(info);
        }
    }

    public void setVBOInfo(int batchIndex, VBOInfo info) {
        getBatch(batchIndex).setVBOInfo(info);
    }

    public FloatBuffer getWorldCoords(FloatBuffer store) {
        return getWorldCoords(store, 0);
    }

    public FloatBuffer getWorldCoords(FloatBuffer store, int batchIndex) {
        return getBatch(batchIndex).getWorldCoords(store);
    }

    public FloatBuffer getWorldNormals(FloatBuffer store) {
        return getWorldNormals(store, 0);
    }

    public FloatBuffer getWorldNormals(FloatBuffer store, int batchIndex) {
        return getBatch(batchIndex).getWorldNormals(store);
    }

    /** A vertex of a random batch, in world space. */
    public Vector3f randomVertex(Vector3f store) {
        if (batchList.isEmpty()) {
            return null;
        }
        return batchList.get(RANDOM.nextInt(batchList.size())).randomVertex(store);
    }

    public int getVertexCount() {
        int count = 0;
        for (GeomBatch batch : batchList) {
            count += batch.getVertexCount();
        }
        return count;
    }

    // ----- colours

    public void setDefaultColor(ColorRGBA color) {
        for (GeomBatch batch : batchList) {
            batch.setDefaultColor(color);
        }
    }

    public void setSolidColor(ColorRGBA color) {
        for (GeomBatch batch : batchList) {
            batch.setSolidColor(color);
        }
    }

    public void setRandomColors() {
        for (GeomBatch batch : batchList) {
            batch.setRandomColors();
        }
    }

    // ----- bounds

    /** The first batch takes the volume, the others copies of it. */
    public void setModelBound(BoundingVolume modelBound) {
        worldBound = null;
        for (int i = 0; i < batchList.size(); i++) {
            BoundingVolume b = modelBound;
            if (i > 0 && modelBound != null) {
                b = modelBound.clone(null);
            }
            batchList.get(i).setModelBound(b);
        }
    }

    public void updateModelBound() {
        for (GeomBatch batch : batchList) {
            batch.updateModelBound();
        }
    }

    public void updateWorldBound() {
        if ((lockedMode & LOCKED_BOUNDS) != 0) {
            return;
        }
        BoundingVolume merged = null;
        for (GeomBatch batch : batchList) {
            batch.updateWorldBound();
            merged = mergeWorldBound(merged, batch.getWorldBound());
        }
        worldBound = merged;
    }

    // ----- picking and collisions

    public void findPick(Ray ray, PickResults results) {
        if (worldBound == null || !isCollidable || !worldBound.intersects(ray)) {
            return;
        }
        for (int i = 0; i < batchList.size(); i++) {
            batchList.get(i).findPick(ray, results);
        }
    }

    public void findCollisions(Spatial scene, CollisionResults results) {
        if (scene == this || worldBound == null || !isCollidable || scene.getWorldBound() == null) {
            return;
        }
        if (!worldBound.intersects(scene.getWorldBound())) {
            return;
        }
        if (scene instanceof Node) {
            Node n = (Node) scene;
            for (int i = 0; i < n.getQuantity(); i++) {
                findCollisions(n.getChild(i), results);
            }
        } else if (scene instanceof Geometry) {
            Geometry g = (Geometry) scene;
            for (GeomBatch mine : batchList) {
                if (mine.getWorldBound() == null || !mine.isCollidable()) {
                    continue;
                }
                for (int i = 0; i < g.getBatchCount(); i++) {
                    GeomBatch other = g.getBatch(i);
                    if (other.getWorldBound() != null && other.isCollidable()
                            && mine.getWorldBound().intersects(other.getWorldBound())) {
                        results.addCollision(mine, other);
                    }
                }
            }
        }
    }

    /**
     * checkTriangles is ignored in this stub, so overlapping world bounds with any spatial that is
     * not a Node count as a collision; jME's triangle meshes also test their triangles when the
     * flag is true.
     */
    public boolean hasCollision(Spatial scene, boolean checkTriangles) {
        if (scene == this || worldBound == null || !isCollidable || scene.getWorldBound() == null) {
            return false;
        }
        if (!worldBound.intersects(scene.getWorldBound())) {
            return false;
        }
        if (scene instanceof Node) {
            Node n = (Node) scene;
            for (int i = 0; i < n.getQuantity(); i++) {
                if (hasCollision(n.getChild(i), checkTriangles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // ----- render states and drawing

    protected void applyRenderState(Stack[] states) {
        pushStates(states);
        for (GeomBatch batch : batchList) {
            batch.applyStates(states);
        }
        popStates(states);
    }

    public void draw(Renderer r) {
        for (int i = 0; i < batchList.size(); i++) {
            batchList.get(i).onDraw(r);
        }
    }
}
