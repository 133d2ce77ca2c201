/*
 * Exposes a jME ClipState to Logo scripts through upper-case methods. Each one converts its loose
 * Object arguments with LogoRuntime or Unwrap, calls the matching ClipState method, and wraps any
 * returned jME object in STATERECORD or RENDERSTATE so scripts keep working with wrappers. Plane
 * methods take an index, for which the CLIP_PLANE constants give 0 to 5 and MAX_CLIP_PLANES the
 * count of six.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.ClipState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class CLIPSTATE implements Wrapper{
 ClipState clipstate;
 /**
  * Index values for the plane argument of GETPLANEENABLED, GETPLANEEQ, SETCLIPPLANEEQUATION,
  * SETENABLECLIPPLANE and SETPLANEEQ; passing CLIP_PLANE3, for instance, hands 3 to the ClipState
  * call.
  */
 public static int CLIP_PLANE0 = 0;
 public static int CLIP_PLANE1 = 1;
 public static int CLIP_PLANE2 = 2;
 public static int CLIP_PLANE3 = 3;
 public static int CLIP_PLANE4 = 4;
 public static int CLIP_PLANE5 = 5;
 public static int MAX_CLIP_PLANES = 6;

public CLIPSTATE(ClipState clipstate) {
 super();
 this.clipstate=clipstate;
}

 public Object getWrappedObject(){
  return clipstate;
}

 public void APPLY(){
 clipstate.apply();
}

 public STATERECORD CREATESTATERECORD(){
 return new STATERECORD(clipstate.createStateRecord());
}

 /**
  * Compares the wrapped ClipState with the unwrapped argument; the wrapper does not override Java
  * equals, so two CLIPSTATE objects around one ClipState are equal only through this method.
  */
 public boolean EQUALS(Object other){
 return clipstate.equals(Unwrap.getWrapped(other));
}

 public RENDERSTATE EXTRACT(Object stack, Object sceneElement){
 return new RENDERSTATE(clipstate.extract(Unwrap.getStack(stack),Unwrap.getSceneElement(sceneElement)));
}

 public boolean GETPLANEENABLED(Object plane){
 return clipstate.getPlaneEnabled(LogoRuntime.toInt(plane));
}

 public double GETPLANEEQ(Object plane, Object index){
 return clipstate.getPlaneEq(LogoRuntime.toInt(plane),LogoRuntime.toInt(index));
}

 public int GETTYPE(){
 return clipstate.getType();
}

 public int HASHCODE(){
 return clipstate.hashCode();
}

 public boolean ISENABLED(){
 return clipstate.isEnabled();
}

 public boolean NEEDSREFRESH(){
 return clipstate.needsRefresh();
}

 /**
  * An IOException is rethrown unchecked, so the script sees the failure. COLORRGBA.READ rethrows
  * as well.
  */
 public void READ(Object importer){
 try { clipstate.read(Unwrap.getJMEImporter(importer));
}
 catch( IOException e){
  throw new RuntimeException(e);
 }
}

 /**
  * All five arguments are converted before the call: plane to int, and the four coefficients a, b,
  * c and d to double.
  */
 public void SETCLIPPLANEEQUATION(Object plane, Object a, Object b, Object c, Object d){
 clipstate.setClipPlaneEquation(LogoRuntime.toInt(plane),LogoRuntime.toDouble(a),LogoRuntime.toDouble(b),LogoRuntime.toDouble(c),LogoRuntime.toDouble(d));
}

 public void SETENABLECLIPPLANE(Object plane, Object enabled){
 clipstate.setEnableClipPlane(LogoRuntime.toInt(plane),LogoRuntime.isTrue(enabled));
}

 public void SETENABLED(Object enabled){
 clipstate.setEnabled(LogoRuntime.isTrue(enabled));
}

 public void SETNEEDSREFRESH(Object needsRefresh){
 clipstate.setNeedsRefresh(LogoRuntime.isTrue(needsRefresh));
}

 public void SETPLANEEQ(Object plane, Object index, Object value){
 clipstate.setPlaneEq(LogoRuntime.toInt(plane),LogoRuntime.toInt(index),LogoRuntime.toDouble(value));
}

 /**
  * Static, so it changes the ClipState class setting rather than anything on this wrapped
  * instance.
  */
 public static void SETQUICKCOMPARES(Object enabled){
 ClipState.setQuickCompares(LogoRuntime.isTrue(enabled));
}

 @Override
 public String toString(){
 return clipstate.toString();
}

 public void WRITE(Object exporter){
 try { clipstate.write(Unwrap.getJMEExporter(exporter));
}
 catch( IOException e){
  throw new RuntimeException(e);
 }
}
}
