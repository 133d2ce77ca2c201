package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.PassNode;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

/**
 * Exposes a jME PassNode to Logo code. Every argument arrives as a plain Object and is turned into
 * a jME type through Unwrap, or into a number or boolean through LogoRuntime. jME results come
 * back inside new wrapper objects, so each getter call yields a fresh wrapper around the same
 * underlying object.
 */
public class PASSNODE implements Wrapper {
	/**
	 * Only the constructor assigns this field within this class, so every method below forwards to
	 * the same node.
	 */
	PassNode passnode;

	public PASSNODE(PassNode n){
		passnode = n;
	}

	/**
	 * Returns the PassNode itself, the same instance on every call, for code that needs the jME
	 * object rather than this wrapper.
	 */
	public Object getWrappedObject(){
		return passnode;
	}

	
	public static PASSNODE CREATE() {
		return new PASSNODE(new PassNode());
	}

	/**
	 * name.toString() runs before the PassNode is built. A null name therefore throws
	 * NullPointerException and no node is created. Any other object is used by its string form.
	 */
	public static PASSNODE CREATE(Object name) {
		return new PASSNODE(new PassNode(name.toString()));
	}

	public void ADDCONTROLLER(Object controller) {
		passnode.addController(Unwrap.getController(controller));
	}

	public void ADDPASS(Object pass) {
		passnode.addPass(Unwrap.getPassNodeState(pass));
	}

	public int ATTACHCHILD(Object child) {
		return passnode.attachChild(Unwrap.getSpatial(child));
	}

	public int ATTACHCHILDAT(Object child, Object index) {
		return passnode.attachChildAt(Unwrap.getSpatial(child),
			((int)(LogoRuntime.toInt(index))));
	}

	public void BATCHCHANGE(Object geometry, Object index, Object itemCount) {
		passnode.batchChange(Unwrap.getGeometry(geometry),
			((int)(LogoRuntime.toInt(index))),
			((int)(LogoRuntime.toInt(itemCount))));
	}

	public void CALCULATECOLLISIONS(Object toCheck, Object results) {
		passnode.calculateCollisions(Unwrap.getSpatial(toCheck),
			Unwrap.getCollisionResults(results));
	}

	public void CALCULATEPICK(Object pRay, Object results) {
		passnode.calculatePick(Unwrap.getRay(pRay), 
			Unwrap.getPickResults(results));
	}

	public void CLEARALL() {
		passnode.clearAll();
	}

	public void CLEARCONTROLLERS() {
		passnode.clearControllers();
	}

	public void CLEARRENDERSTATE(Object type) {
		passnode.clearRenderState(((int)(LogoRuntime.toInt(type))));
	}

	public boolean CONTAINSPASS(Object pass) {
		return ((boolean)(passnode.containsPass(Unwrap.getPassNodeState(pass))));
	}

	public void DETACHALLCHILDREN() {
		passnode.detachAllChildren();
	}

	public int DETACHCHILD(Object child) {
		return ((int)(passnode.detachChild(Unwrap.getSpatial(child))));
	}

	/**
	 * A new SPATIAL is built around whatever jME returns, even null, so a missing child does not
	 * show up as a null return. GETCHILD, GETPARENT and the other wrapping getters behave the same
	 * way.
	 */
	public SPATIAL DETACHCHILDAT(Object i) {
		return new SPATIAL(passnode.detachChildAt(((int)(LogoRuntime.toInt(i)))));
	}

	public int DETACHCHILDNAMED(Object childName) {
		return ((int)(passnode.detachChildNamed(childName.toString())));
	}

	public void DRAW(Object r) {
		passnode.draw(Unwrap.getRenderer(r));
	}

	/**
	 * EQUALS and HASHCODE are upper-case Logo methods and do not override Object.equals or
	 * hashCode, so two PASSNODE wrappers around one node remain distinct Java objects. This
	 * compares the wrapped node with what Unwrap.getWrapped yields for o.
	 */
	public boolean EQUALS(Object o) {
		return ((boolean)(passnode.equals(Unwrap.getWrapped(o))));
	}

	public void FINDCOLLISIONS(Object toCheck, Object results) {
		passnode.findCollisions(Unwrap.getSpatial(toCheck),
			Unwrap.getCollisionResults(results));
	}

	public void FINDPICK(Object toTest, Object results) {
		passnode.findPick(Unwrap.getRay(toTest), Unwrap.getPickResults(results));
	}

	public SPATIAL GETCHILD(Object name) {
		return new SPATIAL(passnode.getChild(name.toString()));
	}

	public SPATIAL GETCHILDI(Object i) {
		return new SPATIAL(passnode.getChild(((int)(LogoRuntime.toInt(i)))));
	}

	public int GETCHILDINDEX(Object sp) {
		return ((int)(passnode.getChildIndex(Unwrap.getSpatial(sp))));
	}

	public ARRAYLIST GETCHILDREN() {
		return new ARRAYLIST(passnode.getChildren());
	}
	
	public CONTROLLER GETCONTROLLER(Object i) {
		return new CONTROLLER(passnode.getController(((int)(LogoRuntime.toInt(i)))));
	}

	public int GETCONTROLLERCOUNT() {
		return ((int)(passnode.getControllerCount()));
	}

	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(passnode.getControllers());
	}

	public int GETCULLMODE() {
		return ((int)(passnode.getCullMode()));
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return ((int)(passnode.getLastFrustumIntersection()));
	}

	public int GETLIGHTCOMBINEMODE() {
		return ((int)(passnode.getLightCombineMode()));
	}

	public int GETLOCALCULLMODE() {
		return ((int)(passnode.getLocalCullMode()));
	}
	
	public int GETLOCALLIGHTCOMBINEMODE() {
		return ((int)(passnode.getLocalLightCombineMode()));
	}

	public int GETLOCALNORMALSMODE() {
		return ((int)(passnode.getLocalNormalsMode()));
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return ((int)(passnode.getLocalRenderQueueMode()));
	}

	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(passnode.getLocalRotation());
	}

	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(passnode.getLocalScale());
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return ((int)(passnode.getLocalTextureCombineMode()));
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(passnode.getLocalTranslation());
	}

	public int GETLOCKS() {
		return ((int)(passnode.getLocks()));
	}

	public String GETNAME() {
		return passnode.getName();
	}

	public int GETNORMALSMODE() {
		return ((int)(passnode.getNormalsMode()));
	}
	
	public NODE GETPARENT() {
		return new NODE(passnode.getParent());
	}

	public PASSNODESTATE GETPASS(Object i) {
		return new PASSNODESTATE(passnode.getPass(((int)(LogoRuntime.toInt(i)))));
	}

	public int GETQUANTITY() {
		return ((int)(passnode.getQuantity()));
	}

	public int GETRENDERQUEUEMODE() {
		return ((int)(passnode.getRenderQueueMode()));
	}

	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(passnode.getRenderState(((int)(LogoRuntime.toInt(type)))));
	}

	public int GETTEXTURECOMBINEMODE() {
		return ((int)(passnode.getTextureCombineMode()));
	}

	public int GETTRIANGLECOUNT() {
		return ((int)(passnode.getTriangleCount()));
	}

	public int GETTYPE() {
		return ((int)(passnode.getType()));
	}

	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(passnode.getUserData(key.toString()));
	}

	public int GETVERTEXCOUNT() {
		return ((int)(passnode.getVertexCount()));
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(passnode.getWorldBound());
	}

	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(passnode.getWorldRotation());
	}

	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(passnode.getWorldScale());
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(passnode.getWorldTranslation());
	}

	public int GETZORDER() {
		return ((int)(passnode.getZOrder()));
	}

	public boolean HASCHILD(Object spat) {
		return ((boolean)(passnode.hasChild(Unwrap.getSpatial(spat))));
	}

	/**
	 * checkTriangles is read as a Logo truth value through LogoRuntime.isTrue, like every boolean
	 * argument in this class.
	 */
	public boolean HASCOLLISION(Object sp, Object checkTriangles) {
		return ((boolean)(passnode.hasCollision(Unwrap.getSpatial(sp),
			((boolean)(LogoRuntime.isTrue(checkTriangles))))));
	}

	public int HASHCODE() {
		return ((int)(passnode.hashCode()));
	}

	public void INSERTPASS(Object pass, Object index) {
		passnode.insertPass(Unwrap.getPassNodeState(pass), ((int)(LogoRuntime.toInt(index))));
	}

	public boolean ISCOLLIDABLE() {
		return ((boolean)(passnode.isCollidable()));
	}

	public VECTOR3 LOCALTOWORLD(Object vIn, Object store) {
		return new VECTOR3(passnode.localToWorld(Unwrap.getVector3(vIn),
			Unwrap.getVector3(store)));
	}

	public void LOCK() {
		passnode.lock();
	}

	public void LOCK(Object r) {
		passnode.lock(Unwrap.getRenderer(r));
	}

	public void LOCKBOUNDS() {
		passnode.lockBounds();
	}

	public void LOCKBRANCH() {
		passnode.lockBranch();
	}

	public void LOCKMESHES() {
		passnode.lockMeshes();
	}

	public void LOCKMESHES(Object r) {
		passnode.lockMeshes(Unwrap.getRenderer(r));
	}

	public void LOCKSHADOWS() {
		passnode.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		passnode.lockTransforms();
	}

	public void LOOKAT(Object pos, Object worldUp) {
		passnode.lookAt(Unwrap.getVector3(pos), Unwrap.getVector3(worldUp));
	}

	public void NOTIFY() {
		synchronized (passnode) {
			passnode.notify();
		}
	}

	public void NOTIFYALL() {
		synchronized (passnode) {
			passnode.notifyAll();
		}
	}

	public int NRPASSES() {
		return ((int)(passnode.nrPasses()));
	}

	public void ONDRAW(Object r) {
		passnode.onDraw(Unwrap.getRenderer(r));
	}

	public void PROPAGATEBOUNDTOROOT() {
		passnode.propagateBoundToRoot();
	}

	public void PROPAGATESTATESFROMROOT(Object stacks) {
		passnode.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
	}

	/**
	 * An IOException from the importer is rethrown wrapped in a RuntimeException, so the Logo
	 * caller does not return normally when the read fails. Unchecked exceptions still
	 * propagate.
	 */
	public void READ(Object e) {
		try{
		passnode.read(Unwrap.getJMEImporter(e));
		} catch(java.io.IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	public boolean REMOVECONTROLLER(Object controller) {
		return ((boolean)(passnode.removeController(Unwrap.getController(controller))));
	}

	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(passnode.removeController(((int)(LogoRuntime.toInt(index)))));
	}

	public boolean REMOVEFROMPARENT() {
		return ((boolean)(passnode.removeFromParent()));
	}

	public boolean REMOVEPASS(Object pass) {
		return ((boolean)(passnode.removePass(Unwrap.getPassNodeState(pass))));
	}

	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(passnode.removeUserData(key.toString()));
	}

	public void ROTATEUPTO(Object up) {
		passnode.rotateUpTo(Unwrap.getVector3(up));
	}

	public void SETCULLMODE(Object cull) {
		passnode.setCullMode(((int)(LogoRuntime.toInt(cull))));
	}

	public void SETISCOLLIDABLE(Object colidable) {
		passnode.setIsCollidable(((boolean)(LogoRuntime.isTrue(colidable))));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object value) {
		passnode.setLastFrustumIntersection(((int)(LogoRuntime.toInt(value))));
	}

	public void SETLIGHTCOMBINEMODE(Object lightCombineMode) {
		passnode.setLightCombineMode(((int)(LogoRuntime.toInt(lightCombineMode))));
	}

	public void SETLOCALROTATION(Object rotate) {
		passnode.setLocalRotation(Unwrap.getQuaternion(rotate));
	}

	public void SETLOCALROTATIONM(Object rotate){
		passnode.setLocalRotation(Unwrap.getMatrix3(rotate));
	}

	public void SETLOCALSCALEV(Object s) {
		passnode.setLocalScale(Unwrap.getVector3(s));
	}

	/**
	 * Applies one number as a uniform scale. SETLOCALSCALEV takes a vector instead.
	 */
	public void SETLOCALSCALE(Object s) {
		passnode.setLocalScale(((float)(LogoRuntime.toFloat(s))));
	}

	public void SETLOCALTRANSLATION(Object v) {
		passnode.setLocalTranslation(Unwrap.getVector3(v));
	}

	/**
	 * Each coordinate is converted separately through LogoRuntime.toFloat, as an alternative to
	 * passing one wrapped vector.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		passnode.setLocalTranslation(((float)(LogoRuntime.toFloat(x))),
			((float)(LogoRuntime.toFloat(y))),
			((float)(LogoRuntime.toFloat(z))));
	}

	public void SETLOCKS(Object locks) {
		passnode.setLocks(((int)(LogoRuntime.toInt(locks))));
	}

	public void SETLOCKS(Object locks, Object r) {
		passnode.setLocks(((int)(LogoRuntime.toInt(locks))),
			Unwrap.getRenderer(r));
	}

	public void SETMODELBOUND(Object modelBound) {
		passnode.setModelBound(Unwrap.getBoundingVolume(modelBound));
	}

	public void SETNAME(Object name) {
		passnode.setName(name.toString());
	}

	public void SETNORMALSMODE(Object normalMode) {
		passnode.setNormalsMode(((int)(LogoRuntime.toInt(normalMode))));
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		passnode.setRenderQueueMode(((int)(LogoRuntime.toInt(mode))));
	}

	public RENDERSTATE SETRENDERSTATE(Object rs) {
		return new RENDERSTATE(passnode.setRenderState(Unwrap.getRenderState(rs)));
	}

	public void SETTEXTURECOMBINEMODE(Object combineMode) {
		passnode.setTextureCombineMode(((int)(LogoRuntime.toInt(combineMode))));
	}

	public void SETUSERDATA(Object key, Object data) {
		passnode.setUserData(key.toString(), Unwrap.getSavable(data));
	}

	public void SETZORDER(Object order) {
		passnode.setZOrder(((int)(LogoRuntime.toInt(order))));
	}

	public void SETZORDER(Object order, Object recurs) {
		passnode.setZOrder(((int)(LogoRuntime.toInt(order))),
			((boolean)(LogoRuntime.isTrue(recurs))));
	}

	public void SWAPCHILDREN(Object index1, Object index2) {
		passnode.swapChildren(((int)(LogoRuntime.toInt(index1))), ((int)(LogoRuntime.toInt(index2))));
	}

	/**
	 * Lower case because it overrides Object.toString, so printing a PASSNODE shows the wrapped
	 * node's text.
	 */
	public String toString() {
		return passnode.toString();
	}

	public void UNLOCK() {
		passnode.unlock();
	}

	public void UNLOCK(Object r) {
		passnode.unlock(Unwrap.getRenderer(r));
	}

	public void UNLOCKBOUNDS() {
		passnode.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		passnode.unlockBranch();
	}

	public void UNLOCKMESHES() {
		passnode.unlockMeshes();
	}

	public void UNLOCKMESHES(Object r) {
		passnode.unlockMeshes(Unwrap.getRenderer(r));
	}

	public void UNLOCKSHADOWS() {
		passnode.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		passnode.unlockTransforms();
	}

	public void UPDATEGEOMETRICSTATE(Object tpf, Object initiator) {
		passnode.updateGeometricState(((float)(LogoRuntime.toFloat(tpf))),
			((boolean)(LogoRuntime.isTrue(initiator))));
	}

	public void UPDATEMODELBOUND() {
		passnode.updateModelBound();
	}

	public void UPDATERENDERSTATE () {
		passnode.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		passnode.updateWorldBound();
	}

	public void UPDATEWORLDDATA(Object time) {
		passnode.updateWorldData(((float)(LogoRuntime.toFloat(time))));
	}

	public void UPDATEWORLDVECTORS() {
		passnode.updateWorldVectors();
	}

	public VECTOR3 WORLDTOLOCAL(Object vIn, Object store) {
		return new VECTOR3(passnode.worldToLocal(Unwrap.getVector3(vIn),
			Unwrap.getVector3(store)));
	}

	/**
	 * Handled like READ: an IOException from the exporter is rethrown wrapped in a
	 * RuntimeException, so a failed write does not return like a successful one.
	 */
	public void WRITE(Object e) {
		try{
			passnode.write(Unwrap.getJMEExporter(e));
		} catch(java.io.IOException ex) {
			throw new RuntimeException(ex);
		}
	}
}
