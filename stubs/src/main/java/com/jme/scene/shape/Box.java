/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.shape.Box), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.shape;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import com.jme.math.Vector3f;
import com.jme.scene.TriMesh;
import com.jme.scene.batch.TriangleBatch;
import com.jme.util.geom.BufferUtils;

/**
 * An axis-aligned box given by its center and its extents (half sizes): 24 vertices, four per
 * face, and 12 triangles.
 */
public class Box extends TriMesh {

    private static final long serialVersionUID = 1L;

    public float xExtent;
    public float yExtent;
    public float zExtent;
    public final Vector3f center = new Vector3f(0, 0, 0);

    public Box() {
        super();
    }

    public Box(String name) {
        super(name);
    }

    public Box(String name, Vector3f min, Vector3f max) {
        super(name);
        setData(min, max);
    }

    public Box(String name, Vector3f center, float xExtent, float yExtent, float zExtent) {
        super(name);
        setData(center, xExtent, yExtent, zExtent);
    }

    /** Sets the box from two opposite corners and rebuilds its mesh. */
    public void setData(Vector3f minPoint, Vector3f maxPoint) {
        center.set(maxPoint).addLocal(minPoint).multLocal(0.5f);
        xExtent = Math.abs(maxPoint.x - center.x);
        yExtent = Math.abs(maxPoint.y - center.y);
        zExtent = Math.abs(maxPoint.z - center.z);
        rebuild();
    }

    /** Sets the center and the extents and rebuilds the mesh. */
    public void setData(Vector3f center, float xExtent, float yExtent, float zExtent) {
        if (center != null) {
            this.center.set(center);
        }
        this.xExtent = xExtent;
        this.yExtent = yExtent;
        this.zExtent = zExtent;
        rebuild();
    }

    public Vector3f getCenter() {
        return center;
    }

    /** Moves the box to the center, keeping its extents. */
    public void setCenter(Vector3f aCenter) {
        center.set(aCenter);
        rebuild();
    }

    /** The eight corners, in the order min-min-min, +x, +x+y, +y, then the same at max z. */
    public Vector3f[] computeVertices() {
        Vector3f[] corners = new Vector3f[8];
        float x0 = center.x - xExtent;
        float x1 = center.x + xExtent;
        float y0 = center.y - yExtent;
        float y1 = center.y + yExtent;
        float z0 = center.z - zExtent;
        float z1 = center.z + zExtent;
        corners[0] = new Vector3f(x0, y0, z0);
        corners[1] = new Vector3f(x1, y0, z0);
        corners[2] = new Vector3f(x1, y1, z0);
        corners[3] = new Vector3f(x0, y1, z0);
        corners[4] = new Vector3f(x1, y0, z1);
        corners[5] = new Vector3f(x0, y0, z1);
        corners[6] = new Vector3f(x1, y1, z1);
        corners[7] = new Vector3f(x0, y1, z1);
        return corners;
    }

    private void rebuild() {
        Vector3f[] c = computeVertices();
        // four corners per face, counter-clockwise seen from outside: back, right, front, left, top, bottom
        int[][] faces = {{1, 0, 3, 2}, {4, 1, 2, 6}, {5, 4, 6, 7}, {0, 5, 7, 3}, {2, 3, 7, 6}, {0, 1, 4, 5}};
        float[][] normals = {{0, 0, -1}, {1, 0, 0}, {0, 0, 1}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}};
        FloatBuffer v = BufferUtils.createFloatBuffer(72);
        FloatBuffer n = BufferUtils.createFloatBuffer(72);
        FloatBuffer t = BufferUtils.createFloatBuffer(48);
        IntBuffer idx = BufferUtils.createIntBuffer(36);
        float[] tex = {1, 0, 0, 0, 0, 1, 1, 1};
        for (int f = 0; f < 6; f++) {
            for (int k = 0; k < 4; k++) {
                Vector3f p = c[faces[f][k]];
                v.put(p.x).put(p.y).put(p.z);
                n.put(normals[f][0]).put(normals[f][1]).put(normals[f][2]);
                t.put(tex[2 * k]).put(tex[2 * k + 1]);
            }
            int b = 4 * f;
            idx.put(b + 2).put(b + 1).put(b).put(b + 3).put(b + 2).put(b);
        }
        v.rewind();
        n.rewind();
        t.rewind();
        idx.rewind();
        TriangleBatch batch = getBatch(0);
        batch.setVertexBuffer(v);
        batch.setNormalBuffer(n);
        batch.setTextureBuffer(t, 0);
        batch.setIndexBuffer(idx);
    }
}
