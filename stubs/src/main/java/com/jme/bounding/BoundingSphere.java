// Stand-in for jMonkeyEngine 1.0 (com.jme.bounding.BoundingSphere), written from the project's
// callers only. A sphere of radius around center; getType() is 0.
package com.jme.bounding;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.util.List;

import com.jme.intersection.IntersectionRecord;
import com.jme.math.FastMath;
import com.jme.math.Quaternion;
import com.jme.math.Ray;
import com.jme.math.Vector3f;
import com.jme.util.export.JMEImporter;

public class BoundingSphere extends BoundingVolume {

    private static final long serialVersionUID = 1L;

    public float radius;

    public BoundingSphere() {
    }

    public BoundingSphere(float radius, Vector3f center) {
        super(center);
        this.radius = radius;
    }

    public int getType() {
        return 0;
    }

    public float getRadius() {
        return radius;
    }

    /** Centre at the middle of the points' extent, radius reaching the farthest point. */
    public void computeFromPoints(FloatBuffer points) {
        // The resulting sphere holds every point but is often larger than necessary. jME's
        // computeFromPoints fits the smallest sphere that encloses the points, so bounds computed
        // here can come out looser than jME's for the same vertices.
        List<Vector3f> list = points(points);
        Vector3f[] minMax = minMax(list);
        if (minMax == null) {
            return;
        }
        center.set(minMax[0]).addLocal(minMax[1]).multLocal(0.5f);
        float max = 0;
        for (Vector3f p : list) {
            max = Math.max(max, center.distanceSquared(p));
        }
        radius = FastMath.sqrt(max);
    }

    public BoundingVolume transform(Quaternion rotate, Vector3f translate, Vector3f scale,
            BoundingVolume store) {
        BoundingSphere sphere = store instanceof BoundingSphere ? (BoundingSphere) store
                : new BoundingSphere();
        sphere.center.set(rotate.mult(center.mult(scale)).addLocal(translate));
        sphere.radius = radius * Math.max(FastMath.abs(scale.x),
                Math.max(FastMath.abs(scale.y), FastMath.abs(scale.z)));
        return sphere;
    }

    public BoundingVolume clone(BoundingVolume store) {
        BoundingSphere sphere = store instanceof BoundingSphere ? (BoundingSphere) store
                : new BoundingSphere();
        sphere.center.set(center);
        sphere.radius = radius;
        sphere.checkPlane = checkPlane;
        return sphere;
    }

    public BoundingVolume merge(BoundingVolume volume) {
        return ((BoundingSphere) clone(null)).mergeLocal(volume);
    }

    /** Grows this sphere to hold volume as well (other kinds through the sphere around them). */
    public BoundingVolume mergeLocal(BoundingVolume volume) {
        if (volume == null) {
            return this;
        }
        Vector3f otherCenter = new Vector3f(volume.center);
        float otherRadius;
        if (volume instanceof BoundingSphere) {
            otherRadius = ((BoundingSphere) volume).radius;
        } else {
            otherRadius = 0;
            for (Vector3f corner : volume.corners()) {
                otherRadius = Math.max(otherRadius, otherCenter.distance(corner));
            }
        }
        float distance = center.distance(otherCenter);
        if (distance + otherRadius <= radius) {
            return this;
        }
        if (distance + radius <= otherRadius) {
            center.set(otherCenter);
            radius = otherRadius;
            return this;
        }
        float newRadius = (distance + radius + otherRadius) * 0.5f;
        if (distance > 0) {
            center.addLocal(otherCenter.subtractLocal(center).multLocal(
                    (newRadius - radius) / distance));
        }
        radius = newRadius;
        return this;
    }

    public boolean contains(Vector3f point) {
        return center.distanceSquared(point) <= radius * radius;
    }

    public float distanceToEdge(Vector3f point) {
        return Math.max(0, center.distance(point) - radius);
    }

    public float getVolume() {
        return 4f / 3f * FastMath.PI * radius * radius * radius;
    }

    public boolean intersects(BoundingVolume bv) {
        return bv != null && bv.intersectsSphere(this);
    }

    public boolean intersectsSphere(BoundingSphere bs) {
        float sum = radius + bs.radius;
        return center.distanceSquared(bs.center) <= sum * sum;
    }

    public boolean intersectsBoundingBox(BoundingBox bb) {
        return bb.intersectsSphere(this);
    }

    public boolean intersectsOrientedBoundingBox(OrientedBoundingBox obb) {
        return obb.intersectsSphere(this);
    }

    public boolean intersectsCapsule(BoundingCapsule bc) {
        return bc.intersectsSphere(this);
    }

    public boolean intersects(Ray ray) {
        return hits(ray) != null;
    }

    public IntersectionRecord intersectsWhere(Ray ray) {
        return record(ray, hits(ray));
    }

    private float[] hits(Ray ray) {
        Vector3f diff = ray.getOrigin().subtract(center);
        Vector3f d = ray.getDirection();
        float a = d.lengthSquared();
        if (a == 0) {
            return null;
        }
        float b = diff.dot(d);
        float c = diff.lengthSquared() - radius * radius;
        float discr = b * b - a * c;
        if (discr < 0) {
            return null;
        }
        float root = FastMath.sqrt(discr);
        float[] t = {(-b - root) / a, (-b + root) / a};
        return t[1] < 0 ? null : t;
    }

    float projectedRadius(Vector3f normal) {
        return radius * normal.length();
    }

    Vector3f[] boxAxes() {
        return new Vector3f[] {Vector3f.UNIT_X, Vector3f.UNIT_Y, Vector3f.UNIT_Z};
    }

    float[] boxExtents() {
        return new float[] {radius, radius, radius};
    }

    public void read(JMEImporter e) throws IOException {
        super.read(e);
        radius = e.getCapsule(this).readFloat("radius", radius);
    }

    @Override
    public String toString() {
        return "com.jme.bounding.BoundingSphere [Radius: " + radius + " Center: " + center + "]";
    }
}
