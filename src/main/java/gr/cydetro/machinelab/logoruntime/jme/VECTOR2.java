/*
 * Exposes a jME Vector2f to the Logo runtime as a VECTOR2 whose methods take untyped Object
 * arguments, convert them with LogoRuntime.toFloat, LogoRuntime.isTrue or Unwrap.getVector2, and
 * forward the call to the held vector. Methods ending in LOCAL, and SET, change the held vector in
 * place and return this same wrapper so calls can be chained. Most other arithmetic methods wrap
 * whatever vector the library returns in a fresh VECTOR2. The held vector is the only state, and
 * getWrappedObject hands it back to code that needs the raw library type.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.math.Vector2f;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class VECTOR2 implements Wrapper{

    /**
     * The wrapped library vector, which every method reads or changes. The constructor stores the
     * reference it is given without copying, so changes made here are seen by anyone else holding
     * that Vector2f.
     */
    Vector2f vector2;

    public VECTOR2(Vector2f vector2) {
        this.vector2 = vector2;
    }

     public Object getWrappedObject(){
        return vector2;
     }

    public static VECTOR2 CREATE(){
        return new VECTOR2(
            new Vector2f());
    }

    /**
     * Builds a new Vector2f from the argument's vector, so the returned wrapper does not share
     * state with the argument; any value accepted by Unwrap.getVector2 can be passed.
     */
    public static VECTOR2 CREATE(Object vector){
        return new VECTOR2(
            new Vector2f(Unwrap.getVector2(vector)));
    }

    /**
     * Each coordinate goes through LogoRuntime.toFloat, so CREATE(3, 4) holds (3.0, 4.0).
     */
    public static VECTOR2 CREATE(Object x, Object y){
        return new VECTOR2(
            new Vector2f(
                LogoRuntime.toFloat(x),
                LogoRuntime.toFloat(y)));
    }

    public VECTOR2 ADD(Object other){
        return new VECTOR2(
                  vector2.add(Unwrap.getVector2(other)));
    }

    public VECTOR2 ADD(Object first, Object second){
        return new VECTOR2(
                  vector2.add(
                    Unwrap.getVector2(first),
                    Unwrap.getVector2(second)));
    }

    public VECTOR2 ADDLOCAL(Object other){
        vector2.addLocal(Unwrap.getVector2(other));
        return this;
    }

    /**
     * Adds x and y to the held components directly, so ADDLOCAL(1, 2) on (3, 4) leaves (4, 6) and
     * returns the same wrapper.
     */
    public VECTOR2 ADDLOCAL(Object x, Object y){
        vector2.addLocal(
            LogoRuntime.toFloat(x),
            LogoRuntime.toFloat(y));
        return this;
    }

    public float ANGLEBETWEEN(Object other){
        return vector2.angleBetween(Unwrap.getVector2(other));
    }

    public VECTOR2 CLONE(){
        return new VECTOR2(vector2.clone());
    }

    /**
     * The library's cross product of two 2D vectors comes back as a Vector3f, so the result is
     * wrapped as a VECTOR3 rather than a VECTOR2.
     */
    public VECTOR3 CROSS(Object other){
        return new VECTOR3(vector2.cross(Unwrap.getVector2(other)));
    }

    public VECTOR2 DIVIDE(Object scalar){
        return new VECTOR2(
                  vector2.divide(
                    LogoRuntime.toFloat(scalar)));
    }

    public VECTOR2 DIVIDELOCAL(Object scalar){
        vector2.divideLocal(LogoRuntime.toFloat(scalar));
        return this;
    }

    public float DOT(Object other){
        return vector2.dot(Unwrap.getVector2(other));
    }

    /**
     * Compares the held vector with the object that Unwrap.getWrapped extracts from o, so equality
     * follows the library vector's equals rather than wrapper identity.
     */
    public boolean EQUALS(Object o) {
        return vector2.equals(Unwrap.getWrapped(o));
    }

    public float GETANGLE(){
        return vector2.getAngle();
    }

    /**
     * Moves the held vector toward finalVec by changeAmnt and returns nothing, so unlike the LOCAL
     * methods it cannot be chained.
     */
    public void INTERPOLATE(Object finalVec, Object changeAmnt){
        vector2.interpolate(
            Unwrap.getVector2(finalVec),
            LogoRuntime.toFloat(changeAmnt));
    }

    public void INTERPOLATE(Object beginVec, Object finalVec, Object changeAmnt){
        vector2.interpolate(
            Unwrap.getVector2(beginVec),
            Unwrap.getVector2(finalVec),
            LogoRuntime.toFloat(changeAmnt));
    }

    public float LENGTH(){
        return vector2.length();
    }

    public float LENGTHSQUARED(){
        return vector2.lengthSquared();
    }

    public VECTOR2 MULT(Object scalar){
        return new VECTOR2(
                  vector2.mult(
                    LogoRuntime.toFloat(scalar)));
    }

    public VECTOR2 MULT(Object scalar, Object vector){
        return new VECTOR2(
                  vector2.mult(
                    LogoRuntime.toFloat(scalar),
                    Unwrap.getVector2(vector)));
    }

    public VECTOR2 MULTLOCAL(Object scalar){
        vector2.multLocal(LogoRuntime.toFloat(scalar));
        return this;
    }

    public VECTOR2 MULTBYVECTORLOCAL(Object vector){
        return new VECTOR2(
                   vector2.multLocal(Unwrap.getVector2(vector)));
    }

    public VECTOR2 NEGATE(){
        return new VECTOR2(
                  vector2.negate());
    }

    public VECTOR2 NEGATELOCAL(){
        vector2.negateLocal();
        return this;
    }

    public VECTOR2 NORMALIZE(){
        return new VECTOR2(
                   vector2.normalize());
    }

    public VECTOR2 NORMALIZELOCAL(){
        vector2.normalizeLocal();
        return this;
    }

    /**
     * Any exception from the importer lookup or the read, checked or not, is rethrown inside a
     * RuntimeException, because this method declares no checked exceptions.
     */
    public void READ(Object importer){
        try{
            vector2.read(Unwrap.getJMEImporter(importer));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * clockwise is a Logo truth value, turned into a boolean by LogoRuntime.isTrue before the
     * library rotates the held vector in place.
     */
    public void ROTATEAROUNDORIGIN(Object angle, Object clockwise){
        vector2.rotateAroundOrigin(
            LogoRuntime.toFloat(angle),
            LogoRuntime.isTrue(clockwise));
    }

    public VECTOR2 SET(Object vector){
        vector2.set(Unwrap.getVector2(vector));
        return this;
    }

    public VECTOR2 SET(Object x, Object y){
        vector2.set(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y));
        return this;
    }

    public float SMALLESTANGLEBETWEEN(Object other){
        return vector2.smallestAngleBetween(Unwrap.getVector2(other));
    }

    public VECTOR2 SUBTRACT(Object other){
        return new VECTOR2(
                  vector2.subtract(
                    Unwrap.getVector2(other)));
    }

    public VECTOR2 SUBTRACT(Object first, Object second){
        return new VECTOR2(
                  vector2.subtract(
                    Unwrap.getVector2(first),
                    Unwrap.getVector2(second)));
    }

    public VECTOR2 SUBTRACTLOCAL(Object other){
        vector2.subtractLocal(Unwrap.getVector2(other));
        return this;
    }

    public VECTOR2 SUBTRACTLOCAL(Object x, Object y){
        vector2.subtractLocal(
            LogoRuntime.toFloat(x),
            LogoRuntime.toFloat(y));
        return this;
    }

    public void WRITE(Object exporter){
        try{
            vector2.write(Unwrap.getJMEExporter(exporter));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return vector2.toString();
    }

    public void ZEROVECTOR(){
        vector2.zero();
    }



}
