/*
 * Exposes one jME Camera to Logo scripts through upper-case methods, one per camera operation.
 * Each method converts the script's arguments, forwards them to the wrapped camera and returns the
 * result. Vector-like arguments are converted with Unwrap, while numbers and truth values are
 * converted with LogoRuntime. Vector results come back in a new VECTOR3 wrapper, and numbers and
 * booleans are returned as they are. The camera is fixed by the constructor and shared by every
 * method, and getWrappedObject hands it back to code that only knows the Wrapper interface. Read
 * and write failures reach the script as unchecked exceptions.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.renderer.Camera;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Implementing Wrapper lets code that holds only a Wrapper get at the underlying Camera through
 * getWrappedObject.
 */
public class CAMERA implements Wrapper {

  /**
   * Set only by the constructor and not reassigned in this class. If it is null, every forwarding
   * method fails with NullPointerException, while getWrappedObject just returns null.
   */
  Camera camera; public Object getWrappedObject() { return camera; }

  public CAMERA(Camera camera) { this.camera = camera; }

  public void APPLY() { camera.apply(); }

  /**
   * The bounding volume is converted by Unwrap.getBoundingVolume, and jME's int result is returned
   * unchanged. A script can compare it with the three constants below.
   */
  public int CONTAINS(Object boundingvolume) { return camera.contains(Unwrap.getBoundingVolume(boundingvolume)); }

  /**
   * Plain static int codes for a script to compare with CONTAINS: 2 inside, 1 intersects, 0
   * outside.
   */
  public static int INSIDE_FRUSTUM = 2;

  public static int INTERSECTS_FRUSTUM = 1;

  public static int OUTSIDE_FRUSTUM = 0;

  /**
   * This vector getter and the ones like it build a new VECTOR3 wrapper on every call. Two calls
   * therefore give two distinct wrapper objects.
   */
  public VECTOR3 GETDIRECTION() { return new VECTOR3(camera.getDirection()); }

  public float GETFRUSTUMBOTTOM() { return camera.getFrustumBottom(); }

  public float GETFRUSTUMFAR() { return camera.getFrustumFar(); }

  public float GETFRUSTUMLEFT() { return camera.getFrustumLeft(); }

  public float GETFRUSTUMNEAR() { return camera.getFrustumNear(); }

  public float GETFRUSTUMRIGHT() { return camera.getFrustumRight(); }

  public float GETFRUSTUMTOP() { return camera.getFrustumTop(); }

  public VECTOR3 GETLEFT() { return new VECTOR3(camera.getLeft()); }

  public VECTOR3 GETLOCATION() { return new VECTOR3(camera.getLocation()); }

  public int GETPLANESTATE() { return camera.getPlaneState(); }

  /**
   * The world point is converted with Unwrap.getVector3, and the camera's returned vector is
   * wrapped in a new VECTOR3.
   */
  public VECTOR3 GETSCREENCOORDINATES(Object worldvec3) { return new VECTOR3(camera.getScreenCoordinates(Unwrap.getVector3(worldvec3))); }

  /**
   * The store argument is unwrapped and passed to jME as its second argument. The result is
   * wrapped afresh, so the script gets a new VECTOR3 rather than the wrapper it passed as store.
   */
  public VECTOR3 GETSCREENCOORDINATES(Object worldvec3, Object store) { return new VECTOR3(camera.getScreenCoordinates(Unwrap.getVector3(worldvec3), Unwrap.getVector3(store))); }

  public VECTOR3 GETUP() { return new VECTOR3(camera.getUp()); }

  public float GETVIEWPORTBOTTOM() { return camera.getViewPortBottom(); }

  public float GETVIEWPORTLEFT() { return camera.getViewPortLeft(); }

  public float GETVIEWPORTRIGHT() { return camera.getViewPortRight(); }

  public float GETVIEWPORTTOP() { return camera.getViewPortTop(); }

  /**
   * The screen point goes through Unwrap.getVector2, while winz may be any script value and is
   * converted by LogoRuntime.toFloat before the call.
   */
  public VECTOR3 GETWORLDCOORDINATES(Object screenvec2, Object winz) { return new VECTOR3(camera.getWorldCoordinates(Unwrap.getVector2(screenvec2), LogoRuntime.toFloat(winz))); }

  public VECTOR3 GETWORLDCOORDINATES(Object screenvec2, Object winz, Object store) { return new VECTOR3(camera.getWorldCoordinates(Unwrap.getVector2(screenvec2), LogoRuntime.toFloat(winz), Unwrap.getVector3(store))); }

  public boolean ISPARALLELPROJECTION() { return camera.isParallelProjection(); }

  public void LOOKAT(Object worldvec3, Object normalizedworldvec3) { camera.lookAt(Unwrap.getVector3(worldvec3), Unwrap.getVector3(normalizedworldvec3)); }

  public void NORMALIZE() { camera.normalize(); }

  public void ONFRAMECHANGE() { camera.onFrameChange(); }

  public void ONFRUSTUMCHANGE() { camera.onFrustumChange(); }

  public void ONVIEWPORTCHANGE() { camera.onViewPortChange(); }

  /**
   * An IOException is printed and rethrown unchecked, so the script sees the failure when reading
   * failed.
   */
  public void READ(Object jmeimporter) { try {camera.read(Unwrap.getJMEImporter(jmeimporter)); } catch(IOException io) { io.printStackTrace(); throw new RuntimeException(io); } }

  /**
   * Both sizes are converted by LogoRuntime.toInt before the camera is resized.
   */
  public void RESIZE(Object newwidth, Object newheight) { camera.resize(LogoRuntime.toInt(newwidth), LogoRuntime.toInt(newheight)); }

  public void SETAXES(Object quaternion) { camera.setAxes(Unwrap.getQuaternion(quaternion)); }

  /**
   * The overloads differ only in arity. One argument is read as a quaternion; three are read as
   * vectors in left, up, direction order.
   */
  public void SETAXES(Object normalizedworldvec3_left, Object normalizedworldvec3_up, Object normalizedworldvec3_direction) { camera.setAxes(Unwrap.getVector3(normalizedworldvec3_left), Unwrap.getVector3(normalizedworldvec3_up), Unwrap.getVector3(normalizedworldvec3_direction)); }

  public void SETDIRECTION(Object normalizedworldvec3) { camera.setDirection(Unwrap.getVector3(normalizedworldvec3)); }

  public void SETFRAME(Object worldvec3_location, Object quaternion) { camera.setFrame(Unwrap.getVector3(worldvec3_location), Unwrap.getQuaternion(quaternion)); }

  /**
   * This form takes the location first, then left, up and direction, matching the three-vector
   * SETAXES.
   */
  public void SETFRAME(Object worldvec3_location, Object normalizedworldvec3_left, Object normalizedworldvec3_up, Object normalizedworldvec3_direction) { camera.setFrame(Unwrap.getVector3(worldvec3_location), Unwrap.getVector3(normalizedworldvec3_left), Unwrap.getVector3(normalizedworldvec3_up), Unwrap.getVector3(normalizedworldvec3_direction)); }

  /**
   * The arguments are forwarded in the order near, far, left, right, top, bottom. This differs
   * from SETVIEWPORT's left, right, bottom, top, so script arguments must follow each method's own
   * order.
   */
  public void SETFRUSTUM(Object near, Object far, Object left, Object right, Object top, Object bottom) { camera.setFrustum(LogoRuntime.toFloat(near), LogoRuntime.toFloat(far), LogoRuntime.toFloat(left), LogoRuntime.toFloat(right), LogoRuntime.toFloat(top), LogoRuntime.toFloat(bottom)); }

  public void SETFRUSTUMBOTTOM(Object viewfrustumfieldofview) { camera.setFrustumBottom(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  public void SETFRUSTUMFAR(Object viewfrustumfieldofview) { camera.setFrustumFar(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  public void SETFRUSTUMLEFT(Object viewfrustumfieldofview) { camera.setFrustumLeft(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  public void SETFRUSTUMNEAR(Object viewfrustumfieldofview) { camera.setFrustumNear(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  /**
   * All four values are converted with LogoRuntime.toFloat and passed in the order fovy, aspect,
   * near, far.
   */
  public void SETFRUSTUMPERSPECTIVE(Object fovy, Object aspect, Object near, Object far) { camera.setFrustumPerspective(LogoRuntime.toFloat(fovy), LogoRuntime.toFloat(aspect), LogoRuntime.toFloat(near), LogoRuntime.toFloat(far)); }

  public void SETFRUSTUMRIGHT(Object viewfrustumfieldofview) { camera.setFrustumRight(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  public void SETFRUSTUMTOP(Object viewfrustumfieldofview) { camera.setFrustumTop(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  public void SETLEFT(Object normalizedworldvec3) { camera.setLeft(Unwrap.getVector3(normalizedworldvec3)); }

  public void SETLOCATION(Object worldvec3) { camera.setLocation(Unwrap.getVector3(worldvec3)); }

  /**
   * The script value is turned into a Java boolean by LogoRuntime.isTrue.
   */
  public void SETPARALLELPROJECTION(Object bool) { camera.setParallelProjection(LogoRuntime.isTrue(bool)); }

  public void SETPLANESTATE(Object planestate) { camera.setPlaneState(LogoRuntime.toInt(planestate)); }

  public void SETUP(Object normalizedworldvec3) { camera.setUp(Unwrap.getVector3(normalizedworldvec3)); }

  /**
   * The order is left, right, bottom, top, with each value converted by LogoRuntime.toFloat.
   */
  public void SETVIEWPORT(Object left, Object right, Object bottom, Object top) { camera.setViewPort(LogoRuntime.toFloat(left), LogoRuntime.toFloat(right), LogoRuntime.toFloat(bottom), LogoRuntime.toFloat(top)); }

  public void SETVIEWPORTBOTTOM(Object viewfrustumfieldofview) { camera.setViewPortBottom(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  public void SETVIEWPORTLEFT(Object viewfrustumfieldofview) { camera.setViewPortLeft(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  public void SETVIEWPORTRIGHT(Object viewfrustumfieldofview) { camera.setViewPortRight(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  public void SETVIEWPORTTOP(Object viewfrustumfieldofview) { camera.setViewPortTop(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  public void UPDATE() { camera.update(); }

  /**
   * As in READ, a write failure is printed and rethrown unchecked.
   */
  public void WRITE(Object jmeexporter) { try {camera.write(Unwrap.getJMEExporter(jmeexporter)); } catch(IOException io) { io.printStackTrace(); throw new RuntimeException(io); } }
}
