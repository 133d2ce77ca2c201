/*
 * Lets Logo code drive a jME AbstractGame by forwarding start, finish, the version query and the
 * dialog settings to the one wrapped game.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.app.AbstractGame;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.net.MalformedURLException;

public class ABSTRACTGAME implements  Wrapper {

	AbstractGame abstractgame;

	public ABSTRACTGAME(AbstractGame abstractgame)
	{
		this.abstractgame = abstractgame;
	}

    public Object getWrappedObject() {
        return this.abstractgame;
    }

	public boolean EQUALS(Object other){
		return abstractgame.equals(Unwrap.getWrapped(other));
	}

	public void FINISH(){
		abstractgame.finish();
	}

	public String GETVERSION(){
		return abstractgame.getVersion();
	}

	public void SETDIALOGBEHAVIOUR(Object setting){
		abstractgame.setDialogBehaviour(LogoRuntime.toInt(setting));
	}

	public void SETDIALOGBEHAVIOUR(Object setting, Object windowicon){
		// The setting is converted before the try, so a bad setting is not caught by the URL
		// fallback below.
		int dialogBehaviour = LogoRuntime.toInt(setting);
		String windowIconValue = windowicon.toString();
		try {
    		// A string with a protocol, such as file:icon.png, becomes a URL; icon.png has none,
    		// so the constructor throws MalformedURLException and the catch passes the plain
    		// string to the other overload.
    		java.net.URL windowIcon = new java.net.URL(windowIconValue);
			abstractgame.setDialogBehaviour(dialogBehaviour,windowIcon);
		}
		catch(MalformedURLException e){
			abstractgame.setDialogBehaviour(dialogBehaviour,windowIconValue);
		}
	}

	public void START(){
		abstractgame.start();
	}

	public String toString(){
		return abstractgame.toString();
	}

}
