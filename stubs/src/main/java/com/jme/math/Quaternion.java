// Stand-in for jMonkeyEngine 1.0 (com.jme.math.Quaternion), written from the project's callers
// only. A rotation quaternion (x, y, z, w); mult(Vector3f) rotates a vector. Euler angles
// (fromAngles/toAngles) are angles about X, Y and Z, applied X first, then Y, then Z.
package com.jme.math;

import java.io.IOException;
import java.io.Serializable;

import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

public class Quaternion implements Savable, Serializable {

    private static final long serialVersionUID = 1L;

    public float x;
    public float y;
    public float z;
    public float w;

    public Quaternion() {
        w = 1;
    }

    public Quaternion(float x, float y, float z, float w) {
        set(x, y, z, w);
    }

    public Quaternion(float[] angles) {
        fromAngles(angles);
    }

    public Quaternion(Quaternion q) {
        set(q);
    }

    public Quaternion(Quaternion q1, Quaternion q2, float t) {
        slerp(q1, q2, t);
    }

    public Quaternion set(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
        return this;
    }

    public Quaternion set(Quaternion q) {
        return set(q.x, q.y, q.z, q.w);
    }

    public void loadIdentity() {
        set(0, 0, 0, 1);
    }

    public boolean isIdentity() {
        return x == 0 && y == 0 && z == 0 && w == 1;
    }

    public Quaternion fromAngleAxis(float angle, Vector3f axis) {
        return fromAngleNormalAxis(angle, axis.normalize());
    }

    public Quaternion fromAngleNormalAxis(float angle, Vector3f axis) {
        float half = 0.5f * angle;
        float sin = FastMath.sin(half);
        return set(sin * axis.x, sin * axis.y, sin * axis.z, FastMath.cos(half));
    }

    public Quaternion fromAngles(float[] angles) {
        return fromAngles(angles[0], angles[1], angles[2]);
    }

    public Quaternion fromAngles(float xAngle, float yAngle, float zAngle) {
        float sx = FastMath.sin(xAngle * 0.5f), cx = FastMath.cos(xAngle * 0.5f);
        float sy = FastMath.sin(yAngle * 0.5f), cy = FastMath.cos(yAngle * 0.5f);
        float sz = FastMath.sin(zAngle * 0.5f), cz = FastMath.cos(zAngle * 0.5f);
        // qz * qy * qx
        return set(cz * cy * sx - sz * sy * cx,
                cz * sy * cx + sz * cy * sx,
                sz * cy * cx - cz * sy * sx,
                cz * cy * cx + sz * sy * sx);
    }

    /** Returns {xAngle, yAngle, zAngle} as fromAngles takes them. */
    public float[] toAngles(float[] angles) {
        if (angles == null) {
            angles = new float[3];
        }
        Matrix3f m = toRotationMatrix();
        float sinY = -m.m20;
        if (sinY >= 0.99999f || sinY <= -0.99999f) {
            angles[0] = 0;
            angles[1] = sinY > 0 ? FastMath.HALF_PI : -FastMath.HALF_PI;
            angles[2] = FastMath.atan2(-m.m01, m.m11);
        } else {
            angles[0] = FastMath.atan2(m.m21, m.m22);
            angles[1] = FastMath.asin(sinY);
            angles[2] = FastMath.atan2(m.m10, m.m00);
        }
        return angles;
    }

    public Quaternion fromRotationMatrix(Matrix3f m) {
        return fromRotationMatrix(m.m00, m.m01, m.m02, m.m10, m.m11, m.m12, m.m20, m.m21, m.m22);
    }

    public Quaternion fromRotationMatrix(float m00, float m01, float m02, float m10, float m11,
            float m12, float m20, float m21, float m22) {
        float trace = m00 + m11 + m22;
        if (trace > 0) {
            float s = FastMath.sqrt(trace + 1f) * 2f;
            return set((m21 - m12) / s, (m02 - m20) / s, (m10 - m01) / s, 0.25f * s);
        } else if (m00 > m11 && m00 > m22) {
            float s = FastMath.sqrt(1f + m00 - m11 - m22) * 2f;
            return set(0.25f * s, (m01 + m10) / s, (m02 + m20) / s, (m21 - m12) / s);
        } else if (m11 > m22) {
            float s = FastMath.sqrt(1f + m11 - m00 - m22) * 2f;
            return set((m01 + m10) / s, 0.25f * s, (m12 + m21) / s, (m02 - m20) / s);
        } else {
            float s = FastMath.sqrt(1f + m22 - m00 - m11) * 2f;
            return set((m02 + m20) / s, (m12 + m21) / s, 0.25f * s, (m10 - m01) / s);
        }
    }

    public Matrix3f toRotationMatrix() {
        return toRotationMatrix(new Matrix3f());
    }

    public Matrix3f toRotationMatrix(Matrix3f result) {
        float n = norm();
        float s = n > 0 ? 2f / n : 0;
        float xs = x * s, ys = y * s, zs = z * s;
        float xx = x * xs, xy = x * ys, xz = x * zs, xw = w * xs;
        float yy = y * ys, yz = y * zs, yw = w * ys;
        float zz = z * zs, zw = w * zs;
        result.m00 = 1 - (yy + zz);
        result.m01 = xy - zw;
        result.m02 = xz + yw;
        result.m10 = xy + zw;
        result.m11 = 1 - (xx + zz);
        result.m12 = yz - xw;
        result.m20 = xz - yw;
        result.m21 = yz + xw;
        result.m22 = 1 - (xx + yy);
        return result;
    }

    /** Sets the rotation part of result; its other entries are kept. */
    public Matrix4f toRotationMatrix(Matrix4f result) {
        Matrix3f m = toRotationMatrix();
        result.m00 = m.m00;
        result.m01 = m.m01;
        result.m02 = m.m02;
        result.m10 = m.m10;
        result.m11 = m.m11;
        result.m12 = m.m12;
        result.m20 = m.m20;
        result.m21 = m.m21;
        result.m22 = m.m22;
        return result;
    }

    public Vector3f getRotationColumn(int i) {
        return getRotationColumn(i, null);
    }

    public Vector3f getRotationColumn(int i, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        return toRotationMatrix().getColumn(i, store);
    }

    /** The rotation whose matrix has the given axes as its columns. */
    public Quaternion fromAxes(Vector3f xAxis, Vector3f yAxis, Vector3f zAxis) {
        return fromRotationMatrix(xAxis.x, yAxis.x, zAxis.x, xAxis.y, yAxis.y, zAxis.y,
                xAxis.z, yAxis.z, zAxis.z);
    }

    public Quaternion fromAxes(Vector3f[] axes) {
        return fromAxes(axes[0], axes[1], axes[2]);
    }

    public void toAxes(Vector3f[] axes) {
        Matrix3f m = toRotationMatrix();
        for (int i = 0; i < 3; i++) {
            if (axes[i] == null) {
                axes[i] = new Vector3f();
            }
            m.getColumn(i, axes[i]);
        }
    }

    /** Returns the rotation angle and writes the unit axis into axisStore. */
    public float toAngleAxis(Vector3f axisStore) {
        float sqrLength = x * x + y * y + z * z;
        if (sqrLength == 0) {
            if (axisStore != null) {
                axisStore.set(1, 0, 0);
            }
            return 0;
        }
        float angle = 2f * FastMath.acos(w);
        if (axisStore != null) {
            float inv = 1f / FastMath.sqrt(sqrLength);
            axisStore.set(x * inv, y * inv, z * inv);
        }
        return angle;
    }

    /** Turns this rotation so that its z axis points along direction, with y towards up. */
    public void lookAt(Vector3f direction, Vector3f up) {
        Vector3f zAxis = direction.normalize();
        Vector3f xAxis = up.cross(zAxis).normalizeLocal();
        Vector3f yAxis = zAxis.cross(xAxis).normalizeLocal();
        fromAxes(xAxis, yAxis, zAxis);
    }

    public Quaternion add(Quaternion q) {
        return new Quaternion(x + q.x, y + q.y, z + q.z, w + q.w);
    }

    public Quaternion addLocal(Quaternion q) {
        return set(x + q.x, y + q.y, z + q.z, w + q.w);
    }

    public Quaternion subtract(Quaternion q) {
        return new Quaternion(x - q.x, y - q.y, z - q.z, w - q.w);
    }

    public Quaternion subtractLocal(Quaternion q) {
        return set(x - q.x, y - q.y, z - q.z, w - q.w);
    }

    public Quaternion mult(float scalar) {
        return new Quaternion(x * scalar, y * scalar, z * scalar, w * scalar);
    }

    public Quaternion multLocal(float scalar) {
        return set(x * scalar, y * scalar, z * scalar, w * scalar);
    }

    /** this * q: the rotation q followed by this rotation. */
    public Quaternion mult(Quaternion q) {
        return mult(q, null);
    }

    public Quaternion mult(Quaternion q, Quaternion res) {
        if (res == null) {
            res = new Quaternion();
        }
        float qx = q.x, qy = q.y, qz = q.z, qw = q.w;
        return res.set(w * qx + x * qw + y * qz - z * qy,
                w * qy - x * qz + y * qw + z * qx,
                w * qz + x * qy - y * qx + z * qw,
                w * qw - x * qx - y * qy - z * qz);
    }

    public Quaternion multLocal(Quaternion q) {
        return mult(q, this);
    }

    public Quaternion multLocal(float qx, float qy, float qz, float qw) {
        return mult(new Quaternion(qx, qy, qz, qw), this);
    }

    public Vector3f mult(Vector3f v) {
        return mult(v, null);
    }

    public Vector3f mult(Vector3f v, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        float vx = v.x, vy = v.y, vz = v.z;
        if (vx == 0 && vy == 0 && vz == 0) {
            return store.set(0, 0, 0);
        }
        // v' = q v q* for a unit quaternion
        float tx = 2f * (y * vz - z * vy);
        float ty = 2f * (z * vx - x * vz);
        float tz = 2f * (x * vy - y * vx);
        return store.set(vx + w * tx + (y * tz - z * ty),
                vy + w * ty + (z * tx - x * tz),
                vz + w * tz + (x * ty - y * tx));
    }

    public Vector3f multLocal(Vector3f v) {
        return mult(v, v);
    }

    /** Sets this to the rotation of matrix applied after this rotation. */
    public void apply(Matrix3f matrix) {
        new Quaternion().fromRotationMatrix(matrix).mult(this, this);
    }

    public float dot(Quaternion q) {
        return w * q.w + x * q.x + y * q.y + z * q.z;
    }

    public float norm() {
        return w * w + x * x + y * y + z * z;
    }

    public void normalize() {
        float n = FastMath.sqrt(norm());
        if (n != 0) {
            set(x / n, y / n, z / n, w / n);
        }
    }

    public Quaternion inverse() {
        float n = norm();
        if (n > 0) {
            float inv = 1f / n;
            return new Quaternion(-x * inv, -y * inv, -z * inv, w * inv);
        }
        return null;
    }

    public Quaternion inverseLocal() {
        float n = norm();
        if (n > 0) {
            float inv = 1f / n;
            set(-x * inv, -y * inv, -z * inv, w * inv);
        }
        return this;
    }

    public void negate() {
        set(-x, -y, -z, -w);
    }

    /** The rotation about the same axis by the angle plus PI. */
    public Quaternion opposite() {
        return opposite(null);
    }

    public Quaternion opposite(Quaternion store) {
        if (store == null) {
            store = new Quaternion();
        }
        Vector3f axis = new Vector3f();
        float angle = toAngleAxis(axis);
        return store.fromAngleNormalAxis(FastMath.PI + angle, axis);
    }

    public Quaternion oppositeLocal() {
        return opposite(this);
    }

    /** Sets this to the interpolation from this towards q2 by t. */
    public void slerp(Quaternion q2, float t) {
        slerp(new Quaternion(this), q2, t);
    }

    /** Sets this to the spherical interpolation of q1 and q2 by t and returns this. */
    public Quaternion slerp(Quaternion q1, Quaternion q2, float t) {
        float cos = q1.dot(q2);
        float sign = 1;
        if (cos < 0) {
            cos = -cos;
            sign = -1;
        }
        float scale0 = 1 - t;
        float scale1 = t;
        if (1 - cos > 0.0001f) {
            float theta = FastMath.acos(cos);
            float invSin = 1f / FastMath.sin(theta);
            scale0 = FastMath.sin((1 - t) * theta) * invSin;
            scale1 = FastMath.sin(t * theta) * invSin;
        }
        scale1 *= sign;
        return set(scale0 * q1.x + scale1 * q2.x, scale0 * q1.y + scale1 * q2.y,
                scale0 * q1.z + scale1 * q2.z, scale0 * q1.w + scale1 * q2.w);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Quaternion)) {
            return false;
        }
        Quaternion q = (Quaternion) o;
        return Float.compare(x, q.x) == 0 && Float.compare(y, q.y) == 0
                && Float.compare(z, q.z) == 0 && Float.compare(w, q.w) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 37;
        hash = 37 * hash + Float.floatToIntBits(x);
        hash = 37 * hash + Float.floatToIntBits(y);
        hash = 37 * hash + Float.floatToIntBits(z);
        hash = 37 * hash + Float.floatToIntBits(w);
        return hash;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": [x=" + x + " y=" + y + " z=" + z + " w=" + w + "]";
    }

    /**
     * write is empty in this stub, so exporting a Quaternion stores nothing, unlike jME, which
     * writes x, y, z and w to the exporter's output capsule; read can then only give back the
     * defaults it is handed.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        x = capsule.readFloat("x", x);
        y = capsule.readFloat("y", y);
        z = capsule.readFloat("z", z);
        w = capsule.readFloat("w", w);
    }
}
