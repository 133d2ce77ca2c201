/*
 * Builds a pyramid by passing the side count, position, radius and height to Cone, and keeps its
 * own copy of the side count. getState adds that copy to the Cone state map and setState reads it
 * back. writeExternal writes the whole map as one object.
 */
package gr.cydetro.machinelab.solids;

import com.jme.math.Vector3f;

import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * Classical Pyramid class implemented a cone.
 * 
 */
public class Pyramid extends Cone
{
    private static final int STORAGE_VERSION = 1;

    private static final long serialVersionUID = 1234L;

    protected static final int NUM_OF_HANDLES = 1;

    private int numOfSides;

    public Pyramid()
    {
    }

    public Pyramid(String name)
    {
        super(name);
    }

    public Pyramid(String name, int numOfSides, Vector3f position, float radius, float height)
    {
        super(name, numOfSides, position, radius, height);
        // Only this constructor sets the field; the name-only and no-argument constructors leave
        // it at 0.
        this.numOfSides = numOfSides;
    }

    public Pyramid(String name, int numOfSides, Vector3f position)
    {
        this(name, numOfSides, position, 1f, 5f);
    }

    public Pyramid(String name, int numOfSides)
    {
        this(name, numOfSides, Vector3f.ZERO);
    }

    public int getNumOfSides()
    {
        return numOfSides;
    }


    

    @Override
    public PrimitiveHashMap getState(PrimitiveHashMap state)
    {
        state = super.getState(state);

        state.put("numOfSides", getNumOfSides());

        return state;
    }

    @Override
    public void setState(StorageStructure state)
    {
        int numOfSides = 0;

        super.setState(state);

        // 0 is passed as the fallback for a missing key. Only the field is assigned here; nothing
        // in this method rebuilds geometry from it.
        numOfSides = state.get("numOfSides", numOfSides);
        this.numOfSides = numOfSides;
    }
    
    @Override
	public void writeExternal(ObjectOutput out) throws IOException {
    	PrimitiveHashMap state = new PrimitiveHashMap(STORAGE_VERSION);
    	
    	state = getState(state);
    	
    	out.writeObject(state);	
	}

}
