/*
 * Exposes a jME ShadowedRenderPass to Logo through upper-case methods that each forward to the
 * pass. CREATE is the static entry point that builds a new pass and wraps it. Spatials are handled
 * by two separate groups of methods: the plain group (ADD, CONTAINS, REMOVE, GET, SIZE) and the
 * occluder group (ADDOCCLUDER, CONTAINSOCCLUDER, REMOVEOCCLUDER, OCCLUDERSSIZE, CLEAROCCLUDERS).
 * Numbers and flags are converted through LogoRuntime and engine objects through Unwrap. Returned
 * engine objects are wrapped in new SPATIAL, COLORRGBA or SHADOWGATE instances.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.renderer.pass.ShadowedRenderPass;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class SHADOWEDRENDERPASS implements Wrapper {

	ShadowedRenderPass shadowedrenderpass;

	public static int ADDITIVE = 0;
	public static int MODULATIVE = 1;

	public SHADOWEDRENDERPASS(ShadowedRenderPass shadowedrenderpass) {
		this.shadowedrenderpass = shadowedrenderpass;
	}

	public Object getWrappedObject() {
		return shadowedrenderpass;
	}

	/**
	 * Builds the pass with its no-argument constructor, so its settings start at whatever defaults
	 * ShadowedRenderPass gives.
	 */
	public static SHADOWEDRENDERPASS CREATE() {
		return new SHADOWEDRENDERPASS(new ShadowedRenderPass());
	}

	public void ADD(Object spatial) {
		shadowedrenderpass.add(Unwrap.getSpatial(spatial));
	}

	public void ADDOCCLUDER(Object spatial) {
		shadowedrenderpass.addOccluder(Unwrap.getSpatial(spatial));
	}

	public void CLEANUP() {
		shadowedrenderpass.cleanUp();
	}

	public void CLEAROCCLUDERS() {
		shadowedrenderpass.clearOccluders();
	}

	public void CLEARPASSSTATE(Object index) {
		shadowedrenderpass.clearPassState(LogoRuntime.toInt(index));
	}

	public void CLEARPASSSTATES() {
		shadowedrenderpass.clearPassStates();
	}

	public boolean CONTAINS(Object spatial) {
		return shadowedrenderpass.contains(Unwrap.getSpatial(spatial));
	}

	public boolean CONTAINSOCCLUDER(Object spatial) {
		return shadowedrenderpass.containsOccluder(Unwrap.getSpatial(spatial));
	}

	public void DORENDER(Object renderer) {
		shadowedrenderpass.doRender(Unwrap.getRenderer(renderer));
	}

	public boolean EQUALS(Object other) {
		return shadowedrenderpass.equals(Unwrap.getWrapped(other));
	}

	/**
	 * index is converted with LogoRuntime.toInt, and the spatial the engine returns for it is
	 * wrapped in a new SPATIAL on every call.
	 */
	public SPATIAL GET(Object index) {
		return new SPATIAL(shadowedrenderpass.get(LogoRuntime.toInt(index)));
	}

	public int GETLIGHTINGMETHOD() {
		return shadowedrenderpass.getLightingMethod();
	}

	public boolean GETRENDERSHADOWS() {
		return shadowedrenderpass.getRenderShadows();
	}

	public boolean GETRENDERVOLUME() {
		return shadowedrenderpass.getRenderVolume();
	}

	public COLORRGBA GETSHADOWCOLOR() {
		return new COLORRGBA(shadowedrenderpass.getShadowColor());
	}

	public SHADOWGATE GETSHADOWGATE() {
		return new SHADOWGATE(shadowedrenderpass.getShadowGate());
	}

	public float GETZFACTOR() {
		return shadowedrenderpass.getZFactor();
	}

	public float GETZOFFSET() {
		return shadowedrenderpass.getZOffset();
	}

	public int HASHCODE() {
		return shadowedrenderpass.hashCode();
	}

	public boolean ISENABLED() {
		return shadowedrenderpass.isEnabled();
	}

	/**
	 * Object.notify may only be called while holding the object's monitor, so the call sits inside
	 * a block synchronized on the wrapped pass. Without that block, Java throws
	 * IllegalMonitorStateException.
	 */
	public void NOTIFY() {
		synchronized (shadowedrenderpass) {
			shadowedrenderpass.notify();
		}
	}

	/**
	 * Uses the same locking as NOTIFY, but wakes every thread waiting on the pass instead of just
	 * one.
	 */
	public void NOTIFYALL() {
		synchronized (shadowedrenderpass) {
			shadowedrenderpass.notifyAll();
		}
	}

	public int OCCLUDERSSIZE() {
		return shadowedrenderpass.occludersSize();
	}

	public boolean REMOVE(Object spatial) {
		return shadowedrenderpass.remove(Unwrap.getSpatial(spatial));
	}

	public boolean REMOVEOCCLUDER(Object spatial) {
		return shadowedrenderpass.removeOccluder(Unwrap.getSpatial(spatial));
	}

	public void RENDERPASS(Object renderer) {
		shadowedrenderpass.renderPass(Unwrap.getRenderer(renderer));
	}

	public void RESETSHADOWQUAD(Object renderer) {
		shadowedrenderpass.resetShadowQuad(Unwrap.getRenderer(renderer));
	}

	public void SETENABLED(Object enabled) {
		shadowedrenderpass.setEnabled(LogoRuntime.isTrue(enabled));
	}

	public void SETLIGHTINGMETHOD(Object method) {
		shadowedrenderpass.setLightingMethod(LogoRuntime.toInt(method));
	}

	/**
	 * The render state passes through Unwrap.getRenderState before reaching setPassState, whereas
	 * CLEARPASSSTATE takes a numeric index instead.
	 */
	public void SETPASSSTATE(Object renderState) {
		shadowedrenderpass.setPassState(Unwrap.getRenderState(renderState));
	}

	public void SETRENDERSHADOWS(Object renderShadows) {
		shadowedrenderpass.setRenderShadows(LogoRuntime.isTrue(renderShadows));
	}

	public void SETRENDERVOLUME(Object renderVolume) {
		shadowedrenderpass.setRenderVolume(LogoRuntime.isTrue(renderVolume));
	}

	public void SETSHADOWCOLOR(Object color) {
		shadowedrenderpass.setShadowColor(Unwrap.getColorRGBA(color));
	}

	public void SETSHADOWGATE(Object shadowGate) {
		shadowedrenderpass.setShadowGate(Unwrap.getShadowGate(shadowGate));
	}

	/**
	 * factor, like offset in SETZOFFSET, is converted with LogoRuntime.toFloat, so any Logo number
	 * is accepted and narrowed to a float.
	 */
	public void SETZFACTOR(Object factor) {
		shadowedrenderpass.setZFactor(LogoRuntime.toFloat(factor));
	}

	public void SETZOFFSET(Object offset) {
		shadowedrenderpass.setZOffset(LogoRuntime.toFloat(offset));
	}

	public int SIZE() {
		return shadowedrenderpass.size();
	}

	public String toString() {
		return shadowedrenderpass.toString();
	}

	/**
	 * time is converted to a float with LogoRuntime.toFloat before it reaches updatePass.
	 */
	public void UPDATEPASS(Object time) {
		shadowedrenderpass.updatePass(LogoRuntime.toFloat(time));
	}

}
