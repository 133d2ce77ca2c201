// Stand-in for jME 1.0 audio (com.jmex.audio.Ear), written from the project's callers only.
// The listener: its position, facing and up vectors and velocity, optionally following a Camera or
// a Spatial on each update.
package com.jmex.audio;

import com.jme.math.Vector3f;
import com.jme.renderer.Camera;
import com.jme.scene.Spatial;

public class Ear {

    /** Least time (seconds) between two velocity measurements. */
    public static final float EAR_THROTTLE = 0.05f;

    private Vector3f position = new Vector3f();
    private Vector3f facingVector = new Vector3f(0, 0, -1);
    private Vector3f upVector = new Vector3f(0, 1, 0);
    private Vector3f currVelocity = new Vector3f();
    private Vector3f lastPosition = new Vector3f();
    private float sinceLast;
    private Camera positionCamera;
    private Spatial positionSpatial;
    private Camera orientationCamera;
    private Spatial orientationSpatial;

    public Ear() {
    }

    public void trackPosition(Camera camera) {
        positionCamera = camera;
        positionSpatial = null;
    }

    public void trackPosition(Spatial spatial) {
        positionSpatial = spatial;
        positionCamera = null;
    }

    public void trackOrientation(Camera camera) {
        orientationCamera = camera;
        orientationSpatial = null;
    }

    public void trackOrientation(Spatial spatial) {
        orientationSpatial = spatial;
        orientationCamera = null;
    }

    public void update(float time) {
        if (positionCamera != null) {
            position.set(positionCamera.getLocation());
        } else if (positionSpatial != null) {
            position.set(positionSpatial.getWorldTranslation());
        }
        if (orientationCamera != null) {
            facingVector.set(orientationCamera.getDirection());
            upVector.set(orientationCamera.getUp());
        } else if (orientationSpatial != null) {
            facingVector.set(orientationSpatial.getWorldRotation().mult(Vector3f.UNIT_Z));
            upVector.set(orientationSpatial.getWorldRotation().mult(Vector3f.UNIT_Y));
        }
        sinceLast += time;
        if (sinceLast >= EAR_THROTTLE) {
            currVelocity.set(position).subtractLocal(lastPosition).divideLocal(sinceLast);
            lastPosition.set(position);
            sinceLast = 0;
        }
    }

    public Vector3f getPosition() {
        return position;
    }

    public void setPosition(Vector3f position) {
        this.position.set(position);
    }

    public Vector3f getFacingVector() {
        return facingVector;
    }

    public void setFacingVector(Vector3f vector) {
        facingVector.set(vector);
    }

    public Vector3f getUpVector() {
        return upVector;
    }

    public void setUpVector(Vector3f vector) {
        upVector.set(vector);
    }

    public Vector3f getCurrVelocity() {
        return currVelocity;
    }

    public void setCurrVelocity(Vector3f velocity) {
        currVelocity.set(velocity);
    }
}
