package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.light.PointLight;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Exposes a jME PointLight to Logo code, with the same argument conversions as the other wrappers.
 * Upper-case names do not override Object's methods; only toString does.
 */
public class POINTLIGHT implements Wrapper {
    PointLight pointlight;

    public POINTLIGHT (PointLight pointlight) {
      this.pointlight = pointlight;
    }

    public Object getWrappedObject() {
        return pointlight;
    }

    /*
     * List of a PointLight method wrappers
     */

    // POINTLIGHT ()
    static public POINTLIGHT CREATE () {
          // Each call builds a new PointLight and a new wrapper.
          return new POINTLIGHT(new PointLight());
     }

   // VOID COPYFROM (COMMONLIGHT otherLight)
   public void COPYFROM (Object light) {
        // The source light is passed through Unwrap.getLight, so any value that helper accepts can
        // be copied from.
        pointlight.copyFrom(Unwrap.getLight(light));
   }

   // BOOLEAN EQUALS(OBJECT other)
   public boolean EQUALS (Object other) {
        // Compares the light with what Unwrap.getWrapped returns for other. Wrapper identity is
        // unaffected, since Object.equals is not overridden.
        return pointlight.equals(Unwrap.getWrapped(other));
   }

   // COLORRGBA GETAMBIENT ()
   public COLORRGBA GETAMBIENT () {
        return new COLORRGBA(pointlight.getAmbient());
   }

   // FLOAT GETCONSTANT ()
   public float GETCONSTANT () {
        return pointlight.getConstant();
   }

   // COLORRGBA GETDIFFUSE ()
   public COLORRGBA GETDIFFUSE () {
        return new COLORRGBA(pointlight.getDiffuse());
   }

   // INT GETLIGHTMASK ()
   public int GETLIGHTMASK () {
        return pointlight.getLightMask();
   }

   // FLOAT GETLINEAR ()
   public float GETLINEAR () {
        return pointlight.getLinear();
   }

   // VECTOR3 GETLOCATION ()
   public VECTOR3 GETLOCATION () {
        return new VECTOR3(pointlight.getLocation());
   }

   // FLOAT GETQUADRATIC ()
   public float GETQUADRATIC () {
        return pointlight.getQuadratic();
   }

   // COLORRGBA GETSPECULAR ()
   public COLORRGBA GETSPECULAR () {
        return new COLORRGBA(pointlight.getSpecular());
   }

   // INT GETTYPE ()
   public int GETTYPE () {
        return pointlight.getType();
   }

   // INT HASHCODE ()
   public int HASHCODE () {
        return pointlight.hashCode();
   }

   // BOOLEAN ISATTENUATE ()
   public boolean ISATTENUATE () {
        return pointlight.isAttenuate();
   }

   // BOOLEAN ISENABLED ()
   public boolean ISENABLED () {
        return pointlight.isEnabled();
   }

   // BOOLEAN ISSHADOWCASTER ()
   public boolean ISSHADOWCASTER () {
        return pointlight.isShadowCaster();
   }

   // VOID NOTIFY ()
   public void NOTIFY () {
        // Object.notify throws IllegalMonitorStateException unless the current thread holds
        // pointlight's monitor. This method acquires that lock itself.
        synchronized (pointlight) {
            pointlight.notify();
        }
   }

   // VOID NOTIFYALL ()
   public void NOTIFYALL () {
        // The same monitor rule as NOTIFY applies to notifyAll.
        synchronized (pointlight) {
            pointlight.notifyAll();
        }
   }

   // VOID POPLIGHTMASK ()
   public void POPLIGHTMASK () {
        pointlight.popLightMask();
   }

   // VOID PUSHLIGHTMASK ()
   public void PUSHLIGHTMASK () {
        pointlight.pushLightMask();
   }

   // VOID READ (JMEIMPORTER im)
   public void READ (Object importer) {
       try {
           // An IOException is printed and rethrown unchecked, so a failed read reaches the caller.
           pointlight.read(Unwrap.getJMEImporter(importer));
       } catch (IOException ex) {
           ex.printStackTrace();
           throw new RuntimeException(ex);
       }
   }

   // VOID SETAMBIENT (COLORRGBA ambient)
   public void SETAMBIENT (Object color) {
        pointlight.setAmbient(Unwrap.getColorRGBA(color));
   }

   // VOID SETATTENUATE (BOOLEAN attenuate)
   public void SETATTENUATE (Object attenuate) {
        pointlight.setAttenuate(LogoRuntime.isTrue(attenuate));
   }

   // VOID SETCONSTANT (FLOAT constant)
   public void SETCONSTANT (Object constant) {
        pointlight.setConstant(LogoRuntime.toFloat(constant));
   }

   // VOID SETDIFFUSE (COLORRGBA diffuse)
   public void SETDIFFUSE (Object color) {
        pointlight.setDiffuse(Unwrap.getColorRGBA(color));
   }

   // VOID SETENABLED (BOOLEAN enabled)
   public void SETENABLED (Object enabled) {
        pointlight.setEnabled(LogoRuntime.isTrue(enabled));
   }

   // VOID SETLIGHTMASK (INT lightMask)
   public void SETLIGHTMASK (Object mask) {
        pointlight.setLightMask(LogoRuntime.toInt(mask));
   }

   // VOID SETLINEAR (FLOAT linear)
   public void SETLINEAR (Object linear) {
        pointlight.setLinear(LogoRuntime.toFloat(linear));
   }

   // VOID SETLOCATION (VECTOR3 location)
   public void SETLOCATION (Object location) {
        pointlight.setLocation(Unwrap.getVector3(location));
   }

   // VOID SETQUADRATIC (FLOAT quadratic)
   public void SETQUADRATIC (Object quadratic) {
        pointlight.setQuadratic(LogoRuntime.toFloat(quadratic));
   }

   // VOID SETSHADOWCASTER (BOOLEAN shadowCaster)
   public void SETSHADOWCASTER (Object shadowCaster) {
        pointlight.setShadowCaster(LogoRuntime.isTrue(shadowCaster));
   }

   // VOID SETSPECULAR (COLORRGBA specular)
   public void SETSPECULAR (Object color) {
        pointlight.setSpecular(Unwrap.getColorRGBA(color));
   }

   // STRING TOSTRING ()
   public String toString () {
        // Overrides Object.toString, so string conversion shows the light's text.
        return pointlight.toString();
   }

   // VOID WRITE (JMEEXPORTER ex)
   public void WRITE (Object exporter) {
       try {
           // As in READ, a failed write is printed and rethrown unchecked.
           pointlight.write(Unwrap.getJMEExporter(exporter));
       } catch (IOException ex) {
           ex.printStackTrace();
           throw new RuntimeException(ex);
       }
   }

    //------------------ end of wrapper code -----------------------------------------
}
