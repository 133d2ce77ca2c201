/*
 * Holds one SwitchNode and forwards every instance method to it, so all state lives in the node
 * and wrappers around the same node see each other's changes. A script gets a wrapper either from
 * the static CREATE factories or by passing an existing node to the constructor. SETACTIVECHILD,
 * GETACTIVECHILD and DISABLEALLCHILDREN deal with the node's active child. The other methods
 * mirror general node operations: children, controllers, transforms, locks, render states, user
 * data and serialization. READ and WRITE turn a checked IOException into a RuntimeException.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.SwitchNode;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Wraps a jME SwitchNode for Logo code. Arguments arrive as Object and are converted by
 * LogoRuntime or Unwrap before each call. Results that are jME objects come back in a new wrapper
 * on every call, so two calls never return the same wrapper instance.
 */
public class SWITCHNODE implements Wrapper {
	/**
	 * The node every method forwards to. Nothing here checks it for null, so a wrapper built
	 * around null throws NullPointerException on each delegating call.
	 */
	SwitchNode switchnode;

	/**
	 * Keeps the given node as it is, without copying it, so the caller and this wrapper share one
	 * node.
	 */
	public SWITCHNODE(SwitchNode switchnode) {
		this.switchnode = switchnode;
	}

	/**
	 * Returns the held node itself rather than a copy.
	 */
	public Object getWrappedObject() {
		return switchnode;
	}

	/**
	 * Public and not final, so any code can reassign it.
	 */
	public static int SN_INVALID_CHILD = -1;


	/**
	 * Builds a new SwitchNode with its no-argument constructor and wraps it. No name is passed.
	 */
	public static SWITCHNODE CREATE() {
		return new SWITCHNODE(new SwitchNode());
	}

	/**
	 * Same as CREATE() except that the argument's toString text becomes the new node's name, so
	 * any object can serve as a name.
	 */
	public static SWITCHNODE CREATE(Object name) {
		// name goes through toString, so a null name throws NullPointerException before any node
		// is built.
		return new SWITCHNODE(new SwitchNode(name.toString()));
	}

	public void ADDCONTROLLER(Object controller) {
		switchnode.addController(Unwrap.getController(controller));
	}

	public int ATTACHCHILD(Object child) {
		return switchnode.attachChild(Unwrap.getSpatial(child));
	}

	/**
	 * child is unwrapped to a Spatial and index converted with toInt before attachChildAt runs.
	 * The int result is returned unchanged.
	 */
	public int ATTACHCHILDAT(Object child, Object index) {
		return switchnode.attachChildAt(Unwrap.getSpatial(child), LogoRuntime.toInt(index));
	}

	/**
	 * first and last are both converted with toInt and passed in that order. How they bound the
	 * change is left to batchChange.
	 */
	public void BATCHCHANGE(Object geometry, Object first, Object last) {
		switchnode.batchChange(Unwrap.getGeometry(geometry), LogoRuntime.toInt(first), LogoRuntime.toInt(last));
	}

	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		switchnode.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}

	public void CALCULATEPICK(Object ray, Object results) {
		switchnode.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	public void CLEARCONTROLLERS() {
		switchnode.clearControllers();
	}

	public void CLEARRENDERSTATE(Object type) {
		switchnode.clearRenderState(LogoRuntime.toInt(type));
	}

	public void DETACHALLCHILDREN() {
		switchnode.detachAllChildren();
	}

	public int DETACHCHILD(Object child) {
		return switchnode.detachChild(Unwrap.getSpatial(child));
	}

	public SPATIAL DETACHCHILDAT(Object index) {
		// The detached child is wrapped as returned, with no null check.
		return new SPATIAL(switchnode.detachChildAt(LogoRuntime.toInt(index)));
	}

	/**
	 * A null name throws NullPointerException before the node is touched.
	 */
	public int DETACHCHILDNAMED(Object name) {
		return switchnode.detachChildNamed(name.toString());
	}

	/**
	 * Calls disableAllChildren, a different node method from the detachAllChildren used by
	 * DETACHALLCHILDREN.
	 */
	public void DISABLEALLCHILDREN() {
		switchnode.disableAllChildren();
	}

	public void DRAW(Object renderer) {
		switchnode.draw(Unwrap.getRenderer(renderer));
	}

	/**
	 * other is unwrapped first, so the comparison is made against the object Unwrap returns.
	 */
	public boolean EQUALS(Object other) {
		return switchnode.equals(Unwrap.getWrapped(other));
	}

	public void FINDCOLLISIONS(Object spatial, Object results) {
		switchnode.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}

	public void FINDPICK(Object ray, Object results) {
		switchnode.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	/**
	 * Returns the active child as a plain int position, not as a SPATIAL. To reach the child
	 * itself, pass this number to GETCHILDI.
	 */
	public int GETACTIVECHILD() {
		return switchnode.getActiveChild();
	}

	/**
	 * Looks a child up by its name, taken from toString. GETCHILDI looks one up by position
	 * instead. Both wrap the node's answer with no null check.
	 */
	public SPATIAL GETCHILD(Object name) {
		return new SPATIAL(switchnode.getChild(name.toString()));
	}

	public SPATIAL GETCHILDI(Object index) {
		return new SPATIAL(switchnode.getChild(LogoRuntime.toInt(index)));
	}

	public int GETCHILDINDEX(Object child) {
		return switchnode.getChildIndex(Unwrap.getSpatial(child));
	}

	/**
	 * Each call puts the node's children list in a new ARRAYLIST wrapper.
	 */
	public ARRAYLIST GETCHILDREN() {
		return new ARRAYLIST(switchnode.getChildren());
	}

	/**
	 * index is converted with toInt. The result is wrapped without checking that a controller
	 * exists at that position.
	 */
	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(switchnode.getController(LogoRuntime.toInt(index)));
	}

	public int GETCONTROLLERCOUNT() {
		return switchnode.getControllerCount();
	}

	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(switchnode.getControllers());
	}

	public int GETCULLMODE() {
		return switchnode.getCullMode();
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return switchnode.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return switchnode.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return switchnode.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return switchnode.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return switchnode.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return switchnode.getLocalRenderQueueMode();
	}

	/**
	 * Each transform getter puts what the node returns into a new QUATERNION or VECTOR3, so two
	 * calls give two distinct wrapper objects.
	 */
	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(switchnode.getLocalRotation());
	}

	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(switchnode.getLocalScale());
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return switchnode.getLocalTextureCombineMode();
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(switchnode.getLocalTranslation());
	}

	public int GETLOCKS() {
		return switchnode.getLocks();
	}

	public String GETNAME() {
		return switchnode.getName();
	}

	public int GETNORMALSMODE() {
		return switchnode.getNormalsMode();
	}

	/**
	 * getParent's result is wrapped without a check, so a node with no parent still yields a NODE
	 * wrapper.
	 */
	public NODE GETPARENT() {
		return new NODE(switchnode.getParent());
	}

	public int GETQUANTITY() {
		return switchnode.getQuantity();
	}

	public int GETRENDERQUEUEMODE() {
		return switchnode.getRenderQueueMode();
	}

	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(switchnode.getRenderState(LogoRuntime.toInt(type)));
	}

	public int GETTEXTURECOMBINEMODE() {
		return switchnode.getTextureCombineMode();
	}

	public int GETTRIANGLECOUNT() {
		return switchnode.getTriangleCount();
	}

	public int GETTYPE() {
		return switchnode.getType();
	}

	/**
	 * key goes through toString, so a null key throws NullPointerException before the node is
	 * asked. SETUSERDATA and REMOVEUSERDATA turn their key into text the same way.
	 */
	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(switchnode.getUserData(key.toString()));
	}

	public int GETVERTEXCOUNT() {
		return switchnode.getVertexCount();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(switchnode.getWorldBound());
	}

	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(switchnode.getWorldRotation());
	}

	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(switchnode.getWorldScale());
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(switchnode.getWorldTranslation());
	}

	public int GETZORDER() {
		return switchnode.getZOrder();
	}

	public boolean HASCHILD(Object child) {
		return switchnode.hasChild(Unwrap.getSpatial(child));
	}

	/**
	 * checkTriangles is read with LogoRuntime.isTrue, so the script's own truth value can be
	 * passed.
	 */
	public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
		return switchnode.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(checkTriangles));
	}

	/**
	 * Delegates to the wrapped node, so it agrees with EQUALS for the same underlying object.
	 */
	public int HASHCODE() {
		return switchnode.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return switchnode.isCollidable();
	}

	/**
	 * Both vector and result are unwrapped to vectors. The returned VECTOR3 is a new wrapper
	 * around whatever localToWorld gives back.
	 */
	public VECTOR3 LOCALTOWORLD(Object vector, Object result) {
		return new VECTOR3(switchnode.localToWorld(Unwrap.getVector3(vector), Unwrap.getVector3(result)));
	}

	public void LOCK() {
		switchnode.lock();
	}

	/**
	 * The renderer form unwraps its argument with Unwrap.getRenderer and calls the node's renderer
	 * overload of lock. The no-argument LOCK calls the plain one.
	 */
	public void LOCK(Object renderer) {
		switchnode.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS() {
		switchnode.lockBounds();
	}

	public void LOCKBRANCH() {
		switchnode.lockBranch();
	}

	public void LOCKMESHES() {
		switchnode.lockMeshes();
	}

	public void LOCKMESHES(Object renderer) {
		switchnode.lockMeshes(Unwrap.getRenderer(renderer));
	}

	public void LOCKSHADOWS() {
		switchnode.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		switchnode.lockTransforms();
	}

	/**
	 * position and up are unwrapped to vectors and passed to lookAt in that order.
	 */
	public void LOOKAT(Object position, Object up) {
		switchnode.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(up));
	}

	/**
	 * Object.notify requires the calling thread to hold the wrapped node's monitor, so it is
	 * taken here.
	 */
	public void NOTIFY() {
		synchronized (switchnode) {
			switchnode.notify();
		}
	}

	/**
	 * Follows the same monitor rule as NOTIFY.
	 */
	public void NOTIFYALL() {
		synchronized (switchnode) {
			switchnode.notifyAll();
		}
	}

	public void ONDRAW(Object renderer) {
		switchnode.onDraw(Unwrap.getRenderer(renderer));
	}

	public void PROPAGATEBOUNDTOROOT() {
		switchnode.propagateBoundToRoot();
	}

	public void PROPAGATESTATESFROMROOT(Object stacks) {
		switchnode.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
	}

	/**
	 * An IOException is rethrown as an unchecked exception, so the caller sees a failed read.
	 */
	public void READ(Object importer) {
		try {
			switchnode.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Removes the controller at a position and wraps it. REMOVECONTROLLER instead takes a
	 * controller and returns a boolean.
	 */
	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(switchnode.removeController(LogoRuntime.toInt(index)));
	}

	public boolean REMOVECONTROLLER(Object controller) {
		return switchnode.removeController(Unwrap.getController(controller));
	}

	public boolean REMOVEFROMPARENT() {
		return switchnode.removeFromParent();
	}

	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(switchnode.removeUserData(key.toString()));
	}

	public void ROTATEUPTO(Object direction) {
		switchnode.rotateUpTo(Unwrap.getVector3(direction));
	}

	/**
	 * index is converted with LogoRuntime.toInt before it reaches the node. GETACTIVECHILD reads
	 * the stored value back.
	 */
	public void SETACTIVECHILD(Object index) {
		switchnode.setActiveChild(LogoRuntime.toInt(index));
	}

	public void SETCULLMODE(Object mode) {
		switchnode.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETISCOLLIDABLE(Object collidable) {
		switchnode.setIsCollidable(LogoRuntime.isTrue(collidable));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
		switchnode.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		switchnode.setLightCombineMode(LogoRuntime.toInt(mode));
	}

	/**
	 * Only the name chooses whether the one argument is unwrapped as a matrix or as a quaternion
	 * (SETLOCALROTATION).
	 */
	public void SETLOCALROTATIONM(Object matrix) {
		switchnode.setLocalRotation(Unwrap.getMatrix3(matrix));
	}

	public void SETLOCALROTATION(Object quaternion) {
		switchnode.setLocalRotation(Unwrap.getQuaternion(quaternion));
	}

	public void SETLOCALSCALEV(Object scale) {
		switchnode.setLocalScale(Unwrap.getVector3(scale));
	}

	/**
	 * The float form applies one factor to the scale. SETLOCALSCALEV takes a vector instead.
	 */
	public void SETLOCALSCALE(Object scale) {
		// scale is converted with LogoRuntime.toFloat, so this form takes one number and never a
		// vector.
		switchnode.setLocalScale(LogoRuntime.toFloat(scale));
	}

	public void SETLOCALTRANSLATION(Object translation) {
		switchnode.setLocalTranslation(Unwrap.getVector3(translation));
	}

	/**
	 * This overload differs from the one-argument form by argument count, so it needs no suffix.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		switchnode.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
	}

	public void SETLOCKS(Object locks) {
		switchnode.setLocks(LogoRuntime.toInt(locks));
	}

	/**
	 * The locks value, converted with toInt, comes first and the unwrapped renderer second,
	 * matching the node's two-argument setLocks.
	 */
	public void SETLOCKS(Object locks, Object renderer) {
		switchnode.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
	}

	public void SETMODELBOUND(Object bound) {
		switchnode.setModelBound(Unwrap.getBoundingVolume(bound));
	}

	public void SETNAME(Object name) {
		switchnode.setName(name.toString());
	}

	public void SETNORMALSMODE(Object mode) {
		switchnode.setNormalsMode(LogoRuntime.toInt(mode));
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		switchnode.setRenderQueueMode(LogoRuntime.toInt(mode));
	}

	/**
	 * Puts whatever setRenderState returns into a new RENDERSTATE. The state argument is unwrapped
	 * first.
	 */
	public RENDERSTATE SETRENDERSTATE(Object state) {
		return new RENDERSTATE(switchnode.setRenderState(Unwrap.getRenderState(state)));
	}

	public void SETTEXTURECOMBINEMODE(Object mode) {
		switchnode.setTextureCombineMode(LogoRuntime.toInt(mode));
	}

	/**
	 * key becomes text through toString, and data is unwrapped to a Savable before it is stored on
	 * the node.
	 */
	public void SETUSERDATA(Object key, Object data) {
		switchnode.setUserData(key.toString(), Unwrap.getSavable(data));
	}

	public void SETZORDER(Object zOrder) {
		switchnode.setZOrder(LogoRuntime.toInt(zOrder));
	}

	/**
	 * zOrder is converted with toInt and recursive with isTrue. The one-argument SETZORDER calls
	 * the node's one-argument setZOrder.
	 */
	public void SETZORDER(Object zOrder, Object recursive) {
		switchnode.setZOrder(LogoRuntime.toInt(zOrder), LogoRuntime.isTrue(recursive));
	}

	/**
	 * Both positions are converted with toInt before swapChildren sees them.
	 */
	public void SWAPCHILDREN(Object index1, Object index2) {
		switchnode.swapChildren(LogoRuntime.toInt(index1), LogoRuntime.toInt(index2));
	}

	/**
	 * Delegates to the node, so printed text is the node's own rather than the wrapper's.
	 */
	public String toString() {
		return switchnode.toString();
	}

	public void UNLOCK() {
		switchnode.unlock();
	}

	public void UNLOCK(Object renderer) {
		switchnode.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS() {
		switchnode.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		switchnode.unlockBranch();
	}

	public void UNLOCKMESHES() {
		switchnode.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer) {
		switchnode.unlockMeshes(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKSHADOWS() {
		switchnode.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		switchnode.unlockTransforms();
	}

	/**
	 * time becomes a float through toFloat and initiator a boolean through isTrue, in that order,
	 * before updateGeometricState runs.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		switchnode.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
	}

	public void UPDATEMODELBOUND() {
		switchnode.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		switchnode.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		switchnode.updateWorldBound();
	}

	/**
	 * time is converted with toFloat, as in UPDATEGEOMETRICSTATE, but no initiator flag is passed.
	 */
	public void UPDATEWORLDDATA(Object time) {
		switchnode.updateWorldData(LogoRuntime.toFloat(time));
	}

	public void UPDATEWORLDVECTORS() {
		switchnode.updateWorldVectors();
	}

	/**
	 * Mirrors LOCALTOWORLD: vector and result are unwrapped the same way, and the node's answer
	 * comes back in a new VECTOR3.
	 */
	public VECTOR3 WORLDTOLOCAL(Object vector, Object result) {
		return new VECTOR3(switchnode.worldToLocal(Unwrap.getVector3(vector), Unwrap.getVector3(result)));
	}

	/**
	 * An IOException is rethrown as an unchecked exception, so the caller sees a failed write.
	 */
	public void WRITE(Object exporter) {
		try {
			switchnode.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
