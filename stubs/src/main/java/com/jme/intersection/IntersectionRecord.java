// Stand-in for jMonkeyEngine 1.0 (com.jme.intersection.IntersectionRecord), written from the
// project's callers only. The points where a ray meets a volume, with their distances.
package com.jme.intersection;

import com.jme.math.Vector3f;

public class IntersectionRecord {

    private float[] intersectionDistances;
    private Vector3f[] intersectionPoints;

    public IntersectionRecord() {
        this(new float[0], new Vector3f[0]);
    }

    public IntersectionRecord(float[] distances, Vector3f[] points) {
        if (distances.length != points.length) {
            throw new IllegalArgumentException(
                    "The distances and points arrays must have an equal number of elements.");
        }
        intersectionDistances = distances;
        intersectionPoints = points;
    }

    public int getQuantity() {
        return intersectionPoints.length;
    }

    public Vector3f getIntersectionPoint(int index) {
        return intersectionPoints[index];
    }

    public float getIntersectionDistance(int index) {
        return intersectionDistances[index];
    }

    /** Distance of the nearest point, or Float.MAX_VALUE when there is none. */
    public float getClosestDistance() {
        int i = getClosestPoint();
        return i < 0 ? Float.MAX_VALUE : intersectionDistances[i];
    }

    /** Index of the nearest point, or -1 when there is none. */
    public int getClosestPoint() {
        int best = -1;
        for (int i = 0; i < intersectionDistances.length; i++) {
            if (best < 0 || intersectionDistances[i] < intersectionDistances[best]) {
                best = i;
            }
        }
        return best;
    }

    /** Index of the farthest point, or -1 when there is none. */
    public int getFarthestPoint() {
        int best = -1;
        for (int i = 0; i < intersectionDistances.length; i++) {
            if (best < 0 || intersectionDistances[i] > intersectionDistances[best]) {
                best = i;
            }
        }
        return best;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("IntersectionRecord [");
        for (int i = 0; i < getQuantity(); i++) {
            s.append(' ').append(intersectionDistances[i]).append(": ").append(intersectionPoints[i]);
        }
        return s.append(" ]").toString();
    }
}
