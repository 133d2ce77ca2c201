/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.CullState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

/**
 * Which faces (front, back, both or none) are culled; culling may be flipped for all states.
 */
public class CullState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int CS_NONE = 0;

    private static boolean flippedCulling;

    private int cullMode = CS_NONE;

    public CullState() {
    }

    public int getType() {
        return RS_CULL;
    }

    public static boolean isFlippedCulling() {
        return flippedCulling;
    }

    public static void setFlippedCulling(boolean flipped) {
        flippedCulling = flipped;
    }

    public int getCullMode() {
        return cullMode;
    }

    public void setCullMode(int mode) {
        cullMode = mode;
        setNeedsRefresh(true);
    }
}
