package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.PassNodeState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

/**
 * Exposes a jME PassNodeState to Logo code the same way PASSNODE exposes its node. Object
 * arguments are converted through Unwrap and LogoRuntime before each call is forwarded.
 */
public class PASSNODESTATE implements Wrapper {
	PassNodeState passnodestate;

	public PASSNODESTATE(PassNodeState p) {
		passnodestate = p;
	}

	public Object getWrappedObject(){
		return passnodestate;
	}

	
	public static PASSNODESTATE CREATE() {
		return new PASSNODESTATE(new PassNodeState());
	}

	public void APPLYPASSNODESTATE(Object r, Object cntxt) {
		passnodestate.applyPassNodeState(Unwrap.getRenderer(r),
			Unwrap.getRenderContext(cntxt));
	}

	public void CLEARPASSSTATE(Object type) {
		passnodestate.clearPassState(((int)(LogoRuntime.toInt(type))));
	}

	public void CLEARPASSSTATES() {
		passnodestate.clearPassStates();
	}

	/**
	 * Compares the wrapped state, not this wrapper, with what Unwrap.getWrapped yields for o.
	 * Object.equals itself is not overridden.
	 */
	public boolean EQUALS(Object o) {
		return ((boolean)(passnodestate.equals(Unwrap.getWrapped(o))));
	}

	public float GETZFACTOR() {
		return ((float)(passnodestate.getZFactor()));
	}

	public float GETZOFFSET() {
		return ((float)(passnodestate.getZOffset()));
	}

	public int HASHCODE() {
		return ((int)(passnodestate.hashCode()));
	}

	public boolean ISENABLED(){
		return ((boolean)(passnodestate.isEnabled()));
	}

	public void NOTIFY() {
		synchronized (passnodestate) {
			passnodestate.notify();
		}
	}
	
	public void NOTIFYALL() {
		synchronized (passnodestate) {
			passnodestate.notifyAll();
		}
	}

	public void RESETPASSNODESTATES(Object r, Object cntxt) {
		passnodestate.resetPassNodeStates(Unwrap.getRenderer(r), Unwrap.getRenderContext(cntxt));
	}

	public void SETENABLED(Object value) {
		passnodestate.setEnabled(((boolean)(LogoRuntime.isTrue(value))));
	}

	public void SETPASSSTATE(Object passState) {
		passnodestate.setPassState(Unwrap.getRenderState(passState));
	}
	
	public void SETZFACTOR(Object facnt) {
		passnodestate.setZFactor(((float)(LogoRuntime.toFloat(facnt))));
	}

	public void SETZOFFSET(Object offset) {
		passnodestate.setZOffset(((float)(LogoRuntime.toFloat(offset))));
	}

	/**
	 * Overrides Object.toString, so printing the wrapper shows the wrapped state's text.
	 */
	public String toString() {
		return passnodestate.toString();
	}
}
