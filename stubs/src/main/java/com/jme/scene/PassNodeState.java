/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.PassNodeState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import java.io.Serializable;

import com.jme.renderer.RenderContext;
import com.jme.renderer.Renderer;
import com.jme.scene.state.RenderState;

/**
 * One pass of a PassNode: the render states enforced while the children are drawn, with a z
 * offset, and whether the pass is on.
 */
public class PassNodeState implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean enabled = true;
    private float zFactor;
    private float zOffset;
    private RenderState[] passStates = new RenderState[RenderState.RS_MAX_STATE];

    public PassNodeState() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getZFactor() {
        return zFactor;
    }

    public void setZFactor(float factor) {
        zFactor = factor;
    }

    public float getZOffset() {
        return zOffset;
    }

    public void setZOffset(float offset) {
        zOffset = offset;
    }

    public void setPassState(RenderState state) {
        passStates[state.getType()] = state;
    }

    public void clearPassState(int type) {
        passStates[type] = null;
    }

    public void clearPassStates() {
        for (int i = 0; i < passStates.length; i++) {
            passStates[i] = null;
        }
    }

    /** Would enforce the pass states on the renderer; the stand-in draws nothing. */
    public void applyPassNodeState(Renderer r, RenderContext context) {
    }

    public void resetPassNodeStates(Renderer r, RenderContext context) {
    }
}
