// Stand-in for jMonkeyEngine 1.0 (com.jme.math.Matrix4f), written from the project's callers only.
// mRC is row R, column C; vectors are columns, the translation is column 3 (m03, m13, m23);
// mult(Vector3f) treats the vector as a point (w = 1).
package com.jme.math;

import java.io.IOException;
import java.io.Serializable;
import java.nio.FloatBuffer;

import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;
import com.jme.util.geom.BufferUtils;

public class Matrix4f implements Savable, Serializable {

    private static final long serialVersionUID = 1L;

    public float m00, m01, m02, m03;
    public float m10, m11, m12, m13;
    public float m20, m21, m22, m23;
    public float m30, m31, m32, m33;

    public Matrix4f() {
        loadIdentity();
    }

    public Matrix4f(float m00, float m01, float m02, float m03, float m10, float m11, float m12,
            float m13, float m20, float m21, float m22, float m23, float m30, float m31,
            float m32, float m33) {
        set(new float[] {m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31,
                m32, m33});
    }

    public Matrix4f(Matrix4f mat) {
        copy(mat);
    }

    private float[] array() {
        return new float[] {m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31,
                m32, m33};
    }

    /** Copies the entries of matrix into this one (identity when matrix is null). */
    public void copy(Matrix4f matrix) {
        if (matrix == null) {
            loadIdentity();
        } else {
            set(matrix.array());
        }
    }

    public Matrix4f set(Matrix4f matrix) {
        copy(matrix);
        return this;
    }

    /** Sixteen values, row by row. */
    public void set(float[] matrix) {
        set(matrix, true);
    }

    public void set(float[] matrix, boolean rowMajor) {
        if (matrix.length != 16) {
            throw new IllegalArgumentException("Array must be of size 16.");
        }
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                set(i, j, rowMajor ? matrix[i * 4 + j] : matrix[j * 4 + i]);
            }
        }
    }

    public float get(int i, int j) {
        switch (i * 4 + j) {
            case 0: return m00;
            case 1: return m01;
            case 2: return m02;
            case 3: return m03;
            case 4: return m10;
            case 5: return m11;
            case 6: return m12;
            case 7: return m13;
            case 8: return m20;
            case 9: return m21;
            case 10: return m22;
            case 11: return m23;
            case 12: return m30;
            case 13: return m31;
            case 14: return m32;
            case 15: return m33;
        }
        throw new IllegalArgumentException("Invalid indices into matrix.");
    }

    public void set(int i, int j, float value) {
        if (i < 0 || i > 3 || j < 0 || j > 3) {
            throw new IllegalArgumentException("Invalid indices into matrix.");
        }
        switch (i * 4 + j) {
            case 0: m00 = value; break;
            case 1: m01 = value; break;
            case 2: m02 = value; break;
            case 3: m03 = value; break;
            case 4: m10 = value; break;
            case 5: m11 = value; break;
            case 6: m12 = value; break;
            case 7: m13 = value; break;
            case 8: m20 = value; break;
            case 9: m21 = value; break;
            case 10: m22 = value; break;
            case 11: m23 = value; break;
            case 12: m30 = value; break;
            case 13: m31 = value; break;
            case 14: m32 = value; break;
            default: m33 = value; break;
        }
    }

    /** Fills matrix with the sixteen entries, row by row. */
    public void get(float[] matrix) {
        get(matrix, true);
    }

    public void get(float[] matrix, boolean rowMajor) {
        if (matrix.length != 16) {
            throw new IllegalArgumentException("Array must be of size 16.");
        }
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[rowMajor ? i * 4 + j : j * 4 + i] = get(i, j);
            }
        }
    }

    public float[] getColumn(int i) {
        return getColumn(i, null);
    }

    public float[] getColumn(int i, float[] store) {
        if (store == null) {
            store = new float[4];
        }
        for (int r = 0; r < 4; r++) {
            store[r] = get(r, i);
        }
        return store;
    }

    public void setColumn(int i, float[] column) {
        if (column == null || column.length != 4) {
            throw new IllegalArgumentException("Column is not length 4.");
        }
        for (int r = 0; r < 4; r++) {
            set(r, i, column[r]);
        }
    }

    public void loadIdentity() {
        zero();
        m00 = m11 = m22 = m33 = 1;
    }

    public boolean isIdentity() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                if (get(i, j) != (i == j ? 1 : 0)) {
                    return false;
                }
            }
        }
        return true;
    }

    public Matrix4f zero() {
        m00 = m01 = m02 = m03 = m10 = m11 = m12 = m13 = 0;
        m20 = m21 = m22 = m23 = m30 = m31 = m32 = m33 = 0;
        return this;
    }

    private void setRotation(Matrix3f r) {
        m00 = r.m00; m01 = r.m01; m02 = r.m02;
        m10 = r.m10; m11 = r.m11; m12 = r.m12;
        m20 = r.m20; m21 = r.m21; m22 = r.m22;
    }

    /** Sets the rotation part; the other entries are kept. */
    public void fromAngleAxis(float angle, Vector3f axis) {
        fromAngleNormalAxis(angle, axis.normalize());
    }

    public void fromAngleNormalAxis(float angle, Vector3f axis) {
        Matrix3f r = new Matrix3f();
        r.fromAngleNormalAxis(angle, axis);
        setRotation(r);
    }

    /** Sets the rotation part from angles in degrees about X, Y and Z (see Quaternion.fromAngles). */
    public void angleRotation(Vector3f angles) {
        setRotationQuaternion(new Quaternion().fromAngles(angles.x * FastMath.DEG_TO_RAD,
                angles.y * FastMath.DEG_TO_RAD, angles.z * FastMath.DEG_TO_RAD));
    }

    public void setRotationQuaternion(Quaternion quat) {
        quat.toRotationMatrix(this);
    }

    /** Sets the rotation part to the inverse of the rotation by the angles in radians. */
    public void setInverseRotationRadians(float[] angles) {
        if (angles.length != 3) {
            throw new IllegalArgumentException("Angles must be of size 3.");
        }
        setRotation(new Quaternion().fromAngles(angles).toRotationMatrix().transposeLocal());
    }

    public void setInverseRotationDegrees(float[] angles) {
        if (angles.length != 3) {
            throw new IllegalArgumentException("Angles must be of size 3.");
        }
        setInverseRotationRadians(new float[] {angles[0] * FastMath.DEG_TO_RAD,
                angles[1] * FastMath.DEG_TO_RAD, angles[2] * FastMath.DEG_TO_RAD});
    }

    public void setTranslation(float[] translation) {
        if (translation.length != 3) {
            throw new IllegalArgumentException("Translation size must be 3.");
        }
        setTranslation(translation[0], translation[1], translation[2]);
    }

    public void setTranslation(float x, float y, float z) {
        m03 = x;
        m13 = y;
        m23 = z;
    }

    public void setTranslation(Vector3f translation) {
        setTranslation(translation.x, translation.y, translation.z);
    }

    public void setInverseTranslation(float[] translation) {
        if (translation.length != 3) {
            throw new IllegalArgumentException("Translation size must be 3.");
        }
        setTranslation(-translation[0], -translation[1], -translation[2]);
    }

    public Vector3f toTranslationVector() {
        return new Vector3f(m03, m13, m23);
    }

    public void toTranslationVector(Vector3f vector) {
        vector.set(m03, m13, m23);
    }

    public Matrix3f toRotationMatrix() {
        return new Matrix3f(m00, m01, m02, m10, m11, m12, m20, m21, m22);
    }

    public void toRotationMatrix(Matrix3f mat) {
        mat.copy(toRotationMatrix());
    }

    public Quaternion toRotationQuat() {
        return new Quaternion().fromRotationMatrix(toRotationMatrix());
    }

    public void toRotationQuat(Quaternion q) {
        q.fromRotationMatrix(toRotationMatrix());
    }

    /** Multiplies the first three columns by the scale's components. */
    public void scale(Vector3f scale) {
        m00 *= scale.x; m10 *= scale.x; m20 *= scale.x; m30 *= scale.x;
        m01 *= scale.y; m11 *= scale.y; m21 *= scale.y; m31 *= scale.y;
        m02 *= scale.z; m12 *= scale.z; m22 *= scale.z; m32 *= scale.z;
    }

    public void rotateVect(Vector3f vec) {
        toRotationMatrix().mult(vec, vec);
    }

    public void inverseRotateVect(Vector3f vec) {
        toRotationMatrix().transposeLocal().mult(vec, vec);
    }

    public void translateVect(Vector3f data) {
        data.addLocal(m03, m13, m23);
    }

    public void inverseTranslateVect(Vector3f data) {
        data.subtractLocal(m03, m13, m23);
    }

    public void inverseTranslateVect(float[] vec) {
        if (vec.length != 3) {
            throw new IllegalArgumentException("vec must be of size 3.");
        }
        vec[0] -= m03;
        vec[1] -= m13;
        vec[2] -= m23;
    }

    public Matrix4f add(Matrix4f mat) {
        Matrix4f result = new Matrix4f(this);
        result.addLocal(mat);
        return result;
    }

    public void addLocal(Matrix4f mat) {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                set(i, j, get(i, j) + mat.get(i, j));
            }
        }
    }

    public Matrix4f mult(float scalar) {
        return mult(scalar, null);
    }

    public Matrix4f mult(float scalar, Matrix4f store) {
        if (store == null) {
            store = new Matrix4f();
        }
        store.copy(this);
        store.multLocal(scalar);
        return store;
    }

    public void multLocal(float scalar) {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                set(i, j, get(i, j) * scalar);
            }
        }
    }

    public Matrix4f mult(Matrix4f in2) {
        return mult(in2, null);
    }

    public Matrix4f mult(Matrix4f in2, Matrix4f store) {
        if (store == null) {
            store = new Matrix4f();
        }
        float[] product = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += get(i, k) * in2.get(k, j);
                }
                product[i * 4 + j] = sum;
            }
        }
        store.set(product);
        return store;
    }

    public Matrix4f multLocal(Matrix4f in2) {
        return mult(in2, this);
    }

    public Vector3f mult(Vector3f vec) {
        return mult(vec, null);
    }

    public Vector3f mult(Vector3f vec, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        float x = vec.x, y = vec.y, z = vec.z;
        return store.set(m00 * x + m01 * y + m02 * z + m03,
                m10 * x + m11 * y + m12 * z + m13,
                m20 * x + m21 * y + m22 * z + m23);
    }

    /** M * (x, y, z, w) of the quaternion's components, into store. */
    public Quaternion mult(Quaternion vec, Quaternion store) {
        if (store == null) {
            store = new Quaternion();
        }
        float[] r = mult(new float[] {vec.x, vec.y, vec.z, vec.w});
        return store.set(r[0], r[1], r[2], r[3]);
    }

    /** M * vec4, written back into vec4. */
    public float[] mult(float[] vec4f) {
        if (vec4f == null || vec4f.length != 4) {
            return null;
        }
        float[] r = new float[4];
        for (int i = 0; i < 4; i++) {
            r[i] = get(i, 0) * vec4f[0] + get(i, 1) * vec4f[1] + get(i, 2) * vec4f[2]
                    + get(i, 3) * vec4f[3];
        }
        System.arraycopy(r, 0, vec4f, 0, 4);
        return vec4f;
    }

    /** vec4 * M (the vector as a row), written back into vec4. */
    public float[] multAcross(float[] vec4f) {
        if (vec4f == null || vec4f.length != 4) {
            return null;
        }
        float[] r = new float[4];
        for (int j = 0; j < 4; j++) {
            r[j] = vec4f[0] * get(0, j) + vec4f[1] * get(1, j) + vec4f[2] * get(2, j)
                    + vec4f[3] * get(3, j);
        }
        System.arraycopy(r, 0, vec4f, 0, 4);
        return vec4f;
    }

    /** (x, y, z, 1) * M, into store. */
    public Vector3f multAcross(Vector3f vec, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        float[] r = multAcross(new float[] {vec.x, vec.y, vec.z, 1});
        return store.set(r[0], r[1], r[2]);
    }

    public Matrix4f transpose() {
        Matrix4f t = new Matrix4f();
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                t.set(j, i, get(i, j));
            }
        }
        return t;
    }

    public Matrix4f transposeLocal() {
        copy(transpose());
        return this;
    }

    private float minor(int row, int col) {
        float[] m = new float[9];
        int n = 0;
        for (int i = 0; i < 4; i++) {
            if (i == row) {
                continue;
            }
            for (int j = 0; j < 4; j++) {
                if (j != col) {
                    m[n++] = get(i, j);
                }
            }
        }
        return new Matrix3f(m[0], m[1], m[2], m[3], m[4], m[5], m[6], m[7], m[8]).determinant();
    }

    public float determinant() {
        float det = 0;
        for (int j = 0; j < 4; j++) {
            det += ((j & 1) == 0 ? 1 : -1) * get(0, j) * minor(0, j);
        }
        return det;
    }

    public Matrix4f adjoint() {
        return adjoint(null);
    }

    public Matrix4f adjoint(Matrix4f store) {
        if (store == null) {
            store = new Matrix4f();
        }
        float[] adj = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                adj[j * 4 + i] = (((i + j) & 1) == 0 ? 1 : -1) * minor(i, j);
            }
        }
        store.set(adj);
        return store;
    }

    public Matrix4f invert() {
        return invert(null);
    }

    /** The inverse in store; all zeros when the matrix is singular. */
    public Matrix4f invert(Matrix4f store) {
        if (store == null) {
            store = new Matrix4f();
        }
        float det = determinant();
        if (FastMath.abs(det) <= FastMath.FLT_EPSILON) {
            return store.zero();
        }
        adjoint(store);
        store.multLocal(1f / det);
        return store;
    }

    public Matrix4f invertLocal() {
        return invert(this);
    }

    public FloatBuffer toFloatBuffer() {
        return toFloatBuffer(false);
    }

    public FloatBuffer toFloatBuffer(boolean rowMajor) {
        FloatBuffer fb = BufferUtils.createFloatBuffer(16);
        fillFloatBuffer(fb, rowMajor);
        fb.rewind();
        return fb;
    }

    public FloatBuffer fillFloatBuffer(FloatBuffer fb) {
        return fillFloatBuffer(fb, false);
    }

    /** Puts the sixteen entries at the buffer's position, column by column unless rowMajor. */
    public FloatBuffer fillFloatBuffer(FloatBuffer fb, boolean rowMajor) {
        float[] m = new float[16];
        get(m, rowMajor);
        fb.put(m);
        return fb;
    }

    public Matrix4f readFloatBuffer(FloatBuffer fb) {
        return readFloatBuffer(fb, false);
    }

    /** Reads sixteen entries from the buffer's position, column by column unless rowMajor. */
    public Matrix4f readFloatBuffer(FloatBuffer fb, boolean rowMajor) {
        float[] m = new float[16];
        fb.get(m);
        set(m, rowMajor);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Matrix4f)) {
            return false;
        }
        return java.util.Arrays.equals(array(), ((Matrix4f) o).array());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(array());
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("com.jme.math.Matrix4f\n[\n");
        for (int i = 0; i < 4; i++) {
            result.append(' ');
            for (int j = 0; j < 4; j++) {
                result.append(get(i, j)).append("  ");
            }
            result.append('\n');
        }
        return result.append(']').toString();
    }

    /**
     * Writes nothing in this stub: the exporter is ignored and no entry is stored, unlike
     * jMonkeyEngine, whose Matrix4f writes its sixteen entries to the exporter's output capsule.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule cap = e.getCapsule(this);
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                set(i, j, cap.readFloat("m" + i + j, get(i, j)));
            }
        }
    }
}
