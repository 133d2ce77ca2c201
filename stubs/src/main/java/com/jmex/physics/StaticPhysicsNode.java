// Stand-in for jME-Physics (com.jmex.physics.StaticPhysicsNode), written from the project's callers
// only. A physics node that never moves.
package com.jmex.physics;

public class StaticPhysicsNode extends PhysicsNode {

    private static final long serialVersionUID = 1L;

    protected StaticPhysicsNode(PhysicsSpace space) {
        super(space);
    }

    public boolean isStatic() {
        return true;
    }

    public boolean isResting() {
        return true;
    }
}
