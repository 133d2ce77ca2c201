/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.StencilState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

/**
 * The stencil test and what it does to the stencil buffer.
 */
public class StencilState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int SF_ALWAYS = 7;
    public static final int SO_KEEP = 0;

    private int stencilFunc = SF_ALWAYS;
    private int stencilRef = 0;
    private int stencilFuncMask = ~0;
    private int stencilWriteMask = ~0;
    private int stencilOpFail = SO_KEEP;
    private int stencilOpZFail = SO_KEEP;
    private int stencilOpZPass = SO_KEEP;

    public StencilState() {
    }

    public int getType() {
        return RS_STENCIL;
    }

    public int getStencilFunc() {
        return stencilFunc;
    }

    public void setStencilFunc(int stencilFunc) {
        this.stencilFunc = stencilFunc;
        setNeedsRefresh(true);
    }

    public int getStencilRef() {
        return stencilRef;
    }

    public void setStencilRef(int stencilRef) {
        this.stencilRef = stencilRef;
        setNeedsRefresh(true);
    }

    public int getStencilFuncMask() {
        return stencilFuncMask;
    }

    public void setStencilFuncMask(int stencilFuncMask) {
        this.stencilFuncMask = stencilFuncMask;
        setNeedsRefresh(true);
    }

    public int getStencilWriteMask() {
        return stencilWriteMask;
    }

    public void setStencilWriteMask(int stencilWriteMask) {
        this.stencilWriteMask = stencilWriteMask;
        setNeedsRefresh(true);
    }

    public int getStencilOpFail() {
        return stencilOpFail;
    }

    public void setStencilOpFail(int stencilOpFail) {
        this.stencilOpFail = stencilOpFail;
        setNeedsRefresh(true);
    }

    public int getStencilOpZFail() {
        return stencilOpZFail;
    }

    public void setStencilOpZFail(int stencilOpZFail) {
        this.stencilOpZFail = stencilOpZFail;
        setNeedsRefresh(true);
    }

    public int getStencilOpZPass() {
        return stencilOpZPass;
    }

    public void setStencilOpZPass(int stencilOpZPass) {
        this.stencilOpZPass = stencilOpZPass;
        setNeedsRefresh(true);
    }

    /** Sets both the function mask and the write mask. */
    public void setStencilMask(int mask) {
        setStencilFuncMask(mask);
        setStencilWriteMask(mask);
    }
}
