/*
 * Exposes a jME Skybox to the Logo runtime: every method forwards to the one wrapped skybox and is
 * called by an upper-case name with loosely typed Object arguments. Numbers and flags go through
 * LogoRuntime's toInt, toFloat and isTrue, and jME objects passed in are unpacked by the Unwrap
 * helpers. Results that are jME objects come back inside new wrapper instances such as SPATIAL,
 * VECTOR3 or QUAD, while primitives and strings are returned as they are. Instances come from the
 * constructor or the CREATE factories, which fix the skybox that all later calls act on.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.Skybox;

import static gr.cydetro.machinelab.logoruntime.LogoRuntime.isTrue;
import static gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat;
import static gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt;

import java.io.IOException;

public class SKYBOX implements Wrapper {
	/**
	 * The single target of every delegating call; only the constructor assigns it in this class,
	 * so each wrapper stays bound to one skybox for its lifetime.
	 */
	Skybox skybox;
	
	/**
	 * Side numbers a caller can pass to GETSIDE, which hands the int to Skybox.getSide unchanged;
	 * for example, GETSIDE(S_UP) requests side 4. They are public and not final, so any code can
	 * reassign them.
	 */
	public static int S_DOWN  = 5;
	public static int S_EAST  = 2;
	public static int S_NORTH = 0;
	public static int S_SOUTH = 1;
	public static int S_UP    = 4;
	public static int S_WEST  = 3;
	
	public SKYBOX(Skybox skybox) {
		this.skybox = skybox;
	}
	
	/**
	 * Lets generic code, presumably the Unwrap helpers, reach the raw Skybox when this wrapper is
	 * passed as an argument to another wrapper's method.
	 */
	public Object getWrappedObject()
	{
		return skybox;
	}

	public static SKYBOX CREATE()
	{
		// Builds the skybox with jME's no-argument constructor, so it gets no name or extents from
		// the caller.
		return new SKYBOX(new Skybox());
	}
	
	public static SKYBOX CREATE(
			Object name,
			Object xExtent,
			Object yExtent,
			Object zExtent
	) {
		// The name is converted with toString and each extent with toFloat. For example,
		// CREATE("sky", 10, 20, 10) builds a skybox named "sky" with extents 10f, 20f and 10f. A
		// null name throws before any Skybox is constructed.
		return new SKYBOX(
				new Skybox(
					name.toString(),
					toFloat(xExtent),
					toFloat(yExtent),
					toFloat(zExtent)
				)
		);
	}

	public void ADDCONTROLLER(Object controller
	) {
		skybox.addController(
				Unwrap.getController(controller)
		);
	}

	public int ATTACHCHILD(Object child
	) {
		// Returns the int that jME's attachChild reports, without changing it.
		return skybox.attachChild(
				Unwrap.getSpatial(child)
		);
	}

	public int ATTACHCHILDAT(Object child,
			Object index
	) {
		return skybox.attachChildAt(
				Unwrap.getSpatial(child),
				toInt(index)
		);
	}

	public void BATCHCHANGE(Object geometry,
			Object first,
			Object last
	) {
		skybox.batchChange(
				Unwrap.getGeometry(geometry),
				toInt(first),
				toInt(last)
		);
	}

	public void CALCULATECOLLISIONS(Object spatial,
			Object results
	) {
		skybox.calculateCollisions(
				Unwrap.getSpatial(spatial),
				Unwrap.getCollisionResults(results)
		);
	}

	public void CALCULATEPICK(Object ray,
			Object results
	) {
		skybox.calculatePick(
				Unwrap.getRay(ray),
				Unwrap.getPickResults(results)
		);
	}

	public void CLEARCONTROLLERS() {
		skybox.clearControllers();
	}

	public void CLEARRENDERSTATE(Object type
	) {
		skybox.clearRenderState(
				toInt(type)
		);
	}

	public void DETACHALLCHILDREN() {
		skybox.detachAllChildren();
	}

	public int DETACHCHILD(Object child
	) {
		return skybox.detachChild(
				Unwrap.getSpatial(child)
		);
	}

	public SPATIAL DETACHCHILDAT(Object index
	) {
		// Each call builds a fresh SPATIAL around the detached spatial, so two calls never return
		// the same wrapper object even when they wrap the same spatial.
		return (new SPATIAL(
				skybox.detachChildAt(
						toInt(index)
				)
		));
	}

	public int DETACHCHILDNAMED(Object name
	) {
		return skybox.detachChildNamed(
				name.toString()
		);
	}

	public void DRAW(Object renderer
	) {
		skybox.draw(
				Unwrap.getRenderer(renderer)
		);
	}

	public boolean EQUALS(Object other
	) {
		// The argument is unwrapped first, so EQUALS compares the skybox with the object inside
		// another wrapper, not with the wrapper itself. The Logo-facing EQUALS and HASHCODE sit
		// beside Java's equals and hashCode, which this class does not override.
		return skybox.equals(
				Unwrap.getWrapped(other)
		);
	}

	public void FINDCOLLISIONS(Object spatial,
			Object results
	) {
		skybox.findCollisions(
				Unwrap.getSpatial(spatial),
				Unwrap.getCollisionResults(results)
		);
	}

	public void FINDPICK(Object ray,
			Object results
	) {
		skybox.findPick(
				Unwrap.getRay(ray),
				Unwrap.getPickResults(results)
		);
	}

	public SPATIAL GETCHILD(Object name
	) {
		// Looks a child up by the string form of the argument; GETCHILDI below is the index form.
		return (new SPATIAL(
				skybox.getChild(
						name.toString()
				)
		));
	}

	public SPATIAL GETCHILDI(Object index
	) {
		return (new SPATIAL(
				skybox.getChild(
						toInt(index)
				)
		));
	}

	public int GETCHILDINDEX(Object child
	) {
		return skybox.getChildIndex(
				Unwrap.getSpatial(child)
		);
	}

	public ARRAYLIST GETCHILDREN() {
		// Wraps whatever list getChildren returns in an ARRAYLIST for Logo code.
		return (new ARRAYLIST(
				skybox.getChildren()
		));
	}

	public CONTROLLER GETCONTROLLER(Object index
	) {
		// Converts the index with toInt, then wraps the controller found at that position.
		return new CONTROLLER(skybox.getController(
				toInt(index)
		));
	}

	public int GETCONTROLLERCOUNT() {
		return skybox.getControllerCount();
	}

	public ARRAYLIST GETCONTROLLERS() {
		return (new ARRAYLIST(
				skybox.getControllers()
		));
	}

	public int GETCULLMODE() {
		return skybox.getCullMode();
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return skybox.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return skybox.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return skybox.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return skybox.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return skybox.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return skybox.getLocalRenderQueueMode();
	}

	public QUATERNION GETLOCALROTATION() {
		return (new QUATERNION(
				skybox.getLocalRotation()
		));
	}

	public VECTOR3 GETLOCALSCALE() {
		return (new VECTOR3(
				skybox.getLocalScale()
		));
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return skybox.getLocalTextureCombineMode();
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return (new VECTOR3(
				skybox.getLocalTranslation()
		));
	}

	public int GETLOCKS() {
		return skybox.getLocks();
	}

	public String GETNAME() {
		return skybox.getName();
	}

	public int GETNORMALSMODE() {
		return skybox.getNormalsMode();
	}

	public NODE GETPARENT() {
		return (new NODE(skybox.getParent()
		));
	}

	public int GETQUANTITY() {
		return skybox.getQuantity();
	}

	public int GETRENDERQUEUEMODE() {
		return skybox.getRenderQueueMode();
	}

	public RENDERSTATE GETRENDERSTATE(Object type
	) {
		return (new RENDERSTATE(skybox.getRenderState(toInt(type))));
	}

	public QUAD GETSIDE(Object side
	) {
		// Forwards the side number as an int; the S_ constants above give names for the six values
		// 0 through 5.
		return (new QUAD(skybox.getSide(toInt(side))));
	}

	public TEXTURE GETTEXTURE(Object unit
	) {
		return (new TEXTURE(skybox.getTexture(toInt(unit))));
	}

	public int GETTEXTURECOMBINEMODE() {
		return skybox.getTextureCombineMode();
	}

	public int GETTRIANGLECOUNT() {
		return skybox.getTriangleCount();
	}

	public int GETTYPE() {
		return skybox.getType();
	}

	public SAVABLE GETUSERDATA(Object key
	) {
		// The key is converted with toString, so a number and its string form reach the same
		// user-data entry.
		return (new SAVABLE(skybox.getUserData(key.toString())));
	}

	public int GETVERTEXCOUNT() {
		return skybox.getVertexCount();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return (new BOUNDINGVOLUME(skybox.getWorldBound()));
	}

	public QUATERNION GETWORLDROTATION() {
		return (new QUATERNION(skybox.getWorldRotation()));
	}

	public VECTOR3 GETWORLDSCALE() {
		return (new VECTOR3(skybox.getWorldScale()));
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return (new VECTOR3(skybox.getWorldTranslation()));
	}

	public int GETZORDER() {
		return skybox.getZOrder();
	}

	public boolean HASCHILD(Object child
	) {
		return skybox.hasChild(Unwrap.getSpatial(child));
	}

	public boolean HASCOLLISION(Object spatial,
			Object checkTriangles
	) {
		return skybox.hasCollision(
				Unwrap.getSpatial(spatial),
				isTrue(checkTriangles)
		);
	}

	public int HASHCODE() {
		return skybox.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return skybox.isCollidable();
	}

	public VECTOR3 LOCALTOWORLD(Object vector,
			Object result
	) {
		// The second argument is unwrapped and passed as jME's result vector, and the value that
		// localToWorld returns is wrapped in a new VECTOR3.
		return (new VECTOR3(
				skybox.localToWorld(
						Unwrap.getVector3(vector),
						Unwrap.getVector3(result)
				)
		));
	}

	public void LOCK()
	{
		skybox.lock();
	}

	/**
	 * Takes a renderer, unlike the no-argument LOCK above; which Skybox.lock overload runs depends
	 * only on how many arguments the caller gives.
	 */
	public void LOCK(Object renderer
	) {
		skybox.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS()
	{
		skybox.lockBounds();
	}

	public void LOCKBRANCH()
	{
		skybox.lockBranch();
	}

	public void LOCKMESHES() {
		skybox.lockMeshes();
	}

	public void LOCKMESHES(Object renderer
	) {
		skybox.lockMeshes(Unwrap.getRenderer(renderer));
	}

	public void LOCKSHADOWS()
	{
		skybox.lockShadows();
	}

	public void LOCKTRANSFORMS()
	{
		skybox.lockTransforms();
	}

	public void LOOKAT(Object position,
			Object up
	) {
		skybox.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(up));
	}

	public void NOTIFY()
	{
		// Object.notify may only be called by a thread that holds the object's monitor, and
		// otherwise throws IllegalMonitorStateException. Locking the skybox here gives Logo code a
		// way to wake threads waiting on it.
		synchronized (skybox) {
			skybox.notify();
		}
	}

	public void NOTIFYALL()
	{
		// Locks the skybox for the same reason as NOTIFY, then wakes every thread waiting on it.
		synchronized (skybox) {
			skybox.notifyAll();
		}
	}

	public void ONDRAW(Object renderer
	)
	{
		skybox.onDraw(Unwrap.getRenderer(renderer));
	}

	public void PRELOADTEXTURES()
	{
		skybox.preloadTextures();
	}

	public void PROPAGATEBOUNDTOROOT()
	{
		skybox.propagateBoundToRoot();
	}

	public void PROPAGATESTATESFROMROOT(Object stack
	)
	{
		// The argument is converted to a stack array by Unwrap.getStackArray before it is passed
		// on.
		skybox.propagateStatesFromRoot(
				Unwrap.getStackArray(stack));
	}

	/**
	 * An IOException is printed to standard error and rethrown as an unchecked exception, so the
	 * caller does not see a normal return when the read fails.
	 */
	public void READ(Object importer
	)
	{
		try 
		{
			skybox.read(Unwrap.getJMEImporter(importer));
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public CONTROLLER REMOVECONTROLLERI(Object index
	) {
		// Removes the controller by position and wraps the one that is returned; REMOVECONTROLLER
		// below removes a given controller and returns jME's boolean result.
		return new CONTROLLER(skybox.removeController(
				toInt(index)
		));
	}

	public boolean REMOVECONTROLLER(Object controller
	) {
		return skybox.removeController(
				Unwrap.getController(controller)
		);
	}

	public boolean REMOVEFROMPARENT() {
		return skybox.removeFromParent();
	}

	public SAVABLE REMOVEUSERDATA(Object key
	) {
		return (new SAVABLE(
				skybox.removeUserData(
						key.toString()
				)
		));
	}

	public void ROTATEUPTO(Object vector
	)
	{
		skybox.rotateUpTo(Unwrap.getVector3(vector));
	}

	public void SETCULLMODE(Object mode
	) {
		skybox.setCullMode(
				toInt(mode));
	}

	public void SETISCOLLIDABLE(Object collidable
	) {
		skybox.setIsCollidable(
				isTrue(collidable));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object value
	) {
		skybox.setLastFrustumIntersection(
				toInt(value));
	}

	public void SETLIGHTCOMBINEMODE(Object mode
	) {
		skybox.setLightCombineMode(
				toInt(mode));
	}

	public void SETLOCALROTATIONM(Object matrix
	) {
		// Sets the rotation from a 3x3 matrix; SETLOCALROTATION sets it from a quaternion.
		skybox.setLocalRotation(Unwrap.getMatrix3(matrix));
	}

	public void SETLOCALROTATION(Object quaternion
	) {
		skybox.setLocalRotation(Unwrap.getQuaternion(quaternion));
	}

	public void SETLOCALSCALE(Object scale
	) {
		// Passes one float as the local scale, for example SETLOCALSCALE(2) gives 2f;
		// SETLOCALSCALEV passes a whole vector.
		skybox.setLocalScale(
				toFloat(scale));
	}

	public void SETLOCALSCALEV(Object scale
	) {
		skybox.setLocalScale(Unwrap.getVector3(scale));
	}

	public void SETLOCALTRANSLATION(Object translation
	) {
		skybox.setLocalTranslation(Unwrap.getVector3(translation));
	}

	public void SETLOCALTRANSLATION(Object x,
			Object y,
			Object z
	) {
		// Builds the translation from three separate numbers, each converted with toFloat, instead
		// of one vector argument.
		skybox.setLocalTranslation(toFloat(x), toFloat(y), toFloat(z));
	}

	public void SETLOCKS(Object locks
	) {
		skybox.setLocks(
				toInt(locks));
	}

	public void SETLOCKS(Object locks,
			Object renderer
	) {
		// Converts the lock flags with toInt and passes the renderer to the two-argument setLocks.
		skybox.setLocks(
				toInt(locks),
				Unwrap.getRenderer(renderer)
		);
	}

	public void SETMODELBOUND(Object bound
	) {
		skybox.setModelBound(Unwrap.getBoundingVolume(bound));
	}

	public void SETNAME(Object name
	)
	{
		skybox.setName(name.toString());
	}

	public void SETNORMALSMODE(Object mode
	)
	{
		skybox.setNormalsMode(
				toInt(mode));
	}

	public void SETRENDERQUEUEMODE(Object mode
	)
	{
		skybox.setRenderQueueMode(
				toInt(mode));
	}

	public RENDERSTATE SETRENDERSTATE(Object state
	) {
		// Wraps the render state that setRenderState returns, not the state that was passed in.
		return (new RENDERSTATE(
				skybox.setRenderState(
						Unwrap.getRenderState(state))));
	}

	public void SETTEXTURE(Object unit,
			Object texture
	) {
		skybox.setTexture(toInt(unit), Unwrap.getTexture(texture));
	}

	public void SETTEXTURE(Object unit,
			Object texture,
			Object index
	) {
		// Passes the texture unit and the index as ints, with the unwrapped texture between them,
		// in the order setTexture expects.
		skybox.setTexture(
				toInt(unit),
				Unwrap.getTexture(texture),
				toInt(index));
	}

	public void SETTEXTURECOMBINEMODE(Object mode
	) {
		skybox.setTextureCombineMode(
				toInt(mode));
	}

	public void SETUSERDATA(Object key,
			Object savable
	) {
		skybox.setUserData(key.toString(), Unwrap.getSavable(savable));
	}

	public void SETZORDER(Object zOrder
	) {
		skybox.setZOrder(toInt(zOrder));
	}

	public void SETZORDER(Object zOrder,
			Object recursive
	) {
		// The recursive flag goes through isTrue before setZOrder receives it.
		skybox.setZOrder(
				toInt(zOrder),
				isTrue(recursive)
		);
	}

	public void SWAPCHILDREN(Object index1,
			Object index2
	) {
		// Both positions are converted with toInt before the two children are swapped.
		skybox.swapChildren(
				toInt(index1),
				toInt(index2)
		);
	}

	/**
	 * Unlike EQUALS and HASHCODE, this overrides Java's toString, so printing the wrapper shows
	 * the skybox's own text.
	 */
	public String toString() {
		return skybox.toString();
	}

	public void UNLOCK()
	{
		skybox.unlock();
	}

	public void UNLOCK(Object renderer
	)
	{
		skybox.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS()
	{
		skybox.unlockBounds();
	}

	public void UNLOCKBRANCH()
	{
		skybox.unlockBranch();
	}

	public void UNLOCKMESHES()
	{
		skybox.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer)
	{
		skybox.unlockMeshes(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKSHADOWS()
	{
		skybox.unlockShadows();
	}

	public void UNLOCKTRANSFORMS()
	{
		skybox.unlockTransforms();
	}

	public void UPDATEGEOMETRICSTATE(Object time,
			Object initiator
	) {
		// Converts the time with toFloat and the initiator flag with isTrue, then makes a single
		// updateGeometricState call.
		skybox.updateGeometricState(toFloat(time), isTrue(initiator));
	}

	public void UPDATEMODELBOUND()
	{
		skybox.updateModelBound();
	}

	public void UPDATERENDERSTATE()
	{
		skybox.updateRenderState();
	}

	public void UPDATEWORLDBOUND()
	{
		skybox.updateWorldBound();
	}

	public void UPDATEWORLDDATA(Object time
	) {
		// Converts the time with toFloat before calling updateWorldData.
		skybox.updateWorldData(
				toFloat(time));
	}

	public void UPDATEWORLDVECTORS()
	{
		skybox.updateWorldVectors();
	}

	public VECTOR3 WORLDTOLOCAL(Object vector,
			Object result
	) {
		// Works like LOCALTOWORLD in the other direction: the result argument is unwrapped as the
		// store vector, and the returned vector is wrapped in a new VECTOR3.
		return (new VECTOR3(
				skybox.worldToLocal(
						Unwrap.getVector3(vector),
						Unwrap.getVector3(result)
				)
		));
	}

	/**
	 * Same handling as READ: a failed write is printed and rethrown as an unchecked exception.
	 */
	public void WRITE(Object exporter
	) {
		try 
		{
			skybox.write(Unwrap.getJMEExporter(exporter));
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}
