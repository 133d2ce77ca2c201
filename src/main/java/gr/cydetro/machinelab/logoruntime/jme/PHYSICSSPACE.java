/*
 * Exposes a jME physics PhysicsSpace to the Logo runtime using the same forwarding pattern as the
 * other wrappers: arguments are converted with LogoRuntime or unwrapped and cast, and engine
 * objects returned are wrapped anew. Two static methods work without any space, choosing an
 * implementation by name and listing the available ones. The instance methods create dynamic and
 * static nodes and joints from the held space, tune gravity, accuracy and defaults, and advance
 * the simulation with UPDATE.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.PhysicsSpace;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class PHYSICSSPACE implements Wrapper{
    PhysicsSpace physicsspace;
    //Konstruktor
    public PHYSICSSPACE(PhysicsSpace physicsspace){ 
        this.physicsspace=physicsspace;
    }
    //getWrappedObject
    public Object getWrappedObject(){
        return physicsspace;
    }    
    //CHOOSEIMPLEMENTATION
    public static void CHOOSEIMPLEMENTATION(Object arg0)
    {
        // Static, so it needs no PHYSICSSPACE instance; the implementation name is
        // arg0.toString(), so a null arg0 throws NullPointerException.
        com.jmex.physics.PhysicsSpace.chooseImplementation(
            arg0.toString()
        );
    }
    //COLLIDE
    public boolean COLLIDE(Object arg0,Object arg1)
    {
        // Both arguments must unwrap to PhysicsSpatial or the cast throws ClassCastException;
        // jME's boolean result is returned directly.
        return physicsspace.collide(
            (com.jmex.physics.PhysicsSpatial)
               Unwrap.getPhysicsSpatial(arg0),
            (com.jmex.physics.PhysicsSpatial)
               Unwrap.getPhysicsSpatial(arg1)
        );
    }
    //CREATEDYNAMICNODE
    public DYNAMICPHYSICSNODE CREATEDYNAMICNODE()
    {
        // Each created node or joint comes back inside a new wrapper, so Logo code keeps the
        // wrapper to work on the same object later.
        return new DYNAMICPHYSICSNODE( 
            physicsspace.createDynamicNode()
        );
    }
    //CREATEJOINT
    public JOINT CREATEJOINT()
    {
        return new JOINT( 
            physicsspace.createJoint()
        );
    }
    //CREATESTATICNODE
    public STATICPHYSICSNODE CREATESTATICNODE()
    {
        return new STATICPHYSICSNODE( 
            physicsspace.createStaticNode()
        );
    }
    //DELETE
    public void DELETE()
    {
        physicsspace.delete();
    }
    //DRAWIMPLEMENTATIONSPECIFICPHYSICS
    public void DRAWIMPLEMENTATIONSPECIFICPHYSICS(Object arg0)
    {
        physicsspace.drawImplementationSpecificPhysics(
            (com.jme.renderer.Renderer)
               Unwrap.getRenderer(arg0)
        );
    }
    //EQUALS
    public boolean EQUALS(Object arg0)
    {
        return physicsspace.equals(
            (java.lang.Object)
               Unwrap.getWrapped(arg0)
        );
    }
    //GETAVAILABLEIMPLEMENTATIONS
    public static SET GETAVAILABLEIMPLEMENTATIONS()
    {
        // Static like CHOOSEIMPLEMENTATION; the set jME returns is wrapped in a new SET.
        return new SET( 
            com.jmex.physics.PhysicsSpace.getAvailableImplementations()
        );
    }
    //GETCOLLISIONEVENTHANDLER
    public SYNTHETICBUTTON GETCOLLISIONEVENTHANDLER()
    {
        return new SYNTHETICBUTTON( 
            physicsspace.getCollisionEventHandler()
        );
    }
    //GETDEFAULTMATERIAL
    public MATERIAL GETDEFAULTMATERIAL()
    {
        return new MATERIAL( 
            physicsspace.getDefaultMaterial()
        );
    }
    //GETDIRECTIONALGRAVITY
    public VECTOR3 GETDIRECTIONALGRAVITY(Object arg0)
    {
        // arg0 is unwrapped to a Vector3f and passed as jME's store vector; the result is wrapped
        // in a new VECTOR3.
        return new VECTOR3( 
            physicsspace.getDirectionalGravity(
                (com.jme.math.Vector3f)
                Unwrap.getVector3(arg0)
            )
        );
    }
    //HASHCODE
    public int HASHCODE()
    {
        return physicsspace.hashCode();
    }
    //PICK
    public void PICK(Object arg0)
    {
        physicsspace.pick(
            (com.jmex.physics.PhysicsSpatial)
               Unwrap.getPhysicsSpatial(arg0)
        );
    }
    //REMOVEALLFROMUPDATECALLBACKS
    public void REMOVEALLFROMUPDATECALLBACKS()
    {
        physicsspace.removeAllFromUpdateCallbacks();
    }
    //SETACCURACY
    public void SETACCURACY(Object arg0)
    {
        physicsspace.setAccuracy(
            LogoRuntime.toFloat(arg0)
        );
    }
    //SETAUTORESTTHRESHOLD
    public void SETAUTORESTTHRESHOLD(Object arg0)
    {
        physicsspace.setAutoRestThreshold(
            LogoRuntime.toFloat(arg0)
        );
    }
    //SETDEFAULTMATERIAL
    public void SETDEFAULTMATERIAL(Object arg0)
    {
        physicsspace.setDefaultMaterial(
            (com.jmex.physics.material.Material)
                Unwrap.getMaterial(arg0)
        );
    }
    //SETDIRECTIONALGRAVITY
    public void SETDIRECTIONALGRAVITY(Object arg0)
    {
        physicsspace.setDirectionalGravity(
            (com.jme.math.Vector3f)
               Unwrap.getVector3(arg0)
        );
    }
    //SETUPBINARYCLASSLOADER
    public void SETUPBINARYCLASSLOADER(Object arg0)
    {
        physicsspace.setupBinaryClassLoader(
            (com.jme.util.export.binary.BinaryImporter)
               Unwrap.getBinaryImporter(arg0)
        );
    }
    //toString
    @Override
    public String toString()
    {
        return physicsspace.toString();
    }
    //UPDATE
    public void UPDATE(Object arg0)
    {
        // The Logo number is converted with LogoRuntime.toFloat and passed as the time step for
        // one simulation update.
        physicsspace.update(
            LogoRuntime.toFloat(arg0)
        );
    }
}
