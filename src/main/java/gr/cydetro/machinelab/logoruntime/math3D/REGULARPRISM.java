/*
 * Adapts a RegularPrism solid to Logo. Construction takes a name and side count, or those plus
 * position, radius and height, and the methods read and set radius and height and read the side
 * count.
 */
package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.machinelab.logoruntime.DISPOSABLE;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.jme.Unwrap;
import gr.cydetro.machinelab.solids.RegularPrism;

public class REGULARPRISM extends SOLID implements DISPOSABLE {
    RegularPrism regularprism;

    public REGULARPRISM() {
        super(null);
        super.solid = regularprism = new RegularPrism();
    }
    public REGULARPRISM(Object name, Object numOfSides) {
        super(null);
        // Only the name and side count are given here; the remaining sizes are whatever
        // RegularPrism's two-argument constructor chooses.
        super.solid = regularprism = new RegularPrism(name.toString(), LogoRuntime.toInt(numOfSides));
    }
    public REGULARPRISM(Object name, Object numOfSides, Object position, Object radius, Object height) {
        super(null);
        // Side count is converted with LogoRuntime.toInt, while radius and height use
        // LogoRuntime.toFloat.
        super.solid = regularprism = new RegularPrism(name.toString(),LogoRuntime.toInt(numOfSides),Unwrap.getVector3(position),LogoRuntime.toFloat(radius),LogoRuntime.toFloat(height));
    }
    public static REGULARPRISM CREATE() {return new REGULARPRISM();}
    public static REGULARPRISM CREATE(Object name, Object numOfSides) {return new REGULARPRISM(name,numOfSides);}
    public static REGULARPRISM CREATE(Object name, Object numOfSides, Object position, Object radius, Object height) {return new REGULARPRISM(name,numOfSides,position,radius,height);}

    public void DISPOSE() {
        // After this the typed field is null, so the accessors below throw NullPointerException.
        regularprism = null;
        super.DISPOSE();
    }

    public float GETRADIUS() {
        return new Float(regularprism.getRadius());
    }
    public void SETRADIUS(Object r) {
        regularprism.setRadius(LogoRuntime.toFloat(r));
    }
    public float GETHEIGHT() {
        return new Float(regularprism.getHeight());
    }
    public int GETNUMOFSIDES() {
        // Boxing into Integer and unboxing on return gives back the same int.
        return new Integer(regularprism.getNumOfSides());
    }
    public void SETHEIGHT(Object height) {
        regularprism.setHeight(LogoRuntime.toFloat(height));
    }
}
