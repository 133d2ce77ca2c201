/*
 * Lets Logo build and inspect a jME InputActionEvent, which INPUTACTION.PERFORMACTION takes as its
 * argument. CREATE calls the no-argument constructor. The GET methods return the event's values
 * unwrapped, and each SET converts its Logo argument to a float, int, char, boolean or text first,
 * except trigger data.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.input.action.InputActionEvent;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class INPUTACTIONEVENT implements Wrapper {
	InputActionEvent inputactionevent;
	public INPUTACTIONEVENT(InputActionEvent inputactionevent){
		this.inputactionevent=inputactionevent;
	}	
	public Object getWrappedObject(){
		return inputactionevent;
	}
	public static INPUTACTIONEVENT CREATE(){
		return new INPUTACTIONEVENT(new InputActionEvent());
	}
	public boolean EQUALS(Object other){
		return inputactionevent.equals(Unwrap.getWrapped(other));
	}
	public float GETTIME(){
		return inputactionevent.getTime();
	}
	public boolean GETTRIGGERALLOWSREPEATS(){
		return inputactionevent.getTriggerAllowsRepeats();
	}
	public char GETTRIGGERCHARACTER(){
		return inputactionevent.getTriggerCharacter();
	}
	/**
	 * Returns the trigger data as a plain Object with no wrapper added, unlike the wrapper results
	 * elsewhere in this package.
	 */
	public Object GETTRIGGERDATA(){
		return inputactionevent.getTriggerData();
	}
	public float GETTRIGGERDELTA(){
		return inputactionevent.getTriggerDelta();
	}
	public String GETTRIGGERDEVICE(){
		return inputactionevent.getTriggerDevice();
	}
	public int GETTRIGGERINDEX(){
		return inputactionevent.getTriggerIndex();
	}
	public String GETTRIGGERNAME(){
		return inputactionevent.getTriggerName();
	}
	public float GETTRIGGERPOSITION(){
		return inputactionevent.getTriggerPosition();
	}
	public boolean GETTRIGGERPRESSED(){
		return inputactionevent.getTriggerPressed();
	}
	public int HASHCODE(){
		return inputactionevent.hashCode();
	}
	/**
	 * Object.notify on the wrapped event. It needs the event's monitor, so it is taken here.
	 */
	public void NOTIFY(){
		synchronized (inputactionevent) {
			inputactionevent.notify();
		}
	}
	/**
	 * Takes the event's monitor as NOTIFY does, then wakes every thread waiting on it.
	 */
	public void NOTIFYALL(){
		synchronized (inputactionevent) {
			inputactionevent.notifyAll();
		}
	}
	public void SETTIME(Object time){
		inputactionevent.setTime(LogoRuntime.toFloat(time));
	}
	public void SETTRIGGERALLOWSREPEATS(Object allowsRepeats){
		inputactionevent.setTriggerAllowsRepeats(LogoRuntime.isTrue(allowsRepeats));
	}
	public void SETTRIGGERCHARACTER(Object character){
		// character goes through LogoRuntime.toChar before it is set.
		inputactionevent.setTriggerCharacter(LogoRuntime.toChar(character));
	}
	public void SETTRIGGERDATA(Object data){
		// data is stored as received, without Unwrap, so a Logo wrapper passed here is stored as
		// the wrapper and not the jME object inside it.
		inputactionevent.setTriggerData(data);
	}
	public void SETTRIGGERDELTA(Object delta){
		inputactionevent.setTriggerDelta(LogoRuntime.toFloat(delta));
	}
	public void SETTRIGGERDEVICE(Object device){
		// The device is stored as its toString text, so a null argument throws
		// NullPointerException.
		inputactionevent.setTriggerDevice(device.toString());
	}
	public void SETTRIGGERINDEX(Object index){
		inputactionevent.setTriggerIndex(LogoRuntime.toInt(index));
	}
	public void SETTRIGGERNAME(Object name){
		// As with the device, the name is stored as text, and a null argument throws
		// NullPointerException.
		inputactionevent.setTriggerName(name.toString());
	}
	public void SETTRIGGERPOSITION(Object position){
		inputactionevent.setTriggerPosition(LogoRuntime.toFloat(position));
	}
	public void SETTRIGGERPRESSED(Object pressed){
		inputactionevent.setTriggerPressed(LogoRuntime.isTrue(pressed));
	}
	public String toString(){
		return inputactionevent.toString();
	}

}
