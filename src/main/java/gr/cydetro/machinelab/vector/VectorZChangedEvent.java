package gr.cydetro.machinelab.vector;

import java.util.EventObject;

/**
 * Carries the height view's new OB, height OH, r and phi. ab has no constructor parameter and is
 * set only by code in this package. The one-argument constructor leaves every value at 0.0.
 */
public class VectorZChangedEvent extends EventObject {
	
	private static final long serialVersionUID = 1L;

	protected double phi;
	protected double ob;
	protected double oh;
	protected double r;
	protected double ab;
	
	public VectorZChangedEvent(Object source) {
		super(source);
	}
	
	/**
	 *  Constructor of the VectorZChangedEvent
	 *  @param ob the projection
	 *  @param oh the height
	 *  @param r the length from origin
	 *  @param phi the phi angle
	 **/
	public VectorZChangedEvent(Object source, double ob, double oh, double r, double phi) {
		super(source);
		this.ob = ob;
		this.oh = oh;
		this.r = r;
		this.phi = phi;
	}
	
	public double getAnglePhi() {
		return phi;
	}
	
	public double getLengthOB() {
		return ob;
	}
	
	public double getLengthOH() {
		return oh;
	}
	
	public double getLengthR() {
		return r;
	}

}
