/*
 * Exposes a jME Matrix4f to Logo programs: each upper-case method takes untyped Object arguments,
 * converts them with LogoRuntime.toFloat, toInt or isTrue or with the Unwrap helpers, and forwards
 * them to the matching Matrix4f method. Results that are jME objects come back wrapped in MATRIX4,
 * VECTOR3, QUATERNION, MATRIX3 or FLOATBUFFER. Methods that return void or this change the wrapped
 * matrix in place, and the others wrap whatever Matrix4f the library call returned. Overloads with
 * the same number of arguments carry suffixed names such as MULTB, MULTC, MULTD, GETB and SETC,
 * because Java cannot overload methods whose parameters are all Object and equal in count.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.math.Matrix4f;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class MATRIX4 implements Wrapper {
    
    /**
     * The matrix every method reads or changes; wrappers returned by INVERTLOCAL, READFLOATBUFFER,
     * SETC, TRANSPOSELOCAL, ZERO and MULTLOCALB hold this same Matrix4f rather than a copy.
     */
    Matrix4f matrix4;
    
    public MATRIX4(Matrix4f matrix4){
        this.matrix4 = matrix4;
    }
    
    public Object getWrappedObject() {
        return matrix4;
    }
    
    public static MATRIX4 CREATE(){
        return new MATRIX4(new Matrix4f());
    }
    
    /**
     * Builds the new matrix from the unwrapped source through Matrix4f's copy constructor, so
     * later changes to either matrix do not reach the other.
     */
    public static MATRIX4 CREATE(Object source){
        return new MATRIX4(new Matrix4f(Unwrap.getMatrix4(source)));
    }
    
    /**
     * Arguments run row by row, mNM being row N and column M; each passes through
     * LogoRuntime.toFloat, so a Logo 1 becomes 1.0f.
     */
    public static MATRIX4 CREATE(Object m00,Object m01,Object m02,Object m03,Object m10,Object m11,Object m12,Object m13,Object m20,Object m21,Object m22,Object m23,Object m30,Object m31,Object m32,Object m33){
        return new MATRIX4(new Matrix4f(
                LogoRuntime.toFloat(m00),
                LogoRuntime.toFloat(m01),
                LogoRuntime.toFloat(m02),
                LogoRuntime.toFloat(m03),
                LogoRuntime.toFloat(m10),
                LogoRuntime.toFloat(m11),
                LogoRuntime.toFloat(m12),
                LogoRuntime.toFloat(m13),
                LogoRuntime.toFloat(m20),
                LogoRuntime.toFloat(m21),
                LogoRuntime.toFloat(m22),
                LogoRuntime.toFloat(m23),
                LogoRuntime.toFloat(m30),
                LogoRuntime.toFloat(m31),
                LogoRuntime.toFloat(m32),
                LogoRuntime.toFloat(m33)
                ));
    }
    
    /**
     * Matrix4f.add leaves this matrix unchanged and returns a new sum, whereas ADDLOCAL below
     * writes the sum into this matrix.
     */
    public MATRIX4 ADD(Object mat){
        return new MATRIX4(matrix4.add(Unwrap.getMatrix4(mat)));
    }
    
    public void ADDLOCAL(Object mat){
        matrix4.addLocal(Unwrap.getMatrix4(mat));
    }
    
    public MATRIX4 ADJOINT(){
        return new MATRIX4(matrix4.adjoint());
    }
    
    /**
     * The adjoint is written into the matrix unwrapped from store, and store itself is returned
     * cast to MATRIX4, so store must be a MATRIX4 or a ClassCastException follows.
     */
    public MATRIX4 ADJOINT(Object store){
        matrix4.adjoint(Unwrap.getMatrix4(store));
        return (MATRIX4)store;
    }
    
    public void ANGLEROTATION(Object euler){
        matrix4.angleRotation(Unwrap.getVector3(euler));
    }
    
    public void COPY(Object matrix){
        matrix4.copy(Unwrap.getMatrix4(matrix));
    }
    
    public float DETERMINANT(){
        return matrix4.determinant();
    }
    
    public boolean EQUALS(Object obj){
        // Compares against what Unwrap.getWrapped yields for obj, not against the wrapper object
        // itself.
        return matrix4.equals(Unwrap.getWrapped(obj));
    }
    
    public FLOATBUFFER FILLFLOATBUFFER(Object buf){
        return new FLOATBUFFER(matrix4.fillFloatBuffer(Unwrap.getFloatBuffer(buf)));
    }
    
    /**
     * rowMajor goes through LogoRuntime.isTrue; true writes the sixteen values row by row, false
     * column by column.
     */
    public FLOATBUFFER FILLFLOATBUFFER(Object buf,Object rowMajor){
        return new FLOATBUFFER(matrix4.fillFloatBuffer(Unwrap.getFloatBuffer(buf),LogoRuntime.isTrue(rowMajor)));
    }
    
    public void FROMANGLEAXIS(Object angle,Object axis){
        matrix4.fromAngleAxis(LogoRuntime.toFloat(angle), Unwrap.getVector3(axis));
    }
    
    public void FROMANGLENORMALAXIS(Object angle,Object axis){
        matrix4.fromAngleNormalAxis(LogoRuntime.toFloat(angle), Unwrap.getVector3(axis));
    }
    
    public void GET(Object matrix){
        matrix4.get(Unwrap.getFloatArray(matrix));
    }
    
    public void GET(Object matrix,Object rowMajor){
        matrix4.get(Unwrap.getFloatArray(matrix),LogoRuntime.isTrue(rowMajor));
    }
    
    /**
     * Reads one element; row and col are converted with LogoRuntime.toInt and run from 0 to 3.
     */
    public float GETB(Object row,Object col){
        return matrix4.get(LogoRuntime.toInt(row),LogoRuntime.toInt(col));
    }
    
    public float[] GETCOLUMN(Object i){
        return matrix4.getColumn(LogoRuntime.toInt(i));
    }
    
    /**
     * Fills the given array with column i instead of allocating a new one, returning what
     * Matrix4f.getColumn returns.
     */
    public float[] GETCOLUMN(Object i,Object fold){
        return matrix4.getColumn(LogoRuntime.toInt(i),Unwrap.getFloatArray(fold));
    }
    
    public void INVERSEROTATEVECT(Object vector){
        matrix4.inverseRotateVect(Unwrap.getVector3(vector));
    }
    
    /**
     * The B suffix keeps this Vector3f form apart from INVERSETRANSLATEVECT, which takes a float
     * array and also has one Object parameter.
     */
    public void INVERSETRANSLATEVECTB(Object translation){
        matrix4.inverseTranslateVect(Unwrap.getVector3(translation));
    }
    
    public void INVERSETRANSLATEVECT(Object vector){
        matrix4.inverseTranslateVect(Unwrap.getFloatArray(vector));
    }
     
    /**
     * Matrix4f.invert leaves this matrix unchanged and returns a new inverse; INVERTLOCAL inverts
     * in place and returns this same wrapper.
     */
    public MATRIX4 INVERT(){
        return new MATRIX4(matrix4.invert());
    }
    
    /**
     * As in ADJOINT(store), the inverse goes into store's matrix, and store must be a MATRIX4 for
     * the cast.
     */
    public MATRIX4 INVERT(Object store){
        matrix4.invert(Unwrap.getMatrix4(store));
        return (MATRIX4)store;
    }
    
    public MATRIX4 INVERTLOCAL(){
        matrix4.invertLocal();
        return this;
    }
    
    public boolean ISIDENTITY(){
        return matrix4.isIdentity();
    }
    
    public void LOADIDENTITY(){
        matrix4.loadIdentity();
    }
    
    /**
     * The product methods are split by suffix: MULTB(point) takes a float array, MULTD a vector,
     * MULTC a matrix and MULT a scalar, while the two-argument forms also take a store that
     * receives the result.
     */
    public float[] MULTB(Object point){
        return matrix4.mult(Unwrap.getFloatArray(point));
    }
    
    
    public VECTOR3 MULTD(Object vec){
        return new VECTOR3(matrix4.mult(Unwrap.getVector3(vec)));
    }
    
    public MATRIX4 MULTC(Object mat){
        return new MATRIX4(matrix4.mult(Unwrap.getMatrix4(mat)));
    }
    
    public MATRIX4 MULT(Object value){
        return new MATRIX4(matrix4.mult(LogoRuntime.toFloat(value)));
    }
    
    /**
     * Multiplies this matrix by mata and puts the product in matb, which mult returns; the new
     * wrapper therefore shares matb's matrix.
     */
    public MATRIX4 MULTB(Object mata,Object matb){
        return new MATRIX4(matrix4.mult(Unwrap.getMatrix4(mata), Unwrap.getMatrix4(matb)));
    }
    
    public VECTOR3 MULTD(Object vec,Object store){
        return new VECTOR3(matrix4.mult(Unwrap.getVector3(vec), Unwrap.getVector3(store)));
    }
    
    public QUATERNION MULTC(Object quat,Object store){
        return new QUATERNION(matrix4.mult(Unwrap.getQuaternion(quat), Unwrap.getQuaternion(store)));
    }
    
    /**
     * The scaled result goes into store's matrix, and the returned wrapper wraps that same store
     * matrix.
     */
    public MATRIX4 MULT(Object value,Object store){
        return new MATRIX4(matrix4.mult(LogoRuntime.toFloat(value), Unwrap.getMatrix4(store)));
    }
    
    public float[] MULTACROSS(Object vector){
        return matrix4.multAcross(Unwrap.getFloatArray(vector));
    }
    
    public VECTOR3 MULTACROSS(Object vec,Object store){
        return new VECTOR3(matrix4.multAcross(Unwrap.getVector3(vec),Unwrap.getVector3(store)));
    }
    
    /**
     * multLocal changes this matrix and returns it, so the new wrapper shares this wrapper's
     * matrix rather than holding a copy.
     */
    public MATRIX4 MULTLOCALB(Object mat){
        return new MATRIX4(matrix4.multLocal(Unwrap.getMatrix4(mat)));
    }
    
    public void MULTLOCAL(Object value){
        matrix4.multLocal(LogoRuntime.toFloat(value));
    }
    
    /**
     * Any exception from reading, checked or not, is rethrown inside a RuntimeException, because
     * this method declares no checked exceptions.
     */
    public void READ(Object importer){
        try{
            matrix4.read(Unwrap.getJMEImporter(importer));
        }catch(Exception ex){
            throw new RuntimeException(ex);
        }
    }
   
    /**
     * Loads this matrix from the buffer and returns this wrapper, so the call can be chained.
     */
    public MATRIX4 READFLOATBUFFER(Object fb){
        matrix4.readFloatBuffer(Unwrap.getFloatBuffer(fb));
        return this;
    }
    
    public MATRIX4 READFLOATBUFFER(Object fb,Object rowMajor){
        matrix4.readFloatBuffer(Unwrap.getFloatBuffer(fb),LogoRuntime.isTrue(rowMajor));
        return this;
    }
    
    public void ROTATEVECT(Object vector){
        matrix4.rotateVect(Unwrap.getVector3(vector));
    }
    
    public void SCALE(Object scale){
        matrix4.scale(Unwrap.getVector3(scale));
    }
    
    public void SET(Object matrix){
        matrix4.set(Unwrap.getFloatArray(matrix));
    }
    
    /**
     * SETC copies another matrix's values into this one; the suffix keeps it apart from SET, which
     * takes a float array as its single argument.
     */
    public MATRIX4 SETC(Object matrix){
        matrix4.set(Unwrap.getMatrix4(matrix));
        return this;
    }
    
    public void SET(Object matrix,Object rowMajor){
        matrix4.set(Unwrap.getFloatArray(matrix), LogoRuntime.isTrue(rowMajor));
    }
    
    /**
     * Sets element (row, col), converting the indices with toInt and value with toFloat.
     */
    public void SET(Object row,Object col,Object value){
        matrix4.set(LogoRuntime.toInt(row), LogoRuntime.toInt(col), LogoRuntime.toFloat(value));
    }
    
    public void SETCOLUMN(Object i,Object column){
        matrix4.setColumn(LogoRuntime.toInt(i),Unwrap.getFloatArray(column));
    }
    
    public void SETINVERSEROTATIONDEGREES(Object angles){
        matrix4.setInverseRotationDegrees(Unwrap.getFloatArray(angles));
    }
    
    public void SETINVERSEROTATIONRADIANS(Object angles){
        matrix4.setInverseRotationRadians(Unwrap.getFloatArray(angles));
    }
    
    public void SETINVERSETRANSLATION(Object vector){
        matrix4.setInverseTranslation(Unwrap.getFloatArray(vector));
    }
    
    
    public void SETROTATIONQUATERNION(Object quat){
        matrix4.setRotationQuaternion(Unwrap.getQuaternion(quat));
    }
    
    public void SETTRANSLATION(Object vector){
        matrix4.setTranslation(Unwrap.getFloatArray(vector));
    }
    
    public void SETTRANSLATIONB(Object vector){
        matrix4.setTranslation(Unwrap.getVector3(vector));
    }
    
    
    public void SETTRANSLATION(Object x,Object y,Object z){
        matrix4.setTranslation(LogoRuntime.toFloat(x),LogoRuntime.toFloat(y),LogoRuntime.toFloat(z));
    }
    
    
    public FLOATBUFFER TOFLOATBUFFER(){
        return new FLOATBUFFER(matrix4.toFloatBuffer());
    }
    
    public FLOATBUFFER TOFLOATBUFFER(Object rowMajor){
        return new FLOATBUFFER(matrix4.toFloatBuffer(LogoRuntime.isTrue(rowMajor)));
    }
    
    public MATRIX3 TOROTATIONMATRIX(){
        return new MATRIX3(matrix4.toRotationMatrix());
    }
    
    /**
     * Writes the rotation part into the given 3x3 matrix instead of creating a new MATRIX3.
     */
    public void TOROTATIONMATRIX(Object matrix){
        matrix4.toRotationMatrix(Unwrap.getMatrix3(matrix));
    }
    
    public QUATERNION TOROTATIONQUAT(){
        return new QUATERNION(matrix4.toRotationQuat());
    }
    
    public void TOROTATIONQUAT(Object q){
        matrix4.toRotationQuat(Unwrap.getQuaternion(q));
    }
    
    public String toString(){
        return matrix4.toString();
    }
    
    public VECTOR3 TOTRANSLATIONVECTOR(){
        return new VECTOR3(matrix4.toTranslationVector());
    }
    
    public void TOTRANSLATIONVECTOR(Object vector){
        matrix4.toTranslationVector(Unwrap.getVector3(vector));
    }
    
    
    public void TRANSLATEVECT(Object vector){
        matrix4.translateVect(Unwrap.getVector3(vector));
    }
    
    /**
     * transpose returns a new matrix and leaves this one unchanged; TRANSPOSELOCAL transposes in
     * place and returns this.
     */
    public MATRIX4 TRANSPOSE(){
        return new MATRIX4(matrix4.transpose());
    }
    
    public MATRIX4 TRANSPOSELOCAL(){
        matrix4.transposeLocal();
        return this;
    }
    
    /**
     * Exceptions from writing are rethrown unchecked, as in READ.
     */
    public void WRITE(Object exporter){
        try{
            matrix4.write(Unwrap.getJMEExporter(exporter));
        }catch(Exception ex){
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Sets all sixteen elements to zero and returns this wrapper.
     */
    public MATRIX4 ZERO(){
        matrix4.zero();
        return this;
    }
}
