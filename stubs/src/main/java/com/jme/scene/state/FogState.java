/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.FogState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

import com.jme.renderer.ColorRGBA;

/**
 * Fog: colour, start and end distances, density and how it falls off.
 */
public class FogState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int DF_EXP = 1;
    public static final int AF_PER_VERTEX = 0;

    private ColorRGBA color = new ColorRGBA(0, 0, 0, 1);
    private float start = 0;
    private float end = 1;
    private float density = 1;
    private int densityFunction = DF_EXP;
    private int applyFunction = AF_PER_VERTEX;

    public FogState() {
    }

    public int getType() {
        return RS_FOG;
    }

    public ColorRGBA getColor() {
        return color;
    }

    public void setColor(ColorRGBA color) {
        this.color = color;
        setNeedsRefresh(true);
    }

    public float getStart() {
        return start;
    }

    public void setStart(float start) {
        this.start = start;
        setNeedsRefresh(true);
    }

    public float getEnd() {
        return end;
    }

    public void setEnd(float end) {
        this.end = end;
        setNeedsRefresh(true);
    }

    public float getDensity() {
        return density;
    }

    /**
     * Any density is stored as given in this stub, unlike jME's FogState, which throws a
     * JmeException for a density below 0 or above 1.
     */
    public void setDensity(float density) {
        this.density = density;
        setNeedsRefresh(true);
    }

    public int getDensityFunction() {
        return densityFunction;
    }

    public void setDensityFunction(int densityFunction) {
        this.densityFunction = densityFunction;
        setNeedsRefresh(true);
    }

    public int getApplyFunction() {
        return applyFunction;
    }

    public void setApplyFunction(int applyFunction) {
        this.applyFunction = applyFunction;
        setNeedsRefresh(true);
    }
}
