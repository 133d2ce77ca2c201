/*
 * A Line drawn exactly between its points: once Line's constructor has rendered the extended form,
 * extended is cleared and the mesh is rebuilt.
 */
package gr.cydetro.machinelab.math3D;

import java.io.Externalizable;

import threeImpact.common.IVector3;
import threeImpact.common.TVector3;

public class LineSegment extends Line implements Externalizable
{
	public LineSegment()
	{
		super();
	}
	
	public LineSegment(String name, IVector3 point0, IVector3 point1)
	{
		super(name, point0, point1);
		
		extended = false;
		renderLine();
	}
	
	public LineSegment(String name)
	{
		this(name, new TVector3(0.0f, 0.0f, 0.0f), new TVector3(1.0f, 0.0f, 0.0f));
	}
}
