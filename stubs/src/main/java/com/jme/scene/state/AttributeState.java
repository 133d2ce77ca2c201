/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.AttributeState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

/**
 * Which groups of graphics attributes are saved and restored around drawing.
 */
public class AttributeState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int ALL_ATTRIB_BIT = 0;

    private int mask = ALL_ATTRIB_BIT;

    public AttributeState() {
    }

    public int getType() {
        return RS_ATTRIBUTE;
    }

    public int getMask() {
        return mask;
    }

    public void setMask(int mask) {
        this.mask = mask;
        setNeedsRefresh(true);
    }
}
