/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.shape.Sphere), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.shape;

import com.jme.math.Vector3f;
import com.jme.scene.TriMesh;

/**
 * A sphere around a center with zSamples rings (pole to pole along Z) of radialSamples
 * segments.
 */
public class Sphere extends TriMesh {

    private static final long serialVersionUID = 1L;

    public static final int TEX_ORIGINAL = 0;

    public int zSamples;
    public int radialSamples;
    public float radius;
    public Vector3f center = new Vector3f();
    protected int textureMode = TEX_ORIGINAL;

    public Sphere() {
    }

    public Sphere(String name) {
        super(name);
    }

    public Sphere(String name, int zSamples, int radialSamples, float radius) {
        this(name, new Vector3f(0, 0, 0), zSamples, radialSamples, radius);
    }

    public Sphere(String name, Vector3f center, int zSamples, int radialSamples, float radius) {
        super(name);
        setData(center, zSamples, radialSamples, radius);
    }

    /** Sets the center, samples and radius and rebuilds the mesh. */
    public void setData(Vector3f center, int zSamples, int radialSamples, float radius) {
        if (center != null) {
            this.center.set(center);
        }
        this.zSamples = zSamples;
        this.radialSamples = radialSamples;
        this.radius = radius;
        rebuild();
    }

    public Vector3f getCenter() {
        return center;
    }

    public void setCenter(Vector3f aCenter) {
        center.set(aCenter);
        rebuild();
    }

    public int getTextureMode() {
        return textureMode;
    }

    public void setTextureMode(int textureMode) {
        this.textureMode = textureMode;
        // rebuild never reads textureMode, so every mode gives the same texture coordinates here,
        // whereas in jME the mode chooses how the sphere's texture coordinates are generated.
        rebuild();
    }

    private void rebuild() {
        int rings = Math.max(2, zSamples);
        int segments = Math.max(3, radialSamples);
        float[] r = new float[rings];
        float[] h = new float[rings];
        float[] nr = new float[rings];
        float[] nh = new float[rings];
        for (int k = 0; k < rings; k++) {
            double lat = -Math.PI / 2 + Math.PI * k / (rings - 1);
            nr[k] = (float) Math.cos(lat);
            nh[k] = (float) Math.sin(lat);
            r[k] = radius * nr[k];
            h[k] = radius * nh[k];
        }
        Revolution.build(getBatch(0), center, r, h, nr, nh, segments, false, false);
    }
}
