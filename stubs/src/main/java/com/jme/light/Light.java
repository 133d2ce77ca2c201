// Stand-in for jMonkeyEngine 1.0 (com.jme.light.Light), written from the project's callers only.
// Keeps the colours, attenuation and flags set on it. getType(): 0 directional, 1 point, 2 spot.
package com.jme.light;

import java.io.IOException;
import java.io.Serializable;
import java.util.Stack;

import com.jme.renderer.ColorRGBA;
import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

/**
 * Holds the colours, attenuation terms, flags and mask that all lights share, while subclasses
 * supply getType; pushLightMask and popLightMask save and restore the mask on a stack, and read
 * takes each field from a capsule, keeping its current value as the default.
 */
public abstract class Light implements Savable, Serializable {

    private static final long serialVersionUID = 1L;

    public static final int LT_DIRECTIONAL = 0;
    public static final int LT_POINT = 1;
    public static final int LT_SPOT = 2;

    private ColorRGBA ambient = new ColorRGBA(0.4f, 0.4f, 0.4f, 1f);
    private ColorRGBA diffuse = new ColorRGBA(1f, 1f, 1f, 1f);
    private ColorRGBA specular = new ColorRGBA(1f, 1f, 1f, 1f);
    private float constant = 1f;
    private float linear;
    private float quadratic;
    private boolean attenuate;
    private boolean enabled;
    private boolean shadowCaster;
    private int lightMask;
    private final Stack<Integer> maskStack = new Stack<Integer>();

    public Light() {
    }

    public abstract int getType();

    public ColorRGBA getAmbient() {
        return ambient;
    }

    public void setAmbient(ColorRGBA ambient) {
        this.ambient = ambient;
    }

    public ColorRGBA getDiffuse() {
        return diffuse;
    }

    public void setDiffuse(ColorRGBA diffuse) {
        this.diffuse = diffuse;
    }

    public ColorRGBA getSpecular() {
        return specular;
    }

    public void setSpecular(ColorRGBA specular) {
        this.specular = specular;
    }

    public float getConstant() {
        return constant;
    }

    public void setConstant(float constant) {
        this.constant = constant;
    }

    public float getLinear() {
        return linear;
    }

    public void setLinear(float linear) {
        this.linear = linear;
    }

    public float getQuadratic() {
        return quadratic;
    }

    public void setQuadratic(float quadratic) {
        this.quadratic = quadratic;
    }

    public boolean isAttenuate() {
        return attenuate;
    }

    public void setAttenuate(boolean attenuate) {
        this.attenuate = attenuate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public int getLightMask() {
        return lightMask;
    }

    public void setLightMask(int lightMask) {
        this.lightMask = lightMask;
    }

    /** Saves the light mask; popLightMask brings it back. */
    public void pushLightMask() {
        maskStack.push(lightMask);
    }

    public void popLightMask() {
        if (!maskStack.isEmpty()) {
            lightMask = maskStack.pop();
        }
    }

    /** Copies the settings every light has (colours, attenuation, flags, mask). */
    public void copyFrom(Light light) {
        ambient = new ColorRGBA(light.ambient);
        diffuse = new ColorRGBA(light.diffuse);
        specular = new ColorRGBA(light.specular);
        constant = light.constant;
        linear = light.linear;
        quadratic = light.quadratic;
        attenuate = light.attenuate;
        enabled = light.enabled;
        shadowCaster = light.shadowCaster;
        lightMask = light.lightMask;
    }

    /**
     * write stores nothing in this stub, unlike jMonkeyEngine, which writes the light's colours,
     * attenuation values and flags to the exporter's capsule for read to load back.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        ambient = (ColorRGBA) capsule.readSavable("ambient", ambient);
        diffuse = (ColorRGBA) capsule.readSavable("diffuse", diffuse);
        specular = (ColorRGBA) capsule.readSavable("specular", specular);
        constant = capsule.readFloat("constant", constant);
        linear = capsule.readFloat("linear", linear);
        quadratic = capsule.readFloat("quadratic", quadratic);
        attenuate = capsule.readBoolean("attenuate", attenuate);
        enabled = capsule.readBoolean("enabled", enabled);
        shadowCaster = capsule.readBoolean("shadowCaster", shadowCaster);
        lightMask = capsule.readInt("lightMask", lightMask);
    }
}
