/*
 * Wraps a jME GameControl for Logo code. Each call is forwarded after bindings are unwrapped with
 * Unwrap.getBinding and flags are converted with LogoRuntime.isTrue. Getters return the control's
 * name, value and state unchanged.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.input.controls.GameControl;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

@SuppressWarnings("PMD")
public class GAMECONTROL implements Wrapper {
   GameControl gamecontrol;
   public GAMECONTROL(GameControl gamecontrol){this.gamecontrol=gamecontrol;}
   public Object getWrappedObject(){return gamecontrol;}
   public void ADDBINDING(Object binding){gamecontrol.addBinding(Unwrap.getBinding(binding));}
   public void CLEARBINDINGS(){gamecontrol.clearBindings();}
   public boolean CONTAINSBINDING(Object binding){return gamecontrol.containsBinding(Unwrap.getBinding(binding));}
   /**
    * EQUALS compares the wrapped control, not this wrapper, and Java's equals stays
    * identity-based.
    */
   public boolean EQUALS(Object obj){return gamecontrol.equals(Unwrap.getWrapped(obj));}
   public String GETNAME(){return gamecontrol.getName();}
   public float GETVALUE(){return gamecontrol.getValue();}
   public boolean HASTRUEAXIS(){return gamecontrol.hasTrueAxis();}
   public int HASHCODE(){return gamecontrol.hashCode();}
   public boolean ISENABLED(){return gamecontrol.isEnabled();}
   public void REMOVEBINDING(Object b){gamecontrol.removeBinding(Unwrap.getBinding(b));}
   /**
    * Both bindings are unwrapped first, then passed to replace in old, new order.
    */
   public void REPLACE(Object oldBinding, Object newBinding){gamecontrol.replace(Unwrap.getBinding(oldBinding),Unwrap.getBinding(newBinding));}
   public void SETENABLED(Object enabled){gamecontrol.setEnabled(LogoRuntime.isTrue(enabled));}
   public String toString(){return gamecontrol.toString();}
}
