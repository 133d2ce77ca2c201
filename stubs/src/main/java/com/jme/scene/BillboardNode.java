/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.BillboardNode), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import com.jme.math.FastMath;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.renderer.Camera;

/**
 * A node whose world rotation is turned towards a camera: fully (screen or camera aligned) or
 * only about its Y axis (axial) or Z axis (axial Z).
 */
public class BillboardNode extends Node {

    private static final long serialVersionUID = 1L;

    public static final int SCREEN_ALIGNED = 0;
    public static final int AXIAL = 1;
    public static final int CAMERA_ALIGNED = 2;
    public static final int AXIAL_Z = 3;

    private int alignment = SCREEN_ALIGNED;

    public BillboardNode() {
    }

    public BillboardNode(String name) {
        super(name);
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /** Turns the world rotation towards the camera and updates the children from it. */
    public void rotateBillboard(Camera cam) {
        Vector3f toCamera = cam.getLocation().subtract(worldTranslation);
        Quaternion q = new Quaternion();
        if (alignment == AXIAL) {
            q.fromAngleAxis(FastMath.atan2(toCamera.x, toCamera.z), Vector3f.UNIT_Y);
        } else if (alignment == AXIAL_Z) {
            q.fromAngleAxis(FastMath.atan2(-toCamera.x, toCamera.y), Vector3f.UNIT_Z);
        } else if (alignment == CAMERA_ALIGNED) {
            if (toCamera.lengthSquared() == 0) {
                return;
            }
            q.lookAt(toCamera.normalize(), cam.getUp());
        } else {
            q.lookAt(cam.getDirection().negate(), cam.getUp());
        }
        worldRotation.set(q);
        for (int i = 0; i < children.size(); i++) {
            children.get(i).updateGeometricState(0, false);
        }
    }
}
