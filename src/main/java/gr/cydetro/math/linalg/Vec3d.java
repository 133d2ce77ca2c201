/*
 * Holds a point or direction as three doubles fixed at construction; x(), y() and z() only read
 * them back.
 */
package gr.cydetro.math.linalg;

import java.io.Serializable;

/**
 * An immutable three dimensional vector of doubles.
 */
public class Vec3d implements Serializable {
	private static final long serialVersionUID = 1234L;

	/**
	 * Final fields leave no way to change a vector once it is built.
	 */
	private final double x, y, z;

	public Vec3d(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double x() {
		return x;
	}

	public double y() {
		return y;
	}

	public double z() {
		return z;
	}
}
