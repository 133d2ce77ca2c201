/*
 * Lets Logo programs drive a jME physics cylinder by delegating every call to a single wrapped
 * PhysicsCylinder instance. Arguments arrive as untyped Objects and are converted on the way in:
 * LogoRuntime.toInt, toFloat and isTrue turn them into numbers and flags, and the Unwrap helpers
 * turn them into engine types. Results that are engine objects go back out inside new wrapper
 * instances such as VECTOR3, QUATERNION or CONTROLLER, so Logo code only ever handles wrappers.
 * The wrapper keeps no state of its own beyond the cylinder reference, so all visible effects live
 * in the engine object.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.geometry.PhysicsCylinder;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Implementing Wrapper is what lets this object be handed back into other wrapper methods, which
 * reach the underlying engine object through getWrappedObject.
 */
public class PHYSICSCYLINDER implements Wrapper {

	/**
	 * The one piece of state, set only by the constructor; every delegating method reads it.
	 */
	PhysicsCylinder physicscylinder;

	/**
	 * Nothing here checks the argument, so a null cylinder only fails later, when the first
	 * delegating method dereferences it.
	 */
	public PHYSICSCYLINDER(PhysicsCylinder physicscylinder) {
		this.physicscylinder = physicscylinder;
	}

	@Override
	public Object getWrappedObject() {
		return physicscylinder;
	}

	public void ADDCONTROLLER(Object controller) {
		physicscylinder.addController(Unwrap.getController(controller));
	}

	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		physicscylinder.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}

	public void CALCULATEPICK(Object ray, Object results) {
		physicscylinder.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	public void CLEARCONTROLLERS() {
		physicscylinder.clearControllers();
	}

	public void CLEARRENDERSTATE(Object index) {
		// The index is converted with LogoRuntime.toInt before it reaches the engine, so a Logo
		// number selects the render state slot.
		physicscylinder.clearRenderState(LogoRuntime.toInt(index));
	}

	public void DRAW(Object renderer) {
		physicscylinder.draw(Unwrap.getRenderer(renderer));
	}

	public boolean EQUALS(Object other) {
		// The argument goes through Unwrap.getWrapped first, so the engine compares the cylinder
		// with whatever that helper returns rather than with a wrapper object.
		return physicscylinder.equals(Unwrap.getWrapped(other));
	}

	public void FINDCOLLISIONS(Object spatial, Object results) {
		physicscylinder.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}

	public void FINDPICK(Object ray, Object results) {
		physicscylinder.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	public SYNTHETICBUTTON GETCOLLISIONEVENTHANDLER() {
		// A new wrapper is built on every call, so two calls return distinct SYNTHETICBUTTON
		// objects even when they wrap the same handler.
		return new SYNTHETICBUTTON(physicscylinder.getCollisionEventHandler());
	}

	public CONTROLLER GETCONTROLLER(Object index) {
		// The Logo index is converted to an int and looked up in the cylinder's controller list,
		// and the result is wrapped before it is returned.
		return new CONTROLLER(physicscylinder.getController(LogoRuntime.toInt(index)));
	}

	public int GETCONTROLLERCOUNT() {
		return physicscylinder.getControllerCount();
	}

	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(physicscylinder.getControllers());
	}

	public int GETCULLMODE() {
		return physicscylinder.getCullMode();
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return physicscylinder.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return physicscylinder.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return physicscylinder.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return physicscylinder.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return physicscylinder.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return physicscylinder.getLocalRenderQueueMode();
	}

	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(physicscylinder.getLocalRotation());
	}

	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(physicscylinder.getLocalScale());
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return physicscylinder.getLocalTextureCombineMode();
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(physicscylinder.getLocalTranslation());
	}

	public int GETLOCKS() {
		return physicscylinder.getLocks();
	}

	public MATERIAL GETMATERIAL() {
		return new MATERIAL(physicscylinder.getMaterial());
	}

	public String GETNAME() {
		return physicscylinder.getName();
	}

	public int GETNORMALSMODE() {
		return physicscylinder.getNormalsMode();
	}

	public NODE GETPARENT() {
		return new NODE(physicscylinder.getParent());
	}

	public PHYSICSNODE GETPHYSICSNODE() {
		return new PHYSICSNODE(physicscylinder.getPhysicsNode());
	}

	public int GETRENDERQUEUEMODE() {
		return physicscylinder.getRenderQueueMode();
	}

	public RENDERSTATE GETRENDERSTATE(Object index) {
		return new RENDERSTATE(physicscylinder.getRenderState(LogoRuntime.toInt(index)));
	}

	public int GETTEXTURECOMBINEMODE() {
		return physicscylinder.getTextureCombineMode();
	}

	public int GETTRIANGLECOUNT() {
		return physicscylinder.getTriangleCount();
	}

	public int GETTYPE() {
		return physicscylinder.getType();
	}

	public SAVABLE GETUSERDATA(Object key) {
		// The key is converted with toString, so a number and its text form name the same entry. A
		// null key throws NullPointerException here, before the engine is reached.
		return new SAVABLE(physicscylinder.getUserData(key.toString()));
	}

	public int GETVERTEXCOUNT() {
		return physicscylinder.getVertexCount();
	}

	public float GETVOLUME() {
		return physicscylinder.getVolume();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(physicscylinder.getWorldBound());
	}

	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(physicscylinder.getWorldRotation());
	}

	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(physicscylinder.getWorldScale());
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(physicscylinder.getWorldTranslation());
	}

	public int GETZORDER() {
		return physicscylinder.getZOrder();
	}

	public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
		// checkTriangles passes through LogoRuntime.isTrue, so any Logo value that helper accepts
		// as true asks the engine for the finer triangle-level test.
		return physicscylinder.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(checkTriangles));
	}

	public int HASHCODE() {
		return physicscylinder.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return physicscylinder.isCollidable();
	}

	public VECTOR3 LOCALTOWORLD(Object localPoint, Object store) {
		// store is passed through as the destination vector for the engine call, and whatever
		// vector the engine returns is wrapped in a fresh VECTOR3.
		return new VECTOR3(physicscylinder.localToWorld(Unwrap.getVector3(localPoint), Unwrap.getVector3(store)));
	}

	public void LOCK() {
		physicscylinder.lock();
	}

	public void LOCK(Object renderer) {
		// Overloads like this differ only in how many arguments they take, so Java can tell them
		// apart; the renderer variant hands the converted renderer to the engine's lock.
		physicscylinder.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS() {
		physicscylinder.lockBounds();
	}

	public void LOCKBRANCH() {
		physicscylinder.lockBranch();
	}

	public void LOCKMESHES() {
		physicscylinder.lockMeshes();
	}

	public void LOCKMESHES(Object renderer) {
		physicscylinder.lockMeshes(Unwrap.getRenderer(renderer));
	}

	public void LOCKSHADOWS() {
		physicscylinder.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		physicscylinder.lockTransforms();
	}

	public void LOOKAT(Object position, Object upVector) {
		physicscylinder.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(upVector));
	}

	/**
	 * Object.notify throws IllegalMonitorStateException unless the calling thread holds the
	 * cylinder's monitor, so this method takes it first.
	 */
	public void NOTIFY() {
		synchronized (physicscylinder) {
			physicscylinder.notify();
		}
	}

	public void NOTIFYALL() {
		synchronized (physicscylinder) {
			physicscylinder.notifyAll();
		}
	}

	public void ONDRAW(Object renderer) {
		physicscylinder.onDraw(Unwrap.getRenderer(renderer));
	}

	public void PROPAGATEBOUNDTOROOT() {
		physicscylinder.propagateBoundToRoot();
	}

	public void PROPAGATESTATESFROMROOT(Object stack) {
		physicscylinder.propagateStatesFromRoot(Unwrap.getStackArray(stack));
	}

	/**
	 * An IOException is rethrown unchecked, so Logo code can tell a failed read from a good one.
	 */
	public void READ(Object importer) {
		try {
			physicscylinder.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Unlike READ and WRITE, this static helper prints the stack trace on an IOException and
	 * returns null. A caller must therefore test for null before using the result.
	 */
	public static PHYSICSNODE READPHYSICSNODEFROMINPUTCAPSULE(Object capsule) {
		try {
			return new PHYSICSNODE(PhysicsCylinder.readPhysicsNodeFromInputCapsule(Unwrap.getInputCapsule(capsule)));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(physicscylinder.removeController(LogoRuntime.toInt(index)));
	}

	/**
	 * This is the form that takes a controller object; it returns the engine's boolean result for
	 * the removal.
	 */
	public boolean REMOVECONTROLLER(Object controller) {
		return physicscylinder.removeController(Unwrap.getController(controller));
	}

	public boolean REMOVEFROMPARENT() {
		return physicscylinder.removeFromParent();
	}

	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(physicscylinder.removeUserData(key.toString()));
	}

	public void ROTATEUPTO(Object vector) {
		physicscylinder.rotateUpTo(Unwrap.getVector3(vector));
	}

	public void SETCULLMODE(Object mode) {
		physicscylinder.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETISCOLLIDABLE(Object collidable) {
		physicscylinder.setIsCollidable(LogoRuntime.isTrue(collidable));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
		physicscylinder.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		physicscylinder.setLightCombineMode(LogoRuntime.toInt(mode));
	}

	/**
	 * The M suffix marks the matrix form, which is needed because SETLOCALROTATION already takes a
	 * single Object, a quaternion.
	 */
	public void SETLOCALROTATIONM(Object matrix) {
		physicscylinder.setLocalRotation(Unwrap.getMatrix3(matrix));
	}

	public void SETLOCALROTATION(Object quaternion) {
		physicscylinder.setLocalRotation(Unwrap.getQuaternion(quaternion));
	}

	/**
	 * The V suffix marks the vector form, so that per-axis scaling stays separate from the
	 * single-number SETLOCALSCALE below.
	 */
	public void SETLOCALSCALEV(Object scale) {
		physicscylinder.setLocalScale(Unwrap.getVector3(scale));
	}

	public void SETLOCALSCALE(Object scale) {
		// A single float is passed, so one number scales the cylinder uniformly: SETLOCALSCALE 2
		// gives a scale of (2, 2, 2).
		physicscylinder.setLocalScale(LogoRuntime.toFloat(scale));
	}

	public void SETLOCALTRANSLATION(Object translation) {
		physicscylinder.setLocalTranslation(Unwrap.getVector3(translation));
	}

	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		// Each coordinate is converted separately, so SETLOCALTRANSLATION 1 2.5 0 moves the
		// cylinder to (1.0, 2.5, 0.0) without building a vector first.
		physicscylinder.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
	}

	public void SETLOCKS(Object locks) {
		physicscylinder.setLocks(LogoRuntime.toInt(locks));
	}

	public void SETLOCKS(Object locks, Object renderer) {
		// The locks value is converted to an int, and the renderer is unwrapped and passed along
		// with it to the engine's two-argument setLocks.
		physicscylinder.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
	}

	public void SETMATERIAL(Object material) {
		physicscylinder.setMaterial(Unwrap.getMaterial(material));
	}

	public void SETMODELBOUND(Object bound) {
		physicscylinder.setModelBound(Unwrap.getBoundingVolume(bound));
	}

	public void SETNAME(Object name) {
		// The name is converted with toString, so a numeric Logo value such as 5 is stored as the
		// text "5".
		physicscylinder.setName(name.toString());
	}

	public void SETNORMALSMODE(Object mode) {
		physicscylinder.setNormalsMode(LogoRuntime.toInt(mode));
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		physicscylinder.setRenderQueueMode(LogoRuntime.toInt(mode));
	}

	public RENDERSTATE SETRENDERSTATE(Object state) {
		// The engine call returns a render state, and that value is wrapped and handed back to the
		// caller.
		return new RENDERSTATE(physicscylinder.setRenderState(Unwrap.getRenderState(state)));
	}

	public void SETTEXTURECOMBINEMODE(Object mode) {
		physicscylinder.setTextureCombineMode(LogoRuntime.toInt(mode));
	}

	public void SETUSERDATA(Object key, Object savable) {
		physicscylinder.setUserData(key.toString(), Unwrap.getSavable(savable));
	}

	public void SETZORDER(Object zOrder) {
		physicscylinder.setZOrder(LogoRuntime.toInt(zOrder));
	}

	public void SETZORDER(Object zOrder, Object checkChildren) {
		// checkChildren goes through isTrue, and it decides whether the engine also applies the
		// z-order to children.
		physicscylinder.setZOrder(LogoRuntime.toInt(zOrder), LogoRuntime.isTrue(checkChildren));
	}

	/**
	 * Overrides Object.toString, so printing or concatenating the wrapper shows the cylinder's own
	 * text rather than the wrapper's identity.
	 */
	public String toString() {
		return physicscylinder.toString();
	}

	public void UNLOCK() {
		physicscylinder.unlock();
	}

	public void UNLOCK(Object renderer) {
		physicscylinder.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS() {
		physicscylinder.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		physicscylinder.unlockBranch();
	}

	public void UNLOCKMESHES() {
		physicscylinder.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer) {
		physicscylinder.unlockMeshes(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKSHADOWS() {
		physicscylinder.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		physicscylinder.unlockTransforms();
	}

	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		// time is converted to a float and initiator to a boolean, and both go in that order to
		// the engine's geometric update.
		physicscylinder.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
	}

	public void UPDATEMODELBOUND() {
		physicscylinder.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		physicscylinder.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		physicscylinder.updateWorldBound();
	}

	public void UPDATEWORLDDATA(Object time) {
		physicscylinder.updateWorldData(LogoRuntime.toFloat(time));
	}

	public void UPDATEWORLDVECTORS() {
		physicscylinder.updateWorldVectors();
	}

	public VECTOR3 WORLDTOLOCAL(Object worldPoint, Object store) {
		// This is the inverse of LOCALTOWORLD, with the same handling: store is passed as the
		// destination and the returned vector is wrapped in a new VECTOR3.
		return new VECTOR3(physicscylinder.worldToLocal(Unwrap.getVector3(worldPoint), Unwrap.getVector3(store)));
	}

	/**
	 * Like READ, a failed write is rethrown unchecked instead of returning as if it succeeded.
	 */
	public void WRITE(Object exporter) {
		try {
			physicscylinder.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
