package gr.cydetro.machinelab.vector;

import java.util.EventObject;

/**
 * The firing panel writes r, phi and theta directly into the fields before dispatch. Any field it
 * does not set reads 0.
 */
public class Vector3DChangedEvent extends EventObject {
    /** length of the vector **/
    protected double r;
    /** angle theta in degrees **/
    protected double theta;
    /** angle phi in degrees **/
    protected double phi;

    public Vector3DChangedEvent(Object source) {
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
