/*
 * Wraps a jME Vector3f for the Logo runtime the same way VECTOR2 does: arguments arrive as
 * Objects, are converted with LogoRuntime.toFloat, LogoRuntime.toInt, LogoRuntime.isTrue or
 * Unwrap.getVector3, and the call is forwarded to the held vector. LOCAL methods, the SET forms
 * and the setters change that vector in place, and the LOCAL and SETXYZ/SET(vect) forms return
 * this wrapper for chaining. Most other arithmetic methods wrap the library's returned vector in a
 * new VECTOR3. A few overloads write into a VECTOR3 the caller must already have created. Static
 * members expose the library's class-level helpers and its shared unit and zero vectors.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.math.Vector3f;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class VECTOR3 implements Wrapper{

    Vector3f vector3;
    /**
     * These wrap the library's own shared Vector3f constants without copying them. Calling a LOCAL
     * or SET method on one, such as VECTOR3.ZERO.ADDLOCAL(1, 0, 0), therefore changes the library
     * constant itself for every user.
     */
    public static VECTOR3 UNIT_X = new VECTOR3(Vector3f.UNIT_X);
    public static VECTOR3 UNIT_XYZ = new VECTOR3(Vector3f.UNIT_XYZ);
    public static VECTOR3 UNIT_Y = new VECTOR3(Vector3f.UNIT_Y);
    public static VECTOR3 UNIT_Z = new VECTOR3(Vector3f.UNIT_Z);
    public static VECTOR3 ZERO = new VECTOR3(Vector3f.ZERO);

    public VECTOR3(Vector3f vector3){
        this.vector3 = vector3;
    }
     public Object getWrappedObject(){
        return vector3;
     }

    public static VECTOR3 CREATE(){
        return new VECTOR3(new Vector3f());
    }

    /**
     * Copies the argument's vector into a new Vector3f, so later changes to either wrapper do not
     * affect the other.
     */
    public static VECTOR3 CREATE(Object vector){
        return new VECTOR3(
            new Vector3f(Unwrap.getVector3(vector)));
    }

    /**
     * CREATE(1, 2, 3) converts each value with LogoRuntime.toFloat and holds (1.0, 2.0, 3.0).
     */
    public static VECTOR3 CREATE(Object x, Object y, Object z){
        return new VECTOR3(
            new Vector3f(
                LogoRuntime.toFloat(x),
                LogoRuntime.toFloat(y),
                LogoRuntime.toFloat(z)));
    }

    public VECTOR3 ADD(Object addX, Object addY, Object addZ){
        return new VECTOR3(
            vector3.add(
                    LogoRuntime.toFloat(addX),
                    LogoRuntime.toFloat(addY),
                    LogoRuntime.toFloat(addZ)));
    }

    public VECTOR3 ADD(Object vec){
        return new VECTOR3(
            vector3.add(Unwrap.getVector3(vec)));
    }

    public VECTOR3 ADDLOCAL(Object addX, Object addY, Object addZ){
        vector3.addLocal(
            LogoRuntime.toFloat(addX),
            LogoRuntime.toFloat(addY),
            LogoRuntime.toFloat(addZ));
        return this;
    }

    public VECTOR3 ADDLOCAL(Object vec){
        vector3.addLocal(Unwrap.getVector3(vec));
        return this;
    }

    public float ANGLEBETWEEN(Object otherVector){
        return vector3.angleBetween(Unwrap.getVector3(otherVector));
    }

    public VECTOR3 CLONE(){
        return new VECTOR3(vector3.clone());
    }

    /**
     * result must be a VECTOR3, since it is cast directly; any other type throws
     * ClassCastException. The cross product with (otherX, otherY, otherZ) is stored into result's
     * own Vector3f, and that same result wrapper is returned.
     */
    public VECTOR3 CROSS(Object otherX, Object otherY, Object otherZ, Object result){
        VECTOR3 res = (VECTOR3)result;
        vector3.cross(
            LogoRuntime.toFloat(otherX),
            LogoRuntime.toFloat(otherY),
            LogoRuntime.toFloat(otherZ),
                                        Unwrap.getVector3(res));
        return res;
    }

    public VECTOR3 CROSS(Object v){
        return new VECTOR3(vector3.cross(Unwrap.getVector3(v)));
    }

    /**
     * Replaces the held vector with its cross product against the given components and returns
     * this wrapper. With (1, 0, 0) held and (0, 1, 0) given, the held vector becomes (0, 0, 1).
     */
    public VECTOR3 CROSSLOCAL(Object otherX, Object otherY, Object otherZ){
        vector3.crossLocal(
            LogoRuntime.toFloat(otherX),
            LogoRuntime.toFloat(otherY),
            LogoRuntime.toFloat(otherZ));
        return this;
    }

    public VECTOR3 CROSSLOCAL(Object v){
        vector3.crossLocal(Unwrap.getVector3(v));
        return this;
    }

    public float DISTANCE(Object v){
        return vector3.distance(Unwrap.getVector3(v));
    }

    public float DISTANCESQUARED(Object v){
        return vector3.distanceSquared(Unwrap.getVector3(v));
    }

    public VECTOR3 DIVIDE(Object scalar){
        return new VECTOR3(vector3.divide(LogoRuntime.toFloat(scalar)));
    }

    /**
     * Unlike DIVIDE, the argument is unwrapped as a vector through Unwrap.getVector3 rather than
     * converted to a float. The vector the library's divide returns is wrapped in a new VECTOR3.
     */
    public VECTOR3 DIVIDEXYZ(Object scalar){
        return new VECTOR3(vector3.divide(Unwrap.getVector3(scalar)));
    }

    public VECTOR3 DIVIDELOCAL(Object scalar){
        vector3.divideLocal(LogoRuntime.toFloat(scalar));
        return this;
    }

    public VECTOR3 DIVIDEXYZLOCAL(Object scalar){
        vector3.divideLocal(Unwrap.getVector3(scalar));
        return this;
    }

    public float DOT(Object vec){
        return vector3.dot(Unwrap.getVector3(vec));
    }

    public boolean EQUALS(Object o) {
        return vector3.equals(Unwrap.getWrapped(o));
    }

    /**
     * Forwards three unwrapped vectors to the library's static generateComplementBasis. It returns
     * nothing, so any result is seen only through changes the library makes to the passed vectors.
     */
    public static void GENERATECOMPLEMENTBASIS(Object u, Object v, Object w){
        Vector3f.generateComplementBasis(
            Unwrap.getVector3(u),
            Unwrap.getVector3(v),
            Unwrap.getVector3(w));
    }

    public static void GENERATEORTHONORMALBASIS(Object u, Object v, Object w){
        Vector3f.generateOrthonormalBasis(
            Unwrap.getVector3(u),
            Unwrap.getVector3(v),
            Unwrap.getVector3(w));
    }

    /**
     * index is converted with LogoRuntime.toInt and passed straight to the library's get, which
     * chooses the component.
     */
    public float GET(Object index){
        return vector3.get(LogoRuntime.toInt(index));
    }

    public float GETX(){
        return vector3.getX();
    }

    public float GETY(){
        return vector3.getY();
    }

    public float GETZ(){
        return vector3.getZ();
    }

    public void INTERPOLATE(Object finalVec, Object changeAmnt){
        vector3.interpolate(
            Unwrap.getVector3(finalVec),
            LogoRuntime.toFloat(changeAmnt));
    }

    public void interpolate(Object beginVec, Object finalVec, float changeAmnt){
        vector3.interpolate(
            Unwrap.getVector3(beginVec),
            Unwrap.getVector3(finalVec),
            LogoRuntime.toFloat(changeAmnt));
    }

    public static boolean ISVALIDVECTOR(Object vector){
        return Vector3f.isValidVector(Unwrap.getVector3(vector));
    }

    public float LENGTH(){
        return vector3.length();
    }

    public float LENGTHSQUARED(){
        return vector3.lengthSquared();
    }

    public VECTOR3 MULT(Object scalar){
        return new VECTOR3(vector3.mult(LogoRuntime.toFloat(scalar)));
    }

    /**
     * product must be a VECTOR3 because it is cast. The scaled held vector is written into
     * product's Vector3f and that same wrapper is returned, so repeated calls can reuse one result
     * object.
     */
    public VECTOR3 MULT(Object scalar, Object product){
        VECTOR3 prod = (VECTOR3)product;
        vector3.mult(
            LogoRuntime.toFloat(scalar),
            Unwrap.getVector3(prod));
        return prod;
    }

    public VECTOR3 MULTBYVECTOR(Object vec){
        return new VECTOR3(vector3.mult(Unwrap.getVector3(vec)));
    }

    public VECTOR3 VECTOR3MULTBYVECTOR(Object vec, Object store){
        vector3.mult(Unwrap.getVector3(vec),Unwrap.getVector3(store));
        return this;
    }

    public VECTOR3 MULTLOCAL(Object scalar){
        vector3.multLocal(LogoRuntime.toFloat(scalar));
        return this;
    }

    public VECTOR3 MULTBYVECTORLOCAL(Object vec){
        vector3.multLocal(Unwrap.getVector3(vec));
        return this;
    }

    public VECTOR3 NEGATE(){
        return new VECTOR3(vector3.negate());
    }

    public VECTOR3 NEGATELOCAL(){
        vector3.negateLocal();
        return this;
    }

    public VECTOR3 NORMALIZE(){
        return new VECTOR3(vector3.normalize());
    }

    public VECTOR3 NORMALIZELOCAL(){
        vector3.normalizeLocal();
        return this;
    }

    public void READ(Object importer){
        try{
        vector3.read(Unwrap.getJMEImporter(importer));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both SCALEADD forms change the held vector in place through the library's scaleAdd and
     * return nothing.
     */
    public void SCALEADD(Object scalar, Object add){
        vector3.scaleAdd(LogoRuntime.toFloat(scalar),Unwrap.getVector3(add));
    }

    public void SCALEADD(Object scalar, Object mult, Object add){
        vector3.scaleAdd(
            LogoRuntime.toFloat(scalar),
            Unwrap.getVector3(mult),
            Unwrap.getVector3(add));
    }

    public VECTOR3 SETXYZ(Object x, Object y, Object z){
        vector3.set(
            LogoRuntime.toFloat(x),
            LogoRuntime.toFloat(y),
            LogoRuntime.toFloat(z));
        return this;
    }

    /**
     * Sets one component chosen by the integer index; unlike SET(vect), it returns nothing.
     */
    public void SET(Object index, Object value){
        vector3.set(LogoRuntime.toInt(index), LogoRuntime.toFloat(value));
    }

    public VECTOR3 SET(Object vect){
        vector3.set(Unwrap.getVector3(vect));
        return this;
    }

    public void SETX(Object x){
        vector3.setX(LogoRuntime.toFloat(x));
    }

    public void SETY(Object y){
        vector3.setY(LogoRuntime.toFloat(y));
    }

    public void SETZ(Object z){
        vector3.setZ(LogoRuntime.toFloat(z));
    }

    public VECTOR3 SUBTRACT(Object subX, Object subY, Object subZ){
        return new VECTOR3(
                   vector3.subtract(
                    LogoRuntime.toFloat(subX),
                    LogoRuntime.toFloat(subY),
                    LogoRuntime.toFloat(subZ)));
    }

    public VECTOR3 SUBTRACT(Object vec){
        return new VECTOR3(
                   vector3.subtract(Unwrap.getVector3(vec)));
    }

    /**
     * result must be a VECTOR3. The difference between the held vector and vec is written into
     * result's Vector3f, and result is returned.
     */
    public VECTOR3 SUBTRACT(Object vec, Object result){
        VECTOR3 res = (VECTOR3)result;
        vector3.subtract(Unwrap.getVector3(vec),  Unwrap.getVector3(res));
        return res;
    }

    public VECTOR3 SUBTRACTLOCAL(Object subX, Object subY, Object subZ){
        vector3.subtractLocal(
                LogoRuntime.toFloat(subX),
                LogoRuntime.toFloat(subY),
                LogoRuntime.toFloat(subZ));
        return this;
    }

    public VECTOR3 SUBTRACTLOCAL(Object vec){
        vector3.subtractLocal(Unwrap.getVector3(vec));
        return this;
    }

    /**
     * Any exception from the exporter lookup or the write is rethrown inside a RuntimeException,
     * as this method declares no checked exceptions.
     */
    public void WRITE(Object exporter){
        try{
        vector3.write(Unwrap.getJMEExporter(exporter));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void ZEROVECTOR(){
        vector3.zero();
    }

    @Override
    public String toString() {
        return vector3.toString();
    }

}
