package gr.cydetro.machinelab.math3D;

import java.util.EventObject;

/**
 * Event class for solid distortions in 3D space
 */

public class DistortionEvent extends EventObject{
	
	private static final long serialVersionUID = 1234L;
	
	/**
	 * The source is the distorted object, kept by EventObject.
	 */
	public DistortionEvent(Object source){
		super(source);
	}
	
}
