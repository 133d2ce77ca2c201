package gr.cydetro.machinelab.math3D;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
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
* Represents a circle Logo object
*/
public class Circle extends Solid implements Externalizable{
	
	/**
	* Current version number of circle Solid.
	*/
	final private static int STORAGE_VERSION = 1;
	
	public static final long serialVersionUID=1234;
	
	/** MSH mesh model name */
	protected static String meshModelName		= "default_res"+Solid.PATH_SEPARATOR+ "circle.x";
	/** MSH shadow model name */
	protected static String shadowModelName	= "default_res"+Solid.PATH_SEPARATOR+ "circle_shadow.x";
	/** SPG body name */
	protected static String bodyModelName		= "default_res"+Solid.PATH_SEPARATOR+ "ball_.spg";
	/** Number of handles the circle has */
	protected static int 	handlesNum 			= 1;
	
	/** Current circle radius, default is 1 */
	protected float radius = 1;
	/** Circle centre local coordinates, default is the origin */
	protected IVector3 center = new TVector3(0, 0, 0);
	
	
	/**
	* Initializes a new <code>Circle</code> instance with adefault name.
	*/
	public Circle(){
		// This constructor builds only the shadow and the mesh; it creates no body and no handles.
		createShadowCaster(shadowModelName);
		usesBuffers = false;
		Runnable r = new Runnable() {
			public void run() {
				mesh = new TMesh(meshModelName);
			}
		};
		MLApp.getInstance().executeAndWait(r);
	}
	
	/**
	 * Initializes a new <code>Circle</code> instance with a default orientation.
	 * 
	 * @param name
	 * 			Name of circle
	 * @param center
	 * 			Position of circle centre to set
	 * @param radius
	 * 			Length of circle radius
	 */
	public Circle(String name, IVector3 center, float radius){
		// Order matters: the position is set before the handles are built, and handles must exist
		// before setRadius, because updateHandles reads handles.get(0).
		super(bodyModelName, meshModelName, shadowModelName, name, handlesNum);
		this.center = center;
		this.radius = radius;
		this.usesBuffers = false;
		setPosition(center);
		initHandles();
		setRadius(radius);
		setHandlesVisible(false);
		setVisible(true);
	}
	
	public void dispose(){
		disposeHandles(handlesNum);	
		super.dispose();
	}

	
	
	protected void initHandles(){
		Runnable r = new Runnable() {
			public void run() {
				handles = new ArrayList<BodyMesh>();
				TBody handleBody = new TBody(handleBodyName, 0.13f);
				// This x ignores center.x; the following setRadius call moves the handle to
				// center.x + radius.
				handleBody.setLocation(new TVector3(radius, center.y(),center.z()), true);
				TMesh handleMesh = new TMesh(handleMeshName, handleBody);
				handleMesh.setScale(0.2f, 0.2f, 0.2f);
				handleBody.setEnabled(true);
				handleMesh.setVisible(true);
				handles.add(new BodyMesh(handleBody, handleMesh));
			}
		};
		MLApp.getInstance().executeAndWait(r);
	}
	
	
	public void setOrientation(float degrees, IVector3 axis) {
		super.setOrientation(degrees, axis);
	}
	
	public int getHandlesNumber() {
		return handlesNum;
	}
	
	/**
	 * Returns circle's radius value
	 * @return
	 * 			current circle radius 
	 */
	public float getRadius(){
		return radius;
	}
	
	
	/**
	 * One reused runnable: the radius field is set just before each executeAndWait call. Scaling
	 * is uniform, so radius 2 gives scale (2, 2, 2).
	 */
	class Rr implements Runnable{
		public float radius = 0;
		public void run() {
			mesh.setScale(radius, radius, radius);
		}
	};
	
	private Rr rd = new Rr();
	
	/**
	 * Sets circle's radius. Scales the mesh; shadow is scaled too.
	 * @param radius
	 */
	public void setRadius(float radius){
		this.radius = radius;
		rd.radius = radius;
		MLApp.getInstance().executeAndWait(rd);
		updateShadowScale(radius, radius, radius);
		updateHandles();
	}
	
	
	/**
	 * Puts the single handle on the circle's +x edge, e.g. centre (1, 2, 3) and radius 2 give (3,
	 * 2, 3). Needs at least one handle in the list.
	 */
	class RupH implements Runnable{
		public void run() {
			BodyMesh handleBM = handles.get(0);
			handleLocation.setXYZ(center.x() + radius, center.y(), center.z());
			handleBM.body.setLocation(handleLocation, true);
			handleBM.mesh.setScale(0.2f, 0.2f, 0.2f);
		}
	}
	
	private RupH rup = new RupH();
	
	protected void updateHandles(){
		MLApp.getInstance().executeAndWait(rup);
	}
	
	/**
	* Moves the circle's centre to the given point
	*/
	public void setCenter(IVector3 center){
		// Keeps the given vector itself, not a copy.
		this.center = center;
		setPosition(this.center);
		updateHandles();
	}
	
	/**
	 * Returns circle centre vector
	 */
	public IVector3 getCenter(){
		return center;
	}
	

	public float getArea() {
		return (float) Math.abs(Math.PI * radius * radius);
	}
	/**
	 * Returns this circle's volume, which is always zero
	 */
	public float getVolume(){
		return 0.0f;
	}
	@Override
	public void checkForSelection(){
		// Dragging handle 0 changes the radius by movementSpeedFactor * mx, e.g. factor 0.01 and
		// mx 50 add 0.5.
		int mx = Scene.getMouseDx();
		int my = Scene.getMouseDy();
		float mz = Scene.getMouseDz();
				
		if(Scene.isLeftMouseButtonDown() && isHandleSelected[0]){
			displacementV.setXYZ(Scene.movementSpeedFactor*mx, 0, 0);
			setRadius(radius + Scene.movementSpeedFactor*mx);
			MLApp.getInstance().executeLater(firePro);
		}
		
		// A wheel move (mz) alone is enough to move a selected circle, but never while handle 0 is
		// selected.
		if((isSelected) && ((Scene.isLeftMouseButtonDown() || Scene.isRightMouseButtonDown()) && (mx!=0 || my!=0) || (mz != 0)) && !isHandleSelected[0]){
			Scene.updateDisplacement(displacementV);
			setCenter(center.add(displacementV));
			updateShadowPosition();
			MLApp.getInstance().executeLater(firePos);
			calculateDistanceFromCamera(SCENE.getScene().camera[2].getLocation());
			SCENE.getScene().sortSolidsToZ();
		}
	}
	

	@Override
	public PrimitiveHashMap getState(PrimitiveHashMap state){
		// Adds "radius" and "center" on top of Solid's state; setState reads the same keys.
		state = super.getState(state);
		state.put("radius", radius);
		state.put("center", center);
		return state;
	}
	
	@Override
	public void setState(StorageStructure state){		
		super.setState(state);
		// A missing radius keeps the current value; "center" has no fallback.
		this.radius  	= state.get("radius", radius);
		this.center  	= (IVector3)state.get("center");
		setPosition(center);
		initHandles();
		setRadius(radius);
		setHandlesVisible(true);
		setVisible(true);
	}
	
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		PrimitiveHashMap state = new PrimitiveHashMap(1);
		state = this.getState(state);
		out.writeObject(state);		
	}
	
	
}
