/*
 * Exposes a jME Controller to Logo scripts: each upper-case method converts its script arguments
 * through LogoRuntime or Unwrap and calls the matching method on the one wrapped controller.
 * CONNECTIONPOINT hands out these wrappers from GETCONTROLLER and REMOVECONTROLLERI.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.Controller;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class CONTROLLER implements Wrapper {

	Controller controller;
	
	/**
	 * Named repeat-type numbers for SETREPEATTYPE and GETREPEATTYPE. CYCLE is 2 and WRAP is 1, so
	 * the order of these lines does not follow the numbering.
	 */
	public static int RT_CLAMP = 0;
	public static int RT_CYCLE = 2;
	public static int RT_WRAP = 1;
	
	public CONTROLLER(Controller controller) {
		this.controller = controller;
	}

	public Object getWrappedObject() {
		return controller;
	}

	public boolean EQUALS(Object other) {
		return controller.equals(Unwrap.getWrapped(other));
	}

	/**
	 * The call returns nothing, so the controller's values reach the script only through the map
	 * it passed in.
	 */
	public void GETCONTROLLERVALUES(Object values) {
		controller.getControllerValues(Unwrap.getStringObjectHashMap(values));
	}

	public float GETMAXTIME() {
		return controller.getMaxTime();
	}

	public float GETMINTIME() {
		return controller.getMinTime();
	}

	public int GETREPEATTYPE() {
		return controller.getRepeatType();
	}

	public float GETSPEED() {
		return controller.getSpeed();
	}

	public boolean ISACTIVE() {
		return controller.isActive();
	}

	public void READ(Object importer) {
		// Unlike CONNECTIONPOINT and CULLSTATE, which catch only IOException, this catches any
		// Exception, unchecked ones included, and wraps it in a new RuntimeException. WRITE does
		// the same.
		try {
			controller.read(Unwrap.getJMEImporter(importer));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void SETACTIVE(Object active) {
		controller.setActive(LogoRuntime.isTrue(active));
	}

	public void SETCONTROLLERVALUES(Object values) {
		controller.setControllerValues(Unwrap.getStringObjectHashMap(values));
	}

	public void SETMAXTIME(Object time) {
		controller.setMaxTime(LogoRuntime.toFloat(time));
	}

	public void SETMINTIME(Object time) {
		controller.setMinTime(LogoRuntime.toFloat(time));
	}

	public void SETREPEATTYPE(Object type) {
		controller.setRepeatType(LogoRuntime.toInt(type));
	}

	public void SETSPEED(Object speed) {
		controller.setSpeed(LogoRuntime.toFloat(speed));
	}

	public String toString() {
		return controller.toString();
	}

	public void UPDATE(Object time) {
		controller.update(LogoRuntime.toFloat(time));
	}

	public void WRITE(Object exporter) {
		try {
			controller.write(Unwrap.getJMEExporter(exporter));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
