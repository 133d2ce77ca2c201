/*
 * Wraps a jME InputSystem for Logo code. It offers construction through CREATE, identity helpers
 * that delegate to the wrapped object, and three string constants naming input system kinds.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.input.InputSystem;

public class INPUTSYSTEM implements Wrapper {

	public static String INPUT_SYSTEM_AWT = "AWT";
	public static String INPUT_SYSTEM_DUMMY = "DUMMY";
	public static String INPUT_SYSTEM_LWJGL = "LWJGL";

	InputSystem inputsystem;

	public INPUTSYSTEM(InputSystem inputsystem) {
		this.inputsystem = inputsystem;
	}

	public Object getWrappedObject() {
		return inputsystem;
	}

	public static INPUTSYSTEM CREATE() {
		return new INPUTSYSTEM(new InputSystem());
	}

	public boolean EQUALS(Object other) {
		return inputsystem.equals(Unwrap.getWrapped(other));
	}

	public int HASHCODE() {
		return inputsystem.hashCode();
	}

	public String toString() {
		return inputsystem.toString();
	}

	/**
	 * This method is static, so it calls InputSystem.update without needing any INPUTSYSTEM
	 * instance.
	 */
	public static void UPDATE() {
		InputSystem.update();
	}

}
