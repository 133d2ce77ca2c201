// Stand-in for jMonkeyEngine 1.0 (com.jme.bounding.BoundingVolume), written from the project's
// callers only. getType(): 0 sphere, 1 axis aligned box, 2 oriented box, 3 capsule. Every volume
// also answers as a box (boxAxes/boxExtents: itself, or a box around it) and by a set of points
// whose hull holds it (corners); mixed tests and merges use these.
package com.jme.bounding;

import java.io.IOException;
import java.io.Serializable;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import com.jme.intersection.IntersectionRecord;
import com.jme.math.FastMath;
import com.jme.math.Plane;
import com.jme.math.Quaternion;
import com.jme.math.Ray;
import com.jme.math.Triangle;
import com.jme.math.Vector3f;
import com.jme.scene.batch.GeomBatch;
import com.jme.scene.batch.TriangleBatch;
import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;
import com.jme.util.geom.BufferUtils;

public abstract class BoundingVolume implements Savable, Serializable {

    private static final long serialVersionUID = 1L;

    protected Vector3f center = new Vector3f();
    protected int checkPlane = 0;

    public BoundingVolume() {
    }

    public BoundingVolume(Vector3f center) {
        this.center.set(center);
    }

    public abstract int getType();

    public abstract BoundingVolume clone(BoundingVolume store);

    public abstract void computeFromPoints(FloatBuffer points);

    public abstract boolean contains(Vector3f point);

    /** Distance from point to the nearest point of the volume; 0 inside. */
    public abstract float distanceToEdge(Vector3f point);

    public abstract float getVolume();

    public abstract boolean intersects(BoundingVolume bv);

    public abstract boolean intersects(Ray ray);

    public abstract boolean intersectsSphere(BoundingSphere bs);

    public abstract boolean intersectsBoundingBox(BoundingBox bb);

    public abstract boolean intersectsOrientedBoundingBox(OrientedBoundingBox obb);

    public abstract boolean intersectsCapsule(BoundingCapsule bc);

    public abstract IntersectionRecord intersectsWhere(Ray ray);

    public abstract BoundingVolume merge(BoundingVolume volume);

    public abstract BoundingVolume mergeLocal(BoundingVolume volume);

    public abstract BoundingVolume transform(Quaternion rotate, Vector3f translate, Vector3f scale,
            BoundingVolume store);

    /** Half size of the volume along the normal (a box's or sphere's "radius" there). */
    abstract float projectedRadius(Vector3f normal);

    /** The unit axes of the volume as a box (the box around it for sphere and capsule). */
    abstract Vector3f[] boxAxes();

    abstract float[] boxExtents();

    public BoundingVolume transform(Quaternion rotate, Vector3f translate, Vector3f scale) {
        return transform(rotate, translate, scale, null);
    }

    public int whichSide(Plane plane) {
        float distance = plane.pseudoDistance(center);
        float radius = projectedRadius(plane.normal);
        if (distance < -radius) {
            return Plane.NEGATIVE_SIDE;
        } else if (distance > radius) {
            return Plane.POSITIVE_SIDE;
        }
        return Plane.NO_SIDE;
    }

    public Vector3f getCenter() {
        return center;
    }

    public Vector3f getCenter(Vector3f store) {
        return store.set(center);
    }

    public void setCenter(Vector3f newCenter) {
        center.set(newCenter);
    }

    public int getCheckPlane() {
        return checkPlane;
    }

    public void setCheckPlane(int value) {
        checkPlane = value;
    }

    public float distanceTo(Vector3f point) {
        return center.distance(point);
    }

    public float distanceSquaredTo(Vector3f point) {
        return center.distanceSquared(point);
    }

    /** Fits the volume to the vertices of all the batches. */
    public void computeFromBatches(ArrayList<GeomBatch> batches) {
        List<Vector3f> points = new ArrayList<Vector3f>();
        if (batches != null) {
            for (GeomBatch batch : batches) {
                if (batch != null) {
                    addPoints(points, batch.getVertexBuffer());
                }
            }
        }
        computeFromPoints(toBuffer(points));
    }

    public void computeFromTris(Triangle[] tris, int start, int end) {
        List<Vector3f> points = new ArrayList<Vector3f>();
        for (int i = start; i < end; i++) {
            for (int k = 0; k < 3; k++) {
                points.add(tris[i].get(k));
            }
        }
        computeFromPoints(toBuffer(points));
    }

    /** Fits the volume to the triangles indices[start] .. indices[end - 1] of batch. */
    public void computeFromTris(int[] indices, TriangleBatch batch, int start, int end) {
        IntBuffer index = batch.getIndexBuffer();
        FloatBuffer vertices = batch.getVertexBuffer();
        List<Vector3f> points = new ArrayList<Vector3f>();
        for (int i = start; i < end; i++) {
            for (int k = 0; k < 3; k++) {
                Vector3f v = new Vector3f();
                BufferUtils.populateFromBuffer(v, vertices, index.get(indices[i] * 3 + k));
                points.add(v);
            }
        }
        computeFromPoints(toBuffer(points));
    }

    /**
     * Writes nothing in this stub, whereas jME's BoundingVolume.write saves the center, and its
     * subclasses add their own sizes. A volume exported through this stub therefore carries no
     * fields for read to restore.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        center = (Vector3f) capsule.readSavable("center", center);
    }

    /** The eight corners of the volume as a box. */
    Vector3f[] corners() {
        Vector3f[] axes = boxAxes();
        float[] ext = boxExtents();
        Vector3f[] corners = new Vector3f[8];
        for (int i = 0; i < 8; i++) {
            corners[i] = new Vector3f(center)
                    .addLocal(axes[0].mult((i & 1) == 0 ? -ext[0] : ext[0]))
                    .addLocal(axes[1].mult((i & 2) == 0 ? -ext[1] : ext[1]))
                    .addLocal(axes[2].mult((i & 4) == 0 ? -ext[2] : ext[2]));
        }
        return corners;
    }

    /** The corners of this volume and of the other one, as one buffer. */
    FloatBuffer cornersWith(BoundingVolume other) {
        List<Vector3f> points = new ArrayList<Vector3f>();
        for (Vector3f v : corners()) {
            points.add(v);
        }
        if (other != null) {
            for (Vector3f v : other.corners()) {
                points.add(v);
            }
        }
        return toBuffer(points);
    }

    static void addPoints(List<Vector3f> points, FloatBuffer buffer) {
        if (buffer == null) {
            return;
        }
        for (int i = 0; i + 2 < buffer.limit(); i += 3) {
            points.add(new Vector3f(buffer.get(i), buffer.get(i + 1), buffer.get(i + 2)));
        }
    }

    static List<Vector3f> points(FloatBuffer buffer) {
        List<Vector3f> points = new ArrayList<Vector3f>();
        addPoints(points, buffer);
        return points;
    }

    static FloatBuffer toBuffer(List<Vector3f> points) {
        FloatBuffer buffer = BufferUtils.createVector3Buffer(points.size());
        for (int i = 0; i < points.size(); i++) {
            BufferUtils.setInBuffer(points.get(i), buffer, i);
        }
        return buffer;
    }

    /** {min, max} of the points, or null for no points. */
    static Vector3f[] minMax(List<Vector3f> points) {
        if (points.isEmpty()) {
            return null;
        }
        Vector3f min = new Vector3f(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
        Vector3f max = new Vector3f(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (Vector3f p : points) {
            min.set(Math.min(min.x, p.x), Math.min(min.y, p.y), Math.min(min.z, p.z));
            max.set(Math.max(max.x, p.x), Math.max(max.y, p.y), Math.max(max.z, p.z));
        }
        return new Vector3f[] {min, max};
    }

    /** Squared distance from point to the box (0 inside). */
    static float boxDistanceSquared(Vector3f point, Vector3f center, Vector3f[] axes, float[] ext) {
        Vector3f diff = point.subtract(center);
        float sum = 0;
        for (int i = 0; i < 3; i++) {
            float d = FastMath.abs(diff.dot(axes[i])) - ext[i];
            if (d > 0) {
                sum += d * d;
            }
        }
        return sum;
    }

    /** Separating axis test of two boxes. */
    static boolean boxesOverlap(BoundingVolume a, BoundingVolume b) {
        Vector3f[] aAxes = a.boxAxes();
        Vector3f[] bAxes = b.boxAxes();
        float[] aExt = a.boxExtents();
        float[] bExt = b.boxExtents();
        Vector3f diff = b.center.subtract(a.center);
        List<Vector3f> tests = new ArrayList<Vector3f>();
        for (int i = 0; i < 3; i++) {
            tests.add(aAxes[i]);
            tests.add(bAxes[i]);
            for (int j = 0; j < 3; j++) {
                Vector3f cross = aAxes[i].cross(bAxes[j]);
                if (cross.lengthSquared() > FastMath.FLT_EPSILON) {
                    tests.add(cross.normalizeLocal());
                }
            }
        }
        for (Vector3f axis : tests) {
            float ra = 0, rb = 0;
            for (int i = 0; i < 3; i++) {
                ra += aExt[i] * FastMath.abs(aAxes[i].dot(axis));
                rb += bExt[i] * FastMath.abs(bAxes[i].dot(axis));
            }
            if (FastMath.abs(diff.dot(axis)) > ra + rb) {
                return false;
            }
        }
        return true;
    }

    /** {tEnter, tExit} of the ray through the box, or null for a miss. */
    static float[] rayBox(Ray ray, Vector3f center, Vector3f[] axes, float[] ext) {
        Vector3f diff = ray.getOrigin().subtract(center);
        float tMin = -Float.MAX_VALUE, tMax = Float.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            float o = diff.dot(axes[i]);
            float d = ray.getDirection().dot(axes[i]);
            if (FastMath.abs(d) < FastMath.FLT_EPSILON) {
                if (FastMath.abs(o) > ext[i]) {
                    return null;
                }
                continue;
            }
            float t1 = (-ext[i] - o) / d;
            float t2 = (ext[i] - o) / d;
            tMin = Math.max(tMin, Math.min(t1, t2));
            tMax = Math.min(tMax, Math.max(t1, t2));
        }
        if (tMax < Math.max(tMin, 0)) {
            return null;
        }
        return new float[] {tMin, tMax};
    }

    /** The record of a ray crossing a volume between tEnter and tExit (origin inside: exit only). */
    static IntersectionRecord record(Ray ray, float[] t) {
        if (t == null) {
            return new IntersectionRecord();
        }
        Vector3f o = ray.getOrigin();
        Vector3f d = ray.getDirection();
        if (t[0] > 0) {
            return new IntersectionRecord(new float[] {t[0], t[1]}, new Vector3f[] {
                    o.add(d.mult(t[0])), o.add(d.mult(t[1]))});
        }
        return new IntersectionRecord(new float[] {t[1]}, new Vector3f[] {o.add(d.mult(t[1]))});
    }

    /** Squared distance from point to the segment a-b. */
    static float segmentDistanceSquared(Vector3f point, Vector3f a, Vector3f b) {
        Vector3f ab = b.subtract(a);
        float len = ab.lengthSquared();
        float t = len == 0 ? 0 : FastMath.clamp(point.subtract(a).dot(ab) / len, 0, 1);
        return a.add(ab.multLocal(t)).distanceSquared(point);
    }

    /** Squared distance between the segments p1-q1 and p2-q2. */
    static float segmentsDistanceSquared(Vector3f p1, Vector3f q1, Vector3f p2, Vector3f q2) {
        Vector3f d1 = q1.subtract(p1), d2 = q2.subtract(p2), r = p1.subtract(p2);
        float a = d1.dot(d1), e = d2.dot(d2), f = d2.dot(r);
        float s, t;
        if (a <= FastMath.FLT_EPSILON && e <= FastMath.FLT_EPSILON) {
            return p1.distanceSquared(p2);
        }
        if (a <= FastMath.FLT_EPSILON) {
            s = 0;
            t = FastMath.clamp(f / e, 0, 1);
        } else {
            float c = d1.dot(r);
            if (e <= FastMath.FLT_EPSILON) {
                t = 0;
                s = FastMath.clamp(-c / a, 0, 1);
            } else {
                float b = d1.dot(d2), denom = a * e - b * b;
                s = denom != 0 ? FastMath.clamp((b * f - c * e) / denom, 0, 1) : 0;
                t = (b * s + f) / e;
                if (t < 0) {
                    t = 0;
                    s = FastMath.clamp(-c / a, 0, 1);
                } else if (t > 1) {
                    t = 1;
                    s = FastMath.clamp((b - c) / a, 0, 1);
                }
            }
        }
        return p1.add(d1.mult(s)).distanceSquared(p2.add(d2.mult(t)));
    }
}
