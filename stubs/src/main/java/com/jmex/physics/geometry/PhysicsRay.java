// Stand-in for jME-Physics (com.jmex.physics.geometry.PhysicsRay), written from the project's
// callers only. A ray from the origin along z of length 1, scaled by the local scale; it has no
// volume.
package com.jmex.physics.geometry;

public class PhysicsRay extends PhysicsCollisionGeometry {

    private static final long serialVersionUID = 1L;

    public PhysicsRay(String name) {
        super(name);
        setShape(new float[] {0, 0, 0, 0, 0, 1, 0, 0, 1}, new int[] {0, 1, 2});
    }

    public float getVolume() {
        return 0;
    }
}
