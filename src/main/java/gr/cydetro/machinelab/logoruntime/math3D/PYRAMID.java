/*
 * Adapts a Pyramid solid for Logo use. Constructors and CREATE factories take a name and a side
 * count, then optionally a position, radius and height; the methods read height and radius and
 * change height.
 */
package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.machinelab.logoruntime.DISPOSABLE;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.jme.Unwrap;
import gr.cydetro.machinelab.solids.Pyramid;

public class PYRAMID extends SOLID implements DISPOSABLE {
    Pyramid pyramid;

    public PYRAMID() {
        super(null);
        super.solid = pyramid = new Pyramid();
    }
    public PYRAMID(Object name, Object numOfSides) {
        super(null);
        // The side count goes through LogoRuntime.toInt and the name through toString, so a null
        // name throws NullPointerException.
        super.solid = pyramid = new Pyramid(name.toString(),LogoRuntime.toInt(numOfSides));
    }
    public PYRAMID(Object name, Object numOfSides, Object position) {
        super(null);
        super.solid = pyramid = new Pyramid(name.toString(), LogoRuntime.toInt(numOfSides), Unwrap.getVector3(position));
    }
    public PYRAMID(Object name, Object numOfSides, Object position, Object radius, Object height) {
       super(null);
       super.solid = pyramid = new Pyramid(name.toString(),LogoRuntime.toInt(numOfSides),Unwrap.getVector3(position),LogoRuntime.toFloat(radius),LogoRuntime.toFloat(height));
    }
    public static PYRAMID CREATE() {return new PYRAMID();}
    public static PYRAMID CREATE(Object name, Object numOfSides) {return new PYRAMID(name,numOfSides);}
    public static PYRAMID CREATE(Object name, Object numOfSides,Object position) {return new PYRAMID(name,numOfSides,position);}
    /**
     * Argument order is name, side count, position, radius, height, matching the widest
     * constructor.
     */
    public static PYRAMID CREATE(Object name, Object numOfSides,Object position, Object radius, Object height) {return new PYRAMID(name,numOfSides,position,radius,height);}

    public void DISPOSE() {
        // Nulling the field first means any later GETHEIGHT, GETRADIUS or SETHEIGHT call fails
        // with NullPointerException.
        pyramid = null;
        super.DISPOSE();
    }

    public float GETHEIGHT() {
        return new Float(pyramid.getHeight());
    }
    public float GETRADIUS() {
        return new Float(pyramid.getRadius());
    }
    public void SETHEIGHT(Object height) {
        pyramid.setHeight(LogoRuntime.toFloat(height));
    }
}
