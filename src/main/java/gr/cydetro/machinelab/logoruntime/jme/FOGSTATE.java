package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.FogState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Wraps a jME FogState. The int function setters take the AF_ and DF_ codes declared at the
 * bottom.
 */
public class FOGSTATE implements Wrapper {

	FogState fogstate;

	public FOGSTATE(FogState fogstate) {
		this.fogstate = fogstate;
	}

	public Object getWrappedObject() {
		return fogstate;
	}

	public void APPLY() {
		fogstate.apply();
	}

	public STATERECORD CREATESTATERECORD() {
		return new STATERECORD(fogstate.createStateRecord());
	}

	public boolean EQUALS(Object other) {
		return fogstate.equals(Unwrap.getWrapped(other));
	}

	/**
	 * Each call wraps the extracted state in a new RENDERSTATE.
	 */
	public RENDERSTATE EXTRACT(Object stack, Object sceneElement) {
		return new RENDERSTATE(fogstate.extract(Unwrap.getStack(stack),
				Unwrap.getSceneElement(sceneElement)));
	}

	public int GETAPPLYFUNCTION() {
		return fogstate.getApplyFunction();
	}

	public COLORRGBA GETCOLOR() {
		return new COLORRGBA(fogstate.getColor());
	}

	public float GETDENSITY() {
		return fogstate.getDensity();
	}

	public int GETDENSITYFUNCTION() {
		return fogstate.getDensityFunction();
	}

	public float GETEND() {
		return fogstate.getEnd();
	}

	public float GETSTART() {
		return fogstate.getStart();
	}

	public int GETTYPE() {
		return fogstate.getType();
	}

	public int HASHCODE() {
		return fogstate.hashCode();
	}

	public boolean ISENABLED() {
		return fogstate.isEnabled();
	}

	public boolean NEEDSREFRESH() {
		return fogstate.needsRefresh();
	}

	public void NOTIFY() {
		synchronized (fogstate) {
			fogstate.notify();
		}
	}

	public void NOTIFYALL() {
		synchronized (fogstate) {
			fogstate.notifyAll();
		}
	}

	/**
	 * An IOException is rethrown unchecked, so callers see the failure. WRITE behaves the same.
	 */
	public void READ(Object importer) {
		try {
			fogstate.read(Unwrap.getJMEImporter(importer));
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	public void SETAPPLYFUNCTION(Object function) {
		fogstate.setApplyFunction(LogoRuntime.toInt(function));
	}

	public void SETCOLOR(Object color) {
		fogstate.setColor(Unwrap.getColorRGBA(color));
	}

	public void SETDENSITY(Object density) {
		fogstate.setDensity(LogoRuntime.toFloat(density));
	}

	public void SETDENSITYFUNCTION(Object function) {
		fogstate.setDensityFunction(LogoRuntime.toInt(function));
	}

	public void SETENABLED(Object enabled) {
		fogstate.setEnabled(LogoRuntime.isTrue(enabled));
	}

	public void SETEND(Object end) {
		fogstate.setEnd(LogoRuntime.toFloat(end));
	}

	public void SETNEEDSREFRESH(Object needsRefresh) {
		fogstate.setNeedsRefresh(LogoRuntime.isTrue(needsRefresh));
	}

	/**
	 * Static, so it applies to FogState as a whole, not just to this wrapper's state.
	 */
	public static void SETQUICKCOMPARES(Object quickCompares) {
		FogState.setQuickCompares(LogoRuntime.isTrue(quickCompares));
	}

	public void SETSTART(Object start) {
		fogstate.setStart(LogoRuntime.toFloat(start));
	}

	public String toString() {
		return fogstate.toString();
	}

	public void WRITE(Object exporter) {
		try {
			fogstate.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * These are plain literals, not read from FogState. They are also not final, so a reassignment
	 * changes them for every later caller.
	 */
	public static int AF_PER_PIXEL = 1;

	public static int AF_PER_VERTEX = 0;

	public static int DF_EXP = 1;

	public static int DF_EXPSQR = 2;

	public static int DF_LINEAR = 0;

}
