/*
 * Gives Logo scripts the operations shared by jME bounding volumes, wrapping one BoundingVolume of
 * whatever concrete kind. BOUNDINGBOX and this class both return their volume results as
 * BOUNDINGVOLUME, so scripts reach every shared operation through these methods. Each call
 * converts its Object arguments through Unwrap or LogoRuntime, forwards them, and wraps vector,
 * record and volume results anew. MERGELOCAL is the one method that hands back this wrapper
 * itself.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.bounding.BoundingVolume;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class BOUNDINGVOLUME implements Wrapper {
    /**
     * Package-visible and replaceable by code in this package; every method forwards to whatever
     * it holds at call time.
     */
    BoundingVolume boundingvolume;
	/**
	 * The four integer codes are public static but not final, so an assignment anywhere changes
	 * them for every user of this class.
	 */
	public static int BOUNDING_BOX = 1;
	public static int BOUNDING_CAPSULE = 3;
	public static int BOUNDING_OBB = 2;
	public static int BOUNDING_SPHERE = 0;

	public BOUNDINGVOLUME(BoundingVolume boundingvolume)
	{
		this.boundingvolume = boundingvolume;
	}

	public Object getWrappedObject()
	{
		return boundingvolume;
	}

	//! Methods.
	
    public BOUNDINGVOLUME CLONE(Object volume)
    {
        return new BOUNDINGVOLUME(boundingvolume.clone(Unwrap.getBoundingVolume(volume)));
    }
    
    public void COMPUTEFROMBATCHES(Object batches)
    {
        boundingvolume.computeFromBatches(Unwrap.getArrayList(batches));
    }
    
    public void COMPUTEFROMPOINTS(Object points)
    {
        boundingvolume.computeFromPoints(Unwrap.getFloatBuffer(points));
    }
    
    public void COMPUTEFROMTRIS(Object triangles, Object start, Object end)
    {
        boundingvolume.computeFromTris(Unwrap.getTriangleArray(triangles), LogoRuntime.toInt(start), LogoRuntime.toInt(end));
    }
    
    public void COMPUTEFROMTRIS(Object indices, Object batch, Object start, Object end)
    {
        boundingvolume.computeFromTris(Unwrap.getIntArray(indices), Unwrap.getTriangleBatch(batch), LogoRuntime.toInt(start), LogoRuntime.toInt(end));
    }
    
    public boolean CONTAINS(Object point)
    {
        return boundingvolume.contains(Unwrap.getVector3(point));
    }
    
    public float DISTANCESQUAREDTO(Object point)
    {
        return boundingvolume.distanceSquaredTo(Unwrap.getVector3(point));
    }
    
    public float DISTANCETO(Object point)
    {
        return boundingvolume.distanceTo(Unwrap.getVector3(point));
    }
    
    public float DISTANCETOEDGE(Object point)
    {
        return boundingvolume.distanceToEdge(Unwrap.getVector3(point));
    }
    
    public boolean EQUALS(Object other)
    {
        // Unwrap.getWrapped is applied to the argument first, so the volume's equals receives that
        // call's result rather than the wrapper object.
        return boundingvolume.equals(Unwrap.getWrapped(other));
    }
    
    public VECTOR3 GETCENTER()
    {
        return new VECTOR3(boundingvolume.getCenter());
    }
    
    public VECTOR3 GETCENTER(Object point)
    {
        return new VECTOR3(boundingvolume.getCenter(Unwrap.getVector3(point)));
    }
    
    public int GETCHECKPLANE()
    {
        return boundingvolume.getCheckPlane();
    }
    
    public int GETTYPE()
    {
        return boundingvolume.getType();
    }
    
    public float GETVOLUME()
    {
        return boundingvolume.getVolume();
    }
    
    public boolean INTERSECTSBOUNDINGVOLUME(Object volume)
    {
        // Here the volume and ray forms are named INTERSECTSBOUNDINGVOLUME and INTERSECTSRAY,
        // whereas BOUNDINGBOX uses INTERSECTS and INTERSECTSR, so a script must use the name of
        // the wrapper it holds.
        return boundingvolume.intersects(Unwrap.getBoundingVolume(volume));
    }
    
    public boolean INTERSECTSRAY(Object ray)
    {
        return boundingvolume.intersects(Unwrap.getRay(ray));
    }
    
    public boolean INTERSECTSBOUNDINGBOX(Object box)
    {
        return boundingvolume.intersectsBoundingBox(Unwrap.getBoundingBox(box));
    }
    
    public boolean INTERSECTSCAPSULE(Object capsule)
    {
        return boundingvolume.intersectsCapsule(Unwrap.getBoundingCapsule(capsule));
    }
    
    public boolean INTERSECTSORIENTEDBOUNDINGBOX(Object box)
    {
        return boundingvolume.intersectsOrientedBoundingBox(Unwrap.getOrientedBoundingBox(box));
    }
    
    public boolean INTERSECTSSPHERE(Object sphere)
    {
        return boundingvolume.intersectsSphere(Unwrap.getBoundingSphere(sphere));   
    }
    
    public INTERSECTIONRECORD INTERSECTSWHERE(Object ray)
    {
        return new INTERSECTIONRECORD(boundingvolume.intersectsWhere(Unwrap.getRay(ray)));
    }
    
    public BOUNDINGVOLUME MERGE(Object volume)
    {
        return new BOUNDINGVOLUME(boundingvolume.merge(Unwrap.getBoundingVolume(volume)));
    }
    
    public BOUNDINGVOLUME MERGELOCAL(Object volume)
    {
        // The merge happens in the wrapped volume and jME's return value is dropped, so the script
        // keeps working with this same wrapper.
        boundingvolume.mergeLocal(Unwrap.getBoundingVolume(volume));
        return this;
    }
    
    public void READ(Object importer)
    {
        try
        {
            // The catch takes any Exception, not only IOException, so an unchecked failure from
            // Unwrap or from read also reaches the caller wrapped in a new RuntimeException, with
            // the original as its cause.
            boundingvolume.read(Unwrap.getJMEImporter(importer));  
        }
        catch(Exception e) { throw new RuntimeException(e); }
    }
    
    public void SETCENTER(Object center)
    {
        boundingvolume.setCenter(Unwrap.getVector3(center));
    }
    
    public void SETCHECKPLANE(Object checkPlane)
    {
        boundingvolume.setCheckPlane(LogoRuntime.toInt(checkPlane));
    }
    
    public String toString()
    {
        return boundingvolume.toString();
    }
    
    public BOUNDINGVOLUME TRANSFORM(Object rotation, Object translation, Object scale)
    {
        // Each call wraps the transformed volume in a new BOUNDINGVOLUME rather than returning
        // this wrapper.
        return new BOUNDINGVOLUME(boundingvolume.transform(Unwrap.getQuaternion(rotation), Unwrap.getVector3(translation), Unwrap.getVector3(scale)));  
    }
    
    public BOUNDINGVOLUME TRANSFORM(Object rotation, Object translation, Object scale, Object volume)
    {
        return new BOUNDINGVOLUME(boundingvolume.transform(Unwrap.getQuaternion(rotation), Unwrap.getVector3(translation), Unwrap.getVector3(scale), Unwrap.getBoundingVolume(volume)));
    }
    
    public int WHICHSIDE(Object plane)
    {
        return boundingvolume.whichSide(Unwrap.getPlane(plane));
    }
    
    public void WRITE(Object exporter)
    {
        try
        {
            // As in READ, any Exception thrown here, including one from Unwrap.getJMEExporter,
            // arrives wrapped in a RuntimeException.
            boundingvolume.write(Unwrap.getJMEExporter(exporter));   
        }
        catch(Exception e) { throw new RuntimeException(e); }
    }
}
