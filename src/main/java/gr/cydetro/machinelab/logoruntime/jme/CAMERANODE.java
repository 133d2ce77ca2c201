/*
 * Exposes a jME CameraNode, a scene-graph node tied to a camera, to Logo scripts. The methods
 * cover children, controllers, render states, locks, transforms, user data, picking and
 * collisions. Two static CREATE factories build a node, and every other method acts on the single
 * wrapped node. Arguments are converted with Unwrap or LogoRuntime, and jME object results are
 * wrapped in new CAMERA, SPATIAL, NODE, CONTROLLER, RENDERSTATE, SAVABLE, QUATERNION, VECTOR3 or
 * BOUNDINGVOLUME objects on each call. Every parameter is typed Object, so two forms with the same
 * arity cannot be Java overloads. Such pairs carry a suffix instead, as GETCHILD and GETCHILDI do.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.CameraNode;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * getWrappedObject returns the CameraNode, so code that holds only a Wrapper can reach the jME
 * node.
 */
public class CAMERANODE implements Wrapper {

  /**
   * Fixed by the constructor or a CREATE factory and never reassigned here. Every method other
   * than getWrappedObject dereferences it.
   */
  CameraNode cameranode; public Object getWrappedObject() { return cameranode; }

  public CAMERANODE(CameraNode cameranode) { this.cameranode = cameranode; }

  /**
   * Wraps a CameraNode built with jME's no-argument constructor.
   */
  public static CAMERANODE CREATE() { return new CAMERANODE(new CameraNode()); }

  /**
   * The name comes from the argument's toString, so a null name throws NullPointerException before
   * any node is built. The camera is converted by Unwrap.getCamera.
   */
  public static CAMERANODE CREATE(Object jme_string_text, Object camera) { return new CAMERANODE(new CameraNode(jme_string_text.toString(), Unwrap.getCamera(camera))); }

  public void ADDCONTROLLER(Object controller) { cameranode.addController(Unwrap.getController(controller)); }

  public int ATTACHCHILD(Object spatial) { return cameranode.attachChild(Unwrap.getSpatial(spatial)); }

  public int ATTACHCHILDAT(Object spatial, Object index) { return cameranode.attachChildAt(Unwrap.getSpatial(spatial), LogoRuntime.toInt(index)); }

  public void BATCHCHANGE(Object geometry, Object index1, Object index2) { cameranode.batchChange(Unwrap.getGeometry(geometry), LogoRuntime.toInt(index1), LogoRuntime.toInt(index2)); }

  public void CALCULATECOLLISIONS(Object spatial, Object collisionresults) { cameranode.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(collisionresults)); }

  public void CALCULATEPICK(Object pickray, Object pickresults) { cameranode.calculatePick(Unwrap.getRay(pickray), Unwrap.getPickResults(pickresults)); }

  public void CLEARCONTROLLERS() { cameranode.clearControllers(); }

  public void CLEARRENDERSTATE(Object renderstatetype) { cameranode.clearRenderState(LogoRuntime.toInt(renderstatetype)); }

  public void DETACHALLCHILDREN() { cameranode.detachAllChildren(); }

  public int DETACHCHILD(Object spatial) { return cameranode.detachChild(Unwrap.getSpatial(spatial)); }

  /**
   * The spatial removed at the index is wrapped in a new SPATIAL without any null check on jME's
   * return value.
   */
  public SPATIAL DETACHCHILDAT(Object index) { return new SPATIAL(cameranode.detachChildAt(LogoRuntime.toInt(index))); }

  /**
   * The child's name is taken from toString, so a null argument throws NullPointerException.
   */
  public int DETACHCHILDNAMED(Object jme_string_text) { return cameranode.detachChildNamed(jme_string_text.toString()); }

  public void DRAW(Object renderer) { cameranode.draw(Unwrap.getRenderer(renderer)); }

  /**
   * The argument is unwrapped with Unwrap.getWrapped before the comparison, so a script can
   * compare this node with another wrapper. Only this script-level method and HASHCODE delegate to
   * the node, because the Java equals and hashCode of the wrapper itself are not overridden.
   */
  public boolean EQUALS(Object Object) { return cameranode.equals(Unwrap.getWrapped(Object)); }

  public void FINDCOLLISIONS(Object spatial, Object collisionresults) { cameranode.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(collisionresults)); }

  public void FINDPICK(Object pickray, Object pickresults) { cameranode.findPick(Unwrap.getRay(pickray), Unwrap.getPickResults(pickresults)); }

  /**
   * Each call wraps the node's current camera in a new CAMERA, so two calls give two distinct
   * wrapper objects.
   */
  public CAMERA GETCAMERA() { return new CAMERA(cameranode.getCamera()); }

  /**
   * GETCHILD looks a child up by the string form of its argument. GETCHILDI looks one up by an
   * index converted with LogoRuntime.toInt. Both take one Object, hence the suffix.
   */
  public SPATIAL GETCHILD(Object jme_string_text) { return new SPATIAL(cameranode.getChild(jme_string_text.toString())); }

  public SPATIAL GETCHILDI(Object index) { return new SPATIAL(cameranode.getChild(LogoRuntime.toInt(index))); }

  public int GETCHILDINDEX(Object spatial) { return cameranode.getChildIndex(Unwrap.getSpatial(spatial)); }

  public CONTROLLER GETCONTROLLER(Object index) { return new CONTROLLER(cameranode.getController(LogoRuntime.toInt(index))); }

  public int GETCONTROLLERCOUNT() { return cameranode.getControllerCount(); }

  public int GETCULLMODE() { return cameranode.getCullMode(); }

  public int GETLASTFRUSTUMINTERSECTION() { return cameranode.getLastFrustumIntersection(); }

  public int GETLIGHTCOMBINEMODE() { return cameranode.getLightCombineMode(); }

  public int GETLOCALCULLMODE() { return cameranode.getLocalCullMode(); }

  public int GETLOCALLIGHTCOMBINEMODE() { return cameranode.getLocalLightCombineMode(); }

  public int GETLOCALNORMALSMODE() { return cameranode.getLocalNormalsMode(); }

  public int GETLOCALRENDERQUEUEMODE() { return cameranode.getLocalRenderQueueMode(); }

  public QUATERNION GETLOCALROTATION() { return new QUATERNION(cameranode.getLocalRotation()); }

  public VECTOR3 GETLOCALSCALE() { return new VECTOR3(cameranode.getLocalScale()); }

  public int GETLOCALTEXTURECOMBINEMODE() { return cameranode.getLocalTextureCombineMode(); }

  public VECTOR3 GETLOCALTRANSLATION() { return new VECTOR3(cameranode.getLocalTranslation()); }

  public int GETLOCKS() { return cameranode.getLocks(); }

  public String GETNAME() { return cameranode.getName(); }

  public int GETNORMALSMODE() { return cameranode.getNormalsMode(); }

  /**
   * The parent is wrapped in a new NODE on every call.
   */
  public NODE GETPARENT() { return new NODE(cameranode.getParent()); }

  public int GETQUANTITY() { return cameranode.getQuantity(); }

  public int GETRENDERQUEUEMODE() { return cameranode.getRenderQueueMode(); }

  /**
   * The type is converted with LogoRuntime.toInt, and jME's result is wrapped in a new
   * RENDERSTATE.
   */
  public RENDERSTATE GETRENDERSTATE(Object renderstatetype) { return new RENDERSTATE(cameranode.getRenderState(LogoRuntime.toInt(renderstatetype))); }

  public int GETTEXTURECOMBINEMODE() { return cameranode.getTextureCombineMode(); }

  public int GETTRIANGLECOUNT() { return cameranode.getTriangleCount(); }

  public int GETTYPE() { return cameranode.getType(); }

  /**
   * The key is the argument's toString. The stored value, whatever jME returns for it, is wrapped
   * in a new SAVABLE.
   */
  public SAVABLE GETUSERDATA(Object jme_string_text) { return new SAVABLE(cameranode.getUserData(jme_string_text.toString())); }

  public int GETVERTEXCOUNT() { return cameranode.getVertexCount(); }

  public BOUNDINGVOLUME GETWORLDBOUND() { return new BOUNDINGVOLUME(cameranode.getWorldBound()); }

  public QUATERNION GETWORLDROTATION() { return new QUATERNION(cameranode.getWorldRotation()); }

  public VECTOR3 GETWORLDSCALE() { return new VECTOR3(cameranode.getWorldScale()); }

  public VECTOR3 GETWORLDTRANSLATION() { return new VECTOR3(cameranode.getWorldTranslation()); }

  public int GETZORDER() { return cameranode.getZOrder(); }

  public boolean HASCHILD(Object spatial) { return cameranode.hasChild(Unwrap.getSpatial(spatial)); }

  /**
   * The spatial is unwrapped, and the second argument is turned into a boolean by
   * LogoRuntime.isTrue.
   */
  public boolean HASCOLLISION(Object spatial, Object bool) { return cameranode.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(bool)); }

  public int HASHCODE() { return cameranode.hashCode(); }

  public boolean ISCOLLIDABLE() { return cameranode.isCollidable(); }

  /**
   * The store vector is unwrapped and passed to jME, and the returned vector gets a new VECTOR3
   * wrapper.
   */
  public VECTOR3 LOCALTOWORLD(Object worldvec3, Object store) { return new VECTOR3(cameranode.localToWorld(Unwrap.getVector3(worldvec3), Unwrap.getVector3(store))); }

  public void LOCK() { cameranode.lock(); }

  /**
   * The renderer overload is picked by arity alone. The same pattern holds for LOCKMESHES, UNLOCK
   * and UNLOCKMESHES.
   */
  public void LOCK(Object renderer) { cameranode.lock(Unwrap.getRenderer(renderer)); }

  public void LOCKBOUNDS() { cameranode.lockBounds(); }

  public void LOCKBRANCH() { cameranode.lockBranch(); }

  public void LOCKMESHES() { cameranode.lockMeshes(); }

  public void LOCKMESHES(Object renderer) { cameranode.lockMeshes(Unwrap.getRenderer(renderer)); }

  public void LOCKSHADOWS() { cameranode.lockShadows(); }

  public void LOCKTRANSFORMS() { cameranode.lockTransforms(); }

  public void LOOKAT(Object worldvec3, Object normalizedworldvec3) { cameranode.lookAt(Unwrap.getVector3(worldvec3), Unwrap.getVector3(normalizedworldvec3)); }

  /**
   * This calls Object.notify on the node itself. The calling thread must hold the node's monitor,
   * so it is taken here. NOTIFYALL does the same.
   */
  public void NOTIFY() { synchronized (cameranode) { cameranode.notify(); } }

  public void NOTIFYALL() { synchronized (cameranode) { cameranode.notifyAll(); } }

  public void ONDRAW(Object renderer) { cameranode.onDraw(Unwrap.getRenderer(renderer)); }

  public void PROPAGATEBOUNDTOROOT() { cameranode.propagateBoundToRoot(); }

  /**
   * The argument is converted by Unwrap.getStackArray before states are pushed down from the root.
   */
  public void PROPAGATESTATESFROMROOT(Object renderstatestackarray) { cameranode.propagateStatesFromRoot(Unwrap.getStackArray(renderstatestackarray)); }

  /**
   * An IOException is rethrown as an unchecked exception, so the script sees the failure when
   * reading fails.
   */
  public void READ(Object jmeimporter) { try {cameranode.read(Unwrap.getJMEImporter(jmeimporter)); } catch(IOException io) { throw new RuntimeException(io); } }

  public boolean REMOVECONTROLLER(Object controller) { return cameranode.removeController(Unwrap.getController(controller)); }

  public CONTROLLER REMOVECONTROLLERI(Object index) { return new CONTROLLER(cameranode.removeController(LogoRuntime.toInt(index))); }

  public boolean REMOVEFROMPARENT() { return cameranode.removeFromParent(); }

  public SAVABLE REMOVEUSERDATA(Object jme_string_text) { return new SAVABLE(cameranode.removeUserData(jme_string_text.toString())); }

  public void ROTATEUPTO(Object direction) { cameranode.rotateUpTo(Unwrap.getVector3(direction)); }

  public void SETCAMERA(Object camera) { cameranode.setCamera(Unwrap.getCamera(camera)); }

  public void SETCULLMODE(Object type) { cameranode.setCullMode(LogoRuntime.toInt(type)); }

  public void SETISCOLLIDABLE(Object bool) { cameranode.setIsCollidable(LogoRuntime.isTrue(bool)); }

  public void SETLASTFRUSTUMINTERSECTION(Object intersects) { cameranode.setLastFrustumIntersection(LogoRuntime.toInt(intersects)); }

  public void SETLIGHTCOMBINEMODE(Object mode) { cameranode.setLightCombineMode(LogoRuntime.toInt(mode)); }

  public void SETLOCALROTATION(Object quaternion) { cameranode.setLocalRotation(Unwrap.getQuaternion(quaternion)); }

  /**
   * The M suffix marks the matrix form, whose argument is converted by Unwrap.getMatrix3. It has
   * the same single-Object shape as SETLOCALROTATION.
   */
  public void SETLOCALROTATIONM(Object matrix3f) { cameranode.setLocalRotation(Unwrap.getMatrix3(matrix3f)); }

  /**
   * The one argument is read as a single float by LogoRuntime.toFloat. SETLOCALSCALEV reads it as
   * a vector instead.
   */
  public void SETLOCALSCALE(Object viewfrustumfieldofview) { cameranode.setLocalScale(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  public void SETLOCALSCALEV(Object normalizedworldvec3) { cameranode.setLocalScale(Unwrap.getVector3(normalizedworldvec3)); }

  public void SETLOCALTRANSLATION(Object worldvec3) { cameranode.setLocalTranslation(Unwrap.getVector3(worldvec3)); }

  /**
   * Three scalars are forwarded as x, y, z floats. The one-argument form takes a whole vector.
   */
  public void SETLOCALTRANSLATION(Object x, Object y, Object z) { cameranode.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z)); }

  public void SETLOCKS(Object lockflags) { cameranode.setLocks(LogoRuntime.toInt(lockflags)); }

  /**
   * The flags are converted by LogoRuntime.toInt, and the renderer by Unwrap.getRenderer.
   */
  public void SETLOCKS(Object lockflags, Object renderer) { cameranode.setLocks(LogoRuntime.toInt(lockflags), Unwrap.getRenderer(renderer)); }

  public void SETMODELBOUND(Object BoundingVolume) { cameranode.setModelBound(Unwrap.getBoundingVolume(BoundingVolume)); }

  public void SETNAME(Object jme_string_text) { cameranode.setName(jme_string_text.toString()); }

  public void SETNORMALSMODE(Object mode) { cameranode.setNormalsMode(LogoRuntime.toInt(mode)); }

  public void SETRENDERQUEUEMODE(Object mode) { cameranode.setRenderQueueMode(LogoRuntime.toInt(mode)); }

  /**
   * The unwrapped state is set, and jME's return value is wrapped in a new RENDERSTATE.
   */
  public RENDERSTATE SETRENDERSTATE(Object renderstate) { return new RENDERSTATE(cameranode.setRenderState(Unwrap.getRenderState(renderstate))); }

  public void SETTEXTURECOMBINEMODE(Object mode) { cameranode.setTextureCombineMode(LogoRuntime.toInt(mode)); }

  public void SETUSERDATA(Object jme_string_text, Object savable) { cameranode.setUserData(jme_string_text.toString(), Unwrap.getSavable(savable)); }

  public void SETZORDER(Object zorder) { cameranode.setZOrder(LogoRuntime.toInt(zorder)); }

  /**
   * The z order is converted with LogoRuntime.toInt, and the extra argument with
   * LogoRuntime.isTrue.
   */
  public void SETZORDER(Object zorder, Object bool) { cameranode.setZOrder(LogoRuntime.toInt(zorder), LogoRuntime.isTrue(bool)); }

  public void SWAPCHILDREN(Object index1, Object index2) { cameranode.swapChildren(LogoRuntime.toInt(index1), LogoRuntime.toInt(index2)); }

  /**
   * Printing or concatenating the wrapper shows the node's own text form.
   */
  @Override
  public String toString() { return cameranode.toString(); }

  public void UNLOCK() { cameranode.unlock(); }

  public void UNLOCK(Object renderer) { cameranode.unlock(Unwrap.getRenderer(renderer)); }

  public void UNLOCKBOUNDS() { cameranode.unlockBounds(); }

  public void UNLOCKBRANCH() { cameranode.unlockBranch(); }

  public void UNLOCKMESHES() { cameranode.unlockMeshes(); }

  public void UNLOCKMESHES(Object renderer) { cameranode.unlockMeshes(Unwrap.getRenderer(renderer)); }

  public void UNLOCKSHADOWS() { cameranode.unlockShadows(); }

  public void UNLOCKTRANSFORMS() { cameranode.unlockTransforms(); }

  public void UPDATEFROMCAMERA() { cameranode.updateFromCamera(); }

  /**
   * The first argument becomes a float via LogoRuntime.toFloat, and the second a boolean via
   * LogoRuntime.isTrue, before the node's geometric state is updated.
   */
  public void UPDATEGEOMETRICSTATE(Object viewfrustumfieldofview, Object bool) { cameranode.updateGeometricState(LogoRuntime.toFloat(viewfrustumfieldofview), LogoRuntime.isTrue(bool)); }

  public void UPDATEMODELBOUND() { cameranode.updateModelBound(); }

  public void UPDATERENDERSTATE() { cameranode.updateRenderState(); }

  public void UPDATEWORLDBOUND() { cameranode.updateWorldBound(); }

  public void UPDATEWORLDDATA(Object viewfrustumfieldofview) { cameranode.updateWorldData(LogoRuntime.toFloat(viewfrustumfieldofview)); }

  public void UPDATEWORLDVECTORS() { cameranode.updateWorldVectors(); }

  /**
   * This mirrors LOCALTOWORLD. Both vectors are unwrapped, and the converted result comes back in
   * a new VECTOR3.
   */
  public VECTOR3 WORLDTOLOCAL(Object worldvec3, Object store) { return new VECTOR3(cameranode.worldToLocal(Unwrap.getVector3(worldvec3), Unwrap.getVector3(store))); }

  /**
   * As in READ, a write failure is rethrown as an unchecked exception.
   */
  public void WRITE(Object jmeexporter) { try {cameranode.write(Unwrap.getJMEExporter(jmeexporter)); } catch(IOException io) { throw new RuntimeException(io); } }
}
