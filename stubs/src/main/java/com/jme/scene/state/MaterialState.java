/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.MaterialState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

import com.jme.renderer.ColorRGBA;

/**
 * The material colours (ambient, diffuse, specular, emissive) and shininess of a surface.
 */
public class MaterialState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int CM_NONE = 0;
    public static final int CM_DIFFUSE = 2;
    public static final int MF_FRONT = 0;

    private ColorRGBA ambient = new ColorRGBA(0.2f, 0.2f, 0.2f, 1);
    private ColorRGBA diffuse = new ColorRGBA(0.8f, 0.8f, 0.8f, 1);
    private ColorRGBA specular = new ColorRGBA(0, 0, 0, 1);
    private ColorRGBA emissive = new ColorRGBA(0, 0, 0, 1);
    private float shininess = 0;
    private int colorMaterial = CM_NONE;
    private int materialFace = MF_FRONT;

    public MaterialState() {
    }

    public int getType() {
        return RS_MATERIAL;
    }

    public ColorRGBA getAmbient() {
        return ambient;
    }

    public void setAmbient(ColorRGBA ambient) {
        this.ambient = ambient;
        setNeedsRefresh(true);
    }

    public ColorRGBA getDiffuse() {
        return diffuse;
    }

    public void setDiffuse(ColorRGBA diffuse) {
        this.diffuse = diffuse;
        setNeedsRefresh(true);
    }

    public ColorRGBA getSpecular() {
        return specular;
    }

    public void setSpecular(ColorRGBA specular) {
        this.specular = specular;
        setNeedsRefresh(true);
    }

    public ColorRGBA getEmissive() {
        return emissive;
    }

    public void setEmissive(ColorRGBA emissive) {
        this.emissive = emissive;
        setNeedsRefresh(true);
    }

    public float getShininess() {
        return shininess;
    }

    /**
     * Any shininess is stored as given in this stub, unlike jME's MaterialState, which throws a
     * JmeException for a value below 0 or above 128.
     */
    public void setShininess(float shininess) {
        this.shininess = shininess;
        setNeedsRefresh(true);
    }

    public int getColorMaterial() {
        return colorMaterial;
    }

    public void setColorMaterial(int colorMaterial) {
        this.colorMaterial = colorMaterial;
        setNeedsRefresh(true);
    }

    public int getMaterialFace() {
        return materialFace;
    }

    public void setMaterialFace(int materialFace) {
        this.materialFace = materialFace;
        setNeedsRefresh(true);
    }
}
