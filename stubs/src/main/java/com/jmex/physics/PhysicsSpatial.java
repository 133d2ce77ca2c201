// Stand-in for jME-Physics (com.jmex.physics.PhysicsSpatial), written from the project's callers
// only. Anything that belongs to a physics node: the node itself or one of its collision shapes.
package com.jmex.physics;

public interface PhysicsSpatial {

    PhysicsNode getPhysicsNode();
}
