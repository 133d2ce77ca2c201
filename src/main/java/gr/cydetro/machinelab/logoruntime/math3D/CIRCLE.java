/*
 * Wraps a Circle from the solids library as a Logo-callable SOLID, converting Logo arguments with
 * LogoRuntime and Unwrap before forwarding each call.
 */
package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.machinelab.logoruntime.DISPOSABLE;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.jme.Unwrap;
import gr.cydetro.machinelab.logoruntime.jme.VECTOR3;
import gr.cydetro.machinelab.solids.Circle;

public class CIRCLE extends SOLID implements DISPOSABLE {
    Circle circle;

    public CIRCLE() {
        super(null);
        // SOLID is built with null, then the chained assignment points both super.solid and the
        // typed circle field at the same new Circle.
        super.solid = circle = new Circle();
    }
    public CIRCLE(Object name, Object center, Object radius) {
        super(null);
        super.solid = circle = new Circle(name.toString(),Unwrap.getVector3(center),LogoRuntime.toFloat(radius));
    }
    public static CIRCLE CREATE() {return new CIRCLE();}
    public static CIRCLE CREATE(Object name, Object center, Object radius) {return new CIRCLE(name,center,radius);}

    public void DISPOSE() {
        // After this runs, every getter and setter here throws NullPointerException because circle
        // is null.
        circle=null;
        super.DISPOSE();
    }

    public void SETCENTER(Object center) {
        circle.setCenter(Unwrap.getVector3(center));
    }
    public void SETRADIUS(Object radius) {
        circle.setRadius(LogoRuntime.toFloat(radius));
    }
    public VECTOR3 GETCENTER() {
        // Each call returns a new VECTOR3 wrapper around the center the Circle reports.
        return new VECTOR3(circle.getCenter());
    }
    public float GETRADIUS() {
        return new Float(circle.getRadius());
    }
    public float GETPERIMETER() {
        return circle.getPerimeter();
    }
}
