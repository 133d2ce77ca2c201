// Stand-in for jME-Physics (com.jmex.physics.geometry.PhysicsMesh), written from the project's
// callers only. A collision shape copied from the triangles of a TriMesh.
package com.jmex.physics.geometry;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import com.jme.math.Matrix3f;
import com.jme.math.Vector3f;
import com.jme.scene.TriMesh;

public class PhysicsMesh extends PhysicsCollisionGeometry {

    private static final long serialVersionUID = 1L;

    public PhysicsMesh(String name) {
        super(name);
    }

    public void copyFrom(TriMesh mesh) {
        copyFrom(mesh, 1, new Vector3f(), new Matrix3f());
    }

    /** Copies the mesh's first batch, each vertex turned by rotation, scaled, then moved by translation. */
    public void copyFrom(TriMesh mesh, float scale, Vector3f translation, Matrix3f rotation) {
        FloatBuffer source = mesh.getVertexBuffer(0);
        IntBuffer sourceIndices = mesh.getIndexBuffer(0);
        if (source == null || sourceIndices == null) {
            return;
        }
        int count = source.limit() / 3;
        float[] points = new float[count * 3];
        Vector3f v = new Vector3f();
        for (int i = 0; i < count; i++) {
            v.set(source.get(3 * i), source.get(3 * i + 1), source.get(3 * i + 2));
            rotation.mult(v, v).multLocal(scale).addLocal(translation);
            points[3 * i] = v.x;
            points[3 * i + 1] = v.y;
            points[3 * i + 2] = v.z;
        }
        int[] triangles = new int[sourceIndices.limit()];
        for (int i = 0; i < triangles.length; i++) {
            triangles[i] = sourceIndices.get(i);
        }
        setShape(points, triangles);
    }

    /** The enclosed volume of the (closed) mesh at the local scale, by summing signed tetrahedra. */
    public float getVolume() {
        FloatBuffer vertices = getVertexBuffer(0);
        IntBuffer indices = getIndexBuffer(0);
        if (vertices == null || indices == null) {
            return 0;
        }
        Vector3f scale = getLocalScale();
        Vector3f[] p = {new Vector3f(), new Vector3f(), new Vector3f()};
        float sum = 0;
        for (int t = 0; t + 2 < indices.limit(); t += 3) {
            for (int k = 0; k < 3; k++) {
                int i = indices.get(t + k);
                p[k].set(vertices.get(3 * i), vertices.get(3 * i + 1), vertices.get(3 * i + 2)).multLocal(scale);
            }
            sum += p[0].dot(p[1].cross(p[2]));
        }
        return Math.abs(sum) / 6f;
    }
}
