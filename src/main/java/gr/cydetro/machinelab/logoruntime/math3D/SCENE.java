package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.jme.CAMERA;
import gr.cydetro.machinelab.logoruntime.jme.NODE;
import gr.cydetro.machinelab.logoruntime.jme.PHYSICSSPACE;
import gr.cydetro.machinelab.logoruntime.jme.RENDERER;
import gr.cydetro.machinelab.solids.Solid;

/**
 * A {@link Scene} Wrapper.
 */
public class SCENE {

	/**
	 * Null until setScene is called; every other method reads it through getScene, so calling them
	 * earlier throws a NullPointerException.
	 */
	private static Scene scene = null;
	
	private static RENDERER rendererInstance;
	private static CAMERA cameraInstance;
	private static PHYSICSSPACE physicsInstance;
	private static NODE rootnodeInstance;
	
	private SCENE(){};
	

    /**
     * Only accepts a SOLID wrapper; any other object throws a ClassCastException.
     */
    private static Solid getSolid(Object s) {
    	return ((SOLID) s).solid;
    }

    public static Scene getScene() {
    	return scene;
    }
    
    public static void setScene(Scene sc) {
    	scene = sc;
    }
    
    
	public static void ADDSOLID(Object solid) {
		try {
			// A name already in the scene is only printed; the solid is not added and the caller
			// is not told.
			getScene().addSolid( getSolid(solid) );
		} catch (Scene.DuplicateNameException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the Application Instance Renderer. Note that this function will always
	 * return the same value, no matter how many times it is called.
	 */
	public static RENDERER GETRENDERER() {
		// Built once from the scene current at the first call; a later setScene does not replace
		// these cached wrappers.
		if ( rendererInstance == null ) {
			rendererInstance = new RENDERER( getScene().getRenderer() );
		}
		return rendererInstance;
	}
	
	/**
	 * Returns the Application Instance Camera. Note that this function will always
	 * return the same value, no matter how many times it is called.
	 */
	public static CAMERA GETCAMERA() {
		if ( cameraInstance == null ) {
			cameraInstance = new CAMERA( getScene().getCamera() );
		}
		return cameraInstance;
	}
	
	
	/**
	 * Returns the Application Instance PhysicsSpace. Note that this function will always
	 * return the same value, no matter how many times it is called.
	 */
	public static PHYSICSSPACE GETPHYSICSSPACE() {
		if ( physicsInstance == null ) {
			physicsInstance = new PHYSICSSPACE( getScene().getPhysicsSpace() );
		}
		return physicsInstance;
	}
	
	
	/**
	 * @return This Scene's RootNode
	 */
	public static NODE GETROOTNODE() {
		if ( rootnodeInstance == null ) {
			rootnodeInstance = new NODE( getScene().getRootNode() );
		}
		return rootnodeInstance;
	}
	
	

	/**
	 * @param name - the name of a {@link Solid} in this {@link Scene}
	 * @return The {@link Solid} having this name in this {@link Scene},
	 * returns "null" if not so. 
	 */
	public static SOLID GETSOLID(Object name) {
		try {
			// A null name throws a NullPointerException; an unknown name is printed and yields
			// null.
			return new SOLID(  getScene().getSolid(name.toString())  );
		} catch (Scene.NoSuchNameException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * @param name - the name of a {@link Solid} in this {@link Scene}
	 * @return A {@link SPHERE} Object, or "null" if no such name exists.
	 */
	public static SPHERE GETSPHERE(Object name) {
		try {
			SPHERE sphere = new SPHERE();
			sphere.solid = sphere.sphere = (gr.cydetro.machinelab.solids.Sphere) getScene().getSolid(name.toString());
			return sphere;
		} catch (Scene.NoSuchNameException e) {
			e.printStackTrace();
		}
		return null;
	}

	

	/**
	 * Removes the Solid having this name from this Scene.
	 * @param name - the Name of the Solid to remove.
	 */
	public static void REMOVESOLID(Object name) {
		try {
			// An unknown name is printed and otherwise ignored.
			getScene().removeSolid(name.toString()) ;
		} catch (Scene.NoSuchNameException ex) {
			ex.printStackTrace();
		}
	}
}
