// Stand-in for jMonkeyEngine 1.0 (com.jme.light.SpotLight), written from the project's callers
// only. A point light shining along a direction in a cone of the given angle; getType() is 2.
package com.jme.light;

import java.io.IOException;

import com.jme.math.Vector3f;
import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEImporter;

public class SpotLight extends PointLight {

    private static final long serialVersionUID = 1L;

    private Vector3f direction = new Vector3f();
    private float angle;
    private float exponent;

    public SpotLight() {
    }

    public int getType() {
        return LT_SPOT;
    }

    public Vector3f getDirection() {
        return direction;
    }

    public void setDirection(Vector3f direction) {
        this.direction = direction;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getExponent() {
        return exponent;
    }

    public void setExponent(float exponent) {
        this.exponent = exponent;
    }

    public void read(JMEImporter e) throws IOException {
        super.read(e);
        InputCapsule capsule = e.getCapsule(this);
        direction = (Vector3f) capsule.readSavable("direction", direction);
        angle = capsule.readFloat("angle", angle);
        exponent = capsule.readFloat("exponent", exponent);
    }
}
