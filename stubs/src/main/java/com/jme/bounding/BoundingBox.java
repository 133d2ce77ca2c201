// Stand-in for jMonkeyEngine 1.0 (com.jme.bounding.BoundingBox), written from the project's callers
// only. An axis aligned box: center and half sizes; getType() is 1.
package com.jme.bounding;

import java.io.IOException;
import java.nio.FloatBuffer;

import com.jme.intersection.IntersectionRecord;
import com.jme.math.FastMath;
import com.jme.math.Matrix3f;
import com.jme.math.Quaternion;
import com.jme.math.Ray;
import com.jme.math.Vector3f;
import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEImporter;

public class BoundingBox extends BoundingVolume {

    private static final long serialVersionUID = 1L;

    public float xExtent;
    public float yExtent;
    public float zExtent;

    public BoundingBox() {
    }

    public BoundingBox(Vector3f c, float x, float y, float z) {
        super(c);
        xExtent = x;
        yExtent = y;
        zExtent = z;
    }

    public int getType() {
        return 1;
    }

    public Vector3f getExtent(Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        return store.set(xExtent, yExtent, zExtent);
    }

    public void computeFromPoints(FloatBuffer points) {
        containAABB(points);
    }

    /** Makes this the smallest axis aligned box holding the points. */
    public void containAABB(FloatBuffer points) {
        Vector3f[] minMax = minMax(points(points));
        if (minMax == null) {
            return;
        }
        center.set(minMax[0]).addLocal(minMax[1]).multLocal(0.5f);
        xExtent = minMax[1].x - center.x;
        yExtent = minMax[1].y - center.y;
        zExtent = minMax[1].z - center.z;
    }

    public BoundingVolume transform(Quaternion rotate, Vector3f translate, Vector3f scale,
            BoundingVolume store) {
        BoundingBox box = store instanceof BoundingBox ? (BoundingBox) store : new BoundingBox();
        box.center.set(rotate.mult(center.mult(scale)).addLocal(translate));
        Matrix3f r = rotate.toRotationMatrix();
        float ex = FastMath.abs(xExtent * scale.x);
        float ey = FastMath.abs(yExtent * scale.y);
        float ez = FastMath.abs(zExtent * scale.z);
        box.xExtent = FastMath.abs(r.m00) * ex + FastMath.abs(r.m01) * ey + FastMath.abs(r.m02) * ez;
        box.yExtent = FastMath.abs(r.m10) * ex + FastMath.abs(r.m11) * ey + FastMath.abs(r.m12) * ez;
        box.zExtent = FastMath.abs(r.m20) * ex + FastMath.abs(r.m21) * ey + FastMath.abs(r.m22) * ez;
        return box;
    }

    public BoundingVolume clone(BoundingVolume store) {
        BoundingBox box = store instanceof BoundingBox ? (BoundingBox) store : new BoundingBox();
        box.center.set(center);
        box.xExtent = xExtent;
        box.yExtent = yExtent;
        box.zExtent = zExtent;
        box.checkPlane = checkPlane;
        return box;
    }

    public BoundingVolume merge(BoundingVolume volume) {
        return ((BoundingBox) clone(null)).mergeLocal(volume);
    }

    /** Grows this box to hold volume as well. */
    public BoundingVolume mergeLocal(BoundingVolume volume) {
        if (volume != null) {
            containAABB(cornersWith(volume));
        }
        return this;
    }

    public boolean contains(Vector3f point) {
        return FastMath.abs(center.x - point.x) <= xExtent
                && FastMath.abs(center.y - point.y) <= yExtent
                && FastMath.abs(center.z - point.z) <= zExtent;
    }

    public float distanceToEdge(Vector3f point) {
        return FastMath.sqrt(boxDistanceSquared(point, center, boxAxes(), boxExtents()));
    }

    public float getVolume() {
        return 8 * xExtent * yExtent * zExtent;
    }

    public boolean intersects(BoundingVolume bv) {
        return bv != null && bv.intersectsBoundingBox(this);
    }

    public boolean intersectsSphere(BoundingSphere bs) {
        return boxDistanceSquared(bs.center, center, boxAxes(), boxExtents())
                <= bs.radius * bs.radius;
    }

    public boolean intersectsBoundingBox(BoundingBox bb) {
        return FastMath.abs(center.x - bb.center.x) <= xExtent + bb.xExtent
                && FastMath.abs(center.y - bb.center.y) <= yExtent + bb.yExtent
                && FastMath.abs(center.z - bb.center.z) <= zExtent + bb.zExtent;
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
        return FastMath.abs(normal.x) * xExtent + FastMath.abs(normal.y) * yExtent
                + FastMath.abs(normal.z) * zExtent;
    }

    Vector3f[] boxAxes() {
        return new Vector3f[] {Vector3f.UNIT_X, Vector3f.UNIT_Y, Vector3f.UNIT_Z};
    }

    float[] boxExtents() {
        return new float[] {xExtent, yExtent, zExtent};
    }

    /**
     * The write this class inherits in this stub saves none of these fields. jME's BoundingBox
     * writes its center and all three extents. So here read only gets extents that some other
     * writer put in the data; otherwise readFloat hands back the current values as defaults.
     */
    public void read(JMEImporter e) throws IOException {
        super.read(e);
        InputCapsule capsule = e.getCapsule(this);
        xExtent = capsule.readFloat("xExtent", xExtent);
        yExtent = capsule.readFloat("yExtent", yExtent);
        zExtent = capsule.readFloat("zExtent", zExtent);
    }

    @Override
    public String toString() {
        return "com.jme.bounding.BoundingBox [Center: " + center + "  xExtent: " + xExtent
                + "  yExtent: " + yExtent + "  zExtent: " + zExtent + "]";
    }
}
