/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.DitherState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

/**
 * Whether colours are dithered.
 */
public class DitherState extends RenderState {

    private static final long serialVersionUID = 1L;

    public DitherState() {
    }

    public int getType() {
        return RS_DITHER;
    }
}
