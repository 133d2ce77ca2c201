/*
 * Exposes a jME CullState to Logo scripts. Instance methods convert their arguments and call the
 * matching method on the one wrapped state, while the static methods act on settings of the
 * CullState class itself. The CS_ fields name the cull-mode numbers for SETCULLMODE and
 * GETCULLMODE.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.CullState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class CULLSTATE implements Wrapper {

	CullState cullstate;

    /**
     * These are passed through LogoRuntime.toInt unchanged, so SETCULLMODE with CS_BACK hands
     * setCullMode the int 2.
     */
    public static int CS_BACK = 2;
    public static int CS_FRONT = 1;
    public static int CS_FRONT_AND_BACK = 3;
    public static int CS_NONE = 0;
    
	public CULLSTATE(CullState cullstate) {
		this.cullstate = cullstate;
	}

	public Object getWrappedObject() {
		return cullstate;
	}

	public void APPLY() {
		cullstate.apply();
	}

	public STATERECORD CREATESTATERECORD() {
		return new STATERECORD(cullstate.createStateRecord());
	}

	public boolean EQUALS(Object other) {
		return cullstate.equals(Unwrap.getWrapped(other));
	}

	/**
	 * The result is wrapped as a general RENDERSTATE, not as a CULLSTATE, whatever type extract
	 * returns.
	 */
	public RENDERSTATE EXTRACT(Object stack, Object sceneElement) {
		return new RENDERSTATE(cullstate.extract(Unwrap.getStack(stack), Unwrap.getSceneElement(sceneElement)));
	}

	public int GETCULLMODE() {
		return cullstate.getCullMode();
	}

	public int GETTYPE() {
		return cullstate.getType();
	}

	public int HASHCODE() {
		return cullstate.hashCode();
	}

	public boolean ISENABLED() {
		return cullstate.isEnabled();
	}

	/**
	 * Static, so this reads a class-wide CullState setting, not one of the wrapped instance.
	 * SETFLIPPEDCULLING changes it for every cull state at once.
	 */
	public static boolean  ISFLIPPEDCULLING() {
		return CullState.isFlippedCulling();
	}

	public boolean NEEDSREFRESH() {
		return cullstate.needsRefresh();
	}

	/**
	 * Holds the monitor because Object.notify requires it; NOTIFYALL does the same.
	 */
	public void NOTIFY() {
		synchronized (cullstate) {
			cullstate.notify();
		}
	}

	public void NOTIFYALL() {
		synchronized (cullstate) {
			cullstate.notifyAll();
		}
	}

	/**
	 * An IOException is rethrown unchecked, as in CONNECTIONPOINT.
	 */
	public void READ(Object importer) {
		try {
			cullstate.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void SETCULLMODE(Object mode) {
		cullstate.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETENABLED(Object enabled) {
		cullstate.setEnabled(LogoRuntime.isTrue(enabled));
	}

	public static void SETFLIPPEDCULLING(Object flipped) {
		CullState.setFlippedCulling(LogoRuntime.isTrue(flipped));
	}

	public void SETNEEDSREFRESH(Object  needsRefresh) {
		cullstate.setNeedsRefresh(LogoRuntime.isTrue(needsRefresh));
	}

	/**
	 * Static like SETFLIPPEDCULLING: the flag, read with isTrue, is set on the CullState class and
	 * not on this instance.
	 */
	public static void SETQUICKCOMPARES(Object quick) {
		CullState.setQuickCompares(LogoRuntime.isTrue(quick));
	}

	public String toString() {
		return cullstate.toString();
	}

	public void WRITE(Object exporter) {
		try {
			cullstate.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
