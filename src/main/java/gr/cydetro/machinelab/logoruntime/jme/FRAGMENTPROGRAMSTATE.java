/*
 * Lets Logo code drive a jME FragmentProgramState. Arguments are converted with LogoRuntime or
 * Unwrap helpers and the call is forwarded; results that are jME objects come back inside new
 * wrapper objects such as STATERECORD and RENDERSTATE. A program is given with LOAD or LOADU,
 * switched with SETENABLED and fed values with SETPARAMETER.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.FragmentProgramState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

@SuppressWarnings("PMD")
public class FRAGMENTPROGRAMSTATE implements Wrapper {
   FragmentProgramState fragmentprogramstate;
   public FRAGMENTPROGRAMSTATE(FragmentProgramState fragmentprogramstate){this.fragmentprogramstate=fragmentprogramstate;}
   public Object getWrappedObject(){return fragmentprogramstate;}
   public void APPLY(){fragmentprogramstate.apply();}
   public STATERECORD CREATESTATERECORD(){return new STATERECORD(fragmentprogramstate.createStateRecord());}
   public boolean EQUALS(Object object){return fragmentprogramstate.equals(Unwrap.getWrapped(object));}
   /**
    * The stack is unwrapped by Unwrap.getStack and the element by Unwrap.getSceneElement, and a
    * new RENDERSTATE is built around the result on each call.
    */
   public RENDERSTATE EXTRACT(Object stack, Object sceneElement){return new RENDERSTATE(fragmentprogramstate.extract(Unwrap.getStack(stack),Unwrap.getSceneElement(sceneElement)));}
   public String GETPROGRAM(){return fragmentprogramstate.getProgram();}
   public int GETTYPE(){return fragmentprogramstate.getType();}
   public int HASHCODE(){return fragmentprogramstate.hashCode();}
   public boolean ISENABLED(){return fragmentprogramstate.isEnabled();}
   public boolean ISSUPPORTED(){return fragmentprogramstate.isSupported();}
   /**
    * LOADU reads from the URL that Unwrap.getURL yields. LOAD below instead passes the argument's
    * string form to the String overload, so a null argument there throws NullPointerException.
    */
   public void LOADU(Object url){fragmentprogramstate.load(Unwrap.getURL(url));}
   public void LOAD(Object text){fragmentprogramstate.load(text.toString());}
   public boolean NEEDSREFRESH(){return fragmentprogramstate.needsRefresh();}
   /**
    * An IOException is rethrown as an unchecked exception, so the caller can tell that a read
    * failed.
    */
   public void READ(Object jmeImporter){try{fragmentprogramstate.read(Unwrap.getJMEImporter(jmeImporter));}catch(IOException e){throw new RuntimeException(e);}}
   public void SETENABLED(Object objectA){fragmentprogramstate.setEnabled(LogoRuntime.isTrue(objectA));}
   public void SETNEEDSREFRESH(Object objectA){fragmentprogramstate.setNeedsRefresh(LogoRuntime.isTrue(objectA));}
   /**
    * The first argument is unwrapped as a float array and the second converted to an int; both go
    * in that order to setParameter.
    */
   public void SETPARAMETER(Object objectA, Object objectB){fragmentprogramstate.setParameter(Unwrap.getFloatArray(objectA),LogoRuntime.toInt(objectB));}
   /**
    * This setting is static and class-wide: it calls FragmentProgramState.setQuickCompares, not a
    * method of this wrapper's instance.
    */
   public static void SETQUICKCOMPARES(Object objectA){FragmentProgramState.setQuickCompares(LogoRuntime.isTrue(objectA));}
   public String toString(){return fragmentprogramstate.toString();}
   /**
    * Works like READ: a failed write is reported to the caller as an unchecked exception.
    */
   public void WRITE(Object jmeExporter){try{fragmentprogramstate.write(Unwrap.getJMEExporter(jmeExporter));}catch(IOException e){throw new RuntimeException(e);}}
}
