/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.ImposterNode), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import com.jme.math.Vector3f;
import com.jme.renderer.TextureRenderer;
import com.jme.scene.shape.Quad;

/**
 * A node that stands in for its children with a textured quad once the camera is further than
 * the camera distance; the quad is re-rendered at the redraw rate or when the view moves past
 * the threshold.
 */
public class ImposterNode extends Node {

    private static final long serialVersionUID = 1L;

    private Quad standIn;
    private transient TextureRenderer tRenderer;
    private float cameraDistance = 10f;
    private float cameraThreshold;
    private float redrawRate = 0.05f;
    private Vector3f worldUpVector = new Vector3f(0, 1, 0);
    private float elapsed;
    private boolean haveTexture;
    private Vector3f lastEye = new Vector3f();

    public ImposterNode() {
        this("ImposterNode", 10f, 64, 64);
    }

    public ImposterNode(String name, float cameraDistance, int textureWidth, int textureHeight) {
        super(name);
        this.cameraDistance = cameraDistance;
        standIn = new Quad(name + "ImposterQuad", 1, 1);
    }

    public Quad getStandIn() {
        return standIn;
    }

    public TextureRenderer getTextureRenderer() {
        return tRenderer;
    }

    public void setTextureRenderer(TextureRenderer renderer) {
        tRenderer = renderer;
    }

    public float getCameraDistance() {
        return cameraDistance;
    }

    public void setCameraDistance(float distance) {
        cameraDistance = distance;
    }

    public float getCameraThreshold() {
        return cameraThreshold;
    }

    public void setCameraThreshold(float threshold) {
        cameraThreshold = threshold;
    }

    public float getRedrawRate() {
        return redrawRate;
    }

    public void setRedrawRate(float rate) {
        redrawRate = rate;
    }

    public Vector3f getWorldUpVector() {
        return worldUpVector;
    }

    public void setWorldUpVector(Vector3f up) {
        worldUpVector = up;
    }

    /** Renders the children into the stand-in's texture (nothing is drawn by the stand-in). */
    public void renderTexture() {
        elapsed = 0;
        haveTexture = true;
    }

    public void resetTexture() {
        haveTexture = false;
    }

    /** Re-renders when the eye moved further than the threshold since the last render. */
    public void updateCamera(Vector3f eye) {
        if (!haveTexture || eye.distance(lastEye) > cameraThreshold) {
            lastEye.set(eye);
            renderTexture();
        }
    }

    /** Re-renders when the redraw time has passed. */
    public void updateScene(float time) {
        elapsed += time;
        if (elapsed >= redrawRate) {
            renderTexture();
        }
    }
}
