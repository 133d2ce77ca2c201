/*
 * Exposes a jME RenderContext to Logo scripts. Render-state types arrive as untyped values and go
 * through LogoRuntime.toInt, and results come back wrapped as RENDERSTATE or STATERECORD. The
 * CLEARCURRENT..., CLEARENFORCED..., ENFORCESTATE and INVALIDATESTATES methods all change the
 * shared context held by this wrapper. NOTIFY and NOTIFYALL reach the context's Java monitor for
 * threads waiting on it.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.renderer.RenderContext;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class RENDERCONTEXT implements Wrapper {

	RenderContext rendercontext;

	public RENDERCONTEXT(RenderContext rendercontext) {
		this.rendercontext = rendercontext;
	}

	public Object getWrappedObject() {
		return this.rendercontext;
	}

	/* STATIC */

	public static RENDERCONTEXT CREATE() {
		return new RENDERCONTEXT(new RenderContext());
	}

	public void CLEARCURRENTSTATE(Object state) {
		// state is an integer render-state type, not a state object, unlike ENFORCESTATE which
		// takes the state itself.
		this.rendercontext.clearCurrentState(LogoRuntime.toInt(state));
	}

	public void CLEARCURRENTSTATES() {
		this.rendercontext.clearCurrentStates();
	}

	public void CLEARENFORCEDSTATE(Object state) {
		this.rendercontext.clearEnforcedState(LogoRuntime.toInt(state));
	}

	public void CLEARENFORCEDSTATES() {
		this.rendercontext.clearEnforcedStates();
	}

	public void ENFORCESTATE(Object state) {
		this.rendercontext.enforceState(Unwrap.getRenderState(state));
	}

	public boolean EQUALS(Object object) {
		return this.rendercontext.equals(Unwrap.getWrapped(object));
	}

	public RENDERSTATE GETCURRENTSTATE(Object type) {
		// The state type is converted to an int index, and the returned state is wrapped.
		return new RENDERSTATE(this.rendercontext.getCurrentState(LogoRuntime.toInt(type)));
	}

	public STATERECORD GETLINERECORD() {
		return new STATERECORD(this.rendercontext.getLineRecord());
	}

	public STATERECORD GETRENDERERRECORD() {
		return new STATERECORD(this.rendercontext.getRendererRecord());
	}

	public STATERECORD GETSTATERECORD(Object type) {
		return new STATERECORD(this.rendercontext.getStateRecord(LogoRuntime.toInt(type)));
	}

	public int HASHCODE() {
		// Delegates so the hash matches that of the wrapped context, consistent with EQUALS.
		return this.rendercontext.hashCode();
	}

	public void INVALIDATESTATES() {
		this.rendercontext.invalidateStates();
	}

	/**
	 * Object.notify requires the calling thread to hold the monitor of the wrapped context, so
	 * it is taken here.
	 */
	public void NOTIFY() {
		synchronized (this.rendercontext) {
			this.rendercontext.notify();
		}
	}

	public void NOTIFYALL() {
		// Without the synchronized block, notifyAll would throw IllegalMonitorStateException.
		// Every thread waiting on the context's monitor is woken.
		synchronized (this.rendercontext) {
			this.rendercontext.notifyAll();
		}
	}

	public void SETUPRECORDS(Object renderer) {
		// Hands the unwrapped renderer to the context so it can create its state records.
		this.rendercontext.setupRecords(Unwrap.getRenderer(renderer));
	}

	public String toString() {
		return this.rendercontext.toString();
	}

}
