/*
 * Exposes a jME ColorMaskState to Logo scripts. Flags for the red, green, blue and alpha channels
 * are set through LogoRuntime.isTrue conversions and read back as booleans. APPLY, EXTRACT, READ
 * and WRITE pass through to the render state, and returned jME objects are wrapped in STATERECORD
 * or RENDERSTATE.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.ColorMaskState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class COLORMASKSTATE implements Wrapper{
 ColorMaskState colormaskstate;

public COLORMASKSTATE(ColorMaskState colormaskstate) {
 super();
 this.colormaskstate=colormaskstate;
}

 public Object getWrappedObject(){
  return colormaskstate;
}

 public void APPLY(){
 colormaskstate.apply();
}

 public STATERECORD CREATESTATERECORD(){
 return new STATERECORD(colormaskstate.createStateRecord());
}

 /**
  * Compares the wrapped state with the unwrapped argument; Java equals on the wrapper itself is
  * not overridden, so it stays identity.
  */
 public boolean EQUALS(Object other){
 return colormaskstate.equals(Unwrap.getWrapped(other));
}

 /**
  * Both arguments are unwrapped to the jME stack and scene element types before extract runs, and
  * the result is wrapped as a RENDERSTATE whatever its concrete type.
  */
 public RENDERSTATE EXTRACT(Object stack, Object sceneElement){
 return new RENDERSTATE(colormaskstate.extract(Unwrap.getStack(stack),Unwrap.getSceneElement(sceneElement)));
}

 public boolean GETALPHA(){
 return colormaskstate.getAlpha();
}

 public boolean GETBLUE(){
 return colormaskstate.getBlue();
}

 public boolean GETGREEN(){
 return colormaskstate.getGreen();
}

 public boolean GETRED(){
 return colormaskstate.getRed();
}

 public int GETTYPE(){
 return colormaskstate.getType();
}

 public int HASHCODE(){
 return colormaskstate.hashCode();
}

 public boolean ISENABLED(){
 return colormaskstate.isEnabled();
}

 public boolean NEEDSREFRESH(){
 return colormaskstate.needsRefresh();
}

 /**
  * An IOException is printed and rethrown unchecked, so the script stops with an error.
  */
 public void READ(Object importer){
 try { colormaskstate.read(Unwrap.getJMEImporter(importer));
}
 catch( IOException e){
  e.printStackTrace();
  throw new RuntimeException(e);
 }
}

 /**
  * One converted flag goes to setAll instead of four separate single-channel setter calls.
  */
 public void SETALL(Object all){
 colormaskstate.setAll(LogoRuntime.isTrue(all));
}

 public void SETALPHA(Object alpha){
 colormaskstate.setAlpha(LogoRuntime.isTrue(alpha));
}

 public void SETBLUE(Object blue){
 colormaskstate.setBlue(LogoRuntime.isTrue(blue));
}

 public void SETENABLED(Object enabled){
 colormaskstate.setEnabled(LogoRuntime.isTrue(enabled));
}

 public void SETGREEN(Object green){
 colormaskstate.setGreen(LogoRuntime.isTrue(green));
}

 public void SETNEEDSREFRESH(Object needsRefresh){
 colormaskstate.setNeedsRefresh(LogoRuntime.isTrue(needsRefresh));
}

 /**
  * Static, so it sets the ColorMaskState class setting rather than anything on one wrapped
  * instance.
  */
 public static void SETQUICKCOMPARES(Object enabled){
 ColorMaskState.setQuickCompares(LogoRuntime.isTrue(enabled));
}

 public void SETRED(Object red){
 colormaskstate.setRed(LogoRuntime.isTrue(red));
}

 /**
  * Delegates, so printing the wrapper shows the jME state's own text.
  */
 @Override
 public String toString(){
 return colormaskstate.toString();
}

 /**
  * An IOException is printed and rethrown unchecked, the same as in READ.
  */
 public void WRITE(Object exporter){
 try { colormaskstate.write(Unwrap.getJMEExporter(exporter));
}
 catch( IOException e){
  e.printStackTrace();
  throw new RuntimeException(e);
 }
}
}
