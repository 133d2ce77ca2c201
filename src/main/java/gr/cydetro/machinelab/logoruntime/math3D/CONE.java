/*
 * Presents a Cone solid to Logo. The constructors and the matching static CREATE factories build a
 * Cone from optional name, position, radius and height arguments, and the methods forward height
 * and radius reads and writes to it.
 */
package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.machinelab.logoruntime.DISPOSABLE;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.jme.Unwrap;
import gr.cydetro.machinelab.solids.Cone;

public class CONE extends SOLID implements DISPOSABLE {
    Cone cone;

    public CONE() {
        super(null);
        super.solid = cone = new Cone();
    }
    public CONE(Object name) {
        // name.toString() is called directly, so a null name throws NullPointerException before
        // any Cone exists.
        super(null);
        super.solid = cone = new Cone(name.toString());
    }
    public CONE(Object name, Object position) {
        super(null);
        super.solid = cone = new Cone(name.toString(),Unwrap.getVector3(position));
    }
    public CONE(Object name, Object position, Object radius, Object height) {
        super(null);
        super.solid = cone = new Cone(name.toString(),Unwrap.getVector3(position), LogoRuntime.toFloat(radius),LogoRuntime.toFloat(height));
    }
    public static CONE CREATE() {return new CONE();}
    public static CONE CREATE(Object name) {return new CONE(name);}
    public static CONE CREATE(Object name, Object position) {return new CONE(name, position);}
    public static CONE CREATE(Object name, Object position, Object radius, Object height) {return new CONE(name,position, radius,height);}

    public void DISPOSE() {
        // The typed reference is cleared before SOLID's own DISPOSE runs; later calls on this
        // wrapper then fail with NullPointerException.
        cone = null;
        super.DISPOSE();
    }

    public float GETHEIGHT() {
        return new Float(cone.getHeight());
    }
    public float GETRADIUS() {
        return new Float(cone.getRadius());
    }
    public void SETHEIGHT(Object height) {
        cone.setHeight(LogoRuntime.toFloat(height));
    }
    public void SETRADIUS(Object radius) {
        cone.setRadius(LogoRuntime.toFloat(radius));
    }
    /**
     * Hands out the raw Cone, so changes made through it are seen by this wrapper; after DISPOSE
     * it returns null.
     */
    public Cone getCone() {
        return cone;
    }

}
