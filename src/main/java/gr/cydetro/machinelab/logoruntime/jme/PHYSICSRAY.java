/*
 * Exposes one jME physics PhysicsRay to the Logo runtime through upper-case methods, each
 * forwarding to the single physicsray field set by the constructor. Logo arguments arrive as plain
 * Objects: numbers and flags go through LogoRuntime.toInt, toFloat or isTrue, text through
 * toString, and engine objects through the Unwrap helpers with a cast to the jME type expected.
 * Engine objects that come back are wrapped in a new package wrapper such as VECTOR3, CONTROLLER
 * or NODE, while ints, floats, booleans and strings are returned as they are. Same-arity overloads
 * that would clash on Object get a letter suffix, as in REMOVECONTROLLERI, SETLOCALROTATIONM and
 * SETLOCALSCALEV.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.geometry.PhysicsRay;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

/**
 * Holds one PhysicsRay and no other state; because the methods other than getWrappedObject
 * dereference the field, a null ray given to the constructor surfaces as a NullPointerException at
 * the first forwarded call.
 */
public class PHYSICSRAY implements Wrapper{
    /**
     * Package-private, so other classes in this package can reach the ray directly as well as
     * through getWrappedObject.
     */
    PhysicsRay physicsray;
    //Konstruktor
    public PHYSICSRAY(PhysicsRay physicsray){ 
        this.physicsray=physicsray;
    }
    //getWrappedObject
    public Object getWrappedObject(){
        // Hands back the held reference itself, so changes made to it elsewhere are seen by every
        // later call on this wrapper.
        return physicsray;
    }    
    //ADDCONTROLLER
    public void ADDCONTROLLER(Object arg0)
    {
        // Controllers added here are the ones reported by GETCONTROLLERCOUNT, GETCONTROLLER and
        // GETCONTROLLERS and dropped by CLEARCONTROLLERS or either REMOVECONTROLLER form.
        physicsray.addController(
               Unwrap.getController(arg0)
        );
    }
    //CALCULATECOLLISIONS
    public void CALCULATECOLLISIONS(Object arg0,Object arg1)
    {
        // Each argument is unwrapped and then cast; if the unwrapped value is not a Spatial or a
        // CollisionResults, the cast throws ClassCastException before jME is called.
        physicsray.calculateCollisions(
            (com.jme.scene.Spatial)
               Unwrap.getSpatial(arg0),
            (com.jme.intersection.CollisionResults)
               Unwrap.getCollisionResults(arg1)
        );
    }
    //CALCULATEPICK
    public void CALCULATEPICK(Object arg0,Object arg1)
    {
        // Same unwrap-and-cast pattern as CALCULATECOLLISIONS, here with a Ray and a PickResults.
        physicsray.calculatePick(
            (com.jme.math.Ray)
               Unwrap.getRay(arg0),
            (com.jme.intersection.PickResults)
               Unwrap.getPickResults(arg1)
        );
    }
    //CLEARCONTROLLERS
    public void CLEARCONTROLLERS()
    {
        physicsray.clearControllers();
    }
    //CLEARRENDERSTATE
    public void CLEARRENDERSTATE(Object arg0)
    {
        // arg0 is reduced to an int by LogoRuntime.toInt, so a Logo number selects which
        // render-state slot is cleared; GETRENDERSTATE uses the same conversion.
        physicsray.clearRenderState(
            LogoRuntime.toInt(arg0)
        );
    }
    //DRAW
    public void DRAW(Object arg0)
    {
        physicsray.draw(
            (com.jme.renderer.Renderer)
               Unwrap.getRenderer(arg0)
        );
    }
    //EQUALS
    public boolean EQUALS(Object arg0)
    {
        // arg0 goes through Unwrap.getWrapped before the comparison, so the ray is compared with
        // what that helper returns rather than with the Logo-side argument as given.
        return physicsray.equals(
            (java.lang.Object)
               Unwrap.getWrapped(arg0)
        );
    }
    //FINDCOLLISIONS
    public void FINDCOLLISIONS(Object arg0,Object arg1)
    {
        physicsray.findCollisions(
            (com.jme.scene.Spatial)
               Unwrap.getSpatial(arg0),
            (com.jme.intersection.CollisionResults)
               Unwrap.getCollisionResults(arg1)
        );
    }
    //FINDPICK
    public void FINDPICK(Object arg0,Object arg1)
    {
        physicsray.findPick(
            (com.jme.math.Ray)
               Unwrap.getRay(arg0),
            (com.jme.intersection.PickResults)
               Unwrap.getPickResults(arg1)
        );
    }
    //GETCOLLISIONEVENTHANDLER
    public SYNTHETICBUTTON GETCOLLISIONEVENTHANDLER()
    {
        // A fresh SYNTHETICBUTTON is built on every call, so two calls yield distinct wrapper
        // objects even when the handler is the same; compare the wrapped objects, not the
        // wrappers.
        return new SYNTHETICBUTTON( 
            physicsray.getCollisionEventHandler()
        );
    }
    //GETCONTROLLER
    public CONTROLLER GETCONTROLLER(Object arg0)
    {
        // The Logo number is turned into an int index with LogoRuntime.toInt and passed straight
        // to jME, so an index outside the controller list fails inside jME.
        return new CONTROLLER( 
            physicsray.getController(
                LogoRuntime.toInt(arg0)
            )
        );
    }
    //GETCONTROLLERCOUNT
    public int GETCONTROLLERCOUNT()
    {
        return physicsray.getControllerCount();
    }
    //GETCONTROLLERS
    public ARRAYLIST GETCONTROLLERS()
    {
        // The controller list is wrapped in an ARRAYLIST; the wrapper is created anew on each
        // call.
        return new ARRAYLIST( 
            physicsray.getControllers()
        );
    }
    //GETCULLMODE
    public int GETCULLMODE()
    {
        // The mode getters here return jME's raw int codes unchanged, and the matching setters
        // take the same codes back through LogoRuntime.toInt, so a value read can be written back
        // as is.
        return physicsray.getCullMode();
    }
    //GETLASTFRUSTUMINTERSECTION
    public int GETLASTFRUSTUMINTERSECTION()
    {
        return physicsray.getLastFrustumIntersection();
    }
    //GETLIGHTCOMBINEMODE
    public int GETLIGHTCOMBINEMODE()
    {
        return physicsray.getLightCombineMode();
    }
    //GETLOCALCULLMODE
    public int GETLOCALCULLMODE()
    {
        return physicsray.getLocalCullMode();
    }
    //GETLOCALLIGHTCOMBINEMODE
    public int GETLOCALLIGHTCOMBINEMODE()
    {
        return physicsray.getLocalLightCombineMode();
    }
    //GETLOCALNORMALSMODE
    public int GETLOCALNORMALSMODE()
    {
        return physicsray.getLocalNormalsMode();
    }
    //GETLOCALRENDERQUEUEMODE
    public int GETLOCALRENDERQUEUEMODE()
    {
        return physicsray.getLocalRenderQueueMode();
    }
    //GETLOCALROTATION
    public QUATERNION GETLOCALROTATION()
    {
        // The returned QUATERNION wraps whatever getLocalRotation gives back; the local and world
        // transform getters below follow the same pattern with VECTOR3 and QUATERNION.
        return new QUATERNION( 
            physicsray.getLocalRotation()
        );
    }
    //GETLOCALSCALE
    public VECTOR3 GETLOCALSCALE()
    {
        return new VECTOR3( 
            physicsray.getLocalScale()
        );
    }
    //GETLOCALTEXTURECOMBINEMODE
    public int GETLOCALTEXTURECOMBINEMODE()
    {
        return physicsray.getLocalTextureCombineMode();
    }
    //GETLOCALTRANSLATION
    public VECTOR3 GETLOCALTRANSLATION()
    {
        return new VECTOR3( 
            physicsray.getLocalTranslation()
        );
    }
    //GETLOCKS
    public int GETLOCKS()
    {
        return physicsray.getLocks();
    }
    //GETMATERIAL
    public MATERIAL GETMATERIAL()
    {
        return new MATERIAL( 
            physicsray.getMaterial()
        );
    }
    //GETNAME
    public String GETNAME()
    {
        return physicsray.getName();
    }
    //GETNORMALSMODE
    public int GETNORMALSMODE()
    {
        return physicsray.getNormalsMode();
    }
    //GETPARENT
    public NODE GETPARENT()
    {
        // A NODE wrapper is built unconditionally, even when the ray has no parent, wrapping
        // whatever getParent returns.
        return new NODE( 
            physicsray.getParent()
        );
    }
    //GETPHYSICSNODE
    public PHYSICSNODE GETPHYSICSNODE()
    {
        return new PHYSICSNODE( 
            physicsray.getPhysicsNode()
        );
    }
    //GETRENDERQUEUEMODE
    public int GETRENDERQUEUEMODE()
    {
        return physicsray.getRenderQueueMode();
    }
    //GETRENDERSTATE
    public RENDERSTATE GETRENDERSTATE(Object arg0)
    {
        return new RENDERSTATE( 
            physicsray.getRenderState(
                LogoRuntime.toInt(arg0)
            )
        );
    }
    //GETTEXTURECOMBINEMODE
    public int GETTEXTURECOMBINEMODE()
    {
        return physicsray.getTextureCombineMode();
    }
    //GETTRIANGLECOUNT
    public int GETTRIANGLECOUNT()
    {
        return physicsray.getTriangleCount();
    }
    //GETTYPE
    public int GETTYPE()
    {
        return physicsray.getType();
    }
    //GETUSERDATA
    public SAVABLE GETUSERDATA(Object arg0)
    {
        // The key is arg0.toString(), so a Logo number is used through its string form and a null
        // arg0 throws NullPointerException; SETUSERDATA and REMOVEUSERDATA build keys the same
        // way, so equal strings reach the same entry.
        return new SAVABLE( 
            physicsray.getUserData(
                arg0.toString()
            )
        );
    }
    //GETVERTEXCOUNT
    public int GETVERTEXCOUNT()
    {
        return physicsray.getVertexCount();
    }
    //GETVOLUME
    public float GETVOLUME()
    {
        return physicsray.getVolume();
    }
    //GETWORLDBOUND
    public BOUNDINGVOLUME GETWORLDBOUND()
    {
        return new BOUNDINGVOLUME( 
            physicsray.getWorldBound()
        );
    }
    //GETWORLDROTATION
    public QUATERNION GETWORLDROTATION()
    {
        return new QUATERNION( 
            physicsray.getWorldRotation()
        );
    }
    //GETWORLDSCALE
    public VECTOR3 GETWORLDSCALE()
    {
        return new VECTOR3( 
            physicsray.getWorldScale()
        );
    }
    //GETWORLDTRANSLATION
    public VECTOR3 GETWORLDTRANSLATION()
    {
        return new VECTOR3( 
            physicsray.getWorldTranslation()
        );
    }
    //GETZORDER
    public int GETZORDER()
    {
        return physicsray.getZOrder();
    }
    //HASCOLLISION
    public boolean HASCOLLISION(Object arg0,Object arg1)
    {
        // The second argument becomes a boolean through LogoRuntime.isTrue before jME's
        // hasCollision is asked.
        return physicsray.hasCollision(
            (com.jme.scene.Spatial)
               Unwrap.getSpatial(arg0),
            LogoRuntime.isTrue(arg1)
        );
    }
    //HASHCODE
    public int HASHCODE()
    {
        return physicsray.hashCode();
    }
    //ISCOLLIDABLE
    public boolean ISCOLLIDABLE()
    {
        return physicsray.isCollidable();
    }
    //LOCALTOWORLD
    public VECTOR3 LOCALTOWORLD(Object arg0,Object arg1)
    {
        // arg0 is the point to convert and arg1 is passed as jME's store vector; the returned
        // VECTOR3 wraps the vector jME returns.
        return new VECTOR3( 
            physicsray.localToWorld(
                (com.jme.math.Vector3f)
               Unwrap.getVector3(arg0),
                (com.jme.math.Vector3f)
               Unwrap.getVector3(arg1)
            )
        );
    }
    //LOCK
    public void LOCK()
    {
        // LOCK and LOCK with a renderer share a name because they differ in argument count; the
        // same holds for LOCKMESHES, SETLOCKS, SETZORDER, SETLOCALTRANSLATION and UNLOCK.
        physicsray.lock();
    }
    //LOCK
    public void LOCK(Object arg0)
    {
        physicsray.lock(
            (com.jme.renderer.Renderer)
               Unwrap.getRenderer(arg0)
        );
    }
    //LOCKBOUNDS
    public void LOCKBOUNDS()
    {
        physicsray.lockBounds();
    }
    //LOCKBRANCH
    public void LOCKBRANCH()
    {
        physicsray.lockBranch();
    }
    //LOCKMESHES
    public void LOCKMESHES()
    {
        physicsray.lockMeshes();
    }
    //LOCKMESHES
    public void LOCKMESHES(Object arg0)
    {
        physicsray.lockMeshes(
            (com.jme.renderer.Renderer)
               Unwrap.getRenderer(arg0)
        );
    }
    //LOCKSHADOWS
    public void LOCKSHADOWS()
    {
        physicsray.lockShadows();
    }
    //LOCKTRANSFORMS
    public void LOCKTRANSFORMS()
    {
        physicsray.lockTransforms();
    }
    //LOOKAT
    public void LOOKAT(Object arg0,Object arg1)
    {
        // Both arguments are unwrapped to Vector3f: the first is the position to look at and the
        // second the up direction.
        physicsray.lookAt(
            (com.jme.math.Vector3f)
               Unwrap.getVector3(arg0),
            (com.jme.math.Vector3f)
               Unwrap.getVector3(arg1)
        );
    }
    //NOTIFY
    public void NOTIFY()
    {
        // Object.notify requires the calling thread to own physicsray's monitor, so it is
        // acquired here.
        synchronized (physicsray) {
            physicsray.notify();
        }
    }
    //NOTIFYALL
    public void NOTIFYALL()
    {
        // Wakes every thread waiting on physicsray's monitor rather than one; the lock is taken
        // for the same reason as in NOTIFY.
        synchronized (physicsray) {
            physicsray.notifyAll();
        }
    }
    //ONDRAW
    public void ONDRAW(Object arg0)
    {
        physicsray.onDraw(
            (com.jme.renderer.Renderer)
               Unwrap.getRenderer(arg0)
        );
    }
    //PROPAGATEBOUNDTOROOT
    public void PROPAGATEBOUNDTOROOT()
    {
        physicsray.propagateBoundToRoot();
    }
    //PROPAGATESTATESFROMROOT
    public void PROPAGATESTATESFROMROOT(Object arg0)
    {
        // The stack array from Unwrap.getStackArray is passed without a cast, unlike the other
        // unwrapped arguments in this class.
        physicsray.propagateStatesFromRoot(
               Unwrap.getStackArray(arg0)
        );
    }
    //READ
    public void READ(Object arg0)
    {
        // An IOException is rethrown as a RuntimeException, so the caller sees that the read
        // failed.
        try{
            physicsray.read(
                   Unwrap.getJMEImporter(arg0)
            );
        }
        catch(java.io.IOException e){
            throw new RuntimeException(e);
        }
    }
    //READPHYSICSNODEFROMINPUTCAPSULE
    public static PHYSICSNODE READPHYSICSNODEFROMINPUTCAPSULE(Object arg0)
    {
        // Static and independent of any PHYSICSRAY instance; unlike READ and WRITE, an IOException
        // here is printed and null is returned, unwrapped, so callers must check for null.
        try{
            return new PHYSICSNODE(
                com.jmex.physics.geometry.PhysicsRay.readPhysicsNodeFromInputCapsule(
                    (com.jme.util.export.InputCapsule) Unwrap.getInputCapsule(arg0)
                )
            );
        }
        catch(java.io.IOException e){
            e.printStackTrace();
            return null;
        }
    }
    //REMOVECONTROLLERI
    public CONTROLLER REMOVECONTROLLERI(Object arg0)
    {
        return new CONTROLLER( 
            physicsray.removeController(
                LogoRuntime.toInt(arg0)
            )
        );
    }
    //REMOVECONTROLLER
    public boolean REMOVECONTROLLER(Object arg0)
    {
        // Removes by controller object rather than index and returns jME's boolean result
        // directly.
        return physicsray.removeController(
               Unwrap.getController(arg0)
        );
    }
    //REMOVEFROMPARENT
    public boolean REMOVEFROMPARENT()
    {
        // jME's boolean result is returned directly rather than wrapped.
        return physicsray.removeFromParent();
    }
    //REMOVEUSERDATA
    public SAVABLE REMOVEUSERDATA(Object arg0)
    {
        return new SAVABLE( 
            physicsray.removeUserData(
                arg0.toString()
            )
        );
    }
    //ROTATEUPTO
    public void ROTATEUPTO(Object arg0)
    {
        physicsray.rotateUpTo(
            (com.jme.math.Vector3f)
               Unwrap.getVector3(arg0)
        );
    }
    //SETCULLMODE
    public void SETCULLMODE(Object arg0)
    {
        physicsray.setCullMode(
            LogoRuntime.toInt(arg0)
        );
    }
    //SETISCOLLIDABLE
    public void SETISCOLLIDABLE(Object arg0)
    {
        // Any Logo value is mapped to a boolean by LogoRuntime.isTrue before reaching jME.
        physicsray.setIsCollidable(
            LogoRuntime.isTrue(arg0)
        );
    }
    //SETLASTFRUSTUMINTERSECTION
    public void SETLASTFRUSTUMINTERSECTION(Object arg0)
    {
        physicsray.setLastFrustumIntersection(
            LogoRuntime.toInt(arg0)
        );
    }
    //SETLIGHTCOMBINEMODE
    public void SETLIGHTCOMBINEMODE(Object arg0)
    {
        physicsray.setLightCombineMode(
            LogoRuntime.toInt(arg0)
        );
    }
    //SETLOCALROTATION
    public void SETLOCALROTATION(Object arg0)
    {
        physicsray.setLocalRotation(
            (com.jme.math.Quaternion)
               Unwrap.getQuaternion(arg0)
        );
    }
    //SETLOCALROTATIONM
    public void SETLOCALROTATIONM(Object arg0)
    {
        // The M suffix marks the Matrix3f form; it and SETLOCALROTATION both take one Object, so
        // they need different names.
        physicsray.setLocalRotation(
            (com.jme.math.Matrix3f)
               Unwrap.getMatrix3(arg0)
        );
    }
    //SETLOCALSCALEV
    public void SETLOCALSCALEV(Object arg0)
    {
        // The V form sets scale from a vector, while SETLOCALSCALE below applies one float to the
        // scale.
        physicsray.setLocalScale(
            (com.jme.math.Vector3f)
               Unwrap.getVector3(arg0)
        );
    }
    //SETLOCALSCALE
    public void SETLOCALSCALE(Object arg0)
    {
        physicsray.setLocalScale(
            LogoRuntime.toFloat(arg0)
        );
    }
    //SETLOCALTRANSLATION
    public void SETLOCALTRANSLATION(Object arg0)
    {
        physicsray.setLocalTranslation(
            (com.jme.math.Vector3f)
               Unwrap.getVector3(arg0)
        );
    }
    //SETLOCALTRANSLATION
    public void SETLOCALTRANSLATION(Object arg0,Object arg1,Object arg2)
    {
        // The three-argument form takes x, y and z as separate Logo numbers, each converted with
        // LogoRuntime.toFloat.
        physicsray.setLocalTranslation(
            LogoRuntime.toFloat(arg0),
            LogoRuntime.toFloat(arg1),
            LogoRuntime.toFloat(arg2)
        );
    }
    //SETLOCKS
    public void SETLOCKS(Object arg0)
    {
        physicsray.setLocks(
            LogoRuntime.toInt(arg0)
        );
    }
    //SETLOCKS
    public void SETLOCKS(Object arg0,Object arg1)
    {
        // The two-argument form also passes a renderer unwrapped from arg1 along with the lock
        // flags.
        physicsray.setLocks(
            LogoRuntime.toInt(arg0),
            (com.jme.renderer.Renderer)
               Unwrap.getRenderer(arg1)
        );
    }
    //SETMATERIAL
    public void SETMATERIAL(Object arg0)
    {
        physicsray.setMaterial(
            (com.jmex.physics.material.Material)
               Unwrap.getMaterial(arg0)
        );
    }
    //SETMODELBOUND
    public void SETMODELBOUND(Object arg0)
    {
        // After setting a model bound, UPDATEMODELBOUND recomputes it and UPDATEWORLDBOUND
        // refreshes the world bound.
        physicsray.setModelBound(
            (com.jme.bounding.BoundingVolume)
               Unwrap.getBoundingVolume(arg0)
        );
    }
    //SETNAME
    public void SETNAME(Object arg0)
    {
        // The name is arg0.toString(), so any Logo value is accepted and stored by its string
        // form.
        physicsray.setName(
            arg0.toString()
        );
    }
    //SETNORMALSMODE
    public void SETNORMALSMODE(Object arg0)
    {
        physicsray.setNormalsMode(
            LogoRuntime.toInt(arg0)
        );
    }
    //SETRENDERQUEUEMODE
    public void SETRENDERQUEUEMODE(Object arg0)
    {
        physicsray.setRenderQueueMode(
            LogoRuntime.toInt(arg0)
        );
    }
    //SETRENDERSTATE
    public RENDERSTATE SETRENDERSTATE(Object arg0)
    {
        // The state passed in is unwrapped and cast to RenderState; the returned RENDERSTATE wraps
        // whatever setRenderState returns.
        return new RENDERSTATE( 
            physicsray.setRenderState(
                (com.jme.scene.state.RenderState)
                   Unwrap.getRenderState(arg0)
            )
        );
    }
    //SETTEXTURECOMBINEMODE
    public void SETTEXTURECOMBINEMODE(Object arg0)
    {
        physicsray.setTextureCombineMode(
            LogoRuntime.toInt(arg0)
        );
    }
    //SETUSERDATA
    public void SETUSERDATA(Object arg0,Object arg1)
    {
        physicsray.setUserData(
            arg0.toString(),
            (com.jme.util.export.Savable)
               Unwrap.getSavable(arg1)
        );
    }
    //SETZORDER
    public void SETZORDER(Object arg0)
    {
        physicsray.setZOrder(
            LogoRuntime.toInt(arg0)
        );
    }
    //SETZORDER
    public void SETZORDER(Object arg0,Object arg1)
    {
        // The second argument is read as a boolean with LogoRuntime.isTrue and passed alongside
        // the int z-order.
        physicsray.setZOrder(
            LogoRuntime.toInt(arg0),
            LogoRuntime.isTrue(arg1)
        );
    }
    //toString
    @Override
    public String toString()
    {
        // Delegating toString lets Logo code that prints the wrapper show the ray's own text.
        return physicsray.toString();
    }
    //UNLOCK
    public void UNLOCK()
    {
        // Every LOCK-family method in this class has an UNLOCK counterpart with the same
        // arguments, so locks taken here can be released symmetrically.
        physicsray.unlock();
    }
    //UNLOCK
    public void UNLOCK(Object arg0)
    {
        physicsray.unlock(
            (com.jme.renderer.Renderer)
               Unwrap.getRenderer(arg0)
        );
    }
    //UNLOCKBOUNDS
    public void UNLOCKBOUNDS()
    {
        physicsray.unlockBounds();
    }
    //UNLOCKBRANCH
    public void UNLOCKBRANCH()
    {
        physicsray.unlockBranch();
    }
    //UNLOCKMESHES
    public void UNLOCKMESHES()
    {
        physicsray.unlockMeshes();
    }
    //UNLOCKMESHES
    public void UNLOCKMESHES(Object arg0)
    {
        physicsray.unlockMeshes(
            (com.jme.renderer.Renderer)
               Unwrap.getRenderer(arg0)
        );
    }
    //UNLOCKSHADOWS
    public void UNLOCKSHADOWS()
    {
        physicsray.unlockShadows();
    }
    //UNLOCKTRANSFORMS
    public void UNLOCKTRANSFORMS()
    {
        physicsray.unlockTransforms();
    }
    //UPDATEGEOMETRICSTATE
    public void UPDATEGEOMETRICSTATE(Object arg0,Object arg1)
    {
        // arg0 becomes the float time passed to jME and arg1, via isTrue, the boolean flag.
        physicsray.updateGeometricState(
            LogoRuntime.toFloat(arg0),
            LogoRuntime.isTrue(arg1)
        );
    }
    //UPDATEMODELBOUND
    public void UPDATEMODELBOUND()
    {
        physicsray.updateModelBound();
    }
    //UPDATERENDERSTATE
    public void UPDATERENDERSTATE()
    {
        physicsray.updateRenderState();
    }
    //UPDATEWORLDBOUND
    public void UPDATEWORLDBOUND()
    {
        physicsray.updateWorldBound();
    }
    //UPDATEWORLDDATA
    public void UPDATEWORLDDATA(Object arg0)
    {
        // The Logo number is converted to a float time value before forwarding.
        physicsray.updateWorldData(
            LogoRuntime.toFloat(arg0)
        );
    }
    //UPDATEWORLDVECTORS
    public void UPDATEWORLDVECTORS()
    {
        physicsray.updateWorldVectors();
    }
    //WORLDTOLOCAL
    public VECTOR3 WORLDTOLOCAL(Object arg0,Object arg1)
    {
        // Mirrors LOCALTOWORLD: arg0 is the point and arg1 jME's store vector, with the result
        // wrapped in a new VECTOR3.
        return new VECTOR3( 
            physicsray.worldToLocal(
                (com.jme.math.Vector3f)
               Unwrap.getVector3(arg0),
                (com.jme.math.Vector3f)
               Unwrap.getVector3(arg1)
            )
        );
    }
    //WRITE
    public void WRITE(Object arg0)
    {
        try{
            // As in READ, an IOException is rethrown as a RuntimeException, so the caller sees
            // the failure.
            physicsray.write(
                   Unwrap.getJMEExporter(arg0)
            );
        }
        catch(java.io.IOException e){
            throw new RuntimeException(e);
        }
    }
}
