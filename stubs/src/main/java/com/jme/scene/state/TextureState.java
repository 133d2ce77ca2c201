/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.TextureState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

import java.util.ArrayList;

import com.jme.image.Image;
import com.jme.image.Texture;

/**
 * The textures (one per texture unit) on the elements below the one it is set on. What the
 * graphics hardware supports is answered for a stand-in without hardware: the number of units
 * below, and no optional feature unless overridden.
 */
public class TextureState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int CM_PERSPECTIVE = 1;

    /**
     * Fixed at eight here, so every unit-count getter gives 8; in jME the counts are read from the
     * graphics driver once the renderer starts.
     */
    private static final int UNITS = 8;

    private static Texture defaultTexture;
    private static boolean anisoSupported;
    private static boolean envCombineSupported;
    private static boolean envDot3Supported;
    private static boolean multiTextureSupported;
    private static boolean nonPowerOfTwoSupported;
    private static boolean rectangularSupported;
    private static boolean s3tcSupported;

    private ArrayList<Texture> texture = new ArrayList<Texture>(1);
    private int correction = CM_PERSPECTIVE;
    private int offset;
    private boolean loaded;

    public TextureState() {
    }

    public int getType() {
        return RS_TEXTURE;
    }

    // ----- textures

    public void setTexture(Texture tex) {
        setTexture(tex, 0);
    }

    public void setTexture(Texture tex, int textureUnit) {
        while (texture.size() <= textureUnit) {
            texture.add(null);
        }
        texture.set(textureUnit, tex);
        setNeedsRefresh(true);
    }

    public Texture getTexture() {
        return getTexture(0);
    }

    public Texture getTexture(int textureUnit) {
        return textureUnit >= 0 && textureUnit < texture.size() ? texture.get(textureUnit) : null;
    }

    public int getNumberOfSetTextures() {
        int n = 0;
        for (Texture t : texture) {
            if (t != null) {
                n++;
            }
        }
        return n;
    }

    /** The id of the texture in the unit, 0 if none. */
    public int getTextureID(int textureUnit) {
        Texture t = getTexture(textureUnit);
        return t == null ? 0 : t.getTextureId();
    }

    public void clearTextures() {
        texture.clear();
        setNeedsRefresh(true);
    }

    /** Drops the texture in the unit. */
    public void delete(int textureUnit) {
        if (textureUnit >= 0 && textureUnit < texture.size()) {
            texture.set(textureUnit, null);
        }
    }

    public void deleteAll() {
        deleteAll(false);
    }

    /** Drops every texture (their ids too unless removeTextures is false). */
    public void deleteAll(boolean removeTextures) {
        for (int i = 0; i < texture.size(); i++) {
            Texture t = texture.get(i);
            if (t != null && removeTextures) {
                t.setTextureId(0);
            }
            texture.set(i, null);
        }
    }

    /** Drops the texture that has the id. */
    public void deleteTextureId(int textureId) {
        for (int i = 0; i < texture.size(); i++) {
            Texture t = texture.get(i);
            if (t != null && t.getTextureId() == textureId) {
                texture.set(i, null);
            }
        }
    }

    /**
     * Only marks the state as loaded, and load(int) below does the same for any unit; jME's load
     * binds and uploads the textures to the graphics card.
     */
    public void load() {
        loaded = true;
    }

    public void load(int unit) {
        loaded = true;
    }

    public int getCorrection() {
        return correction;
    }

    public void setCorrection(int correction) {
        this.correction = correction;
        setNeedsRefresh(true);
    }

    public int getTextureCoordinateOffset() {
        return offset;
    }

    public void setTextureCoordinateOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Gives 1 or 0 by the override flag alone; jME gives the largest anisotropy level the driver
     * reports.
     */
    public float getMaxAnisotropic() {
        return anisoSupported ? 1f : 0f;
    }

    public boolean isS3TCSupported() {
        return s3tcSupported;
    }

    // ----- what the hardware supports

    /** The texture shown when a texture cannot be loaded: a blank one. */
    public static Texture getDefaultTexture() {
        // Built once and shared by every caller; jME loads its own placeholder image here instead
        // of an empty Image.
        if (defaultTexture == null) {
            defaultTexture = new Texture();
            defaultTexture.setImage(new Image());
        }
        return defaultTexture;
    }

    public static Image getDefaultTextureImage() {
        return getDefaultTexture().getImage();
    }

    public static int getNumberOfTotalUnits() {
        return UNITS;
    }

    public static int getTotalNumberOfUnits() {
        return UNITS;
    }

    public static int getNumberOfFixedUnits() {
        return UNITS;
    }

    public static int getNumberOfVertexUnits() {
        return UNITS;
    }

    public static int getNumberOfFragmentUnits() {
        return UNITS;
    }

    public static int getNumberOfFragmentTexCoordUnits() {
        return UNITS;
    }

    public static boolean isAnisoSupported() {
        return anisoSupported;
    }

    public static void overrideAnisoSupport(boolean flag) {
        anisoSupported = flag;
    }

    public static void resetAnisoSupport() {
        anisoSupported = false;
    }

    public static boolean isEnvCombineSupported() {
        return envCombineSupported;
    }

    public static void overrideEnvCombineSupport(boolean flag) {
        envCombineSupported = flag;
    }

    public static void resetEnvCombineSupport() {
        envCombineSupported = false;
    }

    public static boolean isEnvDot3Supported() {
        return envDot3Supported;
    }

    public static void overrideEnvDot3Support(boolean flag) {
        envDot3Supported = flag;
    }

    public static void resetEnvDot3Support() {
        envDot3Supported = false;
    }

    public static boolean isMultiTextureSupported() {
        return multiTextureSupported;
    }

    public static void overrideMultiTextureSupport(boolean flag) {
        multiTextureSupported = flag;
    }

    public static void resetMultiTextureSupport() {
        multiTextureSupported = false;
    }

    public static boolean isNonPowerOfTwoTextureSupported() {
        return nonPowerOfTwoSupported;
    }

    public static void overrideNonPowerOfTwoTextureSupport(boolean flag) {
        nonPowerOfTwoSupported = flag;
    }

    public static void resetNonPowerOfTwoTextureSupport() {
        nonPowerOfTwoSupported = false;
    }

    public static boolean isRectangularTextureSupported() {
        return rectangularSupported;
    }

    public static void overrideRectangularTextureSupport(boolean flag) {
        rectangularSupported = flag;
    }

    public static void resetRectangularTextureSupport() {
        rectangularSupported = false;
    }

    public static void overrideS3TCSupport(boolean flag) {
        s3tcSupported = flag;
    }

    public static void resetS3TCSupport() {
        s3tcSupported = false;
    }
}
