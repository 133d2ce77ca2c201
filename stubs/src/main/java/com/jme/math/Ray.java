// Stand-in for jMonkeyEngine 1.0 (com.jme.math.Ray), written from the project's callers only. A
// half line from origin along direction (taken to be of unit length).
package com.jme.math;

import java.io.IOException;
import java.io.Serializable;

import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

public class Ray implements Savable, Serializable {

    private static final long serialVersionUID = 1L;

    public Vector3f origin;
    public Vector3f direction;

    public Ray() {
        origin = new Vector3f();
        direction = new Vector3f();
    }

    public Ray(Vector3f origin, Vector3f direction) {
        this.origin = origin;
        this.direction = direction;
    }

    public Vector3f getOrigin() {
        return origin;
    }

    public void setOrigin(Vector3f origin) {
        this.origin = origin;
    }

    public Vector3f getDirection() {
        return direction;
    }

    public void setDirection(Vector3f direction) {
        this.direction = direction;
    }

    public void set(Ray source) {
        origin.set(source.origin);
        direction.set(source.direction);
    }

    /** Squared distance from point to the nearest point of the ray. */
    public float distanceSquared(Vector3f point) {
        Vector3f diff = point.subtract(origin);
        float lengthSquared = direction.lengthSquared();
        float t = lengthSquared == 0 ? 0 : diff.dot(direction) / lengthSquared;
        if (t < 0) {
            t = 0;
        }
        return origin.add(direction.mult(t)).distanceSquared(point);
    }

    public boolean intersect(Triangle t) {
        return intersect(t.get(0), t.get(1), t.get(2));
    }

    public boolean intersect(Vector3f v0, Vector3f v1, Vector3f v2) {
        return intersects(v0, v1, v2, null, false, false);
    }

    /** On a hit, loc receives the point where the ray meets the triangle. */
    public boolean intersectWhere(Triangle t, Vector3f loc) {
        return intersectWhere(t.get(0), t.get(1), t.get(2), loc);
    }

    public boolean intersectWhere(Vector3f v0, Vector3f v1, Vector3f v2, Vector3f loc) {
        return intersects(v0, v1, v2, loc, false, false);
    }

    /**
     * On a hit, loc receives (t, u, v): the distance along the ray and the coordinates of the point
     * along the edges v0-v1 and v0-v2.
     */
    public boolean intersectWherePlanar(Triangle t, Vector3f loc) {
        return intersectWherePlanar(t.get(0), t.get(1), t.get(2), loc);
    }

    public boolean intersectWherePlanar(Vector3f v0, Vector3f v1, Vector3f v2, Vector3f loc) {
        return intersects(v0, v1, v2, loc, true, false);
    }

    /** As intersectWherePlanar, for the parallelogram v0, v1, v1 + v2 - v0, v2. */
    public boolean intersectWherePlanarQuad(Vector3f v0, Vector3f v1, Vector3f v2, Vector3f loc) {
        return intersects(v0, v1, v2, loc, true, true);
    }

    private boolean intersects(Vector3f v0, Vector3f v1, Vector3f v2, Vector3f store,
            boolean planar, boolean quad) {
        Vector3f edge1 = v1.subtract(v0);
        Vector3f edge2 = v2.subtract(v0);
        Vector3f p = direction.cross(edge2);
        float det = edge1.dot(p);
        if (FastMath.abs(det) < FastMath.FLT_EPSILON) {
            return false;
        }
        float inv = 1f / det;
        Vector3f s = origin.subtract(v0);
        float u = s.dot(p) * inv;
        if (u < 0 || u > 1) {
            return false;
        }
        Vector3f q = s.cross(edge1);
        float v = direction.dot(q) * inv;
        if (v < 0 || (quad ? v > 1 : u + v > 1)) {
            return false;
        }
        float t = edge2.dot(q) * inv;
        if (t < 0) {
            return false;
        }
        if (store != null) {
            if (planar) {
                store.set(t, u, v);
            } else {
                store.set(origin).addLocal(direction.mult(t));
            }
        }
        return true;
    }

    /** On a hit, loc receives the point where the ray meets the plane. */
    public boolean intersectsWherePlane(Plane p, Vector3f loc) {
        float denominator = p.normal.dot(direction);
        if (FastMath.abs(denominator) < FastMath.FLT_EPSILON) {
            return false;
        }
        float t = -p.pseudoDistance(origin) / denominator;
        if (t < 0) {
            return false;
        }
        loc.set(origin).addLocal(direction.mult(t));
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Ray)) {
            return false;
        }
        Ray r = (Ray) o;
        return origin.equals(r.origin) && direction.equals(r.direction);
    }

    @Override
    public int hashCode() {
        return 37 * origin.hashCode() + direction.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getName() + " [Origin: " + origin + ", Direction: " + direction + "]";
    }

    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        origin = (Vector3f) capsule.readSavable("origin", origin);
        direction = (Vector3f) capsule.readSavable("direction", direction);
    }
}
