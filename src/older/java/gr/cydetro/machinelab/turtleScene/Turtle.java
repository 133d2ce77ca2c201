package gr.cydetro.machinelab.turtleScene;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.ProcedureCall;
import gr.cydetro.machinelab.logoruntime.threeImpact.MOUSE;
import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import threeImpact.base.Body;
import threeImpact.base.Mesh;
import threeImpact.base.TI;
import threeImpact.common.IBody;
import threeImpact.common.ICamera;
import threeImpact.common.IMesh;
import threeImpact.common.IQuaternion;
import threeImpact.common.IVector3;
import threeImpact.common.IVector4;
import threeImpact.common.TBody;
import threeImpact.common.TMesh;
import threeImpact.common.TQuaternion;
import threeImpact.common.TVector3;

/**
 * The abstract logo turtle. Implements common turtle functionality
 * 
 * 
 */
public class Turtle implements Externalizable {
    
    public static char pathSeparator =  File.separatorChar; //  constant could change according to Platform
    private static final int STORAGE_VERSION = 1;
    public static final long serialVersionUID = 1234L;
    
    // global settings
    public static double radiansFactor = 2 * Math.PI / 720;
    public static float EPSILON = 0.000000001f;// being used for the detection of very small numbers (around 0)
    public static IVector3 xAxis = new TVector3(1f, 0f, 0f); // x axis as a vector
    public static IVector3 yAxis = new TVector3(0f, 1f, 0f); // y axis as a vector
    public static IVector3 zAxis = new TVector3(0f, 0f, 1f); // z axis as a vector
    
    // the name of this abstract turtle
    protected String name = null;
    
    // the turtle Body-Mesh-Script
    protected IMesh mesh = null;
    protected IBody body = null;    
    
    // the trail Body-Mesh-Script (used while the turtle moves)
    protected IMesh trailMesh = null;
    protected IBody trailBody = null;
    
    // all the procedure calls while the trails were created
    protected HashMap<ProcedureCall, ArrayList<IMesh>> trailsMapMesh;
    protected HashMap<ProcedureCall, ArrayList<IBody>> trailsMapBody;
    
    // the turtle origin
    protected TVector3 origin;
    
    // the turtle pen
    protected Pen pen;
    
    // the turtle model file name
    protected String turtleModelName = "default_res" + pathSeparator + "turtle.x";    
    protected String trailModelName = "default_res" + pathSeparator+ "trailRope10_low.x"; // new trail model
    
    // the procedure call which is being run to the LogoRuntime
    protected ProcedureCall cpc;

    // the default size of trails
    protected float scaleFactor = 0.1f;
    
    // the TrailListeners
    protected List<TrailListener> listeners;
    
    // each abstract turtle has not the same camera 
    protected ICamera camera;
    protected MOUSE mouse;
    protected Focus focus;
    
    private byte[] SPG_fileContents;
    private byte[] X_fileContents;
    
    /**
     * Creates a new abstract turtle instance
     */
    public Turtle() {
    	String workingPath = System.getProperty("user.dir");
    	// The byte arrays are sized from the file lengths. generateNewTrail needs X_fileContents,
    	// so both model files must be readable when the turtle is built.
    	File spg = new File(workingPath + pathSeparator + "default_res" + pathSeparator + "ball_.spg");
    	File x = new File(workingPath + pathSeparator + trailModelName);
	    FileInputStream stream1 = null, stream2 = null;
	    try {
	    	stream1 = new FileInputStream(spg);
	    	stream2 = new FileInputStream (x);
	    	SPG_fileContents = new byte[(int)spg.length()];
	    	X_fileContents = new byte[(int)x.length()];
	    	try {
	    		stream1.read(SPG_fileContents); //reading spg file
	    		stream2.read(X_fileContents);   //reading x file
	    		stream1.close();
	    		stream2.close();
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    	}
	    } catch (FileNotFoundException e) {
	    	e.printStackTrace();
	    } finally {
	    	closeQuietly(stream1);
	    	closeQuietly(stream2);
	    }
	    
        this.listeners = new ArrayList<TrailListener>();
        this.trailsMapBody = new HashMap<ProcedureCall, ArrayList<IBody>>();
        this.trailsMapMesh = new HashMap<ProcedureCall, ArrayList<IMesh>>();
    	
        this.origin = new TVector3(0f, 0f, 0f);
        
        // must be initialized here even if they are assigned later
        this.pen = new Pen(); // default pen         

        // The pen is down by default, so a new turtle draws as soon as it moves.
        this.pen.down();
        this.body = new TBody(
                "default_res" + pathSeparator + "ball_.spg",
                0.13f);

        // The body starts at the origin. The positioned constructors move it afterwards.
        this.body.setLocation(this.origin, true);        
        this.body.setDamping(0f, 1f, 0f, 1f);
        this.body.setEnabled(true);
        
        // create the turtle mesh
        this.mesh = new TMesh(
                this.turtleModelName,
                this.body);
        
        this.mesh.setSpecular(0.3f, 30.0f);
        this.mesh.changeTexture("default_res" + pathSeparator+ "turtleLand.jpg");
        this.mesh.setRenderPriority(-1);
        this.mesh.setVisible(true);
    
    } // end of constructor

    /**
     * Creates a new abstract turtle instance with a unique name, a specific active camera instance and a mouse instance
     * @param name
     * @param activeCamera
     * @param mouse
     */
    public Turtle(String name, ICamera activeCamera, MOUSE mouse) {
        this();
        this.name = name;
        this.camera = activeCamera;
        this.mouse = mouse;
        
    } // end of constructor
    
    /**
     * Creates a new abstract turtle instance with a unique name, a specific active camera instance, a mouse instance and an intial position
     * @param name
     * @param activeCamera
     * @param mouse
     * @param initialPosition
     */
    public Turtle(String name, ICamera activeCamera, MOUSE mouse, TVector3 initialPosition) {
        this(name, activeCamera, mouse);
        
        // The origin is replaced here, after the default constructor has already placed the body
        // at (0,0,0).
        this.origin = initialPosition;
        this.body.setLocation(initialPosition, true);
        
    } // end of constructor
    
    /**
     * Creates a new abstract turtle instance with a unique name, a specific active camera instance, a mouse instance, an intial position and a pen instance
     * @param name
     * @param activeCamera
     * @param mouse
     * @param initialPosition
     * @param pen
     */
    public Turtle(String name, ICamera activeCamera, MOUSE mouse, TVector3 initialPosition, Pen pen) {
    	this(name, activeCamera, mouse, initialPosition);
        
        // The given pen replaces the default one, and its up or down state is kept as it is.
        this.pen = pen;
        
    }// end of constructor
    
    /**
     * Sets the active camera that this turtle it belongs to
     * @param activeCamera
     */
    public void setActiveCamera(ICamera activeCamera) {
        this.camera = activeCamera;
    } // end of method
    
    /**
     * Generates a new trail mesh and trail body at the turtle's location with the given orientation
     */
    private void generateNewTrail(IQuaternion currentOrientation) {                
    	Body sphere;
    	sphere = TI.iBodySphereCreate(0.1f, 0.13f);
    	Mesh gMesh = TI.iBodyMeshCreateFromMemory(X_fileContents, X_fileContents.length, X_fileContents, 0, 0, sphere);
    	this.trailBody = new TBody(sphere);
    	this.trailMesh = new TMesh(gMesh);
    	
        IVector4 penColor = this.pen.getColor();                
                
        this.trailMesh.setRenderPriority(-1);
        this.trailMesh.changeTexture("default_res" + pathSeparator+ "default_green_32x32.bmp");
        this.trailMesh.setEmissive(penColor.x(), penColor.y(), penColor.z(), penColor.w());
        
        this.trailBody.setOrientation(currentOrientation, true);
        
        // The new trail starts where the turtle stands now. That point is the start of the next
        // segment drawn by forward.
        this.trailBody.setLocation(this.body.getLocation(), true);
    } // end of method
    
    /**
     * Turtle's forward method for leaving a trail (if the pen is down)
     * @param amount
     */
    public void forward(float amount) {    	
        // either case we rotate local z according to current orientation
        IQuaternion currentOrientation = this.body.getOrientation();
               
        // if pen down we will need the trail
        if (this.pen.isDown()) {
            if (this.trailBody == null) {                
                // Only the first move after construction or setPosition gets here. Otherwise a
                // hidden trail is already waiting from the previous forward.
                this.generateNewTrail(currentOrientation);
            } // end of if
            
            // These are set again because the turtle may have turned or moved since the waiting
            // trail was generated.
            this.trailBody.setOrientation(currentOrientation, true);
            this.trailBody.setLocation(this.body.getLocation(), true);
        } // end of if
                    
        // We now should translate it... need to rotate the vector
        IVector3 newVector = new TVector3(0f, 0f, amount);

        newVector = newVector.bodyToWorldRotate(this.body, 0);
        newVector = this.body.getLocation().sum(newVector);

        this.body.setLocation(newVector, true);
        
        // if we just added a contribution to the trail we should make the necessary additions
        if (this.pen.isDown()) {            
            this.trailBody.setEnabled(true);            
            this.trailMesh.setVisible(true);
            // The segment is stretched along its local z by a tenth of the distance moved. For
            // example, forward(50) gives a z scale of 5, and backward(50) gives -5. The width
            // stays at scaleFactor, which is 0.1 by default.
            this.trailMesh.setScale(scaleFactor, scaleFactor, 0.1f*amount);
            
            // even if it is null it is added in the map. it is the case of main thread
            this.cpc = LogoRuntime.getCurrentProcedureCall();
            
            // the list that this map is going to point to
            ArrayList<IMesh> meshesList = this.trailsMapMesh.get(this.cpc);
            if (meshesList == null) {
            	meshesList = new ArrayList<IMesh>();
            }  
            meshesList.add(this.trailMesh);
            
            ArrayList<IBody> bodiesList = this.trailsMapBody.get(this.cpc);
            if (bodiesList == null) {
            	bodiesList = new ArrayList<IBody>();
            }    
            bodiesList.add(this.trailBody);
            
            // The put is needed because a newly created list is not yet in the map. Both maps grow
            // in step, so index i of the mesh list pairs with index i of the body list for the
            // same call.
            this.trailsMapMesh.put(this.cpc, meshesList);
            this.trailsMapBody.put(this.cpc, bodiesList);
            
            // next step, disable trail body -- we should generate a new trail each time           
            this.generateNewTrail(currentOrientation);            
            this.trailBody.setEnabled(false); // the new body must be disabled until the turtle moves again
        	this.trailMesh.setVisible(false); // a temporary trail mesh
        } // end of if
	} // end of function

    /**
     * Turtle's backward method for leaving a specific trail (if pen is down)
     * @param amount
     */
    public void backward(float amount) {
        this.forward(-amount);        
    } // end of function

    /**
     * Relative rotation counterclockwise with respect the turtle
     * @param angle
     */
    private void setYaw(float angle) {        
        IQuaternion qYaw = new TQuaternion(
                Turtle.yAxis.bodyToWorldRotate(this.body, 0),
                angle); // we rotate with respect to y axis, that is the yaw axis

        IQuaternion or = this.body.getOrientation();
        // The rotation axis is the turtle's own y axis expressed in world coordinates. Multiplying
        // it in front of the current orientation turns the turtle about itself, not about the
        // world axis.
        IQuaternion finalOr = qYaw.product(or);
        
        this.body.setOrientation(finalOr, true);
    } // end of method
    
    /**
     * Turtle's rotation counterclockwise given an angle
     * @param angle
     */
    public void rightTurn(float angle) {
        // Right and left turns differ only in the sign of the angle.
        this.setYaw(angle);        
    } // end of method

    /**
     * Turtle's rotation clockwise given an angle
     * @param angle
     */
    public void leftTurn(float angle) {        
        this.setYaw(-angle);
    } // end of method    
    
    /**
     * Relative rotation counterclockwise with respect the turtle
     * @param angle
     */
    private void setRoll(float angle) {
        // perform the relative rotation
        IQuaternion qRollBase = new TQuaternion(
                Turtle.zAxis.bodyToWorldRotate(this.body, 0),
                angle); // we rotate with respect to z axis, that is the roll axis
        
        // This is the same scheme as setYaw, but about the turtle's local z axis.
        IQuaternion finalOr = qRollBase.product(this.body.getOrientation());
        this.body.setOrientation(finalOr, true);
    } // end of method
    
    /**
     * Turtle's rollDegree counterclockwise given an angle
     * @param angle
     */
    public void rightRoll(float angle) {
        this.setRoll(angle);
    } // end of method

    /**
     * Turtle's rollDegree clockwise given an angle
     * @param angle
     */
    public void leftRoll(float angle) {
        this.setRoll(-angle);
    } // end of method  
    
    /**
     * Relative rotation counterclockwise with respect the turtle
     * @param angle
     */
    private void setPitch(float angle) {        
        // perform the relative rotation
        IQuaternion qPitchBase = new TQuaternion(
                Turtle.xAxis.bodyToWorldRotate(this.body, 0), 
                angle); // we rotate with respect to x axis, that is the pitch axis
        
        // This is the same scheme as setYaw, but about the turtle's local x axis.
        IQuaternion finalOr = qPitchBase.product(this.body.getOrientation());
        this.body.setOrientation(finalOr, true);
    } // end of function  
    
    /**
     * Turtle's turnDown given an angle (upwards)
     * @param angle
     */
    public void upPitch(float angle) {
        // Up pitch passes a negated angle and down pitch a positive one.
        this.setPitch(-angle);
    } // end of function 
    
    /**
     * Turtle's turnUp given an angle (downwards)
     * @param angle
     */
    public void downPitch(float angle) {
        this.setPitch(angle);
    } // end of function 
    
    /**
     * Checks the selection function on each trail mesh according to mouse position and cameras viewport otherwise return false
     * @return true if at least one trail mesh is selected otherwise false 
     */
    public boolean checkForSelection() {
        boolean trigger = false;
        HashMap<ProcedureCall, ArrayList<IMesh>> trailMap = this.getTrailsMapMesh();
        
        IMesh meshToCheck = null;
        ArrayList<ProcedureCall> tempPcList = new ArrayList<ProcedureCall>();
        
        Set<Map.Entry<ProcedureCall, ArrayList<IMesh>>> entries = trailMap.entrySet();
        for (Iterator<Map.Entry<ProcedureCall, ArrayList<IMesh>>> iterator = entries.iterator(); iterator.hasNext();) {
            Map.Entry<ProcedureCall, ArrayList<IMesh>> elem = iterator.next();
                    
            Iterator<IMesh> mesh_it = elem.getValue().iterator();
            while (mesh_it.hasNext()) {            
                meshToCheck = mesh_it.next();
                
                if (meshToCheck != null) {
                    // The camera must be set before this is called. The default constructor leaves
                    // it null.
                    if (this.camera.isMeshPicked(meshToCheck)) {
                        trigger = true; // we are done for trigger
                        // The key is added once per picked mesh, so the event list can contain
                        // duplicates and a null call.
                        tempPcList.add(elem.getKey());
                    } // end of if
                }
            }
        } // end of while
            
        // Listeners are notified only when at least one mesh was picked.
        if (trigger == true) {
            this.fireTrailEvent(tempPcList);
        } // end of if
        
        return trigger;
    }
    
    /**
     * Sets the turtle position
     * @param v
     */
    public void setPosition(TVector3 v) {
        this.body.setLocation(v, true);
        
        // to avoid nasty issues we make sure we always have a new trail body
        this.disposePendingTrail();
        this.trailBody = null;
        this.trailMesh = null;
    }
    
    private void disposePendingTrail() {
        if (this.trailMesh != null) {
            this.trailMesh.setVisible(false);
            try {
                this.trailMesh.dispose();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (this.trailBody != null) {
            this.trailBody.setEnabled(false);
            try {
                this.trailBody.dispose();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    
    private static void closeQuietly(FileInputStream s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Gets the current position of the body
     * @return vector
     */
    public IVector3 getPosition() {
        return this.body.getLocation();
    }
    
    /**
     * Sets the trail size
     * @param factor
     */
    public void setTrailSize(float factor) {
        this.scaleFactor = factor;
    }
    
    /**
     * Removes and disposes the trails created by this turtle for the given procedure call
     */
    public synchronized void clearTrails(ProcedureCall pc) {  
    	ArrayList<IMesh> meshList = this.trailsMapMesh.get(pc);
    	
    	if(meshList != null){
    		Iterator<IMesh> mesh_it = meshList.iterator();
    		while(mesh_it.hasNext()){
    			IMesh mesh = mesh_it.next();
				// Meshes are hidden before disposal. Each dispose is caught separately, so one
				// failure does not leave the rest undisposed.
				mesh.setVisible(false);
				try {
					mesh.dispose();
				} catch (Throwable thr) {
					thr.printStackTrace();
				}					
    		}
    	}
    	
    	ArrayList<IBody> bodiesList = this.trailsMapBody.get(pc);
    	if(bodiesList != null){
        	Iterator<IBody> bdy_it = bodiesList.iterator();
    		while(bdy_it.hasNext()){
				IBody bdy = bdy_it.next();
				bdy.setEnabled(false);
				try {
					bdy.dispose();
				} catch (Throwable thr) {
					thr.printStackTrace();
				}					
    		}
    	}
    	
    	// The entries are removed even if no lists existed. An unknown call, or null, is therefore
    	// a no-op.
    	this.trailsMapMesh.remove(pc);
    	this.trailsMapBody.remove(pc);
    }
    
    /**
     * Removes and disposes all the trails created by this turtle
     */
    public synchronized void clearAllTrails() {  
    	// This iterates the live key sets. The maps themselves are cleared only after both loops,
    	// so no key is removed during iteration.
    	Set<ProcedureCall> keys = this.trailsMapMesh.keySet();
		Iterator<ProcedureCall> pc_it = keys.iterator();
		ProcedureCall pc = null;
		
		while(pc_it.hasNext()){
			pc = pc_it.next();
			Iterator<IMesh> mesh_it = this.trailsMapMesh.get(pc).iterator();
			while(mesh_it.hasNext()){
				IMesh m = mesh_it.next();
				m.setVisible(false);
				try {
					m.dispose();
				} catch (Throwable thr) {
					thr.printStackTrace();
				}					
			}
			// The lists are emptied as well as the maps, so a list reference held from
			// getTrailsMapMesh also ends up empty.
			this.trailsMapMesh.get(pc).clear();
		}
    	
		keys = this.trailsMapBody.keySet();
		pc_it = keys.iterator();
		while(pc_it.hasNext()){
			pc = pc_it.next();
			Iterator<IBody> body_it = this.trailsMapBody.get(pc).iterator();
			while(body_it.hasNext()){
				IBody b = body_it.next();
				b.setEnabled(false);
				try {
					b.dispose();
				} catch (Throwable thr) {
					thr.printStackTrace();
				}					
			}
			this.trailsMapBody.get(pc).clear();
		}
		
		this.trailsMapMesh.clear();
		this.trailsMapBody.clear();
    }
        
    public void setOrientation(IQuaternion q) {
        this.body.setOrientation(q, true);
    }
    
    public IQuaternion getOrientation() {        
        return this.body.getOrientation();
    }

	public IBody getBody() {
		return body;
	}

	public void setBody(IBody body) {
		this.body = body;
	}

	public IMesh getMesh() {
		return mesh;
	}

	public void setMesh(TMesh mesh) {
		this.mesh = mesh;
	}

	public Pen getPen() {
		return pen;
	}

	public void setPen(Pen pen) {
		this.pen = pen;
	}

	public HashMap<ProcedureCall, ArrayList<IBody>> getTrailsMapBody() {
		return trailsMapBody;
	}

	public void setTrailsMapBody(HashMap<ProcedureCall, ArrayList<IBody>> trailsMapBody) {
		this.trailsMapBody = trailsMapBody;
	}

	public HashMap<ProcedureCall, ArrayList<IMesh>> getTrailsMapMesh() {
		return trailsMapMesh;
	}

	public void setTrailsMapMesh(HashMap<ProcedureCall, ArrayList<IMesh>> trailsMapMesh) {
		this.trailsMapMesh = trailsMapMesh;
	}	
	
	public synchronized void addTrailListener(TrailListener lsnr) {
        this.listeners.add(lsnr);
    }
        
    public synchronized void removeTrailListener(TrailListener lsnr) {
        this.listeners.remove(lsnr);
    }    
    
    /**
     * This runs under the same lock as addTrailListener and removeTrailListener. A listener must
     * not add or remove listeners from inside trailEventReceived, because the iterator would then
     * fail.
     */
    private synchronized void fireTrailEvent(ArrayList<ProcedureCall> tempPcList) {
        TrailEvent e = new TrailEvent(this, tempPcList);
        Iterator<TrailListener> listeners_it = this.listeners.iterator();
        
        while (listeners_it.hasNext()) {
        	listeners_it.next().trailEventReceived(e);
        }
    }
    
    /**
     * Disposes all the necessary elements to avoid memory leaks
     */
    public synchronized void dispose() {                        
        if (this.mesh != null) {
            this.mesh.setVisible(false);
            try {
				this.mesh.dispose();
			} catch (Throwable t) {
				t.printStackTrace();
			}
        } // end of if
        
        if (this.body != null) {
            this.body.setEnabled(false);
            try {
				this.body.dispose();
			} catch (Throwable t) {
				t.printStackTrace();
			}
        } // end of if
        
        if (this.trailMesh != null) {
            this.trailMesh.setVisible(false);
            try {
				this.trailMesh.dispose();
			} catch (Throwable t) {
				t.printStackTrace();
			}
        } // end of if
        
        if (this.trailBody != null) {
            this.trailBody.setEnabled(false);        
            try {
				this.trailBody.dispose();
			} catch (Throwable t) {
				t.printStackTrace();
			}
            this.trailBody = null;
        } // end of if
        
        // After dispose the maps, pen and listeners are null. The turtle must not move, draw,
        // clear trails or fire events again.
        if (this.trailsMapMesh != null && this.trailsMapBody != null) {
            this.clearAllTrails();
        }
        this.trailsMapMesh = null;
        this.trailsMapBody = null;
                
        this.origin = null;
        this.pen = null;        
        this.listeners = null;
        this.cpc = null;        
    }

	public String getName() {
		return name;
	}	
    
	public PrimitiveHashMap getState(PrimitiveHashMap h) {
        h.put( "name", this.name );
        h.put( "location", this.getPosition() );
        h.put( "orientation", this.getOrientation() );
        h.put( "pen", this.pen );
        
        return h;
    }
    
    public void setState(StorageStructure v) {
        this.name = (String)v.get("name");
        this.pen = (Pen)v.get("pen");
        // Going through setPosition also discards any trail waiting at the old location. The keys
        // read here must match those written in getState.
        this.setPosition((TVector3)v.get("location"));
        this.setOrientation((IQuaternion)v.get("orientation"));
    }
    
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {        
    	// Externalizable creates the object with the public no-argument constructor first. The
    	// default body and mesh therefore exist before the stored state is applied.
    	StorageStructure v = (StorageStructure) in.readObject();        
    	this.setState(v);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
    	// STORAGE_VERSION is written with the state so that readers can tell the layout apart.
    	PrimitiveHashMap h = new PrimitiveHashMap(STORAGE_VERSION);
        h = this.getState(h);        
        out.writeObject(h);
    }    
} // end of class Turtle
