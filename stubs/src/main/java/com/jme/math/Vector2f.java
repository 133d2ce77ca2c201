// Stand-in for jMonkeyEngine 1.0 (com.jme.math.Vector2f), written from the project's callers only.
package com.jme.math;

import java.io.IOException;
import java.io.Serializable;

import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

public class Vector2f implements Savable, Cloneable, Serializable {

    private static final long serialVersionUID = 1L;

    public float x;
    public float y;

    public Vector2f() {
    }

    public Vector2f(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2f(Vector2f copy) {
        this(copy.x, copy.y);
    }

    public Vector2f set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2f set(Vector2f v) {
        return set(v.x, v.y);
    }

    public Vector2f add(Vector2f v) {
        return new Vector2f(x + v.x, y + v.y);
    }

    public Vector2f add(Vector2f v, Vector2f result) {
        if (result == null) {
            result = new Vector2f();
        }
        return result.set(x + v.x, y + v.y);
    }

    public Vector2f addLocal(Vector2f v) {
        return set(x + v.x, y + v.y);
    }

    public Vector2f addLocal(float ax, float ay) {
        return set(x + ax, y + ay);
    }

    public Vector2f subtract(Vector2f v) {
        return new Vector2f(x - v.x, y - v.y);
    }

    public Vector2f subtract(Vector2f v, Vector2f result) {
        if (result == null) {
            result = new Vector2f();
        }
        return result.set(x - v.x, y - v.y);
    }

    public Vector2f subtractLocal(Vector2f v) {
        return set(x - v.x, y - v.y);
    }

    public Vector2f subtractLocal(float sx, float sy) {
        return set(x - sx, y - sy);
    }

    public Vector2f mult(float scalar) {
        return new Vector2f(x * scalar, y * scalar);
    }

    public Vector2f mult(float scalar, Vector2f product) {
        if (product == null) {
            product = new Vector2f();
        }
        return product.set(x * scalar, y * scalar);
    }

    public Vector2f multLocal(float scalar) {
        return set(x * scalar, y * scalar);
    }

    public Vector2f multLocal(Vector2f v) {
        return set(x * v.x, y * v.y);
    }

    public Vector2f divide(float scalar) {
        return new Vector2f(x / scalar, y / scalar);
    }

    public Vector2f divideLocal(float scalar) {
        return set(x / scalar, y / scalar);
    }

    public Vector2f negate() {
        return new Vector2f(-x, -y);
    }

    public Vector2f negateLocal() {
        return set(-x, -y);
    }

    public float dot(Vector2f v) {
        return x * v.x + y * v.y;
    }

    /** The cross product of the two vectors lifted to z = 0; only its z is non-zero. */
    public Vector3f cross(Vector2f v) {
        return new Vector3f(0, 0, x * v.y - y * v.x);
    }

    public float lengthSquared() {
        return x * x + y * y;
    }

    public float length() {
        return FastMath.sqrt(lengthSquared());
    }

    public Vector2f normalize() {
        float len = length();
        if (len != 0) {
            return divide(len);
        }
        return new Vector2f(this);
    }

    public Vector2f normalizeLocal() {
        float len = length();
        if (len != 0) {
            divideLocal(len);
        }
        return this;
    }

    /** Angle of this vector from the x axis, in radians. */
    public float getAngle() {
        return FastMath.atan2(y, x);
    }

    /** Signed angle in radians that turns this vector's direction into v's. */
    public float angleBetween(Vector2f v) {
        float angle = FastMath.atan2(v.y, v.x) - FastMath.atan2(y, x);
        if (angle > FastMath.PI) {
            angle -= FastMath.TWO_PI;
        } else if (angle < -FastMath.PI) {
            angle += FastMath.TWO_PI;
        }
        return angle;
    }

    /** Unsigned angle in radians between the two vectors. */
    public float smallestAngleBetween(Vector2f v) {
        float lengths = length() * v.length();
        if (lengths == 0) {
            return 0;
        }
        return FastMath.acos(dot(v) / lengths);
    }

    public void interpolate(Vector2f finalVec, float changeAmnt) {
        interpolate(this, finalVec, changeAmnt);
    }

    public void interpolate(Vector2f beginVec, Vector2f finalVec, float changeAmnt) {
        set((1 - changeAmnt) * beginVec.x + changeAmnt * finalVec.x,
                (1 - changeAmnt) * beginVec.y + changeAmnt * finalVec.y);
    }

    public void rotateAroundOrigin(float angle, boolean clockwise) {
        if (clockwise) {
            angle = -angle;
        }
        float cos = FastMath.cos(angle);
        float sin = FastMath.sin(angle);
        set(cos * x - sin * y, sin * x + cos * y);
    }

    public Vector2f zero() {
        return set(0, 0);
    }

    @Override
    public Vector2f clone() {
        return new Vector2f(x, y);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vector2f)) {
            return false;
        }
        Vector2f v = (Vector2f) o;
        return Float.compare(x, v.x) == 0 && Float.compare(y, v.y) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 37;
        hash += 37 * hash + Float.floatToIntBits(x);
        hash += 37 * hash + Float.floatToIntBits(y);
        return hash;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }

    /**
     * write is empty in this stub, so no components are exported, unlike jME, which writes x and y
     * to the exporter's output capsule.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        x = capsule.readFloat("x", x);
        y = capsule.readFloat("y", y);
    }
}
