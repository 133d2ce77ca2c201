/*
 * Exposes a jME ConnectionPoint scene node to Logo scripts through the Wrapper interface. Most
 * upper-case methods convert their script arguments and call the matching method on the one
 * wrapped node. Any scene-object result comes back in a fresh wrapper such as SPATIAL, VECTOR3 or
 * QUATERNION. Numbers and flags go through LogoRuntime.toInt, toFloat and isTrue, engine objects
 * are taken out of their wrappers by the Unwrap helpers, and names and keys become strings through
 * toString. A trailing I, M or V on a method name picks an index, matrix or vector overload of the
 * engine method.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.ConnectionPoint;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class CONNECTIONPOINT implements Wrapper {

	/**
	 * Set once by the constructor and never reassigned in this class, so every call on this
	 * wrapper acts on the same engine node, which getWrappedObject also hands out.
	 */
	ConnectionPoint connectionpoint;
	
	/**
	 * The point is stored without a null check; if it is null, each later call on it throws
	 * NullPointerException.
	 */
	public CONNECTIONPOINT(ConnectionPoint point) {
		connectionpoint = point;
	}

	public Object getWrappedObject() {
		return connectionpoint;
	}

	/**
	 * Builds a default ConnectionPoint, so a script can get a node without passing any arguments.
	 */
	public static CONNECTIONPOINT CREATE() {
		return new CONNECTIONPOINT(new ConnectionPoint());
	}

	/**
	 * Any script value serves as the name through toString, so a number 5 names the node "5". A
	 * null name throws NullPointerException before any node is built.
	 */
	public static CONNECTIONPOINT CREATE(Object name, Object bone) {
		return new CONNECTIONPOINT(new ConnectionPoint(name.toString(), Unwrap.getBone(bone)));
	}

	public void ADDCONTROLLER(Object controller) {
		connectionpoint.addController(Unwrap.getController(controller));
	}

	/**
	 * The int that attachChild returns is passed straight back to the script unchanged.
	 */
	public int ATTACHCHILD(Object child) {
		return connectionpoint.attachChild(Unwrap.getSpatial(child));
	}

	/**
	 * The index is converted with LogoRuntime.toInt before the call; for example, a script value 2
	 * reaches attachChildAt as int 2.
	 */
	public int ATTACHCHILDAT(Object child, Object index) {
		return connectionpoint.attachChildAt(Unwrap.getSpatial(child), LogoRuntime.toInt(index));
	}

	/**
	 * Start and end are converted separately, so each one must be a value that LogoRuntime.toInt
	 * accepts.
	 */
	public void BATCHCHANGE(Object geometry, Object start, Object end) {
		connectionpoint.batchChange(Unwrap.getGeometry(geometry), LogoRuntime.toInt(start), LogoRuntime.toInt(end));
	}

	/**
	 * The call returns nothing, so any outcome reaches the script only through the unwrapped
	 * results object it passed in.
	 */
	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		connectionpoint.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}

	/**
	 * As with CALCULATECOLLISIONS, the results go into the pick-results object the script
	 * supplies.
	 */
	public void CALCULATEPICK(Object ray, Object results) {
		connectionpoint.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	public void CLEARCONTROLLERS() {
		connectionpoint.clearControllers();
	}

	/**
	 * The render-state type is a plain number here, converted by toInt, not a wrapped state.
	 */
	public void CLEARRENDERSTATE(Object type) {
		connectionpoint.clearRenderState(LogoRuntime.toInt(type));
	}

	public void DETACHALLCHILDREN() {
		connectionpoint.detachAllChildren();
	}

	public int DETACHCHILD(Object child) {
		return connectionpoint.detachChild(Unwrap.getSpatial(child));
	}

	/**
	 * The detached spatial is wrapped in a new SPATIAL, so the script keeps a handle to the child
	 * it removed.
	 */
	public SPATIAL DETACHCHILDAT(Object index) {
		return new SPATIAL(connectionpoint.detachChildAt(LogoRuntime.toInt(index)));
	}

	/**
	 * The name goes through toString, so a numeric script value matches a child named with that
	 * number's text.
	 */
	public int DETACHCHILDNAMED(Object name) {
		return connectionpoint.detachChildNamed(name.toString());
	}

	public void DRAW(Object renderer) {
		connectionpoint.draw(Unwrap.getRenderer(renderer));
	}

	/**
	 * The argument passes through Unwrap.getWrapped before the comparison, so the test runs
	 * against what that returns rather than against the script-level object.
	 */
	public boolean EQUALS(Object other) {
		return connectionpoint.equals(Unwrap.getWrapped(other));
	}

	public void FINDCOLLISIONS(Object spatial, Object results) {
		connectionpoint.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}

	public void FINDPICK(Object ray, Object results) {
		connectionpoint.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	/**
	 * Looks up a child by name; GETCHILDI below is the index overload of the same engine method.
	 */
	public SPATIAL GETCHILD(Object name) {
		return new SPATIAL(connectionpoint.getChild(name.toString()));
	}

	public SPATIAL GETCHILDI(Object index) {
		return new SPATIAL(connectionpoint.getChild(LogoRuntime.toInt(index)));
	}

	public int GETCHILDINDEX(Object child) {
		return connectionpoint.getChildIndex(Unwrap.getSpatial(child));

	}

	/**
	 * Each call builds a new ARRAYLIST around the list getChildren returns, so two calls give two
	 * separate wrappers.
	 */
	public ARRAYLIST GETCHILDREN() {
		return new ARRAYLIST(connectionpoint.getChildren());
	}

	/**
	 * Paired with GETCONTROLLERCOUNT: the index is converted by toInt and the result is wrapped in
	 * a new CONTROLLER.
	 */
	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(connectionpoint.getController(LogoRuntime.toInt(index)));
	}

	public int GETCONTROLLERCOUNT() {
		return connectionpoint.getControllerCount();
	}

	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(connectionpoint.getControllers());
	}

	public int GETCULLMODE() {
		return connectionpoint.getCullMode();
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return connectionpoint.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return connectionpoint.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return connectionpoint.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return connectionpoint.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return connectionpoint.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return connectionpoint.getLocalRenderQueueMode();
	}

	/**
	 * Each call wraps the rotation in a new QUATERNION. The other scene-object getters below, for
	 * scale, translation, world bound and so on, follow the same pattern.
	 */
	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(connectionpoint.getLocalRotation());
	}

	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(connectionpoint.getLocalScale());
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return connectionpoint.getLocalTextureCombineMode();
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(connectionpoint.getLocalTranslation());
	}

	public int GETLOCKS() {
		return connectionpoint.getLocks();
	}

	public String GETNAME() {
		return connectionpoint.getName();
	}

	public int GETNORMALSMODE() {
		return connectionpoint.getNormalsMode();
	}

	/**
	 * The parent is wrapped as a NODE, whatever getParent returns.
	 */
	public NODE GETPARENT() {
		return new NODE(connectionpoint.getParent());
	}

	public int GETQUANTITY() {
		return connectionpoint.getQuantity();
	}

	public int GETRENDERQUEUEMODE() {
		return connectionpoint.getRenderQueueMode();
	}

	/**
	 * Takes a numeric type, converted by toInt, and wraps the state found for it in a new
	 * RENDERSTATE.
	 */
	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(connectionpoint.getRenderState(LogoRuntime.toInt(type)));
	}

	public int GETTEXTURECOMBINEMODE() {
		return connectionpoint.getTextureCombineMode();
	}

	public int GETTRIANGLECOUNT() {
		return connectionpoint.getTriangleCount();
	}

	public int GETTYPE() {

		return connectionpoint.getType();
	}

	/**
	 * The key goes through toString and must match the string used with SETUSERDATA;
	 * REMOVEUSERDATA uses the same rule.
	 */
	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(connectionpoint.getUserData(key.toString()));
	}

	public int GETVERTEXCOUNT() {
		return connectionpoint.getVertexCount();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(connectionpoint.getWorldBound());
	}

	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(connectionpoint.getWorldRotation());
	}

	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(connectionpoint.getWorldScale());
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(connectionpoint.getWorldTranslation());
	}

	public int GETZORDER() {
		return connectionpoint.getZOrder();
	}

	public boolean HASCHILD(Object child) {
		return connectionpoint.hasChild(Unwrap.getSpatial(child));
	}

	/**
	 * checkTriangles is read with LogoRuntime.isTrue, so any script value is reduced to a boolean
	 * before the call.
	 */
	public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
		return connectionpoint.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(checkTriangles));
	}

	/**
	 * Hashes the wrapped node to go with EQUALS. The wrapper's own Java equals and hashCode are
	 * not overridden here; only toString delegates.
	 */
	public int HASHCODE() {
		return connectionpoint.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return connectionpoint.isCollidable();
	}

	/**
	 * Both vectors are unwrapped and passed in, and whatever localToWorld returns is wrapped in a
	 * new VECTOR3.
	 */
	public VECTOR3 LOCALTOWORLD(Object vector, Object result) {
		return new VECTOR3(connectionpoint.localToWorld(Unwrap.getVector3(vector), Unwrap.getVector3(result)));
	}

	public void LOCK() {
		connectionpoint.lock();
	}

	/**
	 * Overloaded by arity: this form also passes the unwrapped renderer. LOCKMESHES, SETLOCKS and
	 * UNLOCK pair up the same way.
	 */
	public void LOCK(Object renderer) {
		connectionpoint.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS() {
		connectionpoint.lockBounds();
	}

	public void LOCKBRANCH() {
		connectionpoint.lockBranch();
	}

	public void LOCKMESHES() {
		connectionpoint.lockMeshes();
	}

	public void LOCKMESHES(Object renderer) {
		connectionpoint.lockMeshes(Unwrap.getRenderer(renderer));
	}

	public void LOCKSHADOWS() {
		connectionpoint.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		connectionpoint.lockTransforms();
	}

	public void LOOKAT(Object position, Object up) {
		connectionpoint.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(up));
	}

	/**
	 * synchronized is required because Object.notify throws IllegalMonitorStateException unless
	 * the caller holds the node's monitor.
	 */
	public void NOTIFY() {
		synchronized (connectionpoint) {
			connectionpoint.notify();
		}
	}

	/**
	 * Takes the node's monitor for the same reason as NOTIFY.
	 */
	public void NOTIFYALL() {
		synchronized (connectionpoint) {
			connectionpoint.notifyAll();
		}
	}

	public void ONDRAW(Object renderer) {
		connectionpoint.onDraw(Unwrap.getRenderer(renderer));
	}

	public void PROPAGATEBOUNDTOROOT() {
		connectionpoint.propagateBoundToRoot();
	}

	/**
	 * The script value must be something Unwrap.getStackArray accepts as the array of state
	 * stacks.
	 */
	public void PROPAGATESTATESFROMROOT(Object stacks) {
		connectionpoint.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
	}

	/**
	 * An IOException is rethrown unchecked, so the script stops rather than carrying on with a
	 * node that was not read. CONTROLLER rethrows as well.
	 */
	public void READ(Object importer) {
		try {
			connectionpoint.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(connectionpoint.removeController(LogoRuntime.toInt(index)));
	}

	public boolean REMOVECONTROLLER(Object controller) {
		return connectionpoint.removeController(Unwrap.getController(controller));
	}

	public boolean REMOVEFROMPARENT() {
		return connectionpoint.removeFromParent();
	}

	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(connectionpoint.removeUserData(key.toString()));
	}

	public void ROTATEUPTO(Object direction) {
		connectionpoint.rotateUpTo(Unwrap.getVector3(direction));
	}

	public void SETCULLMODE(Object mode) {
		connectionpoint.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETISCOLLIDABLE(Object collidable) {
		connectionpoint.setIsCollidable(LogoRuntime.isTrue(collidable));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object value) {
		connectionpoint.setLastFrustumIntersection(LogoRuntime.toInt(value));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		connectionpoint.setLightCombineMode(LogoRuntime.toInt(mode));
	}

	/**
	 * The M suffix selects the matrix overload of setLocalRotation; SETLOCALROTATION takes a
	 * quaternion.
	 */
	public void SETLOCALROTATIONM(Object matrix) {
		connectionpoint.setLocalRotation(Unwrap.getMatrix3(matrix));
	}

	public void SETLOCALROTATION(Object quaternion) {
		connectionpoint.setLocalRotation(Unwrap.getQuaternion(quaternion));
	}

	/**
	 * A single number, converted by toFloat, goes to the float overload; SETLOCALSCALEV passes a
	 * whole vector instead.
	 */
	public void SETLOCALSCALE(Object scale) {
		connectionpoint.setLocalScale(LogoRuntime.toFloat(scale));
	}

	public void SETLOCALSCALEV(Object scale) {
		connectionpoint.setLocalScale(Unwrap.getVector3(scale));
	}

	public void SETLOCALTRANSLATION(Object translation) {
		connectionpoint.setLocalTranslation(Unwrap.getVector3(translation));
	}

	/**
	 * Overloaded by arity instead of by suffix: each of the three script values is converted by
	 * toFloat on its own.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		connectionpoint.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
	}

	public void SETLOCKS(Object locks) {
		connectionpoint.setLocks(LogoRuntime.toInt(locks));
	}

	public void SETLOCKS(Object locks, Object renderer) {
		connectionpoint.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
	}

	public void SETMODELBOUND(Object bound) {
		connectionpoint.setModelBound(Unwrap.getBoundingVolume(bound));
	}

	public void SETNAME(Object name) {
		connectionpoint.setName(name.toString());
	}

	public void SETNORMALSMODE(Object mode) {
		connectionpoint.setNormalsMode(LogoRuntime.toInt(mode));
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		connectionpoint.setRenderQueueMode(LogoRuntime.toInt(mode));
	}

	/**
	 * Returns whatever setRenderState gives back, wrapped in a new RENDERSTATE.
	 */
	public RENDERSTATE SETRENDERSTATE(Object state) {
		return new RENDERSTATE(connectionpoint.setRenderState(Unwrap.getRenderState(state)));
	}

	public void SETTEXTURECOMBINEMODE(Object mode) {
		connectionpoint.setTextureCombineMode(LogoRuntime.toInt(mode));
	}

	/**
	 * The key is stringified with toString, so keys 1 and "1" name the same entry; the value must
	 * be something Unwrap.getSavable accepts.
	 */
	public void SETUSERDATA(Object key, Object value) {
		connectionpoint.setUserData(key.toString(), Unwrap.getSavable(value));
	}

	public void SETZORDER(Object order) {
		connectionpoint.setZOrder(LogoRuntime.toInt(order));
	}

	/**
	 * The second argument is read with isTrue and selects the two-argument setZOrder.
	 */
	public void SETZORDER(Object order, Object render) {
		connectionpoint.setZOrder(LogoRuntime.toInt(order), LogoRuntime.isTrue(render));
	}

	/**
	 * Both indices are converted with toInt before the swap.
	 */
	public void SWAPCHILDREN(Object index1, Object index2) {
		connectionpoint.swapChildren(LogoRuntime.toInt(index1), LogoRuntime.toInt(index2));
	}

	/**
	 * Delegates, so printing the wrapper shows the node's own text.
	 */
	public String toString() {
		return connectionpoint.toString();
	}

	public void UNLOCK() {
		connectionpoint.unlock();
	}

	public void UNLOCK(Object renderer) {
		connectionpoint.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS() {
		connectionpoint.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		connectionpoint.unlockBranch();
	}

	public void UNLOCKMESHES() {
		connectionpoint.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer) {
		connectionpoint.unlockMeshes(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKSHADOWS() {
		connectionpoint.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		connectionpoint.unlockTransforms();
	}

	/**
	 * time goes through toFloat and initiator through isTrue before the update runs.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		connectionpoint.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
	}

	public void UPDATEMODELBOUND() {
		connectionpoint.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		connectionpoint.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		connectionpoint.updateWorldBound();
	}

	public void UPDATEWORLDDATA(Object time) {
		connectionpoint.updateWorldData(LogoRuntime.toFloat(time));
	}

	public void UPDATEWORLDVECTORS() {
		connectionpoint.updateWorldVectors();
	}

	/**
	 * The reverse of LOCALTOWORLD, with the same unwrapping of both vectors and a new VECTOR3
	 * around the result.
	 */
	public VECTOR3 WORLDTOLOCAL(Object vector, Object result) {
		return new VECTOR3(connectionpoint.worldToLocal(Unwrap.getVector3(vector), Unwrap.getVector3(result)));
	}

	/**
	 * As in READ, an IOException is rethrown unchecked.
	 */
	public void WRITE(Object exporter) {
		try {
			connectionpoint.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
