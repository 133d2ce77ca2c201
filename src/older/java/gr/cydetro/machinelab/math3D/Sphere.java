/*
 * Models a sphere given by a center and a point on its surface, with the radius taken as the
 * distance between them. Work on scene objects such as the mesh, handle and circle is wrapped in
 * Runnables passed to MLApp.executeAndWait, so the caller blocks until that work has run. Changing
 * the center or point recomputes the radius, the diameter line and the shadow scale, then moves
 * the handle and the greatest-circle mesh, and mouse drags in checkForSelection go through those
 * setters. Its state is written to a PrimitiveHashMap, and setState rebuilds the handle and circle
 * from the stored center and point.
 */
package gr.cydetro.machinelab.math3D;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.utils.storage.NoSuchKeyException;
import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutput;
import java.util.ArrayList;

import threeImpact.common.IVector3;
import threeImpact.common.TBody;
import threeImpact.common.TMesh;
import threeImpact.common.TVector3;

/**
 * Sphere 3D space object
 * The user can inform for:
 * Center
 * Radius point
 */
public class Sphere extends Solid implements Externalizable
{
	private static final int STORAGE_VERSION = 1;
	public static final long serialVersionUID = 1234L;
	
	/**
	 * Path names to Model resources
	 */
	protected static String shadowModelName = "default_res" + Solid.PATH_SEPARATOR + "ball_shadow.x";
	protected static String bodyModelName   = "default_res" + Solid.PATH_SEPARATOR + "ball_.spg";  
	protected static String meshModelName   = "default_res" + Solid.PATH_SEPARATOR + "ball.x";
	//circle Model resources
	protected String circleBodyName = "default_res" + Solid.PATH_SEPARATOR + "ball_.spg";
	protected String circleMeshName = "default_res" + Solid.PATH_SEPARATOR + "circle.x";
	
	/**
	 * The number of handles of the object.
	 */
	protected static int handlesNum = 1;
	
	/**
	 * The sphere radius, center and radius point.
	 */
	protected float radius = 1.0f;
	protected IVector3 center;
	protected IVector3 point;
	
	/**
	 * Greatest-circle mesh, drawn just outside the shell and hidden until
	 * setGreatestCircleVisible(true).
	 */
	protected BodyMesh circle;
	/**
	 * Line along the x axis through the center, with its ends kept at center ± radius by
	 * updateDiameter.
	 */
	protected LineSegment diameter;
	protected boolean isCircleVisible=false;
	
	//Default Constructor
	public Sphere() {
		// Sets only center, point and the mesh; handles and circle are built by setState, which
		// takes the diameter from the stored state.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				center = new TVector3(0f,0f,0f);
				point  = new TVector3(1f,0f,0f);
				
				usesBuffers = false;
				
				mesh = new TMesh(meshModelName);
				mesh.setLocation(new TVector3(0f,0f,0f));
				}
			};
		// Blocks until the Runnable has run, so center, point and mesh are set when the
		// constructor returns.
		MLApp.getInstance().executeAndWait(r);
	}
	

	public Sphere(String name, IVector3 center, IVector3 point) {
		super(bodyModelName, meshModelName, shadowModelName, name, handlesNum);
		
		this.center = center;
		this.point = point;
		
		usesBuffers = false;
		
		super.setPosition(center);

		diameter = new LineSegment("diameter");  //there is no need to executeAndWait here
		diameter.setThickness(0.15f);
		setDiameterVisible(false);
		
		// Order matters: updateRadius must set radius before updateCircle scales by it, and
		// initHandles and initCircle must create the objects that updateHandles and updateCircle
		// use.
		updateRadius();//Sphere only!
		initHandles();
		initCircle();
		updateCircle();
		
		updateHandles();
		setHandlesVisible(false);
	}

	public Sphere(String name) {
		this(name, new TVector3(0f, 0f, 0f), new TVector3(1f, 0f, 0f));
	}

	@Override
	public void dispose() {
		// Handles, circle and diameter are released before Solid's own cleanup.
		disposeHandles(handlesNum);
		
	
		Runnable r = new Runnable() {
			public void run() {
				circle.dispose();
				}
			};
		MLApp.getInstance().executeAndWait(r);
	
		diameter.dispose();
			
		super.dispose();
	}
	
	protected void initHandles() {
		//create the radius point handle
		Runnable r = new Runnable() {
			public void run() {
				handles = new ArrayList<BodyMesh>();
				TBody handleBody = new TBody(handleBodyName, 0.13f);
				// The handle sits 0.2 along x past the radius point, so point (1,0,0) puts it at
				// (1.2,0,0).
				handleBody.setLocation(new TVector3(point.x() + 0.2f, point.y(), point.z()), true);
				TMesh handleMesh = new TMesh(handleMeshName, handleBody);
				handleMesh.setScale(0.2f, 0.2f, 0.2f);
				handleBody.setEnabled(true);
				handleMesh.setVisible(true);
				handles.add(new BodyMesh(handleBody, handleMesh));
			}
		};
		MLApp.getInstance().executeAndWait(r);
	}
		

	protected void initCircle() {	
		//initialize mesh
		//Creating the mesh
		Runnable r = new Runnable() {
				public void run() {
				circle = new BodyMesh(circleBodyName, circleMeshName);
				circle.mesh.changeTexture(textureName);
				circle.mesh.setEmissive(1, 0, 0, 1);
				circle.mesh.setVisible(false);
				}
			};
		MLApp.getInstance().executeAndWait(r);
	}
	

	/**
	 * A single instance is reused; degrees is written before each run.
	 */
	class Rorient implements Runnable {
		public float degrees;
		public void run() {
                    circle.body.setEulerOrientation(degrees,degrees,degrees, "XYZ", true);
                }
        }
        
        private Rorient rir = new Rorient();
        
        @Override
	public void setOrientation(float degrees, IVector3 axis) {
		// The field is set before executeAndWait so that the run sees the new angle. The circle
		// body gets that angle on all three Euler axes, and axis is not used for it.
		rir.degrees = degrees;
		super.setOrientation(degrees, axis);
		MLApp.getInstance().executeAndWait(rir);
	}
	

	@Override
	public int getHandlesNumber() {
		return handlesNum;
	}

	
	
	public float getRadius() {
		return radius;
	}

	private void updateDiameter()
	{		diameter.setPoint1(center.x() - radius, center.y(), center.z());
			diameter.setPoint2(center.x() + radius, center.y(), center.z());
	}
	
	
	
	class Rur implements Runnable {
                public void run() {
                    // Euclidean distance from center to point: center (0,0,0) and point (3,4,0)
                    // give 5, and the mesh is scaled by 5 on every axis. If point equals center
                    // the radius becomes 0.
                    radius = (float) Math.sqrt((point.x() - center.x()) * (point.x() - center.x()) + (point.y() - center.y()) * (point.y() - center.y()) + (point.z() - center.z()) * (point.z() - center.z()));
            
                mesh.setScale(radius, radius, radius);
                }
        }
        
        private Rur rur = new Rur();
        
	private void updateRadius() {
	 		// The radius is computed before updateDiameter and updateShadowScale, which read it.
	 		MLApp.getInstance().executeAndWait(rur);
			
			updateDiameter();
			updateShadowScale(radius, radius, radius);
	}
	
	//update handle 
	class Ruh implements Runnable {
                public void run() {
                     // Reads the single handle, so initHandles must have run first.
                     BodyMesh handleBM = handles.get(0);
                    
                    IVector3 pos = point;
                    handleLocation.setXYZ(pos.x() + 0.2f, pos.y(), pos.z());
                    handleBM.body.setLocation(handleLocation, true);
                    handleBM.mesh.setScale(0.2f, 0.2f, 0.2f);
                }
        }
        
        private Ruh ruh = new Ruh();
	
	@Override
	protected void updateHandles() {
		MLApp.getInstance().executeAndWait(ruh);
	}

	private void updateCircle() 
	{
			// Not run through executeAndWait, unlike the other scene updates.
			circle.body.setLocation(center, true);
			//circle 0.05f farther from the shell
			circle.mesh.setScale(radius + 0.05f, radius + 0.05f, radius + 0.05f);
	}
	
	//Sets the mesh position coordinates directly
	class RcenterSet implements Runnable {
                public void run() {
                    mesh.setLocation(center);
                }
        }
        
        private RcenterSet rcs = new RcenterSet();
        
	/**
	 * Set Sphere center causing the radius to be recalculated from the
	 * current point.
	 * 
	 * @param center the new center
	 */
	public void setCenter(IVector3 center) {
            	// Assigned before rcs runs, because the Runnable reads this field.
            	this.center = center;
			MLApp.getInstance().executeAndWait(rcs);
            	// Point is unchanged, so the radius becomes the distance from the new center to
            	// the old point.
            	updateRadius(); 
            	updateHandles();
            	updateCircle();
	}

	public void setPoint(IVector3 point) {
		// Moving only the point changes the radius while the center stays put.
		this.point = point;
		updateRadius();
		updateHandles();
		updateCircle();
	}

	public IVector3 getCenter() {
		return center;
	}
	
	public IVector3 getPoint() {
		return point;
	}
	
	@Override
	public float getVolume() {
		// The factor equals 4π/3, so radius 2 gives about 33.51.
		return (float) Math.abs(4.188790204681671 * Math.pow(radius, 3));
	}

	@Override
	public float getArea() {
		// Radius 1 gives about 12.566.
		return (float) Math.abs(4 * Math.PI * radius * radius);
	}
	
	/**
	 * Get the area of the greatest circle of the sphere,
	 * that is the widest cross-section of the sphere.
	 *  
	 * @return the greatest circle area
	 */
	public float getMaxCircleArea() {
		return (float) Math.abs(Math.PI * radius * radius);
	}

	/**
	 * Get the maximum circular perimeter belonging to sphere,
	 * this is the circle perimeter of the widest cross-section
	 * of sphere shape
	 * 
	 * @return the greatest circle perimeter
	 */
	public float getMaxCircleLength() {
		return (float) Math.abs(2 * Math.PI * radius);
	}

	public boolean isDiameterVisible() {
		return diameter.isVisible();
	}
	
	public void setDiameterVisible(boolean visible) {
		diameter.setVisible(visible);
	}
	
	public boolean isGreatestCircleVisible()
	{
		return isCircleVisible;
	}
	
	public void setGreatestCircleVisible(boolean visible)
	{
		this.isCircleVisible=visible;
		circle.mesh.setVisible(visible);
	}
	
	@Override
	/**
	 * Handle all possible position changes by mouse left or right drag.
	 */
	public void checkForSelection() {
		// Mouse deltas since the last update: mx and my are drag offsets and mz a separate depth
		// delta.
		int mx = Scene.getMouseDx();
		int my = Scene.getMouseDy();
		float mz = Scene.getMouseDz();
		
		//Handle moved
		if ((Scene.isLeftMouseButtonDown()) && isHandleSelected[0]) { //only allow 1 selected handle
			Scene.updateDisplacement(displacementV);
			setPoint(point.add(displacementV));
			// Listeners are queued without blocking the drag.
			MLApp.getInstance().executeLater(firePro);
		}
		//Changed position
		if (isSelected && ((Scene.isLeftMouseButtonDown() || Scene.isRightMouseButtonDown()) && (my != 0 || mx != 0) || (mz != 0)) && !isHandleSelected[0]) {
			Scene.updateDisplacement(displacementV);
			setCenter(center.add(displacementV));
			setPoint(point.add(displacementV));	
			MLApp.getInstance().executeLater(firePos);
			
			//relocate shadow if any	
			if (shadowMesh == null && isShadowEnabled()==true )
				createShadowCaster(shadowModelName);

			updateShadowPosition();	
						
			// Distance to camera[2] feeds the depth sort that follows.
			calculateDistanceFromCamera(SCENE.getScene().camera[2].getLocation()); //only used for object ordering
			SCENE.getScene().sortSolidsToZ();
		}
	}
	
	//STATE METHODS 
	@Override
	public PrimitiveHashMap getState(PrimitiveHashMap state) {
		// Stores the radius and both vectors along with Solid's entries, so setState can rebuild
		// the handle and circle.
		state = super.getState(state);
		state.put("radius", radius);
		state.put("point", point);
		state.put("center", center);
		
		state.put("diameter", diameter);
		state.put("isDiameterVisible", isDiameterVisible());
		state.put("isGreatestCircleVisible", isGreatestCircleVisible());

		return state;
	}

	@Override
	public void setState(StorageStructure state) {
		super.setState(state);
		
		// The radius is recomputed from point and center by updateRadius below.
		radius = state.get("radius", radius);
		point = (IVector3)state.get("point");
		center = (IVector3)state.get("center");
		diameter = (LineSegment)state.get("diameter");

		// Position is restored from the stored center before the radius and handles are rebuilt.
		super.setPosition(center);

		updateRadius();//Sphere only!
		initHandles();
		initCircle();
		updateCircle();
		
		updateHandles();
		// If isDiameterVisible is missing, neither flag is applied. The error is printed and
		// loading goes on.
		try {
			setDiameterVisible(state.getBoolean("isDiameterVisible"));
			setGreatestCircleVisible(state.getBoolean("isGreatestCircleVisible"));
		} catch (NoSuchKeyException e) {
			e.printStackTrace();
		}
		setHandlesVisible(false);
		
		//Create shadow mesh
		createShadowCaster(shadowModelName);	
		setVisible(true);
	}
	
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Saves through the same getState map used for state storage.
		PrimitiveHashMap state = new PrimitiveHashMap(1);
		state = getState(state);
		out.writeObject(state);
	}
}
