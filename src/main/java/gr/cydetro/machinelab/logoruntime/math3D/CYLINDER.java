/*
 * Adapts a Cylinder solid for Logo programs. Four constructor overloads and their CREATE twins
 * build it from progressively more arguments, and the accessors pass radius and height through
 * LogoRuntime.toFloat into the Cylinder.
 */
package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.machinelab.logoruntime.DISPOSABLE;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.jme.Unwrap;
import gr.cydetro.machinelab.solids.Cylinder;

public class CYLINDER extends SOLID implements DISPOSABLE {
    Cylinder cylinder;

    public CYLINDER() {
        super(null);
        // Passing null to SOLID and then assigning super.solid keeps the base class and this class
        // pointing at one Cylinder.
        super.solid = cylinder = new Cylinder();
    }
    public CYLINDER(Object name) {
        super(null);
        super.solid = cylinder = new Cylinder(name.toString());
    }
    public CYLINDER(Object name, Object position) {
        super(null);
        super.solid = cylinder = new Cylinder(name.toString(),Unwrap.getVector3(position));
    }
    public CYLINDER(Object name, Object position, Object radius, Object height) {
        super(null);
        // Radius and height are converted from Logo values with LogoRuntime.toFloat, and position
        // with Unwrap.getVector3, before the Cylinder is built.
        super.solid = cylinder = new Cylinder(name.toString(),Unwrap.getVector3(position), LogoRuntime.toFloat(radius), LogoRuntime.toFloat(height));
    }
    public static CYLINDER CREATE() {return new CYLINDER();}
    public static CYLINDER CREATE(Object name) {return new CYLINDER(name);}
    public static CYLINDER CREATE(Object name, Object position) {return new CYLINDER(name, position);}
    public static CYLINDER CREATE(Object name, Object position, Object radius, Object height) {return new CYLINDER(name,position, radius,height);}

    public void DISPOSE() {
        cylinder = null;
        super.DISPOSE();
    }

    public float GETRADIUS() {
        // Wrapping the float in a Float and unboxing it again leaves the value unchanged.
        return new Float(cylinder.getRadius());
    }
    public void SETRADIUS(Object r) {
        cylinder.setRadius(LogoRuntime.toFloat(r));
    }
    public float GETHEIGHT() {
        return new Float(cylinder.getHeight());
    }
    public void SETHEIGHT(Object height) {
        cylinder.setHeight(LogoRuntime.toFloat(height));
    }
}
