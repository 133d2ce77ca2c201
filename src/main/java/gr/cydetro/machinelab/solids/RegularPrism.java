/*
 * Builds a regular prism as a Cylinder whose two radii are equal, with defaults of radius 1,
 * height 5 and the origin.
 */
package gr.cydetro.machinelab.solids;

import com.jme.math.Vector3f;

/**
 * Classical RegularPrism class implemented a regular cylinder.
 *
 */
public class RegularPrism extends Cylinder
{
	private static final long serialVersionUID = 1234L;

	public RegularPrism()
	{
	    super();
	}
	
	public RegularPrism(String name, int numOfSides, Vector3f position, float radius,float height)
	{
		super(name, numOfSides, position, radius, radius, height);
		
	}
	
	public RegularPrism(String name, int numOfSides, Vector3f position)
	{
		this(name, numOfSides, position, 1f, 5f);
	}
	
	public RegularPrism(String name, int numOfSides)
	{
		this(name, numOfSides, Vector3f.ZERO);
	}
	
	public int getNumOfSides()
	{
	    // The side count is the inherited radialSamples value set through the Cylinder
	    // constructor.
	    return radialSamples;
	}
 }
