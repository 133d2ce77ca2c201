// Stand-in for jMonkeyEngine 1.0 (com.jme.bounding.BoundingCapsule), written from the project's
// callers only. The points within radius of a segment through center along a unit axis (halfLength
// each way); getType() is 3.
package com.jme.bounding;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.util.List;

import com.jme.intersection.IntersectionRecord;
import com.jme.math.FastMath;
import com.jme.math.Quaternion;
import com.jme.math.Ray;
import com.jme.math.Vector3f;
import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEImporter;

public class BoundingCapsule extends BoundingVolume {

    private static final long serialVersionUID = 1L;

    private final Vector3f axis = new Vector3f(0, 0, 1);
    private float halfLength;
    private float radius;

    public BoundingCapsule() {
    }

    public int getType() {
        return 3;
    }

    public float getRadius() {
        return radius;
    }

    Vector3f start() {
        return center.subtract(axis.mult(halfLength));
    }

    Vector3f end() {
        return center.add(axis.mult(halfLength));
    }

    /** Segment along the longest side of the points' extent, radius reaching every point. */
    public void computeFromPoints(FloatBuffer points) {
        List<Vector3f> list = points(points);
        Vector3f[] minMax = minMax(list);
        if (minMax == null) {
            return;
        }
        center.set(minMax[0]).addLocal(minMax[1]).multLocal(0.5f);
        Vector3f size = minMax[1].subtract(minMax[0]);
        float longest;
        if (size.x >= size.y && size.x >= size.z) {
            axis.set(1, 0, 0);
            longest = size.x;
        } else if (size.y >= size.z) {
            axis.set(0, 1, 0);
            longest = size.y;
        } else {
            axis.set(0, 0, 1);
            longest = size.z;
        }
        float side = 0;
        for (Vector3f p : list) {
            Vector3f d = p.subtract(center);
            d.subtractLocal(axis.mult(d.dot(axis)));
            side = Math.max(side, d.length());
        }
        halfLength = Math.max(0, longest * 0.5f - side);
        float max = 0;
        Vector3f a = start(), b = end();
        for (Vector3f p : list) {
            max = Math.max(max, segmentDistanceSquared(p, a, b));
        }
        radius = FastMath.sqrt(max);
    }

    public BoundingVolume transform(Quaternion rotate, Vector3f translate, Vector3f scale,
            BoundingVolume store) {
        BoundingCapsule capsule = store instanceof BoundingCapsule ? (BoundingCapsule) store
                : new BoundingCapsule();
        Vector3f half = axis.mult(scale).multLocal(halfLength);
        capsule.center.set(rotate.mult(center.mult(scale)).addLocal(translate));
        capsule.halfLength = half.length();
        rotate.mult(half, capsule.axis);
        if (capsule.halfLength > 0) {
            capsule.axis.divideLocal(capsule.halfLength);
        } else {
            rotate.mult(axis, capsule.axis);
        }
        capsule.radius = radius * Math.max(FastMath.abs(scale.x),
                Math.max(FastMath.abs(scale.y), FastMath.abs(scale.z)));
        return capsule;
    }

    public BoundingVolume clone(BoundingVolume store) {
        BoundingCapsule capsule = store instanceof BoundingCapsule ? (BoundingCapsule) store
                : new BoundingCapsule();
        capsule.center.set(center);
        capsule.axis.set(axis);
        capsule.halfLength = halfLength;
        capsule.radius = radius;
        capsule.checkPlane = checkPlane;
        return capsule;
    }

    public BoundingVolume merge(BoundingVolume volume) {
        return ((BoundingCapsule) clone(null)).mergeLocal(volume);
    }

    /** Refits this capsule around its own box and volume's. */
    public BoundingVolume mergeLocal(BoundingVolume volume) {
        if (volume != null) {
            computeFromPoints(cornersWith(volume));
        }
        return this;
    }

    public boolean contains(Vector3f point) {
        return segmentDistanceSquared(point, start(), end()) <= radius * radius;
    }

    public float distanceToEdge(Vector3f point) {
        return Math.max(0, FastMath.sqrt(segmentDistanceSquared(point, start(), end())) - radius);
    }

    public float getVolume() {
        return FastMath.PI * radius * radius * (4f / 3f * radius + 2 * halfLength);
    }

    public boolean intersects(BoundingVolume bv) {
        return bv != null && bv.intersectsCapsule(this);
    }

    public boolean intersectsSphere(BoundingSphere bs) {
        float sum = radius + bs.radius;
        return segmentDistanceSquared(bs.center, start(), end()) <= sum * sum;
    }

    public boolean intersectsBoundingBox(BoundingBox bb) {
        return bb.intersectsCapsule(this);
    }

    public boolean intersectsOrientedBoundingBox(OrientedBoundingBox obb) {
        return obb.intersectsCapsule(this);
    }

    public boolean intersectsCapsule(BoundingCapsule bc) {
        float sum = radius + bc.radius;
        return segmentsDistanceSquared(start(), end(), bc.start(), bc.end()) <= sum * sum;
    }

    public boolean intersects(Ray ray) {
        return hits(ray) != null;
    }

    public IntersectionRecord intersectsWhere(Ray ray) {
        return record(ray, hits(ray));
    }

    /** {tEnter, tExit}: the distance to the segment is convex along the ray, so bisect it. */
    private float[] hits(Ray ray) {
        Vector3f o = ray.getOrigin();
        Vector3f d = ray.getDirection();
        float dLength = d.length();
        if (dLength == 0) {
            return null;
        }
        float reach = (o.distance(center) + halfLength + radius) / dLength + 1;
        Vector3f a = start(), b = end();
        // the nearest approach of the ray to the segment
        float lo = 0, hi = reach;
        for (int i = 0; i < 60; i++) {
            float m1 = lo + (hi - lo) / 3, m2 = hi - (hi - lo) / 3;
            if (distance(ray, m1, a, b) <= distance(ray, m2, a, b)) {
                hi = m2;
            } else {
                lo = m1;
            }
        }
        float tNear = (lo + hi) * 0.5f;
        if (distance(ray, tNear, a, b) > radius * radius) {
            return null;
        }
        return new float[] {bisect(ray, a, b, tNear, -reach), bisect(ray, a, b, tNear, reach)};
    }

    private float distance(Ray ray, float t, Vector3f a, Vector3f b) {
        return segmentDistanceSquared(ray.getOrigin().add(ray.getDirection().mult(t)), a, b);
    }

    /** The t between inside and inside + toward where the ray crosses the surface. */
    private float bisect(Ray ray, Vector3f a, Vector3f b, float inside, float toward) {
        float in = inside, out = inside + toward;
        for (int i = 0; i < 60; i++) {
            float mid = (in + out) * 0.5f;
            if (distance(ray, mid, a, b) <= radius * radius) {
                in = mid;
            } else {
                out = mid;
            }
        }
        return in;
    }

    float projectedRadius(Vector3f normal) {
        return FastMath.abs(normal.dot(axis)) * halfLength + radius * normal.length();
    }

    Vector3f[] boxAxes() {
        Vector3f u = new Vector3f();
        Vector3f v = new Vector3f();
        Vector3f w = new Vector3f(axis);
        Vector3f.generateComplementBasis(u, v, w);
        return new Vector3f[] {u, v, w};
    }

    float[] boxExtents() {
        return new float[] {radius, radius, halfLength + radius};
    }

    public void read(JMEImporter e) throws IOException {
        super.read(e);
        InputCapsule capsule = e.getCapsule(this);
        // Only the radius is restored here. The axis and half length keep their current values,
        // whereas jME's capsule also restores its segment.
        radius = capsule.readFloat("radius", radius);
    }

    @Override
    public String toString() {
        return "com.jme.bounding.BoundingCapsule [Center: " + center + " Axis: " + axis
                + " HalfLength: " + halfLength + " Radius: " + radius + "]";
    }
}
