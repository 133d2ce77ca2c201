/*
 * A directional light that appears in the scene as a pickable object: a Sphere whose center marks
 * the light and whose point sets its aim. The constructor uses MLApp.executeAndWait to build the
 * TDirectionalLight, a displayed lightMesh and a LineSegment from center to point.
 * DirectionUpdater turns point minus center into the light's direction and redraws the segment;
 * setEnabled, checkForSelection and setState all reach it through updateDirection. The enabled
 * flag shows or hides the mesh, the segment and the handles, while the inherited setVisible is
 * kept false.
 */
package gr.cydetro.machinelab.math3D;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;

import threeImpact.common.IVector3;
import threeImpact.common.IVector4;
import threeImpact.common.TDirectionalLight;
import threeImpact.common.TMesh;
import threeImpact.common.TVector3;
import threeImpact.common.TVector4;

public class Light extends Sphere implements Externalizable
{
	private static final int STORAGE_VERSION = 1;
	public static final long serialVersionUID = 1234;
	
	protected static  String lightMeshName = "default_res" + Solid.PATH_SEPARATOR + "light.x";
	
	private TDirectionalLight directionalLight = null;
	/**
	 * Color passed to the directional light on each direction update; its fourth component is 0.6,
	 * where the solid's own color uses 1.0.
	 */
	private IVector4 yellowColor = null;
	private LineSegment directionLine = null;
	private IVector3 direction = null;
	
	private boolean isEnabled = false;

	public TMesh lightMesh = null;
	
	public Light()
	{
		super("light");
		
		Runnable r = new Runnable()
		{
			public void run()
			{
				directionalLight = new TDirectionalLight();
				
				yellowColor = new TVector4(0.95f, 0.95f, 0.6f, 0.6f);
				setColor(new TVector4(0.95f, 0.95f, 0.6f, 1.0f));
				direction = new TVector3(0.0f, 0.0f, 0.0f);
				
				directionLine = new LineSegment("direction", getCenter(), getPoint());
				directionLine.setColor(getColor());
				
				// this is the mesh displayed in the scene
				lightMesh = new TMesh(lightMeshName);
				lightMesh.changeTexture("default_res" + Solid.PATH_SEPARATOR + "default_yellow_32x32.bmp");
				lightMesh.setLocation(getCenter());
				lightMesh.setEmissive(0.95f, 0.95f, 0.6f, 1.0f);
				mesh.setEmissive(0.95f, 0.95f, 0.6f, 1.0f);
				
				lightMesh.setVisible(isEnabled);
				directionLine.setVisible(isEnabled);
				
				setVisible(false);
				setShadowEnabled(false);
				setHandlesVisible(isEnabled);
			}
		};
		MLApp.getInstance().executeAndWait(r);
	}
	
	//////////////////////////////////////////////////////////////////////////

	class DirectionUpdater implements Runnable
	{
		public void run()
		{
			// Example: center (0,0,0) and point (0,-1,0) give a direction of (0,-1,0), aiming
			// straight down, and the segment is redrawn between the same two positions.
			direction = getPoint().diff(getCenter());
			directionalLight.setDirectionAndColor(direction, yellowColor);

			directionLine.setPoint1(getCenter());
			directionLine.setPoint2(getPoint());
		}
	}
	
	private DirectionUpdater directionUpdater = new DirectionUpdater();
	
	protected void updateDirection()
	{
		MLApp.getInstance().executeAndWait(directionUpdater);
	}

	//////////////////////////////////////////////////////////////////////
	
    class EnabledUpdater implements Runnable
	{
    	/**
    	 * setEnabled sets this just before the run; the instance is shared, so the value is read
    	 * when run executes, not captured.
    	 */
    	public boolean b = false;
    	
		public void run()
		{
			isEnabled = b;
			if(isEnabled)
				updateDirection();
			setVisible(false);
			setHandlesVisible(isEnabled);
			lightMesh.setVisible(isEnabled);
			directionLine.setVisible(isEnabled);
		}
	}
	
	private EnabledUpdater enabledUpdater = new EnabledUpdater();
	
	public void setEnabled(boolean b)
	{
		enabledUpdater.b = b;
		MLApp.getInstance().executeAndWait(enabledUpdater);
	}
	
	public boolean isEnabled()
	{
		return isEnabled;
	}
	
	//////////////////////////////////////////////////////////////////////
	
	public boolean isSelected()
	{
		return isSelected;
	}
	
	public void setSelected(boolean b)
	{
		isSelected = b;
	}
	
	//////////////////////////////////////////////////////////////////////

	public void checkForSelection()
	{
		// Mouse deltas for this frame; in the second test below, a nonzero wheel delta mz alone
		// starts a whole-light move, with no button needed.
		int mx = Scene.getMouseDx();
        int my = Scene.getMouseDy();
        float mz = Scene.getMouseDz();
      	
        // dragging the handle moves the light's target point
        if ((Scene.isLeftMouseButtonDown()) && (isHandleSelected[0]==true))
        {
       		Scene.updateDisplacement(displacementV);
       		// Only the target point moves here, so the aim changes and updateDirection must
       		// follow; the center and lightMesh stay put.
       		setPoint(point.add(displacementV));
   			updateDirection();
        }
        
        // dragging the light itself moves the whole light
        if ((isSelected==true) && (((Scene.isLeftMouseButtonDown()) || (Scene.isRightMouseButtonDown())) && ((mx!=0)||(my!=0)) || (mz!=0)) && (isHandleSelected[0]==false))
        {
	        Scene.updateDisplacement(displacementV);
	        setCenter(center.add(displacementV));
	        
   			MLApp.getInstance().executeAndWait(new Runnable()
			{
				public void run()
				{
					lightMesh.setLocation(getCenter()); // move the lightMesh
				}
			});
	        
    		directionLine.setPoint1(directionLine.getPoint1().add(displacementV));
    		directionLine.setPoint2(directionLine.getPoint2().add(displacementV));
    		        	    		
    		// Shifting point by the same displacement as the center keeps point minus center
    		// unchanged: center (0,0,0) and point (1,0,0) moved by (2,0,0) become (2,0,0) and
    		// (3,0,0), still (1,0,0) apart, so the aim holds without updateDirection.
    		setPoint(point.add(displacementV));
        }
	}	
	
	//////////////////////////////////////////////////////////////////////
	
    public PrimitiveHashMap getState (PrimitiveHashMap state)
    {
    	state = super.getState(state);
    	state.put("isEnabled", isEnabled());
    	state.put("isEnabled", isEnabled());
    	
    	return (state);
    }
    
    public void setState (StorageStructure state)
    {
    	super.setState(state);
    	
    	// The current flag is the default when the key is absent; setEnabled(true) already runs
    	// updateDirection, and the explicit call below also covers a disabled light.
    	setEnabled(state.get("isEnabled", isEnabled));
    	lightMesh.setLocation(getCenter());
    	updateDirection();
    }
}
