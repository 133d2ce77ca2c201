/*
 * Exposes a jME BoneTransform to Logo scripts by holding one instance and forwarding each
 * upper-case method to it. Script arguments arrive as plain Objects and are turned into jME types
 * by Unwrap, or into numbers by LogoRuntime, before each call. A bone result comes back inside a
 * new BONE wrapper, while arrays are returned as they are. getWrappedObject hands the raw
 * BoneTransform back to other code.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.animation.BoneTransform;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class BONETRANSFORM implements Wrapper {
    /**
     * The single instance every method reads or changes; the constructor is public, so two
     * wrappers built around the same BoneTransform see each other's changes.
     */
    BoneTransform bonetransform;

	public BONETRANSFORM(BoneTransform bonetransform)
	{
		this.bonetransform = bonetransform;
	}

	public Object getWrappedObject()
	{
		return bonetransform;
	}

	//! Constructors:

	public static BONETRANSFORM CREATE()
	{
		return new BONETRANSFORM(new BoneTransform());
	}

	public static BONETRANSFORM CREATEI(Object bone, Object index)
	{
		return new BONETRANSFORM(new BoneTransform(Unwrap.getBone(bone), LogoRuntime.toInt(index)));
	}

	//! Methods.
 
    public boolean EQUALS(Object other)
    {
        // The argument goes through Unwrap.getWrapped before jME's equals sees it; Java's own
        // equals on this wrapper is not overridden and stays identity-based.
        return bonetransform.equals(Unwrap.getWrapped(other));
    }
    
    public boolean FINDBONE(Object bone)
    {
        return bonetransform.findBone(Unwrap.getBone(bone));
    }
    
    public BONE GETBONE()
    {
        // Builds a new BONE on each call, so two calls yield distinct wrapper objects.
        return new BONE(bonetransform.getBone());
    }
    
    public String GETBONEID()
    {
        return bonetransform.getBoneId();
    }
    
    public Object[] GETROTATIONS()
    {
        // The jME array is returned as Object[] with its elements unwrapped; through Java array
        // covariance, storing an element of another type into it throws ArrayStoreException.
        return bonetransform.getRotations();
    }
    
    public Object[] GETTRANSLATIONS()
    {
        return bonetransform.getTranslations();
    }
    
    public int HASHCODE()
    {
        return bonetransform.hashCode();
    }
    
    public void READ(Object importer)
    {
        // An IOException is rethrown as an unchecked exception, so the caller learns the read
        // failed. BOUNDINGVOLUME rethrows in this case too.
        try { bonetransform.read(Unwrap.getJMEImporter(importer)); } catch(IOException e) { throw new RuntimeException(e); }    
    }
    
    public void SETBONE(Object bone)
    {
        bonetransform.setBone(Unwrap.getBone(bone));
    }
    
    public void SETBONEID(Object id)
    {
        // Any object is accepted and its toString() becomes the id, so a null argument throws
        // NullPointerException here.
        bonetransform.setBoneId(id.toString());
    }
    
    public void SETCURRENTFRAME(Object frame)
    {
        bonetransform.setCurrentFrame(LogoRuntime.toInt(frame));
    }
    
    public void SETROTATION(Object index, Object rotation)
    {
        bonetransform.setRotation(LogoRuntime.toInt(index), Unwrap.getQuaternion(rotation));
    }
    
    public void SETROTATIONS(Object rotations)
    {
        bonetransform.setRotations(Unwrap.getQuaternionArray(rotations));
    }
    
    public void SETTRANSFORM(Object index, Object matrix)
    {
        bonetransform.setTransform(LogoRuntime.toInt(index), Unwrap.getMatrix4(matrix));
    }
    
    public void SETTRANSLATION(Object index, Object translation)
    {
        bonetransform.setTranslation(LogoRuntime.toInt(index), Unwrap.getVector3(translation));
    }
    
    public void SETTRANSLATIONS(Object translations)
    {
        bonetransform.setTranslations(Unwrap.getVector3Array(translations));
    }
    
    public String toString()
    {
        return bonetransform.toString();
    }
    
    public void UPDATE(Object first, Object second, Object third, Object amount)
    {
        bonetransform.update(LogoRuntime.toInt(first), LogoRuntime.toInt(second), LogoRuntime.toInt(third), LogoRuntime.toFloat(amount));
    }
    
    public void WRITE(Object exporter)
    {
        try { bonetransform.write(Unwrap.getJMEExporter(exporter)); } catch(IOException e) { throw new RuntimeException(e); }
    }
}
