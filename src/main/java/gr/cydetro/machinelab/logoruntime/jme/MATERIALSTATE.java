/*
 * Exposes a jME MaterialState to Logo scripts, and each instance call is forwarded to the one
 * MaterialState the wrapper holds. Colours go in through Unwrap.getColorRGBA and come back as new
 * COLORRGBA wrappers. Numbers and flags pass through LogoRuntime.toInt, toFloat or isTrue. The CM_
 * and MF_ codes pair with SETCOLORMATERIAL/GETCOLORMATERIAL and SETMATERIALFACE/GETMATERIALFACE,
 * which carry them as plain ints.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.MaterialState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class MATERIALSTATE implements Wrapper {
    MaterialState materialstate;
    /**
     * The colour-material codes run from 0 to 5 and are single choices, not bit flags.
     * CM_AMBIENT_AND_DIFFUSE has its own code 3, and CM_EMISSIVE is 5, which does not mean
     * CM_AMBIENT plus CM_SPECULAR.
     */
    public static int CM_AMBIENT = 1;
    public static int CM_AMBIENT_AND_DIFFUSE = 3;
    public static int CM_DIFFUSE = 2;
    public static int CM_EMISSIVE = 5;
    public static int CM_NONE = 0;
    public static int CM_SPECULAR = 4;
    /**
     * The face codes run from 0 to 2 and are given to SETMATERIALFACE as one value.
     */
    public static int MF_BACK = 1;
    public static int MF_FRONT = 0;
    public static int MF_FRONT_AND_BACK = 2;

    public MATERIALSTATE(MaterialState wrapped) {
        materialstate = wrapped;
    }

    public Object getWrappedObject() {
        return materialstate;
    }

    public void APPLY() {
        materialstate.apply();
    }

    public STATERECORD CREATESTATERECORD() {
        return new STATERECORD(materialstate.createStateRecord());
    }

    /**
     * The state is compared with what Unwrap.getWrapped returns for the argument, so the library's
     * equals decides.
     */
    public boolean EQUALS(Object obj) {
        return materialstate.equals(Unwrap.getWrapped(obj));
    }

    /**
     * Both arguments are unwrapped first, and the resulting state is wrapped in a new RENDERSTATE.
     */
    public RENDERSTATE EXTRACT(Object stack, Object sceneElement) {
        return new RENDERSTATE(materialstate.extract(Unwrap.getStack(stack),
                Unwrap.getSceneElement(sceneElement)));
    }

    /**
     * Every colour getter builds a fresh COLORRGBA on each call, so repeated calls give distinct
     * wrappers.
     */
    public COLORRGBA GETAMBIENT() {
        return new COLORRGBA(materialstate.getAmbient());
    }

    public int GETCOLORMATERIAL() {
        return materialstate.getColorMaterial();
    }

    public COLORRGBA GETDIFFUSE() {
        return new COLORRGBA(materialstate.getDiffuse());
    }

    public COLORRGBA GETEMISSIVE() {
        return new COLORRGBA(materialstate.getEmissive());
    }

    public int GETMATERIALFACE() {
        return materialstate.getMaterialFace();
    }

    public float GETSHININESS() {
        return materialstate.getShininess();
    }

    public COLORRGBA GETSPECULAR() {
        return new COLORRGBA(materialstate.getSpecular());
    }

    public int GETTYPE() {
        return materialstate.getType();
    }

    public int HASHCODE() {
        return materialstate.hashCode();
    }

    public boolean ISENABLED() {
        return materialstate.isEnabled();
    }

    public boolean NEEDSREFRESH() {
        return materialstate.needsRefresh();
    }

    /**
     * An IOException is raised to the script as an unchecked exception. WRITE does the same.
     */
    public void READ(Object importer) {
        try {
            materialstate.read(Unwrap.getJMEImporter(importer));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void SETAMBIENT(Object color) {
        materialstate.setAmbient(Unwrap.getColorRGBA(color));
    }

    public void SETCOLORMATERIAL(Object colorMaterial) {
        // The code goes through LogoRuntime.toInt and is passed on as is, with no range check
        // here. SETMATERIALFACE does the same.
        materialstate.setColorMaterial(LogoRuntime.toInt(colorMaterial));
    }

    public void SETDIFFUSE(Object color) {
        materialstate.setDiffuse(Unwrap.getColorRGBA(color));
    }

    public void SETEMISSIVE(Object color) {
        materialstate.setEmissive(Unwrap.getColorRGBA(color));
    }

    public void SETENABLED(Object enabled) {
        materialstate.setEnabled(LogoRuntime.isTrue(enabled));
    }

    public void SETMATERIALFACE(Object face) {
        materialstate.setMaterialFace(LogoRuntime.toInt(face));
    }

    public void SETNEEDSREFRESH(Object refresh) {
        materialstate.setNeedsRefresh(LogoRuntime.isTrue(refresh));
    }

    /**
     * This method is static, so it changes a MaterialState class-wide setting rather than only the
     * state this wrapper holds.
     */
    public static void SETQUICKCOMPARES(Object quickcompare) {
        MaterialState.setQuickCompares(LogoRuntime.isTrue(quickcompare));
    }

    /**
     * LogoRuntime.toFloat converts the script value, so integer and decimal inputs both reach the
     * library as a float.
     */
    public void SETSHININESS(Object shininess) {
        materialstate.setShininess(LogoRuntime.toFloat(shininess));
    }

    public void SETSPECULAR(Object color) {
        materialstate.setSpecular(Unwrap.getColorRGBA(color));
    }

    public String toString() {
        return materialstate.toString();
    }

    public void WRITE(Object exporter) {
        try {
            materialstate.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }
}
