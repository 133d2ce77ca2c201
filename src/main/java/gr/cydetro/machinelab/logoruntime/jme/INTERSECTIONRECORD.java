/*
 * Wraps a jME IntersectionRecord so Logo code can build one and query its distances and points,
 * converting indices through LogoRuntime.toInt. Points come back in new VECTOR3 wrappers, while
 * distances and counts come back as plain numbers.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.intersection.IntersectionRecord;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class INTERSECTIONRECORD implements Wrapper {
	
	IntersectionRecord intersectionrecord;
	
	public INTERSECTIONRECORD(IntersectionRecord intersectionrecord) {
		this.intersectionrecord = intersectionrecord;
	}

	public Object getWrappedObject() {
		return intersectionrecord;
	}

	public static INTERSECTIONRECORD CREATE() {
		return new INTERSECTIONRECORD(new IntersectionRecord());
	}

	/**
	 * The float distances and the points are unwrapped by Unwrap and handed to the record,
	 * distances first and points second.
	 */
	public static INTERSECTIONRECORD CREATE(Object distances, Object points) {
		return new INTERSECTIONRECORD(new IntersectionRecord(Unwrap.getFloatArray(distances), 
		                                                     Unwrap.getVector3Array(points)));
	}

	public boolean EQUALS(Object other) {
		return intersectionrecord.equals(Unwrap.getWrapped(other));
	}

	public float GETCLOSESTDISTANCE() {
		return intersectionrecord.getClosestDistance();
	}

	/**
	 * This method and GETFARTHESTPOINT return an int rather than a point, and that int can be
	 * passed as the index argument of GETINTERSECTIONPOINT or GETINTERSECTIONDISTANCE.
	 */
	public int GETCLOSESTPOINT() {
		return intersectionrecord.getClosestPoint();
	}

	public int GETFARTHESTPOINT() {
		return intersectionrecord.getFarthestPoint();
	}

	public float GETINTERSECTIONDISTANCE(Object index) {
		return intersectionrecord.getIntersectionDistance(LogoRuntime.toInt(index));
	}

	public VECTOR3 GETINTERSECTIONPOINT(Object index) {
		return new VECTOR3(intersectionrecord.getIntersectionPoint(LogoRuntime.toInt(index)));
	}

	public int GETQUANTITY() {
		return intersectionrecord.getQuantity();
	}

	public String toString() {
		return intersectionrecord.toString();
	}

}
