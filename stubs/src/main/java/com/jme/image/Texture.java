// Stand-in for jMonkeyEngine 1.0 (com.jme.image.Texture), written from the project's callers only.
// Keeps every setting made on it; nothing reaches a graphics card. The int settings use the values
// the project's TEXTURE wrapper lists (e.g. apply 2 = modulate, wrap 3 = wrap S and T, filter 1 =
// linear, mipmap state 0 = none).
package com.jme.image;

import java.io.IOException;
import java.io.Serializable;

import com.jme.math.Matrix4f;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.jme.util.TextureKey;
import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

public class Texture implements Savable, Serializable {

    private static final long serialVersionUID = 1L;

    public static boolean DEFAULT_STORE_TEXTURE = false;

    private Image image;
    private String imageLocation;
    private transient TextureKey key;
    private int textureId;
    private int apply = 2;
    private int wrap = 0;
    private int filter = 0;
    private int mipmapState = 0;
    private float anisoLevel = 1f;
    private ColorRGBA blendColor = new ColorRGBA(0, 0, 0, 0);
    private int environmentalMapMode = 0;
    private int rttSource = 1;
    private boolean storeTexture = DEFAULT_STORE_TEXTURE;
    private int memoryReq;
    private Matrix4f matrix;
    private Quaternion rotation;
    private Vector3f scale;
    private Vector3f translation;

    private int combineFuncRGB = 1;
    private int combineFuncAlpha = 1;
    private int combineSrc0RGB = 0;
    private int combineSrc1RGB = 3;
    private int combineSrc2RGB = 2;
    private int combineSrc0Alpha = 0;
    private int combineSrc1Alpha = 3;
    private int combineSrc2Alpha = 2;
    private int combineOp0RGB = 0;
    private int combineOp1RGB = 0;
    private int combineOp2RGB = 2;
    private int combineOp0Alpha = 2;
    private int combineOp1Alpha = 2;
    private int combineOp2Alpha = 2;
    private float combineScaleRGB = 1f;
    private float combineScaleAlpha = 1f;

    public Texture() {
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
        updateMemoryReq();
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    public TextureKey getTextureKey() {
        return key;
    }

    public void setTextureKey(TextureKey key) {
        this.key = key;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public int getWrap() {
        return wrap;
    }

    public void setWrap(int wrap) {
        this.wrap = wrap;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public int getMipmapState() {
        return mipmapState;
    }

    public void setMipmapState(int mipmapState) {
        this.mipmapState = mipmapState;
    }

    public int getMipmap() {
        return mipmapState;
    }

    public float getAnisoLevel() {
        return anisoLevel;
    }

    public void setAnisoLevel(float level) {
        anisoLevel = level;
    }

    public ColorRGBA getBlendColor() {
        return blendColor;
    }

    public void setBlendColor(ColorRGBA color) {
        blendColor = color;
    }

    public int getEnvironmentalMapMode() {
        return environmentalMapMode;
    }

    public void setEnvironmentalMapMode(int mode) {
        environmentalMapMode = mode;
    }

    public int getRTTSource() {
        return rttSource;
    }

    public void setRTTSource(int source) {
        rttSource = source;
    }

    public boolean isStoreTexture() {
        return storeTexture;
    }

    public void setStoreTexture(boolean storeTexture) {
        this.storeTexture = storeTexture;
    }

    public Matrix4f getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix4f matrix) {
        this.matrix = matrix;
    }

    public Quaternion getRotation() {
        return rotation;
    }

    public void setRotation(Quaternion rotation) {
        this.rotation = rotation;
    }

    public Vector3f getScale() {
        return scale;
    }

    public void setScale(Vector3f scale) {
        this.scale = scale;
    }

    public Vector3f getTranslation() {
        return translation;
    }

    public void setTranslation(Vector3f translation) {
        this.translation = translation;
    }

    public int getMemoryReq() {
        return memoryReq;
    }

    /** Bytes the image needs: width * height * bytes per pixel, a third more with mipmaps. */
    public void updateMemoryReq() {
        if (image == null) {
            memoryReq = 0;
            return;
        }
        int bpp;
        switch (image.getType()) {
            case 1: bpp = 3; break;
            case 3: bpp = 4; break;
            case 0: case 2: case 4: bpp = 2; break;
            default: bpp = 1; break;
        }
        memoryReq = image.getWidth() * image.getHeight() * bpp;
        if (mipmapState != 0) {
            memoryReq += memoryReq / 3;
        }
    }

    public int getCombineFuncRGB() {
        return combineFuncRGB;
    }

    public void setCombineFuncRGB(int v) {
        combineFuncRGB = v;
    }

    public int getCombineFuncAlpha() {
        return combineFuncAlpha;
    }

    public void setCombineFuncAlpha(int v) {
        combineFuncAlpha = v;
    }

    public int getCombineSrc0RGB() {
        return combineSrc0RGB;
    }

    public void setCombineSrc0RGB(int v) {
        combineSrc0RGB = v;
    }

    public int getCombineSrc1RGB() {
        return combineSrc1RGB;
    }

    public void setCombineSrc1RGB(int v) {
        combineSrc1RGB = v;
    }

    public int getCombineSrc2RGB() {
        return combineSrc2RGB;
    }

    public void setCombineSrc2RGB(int v) {
        combineSrc2RGB = v;
    }

    public int getCombineSrc0Alpha() {
        return combineSrc0Alpha;
    }

    public void setCombineSrc0Alpha(int v) {
        combineSrc0Alpha = v;
    }

    public int getCombineSrc1Alpha() {
        return combineSrc1Alpha;
    }

    public void setCombineSrc1Alpha(int v) {
        combineSrc1Alpha = v;
    }

    public int getCombineSrc2Alpha() {
        return combineSrc2Alpha;
    }

    public void setCombineSrc2Alpha(int v) {
        combineSrc2Alpha = v;
    }

    public int getCombineOp0RGB() {
        return combineOp0RGB;
    }

    public void setCombineOp0RGB(int v) {
        combineOp0RGB = v;
    }

    public int getCombineOp1RGB() {
        return combineOp1RGB;
    }

    public void setCombineOp1RGB(int v) {
        combineOp1RGB = v;
    }

    public int getCombineOp2RGB() {
        return combineOp2RGB;
    }

    public void setCombineOp2RGB(int v) {
        combineOp2RGB = v;
    }

    public int getCombineOp0Alpha() {
        return combineOp0Alpha;
    }

    public void setCombineOp0Alpha(int v) {
        combineOp0Alpha = v;
    }

    public int getCombineOp1Alpha() {
        return combineOp1Alpha;
    }

    public void setCombineOp1Alpha(int v) {
        combineOp1Alpha = v;
    }

    public int getCombineOp2Alpha() {
        return combineOp2Alpha;
    }

    public void setCombineOp2Alpha(int v) {
        combineOp2Alpha = v;
    }

    public float getCombineScaleRGB() {
        return combineScaleRGB;
    }

    public void setCombineScaleRGB(float v) {
        combineScaleRGB = v;
    }

    public float getCombineScaleAlpha() {
        return combineScaleAlpha;
    }

    public void setCombineScaleAlpha(float v) {
        combineScaleAlpha = v;
    }

    /**
     * This stub writes nothing, unlike jME's Texture, which writes its settings to the exporter's
     * capsule; a texture exported here comes back on read with every setting left at its current
     * value.
     */
    public void write(JMEExporter e) throws IOException {
    }

    /**
     * Only these six settings are read in this stub; jME's own Texture also reads its other saved
     * settings, which stay unchanged here.
     */
    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        imageLocation = capsule.readString("imageLocation", imageLocation);
        apply = capsule.readInt("apply", apply);
        wrap = capsule.readInt("wrap", wrap);
        filter = capsule.readInt("filter", filter);
        mipmapState = capsule.readInt("mipmapState", mipmapState);
        anisoLevel = capsule.readFloat("anisoLevel", anisoLevel);
    }

    @Override
    public String toString() {
        return getClass().getName() + " [image: " + imageLocation + ", id: " + textureId + "]";
    }
}
