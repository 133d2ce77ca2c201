/*
 * Wraps a jME ActionRepeatController so Logo code can create one and set its rate, timing, speed,
 * repeat type and active flag. CREATE builds the controller from a game control, a rate converted
 * with toLong and a runnable, and returns it already wrapped. The monitor calls take the
 * controller's lock themselves, and read or write failures leave as unchecked exceptions.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.input.controls.controller.ActionRepeatController;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class ACTIONREPEATCONTROLLER implements Wrapper {

	ActionRepeatController actionrepeatcontroller;


	public ACTIONREPEATCONTROLLER(ActionRepeatController actionrepeatcontroller)
	{
		this.actionrepeatcontroller = actionrepeatcontroller;
	}

    public Object getWrappedObject() {
        return this.actionrepeatcontroller;
    }

	public static ACTIONREPEATCONTROLLER CREATE(Object gameControl, Object rate, Object runnable){
		// The rate is converted with toLong, as in SETRATE, while the times and the speed
		// elsewhere use toFloat.
		return new ACTIONREPEATCONTROLLER(new ActionRepeatController(Unwrap.getGameControl(gameControl),LogoRuntime.toLong(rate),Unwrap.getRunnable(runnable)));
	}

	public boolean EQUALS(Object other){
		return actionrepeatcontroller.equals(Unwrap.getWrapped(other));
	}

	public void GETCONTROLLERVALUES(Object hashMap){
		// This method returns nothing, so whatever the controller reports comes back only through
		// the map passed in.
		actionrepeatcontroller.getControllerValues(Unwrap.getHashMap(hashMap));
	}

	public float GETMAXTIME(){
		return actionrepeatcontroller.getMaxTime();
	}

	public float GETMINTIME(){
		return actionrepeatcontroller.getMinTime();
	}

	public int GETREPEATTYPE(){
		return actionrepeatcontroller.getRepeatType();
	}

	public float GETSPEED(){
		return actionrepeatcontroller.getSpeed();
	}

	public  int HASHCODE(){
		// This is the controller's hash code, not this wrapper's, since the wrapper does not
		// override hashCode.
		return actionrepeatcontroller.hashCode();
	}

	public boolean ISACTIVE(){
		return actionrepeatcontroller.isActive();
	}

	/**
	 * This is Object.notify on the wrapped controller. Object.notify needs that object's monitor,
	 * so it is taken here.
	 */
	public void NOTIFY(){
		synchronized (actionrepeatcontroller) {
			actionrepeatcontroller.notify();
		}
	}

	public void NOTIFYALL(){
		// The same monitor rule as NOTIFY applies; notifyAll wakes every thread waiting on the
		// controller rather than just one.
		synchronized (actionrepeatcontroller) {
			actionrepeatcontroller.notifyAll();
		}
	}

	/**
	 * An IOException is printed and rethrown as an unchecked exception, so the caller learns
	 * that the read failed. Other unchecked exceptions still propagate.
	 */
	public void READ(Object importer){
		try{
			actionrepeatcontroller.read(Unwrap.getJMEImporter(importer));
		}
		catch(IOException e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public void SETACTIVE(Object active){
		actionrepeatcontroller.setActive(LogoRuntime.isTrue(active));
	}

	public void SETCONTROLLERVALUES(Object hashMap){
		actionrepeatcontroller.setControllerValues(Unwrap.getHashMap(hashMap));
	}

	public void SETMAXTIME(Object maxTime){
		actionrepeatcontroller.setMaxTime(LogoRuntime.toFloat(maxTime));
	}

	public void SETMINTIME(Object minTime){
		actionrepeatcontroller.setMinTime(LogoRuntime.toFloat(minTime));
	}

	public void SETRATE(Object rate){
		actionrepeatcontroller.setRate(LogoRuntime.toLong(rate));
	}

	public void SETREPEATTYPE(Object repeatType){
		actionrepeatcontroller.setRepeatType(LogoRuntime.toInt(repeatType));
	}

	public void SETSPEED(Object speed){
		actionrepeatcontroller.setSpeed(LogoRuntime.toFloat(speed));
	}

	public String toString(){
		return actionrepeatcontroller.toString();
	}

	public void UPDATE(Object time){
		actionrepeatcontroller.update(LogoRuntime.toFloat(time));
	}

	/**
	 * Write failures are likewise printed and then rethrown as unchecked exceptions.
	 */
	public void WRITE(Object exporter){
		try{
			actionrepeatcontroller.write(Unwrap.getJMEExporter(exporter));
		}
		catch(IOException e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}
