package gr.cydetro.machinelab.math3D;

import threeImpact.common.IVector3;

/**
 * Runnable task that computes a displacement vector from the mouse movement.
 */
class Rdisplacement implements Runnable
{
	IVector3 displacement;

	float movementSpeedFactor = 0.0f;
	float mz = 0.0f;
	int mx = 0;
	int my = 0;

	public void run()
	{
		// Later calls override earlier ones: the right button beats the left, and mz applies only
		// when neither button is down.
		displacement.setXYZ(0, 0, mz);
		if (Scene.isLeftMouseButtonDown())
		{
			displacement.setXYZ(movementSpeedFactor * mx, -movementSpeedFactor * my, 0);
		}
		if (Scene.isRightMouseButtonDown())
		{
			displacement.setXYZ(0, 0, -movementSpeedFactor * my);
		}
	}
}
