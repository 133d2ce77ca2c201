/*
 * Lets Logo programs drive a jME ImposterNode through upper-case commands, and each one forwards
 * to the single node held in the field. Arguments arrive as plain Objects. Numbers and truth
 * values are converted by LogoRuntime, and jME objects are extracted by Unwrap before the call.
 * jME results come back inside fresh wrapper objects such as SPATIAL, VECTOR3 or NODE, while ints,
 * floats, booleans and strings are returned as they are. The wrapper keeps no state besides the
 * node, so any rules about call order are those of the node itself.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.ImposterNode;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class IMPOSTERNODE implements Wrapper {
	/**
	 * The one node that every method forwards to. The constructor sets it with no null check, so a
	 * null here makes the first forwarded call throw NullPointerException.
	 */
	ImposterNode imposternode;
	public IMPOSTERNODE(ImposterNode imposternode){
		this.imposternode=imposternode;
	}	
	/**
	 * Returns the node exactly as the constructor stored it, with no wrapper around it.
	 */
	public Object getWrappedObject(){
		return imposternode;
	}
	public static IMPOSTERNODE CREATE(){
		return new IMPOSTERNODE(new ImposterNode());
	}
	/**
	 * Builds the node from four Logo values: the name through toString, the camera distance as a
	 * float, and the texture width and height as ints. A null name throws NullPointerException
	 * before any node is made.
	 */
	public static IMPOSTERNODE CREATE(Object name, Object cameraDistance, Object textureWidth, Object textureHeight){
		return new IMPOSTERNODE(new ImposterNode(name.toString(),LogoRuntime.toFloat(cameraDistance),LogoRuntime.toInt(textureWidth),LogoRuntime.toInt(textureHeight)));
	}
	public void ADDCONTROLLER(Object controller){
		imposternode.addController(Unwrap.getController(controller));
	}
	public int ATTACHCHILD(Object child){
		return imposternode.attachChild(Unwrap.getSpatial(child));
	}
	public int ATTACHCHILDAT(Object child, Object index){
		return imposternode.attachChildAt(Unwrap.getSpatial(child),LogoRuntime.toInt(index));
	}
	public void BATCHCHANGE(Object geometry, Object first, Object last){
		imposternode.batchChange(Unwrap.getGeometry(geometry),LogoRuntime.toInt(first),LogoRuntime.toInt(last));
	}
	public void CALCULATECOLLISIONS(Object spatial, Object results){
		imposternode.calculateCollisions(Unwrap.getSpatial(spatial),Unwrap.getCollisionResults(results));
	}
	public void CALCULATEPICK(Object ray, Object results){
		imposternode.calculatePick(Unwrap.getRay(ray),Unwrap.getPickResults(results));
	}
	public void CLEARCONTROLLERS(){
		imposternode.clearControllers();
	}
	public void CLEARRENDERSTATE(Object type){
		imposternode.clearRenderState(LogoRuntime.toInt(type));
	}
	public void DETACHALLCHILDREN(){
		imposternode.detachAllChildren();
	}
	public int DETACHCHILD(Object child){
		return imposternode.detachChild(Unwrap.getSpatial(child));
	}
	/**
	 * The removed child comes back inside a new SPATIAL. A wrapper is always built, so the Logo
	 * side never receives a Java null from this call, even if the node returns none.
	 */
	public SPATIAL DETACHCHILDAT(Object index){
		return new SPATIAL(imposternode.detachChildAt(LogoRuntime.toInt(index)));
	}
	public int DETACHCHILDNAMED(Object name){
		return imposternode.detachChildNamed(name.toString());
	}
	public void DRAW(Object renderer){
		imposternode.draw(Unwrap.getRenderer(renderer));
	}
	/**
	 * Compares the wrapped node with whatever Unwrap.getWrapped yields for the argument. This
	 * class does not override Java's equals, so two wrapper objects around one node can match here
	 * while Java's equals on the wrappers would not.
	 */
	public boolean EQUALS(Object other){
		return imposternode.equals(Unwrap.getWrapped(other));
	}
	public void FINDCOLLISIONS(Object spatial, Object results){
		imposternode.findCollisions(Unwrap.getSpatial(spatial),Unwrap.getCollisionResults(results));
	}
	public void FINDPICK(Object ray, Object results){
		imposternode.findPick(Unwrap.getRay(ray),Unwrap.getPickResults(results));
	}
	public float GETCAMERADISTANCE(){
		return imposternode.getCameraDistance();
	}
	public float GETCAMERATHRESHOLD(){
		return imposternode.getCameraThreshold();
	}
	/**
	 * The child is looked up by name.toString(), so a number or word from Logo is matched by its
	 * printed form.
	 */
	public SPATIAL GETCHILD(Object name){
		return new SPATIAL(imposternode.getChild(name.toString()));
	}
	public SPATIAL GETCHILDI(Object index){
		return new SPATIAL(imposternode.getChild(LogoRuntime.toInt(index)));
	}
	public int GETCHILDINDEX(Object child){
		return imposternode.getChildIndex(Unwrap.getSpatial(child));
	}
	/**
	 * Each call wraps the node's current child list in a new ARRAYLIST, so repeated calls give
	 * different wrapper objects.
	 */
	public ARRAYLIST GETCHILDREN(){
		return new ARRAYLIST(imposternode.getChildren());
	}
	public CONTROLLER GETCONTROLLER(Object index){
		return new CONTROLLER(imposternode.getController(LogoRuntime.toInt(index)));
	}
	public int GETCONTROLLERCOUNT(){
		return imposternode.getControllerCount();
	}
	public ARRAYLIST GETCONTROLLERS(){
		return new ARRAYLIST(imposternode.getControllers());
	}
	public int GETCULLMODE(){
		return imposternode.getCullMode();
	}
	public int GETLASTFRUSTUMINTERSECTION(){
		return imposternode.getLastFrustumIntersection();
	}
	public int GETLIGHTCOMBINEMODE(){
		return imposternode.getLightCombineMode();
	}
	public int GETLOCALCULLMODE(){
		return imposternode.getLocalCullMode();
	}
	public int GETLOCALLIGHTCOMBINEMODE(){
		return imposternode.getLocalLightCombineMode();
	}
	public int GETLOCALNORMALSMODE(){
		return imposternode.getLocalNormalsMode();
	}
	public int GETLOCALRENDERQUEUEMODE(){
		return imposternode.getLocalRenderQueueMode();
	}
	public QUATERNION GETLOCALROTATION(){
		return new QUATERNION(imposternode.getLocalRotation());
	}
	public VECTOR3 GETLOCALSCALE(){
		return new VECTOR3(imposternode.getLocalScale());
	}
	public int GETLOCALTEXTURECOMBINEMODE(){
		return imposternode.getLocalTextureCombineMode();
	}
	public VECTOR3 GETLOCALTRANSLATION(){
		return new VECTOR3(imposternode.getLocalTranslation());
	}
	public int GETLOCKS(){
		return imposternode.getLocks();
	}
	public String GETNAME(){
		return imposternode.getName();
	}
	public int GETNORMALSMODE(){
		return imposternode.getNormalsMode();
	}
	/**
	 * A NODE wrapper is built even when getParent returns null, so callers must check the wrapped
	 * value rather than the result itself.
	 */
	public NODE GETPARENT(){
		return new NODE(imposternode.getParent());
	}
	public int GETQUANTITY(){
		return imposternode.getQuantity();
	}
	public float GETREDRAWRATE(){
		return imposternode.getRedrawRate();
	}
	public int GETRENDERQUEUEMODE(){
		return imposternode.getRenderQueueMode();
	}
	public RENDERSTATE GETRENDERSTATE(Object type){
		return new RENDERSTATE(imposternode.getRenderState(LogoRuntime.toInt(type)));
	}
	public QUAD GETSTANDIN(){
		return new QUAD(imposternode.getStandIn());
	}
	public int GETTEXTURECOMBINEMODE(){
		return imposternode.getTextureCombineMode();
	}
	public TEXTURERENDERER GETTEXTURERENDERER(){
		return new TEXTURERENDERER(imposternode.getTextureRenderer());
	}
	public int GETTRIANGLECOUNT(){
		return imposternode.getTriangleCount();
	}
	public int GETTYPE(){
		return imposternode.getType();
	}
	/**
	 * The key is passed as text, and the stored value comes back in a new SAVABLE.
	 */
	public SAVABLE GETUSERDATA(Object key){
		return new SAVABLE(imposternode.getUserData(key.toString()));
	}
	public int GETVERTEXCOUNT(){
		return imposternode.getVertexCount();
	}
	public BOUNDINGVOLUME GETWORLDBOUND(){
		return new BOUNDINGVOLUME(imposternode.getWorldBound());
	}
	public QUATERNION GETWORLDROTATION(){
		return new QUATERNION(imposternode.getWorldRotation());
	}
	public VECTOR3 GETWORLDSCALE(){
		return new VECTOR3(imposternode.getWorldScale());
	}
	public VECTOR3 GETWORLDTRANSLATION(){
		return new VECTOR3(imposternode.getWorldTranslation());
	}
	public VECTOR3 GETWORLDUPVECTOR(){
		return new VECTOR3(imposternode.getWorldUpVector());
	}
	public int GETZORDER(){
		return imposternode.getZOrder();
	}
	public boolean HASCHILD(Object child){
		return imposternode.hasChild(Unwrap.getSpatial(child));
	}
	public boolean HASCOLLISION(Object spatial, Object checkTriangles){
		// checkTriangles goes through LogoRuntime.isTrue, which turns the Logo value into the
		// boolean the node expects.
		return imposternode.hasCollision(Unwrap.getSpatial(spatial),LogoRuntime.isTrue(checkTriangles));
	}
	/**
	 * Hash of the wrapped node, which keeps it consistent with EQUALS because both work on the
	 * wrapped node rather than the wrapper.
	 */
	public int HASHCODE(){
		return imposternode.hashCode();
	}
	public boolean ISCOLLIDABLE(){
		return imposternode.isCollidable();
	}
	/**
	 * Both vectors are unwrapped, and the node's result is wrapped in a new VECTOR3.
	 */
	public VECTOR3 LOCALTOWORLD(Object localVector, Object store){
		return new VECTOR3(imposternode.localToWorld(Unwrap.getVector3(localVector),Unwrap.getVector3(store)));
	}
	public void LOCK(){
		imposternode.lock();
	}
	/**
	 * LOCK is overloaded by arity only. One form takes no argument and this one takes a renderer,
	 * so they can share a name.
	 */
	public void LOCK(Object renderer){
		imposternode.lock(Unwrap.getRenderer(renderer));
	}
	public void LOCKBOUNDS(){
		imposternode.lockBounds();
	}
	public void LOCKBRANCH(){
		imposternode.lockBranch();
	}
	public void LOCKMESHES(){
		imposternode.lockMeshes();
	}
	public void LOCKMESHES(Object renderer){
		imposternode.lockMeshes(Unwrap.getRenderer(renderer));
	}
	public void LOCKSHADOWS(){
		imposternode.lockShadows();
	}
	public void LOCKTRANSFORMS(){
		imposternode.lockTransforms();
	}
	public void LOOKAT(Object position, Object upVector){
		imposternode.lookAt(Unwrap.getVector3(position),Unwrap.getVector3(upVector));
	}
	/**
	 * Object.notify on the wrapped node. It needs the node's monitor, so this method takes it.
	 */
	public void NOTIFY(){
		synchronized (imposternode) {
			imposternode.notify();
		}
	}
	/**
	 * The monitor is taken as in NOTIFY. Every thread waiting on the node is woken.
	 */
	public void NOTIFYALL(){
		synchronized (imposternode) {
			imposternode.notifyAll();
		}
	}
	public void ONDRAW(Object renderer){
		imposternode.onDraw(Unwrap.getRenderer(renderer));
	}
	public void PROPAGATEBOUNDTOROOT(){
		imposternode.propagateBoundToRoot();
	}
	public void PROPAGATESTATESFROMROOT(Object stacks){
		imposternode.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
	}
	/**
	 * An IOException is rethrown wrapped in a RuntimeException, so the Logo caller sees that
	 * reading failed.
	 */
	public void READ(Object importer){
		try {
			imposternode.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	public boolean REMOVECONTROLLER(Object controller){
		return imposternode.removeController(Unwrap.getController(controller));
	}
	/**
	 * Removes the controller at a position and returns it wrapped in CONTROLLER. REMOVECONTROLLER
	 * instead takes the controller itself and returns the node's boolean.
	 */
	public CONTROLLER REMOVECONTROLLERI(Object index){
		return new CONTROLLER(imposternode.removeController(LogoRuntime.toInt(index)));
	}
	public boolean REMOVEFROMPARENT(){
		return imposternode.removeFromParent();
	}
	public SAVABLE REMOVEUSERDATA(Object key){
		return new SAVABLE(imposternode.removeUserData(key.toString()));
	}
	public void RENDERTEXTURE(){
		imposternode.renderTexture();
	}
	public void RESETTEXTURE(){
		imposternode.resetTexture();
	}
	public void ROTATEUPTO(Object vector){
		imposternode.rotateUpTo(Unwrap.getVector3(vector));
	}
	public void SETCAMERADISTANCE(Object distance){
		imposternode.setCameraDistance(LogoRuntime.toFloat(distance));
	}
	public void SETCAMERATHRESHOLD(Object threshold){
		imposternode.setCameraThreshold(LogoRuntime.toFloat(threshold));
	}
	public void SETCULLMODE(Object mode){
		imposternode.setCullMode(LogoRuntime.toInt(mode));
	}
	public void SETISCOLLIDABLE(Object collidable){
		imposternode.setIsCollidable(LogoRuntime.isTrue(collidable));
	}
	public void SETLASTFRUSTUMINTERSECTION(Object intersection){
		imposternode.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
	}
	public void SETLIGHTCOMBINEMODE(Object mode){
		imposternode.setLightCombineMode(LogoRuntime.toInt(mode));
	}
	/**
	 * The M form takes a 3x3 matrix through Unwrap.getMatrix3, while SETLOCALROTATION takes a
	 * quaternion. Both set the node's local rotation.
	 */
	public void SETLOCALROTATIONM(Object matrix){
		imposternode.setLocalRotation(Unwrap.getMatrix3(matrix));
	}
	public void SETLOCALROTATION(Object quaternion){
		imposternode.setLocalRotation(Unwrap.getQuaternion(quaternion));
	}
	public void SETLOCALSCALEV(Object scale){
		imposternode.setLocalScale(Unwrap.getVector3(scale));
	}
	/**
	 * Sets a uniform scale from one number, unlike SETLOCALSCALEV, which takes a vector.
	 */
	public void SETLOCALSCALE(Object scale){
		imposternode.setLocalScale(LogoRuntime.toFloat(scale));
	}
	public void SETLOCALTRANSLATION(Object translation){
		imposternode.setLocalTranslation(Unwrap.getVector3(translation));
	}
	/**
	 * The three-number form converts each coordinate to float separately before the call.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z){
		imposternode.setLocalTranslation(LogoRuntime.toFloat(x),LogoRuntime.toFloat(y),LogoRuntime.toFloat(z));
	}
	public void SETLOCKS(Object locks){
		imposternode.setLocks(LogoRuntime.toInt(locks));
	}
	public void SETLOCKS(Object locks, Object renderer){
		imposternode.setLocks(LogoRuntime.toInt(locks),Unwrap.getRenderer(renderer));
	}
	public void SETMODELBOUND(Object bound){
		imposternode.setModelBound(Unwrap.getBoundingVolume(bound));
	}
	public void SETNAME(Object name){
		imposternode.setName(name.toString());
	}
	public void SETNORMALSMODE(Object mode){
		imposternode.setNormalsMode(LogoRuntime.toInt(mode));
	}
	public void SETREDRAWRATE(Object rate){
		imposternode.setRedrawRate(LogoRuntime.toFloat(rate));
	}
	public void SETRENDERQUEUEMODE(Object mode){
		imposternode.setRenderQueueMode(LogoRuntime.toInt(mode));
	}
	/**
	 * Returns whatever the node's setRenderState returns, wrapped in a new RENDERSTATE.
	 */
	public RENDERSTATE SETRENDERSTATE(Object state){
		return new RENDERSTATE(imposternode.setRenderState(Unwrap.getRenderState(state)));
	}
	public void SETTEXTURECOMBINEMODE(Object mode){
		imposternode.setTextureCombineMode(LogoRuntime.toInt(mode));
	}
	public void SETTEXTURERENDERER(Object renderer){
		imposternode.setTextureRenderer(Unwrap.getTextureRenderer(renderer));
	}
	public void SETUSERDATA(Object key, Object data){
		imposternode.setUserData(key.toString(),Unwrap.getSavable(data));
	}
	public void SETWORLDUPVECTOR(Object vector){
		imposternode.setWorldUpVector(Unwrap.getVector3(vector));
	}
	public void SETZORDER(Object zOrder){
		imposternode.setZOrder(LogoRuntime.toInt(zOrder));
	}
	public void SETZORDER(Object zOrder, Object recursive){
		// recursive is converted by LogoRuntime.isTrue, and zOrder is converted to int.
		imposternode.setZOrder(LogoRuntime.toInt(zOrder),LogoRuntime.isTrue(recursive));
	}
	public void SWAPCHILDREN(Object index1, Object index2){
		imposternode.swapChildren(LogoRuntime.toInt(index1),LogoRuntime.toInt(index2));
	}
	/**
	 * Lower-case so that it overrides Object.toString, which makes printing the wrapper show the
	 * node's own text.
	 */
	public String toString(){
		return imposternode.toString();
	}
	public void UNLOCK(){
		imposternode.unlock();
	}
	public void UNLOCK(Object renderer){
		imposternode.unlock(Unwrap.getRenderer(renderer));
	}
	public void UNLOCKBOUNDS(){
		imposternode.unlockBounds();
	}
	public void UNLOCKBRANCH(){
		imposternode.unlockBranch();
	}
	public void UNLOCKMESHES(){
		imposternode.unlockMeshes();
	}
	public void UNLOCKMESHES(Object renderer){
		imposternode.unlockMeshes(Unwrap.getRenderer(renderer));
	}
	public void UNLOCKSHADOWS(){
		imposternode.unlockShadows();
	}
	public void UNLOCKTRANSFORMS(){
		imposternode.unlockTransforms();
	}
	public void UPDATECAMERA(Object position){
		imposternode.updateCamera(Unwrap.getVector3(position));
	}
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator){
		// time becomes a float and initiator becomes a boolean before updateGeometricState runs.
		imposternode.updateGeometricState(LogoRuntime.toFloat(time),LogoRuntime.isTrue(initiator));
	}
	public void UPDATEMODELBOUND(){
		imposternode.updateModelBound();
	}
	public void UPDATERENDERSTATE(){
		imposternode.updateRenderState();
	}
	public void UPDATESCENE(Object time){
		imposternode.updateScene(LogoRuntime.toFloat(time));
	}
	public void UPDATEWORLDBOUND(){
		imposternode.updateWorldBound();
	}
	public void UPDATEWORLDDATA(Object time){
		imposternode.updateWorldData(LogoRuntime.toFloat(time));
	}
	public void UPDATEWORLDVECTORS(){
		imposternode.updateWorldVectors();
	}
	public VECTOR3 WORLDTOLOCAL(Object worldVector, Object store){
		// Mirror of LOCALTOWORLD: the world vector and the store are unwrapped, and the result is
		// wrapped in a new VECTOR3.
		return new VECTOR3(imposternode.worldToLocal(Unwrap.getVector3(worldVector),Unwrap.getVector3(store)));
	}
	/**
	 * As in READ, an IOException is rethrown wrapped in a RuntimeException, so a failed export
	 * reaches the caller.
	 */
	public void WRITE(Object exporter){
		try {
			imposternode.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
