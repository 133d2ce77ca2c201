/*
 * Wraps a jME PhysicsSpatial for the Logo runtime, exposing only its physics node, which is
 * returned inside a new PHYSICSNODE wrapper.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.PhysicsSpatial;

public class PHYSICSSPATIAL implements Wrapper{
    PhysicsSpatial physicsspatial;
    //Konstruktor
    public PHYSICSSPATIAL(PhysicsSpatial physicsspatial){ 
        this.physicsspatial=physicsspatial;
    }
    //getWrappedObject
    public Object getWrappedObject(){
        return physicsspatial;
    }    
    //GETPHYSICSNODE
    public PHYSICSNODE GETPHYSICSNODE()
    {
        return new PHYSICSNODE( 
            physicsspatial.getPhysicsNode()
        );
    }
}
