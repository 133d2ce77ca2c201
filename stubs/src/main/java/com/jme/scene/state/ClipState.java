/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.ClipState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

/**
 * Up to six clip planes, each with an equation a x + b y + c z + d = 0 and an on/off flag.
 */
public class ClipState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int MAX_CLIP_PLANES = 6;

    private boolean[] enabledClipPlanes = new boolean[MAX_CLIP_PLANES];
    private double[][] planeEquations = new double[MAX_CLIP_PLANES][4];

    public ClipState() {
    }

    public int getType() {
        return RS_CLIP;
    }

    public void setEnableClipPlane(int planeIndex, boolean enabled) {
        enabledClipPlanes[planeIndex] = enabled;
        setNeedsRefresh(true);
    }

    public boolean getPlaneEnabled(int planeIndex) {
        return enabledClipPlanes[planeIndex];
    }

    public void setClipPlaneEquation(int planeIndex, double a, double b, double c, double d) {
        planeEquations[planeIndex][0] = a;
        planeEquations[planeIndex][1] = b;
        planeEquations[planeIndex][2] = c;
        planeEquations[planeIndex][3] = d;
        setNeedsRefresh(true);
    }

    public double getPlaneEq(int planeIndex, int eqIndex) {
        return planeEquations[planeIndex][eqIndex];
    }

    public void setPlaneEq(int planeIndex, int eqIndex, double value) {
        planeEquations[planeIndex][eqIndex] = value;
        setNeedsRefresh(true);
    }
}
