/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.WireframeState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

/**
 * Drawing as lines: which faces, line width, antialiasing.
 */
public class WireframeState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int WS_FRONT_AND_BACK = 0;

    private int face = WS_FRONT_AND_BACK;
    private float lineWidth = 1;
    private boolean antialiased = false;

    public WireframeState() {
    }

    public int getType() {
        return RS_WIREFRAME;
    }

    public int getFace() {
        return face;
    }

    public void setFace(int face) {
        this.face = face;
        setNeedsRefresh(true);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        setNeedsRefresh(true);
    }

    public boolean isAntialiased() {
        return antialiased;
    }

    public void setAntialiased(boolean antialiased) {
        this.antialiased = antialiased;
        setNeedsRefresh(true);
    }
}
