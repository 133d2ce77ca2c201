package gr.cydetro.machinelab.solids;

import com.jme.bounding.BoundingSphere;
import com.jme.math.Vector3f;
import com.jme.scene.Geometry;

import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutput;

/**
 * <p>
 *     Represents a sphere with single parameter: the radius
 * </p>
 */
public class Sphere extends Solid implements Externalizable {
    // version of the stored state
    private static final int STORAGE_VERSION = 1;
    // serialization version ID
    public static final long serialVersionUID = 1234L;
    // a sphere as a Geometry has possible to deform with various handles: only one is used
    private static final int NUM_OF_HANDLES = 1;

    /**
     * <p>
     *   z specifies the latitude lines and radialSamples
     *   the longitude lines. The smaller you make radialSamples, the
     *   blockier your sphere will look. The bigger you make radialSamples,
     *   the rounder the shape will appear; however the more work for the
     *   CPU and GPU.
     * </p>
     *
     * zSamples are the latitude lines and radialSamples are the longitude lines. As a general rule,
     * set equal values to both arguments.
     *
     */
    private int zSamples = 24;
    private int radialSamples = 24;

    /**
     * <p>Default constructor for initializing an empty sphere</p>
     */
    public Sphere( )
    {
    }

    public Sphere(String name)
    {
        this(name, Vector3f.ZERO, 1.0f);
    }


    /**
     * Constructor for the Sphere class that created a new sphere
     * with defined name, center and radius
     *
     * @param name of the sphere
     * @param center center point of the sphere
     * @param radius of the sphere
     */
    public Sphere(String name, final Vector3f center, float radius)
    {
        // create the sphere mesh around the origin
        mesh = new com.jme.scene.shape.Sphere(name, Vector3f.ZERO, zSamples, radialSamples, radius);
        // this will rotate sphere for 90 degrees and create the impression of standing position of the ball
        setOrientation(90, Vector3f.UNIT_X);
        setPosition(center);

        mesh.setModelBound(new BoundingSphere(radius, center));
        mesh.updateModelBound();

        initializeNode(name, getHandlesNumber());
    }


    public Sphere(final String name, final Vector3f center, final Vector3f point)
    {
        // Radius is the distance to the point: centre (0,0,0) and point (3,4,0) give 5.
        this(name, center, center.distance(point));
    }



    public void updateHandleProperties( String handleName, Vector3f displacement)
    {
        // Only the x component of the drag counts: radius 1 moved by x = 0.5 becomes 1.5. A
        // negative drag can shrink the radius to zero or below.
        setRadius(getRadius() + displacement.x);
    }

    protected void updateHandles()
    {
        System.out.println( getHandleName( 0 ));
        System.out.println( "handles=" + handles.size() );
        Geometry handle = handles.get( getHandleName( 0 ) );
        // Places the handle ball on the local x axis, touching the surface: radius 1 gives 1.25.
        // Rotation about X leaves that axis in place.
        handle.setLocalTranslation(getRadius() + HANDLE_RADIUS, 0, 0);
    }

    /**
     * <p>Modifies the spheres boundings: mesh and handles follow</p>
     * @param  radius of a new sphere
     */
    public void setRadius(float radius)
    {
        ( ( com.jme.scene.shape.Sphere)mesh).setData(Vector3f.ZERO, zSamples, radialSamples, radius);
        mesh.updateModelBound();

        updateHandles();
    }

    /**
     * @return the radius of the sphere
     */
    public float getRadius()
    {
        return  ( ( com.jme.scene.shape.Sphere)mesh).radius;
    }

    /**
     * <p>
     *   Moves the sphere to a new position
     * </p>
     * @param center a point with global adjustments
     */
    public void setCenter(Vector3f center)
    {
        ( (com.jme.scene.shape.Sphere)mesh ).setData(Vector3f.ZERO, zSamples, radialSamples, getRadius());
        setPosition( center );
        mesh.updateModelBound();
    }

    public Vector3f getCenter()
    {
        return getPosition();
    }

    /**
     * This method returns the area of the sphere.
     * @return The area of a sphere of radius r is therefore given by:
     * S=4pir^2
     */
    public float getArea()
    {
        float radius = getRadius();
        // Radius 2 gives 16 pi, about 50.27.
        return Math.abs((float) (4 * Math.PI * radius * radius));
    }

    // V = 4/3 pi r^3
    public float getVolume()
    {
        float radius = getRadius();
        // The constant is 4/3 pi. Radius 2 gives about 33.51. abs keeps the result non-negative
        // for a negative radius.
        return Math.abs((float) (4.188790204681671 * Math.pow(radius, 3.0)));
    }

    public int getHandlesNumber()
    {
        return NUM_OF_HANDLES;
    }

    public boolean isDistortioned() {
        return false;
    }

    public PrimitiveHashMap getState( PrimitiveHashMap state )
    {
        state = super.getState( state  );
        // the solid radius should be saved
        state.put("radius", getRadius());
        // set the position of its center
        state.put("center", getCenter());
        return state;
    }

    public void setState ( StorageStructure state )
    {
        float radius = 0;
        // Super first, because it restores mesh, which setRadius needs. A missing radius falls
        // back to 0.
        super.setState( state  );
        setRadius( state.get("radius", radius ));
        setCenter( (Vector3f)state.get("center") );
    }

     public void writeExternal(ObjectOutput out) throws IOException
    {
        // The version goes with the stored map; Solid.readExternal reads this single object back.
        PrimitiveHashMap state = new PrimitiveHashMap( STORAGE_VERSION );
        state = getState( state );
        out.writeObject( state );
    }

}
