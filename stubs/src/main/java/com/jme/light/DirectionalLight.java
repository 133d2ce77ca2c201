// Stand-in for jMonkeyEngine 1.0 (com.jme.light.DirectionalLight), written from the project's
// callers only. A light from far away along a direction; getType() is 0.
package com.jme.light;

import java.io.IOException;

import com.jme.math.Vector3f;
import com.jme.util.export.JMEImporter;

public class DirectionalLight extends Light {

    private static final long serialVersionUID = 1L;

    private Vector3f direction = new Vector3f();

    public DirectionalLight() {
    }

    public int getType() {
        return LT_DIRECTIONAL;
    }

    public Vector3f getDirection() {
        return direction;
    }

    public void setDirection(Vector3f direction) {
        this.direction = direction;
    }

    public void read(JMEImporter e) throws IOException {
        super.read(e);
        direction = (Vector3f) e.getCapsule(this).readSavable("direction", direction);
    }
}
