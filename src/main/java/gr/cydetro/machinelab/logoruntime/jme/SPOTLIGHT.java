/*
 * Exposes a jME SpotLight to Logo scripts: CREATE builds one, and each uppercase method forwards
 * to the wrapped light after converting arguments with LogoRuntime or Unwrap. Colours and vectors
 * come back in new COLORRGBA and VECTOR3 wrappers, while angle, attenuation factors and flags are
 * returned as primitives. Besides the lighting setters it exposes the light-mask push and pop pair
 * and the Object monitor calls, the latter run inside synchronized blocks on the wrapped light.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.light.SpotLight;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class SPOTLIGHT
    implements Wrapper {
    /**
     * The wrapped light; package-private and assigned only by the constructor.
     */
    SpotLight spotlight;

    public Object getWrappedObject(){
        return spotlight;
    }

    public SPOTLIGHT(SpotLight spotlight) {
        this.spotlight = spotlight;
    }

    public static SPOTLIGHT CREATE(){
        return new SPOTLIGHT(new SpotLight());
    }

    public void COPYFROM(Object light){
       spotlight.copyFrom(Unwrap.getLight(light));
    }

    public boolean EQUALS(Object other){
       return spotlight.equals(Unwrap.getWrapped(other));
    }

    /**
     * Each colour getter builds a new COLORRGBA wrapper on every call.
     */
    public COLORRGBA GETAMBIENT(){
      return new COLORRGBA(spotlight.getAmbient());
    }

    public float GETANGLE(){
      return spotlight.getAngle();
    }

    public float GETCONSTANT(){
      return spotlight.getConstant();
    }

    public COLORRGBA GETDIFFUSE(){
      return new COLORRGBA(spotlight.getDiffuse());
    }

    public VECTOR3 GETDIRECTION(){
      return new VECTOR3(spotlight.getDirection());
    }

    public float GETEXPONENT(){
      return spotlight.getExponent();
    }

    public int GETLIGHTMASK(){
      return spotlight.getLightMask();
    }

    public float GETLINEAR(){
      return spotlight.getLinear();
    }

    public VECTOR3 GETLOCATION(){
      return new VECTOR3(spotlight.getLocation());
    }

    public float GETQUADRATIC(){
      return spotlight.getQuadratic();
    }

    public COLORRGBA GETSPECULAR(){
      return new COLORRGBA(spotlight.getSpecular());
    }

    public int GETTYPE(){
      return spotlight.getType();
    }

    /**
     * Delegates to the wrapped light, consistent with EQUALS, which compares the wrapped instance.
     */
    public int HASHCODE(){
       return spotlight.hashCode();
    }

    public boolean ISATTENUATE(){
       return spotlight.isAttenuate();
    }

    public boolean ISENABLED(){
       return spotlight.isEnabled();
    }

    public boolean ISSHADOWCASTER(){
       return spotlight.isShadowCaster();
    }

    /**
     * Object.notify requires the calling thread to hold the monitor of the wrapped SpotLight,
     * so it is acquired here.
     */
    public void NOTIFY(){
       synchronized (spotlight) {
           spotlight.notify();
       }
    }

    /**
     * Wakes every thread waiting on the wrapped SpotLight, not on this wrapper; the block takes
     * that same monitor.
     */
    public void NOTIFYALL(){
       synchronized (spotlight) {
           spotlight.notifyAll();
       }
    }

    /**
     * Passed straight through; this wrapper keeps no count of pushes, so matching each push with a
     * pop is up to the caller.
     */
    public void POPLIGHTMASK(){
       spotlight.popLightMask();
    }

    public void PUSHLIGHTMASK(){
       spotlight.pushLightMask();
    }

    /**
     * An IOException is rethrown unchecked, so the call does not return normally if nothing was
     * read.
     */
    public void READ(Object importer){
      try{spotlight.read(Unwrap.getJMEImporter(importer));} catch (IOException ex){throw new RuntimeException(ex);}
    }

    public void SETAMBIENT(Object color){
       spotlight.setAmbient(Unwrap.getColorRGBA(color));
    }

    /**
     * The angle is converted with toFloat and passed on as given; no unit conversion happens here.
     */
    public void SETANGLE(Object angle){
       spotlight.setAngle(LogoRuntime.toFloat(angle));
    }

    /**
     * isTrue turns the Logo value into a boolean; the constant, linear and quadratic factors are
     * set by their own methods.
     */
    public void SETATTENUATE(Object attenuate){
       spotlight.setAttenuate(LogoRuntime.isTrue(attenuate));
    }

    public void SETCONSTANT(Object constant){
       spotlight.setConstant(LogoRuntime.toFloat(constant));
    }

    public void SETDIFFUSE(Object color){
       spotlight.setDiffuse(Unwrap.getColorRGBA(color));
    }

    public void SETDIRECTION(Object direction){
       spotlight.setDirection(Unwrap.getVector3(direction));
    }

    public void SETENABLED(Object enabled){
       spotlight.setEnabled(LogoRuntime.isTrue(enabled));
    }

    public void SETEXPONENT(Object exponent){
       spotlight.setExponent(LogoRuntime.toFloat(exponent));
    }

    public void SETLIGHTMASK(Object mask){
       spotlight.setLightMask(LogoRuntime.toInt(mask));
    }

    public void SETLINEAR(Object linear){
       spotlight.setLinear(LogoRuntime.toFloat(linear));
    }

    public void SETLOCATION(Object location){
       spotlight.setLocation(Unwrap.getVector3(location));
    }

    public void SETQUADRATIC(Object quadratic){
       spotlight.setQuadratic(LogoRuntime.toFloat(quadratic));
    }

    public void SETSHADOWCASTER(Object shadowCaster){
       spotlight.setShadowCaster(LogoRuntime.isTrue(shadowCaster));
    }

    public void SETSPECULAR(Object color){
       spotlight.setSpecular(Unwrap.getColorRGBA(color));
    }

    @Override
    public String toString(){
       return spotlight.toString();
    }

    /**
     * As in READ, an IOException is rethrown unchecked.
     */
    public void WRITE(Object exporter){
    try {spotlight.write(Unwrap.getJMEExporter(exporter));}
    catch (IOException ex){throw new RuntimeException(ex);}
    }

}
