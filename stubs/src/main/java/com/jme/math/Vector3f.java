// Stand-in for jMonkeyEngine 1.0 (com.jme.math.Vector3f), written from the project's callers only.
// Methods named ...Local change this vector; the others return a new one or fill the store they are
// given.
package com.jme.math;

import java.io.IOException;
import java.io.Serializable;

import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

public class Vector3f implements Savable, Cloneable, Serializable {

    private static final long serialVersionUID = 1L;

    public static final Vector3f ZERO = new Vector3f(0, 0, 0);
    public static final Vector3f UNIT_X = new Vector3f(1, 0, 0);
    public static final Vector3f UNIT_Y = new Vector3f(0, 1, 0);
    public static final Vector3f UNIT_Z = new Vector3f(0, 0, 1);
    public static final Vector3f UNIT_XYZ = new Vector3f(1, 1, 1);

    public float x;
    public float y;
    public float z;

    public Vector3f() {
    }

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3f(Vector3f copy) {
        set(copy);
    }

    public Vector3f set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Vector3f set(Vector3f v) {
        x = v.x;
        y = v.y;
        z = v.z;
        return this;
    }

    public void set(int index, float value) {
        switch (index) {
            case 0: x = value; return;
            case 1: y = value; return;
            case 2: z = value; return;
        }
        throw new IllegalArgumentException("index must be either 0, 1 or 2");
    }

    public float get(int index) {
        switch (index) {
            case 0: return x;
            case 1: return y;
            case 2: return z;
        }
        throw new IllegalArgumentException("index must be either 0, 1 or 2");
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public Vector3f add(Vector3f v) {
        return new Vector3f(x + v.x, y + v.y, z + v.z);
    }

    public Vector3f add(float ax, float ay, float az) {
        return new Vector3f(x + ax, y + ay, z + az);
    }

    public Vector3f addLocal(Vector3f v) {
        return set(x + v.x, y + v.y, z + v.z);
    }

    public Vector3f addLocal(float ax, float ay, float az) {
        return set(x + ax, y + ay, z + az);
    }

    public Vector3f subtract(Vector3f v) {
        return new Vector3f(x - v.x, y - v.y, z - v.z);
    }

    public Vector3f subtract(Vector3f v, Vector3f result) {
        if (result == null) {
            result = new Vector3f();
        }
        return result.set(x - v.x, y - v.y, z - v.z);
    }

    public Vector3f subtract(float sx, float sy, float sz) {
        return new Vector3f(x - sx, y - sy, z - sz);
    }

    public Vector3f subtractLocal(Vector3f v) {
        return set(x - v.x, y - v.y, z - v.z);
    }

    public Vector3f subtractLocal(float sx, float sy, float sz) {
        return set(x - sx, y - sy, z - sz);
    }

    public Vector3f mult(float scalar) {
        return new Vector3f(x * scalar, y * scalar, z * scalar);
    }

    public Vector3f mult(float scalar, Vector3f product) {
        if (product == null) {
            product = new Vector3f();
        }
        return product.set(x * scalar, y * scalar, z * scalar);
    }

    public Vector3f mult(Vector3f v) {
        return new Vector3f(x * v.x, y * v.y, z * v.z);
    }

    public Vector3f mult(Vector3f v, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        return store.set(x * v.x, y * v.y, z * v.z);
    }

    public Vector3f multLocal(float scalar) {
        return set(x * scalar, y * scalar, z * scalar);
    }

    public Vector3f multLocal(Vector3f v) {
        return set(x * v.x, y * v.y, z * v.z);
    }

    public Vector3f divide(float scalar) {
        return new Vector3f(x / scalar, y / scalar, z / scalar);
    }

    public Vector3f divide(Vector3f v) {
        return new Vector3f(x / v.x, y / v.y, z / v.z);
    }

    public Vector3f divideLocal(float scalar) {
        return set(x / scalar, y / scalar, z / scalar);
    }

    public Vector3f divideLocal(Vector3f v) {
        return set(x / v.x, y / v.y, z / v.z);
    }

    public Vector3f scaleAdd(float scalar, Vector3f add) {
        return set(x * scalar + add.x, y * scalar + add.y, z * scalar + add.z);
    }

    public Vector3f scaleAdd(float scalar, Vector3f mult, Vector3f add) {
        return set(mult.x * scalar + add.x, mult.y * scalar + add.y, mult.z * scalar + add.z);
    }

    public Vector3f negate() {
        return new Vector3f(-x, -y, -z);
    }

    public Vector3f negateLocal() {
        return set(-x, -y, -z);
    }

    public float dot(Vector3f v) {
        return x * v.x + y * v.y + z * v.z;
    }

    public Vector3f cross(Vector3f v) {
        return cross(v.x, v.y, v.z, new Vector3f());
    }

    public Vector3f cross(float ox, float oy, float oz, Vector3f result) {
        if (result == null) {
            result = new Vector3f();
        }
        return result.set(y * oz - z * oy, z * ox - x * oz, x * oy - y * ox);
    }

    public Vector3f crossLocal(Vector3f v) {
        return crossLocal(v.x, v.y, v.z);
    }

    public Vector3f crossLocal(float ox, float oy, float oz) {
        return set(y * oz - z * oy, z * ox - x * oz, x * oy - y * ox);
    }

    public float lengthSquared() {
        return x * x + y * y + z * z;
    }

    public float length() {
        return FastMath.sqrt(lengthSquared());
    }

    public float distanceSquared(Vector3f v) {
        float dx = x - v.x, dy = y - v.y, dz = z - v.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float distance(Vector3f v) {
        return FastMath.sqrt(distanceSquared(v));
    }

    public Vector3f normalize() {
        float len = length();
        if (len != 0) {
            return divide(len);
        }
        return new Vector3f(this);
    }

    public Vector3f normalizeLocal() {
        float len = length();
        if (len != 0) {
            divideLocal(len);
        }
        return this;
    }

    /** Angle in radians between this and v; both are taken to be unit vectors. */
    public float angleBetween(Vector3f v) {
        return FastMath.acos(dot(v));
    }

    public Vector3f zero() {
        return set(0, 0, 0);
    }

    /** this = (1 - changeAmnt) * this + changeAmnt * finalVec */
    public void interpolate(Vector3f finalVec, float changeAmnt) {
        interpolate(this, finalVec, changeAmnt);
    }

    /** this = (1 - changeAmnt) * beginVec + changeAmnt * finalVec */
    public void interpolate(Vector3f beginVec, Vector3f finalVec, float changeAmnt) {
        set((1 - changeAmnt) * beginVec.x + changeAmnt * finalVec.x,
                (1 - changeAmnt) * beginVec.y + changeAmnt * finalVec.y,
                (1 - changeAmnt) * beginVec.z + changeAmnt * finalVec.z);
    }

    public static boolean isValidVector(Vector3f v) {
        if (v == null) {
            return false;
        }
        return !(Float.isNaN(v.x) || Float.isNaN(v.y) || Float.isNaN(v.z)
                || Float.isInfinite(v.x) || Float.isInfinite(v.y) || Float.isInfinite(v.z));
    }

    /** Normalizes w and fills u and v so that u, v, w are orthonormal. */
    public static void generateOrthonormalBasis(Vector3f u, Vector3f v, Vector3f w) {
        w.normalizeLocal();
        generateComplementBasis(u, v, w);
    }

    /** Given a unit vector w, fills u and v so that u, v, w are orthonormal. */
    public static void generateComplementBasis(Vector3f u, Vector3f v, Vector3f w) {
        float invLength;
        if (FastMath.abs(w.x) >= FastMath.abs(w.y)) {
            invLength = 1f / FastMath.sqrt(w.x * w.x + w.z * w.z);
            u.set(-w.z * invLength, 0, w.x * invLength);
            v.set(w.y * u.z, w.z * u.x - w.x * u.z, -w.y * u.x);
        } else {
            invLength = 1f / FastMath.sqrt(w.y * w.y + w.z * w.z);
            u.set(0, w.z * invLength, -w.y * invLength);
            v.set(w.y * u.z - w.z * u.y, -w.x * u.z, w.x * u.y);
        }
    }

    @Override
    public Vector3f clone() {
        return new Vector3f(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vector3f)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        Vector3f v = (Vector3f) o;
        return Float.compare(x, v.x) == 0 && Float.compare(y, v.y) == 0
                && Float.compare(z, v.z) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 37;
        hash += 37 * hash + Float.floatToIntBits(x);
        hash += 37 * hash + Float.floatToIntBits(y);
        hash += 37 * hash + Float.floatToIntBits(z);
        return hash;
    }

    @Override
    public String toString() {
        return getClass().getName() + " [X=" + x + ", Y=" + y + ", Z=" + z + "]";
    }

    /**
     * write is empty in this stub, so exporting a Vector3f stores nothing, unlike jME, which
     * writes x, y and z to the exporter's output capsule.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        x = capsule.readFloat("x", x);
        y = capsule.readFloat("y", y);
        z = capsule.readFloat("z", z);
    }
}
