/*
 * Exposes a jME LightState to Logo scripts, and each instance call is forwarded to the one
 * LightState the wrapper holds. Script arguments arrive as plain Objects and are converted by
 * Unwrap or LogoRuntime before each call. Returned library objects are wrapped again in a new
 * LIGHT, COLORRGBA, RENDERSTATE or STATERECORD. Apart from the wrapped object the class keeps no
 * state, so calls act directly on the library object. The one exception is the static
 * SETQUICKCOMPARES.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.LightState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class LIGHTSTATE implements Wrapper {
    /**
     * The constructor stores this reference without copying it, so changes made through the
     * wrapper are seen by any other holder of the same LightState.
     */
    LightState lightstate;
    /**
     * These constants are literals and are not read from LightState. COMBINE_*, OFF, INHERIT and
     * REPLACE together use the numbers 0 to 5.
     */
    public static int COMBINE_CLOSEST = 2;
    public static int COMBINE_FIRST = 1;
    public static int COMBINE_RECENT_ENABLED = 3;
    public static int INHERIT = 4;
    /**
     * Unlike the other constants, this one is read from LightState when the class initialises.
     */
    public static boolean LIGHTS_ENABLED = LightState.LIGHTS_ENABLED;
    /**
     * Each mask value is a single bit, so masks can be added together: MASK_AMBIENT +
     * MASK_SPECULAR = 1 + 4 = 5 carries both bits.
     */
    public static int MASK_AMBIENT = 1;
    public static int MASK_DIFFUSE = 2;
    public static int MASK_GLOBALAMBIENT = 8;
    public static int MASK_SPECULAR = 4;
    public static int MAX_LIGHTS_ALLOWED = 8;
    public static int OFF = 0;
    public static int REPLACE = 5;

    public LIGHTSTATE(LightState wrapped) {
        lightstate = wrapped;
    }

    public Object getWrappedObject() {
        return lightstate;
    }

    public void APPLY() {
        lightstate.apply();
    }

    public boolean ATTACH(Object light) {
        // The argument goes through Unwrap.getLight first, and the boolean comes straight from
        // LightState.attach.
        return lightstate.attach(Unwrap.getLight(light));
    }

    public STATERECORD CREATESTATERECORD() {
        return new STATERECORD(lightstate.createStateRecord());
    }

    public void DETACH(Object light) {
        lightstate.detach(Unwrap.getLight(light));
    }

    public void DETACHALL() {
        lightstate.detachAll();
    }

    /**
     * The wrapped state is compared with what Unwrap.getWrapped returns for the argument, not with
     * the argument itself, so the library's equals decides.
     */
    public boolean EQUALS(Object obj) {
        return lightstate.equals(Unwrap.getWrapped(obj));
    }

    /**
     * Both arguments are unwrapped before the call, and the result comes back in a new
     * RENDERSTATE.
     */
    public RENDERSTATE EXTRACT(Object stack, Object sceneElement) {
        return new RENDERSTATE(lightstate.extract(Unwrap.getStack(stack),
                Unwrap.getSceneElement(sceneElement)));
    }

    /**
     * The index goes through LogoRuntime.toInt. Each call builds a new LIGHT, so two GETs of the
     * same index give distinct wrapper objects.
     */
    public LIGHT GET(Object index) {
        return new LIGHT(lightstate.get(LogoRuntime.toInt(index)));
    }

    public COLORRGBA GETGLOBALAMBIENT() {
        return new COLORRGBA(lightstate.getGlobalAmbient());
    }

    public int GETLIGHTMASK() {
        return lightstate.getLightMask();
    }

    public boolean GETLOCALVIEWER() {
        return lightstate.getLocalViewer();
    }

    public int GETQUANTITY() {
        return lightstate.getQuantity();
    }

    public boolean GETSEPARATESPECULAR() {
        return lightstate.getSeparateSpecular();
    }

    public boolean GETTWOSIDEDLIGHTING() {
        return lightstate.getTwoSidedLighting();
    }

    public int GETTYPE() {
        return lightstate.getType();
    }

    /**
     * This hashes the wrapped object, which is the same object EQUALS compares.
     */
    public int HASHCODE() {
        return lightstate.hashCode();
    }

    public boolean ISENABLED() {
        return lightstate.isEnabled();
    }

    public boolean NEEDSREFRESH() {
        return lightstate.needsRefresh();
    }

    public void POPLIGHTMASK() {
        lightstate.popLightMask();
    }

    public void PUSHLIGHTMASK() {
        lightstate.pushLightMask();
    }

    /**
     * An IOException is rethrown unchecked, so the caller sees that the read failed.
     * WRITE behaves the same way.
     */
    public void READ(Object importer) {
        try {
            lightstate.read(Unwrap.getJMEImporter(importer));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * LogoRuntime.isTrue reduces any script value to a boolean. The other boolean setters here use
     * the same conversion.
     */
    public void SETENABLED(Object enabled) {
        lightstate.setEnabled(LogoRuntime.isTrue(enabled));
    }

    public void SETGLOBALAMBIENT(Object color) {
        lightstate.setGlobalAmbient(Unwrap.getColorRGBA(color));
    }

    /**
     * The mask goes through LogoRuntime.toInt, so a sum of MASK_* values can be passed as one
     * number.
     */
    public void SETLIGHTMASK(Object lightMask) {
        lightstate.setLightMask(LogoRuntime.toInt(lightMask));
    }

    public void SETLOCALVIEWER(Object local) {
        lightstate.setLocalViewer(LogoRuntime.isTrue(local));
    }

    public void SETNEEDSREFRESH(Object refresh) {
        lightstate.setNeedsRefresh(LogoRuntime.isTrue(refresh));
    }

    /**
     * This method is static, so it changes a LightState class-wide setting rather than only the
     * state this wrapper holds.
     */
    public static void SETQUICKCOMPARES(Object quickcompare) {
        LightState.setQuickCompares(LogoRuntime.isTrue(quickcompare));
    }

    public void SETSEPARATESPECULAR(Object separate) {
        lightstate.setSeparateSpecular(LogoRuntime.isTrue(separate));
    }

    public void SETTWOSIDEDLIGHTING(Object twoSided) {
        lightstate.setTwoSidedLighting(LogoRuntime.isTrue(twoSided));
    }

    public String toString() {
        return lightstate.toString();
    }

    public void WRITE(Object exporter) {
        try {
            lightstate.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }
}
