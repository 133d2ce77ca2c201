/*
 * Exposes a jME SharedNode to Logo programs through a wrapper whose upper-case methods mirror the
 * node's own methods. Each method takes plain Object arguments. Numbers and truth values are
 * converted with LogoRuntime, and engine objects are extracted with Unwrap. The call is then
 * forwarded to the single wrapped node. Any engine object that comes back is placed in a fresh
 * wrapper such as SPATIAL, VECTOR3 or CONTROLLER. The only state is that node, and the wrapper
 * imposes no call order of its own.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.SharedNode;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Implementing Wrapper gives outside code one getWrappedObject call to reach the node behind this
 * object, like any other wrapper.
 */
public class SHAREDNODE implements Wrapper {
	
	/**
	 * The node that every method forwards to. It is set once in the constructor, but it is
	 * package-private and not final, so classes in the same package can read or replace it.
	 */
	SharedNode sharednode;
	
	/**
	 * The reference is stored without a null check. A null node only shows up later, as a
	 * NullPointerException on the first forwarded call.
	 */
	public SHAREDNODE(SharedNode sharednode) {
		this.sharednode = sharednode;
	}

	public Object getWrappedObject() {
		return sharednode;
	}
	
	/**
	 * Static, so it can be called before any wrapper exists. It builds a node with the engine's
	 * default settings.
	 */
	public static SHAREDNODE CREATE() {
		return new SHAREDNODE(new SharedNode());
	}
	
	public static SHAREDNODE CREATE(Object name, Object node) {
		// The name goes through toString, so a number such as 5 becomes the name "5". A null name
		// throws NullPointerException before the engine node is built.
		return new SHAREDNODE(new SharedNode(name.toString(), Unwrap.getNode(node)));
	}
	
	public void ADDCONTROLLER(Object controller) {
		sharednode.addController(Unwrap.getController(controller));
	}
	
	/**
	 * Passes the engine's int result back to the caller unchanged.
	 */
	public int ATTACHCHILD(Object child) {
		return sharednode.attachChild(Unwrap.getSpatial(child));
	}
	
	public int ATTACHCHILDAT(Object child, Object index) {
		// The child is unwrapped and the index converted with toInt before the engine call, each
		// independently of the other.
		return sharednode.attachChildAt(Unwrap.getSpatial(child), LogoRuntime.toInt(index));
	}
	
	public void BATCHCHANGE(Object geometry, Object start, Object end) {
		// Both range bounds are converted with toInt, in start-then-end order, before the call
		// reaches the engine.
		sharednode.batchChange(Unwrap.getGeometry(geometry), LogoRuntime.toInt(start),
				LogoRuntime.toInt(end));
	}
	
	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		sharednode.calculateCollisions(Unwrap.getSpatial(spatial),
				Unwrap.getCollisionResults(results));
	}
	
	public void CALCULATEPICK(Object ray, Object results) {
		sharednode.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}
	
	public void CLEARCONTROLLERS() {
		sharednode.clearControllers();
	}
	
	public void CLEARRENDERSTATE(Object type) {
		sharednode.clearRenderState(LogoRuntime.toInt(type));
	}
	
	public void DETACHALLCHILDREN() {
		sharednode.detachAllChildren();
	}
	
	public int DETACHCHILD(Object child) {
		return sharednode.detachChild(Unwrap.getSpatial(child));
	}
	
	public SPATIAL DETACHCHILDAT(Object index) {
		// The result is wrapped in a new SPATIAL without a null check. Whatever the engine
		// returns, null included, ends up inside the wrapper. The same holds for every wrapping
		// getter below.
		return new SPATIAL(sharednode.detachChildAt(LogoRuntime.toInt(index)));
	}
	
	public int DETACHCHILDNAMED(Object name) {
		return sharednode.detachChildNamed(name.toString());
	}
	
	public void DRAW(Object renderer) {
		sharednode.draw(Unwrap.getRenderer(renderer));
	}
	
	public boolean EQUALS(Object other) {
		// The argument is unwrapped first, so two different SHAREDNODE wrappers around one node
		// compare equal here. This method does not override Object.equals, so Java collections
		// still compare wrappers by identity.
		return sharednode.equals(Unwrap.getWrapped(other));
	}
	
	public void FINDCOLLISIONS(Object spatial, Object results) {
		sharednode.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}
	
	public void FINDPICK(Object ray, Object results) {
		sharednode.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}
	
	public SPATIAL GETCHILD(Object name) {
		return new SPATIAL(sharednode.getChild(name.toString()));
	}
	
	public SPATIAL GETCHILDI(Object index) {
		return new SPATIAL(sharednode.getChild(LogoRuntime.toInt(index)));
	}
	
	public int GETCHILDINDEX(Object child) {
		return sharednode.getChildIndex(Unwrap.getSpatial(child));
	}
	
	public ARRAYLIST GETCHILDREN() {
		// The list the node returns is handed to a new ARRAYLIST wrapper.
		return new ARRAYLIST(sharednode.getChildren());
	}
	
	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(sharednode.getController(LogoRuntime.toInt(index)));
	}
	
	public int GETCONTROLLERCOUNT() {
		return sharednode.getControllerCount();
	}
	
	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(sharednode.getControllers());
	}
	
	public int GETCULLMODE() {
		return sharednode.getCullMode();
	}
	
	public int GETLASTFRUSTUMINTERSECTION() {
		return sharednode.getLastFrustumIntersection();
	}
	
	public int GETLIGHTCOMBINEMODE() {
		return sharednode.getLightCombineMode();
	}
	
	public int GETLOCALCULLMODE() {
		return sharednode.getLocalCullMode();
	}
	
	public int GETLOCALLIGHTCOMBINEMODE() {
		return sharednode.getLocalLightCombineMode();
	}
	
	public int GETLOCALNORMALSMODE() {
		return sharednode.getLocalNormalsMode();
	}
	
	public int GETLOCALRENDERQUEUEMODE() {
		return sharednode.getLocalRenderQueueMode();
	}
	
	public QUATERNION GETLOCALROTATION() {
		// Each call builds a new wrapper. Two calls therefore give distinct wrapper objects even
		// when the rotation is unchanged, and wrapper identity says nothing about whether the
		// values match.
		return new QUATERNION(sharednode.getLocalRotation());
	}
	
	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(sharednode.getLocalScale());
	}
	
	public int GETLOCALTEXTURECOMBINEMODE() {
		return sharednode.getLocalTextureCombineMode();
	}
	
	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(sharednode.getLocalTranslation());
	}
	
	public int GETLOCKS() {
		return sharednode.getLocks();
	}
	
	public String GETNAME() {
		return sharednode.getName();
	}
	
	public int GETNORMALSMODE() {
		return sharednode.getNormalsMode();
	}
	
	public NODE GETPARENT() {
		return new NODE(sharednode.getParent());
	}
	
	public int GETQUANTITY() {
		return sharednode.getQuantity();
	}
	
	public int GETRENDERQUEUEMODE() {
		return sharednode.getRenderQueueMode();
	}
	
	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(sharednode.getRenderState(LogoRuntime.toInt(type)));
	}
	
	public int GETTEXTURECOMBINEMODE() {
		return sharednode.getTextureCombineMode();
	}
	
	public int GETTRIANGLECOUNT() {
		return sharednode.getTriangleCount();
	}
	
	public int GETTYPE() {
		return sharednode.getType();
	}
	
	public SAVABLE GETUSERDATA(Object key) {
		// The key is converted with toString, so the number 7 and the text "7" look up the same
		// entry.
		return new SAVABLE(sharednode.getUserData(key.toString()));
	}
	
	public int GETVERTEXCOUNT() {
		return sharednode.getVertexCount();
	}
	
	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(sharednode.getWorldBound());
	}
	
	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(sharednode.getWorldRotation());
	}
	
	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(sharednode.getWorldScale());
	}
	
	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(sharednode.getWorldTranslation());
	}
	
	public int GETZORDER() {
		return sharednode.getZOrder();
	}
	
	public boolean HASCHILD(Object child) {
		return sharednode.hasChild(Unwrap.getSpatial(child));
	}
	
	public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
		// Whether to test individual triangles is decided by LogoRuntime.isTrue on the second
		// argument.
		return sharednode.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(checkTriangles));
	}
	
	public int HASHCODE() {
		// Returns the node's hash. The wrapper's own Java hashCode is still the one inherited from
		// Object.
		return sharednode.hashCode();
	}
	
	public boolean ISCOLLIDABLE() {
		return sharednode.isCollidable();
	}
	
	public VECTOR3 LOCALTOWORLD(Object vector, Object result) {
		// Both the input vector and the result vector are unwrapped. The engine's return value is
		// then wrapped in a new VECTOR3.
		return new VECTOR3(sharednode.localToWorld(Unwrap.getVector3(vector), Unwrap.getVector3(result)));
	}
	
	public void LOCK() {
		sharednode.lock();
	}
	
	/**
	 * This overload shares its name with the no-argument LOCK because Java can tell the two apart
	 * by argument count.
	 */
	public void LOCK(Object renderer) {
		sharednode.lock(Unwrap.getRenderer(renderer));
	}
	
	public void LOCKBOUNDS() {
		sharednode.lockBounds();
	}
	
	public void LOCKBRANCH() {
		sharednode.lockBranch();
	}
	
	public void LOCKMESHES() {
		sharednode.lockMeshes();
	}
	
	public void LOCKMESHES(Object renderer) {
		sharednode.lockMeshes(Unwrap.getRenderer(renderer));
	}
	
	public void LOCKSHADOWS() {
		sharednode.lockShadows();
	}
	
	public void LOCKTRANSFORMS() {
		sharednode.lockTransforms();
	}
	
	public void LOOKAT(Object position, Object up) {
		sharednode.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(up));
	}
	
	/**
	 * Forwards to Object.notify on the wrapped node, holding that node's monitor as Java
	 * requires.
	 */
	public void NOTIFY() {
		synchronized (sharednode) {
			sharednode.notify();
		}
	}
	
	public void NOTIFYALL() {
		// Like NOTIFY, but wakes every thread waiting on the wrapped node's monitor instead of
		// one. The lock is taken on the node, not on this wrapper.
		synchronized (sharednode) {
			sharednode.notifyAll();
		}
	}
	
	public void ONDRAW(Object renderer) {
		sharednode.onDraw(Unwrap.getRenderer(renderer));
	}
	
	public void PROPAGATEBOUNDTOROOT() {
		sharednode.propagateBoundToRoot();
	}
	
	public void PROPAGATESTATESFROMROOT(Object stack) {
		sharednode.propagateStatesFromRoot(Unwrap.getStackArray(stack));
	}
	
	/**
	 * An IOException from the importer is rethrown as a RuntimeException, so the caller is told
	 * that reading failed and the node may be left partly read.
	 */
	public void READ(Object importer) {
		try {
			sharednode.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public CONTROLLER REMOVECONTROLLERI(Object index) {
		// The index form returns the removed controller, wrapped. REMOVECONTROLLER, which takes
		// the controller itself, returns the engine's boolean instead.
		return new CONTROLLER(sharednode.removeController(LogoRuntime.toInt(index)));
	}
	
	public boolean REMOVECONTROLLER(Object controller) {
		return sharednode.removeController(Unwrap.getController(controller));
	}
	
	public boolean REMOVEFROMPARENT() {
		return sharednode.removeFromParent();
	}
	
	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(sharednode.removeUserData(key.toString()));
	}
	
	public void ROTATEUPTO(Object direction) {
		sharednode.rotateUpTo(Unwrap.getVector3(direction));
	}
	
	public void SETCULLMODE(Object mode) {
		sharednode.setCullMode(LogoRuntime.toInt(mode));
	}
	
	public void SETISCOLLIDABLE(Object collidable) {
		sharednode.setIsCollidable(LogoRuntime.isTrue(collidable));
	}
	
	public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
		sharednode.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
	}
	
	public void SETLIGHTCOMBINEMODE(Object mode) {
		sharednode.setLightCombineMode(LogoRuntime.toInt(mode));
	}
	
	public void SETLOCALROTATIONM(Object rotation) {
		// The M suffix separates the matrix form from SETLOCALROTATION. Both take one Object, so
		// they cannot share a name in Java.
		sharednode.setLocalRotation(Unwrap.getMatrix3(rotation));
	}
	
	public void SETLOCALROTATION(Object rotation) {
		sharednode.setLocalRotation(Unwrap.getQuaternion(rotation));
	}
	
	public void SETLOCALSCALEV(Object scale) {
		// The V suffix marks the vector form. The plain SETLOCALSCALE takes a single number
		// converted with toFloat and passes it to the engine's float overload.
		sharednode.setLocalScale(Unwrap.getVector3(scale));
	}
	
	public void SETLOCALSCALE(Object scale) {
		sharednode.setLocalScale(LogoRuntime.toFloat(scale));
	}
	
	public void SETLOCALTRANSLATION(Object translation) {
		sharednode.setLocalTranslation(Unwrap.getVector3(translation));
	}
	
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		// Each coordinate is converted with toFloat in x, y, z order. The three-argument call is
		// told apart from the one-vector form by argument count.
		sharednode.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
	}
	
	public void SETLOCKS(Object locks) {
		sharednode.setLocks(LogoRuntime.toInt(locks));
	}
	
	public void SETLOCKS(Object locks, Object renderer) {
		sharednode.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
	}
	
	public void SETMODELBOUND(Object bound) {
		sharednode.setModelBound(Unwrap.getBoundingVolume(bound));
	}
	
	public void SETNAME(Object name) {
		// Any value is accepted and stored as its toString text.
		sharednode.setName(name.toString());
	}
	
	public void SETNORMALSMODE(Object mode) {
		sharednode.setNormalsMode(LogoRuntime.toInt(mode));
	}
	
	public void SETRENDERQUEUEMODE(Object mode) {
		sharednode.setRenderQueueMode(LogoRuntime.toInt(mode));
	}
	
	public RENDERSTATE SETRENDERSTATE(Object state) {
		return new RENDERSTATE(sharednode.setRenderState(Unwrap.getRenderState(state)));
	}
	
	public void SETTEXTURECOMBINEMODE(Object mode) {
		sharednode.setTextureCombineMode(LogoRuntime.toInt(mode));
	}
	
	public void SETUSERDATA(Object key, Object data) {
		sharednode.setUserData(key.toString(), Unwrap.getSavable(data));
	}
	
	public void SETZORDER(Object zOrder) {
		sharednode.setZOrder(LogoRuntime.toInt(zOrder));
	}
	
	public void SETZORDER(Object zOrder, Object recursive) {
		// The recursive flag is decided by LogoRuntime.isTrue. The one-argument SETZORDER calls
		// the engine overload that takes no flag.
		sharednode.setZOrder(LogoRuntime.toInt(zOrder), LogoRuntime.isTrue(recursive));
	}
	
	public void SWAPCHILDREN(Object index1, Object index2) {
		// Both indices are converted with toInt before the swap, so the order the positions are
		// given in does not change which two children are exchanged.
		sharednode.swapChildren(LogoRuntime.toInt(index1), LogoRuntime.toInt(index2));
	}
	
	public String toString() {
		// Lower-case because it overrides Object.toString. String concatenation or printing of the
		// wrapper therefore shows the node's own text.
		return sharednode.toString();
	}
	
	public void UNLOCK() {
		sharednode.unlock();
	}
	
	public void UNLOCK(Object renderer) {
		sharednode.unlock(Unwrap.getRenderer(renderer));
	}
	
	public void UNLOCKBOUNDS() {
		sharednode.unlockBounds();
	}
	
	public void UNLOCKBRANCH() {
		sharednode.unlockBranch();
	}
	
	public void UNLOCKMESHES() {
		sharednode.unlockMeshes();
	}
	
	public void UNLOCKMESHES(Object renderer) {
		sharednode.unlockMeshes(Unwrap.getRenderer(renderer));
	}
	
	public void UNLOCKSHADOWS() {
		sharednode.unlockShadows();
	}
	
	public void UNLOCKTRANSFORMS() {
		sharednode.unlockTransforms();
	}
	
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		// The time goes through toFloat and the initiator flag through isTrue before the engine
		// updates its state.
		sharednode.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
	}
	
	public void UPDATEMODELBOUND() {
		sharednode.updateModelBound();
	}
	
	public void UPDATERENDERSTATE() {
		sharednode.updateRenderState();
	}
	
	public void UPDATEWORLDBOUND() {
		sharednode.updateWorldBound();
	}
	
	public void UPDATEWORLDDATA(Object time) {
		sharednode.updateWorldData(LogoRuntime.toFloat(time));
	}
	
	public void UPDATEWORLDVECTORS() {
		sharednode.updateWorldVectors();
	}
	
	public VECTOR3 WORLDTOLOCAL(Object vector, Object result) {
		// The inverse of LOCALTOWORLD: it unwraps both vectors the same way and wraps the engine's
		// result in a new VECTOR3.
		return new VECTOR3(sharednode.worldToLocal(Unwrap.getVector3(vector), Unwrap.getVector3(result)));
	}
	
	/**
	 * An IOException from the exporter is rethrown as a RuntimeException, so the caller can tell a
	 * failed write from a successful one.
	 */
	public void WRITE(Object exporter) {
		try {
			sharednode.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
