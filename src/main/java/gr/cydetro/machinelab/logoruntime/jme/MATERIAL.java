/*
 * Exposes a jME physics Material to Logo scripts, and each instance forwards calls to the one
 * Material it holds. Script arguments are converted with Unwrap or LogoRuntime, and returned
 * colours and vectors come back in a new COLORRGBA or VECTOR3. The named presets wrap the
 * library's own preset objects, while CREATE builds new materials.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.material.Material;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class MATERIAL implements Wrapper {
    Material material;
    /**
     * Each preset is built once at class initialisation around the library's preset object itself,
     * not a copy of it. Setters called on a preset therefore change that shared library preset.
     */
    public static MATERIAL CONCRETE = new MATERIAL(Material.CONCRETE);
    public static MATERIAL DEFAULT = new MATERIAL(Material.DEFAULT);
    public static MATERIAL GHOST = new MATERIAL(Material.GHOST);
    public static MATERIAL GLASS = new MATERIAL(Material.GLASS);
    public static MATERIAL GRANITE = new MATERIAL(Material.GRANITE);
    public static MATERIAL ICE = new MATERIAL(Material.ICE);
    public static MATERIAL IRON = new MATERIAL(Material.IRON);
    public static MATERIAL OSMIUM = new MATERIAL(Material.OSMIUM);
    public static MATERIAL PLASTIC = new MATERIAL(Material.PLASTIC);
    public static MATERIAL RUBBER = new MATERIAL(Material.RUBBER);
    public static MATERIAL SPONGE = new MATERIAL(Material.SPONGE);
    public static MATERIAL WOOD = new MATERIAL(Material.WOOD);

    public MATERIAL(Material wrapped) {
        material = wrapped;
    }

    public Object getWrappedObject() {
        return material;
    }

    public static MATERIAL CREATE() {
        return new MATERIAL(new Material());
    }

    public static MATERIAL CREATE(Object name) {
        // The name is taken with toString(), so any script value is accepted; a null argument
        // throws NullPointerException.
        return new MATERIAL(new Material(name.toString()));
    }

    public boolean EQUALS(Object obj) {
        return material.equals(Unwrap.getWrapped(obj));
    }

    /**
     * The store is converted with Unwrap.getColorRGBA, and the result is wrapped in a new
     * COLORRGBA. The caller therefore gets a different wrapper object from the one passed in;
     * GETSURFACEMOTION works the same way with VECTOR3.
     */
    public COLORRGBA GETDEBUGCOLOR(Object store) {
        return new COLORRGBA(material.getDebugColor(Unwrap.getColorRGBA(store)));
    }

    public float GETDENSITY() {
        return material.getDensity();
    }

    public String GETNAME() {
        return material.getName();
    }

    public float GETSPRINGPENETRATIONDEPTH() {
        return material.getSpringPenetrationDepth();
    }

    public VECTOR3 GETSURFACEMOTION(Object store) {
        return new VECTOR3(material.getSurfaceMotion(Unwrap.getVector3(store)));
    }

    public int HASHCODE() {
        return material.hashCode();
    }

    public void SETDEBUGCOLOR(Object debug) {
        material.setDebugColor(Unwrap.getColorRGBA(debug));
    }

    /**
     * LogoRuntime.toFloat converts the script value before it reaches the library.
     * SETSPRINGPENETRATIONDEPTH does the same.
     */
    public void SETDENSITY(Object density) {
        material.setDensity(LogoRuntime.toFloat(density));
    }

    public void SETSPRINGPENETRATIONDEPTH(Object depth) {
        material.setSpringPenetrationDepth(LogoRuntime.toFloat(depth));
    }

    public void SETSURFACEMOTION(Object velocity) {
        material.setSurfaceMotion(Unwrap.getVector3(velocity));
    }

    public String toString() {
        return material.toString();
    }
}
