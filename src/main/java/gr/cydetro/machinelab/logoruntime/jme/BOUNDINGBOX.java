/*
 * Lets Logo scripts build and query a jME BoundingBox through one wrapped instance. Each method
 * converts its Object arguments with Unwrap or LogoRuntime and then calls the box. Primitives are
 * returned directly, while vectors and intersection records come back in new VECTOR3 and
 * INTERSECTIONRECORD objects. Results of CLONE, MERGE, MERGELOCAL and TRANSFORM are wrapped as
 * BOUNDINGVOLUME rather than BOUNDINGBOX, so scripts continue on them with the general volume
 * methods.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.bounding.BoundingBox;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class BOUNDINGBOX implements Wrapper {
    /**
     * Package-visible, so other code in this package can reach the box directly as well as through
     * getWrappedObject.
     */
    BoundingBox boundingbox;

	public BOUNDINGBOX(BoundingBox boundingbox)
	{
		this.boundingbox = boundingbox;
	}

	public Object getWrappedObject()
	{
		return boundingbox;
	}

	//! Constructors:

	public static BOUNDINGBOX CREATE()
	{
		return new BOUNDINGBOX(new BoundingBox());
	}

	/**
	 * Chosen over the no-argument CREATE by argument count; the centre goes through
	 * Unwrap.getVector3 and each of the three extents through LogoRuntime.toFloat.
	 */
	public static BOUNDINGBOX CREATE(Object center, Object xExtent, Object yExtent, Object zExtent)
	{
		return new BOUNDINGBOX(new BoundingBox(Unwrap.getVector3(center), LogoRuntime.toFloat(xExtent), LogoRuntime.toFloat(yExtent), LogoRuntime.toFloat(zExtent)));
	}

	//! Methods.
 
    public BOUNDINGVOLUME CLONE(Object volume)
    {
        // The result is wrapped as a general BOUNDINGVOLUME, so a script holding it loses
        // BOUNDINGBOX-only methods such as GETEXTENT and CONTAINAABB.
        return new BOUNDINGVOLUME(boundingbox.clone(Unwrap.getBoundingVolume(volume)));       
    }
    
    public void COMPUTEFROMBATCHES(Object batches)
    {
        // The list from Unwrap.getArrayList is handed straight to jME; being void, the method
        // leaves its result only in the wrapped box.
        boundingbox.computeFromBatches(Unwrap.getArrayList(batches));
    }
    
    public void COMPUTEFROMPOINTS(Object points)
    {
        boundingbox.computeFromPoints(Unwrap.getFloatBuffer(points));
    }
    
    public void COMPUTEFROMTRIS(Object triangles, Object start, Object end)
    {
        // The two COMPUTEFROMTRIS forms are told apart only by argument count, since every
        // parameter is Object: three for a triangle array with start and end, four for an int
        // index array plus a triangle batch.
        boundingbox.computeFromTris(Unwrap.getTriangleArray(triangles), LogoRuntime.toInt(start), LogoRuntime.toInt(end));
    }
    
    public void COMPUTEFROMTRIS(Object indices, Object batch, Object start, Object end)
    {
        boundingbox.computeFromTris(Unwrap.getIntArray(indices), Unwrap.getTriangleBatch(batch), LogoRuntime.toInt(start), LogoRuntime.toInt(end));
    }
    
    public void CONTAINAABB(Object points)
    {
        boundingbox.containAABB(Unwrap.getFloatBuffer(points));
    }
    
    public boolean CONTAINS(Object point)
    {
        return boundingbox.contains(Unwrap.getVector3(point));
    }
    
    public float DISTANCESQUAREDTO(Object point)
    {
        return boundingbox.distanceSquaredTo(Unwrap.getVector3(point));      
    }
    
    public float DISTANCETO(Object point)
    {
        return boundingbox.distanceTo(Unwrap.getVector3(point));         
    }
    
    public float DISTANCETOEDGE(Object point)
    {
        return boundingbox.distanceToEdge(Unwrap.getVector3(point));              
    }
    
    public boolean EQUALS(Object other)
    {
        return boundingbox.equals(Unwrap.getWrapped(other));
    }
    
    public VECTOR3 GETCENTER()
    {
        // Each call wraps the centre in a new VECTOR3, so repeated calls never return the same
        // wrapper.
        return new VECTOR3(boundingbox.getCenter());       
    }
    
    public VECTOR3 GETCENTER(Object point)
    {
        return new VECTOR3(boundingbox.getCenter(Unwrap.getVector3(point)));              
    }
    
    public int GETCHECKPLANE()
    {
        return boundingbox.getCheckPlane();
    }
    
    public VECTOR3 GETEXTENT(Object point)
    {
        return new VECTOR3(boundingbox.getExtent(Unwrap.getVector3(point)));             
    }
    
    public int GETTYPE()
    {
        return boundingbox.getType();
    }
    
    public float GETVOLUME()
    {
        return boundingbox.getVolume();
    }
    
    public int HASHCODE()
    {
        return boundingbox.hashCode();
    }
    
    public boolean INTERSECTSR(Object ray)
    {
        // Named INTERSECTSR instead of overloading INTERSECTS, because both take a single Object
        // and Java could not choose between them; the name selects the ray form.
        return boundingbox.intersects(Unwrap.getRay(ray));
    }
    
    public boolean INTERSECTS(Object volume)
    {
        return boundingbox.intersects(Unwrap.getBoundingVolume(volume));
    }
    
    public boolean INTERSECTSBOUNDINGBOX(Object box)
    {
        return boundingbox.intersectsBoundingBox(Unwrap.getBoundingBox(box));
    }
    
    public boolean INTERSECTSCAPSULE(Object capsule)
    {
        return boundingbox.intersectsCapsule(Unwrap.getBoundingCapsule(capsule));    
    }
    
    public boolean INTERSECTSORIENTEDBOUNDINGBOX(Object box)
    {
        return boundingbox.intersectsOrientedBoundingBox(Unwrap.getOrientedBoundingBox(box));
    }
    
    public boolean INTERSECTSSPHERE(Object sphere)
    {
        return boundingbox.intersectsSphere(Unwrap.getBoundingSphere(sphere));        
    }
    
    public INTERSECTIONRECORD INTERSECTSWHERE(Object ray)
    {
        // The jME intersection record is wrapped in a new INTERSECTIONRECORD on every call.
        return new INTERSECTIONRECORD(boundingbox.intersectsWhere(Unwrap.getRay(ray)));      
    }
    
    public BOUNDINGVOLUME MERGE(Object volume)
    {
        return new BOUNDINGVOLUME(boundingbox.merge(Unwrap.getBoundingVolume(volume)));
    }
    
    public BOUNDINGVOLUME MERGELOCAL(Object volume)
    {
        // Unlike MERGELOCAL in BOUNDINGVOLUME, which returns its own wrapper, this wraps jME's
        // returned volume in a new BOUNDINGVOLUME.
        return new BOUNDINGVOLUME(boundingbox.mergeLocal(Unwrap.getBoundingVolume(volume)));
    }
    
    public void READ(Object importer)
    {
        // An IOException is rethrown unchecked so the caller can tell that the read failed.
        try { boundingbox.read(Unwrap.getJMEImporter(importer)); } catch(IOException e) { throw new RuntimeException(e); }        
    }
    
    public void SETCENTER(Object center)
    {
        boundingbox.setCenter(Unwrap.getVector3(center));
    }
    
    public void SETCHECKPLANE(Object checkPlane)
    {
        // The check plane is converted by LogoRuntime.toInt before it reaches the box.
        boundingbox.setCheckPlane(LogoRuntime.toInt(checkPlane));
    }
    
    public String toString()
    {
        return boundingbox.toString();
    }
    
    public BOUNDINGVOLUME TRANSFORM(Object rotation, Object translation, Object scale)
    {
        return new BOUNDINGVOLUME(boundingbox.transform(Unwrap.getQuaternion(rotation), Unwrap.getVector3(translation), Unwrap.getVector3(scale)));
    }
    
    public BOUNDINGVOLUME TRANSFORM(Object rotation, Object translation, Object scale, Object volume)
    {
        // The four-argument form differs only by count; its extra volume goes through
        // Unwrap.getBoundingVolume, and the result is again wrapped as a BOUNDINGVOLUME.
        return new BOUNDINGVOLUME(boundingbox.transform(Unwrap.getQuaternion(rotation), Unwrap.getVector3(translation), Unwrap.getVector3(scale), Unwrap.getBoundingVolume(volume)));
    }
    
    public int WHICHSIDE(Object plane)
    {
        // jME's int result is passed back to the script unchanged.
        return boundingbox.whichSide(Unwrap.getPlane(plane));
    }
    
    public void WRITE(Object exporter)
    {
        // As with READ, a failed write is rethrown unchecked.
        try { boundingbox.write(Unwrap.getJMEExporter(exporter)); } catch(IOException e) { throw new RuntimeException(e); }
    }
}
