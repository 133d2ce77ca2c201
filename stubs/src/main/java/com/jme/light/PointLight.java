// Stand-in for jMonkeyEngine 1.0 (com.jme.light.PointLight), written from the project's callers
// only. A light at a location; getType() is 1.
package com.jme.light;

import java.io.IOException;

import com.jme.math.Vector3f;
import com.jme.util.export.JMEImporter;

public class PointLight extends Light {

    private static final long serialVersionUID = 1L;

    private Vector3f location = new Vector3f();

    public PointLight() {
    }

    public int getType() {
        return LT_POINT;
    }

    public Vector3f getLocation() {
        return location;
    }

    public void setLocation(Vector3f location) {
        this.location = location;
    }

    public void read(JMEImporter e) throws IOException {
        super.read(e);
        location = (Vector3f) e.getCapsule(this).readSavable("location", location);
    }
}
