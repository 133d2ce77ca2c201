/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.AlphaState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

/**
 * Blending of a colour with what is behind it, and the alpha test.
 */
public class AlphaState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int SB_SRC_ALPHA = 4;
    public static final int DB_ONE_MINUS_SRC_ALPHA = 5;
    public static final int TF_ALWAYS = 7;

    private boolean blendEnabled = false;
    private int srcFunction = SB_SRC_ALPHA;
    private int dstFunction = DB_ONE_MINUS_SRC_ALPHA;
    private boolean testEnabled = false;
    private int testFunction = TF_ALWAYS;
    private float reference = 0;

    public AlphaState() {
    }

    public int getType() {
        return RS_ALPHA;
    }

    public boolean isBlendEnabled() {
        return blendEnabled;
    }

    public void setBlendEnabled(boolean blendEnabled) {
        this.blendEnabled = blendEnabled;
        setNeedsRefresh(true);
    }

    public int getSrcFunction() {
        return srcFunction;
    }

    public void setSrcFunction(int srcFunction) {
        this.srcFunction = srcFunction;
        setNeedsRefresh(true);
    }

    public int getDstFunction() {
        return dstFunction;
    }

    public void setDstFunction(int dstFunction) {
        this.dstFunction = dstFunction;
        setNeedsRefresh(true);
    }

    public boolean isTestEnabled() {
        return testEnabled;
    }

    public void setTestEnabled(boolean testEnabled) {
        this.testEnabled = testEnabled;
        setNeedsRefresh(true);
    }

    public int getTestFunction() {
        return testFunction;
    }

    public void setTestFunction(int testFunction) {
        this.testFunction = testFunction;
        setNeedsRefresh(true);
    }

    public float getReference() {
        return reference;
    }

    public void setReference(float reference) {
        // The reference is kept exactly as given, without the clamp to the 0 to 1 range that jME
        // applies.
        this.reference = reference;
        setNeedsRefresh(true);
    }
}
