package gr.cydetro.machinelab.math3D;

import java.io.Externalizable;

import threeImpact.common.IVector3;
import threeImpact.common.TVector3;

/** The Pyramid class. */
public class Pyramid extends Cone implements Externalizable
{
        /** Stores the number of sides of the pyramid */
        protected int numOfSides = 4;
        
	/** Default constructor */
	public Pyramid()
	{
		super();
	}

	/** Creates a default pyramid.
	 *
	 * @param name - the name of the pyramid
	 * @param numOfSides - the integer number of the pyramid sides
	 * @param position - the position of the pyramid
	 * @param radius - the radius of the pyramid
	 * @param height - the height of the pyramid
	 */
	public Pyramid(String name, int numOfSides, IVector3 position, float radius, float height)
	{
		super(name, numOfSides, position, radius, height);
                this.numOfSides = numOfSides;
                super.setPosition(position);
		setRadius(radius);
		updateHandles();
	}

	/** Creates a default pyramid.
	 *
	 * @param name - the name of the pyramid
	 * @param numOfSides - the integer number of the pyramid sides
	 * @param position - the position of the pyramid
	 */
	public Pyramid(String name, int numOfSides, IVector3 position)
	{
		this(name, numOfSides, position, 1, 5);		
	}

	/** Creates a default pyramid on (0,0,0).
	 *
	 * @param name - the name of the pyramid
     * @param 	numOfSides - the number of sides
	 */
	public Pyramid(String name, int numOfSides)
	{
		this(name, numOfSides, new TVector3(0, 0, 0));
	}
       

	/** Computes the lateral area of the pyramid. */
    @Override
	public float getSubArea()
	{
		// Uses numOfVrts, which setNumOfSides keeps equal to numOfSides. phi is the central angle,
		// N the base apothem and radius * sin(phi / 2) half a base side.
		float phi = (float) (2 * Math.PI / numOfVrts);
		float N = (float) (radius * Math.cos(phi / 2));
		return (float) Math.abs(numOfVrts * radius * Math.sin(phi / 2) * Math.sqrt(height * height + N * N));
	}

	/** Computes the total area of the pyramid. */
    @Override
	public float getArea()
	{
		float phi = (float) (2 * Math.PI / numOfVrts);
		float alpha = (float) (2 * radius * Math.sin(phi / 2));
		float N = (float) (radius * Math.cos(phi / 2));
		// Example with 4 sides, radius 1 and height 5: base side 1.414, N 0.707, base area 2.0,
		// lateral area about 14.28, total about 16.28.
		return Math.abs(getSubArea() + 0.5f * numOfVrts * alpha * N);
	}

	/** Compute the volume of the pyramid. */
        @Override
	public float getVolume()
	{
		// getArea minus getSubArea is the base area; the example above gives 5 * 2 / 3, about
		// 3.33.
		return Math.abs(0.33333334f * height * (getArea() - getSubArea()));
	}

        public int getNumOfSides()
        {
            return numOfSides;
        }
        
        public void setNumOfSides(int num)
        {
            this.numOfSides = num;
            // numOfVrts must change too, because the area and volume formulas read it.
            this.numOfVrts = num;
            renderCone();
        }
}
