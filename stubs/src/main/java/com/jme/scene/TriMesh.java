/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.TriMesh), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

import com.jme.math.Ray;
import com.jme.math.Triangle;
import com.jme.math.Vector3f;
import com.jme.scene.batch.GeomBatch;
import com.jme.scene.batch.TriangleBatch;

/**
 * A geometry made of triangle batches. A new mesh holds one empty TriangleBatch whose texture
 * buffer list has one (null) entry.
 */
public class TriMesh extends Geometry {

    private static final long serialVersionUID = 1L;

    public TriMesh() {
        addBatch(new TriangleBatch());
    }

    public TriMesh(String name) {
        super(name);
        addBatch(new TriangleBatch());
    }

    public TriMesh(String name, FloatBuffer vertices, FloatBuffer normals, FloatBuffer colors,
            FloatBuffer textureCoords, IntBuffer indices) {
        this(name);
        reconstruct(vertices, normals, colors, textureCoords, indices);
    }

    public int getType() {
        return GEOMETRY | TRIMESH;
    }

    public TriangleBatch getBatch(int index) {
        return (TriangleBatch) batchList.get(index);
    }

    public void reconstruct(FloatBuffer vertices, FloatBuffer normals, FloatBuffer colors,
            FloatBuffer textureCoords, IntBuffer indices) {
        reconstruct(vertices, normals, colors, textureCoords, indices, 0);
    }

    public void reconstruct(FloatBuffer vertices, FloatBuffer normals, FloatBuffer colors,
            FloatBuffer textureCoords, IntBuffer indices, int batchIndex) {
        reconstruct(vertices, normals, colors, textureCoords, batchIndex);
        getBatch(batchIndex).setIndexBuffer(indices);
    }

    public IntBuffer getIndexBuffer(int batchIndex) {
        return getBatch(batchIndex).getIndexBuffer();
    }

    public void setIndexBuffer(int batchIndex, IntBuffer indices) {
        getBatch(batchIndex).setIndexBuffer(indices);
    }

    public int getTriangleCount() {
        int count = 0;
        for (GeomBatch batch : batchList) {
            if (batch instanceof TriangleBatch) {
                count += ((TriangleBatch) batch).getTriangleCount();
            }
        }
        return count;
    }

    /** The vertex indices of triangle i of the first batch. */
    public void getTriangle(int i, int[] store) {
        getBatch(0).getTriangle(i, store);
    }

    public void getTriangle(int i, int batchIndex, int[] store) {
        getBatch(batchIndex).getTriangle(i, store);
    }

    /** The vertices of triangle i of the first batch. */
    public void getTriangle(int i, Vector3f[] vertices) {
        getBatch(0).getTriangle(i, vertices);
    }

    public void getTriangle(int i, Vector3f[] vertices, int batchIndex) {
        getBatch(batchIndex).getTriangle(i, vertices);
    }

    public Triangle[] getMeshAsTriangles(int batchIndex, Triangle[] store) {
        return getBatch(batchIndex).getMeshAsTriangles(store);
    }

    public Vector3f[] getMeshAsTrianglesVertices(int batchIndex, Vector3f[] store) {
        return getBatch(batchIndex).getMeshAsTrianglesVertices(store);
    }

    /** Adds the indices of the triangles of the batch that the ray goes through. */
    public void findTrianglePick(Ray ray, ArrayList results, int batchIndex) {
        getBatch(batchIndex).findTrianglePick(ray, results);
    }

    /**
     * Adds to thisIndex and otherIndex the pairs of triangles (of this mesh's batch and the other
     * mesh's batch) whose world-space boxes overlap.
     */
    public void findTriangleCollision(TriMesh toCheck, int batchIndex, int otherBatchIndex,
            ArrayList thisIndex, ArrayList otherIndex) {
        // Triangles count as colliding when their world-space axis-aligned boxes overlap, so pairs
        // that only come close are reported too; jME's own TriMesh builds collision trees and
        // tests the triangles themselves for intersection. A batch with no index or vertex buffer
        // gives no boxes and adds no pairs.
        float[][] mine = triangleBoxes(this, batchIndex);
        float[][] others = triangleBoxes(toCheck, otherBatchIndex);
        for (int i = 0; i < mine.length; i++) {
            for (int j = 0; j < others.length; j++) {
                if (overlap(mine[i], others[j])) {
                    thisIndex.add(Integer.valueOf(i));
                    otherIndex.add(Integer.valueOf(j));
                }
            }
        }
    }

    public boolean hasTriangleCollision(TriMesh toCheck) {
        for (int i = 0; i < getBatchCount(); i++) {
            for (int j = 0; j < toCheck.getBatchCount(); j++) {
                if (hasTriangleCollision(toCheck, i, j)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasTriangleCollision(TriMesh toCheck, int batchIndex, int otherBatchIndex) {
        // The same box test as findTriangleCollision, stopping at the first overlapping pair; no
        // exact triangle intersection test is made, unlike jME.
        float[][] mine = triangleBoxes(this, batchIndex);
        float[][] others = triangleBoxes(toCheck, otherBatchIndex);
        for (int i = 0; i < mine.length; i++) {
            for (int j = 0; j < others.length; j++) {
                if (overlap(mine[i], others[j])) {
                    return true;
                }
            }
        }
        return false;
    }

    /** For each triangle of the batch, its world-space box as min x, y, z, max x, y, z. */
    private static float[][] triangleBoxes(TriMesh mesh, int batchIndex) {
        TriangleBatch batch = mesh.getBatch(batchIndex);
        if (batch.getIndexBuffer() == null || batch.getVertexBuffer() == null) {
            return new float[0][];
        }
        int n = batch.getTriangleCount();
        float[][] boxes = new float[n][];
        Vector3f[] v = new Vector3f[3];
        for (int i = 0; i < n; i++) {
            v[0] = null;
            v[1] = null;
            v[2] = null;
            batch.getTriangle(i, v);
            float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE,
                -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
            for (int k = 0; k < 3; k++) {
                Vector3f w = mesh.localToWorld(v[k], null);
                box[0] = Math.min(box[0], w.x);
                box[1] = Math.min(box[1], w.y);
                box[2] = Math.min(box[2], w.z);
                box[3] = Math.max(box[3], w.x);
                box[4] = Math.max(box[4], w.y);
                box[5] = Math.max(box[5], w.z);
            }
            boxes[i] = box;
        }
        return boxes;
    }

    private static boolean overlap(float[] a, float[] b) {
        return a[0] <= b[3] && b[0] <= a[3] && a[1] <= b[4] && b[1] <= a[4] && a[2] <= b[5] && b[2] <= a[5];
    }
}
