/*
 * Exposes one jME PhysicsCapsule to the Logo runtime through upper-case methods that a Logo
 * program can call by name. Each instance method converts its Object arguments with the Unwrap or
 * LogoRuntime helpers, calls the same-named method on the held capsule, and returns primitives and
 * strings directly. Engine objects come back inside fresh wrapper instances such as VECTOR3,
 * QUATERNION or CONTROLLER. The only shared state is the capsule field set by the constructor.
 * Errors are handled in two ways: READ and WRITE rethrow an IOException as a RuntimeException,
 * while the static node reader prints the error and returns null.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.geometry.PhysicsCapsule;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Implements Wrapper so runtime code can get the raw capsule back through getWrappedObject and
 * pass it to other engine calls.
 */
public class PHYSICSCAPSULE implements Wrapper
{
	/**
	 * This field is assigned only in the constructor and never reassigned here. Every instance
	 * method dereferences it, so a wrapper built around null throws NullPointerException on the
	 * first call.
	 */
	PhysicsCapsule physicscapsule;
	
	
	public PHYSICSCAPSULE(PhysicsCapsule physicscapsule)
	{
		this.physicscapsule = physicscapsule;
	}
	
	/**
	 * Returns the held capsule reference itself, so engine code that changes it acts on the object
	 * this wrapper keeps using.
	 */
	@Override
	public Object getWrappedObject()
	{
		return physicscapsule;
	}
	
	
	
    
    /**
     * The argument is resolved through Unwrap.getController before it is attached, so Logo code
     * can pass whatever form that helper accepts.
     */
    public void ADDCONTROLLER(Object obj)
    { 
    	physicscapsule.addController(Unwrap.getController(obj));
    }

    
    /**
     * Returns nothing: the second argument is handed to the engine as the results holder, so the
     * caller reads the outcome from that object afterwards.
     */
    public void CALCULATECOLLISIONS(Object obj, Object obj2)
    { 
    	physicscapsule.calculateCollisions(Unwrap.getSpatial(obj), Unwrap.getCollisionResults(obj2));
    }

    
    /**
     * Follows the same pattern as the collision calls: the first argument is converted to a ray
     * and the second is the pick-results holder that the caller inspects afterwards.
     */
    public void CALCULATEPICK(Object obj, Object obj2)
    { 
    	physicscapsule.calculatePick(Unwrap.getRay(obj), Unwrap.getPickResults(obj2));
    }

    
    public void CLEARCONTROLLERS()
    { 
    	physicscapsule.clearControllers();
    }

    
    /**
     * The state index arrives as any Logo value and is turned into an int by LogoRuntime.toInt
     * before the engine sees it.
     */
    public void CLEARRENDERSTATE(Object obj)
    { 
    	physicscapsule.clearRenderState(LogoRuntime.toInt(obj));
    }

    
    public void DRAW(Object obj)
    { 
    	physicscapsule.draw(Unwrap.getRenderer(obj));
    }

    
    /**
     * Compares the capsule with what Unwrap.getWrapped yields for the argument, not with the
     * argument object itself.
     */
    public boolean EQUALS(Object obj)
    { 
    	return physicscapsule.equals(Unwrap.getWrapped(obj));
    }

    
    public void FINDCOLLISIONS(Object obj, Object obj2)
    { 
    	physicscapsule.findCollisions(Unwrap.getSpatial(obj), Unwrap.getCollisionResults(obj2));
    }

    
    public void FINDPICK(Object obj, Object obj2)
    { 
    	physicscapsule.findPick(Unwrap.getRay(obj), Unwrap.getPickResults(obj2));
    }

    
    /**
     * Each call builds a new SYNTHETICBUTTON, so two calls give two distinct wrapper objects even
     * when the engine returns the same handler.
     */
    public SYNTHETICBUTTON GETCOLLISIONEVENTHANDLER()
    { 
    	return new SYNTHETICBUTTON(physicscapsule.getCollisionEventHandler());
    }

    
    /**
     * The position is converted with LogoRuntime.toInt, and the controller found at that position
     * is wrapped in a new CONTROLLER.
     */
    public CONTROLLER GETCONTROLLER(Object obj)
    { 
    	return new CONTROLLER(physicscapsule.getController(LogoRuntime.toInt(obj)));
    }

    
    public int GETCONTROLLERCOUNT()
    { 
    	return physicscapsule.getControllerCount();
    }

    
    /**
     * The engine's controller list is passed to a new ARRAYLIST wrapper rather than returned raw.
     */
    public ARRAYLIST GETCONTROLLERS()
    { 
    	return new ARRAYLIST(physicscapsule.getControllers());
    }

    
    public int GETCULLMODE()
    { 
    	return physicscapsule.getCullMode();
    }

    
    public int GETLASTFRUSTUMINTERSECTION()
    { 
    	return physicscapsule.getLastFrustumIntersection();
    }

    
    public int GETLIGHTCOMBINEMODE()
    { 
    	return physicscapsule.getLightCombineMode();
    }

    
    public int GETLOCALCULLMODE()
    { 
    	return physicscapsule.getLocalCullMode();
    }

    
    public int GETLOCALLIGHTCOMBINEMODE()
    { 
    	return physicscapsule.getLocalLightCombineMode();
    }

    
    public int GETLOCALNORMALSMODE()
    { 
    	return physicscapsule.getLocalNormalsMode();
    }

    
    public int GETLOCALRENDERQUEUEMODE()
    { 
    	return physicscapsule.getLocalRenderQueueMode();
    }

    
    /**
     * Each call creates a new QUATERNION wrapper around whatever rotation object the engine
     * returns.
     */
    public QUATERNION GETLOCALROTATION()
    { 
    	return new QUATERNION(physicscapsule.getLocalRotation());
    }

    
    public VECTOR3 GETLOCALSCALE()
    { 
    	return new VECTOR3(physicscapsule.getLocalScale());
    }

    
    public int GETLOCALTEXTURECOMBINEMODE()
    { 
    	return physicscapsule.getLocalTextureCombineMode();
    }

    
    public VECTOR3 GETLOCALTRANSLATION()
    { 
    	return new VECTOR3(physicscapsule.getLocalTranslation());
    }

    
    public int GETLOCKS()
    { 
    	return physicscapsule.getLocks();
    }

    
    public MATERIAL GETMATERIAL()
    { 
    	return new MATERIAL(physicscapsule.getMaterial());
    }

    
    public String GETNAME()
    { 
    	return physicscapsule.getName();
    }

    
    public int GETNORMALSMODE()
    { 
    	return physicscapsule.getNormalsMode();
    }

    
    /**
     * The parent is handed to NODE exactly as the engine returns it, with no null check here.
     */
    public NODE GETPARENT()
    { 
    	return new NODE(physicscapsule.getParent());
    }

    
    public PHYSICSNODE GETPHYSICSNODE()
    { 
    	return new PHYSICSNODE(physicscapsule.getPhysicsNode());
    }

    
    public int GETRENDERQUEUEMODE()
    { 
    	return physicscapsule.getRenderQueueMode();
    }

    
    public RENDERSTATE GETRENDERSTATE(Object obj)
    { 
    	return new RENDERSTATE(physicscapsule.getRenderState(LogoRuntime.toInt(obj)));
    }

    
    public int GETTEXTURECOMBINEMODE()
    { 
    	return physicscapsule.getTextureCombineMode();
    }

    
    public int GETTRIANGLECOUNT()
    { 
    	return physicscapsule.getTriangleCount();
    }

    
    public int GETTYPE()
    { 
    	return physicscapsule.getType();
    }

    
    /**
     * The key is obj.toString(), so a null argument throws NullPointerException before the capsule
     * is reached.
     */
    public SAVABLE GETUSERDATA(Object obj)
    { 
    	return new SAVABLE(physicscapsule.getUserData(obj.toString()));
    }

    
    public int GETVERTEXCOUNT()
    { 
    	return physicscapsule.getVertexCount();
    }

    
    public float GETVOLUME()
    { 
    	return physicscapsule.getVolume();
    }

    
    public BOUNDINGVOLUME GETWORLDBOUND()
    { 
    	return new BOUNDINGVOLUME(physicscapsule.getWorldBound());
    }

    
    public QUATERNION GETWORLDROTATION()
    { 
    	return new QUATERNION(physicscapsule.getWorldRotation());
    }

    
    public VECTOR3 GETWORLDSCALE()
    { 
    	return new VECTOR3(physicscapsule.getWorldScale());
    }

    
    public VECTOR3 GETWORLDTRANSLATION()
    { 
    	return new VECTOR3(physicscapsule.getWorldTranslation());
    }

    
    public int GETZORDER()
    { 
    	return physicscapsule.getZOrder();
    }

    
    /**
     * The second argument goes through LogoRuntime.isTrue, so any Logo truth value can serve as
     * the boolean flag.
     */
    public boolean HASCOLLISION(Object obj, Object obj2)
    { 
    	return physicscapsule.hasCollision(Unwrap.getSpatial(obj), LogoRuntime.isTrue(obj2));
    }

    
    public int HASHCODE()
    { 
    	return physicscapsule.hashCode();
    }

    
    public boolean ISCOLLIDABLE()
    { 
    	return physicscapsule.isCollidable();
    }

    
    /**
     * Both vectors are passed in the order the engine's localToWorld takes them, and its return
     * value is wrapped in a new VECTOR3.
     */
    public VECTOR3 LOCALTOWORLD(Object obj, Object obj2)
    { 
    	return new VECTOR3(physicscapsule.localToWorld(Unwrap.getVector3(obj), Unwrap.getVector3(obj2)));
    }

    
    public void LOCK()
    { 
    	physicscapsule.lock();
    }

    
    /**
     * This overload is chosen by arity: a Logo call with one argument lands here and passes a
     * renderer, while a call with none uses the parameterless LOCK.
     */
    public void LOCK(Object obj)
    { 
    	physicscapsule.lock(Unwrap.getRenderer(obj));
    }

    
    public void LOCKBOUNDS()
    { 
    	physicscapsule.lockBounds();
    }

    
    public void LOCKBRANCH()
    { 
    	physicscapsule.lockBranch();
    }

    
    public void LOCKMESHES()
    { 
    	physicscapsule.lockMeshes();
    }

    
    public void LOCKMESHES(Object obj)
    { 
    	physicscapsule.lockMeshes(Unwrap.getRenderer(obj));
    }

    
    public void LOCKSHADOWS()
    { 
    	physicscapsule.lockShadows();
    }

    
    public void LOCKTRANSFORMS()
    { 
    	physicscapsule.lockTransforms();
    }

    
    public void LOOKAT(Object obj, Object obj2)
    { 
    	physicscapsule.lookAt(Unwrap.getVector3(obj), Unwrap.getVector3(obj2));
    }

    
    /**
     * Object.notify() needs the wrapped capsule's monitor, so this method takes it first.
     */
    public void NOTIFY()
    { 
    	// Object.notify requires the caller to own the monitor; without this block the call would
    	// throw IllegalMonitorStateException.
    	synchronized (physicscapsule) {
    		physicscapsule.notify();
    	}
    }

    
    /**
     * Same monitor rule as NOTIFY: the capsule's lock is taken before notifyAll().
     */
    public void NOTIFYALL()
    { 
    	synchronized (physicscapsule) {
    		physicscapsule.notifyAll();
    	}
    }

    
    public void ONDRAW(Object obj)
    { 
    	physicscapsule.onDraw(Unwrap.getRenderer(obj));
    }

    
    public void PROPAGATEBOUNDTOROOT()
    { 
    	physicscapsule.propagateBoundToRoot();
    }

    
    public void PROPAGATESTATESFROMROOT(Object obj)
    { 
    	physicscapsule.propagateStatesFromRoot(Unwrap.getStackArray(obj));
    }

    
    /**
     * An IOException is rethrown wrapped in a RuntimeException, so a failed read does not return
     * normally.
     */
    public void READ(Object obj)
    { 
		try
		{
			physicscapsule.read(Unwrap.getJMEImporter(obj));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
    }

    
    /**
     * Static, so it needs no capsule instance. Unlike READ, it swallows the IOException, prints it
     * and returns null, so callers must test for null.
     */
    public static PHYSICSNODE READPHYSICSNODEFROMINPUTCAPSULE(Object obj)
    {
		try
		{
			return new PHYSICSNODE(PhysicsCapsule.readPhysicsNodeFromInputCapsule(Unwrap.getInputCapsule(obj)));
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		} 
    }

    
    /**
     * This method has a distinct name because a second single-Object REMOVECONTROLLER overload
     * could not coexist with it in Java. This variant removes by index, and the other removes by
     * controller.
     */
    public CONTROLLER REMOVECONTROLLERI(Object obj)
    { 
    	return new CONTROLLER(physicscapsule.removeController(LogoRuntime.toInt(obj)));
    }

    
    /**
     * Returns the engine's boolean, which tells the caller whether the removal happened.
     */
    public boolean REMOVECONTROLLER(Object obj)
    { 
    	return physicscapsule.removeController(Unwrap.getController(obj));
    }

    
    public boolean REMOVEFROMPARENT()
    { 
    	return physicscapsule.removeFromParent();
    }

    
    public SAVABLE REMOVEUSERDATA(Object obj)
    { 
    	return new SAVABLE(physicscapsule.removeUserData(obj.toString()));
    }

    
    public void ROTATEUPTO(Object obj)
    { 
    	physicscapsule.rotateUpTo(Unwrap.getVector3(obj));
    }

    
    public void SETCULLMODE(Object obj)
    { 
    	physicscapsule.setCullMode(LogoRuntime.toInt(obj));
    }

    
    /**
     * The flag passes through LogoRuntime.isTrue, matching the other boolean setters in this
     * wrapper.
     */
    public void SETISCOLLIDABLE(Object obj)
    { 
    	physicscapsule.setIsCollidable(LogoRuntime.isTrue(obj));
    }

    
    public void SETLASTFRUSTUMINTERSECTION(Object obj)
    { 
    	physicscapsule.setLastFrustumIntersection(LogoRuntime.toInt(obj));
    }

    
    public void SETLIGHTCOMBINEMODE(Object obj)
    { 
    	physicscapsule.setLightCombineMode(LogoRuntime.toInt(obj));
    }

    
    public void SETLOCALROTATION(Object obj)
    { 
    	physicscapsule.setLocalRotation(Unwrap.getQuaternion(obj));
    }

    
    /**
     * The M suffix separates this matrix form from SETLOCALROTATION, since both take one Object
     * and Java cannot overload them.
     */
    public void SETLOCALROTATIONM(Object obj)
    { 
    	physicscapsule.setLocalRotation(Unwrap.getMatrix3(obj));
    }

    
    /**
     * Scales uniformly with one float from LogoRuntime.toFloat. SETLOCALSCALEV takes a vector
     * instead and needs its own name for the same overload reason.
     */
    public void SETLOCALSCALE(Object obj)
    { 
    	physicscapsule.setLocalScale(LogoRuntime.toFloat(obj));
    }

    
    public void SETLOCALSCALEV(Object obj)
    { 
    	physicscapsule.setLocalScale(Unwrap.getVector3(obj));
    }

    
    public void SETLOCALTRANSLATION(Object obj)
    { 
    	physicscapsule.setLocalTranslation(Unwrap.getVector3(obj));
    }

    
    /**
     * Selected by taking three arguments. Each argument is converted separately with toFloat, so a
     * call with 1, 2 and 3 sets the translation to x=1.0, y=2.0, z=3.0.
     */
    public void SETLOCALTRANSLATION(Object obj, Object obj2, Object obj3)
    { 
    	physicscapsule.setLocalTranslation(LogoRuntime.toFloat(obj), LogoRuntime.toFloat(obj2), LogoRuntime.toFloat(obj3));
    }

    
    public void SETLOCKS(Object obj)
    { 
    	physicscapsule.setLocks(LogoRuntime.toInt(obj));
    }

    
    /**
     * The two-argument form also passes a renderer, which is resolved from the second argument.
     */
    public void SETLOCKS(Object obj, Object obj2)
    { 
    	physicscapsule.setLocks(LogoRuntime.toInt(obj), Unwrap.getRenderer(obj2));
    }

    
    public void SETMATERIAL(Object obj)
    { 
    	physicscapsule.setMaterial(Unwrap.getMaterial(obj));
    }

    
    public void SETMODELBOUND(Object obj)
    { 
    	physicscapsule.setModelBound(Unwrap.getBoundingVolume(obj));
    }

    
    public void SETNAME(Object obj)
    { 
    	physicscapsule.setName(obj.toString());
    }

    
    public void SETNORMALSMODE(Object obj)
    { 
    	physicscapsule.setNormalsMode(LogoRuntime.toInt(obj));
    }

    
    public void SETRENDERQUEUEMODE(Object obj)
    { 
    	physicscapsule.setRenderQueueMode(LogoRuntime.toInt(obj));
    }

    
    /**
     * Returns the engine's result from setRenderState wrapped in a new RENDERSTATE rather than
     * discarding it.
     */
    public RENDERSTATE SETRENDERSTATE(Object obj)
    { 
    	return new RENDERSTATE(physicscapsule.setRenderState(Unwrap.getRenderState(obj)));
    }

    
    public void SETTEXTURECOMBINEMODE(Object obj)
    { 
    	physicscapsule.setTextureCombineMode(LogoRuntime.toInt(obj));
    }

    
    /**
     * The key is converted with toString and the value is resolved with Unwrap.getSavable. A null
     * key argument fails with NullPointerException here.
     */
    public void SETUSERDATA(Object obj, Object obj2)
    { 
    	physicscapsule.setUserData(obj.toString(), Unwrap.getSavable(obj2));
    }

    
    public void SETZORDER(Object obj)
    { 
    	physicscapsule.setZOrder(LogoRuntime.toInt(obj));
    }

    
    /**
     * The second argument becomes the boolean parameter of the engine's two-argument setZOrder
     * through isTrue.
     */
    public void SETZORDER(Object obj, Object obj2)
    { 
    	physicscapsule.setZOrder(LogoRuntime.toInt(obj), LogoRuntime.isTrue(obj2));
    }

    /**
     * Delegates to the capsule so that printing the wrapper shows the engine object's own text.
     */
    @Override
	public String toString()
    { 
    	return physicscapsule.toString();
    }

    
    public void UNLOCK()
    { 
    	physicscapsule.unlock();
    }

    
    /**
     * The renderer overload mirrors LOCK(Object) and is chosen by passing one argument.
     */
    public void UNLOCK(Object obj)
    { 
    	physicscapsule.unlock(Unwrap.getRenderer(obj));
    }

    
    public void UNLOCKBOUNDS()
    { 
    	physicscapsule.unlockBounds();
    }

    
    public void UNLOCKBRANCH()
    { 
    	physicscapsule.unlockBranch();
    }

    
    public void UNLOCKMESHES()
    { 
    	physicscapsule.unlockMeshes();
    }

    
    public void UNLOCKMESHES(Object obj)
    { 
    	physicscapsule.unlockMeshes(Unwrap.getRenderer(obj));
    }

    
    public void UNLOCKSHADOWS()
    { 
    	physicscapsule.unlockShadows();
    }

    
    public void UNLOCKTRANSFORMS()
    { 
    	physicscapsule.unlockTransforms();
    }

    
    /**
     * The first argument becomes the float time value and the second the boolean flag, converted
     * with toFloat and isTrue.
     */
    public void UPDATEGEOMETRICSTATE(Object obj, Object obj2)
    { 
    	physicscapsule.updateGeometricState(LogoRuntime.toFloat(obj), LogoRuntime.isTrue(obj2));
    }

    
    public void UPDATEMODELBOUND()
    { 
    	physicscapsule.updateModelBound();
    }

    
    public void UPDATERENDERSTATE()
    { 
    	physicscapsule.updateRenderState();
    }

    
    public void UPDATEWORLDBOUND()
    { 
    	physicscapsule.updateWorldBound();
    }

    
    /**
     * Takes a single time value converted with LogoRuntime.toFloat before delegating.
     */
    public void UPDATEWORLDDATA(Object obj)
    { 
    	physicscapsule.updateWorldData(LogoRuntime.toFloat(obj));
    }

    
    public void UPDATEWORLDVECTORS()
    { 
    	physicscapsule.updateWorldVectors();
    }

    
    /**
     * This is the mirror of LOCALTOWORLD: both vectors are passed in the engine's order and the
     * returned vector is wrapped in a new VECTOR3.
     */
    public VECTOR3 WORLDTOLOCAL(Object obj, Object obj2)
    { 
    	return new VECTOR3(physicscapsule.worldToLocal(Unwrap.getVector3(obj), Unwrap.getVector3(obj2)));
    }

    
    /**
     * Like READ, a failed write rethrows its IOException wrapped in a RuntimeException, so the
     * Logo side sees the error.
     */
    public void WRITE(Object obj)
    { 
		try
		{
			// The exporter is resolved with Unwrap.getJMEExporter, and any exception it throws
			// propagates unchanged rather than being caught here.
			physicscapsule.write(Unwrap.getJMEExporter(obj));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
    }


	
	
	
}
