/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.ConnectionPoint), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import com.jme.animation.Bone;

/**
 * A node that follows a bone: each update it takes the bone's world position and rotation, so
 * what is attached to it moves with the bone.
 */
public class ConnectionPoint extends Node {

    private static final long serialVersionUID = 1L;

    private Bone target;

    public ConnectionPoint() {
    }

    public ConnectionPoint(String name, Bone target) {
        super(name);
        this.target = target;
    }

    public void updateWorldData(float time) {
        if (target != null) {
            localTranslation.set(target.getWorldTranslation());
            localRotation.set(target.getWorldRotation());
        }
        super.updateWorldData(time);
    }
}
