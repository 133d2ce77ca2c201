/*
 * Exposes a jME Ray to Logo scripts, converting each untyped argument through Unwrap and
 * forwarding it to the held ray. The intersection tests accept either a triangle or its vertices
 * as separate vectors. The ...WHERE... variants also write their result into a store vector passed
 * by the caller. SET, SETDIRECTION and SETORIGIN change the held ray, which the wrapper shares
 * with whoever built it.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.math.Ray;

import java.io.IOException;

public class RAY implements Wrapper {

	Ray ray;

	public RAY(Ray ray) {
		this.ray = ray;
	}

	public Object getWrappedObject() {
		return this.ray;
	}

	/* STATIC */

	public static RAY CREATE() {
		return new RAY(new Ray());
	}

	public static RAY CREATE(Object origin, Object direction) {
		// Both vectors come from Unwrap.getVector3 and are passed straight to the Ray constructor.
		return new RAY(new Ray(Unwrap.getVector3(origin), Unwrap.getVector3(direction)));
	}

	public float DISTANCESQUARED(Object point) {
		// Returns the squared distance, so callers comparing distances can skip a square root.
		return this.ray.distanceSquared(Unwrap.getVector3(point));
	}
	
	public boolean EQUALS(Object object) {
		return this.ray.equals(Unwrap.getWrapped(object));
	}

	public VECTOR3 GETDIRECTION() {
		return new VECTOR3(this.ray.getDirection());
	}
	
	public VECTOR3 GETORIGIN() {
		return new VECTOR3(this.ray.getOrigin());
	}
	
	public int HASHCODE() {
		return this.ray.hashCode();
	}
	
	public boolean INTERSECT(Object t1) {
		return this.ray.intersect(Unwrap.getTriangle(t1));
	}

	public boolean INTERSECT(Object v1, Object v2, Object v3) {
		return this.ray.intersect(Unwrap.getVector3(v1), Unwrap.getVector3(v2), Unwrap.getVector3(v3));
	}

	public boolean INTERSECTWHERE(Object t1, Object store) {
		// Returns whether the ray hits the triangle, and writes the intersection data into store.
		return this.ray.intersectWhere(Unwrap.getTriangle(t1), Unwrap.getVector3(store));
	}

	public boolean INTERSECTWHERE(Object v1, Object v2, Object v3, Object store) {
		return this.ray.intersectWhere(Unwrap.getVector3(v1), Unwrap.getVector3(v2), Unwrap.getVector3(v3), Unwrap.getVector3(store));
	}

	public boolean INTERSECTWHEREPLANAR(Object t1, Object store) {
		return this.ray.intersectWherePlanar(Unwrap.getTriangle(t1), Unwrap.getVector3(store));
	}

	public boolean INTERSECTWHEREPLANAR(Object v1, Object v2, Object v3, Object store) {
		return this.ray.intersectWherePlanar(Unwrap.getVector3(v1), Unwrap.getVector3(v2), Unwrap.getVector3(v3), Unwrap.getVector3(store));
	}

	public boolean INTERSECTWHEREPLANARQUAD(Object v1, Object v2, Object v3, Object v4) {
		return this.ray.intersectWherePlanarQuad(Unwrap.getVector3(v1), Unwrap.getVector3(v2), Unwrap.getVector3(v3), Unwrap.getVector3(v4));
	}

	public boolean INTERSECTSWHEREPLANE(Object plane, Object distance) {
		// The second argument is converted to a Vector3 and passed to jME as the store for the
		// result.
		return this.ray.intersectsWherePlane(Unwrap.getPlane(plane), Unwrap.getVector3(distance));
	}

	/**
	 * IOException from the importer is rethrown unchecked, so the Logo-callable method declares no
	 * checked exception.
	 */
	public void READ(Object e) {
		try {
			this.ray.read(Unwrap.getJMEImporter(e));
		} catch (IOException e1) {
			throw new RuntimeException(e1);
		} 
	}

	public void SET(Object ray) {
		// Copies the state of the unwrapped ray into the held one, rather than replacing the
		// reference.
		this.ray.set(Unwrap.getRay(ray));
	}

	public void SETDIRECTION(Object direction) {
		this.ray.setDirection(Unwrap.getVector3(direction));
	}
	
	public void SETORIGIN(Object origin) {
		this.ray.setOrigin(Unwrap.getVector3(origin));
	}

	public String toString() {
		return this.ray.toString();
	}

	public void WRITE(Object e) {
		try {
			this.ray.write(Unwrap.getJMEExporter(e));
		} catch (IOException e1) {
			throw new RuntimeException(e1);
		}
	}

}
