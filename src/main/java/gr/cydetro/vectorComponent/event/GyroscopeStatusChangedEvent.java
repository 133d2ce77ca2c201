package gr.cydetro.vectorComponent.event;

import gr.cydetro.math.linalg.Vec3d;

import java.util.EventObject;

/**
 * Carries the state of a gyroscope (VectorComponent) after a change: the azimuth
 * and height angles (radians) and the unit direction vector they give.
 */
public class GyroscopeStatusChangedEvent extends EventObject {
	private static final long serialVersionUID = 1234L;

	private final double azimuth;
	private final double height;
	private final Vec3d direction;

	public GyroscopeStatusChangedEvent(Object source, double azimuth, double height, Vec3d direction) {
		super(source);
		this.azimuth = azimuth;
		this.height = height;
		this.direction = direction;
	}

	/**
	 * @return the azimuth angle in radians
	 */
	public double getAzimuthAngle() {
		return azimuth;
	}

	/**
	 * @return the height (elevation) angle in radians
	 */
	public double getHeightAngle() {
		return height;
	}

	/**
	 * @return the unit direction vector
	 */
	public Vec3d getDirection() {
		return direction;
	}
}
