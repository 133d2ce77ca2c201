// Stand-in for jMonkeyEngine 1.0 (com.jme.renderer.pass.ShadowedRenderPass), written from the
// project's callers only. Keeps the spatials it renders, the occluders that cast shadows, its pass
// states and its shadow settings. Rendering draws the spatials through the renderer (which draws
// nothing). Lighting method: 0 additive, 1 modulative.
package com.jme.renderer.pass;

import java.util.ArrayList;

import com.jme.renderer.ColorRGBA;
import com.jme.renderer.Renderer;
import com.jme.scene.Spatial;
import com.jme.scene.state.RenderState;

public class ShadowedRenderPass {

    private final ArrayList<Spatial> spatials = new ArrayList<Spatial>();
    private final ArrayList<Spatial> occluders = new ArrayList<Spatial>();
    private final RenderState[] passStates = new RenderState[17];
    private boolean enabled = true;
    private int lightingMethod = 0;
    private boolean renderShadows = true;
    private boolean renderVolume = false;
    private ColorRGBA shadowColor = new ColorRGBA(0, 0, 0, 0.3f);
    private ShadowGate shadowGate = new ShadowGate();
    private float zFactor = -5f;
    private float zOffset = -5f;

    public ShadowedRenderPass() {
    }

    public void add(Spatial toAdd) {
        spatials.add(toAdd);
    }

    public Spatial get(int index) {
        return spatials.get(index);
    }

    public boolean contains(Spatial s) {
        return spatials.contains(s);
    }

    public boolean remove(Spatial toRemove) {
        return spatials.remove(toRemove);
    }

    public int size() {
        return spatials.size();
    }

    public void addOccluder(Spatial toAdd) {
        occluders.add(toAdd);
    }

    public boolean containsOccluder(Spatial s) {
        return occluders.contains(s);
    }

    public boolean removeOccluder(Spatial toRemove) {
        return occluders.remove(toRemove);
    }

    public int occludersSize() {
        return occluders.size();
    }

    public void clearOccluders() {
        occluders.clear();
    }

    public void setPassState(RenderState state) {
        passStates[state.getType()] = state;
    }

    public void clearPassState(int renderStateType) {
        passStates[renderStateType] = null;
    }

    public void clearPassStates() {
        for (int i = 0; i < passStates.length; i++) {
            passStates[i] = null;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLightingMethod() {
        return lightingMethod;
    }

    public void setLightingMethod(int method) {
        lightingMethod = method;
    }

    public boolean getRenderShadows() {
        return renderShadows;
    }

    public void setRenderShadows(boolean renderShadows) {
        this.renderShadows = renderShadows;
    }

    public boolean getRenderVolume() {
        return renderVolume;
    }

    public void setRenderVolume(boolean renderVolume) {
        this.renderVolume = renderVolume;
    }

    public ColorRGBA getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(ColorRGBA shadowColor) {
        this.shadowColor = shadowColor;
    }

    public ShadowGate getShadowGate() {
        return shadowGate;
    }

    public void setShadowGate(ShadowGate shadowGate) {
        this.shadowGate = shadowGate;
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

    /** Renders the pass when it is enabled. */
    public void renderPass(Renderer r) {
        // In jME a pass also applies its pass states around doRender; here they are stored in
        // passStates and never applied.
        if (enabled) {
            doRender(r);
        }
    }

    /**
     * Only the spatials are drawn, and the occluders and shadow settings are ignored, whereas jME
     * builds shadow volumes from the occluders and shades them through the stencil buffer.
     */
    public void doRender(Renderer r) {
        for (Spatial s : spatials) {
            r.draw(s);
        }
    }

    public void updatePass(float tpf) {
    }

    /** The shadow quad covers the renderer's screen; the stand-in draws no quad. */
    public void resetShadowQuad(Renderer r) {
    }

    public void cleanUp() {
        spatials.clear();
        occluders.clear();
    }
}
