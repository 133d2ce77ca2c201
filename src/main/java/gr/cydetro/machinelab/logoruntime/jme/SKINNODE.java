/*
 * Lets Logo programs drive a jME SkinNode, a scene-graph node whose skin geometry is deformed by a
 * bone skeleton. Each upper-case method takes its arguments as plain Objects and converts them
 * before calling the SkinNode method of the same meaning. Numbers go through LogoRuntime's toInt
 * or toFloat, flags through isTrue, names through toString, and engine objects through the Unwrap
 * helpers. Any engine object the call returns comes back inside another wrapper class, such as
 * SPATIAL, VECTOR3 or CONTROLLER, so Logo code only handles wrappers. The one node field is the
 * shared state: every call acts on that same instance, and the wrapper keeps no other state.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.animation.SkinNode;

import static gr.cydetro.machinelab.logoruntime.LogoRuntime.isTrue;
import static gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat;
import static gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt;

import java.io.IOException;

/**
 * Each instance wraps exactly one SkinNode, and getWrappedObject hands back that very node rather
 * than a copy, so work done through the engine object and through this wrapper touches the same
 * node.
 */
public class SKINNODE implements Wrapper {

	/**
	 * Package-private and not final; it is assigned only in the constructor, so all wrapper
	 * methods share one node for the wrapper's life.
	 */
	SkinNode skinnode;

	/**
	 * The node is stored without a null check, so wrapping null makes every later method throw
	 * NullPointerException, since each one dereferences the field.
	 */
	public SKINNODE(SkinNode skinnode) {
		super();
		this.skinnode = skinnode;
	}

	@Override
	public Object getWrappedObject() {
		return skinnode;
	}

	/**
	 * Static factories let a Logo program build a fresh node without first holding a wrapper; the
	 * no-argument form passes no name, while the second sets the name from the argument's string
	 * form.
	 */
	public static SKINNODE CREATE() {
		return new SKINNODE(new SkinNode());
	}

	public static SKINNODE CREATE(Object name) {
		return new SKINNODE(new SkinNode(name.toString()));
	}

	// Methods
	public void ADDBONEINFLUENCE(Object batch, Object vertex, Object boneName,
			Object weight) {
		// Java cannot overload two methods whose parameters all erase to Object with the same
		// count, so the form that takes a Bone object instead of a bone name is named
		// ADDBONEINFLUENCE1; the same rule explains the I, T, M and V suffixes further down.
		skinnode.addBoneInfluence(toInt(batch), toInt(vertex),
				boneName.toString(), toFloat(weight));
	}

	public void ADDBONEINFLUENCE1(Object batch, Object vertex, Object bone,
			Object weight) {
		skinnode.addBoneInfluence(toInt(batch), toInt(vertex),
				Unwrap.getBone(bone), toFloat(weight));
	}

	/**
	 * The engine creates the connection point from the name and bone, and the result is returned
	 * inside a CONNECTIONPOINT wrapper.
	 */
	public CONNECTIONPOINT ADDCONNECTIONPOINT(Object name, Object bone) {
		return new CONNECTIONPOINT(skinnode.addConnectionPoint(name.toString(),
				Unwrap.getBone(bone)));
	}

	public void ADDCONTROLLER(Object controller) {
		skinnode.addController(Unwrap.getController(controller));
	}

	public void ASSIGNSKELETONBONEINFLUENCES() {
		skinnode.assignSkeletonBoneInfluences();
	}

	/**
	 * The int from attachChild is passed back unchanged, so its meaning is whatever SkinNode
	 * assigns to it.
	 */
	public int ATTACHCHILD(Object child) {
		return skinnode.attachChild(Unwrap.getSpatial(child));
	}

	public int ATTACHCHILDAT(Object child, Object index) {
		return skinnode.attachChildAt(Unwrap.getSpatial(child), toInt(index));
	}

	public void BATCHCHANGE(Object geometry, Object index1, Object index2) {
		skinnode.batchChange(Unwrap.getGeometry(geometry), toInt(index1), toInt(index2));
	}

	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		skinnode.calculateCollisions(Unwrap.getSpatial(spatial),
				Unwrap.getCollisionResults(results));
	}

	public void CALCULATEPICK(Object ray, Object results) {
		skinnode.calculatePick(Unwrap.getRay(ray),
				Unwrap.getPickResults(results));
	}

	public void CLEARCONTROLLERS() {
		skinnode.clearControllers();
	}

	public void CLEARRENDERSTATE(Object type) {
		skinnode.clearRenderState(toInt(type));
	}

	public void DETACHALLCHILDREN() {
		skinnode.detachAllChildren();
	}

	public int DETACHCHILD(Object child) {
		return skinnode.detachChild(Unwrap.getSpatial(child));
	}

	/**
	 * The detached child is wrapped as the general SPATIAL type, whatever its concrete class, so
	 * node-specific methods are not offered on the result.
	 */
	public SPATIAL DETACHCHILDAT(Object index) {
		return new SPATIAL(skinnode.detachChildAt(toInt(index)));
	}

	public int DETACHCHILDNAMED(Object name) {
		return skinnode.detachChildNamed(name.toString());
	}

	public void DRAW(Object renderer) {
		skinnode.draw(Unwrap.getRenderer(renderer));
	}

	/**
	 * The argument is unwrapped before comparing, so two different wrappers around the same
	 * SkinNode compare equal here, even though the wrapper objects themselves differ.
	 */
	public boolean EQUALS(Object other) {
		return skinnode.equals(Unwrap.getWrapped(other));
	}

	public void FINDCOLLISIONS(Object spatial, Object results) {
		skinnode.findCollisions(Unwrap.getSpatial(spatial),
				Unwrap.getCollisionResults(results));
	}

	public void FINDPICK(Object ray, Object results) {
		skinnode.findPick(Unwrap.getRay(ray),
				Unwrap.getPickResults(results));
	}

	public String GETANIMATIONSTRING() {
		return skinnode.getAnimationString();
	}

	/**
	 * Looks up a child by its name string, while GETCHILDI below looks one up by position; both
	 * wrap the result as SPATIAL.
	 */
	public SPATIAL GETCHILD(Object name) {
		return new SPATIAL(skinnode.getChild(name.toString()));
	}

	public SPATIAL GETCHILDI(Object index) {
		return new SPATIAL(skinnode.getChild(toInt(index)));
	}

	public int GETCHILDINDEX(Object child) {
		return skinnode.getChildIndex(Unwrap.getSpatial(child));
	}

	/**
	 * The collection the node returns is wrapped in an ARRAYLIST, so Logo code works with the list
	 * through that wrapper.
	 */
	public ARRAYLIST GETCHILDREN() {
		return new ARRAYLIST(skinnode.getChildren());
	}

	public ARRAYLIST GETCONNECTIONPOINTS() {
		return new ARRAYLIST(skinnode.getConnectionPoints());
	}

	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(skinnode.getController(toInt(index)));
	}

	public int GETCONTROLLERCOUNT() {
		return skinnode.getControllerCount();
	}

	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(skinnode.getControllers());
	}

	public int GETCULLMODE() {
		return skinnode.getCullMode();
	}

	public int GETINFLUENCECOUNT(Object index) {
		return skinnode.getInfluenceCount(toInt(index));
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return skinnode.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return skinnode.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return skinnode.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return skinnode.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return skinnode.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return skinnode.getLocalRenderQueueMode();
	}

	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(skinnode.getLocalRotation());
	}

	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(skinnode.getLocalScale());
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return skinnode.getLocalTextureCombineMode();
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(skinnode.getLocalTranslation());
	}

	public int GETLOCKS() {
		return skinnode.getLocks();
	}

	public String GETNAME() {
		return skinnode.getName();
	}

	public int GETNORMALSMODE() {
		return skinnode.getNormalsMode();
	}

	/**
	 * The parent is always wrapped as NODE, and a new wrapper is made on each call.
	 */
	public NODE GETPARENT() {
		return new NODE(skinnode.getParent());
	}

	public int GETQUANTITY() {
		return skinnode.getQuantity();
	}

	public int GETRENDERQUEUEMODE() {
		return skinnode.getRenderQueueMode();
	}

	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(skinnode.getRenderState(toInt(type)));
	}

	/**
	 * The skeleton is returned as a BONE wrapper; SETSKELETON takes a bone to replace it.
	 */
	public BONE GETSKELETON() {
		return new BONE(skinnode.getSkeleton());
	}

	public GEOMETRY GETSKIN() {
		return new GEOMETRY(skinnode.getSkin());
	}

	public int GETTEXTURECOMBINEMODE() {
		return skinnode.getTextureCombineMode();
	}

	public int GETTRIANGLECOUNT() {
		return skinnode.getTriangleCount();
	}

	public int GETTYPE() {
		return skinnode.getType();
	}

	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(skinnode.getUserData(key.toString()));
	}

	public int GETVERTEXCOUNT() {
		return skinnode.getVertexCount();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(skinnode.getWorldBound());
	}

	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(skinnode.getWorldRotation());
	}

	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(skinnode.getWorldScale());
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(skinnode.getWorldTranslation());
	}

	public int GETZORDER() {
		return skinnode.getZOrder();
	}

	public boolean HASCHILD(Object child) {
		return skinnode.hasChild(Unwrap.getSpatial(child));
	}

	/**
	 * The flag argument goes through isTrue, so a Logo truth value selects the boolean form that
	 * SkinNode expects.
	 */
	public boolean HASCOLLISION(Object spatial, Object flag) {
		return skinnode.hasCollision(Unwrap.getSpatial(spatial), isTrue(flag));
	}

	public int HASHCODE() {
		return skinnode.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return skinnode.isCollidable();
	}

	public boolean ISRECALCBOUNDS() {
		return skinnode.isRecalcBounds();
	}

	public boolean ISRECALCNORMALS() {
		return skinnode.isRecalcNormals();
	}

	/**
	 * Both the input vector and the result vector are unwrapped and handed to the engine, and the
	 * value localToWorld returns is then wrapped in a new VECTOR3.
	 */
	public VECTOR3 LOCALTOWORLD(Object vector, Object result) {
		return new VECTOR3(skinnode.localToWorld(Unwrap.getVector3(vector),
				Unwrap.getVector3(result)));
	}

	/**
	 * Lock calls are paired with the UNLOCK methods near the end; the renderer overloads differ by
	 * arity, so they need no suffix.
	 */
	public void LOCK() {
		skinnode.lock();
	}

	public void LOCK(Object renderer) {
		skinnode.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS() {
		skinnode.lockBounds();
	}

	public void LOCKBRANCH() {
		skinnode.lockBranch();
	}

	public void LOCKMESHES() {
		skinnode.lockMeshes();
	}

	public void LOCKMESHES(Object renderer) {
		skinnode.lockMeshes(Unwrap.getRenderer(renderer));
	}

	public void LOCKSHADOWS() {
		skinnode.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		skinnode.lockTransforms();
	}

	public void LOOKAT(Object target, Object up) {
		skinnode.lookAt(Unwrap.getVector3(target),
				Unwrap.getVector3(up));
	}

	/**
	 * The no-argument form hands normalisation to the engine for the whole node, while the
	 * overload below passes an int index to normalizeWeights.
	 */
	public void NORMALIZEWEIGHTS() {
		skinnode.normalizeWeights();
	}

	public void NORMALIZEWEIGHTS(Object index) {
		skinnode.normalizeWeights(toInt(index));
	}

	/**
	 * Object.notify needs the calling thread to hold the monitor of skinnode, so this method
	 * synchronizes on it.
	 */
	public void NOTIFY() {
		synchronized (skinnode) {
			skinnode.notify();
		}
	}

	/**
	 * Like NOTIFY, it must hold the node's monitor, or Object.notifyAll throws
	 * IllegalMonitorStateException.
	 */
	public void NOTIFYALL() {
		synchronized (skinnode) {
			skinnode.notifyAll();
		}
	}

	public void ONDRAW(Object renderer) {
		skinnode.onDraw(Unwrap.getRenderer(renderer));
	}

	public void PROPAGATEBOUNDTOROOT() {
		skinnode.propagateBoundToRoot();
	}

	public void PROPAGATESTATESFROMROOT(Object stack) {
		skinnode.propagateStatesFromRoot(Unwrap.getStackArray(stack));
	}

	/**
	 * An IOException is printed to standard error and then rethrown unchecked, so the Logo caller
	 * is told that the read did not finish.
	 */
	public void READ(Object importer) {
		try {
			// Only the read call sits inside the try, so IOException is the one checked exception
			// turned into a RuntimeException here.
			skinnode.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public void RECREATECACHE() {
		skinnode.recreateCache();
	}

	public void REGENINFLUENCEOFFSETS() {
		skinnode.regenInfluenceOffsets();
	}

	public void REMAPINFLUENCES(Object vertMap, Object index) {
		skinnode.remapInfluences(Unwrap.getVertMap(vertMap), toInt(index));
	}

	public void REMOVEBATCH(Object index) {
		skinnode.removeBatch(toInt(index));
	}

	/**
	 * Removal by index returns the removed controller wrapped, while REMOVECONTROLLER below, given
	 * a controller object, returns the engine's boolean result.
	 */
	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(skinnode.removeController(toInt(index)));
	}

	public boolean REMOVECONTROLLER(Object controller) {
		return skinnode.removeController(Unwrap.getController(controller));
	}

	public boolean REMOVEFROMPARENT() {
		return skinnode.removeFromParent();
	}

	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(skinnode.removeUserData(key.toString()));
	}

	public void REVERTTOBIND() {
		skinnode.revertToBind();
	}

	public void ROTATEUPTO(Object vector) {
		skinnode.rotateUpTo(Unwrap.getVector3(vector));
	}

	/**
	 * Three ways to pick an animation share one engine method name: SETANIMATIONI by int index,
	 * SETANIMATION by bone animation object, and SETANIMATIONT by name string.
	 */
	public void SETANIMATIONI(Object index) {
		skinnode.setAnimation(toInt(index));
	}

	public void SETANIMATION(Object animation) {
		skinnode.setAnimation(Unwrap.getBoneAnimation(animation));
	}

	public void SETANIMATIONT(Object name) {
		skinnode.setAnimation(name.toString());
	}

	public void SETBINDMATRIX(Object matrix) {
		skinnode.setBindMatrix(Unwrap.getMatrix4(matrix));
	}

	public void SETCULLMODE(Object mode) {
		skinnode.setCullMode(toInt(mode));
	}

	public void SETISCOLLIDABLE(Object flag) {
		skinnode.setIsCollidable(isTrue(flag));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object value) {
		skinnode.setLastFrustumIntersection(toInt(value));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		skinnode.setLightCombineMode(toInt(mode));
	}

	public void SETLOCALROTATION(Object quaternion) {
		skinnode.setLocalRotation(Unwrap.getQuaternion(quaternion));
	}

	/**
	 * Sets rotation from a 3x3 matrix; SETLOCALROTATION above takes a quaternion for the same
	 * property.
	 */
	public void SETLOCALROTATIONM(Object matrix) {
		skinnode.setLocalRotation(Unwrap.getMatrix3(matrix));
	}

	/**
	 * Converts one number with toFloat and passes that single float to setLocalScale, while
	 * SETLOCALSCALEV passes a whole vector.
	 */
	public void SETLOCALSCALE(Object scale) {
		skinnode.setLocalScale(toFloat(scale));
	}

	public void SETLOCALSCALEV(Object vector) {
		skinnode.setLocalScale(Unwrap.getVector3(vector));
	}

	public void SETLOCALTRANSLATION(Object vector) {
		skinnode.setLocalTranslation(Unwrap.getVector3(vector));
	}

	/**
	 * Overloads by arity, so no suffix: the three coordinates go through toFloat one by one, in x,
	 * y, z order.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		skinnode.setLocalTranslation(toFloat(x), toFloat(y), toFloat(z));
	}

	public void SETLOCKS(Object locks) {
		skinnode.setLocks(toInt(locks));
	}

	public void SETLOCKS(Object locks, Object renderer) {
		skinnode.setLocks(toInt(locks), Unwrap.getRenderer(renderer));
	}

	public void SETMODELBOUND(Object bound) {
		skinnode.setModelBound(Unwrap.getBoundingVolume(bound));
	}

	public void SETNAME(Object name) {
		skinnode.setName(name.toString());
	}

	public void SETNORMALSMODE(Object mode) {
		skinnode.setNormalsMode(toInt(mode));
	}

	public void SETRECALCBOUNDS(Object flag) {
		skinnode.setRecalcBounds(isTrue(flag));
	}

	public void SETRECALCNORMALS(Object flag) {
		skinnode.setRecalcNormals(isTrue(flag));
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		skinnode.setRenderQueueMode(toInt(mode));
	}

	/**
	 * The value setRenderState returns is wrapped in RENDERSTATE and passed back to the Logo
	 * caller.
	 */
	public RENDERSTATE SETRENDERSTATE(Object state) {
		return new RENDERSTATE(skinnode.setRenderState(Unwrap.getRenderState(state)));
	}

	public void SETSKELETON(Object bone) {
		skinnode.setSkeleton(Unwrap.getBone(bone));
	}

	public void SETSKIN(Object geometry) {
		skinnode.setSkin(Unwrap.getGeometry(geometry));
	}

	public void SETTEXTURECOMBINEMODE(Object mode) {
		skinnode.setTextureCombineMode(toInt(mode));
	}

	/**
	 * The key is stored under its string form, matching GETUSERDATA and REMOVEUSERDATA, which also
	 * call toString on the key.
	 */
	public void SETUSERDATA(Object key, Object value) {
		skinnode.setUserData(key.toString(), Unwrap.getSavable(value));
	}

	public void SETZORDER(Object index) {
		skinnode.setZOrder(toInt(index));
	}

	public void SETZORDER(Object index, Object flag) {
		skinnode.setZOrder(toInt(index), isTrue(flag));
	}

	public void SWAPCHILDREN(Object index1, Object index2) {
		skinnode.swapChildren(toInt(index1), toInt(index2));
	}

	/**
	 * Overrides Object.toString, so printing or concatenating the wrapper shows the node's own
	 * text.
	 */
	@Override
	public String toString() {
		return skinnode.toString();
	}

	public void UNLOCK() {
		skinnode.unlock();
	}

	public void UNLOCK(Object renderer) {
		skinnode.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS() {
		skinnode.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		skinnode.unlockBranch();
	}

	public void UNLOCKMESHES() {
		skinnode.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer) {
		skinnode.unlockMeshes(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKSHADOWS() {
		skinnode.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		skinnode.unlockTransforms();
	}

	/**
	 * The time goes through toFloat and the flag through isTrue before both reach
	 * updateGeometricState.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object flag) {
		skinnode.updateGeometricState(toFloat(time), isTrue(flag));
	}

	public void UPDATEMODELBOUND() {
		skinnode.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		skinnode.updateRenderState();
	}

	/**
	 * Hands the skin update to the engine for this node; no arguments are converted or results
	 * wrapped.
	 */
	public void UPDATESKIN() {
		skinnode.updateSkin();
	}

	public void UPDATEWORLDBOUND() {
		skinnode.updateWorldBound();
	}

	public void UPDATEWORLDDATA(Object time) {
		skinnode.updateWorldData(toFloat(time));
	}

	public void UPDATEWORLDVECTORS() {
		skinnode.updateWorldVectors();
	}

	/**
	 * Mirror of LOCALTOWORLD: the input and result vectors are unwrapped, and the returned vector
	 * is wrapped in a new VECTOR3.
	 */
	public VECTOR3 WORLDTOLOCAL(Object vector, Object result) {
		return new VECTOR3(skinnode.worldToLocal(
				Unwrap.getVector3(vector), Unwrap.getVector3(result)));
	}

	/**
	 * As in READ, an IOException is printed and rethrown unchecked, so the caller is told that the
	 * export failed.
	 */
	public void WRITE(Object exporter) {
		// Same shape as READ, with only the write call inside the try.
		try {
			skinnode.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}
