package gr.cydetro.vectorComponent.event;

import java.util.EventListener;

/**
 * Callback for receiving GyroscopeStatusChangedEvent objects from a VectorComponent.
 */
public interface GyroscopeStatusChangedListener extends EventListener {
	/**
	 * The direction shown by the gyroscope was changed.
	 */
	public void directionChanged(GyroscopeStatusChangedEvent e);

	/**
	 * The direction the gyroscope itself is viewed from was changed.
	 */
	public void viewDirectionChanged(GyroscopeStatusChangedEvent e);
}
