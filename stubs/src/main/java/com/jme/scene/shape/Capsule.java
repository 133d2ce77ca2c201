/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.shape.Capsule), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.shape;

import com.jme.scene.TriMesh;

/**
 * A cylinder of the given height along the Y axis with a half sphere of the same radius at each
 * end.
 */
public class Capsule extends TriMesh {

    private static final long serialVersionUID = 1L;

    private int axisSamples;
    private int radialSamples;
    private int sphereSamples;
    private float radius;
    private float height;

    public Capsule() {
    }

    public Capsule(String name, int axisSamples, int radialSamples, int sphereSamples, float radius, float height) {
        super(name);
        this.axisSamples = axisSamples;
        this.radialSamples = radialSamples;
        this.sphereSamples = sphereSamples;
        this.radius = radius;
        this.height = height;
        rebuild();
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        rebuild();
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
        rebuild();
    }

    private void rebuild() {
        int caps = Math.max(1, sphereSamples);
        int body = Math.max(2, axisSamples);
        int rings = 2 * (caps + 1) + body - 2;
        float[] r = new float[rings];
        float[] h = new float[rings];
        float[] nr = new float[rings];
        float[] nh = new float[rings];
        int k = 0;
        for (int i = 0; i <= caps; i++, k++) {
            double lat = -Math.PI / 2 + (Math.PI / 2) * i / caps;
            nr[k] = (float) Math.cos(lat);
            nh[k] = (float) Math.sin(lat);
            r[k] = radius * nr[k];
            h[k] = -height / 2 + radius * nh[k];
        }
        for (int i = 1; i < body - 1; i++, k++) {
            nr[k] = 1;
            nh[k] = 0;
            r[k] = radius;
            h[k] = -height / 2 + height * i / (body - 1);
        }
        for (int i = 0; i <= caps; i++, k++) {
            double lat = (Math.PI / 2) * i / caps;
            nr[k] = (float) Math.cos(lat);
            nh[k] = (float) Math.sin(lat);
            r[k] = radius * nr[k];
            h[k] = height / 2 + radius * nh[k];
        }
        Revolution.build(getBatch(0), null, r, h, nr, nh, Math.max(3, radialSamples), true, false);
    }
}
