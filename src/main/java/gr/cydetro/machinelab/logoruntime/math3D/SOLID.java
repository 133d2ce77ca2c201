package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.machinelab.logoruntime.DISPOSABLE;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.jme.COLORRGBA;
import gr.cydetro.machinelab.logoruntime.jme.QUATERNION;
import gr.cydetro.machinelab.logoruntime.jme.Unwrap;
import gr.cydetro.machinelab.logoruntime.jme.VECTOR3;
import gr.cydetro.machinelab.solids.Solid;

/**
 * A {@link Solid} Wrapper for Solid API.
 */
public class SOLID implements DISPOSABLE {
	
	/**
	 * Package-private so SCENE and SPHERE can read and set it. Null after DISPOSE, so every method
	 * then throws a NullPointerException.
	 */
	Solid solid;


	public SOLID(Solid solid) {
		this.solid = solid;
	}
	
	
	// ----- Disposable Interface ----- //
	
	/**
	 * Disposes of the wrapped {@link Solid} and drops the reference to it.
	 */
	public void DISPOSE() {
		// Disposal needs the current scene's root node. Any Throwable is only printed, so the
		// reference is still dropped below.
		try {
			solid.dispose( SCENE.getScene().getRootNode() );
		} catch ( Throwable th ) {
			th.printStackTrace();
		}
		// Cleared even when disposal failed, so the wrapper cannot be reused.
		this.solid = null;
	}
	
	
	/**
	 * Sets the Name of this {@link Solid}.
	 * @see #GETNAME()
	 */
	public void SETNAME(Object name) {
		solid.setName(name.toString());
	}
	

	/**
	 * @return The Name of this {@link Solid}.
	 * @see #SETNAME(Object)
	 */
	public String GETNAME() {
		// Returns a separate String; if the solid has no name, the String constructor throws a
		// NullPointerException.
		return new String( solid.getName() );
	}
	
	
	/**
	 * Sets this {@link Solid}'s Color.
	 * @see #GETCOLOR()
	 */
	public void SETCOLOR(Object color) {
		solid.setColor( Unwrap.getColorRGBA( color ) );
	}
	
	/**
	 * @return This {@link Solid}'s Color.
	 */
	public COLORRGBA GETCOLOR() {
		return new COLORRGBA( solid.getColor() );
	}
	
	
	/**
	 * Sets this {@link Solid}'s orientation.
	 * @param degrees - this solid will rotate around the given axis this many degrees.
	 * @param axis - the axis about which this solid will rotate.
	 */
	public void SETORIENTATION(Object degrees, Object axis) {
		solid.setOrientation( LogoRuntime.toFloat( degrees ), Unwrap.getVector3( axis ) );
	}
	
	
	/**
	 * Sets this {@link Solid}'s orientation.
	 */
	public void SETORIENTATION(Object orientation) {
		solid.setOrientation( Unwrap.getQuaternion( orientation ) );
	}
	
	
	/**
	 * @return This {@link Solid}'s orientation.
	 */
	public QUATERNION GETORIENTATION() {
		return new QUATERNION( solid.getOrientation() );
	}
	
	
	/**
	 * Sets this {@link Solid}'s position.
	 */
	public void SETPOSITION(Object position) {
		solid.setPosition( Unwrap.getVector3( position ) );
	}
	
	
	/**
	 * @return this {@link Solid}'s position.
	 */
	public VECTOR3 GETPOSITION() {
		return new VECTOR3( solid.getPosition() );
	}
	
	
	/**
	 * Sets this {@link Solid}'s visibiltiy in this {@link Scene}.
	 */
	public void SETVISIBLE(Object val) {
		// Visibility is set and read against the current scene's root node, so SCENE.setScene must
		// have been called.
		solid.setVisible(LogoRuntime.isTrue( val ), SCENE.getScene().getRootNode());
	}
	
	
	/**
	 * @return The Area of this {@link Solid}.
	 */
	public float GETAREA() {
		// The boxing is undone by the float return type; the value is unchanged.
		return new Float( solid.getArea() );
	}
	
	
	/**
	 * @return The number of Handles this {@link Solid} has.
	 */
	public int GETHANDLESNUMBER() {
		return new Integer( solid.getHandlesNumber() );
	}
	
	
	/**
	 * @return The Volume of this {@link Solid}.
	 * @see #ISDISTORTED()
	 */
	public float GETVOLUME() {
		return new Float( solid.getVolume() );
	}
	
	
	/**
	 * @return true if this {@link Solid} is visible in its {@link Scene},
	 * false otherwise.
	 */
	public boolean ISVISIBLE() {
		return new Boolean( solid.isVisible(SCENE.getScene().getRootNode()) );
	}
	
	
	/**
	 * @return true when this {@link Solid} has been distortioned,
	 * false otherwise.
	 */
	public boolean ISDISTORTED() {
		// Maps straight to isDistortioned.
		return new Boolean( solid.isDistortioned() );
	}
	
	
	/**
	 * Sets this {@link Solid}'s "forward" direction to face
	 * the given location.
	 * @param position - the position, see {@link #SETPOSITION(Object)}.
	 * @param upVector - the directional vector representing "up",
	 * see {@link #SETPOSITION(Object)}.
	 */
	public void LOOKAT(Object position, Object upVector) {
		solid.lookAt( Unwrap.getVector3( position ), Unwrap.getVector3( upVector ) );
	}
	
}
