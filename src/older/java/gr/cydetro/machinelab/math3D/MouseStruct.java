/*
 * Holds the latest mouse state in static fields that any code can read. update stores the given
 * MOUSE, passes the shared updater to MLApp.executeAndWait, and then fills mouseDx, mouseDy and
 * mouseDz from the three private getters. Each getter passes its own shared static runnable to
 * executeAndWait and returns the ret field that the runnable left behind.
 */
package gr.cydetro.machinelab.math3D;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.threeImpact.MOUSE;

public class MouseStruct
{
	public static MOUSE mouse;
	
	public static int oldX = 0;
	public static int oldY = 0;
	
	public static int mouseDx = 0;
	public static int mouseDy = 0;
	public static float mouseDz = 0.0f;
	
	public static boolean leftButtonClicked = false;

	public static boolean leftButtonDown = false;
	
	public static boolean rightButtonClicked = false;

	public static boolean rightButtonDown = false;
	
	public MouseStruct()
	{
		
	}
	
	/////////////////////////////////////////////////////////
	
	private static RgetX dxGetter = new RgetX();
	
	private static int getDx()
	{
		MLApp.getInstance().executeAndWait(dxGetter);
		
		return dxGetter.ret;
	}
	
	////////////
	
	private static RgetY dyGetter = new RgetY();
	
	private static int getDy()
	{
		MLApp.getInstance().executeAndWait(dyGetter);
		
		return dyGetter.ret;
	}
	
	////////////
	
	private static RgetZ dzGetter = new RgetZ();
	
	private static float getDz()
	{
		MLApp.getInstance().executeAndWait(dzGetter);
		
		return dzGetter.ret;
	}
	
	/////////////////////////////////////////////////////////

	private static Rupdate updater = new Rupdate();
	
	/**
	 * Update the MouseStruct with next mouse position
	 * 
	 * @param mouse MOUSE object to receive data from
	 */
	public static void update(MOUSE mouse)
	{
		MouseStruct.mouse = mouse;
		
		// The updater runs before the getters, so the deltas are read only after the new MOUSE is
		// stored; between update calls, the delta fields keep their last values.
		MLApp.getInstance().executeAndWait(updater);
		mouseDx = getDx();
		mouseDy = getDy();
		mouseDz = getDz();
	}
}
