/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.LightState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

import java.util.ArrayList;
import java.util.Stack;

import com.jme.light.Light;
import com.jme.renderer.ColorRGBA;

/**
 * The lights (at most eight) that light the elements below the one it is set on.
 */
public class LightState extends RenderState {

    private static final long serialVersionUID = 1L;

    public static final int MAX_LIGHTS_ALLOWED = 8;

    /** Whether lighting is on at all. */
    public static boolean LIGHTS_ENABLED = true;

    private ArrayList<Light> lightList = new ArrayList<Light>();
    private ColorRGBA globalAmbient = new ColorRGBA(0, 0, 0, 1);
    private boolean twoSidedOn;
    private boolean localViewer;
    private boolean separateSpecular;
    private int lightMask;
    private transient Stack<Integer> maskStack;

    public LightState() {
    }

    public int getType() {
        return RS_LIGHT;
    }

    /** Adds the light; false if it is already attached or eight lights are attached. */
    public boolean attach(Light light) {
        if (light == null || lightList.size() >= MAX_LIGHTS_ALLOWED || lightList.contains(light)) {
            return false;
        }
        lightList.add(light);
        setNeedsRefresh(true);
        return true;
    }

    public void detach(Light light) {
        lightList.remove(light);
        setNeedsRefresh(true);
    }

    public void detachAll() {
        lightList.clear();
        setNeedsRefresh(true);
    }

    public Light get(int i) {
        return lightList.get(i);
    }

    public int getQuantity() {
        return lightList.size();
    }

    public ColorRGBA getGlobalAmbient() {
        return globalAmbient;
    }

    public void setGlobalAmbient(ColorRGBA color) {
        globalAmbient = color;
        setNeedsRefresh(true);
    }

    public boolean getTwoSidedLighting() {
        return twoSidedOn;
    }

    public void setTwoSidedLighting(boolean twoSidedOn) {
        this.twoSidedOn = twoSidedOn;
        setNeedsRefresh(true);
    }

    public boolean getLocalViewer() {
        return localViewer;
    }

    public void setLocalViewer(boolean localViewer) {
        this.localViewer = localViewer;
        setNeedsRefresh(true);
    }

    public boolean getSeparateSpecular() {
        return separateSpecular;
    }

    public void setSeparateSpecular(boolean separateSpecular) {
        this.separateSpecular = separateSpecular;
        setNeedsRefresh(true);
    }

    public int getLightMask() {
        return lightMask;
    }

    public void setLightMask(int lightMask) {
        this.lightMask = lightMask;
        setNeedsRefresh(true);
    }

    /** Saves the current mask; popLightMask brings it back. */
    public void pushLightMask() {
        if (maskStack == null) {
            maskStack = new Stack<Integer>();
        }
        maskStack.push(Integer.valueOf(lightMask));
    }

    public void popLightMask() {
        if (maskStack != null && !maskStack.isEmpty()) {
            setLightMask(maskStack.pop().intValue());
        }
    }
}
