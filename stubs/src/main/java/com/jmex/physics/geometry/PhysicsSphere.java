// Stand-in for jME-Physics (com.jmex.physics.geometry.PhysicsSphere), written from the project's
// callers only. A sphere of radius 1 scaled by the local scale (its x gives the radius).
package com.jmex.physics.geometry;

import com.jme.math.FastMath;

public class PhysicsSphere extends PhysicsCollisionGeometry {

    private static final long serialVersionUID = 1L;

    public PhysicsSphere(String name) {
        super(name);
        setShape(new float[] {1, 0, 0, -1, 0, 0, 0, 1, 0, 0, -1, 0, 0, 0, 1, 0, 0, -1},
                new int[] {0, 2, 4, 2, 1, 4, 1, 3, 4, 3, 0, 4, 2, 0, 5, 1, 2, 5, 3, 1, 5, 0, 3, 5});
    }

    public float getVolume() {
        float r = getLocalScale().x;
        return 4f / 3f * FastMath.PI * r * r * r;
    }
}
