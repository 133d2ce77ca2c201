/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.shape.Cylinder), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.shape;

import com.jme.scene.TriMesh;

/**
 * A cylinder (or cone, with a second radius) along the Z axis, centered at the origin: from
 * z = -height/2 (radius) to z = +height/2 (radius2), optionally closed at both ends.
 */
public class Cylinder extends TriMesh {

    private static final long serialVersionUID = 1L;

    private int axisSamples;
    private int radialSamples;
    private float radius;
    private float radius2;
    private float height;
    private boolean closed;

    public Cylinder(String name, int axisSamples, int radialSamples, float radius, float height, boolean closed) {
        super(name);
        this.axisSamples = axisSamples;
        this.radialSamples = radialSamples;
        this.radius = radius;
        this.radius2 = radius;
        this.height = height;
        this.closed = closed;
        rebuild();
    }

    public float getRadius() {
        return radius;
    }

    /** Sets both radii. */
    public void setRadius(float radius) {
        this.radius = radius;
        this.radius2 = radius;
        rebuild();
    }

    public void setRadius1(float radius) {
        this.radius = radius;
        rebuild();
    }

    public void setRadius2(float radius) {
        this.radius2 = radius;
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
        int rings = Math.max(2, axisSamples);
        int segments = Math.max(3, radialSamples);
        float[] r = new float[rings];
        float[] h = new float[rings];
        float[] nr = new float[rings];
        float[] nh = new float[rings];
        for (int k = 0; k < rings; k++) {
            float f = (float) k / (rings - 1);
            r[k] = radius + (radius2 - radius) * f;
            h[k] = -height / 2 + height * f;
            nr[k] = height;
            nh[k] = radius - radius2;
        }
        Revolution.build(getBatch(0), null, r, h, nr, nh, segments, false, closed);
    }
}
