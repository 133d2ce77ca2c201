/*
 * Exposes a Plane defined by three points to Logo, converting each point with Unwrap.getVector3
 * and returning stored points inside new VECTOR3 wrappers.
 */
package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.machinelab.logoruntime.DISPOSABLE;
import gr.cydetro.machinelab.logoruntime.jme.Unwrap;
import gr.cydetro.machinelab.logoruntime.jme.VECTOR3;
import gr.cydetro.machinelab.solids.Plane;

public class PLANE extends SOLID implements DISPOSABLE {
    Plane plane;

    public PLANE() {
        super(null);
        super.solid = plane = new Plane();
    }
    public PLANE(Object name, Object point0, Object point1, Object point2) {
        super(null);
        // The constructor's points are named point0 to point2, while the getters are numbered
        // GETPOINT1 to GETPOINT3.
        super.solid = plane = new Plane(name.toString(),Unwrap.getVector3(point0), Unwrap.getVector3(point1),Unwrap.getVector3(point2));
    }
    public static PLANE CREATE() {return new PLANE();}
    public static PLANE CREATE(Object name, Object point0, Object point1, Object point2) {return new PLANE(name,point0,point1,point2);}

    public void DISPOSE() {
        // After DISPOSE the plane field is null, so the getters throw NullPointerException.
        plane = null;
        super.DISPOSE();
    }

    public VECTOR3 GETPOINT1() {
        return new VECTOR3(plane.getPoint1());
    }
    public VECTOR3 GETPOINT2() {
        return new VECTOR3(plane.getPoint2());
    }
     public VECTOR3 GETPOINT3() {
        return new VECTOR3(plane.getPoint3());
    }
}
