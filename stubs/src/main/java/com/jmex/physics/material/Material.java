// Stand-in for jME-Physics (com.jmex.physics.material.Material), written from the project's callers
// only. A named surface/density description; the constants carry real densities in g/cm^3.
package com.jmex.physics.material;

import java.io.Serializable;

import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;

public class Material implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final Material DEFAULT = new Material("default", 1f);
    public static final Material CONCRETE = new Material("concrete", 2.4f);
    public static final Material GHOST = new Material("ghost", 0f);
    public static final Material GLASS = new Material("glass", 2.5f);
    public static final Material GRANITE = new Material("granite", 2.7f);
    public static final Material ICE = new Material("ice", 0.92f);
    public static final Material IRON = new Material("iron", 7.87f);
    public static final Material OSMIUM = new Material("osmium", 22.6f);
    public static final Material PLASTIC = new Material("plastic", 1.2f);
    public static final Material RUBBER = new Material("rubber", 1.1f);
    public static final Material SPONGE = new Material("sponge", 0.2f);
    public static final Material WOOD = new Material("wood", 0.6f);

    private String name;
    private float density = 1;
    private float springPenetrationDepth;
    private Vector3f surfaceMotion = new Vector3f();
    private ColorRGBA debugColor = new ColorRGBA(1, 1, 1, 1);

    public Material() {
        this("material");
    }

    public Material(String name) {
        this.name = name;
    }

    private Material(String name, float density) {
        this.name = name;
        this.density = density;
    }

    public String getName() {
        return name;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public float getSpringPenetrationDepth() {
        return springPenetrationDepth;
    }

    public void setSpringPenetrationDepth(float depth) {
        this.springPenetrationDepth = depth;
    }

    public Vector3f getSurfaceMotion(Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        return store.set(surfaceMotion);
    }

    public void setSurfaceMotion(Vector3f velocity) {
        surfaceMotion.set(velocity);
    }

    public ColorRGBA getDebugColor(ColorRGBA store) {
        if (store == null) {
            store = new ColorRGBA();
        }
        return store.set(debugColor);
    }

    public void setDebugColor(ColorRGBA color) {
        debugColor.set(color);
    }

    public String toString() {
        return name;
    }
}
