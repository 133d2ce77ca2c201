/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.batch.TriangleBatch), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.batch;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Random;

import com.jme.intersection.CollisionResults;
import com.jme.math.Ray;
import com.jme.math.Triangle;
import com.jme.math.Vector3f;
import com.jme.scene.Geometry;
import com.jme.scene.Node;
import com.jme.scene.SceneElement;
import com.jme.scene.Spatial;

/**
 * A batch of triangles given by an index buffer (lists, strips or fans).
 */
public class TriangleBatch extends GeomBatch {

    private static final long serialVersionUID = 1L;

    public static final int TRIANGLES = 1;
    public static final int TRIANGLE_STRIP = 2;
    public static final int TRIANGLE_FAN = 3;

    private static final Random RANDOM = new Random();

    protected transient IntBuffer indexBuffer;
    protected int triQuantity;
    protected int mode = TRIANGLES;

    public TriangleBatch() {
    }

    public int getType() {
        return SceneElement.GEOMBATCH | SceneElement.TRIANGLEBATCH;
    }

    public IntBuffer getIndexBuffer() {
        return indexBuffer;
    }

    /** Sets the indices; the triangle count follows from their number and the mode. */
    public void setIndexBuffer(IntBuffer indices) {
        indexBuffer = indices;
        recalcTriQuantity();
    }

    private void recalcTriQuantity() {
        if (indexBuffer == null) {
            triQuantity = 0;
            return;
        }
        int n = indexBuffer.limit();
        if (mode == TRIANGLES) {
            triQuantity = n / 3;
        } else {
            triQuantity = Math.max(0, n - 2);
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        recalcTriQuantity();
    }

    public int getTriangleCount() {
        return triQuantity;
    }

    public void setTriangleQuantity(int quantity) {
        triQuantity = quantity;
    }

    /** The number of indices held. */
    public int getMaxIndex() {
        return indexBuffer == null ? 0 : indexBuffer.limit();
    }

    /** The three vertex indices of triangle i. */
    public void getTriangle(int i, int[] store) {
        int a;
        int b;
        int c;
        if (mode == TRIANGLE_STRIP) {
            a = i;
            b = i + 1;
            c = i + 2;
            if (i % 2 == 1) {
                b = i + 2;
                c = i + 1;
            }
        } else if (mode == TRIANGLE_FAN) {
            a = 0;
            b = i + 1;
            c = i + 2;
        } else {
            a = 3 * i;
            b = 3 * i + 1;
            c = 3 * i + 2;
        }
        store[0] = indexBuffer.get(a);
        store[1] = indexBuffer.get(b);
        store[2] = indexBuffer.get(c);
    }

    /** The three vertices (model space) of triangle i. */
    public void getTriangle(int i, Vector3f[] vertices) {
        int[] idx = new int[3];
        getTriangle(i, idx);
        for (int k = 0; k < 3; k++) {
            if (vertices[k] == null) {
                vertices[k] = new Vector3f();
            }
            getVertex(idx[k], vertices[k]);
        }
    }

    /** The indices of all triangles, 0 to count - 1. */
    public int[] getTriangleIndices(int[] indices) {
        if (indices == null || indices.length != triQuantity) {
            indices = new int[triQuantity];
        }
        for (int i = 0; i < indices.length; i++) {
            indices[i] = i;
        }
        return indices;
    }

    public Triangle[] getMeshAsTriangles(Triangle[] store) {
        if (store == null || store.length != triQuantity) {
            store = new Triangle[triQuantity];
        }
        Vector3f[] v = new Vector3f[3];
        for (int i = 0; i < triQuantity; i++) {
            v[0] = null;
            v[1] = null;
            v[2] = null;
            getTriangle(i, v);
            store[i] = new Triangle(v[0], v[1], v[2]);
        }
        return store;
    }

    public Vector3f[] getMeshAsTrianglesVertices(Vector3f[] store) {
        if (store == null || store.length != 3 * triQuantity) {
            store = new Vector3f[3 * triQuantity];
        }
        Vector3f[] v = new Vector3f[3];
        for (int i = 0; i < triQuantity; i++) {
            v[0] = null;
            v[1] = null;
            v[2] = null;
            getTriangle(i, v);
            store[3 * i] = v[0];
            store[3 * i + 1] = v[1];
            store[3 * i + 2] = v[2];
        }
        return store;
    }

    private void getWorldTriangle(int i, Vector3f[] v) {
        getTriangle(i, v);
        if (parentGeom != null) {
            for (int k = 0; k < 3; k++) {
                parentGeom.localToWorld(v[k], v[k]);
            }
        }
    }

    /** Adds the index of each triangle (in world space) the ray goes through. */
    public void findTrianglePick(Ray ray, ArrayList<Integer> results) {
        if (indexBuffer == null || vertBuf == null) {
            return;
        }
        Vector3f[] v = new Vector3f[3];
        for (int i = 0; i < triQuantity; i++) {
            v[0] = null;
            v[1] = null;
            v[2] = null;
            getWorldTriangle(i, v);
            if (ray.intersect(v[0], v[1], v[2])) {
                results.add(i);
            }
        }
    }

    /** A random point on a random triangle, in world space. */
    public Vector3f randomPointOnTriangles(Vector3f fill, Vector3f work) {
        if (triQuantity == 0 || indexBuffer == null || vertBuf == null) {
            return null;
        }
        if (fill == null) {
            fill = new Vector3f();
        }
        Vector3f[] v = new Vector3f[3];
        getWorldTriangle(RANDOM.nextInt(triQuantity), v);
        float s = RANDOM.nextFloat();
        float t = RANDOM.nextFloat();
        if (s + t > 1) {
            s = 1 - s;
            t = 1 - t;
        }
        Vector3f e1 = v[1].subtract(v[0]).multLocal(s);
        Vector3f e2 = v[2].subtract(v[0]).multLocal(t);
        return fill.set(v[0]).addLocal(e1).addLocal(e2);
    }

    /** Records a collision with every batch of the scene whose world bound meets this one's. */
    public void findCollisions(Spatial scene, CollisionResults results) {
        if (worldBound == null || !isCollidable || scene == parentGeom || scene.getWorldBound() == null
                || !worldBound.intersects(scene.getWorldBound())) {
            return;
        }
        if (scene instanceof Node) {
            Node n = (Node) scene;
            for (int i = 0; i < n.getQuantity(); i++) {
                findCollisions(n.getChild(i), results);
            }
        } else if (scene instanceof Geometry) {
            Geometry g = (Geometry) scene;
            for (int i = 0; i < g.getBatchCount(); i++) {
                GeomBatch other = g.getBatch(i);
                if (other.getWorldBound() != null && other.isCollidable()
                        && worldBound.intersects(other.getWorldBound())) {
                    results.addCollision(this, other);
                }
            }
        }
    }

    /**
     * The checkTriangles argument is ignored in this stub, so an overlap of world bounds alone
     * counts as a collision. In jME, setting checkTriangles also tests the meshes' triangles
     * against each other before it reports a hit.
     */
    public boolean hasCollision(Spatial scene, boolean checkTriangles) {
        if (worldBound == null || !isCollidable || scene == parentGeom || scene.getWorldBound() == null
                || !worldBound.intersects(scene.getWorldBound())) {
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
        } else if (scene instanceof Geometry) {
            Geometry g = (Geometry) scene;
            for (int i = 0; i < g.getBatchCount(); i++) {
                GeomBatch other = g.getBatch(i);
                if (other.getWorldBound() != null && other.isCollidable()
                        && worldBound.intersects(other.getWorldBound())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(toArray(indexBuffer));
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        indexBuffer = toBuffer((int[]) in.readObject());
    }
}
