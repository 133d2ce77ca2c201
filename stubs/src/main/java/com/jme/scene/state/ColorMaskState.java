/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.ColorMaskState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

/**
 * Which colour channels are written.
 */
public class ColorMaskState extends RenderState {

    private static final long serialVersionUID = 1L;

    private boolean red = true;
    private boolean green = true;
    private boolean blue = true;
    private boolean alpha = true;

    public ColorMaskState() {
    }

    public int getType() {
        return RS_COLORMASK_STATE;
    }

    public void setAll(boolean on) {
        red = on;
        green = on;
        blue = on;
        alpha = on;
        setNeedsRefresh(true);
    }

    public boolean getRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
        setNeedsRefresh(true);
    }

    public boolean getGreen() {
        return green;
    }

    public void setGreen(boolean green) {
        this.green = green;
        setNeedsRefresh(true);
    }

    public boolean getBlue() {
        return blue;
    }

    public void setBlue(boolean blue) {
        this.blue = blue;
        setNeedsRefresh(true);
    }

    public boolean getAlpha() {
        return alpha;
    }

    public void setAlpha(boolean alpha) {
        this.alpha = alpha;
        setNeedsRefresh(true);
    }
}
