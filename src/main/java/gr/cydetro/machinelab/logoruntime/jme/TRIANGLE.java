/*
 * Exposes a jME Triangle to Logo code. Static CREATE methods build a new triangle, empty or from
 * three vectors, inside a TRIANGLE wrapper. Instance methods convert Object arguments with
 * LogoRuntime or Unwrap and delegate to the wrapped triangle. Vectors read back, such as vertices,
 * center and normal, are returned inside new VECTOR3 wrappers.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.math.Triangle;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class TRIANGLE implements Wrapper {

	Triangle triangle;
	
	public TRIANGLE(Triangle triangle) {
		this.triangle = triangle;
	}
	
	/* (non-Javadoc)
	 * @see Wrapper#getWrappedObject()
	 */
	@Override
	public Object getWrappedObject() {
		return triangle;
	}

	public static TRIANGLE CREATE() {
		return new TRIANGLE(new Triangle());
	}

	/**
	 * Each vertex argument is unwrapped to an engine vector before the triangle is built, so all
	 * three must be values Unwrap.getVector3 accepts.
	 */
	public static TRIANGLE CREATE(Object vertex1, Object vertex2, Object vertex3) {
		return new TRIANGLE(new Triangle(Unwrap.getVector3(vertex1), Unwrap.getVector3(vertex2), Unwrap.getVector3(vertex3)));
	}

	/**
	 * Asks the engine triangle to compute its center. GETCENTER reads the center the triangle
	 * holds, so call this after changing vertices. CALCULATENORMAL and GETNORMAL pair up the same
	 * way.
	 */
	public void CALCULATECENTER() {
		triangle.calculateCenter();
	}

	public void CALCULATENORMAL() {
		triangle.calculateNormal();
	}

	public boolean EQUALS(Object other) {
		return triangle.equals(Unwrap.getWrapped(other));
	}

	/**
	 * LogoRuntime.toInt turns the Logo number into the vertex index. SET uses the same index in
	 * the same way.
	 */
	public VECTOR3 GET(Object i) {
		return new VECTOR3(triangle.get(LogoRuntime.toInt(i)));
	}

	public VECTOR3 GETCENTER() {
		return new VECTOR3(triangle.getCenter());
	}

	public int GETINDEX() {
		return triangle.getIndex();
	}

	public VECTOR3 GETNORMAL() {
		return new VECTOR3(triangle.getNormal());
	}

	public float GETPROJECTION() {
		return triangle.getProjection();
	}

	/**
	 * Catches every Exception, not only IOException, so any failure from unwrapping or reading
	 * reaches the caller wrapped in a RuntimeException. WRITE does the same.
	 */
	public void READ(Object importer) {
		try {
			triangle.read(Unwrap.getJMEImporter(importer));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void SET(Object i, Object vec3f) {
		triangle.set(LogoRuntime.toInt(i), Unwrap.getVector3(vec3f));
	}

	public void SETCENTER(Object center) {
		triangle.setCenter(Unwrap.getVector3(center));
	}

	public void SETINDEX(Object index) {
		triangle.setIndex(LogoRuntime.toInt(index));
	}

	public void SETNORMAL(Object normal) {
		triangle.setNormal(Unwrap.getVector3(normal));
	}

	public void SETPROJECTION(Object projection) {
		triangle.setProjection(LogoRuntime.toFloat(projection));
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return triangle.toString();
	}

	public void WRITE(Object exporter) {
		try {
			triangle.write(Unwrap.getJMEExporter(exporter));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
