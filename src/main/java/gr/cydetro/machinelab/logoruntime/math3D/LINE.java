/*
 * Lets Logo code build and edit a Line segment held as a SOLID. Endpoints can be given as two
 * vectors at once, as one vector each, or as three separate coordinates, and the length is read
 * back from the Line.
 */
package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.machinelab.logoruntime.DISPOSABLE;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.jme.Unwrap;
import gr.cydetro.machinelab.logoruntime.jme.VECTOR3;
import gr.cydetro.machinelab.solids.Line;

public class LINE extends SOLID implements DISPOSABLE {
    Line line;

    public LINE() {
        super(null);
        super.solid = line = new Line();
    }
    public LINE(Object name) {
        super(null);
        super.solid = line = new Line(name.toString());
    }
    public LINE(Object name, Object point1, Object point2) {
        super(null);
        // Both endpoints are converted with Unwrap.getVector3 before the Line is built.
        super.solid = line = new Line(name.toString(),Unwrap.getVector3(point1),Unwrap.getVector3(point2));
    }
    public static LINE CREATE() {return new LINE();}
    public static LINE CREATE(Object name) {return new LINE(name);}
    public static LINE CREATE(Object name, Object point1, Object point2) {return new LINE(name,point1, point2);}

    public void DISPOSE() {
        line = null;
        super.DISPOSE();
    }

    public void SETPOINTS(Object p1, Object p2) {
        line.setPoints(Unwrap.getVector3(p1),Unwrap.getVector3(p2));
    }
    /**
     * In this coordinate overload, each of x, y and z is converted with LogoRuntime.toFloat and
     * passed separately to setPoint1; SETPOINT2 follows the same pattern.
     */
    public void SETPOINT1(Object x, Object y, Object z) {
       line.setPoint1(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
    }
    public void SETPOINT1(Object p1) {
       line.setPoint1(Unwrap.getVector3(p1));
    }
    public void SETPOINT2(Object x, Object y, Object z) {
       line.setPoint2(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
    }
    public void SETPOINT2(Object p2) {
       line.setPoint2(Unwrap.getVector3(p2));
    }
    /**
     * Each call wraps the Line's first point in a new VECTOR3, so two calls return distinct
     * wrappers.
     */
    public VECTOR3 GETPOINT1() {
        return new VECTOR3(line.getPoint1());
    }
    public VECTOR3 GETPOINT2() {
        return new VECTOR3(line.getPoint2());
    }
    public float GETLENGTH() {
        return new Float(line.getLength());
    }
}
