package gr.cydetro.machinelab.solids;

import com.jme.bounding.BoundingSphere;
import com.jme.math.FastMath;
import com.jme.math.Vector3f;

import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutput;

/**
 * A regular polygon shape. Each shape knows how to react to its particular handles, that is by caring about each
 * manipulation its own.
 * 
 */
public class RegularPolygon extends Solid implements Externalizable
{
    private static final int STORAGE_VERSION = 1;

    private static final long serialVersionUID = 1234L;

    protected static final int NUM_OF_HANDLES = 1;

    public RegularPolygon()
    {
    }

    public RegularPolygon(String name, int numOfSides, float radius)
    {
        this(name, numOfSides, radius, Vector3f.ZERO);
    }

    public RegularPolygon(String name, int numOfSides, float radius, Vector3f position)
    {
        // The bound is set before updateModelBound, and the position is applied only after the
        // node exists.
        mesh = new PolygonMesh(name, numOfSides, radius);
        mesh.setModelBound(new BoundingSphere());
        mesh.updateModelBound();
        initializeNode(name, getHandlesNumber());
        setPosition(position);

    }

    /**
     * 
     * @param handleName
     *            the handle of interest.
     * @param displacement
     *            the displacement enacted to it.
     */
    @Override
    public void updateHandleProperties(String handleName, Vector3f displacement)
    {
        // Only the x component is used and the handle name is ignored, so dragging along X grows
        // or shrinks the radius.
        setRadius(getRadius() + displacement.x);
    }

    @Override
    protected void updateHandles()
    {
        // The single handle sits 0.25 beyond the rim on +X, so it has to move whenever the radius
        // changes.
        handles.get(getHandleName(0)).setLocalTranslation(getRadius() + HANDLE_RADIUS, 0, 0);
    }

    /**
     * 
     * @return the number of sides
     */
    public int getNumOfSides()
    {
        return ((PolygonMesh) mesh).getNumOfSides();
    }

    /**
     * 
     * @param numOfSides
     *            the new number of sides we should define.
     */
    public void setNumOfSides(int numOfSides)
    {
        ((PolygonMesh) mesh).setNumOfSides(numOfSides);
    }

    /**
     * Sets the radius to the mesh and thus to the polygon.
     * 
     * @param radius
     *            the radius to be set.
     */
    public void setRadius(float radius)
    {
        ((PolygonMesh) mesh).setRadius(radius);
        // The mesh has just been rebuilt with the new radius, so the bound and then the handle
        // position are refreshed after it.
        mesh.updateModelBound();
        updateHandles();
    }

    /**
     * 
     * @return the radius of the polygon as it is present in the correspondent mesh.
     */
    public float getRadius()
    {
        return ((PolygonMesh) mesh).getRadius();
    }

    @Override
    public float getArea()
    {
        int num = getNumOfSides();
        float radius = getRadius();
        
        // alpha is the side length and N the apothem. For 4 sides and radius 1, alpha is about
        // 1.414, N about 0.707 and the area is 2.
        float phi = 2*FastMath.PI/num;
        float alpha = 2*radius*FastMath.sin(phi/2);
        float N = radius*FastMath.cos(phi/2);
        
        return FastMath.abs(0.5f*num*alpha*N);
    }

    public float getHeight()
    {
        // Distance from the centre to a side's midpoint; 4 sides with radius 1 give about 0.707.
        return (float) (getRadius() * Math.cos(FastMath.PI / getNumOfSides()));
    }

    @Override
    public float getVolume()
    {
        return 0;
    }

    @Override
    public boolean isDistortioned()
    {
        return false;
    }

    @Override
    public int getHandlesNumber()
    {
        return NUM_OF_HANDLES;
    }
    

  
    @Override
    public PrimitiveHashMap getState(PrimitiveHashMap state)
    {
        state = super.getState(state);

        state.put("radius", getRadius());
        state.put("numOfSides", getNumOfSides());

        return state;
    }

    @Override
    public void setState(StorageStructure state)
    {
        float radius = 0;
        int numOfSides = 0;

        super.setState(state);

        // Each setter rebuilds the mesh, radius first; a missing key falls back to 0.
        setRadius(state.get("radius", radius));
        setNumOfSides(state.get("numOfSides", numOfSides));
    }

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		PrimitiveHashMap state = new PrimitiveHashMap(STORAGE_VERSION);
    	
    	state = getState(state);
    	
    	out.writeObject(state);
		
	}
}
