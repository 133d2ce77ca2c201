/*
 * Carries the segment lengths and angles of a 3D vector and its projections from a source to its
 * listeners.
 */
package gr.cydetro.machinelab.vector;

import java.util.EventObject;

/**
 * 
 * Event describing the change in the 3D vector and its projections.
 *
 */
public class VectorProjectionChangedEvent extends EventObject {
    /**
     * The four-argument constructor sets only oc, od, ob and theta; oa, ab, oh and phi stay zero
     * unless code in this package assigns these protected fields directly.
     */
    protected double theta, ob, oc, od, oh, oa, ab, phi;



    public VectorProjectionChangedEvent(Object source) {
	super(source);
    }

    public VectorProjectionChangedEvent(Object source, double paramOC,
					double paramOD, 
					double paramOB,
					double paramTheta) {
	super(source);
	oc = paramOC;
	od = paramOD;
	ob = paramOB;
	theta = paramTheta;	
    }

    public double getAngleTheta() {
	return theta;
    }

    public double getLengthOB() {
	return ob;
    }

    public double getLengthOC() {
	return oc;
    }

    public double getLengthOD() {
	return od;
    }

    public double getLengthOH() {
	return oh;
    }
}
