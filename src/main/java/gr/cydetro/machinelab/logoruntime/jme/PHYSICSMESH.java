/*
 * Exposes a jME PhysicsMesh to the Logo runtime by passing every call straight through to one
 * wrapped mesh. Each Logo argument arrives as a plain Object. The statically imported get helpers
 * or LogoRuntime.toInt, toFloat and isTrue turn it into the parameter type the mesh method
 * expects. jME objects that come back are wrapped in new wrapper instances such as VECTOR3, NODE
 * or CONTROLLER, so Logo code only ever holds wrappers. The wrapper keeps no state of its own
 * beyond the mesh reference, so call order is whatever jME itself needs.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import static gr.cydetro.machinelab.logoruntime.jme.Unwrap.*;

import com.jmex.physics.geometry.PhysicsMesh;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class PHYSICSMESH implements Wrapper {

	/**
	 * The only state: every method reads or acts on this mesh, and nothing here ever replaces it
	 * after construction.
	 */
	PhysicsMesh physicsmesh;

	/**
	 * The mesh is stored as given, with no null check, so a null mesh fails only when a method is
	 * first called.
	 */
	public PHYSICSMESH(PhysicsMesh physicsmesh) {
		this.physicsmesh = physicsmesh;
	}

	/**
	 * Hands back the raw jME mesh rather than a wrapper, for code that needs the underlying
	 * object.
	 */
	public Object getWrappedObject() {
		return physicsmesh;
	}

	/**
	 * Each Object argument is first turned into a jME Controller by getController before the mesh
	 * sees it.
	 */
	public void ADDCONTROLLER(Object controller) {
		physicsmesh.addController(getController(controller));
	}
	public void CALCULATECOLLISIONS(Object spatial, Object collisionResults) {
		physicsmesh.calculateCollisions(getSpatial(spatial),getCollisionResults(collisionResults));
	}
	public void CALCULATEPICK(Object ray, Object pickResults) {
		physicsmesh.calculatePick(getRay(ray), getPickResults(pickResults));
	}
	public void CLEARCONTROLLERS() {
		physicsmesh.clearControllers();
	}
	public void CLEARRENDERSTATE(Object index) {
		// Logo numbers reach jME as int through LogoRuntime.toInt, so the index is whatever that
		// conversion yields.
		physicsmesh.clearRenderState(LogoRuntime.toInt(index));
	}
	public void COPYFROM(Object triMesh) {
		physicsmesh.copyFrom(getTriMesh(triMesh));
	}
	/**
	 * Four-argument form of COPYFROM: the scale goes through LogoRuntime.toFloat, while
	 * translation and rotation go through the vector and matrix helpers, in the order the mesh
	 * method takes them.
	 */
	public void COPYFROM(Object triMesh, Object scale, Object translation, Object rotation) {
		physicsmesh.copyFrom(getTriMesh(triMesh), LogoRuntime.toFloat(scale),
				getVector3(translation), getMatrix3(rotation));
	}
	public void DRAW(Object renderer) {
		physicsmesh.draw(getRenderer(renderer));
	}
	/**
	 * The other value is passed through getWrapped first, so that equality is judged on the jME
	 * object rather than on its Logo wrapper.
	 */
	public boolean EQUALS(Object other) {
		return physicsmesh.equals(getWrapped(other));
	}
	public void FINDCOLLISIONS(Object spatial, Object collisionResults) {
		physicsmesh.findCollisions(getSpatial(spatial), getCollisionResults(collisionResults));
	}
	public void FINDPICK(Object ray, Object pickResults) {
		physicsmesh.findPick(getRay(ray), getPickResults(pickResults));
	}
	/**
	 * Each getter that returns an object builds a fresh wrapper on every call, so two calls give
	 * two distinct wrapper instances around whatever jME returned.
	 */
	public SYNTHETICBUTTON GETCOLLISIONEVENTHANDLER() {
		return new SYNTHETICBUTTON(physicsmesh.getCollisionEventHandler());
	}
	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(physicsmesh.getController(LogoRuntime.toInt(index)));
	}
	public int GETCONTROLLERCOUNT() {
		return physicsmesh.getControllerCount();
	}
	/**
	 * The controller list jME returns is handed to an ARRAYLIST wrapper as it is.
	 */
	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(physicsmesh.getControllers());
	}
	public int GETCULLMODE() {
		return physicsmesh.getCullMode();
	}
	public int GETLASTFRUSTUMINTERSECTION() {
		return physicsmesh.getLastFrustumIntersection();
	}
	public int GETLIGHTCOMBINEMODE() {
		return physicsmesh.getLightCombineMode();
	}
	public int GETLOCALCULLMODE() {
		return physicsmesh.getLocalCullMode();
	}
	public int GETLOCALLIGHTCOMBINEMODE() {
		return physicsmesh.getLocalLightCombineMode();
	}
	public int GETLOCALNORMALSMODE() {
		return physicsmesh.getLocalNormalsMode();
	}
	public int GETLOCALRENDERQUEUEMODE() {
		return physicsmesh.getLocalRenderQueueMode();
	}
	/**
	 * The quaternion jME returns is wrapped in a new QUATERNION; the same holds for the scale and
	 * translation getters below.
	 */
	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(physicsmesh.getLocalRotation());
	}
	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(physicsmesh.getLocalScale());
	}
	public int GETLOCALTEXTURECOMBINEMODE() {
		return physicsmesh.getLocalTextureCombineMode();
	}
	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(physicsmesh.getLocalTranslation());
	}
	public int GETLOCKS() {
		return physicsmesh.getLocks();
	}
	public MATERIAL GETMATERIAL() {
		return new MATERIAL(physicsmesh.getMaterial());
	}
	public String GETNAME() {
		return physicsmesh.getName();
	}
	public int GETNORMALSMODE() {
		return physicsmesh.getNormalsMode();
	}
	/**
	 * The result is always a NODE object, even when the mesh has no parent, because the
	 * constructor runs on whatever getParent returns.
	 */
	public NODE GETPARENT() {
		return new NODE(physicsmesh.getParent());
	}
	public PHYSICSNODE GETPHYSICSNODE() {
		return new PHYSICSNODE(physicsmesh.getPhysicsNode());
	}
	public int GETRENDERQUEUEMODE() {
		return physicsmesh.getRenderQueueMode();
	}
	public RENDERSTATE GETRENDERSTATE(Object index) {
		return new RENDERSTATE(physicsmesh.getRenderState(LogoRuntime.toInt(index)));
	}
	public int GETTEXTURECOMBINEMODE() {
		return physicsmesh.getTextureCombineMode();
	}
	public int GETTRIANGLECOUNT() {
		return physicsmesh.getTriangleCount();
	}
	public int GETTYPE() {
		return physicsmesh.getType();
	}
	/**
	 * The key is converted with toString, so any Logo value can serve as a key; a null key throws
	 * NullPointerException here.
	 */
	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(physicsmesh.getUserData(key.toString()));
	}
	public int GETVERTEXCOUNT() {
		return physicsmesh.getVertexCount();
	}
	public float GETVOLUME() {
		return physicsmesh.getVolume();
	}
	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(physicsmesh.getWorldBound());
	}
	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(physicsmesh.getWorldRotation());
	}
	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(physicsmesh.getWorldScale());
	}
	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(physicsmesh.getWorldTranslation());
	}
	public int GETZORDER() {
		return physicsmesh.getZOrder();
	}
	/**
	 * The second argument becomes a boolean via LogoRuntime.isTrue, which selects whether jME
	 * tests triangles as well as bounds.
	 */
	public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
		return physicsmesh.hasCollision(getSpatial(spatial), LogoRuntime.isTrue(checkTriangles));
	}
	public int HASHCODE() {
		return physicsmesh.hashCode();
	}
	public boolean ISCOLLIDABLE() {
		return physicsmesh.isCollidable();
	}
	/**
	 * Both vectors are unwrapped and handed to jME, and its returned vector is wrapped; the result
	 * and store therefore go through the same jME call.
	 */
	public VECTOR3 LOCALTOWORLD(Object localVector, Object store) {
		return new VECTOR3(physicsmesh.localToWorld(getVector3(localVector),
				getVector3(store)));
	}
	public void LOCK() {
		physicsmesh.lock();
	}
	public void LOCK(Object renderer) {
		physicsmesh.lock(getRenderer(renderer));
	}
	public void LOCKBOUNDS() {
		physicsmesh.lockBounds();
	}
	public void LOCKBRANCH() {
		physicsmesh.lockBranch();
	}
	public void LOCKMESHES() {
		physicsmesh.lockMeshes();
	}
	public void LOCKMESHES(Object renderer) {
		physicsmesh.lockMeshes(getRenderer(renderer));
	}
	public void LOCKSHADOWS() {
		physicsmesh.lockShadows();
	}
	public void LOCKTRANSFORMS() {
		physicsmesh.lockTransforms();
	}
	public void LOOKAT(Object position, Object upVector) {
		physicsmesh.lookAt(getVector3(position),getVector3(upVector));
	}
	/**
	 * Object.notify needs the caller to hold the monitor of the object it is called on, so the
	 * mesh is locked first; without the synchronized block the call throws
	 * IllegalMonitorStateException.
	 */
	public void NOTIFY() {
		synchronized (physicsmesh) {
			physicsmesh.notify();
		}
	}
	/**
	 * Same monitor rule as NOTIFY, waking every thread waiting on the mesh instead of one.
	 */
	public void NOTIFYALL() {
		synchronized (physicsmesh) {
			physicsmesh.notifyAll();
		}
	}
	public void ONDRAW(Object renderer) {
		physicsmesh.onDraw(getRenderer(renderer));
	}
	public void PROPAGATEBOUNDTOROOT() {
		physicsmesh.propagateBoundToRoot();
	}
	public void PROPAGATESTATESFROMROOT(Object stack) {
		physicsmesh.propagateStatesFromRoot(getStackArray(stack));
	}
	/**
	 * An IOException is rethrown unchecked, so the Logo caller gets an error and can tell a failed
	 * read from a successful one.
	 */
	public void READ(Object importer) {
		try {
			physicsmesh.read(getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Static, so it needs no wrapped mesh. Unlike READ and WRITE, an IOException is printed rather
	 * than rethrown, and the method then returns null.
	 */
	public static PHYSICSNODE READPHYSICSNODEFROMINPUTCAPSULE(Object capsule) {
		try {
			return new PHYSICSNODE(PhysicsMesh.readPhysicsNodeFromInputCapsule(getInputCapsule(capsule)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only when the read threw.
		return null;
	}
	public boolean REMOVECONTROLLER(Object controller) {
		return physicsmesh.removeController(getController(controller));
	}
	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(physicsmesh.removeController(LogoRuntime.toInt(index)));
	}
	public boolean REMOVEFROMPARENT() {
		return physicsmesh.removeFromParent();
	}
	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(physicsmesh.removeUserData(key.toString()));
	}
	public void ROTATEUPTO(Object direction) {
		physicsmesh.rotateUpTo(getVector3(direction));
	}
	public void SETCULLMODE(Object mode) {
		physicsmesh.setCullMode(LogoRuntime.toInt(mode));
	}
	public void SETISCOLLIDABLE(Object collidable) {
        physicsmesh.setIsCollidable(LogoRuntime.isTrue(collidable));
	}
	public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
		physicsmesh.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
	}
	public void SETLIGHTCOMBINEMODE(Object mode) {
		physicsmesh.setLightCombineMode(LogoRuntime.toInt(mode));
	}
	/**
	 * Named with a trailing M because a one-argument Object method called SETLOCALROTATION already
	 * exists for quaternions, and Java cannot overload on identical signatures.
	 */
	public void SETLOCALROTATIONM(Object rotation) {
		physicsmesh.setLocalRotation(getMatrix3(rotation));
	}
	public void SETLOCALROTATION(Object rotation) {
		physicsmesh.setLocalRotation(getQuaternion(rotation));
	}
	/**
	 * The V suffix keeps the vector form apart from the one-argument float scale form below, for
	 * the same signature reason.
	 */
	public void SETLOCALSCALEV(Object scale) {
		physicsmesh.setLocalScale(getVector3(scale));
	}
	public void SETLOCALSCALE(Object scale) {
		physicsmesh.setLocalScale(LogoRuntime.toFloat(scale));
	}
	public void SETLOCALTRANSLATION(Object translation) {
		physicsmesh.setLocalTranslation(getVector3(translation));
	}
	/**
	 * Three-argument overload: the name can be shared here because the argument count differs from
	 * the vector form.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		physicsmesh.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
	}
	public void SETLOCKS(Object locks) {
		physicsmesh.setLocks(LogoRuntime.toInt(locks));
	}
	/**
	 * Two-argument overload: the locks value goes through toInt and the renderer through
	 * getRenderer before setLocks is called.
	 */
	public void SETLOCKS(Object locks, Object renderer) {
		physicsmesh.setLocks(LogoRuntime.toInt(locks), getRenderer(renderer));
	}
	public void SETMATERIAL(Object material) {
		physicsmesh.setMaterial(getMaterial(material));
	}
	public void SETMODELBOUND(Object boundingVolume) {
		physicsmesh.setModelBound(getBoundingVolume(boundingVolume));
	}
	public void SETNAME(Object name) {
		physicsmesh.setName(name.toString());
	}
	public void SETNORMALSMODE(Object mode) {
		physicsmesh.setNormalsMode(LogoRuntime.toInt(mode));
	}
	public void SETRENDERQUEUEMODE(Object mode) {
		physicsmesh.setRenderQueueMode(LogoRuntime.toInt(mode));
	}
	/**
	 * Wraps whatever jME returns from setRenderState in a new RENDERSTATE.
	 */
	public RENDERSTATE SETRENDERSTATE(Object renderState) {
		return new RENDERSTATE(physicsmesh.setRenderState(getRenderState(renderState)));
	}
	public void SETTEXTURECOMBINEMODE(Object mode) {
		physicsmesh.setTextureCombineMode(LogoRuntime.toInt(mode));
	}
	public void SETUSERDATA(Object key, Object savable) {
		physicsmesh.setUserData(key.toString(), getSavable(savable));
	}
	public void SETZORDER(Object zOrder) {
		physicsmesh.setZOrder(LogoRuntime.toInt(zOrder));
	}
	/**
	 * The second argument becomes a boolean via LogoRuntime.isTrue before it is passed on with the
	 * z order.
	 */
	public void SETZORDER(Object zOrder, Object recursive) {
		physicsmesh.setZOrder(LogoRuntime.toInt(zOrder), LogoRuntime.isTrue(recursive));
	}
	/**
	 * Overrides Object.toString, so printing the wrapper shows the mesh's own text.
	 */
	public String toString() {
		return physicsmesh.toString();
	}
	public void UNLOCK() {
		physicsmesh.unlock();
	}
	public void UNLOCK(Object renderer) {
		physicsmesh.unlock(getRenderer(renderer));
	}
	public void UNLOCKBOUNDS() {
		physicsmesh.unlockBounds();
	}
	public void UNLOCKBRANCH() {
		physicsmesh.unlockBranch();
	}
	public void UNLOCKMESHES() {
		physicsmesh.unlockMeshes();
	}
	public void UNLOCKMESHES(Object renderer) {
		physicsmesh.unlockMeshes(getRenderer(renderer));
	}
	public void UNLOCKSHADOWS() {
		physicsmesh.unlockShadows();
	}
	public void UNLOCKTRANSFORMS() {
		physicsmesh.unlockTransforms();
	}
	/**
	 * Time becomes a float and the initiator flag becomes a boolean before both are passed to jME
	 * in that order.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		physicsmesh.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
	}
	public void UPDATEMODELBOUND() {
		physicsmesh.updateModelBound();
	}
	public void UPDATERENDERSTATE() {
		physicsmesh.updateRenderState();
	}
	public void UPDATEWORLDBOUND() {
		physicsmesh.updateWorldBound();
	}
	public void UPDATEWORLDDATA(Object time) {
		physicsmesh.updateWorldData(LogoRuntime.toFloat(time));
	}
	public void UPDATEWORLDVECTORS() {
		physicsmesh.updateWorldVectors();
	}
	/**
	 * Mirror of LOCALTOWORLD, with the world vector and the store unwrapped the same way.
	 */
	public VECTOR3 WORLDTOLOCAL(Object worldVector, Object store) {
		return new VECTOR3(physicsmesh.worldToLocal(getVector3(worldVector),
				getVector3(store)));
	}
	/**
	 * As in READ, an IOException is rethrown unchecked, so the caller is told if the export
	 * fails.
	 */
	public void WRITE(Object exporter) {
		try {
			physicsmesh.write(getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}


}
