/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.batch.QuadBatch), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.batch;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.IntBuffer;

import com.jme.math.Vector3f;
import com.jme.scene.SceneElement;

/**
 * A batch of quads given by an index buffer (separate quads or a strip).
 */
public class QuadBatch extends GeomBatch {

    private static final long serialVersionUID = 1L;

    public static final int QUADS = 1;
    public static final int QUAD_STRIP = 2;

    /** Shared vertex array, set and read through the static setQuads/getQuads. */
    private static Vector3f[] quads = new Vector3f[0];

    protected transient IntBuffer indexBuffer;
    protected int quadQuantity;
    protected int mode = QUADS;

    public QuadBatch() {
    }

    public static Vector3f[] getQuads() {
        return quads;
    }

    public static void setQuads(Vector3f[] vertices) {
        quads = vertices;
    }

    public int getType() {
        return SceneElement.GEOMBATCH | SceneElement.QUADBATCH;
    }

    public IntBuffer getIndexBuffer() {
        return indexBuffer;
    }

    /** Sets the indices; the quad count follows from their number and the mode. */
    public void setIndexBuffer(IntBuffer indices) {
        indexBuffer = indices;
        recalcQuadQuantity();
    }

    private void recalcQuadQuantity() {
        if (indexBuffer == null) {
            quadQuantity = 0;
        } else if (mode == QUAD_STRIP) {
            quadQuantity = Math.max(0, (indexBuffer.limit() - 2) / 2);
        } else {
            quadQuantity = indexBuffer.limit() / 4;
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        recalcQuadQuantity();
    }

    public int getQuadCount() {
        return quadQuantity;
    }

    public void setQuadQuantity(int quantity) {
        quadQuantity = quantity;
    }

    public int getMaxIndex() {
        return indexBuffer == null ? 0 : indexBuffer.limit();
    }

    /** The four vertex indices of quad i. */
    public void getQuad(int i, int[] store) {
        int first = mode == QUAD_STRIP ? 2 * i : 4 * i;
        if (mode == QUAD_STRIP) {
            store[0] = indexBuffer.get(first);
            store[1] = indexBuffer.get(first + 1);
            store[2] = indexBuffer.get(first + 3);
            store[3] = indexBuffer.get(first + 2);
        } else {
            for (int k = 0; k < 4; k++) {
                store[k] = indexBuffer.get(first + k);
            }
        }
    }

    /** The four vertices (model space) of quad i. */
    public void getQuad(int i, Vector3f[] vertices) {
        int[] idx = new int[4];
        getQuad(i, idx);
        for (int k = 0; k < 4; k++) {
            if (vertices[k] == null) {
                vertices[k] = new Vector3f();
            }
            getVertex(idx[k], vertices[k]);
        }
    }

    public Vector3f[] getMeshAsQuadsVertices(Vector3f[] store) {
        if (store == null || store.length != 4 * quadQuantity) {
            store = new Vector3f[4 * quadQuantity];
        }
        Vector3f[] v = new Vector3f[4];
        for (int i = 0; i < quadQuantity; i++) {
            for (int k = 0; k < 4; k++) {
                v[k] = null;
            }
            getQuad(i, v);
            for (int k = 0; k < 4; k++) {
                store[4 * i + k] = v[k];
            }
        }
        return store;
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
