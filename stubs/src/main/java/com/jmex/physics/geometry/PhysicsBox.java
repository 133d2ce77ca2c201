// Stand-in for jME-Physics (com.jmex.physics.geometry.PhysicsBox), written from the project's
// callers only. A box of size 1 along each axis, centred on its origin, sized by the local scale.
package com.jmex.physics.geometry;

public class PhysicsBox extends PhysicsCollisionGeometry {

    private static final long serialVersionUID = 1L;

    public PhysicsBox(String name) {
        super(name);
        float[] points = new float[24];
        for (int i = 0; i < 8; i++) {
            points[3 * i] = (i & 1) == 0 ? -0.5f : 0.5f;
            points[3 * i + 1] = (i & 2) == 0 ? -0.5f : 0.5f;
            points[3 * i + 2] = (i & 4) == 0 ? -0.5f : 0.5f;
        }
        setShape(points, new int[] {0, 2, 3, 0, 3, 1, 4, 5, 7, 4, 7, 6, 0, 1, 5, 0, 5, 4,
                2, 6, 7, 2, 7, 3, 0, 4, 6, 0, 6, 2, 1, 3, 7, 1, 7, 5});
    }

    public float getVolume() {
        return getLocalScale().x * getLocalScale().y * getLocalScale().z;
    }
}
