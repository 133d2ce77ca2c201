/*
 * Wraps a jME ShadeState for Logo, forwarding each upper-case method to the state and converting
 * arguments on the way. Shade values and flags go through LogoRuntime, and stacks and scene
 * elements go through Unwrap. Engine results such as state records and extracted render states
 * come back inside new STATERECORD or RENDERSTATE wrappers.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.ShadeState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class SHADESTATE implements Wrapper {

	ShadeState shadestate;

	/**
	 * SM_FLAT = 0 and SM_SMOOTH = 1 are the named numbers Logo code can pass to SETSHADE.
	 */
	public static int SM_FLAT = 0;
	public static int SM_SMOOTH = 1;

	public SHADESTATE(ShadeState shadestate) {
		this.shadestate = shadestate;
	}

	public Object getWrappedObject() {
		return shadestate;
	}

	public void APPLY() {
		shadestate.apply();
	}

	public STATERECORD CREATESTATERECORD() {
		return new STATERECORD(shadestate.createStateRecord());
	}

	public boolean EQUALS(Object other) {
		return shadestate.equals(Unwrap.getWrapped(other));
	}

	/**
	 * Both arguments are converted through Unwrap before the engine call, and the result is
	 * wrapped in a fresh RENDERSTATE.
	 */
	public RENDERSTATE EXTRACT(Object stack, Object sceneElement) {
		return new RENDERSTATE(shadestate.extract(Unwrap.getStack(stack),
				Unwrap.getSceneElement(sceneElement)));
	}

	public int GETSHADE() {
		return shadestate.getShade();
	}

	public int GETTYPE() {
		return shadestate.getType();
	}

	public int HASHCODE() {
		return shadestate.hashCode();
	}

	public boolean ISENABLED() {
		return shadestate.isEnabled();
	}

	public boolean NEEDSREFRESH() {
		return shadestate.needsRefresh();
	}

	/**
	 * An IOException is rethrown unchecked, so a failed read does not look like success to the
	 * caller.
	 */
	public void READ(Object importer) {
		try {
			shadestate.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void SETENABLED(Object enabled) {
		shadestate.setEnabled(LogoRuntime.isTrue(enabled));
	}

	public void SETNEEDSREFRESH(Object needsRefresh) {
		shadestate.setNeedsRefresh(LogoRuntime.isTrue(needsRefresh));
	}

	/**
	 * Declared static because ShadeState.setQuickCompares is called on the class, so the setting
	 * is not tied to any one wrapped state.
	 */
	public static void SETQUICKCOMPARES(Object quickCompares) {
		ShadeState.setQuickCompares(LogoRuntime.isTrue(quickCompares));
	}

	public void SETSHADE(Object shade) {
		shadestate.setShade(LogoRuntime.toInt(shade));
	}

	public String toString() {
		return shadestate.toString();
	}

	/**
	 * As in READ, an IOException becomes an unchecked RuntimeException.
	 */
	public void WRITE(Object exporter) {
		try {
			shadestate.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
