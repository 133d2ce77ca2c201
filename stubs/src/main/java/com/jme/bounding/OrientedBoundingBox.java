// Stand-in for jMonkeyEngine 1.0 (com.jme.bounding.OrientedBoundingBox), written from the project's
// callers only. A box with its own unit axes and half sizes along them; getType() is 2. Fitted to
// points along the model's axes; transform turns the axes.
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

public class OrientedBoundingBox extends BoundingVolume {

    private static final long serialVersionUID = 1L;

    public final Vector3f xAxis = new Vector3f(1, 0, 0);
    public final Vector3f yAxis = new Vector3f(0, 1, 0);
    public final Vector3f zAxis = new Vector3f(0, 0, 1);
    public final Vector3f extent = new Vector3f();

    public OrientedBoundingBox() {
    }

    public int getType() {
        return 2;
    }

    public Vector3f getExtent() {
        return extent;
    }

    /** The box along the current axes that holds the points. */
    public void computeFromPoints(FloatBuffer points) {
        List<Vector3f> list = points(points);
        if (list.isEmpty()) {
            return;
        }
        Vector3f[] axes = boxAxes();
        float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
        float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (Vector3f p : list) {
            for (int i = 0; i < 3; i++) {
                float d = p.dot(axes[i]);
                min[i] = Math.min(min[i], d);
                max[i] = Math.max(max[i], d);
            }
        }
        center.zero();
        for (int i = 0; i < 3; i++) {
            center.addLocal(axes[i].mult((min[i] + max[i]) * 0.5f));
            extent.set(i, (max[i] - min[i]) * 0.5f);
        }
    }

    public BoundingVolume transform(Quaternion rotate, Vector3f translate, Vector3f scale,
            BoundingVolume store) {
        OrientedBoundingBox box = store instanceof OrientedBoundingBox
                ? (OrientedBoundingBox) store : new OrientedBoundingBox();
        Vector3f[] axes = boxAxes();
        Vector3f[] newAxes = box.boxAxes();
        float[] ext = boxExtents();
        box.center.set(rotate.mult(center.mult(scale)).addLocal(translate));
        for (int i = 0; i < 3; i++) {
            Vector3f scaled = axes[i].mult(scale);
            float length = scaled.length();
            box.extent.set(i, ext[i] * length);
            if (length > 0) {
                scaled.divideLocal(length);
            }
            rotate.mult(scaled, newAxes[i]);
        }
        return box;
    }

    public BoundingVolume clone(BoundingVolume store) {
        OrientedBoundingBox box = store instanceof OrientedBoundingBox
                ? (OrientedBoundingBox) store : new OrientedBoundingBox();
        box.center.set(center);
        box.xAxis.set(xAxis);
        box.yAxis.set(yAxis);
        box.zAxis.set(zAxis);
        box.extent.set(extent);
        box.checkPlane = checkPlane;
        return box;
    }

    public BoundingVolume merge(BoundingVolume volume) {
        return ((OrientedBoundingBox) clone(null)).mergeLocal(volume);
    }

    /** Grows this box, along its own axes, to hold volume as well. */
    public BoundingVolume mergeLocal(BoundingVolume volume) {
        if (volume != null) {
            computeFromPoints(cornersWith(volume));
        }
        return this;
    }

    public boolean contains(Vector3f point) {
        Vector3f diff = point.subtract(center);
        return FastMath.abs(diff.dot(xAxis)) <= extent.x
                && FastMath.abs(diff.dot(yAxis)) <= extent.y
                && FastMath.abs(diff.dot(zAxis)) <= extent.z;
    }

    public float distanceToEdge(Vector3f point) {
        return FastMath.sqrt(boxDistanceSquared(point, center, boxAxes(), boxExtents()));
    }

    public float getVolume() {
        return 8 * extent.x * extent.y * extent.z;
    }

    public boolean intersects(BoundingVolume bv) {
        return bv != null && bv.intersectsOrientedBoundingBox(this);
    }

    public boolean intersectsSphere(BoundingSphere bs) {
        return boxDistanceSquared(bs.center, center, boxAxes(), boxExtents())
                <= bs.radius * bs.radius;
    }

    public boolean intersectsBoundingBox(BoundingBox bb) {
        return boxesOverlap(this, bb);
    }

    public boolean intersectsOrientedBoundingBox(OrientedBoundingBox obb) {
        return boxesOverlap(this, obb);
    }

    /** Tested against the box around the capsule. */
    public boolean intersectsCapsule(BoundingCapsule bc) {
        return boxesOverlap(this, bc);
    }

    public boolean intersects(Ray ray) {
        return rayBox(ray, center, boxAxes(), boxExtents()) != null;
    }

    public IntersectionRecord intersectsWhere(Ray ray) {
        return record(ray, rayBox(ray, center, boxAxes(), boxExtents()));
    }

    float projectedRadius(Vector3f normal) {
        return FastMath.abs(normal.dot(xAxis)) * extent.x + FastMath.abs(normal.dot(yAxis))
                * extent.y + FastMath.abs(normal.dot(zAxis)) * extent.z;
    }

    Vector3f[] boxAxes() {
        return new Vector3f[] {xAxis, yAxis, zAxis};
    }

    float[] boxExtents() {
        return new float[] {extent.x, extent.y, extent.z};
    }

    public void read(JMEImporter e) throws IOException {
        super.read(e);
        InputCapsule capsule = e.getCapsule(this);
        xAxis.set((Vector3f) capsule.readSavable("xAxis", xAxis));
        yAxis.set((Vector3f) capsule.readSavable("yAxis", yAxis));
        zAxis.set((Vector3f) capsule.readSavable("zAxis", zAxis));
        extent.set((Vector3f) capsule.readSavable("extent", extent));
    }

    @Override
    public String toString() {
        return "com.jme.bounding.OrientedBoundingBox [Center: " + center + " Extent: " + extent
                + " Axes: " + xAxis + " " + yAxis + " " + zAxis + "]";
    }
}
