/*
 * Exposes a jME BillboardNode to Logo code through upper-case commands that each forward one call
 * to the held node. Arguments arrive as plain Objects and are converted before the call: counts,
 * indices and modes through LogoRuntime.toInt, sizes and times through LogoRuntime.toFloat, flags
 * through LogoRuntime.isTrue, names and keys through toString, and engine objects through the
 * Unwrap helpers. Engine objects that come back are wrapped in matching wrapper classes such as
 * SPATIAL, VECTOR3 or CONTROLLER, while ints, booleans and strings are returned unchanged. The
 * node set in the constructor is the only instance state, and no command replaces it.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.BillboardNode;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Implementing Wrapper gives code that holds only the interface a way to reach the underlying
 * BillboardNode.
 */
public class BILLBOARDNODE implements Wrapper{

	/**
	 * The node every command acts on; it is assigned once in the constructor, so all commands on
	 * one wrapper affect the same scene-graph node.
	 */
	BillboardNode billboardnode;
	
	public BILLBOARDNODE(BillboardNode b){
		this.billboardnode=b;
	}
	
	/**
	 * Returns the raw node rather than this wrapper, so the result can be handed straight to jME
	 * methods.
	 */
	public Object getWrappedObject(){
		return this.billboardnode;
	}

	/**
	 * Alignment codes for SETALIGNMENT; AXIAL and AXIAL_Y both hold 1, so either name selects the
	 * same alignment. These are plain static ints, not final, so an assignment anywhere changes
	 * them for every caller.
	 */
	public static int AXIAL = 1;
	
	public static int AXIAL_Y = 1;
	
	public static int AXIAL_Z = 3;
	
	public static int CAMERA_ALIGNED = 2;
	
	public static int SCREEN_ALIGNED = 0;
	
	public static BILLBOARDNODE CREATE() {
		return new BILLBOARDNODE(new BillboardNode());
	}


	/**
	 * The argument becomes the node's name through toString, so a Logo number 5 yields the name
	 * "5"; a null argument throws NullPointerException before any node is built.
	 */
	public static BILLBOARDNODE CREATE(Object arg1) {
		return new BILLBOARDNODE(new BillboardNode(arg1.toString()));
	}



	public void ADDCONTROLLER(Object arg1) {
		this.billboardnode.addController(Unwrap.getController(arg1));
	}



	public int ATTACHCHILD(Object arg1) {
		return this.billboardnode.attachChild(Unwrap.getSpatial(arg1));
	}



	/**
	 * The position arg2 passes through LogoRuntime.toInt, and the int from attachChildAt is
	 * returned to Logo unchanged.
	 */
	public int ATTACHCHILDAT(Object arg1, Object arg2) {
		return this.billboardnode.attachChildAt(Unwrap.getSpatial(arg1),LogoRuntime.toInt(arg2));
	}



	/**
	 * The geometry comes from Unwrap.getGeometry and the two trailing arguments are converted to
	 * ints in order, matching batchChange's geometry, int, int parameters.
	 */
	public void BATCHCHANGE(Object arg1, Object arg2, Object arg3) {
		this.billboardnode.batchChange(Unwrap.getGeometry(arg1),LogoRuntime.toInt(arg2),LogoRuntime.toInt(arg3));
	}



	/**
	 * Nothing is returned, so whatever the collision pass produces lands only in the results
	 * object given as arg2; Logo code must keep its own reference to that object to read it
	 * afterwards. FINDCOLLISIONS and the two pick commands follow the same pattern.
	 */
	public void CALCULATECOLLISIONS(Object arg1, Object arg2) {
		this.billboardnode.calculateCollisions(Unwrap.getSpatial(arg1), Unwrap.getCollisionResults(arg2));
	}



	public void CALCULATEPICK(Object arg1, Object arg2) {
		this.billboardnode.calculatePick(Unwrap.getRay(arg1), Unwrap.getPickResults(arg2));
	}



	public void CLEARCONTROLLERS() {
		this.billboardnode.clearControllers();
	}



	public void CLEARRENDERSTATE(Object arg1) {
		this.billboardnode.clearRenderState(LogoRuntime.toInt(arg1));
	}



	public void DETACHALLCHILDREN() {
		this.billboardnode.detachAllChildren();
	}



	public int DETACHCHILD(Object arg1) {
		return this.billboardnode.detachChild(Unwrap.getSpatial(arg1));
	}



	/**
	 * Each call builds a new SPATIAL wrapper, so two calls reaching the same child give distinct
	 * wrapper objects; compare them with EQUALS rather than by identity.
	 */
	public SPATIAL DETACHCHILDAT(Object arg1) {
		return new SPATIAL(this.billboardnode.detachChildAt(LogoRuntime.toInt(arg1)));
	}



	/**
	 * The name is arg1's string form, and the int from detachChildNamed is passed back as is.
	 */
	public int DETACHCHILDNAMED(Object arg1) {
		return this.billboardnode.detachChildNamed(arg1.toString());
	}



	public void DRAW(Object arg1) {
		this.billboardnode.draw(Unwrap.getRenderer(arg1));
	}



	/**
	 * Equality is decided by the node's own equals applied to Unwrap.getWrapped(arg1), not by
	 * comparing wrapper objects.
	 */
	public boolean EQUALS(Object arg1) {
		return this.billboardnode.equals(Unwrap.getWrapped(arg1));
	}



	public void FINDCOLLISIONS(Object arg1, Object arg2) {
		this.billboardnode.findCollisions(Unwrap.getSpatial(arg1), Unwrap.getCollisionResults(arg2));
	}



	public void FINDPICK(Object arg1, Object arg2) {
		this.billboardnode.findPick(Unwrap.getRay(arg1), Unwrap.getPickResults(arg2));
	}



	public int GETALIGNMENT() {
		return this.billboardnode.getAlignment();
	}



	/**
	 * GETCHILD looks a child up by arg1's string form, while GETCHILDI below looks it up by
	 * position after LogoRuntime.toInt.
	 */
	public SPATIAL GETCHILD(Object arg1) {
		return new SPATIAL(this.billboardnode.getChild(arg1.toString()));
	}



	public SPATIAL GETCHILDI(Object arg1) {
		return new SPATIAL(this.billboardnode.getChild(LogoRuntime.toInt(arg1)));
	}



	public int GETCHILDINDEX(Object arg1) {
		return this.billboardnode.getChildIndex(Unwrap.getSpatial(arg1));
	}



	/**
	 * The index is converted with LogoRuntime.toInt, and the controller at that position is
	 * wrapped in a new CONTROLLER.
	 */
	public CONTROLLER GETCONTROLLER(Object arg1) {
		return new CONTROLLER(this.billboardnode.getController(LogoRuntime.toInt(arg1)));
	}



	public int GETCONTROLLERCOUNT() {
		return this.billboardnode.getControllerCount();
	}



	public int GETCULLMODE() {
		return this.billboardnode.getCullMode();
	}



	public int GETLASTFRUSTUMINTERSECTION() {
		return this.billboardnode.getLastFrustumIntersection();
	}



	public int GETLIGHTCOMBINEMODE() {
		return this.billboardnode.getLightCombineMode();
	}



	public int GETLOCALCULLMODE() {
		return this.billboardnode.getLocalCullMode();
	}



	public int GETLOCALLIGHTCOMBINEMODE() {
		return this.billboardnode.getLocalLightCombineMode();
	}



	public int GETLOCALNORMALSMODE() {
		return this.billboardnode.getLocalNormalsMode();
	}



	public int GETLOCALRENDERQUEUEMODE() {
		return this.billboardnode.getLocalRenderQueueMode();
	}



	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(this.billboardnode.getLocalRotation());
	}



	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(this.billboardnode.getLocalScale());
	}



	public int GETLOCALTEXTURECOMBINEMODE() {
		return this.billboardnode.getLocalTextureCombineMode();
	}



	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(this.billboardnode.getLocalTranslation());
	}



	public int GETLOCKS() {
		return this.billboardnode.getLocks();
	}



	public String GETNAME() {
		return this.billboardnode.getName();
	}



	public int GETNORMALSMODE() {
		return this.billboardnode.getNormalsMode();
	}



	public NODE GETPARENT() {
		return new NODE(this.billboardnode.getParent());
	}



	public int GETQUANTITY() {
		return this.billboardnode.getQuantity();
	}



	public int GETRENDERQUEUEMODE() {
		return this.billboardnode.getRenderQueueMode();
	}



	public RENDERSTATE GETRENDERSTATE(Object arg1) {
		return new RENDERSTATE(this.billboardnode.getRenderState(LogoRuntime.toInt(arg1)));
	}



	public int GETTEXTURECOMBINEMODE() {
		return this.billboardnode.getTextureCombineMode();
	}



	public int GETTRIANGLECOUNT() {
		return this.billboardnode.getTriangleCount();
	}



	public int GETTYPE() {
		return this.billboardnode.getType();
	}



	/**
	 * The key is arg1's string form, so a numeric key 3 and a string key "3" reach the same entry;
	 * REMOVEUSERDATA and SETUSERDATA use the same rule.
	 */
	public SAVABLE GETUSERDATA(Object arg1) {
		return new SAVABLE(this.billboardnode.getUserData(arg1.toString()));
	}



	public int GETVERTEXCOUNT() {
		return this.billboardnode.getVertexCount();
	}



	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(this.billboardnode.getWorldBound());
	}



	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(this.billboardnode.getWorldRotation());
	}



	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(this.billboardnode.getWorldScale());
	}



	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(this.billboardnode.getWorldTranslation());
	}



	public int GETZORDER() {
		return this.billboardnode.getZOrder();
	}



	public boolean HASCHILD(Object arg1) {
		return this.billboardnode.hasChild(Unwrap.getSpatial(arg1));
	}



	/**
	 * arg2 is reduced to a boolean through LogoRuntime.isTrue before the engine collision test
	 * runs.
	 */
	public boolean HASCOLLISION(Object arg1, Object arg2) {
		return this.billboardnode.hasCollision(Unwrap.getSpatial(arg1), LogoRuntime.isTrue(arg2));
	}



	/**
	 * HASHCODE and EQUALS both delegate to the node, so they stay consistent as long as
	 * BillboardNode's own equals and hashCode are.
	 */
	public int HASHCODE() {
		return this.billboardnode.hashCode();
	}



	public boolean ISCOLLIDABLE() {
		return this.billboardnode.isCollidable();
	}



	/**
	 * Both vectors come from Unwrap.getVector3 and are passed in the given order; the vector
	 * localToWorld returns is wrapped in a new VECTOR3. WORLDTOLOCAL works the same way in the
	 * other direction.
	 */
	public VECTOR3 LOCALTOWORLD(Object arg1, Object arg2) {
		return new VECTOR3(this.billboardnode.localToWorld(Unwrap.getVector3(arg1), Unwrap.getVector3(arg2)));
	}



	public void LOCK() {
		this.billboardnode.lock();
	}



	/**
	 * Each lock command with a renderer argument has a matching UNLOCK form further down that
	 * takes the same renderer.
	 */
	public void LOCK(Object arg1) {
		this.billboardnode.lock(Unwrap.getRenderer(arg1));
	}



	public void LOCKBOUNDS() {
		this.billboardnode.lockBounds();
	}



	public void LOCKBRANCH() {
		this.billboardnode.lockBranch();
	}



	public void LOCKMESHES() {
		this.billboardnode.lockMeshes();
	}



	public void LOCKMESHES(Object arg1) {
		this.billboardnode.lockMeshes(Unwrap.getRenderer(arg1));
	}



	public void LOCKSHADOWS() {
		this.billboardnode.lockShadows();
	}



	public void LOCKTRANSFORMS() {
		this.billboardnode.lockTransforms();
	}



	public void LOOKAT(Object arg1, Object arg2) {
		this.billboardnode.lookAt(Unwrap.getVector3(arg1), Unwrap.getVector3(arg2));
	}



	public void ONDRAW(Object arg1) {
		this.billboardnode.onDraw(Unwrap.getRenderer(arg1));
	}



	public void PROPAGATEBOUNDTOROOT() {
		this.billboardnode.propagateBoundToRoot();
	}



	public void PROPAGATESTATESFROMROOT(Object arg1) {
		this.billboardnode.propagateStatesFromRoot(Unwrap.getStackArray(arg1));
	}



	/**
	 * An IOException is rethrown as a RuntimeException, so the Logo caller can see that the read
	 * failed.
	 */
	public void READ(Object arg1) {
		try {
			this.billboardnode.read(Unwrap.getJMEImporter(arg1));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}



	/**
	 * REMOVECONTROLLERI removes by position and wraps the removed controller, while
	 * REMOVECONTROLLER removes a given controller object and returns the engine's boolean.
	 */
	public CONTROLLER REMOVECONTROLLERI(Object arg1) {
		return new CONTROLLER(this.billboardnode.removeController(LogoRuntime.toInt(arg1)));
	}



	public boolean REMOVECONTROLLER(Object arg1) {
		return this.billboardnode.removeController(Unwrap.getController(arg1));
	}



	public boolean REMOVEFROMPARENT() {
		return this.billboardnode.removeFromParent();
	}



	public SAVABLE REMOVEUSERDATA(Object arg1) {
		return new SAVABLE(this.billboardnode.removeUserData(arg1.toString()));
	}



	public void ROTATEBILLBOARD(Object arg1) {
		this.billboardnode.rotateBillboard(Unwrap.getCamera(arg1));
	}



	public void ROTATEUPTO(Object arg1) {
		this.billboardnode.rotateUpTo(Unwrap.getVector3(arg1));
	}



	/**
	 * Accepts any value LogoRuntime.toInt can convert; the AXIAL_Z constant, for example, sends 3
	 * to setAlignment unchanged.
	 */
	public void SETALIGNMENT(Object arg1) {
		this.billboardnode.setAlignment(LogoRuntime.toInt(arg1));
	}



	public void SETCULLMODE(Object arg1) {
		this.billboardnode.setCullMode(LogoRuntime.toInt(arg1));
	}



	public void SETISCOLLIDABLE(Object arg1) {
		this.billboardnode.setIsCollidable(LogoRuntime.isTrue(arg1));
	}



	public void SETLASTFRUSTUMINTERSECTION(Object arg1) {
		this.billboardnode.setLastFrustumIntersection(LogoRuntime.toInt(arg1));
	}



	public void SETLIGHTCOMBINEMODE(Object arg1) {
		this.billboardnode.setLightCombineMode(LogoRuntime.toInt(arg1));
	}



	public void SETLOCALROTATION(Object arg1) {
		this.billboardnode.setLocalRotation(Unwrap.getQuaternion(arg1));
	}



	/**
	 * Sets the same local rotation as SETLOCALROTATION, but from a matrix obtained through
	 * Unwrap.getMatrix3 instead of a quaternion.
	 */
	public void SETLOCALROTATIONM(Object arg1) {
		this.billboardnode.setLocalRotation(Unwrap.getMatrix3(arg1));
	}



	/**
	 * A single number is converted with LogoRuntime.toFloat and used as a uniform scale, so 2
	 * doubles the node on all three axes; SETLOCALSCALEV takes a vector for separate per-axis
	 * factors.
	 */
	public void SETLOCALSCALE(Object arg1) {
		this.billboardnode.setLocalScale(LogoRuntime.toFloat(arg1));
	}



	public void SETLOCALSCALEV(Object arg1) {
		this.billboardnode.setLocalScale(Unwrap.getVector3(arg1));
	}



	public void SETLOCALTRANSLATION(Object arg1) {
		this.billboardnode.setLocalTranslation(Unwrap.getVector3(arg1));
	}



	/**
	 * The three numbers are converted to floats in x, y, z order, so arguments 1, 2, 3 place the
	 * node at (1, 2, 3) relative to its parent.
	 */
	public void SETLOCALTRANSLATION(Object arg1, Object arg2, Object arg3) {
		this.billboardnode.setLocalTranslation(LogoRuntime.toFloat(arg1), LogoRuntime.toFloat(arg2), LogoRuntime.toFloat(arg3));
	}



	public void SETLOCKS(Object arg1) {
		this.billboardnode.setLocks(LogoRuntime.toInt(arg1));
	}



	/**
	 * The lock mask is converted to an int and paired with a renderer for the engine overload that
	 * needs one.
	 */
	public void SETLOCKS(Object arg1, Object arg2) {
		this.billboardnode.setLocks(LogoRuntime.toInt(arg1), Unwrap.getRenderer(arg2));
	}



	public void SETMODELBOUND(Object arg1) {
		this.billboardnode.setModelBound(Unwrap.getBoundingVolume(arg1));
	}



	public void SETNAME(Object arg1) {
		this.billboardnode.setName(arg1.toString());
	}



	public void SETNORMALSMODE(Object arg1) {
		this.billboardnode.setNormalsMode(LogoRuntime.toInt(arg1));
	}



	public void SETRENDERQUEUEMODE(Object arg1) {
		this.billboardnode.setRenderQueueMode(LogoRuntime.toInt(arg1));
	}



	/**
	 * The value setRenderState returns is wrapped in a new RENDERSTATE before it goes back to
	 * Logo.
	 */
	public RENDERSTATE SETRENDERSTATE(Object arg1) {
		return new RENDERSTATE(this.billboardnode.setRenderState(Unwrap.getRenderState(arg1)));
	}



	public void SETTEXTURECOMBINEMODE(Object arg1) {
		this.billboardnode.setTextureCombineMode(LogoRuntime.toInt(arg1));
	}



	public void SETUSERDATA(Object arg1, Object arg2) {
		this.billboardnode.setUserData(arg1.toString(),Unwrap.getSavable(arg2));
	}



	public void SETZORDER(Object arg1) {
		this.billboardnode.setZOrder(LogoRuntime.toInt(arg1));
	}



	/**
	 * The second argument becomes a boolean through LogoRuntime.isTrue and fills setZOrder's
	 * second parameter.
	 */
	public void SETZORDER(Object arg1, Object arg2) {
		this.billboardnode.setZOrder(LogoRuntime.toInt(arg1), LogoRuntime.isTrue(arg2));
	}



	/**
	 * Both positions are converted to ints before swapChildren exchanges the children at those
	 * slots.
	 */
	public void SWAPCHILDREN(Object arg1, Object arg2) {
		this.billboardnode.swapChildren(LogoRuntime.toInt(arg1), LogoRuntime.toInt(arg2));
	}



	/**
	 * Overrides Object.toString, so printing the wrapper shows the node's own text.
	 */
	public String toString() {
		return this.billboardnode.toString();
	}



	public void UNLOCK() {
		this.billboardnode.unlock();
	}



	public void UNLOCK(Object arg1) {
		this.billboardnode.unlock(Unwrap.getRenderer(arg1));
	}



	public void UNLOCKBOUNDS() {
		this.billboardnode.unlockBounds();
	}



	public void UNLOCKBRANCH() {
		this.billboardnode.unlockBranch();
	}



	public void UNLOCKMESHES() {
		this.billboardnode.unlockMeshes();
	}



	public void UNLOCKMESHES(Object arg1) {
		this.billboardnode.unlockMeshes(Unwrap.getRenderer(arg1));
	}



	public void UNLOCKSHADOWS() {
		this.billboardnode.unlockShadows();
	}



	public void UNLOCKTRANSFORMS() {
		this.billboardnode.unlockTransforms();
	}



	/**
	 * The time value goes through toFloat and the flag through isTrue, in the order
	 * updateGeometricState takes them.
	 */
	public void UPDATEGEOMETRICSTATE(Object arg1, Object arg2) {
		this.billboardnode.updateGeometricState(LogoRuntime.toFloat(arg1), LogoRuntime.isTrue(arg2));
	}



	public void UPDATEMODELBOUND() {
		this.billboardnode.updateModelBound();
	}



	public void UPDATERENDERSTATE() {
		this.billboardnode.updateRenderState();
	}



	public void UPDATEWORLDBOUND() {
		this.billboardnode.updateWorldBound();
	}



	public void UPDATEWORLDDATA(Object arg1) {
		this.billboardnode.updateWorldData(LogoRuntime.toFloat(arg1));
	}



	public void UPDATEWORLDVECTORS() {
		this.billboardnode.updateWorldVectors();
	}



	public VECTOR3 WORLDTOLOCAL(Object arg1, Object arg2) {
		return new VECTOR3(this.billboardnode.worldToLocal(Unwrap.getVector3(arg1), Unwrap.getVector3(arg2)));
	}



	/**
	 * As with READ, an IOException is rethrown as a RuntimeException, so the caller gets a failure
	 * signal.
	 */
	public void WRITE(Object arg1) {
		try {
			this.billboardnode.write(Unwrap.getJMEExporter(arg1));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
