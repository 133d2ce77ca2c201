/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.ShadeState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

/**
 * Flat or smooth shading.
 */
public class ShadeState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int SM_SMOOTH = 1;

    private int shade = SM_SMOOTH;

    public ShadeState() {
    }

    public int getType() {
        return RS_SHADE;
    }

    public int getShade() {
        return shade;
    }

    public void setShade(int shade) {
        this.shade = shade;
        setNeedsRefresh(true);
    }
}
