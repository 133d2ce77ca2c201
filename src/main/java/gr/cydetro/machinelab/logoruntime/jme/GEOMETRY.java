/*
 * Lets Logo code drive a jME Geometry by passing each call through to the one Geometry held in a
 * field. Arguments arrive as plain Objects: scene types are pulled out with Unwrap helpers, and
 * numbers and flags are converted with LogoRuntime helpers before the matching Geometry method
 * runs. Results that are jME types are wrapped in new Logo-side wrappers such as FLOATBUFFER,
 * VECTOR3 or CONTROLLER, and lists or arrays become Object arrays of wrappers. The wrapper keeps
 * no state of its own beyond the Geometry reference, so every change lands directly on the wrapped
 * scene object.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.Controller;
import com.jme.scene.Geometry;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/** 
 * This is a wrapper class for jme.scene.Geometry
 * It delegates method invocation to the wrapped jme.scene.Geometry object.
*/
public class GEOMETRY implements Wrapper {
	
	/**
	 * The only state of the wrapper; it is not final and is package-visible, and every method
	 * below reads it, so a null here makes each delegating call throw NullPointerException.
	 */
	Geometry geometry;
	
	/**
	 * Stores the given Geometry without a null check or copy, so the wrapper and any other holder
	 * of that Geometry share and change the same scene object.
	 */
	public GEOMETRY( Geometry geometry ) {
		this.geometry = geometry;
	}
	
	/**
	 * Hands back the exact Geometry given to the constructor, which lets other code reach the raw
	 * jME object behind this wrapper.
	 */
	public Object getWrappedObject() {
		return this.geometry;
	}
	
	// Geometry Logo Methods from jme.scene.Geometry
	
	public void ADDBATCH( Object geomBatch ) {
		// Shows the pattern used by most methods here: the Logo-side argument is turned into its
		// jME type by an Unwrap helper before the Geometry call, so a wrong kind of argument fails
		// in that helper, not in Geometry.
		this.geometry.addBatch( Unwrap.getGeomBatch( geomBatch ) );
	}
	
	public void ADDCONTROLLER( Object controller ) {
		this.geometry.addController( Unwrap.getController( controller ) );
	}
	
	public void CALCULATECOLLISIONS( Object spatial, Object collisionResults ) {
		this.geometry.calculateCollisions( Unwrap.getSpatial( spatial ), Unwrap.getCollisionResults( collisionResults ) );
	}
	
	public void CALCULATEPICK( Object pickRay, Object pickResults ) {
		this.geometry.calculatePick( Unwrap.getRay( pickRay ), Unwrap.getPickResults( pickResults ) );
	}
	
	public void CLEARBATCHES() {
		this.geometry.clearBatches();
	}
	
	public void CLEARBUFFERS() {
		this.geometry.clearBuffers();
	}
	
	public void CLEARCONTROLLERS() {
		this.geometry.clearControllers();
	}
	
	public void CLEARRENDERSTATE( Object type ) {
		// The render state type arrives as a Logo value and is turned into an int by
		// LogoRuntime.toInt before it reaches Geometry.
		this.geometry.clearRenderState( LogoRuntime.toInt( type ) );
	}
	
	public void COPYTEXTURECOORDS( Object fromIndex, Object toIndex, Object unit ) {
		this.geometry.copyTextureCoords( LogoRuntime.toInt( fromIndex ), LogoRuntime.toInt( toIndex ), LogoRuntime.toInt( unit ) );
	}
	
	/**
	 * Differs from the three-argument version only by the extra xAxis value, which goes through
	 * LogoRuntime.toFloat; Java picks between the two by argument count.
	 */
	public void COPYTEXTURECOORDS( Object fromIndex, Object toIndex, Object unit, Object xAxis ) {
		this.geometry.copyTextureCoords( LogoRuntime.toInt( fromIndex ), LogoRuntime.toInt( toIndex ), LogoRuntime.toInt( unit ), LogoRuntime.toFloat( xAxis ) );
	}
	
	public void DRAW( Object renderer ) {
		this.geometry.draw( Unwrap.getRenderer( renderer ) );
	}
	
	public boolean EQUALS( Object obj ) {
		// The argument is unwrapped first, so comparing against a wrapper compares the wrapped
		// objects rather than the wrapper itself.
		return this.geometry.equals( Unwrap.getWrapped( obj ) );
	}
	
	public void FINDCOLLISIONS( Object spatial, Object results ) {
		this.geometry.findCollisions( Unwrap.getSpatial( spatial ), Unwrap.getCollisionResults( results ) );
	}
	
	public void FINDPICK( Object pickRay, Object results ) {
		this.geometry.findPick( Unwrap.getRay( pickRay ), Unwrap.getPickResults( results ) );
	}
	
	public GEOMBATCH GETBATCH( Object i ) { 
		// Each call builds a fresh GEOMBATCH around the batch at that index, so two calls for the
		// same index give two distinct wrapper objects over one batch.
		return new GEOMBATCH( this.geometry.getBatch( LogoRuntime.toInt( i ) ) );
	}
	
	public int GETBATCHCOUNT() {
		return this.geometry.getBatchCount();
	}
	
	public int GETBATCHINDEX( Object geomBatch ) {
		return this.geometry.getBatchIndex( Unwrap.getGeomBatch( geomBatch ) );
	}
	
	public FLOATBUFFER GETBINORMALBUFFER( Object index ) {
		return new FLOATBUFFER( this.geometry.getBinormalBuffer( LogoRuntime.toInt( index ) ) );
	}
	
	public FLOATBUFFER GETCOLORBUFFER( Object index ) {
		return new FLOATBUFFER( this.geometry.getColorBuffer( LogoRuntime.toInt( index ) ) );
	}
	
	public CONTROLLER GETCONTROLLER( Object i ) {
		return new CONTROLLER( this.geometry.getController( LogoRuntime.toInt( i ) ) );
	}
	public int GETCONTROLLERCOUNT() {
		return this.geometry.getControllerCount();
	}
	public Object[] GETCONTROLLERS() {
		// Copies the controller list into an Object array of CONTROLLER wrappers; an empty list
		// gives an empty array, and three controllers give an array of length 3 with each slot
		// wrapping the controller at the same index.
		ArrayList<Controller> controllers = this.geometry.getControllers();
		Object[] result = new Object[ controllers.size() ];
		// The loop reads size() on each pass and fills slots in list order, so the array order
		// matches the Geometry's controller order.
		for (int i=0; i<controllers.size(); i++) 
			result[i] = new CONTROLLER( (Controller)controllers.get( i ) );
		return result;
	}
	public int GETCULLMODE() {
		return this.geometry.getCullMode();
	}
	public int GETLASTFRUSTUMINTERSECTION() {
		return this.geometry.getLastFrustumIntersection();
	}
	public int GETLIGHTCOMBINEMODE() {
		return this.geometry.getLightCombineMode();
	}
	public int GETLOCALCULLMODE() {
		return this.geometry.getLocalCullMode();
	}
	public int GETLOCALLIGHTCOMBINEMODE() {
		return this.geometry.getLocalLightCombineMode();
	}
	public int GETLOCALNORMALSMODE() {
		return this.geometry.getLocalNormalsMode();
	}
	public int GETLOCALRENDERQUEUEMODE() {
		return this.geometry.getLocalRenderQueueMode();
	}
	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION( this.geometry.getLocalRotation() );
	}
	public VECTOR3 GETLOCALSCALE(){
		return new VECTOR3( this.geometry.getLocalScale() );
	}
	public int GETLOCALTEXTURECOMBINEMODE() {
		return this.geometry.getLocalTextureCombineMode();
	}
	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3( this.geometry.getLocalTranslation() );
	}
	public int GETLOCKS() {
		return this.geometry.getLocks();
	}
	public String GETNAME() {
		return this.geometry.getName();
	}
	public FLOATBUFFER GETNORMALBUFFER( Object index ) {
		return new FLOATBUFFER( this.geometry.getNormalBuffer( LogoRuntime.toInt( index ) ) );
	}
	public int GETNORMALSMODE() {
		return this.geometry.getNormalsMode();
	}
	public int GETNUMBEROFUNITS( Object index ) {
		return this.geometry.getNumberOfUnits( LogoRuntime.toInt( index ) );
	}
	public NODE GETPARENT() {
		// Wraps whatever getParent returns in a new NODE on each call, including the case where
		// the geometry has no parent.
		return new NODE( this.geometry.getParent() );
	}
	public int GETRENDERQUEUEMODE() {
		return this.geometry.getRenderQueueMode();
	}
	public RENDERSTATE GETRENDERSTATE( Object type ) {
		return new RENDERSTATE( this.geometry.getRenderState( LogoRuntime.toInt( type ) ) );
	}
	public FLOATBUFFER GETTANGENTBUFFER( Object index ) {
		return new FLOATBUFFER( this.geometry.getTangentBuffer( LogoRuntime.toInt( index ) ) );
	}
	public FLOATBUFFER GETTEXTUREBUFFER( Object textureCoord, Object index ) {
		return new FLOATBUFFER( this.geometry.getTextureBuffer( LogoRuntime.toInt( textureCoord ), LogoRuntime.toInt( index ) ) );
	}
	public Object[] GETTEXTUREBUFFERS( Object index ) {
		// Wraps each FloatBuffer of the returned array in its own FLOATBUFFER, keeping array
		// positions, so result[i] holds the buffer for texture unit slot i; a zero-length array
		// gives a zero-length result.
		FloatBuffer[] floatBuffers = this.geometry.getTextureBuffers( LogoRuntime.toInt( index ) );
		Object[] result = new Object[ floatBuffers.length ];
		for (int i=0; i<floatBuffers.length; i++) 
			result[i] = new FLOATBUFFER( floatBuffers[i] );
		return result;
	}
	public int GETTEXTURECOMBINEMODE() {
		return this.geometry.getTextureCombineMode();
	}
	public int GETTRIANGLECOUNT(){
		return this.geometry.getTriangleCount();
	}
	public int GETTYPE() {
		return this.geometry.getType();
	}
	public SAVABLE GETUSERDATA( Object key ) {
		// The key is turned into a String with toString, so any Logo value can serve as a key, and
		// a null key throws NullPointerException before Geometry is reached.
		return new SAVABLE( this.geometry.getUserData( key.toString() ) );
	}
	public VBOINFO GETVBOINFO( Object index ) {
		return new VBOINFO( this.geometry.getVBOInfo( LogoRuntime.toInt( index ) ) );
	}
	public FLOATBUFFER GETVERTEXBUFFER( Object index ) {
		return new FLOATBUFFER( this.geometry.getVertexBuffer( LogoRuntime.toInt( index ) ) );
	}
	public int GETVERTEXCOUNT() {
		return this.geometry.getVertexCount();
	}
	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME( this.geometry.getWorldBound() );
	}
	public FLOATBUFFER GETWORLDCOORDS( Object store ) {
		return new FLOATBUFFER( this.geometry.getWorldCoords( Unwrap.getFloatBuffer( store ) ) );
	}
	public FLOATBUFFER GETWORLDCOORDS( Object store, Object textureUnit ) {
		return new FLOATBUFFER( this.geometry.getWorldCoords( Unwrap.getFloatBuffer( store ), LogoRuntime.toInt( textureUnit) ) );
	}
	public FLOATBUFFER GETWORLDNORMALS( Object store ) {
		return new FLOATBUFFER( this.geometry.getWorldNormals( Unwrap.getFloatBuffer( store ) ) );
	}
	public FLOATBUFFER GETWORLDNORMALS( Object store , Object iterator ) {
		return new FLOATBUFFER( this.geometry.getWorldNormals( Unwrap.getFloatBuffer( store ), LogoRuntime.toInt( iterator ) ) );
	}
	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION( this.geometry.getWorldRotation() );
	}
	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3( this.geometry.getWorldScale() );
	}
	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3( this.geometry.getWorldTranslation() );
	}
	public int GETZORDER() {
		return this.geometry.getZOrder();
	}
	public boolean HASCOLLISION( Object spatial, Object checkTriangles ) {
		// The checkTriangles flag is turned into a boolean by LogoRuntime.isTrue, and the result
		// is the boolean from Geometry as is.
		return this.geometry.hasCollision( Unwrap.getSpatial( spatial ) , LogoRuntime.isTrue( checkTriangles ) );
	}
	public boolean ISCOLLIDABLE() {
		return this.geometry.isCollidable();
	}
	public VECTOR3 LOCALTOWORLD( Object in, Object store ) {
		// Both vectors are unwrapped and the vector that localToWorld returns is wrapped again in
		// a new VECTOR3.
		return new VECTOR3( this.geometry.localToWorld( Unwrap.getVector3( in ), Unwrap.getVector3( store ) ) );
	}
	public void LOCK() {
		this.geometry.lock();
	}
	public void LOCK( Object renderer ) {
		this.geometry.lock( Unwrap.getRenderer( renderer ) );
	}
	public void LOCKBOUNDS() {
		this.geometry.lockBounds();
	}
	public void LOCKBRANCH() {
		this.geometry.lockBranch();
	}
	public void LOCKMESHES() {
		this.geometry.lockMeshes();
	}
	public void LOCKMESHES( Object renderer ) {
		this.geometry.lockMeshes( Unwrap.getRenderer( renderer ) );
	}
	public void LOCKSHADOWS() {
		this.geometry.lockShadows();
	}
	public void LOCKTRANSFORMS() {
		this.geometry.lockTransforms();
	}
	public void LOOKAT( Object targetVector, Object worldUpVector ) {
		this.geometry.lookAt( Unwrap.getVector3( targetVector ), Unwrap.getVector3( worldUpVector ) );
	}
	public void NOTIFY() {
		// Object.notify needs the caller to hold the monitor of the object it is called on, so the
		// block locks the Geometry first; without it the call would throw
		// IllegalMonitorStateException. It wakes one thread waiting on the Geometry itself, not on
		// this wrapper.
		synchronized ( this.geometry ) {
			this.geometry.notify();
		}
	}
	public void NOTIFYALL() {
		// Same locking rule as NOTIFY, but wakes every thread waiting on the Geometry's monitor.
		synchronized ( this.geometry ) {
			this.geometry.notifyAll();
		}
	}
	public void ONDRAW( Object renderer ) {
		this.geometry.onDraw( Unwrap.getRenderer( renderer ) );
	}
	public void PROPAGATEBOUNDTOROOT() {
		this.geometry.propagateBoundToRoot();
	}
	public void PROPAGATESTATESFROMROOT( Object states ) {
		this.geometry.propagateStatesFromRoot( Unwrap.getStackArray( states ) );
	}
	public VECTOR3 RANDOMVERTEX( Object store ) {
		return new VECTOR3( this.geometry.randomVertex( Unwrap.getVector3( store ) ) );
	}
	public void READ( Object e ) {
		// Any exception from unwrapping or from read, checked or not, comes out as a
		// RuntimeException with the first exception as its cause, so this method needs no throws
		// clause.
		try {
			this.geometry.read( Unwrap.getJMEImporter( e ) );
		} catch ( Exception e1 ) {
			throw new RuntimeException( e1 );
		}
	}
	public void RECONSTRUCT( Object newVerts, Object newNorms, Object newColors, Object newTexCoords ) {
		this.geometry.reconstruct( Unwrap.getFloatBuffer( newVerts ), Unwrap.getFloatBuffer( newNorms ), Unwrap.getFloatBuffer( newColors ), Unwrap.getFloatBuffer( newTexCoords ) );
	}
	public void RECONSTRUCT( Object newVerts, Object newNorms, Object newColors, Object newTexCoords, Object textureUnit ) {
		this.geometry.reconstruct( Unwrap.getFloatBuffer( newVerts ), Unwrap.getFloatBuffer( newNorms ), Unwrap.getFloatBuffer( newColors ), Unwrap.getFloatBuffer( newTexCoords ), LogoRuntime.toInt( textureUnit ) );
	}
	public boolean REMOVEBATCH( Object geomBatch ) {
		return this.geometry.removeBatch( Unwrap.getGeomBatch( geomBatch ) );
	}
	/**
	 * Named with a B suffix because REMOVEBATCH already takes one Object and Java cannot overload
	 * on the same parameter list; this form removes by index and wraps the removed batch instead
	 * of returning a boolean.
	 */
	public GEOMBATCH REMOVEBATCHB( Object index ) {
		return new GEOMBATCH( this.geometry.removeBatch( LogoRuntime.toInt( index ) ) );
	}
	/**
	 * Takes an index where REMOVECONTROLLER takes a controller; both have one Object parameter, so
	 * the B suffix keeps the two apart, and this one returns the removed controller in a new
	 * wrapper.
	 */
	public CONTROLLER REMOVECONTROLLERB( Object index ) {
		return new CONTROLLER( this.geometry.removeController( LogoRuntime.toInt( index ) ) );
	}
	public boolean REMOVECONTROLLER( Object controller ) {
		return this.geometry.removeController( Unwrap.getController( controller ) );
	}
	public boolean REMOVEFROMPARENT() {
		return this.geometry.removeFromParent();
	}
	public SAVABLE REMOVEUSERDATA( Object key ) {
		return new SAVABLE( this.geometry.removeUserData( key.toString() ) );
	}
	public void ROTATEUPTO( Object upVector ) {
		this.geometry.rotateUpTo( Unwrap.getVector3( upVector ) );
	}
	public void SETBINORMALBUFFER( Object index, Object binormalBuffer ) {
		this.geometry.setBinormalBuffer( LogoRuntime.toInt( index ), Unwrap.getFloatBuffer( binormalBuffer ) );
	}
	public void SETCOLORBUFFER( Object index, Object colorBuffer ) {
		this.geometry.setColorBuffer( LogoRuntime.toInt( index ), Unwrap.getFloatBuffer( colorBuffer ) );
	}
	public void SETCULLMODE( Object cullMode ) {
		this.geometry.setCullMode( LogoRuntime.toInt( cullMode ) );
	}
	public void SETDEFAULTCOLOR( Object color ) {
		this.geometry.setDefaultColor( Unwrap.getColorRGBA( color ) );
	}
	public void SETISCOLLIDABLE( Object collidable ) {
		this.geometry.setIsCollidable( LogoRuntime.isTrue( collidable ) );
	}
	public void SETLASTFRUSTUMINTERSECTION( Object intersection ) {
		this.geometry.setLastFrustumIntersection( LogoRuntime.toInt( intersection ) );
	}
	public void SETLIGHTCOMBINEMODE( Object mode ) {
		this.geometry.setLightCombineMode( LogoRuntime.toInt( mode ) );
	}
	/**
	 * Takes a quaternion while SETLOCALROTATION takes a matrix; both take one Object, so the names
	 * must differ and the B form is the quaternion one.
	 */
	public void SETLOCALROTATIONB( Object quaternion ) {
		this.geometry.setLocalRotation( Unwrap.getQuaternion( quaternion ) );
	}
	public void SETLOCALROTATION( Object matrix3 ) {
		this.geometry.setLocalRotation( Unwrap.getMatrix3( matrix3 ) );
	}
	public void SETLOCALSCALE( Object localScale ) {
		this.geometry.setLocalScale( Unwrap.getVector3( localScale ) );
	} 
	/**
	 * Sets one uniform scale from a single number through LogoRuntime.toFloat, while SETLOCALSCALE
	 * takes a vector; the suffix is needed because both take one Object.
	 */
	public void SETLOCALSCALEB( Object localScale ) {
		this.geometry.setLocalScale( LogoRuntime.toFloat( localScale ) );
	}
	public void SETLOCALTRANSLATION( Object localTranslation ) {
		this.geometry.setLocalTranslation( Unwrap.getVector3( localTranslation ) );
	}
	/**
	 * With three arguments this overload is told apart from the vector form by argument count, so
	 * no suffix is needed; each coordinate goes through LogoRuntime.toFloat.
	 */
	public void SETLOCALTRANSLATION( Object x, Object y, Object z ) {
		this.geometry.setLocalTranslation( LogoRuntime.toFloat( x ), LogoRuntime.toFloat( y ), LogoRuntime.toFloat( z ) );
	}
	public void SETLOCKS( Object lockMask ) {
		this.geometry.setLocks( LogoRuntime.toInt( lockMask ) );
	}
	/**
	 * The lock mask is converted with LogoRuntime.toInt and passed together with the unwrapped
	 * renderer to the two-argument setLocks.
	 */
	public void SETLOCKS( Object locks, Object renderer ) {
		this.geometry.setLocks( LogoRuntime.toInt( locks ), Unwrap.getRenderer( renderer ) );
	}
	public void SETMODELBOUND( Object modelBound ) {
		this.geometry.setModelBound( Unwrap.getBoundingVolume( modelBound ) );
	}
	public void SETNAME( Object name ) {
		this.geometry.setName( name.toString() );
	}
	public void SETNORMALBUFFER( Object index, Object normalBuffer ) {
		this.geometry.setNormalBuffer( LogoRuntime.toInt( index ), Unwrap.getFloatBuffer( normalBuffer ) );
	}
	public void SETNORMALSMODE( Object normalsMode ) {
		this.geometry.setNormalsMode( LogoRuntime.toInt( normalsMode ) );
	}
	public void SETRANDOMCOLORS() {
		this.geometry.setRandomColors();
	}
	public void SETRENDERQUEUEMODE( Object mode ) {
		this.geometry.setRenderQueueMode( LogoRuntime.toInt( mode ) );
	}
	public RENDERSTATE SETRENDERSTATE( Object state ) {
		// Returns the state that setRenderState hands back, wrapped in a new RENDERSTATE.
		return new RENDERSTATE( this.geometry.setRenderState( Unwrap.getRenderState( state ) ) );
	}
	public void SETSOLIDCOLOR( Object color ) {
		this.geometry.setSolidColor( Unwrap.getColorRGBA( color ) );
	}
	public void SETTANGENTBUFFER( Object index, Object tangentBuffer ) {
		this.geometry.setTangentBuffer( LogoRuntime.toInt( index ), Unwrap.getFloatBuffer( tangentBuffer ) );
	}
    public void SETTEXTUREBUFFER( Object index, Object textureBuffer ) {
    	this.geometry.setTextureBuffer(LogoRuntime.toInt( index ), Unwrap.getFloatBuffer( textureBuffer ) );
    }
    public void SETTEXTUREBUFFER( Object index, Object textureBuffer, Object textureUnit ) {
    	this.geometry.setTextureBuffer(LogoRuntime.toInt( index ), Unwrap.getFloatBuffer( textureBuffer ), LogoRuntime.toInt( textureUnit ) );
    }
    public void SETTEXTURECOMBINEMODE( Object mode ) {
    	this.geometry.setTextureCombineMode( LogoRuntime.toInt( mode ) );
    }
    public void SETUSERDATA( Object key, Object data ) {
    	// The key goes through toString and the data through Unwrap.getSavable, matching the key
    	// handling in GETUSERDATA and REMOVEUSERDATA.
    	this.geometry.setUserData( key.toString(), Unwrap.getSavable( data ) );
    }
    public void SETVBOINFO( Object vboInfo ) {
    	this.geometry.setVBOInfo( Unwrap.getVBOInfo( vboInfo ) );
    }
    public void SETVBOINFO( Object index, Object vboInfo ) {
    	this.geometry.setVBOInfo( LogoRuntime.toInt( index ), Unwrap.getVBOInfo( vboInfo ) );
    }
    public void SETVERTEXBUFFER( Object index, Object vertexBuffer ) {
    	this.geometry.setVertexBuffer( LogoRuntime.toInt( index ), Unwrap.getFloatBuffer( vertexBuffer ) );
    }
    public void SETZORDER( Object order ) {
    	this.geometry.setZOrder( LogoRuntime.toInt( order ) );
    }
    public void SETZORDER( Object order, Object recursive ) {
    	// The recursive flag is turned into a boolean by LogoRuntime.isTrue before the
    	// two-argument setZOrder is called.
    	this.geometry.setZOrder( LogoRuntime.toInt( order ), LogoRuntime.isTrue( recursive ) );
    }
    public void SWAPBATCHES( Object index1, Object index2 ) {
    	this.geometry.swapBatches( LogoRuntime.toInt( index1 ), LogoRuntime.toInt( index2 ) );
    }
    public String toString() {
    	// Printing the wrapper shows the Geometry's own text, so Logo output does not reveal the
    	// wrapper class.
    	return this.geometry.toString();
    }
    public void UNLOCK() {
    	this.geometry.unlock();
    }
    public void UNLOCK( Object renderer ) {
    	this.geometry.unlock( Unwrap.getRenderer( renderer ) );
    }
    public void UNLOCKBOUNDS() {
    	this.geometry.unlockBounds();
    }
    public void UNLOCKBRANCH() {
    	this.geometry.unlockBranch();
    }
    public void UNLOCKMESHES() {
    	this.geometry.unlockMeshes();
    }
    public void UNLOCKMESHES( Object renderer ) {
    	this.geometry.unlockMeshes( Unwrap.getRenderer( renderer ) );
    }
    public void UNLOCKSHADOWS() {
    	this.geometry.unlockShadows();
    }
    public void UNLOCKTRANSFORMS() {
    	this.geometry.unlockTransforms();
    }
    public void UPDATEGEOMETRICSTATE( Object time, Object initiator ) {
    	// The time value is converted with LogoRuntime.toFloat and the initiator flag with
    	// LogoRuntime.isTrue before updateGeometricState runs.
    	this .geometry.updateGeometricState( LogoRuntime.toFloat( time ), LogoRuntime.isTrue( initiator ) );
    }
    public void UPDATEMODELBOUND() {
    	this.geometry.updateModelBound();
    }
    public void UPDATERENDERSTATE() {
    	this.geometry.updateRenderState();
    }
    public void UPDATEWORLDBOUND() {
    	this.geometry.updateWorldBound();
    }
    public void UPDATEWORLDDATA( Object time ) {
    	this.geometry.updateWorldData( LogoRuntime.toFloat( time ) );
    }
    public void UPDATEWORLDVECTORS() {
    	this.geometry.updateWorldVectors();
    }
    public VECTOR3 WORLDTOLOCAL( Object vector, Object store ) {
    	return new VECTOR3( this.geometry.worldToLocal( Unwrap.getVector3( vector ), Unwrap.getVector3( store )) );
    }
    public void WRITE( Object e ) {
		// Mirrors READ: any exception from unwrapping the exporter or from write is rethrown as a
		// RuntimeException that keeps the first exception as its cause.
		try {
			this.geometry.write( Unwrap.getJMEExporter( e ) );
		} catch ( Exception e1 ) {
			throw new RuntimeException( e1 );
		}
	}
}
