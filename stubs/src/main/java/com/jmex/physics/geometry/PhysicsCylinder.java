// Stand-in for jME-Physics (com.jmex.physics.geometry.PhysicsCylinder), written from the project's
// callers only. A cylinder of radius 1 and height 1 along z, centred on its origin, scaled by the
// local scale (x gives the radius, z the height).
package com.jmex.physics.geometry;

import com.jme.math.FastMath;

public class PhysicsCylinder extends PhysicsCollisionGeometry {

    private static final long serialVersionUID = 1L;

    public PhysicsCylinder(String name) {
        super(name);
        setShape(prism(6, 0.5f, 0), prismTriangles(6));
    }

    public float getVolume() {
        float r = getLocalScale().x;
        return FastMath.PI * r * r * getLocalScale().z;
    }

    /** Points of an n-sided prism of radius 1 from z = -h to h, plus the points (0, 0, +-(h + cap)). */
    static float[] prism(int n, float h, float cap) {
        float[] points = new float[3 * (2 * n + 2)];
        for (int i = 0; i < n; i++) {
            float a = FastMath.TWO_PI * i / n;
            for (int end = 0; end < 2; end++) {
                int p = 3 * (i + end * n);
                points[p] = FastMath.cos(a);
                points[p + 1] = FastMath.sin(a);
                points[p + 2] = end == 0 ? -h : h;
            }
        }
        points[6 * n + 2] = -(h + cap);
        points[6 * n + 5] = h + cap;
        return points;
    }

    /** Sides of the prism and a fan to each end point. */
    static int[] prismTriangles(int n) {
        int[] tris = new int[12 * n];
        int t = 0;
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            int[] quad = {i, j, n + j, i, n + j, n + i};
            for (int k : quad) {
                tris[t++] = k;
            }
            tris[t++] = 2 * n;
            tris[t++] = j;
            tris[t++] = i;
            tris[t++] = 2 * n + 1;
            tris[t++] = n + i;
            tris[t++] = n + j;
        }
        return tris;
    }
}
