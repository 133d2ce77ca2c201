package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.machinelab.logoruntime.DISPOSABLE;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.jme.JMESPHERE;
import gr.cydetro.machinelab.logoruntime.jme.Unwrap;
import gr.cydetro.machinelab.logoruntime.jme.VECTOR3;
import gr.cydetro.machinelab.solids.Sphere;

/**
 * A {@link Sphere} Wrapper for Sphere API.
 */
public class SPHERE extends SOLID implements DISPOSABLE {

    /**
     * Same object as the inherited solid field; the constructors set both together so SOLID and
     * SPHERE methods act on one Sphere.
     */
    Sphere sphere;



	/**
	 * Constructs a Sphere with the default name, center and radius.
	 */
	public SPHERE() {
		// The Sphere cannot be built before super, so null is passed and solid is set on the next
		// line.
		super( null );
		this.solid = sphere = new Sphere();
	}
	
	
	/**
	 * Constructs a Sphere with the given name.
	 * @param name - the name you wish to give to the new Sphere created.
	 */
	public SPHERE(Object name) {
		super( null );
		this.solid = sphere = new Sphere( name.toString() );
	}

	/**
	 * Constructs a Sphere with the given name, center position and radius.
	 * @param name - the name you wish to give to the new Sphere created.
	 * @param center - the Center position of the new Sphere.
	 * @param radius - this Sphere's radius.
	 */
	public SPHERE(Object name, Object center, Object radius) {
		super( null );
		this.solid = sphere = new Sphere(
				name.toString(),
				Unwrap.getVector3( center ),
				LogoRuntime.toFloat( radius )
		);
	}
	
	public static SPHERE CREATE() {
		return new SPHERE();
	}
	
	public static SPHERE CREATE(Object name) {
		return new SPHERE(name);
	}
	
	public static SPHERE CREATE(Object name, Object center, Object radius) {
		return new SPHERE(name, center, LogoRuntime.toFloat( radius ));
	}
	
	
	// ----- Disposable Interface ----- //
	
	/**
	 * Drops the reference to the wrapped Sphere and disposes of it.
	 */
	@Override
	public void DISPOSE() {
		// Cleared first; super.DISPOSE still disposes through solid. Afterwards the Sphere methods
		// throw a NullPointerException.
		this.sphere = null;
		super.DISPOSE();
	}
	
	
	// -- Implementation -- //
	
    public JMESPHERE GETMESH() {
    	// The mesh must be a jME Sphere; any other mesh type throws a ClassCastException.
    	return new JMESPHERE( (com.jme.scene.shape.Sphere) sphere.getMesh() );
    }

    
    /**
	 * @return this Sphere's center point.
	 * @see #SETCENTER(Object)
	 */
    public VECTOR3 GETCENTER() {
    	return new VECTOR3( sphere.getCenter() );
    }

    /**
     * @return This Sphere's radius
     */
    public float GETRADIUS() {
    	return new Float( sphere.getRadius() );
    }

    
    /**
	 * Sets this Sphere's center point.
	 * @see #GETCENTER()
	 */
    public void SETCENTER(Object center) {
    	sphere.setCenter( Unwrap.getVector3( center ) );
    }
    
}
