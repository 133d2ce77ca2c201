/*
 * Exposes a jME InputAction to Logo. Speed is read and set as a float, PERFORMACTION passes the
 * action an event unwrapped from its Logo wrapper, and equality and text forward to the wrapped
 * action.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.input.action.InputAction;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class INPUTACTION implements Wrapper {
	InputAction inputaction;
	public INPUTACTION(InputAction inputaction){
		this.inputaction=inputaction;
	}	
	public Object getWrappedObject(){
		return inputaction;
	}
	public boolean EQUALS(Object other){
		return inputaction.equals(Unwrap.getWrapped(other));
	}
	public float GETSPEED(){
		return inputaction.getSpeed();
	}
	public void PERFORMACTION(Object event){
		inputaction.performAction(Unwrap.getInputActionEvent(event));
	}
	public void SETSPEED(Object speed){
		inputaction.setSpeed(LogoRuntime.toFloat(speed));
	}
	public String toString(){
		return inputaction.toString();
	}

}
