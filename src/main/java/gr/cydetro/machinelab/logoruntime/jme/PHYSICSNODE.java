/*
 * Exposes a jME PhysicsNode to Logo programs as uppercase procedures, each forwarding to the
 * matching call on the node held in the physicsnode field. Arguments arrive as plain Objects and
 * are converted before the call: Unwrap helpers yield scene, math and renderer objects,
 * LogoRuntime.toInt, toFloat and isTrue yield numbers and flags, and names and keys use toString.
 * Results that are scene or math objects come back inside wrapper objects such as SPATIAL, VECTOR3
 * or CONTROLLER, while ints, booleans and strings are returned unchanged. The only state besides
 * the node is a cached wrapper returned by GETPHYSICSNODE.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.PhysicsNode;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class PHYSICSNODE implements Wrapper {
	
	/**
	 * Every procedure dereferences this node without a null check, so it must hold a non-null node
	 * before any procedure runs; nothing in this class reassigns it after the constructor.
	 */
	PhysicsNode physicsnode;
	
	/**
	 * Stores the given reference as is, so changes made through this wrapper show on the caller's
	 * node.
	 */
	public PHYSICSNODE(PhysicsNode physicsnode) {
		this.physicsnode = physicsnode;
	}

	/**
	 * Returns the same node reference the constructor received, giving callers the raw PhysicsNode
	 * rather than this wrapper.
	 */
	@Override
	public Object getWrappedObject() {
		return physicsnode;
	}
	
	/*
	 * PROCEDURES
	 * */
	
	public void ADDCONTROLLER(Object controller) {
		physicsnode.addController(Unwrap.getController(controller));
	}
	
	/**
	 * Converts the child with Unwrap.getSpatial and returns the int that attachChild reports,
	 * unchanged.
	 */
	public int ATTACHCHILD(Object child) {
		return physicsnode.attachChild(Unwrap.getSpatial(child));
	}
	
	/**
	 * The index goes through LogoRuntime.toInt before it reaches attachChildAt, so a Logo number
	 * can be passed as the position.
	 */
	public int ATTACHCHILDAT(Object child, Object index) {
		return physicsnode.attachChildAt(Unwrap.getSpatial(child), LogoRuntime.toInt(index));
	}
	
	public void BATCHCHANGE(Object geometry, Object start, Object end) {
		physicsnode.batchChange(Unwrap.getGeometry(geometry), LogoRuntime.toInt(start), LogoRuntime.toInt(end));
	}
	
	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		physicsnode.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}
	
	public void CALCULATEPICK(Object ray, Object results) {
		physicsnode.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}
	
	public void CLEARCONTROLLERS() {
		physicsnode.clearControllers();
	}
	
	public void CLEARRENDERSTATE(Object type) {
		physicsnode.clearRenderState(LogoRuntime.toInt(type));
	}
	
	/**
	 * The name is the toString text of whatever value is passed, so a null name throws
	 * NullPointerException before createBox runs; the other CREATE procedures below follow the
	 * same rule.
	 */
	public PHYSICSBOX CREATEBOX(Object name) {
		return new PHYSICSBOX(physicsnode.createBox(name.toString()));
	}
	
	public PHYSICSCAPSULE CREATECAPSULE(Object name) {
		return new PHYSICSCAPSULE(physicsnode.createCapsule(name.toString()));
	}
	
	public PHYSICSCYLINDER CREATECYLINDER(Object name) {
		return new PHYSICSCYLINDER(physicsnode.createCylinder(name.toString()));
	}
	
	public PHYSICSMESH CREATEMESH(Object name) {
		return new PHYSICSMESH(physicsnode.createMesh(name.toString()));
	}
	
	public PHYSICSRAY CREATERAY(Object name) {
		return new PHYSICSRAY(physicsnode.createRay(name.toString()));
	}
	
	public PHYSICSSPHERE CREATESPHERE(Object name) {
		return new PHYSICSSPHERE(physicsnode.createSphere(name.toString()));
	}
	
	public void DELETE() {
		physicsnode.delete();
	}
	
	public void DETACHALLCHILDREN() {
		physicsnode.detachAllChildren();
	}
	
	public int DETACHCHILD(Object child) {
		return physicsnode.detachChild(Unwrap.getSpatial(child));
	}
	
	/**
	 * Each call builds a new SPATIAL around the detached child, so the result is never the same
	 * wrapper object as an earlier one.
	 */
	public SPATIAL DETACHCHILDAT(Object index) {
		return new SPATIAL(physicsnode.detachChildAt(LogoRuntime.toInt(index)));
	}
	
	public int DETACHCHILDNAMED(Object name) {
		return physicsnode.detachChildNamed(name.toString());
	}
	
	public void DRAW(Object renderer) {
		physicsnode.draw(Unwrap.getRenderer(renderer));
	}
	
	/**
	 * Compares the node with the object Unwrap.getWrapped yields for the argument, not with the
	 * argument itself.
	 */
	public boolean EQUALS(Object other) {
		return physicsnode.equals(Unwrap.getWrapped(other));
	}
	
	public void FINDCOLLISIONS(Object spatial, Object results) {
		physicsnode.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}
	
	public void FINDPICK(Object ray, Object results) {
		physicsnode.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}
	
	public void GENERATEPHYSICSGEOMETRY() {
		physicsnode.generatePhysicsGeometry();
	}
	
	/**
	 * Overloads on arity: the no-argument form calls the node's no-argument
	 * generatePhysicsGeometry, while this one passes the flag through LogoRuntime.isTrue.
	 */
	public void GENERATEPHYSICSGEOMETRY(Object recursive) {
		physicsnode.generatePhysicsGeometry(LogoRuntime.isTrue(recursive));
	}
	
	/**
	 * Static, so it runs without a wrapper instance; it forwards the converted node, physics node
	 * and recursive flag to the static PhysicsNode method.
	 */
	public static void GENERATEPHYSICSGEOMETRY(Object node, Object physicsNode, Object recursive) {
		PhysicsNode.generatePhysicsGeometry(Unwrap.getNode(node), Unwrap.getPhysicsNode(physicsNode), LogoRuntime.isTrue(recursive));
	}
	
	public SPATIAL GETCHILD(Object name) {
		return new SPATIAL(physicsnode.getChild(name.toString()));
	}
	
	public SPATIAL GETCHILDI(Object index) {
		return new SPATIAL(physicsnode.getChild(LogoRuntime.toInt(index)));
	}
	
	public int GETCHILDINDEX(Object child) {
		return physicsnode.getChildIndex(Unwrap.getSpatial(child));
	}
	
	public ARRAYLIST GETCHILDREN() {
		return new ARRAYLIST(physicsnode.getChildren());
	}
	
	public SYNTHETICBUTTON GETCOLLISIONEVENTHANDLER() {
		return new SYNTHETICBUTTON(physicsnode.getCollisionEventHandler());
	}
	
	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(physicsnode.getController(LogoRuntime.toInt(index)));
	}
	
	public int GETCONTROLLERCOUNT() {
		return physicsnode.getControllerCount();
	}
	
	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(physicsnode.getControllers());
	}
	
	public int GETCULLMODE() {
		return physicsnode.getCullMode();
	}
	
	public int GETLASTFRUSTUMINTERSECTION() {
		return physicsnode.getLastFrustumIntersection();
	}
	
	public int GETLIGHTCOMBINEMODE() {
		return physicsnode.getLightCombineMode();
	}
	
	public int GETLOCALCULLMODE() {
		return physicsnode.getLocalCullMode();
	}
	
	public int GETLOCALLIGHTCOMBINEMODE() {
		return physicsnode.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return physicsnode.getLocalNormalsMode();
	}
	
	public int GETLOCALRENDERQUEUEMODE() {
		return physicsnode.getLocalRenderQueueMode();
	}
	
	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(physicsnode.getLocalRotation());
	}
	
	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(physicsnode.getLocalScale());
	}
	
	public int GETLOCALTEXTURECOMBINEMODE() {
		return physicsnode.getLocalTextureCombineMode();
	}
	
	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(physicsnode.getLocalTranslation());
	}
	
	public int GETLOCKS() {
		return physicsnode.getLocks();
	}
	
	public MATERIAL GETMATERIAL() {
		return new MATERIAL(physicsnode.getMaterial());
	}
	
	public String GETNAME() {
		return physicsnode.getName();
	}
	
	public int GETNORMALSMODE() {
		return physicsnode.getNormalsMode();
	}
	
	public NODE GETPARENT() {
		return new NODE(physicsnode.getParent());
	}
	
	/**
	 * Cache for GETPHYSICSNODE; stays null until the first call.
	 */
	private PHYSICSNODE instance;
	/**
	 * Builds the wrapper on the first call only; later calls return that same object and do not
	 * call getPhysicsNode again, unlike the other getters, which wrap a fresh object each time.
	 */
	public PHYSICSNODE GETPHYSICSNODE() {
		if (instance == null) {
			instance = new PHYSICSNODE(physicsnode.getPhysicsNode());
		}
		return instance;
	}
	
	public int GETQUANTITY() {
		return physicsnode.getQuantity();
	}
	
	public int GETRENDERQUEUEMODE() {
		return physicsnode.getRenderQueueMode();
	}
	
	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(physicsnode.getRenderState(LogoRuntime.toInt(type)));
	}
	
	public PHYSICSSPACE GETSPACE() {
		return new PHYSICSSPACE(physicsnode.getSpace());
	}
	
	public int GETTEXTURECOMBINEMODE() {
		return physicsnode.getTextureCombineMode();
	}
	
	public int GETTRIANGLECOUNT() {
		return physicsnode.getTriangleCount();
	}
	
	public int GETTYPE() {
		return physicsnode.getType();
	}

	/**
	 * The key is the argument's toString text, the same rule SETUSERDATA and REMOVEUSERDATA use.
	 */
	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(physicsnode.getUserData(key.toString()));
	}
	
	public int GETVERTEXCOUNT() {
		return physicsnode.getVertexCount();
	}
	
	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(physicsnode.getWorldBound());
	}
	
	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(physicsnode.getWorldRotation());
	}
	
	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(physicsnode.getWorldScale());
	}
	
	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(physicsnode.getWorldTranslation());
	}
	
	public int GETZORDER() {
		return physicsnode.getZOrder();
	}
	
	public boolean HASCHILD(Object child) {
		return physicsnode.hasChild(Unwrap.getSpatial(child));
	}

	public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
		return physicsnode.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(checkTriangles));
	}
	
	/**
	 * Returns the node's hash code, which fits EQUALS, since that also compares at the level of
	 * the node.
	 */
	public int HASHCODE() {
		return physicsnode.hashCode();
	} 
	

	public boolean ISACTIVE() {
		return physicsnode.isActive();
	};

	public boolean ISCOLLIDABLE() {
		return physicsnode.isCollidable();
	}

	public boolean ISRESTING() {
		return physicsnode.isResting();
	}

	public boolean ISSTATIC() {
		return physicsnode.isStatic();
	}

	/**
	 * Both vectors are unwrapped and passed on, and whatever localToWorld returns is wrapped in a
	 * new VECTOR3.
	 */
	public VECTOR3 LOCALTOWORLD(Object localVector, Object store) {
		return new VECTOR3(physicsnode.localToWorld(Unwrap.getVector3(localVector), Unwrap.getVector3(store)));
	}

	public void LOCK() {
		physicsnode.lock();
	}

	public void LOCK(Object renderer) {
		physicsnode.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS() {
		physicsnode.lockBounds();
	}

	public void LOCKBRANCH() {
		physicsnode.lockBranch();
	}

	public void LOCKMESHES() {
		physicsnode.lockMeshes();
	}

	public void LOCKMESHES(Object renderer) {
		physicsnode.lockMeshes(Unwrap.getRenderer(renderer));
	}
	
	public void LOCKSHADOWS() {
		physicsnode.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		physicsnode.lockTransforms();
	}
	
	public void LOOKAT(Object position, Object up) {
		physicsnode.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(up));
	}
	
	public void MERGEWITH(Object other) {
		physicsnode.mergeWith(Unwrap.getPhysicsNode(other));
	}

	public void NOTIFY() {
		// Object.notify() on the wrapped node. The node's monitor is taken here, as Java requires.
		synchronized (physicsnode) {
			physicsnode.notify();
		}
	}
	
	/**
	 * Same monitor rule as NOTIFY, but every thread waiting on the node is woken rather than one.
	 */
	public void NOTIFYALL() {
		synchronized (physicsnode) {
			physicsnode.notifyAll();
		}
	}
	
	public void ONDRAW(Object renderer) {
		physicsnode.onDraw(Unwrap.getRenderer(renderer));
	}
	
	public void PROPAGATEBOUNDTOROOT() {
		physicsnode.propagateBoundToRoot();
	}
	
	public void PROPAGATESTATESFROMROOT(Object stack) {
		physicsnode.propagateStatesFromRoot(Unwrap.getStackArray(stack));
	}
	
	public void READ(Object importer) {
		try {
			// An IOException is rethrown unchecked, so the Logo caller sees the failure.
			physicsnode.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public boolean REMOVECONTROLLER(Object controller) {
		return physicsnode.removeController(Unwrap.getController(controller));
	}
	
	/**
	 * Index form of REMOVECONTROLLER; the removed controller comes back wrapped in a new
	 * CONTROLLER.
	 */
	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(physicsnode.removeController(LogoRuntime.toInt(index)));
	}
	
	public boolean REMOVEFROMPARENT() {
		return physicsnode.removeFromParent();
	}

	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(physicsnode.removeUserData(key.toString()));
	}

	public void ROTATEUPTO(Object direction) {
		physicsnode.rotateUpTo(Unwrap.getVector3(direction));
	}

	/**
	 * The flag goes through LogoRuntime.isTrue, and the boolean from setActive is returned
	 * unchanged.
	 */
	public boolean SETACTIVE(Object active) {
		return physicsnode.setActive(LogoRuntime.isTrue(active));
	}

	public void SETCULLMODE(Object mode) {
		physicsnode.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETISCOLLIDABLE(Object collidable) {
		physicsnode.setIsCollidable(LogoRuntime.isTrue(collidable));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
		physicsnode.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		physicsnode.setLightCombineMode(LogoRuntime.toInt(mode));
	}

	/**
	 * The M suffix marks the matrix form; SETLOCALROTATION below takes a quaternion, and both
	 * reach an overload of setLocalRotation.
	 */
	public void SETLOCALROTATIONM(Object matrix) {
		physicsnode.setLocalRotation(Unwrap.getMatrix3(matrix));
	}

	public void SETLOCALROTATION(Object quaternion) {
		physicsnode.setLocalRotation(Unwrap.getQuaternion(quaternion));
	}

	/**
	 * Passes one float from LogoRuntime.toFloat to the uniform-scale overload; SETLOCALSCALEV
	 * takes a vector instead.
	 */
	public void SETLOCALSCALE(Object scale) {
		physicsnode.setLocalScale(LogoRuntime.toFloat(scale));
	}

	public void SETLOCALSCALEV(Object scale) {
		physicsnode.setLocalScale(Unwrap.getVector3(scale));
	}
	
	public void SETLOCALTRANSLATION(Object translation) {
		physicsnode.setLocalTranslation(Unwrap.getVector3(translation));
	}

	/**
	 * Three-argument overload: each coordinate is converted separately by LogoRuntime.toFloat
	 * before the call.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		physicsnode.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
	}
	
	public void SETLOCKS(Object locks) {
		physicsnode.setLocks(LogoRuntime.toInt(locks));
	}
	
	/**
	 * The lock bits go through LogoRuntime.toInt and the renderer through Unwrap.getRenderer.
	 */
	public void SETLOCKS(Object locks, Object renderer) {
		physicsnode.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
	}
	
	public void SETMATERIAL(Object material) {
		physicsnode.setMaterial(Unwrap.getMaterial(material));
	}

	public void SETMODELBOUND(Object volume) {
		physicsnode.setModelBound(Unwrap.getBoundingVolume(volume));
	}

	public void SETNAME(Object name) {
		physicsnode.setName(name.toString());
	}

	public void SETNORMALSMODE(Object mode) {
		physicsnode.setNormalsMode(LogoRuntime.toInt(mode));
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		physicsnode.setRenderQueueMode(LogoRuntime.toInt(mode));
	}
	
	/**
	 * Whatever setRenderState returns is wrapped in a new RENDERSTATE.
	 */
	public RENDERSTATE SETRENDERSTATE(Object state) {
		return new RENDERSTATE(physicsnode.setRenderState(Unwrap.getRenderState(state)));
	}
	
	public void SETTEXTURECOMBINEMODE(Object mode) {
		physicsnode.setTextureCombineMode(LogoRuntime.toInt(mode));
	}

	public void SETUSERDATA(Object key, Object value) {
		physicsnode.setUserData(key.toString(), Unwrap.getSavable(value));
	}

	public void SETZORDER(Object order) {
		physicsnode.setZOrder(LogoRuntime.toInt(order));
	}
	
	/**
	 * The order goes through toInt and the recursive flag through isTrue.
	 */
	public void SETZORDER(Object order, Object recursive) {
		physicsnode.setZOrder(LogoRuntime.toInt(order), LogoRuntime.isTrue(recursive));
	}
	
	/**
	 * Both positions are converted with toInt and passed to swapChildren as child indices.
	 */
	public void SWAPCHILDREN(Object first, Object second) {
		physicsnode.swapChildren(LogoRuntime.toInt(first), LogoRuntime.toInt(second));
	}
	
	/**
	 * Delegates so that printing this wrapper shows the node's own text.
	 */
	@Override
	public String toString() {
		return physicsnode.toString();
	}
	
	public void UNLOCK() {
		physicsnode.unlock();
	}

	public void UNLOCK(Object renderer) {
		physicsnode.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS() {
		physicsnode.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		physicsnode.unlockBranch();
	}
	
	public void UNLOCKMESHES() {
		physicsnode.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer) {
		physicsnode.unlockMeshes(Unwrap.getRenderer(renderer));
	}
	
	public void UNLOCKSHADOWS() {
		physicsnode.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		physicsnode.unlockTransforms();
	}

	/**
	 * The time becomes a float and the initiator a boolean before updateGeometricState runs.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		physicsnode.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
	}

	public void UPDATEMODELBOUND() {
		physicsnode.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		physicsnode.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		physicsnode.updateWorldBound();
	}

	public void UPDATEWORLDDATA(Object time) {
		physicsnode.updateWorldData(LogoRuntime.toFloat(time));
	}

	public void UPDATEWORLDVECTORS() {
		physicsnode.updateWorldVectors();	
	}

	/**
	 * Mirror of LOCALTOWORLD: both vectors are unwrapped, and the result is wrapped in a new
	 * VECTOR3.
	 */
	public VECTOR3 WORLDTOLOCAL(Object worldVector, Object store) {
		return new VECTOR3(physicsnode.worldToLocal(Unwrap.getVector3(worldVector), Unwrap.getVector3(store)));
	}

	/**
	 * Writes the node to the exporter that Unwrap.getJMEExporter yields.
	 */
	public void WRITE(Object exporter) {
		try {
			// As in READ, an IOException is rethrown unchecked, so a failed write is reported.
			physicsnode.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}


}
