/*
 * Exposes a jME Matrix3f to Logo scripts by forwarding to the one matrix the wrapper holds.
 * Results come back in one of three ways. Most methods wrap a returned library object in a new
 * MATRIX3, VECTOR3 or FLOATBUFFER. The *LOCAL methods, INVERTLOCAL, TRANSPOSELOCAL and ZERO return
 * this wrapper, so calls can be chained. ADJOINT(store) and INVERT(store) return the store
 * argument itself. All script arguments are Object, so one-argument forms for vectors, matrices
 * and arrays cannot be overloaded by type; that is why they carry separate names such as
 * MULTBYVECTOR, MULTLOCALB, MULTLOCALC and SETC.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.math.Matrix3f;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class MATRIX3 implements Wrapper {
    /**
     * The constructor stores this reference without copying it, so changes are shared with any
     * other holder of the same Matrix3f.
     */
    Matrix3f matrix3;

    public MATRIX3(Matrix3f wrapped) {
        matrix3 = wrapped;
    }

    public Object getWrappedObject() {
        return matrix3;
    }

    public static MATRIX3 CREATE() {
        return new MATRIX3(new Matrix3f());
    }

    public static MATRIX3 CREATE(Object matrix) {
        // This builds a new Matrix3f from the unwrapped argument, so the wrapper holds a distinct
        // object from the argument's.
        return new MATRIX3(new Matrix3f(Unwrap.getMatrix3(matrix)));
    }

    /**
     * The arguments are in row order: the first digit is the row and the second the column, so m01
     * is row 0, column 1. Each argument goes through LogoRuntime.toFloat.
     */
    public static MATRIX3 CREATE(Object m00, Object m01, Object m02,
            Object m10, Object m11, Object m12,
            Object m20, Object m21, Object m22) {
        return new MATRIX3(new Matrix3f(LogoRuntime.toFloat(m00), LogoRuntime.toFloat(m01), LogoRuntime.toFloat(m02),
                LogoRuntime.toFloat(m10), LogoRuntime.toFloat(m11), LogoRuntime.toFloat(m12),
                LogoRuntime.toFloat(m20), LogoRuntime.toFloat(m21), LogoRuntime.toFloat(m22)));
    }

    public void ADD(Object matrix2) {
        matrix3.add(Unwrap.getMatrix3(matrix2));
    }

    public MATRIX3 ADJOINT() {
        return new MATRIX3(matrix3.adjoint());
    }

    public MATRIX3 ADJOINT(Object store) {
        // The result goes into the store's matrix. The store argument itself is then cast to
        // MATRIX3 and returned, so a non-MATRIX3 store throws ClassCastException only after
        // adjoint has already run.
        matrix3.adjoint(Unwrap.getMatrix3(store));
        return (MATRIX3) store;
    }

    public void COPY(Object matrix2) {
        matrix3.copy(Unwrap.getMatrix3(matrix2));
    }

    public float DETERMINANT() {
        return matrix3.determinant();
    }

    public boolean EQUALS(Object obj) {
        return matrix3.equals(Unwrap.getWrapped(obj));
    }

    public FLOATBUFFER FILLFLOATBUFFER(Object buf) {
        // The result of fillFloatBuffer is wrapped in a new FLOATBUFFER, not returned as the
        // wrapper passed in.
        return new FLOATBUFFER(matrix3.fillFloatBuffer(Unwrap.getFloatBuffer(buf)));
    }

    public void FROMANGLEAXIS(Object angle, Object axis) {
        matrix3.fromAngleAxis(LogoRuntime.toFloat(angle), Unwrap.getVector3(axis));
    }

    public void FROMANGLENORMALAXIS(Object angle, Object axis) {
        matrix3.fromAngleNormalAxis(LogoRuntime.toFloat(angle), Unwrap.getVector3(axis));
    }

    public void FROMAXES(Object x, Object y, Object z) {
        matrix3.fromAxes(Unwrap.getVector3(x), Unwrap.getVector3(y), Unwrap.getVector3(z));
    }

    public void FROMSTARTENDVECTORS(Object vector1, Object vector2) {
        matrix3.fromStartEndVectors(Unwrap.getVector3(vector1), Unwrap.getVector3(vector2));
    }

    public float GET(Object i, Object j) {
        // The row comes first, then the column, both converted with LogoRuntime.toInt; SET(row,
        // column, value) uses the same order.
        return matrix3.get(LogoRuntime.toInt(i), LogoRuntime.toInt(j));
    }

    public VECTOR3 GETCOLUMN(Object i) {
        return new VECTOR3(matrix3.getColumn(LogoRuntime.toInt(i)));
    }

    public VECTOR3 GETCOLUMN(Object i, Object store) {
        return new VECTOR3(matrix3.getColumn(LogoRuntime.toInt(i), Unwrap.getVector3(store)));
    }

    public VECTOR3 GETROW(Object i) {
        return new VECTOR3(matrix3.getRow(LogoRuntime.toInt(i)));
    }

    public VECTOR3 GETROW(Object i, Object store) {
        return new VECTOR3(matrix3.getRow(LogoRuntime.toInt(i), Unwrap.getVector3(store)));
    }

    public MATRIX3 INVERT() {
        return new MATRIX3(matrix3.invert());
    }

    public MATRIX3 INVERT(Object store) {
        // This follows the same pattern as ADJOINT(store): it writes through the store and then
        // returns the cast argument.
        matrix3.invert(Unwrap.getMatrix3(store));
        return (MATRIX3) store;
    }

    public MATRIX3 INVERTLOCAL() {
        // The value returned by invertLocal is discarded, and this wrapper is returned so the
        // script keeps working on the same held matrix.
        matrix3.invertLocal();
        return this;
    }

    public boolean ISIDENTITY() {
        return matrix3.isIdentity();
    }

    public void LOADIDENTITY() {
        matrix3.loadIdentity();
    }

    public VECTOR3 MULTBYVECTOR(Object vec) {
        // This takes its own name because MULT(mat) also takes one Object. The product comes back
        // in a new VECTOR3.
        return new VECTOR3(matrix3.mult(Unwrap.getVector3(vec)));
    }

    public MATRIX3 MULT(Object mat) {
        return new MATRIX3(matrix3.mult(Unwrap.getMatrix3(mat)));
    }

    public VECTOR3 MULTB(Object vec, Object store) {
        // The result is wrapped in a new VECTOR3 rather than returned as the store wrapper that
        // was passed in.
        return new VECTOR3(matrix3.mult(Unwrap.getVector3(vec), Unwrap.getVector3(store)));
    }

    public MATRIX3 MULT(Object mat1, Object mat2) {
        return new MATRIX3(matrix3.mult(Unwrap.getMatrix3(mat1), Unwrap.getMatrix3(mat2)));
    }

    public VECTOR3 MULTLOCALC(Object vec) {
        // This returns a new VECTOR3 around what multLocal gives back for the vector, not the
        // VECTOR3 passed in.
        return new VECTOR3(matrix3.multLocal(Unwrap.getVector3(vec)));
    }

    public MATRIX3 MULTLOCALB(Object mat) {
        matrix3.multLocal(Unwrap.getMatrix3(mat));
        return this;
    }

    /**
     * This is the scalar form. The C and B suffixes mark the vector and matrix one-argument forms,
     * which cannot share this name.
     */
    public MATRIX3 MULTLOCAL(Object scalar) {
        matrix3.multLocal(LogoRuntime.toFloat(scalar));
        return this;
    }

    public void READ(Object importer) {
        // Unlike the state wrappers, this catches every Exception, so an unchecked error from
        // Unwrap.getJMEImporter also reaches the script wrapped in a RuntimeException. WRITE does
        // the same.
        try {
            matrix3.read(Unwrap.getJMEImporter(importer));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void SET(Object quaternion) {
        matrix3.set(Unwrap.getQuaternion(quaternion));
    }

    public void SETC(Object data) {
        // This is named apart from SET(quaternion), which also takes one Object. The argument goes
        // through Unwrap.getFloatArray.
        matrix3.set(Unwrap.getFloatArray(data));
    }

    public void SET(Object data, Object rowMajor) {
        // The rowMajor flag is reduced to a boolean by LogoRuntime.isTrue before the call.
        matrix3.set(Unwrap.getFloatArray(data), LogoRuntime.isTrue(rowMajor));
    }

    public void SET(Object row, Object column, Object value) {
        matrix3.set(LogoRuntime.toInt(row), LogoRuntime.toInt(column), LogoRuntime.toFloat(value));
    }

    public void SETCOLUMN(Object column, Object vec3d) {
        matrix3.setColumn(LogoRuntime.toInt(column), Unwrap.getVector3(vec3d));
    }

    public void SETROW(Object row, Object vec3d) {
        matrix3.setRow(LogoRuntime.toInt(row), Unwrap.getVector3(vec3d));
    }

    public FLOATBUFFER TOFLOATBUFFER() {
        return new FLOATBUFFER(matrix3.toFloatBuffer());
    }

    public String toString() {
        return matrix3.toString();
    }

    public MATRIX3 TRANSPOSE() {
        return new MATRIX3(matrix3.transpose());
    }

    public MATRIX3 TRANSPOSELOCAL() {
        matrix3.transposeLocal();
        return this;
    }

    public void WRITE(Object exporter) {
        try {
            matrix3.write(Unwrap.getJMEExporter(exporter));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public MATRIX3 ZERO() {
        // This returns this wrapper, not a new one, so a script can chain further calls on the
        // same matrix.
        matrix3.zero();
        return this;
    }
}
