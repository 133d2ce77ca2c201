/*
 * Pairs a location vector with an orientation quaternion, keeping the exact references the
 * constructor receives.
 */
package gr.cydetro.machinelab.logoruntime;

import threeImpact.common.IQuaternion;
import threeImpact.common.IVector3;

public class TurtleState {
	public IVector3 location;
	public IQuaternion orientation;
	public TurtleState(IVector3 loc, IQuaternion orien){
		location = loc;
		orientation = orien;
	}
}
