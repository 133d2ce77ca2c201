// Stand-in for jMonkeyEngine 1.0 (com.jme.renderer.ColorRGBA), written from the project's callers
// only. A colour of four float components, each normally in 0..1.
package com.jme.renderer;

import java.io.IOException;
import java.io.Serializable;

import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

public class ColorRGBA implements Savable, Cloneable, Serializable {

    private static final long serialVersionUID = 1L;

    public static final ColorRGBA black = new ColorRGBA(0f, 0f, 0f, 1f);
    public static final ColorRGBA white = new ColorRGBA(1f, 1f, 1f, 1f);
    public static final ColorRGBA darkGray = new ColorRGBA(0.2f, 0.2f, 0.2f, 1f);
    public static final ColorRGBA gray = new ColorRGBA(0.5f, 0.5f, 0.5f, 1f);
    public static final ColorRGBA lightGray = new ColorRGBA(0.8f, 0.8f, 0.8f, 1f);
    public static final ColorRGBA red = new ColorRGBA(1f, 0f, 0f, 1f);
    public static final ColorRGBA green = new ColorRGBA(0f, 1f, 0f, 1f);
    public static final ColorRGBA blue = new ColorRGBA(0f, 0f, 1f, 1f);
    public static final ColorRGBA yellow = new ColorRGBA(1f, 1f, 0f, 1f);
    public static final ColorRGBA magenta = new ColorRGBA(1f, 0f, 1f, 1f);
    public static final ColorRGBA cyan = new ColorRGBA(0f, 1f, 1f, 1f);
    public static final ColorRGBA orange = new ColorRGBA(1f, 0.5f, 0f, 1f);
    public static final ColorRGBA brown = new ColorRGBA(0.55f, 0.3f, 0.1f, 1f);
    public static final ColorRGBA pink = new ColorRGBA(1f, 0.7f, 0.75f, 1f);

    public float r;
    public float g;
    public float b;
    public float a;

    /** Opaque white. */
    public ColorRGBA() {
        r = g = b = a = 1f;
    }

    public ColorRGBA(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public ColorRGBA(ColorRGBA rgba) {
        set(rgba);
    }

    public ColorRGBA set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    /** Copies rgba; a null argument makes this transparent black. */
    public ColorRGBA set(ColorRGBA rgba) {
        if (rgba == null) {
            return set(0, 0, 0, 0);
        }
        return set(rgba.r, rgba.g, rgba.b, rgba.a);
    }

    public void clamp() {
        r = clamp(r);
        g = clamp(g);
        b = clamp(b);
        a = clamp(a);
    }

    private static float clamp(float v) {
        return v < 0 ? 0 : (v > 1 ? 1 : v);
    }

    public float[] getColorArray() {
        return new float[] {r, g, b, a};
    }

    public float[] getColorArray(float[] store) {
        store[0] = r;
        store[1] = g;
        store[2] = b;
        store[3] = a;
        return store;
    }

    /** this = (1 - changeAmnt) * this + changeAmnt * finalColor */
    public void interpolate(ColorRGBA finalColor, float changeAmnt) {
        interpolate(this, finalColor, changeAmnt);
    }

    public void interpolate(ColorRGBA beginColor, ColorRGBA finalColor, float changeAmnt) {
        set((1 - changeAmnt) * beginColor.r + changeAmnt * finalColor.r,
                (1 - changeAmnt) * beginColor.g + changeAmnt * finalColor.g,
                (1 - changeAmnt) * beginColor.b + changeAmnt * finalColor.b,
                (1 - changeAmnt) * beginColor.a + changeAmnt * finalColor.a);
    }

    public static ColorRGBA randomColor() {
        return new ColorRGBA((float) Math.random(), (float) Math.random(), (float) Math.random(),
                1f);
    }

    public ColorRGBA mult(ColorRGBA c) {
        return new ColorRGBA(c.r * r, c.g * g, c.b * b, c.a * a);
    }

    public ColorRGBA multLocal(float scalar) {
        return set(r * scalar, g * scalar, b * scalar, a * scalar);
    }

    public ColorRGBA add(ColorRGBA c) {
        return new ColorRGBA(c.r + r, c.g + g, c.b + b, c.a + a);
    }

    public ColorRGBA addLocal(ColorRGBA c) {
        return set(c.r + r, c.g + g, c.b + b, c.a + a);
    }

    /**
     * Clamps to 0..1 before scaling, so a component of 1.5 gives 255; jMonkeyEngine 1.0 masks the
     * unclamped product, where 1.5 gives 382 & 0xFF = 126.
     */
    private static int component(float v) {
        return ((int) (clamp(v) * 255)) & 0xFF;
    }

    public int asIntARGB() {
        return component(a) << 24 | component(r) << 16 | component(g) << 8 | component(b);
    }

    public int asIntRGBA() {
        return component(r) << 24 | component(g) << 16 | component(b) << 8 | component(a);
    }

    public void fromIntARGB(int color) {
        set(((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f,
                ((color >> 24) & 0xFF) / 255f);
    }

    public void fromIntRGBA(int color) {
        set(((color >> 24) & 0xFF) / 255f, ((color >> 16) & 0xFF) / 255f,
                ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f);
    }

    @Override
    public ColorRGBA clone() {
        return new ColorRGBA(r, g, b, a);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ColorRGBA)) {
            return false;
        }
        ColorRGBA c = (ColorRGBA) o;
        return Float.compare(r, c.r) == 0 && Float.compare(g, c.g) == 0
                && Float.compare(b, c.b) == 0 && Float.compare(a, c.a) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 37;
        hash = 37 * hash + Float.floatToIntBits(r);
        hash = 37 * hash + Float.floatToIntBits(g);
        hash = 37 * hash + Float.floatToIntBits(b);
        hash = 37 * hash + Float.floatToIntBits(a);
        return hash;
    }

    @Override
    public String toString() {
        return "com.jme.renderer.ColorRGBA: [R=" + r + ", G=" + g + ", B=" + b + ", A=" + a + "]";
    }

    /**
     * Writes nothing in this stub, unlike jMonkeyEngine, which stores r, g, b and a; reading such
     * output keeps the colour's current components, since read passes them as defaults.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        r = capsule.readFloat("r", r);
        g = capsule.readFloat("g", g);
        b = capsule.readFloat("b", b);
        a = capsule.readFloat("a", a);
    }
}
