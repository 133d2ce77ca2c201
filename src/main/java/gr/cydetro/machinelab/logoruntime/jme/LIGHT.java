/*
 * Wraps a jME Light for Logo code. Getters return numbers, flags or new COLORRGBA wrappers.
 * Setters convert their arguments with LogoRuntime.toFloat, toInt and isTrue, or unwrap colors and
 * other lights, before forwarding. Colors, attenuation terms, mask, shadow and enabled flags all
 * live in the wrapped light, so several wrappers around one light see each other's changes.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.light.Light;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class LIGHT implements Wrapper {

    Light light;

    public LIGHT(Light light) {
        this.light = light;
    }

    @Override
    public Object getWrappedObject() {
        return light;
    }

    /**
     * Copies all the values from the provided light to this light.
     * @param other The light to copy.
     */
    public void COPYFROM(Object other) {
        light.copyFrom(Unwrap.getLight(other));
    }

    public boolean EQUALS(Object other) {
        return light.equals(Unwrap.getWrapped(other));
    }

    /**
     * A new COLORRGBA is built around the light's ambient color on each call. GETDIFFUSE and
     * GETSPECULAR work the same way.
     */
    public COLORRGBA GETAMBIENT() {
        return new COLORRGBA(light.getAmbient());
    }

    public float GETCONSTANT() {
        return light.getConstant();
    }

    public COLORRGBA GETDIFFUSE() {
        return new COLORRGBA(light.getDiffuse());
    }

    public int GETLIGHTMASK() {
        return light.getLightMask();
    }

    public float GETLINEAR() {
        return light.getLinear();
    }

    public float GETQUADRATIC() {
        return light.getQuadratic();
    }

    public COLORRGBA GETSPECULAR() {
        return new COLORRGBA(light.getSpecular());
    }

    public int GETTYPE() {
        return light.getType();
    }

    public int HASHCODE() {
        return light.hashCode();
    }

    /**
     * Integer codes named for the three light kinds, for comparing with the int GETTYPE returns.
     */
    public static int LT_DIRECTIONAL = 0;

    public static int LT_POINT = 1;

    public static int LT_SPOT = 2;

    /**
     * SETATTENUATE sets this flag. SETCONSTANT, SETLINEAR and SETQUADRATIC set the three terms
     * separately, each converted with LogoRuntime.toFloat.
     */
    public boolean ISATTENUATE() {
        return light.isAttenuate();
    }

    public boolean ISENABLED() {
        return light.isEnabled();
    }

    public boolean ISSHADOWCASTER() {
        return light.isShadowCaster();
    }

    public void NOTIFY() {
        // This is Object.notify on the light. It needs the light's monitor, so it is taken here.
        synchronized (light) {
            light.notify();
        }
    }

    /**
     * Takes the light's monitor, as NOTIFY does.
     */
    public void NOTIFYALL() {
        synchronized (light) {
            light.notifyAll();
        }
    }

    /**
     * Pairs with PUSHLIGHTMASK. Whatever the push saves is held by the wrapped light, not by this
     * wrapper.
     */
    public void POPLIGHTMASK() {
        light.popLightMask();
    }

    public void PUSHLIGHTMASK() {
        light.pushLightMask();
    }

    /**
     * A failed read is rethrown unchecked, so the caller sees it.
     */
    public void READ(Object importer) {
        try {
            light.read(Unwrap.getJMEImporter(importer));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The color argument is unwrapped with Unwrap.getColorRGBA. SETDIFFUSE and SETSPECULAR take
     * colors the same way.
     */
    public void SETAMBIENT(Object color) {
        light.setAmbient(Unwrap.getColorRGBA(color));
    }

    public void SETATTENUATE(Object attenuate) {
        light.setAttenuate(LogoRuntime.isTrue(attenuate));
    }

    public void SETCONSTANT(Object constant) {
        light.setConstant(LogoRuntime.toFloat(constant));
    }

    public void SETDIFFUSE(Object color) {
        light.setDiffuse(Unwrap.getColorRGBA(color));
    }

    public void SETENABLED(Object enabled) {
        light.setEnabled(LogoRuntime.isTrue(enabled));
    }

    /**
     * The mask is converted with LogoRuntime.toInt and passed to setLightMask, and GETLIGHTMASK
     * reads it back.
     */
    public void SETLIGHTMASK(Object mask) {
        light.setLightMask(LogoRuntime.toInt(mask));
    }

    public void SETLINEAR(Object linear) {
        light.setLinear(LogoRuntime.toFloat(linear));
    }

    public void SETQUADRATIC(Object quadratic) {
        light.setQuadratic(LogoRuntime.toFloat(quadratic));
    }

    public void SETSHADOWCASTER(Object shadowCaster) {
        light.setShadowCaster(LogoRuntime.isTrue(shadowCaster));
    }

    public void SETSPECULAR(Object color) {
        light.setSpecular(Unwrap.getColorRGBA(color));
    }

    @Override
    public String toString() {
        return light.toString();
    }

    /**
     * A failed write is rethrown unchecked.
     */
    public void WRITE(Object exporter) {
        try {
            light.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

}
