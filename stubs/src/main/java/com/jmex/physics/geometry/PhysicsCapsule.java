// Stand-in for jME-Physics (com.jmex.physics.geometry.PhysicsCapsule), written from the project's
// callers only. A cylinder of radius 1 and height 1 along z with a half sphere on each end, scaled
// by the local scale (x gives the radius, z the height of the cylinder part).
package com.jmex.physics.geometry;

import com.jme.math.FastMath;

public class PhysicsCapsule extends PhysicsCollisionGeometry {

    private static final long serialVersionUID = 1L;

    public PhysicsCapsule(String name) {
        super(name);
        setShape(PhysicsCylinder.prism(6, 0.5f, 1), PhysicsCylinder.prismTriangles(6));
    }

    public float getVolume() {
        float r = getLocalScale().x;
        return FastMath.PI * r * r * getLocalScale().z + 4f / 3f * FastMath.PI * r * r * r;
    }
}
