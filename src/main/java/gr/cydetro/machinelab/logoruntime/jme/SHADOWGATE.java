/*
 * Lets Logo code ask a jME ShadowGate whether shadows should be drawn or updated for a triangle
 * batch. The batch argument is converted through Unwrap.getTriangleBatch before each query.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.renderer.pass.ShadowGate;

public class SHADOWGATE implements Wrapper {

	ShadowGate shadowgate;

	public SHADOWGATE(ShadowGate shadowgate) {
		this.shadowgate = shadowgate;
	}

	public Object getWrappedObject() {
		return shadowgate;
	}

	public boolean SHOULDDRAWSHADOWS(Object triangleBatch) {
		return shadowgate.shouldDrawShadows(Unwrap.getTriangleBatch(triangleBatch));
	}

	public boolean SHOULDUPDATESHADOWS(Object triangleBatch) {
		return shadowgate.shouldUpdateShadows(Unwrap.getTriangleBatch(triangleBatch));
	}

}
