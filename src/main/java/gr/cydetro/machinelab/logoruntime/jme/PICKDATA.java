/*
 * Exposes a jME PickData, which pairs one ray with one target mesh, to Logo programs. The static
 * CREATE methods build a new PickData and wrap it. The other methods read or replace its ray, mesh
 * and triangle list on the one stored instance, unwrapping arguments through Unwrap and
 * LogoRuntime and wrapping returned jME objects.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.intersection.PickData;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class PICKDATA implements Wrapper {
    
    PickData pickdata;

    
    public PICKDATA(PickData pickdata)
    {
        this.pickdata = pickdata;
    }
    
    public Object getWrappedObject()
    {
        return pickdata;
    }
    
    

/**
 * The two CREATE forms differ only by argument count: this one passes no triangle list, while the
 * four-argument form also passes one unwrapped by Unwrap.getArrayList.
 */
public static PICKDATA CREATE(Object ray, Object targetMesh, Object checkDistance)
{
    return new PICKDATA(new PickData(Unwrap.getRay(ray), Unwrap.getGeomBatch(targetMesh), LogoRuntime.isTrue(checkDistance)));
}

public static PICKDATA CREATE(Object ray, Object targetMesh, Object targetTris, Object checkDistance)
{
    return new PICKDATA(new PickData(Unwrap.getRay(ray), Unwrap.getGeomBatch(targetMesh), Unwrap.getArrayList(targetTris), LogoRuntime.isTrue(checkDistance)));
}

public boolean EQUALS(Object other)
{
    return pickdata.equals(Unwrap.getWrapped(other));
}

public float GETDISTANCE()
{
    return pickdata.getDistance();
}

public RAY GETRAY()
{
    return new RAY(pickdata.getRay());
}

public GEOMBATCH GETTARGETMESH()
{
    return new GEOMBATCH(pickdata.getTargetMesh());
}

public ARRAYLIST GETTARGETTRIS()
{
    return new ARRAYLIST(pickdata.getTargetTris());
}

public int HASHCODE()
{
    return pickdata.hashCode();
}

public void NOTIFY()
{
    // Synchronizes on the same PickData because Java requires the monitor to be held for notify.
    synchronized (pickdata) {
        pickdata.notify();
    }
}

public void NOTIFYALL()
{
    synchronized (pickdata) {
        pickdata.notifyAll();
    }
}

public void SETRAY(Object ray)
{
    pickdata.setRay(Unwrap.getRay(ray));
}

public void SETTARGETMESH(Object targetMesh)
{
    pickdata.setTargetMesh(Unwrap.getGeomBatch(targetMesh));
}

public void SETTARGETTRIS(Object targetTris)
{
    pickdata.setTargetTris(Unwrap.getArrayList(targetTris));
}

@Override
public String toString()
{
    return pickdata.toString();
}

}
