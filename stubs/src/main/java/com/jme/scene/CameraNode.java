/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.CameraNode), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import com.jme.renderer.Camera;

/**
 * A node that carries a camera: each update puts the camera at the node's world position and
 * orientation.
 */
public class CameraNode extends Node {

    private static final long serialVersionUID = 1L;

    private Camera camera;

    public CameraNode() {
    }

    public CameraNode(String name, Camera camera) {
        super(name);
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    /** Takes the camera's location and axes as the node's local translation and rotation. */
    public void updateFromCamera() {
        if (camera == null) {
            return;
        }
        localTranslation.set(camera.getLocation());
        localRotation.fromAxes(camera.getLeft(), camera.getUp(), camera.getDirection());
    }

    public void updateWorldData(float time) {
        super.updateWorldData(time);
        if (camera != null) {
            camera.setFrame(worldTranslation, worldRotation);
        }
    }
}
