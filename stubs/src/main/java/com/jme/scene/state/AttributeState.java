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
    public static final int ACCUM_BUFFER_BIT = 1;
    public static final int COLOR_BUFFER_BIT = 2;
    public static final int CURRENT_BIT = 3;
    public static final int DEPTH_BUFFER_BIT = 4;
    public static final int ENABLE_BIT = 5;
    public static final int EVAL_BIT = 6;
    public static final int FOG_BIT = 7;
    public static final int HINT_BIT = 8;
    public static final int LIGHTING_BIT = 9;
    public static final int LINE_BIT = 10;
    public static final int LIST_BIT = 11;
    public static final int PIXEL_MODE_BIT = 12;
    public static final int POINT_BIT = 13;
    public static final int POLYGON_BIT = 14;
    public static final int POLYGON_STIPPLE_BIT = 15;
    public static final int SCISSOR_BIT = 16;
    public static final int STENCIL_BUFFER_BIT = 17;
    public static final int TEXTURE_BIT = 18;
    public static final int TRANSFORM_BIT = 19;
    public static final int VIEWPORT_BIT = 20;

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
