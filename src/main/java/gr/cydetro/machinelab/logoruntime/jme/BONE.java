/*
 * Exposes a jME Bone through uppercase methods that take plain Object arguments and hand them on
 * to the held Bone. Each argument is converted to the Java type the Bone method needs:
 * LogoRuntime.toInt, toFloat or isTrue for numbers and flags, toString for names and keys, and an
 * Unwrap getter for engine objects passed in inside other wrappers. When Bone returns an engine
 * object, the result is put in a new wrapper of the matching class, such as SPATIAL, VECTOR3, NODE
 * or CONTROLLER, while ints, booleans and strings pass straight back. The single Bone field is the
 * only instance state. It is set by the constructor and handed out by getWrappedObject.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.animation.Bone;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Implementing Wrapper lets code that only knows the interface reach the Bone through
 * getWrappedObject.
 */
public class BONE implements Wrapper {

	public BONE(Bone bone) {
		this.bone = bone;
	}

	/**
	 * This field is package-private and not final, so code in the same package can replace the
	 * Bone after construction. Every instance method reads it afresh through this.bone and so acts
	 * on whichever Bone it holds at the time of the call.
	 */
	Bone bone;
	public Object getWrappedObject() {
		return bone;
	}

	/**
	 * The CREATE overloads differ only in argument count (0, 1 or 2), since every parameter is
	 * Object.
	 */
	public static BONE CREATE() {
		return new BONE(new Bone());
	};

	/**
	 * Any value can serve as a name because toString is called on it, so the number 7 becomes the
	 * name "7". A null name throws NullPointerException before any Bone is built.
	 */
	public static BONE CREATE(Object name) {
		return new BONE(new Bone(name.toString()));
	};

	/**
	 * The matrix argument must be something Unwrap.getMatrix4 accepts; it becomes the Bone's bind
	 * matrix via the two-argument Bone constructor.
	 */
	public static BONE CREATE(Object name, Object matrix) {
		return new BONE(new Bone(name.toString(), Unwrap.getMatrix4(matrix)));
	};

	public void ADDCONTROLLER(Object controller) {
		this.bone.addController(Unwrap.getController(controller));
	}

	public void APPLYBONE(Object influence, Object point, Object normal) {
		this.bone.applyBone(Unwrap.getBoneInfluence(influence), Unwrap
				.getVector3(point), Unwrap.getVector3(normal));
	}

	public int ATTACHCHILD(Object child) {
		return this.bone.attachChild(Unwrap.getSpatial(child));
	}

	/**
	 * The index passes through LogoRuntime.toInt, so any Logo number can be given as the slot; the
	 * Bone's int result is returned as is.
	 */
	public int ATTACHCHILDAT(Object child, Object index) {
		return this.bone.attachChildAt(Unwrap.getSpatial(child),
				LogoRuntime.toInt(index));
	}

	public void BATCHCHANGE(Object geometry, Object start, Object end) {
		this.bone.batchChange(Unwrap.getGeometry(geometry), LogoRuntime
				.toInt(start), LogoRuntime.toInt(end));
	}

	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		this.bone.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap
				.getCollisionResults(results));
	}

	public void CALCULATEPICK(Object ray, Object results) {
		this.bone.calculatePick(Unwrap.getRay(ray), Unwrap
				.getPickResults(results));
	}

	public void CLEARCONTROLLERS() {
		this.bone.clearControllers();
	}

	public void CLEARRENDERSTATE(Object type) {
		this.bone.clearRenderState(LogoRuntime.toInt(type));
	}

	public void COPYBINDINGS(Object source) {
		this.bone.copyBindings(Unwrap.getBone(source));
	}

	public void DETACHALLCHILDREN() {
		this.bone.detachAllChildren();
	}

	public int DETACHCHILD(Object child) {
		return this.bone.detachChild(Unwrap.getSpatial(child));
	}

	/**
	 * Each call returns a new SPATIAL around whatever detachChildAt returns, with no null check
	 * before wrapping.
	 */
	public SPATIAL DETACHCHILDAT(Object index) {
		return new SPATIAL(this.bone.detachChildAt(LogoRuntime.toInt(index)));
	}

	public int DETACHCHILDNAMED(Object name) {
		return this.bone.detachChildNamed(name.toString());
	}

	public void DRAW(Object renderer) {
		this.bone.draw(Unwrap.getRenderer(renderer));
	}

	/**
	 * This compares the held Bone with the object unwrapped from other, not this wrapper with
	 * other. Two different BONE objects around one Bone therefore go through Bone.equals.
	 */
	public boolean EQUALS(Object other) {
		return this.bone.equals(Unwrap.getWrapped(other));
	}

	public void FINDCOLLISIONS(Object spatial, Object results) {
		this.bone.findCollisions(Unwrap.getSpatial(spatial), Unwrap
				.getCollisionResults(results));
	}

	public void FINDPICK(Object ray, Object results) {
		this.bone.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	/**
	 * Getters returning engine objects build a new wrapper on every call, so two calls give
	 * distinct wrapper objects. Compare them with EQUALS, not by identity.
	 */
	public ANIMATIONCONTROLLER GETANIMATIONCONTROLLER() {
		return new ANIMATIONCONTROLLER(this.bone.getAnimationController());
	}

	public MATRIX4 GETBINDMATRIX() {
		return new MATRIX4(this.bone.getBindMatrix());
	}

	public SPATIAL GETCHILD(Object name) {
		return new SPATIAL(this.bone.getChild(name.toString()));
	}

	/**
	 * For example, GETCHILDI 0 sends toInt(0) = 0 to Bone.getChild(int).
	 */
	public SPATIAL GETCHILDI(Object index) {
		return new SPATIAL(this.bone.getChild(LogoRuntime.toInt(index)));
	}

	public int GETCHILDINDEX(Object child) {
		return this.bone.getChildIndex(Unwrap.getSpatial(child));
	}

	/**
	 * The child list Bone returns is put in an ARRAYLIST wrapper rather than handed back raw.
	 */
	public ARRAYLIST GETCHILDREN() {
		return new ARRAYLIST(this.bone.getChildren());
	}

	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(this.bone.getController(LogoRuntime
				.toInt(index)));
	}

	public int GETCONTROLLERCOUNT() {
		return this.bone.getControllerCount();
	}

	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(this.bone.getControllers());
	}

	public int GETCULLMODE() {
		return this.bone.getCullMode();
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return this.bone.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return this.bone.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return this.bone.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return this.bone.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return this.bone.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return this.bone.getLocalRenderQueueMode();
	}

	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(this.bone.getLocalRotation());
	}

	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(this.bone.getLocalScale());
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return this.bone.getLocalTextureCombineMode();
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(this.bone.getLocalTranslation());
	}

	public int GETLOCKS() {
		return this.bone.getLocks();
	}

	public String GETNAME() {
		return this.bone.getName();
	}

	public int GETNORMALSMODE() {
		return this.bone.getNormalsMode();
	}

	/**
	 * The parent is wrapped as NODE, the type Bone.getParent returns, with no null check before
	 * wrapping.
	 */
	public NODE GETPARENT() {
		return new NODE(this.bone.getParent());
	}

	public int GETQUANTITY() {
		return this.bone.getQuantity();
	}

	public int GETRENDERQUEUEMODE() {
		return this.bone.getRenderQueueMode();
	}

	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(this.bone.getRenderState(LogoRuntime
				.toInt(type)));
	}

	public BONE GETROOTSKELETON() {
		return new BONE(this.bone.getRootSkeleton());
	}

	public int GETTEXTURECOMBINEMODE() {
		return this.bone.getTextureCombineMode();
	}

	public int GETTRIANGLECOUNT() {
		return this.bone.getTriangleCount();
	}

	public int GETTYPE() {
		return this.bone.getType();
	}

	/**
	 * The key is turned into a String with toString; the stored Savable comes back inside a new
	 * SAVABLE.
	 */
	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(this.bone.getUserData(key.toString()));
	}

	public int GETVERTEXCOUNT() {
		return this.bone.getVertexCount();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(this.bone.getWorldBound());
	}

	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(this.bone.getWorldRotation());
	}

	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(this.bone.getWorldScale());
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(this.bone.getWorldTranslation());
	}

	public int GETZORDER() {
		return this.bone.getZOrder();
	}

	public boolean HASCHILD(Object child) {
		return this.bone.hasChild(Unwrap.getSpatial(child));
	}

	/**
	 * checkTriangles goes through LogoRuntime.isTrue, so any Logo truth value selects the
	 * triangle-level test.
	 */
	public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
		return this.bone.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime
				.isTrue(checkTriangles));
	}

	/**
	 * This returns the Bone's hash rather than the wrapper's, which matches EQUALS comparing the
	 * wrapped Bone.
	 */
	public int HASHCODE() {
		return this.bone.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return this.bone.isCollidable();
	}

	public boolean ISHARDPOINT() {
		return this.bone.isHardpoint();
	}

	public boolean ISSKINROOT() {
		return this.bone.isSkinRoot();
	}

	/**
	 * Both vectors are unwrapped before the call, and the Vector3 Bone returns is put in a new
	 * VECTOR3.
	 */
	public VECTOR3 LOCALTOWORLD(Object local, Object world) {
		return new VECTOR3(this.bone.localToWorld(Unwrap.getVector3(local),
				Unwrap.getVector3(world)));
	}

	public void LOCK() {
		this.bone.lock();
	}

	/**
	 * The two LOCK forms are told apart by argument count; this one passes an unwrapped Renderer
	 * to Bone.lock.
	 */
	public void LOCK(Object renderer) {
		this.bone.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS() {
		this.bone.lockBounds();
	}

	public void LOCKBRANCH() {
		this.bone.lockBranch();
	}

	public void LOCKMESHES() {
		this.bone.lockMeshes();
	}

	public void LOCKMESHES(Object renderer) {
		this.bone.lockMeshes(Unwrap.getRenderer(renderer));
	}

	public void LOCKSHADOWS() {
		this.bone.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		this.bone.lockTransforms();
	}

	public void LOOKAT(Object target, Object up) {
		this.bone.lookAt(Unwrap.getVector3(target), Unwrap.getVector3(up));
	}

	/**
	 * Object.notify needs the caller to hold the Bone's monitor, so it is taken here.
	 */
	public void NOTIFY() {
		synchronized (this.bone) {
			this.bone.notify();
		}
	}

	/**
	 * The Bone's monitor is taken as in NOTIFY.
	 */
	public void NOTIFYALL() {
		synchronized (this.bone) {
			this.bone.notifyAll();
		}
	}

	public void ONDRAW(Object renderer) {
		this.bone.onDraw(Unwrap.getRenderer(renderer));
	}

	public void PROPAGATEBOUNDTOROOT() {
		this.bone.propagateBoundToRoot();
	}

	/**
	 * The stacks argument must be something Unwrap.getStackArray accepts.
	 */
	public void PROPAGATESTATESFROMROOT(Object stacks) {
		this.bone.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
	}

	public void PROPOGATEBONECHANGE(Object change) {
		this.bone.propogateBoneChange(LogoRuntime.isTrue(change));
	}

	public void PROPOGATEBONECHANGETOCHILDREN(Object change) {
		this.bone.propogateBoneChangeToChildren(LogoRuntime.isTrue(change));
	}

	public void PROPOGATEBONECHANGETOPARENT(Object change) {
		this.bone.propogateBoneChangeToParent(LogoRuntime.isTrue(change));
	}

	/**
	 * An IOException is rethrown as an unchecked RuntimeException, so the caller sees that
	 * reading failed.
	 */
	public void READ(Object importer) {
		try {
			this.bone.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			// The original IOException is kept as the cause, so its message and trace survive the
			// rethrow.
			throw new RuntimeException(e);
		}
	}

	public boolean REMOVECONTROLLER(Object controller) {
		return this.bone.removeController(Unwrap.getController(controller));
	}

	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(this.bone.removeController(LogoRuntime
				.toInt(index)));
	}

	public boolean REMOVEFROMPARENT() {
		return this.bone.removeFromParent();
	}

	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(this.bone.removeUserData(key.toString()));
	}

	public void RESETCHANGEVALUES() {
		this.bone.resetChangeValues();
	}

	public void REVERTTOBIND() {
		this.bone.revertToBind();
	}

	public void ROTATEUPTO(Object direction) {
		this.bone.rotateUpTo(Unwrap.getVector3(direction));
	}

	public void SETBINDMATRIX(Object matrix) {
		this.bone.setBindMatrix(Unwrap.getMatrix4(matrix));
	}

	public void SETCULLMODE(Object mode) {
		this.bone.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETHARDPOINT(Object hardpoint) {
		this.bone.setHardpoint(LogoRuntime.isTrue(hardpoint));
	}

	public void SETISCOLLIDABLE(Object collidable) {
		this.bone.setIsCollidable(LogoRuntime.isTrue(collidable));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
		this.bone.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		this.bone.setLightCombineMode(LogoRuntime.toInt(mode));
	}

	/**
	 * The M suffix marks the Matrix3 form; SETLOCALROTATION below takes a quaternion, and both
	 * have one Object parameter.
	 */
	public void SETLOCALROTATIONM(Object matrix) {
		this.bone.setLocalRotation(Unwrap.getMatrix3(matrix));
	}

	public void SETLOCALROTATION(Object rotation) {
		this.bone.setLocalRotation(Unwrap.getQuaternion(rotation));
	}

	/**
	 * The V suffix marks the vector form. SETLOCALSCALE 2 below instead passes toFloat(2) = 2.0f
	 * to setLocalScale(float).
	 */
	public void SETLOCALSCALEV(Object scale) {
		this.bone.setLocalScale(Unwrap.getVector3(scale));
	}

	public void SETLOCALSCALE(Object scale) {
		this.bone.setLocalScale(LogoRuntime.toFloat(scale));
	}

	public void SETLOCALTRANSLATION(Object translation) {
		this.bone.setLocalTranslation(Unwrap.getVector3(translation));
	}

	/**
	 * This keeps the same name as the one-argument form because the argument counts differ. For
	 * example, SETLOCALTRANSLATION 1 2 3 sends 1.0f, 2.0f and 3.0f to Bone.setLocalTranslation.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		this.bone.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime
				.toFloat(y), LogoRuntime.toFloat(z));
	}

	public void SETLOCKS(Object locks) {
		this.bone.setLocks(LogoRuntime.toInt(locks));
	}

	/**
	 * The lock flags are converted with toInt and passed with an unwrapped Renderer to the
	 * two-argument Bone.setLocks.
	 */
	public void SETLOCKS(Object locks, Object renderer) {
		this.bone.setLocks(LogoRuntime.toInt(locks), Unwrap
				.getRenderer(renderer));
	}

	public void SETMODELBOUND(Object bound) {
		this.bone.setModelBound(Unwrap.getBoundingVolume(bound));
	}

	public void SETNAME(Object name) {
		this.bone.setName(name.toString());
	}

	public void SETNORMALSMODE(Object mode) {
		this.bone.setNormalsMode(LogoRuntime.toInt(mode));
	}

	/**
	 * This is static and calls Bone.setOptimizeTransform on the class, not on a held Bone, so it
	 * needs no BONE instance.
	 */
	public static void SETOPTIMIZETRANSFORM(Object optimize) {
		Bone.setOptimizeTransform(LogoRuntime.isTrue(optimize));
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		this.bone.setRenderQueueMode(LogoRuntime.toInt(mode));
	}

	/**
	 * Whatever RenderState setRenderState returns is wrapped in a new RENDERSTATE.
	 */
	public RENDERSTATE SETRENDERSTATE(Object state) {
		return new RENDERSTATE(this.bone.setRenderState(Unwrap
				.getRenderState(state)));
	}

	public void SETSKINROOT(Object skinRoot) {
		this.bone.setSkinRoot(LogoRuntime.isTrue(skinRoot));
	}

	public void SETTEXTURECOMBINEMODE(Object mode) {
		this.bone.setTextureCombineMode(LogoRuntime.toInt(mode));
	}

	/**
	 * The key goes through toString and the data through Unwrap.getSavable; GETUSERDATA and
	 * REMOVEUSERDATA use the same toString key.
	 */
	public void SETUSERDATA(Object key, Object data) {
		this.bone.setUserData(key.toString(), Unwrap.getSavable(data));
	}

	public void SETZORDER(Object order) {
		this.bone.setZOrder(LogoRuntime.toInt(order));
	}

	/**
	 * The recursive flag goes through LogoRuntime.isTrue before reaching the two-argument
	 * Bone.setZOrder.
	 */
	public void SETZORDER(Object order, Object recursive) {
		this.bone.setZOrder(LogoRuntime.toInt(order), LogoRuntime
				.isTrue(recursive));
	}

	/**
	 * Both indices are converted with toInt before Bone.swapChildren runs.
	 */
	public void SWAPCHILDREN(Object index1, Object index2) {
		this.bone.swapChildren(LogoRuntime.toInt(index1), LogoRuntime
				.toInt(index2));
	}

	/**
	 * This overrides Object.toString, so converting a BONE to a string shows the Bone's text.
	 */
	public String toString() {
		return this.bone.toString();
	}

	public void UNLOCK() {
		this.bone.unlock();
	}

	public void UNLOCK(Object renderer) {
		this.bone.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS() {
		this.bone.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		this.bone.unlockBranch();
	}

	public void UNLOCKMESHES() {
		this.bone.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer) {
		this.bone.unlockMeshes(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKSHADOWS() {
		this.bone.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		this.bone.unlockTransforms();
	}

	public void UPDATE() {
		this.bone.update();
	}

	/**
	 * The time value becomes a float and the initiator flag a boolean, so UPDATEGEOMETRICSTATE 0.5
	 * "true sends 0.5f and the result of isTrue.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		this.bone.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime
				.isTrue(initiator));
	}

	public void UPDATEMODELBOUND() {
		this.bone.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		this.bone.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		this.bone.updateWorldBound();
	}

	public void UPDATEWORLDDATA(Object time) {
		this.bone.updateWorldData(LogoRuntime.toFloat(time));
	}

	public void UPDATEWORLDVECTORS() {
		this.bone.updateWorldVectors();
	}

	/**
	 * This is the reverse of LOCALTOWORLD: both vectors are unwrapped, and Bone's returned Vector3
	 * is put in a new VECTOR3.
	 */
	public VECTOR3 WORLDTOLOCAL(Object world, Object local) {
		return new VECTOR3(this.bone.worldToLocal(Unwrap.getVector3(world),
				Unwrap.getVector3(local)));
	}

	/**
	 * As in READ, an IOException is rethrown as an unchecked RuntimeException.
	 */
	public void WRITE(Object  exporter) {
		try {
			this.bone.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
