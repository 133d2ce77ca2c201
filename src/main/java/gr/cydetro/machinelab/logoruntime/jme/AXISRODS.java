/*
 * Exposes a jME AxisRods scene node to Logo programs. Static CREATE factories build a new AxisRods
 * and wrap it, and each instance method converts its Logo arguments with LogoRuntime and Unwrap
 * before forwarding to the wrapped node. The methods cover children, controllers, render states,
 * collision and pick queries, transforms, locking, user data, and reading or writing. Results that
 * are jME objects are handed back in new wrappers such as SPATIAL, NODE, VECTOR3 or CONTROLLER.
 * Where two jME overloads take the same number of arguments, one gets a suffixed name so that both
 * stay callable.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.shape.AxisRods;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class AXISRODS implements Wrapper
{
	/**
	 * The wrapped node, returned by getWrappedObject and not reassigned by this class.
	 */
	AxisRods axisrods;
	
	public AXISRODS(AxisRods axisrods)
	{
		this.axisrods = axisrods;
	}
	
	public Object getWrappedObject()
	{
		return axisrods;
	}
	
	public static AXISRODS CREATE()
	{
		// Uses the no-argument AxisRods constructor, so name, length and width are whatever jME
		// sets by default.
		return new AXISRODS(new AxisRods());
	}
	public static AXISRODS CREATE(Object name) 
	{
		// The name is taken with toString, so a number or other Logo value becomes its text. A
		// null argument throws NullPointerException before any node is built.
		return new AXISRODS(new AxisRods(name.toString()));
	}
	public static AXISRODS CREATE(Object name,Object threePixels,Object granularity) 
	{
		// threePixels goes through LogoRuntime.isTrue and granularity through LogoRuntime.toFloat;
		// this form leaves the width to the AxisRods constructor.
		return new AXISRODS(new AxisRods(name.toString(),LogoRuntime.isTrue(threePixels),LogoRuntime.toFloat(granularity)));
	}
	
	public static AXISRODS CREATE(Object name,Object threePixels,Object granularity,Object width) 
	{
		// Same as the three-argument form, plus an explicit width converted with
		// LogoRuntime.toFloat.
		return new AXISRODS(new AxisRods(name.toString(),LogoRuntime.isTrue(threePixels),LogoRuntime.toFloat(granularity),LogoRuntime.toFloat(width)));
	}
	
	public void ADDCONTROLLER(Object controller)
	{
		axisrods.addController( Unwrap.getController(controller));
	}
	
	public int ATTACHCHILD(Object child)
	{
		return axisrods.attachChild(Unwrap.getSpatial(child));
	}
	
	public int ATTACHCHILDAT(Object child, Object index)
	{
		// The index is converted with LogoRuntime.toInt and passed straight on, so any range check
		// is left to jME.
		return axisrods.attachChildAt(Unwrap.getSpatial(child),LogoRuntime.toInt(index));
	}
	
	public void BATCHCHANGE(Object geometry, Object triangleOffset, Object vertexOffset)
	{
		axisrods.batchChange( Unwrap.getGeometry(geometry),LogoRuntime.toInt(triangleOffset),LogoRuntime.toInt(vertexOffset));
	}
	
	public void CALCULATECOLLISIONS(Object sceneKit, Object results)
	{
		axisrods.calculateCollisions(Unwrap.getSpatial(sceneKit),Unwrap.getCollisionResults(results));
	}
	
	public void CALCULATEPICK(Object toTestInScene, Object results)
	{
		axisrods.calculatePick(Unwrap.getRay(toTestInScene),Unwrap.getPickResults(results));
	}
	
	public void CLEARCONTROLLERS()
	{
		axisrods.clearControllers();
	}
	
	public void CLEARRENDERSTATE(Object type)
	{
		// Render state types are plain ints here, so the Logo caller passes the jME numeric type
		// code directly.
		axisrods.clearRenderState(LogoRuntime.toInt(type));
	}
	
	public void DETACHALLCHILDREN()
	{
		axisrods.detachAllChildren();
	}
	
	public int DETACHCHILD(Object child)
	{
		return axisrods.detachChild(Unwrap.getSpatial(child));
	}
	
	public SPATIAL DETACHCHILDAT(Object index)
	{
		// The child that jME removed at this index is wrapped in a new SPATIAL, so Logo can keep
		// using it after detaching it.
		return new SPATIAL(axisrods.detachChildAt(LogoRuntime.toInt(index)));
	}
	
	public int DETACHCHILDNAMED(Object childName)
	{
		return axisrods.detachChildNamed(childName.toString());
	}
	
	public void DRAW(Object r)
	{
		axisrods.draw( Unwrap.getRenderer(r));
	}
	
	public boolean EQUALS(Object obj)
	{
		// Compares the wrapped nodes rather than the wrappers, so two AXISRODS around the same
		// AxisRods are equal.
		return axisrods.equals(Unwrap.getWrapped(obj));
	}
	
	public void FINDCOLLISIONS(Object sceneKit, Object results)
	{
		axisrods.findCollisions(Unwrap.getSpatial(sceneKit),Unwrap.getCollisionResults(results));
	}
	
	public void FINDPICK(Object toTestInScene, Object results)
	{
		axisrods.findPick(Unwrap.getRay(toTestInScene),Unwrap.getPickResults(results));
	}
	
	public SPATIAL GETCHILD(Object name)
	{
		return new SPATIAL(axisrods.getChild(name.toString()));
	}
	
	/**
	 * GETCHILD looks up a child by name and GETCHILDI by index. Both take one Object argument, so
	 * Java needs them under different names.
	 */
	public SPATIAL GETCHILDI(Object i)
	{
		return new SPATIAL(axisrods.getChild(LogoRuntime.toInt(i)));
	}
	
	public int GETCHILDINDEX(Object child)
	{
		return axisrods.getChildIndex(Unwrap.getSpatial(child));
	}
	
	public CONTROLLER GETCONTROLLER(Object controllerIndex)
	{
		return new CONTROLLER(axisrods.getController(LogoRuntime.toInt(controllerIndex)));
	}
	
	public int GETCONTROLLERCOUNT()
	{
		return axisrods.getControllerCount();
	}
	
	public int GETCULLMODE()
	{
		// This getter and the other mode getters below return jME's int codes unchanged, the same
		// kind of codes the matching SET methods accept.
		return axisrods.getCullMode();
	}
	
	public int GETLASTFRUSTUMINTERSECTION()
	{
		return axisrods.getLastFrustumIntersection();
	}
	
	public float GETLENGTH()
	{
		return axisrods.getLength();
	}
	
	public int GETLIGHTCOMBINEMODE()
	{
		return axisrods.getLightCombineMode();
	}
	
	public int GETLOCALCULLMODE()
	{
		return axisrods.getLocalCullMode();
	}
	
	public int GETLOCALLIGHTCOMBINEMODE()
	{
		return axisrods.getLocalLightCombineMode();
	}
	
	public int GETLOCALNORMALSMODE()
	{
		return axisrods.getLocalNormalsMode();
	}
	
	public int GETLOCALRENDERQUEUEMODE()
	{
		return axisrods.getLocalRenderQueueMode();
	}
	
	public QUATERNION GETLOCALROTATION()
	{
		return new QUATERNION(axisrods.getLocalRotation());
	}
	
	public VECTOR3 GETLOCALSCALE()
	{
		return new VECTOR3(axisrods.getLocalScale());
	}
	
	public int GETLOCALTEXTURECOMBINEMODE()
	{
		return axisrods.getLocalTextureCombineMode();
	}
	
	public VECTOR3 GETLOCALTRANSLATION()
	{
		return new VECTOR3(axisrods.getLocalTranslation());
	}
	
	public int GETLOCKS()
	{
		return axisrods.getLocks();
	}
	
	public String GETNAME()
	{
		return axisrods.getName();
	}
	
	public int GETNORMALSMODE()
	{
		return axisrods.getNormalsMode();
	}
	
	public NODE GETPARENT()
	{
		// A new NODE wrapper is built around the parent on every call.
		return new NODE(axisrods.getParent());
	}
	
	public int GETQUANTITY()
	{
		return axisrods.getQuantity();
	}
	
	public int GETRENDERQUEUEMODE()
	{
		return axisrods.getRenderQueueMode();
	}
	
	public RENDERSTATE GETRENDERSTATE(Object type)
	{
		// The type code, converted with toInt, selects which render state jME returns, and the
		// result is wrapped in a new RENDERSTATE.
		return new RENDERSTATE(axisrods.getRenderState(LogoRuntime.toInt(type)));
	}
	
	public int GETTEXTURECOMBINEMODE()
	{
		return axisrods.getTextureCombineMode();
	}
	
	public int GETTRIANGLECOUNT()
	{
		return axisrods.getTriangleCount();
	}
	
	public int GETTYPE()
	{
		return axisrods.getType();
	}
	
	public SAVABLE GETUSERDATA(Object key)
	{
		// User data keys are strings, so the key is taken with toString and the stored value comes
		// back wrapped in a SAVABLE.
		return new SAVABLE(axisrods.getUserData(key.toString()));
	}
	
	public int GETVERTEXCOUNT()
	{
		return axisrods.getVertexCount();
	}
	
	public float GETWIDTH()
	{
		return axisrods.getWidth();
	}
	
	public BOUNDINGVOLUME GETWORLDBOUND()
	{
		return new BOUNDINGVOLUME(axisrods.getWorldBound());
	}
	
	public QUATERNION GETWORLDROTATION()
	{
		return new QUATERNION(axisrods.getWorldRotation());
	}
	
	public VECTOR3 GETWORLDSCALE()
	{
		return new VECTOR3(axisrods.getWorldScale());
	}
	
	public VECTOR3 GETWORLDTRANSLATION()
	{
		return new VECTOR3(axisrods.getWorldTranslation());
	}
	
	public int GETZORDER()
	{
		return axisrods.getZOrder();
	}
	
	public boolean HASCHILD(Object node)
	{
		return axisrods.hasChild(Unwrap.getSpatial(node));
	}
	
	public boolean HASCOLLISION(Object sceneKit, Object doExact)
	{
		return axisrods.hasCollision(Unwrap.getSpatial(sceneKit),LogoRuntime.isTrue(doExact));
	}
	
	public int HASHCODE()
	{
		return axisrods.hashCode();
	}
	
	public boolean ISCOLLIDABLE()
	{
		return axisrods.isCollidable();
	}
	
	public VECTOR3 LOCALTOWORLD(Object vecin, Object vecout)
	{
		// Both vectors are unwrapped from Logo wrappers, and the vector jME returns is wrapped
		// again in a new VECTOR3.
		return new VECTOR3(axisrods.localToWorld(Unwrap.getVector3(vecin),Unwrap.getVector3(vecout)));
	}
	
	public void LOCK()
	{
		axisrods.lock();
	}
	
	public void LOCK(Object renderer)
	{
		axisrods.lock(Unwrap.getRenderer(renderer));
	}
	
	public void LOCKBOUNDS()
	{
		axisrods.lockBounds();
	}
	
	public void LOCKBRANCH()
	{
		axisrods.lockBranch();
	}
	
	public void LOCKMESHES()
	{
		axisrods.lockMeshes();
	}
	
	public void LOCKMESHES(Object r)
	{
		axisrods.lockMeshes( Unwrap.getRenderer(r));
	}
	
	public void LOCKSHADOWS()
	{
		axisrods.lockShadows();
	}
	
	public void LOCKTRANSFORMS()
	{
		axisrods.lockTransforms();
	}
	
	public void LOOKAT(Object pos, Object upDirection)
	{
		axisrods.lookAt(Unwrap.getVector3(pos),Unwrap.getVector3(upDirection));
	}
	
	/**
	 * Object.notify and notifyAll on the wrapped node require the calling thread to hold that
	 * node's monitor, so it is taken here.
	 */
	public void NOTIFY()
	{
		synchronized (axisrods) {
			axisrods.notify();
		}
	}
	
	public void NOTIFYALL()
	{
		synchronized (axisrods) {
			axisrods.notifyAll();
		}
	}
	
	public void ONDRAW(Object r)
	{
		axisrods.onDraw( Unwrap.getRenderer(r));
	}
	
	public void PROPAGATEBOUNDTOROOT()
	{
		axisrods.propagateBoundToRoot();
	}
	
	public void PROPAGATESTATESFROMROOT(Object states)
	{
		axisrods.propagateStatesFromRoot(Unwrap.getStackArray(states));
	}
	
	/**
	 * An IOException is rethrown unchecked here, so the Logo caller does not get a normal return
	 * when the read failed.
	 */
	public void READ(Object e)
	{
		try {
		axisrods.read( Unwrap.getJMEImporter(e));
		} catch (IOException ex) { throw new RuntimeException(ex); }
	}
	
	public boolean REMOVECONTROLLER(Object controller)
	{
		return axisrods.removeController(Unwrap.getController(controller));
	}
	
	public CONTROLLER REMOVECONTROLLERI(Object index)
	{
		// REMOVECONTROLLERI takes an index and REMOVECONTROLLER a controller object; the suffix
		// keeps the two one-argument forms apart. This form returns the removed controller in a
		// new CONTROLLER wrapper.
		return new CONTROLLER(axisrods.removeController(LogoRuntime.toInt(index)));
	}
	
	public boolean REMOVEFROMPARENT()
	{
		return axisrods.removeFromParent();
	}
	
	public SAVABLE REMOVEUSERDATA(Object key)
	{
		return new SAVABLE(axisrods.removeUserData(key.toString()));
	}
	
	public void ROTATEUPTO(Object newUp)
	{
		axisrods.rotateUpTo(Unwrap.getVector3(newUp));
	}
	
	public void SETCULLMODE(Object mode)
	{
		axisrods.setCullMode(LogoRuntime.toInt(mode));
	}
	
	public void SETISCOLLIDABLE(Object collidable)
	{
		axisrods.setIsCollidable(LogoRuntime.isTrue(collidable));
	}
	
	public void SETLASTFRUSTUMINTERSECTION(Object state)
	{
		axisrods.setLastFrustumIntersection(LogoRuntime.toInt(state));
	}
	
	public void SETLENGTH(Object length)
	{
		axisrods.setLength(LogoRuntime.toFloat(length));
	}
	
	public void SETLIGHTCOMBINEMODE(Object lightMode)
	{
		axisrods.setLightCombineMode(LogoRuntime.toInt(lightMode));
	}
	
	public void SETLOCALROTATION(Object localRotation)
	{
		axisrods.setLocalRotation(Unwrap.getQuaternion(localRotation));
	}
	
	public void SETLOCALROTATIONM(Object rotation)
	{
		// The M suffix separates this matrix form from SETLOCALROTATION, which takes a quaternion,
		// since both take a single Object.
		axisrods.setLocalRotation(Unwrap.getMatrix3(rotation));
	}
	
	public void SETLOCALSCALEV(Object localScale)
	{
		// SETLOCALSCALEV takes a vector through Unwrap.getVector3, while SETLOCALSCALE takes one
		// number through LogoRuntime.toFloat; the suffix keeps the two one-argument forms apart.
		axisrods.setLocalScale(Unwrap.getVector3(localScale));
	}
	
	public void SETLOCALSCALE(Object localScale)
	{
		axisrods.setLocalScale(LogoRuntime.toFloat(localScale));
	}
	
	public void SETLOCALTRANSLATION(Object localTranslation)
	{
		axisrods.setLocalTranslation(Unwrap.getVector3(localTranslation));
	}
	
	public void SETLOCALTRANSLATION(Object x,Object y,Object z)
	{
		// Differing arity lets this overload share the name SETLOCALTRANSLATION, and each
		// coordinate is converted with toFloat.
		axisrods.setLocalTranslation(LogoRuntime.toFloat(x),LogoRuntime.toFloat(y),LogoRuntime.toFloat(z));
	}
	
	public void SETLOCKS(Object locks)
	{
		axisrods.setLocks(LogoRuntime.toInt(locks));
	}
	
	public void SETLOCKS(Object locks, Object r)
	{
		// Forwards the same toInt-converted lock bits as the one-argument form, together with the
		// unwrapped renderer.
		axisrods.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(r));
	}
	
	public void SETMODELBOUND(Object newModelBound)
	{
		axisrods.setModelBound(Unwrap.getBoundingVolume(newModelBound));
	}
	
	public void SETNAME(Object name)
	{
		axisrods.setName(name.toString());
	}
	
	public void SETNORMALSMODE(Object mode)
	{
		axisrods.setNormalsMode(LogoRuntime.toInt(mode));
	}
	
	public void SETRENDERQUEUEMODE(Object renderQueueMode)
	{
		axisrods.setRenderQueueMode(LogoRuntime.toInt(renderQueueMode));
	}
	
	public RENDERSTATE SETRENDERSTATE(Object rs)
	{
		// Returns whatever jME's setRenderState returns, wrapped in a new RENDERSTATE.
		return new RENDERSTATE(axisrods.setRenderState(Unwrap.getRenderState(rs)));
	}
	
	public void SETTEXTURECOMBINEMODE(Object mode)
	{
		axisrods.setTextureCombineMode(LogoRuntime.toInt(mode));
	}
	
	public void SETUSERDATA(Object key, Object data)
	{
		axisrods.setUserData(key.toString(),Unwrap.getSavable(data));
	}
	
	public void SETWIDTH(Object width)
	{
		axisrods.setWidth(LogoRuntime.toFloat(width));
	}
	
	public void SETZORDER(Object order)
	{
		axisrods.setZOrder(LogoRuntime.toInt(order));
	}
	
	public void SETZORDER(Object order, Object recursive)
	{
		// recursive is read through LogoRuntime.isTrue, so any Logo truth value is accepted.
		axisrods.setZOrder(LogoRuntime.toInt(order),LogoRuntime.isTrue(recursive));
	}
	
	public void SWAPCHILDREN(Object index1, Object index2)
	{
		// Both indices go through toInt and are passed straight on, with no range check here.
		axisrods.swapChildren(LogoRuntime.toInt(index1),LogoRuntime.toInt(index2));
	}
	
	@Override
	public String toString()
	{
		return axisrods.toString();
	}
	
	public void UNLOCK()
	{
		axisrods.unlock();
	}
	
	public void UNLOCK(Object renderer)
	{
		axisrods.unlock(Unwrap.getRenderer(renderer));
	}
	
	public void UNLOCKBOUNDS()
	{
		axisrods.unlockBounds();
	}
	
	public void UNLOCKBRANCH()
	{
		axisrods.unlockBranch();
	}
	
	public void UNLOCKMESHES()
	{
		axisrods.unlockMeshes();
	}
	
	public void UNLOCKMESHES(Object r)
	{
		axisrods.unlockMeshes( Unwrap.getRenderer(r));
	}
	
	public void UNLOCKSHADOWS()
	{
		axisrods.unlockShadows();
	}
	
	public void UNLOCKTRANSFORMS()
	{
		axisrods.unlockTransforms();
	}
	
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator)
	{
		// time becomes a float and initiator a boolean through LogoRuntime.isTrue before the
		// update is forwarded.
		axisrods.updateGeometricState(LogoRuntime.toFloat(time),LogoRuntime.isTrue(initiator));
	}
	
	public void UPDATEMODELBOUND()
	{
		axisrods.updateModelBound();
	}
	
	public void UPDATERENDERSTATE()
	{
		axisrods.updateRenderState();
	}
	
	public void UPDATEWORLDBOUND()
	{
		axisrods.updateWorldBound();
	}
	
	public void UPDATEWORLDDATA(Object time)
	{
		axisrods.updateWorldData(LogoRuntime.toFloat(time));
	}
	
	public void UPDATEWORLDVECTORS()
	{
		axisrods.updateWorldVectors();
	}
	
	public VECTOR3 WORLDTOLOCAL(Object vecin, Object vecout)
	{
		// Mirrors LOCALTOWORLD: both vectors are unwrapped, and the result is wrapped in a new
		// VECTOR3.
		return new VECTOR3(axisrods.worldToLocal(Unwrap.getVector3(vecin),Unwrap.getVector3(vecout)));
	}
	
	/**
	 * As in READ, an IOException is rethrown unchecked, and the caller does not get a normal return.
	 */
	public void WRITE(Object e)
	{
		try {
		axisrods.write( Unwrap.getJMEExporter(e));
		} catch (IOException ex) { throw new RuntimeException(ex); }
	}
}
