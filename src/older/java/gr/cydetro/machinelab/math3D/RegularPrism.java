/*
 * Builds a regular prism as a Cylinder with numOfSides sides. The shorter constructors default to
 * radius 1 at both ends, height 5 and the origin.
 */
package gr.cydetro.machinelab.math3D;

import java.io.Externalizable;

import threeImpact.common.IVector3;
import threeImpact.common.TVector3;

public class RegularPrism extends Cylinder implements Externalizable
{
    /**
     * Does no setup of its own.
     */
    public RegularPrism()
    {
    }

    public RegularPrism( String name, int numOfSides, IVector3 position, float radius1, float radius2, float height )
    {
        super( name, numOfSides, position, radius1, radius2, height );
    }

    public RegularPrism( String name, int numOfSides, IVector3 position )
    {
        this( name, numOfSides, position, 1.0f, 1.0f, 5.0f );
    }

    public RegularPrism( String name, int numOfSides )
    {
        this( name, numOfSides, new TVector3( 0, 0, 0 ) );
    }
}
