/*
 * Gives Logo programs a RegularPolygon solid built from a name, a side count n, a radius r and an
 * optional position, and forwards reads and writes of side count and radius to it.
 */
package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.machinelab.logoruntime.DISPOSABLE;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.jme.Unwrap;
import gr.cydetro.machinelab.solids.RegularPolygon;

public class REGULARPOLYGON extends SOLID implements DISPOSABLE {
    RegularPolygon regularpolygon;

    public REGULARPOLYGON() {
        super(null);
        super.solid = regularpolygon = new RegularPolygon();
    }
    public REGULARPOLYGON(Object name, Object n, Object r) {
        super(null);
        // Here the radius comes before the position, unlike PYRAMID and REGULARPRISM; n is
        // converted with LogoRuntime.toInt and r with LogoRuntime.toFloat.
        super.solid = regularpolygon = new RegularPolygon(name.toString(),LogoRuntime.toInt(n),LogoRuntime.toFloat(r));
    }
    public REGULARPOLYGON(Object name, Object n, Object r, Object position) {
        super(null);
        super.solid = regularpolygon = new RegularPolygon(name.toString(),LogoRuntime.toInt(n),LogoRuntime.toFloat(r),Unwrap.getVector3(position));
    }
    public static REGULARPOLYGON CREATE() {return new REGULARPOLYGON();}
    public static REGULARPOLYGON CREATE(Object name, Object n,Object r) {return new REGULARPOLYGON(name,n,r);}
    public static REGULARPOLYGON CREATE(Object name, Object n,Object r, Object position) {return new REGULARPOLYGON(name,n,r,position);}

    public void DISPOSE() {
        // Clearing the field leaves every accessor here throwing NullPointerException afterwards.
        regularpolygon = null;
        super.DISPOSE();
    }

    public int GETNUMOFSIDES() {
        // The int is boxed into an Integer and unboxed again on return, so the value is the one
        // getNumOfSides gives.
        return new Integer(regularpolygon.getNumOfSides());
    }
    public void SETRADIUS(Object radius) {
        regularpolygon.setRadius(LogoRuntime.toFloat(radius));
    }
    public float GETRADIUS() {
        return new Float(regularpolygon.getRadius());
    }
    public void SETNUMOFSIDES(Object numOfSides) {
        regularpolygon.setNumOfSides(LogoRuntime.toInt(numOfSides));
    }
}
