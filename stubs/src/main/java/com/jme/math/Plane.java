// Stand-in for jMonkeyEngine 1.0 (com.jme.math.Plane), written from the project's callers only. The
// points p with normal . p = constant.
package com.jme.math;

import java.io.Serializable;

public class Plane implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int NO_SIDE = 0;
    public static final int POSITIVE_SIDE = 1;
    public static final int NEGATIVE_SIDE = 2;

    public Vector3f normal;
    public float constant;

    public Plane(Vector3f normal, float constant) {
        this.normal = normal;
        this.constant = constant;
    }

    /** Signed distance of point from the plane, positive on the side the normal points to. */
    public float pseudoDistance(Vector3f point) {
        return normal.dot(point) - constant;
    }
}
