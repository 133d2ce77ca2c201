package gr.cydetro.machinelab.vector;

import java.util.EventObject;

/**
 * The fields are protected and have no setters, so same-package code fills them in after
 * construction. Unset values stay 0.
 */
public class ValuesChangedEvent extends EventObject {
    /** length of the vector **/
    protected double r;
    /** angle phi in degrees **/
    protected double phi;
    /** angle theta in degrees **/
    protected double theta;




    public ValuesChangedEvent(Object source) {
        super(source);
    }

    public double getR() {
        return r;
    }

    public double getAnglePhi() {
        return phi;
    }

    public double getAngleTheta() {
        return theta;
    }
}
