/*
 * Helper of the stand-in for jMonkeyEngine 1.0 shapes (com.jme.scene.shape), written for the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.shape;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import com.jme.math.Vector3f;
import com.jme.scene.batch.TriangleBatch;
import com.jme.util.geom.BufferUtils;

/**
 * Builds the mesh of a surface of revolution (sphere, cylinder, capsule) into a batch: rings of
 * the profile turned around the Z axis (or the Y axis), each ring with radialSamples + 1
 * vertices, optionally closed by a centre vertex at each end.
 */
final class Revolution {

    private Revolution() {
    }

    /**
     * @param radius ring radii
     * @param height ring positions along the axis
     * @param normalR radial part of each ring's normal
     * @param normalH axial part of each ring's normal
     * @param alongY true to turn around the Y axis instead of Z
     * @param closed true to add the two end caps
     */
    static void build(TriangleBatch batch, Vector3f center, float[] radius, float[] height, float[] normalR,
            float[] normalH, int radialSamples, boolean alongY, boolean closed) {
        int rings = radius.length;
        int perRing = radialSamples + 1;
        int vertexCount = rings * perRing + (closed ? 2 : 0);
        int triangles = 2 * radialSamples * (rings - 1) + (closed ? 2 * radialSamples : 0);
        FloatBuffer v = BufferUtils.createFloatBuffer(3 * vertexCount);
        FloatBuffer n = BufferUtils.createFloatBuffer(3 * vertexCount);
        FloatBuffer t = BufferUtils.createFloatBuffer(2 * vertexCount);
        IntBuffer idx = BufferUtils.createIntBuffer(3 * triangles);
        float cx = center != null ? center.x : 0;
        float cy = center != null ? center.y : 0;
        float cz = center != null ? center.z : 0;
        for (int k = 0; k < rings; k++) {
            for (int j = 0; j <= radialSamples; j++) {
                double angle = 2 * Math.PI * j / radialSamples;
                float c = (float) Math.cos(angle);
                float s = (float) Math.sin(angle);
                float a = radius[k] * c;
                float b = radius[k] * s;
                float nx = normalR[k] * c;
                float ny = normalR[k] * s;
                float nz = normalH[k];
                float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
                if (len > 0) {
                    nx /= len;
                    ny /= len;
                    nz /= len;
                }
                if (alongY) {
                    v.put(a + cx).put(height[k] + cy).put(b + cz);
                    n.put(nx).put(nz).put(ny);
                } else {
                    v.put(a + cx).put(b + cy).put(height[k] + cz);
                    n.put(nx).put(ny).put(nz);
                }
                t.put((float) j / radialSamples).put(rings > 1 ? (float) k / (rings - 1) : 0);
            }
        }
        for (int k = 0; k + 1 < rings; k++) {
            for (int j = 0; j < radialSamples; j++) {
                int i0 = k * perRing + j;
                int i1 = i0 + 1;
                int i2 = i0 + perRing;
                int i3 = i2 + 1;
                idx.put(i0).put(i1).put(i3);
                idx.put(i0).put(i3).put(i2);
            }
        }
        if (closed) {
            int bottom = rings * perRing;
            int top = bottom + 1;
            float h0 = height[0];
            float h1 = height[rings - 1];
            if (alongY) {
                v.put(cx).put(h0 + cy).put(cz);
                n.put(0).put(-1).put(0);
                v.put(cx).put(h1 + cy).put(cz);
                n.put(0).put(1).put(0);
            } else {
                v.put(cx).put(cy).put(h0 + cz);
                n.put(0).put(0).put(-1);
                v.put(cx).put(cy).put(h1 + cz);
                n.put(0).put(0).put(1);
            }
            t.put(0.5f).put(0).put(0.5f).put(1);
            int last = (rings - 1) * perRing;
            for (int j = 0; j < radialSamples; j++) {
                idx.put(bottom).put(j + 1).put(j);
                idx.put(top).put(last + j).put(last + j + 1);
            }
        }
        v.rewind();
        n.rewind();
        t.rewind();
        idx.rewind();
        batch.setVertexBuffer(v);
        batch.setNormalBuffer(n);
        batch.setTextureBuffer(t, 0);
        batch.setIndexBuffer(idx);
    }
}
