/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.shape.Quad), written from the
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
 * A rectangle of the given width and height in the XY plane, centered at the origin, facing +Z.
 */
public class Quad extends TriMesh {

    private static final long serialVersionUID = 1L;

    public Quad() {
    }

    public Quad(String name) {
        super(name);
    }

    public Quad(String name, float width, float height) {
        super(name);
        initialize(width, height);
    }

    /** Builds the mesh: four vertices, two triangles. */
    public void initialize(float width, float height) {
        TriangleBatch batch = getBatch(0);
        FloatBuffer v = BufferUtils.createFloatBuffer(12);
        v.put(-width / 2).put(height / 2).put(0);
        v.put(-width / 2).put(-height / 2).put(0);
        v.put(width / 2).put(-height / 2).put(0);
        v.put(width / 2).put(height / 2).put(0);
        FloatBuffer n = BufferUtils.createFloatBuffer(12);
        for (int i = 0; i < 4; i++) {
            n.put(0).put(0).put(1);
        }
        FloatBuffer t = BufferUtils.createFloatBuffer(8);
        t.put(0).put(1).put(0).put(0).put(1).put(0).put(1).put(1);
        IntBuffer idx = BufferUtils.createIntBuffer(6);
        idx.put(0).put(1).put(2).put(0).put(2).put(3);
        v.rewind();
        n.rewind();
        t.rewind();
        idx.rewind();
        batch.setVertexBuffer(v);
        batch.setNormalBuffer(n);
        batch.setTextureBuffer(t, 0);
        batch.setIndexBuffer(idx);
    }

    /** Changes the size, keeping the center. */
    public void resize(float width, float height) {
        initialize(width, height);
    }

    /** The center of the quad in world space. */
    public Vector3f getCenter() {
        return worldTranslation;
    }
}
