/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.ZBufferState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

/**
 * The depth test function and whether depth is written.
 */
public class ZBufferState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int CF_LESS = 1;

    private int function = CF_LESS;
    private boolean writable = true;

    public ZBufferState() {
    }

    public int getType() {
        return RS_ZBUFFER;
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
        setNeedsRefresh(true);
    }

    public boolean isWritable() {
        return writable;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
        setNeedsRefresh(true);
    }
}
