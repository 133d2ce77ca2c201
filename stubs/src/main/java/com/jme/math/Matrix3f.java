// Stand-in for jMonkeyEngine 1.0 (com.jme.math.Matrix3f), written from the project's callers only.
// mRC is row R, column C; vectors are columns (mult(v) = M * v).
package com.jme.math;

import java.io.IOException;
import java.io.Serializable;
import java.nio.FloatBuffer;

import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;
import com.jme.util.geom.BufferUtils;

public class Matrix3f implements Savable, Serializable {

    private static final long serialVersionUID = 1L;

    public float m00, m01, m02;
    public float m10, m11, m12;
    public float m20, m21, m22;

    public Matrix3f() {
        loadIdentity();
    }

    public Matrix3f(float m00, float m01, float m02, float m10, float m11, float m12,
            float m20, float m21, float m22) {
        this.m00 = m00;
        this.m01 = m01;
        this.m02 = m02;
        this.m10 = m10;
        this.m11 = m11;
        this.m12 = m12;
        this.m20 = m20;
        this.m21 = m21;
        this.m22 = m22;
    }

    public Matrix3f(Matrix3f mat) {
        copy(mat);
    }

    /** Copies the entries of matrix into this one (identity when matrix is null). */
    public void copy(Matrix3f matrix) {
        if (matrix == null) {
            loadIdentity();
            return;
        }
        m00 = matrix.m00; m01 = matrix.m01; m02 = matrix.m02;
        m10 = matrix.m10; m11 = matrix.m11; m12 = matrix.m12;
        m20 = matrix.m20; m21 = matrix.m21; m22 = matrix.m22;
    }

    public void loadIdentity() {
        m01 = m02 = m10 = m12 = m20 = m21 = 0;
        m00 = m11 = m22 = 1;
    }

    public boolean isIdentity() {
        return m00 == 1 && m01 == 0 && m02 == 0 && m10 == 0 && m11 == 1 && m12 == 0
                && m20 == 0 && m21 == 0 && m22 == 1;
    }

    public Matrix3f zero() {
        m00 = m01 = m02 = m10 = m11 = m12 = m20 = m21 = m22 = 0;
        return this;
    }

    public float get(int i, int j) {
        switch (i * 3 + j) {
            case 0: return m00;
            case 1: return m01;
            case 2: return m02;
            case 3: return m10;
            case 4: return m11;
            case 5: return m12;
            case 6: return m20;
            case 7: return m21;
            case 8: return m22;
        }
        throw new IllegalArgumentException("Invalid indices into matrix.");
    }

    public Matrix3f set(int i, int j, float value) {
        if (i < 0 || i > 2 || j < 0 || j > 2) {
            throw new IllegalArgumentException("Invalid indices into matrix.");
        }
        switch (i * 3 + j) {
            case 0: m00 = value; break;
            case 1: m01 = value; break;
            case 2: m02 = value; break;
            case 3: m10 = value; break;
            case 4: m11 = value; break;
            case 5: m12 = value; break;
            case 6: m20 = value; break;
            case 7: m21 = value; break;
            default: m22 = value; break;
        }
        return this;
    }

    /** Nine values, row by row. */
    public Matrix3f set(float[] matrix) {
        return set(matrix, true);
    }

    public Matrix3f set(float[] matrix, boolean rowMajor) {
        if (matrix.length != 9) {
            throw new IllegalArgumentException("Array must be of size 9.");
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                set(i, j, rowMajor ? matrix[i * 3 + j] : matrix[j * 3 + i]);
            }
        }
        return this;
    }

    public Matrix3f set(Quaternion quaternion) {
        return quaternion.toRotationMatrix(this);
    }

    public Vector3f getColumn(int i) {
        return getColumn(i, null);
    }

    public Vector3f getColumn(int i, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        return store.set(get(0, i), get(1, i), get(2, i));
    }

    public Vector3f getRow(int i) {
        return getRow(i, null);
    }

    public Vector3f getRow(int i, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        return store.set(get(i, 0), get(i, 1), get(i, 2));
    }

    public Matrix3f setColumn(int i, Vector3f column) {
        set(0, i, column.x);
        set(1, i, column.y);
        set(2, i, column.z);
        return this;
    }

    public Matrix3f setRow(int i, Vector3f row) {
        set(i, 0, row.x);
        set(i, 1, row.y);
        set(i, 2, row.z);
        return this;
    }

    /** Builds the rotation matrix whose columns are the three axes. */
    public void fromAxes(Vector3f uAxis, Vector3f vAxis, Vector3f wAxis) {
        setColumn(0, uAxis);
        setColumn(1, vAxis);
        setColumn(2, wAxis);
    }

    public void fromAngleAxis(float angle, Vector3f axis) {
        fromAngleNormalAxis(angle, axis.normalize());
    }

    public void fromAngleNormalAxis(float angle, Vector3f axis) {
        float cos = FastMath.cos(angle);
        float sin = FastMath.sin(angle);
        float oneMinusCos = 1f - cos;
        float x2 = axis.x * axis.x, y2 = axis.y * axis.y, z2 = axis.z * axis.z;
        float xym = axis.x * axis.y * oneMinusCos;
        float xzm = axis.x * axis.z * oneMinusCos;
        float yzm = axis.y * axis.z * oneMinusCos;
        float xSin = axis.x * sin, ySin = axis.y * sin, zSin = axis.z * sin;
        m00 = x2 * oneMinusCos + cos;
        m01 = xym - zSin;
        m02 = xzm + ySin;
        m10 = xym + zSin;
        m11 = y2 * oneMinusCos + cos;
        m12 = yzm - xSin;
        m20 = xzm - ySin;
        m21 = yzm + xSin;
        m22 = z2 * oneMinusCos + cos;
    }

    /** The rotation that turns the direction of start into the direction of end. */
    public void fromStartEndVectors(Vector3f start, Vector3f end) {
        Vector3f from = start.normalize();
        Vector3f to = end.normalize();
        Vector3f axis = from.cross(to);
        float cos = FastMath.clamp(from.dot(to), -1f, 1f);
        if (axis.lengthSquared() < FastMath.FLT_EPSILON) {
            if (cos > 0) {
                loadIdentity();
                return;
            }
            // opposite directions: half a turn about any axis normal to start
            Vector3f u = new Vector3f();
            Vector3f v = new Vector3f();
            Vector3f.generateComplementBasis(u, v, from);
            fromAngleNormalAxis(FastMath.PI, u);
            return;
        }
        fromAngleNormalAxis(FastMath.acos(cos), axis.normalizeLocal());
    }

    /** Adds matrix to this one, entry by entry. */
    public void add(Matrix3f mat) {
        m00 += mat.m00; m01 += mat.m01; m02 += mat.m02;
        m10 += mat.m10; m11 += mat.m11; m12 += mat.m12;
        m20 += mat.m20; m21 += mat.m21; m22 += mat.m22;
    }

    public Matrix3f mult(Matrix3f mat) {
        return mult(mat, null);
    }

    public Matrix3f mult(Matrix3f mat, Matrix3f product) {
        if (product == null) {
            product = new Matrix3f();
        }
        float p00 = m00 * mat.m00 + m01 * mat.m10 + m02 * mat.m20;
        float p01 = m00 * mat.m01 + m01 * mat.m11 + m02 * mat.m21;
        float p02 = m00 * mat.m02 + m01 * mat.m12 + m02 * mat.m22;
        float p10 = m10 * mat.m00 + m11 * mat.m10 + m12 * mat.m20;
        float p11 = m10 * mat.m01 + m11 * mat.m11 + m12 * mat.m21;
        float p12 = m10 * mat.m02 + m11 * mat.m12 + m12 * mat.m22;
        float p20 = m20 * mat.m00 + m21 * mat.m10 + m22 * mat.m20;
        float p21 = m20 * mat.m01 + m21 * mat.m11 + m22 * mat.m21;
        float p22 = m20 * mat.m02 + m21 * mat.m12 + m22 * mat.m22;
        product.m00 = p00; product.m01 = p01; product.m02 = p02;
        product.m10 = p10; product.m11 = p11; product.m12 = p12;
        product.m20 = p20; product.m21 = p21; product.m22 = p22;
        return product;
    }

    public Matrix3f multLocal(Matrix3f mat) {
        return mult(mat, this);
    }

    public Matrix3f multLocal(float scale) {
        m00 *= scale; m01 *= scale; m02 *= scale;
        m10 *= scale; m11 *= scale; m12 *= scale;
        m20 *= scale; m21 *= scale; m22 *= scale;
        return this;
    }

    public Vector3f mult(Vector3f vec) {
        return mult(vec, null);
    }

    public Vector3f mult(Vector3f vec, Vector3f product) {
        if (product == null) {
            product = new Vector3f();
        }
        float x = vec.x, y = vec.y, z = vec.z;
        return product.set(m00 * x + m01 * y + m02 * z,
                m10 * x + m11 * y + m12 * z,
                m20 * x + m21 * y + m22 * z);
    }

    public Vector3f multLocal(Vector3f vec) {
        return mult(vec, vec);
    }

    public float determinant() {
        return m00 * (m11 * m22 - m12 * m21) - m01 * (m10 * m22 - m12 * m20)
                + m02 * (m10 * m21 - m11 * m20);
    }

    public Matrix3f adjoint() {
        return adjoint(null);
    }

    public Matrix3f adjoint(Matrix3f store) {
        if (store == null) {
            store = new Matrix3f();
        }
        float a00 = m11 * m22 - m12 * m21;
        float a01 = m02 * m21 - m01 * m22;
        float a02 = m01 * m12 - m02 * m11;
        float a10 = m12 * m20 - m10 * m22;
        float a11 = m00 * m22 - m02 * m20;
        float a12 = m02 * m10 - m00 * m12;
        float a20 = m10 * m21 - m11 * m20;
        float a21 = m01 * m20 - m00 * m21;
        float a22 = m00 * m11 - m01 * m10;
        store.m00 = a00; store.m01 = a01; store.m02 = a02;
        store.m10 = a10; store.m11 = a11; store.m12 = a12;
        store.m20 = a20; store.m21 = a21; store.m22 = a22;
        return store;
    }

    public Matrix3f invert() {
        return invert(null);
    }

    /** The inverse in store; all zeros when the matrix is singular. */
    public Matrix3f invert(Matrix3f store) {
        if (store == null) {
            store = new Matrix3f();
        }
        float det = determinant();
        if (FastMath.abs(det) <= FastMath.FLT_EPSILON) {
            return store.zero();
        }
        adjoint(store);
        return store.multLocal(1f / det);
    }

    public Matrix3f invertLocal() {
        return invert(this);
    }

    public Matrix3f transpose() {
        return new Matrix3f(m00, m10, m20, m01, m11, m21, m02, m12, m22);
    }

    public Matrix3f transposeLocal() {
        copy(transpose());
        return this;
    }

    public FloatBuffer toFloatBuffer() {
        FloatBuffer fb = BufferUtils.createFloatBuffer(9);
        fillFloatBuffer(fb);
        fb.rewind();
        return fb;
    }

    /** Puts the nine entries, row by row, at the buffer's position. */
    public FloatBuffer fillFloatBuffer(FloatBuffer fb) {
        fb.put(m00).put(m01).put(m02);
        fb.put(m10).put(m11).put(m12);
        fb.put(m20).put(m21).put(m22);
        return fb;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Matrix3f)) {
            return false;
        }
        Matrix3f m = (Matrix3f) o;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if (Float.compare(get(i, j), m.get(i, j)) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 37;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                hash = 37 * hash + Float.floatToIntBits(get(i, j));
            }
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("com.jme.math.Matrix3f\n[\n");
        for (int i = 0; i < 3; i++) {
            result.append(' ');
            for (int j = 0; j < 3; j++) {
                result.append(get(i, j)).append("  ");
            }
            result.append('\n');
        }
        return result.append(']').toString();
    }

    /**
     * Writes nothing in this stub: the exporter is ignored and no entry is stored, unlike
     * jMonkeyEngine, whose Matrix3f writes its nine entries to the exporter's output capsule.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule cap = e.getCapsule(this);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                set(i, j, cap.readFloat("m" + i + j, get(i, j)));
            }
        }
    }
}
