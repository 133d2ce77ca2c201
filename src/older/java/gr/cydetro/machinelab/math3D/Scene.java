/*
 * Holds the 3D world: named maps of turtles and solids, four cameras, one light, and the per-frame
 * mouse and keyboard handling that selects objects and moves the main camera. Most engine work is
 * wrapped in Runnables passed to MLApp.executeAndWait, so it runs on the application thread while
 * the caller blocks until it finishes. A static initializer registers a loop task that calls
 * checkPoint on SCENE.getScene(); that path reads keys into camera angles, then RcheckForSelection
 * picks turtles, the light, solid handles and solid meshes, rebuilds solid meshes, notifies
 * SelectionListeners, and pans or dollies camera index 2 when nothing is selected. The mouse,
 * shadow flag and speed factor are static, so all Scene instances share them.
 */
package gr.cydetro.machinelab.math3D;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.logoruntime.threeImpact.CAMERA;
import gr.cydetro.machinelab.logoruntime.threeImpact.MOUSE;
import gr.cydetro.machinelab.logoruntime.threeImpact.Unwrap;
import gr.cydetro.machinelab.turtleScene.Focus;
import gr.cydetro.machinelab.turtleScene.Turtle;
import gr.cydetro.utils.storage.NoSuchKeyException;
import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import threeImpact.base.D3DBlend;
import threeImpact.base.D3DXVector2;
import threeImpact.base.D3DXVector3;
import threeImpact.base.DIK;
import threeImpact.base.Mesh;
import threeImpact.base.NativeMeshFace;
import threeImpact.base.NativeMeshVertex;
import threeImpact.base.TI;
import threeImpact.base.TICanvas;
import threeImpact.common.ICamera;
import threeImpact.common.IQuaternion;
import threeImpact.common.IVector2;
import threeImpact.common.IVector3;
import threeImpact.common.IVector4;
import threeImpact.common.TCamera;
import threeImpact.common.TEngine;
import threeImpact.common.TQuaternion;
import threeImpact.common.TVector3;

/**   
 * This class is the representation of the 3D world. It can contain Turtles and Solids.
 * During scene rendering it sorts the solids with respect to their distance from the camera.
 * It calls checkForSelection() methods of turtles and solids. 
 * Also it contains a light object. 
 */
public class Scene implements Externalizable{
	/**
	 * Half-width of the band around zero in which rayTriangleIntersect treats the determinant as
	 * zero and reports no hit.
	 */
	public static final double EPSILON = 0.000001;
	private static final int STORAGE_VERSION = 1;
	public static final long serialVersionUID = 1234L;
	public static final int NUM_OF_CAMERAS = 0x4;
	
	public static final IVector3 X_AXIS = new TVector3 ( 1.0f, 0.0f, 0.0f);
	public static final IVector3 Y_AXIS = new TVector3 ( 0.0f, 1.0f, 0.0f);
	public static final IVector3 Z_AXIS = new TVector3 ( 0.0f, 0.0f, 1.0f);
	
	/**
	 * Inner (non-static) class, so each instance belongs to a Scene; thrown by createTurtle and
	 * addSolid when the name is already a key in the matching map, before the map is changed.
	 */
	public class DuplicateNameException extends Exception
	{
		 DuplicateNameException ()
		 {
			 super ("This name is already in use by another object.");
		 };
	}	
	
	/**
	 * Thrown by the turtle and solid lookup and removal methods when the name is not a key; the
	 * same message text is used for both kinds of object.
	 */
	public class NoSuchNameException extends Exception
	{
		NoSuchNameException ()
		 {
			 super ("There is no solid with that name.");
		 };
	}	
	
	/**
	 * Engine canvas fetched in the constructor; the focus listener is attached to it so
	 * checkAllForSelection can skip input while it is unfocused.
	 */
	protected TICanvas canvas;
	protected Focus focus;
	/**
	 * Scales raw mouse deltas into camera displacement: with 0.05 and a vertical delta of 10 the
	 * camera moves 0.5 units. Static, so setMovementSpeedFactor on any scene changes it for all.
	 */
	protected static float movementSpeedFactor = 0.05f;
	/**
	 * Global shadow switch; a shadow mesh is only built when both this and the solid's own
	 * hasShadow are true, and enableLighting also sets it.
	 */
	protected static boolean hasShadow = false;
	
	/**
	 * Copied from MouseStruct at the start of each selection pass, so the getters return the
	 * deltas of the last pass rather than live values.
	 */
	private static int mouseDx = 0;
	private static int mouseDy = 0;
	private static float mouseDz = 0;
	
	/**
	 * Set by Scene(MOUSE) and handed to each new Turtle; the selection pass reads its normalised
	 * position. Being static, the most recently constructed scene's mouse is the one every scene
	 * uses.
	 */
	public static  MOUSE mouse;
	
	/**
	 * Four cameras indexed 0..3; index 2 is the engine's default camera and the only one that
	 * keyboard angles and mouse navigation move.
	 */
	protected ICamera[] camera;
	/**
	 * Scratch vector reused for every camera displacement so no vector is allocated per frame.
	 */
	protected IVector3 camDisp; 
	protected Solid selectedSolid;
	protected Solid previousSelectedSolid;
	/**
	 * Raw list of SelectionListener objects; only touched inside the synchronized add, remove and
	 * fire methods.
	 */
	protected List selListeners;
	protected Light light;
	
	/**
	 * Names are the keys, so each name is unique within its map; readExternal replaces both map
	 * objects outright.
	 */
	protected Map <String, Solid> mapOfCreatedSolids = new HashMap <String, Solid> ();
	protected Map <String, Turtle> mapOfCreatedTurtles = new HashMap<String, Turtle> ();
	
	/**
	 * Most recent mesh returned by createMeshFromBuffers during the selection pass.
	 */
	private Mesh memMesh;
	
	/**
	 * Zero-based index of the visible camera; starts at 2 and is set by RSwitchCamera to the
	 * one-based switch index minus one.
	 */
	private int activeCamNumber;
	
	/**
	 * Engine instance queried for key states by Rkeyboard.
	 */
	protected TEngine engine = TEngine.getInstance();
	/**
	 * All setup runs on the application thread through executeAndWait, so every field below is
	 * assigned before the constructor returns.
	 */
	public Scene ()
	{
		Runnable r = new Runnable() {
			public void run() {
				TI.iMouseWinModeSet(true);
				collisionPoint = new D3DXVector2 ();
				orig = new D3DXVector3 (0,0,0);
				direction = new D3DXVector3 ( 0,0,1);
				oldOr = new TQuaternion ();
				originV  = new TVector3 ();
				dirV  = new TVector3 ();
				v0V   = new TVector3 ();
				v1V   = new TVector3 ();
				v2V   = new TVector3 ();
				oldLoc = new TVector3 ();
				
				
				focus = new Focus ();
				canvas = TI.getCanvas();
				canvas.addFocusListener( focus ); 
				camDisp = new TVector3 ( 0,0,0);
				
				// Seeds the focus flag with the current state, since the listener only reports
				// later changes.
				focus.hasFocus = canvas.hasFocus();
				 
				
				
				selListeners = new ArrayList();
				
				// initialise the scene
				//
				// set the cameras
				camera = new ICamera[4];
				camera[0] = new TCamera (0,0,1,1);
				camera[1] = new TCamera (0,0,1,1);
				
				// Unlike the others, this camera is not created here but taken from the engine's
				// default camera.
				camera[2] = Unwrap.getCamera (CAMERA.GETDEFAULTCAMERA ());
				
				
				camera[3] = new TCamera (0,0,1,1);
				// top camera (y axis downwards)
				IQuaternion q1= new TQuaternion(new TVector3 (0,-1, 0), new TVector3 (0,0, 1));
				// Camera 0 sits 20 units up the y axis and camera 1 at -10 on x; both start
				// hidden.
				camera[0].setLocation( new TVector3 (0,20, 0));
				camera[0].setOrientation( q1 );
				camera[0].setVisible( false );

				IQuaternion q2= new TQuaternion(new TVector3 (1,0, 0), new TVector3 (0,1, 0));
				camera[1].setLocation( new TVector3 (-10,0, 0));
				camera[1].setOrientation( q2 );
				camera[1].setVisible( false );
								
				// Only camera index 2 is visible and active at start.
				activeCamNumber = 2;
				camera[2].setVisible( true );
				camera[3].setVisible( false  );
				
				light = new Light ();
				
			}
		  };
		  MLApp.getInstance().executeAndWait(r);	
	}
	
	/**
	 * Runs the default constructor first, then stores the mouse in the static field on the
	 * application thread; the local Runnable class carries the argument into that thread through
	 * its own field.
	 */
	public Scene (MOUSE mouse)
	{
		this ();
		class RClass implements Runnable{
			 public void run() {
				 Scene.mouse = mouse;
			 }
			 public MOUSE mouse; 
		  }
		  RClass r = new RClass();
		  r.mouse = mouse;
		  MLApp.getInstance().executeAndWait(r);
	}
	
	/**
	 * Rejects a taken name before creating anything; the turtle is bound to whichever camera is
	 * active now and to the shared static mouse.
	 */
	public Turtle createTurtle (String turtleName) throws DuplicateNameException   
	{
		Turtle turtle = null;
		
		if (mapOfCreatedTurtles.containsKey(turtleName))
			throw new DuplicateNameException ();
		
		turtle = new Turtle (turtleName, camera[activeCamNumber], mouse);
		mapOfCreatedTurtles.put (turtleName, turtle);
		return turtle;
	}
	
	/**
	 * containsKey is checked rather than relying on get, so an absent name throws instead of
	 * returning null.
	 */
	public Turtle getTurtle (String name) throws NoSuchNameException
	{
		if (!mapOfCreatedTurtles.containsKey(name))
			throw new NoSuchNameException ();
		
		return (Turtle) mapOfCreatedTurtles.get(name);
	}
	
	/**
	 * Disposes the turtle's mesh before dropping the map entry, so the object is still reachable
	 * while it is torn down.
	 */
	public void removeTurtle (String name) throws NoSuchNameException
	{
		if (!mapOfCreatedTurtles.containsKey(name))
			throw new NoSuchNameException ();
		
		Turtle t = (Turtle) mapOfCreatedTurtles.get(name);
		

		t.dispose(); // delete the turtle mesh
		mapOfCreatedTurtles.remove(name); // and then remove it from the list of turtles
		
	}
		
	
	/**
	 * A null solid is reported on standard output and ignored without an exception; a duplicate
	 * name throws before the map is touched, and the solid only becomes visible once registered.
	 */
	public void addSolid (Solid s) throws DuplicateNameException 
	{	
		if(s==null){
			System.out.println("Hey... this solid is NULL!");	
			return;
		}
		
		if (mapOfCreatedSolids.containsKey(s.getName()) ){
			
			throw new DuplicateNameException ();
		}
		
		mapOfCreatedSolids.put (s.getName(), s);
		s.setVisible(true);
	}
	
	public Solid getSolid (String name) throws NoSuchNameException
	{
		if (!mapOfCreatedSolids.containsKey(name))
			throw new NoSuchNameException ();
		
		return (Solid) mapOfCreatedSolids.get(name);
	}
	
	/**
	 * Hides any unfold view, disposes the solid, removes it, then clears the selection whether or
	 * not the removed solid was the selected one.
	 */
	public void removeSolid (String name) throws NoSuchNameException
	{
		if (!mapOfCreatedSolids.containsKey(name))
			throw new NoSuchNameException ();
		
		Solid s = (Solid) mapOfCreatedSolids.get(name);
		
			removeUnfold(s);
			s.dispose();
		mapOfCreatedSolids.remove(name);
		selectedSolid = null;
	}
	
	
	/**
	 * Only Cone, Cylinder and OrthoParallilepipedon have an unfold view to hide; every other solid
	 * type passes through untouched.
	 */
	private void removeUnfold(Solid s){
		if(s instanceof Cone) ((Cone)s).setUnfoldVisible(false);
		else if(s instanceof Cylinder) ((Cylinder)s).setUnfoldVisible(false);
		else if(s instanceof OrthoParallilepipedon) ((OrthoParallilepipedon)s).setUnfoldVisible(false);
		
	}
	/**
	 * Disposes every solid while iterating the values view and clears the map only afterwards, so
	 * the map is not modified mid-iteration.
	 */
	public void removeAllSolids ()
	{
		Collection solids = mapOfCreatedSolids.values();
		Iterator it = solids.iterator();
		
		while (it.hasNext()) {
			Solid cur = (Solid) it.next();
				removeUnfold(cur);
				cur.dispose();
		}
		
		mapOfCreatedSolids.clear();
		selectedSolid = null;
		
	}
	
	
	/**
	 * Removes a class that is a SelectionListener.
	 */
	public  synchronized void removeSelectionListener (SelectionListener lsnr)
	{
		selListeners.remove (lsnr);
		
	}
	
	/**
	 * Adds a class that is a SelectionListener.
	 */
	public synchronized void addSelectionListener (SelectionListener lsnr)
	{
		selListeners.add (lsnr);
		
	}

	/**
	 * Services the listeners of this class. The listeners should be notified when 
	 * a selection occurs or changes.
	 */
	protected synchronized void fireSelectionEvent()
	{
		SelectionEvent e = new SelectionEvent (this);
		
		Iterator listeners_it = selListeners.iterator(); 
		while (listeners_it.hasNext()) {
			SelectionListener lsnr = (SelectionListener) listeners_it.next();
			lsnr.selectionEventReceived (e);
		}
	}
	
	 /**
	  * Single reusable Runnable: hides the current camera, shows the chosen one and rebinds every
	  * turtle to it. The index is one-based, so index 1 selects camera[0].
	  */
	 class RSwitchCamera implements Runnable{
		 int index = 2;
		 public void run() {
			 camera [activeCamNumber].setVisible( false );
			 
			 activeCamNumber = index-1;
			 camera [activeCamNumber].setVisible( true );				 
					
			 Collection turtles = mapOfCreatedTurtles.values();
			 
			 Iterator it = turtles.iterator();
			 
			 while (it.hasNext() ) {
				 Turtle t = (Turtle) it.next();
				 t.setActiveCamera( camera [activeCamNumber] );
			 }
		};
	}
	 
	 /**
	  * Shared instance; switchToCamera writes its index field just before running it.
	  */
	 private RSwitchCamera rSwitchCamera = new RSwitchCamera ();

	/**
	 * Scratch and carry-over fields; the old* fields hold a solid's placement and look while its
	 * mesh data is swapped during the selection pass.
	 */
	private D3DXVector2 collisionPoint;
	private D3DXVector3 orig;
	private D3DXVector3 direction;
	private IQuaternion oldOr;
	private IVector4 oldColor;
	private IVector2 oldSpecular;
	private IVector3 originV;
	private IVector3 dirV;
	private IVector3 v0V;
	private IVector3 v1V;
	private IVector3 v2V;
	private IVector3 oldLoc;

	/**
	 * Accepts only 1..4 and silently ignores other values; for example 3 makes activeCamNumber 2,
	 * the default camera.
	 */
	public void switchToCamera (int index)
	{ 
		if (index <= 0 || index > 4)
			return;
		
		rSwitchCamera.index = index;
		MLApp.getInstance().executeAndWait(rSwitchCamera);
	}
	
	
	/**
	 * Angles that Rkeyboard keeps within 0..360 and that the selection pass applies to camera
	 * index 2 as an XYZ Euler orientation.
	 */
	private int camXOrient, camYOrient, camZOrient;
	/**
	 * The angles must be zeroed as well as the camera reset, because each selection pass reapplies
	 * them and would otherwise restore the old orientation on the next frame.
	 */
	public void resetCamera3 ()
	{
		MLApp.getInstance().executeAndWait( new Runnable () {

			public void run() {
				camZOrient = camXOrient = camYOrient = 0 ;
				camera[2].reset();
			}
			});
	}
	
	/**
	 * One shared RDistance: each overload writes the two points into it, runs it on the
	 * application thread and then reads its distance field.
	 */
	private static RDistance distRunnable = new RDistance ();
	   public static float pointsDistance (D3DXVector3 p1, D3DXVector3 p2)
	   {
		   distRunnable.p1 = p1;
		   distRunnable.p2 = p2;
		   MLApp.getInstance().executeAndWait(distRunnable);
		   return distRunnable.distance;
	   }
	/**
	 * Unwraps both vectors with getData, so they must be backed by D3DXVector3 or the cast fails.
	 */
	public static float pointsDistance (IVector3 p1, IVector3 p2)
	   {
		   distRunnable.p1 = (D3DXVector3) p1.getData();
		   distRunnable.p2 = (D3DXVector3) p2.getData();
		   MLApp.getInstance().executeAndWait(distRunnable);
		   return distRunnable.distance;
	   }
	
	/**
	 * These return the deltas captured at the last selection pass, while the button queries below
	 * read MouseStruct directly.
	 */
	public static int getMouseDx () {
		return mouseDx;
	}
	
	public static int getMouseDy () {
		return mouseDy;
	}
	public static float getMouseDz () {
		return mouseDz;
	}
	
	public static boolean isLeftMouseButtonClicked () {
		return MouseStruct.leftButtonClicked; 
	}
	
	public static boolean isLeftMouseButtonDown () {
		return MouseStruct.leftButtonDown; 
	}
	
	public static boolean isRightMouseButtonClicked () {
		return MouseStruct.rightButtonClicked; 
	}
	
	public static boolean isRightMouseButtonDown () {
		return MouseStruct.rightButtonDown; 
	}
	
	/**
	 * u and v are filled by rayTriangleIntersect as its tests proceed and are overwritten on every
	 * call.
	 */
	private static float u,v,t;
	/**
	* Ray-triangle intersection routine.
	* Returns 1 if there is an intersection between the ray and the triangle, 0 otherwise. 
	* 
	* @param origin is the ray origin 
	* @param dir is the ray direction
	* @param vert0 is the first point of the triangle
	* @param vert1 is the second point of the triangle
	* @param vert2 is the third point of the triangle
	* @return 1 if there is an intersection, 0 otherwise
	*/

    protected static int rayTriangleIntersect (IVector3 origin , IVector3 dir ,
    										     IVector3 vert0 ,IVector3 vert1 ,IVector3 vert2)
    {
      // e1
      IVector3 edge1 = vert1.sub ( vert0 );
      
      // e2
      IVector3 edge2 = vert2.sub ( vert0 );
    
      // P
      IVector3 pvec = dir.cross ( edge2 ); 

      // determinant
      float det = edge1.dot ( pvec );
      
      // if determinant is near zero, ray lies in plane of triangle
      if (det > -EPSILON && det < EPSILON)
         return 0;
      
      // Computed once so u and v are found by multiplying instead of dividing twice.
      float inv_det = 1.0f / det;

      // T
      IVector3 tvec = origin.sub ( vert0 );
      
      // Calculate u 
      u = tvec.dot ( pvec ) * inv_det;
      // u is the barycentric weight toward vert1; for example det 2 and tvec·pvec 1 give u 0.5,
      // which passes, while anything outside 0..1 lies outside the triangle.
      if (u < 0.0 || u > 1.0)
         return 0;

      //Q
      IVector3 qvec = tvec.cross ( edge1 );
      
      //Calculate v 
      v = dir.dot ( qvec ) * inv_det; 
      // Besides v being non-negative, u and v together must not pass the far edge: u 0.6 and v 0.5
      // sum to 1.1 and are rejected.
      if (v < 0.0 || u + v > 1.0)
         return 0;

      //Calculate t, ray intersects triangle 
      t = dir.dot ( qvec ) * inv_det;

      // Reaching this point means every edge test passed.
      return 1;
    }
    
    /**
     * Instance accessors over a static field, so the value is shared by every scene.
     */
    public float getMovementSpeedFactor (){
    	return movementSpeedFactor;
    }
    
    public void setMovementSpeedFactor (float factor){
    	movementSpeedFactor = factor;
    }
	/**
	 * Shared Rdisplacement whose fields are filled before each run.
	 */
	private static Rdisplacement rd = new Rdisplacement ();
	/**
	 * Used by the selected solid to get its new displacement vector
     */
		protected static void updateDisplacement (IVector3 displacement)
		{
			// Passes the target vector, the current speed factor and the mouse deltas from the
			// last selection pass to the Runnable, which runs on the application thread.
			rd.displacement = displacement;
			rd.movementSpeedFactor = movementSpeedFactor;
			rd.mx = Scene.getMouseDx();
			rd.my = Scene.getMouseDy();
			rd.mz = Scene.getMouseDz();			
			MLApp.getInstance().executeAndWait(rd);
		}
	
	/**
	 * checkPoint is called by the running thread and determines if there is any kind of selection
	 * (which is equivalent to a call by a mouse event in simpler programming languages).
	 */
	
	public void checkPoint ()
	{
			checkAllForSelection();
	}
	
	public Solid getPreviousSelectedSolid ()
	{
		return previousSelectedSolid;
	}
	public Solid getSelectedSolid()
	{
		return  selectedSolid; 
	}
	/**
	 * unselect clears the old solid first; a null argument just clears the selection. The previous
	 * solid is recorded and listeners are notified even if the solid did not change.
	 */
	public void setSelectedSolid (Solid s)
	{
		unselect();
		if(s != null){ 
			s.isSelected = true;
			s.setHandlesVisible(true);
			s.setWireframeEnabled(true);
			}
			
		 previousSelectedSolid = selectedSolid;
		 selectedSolid = s;
		 fireSelectionEvent ();
	}
		
	
	/**
	 * Shadows are only created or destroyed when a solid's mesh is rebuilt during a selection
	 * pass, so the change shows up at the next rebuild.
	 */
	public void enableShadows (boolean b)
	{
		hasShadow = b;
		
	}

	private float i = 1.0f;
	/**
	 * Left and right step the Y angle; up and down step Z while either Control key is held and X
	 * otherwise. Values wrap, so 0 stepped down becomes 360 and 361 becomes 0; left is tested
	 * first, so holding both moves left.
	 */
	class Rkeyboard implements Runnable{
		public void run() {
			if ( engine.keyDown ( DIK.LEFT ) )
			{
				camYOrient--;
			    if( camYOrient < 0 ) camYOrient = 360;
			}
			else if( engine.keyDown ( DIK.RIGHT ) )
			{
				camYOrient++;
				if( camYOrient > 360 ) camYOrient = 0;
			}
			
			if( engine.keyDown ( DIK.LCONTROL ) || engine.keyDown ( DIK.RCONTROL ))
			{
				if( engine.keyDown ( DIK.UP ) )
			    {
			        camZOrient--;
			        if( camZOrient < 0 ) camZOrient = 360;
			    }
			    else if( engine.keyDown ( DIK.DOWN ) )
			    {
			        camZOrient++;
			        if( camZOrient > 360 ) camZOrient = 0;
			    }
			}
			else
			{
			    if( engine.keyDown ( DIK.UP ) )
			    {
			        camXOrient--;
			        if( camXOrient < 0 ) camXOrient = 360;
			    }
			    else if( engine.keyDown ( DIK.DOWN ) )
			    {
			        camXOrient++;
			        if( camXOrient > 360 ) camXOrient = 0;
			    }
			}
		}
	}
	private Rkeyboard rkey = new Rkeyboard ();
	/**
	 * Runs the key check on the application thread, where the engine is queried.
	 */
	private void checkKeyboard ()
	{
		MLApp.getInstance().executeAndWait(rkey);
	}
	
	/**
	 * While the light is selected it shows its wireframe and handles its own interaction each
	 * pass; a null light is skipped.
	 */
	class RlightSelection implements Runnable{
		public void run() {
			if ( light != null){
				if (light.isSelected()){
					light.lightMesh.setWireframeEnabled(true);
					light.checkForSelection();
				}
				else{
					light.lightMesh.setWireframeEnabled(false);

				}
			}
		}
	}
	private RlightSelection rls = new RlightSelection ();
	private void checkForLightSelection ()
	{
		MLApp.getInstance().executeAndWait(rls);
	}
	
	/**
	 * Stops at the first turtle that reports a selection; HashMap order decides which turtle wins
	 * when several overlap the cursor.
	 */
	private void checkAllTurtlesForSelection ()
	{
		Iterator tit = mapOfCreatedTurtles.values().iterator();
		while ( tit.hasNext() ) {
			Turtle turtle = (Turtle) tit.next();
			if ( turtle.checkForSelection() )
				break;
		}
	}
		
	/**
	 * Reset for every solid examined, then set when one of that solid's handles is picked.
	 */
	private boolean oneHandleSelected = false;
	
	/**
	 * Holds the current solid's handles, which assumes no solid reports more than four.
	 */
	private BodyMesh[] handleBM = new BodyMesh [4];
	/**
	 * Per-frame work: apply keyboard angles, snapshot mouse deltas, and on a left click try
	 * turtles, the light, then each solid's handles and mesh in turn; afterwards let the light and
	 * selected solid react, and move camera 2 when nothing is selected.
	 */
	class RcheckForSelection implements Runnable {
		public void run() {
			float msX, msY; //normalised mouse position
			
			// Reapplied every pass, which is why resetCamera3 zeroes the angles too.
			camera[2].setEulerOrientation( camXOrient, camYOrient, camZOrient, "XYZ" );
			mouseDx = MouseStruct.mouseDx;
			mouseDy = MouseStruct.mouseDy;
			mouseDz = MouseStruct.mouseDz;
			msX = mouse.GETX();
			msY = mouse.GETY();
			// The mouse position is normalised to 0..1; a value such as 1.2 means the cursor is
			// off the view, and the whole pass, including light checks and camera moves, is
			// skipped.
			if ( msX > 1 || msX < 0 || msY > 1 || msY < 0 ) {
				return;
			}
			if ( isLeftMouseButtonClicked() ) {
				unselect();
				checkAllTurtlesForSelection ();

				// Picking handle 0 or the light's mesh selects the light and clears any solid
				// selection; a miss deselects it.
				if (light != null && light.isEnabled()){

					if ( camera[activeCamNumber].isMeshPicked(light.handles.get(0).mesh)){
						light.isHandleSelected[0] = true;
						light.setSelected(true);
					}else{
						light.isHandleSelected[0] = false;
						light.setSelected(false);
					}

					if (camera[activeCamNumber].isMeshPicked(light.lightMesh) || 
						light.isHandleSelected[0] ){

						light.setSelected(true);						
						setSelectedSolid (null);
					}
					else light.setSelected(false);




				}
				// Solids are scanned in map order and the scan stops at the first solid whose
				// handle or mesh is picked.
				Iterator it = mapOfCreatedSolids.values().iterator();

				while (it.hasNext()) {
					Solid current = (Solid) it.next();

					int handlesNum = current.getHandlesNumber();
					for ( int i = 0; i < handlesNum; i++ )
						handleBM [i] = current.handles.get(i);

					oneHandleSelected = false;

					//if a handle is clicked do nothing else below
					for ( int i = 0; i < handlesNum; i++ ) {

						// The first picked handle is flagged, drawn in wireframe and ends the
						// handle scan for this solid.
						if ( camera[activeCamNumber].isMeshPicked(handleBM [i].mesh)) {
							current.isHandleSelected[i] = true;
							handleBM [i].mesh.setWireframeEnabled(true);
							oneHandleSelected = true;

							// For spheres and regular polygons, picking handle 0 forces the
							// greatest circle visible; picking another handle leaves its
							// visibility as it was.
							if (current instanceof Sphere){ 
								Sphere sph = (Sphere) current;
								sph.setGreatestCircleVisible(sph.isHandleSelected[0]==true?true:sph.isGreatestCircleVisible());
							}else if (current instanceof RegularPolygon){                                
								RegularPolygon rp = (RegularPolygon) current;
								rp.setGreatestCircleVisible(rp.isHandleSelected[0]==true?true:rp.isGreatestCircleVisible());
							}

							break;
						} else
							current.isHandleSelected[i] = false;
					}

					// A handle hit selects the solid without testing its mesh and ends the scan of
					// the remaining solids.
					if ( oneHandleSelected ) {
						current.isSelected = true;
						previousSelectedSolid = selectedSolid;
						selectedSolid = current;

						selectedSolid.mesh.setWireframeEnabled( true );
						selectedSolid.setHandlesVisible( true );
						//hide the light handles
						light.setSelected(false);
						
						fireSelectionEvent();
						break;
					} else {

						// Rebuilds the solid's engine mesh from its own vertex and face buffers;
						// this happens on every click for each solid scanned before a hit.
						if (current.face != null ){
							current.tmpM = (Mesh) current.mesh.getData();						

							int vnum = TI.iMeshVertexBufferSize(current.tmpM); 
							int fnum = TI.iMeshFaceBufferSize(current.tmpM); 
							//Lock the vertex buffer and get a pointer to it 
							current.vertex = TI.iMeshVertexBufferOpen(current.tmpM); 
							//Lock the face buffer and get a pointer to it 
							current.face = TI.iMeshFaceBufferOpen(current.tmpM); 

							// Besides returning the new mesh, this sets the static ref bytes that
							// the shadow caster below is built from, so it must run first.
							memMesh = createMeshFromBuffers ( current.vertex,  vnum, current.face, fnum, current);
							TI.iMeshVertexBufferDynamicMake (memMesh, true);
							TI.iMeshFaceBufferDynamicMake (memMesh, true);

							// Placement, priority, specular and colour are read before the data
							// swap and copied back afterwards so the rebuilt mesh keeps the
							// solid's previous appearance.
							int oldRenderingPriority = current.mesh.getRenderPriority();											
							oldLoc = current.mesh.getLocation();
							oldOr = current.mesh.getOrientation ();
							oldSpecular = current.specular;
							oldColor = current.getColor();
							Mesh oldMesh = (Mesh)current.mesh.getData();

							// Hidden while its data is replaced and shown again only after all
							// properties are restored.
							current.mesh.setVisible( false );
							current.mesh.setData( memMesh );
							current.mesh.setRenderPriority(oldRenderingPriority); 

							current.mesh.setLocation ( oldLoc );
							current.mesh.setOrientation ( oldOr);	
							// Standard alpha blending: source alpha against inverse source alpha.
							TI.iMeshRenderModeSet ((Mesh)current.mesh.getData(),D3DBlend.SRCALPHA,D3DBlend.INVSRCALPHA, true, false);
							current.mesh.setSpecular(oldSpecular.x(),oldSpecular.y());
							current.mesh.setVisible( true );
							current.setColor(oldColor);
							// The buffers are closed only after the new mesh has been built from
							// their contents.
							TI.iMeshVertexBufferClose(current.tmpM);
							TI.iMeshFaceBufferClose(current.tmpM);
							
							
							// An existing shadow is hidden, destroyed and nulled so a stale one
							// never remains alongside the rebuilt mesh.
							if (current.shadowMesh != null){
								TI.iMeshHide( current.shadowMesh  );
								TI.iMeshDestroy(current.shadowMesh);
								current.shadowMesh = null;
							}
							// Created only when both the global and the solid's flags are on, from
							// the same text bytes as the mesh, and placed at the solid's position.
							if (hasShadow && current.hasShadow){
							
								//create shadow mesh
								current.shadowMesh = 
									TI.iMeshShadowCasterCreateFromMemory(ref,ref.length,3.0f);									
								TI.iMeshLocationSet(current.shadowMesh,(D3DXVector3) current.getPosition().getData());

								TI.iMeshShow(current.shadowMesh );
							}
							// The previous native mesh is destroyed last, once the replacement is
							// attached.
							TI.iMeshDestroy(oldMesh);
						}

						// A mesh hit selects the solid, notifies listeners and stops the scan.
						if ( current.mesh != null && camera[activeCamNumber].isMeshPicked(current.mesh) ) {

							current.isSelected = true;
							previousSelectedSolid = selectedSolid;
							selectedSolid = current;

							selectedSolid.mesh.setWireframeEnabled( true );
							selectedSolid.setHandlesVisible( true );
							//hide the light handles
							light.setSelected(false);							
							
							fireSelectionEvent();
							break;
						} else {
							// Each missed solid clears the selection and fires an event, so one
							// click can notify listeners several times.
							previousSelectedSolid = selectedSolid;
							selectedSolid = null;
							fireSelectionEvent();
						}
					}
				}

			}
			// Runs on every pass, clicked or not, so a selected light keeps responding to drags.
			checkForLightSelection ();
			if ( selectedSolid != null ) { 

				selectedSolid.checkForSelection();
			}
			// Camera navigation only applies when neither a solid nor the light is selected, and
			// it always moves camera index 2 whatever camera is active.
			if (selectedSolid == null && !light.isSelected()){

				// Right drag dollies along z: with factor 0.05 and a vertical delta of 10 the
				// camera's z drops by 0.5; distances are then recomputed and draw order resorted.
				if( MouseStruct.rightButtonDown ) {
					camDisp.setXYZ( 0, 0, -movementSpeedFactor * mouseDy );			
					IVector3 cameraLocation =  camera[ 2 ].getLocation();				
					cameraLocation.setXYZ ( cameraLocation.x(),
							cameraLocation.y(),
							cameraLocation.z() + camDisp.z() );				
					camera[ 2 ].setLocation(  cameraLocation );
					
					Iterator it = mapOfCreatedSolids.values().iterator();
					while (it.hasNext() ){
						Solid cur = (Solid) it.next();
						cur.calculateDistanceFromCamera ( camera [ 2 ].getLocation() );
					}
					sortSolidsToZ ();
					
				}

				// Left drag pans: with factor 0.05, a horizontal delta of 4 and a vertical delta
				// of -2 move x by +0.2 and y by +0.1.
				if( MouseStruct.leftButtonDown ) {
					camDisp.setXYZ( movementSpeedFactor * mouseDx, -movementSpeedFactor * mouseDy, 0 );
					IVector3 cameraLocation =  camera[ 2 ].getLocation();				
					cameraLocation.setXYZ ( cameraLocation.x() + camDisp.x(),
							cameraLocation.y() + camDisp.y(),
							cameraLocation.z());				
					camera[ 2 ].setLocation(  cameraLocation );

					sortSolidsToZ ();
				}
			}
		}
	}
	/**
	 * Single reusable instance run by checkAllForSelection.
	 */
	private RcheckForSelection rsel = new RcheckForSelection ();
	/**
	 * Text bytes of the most recently built mesh, shared between createMeshFromBuffers and shadow
	 * creation.
	 */
	private static byte [] ref;

	// register the per-frame selection check with the application loop
	static {
		// Runs once when the class loads, registering a loop task with the application that calls
		// checkPoint on the scene SCENE.getScene() returns.
		MLApp.getInstance().addLoopCode(new Runnable() {
			public void run() {
				SCENE.getScene().checkPoint();
			}
		});
	}

	/**
	 * Fundamental procedure of 3D matching the 2D mouse with the objects on the screen.
	 */
	private void checkAllForSelection ()
	{
		// Without canvas focus no keyboard or mouse input is processed at all.
		if ( !focus.hasFocus ) {
			return;
		}
		// Keys are read first so the new angles are applied in the same pass.
		checkKeyboard();
		MLApp.getInstance().executeAndWait( rsel );

	}

	/**
	 * Sorts the solids with respect to their distance from the camera. Solids that 
	 * are near the camera are painted later than farther ones.
	 */
	public void sortSolidsToZ ()
	{
		// Copies the solids into a list, sorts them by Solid's natural ordering and assigns render
		// priorities 1..n in that order; three solids get 1, 2 and 3.
		List list = new LinkedList (mapOfCreatedSolids.values());
		Collections.sort(list);
		Iterator it = list.iterator();
		Solid cur = null;
		int i = 1;
		while (it.hasNext()){
			cur = (Solid) it.next();
			cur.mesh.setRenderPriority(i++);
		}
	}
	
		/**
		 * Clears flags, wireframe and handles on the current solid but leaves selectedSolid itself
		 * for the caller to change.
		 */
		private void unselect () 
		{
			if ( selectedSolid != null ) {
				selectedSolid.isSelected = false;
    			selectedSolid.setWireframeEnabled (false);
    			selectedSolid.setHandlesVisible(false);

    			int handlesNum = selectedSolid.getHandlesNumber();
    			for ( int j=0; j<handlesNum; j++ ) {
    				selectedSolid.isHandleSelected[j] = false;
    			}

			}
			
		}
		
		
		/**
		 * Writes the vertex positions, triangle faces, per-vertex normals, texture coordinates and
		 * a single material into a text mesh description, stores it on the solid, keeps its bytes
		 * in ref and asks the engine to create a mesh from them.
		 */
		private static Mesh createMeshFromBuffers (
				NativeMeshVertex []Verts, int NumVerts,
				NativeMeshFace []Faces, int NumFaces, Solid current) 
		{
			//Fill a string with a text data definition which DirectX can understand. 
			StringBuilder x_file = new StringBuilder ("xof 0303txt 0032\n" +
					"template VertexDuplicationIndices {\n" +
					" <b8d65549-d7c9-4995-89cf-53a9a8b031e3>\n" +
					" DWORD nIndices;\n" +
					" DWORD nOriginalVertices;\n" +
					" array DWORD indices[nIndices];\n" +
			"}\n\n" +
			
			"template FVFData {\n" +
			" <b6e70a0e-8ef9-4e83-94ad-ecc8b0c04897>\n" +
			" DWORD dwFVF;\n" +
			" DWORD nDWords;\n" +
			" array DWORD data[nDWords];\n" +
			"}\n" +
			"\n" +
			"\n" +
			"Mesh {\n");

			// Each list starts with its item count; items are separated by ",\n" and the last one
			// ends with ";".
			String tmp =  String.valueOf (NumVerts) ;
			tmp = tmp + ";\n";
			x_file.append ( tmp );
			for (int i1=0; i1<NumVerts; i1++)
			{
				tmp = String.valueOf (Verts [i1].getPX ()) + ";" + 
				String.valueOf(Verts [i1].getPY ()) + ";" + 
				String.valueOf(Verts [i1].getPZ ()) + ";" ;
				x_file.append( tmp );		
		
				if (i1 < NumVerts - 1)
					x_file.append(",\n");
				else
					x_file.append(";\n");
			}

			tmp =   String.valueOf (NumFaces) ;
			tmp = tmp + ";\n";
			x_file.append( tmp );
			
			for (int i1=0; i1<NumFaces; i1++)
			{
				// Every face is written as a triangle: a count of 3 followed by its three vertex
				// indices.
				tmp = "3;" + 
				String.valueOf(Faces [i1].getV0 ())+ "," + 
				String.valueOf(Faces [i1].getV1 ()) + "," + 
				String.valueOf(Faces [i1].getV2 ()) + ";" ;
				x_file.append ( tmp );
				// After the last face the face list closes and the normals block opens.
				if (i1 < NumFaces - 1)
					x_file.append(",\n");
				else
					x_file.append(";\n\n MeshNormals {\n");
			}

			// Normals
			tmp =  String.valueOf (NumVerts) ;			
			tmp = tmp + ";\n";
			x_file.append (tmp);
			for (int i1=0; i1<NumVerts; i1++)
			{
				tmp = String.valueOf(Verts [i1].getNX ())  + ";" + 
				String.valueOf(Verts [i1].getNY ()) + ";" + 
				String.valueOf(Verts [i1].getNZ ()) + ";" ;
				x_file.append (tmp);
				if (i1 < NumVerts - 1)
					x_file.append(",\n");
				else
					x_file.append(";\n");
			}

			// Normals are per vertex, so the normal faces repeat the same vertex indices as the
			// mesh faces.
			tmp = String.valueOf (NumFaces) ;
			tmp = tmp + ";\n";
			x_file.append (tmp);
			for (int i1=0; i1<NumFaces; i1++)
			{
				tmp = "3;" + 
				String.valueOf(Faces [i1].getV0 ())  + "," + 
				String.valueOf(Faces [i1].getV1 ()) + "," + 
				String.valueOf(Faces [i1].getV2 ()) + ";" ;
				x_file.append (tmp);
				// After the last normal face the normals block closes and the texture coordinate
				// block opens.
				if (i1 < NumFaces - 1)
					x_file.append(",\n");
				else
					x_file.append(";\n}\n\nMeshTextureCoords {\n");
			}

			// Texture Cords
			tmp = String.valueOf (NumVerts) ;
			tmp = tmp + ";\n";
			x_file.append (tmp);
			for (int i1=0; i1<NumVerts; i1++)
			{
				tmp = String.valueOf(Verts [i1].getU())  + ";" + 
				String.valueOf(Verts [i1].getV())+ ";";
				x_file.append (tmp);
				// After the last u;v pair the texture block closes and a one-entry material list
				// and the mesh itself are closed.
				if (i1 < NumVerts - 1)
					x_file.append(",\n");
				else
					x_file.append(";\n }\n MeshMaterialList {\n"+
					"  1;\n" +		//can have multiple materials				  
					"  1;\n" +		//must match ammount of faces
						"  0;\n" + 		//indices corespond to materials
						"\n" +			//it's for each face
						"  Material {\n" +				 
						"   1.000000;1.000000;1.000000;1.000000;;\n" +
						"   128.000000;\n" +
						"   0.000000;0.000000;0.000000;;\n" +
						"   0.000000;0.000000;0.000000;;\n" +
						"\n" +
						"   TextureFilename {\n" +
						"    \"Unassigned\";\n" +
						"   }\n" +				 
						"  }\n" +
						" }\n" +
				"}");
			}
			// Kept on the solid, and its bytes in ref, so the shadow caster can reuse the same
			// description.
			current.modelTextualDesc = x_file.toString();
			ref = current.modelTextualDesc.getBytes();
			return TI.iMeshCreateFromMemory (ref, ref.length,ref, 0,0);
			
		}
		/**
		 * Camera fields are read on the application thread; the maps and light are stored as they
		 * are, and everything goes out as one PrimitiveHashMap. Camera keys are one-based, so
		 * camera1 is index 0.
		 */
		public void writeExternal ( final ObjectOutput out ) throws IOException {
			final PrimitiveHashMap state = new PrimitiveHashMap ( 1 );
			MLApp.getInstance().executeAndWait(new Runnable() {

				public void run() {				
					state.put (  "camera1Pos", camera [0].getLocation () );
					state.put (  "camera2Pos", camera [1].getLocation () );
					state.put (  "camera3Pos", camera [2].getLocation () );
					state.put (  "camera4Pos", camera [3].getLocation () );
					
					state.put (  "camera1Orientation", camera [0].getOrientation () );
					state.put (  "camera2Orientation", camera [1].getOrientation () );
					state.put (  "camera3Orientation", camera [2].getOrientation () );
					state.put (  "camera4Orientation", camera [3].getOrientation () );

					state.put (  "camera1Visible", camera [0].isVisible () );
					state.put (  "camera2Visible", camera [1].isVisible () );
					state.put (  "camera3Visible", camera [2].isVisible () );
					state.put (  "camera4Visible", camera [3].isVisible () );

					state.put ( "activeCamNumber", activeCamNumber );
					
					state.put ( "camXOrient", camXOrient);
					state.put ( "camYOrient", camYOrient);
					state.put ( "camZOrient", camZOrient);
				}			
			});
			
			state.put ("mapOfCreatedSolids", mapOfCreatedSolids );
			state.put ("mapOfCreatedTurtles", mapOfCreatedTurtles );

			state.put ("directionalLight", light );

			out.writeObject( state ) ;
		}

		/**
		 * Externalizable runs the public no-arg constructor before this, so the cameras already
		 * exist to receive the stored values.
		 */
		@SuppressWarnings("unchecked")
		public void readExternal ( ObjectInput in ) throws IOException, ClassNotFoundException {

			final StorageStructure state = (StorageStructure) in.readObject();
			MLApp.getInstance().executeAndWait( new Runnable () {

				public void run() {
					camera [0].setLocation( (IVector3) state.get(  "camera1Pos") );
					camera [1].setLocation( (IVector3) state.get(  "camera2Pos") );
					camera [2].setLocation( (IVector3) state.get(  "camera3Pos") );
					camera [3].setLocation( (IVector3) state.get(  "camera4Pos") );
					
					camera [0].setOrientation( (IQuaternion) state.get(  "camera1Orientation") );
					camera [1].setOrientation( (IQuaternion) state.get(  "camera2Orientation") );
					camera [2].setOrientation( (IQuaternion) state.get(  "camera3Orientation") );
					camera [3].setOrientation( (IQuaternion) state.get(  "camera4Orientation") );

					// If any visibility key is missing, the stack trace is printed and the
					// remaining visibility calls in this block are skipped.
					try {
						camera [0].setVisible( state.getBoolean ( "camera1Visible") );
						camera [1].setVisible( state.getBoolean( "camera2Visible") );
						camera [2].setVisible( state.getBoolean( "camera3Visible") );
						camera [3].setVisible( state.getBoolean( "camera4Visible") );
					} catch (NoSuchKeyException e) {
						e.printStackTrace();
					}					

					// The two-argument get receives the current value as a fallback for each key.
					camXOrient = state.get("camXOrient", camXOrient);
					camYOrient = state.get("camYOrient", camYOrient);
					camZOrient = state.get("camZOrient", camZOrient);
					
					activeCamNumber = state.get( "activeCamNumber", activeCamNumber );
				}
			});

			// The deserialized maps replace the existing map objects.
			mapOfCreatedSolids = (HashMap) state.get( "mapOfCreatedSolids" );
			mapOfCreatedTurtles = (HashMap) state.get( "mapOfCreatedTurtles" );

			light = (Light) state.get("directionalLight", light);
		}

		/**
		 * Delegates to the light; the light must not be null.
		 */
		public boolean isLightingEnabled (){
			return light.isEnabled();		
		}

		/**
		 * Also sets the static shadow flag, so turning lighting on enables shadows for every
		 * scene.
		 */
		public void enableLighting (boolean b){
			light.setEnabled(b);
			hasShadow = b;
		}

}
