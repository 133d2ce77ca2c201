/*
 * Exposes a jME PhysicsSphere to Logo programs through upper-case methods that take and return
 * Logo-side values. Each argument arrives as a plain Object. An Unwrap helper turns it into the
 * needed jME type, or LogoRuntime turns it into an int, float or boolean. The call then goes to
 * the one sphere the constructor stored. Results that are jME objects come back inside new wrapper
 * objects such as VECTOR3, NODE or CONTROLLER, while ints, floats, booleans and strings are
 * returned as they are.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.geometry.PhysicsSphere;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class PHYSICSSPHERE implements Wrapper {
    
    /**
     * The sphere that every instance method forwards to; it is assigned only in the constructor
     * and never reassigned in this class, so one wrapper stands for one sphere for its whole life.
     */
    PhysicsSphere physicssphere;

    
    public PHYSICSSPHERE(PhysicsSphere physicssphere)
    {
        this.physicssphere = physicssphere;
    }
    
    /**
     * Wrapper contract: gives back the raw PhysicsSphere rather than this wrapper, so code holding
     * the wrapper can reach the jME object itself.
     */
    public Object getWrappedObject()
    {
        return physicssphere;
    }
    
    

public void ADDCONTROLLER(Object controller)
{
    physicssphere.addController(Unwrap.getController(controller));
}

public void CALCULATECOLLISIONS(Object spatial, Object results)
{
    // The results argument is unwrapped to a jME collision results object that the call fills in;
    // the caller reads that object afterwards, since nothing is returned here. FINDCOLLISIONS,
    // CALCULATEPICK and FINDPICK follow the same pattern.
    physicssphere.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
}

public void CALCULATEPICK(Object ray, Object results)
{
    physicssphere.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
}

public void CLEARCONTROLLERS()
{
    physicssphere.clearControllers();
}

public void CLEARRENDERSTATE(Object index)
{
	// The Logo value is converted with LogoRuntime.toInt before it reaches jME, so the index must
	// be something the runtime can read as a whole number.
	physicssphere.clearRenderState(LogoRuntime.toInt(index));	
}

public void DRAW(Object renderer)
{
    physicssphere.draw(Unwrap.getRenderer(renderer));
}

public boolean EQUALS(Object other)
{
    // The sphere's own equals decides, compared against the unwrapped other value rather than the
    // wrapper. HASHCODE forwards to the same sphere, so the two stay consistent.
    return physicssphere.equals(Unwrap.getWrapped(other));
}

public void FINDCOLLISIONS(Object spatial, Object results)
{
    physicssphere.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
}

public void FINDPICK(Object ray, Object results)
{
    physicssphere.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
}

public SYNTHETICBUTTON GETCOLLISIONEVENTHANDLER()
{
    // A new SYNTHETICBUTTON is built on every call, so two calls give two distinct wrapper objects
    // around whatever handler the sphere returns.
    return new SYNTHETICBUTTON(physicssphere.getCollisionEventHandler());
}

public CONTROLLER GETCONTROLLER(Object index)
{
    // The index goes through LogoRuntime.toInt and is handed to jME unchanged; this class does no
    // range check.
    return new CONTROLLER(physicssphere.getController(LogoRuntime.toInt(index)));
}

public int GETCONTROLLERCOUNT()
{
    return physicssphere.getControllerCount();
}

public ARRAYLIST GETCONTROLLERS()
{
    return new ARRAYLIST(physicssphere.getControllers());
}

public int GETCULLMODE()
{
    // Modes are returned as the raw int codes jME uses, and the matching SET methods accept the
    // same codes back through LogoRuntime.toInt, so a value read here can be passed straight to
    // SETCULLMODE.
    return physicssphere.getCullMode();
}

public int GETLASTFRUSTUMINTERSECTION()
{
    return physicssphere.getLastFrustumIntersection();
}

public int GETLIGHTCOMBINEMODE()
{
    return physicssphere.getLightCombineMode();
}

public int GETLOCALCULLMODE()
{
    return physicssphere.getLocalCullMode();
}

public int GETLOCALLIGHTCOMBINEMODE()
{
    return physicssphere.getLocalLightCombineMode();
}

public int GETLOCALNORMALSMODE()
{
    return physicssphere.getLocalNormalsMode();
}

public int GETLOCALRENDERQUEUEMODE()
{
    return physicssphere.getLocalRenderQueueMode();
}

public QUATERNION GETLOCALROTATION()
{
    // The vector and rotation getters all wrap whatever jME returns in a new QUATERNION or VECTOR3
    // on each call.
    return new QUATERNION(physicssphere.getLocalRotation());
}

public VECTOR3 GETLOCALSCALE()
{
    return new VECTOR3(physicssphere.getLocalScale());
}

public int GETLOCALTEXTURECOMBINEMODE()
{
    return physicssphere.getLocalTextureCombineMode();
}

public VECTOR3 GETLOCALTRANSLATION()
{
    return new VECTOR3(physicssphere.getLocalTranslation());
}

public int GETLOCKS()
{
    return physicssphere.getLocks();
}

public MATERIAL GETMATERIAL()
{
    return new MATERIAL(physicssphere.getMaterial());
}

public String GETNAME()
{
    return physicssphere.getName();
}

public int GETNORMALSMODE()
{
    return physicssphere.getNormalsMode();
}

public NODE GETPARENT()
{
    return new NODE(physicssphere.getParent());
}

public PHYSICSNODE GETPHYSICSNODE()
{
    return new PHYSICSNODE(physicssphere.getPhysicsNode());
}

public int GETRENDERQUEUEMODE()
{
    return physicssphere.getRenderQueueMode();
}

public RENDERSTATE GETRENDERSTATE(Object index)
{
    return new RENDERSTATE(physicssphere.getRenderState(LogoRuntime.toInt(index)));
}

public int GETTEXTURECOMBINEMODE()
{
    return physicssphere.getTextureCombineMode();
}

public int GETTRIANGLECOUNT()
{
    return physicssphere.getTriangleCount();
}

public int GETTYPE()
{
    return physicssphere.getType();
}

public SAVABLE GETUSERDATA(Object key)
{
    // The key is the toString form of whatever Logo value is given, so any value can name an
    // entry; a null key throws a NullPointerException before jME is reached.
    return new SAVABLE(physicssphere.getUserData(key.toString()));
}

public int GETVERTEXCOUNT()
{
    return physicssphere.getVertexCount();
}

public float GETVOLUME()
{
    return physicssphere.getVolume();
}

public BOUNDINGVOLUME GETWORLDBOUND()
{
    return new BOUNDINGVOLUME(physicssphere.getWorldBound());
}

public QUATERNION GETWORLDROTATION()
{
    return new QUATERNION(physicssphere.getWorldRotation());
}

public VECTOR3 GETWORLDSCALE()
{
    return new VECTOR3(physicssphere.getWorldScale());
}

public VECTOR3 GETWORLDTRANSLATION()
{
    return new VECTOR3(physicssphere.getWorldTranslation());
}

public int GETZORDER()
{
    return physicssphere.getZOrder();
}

public boolean HASCOLLISION(Object spatial, Object checkTriangles)
{
    // checkTriangles is turned into a Java boolean by LogoRuntime.isTrue, the runtime's own rule
    // for truth, rather than by a cast.
    return physicssphere.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(checkTriangles));
}

public int HASHCODE()
{
    return physicssphere.hashCode();
}

public boolean ISCOLLIDABLE()
{
    return physicssphere.isCollidable();
}

public VECTOR3 LOCALTOWORLD(Object localVector, Object store)
{
    // Both the input vector and the store vector are unwrapped, and the vector jME returns is
    // wrapped in a new VECTOR3. WORLDTOLOCAL does the same in the opposite direction.
    return new VECTOR3(physicssphere.localToWorld(Unwrap.getVector3(localVector), Unwrap.getVector3(store)));
}

public void LOCK()
{
    physicssphere.lock();
}

public void LOCK(Object renderer)
{
    // Each LOCK variant, with or without a renderer, forwards to the jME method of the same shape;
    // the UNLOCK methods further down mirror them one for one.
    physicssphere.lock(Unwrap.getRenderer(renderer));
}

public void LOCKBOUNDS()
{
    physicssphere.lockBounds();
}

public void LOCKBRANCH()
{
    physicssphere.lockBranch();
}

public void LOCKMESHES()
{
    physicssphere.lockMeshes();
}

public void LOCKMESHES(Object renderer)
{
    physicssphere.lockMeshes(Unwrap.getRenderer(renderer));
}

public void LOCKSHADOWS()
{
    physicssphere.lockShadows();
}

public void LOCKTRANSFORMS()
{
    physicssphere.lockTransforms();
}

public void LOOKAT(Object position, Object upVector)
{
    physicssphere.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(upVector));
}

public void NOTIFY()
{
    // Object.notify may only be called by a thread holding that object's monitor, so the block
    // synchronizes on the same sphere; without it Java throws IllegalMonitorStateException.
    synchronized (physicssphere) {
        physicssphere.notify();
    }
}

public void NOTIFYALL()
{
    // Same monitor rule as NOTIFY, but every thread waiting on the sphere is woken.
    synchronized (physicssphere) {
        physicssphere.notifyAll();
    }
}

public void ONDRAW(Object renderer)
{
    physicssphere.onDraw(Unwrap.getRenderer(renderer));
}

public void PROPAGATEBOUNDTOROOT()
{
    physicssphere.propagateBoundToRoot();
}

public void PROPAGATESTATESFROMROOT(Object stacks)
{
    // The stacks argument is unwrapped as a whole array by Unwrap.getStackArray before jME sees
    // it.
    physicssphere.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
}

/**
 * An IOException is printed and rethrown inside a RuntimeException, so the caller can tell a failed
 * read from a successful one.
 */
public void READ(Object importer)
{
    try {
        physicssphere.read(Unwrap.getJMEImporter(importer));
    } catch (IOException ex) {
        ex.printStackTrace();
        throw new RuntimeException(ex);
    }
}

/**
 * Static because it calls PhysicsSphere's static reader and needs no wrapped sphere. Unlike READ
 * and WRITE, an IOException here is printed and null is returned instead of being rethrown, so
 * callers must check for null.
 */
public static PHYSICSNODE READPHYSICSNODEFROMINPUTCAPSULE(Object inCapsule)
{
    try {
        return new PHYSICSNODE(PhysicsSphere.readPhysicsNodeFromInputCapsule(Unwrap.getInputCapsule(inCapsule)));
    } catch (IOException ex) {
        ex.printStackTrace();
        return null;
    }
}

public boolean REMOVECONTROLLER(Object controller)
{
    return physicssphere.removeController(Unwrap.getController(controller));
}

public CONTROLLER REMOVECONTROLLERI(Object index)
{
    return new CONTROLLER(physicssphere.removeController(LogoRuntime.toInt(index)));
}

public boolean REMOVEFROMPARENT()
{
    return physicssphere.removeFromParent();
}

public SAVABLE REMOVEUSERDATA(Object key)
{
    return new SAVABLE(physicssphere.removeUserData(key.toString()));
}

public void ROTATEUPTO(Object direction)
{
    physicssphere.rotateUpTo(Unwrap.getVector3(direction));
}

public void SETCULLMODE(Object mode)
{
    physicssphere.setCullMode(LogoRuntime.toInt(mode));
}

public void SETISCOLLIDABLE(Object collidable)
{
    physicssphere.setIsCollidable(LogoRuntime.isTrue(collidable));
}

public void SETLASTFRUSTUMINTERSECTION(Object intersection)
{
    physicssphere.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
}

public void SETLIGHTCOMBINEMODE(Object mode)
{
    physicssphere.setLightCombineMode(LogoRuntime.toInt(mode));
}

public void SETLOCALROTATION(Object quaternion)
{
    physicssphere.setLocalRotation(Unwrap.getQuaternion(quaternion));
}

public void SETLOCALROTATIONM(Object matrix)
{
    // As with REMOVECONTROLLERI, the M suffix separates the matrix form from SETLOCALROTATION,
    // which takes a quaternion through the same single Object parameter.
    physicssphere.setLocalRotation(Unwrap.getMatrix3(matrix));
}

public void SETLOCALSCALE(Object scale)
{
    // A single number converted by toFloat is used as the scale; SETLOCALSCALEV takes a vector
    // instead.
    physicssphere.setLocalScale(LogoRuntime.toFloat(scale));
}

public void SETLOCALSCALEV(Object scale)
{
    physicssphere.setLocalScale(Unwrap.getVector3(scale));
}

public void SETLOCALTRANSLATION(Object translation)
{
    physicssphere.setLocalTranslation(Unwrap.getVector3(translation));
}

public void SETLOCALTRANSLATION(Object x, Object y, Object z)
{
    // This overload is told apart from the one-vector form by its three arguments, each converted
    // separately with toFloat.
    physicssphere.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
}

public void SETLOCKS(Object locks)
{
    physicssphere.setLocks(LogoRuntime.toInt(locks));
}

public void SETLOCKS(Object locks, Object renderer)
{
    // The lock flags are converted with toInt and passed together with the unwrapped renderer to
    // jME's two-argument setLocks.
    physicssphere.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
}

public void SETMATERIAL(Object material)
{
    physicssphere.setMaterial(Unwrap.getMaterial(material));
}

public void SETMODELBOUND(Object bound)
{
    physicssphere.setModelBound(Unwrap.getBoundingVolume(bound));
}

public void SETNAME(Object name)
{
    physicssphere.setName(name.toString());
}

public void SETNORMALSMODE(Object mode)
{
    physicssphere.setNormalsMode(LogoRuntime.toInt(mode));
}

public void SETRENDERQUEUEMODE(Object mode)
{
    physicssphere.setRenderQueueMode(LogoRuntime.toInt(mode));
}

public RENDERSTATE SETRENDERSTATE(Object state)
{
    // Whatever render state jME's setRenderState returns is wrapped in a new RENDERSTATE.
    return new RENDERSTATE(physicssphere.setRenderState(Unwrap.getRenderState(state)));
}

public void SETTEXTURECOMBINEMODE(Object mode)
{
    physicssphere.setTextureCombineMode(LogoRuntime.toInt(mode));
}

public void SETUSERDATA(Object key, Object savable)
{
    physicssphere.setUserData(key.toString(), Unwrap.getSavable(savable));
}

public void SETZORDER(Object zOrder)
{
    physicssphere.setZOrder(LogoRuntime.toInt(zOrder));
}

public void SETZORDER(Object zOrder, Object setOnChildren)
{
    // setOnChildren is passed through isTrue; the one-argument SETZORDER above calls jME's
    // one-argument form instead.
    physicssphere.setZOrder(LogoRuntime.toInt(zOrder), LogoRuntime.isTrue(setOnChildren));
}

@Override
public String toString()
{
    // Forwards to the sphere, so printing the wrapper shows the sphere's own text.
    return physicssphere.toString();
}

public void UNLOCK()
{
    physicssphere.unlock();
}

public void UNLOCK(Object renderer)
{
    physicssphere.unlock(Unwrap.getRenderer(renderer));
}

public void UNLOCKBOUNDS()
{
    physicssphere.unlockBounds();
}

public void UNLOCKBRANCH()
{
    physicssphere.unlockBranch();
}

public void UNLOCKMESHES()
{
    physicssphere.unlockMeshes();
}

public void UNLOCKMESHES(Object renderer)
{
    physicssphere.unlockMeshes(Unwrap.getRenderer(renderer));
}

public void UNLOCKSHADOWS()
{
    physicssphere.unlockShadows();
}

public void UNLOCKTRANSFORMS()
{
    physicssphere.unlockTransforms();
}

public void UPDATEGEOMETRICSTATE(Object time, Object initiator)
{
    // time becomes a float and initiator a boolean before the call; UPDATEWORLDDATA converts its
    // time argument the same way.
    physicssphere.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
}

public void UPDATEMODELBOUND()
{
    physicssphere.updateModelBound();
}

public void UPDATERENDERSTATE()
{
    physicssphere.updateRenderState();
}

public void UPDATEWORLDBOUND()
{
    physicssphere.updateWorldBound();
}

public void UPDATEWORLDDATA(Object time)
{
    physicssphere.updateWorldData(LogoRuntime.toFloat(time));
}

public void UPDATEWORLDVECTORS()
{
    physicssphere.updateWorldVectors();
}

public VECTOR3 WORLDTOLOCAL(Object worldVector, Object store)
{
    return new VECTOR3(physicssphere.worldToLocal(Unwrap.getVector3(worldVector), Unwrap.getVector3(store)));
}

/**
 * An IOException is printed and rethrown inside a RuntimeException, as in READ, so a failed write
 * does not look like success to the caller.
 */
public void WRITE(Object exporter)
{
    try {
        physicssphere.write(Unwrap.getJMEExporter(exporter));
    } catch (IOException ex) {
        ex.printStackTrace();
        throw new RuntimeException(ex);
    }
}

}
