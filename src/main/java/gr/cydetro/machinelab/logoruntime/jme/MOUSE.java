/*
 * Lets Logo code drive a jME Mouse by passing each upper-case method through to the Mouse held in
 * a single field. Arguments arrive as Object and are converted before the call: numbers and flags
 * go through LogoRuntime.toInt, toFloat and isTrue, engine objects through the Unwrap getters, and
 * names and keys through toString. Engine objects that come back are placed in this package's
 * wrapper classes, such as VECTOR3 or FLOATBUFFER, while ints, booleans, strings and arrays are
 * returned as they are. Beyond the wrapped reference the class keeps no state, so it sets no call
 * order of its own.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.input.Mouse;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Implementing Wrapper exposes the engine object through getWrappedObject, so code that holds this
 * wrapper only as a plain Object can still reach the Mouse underneath.
 */
public class MOUSE implements Wrapper{

    /**
     * The wrapped engine mouse. Each Logo-facing method below, and toString, reads it; it is
     * assigned only in the constructor.
     */
    Mouse mouse;

    /**
     * The constructor does not check base for null. A null base is stored as is, and the first
     * method that calls through the field then throws NullPointerException.
     */
    public MOUSE(Mouse base) {
        this.mouse = base;
    }

    /**
     * Returns the very reference held in the field, so changes made through it are seen by this
     * wrapper's methods as well.
     */
    @Override
    public Object getWrappedObject() {
        return mouse;
    }

    
	
	/**
	 * Unwrap.getGeomBatch decides how the Logo value becomes an engine batch; this method adds
	 * nothing beyond the conversion and the call.
	 */
	public void ADDBATCH(Object geombatch) {
		
			mouse.addBatch(Unwrap.getGeomBatch(geombatch));
        
	}

	
	public void ADDCONTROLLER(Object controller) {
		
			mouse.addController(Unwrap.getController(controller));
        
	}

	
	/**
	 * Returns nothing. Whatever the engine records goes into the object that
	 * Unwrap.getCollisionResults gives for results, so the caller reads the outcome from there.
	 * FINDCOLLISIONS below has the same arguments but calls the engine's findCollisions instead.
	 */
	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		
			mouse.calculateCollisions(
					Unwrap.getSpatial(spatial),
					Unwrap.getCollisionResults(results));
        
	}

	
	/**
	 * Like CALCULATECOLLISIONS, but for a ray: the pick data ends up in the object
	 * Unwrap.getPickResults gives for results.
	 */
	public void CALCULATEPICK(Object ray, Object results) {
		
			mouse.calculatePick(
					Unwrap.getRay(ray),
					Unwrap.getPickResults(results));
        
	}

	
	public void CLEARBATCHES( ) {
		
			mouse.clearBatches( );
        
	}

	
	public void CLEARBUFFERS( ) {
		
			mouse.clearBuffers( );
        
	}

	
	public void CLEARCONTROLLERS( ) {
		
			mouse.clearControllers( );
        
	}

	
	/**
	 * type is turned into an int with LogoRuntime.toInt and handed on unchanged, so a Logo number
	 * such as 3 reaches the engine as clearRenderState(3).
	 */
	public void CLEARRENDERSTATE(Object type) {
		
			mouse.clearRenderState(
					LogoRuntime.toInt(type));
        
	}

	
	/**
	 * This three-argument form and the four-argument form below share a name because Java tells
	 * them apart by arity. Here every argument is an int, so passing 0, 1, 0 becomes
	 * copyTextureCoords(0, 1, 0); the other form also reads scale as a float.
	 */
	public void COPYTEXTURECOORDS(Object fromunit, Object tounit, Object velgrouping) {
		
			mouse.copyTextureCoords(
					LogoRuntime.toInt(fromunit),
					LogoRuntime.toInt(tounit),
					LogoRuntime.toInt(velgrouping));
        
	}

	
	public void COPYTEXTURECOORDS(Object fromunit, Object tounit, Object velgrouping, Object scale) {
		
			mouse.copyTextureCoords(
					LogoRuntime.toInt(fromunit),
					LogoRuntime.toInt(tounit),
					LogoRuntime.toInt(velgrouping),
					LogoRuntime.toFloat(scale));
        
	}

	
	public void DRAW(Object r) {
		
			mouse.draw(
					Unwrap.getRenderer(r));
        
	}

	
	/**
	 * The argument is unwrapped before the comparison. Comparing this wrapper with another wrapper
	 * therefore compares the engine objects, not the wrapper instances.
	 */
	public boolean EQUALS(Object obj) {
		
			return mouse.equals(
					Unwrap.getWrapped(obj));
		 
        
	}

	
	public void FINDCOLLISIONS(Object spatial, Object results) {
		
			mouse.findCollisions(
					Unwrap.getSpatial(spatial),
					Unwrap.getCollisionResults(results));
        
	}

	
	public void FINDPICK(Object ray, Object results) {
		
			mouse.findPick(
					Unwrap.getRay(ray),
					Unwrap.getPickResults(results));
        
	}

	
	/**
	 * start and end are converted to ints and store and test to lists, in the engine's parameter
	 * order. Results land in the lists that Unwrap.getArrayList returns.
	 */
	public void FINDTRIANGLECOLLISION(Object othermesh, Object start, Object end, Object store, Object test) {
		
			mouse.findTriangleCollision(
					Unwrap.getTriMesh(othermesh),
					LogoRuntime.toInt(start),
					LogoRuntime.toInt(end),
					Unwrap.getArrayList(store),
					Unwrap.getArrayList(test));
        
	}

	
	public void FINDTRIANGLEPICK(Object ray, Object store, Object velgrouping) {
		
			mouse.findTrianglePick(
					Unwrap.getRay(ray),
					Unwrap.getArrayList(store),
					LogoRuntime.toInt(velgrouping));
        
	}

	
	/**
	 * Reads the same engine call as GETBATCH below, mouse.getBatch(index), but places the result
	 * in a GEOMBATCH. For index 0 the two methods return different wrapper types around the same
	 * engine batch.
	 */
	public GEOMBATCH GETGEOMBATCH(Object index) {
		
			return new GEOMBATCH(
					mouse.getBatch(
							LogoRuntime.toInt(index)));
		 
        
	}

	
	/**
	 * Same lookup as GETGEOMBATCH; only the wrapper differs, here TRIANGLEBATCH.
	 */
	public TRIANGLEBATCH GETBATCH(Object index) {
		
			return new TRIANGLEBATCH(
					mouse.getBatch(
							LogoRuntime.toInt(index)));
		 
        
	}

	
	/**
	 * The count is returned as a plain int, with no wrapper.
	 */
	public int GETBATCHCOUNT( ) {
		
			return mouse.getBatchCount(
					 );
		 
        
	}

	
	public int GETBATCHINDEX(Object batch) {
		
			return mouse.getBatchIndex(
					Unwrap.getGeomBatch(batch));
		 
        
	}

	
	/**
	 * index is the batch index given to the engine. The FloatBuffer it returns is wrapped in
	 * FLOATBUFFER with no null check here.
	 */
	public FLOATBUFFER GETBINORMALBUFFER(Object index) {
		
			return new FLOATBUFFER(
					mouse.getBinormalBuffer(
							LogoRuntime.toInt(index)));
		 
        
	}

	
	public VECTOR3 GETCENTER( ) {
		
			return new VECTOR3(
					mouse.getCenter(
					 ));
		 
        
	}

	
	public FLOATBUFFER GETCOLORBUFFER(Object index) {
		
			return new FLOATBUFFER(
					mouse.getColorBuffer(
							LogoRuntime.toInt(index)));
		 
        
	}

	
	public CONTROLLER GETCONTROLLER(Object i) {
		
			return new CONTROLLER(
					mouse.getController(
							LogoRuntime.toInt(i)));
		 
        
	}

	
	public int GETCONTROLLERCOUNT( ) {
		
			return mouse.getControllerCount(
					 );
		 
        
	}

	
	public int GETCULLMODE( ) {
		
			return mouse.getCullMode(
					 );
		 
        
	}

	
	/**
	 * Offset and position are separate engine calls. Each result is wrapped in its own VECTOR3.
	 */
	public VECTOR3 GETHOTSPOTOFFSET( ) {
		
			return new VECTOR3(
					mouse.getHotSpotOffset(
					 ));
		 
        
	}

	
	public VECTOR3 GETHOTSPOTPOSITION( ) {
		
			return new VECTOR3(
					mouse.getHotSpotPosition(
					 ));
		 
        
	}

	
	/**
	 * Width and height come straight from the engine as ints.
	 */
	public int GETIMAGEHEIGHT( ) {
		
			return mouse.getImageHeight(
					 );
		 
        
	}

	
	public int GETIMAGEWIDTH( ) {
		
			return mouse.getImageWidth(
					 );
		 
        
	}

	
	public INTBUFFER GETINDEXBUFFER(Object i) {
		
			return new INTBUFFER(
					mouse.getIndexBuffer(
							LogoRuntime.toInt(i)));
		 
        
	}

	
	public int GETLASTFRUSTUMINTERSECTION( ) {
		
			return mouse.getLastFrustumIntersection(
					 );
		 
        
	}

	
	public int GETLIGHTCOMBINEMODE( ) {
		
			return mouse.getLightCombineMode(
					 );
		 
        
	}

	
	public int GETLOCALCULLMODE( ) {
		
			return mouse.getLocalCullMode(
					 );
		 
        
	}

	
	public int GETLOCALLIGHTCOMBINEMODE( ) {
		
			return mouse.getLocalLightCombineMode(
					 );
		 
        
	}

	
	public int GETLOCALNORMALSMODE( ) {
		
			return mouse.getLocalNormalsMode(
					 );
		 
        
	}

	
	public int GETLOCALRENDERQUEUEMODE( ) {
		
			return mouse.getLocalRenderQueueMode(
					 );
		 
        
	}

	
	public QUATERNION GETLOCALROTATION( ) {
		
			return new QUATERNION(
					mouse.getLocalRotation(
					 ));
		 
        
	}

	
	public VECTOR3 GETLOCALSCALE( ) {
		
			return new VECTOR3(
					mouse.getLocalScale(
					 ));
		 
        
	}

	
	public int GETLOCALTEXTURECOMBINEMODE( ) {
		
			return mouse.getLocalTextureCombineMode(
					 );
		 
        
	}

	
	public VECTOR3 GETLOCALTRANSLATION( ) {
		
			return new VECTOR3(
					mouse.getLocalTranslation(
					 ));
		 
        
	}

	
	public int GETLOCKS( ) {
		
			return mouse.getLocks(
					 );
		 
        
	}

	
	/**
	 * Returns the engine's array itself as Object[], not a wrapper. Java array covariance lets a
	 * typed array be returned under that type.
	 */
	public Object[] GETMESHASTRIANGLES(Object index, Object store) {
		
			return mouse.getMeshAsTriangles(
					LogoRuntime.toInt(index),
					Unwrap.getTriangleArray(store));
		 
        
	}

	
	/**
	 * Like GETMESHASTRIANGLES, but the store is converted with Unwrap.getVector3Array and the
	 * engine's array goes back unwrapped.
	 */
	public Object[] GETMESHASTRIANGLESVERTICES(Object index, Object store) {
		
			return mouse.getMeshAsTrianglesVertices(
					LogoRuntime.toInt(index),
					Unwrap.getVector3Array(store));
		 
        
	}

	
	public String GETNAME( ) {
		
			return mouse.getName(
					 );
		 
        
	}

	
	public FLOATBUFFER GETNORMALBUFFER(Object index) {
		
			return new FLOATBUFFER(
					mouse.getNormalBuffer(
							LogoRuntime.toInt(index)));
		 
        
	}

	
	public int GETNORMALSMODE( ) {
		
			return mouse.getNormalsMode(
					 );
		 
        
	}

	
	public int GETNUMBEROFUNITS(Object stage) {
		
			return mouse.getNumberOfUnits(
					LogoRuntime.toInt(stage));
		 
        
	}

	
	/**
	 * The engine's parent is wrapped in NODE with no check here; what NODE does with any given
	 * value is up to that class.
	 */
	public NODE GETPARENT( ) {
		
			return new NODE(
					mouse.getParent(
					 ));
		 
        
	}

	
	public int GETRENDERQUEUEMODE( ) {
		
			return mouse.getRenderQueueMode(
					 );
		 
        
	}

	
	/**
	 * type is converted to an int before the lookup, and the engine's render state is wrapped in
	 * RENDERSTATE.
	 */
	public RENDERSTATE GETRENDERSTATE(Object type) {
		
			return new RENDERSTATE(
					mouse.getRenderState(
							LogoRuntime.toInt(type)));
		 
        
	}

	
	public FLOATBUFFER GETTANGENTBUFFER(Object index) {
		
			return new FLOATBUFFER(
					mouse.getTangentBuffer(
							LogoRuntime.toInt(index)));
		 
        
	}

	
	/**
	 * The argument order is velgrouping first, then index, and both go to the engine in that
	 * order. The three-argument SETTEXTUREBUFFER below instead puts its index last.
	 */
	public FLOATBUFFER GETTEXTUREBUFFER(Object velgrouping, Object index) {
		
			return new FLOATBUFFER(
					mouse.getTextureBuffer(
							LogoRuntime.toInt(velgrouping),
							LogoRuntime.toInt(index)));
		 
        
	}

	
	/**
	 * Returns the engine's result directly as Object[], with no wrapper.
	 */
	public Object[] GETTEXTUREBUFFERS(Object index) {
		
			return mouse.getTextureBuffers(
					LogoRuntime.toInt(index));
		 
        
	}

	
	public int GETTEXTURECOMBINEMODE( ) {
		
			return mouse.getTextureCombineMode(
					 );
		 
        
	}

	
	/**
	 * The four GETTRIANGLE methods carry numbers because Java cannot overload methods whose
	 * parameter lists are all Object and of equal length. Here store becomes a Vector3 array.
	 */
	public void GETTRIANGLE1(Object index, Object store) {
		
			mouse.getTriangle(
					LogoRuntime.toInt(index),
					Unwrap.getVector3Array(store));
        
	}

	
	/**
	 * Same index as GETTRIANGLE1, but store is converted with Unwrap.getIntArray, so the engine's
	 * int-array overload is chosen.
	 */
	public void GETTRIANGLE2(Object index, Object store) {
		
			mouse.getTriangle(
					LogoRuntime.toInt(index),
					Unwrap.getIntArray(store));
        
	}

	
	/**
	 * GETTRIANGLE3 and GETTRIANGLE4 both take three arguments but in different orders: this one
	 * takes index, store, velgrouping with a Vector3 array store. GETTRIANGLE4 takes index,
	 * velgrouping, store with an int array.
	 */
	public void GETTRIANGLE3(Object index, Object store, Object velgrouping) {
		
			mouse.getTriangle(
					LogoRuntime.toInt(index),
					Unwrap.getVector3Array(store),
					LogoRuntime.toInt(velgrouping));
        
	}

	
	public void GETTRIANGLE4(Object index, Object velgrouping, Object store) {
		
			mouse.getTriangle(
					LogoRuntime.toInt(index),
					LogoRuntime.toInt(velgrouping),
					Unwrap.getIntArray(store));
        
	}

	
	public int GETTRIANGLECOUNT( ) {
		
			return mouse.getTriangleCount(
					 );
		 
        
	}

	
	public int GETTYPE( ) {
		
			return mouse.getType(
					 );
		 
        
	}

	
	/**
	 * The key is made a String with toString, so a null key throws NullPointerException before the
	 * engine is reached. The result is wrapped in SAVABLE.
	 */
	public SAVABLE GETUSERDATA(Object key) {
		
			return new SAVABLE(
					mouse.getUserData(
							key.toString()));
		 
        
	}

	
	public VBOINFO GETVBOINFO(Object index) {
		
			return new VBOINFO(
					mouse.getVBOInfo(
							LogoRuntime.toInt(index)));
		 
        
	}

	
	public FLOATBUFFER GETVERTEXBUFFER(Object index) {
		
			return new FLOATBUFFER(
					mouse.getVertexBuffer(
							LogoRuntime.toInt(index)));
		 
        
	}

	
	public int GETVERTEXCOUNT( ) {
		
			return mouse.getVertexCount(
					 );
		 
        
	}

	
	public BOUNDINGVOLUME GETWORLDBOUND( ) {
		
			return new BOUNDINGVOLUME(
					mouse.getWorldBound(
					 ));
		 
        
	}

	
	/**
	 * This one-argument form and the two-argument form below are told apart by arity; the second
	 * adds an int index passed after the buffer.
	 */
	public FLOATBUFFER GETWORLDCOORDS(Object store) {
		
			return new FLOATBUFFER(
					mouse.getWorldCoords(
							Unwrap.getFloatBuffer(store)));
		 
        
	}

	
	public FLOATBUFFER GETWORLDCOORDS(Object store, Object index) {
		
			return new FLOATBUFFER(
					mouse.getWorldCoords(
							Unwrap.getFloatBuffer(store),
							LogoRuntime.toInt(index)));
		 
        
	}

	
	public FLOATBUFFER GETWORLDNORMALS(Object store) {
		
			return new FLOATBUFFER(
					mouse.getWorldNormals(
							Unwrap.getFloatBuffer(store)));
		 
        
	}

	
	public FLOATBUFFER GETWORLDNORMALS(Object store, Object index) {
		
			return new FLOATBUFFER(
					mouse.getWorldNormals(
							Unwrap.getFloatBuffer(store),
							LogoRuntime.toInt(index)));
		 
        
	}

	
	public QUATERNION GETWORLDROTATION( ) {
		
			return new QUATERNION(
					mouse.getWorldRotation(
					 ));
		 
        
	}

	
	public VECTOR3 GETWORLDSCALE( ) {
		
			return new VECTOR3(
					mouse.getWorldScale(
					 ));
		 
        
	}

	
	public VECTOR3 GETWORLDTRANSLATION( ) {
		
			return new VECTOR3(
					mouse.getWorldTranslation(
					 ));
		 
        
	}

	
	public int GETZORDER( ) {
		
			return mouse.getZOrder(
					 );
		 
        
	}

	
	/**
	 * checktriangles goes through LogoRuntime.isTrue, so how truth is read from a Logo value is
	 * decided there.
	 */
	public boolean HASCOLLISION(Object spatial, Object checktriangles) {
		
			return mouse.hasCollision(
					Unwrap.getSpatial(spatial),
					LogoRuntime.isTrue(checktriangles));
		 
        
	}

	
	public boolean HASCURSOR( ) {
		
			return mouse.hasCursor(
					 );
		 
        
	}

	
	/**
	 * The one-argument form tests the whole other mesh; the three-argument form below also passes
	 * start and end as ints.
	 */
	public boolean HASTRIANGLECOLLISION(Object othermesh) {
		
			return mouse.hasTriangleCollision(
					Unwrap.getTriMesh(othermesh));
		 
        
	}

	
	public boolean HASTRIANGLECOLLISION(Object othermesh, Object start, Object end) {
		
			return mouse.hasTriangleCollision(
					Unwrap.getTriMesh(othermesh),
					LogoRuntime.toInt(start),
					LogoRuntime.toInt(end));
		 
        
	}

	
	/**
	 * Passes through to the Mouse, matching EQUALS, which also compares engine objects.
	 */
	public int HASHCODE( ) {
		
			return mouse.hashCode(
					 );
		 
        
	}

	
	/**
	 * Width and height are read as floats, so Logo numbers 32 and 32 reach the engine as
	 * initialize(32.0f, 32.0f).
	 */
	public void INITIALIZE(Object width, Object height) {
		
			mouse.initialize(
					LogoRuntime.toFloat(width),
					LogoRuntime.toFloat(height));
        
	}

	
	public boolean ISCOLLIDABLE( ) {
		
			return mouse.isCollidable(
					 );
		 
        
	}

	
	/**
	 * vec and store are both unwrapped as Vector3 values. The engine's returned vector is then
	 * wrapped in a VECTOR3.
	 */
	public VECTOR3 LOCALTOWORLD(Object vec, Object store) {
		
			return new VECTOR3(
					mouse.localToWorld(
							Unwrap.getVector3(vec),
							Unwrap.getVector3(store)));
		 
        
	}

	
	/**
	 * LOCK with no argument and LOCK(r) with a renderer are overloads by arity; each maps to the
	 * engine overload of the same shape.
	 */
	public void LOCK( ) {
		
			mouse.lock(
					 );
        
	}

	
	public void LOCK(Object r) {
		
			mouse.lock(
					Unwrap.getRenderer(r));
        
	}

	
	public void LOCKBOUNDS( ) {
		
			mouse.lockBounds(
					 );
        
	}

	
	public void LOCKBRANCH( ) {
		
			mouse.lockBranch(
					 );
        
	}

	
	public void LOCKMESHES( ) {
		
			mouse.lockMeshes(
					 );
        
	}

	
	public void LOCKMESHES(Object r) {
		
			mouse.lockMeshes(
					Unwrap.getRenderer(r));
        
	}

	
	public void LOCKSHADOWS( ) {
		
			mouse.lockShadows(
					 );
        
	}

	
	public void LOCKTRANSFORMS( ) {
		
			mouse.lockTransforms(
					 );
        
	}

	
	public void LOOKAT(Object location, Object upvector) {
		
			mouse.lookAt(
					Unwrap.getVector3(location),
					Unwrap.getVector3(upvector));
        
	}

	
	/**
	 * Object.notify throws IllegalMonitorStateException unless the current thread holds the
	 * monitor of the wrapped Mouse, so this method takes that monitor itself.
	 */
	public void NOTIFY( ) {
		
			synchronized (mouse) {
				mouse.notify(
						 );
			}
        
	}

	
	/**
	 * Object.notifyAll has the same precondition; the wrapped Mouse's monitor is taken here too.
	 */
	public void NOTIFYALL( ) {
		
			synchronized (mouse) {
				mouse.notifyAll(
						 );
			}
        
	}

	
	public void ONDRAW(Object r) {
		
			mouse.onDraw(
					Unwrap.getRenderer(r));
        
	}

	
	public void PROPAGATEBOUNDTOROOT( ) {
		
			mouse.propagateBoundToRoot(
					 );
        
	}

	
	public void PROPAGATESTATESFROMROOT(Object states) {
		
			mouse.propagateStatesFromRoot(
					Unwrap.getStackArray(states));
        
	}

	
	public VECTOR3 RANDOMVERTEX(Object store) {
		
			return new VECTOR3(
					mouse.randomVertex(
							Unwrap.getVector3(store)));
		 
        
	}

	
	/**
	 * An IOException from the importer is rethrown wrapped in a RuntimeException, so the Logo
	 * caller sees a failed read. Unchecked exceptions still propagate.
	 */
	public void READ(Object e) {
		try {
			mouse.read(
					Unwrap.getJMEImporter(e));
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
        
	}

	
	/**
	 * The RECONSTRUCT variants differ in their extra arguments: this one takes four float buffers,
	 * RECONSTRUCT1 adds an index IntBuffer, RECONSTRUCT2 adds an int size, and RECONSTRUCT3 adds
	 * both. RECONSTRUCT1 and RECONSTRUCT2 both take five Objects, which is why they need distinct
	 * names.
	 */
	public void RECONSTRUCT(Object newverts, Object newnormals, Object newcolors, Object newtexcoords) {
		
			mouse.reconstruct(
					Unwrap.getFloatBuffer(newverts),
					Unwrap.getFloatBuffer(newnormals),
					Unwrap.getFloatBuffer(newcolors),
					Unwrap.getFloatBuffer(newtexcoords));
        
	}

	
	public void RECONSTRUCT1(Object newverts, Object newnormals, Object newcolors, Object newtexcoords, Object newindices) {
		
			mouse.reconstruct(
					Unwrap.getFloatBuffer(newverts),
					Unwrap.getFloatBuffer(newnormals),
					Unwrap.getFloatBuffer(newcolors),
					Unwrap.getFloatBuffer(newtexcoords),
					Unwrap.getIntBuffer(newindices));
        
	}

	
	public void RECONSTRUCT2(Object newverts, Object newnormals, Object newcolors, Object newtexcoords, Object newsize) {
		
			mouse.reconstruct(
					Unwrap.getFloatBuffer(newverts),
					Unwrap.getFloatBuffer(newnormals),
					Unwrap.getFloatBuffer(newcolors),
					Unwrap.getFloatBuffer(newtexcoords),
					LogoRuntime.toInt(newsize));
        
	}

	
	public void RECONSTRUCT3(Object newverts, Object newnormals, Object newcolors, Object newtexcoords, Object newindices, Object newsize) {
		
			mouse.reconstruct(
					Unwrap.getFloatBuffer(newverts),
					Unwrap.getFloatBuffer(newnormals),
					Unwrap.getFloatBuffer(newcolors),
					Unwrap.getFloatBuffer(newtexcoords),
					Unwrap.getIntBuffer(newindices),
					LogoRuntime.toInt(newsize));
        
	}

	
	public void REGISTERWITHINPUTHANDLER(Object imp) {
		
			mouse.registerWithInputHandler(
					Unwrap.getInputHandler(imp));
        
	}

	
	public GEOMBATCH REMOVEBATCHI(Object index) {
		
			return new GEOMBATCH(
					mouse.removeBatch(
							LogoRuntime.toInt(index)));
		 
        
	}

	
	public boolean REMOVEBATCH(Object batch) {
		
			return mouse.removeBatch(
					Unwrap.getGeomBatch(batch));
		 
        
	}

	
	public boolean REMOVECONTROLLER(Object controller) {
		
			return mouse.removeController(
					Unwrap.getController(controller));
		 
        
	}

	
	/**
	 * Index form of REMOVECONTROLLER: the removed controller comes back wrapped in CONTROLLER
	 * instead of as a boolean.
	 */
	public CONTROLLER REMOVECONTROLLERI(Object i) {
		
			return new CONTROLLER(
					mouse.removeController(
							LogoRuntime.toInt(i)));
		 
        
	}

	
	public boolean REMOVEFROMPARENT( ) {
		
			return mouse.removeFromParent(
					 );
		 
        
	}

	
	/**
	 * As in GETUSERDATA, the key is made a String with toString, so a null key fails before the
	 * engine call.
	 */
	public SAVABLE REMOVEUSERDATA(Object key) {
		
			return new SAVABLE(
					mouse.removeUserData(
							key.toString()));
		 
        
	}

	
	/**
	 * Width and height are converted to floats, just as in INITIALIZE.
	 */
	public void RESIZE(Object width, Object height) {
		
			mouse.resize(
					LogoRuntime.toFloat(width),
					LogoRuntime.toFloat(height));
        
	}

	
	public void ROTATEUPTO(Object newup) {
		
			mouse.rotateUpTo(
					Unwrap.getVector3(newup));
        
	}

	
	public void SETBINORMALBUFFER(Object index, Object buffer) {
		
			mouse.setBinormalBuffer(
					LogoRuntime.toInt(index),
					Unwrap.getFloatBuffer(buffer));
        
	}

	
	public void SETCOLORBUFFER(Object index, Object buffer) {
		
			mouse.setColorBuffer(
					LogoRuntime.toInt(index),
					Unwrap.getFloatBuffer(buffer));
        
	}

	
	public void SETCULLMODE(Object mode) {
		
			mouse.setCullMode(
					LogoRuntime.toInt(mode));
        
	}

	
	public void SETDEFAULTCOLOR(Object color) {
		
			mouse.setDefaultColor(
					Unwrap.getColorRGBA(color));
        
	}

	
	public void SETHOTSPOTOFFSET(Object offset) {
		
			mouse.setHotSpotOffset(
					Unwrap.getVector3(offset));
        
	}

	
	public void SETINDEXBUFFER(Object index, Object buffer) {
		
			mouse.setIndexBuffer(
					LogoRuntime.toInt(index),
					Unwrap.getIntBuffer(buffer));
        
	}

	
	public void SETISCOLLIDABLE(Object create) {
		
			mouse.setIsCollidable(
					LogoRuntime.isTrue(create));
        
	}

	
	public void SETLASTFRUSTUMINTERSECTION(Object intersects) {
		
			mouse.setLastFrustumIntersection(
					LogoRuntime.toInt(intersects));
        
	}

	
	public void SETLIGHTCOMBINEMODE(Object lightcombinemode) {
		
			mouse.setLightCombineMode(
					LogoRuntime.toInt(lightcombinemode));
        
	}

	
	/**
	 * SETLOCALROTATION takes a quaternion and SETLOCALROTATIONM a 3x3 matrix. Both have one Object
	 * parameter, so the suffix separates them.
	 */
	public void SETLOCALROTATION(Object localrotation) {
		
			mouse.setLocalRotation(
					Unwrap.getQuaternion(localrotation));
        
	}

	
	public void SETLOCALROTATIONM(Object localrotation) {
		
			mouse.setLocalRotation(
					Unwrap.getMatrix3(localrotation));
        
	}

	
	/**
	 * The V form sets a per-axis vector scale, while SETLOCALSCALE sets one uniform float. For
	 * example, 2 becomes setLocalScale(2.0f).
	 */
	public void SETLOCALSCALEV(Object localscale) {
		
			mouse.setLocalScale(
					Unwrap.getVector3(localscale));
        
	}

	
	public void SETLOCALSCALE(Object localscale) {
		
			mouse.setLocalScale(
					LogoRuntime.toFloat(localscale));
        
	}

	
	public void SETLOCALTRANSLATION(Object localtranslation) {
		
			mouse.setLocalTranslation(
					Unwrap.getVector3(localtranslation));
        
	}

	
	/**
	 * The three-number form converts x, y and z to floats, so 1, 2, 3 becomes
	 * setLocalTranslation(1.0f, 2.0f, 3.0f) with no vector object needed.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		
			mouse.setLocalTranslation(
					LogoRuntime.toFloat(x),
					LogoRuntime.toFloat(y),
					LogoRuntime.toFloat(z));
        
	}

	
	public void SETLOCKS(Object locks) {
		
			mouse.setLocks(
					LogoRuntime.toInt(locks));
        
	}

	
	/**
	 * locks is an int, and the renderer is passed along to the engine's two-argument setLocks.
	 */
	public void SETLOCKS(Object locks, Object r) {
		
			mouse.setLocks(
					LogoRuntime.toInt(locks),
					Unwrap.getRenderer(r));
        
	}

	
	public void SETMODELBOUND(Object modelbound) {
		
			mouse.setModelBound(
					Unwrap.getBoundingVolume(modelbound));
        
	}

	
	/**
	 * toString turns any Logo value into the name, and a null name throws NullPointerException
	 * here.
	 */
	public void SETNAME(Object name) {
		
			mouse.setName(
					name.toString());
        
	}

	
	public void SETNORMALBUFFER(Object index, Object buffer) {
		
			mouse.setNormalBuffer(
					LogoRuntime.toInt(index),
					Unwrap.getFloatBuffer(buffer));
        
	}

	
	public void SETNORMALSMODE(Object mode) {
		
			mouse.setNormalsMode(
					LogoRuntime.toInt(mode));
        
	}

	
	public void SETRANDOMCOLORS( ) {
		
			mouse.setRandomColors(
					 );
        
	}

	
	public void SETRENDERQUEUEMODE(Object renderqueuemode) {
		
			mouse.setRenderQueueMode(
					LogoRuntime.toInt(renderqueuemode));
        
	}

	
	/**
	 * The engine's return value from setRenderState is wrapped in RENDERSTATE and handed back to
	 * the caller.
	 */
	public RENDERSTATE SETRENDERSTATE(Object renderstate) {
		
			return new RENDERSTATE(
					mouse.setRenderState(
							Unwrap.getRenderState(renderstate)));
		 
        
	}

	
	public void SETSOLIDCOLOR(Object color) {
		
			mouse.setSolidColor(Unwrap.getColorRGBA(color));
        
	}

	
	public void SETSPEED(Object speed) {
		
			mouse.setSpeed(
					LogoRuntime.toFloat(speed));
        
	}

	
	public void SETTANGENTBUFFER(Object index, Object buffer) {
		
			mouse.setTangentBuffer(
					LogoRuntime.toInt(index),
					Unwrap.getFloatBuffer(buffer));
        
	}

	
	public void SETTEXTUREBUFFER(Object velgrouping, Object buffer) {
		
			mouse.setTextureBuffer(
					LogoRuntime.toInt(velgrouping),
					Unwrap.getFloatBuffer(buffer));
        
	}

	
	/**
	 * In this form the index comes last, after the buffer, matching the engine's parameter order.
	 */
	public void SETTEXTUREBUFFER(Object velgrouping, Object buffer, Object index) {
		
			mouse.setTextureBuffer(
					LogoRuntime.toInt(velgrouping),
					Unwrap.getFloatBuffer(buffer),
					LogoRuntime.toInt(index));
        
	}

	
	public void SETTEXTURECOMBINEMODE(Object texturecombinemode) {
		
			mouse.setTextureCombineMode(
					LogoRuntime.toInt(texturecombinemode));
        
	}

	
	/**
	 * The key goes through toString and the data through Unwrap.getSavable, in that argument
	 * order.
	 */
	public void SETUSERDATA(Object key, Object udata) {
		
			mouse.setUserData(
					key.toString(),
					Unwrap.getSavable(udata));
        
	}

	
	public void SETVBOINFO(Object info) {
		
			mouse.setVBOInfo(
					Unwrap.getVBOInfo(info));
        
	}

	
	/**
	 * The one-argument form passes only the info. This form also converts type to an int first.
	 */
	public void SETVBOINFO(Object type, Object info) {
		
			mouse.setVBOInfo(
					LogoRuntime.toInt(type),
					Unwrap.getVBOInfo(info));
        
	}

	
	public void SETVERTEXBUFFER(Object index, Object buffer) {
		
			mouse.setVertexBuffer(
					LogoRuntime.toInt(index),
					Unwrap.getFloatBuffer(buffer));
        
	}

	
	public void SETZORDER(Object zorder) {
		
			mouse.setZOrder(
					LogoRuntime.toInt(zorder));
        
	}

	
	/**
	 * recursive goes through LogoRuntime.isTrue, and zorder is converted to an int.
	 */
	public void SETZORDER(Object zorder, Object recursive) {
		
			mouse.setZOrder(
					LogoRuntime.toInt(zorder),
					LogoRuntime.isTrue(recursive));
        
	}

	
	/**
	 * x and y are converted to ints and given to the engine as the two positions to swap.
	 */
	public void SWAPBATCHES(Object x, Object y) {
		
			mouse.swapBatches(
					LogoRuntime.toInt(x),
					LogoRuntime.toInt(y));
        
	}

    
    /**
     * This is not an upper-case Logo method but the override of Object.toString. Converting the
     * wrapper to text yields the Mouse's own string.
     */
    public String toString() {
        return mouse.toString();
    }

	
	public void UNLOCK( ) {
		
			mouse.unlock(
					 );
        
	}

	
	public void UNLOCK(Object r) {
		
			mouse.unlock(Unwrap.getRenderer(r));
        
	}

	
	public void UNLOCKBOUNDS( ) {
		
			mouse.unlockBounds(
					 );
        
	}

	
	public void UNLOCKBRANCH( ) {
		
			mouse.unlockBranch(
					 );
        
	}

	
	public void UNLOCKMESHES( ) {
		
			mouse.unlockMeshes(
					 );
        
	}

	
	public void UNLOCKMESHES(Object r) {
		
			mouse.unlockMeshes(
					Unwrap.getRenderer(r));
        
	}

	
	public void UNLOCKSHADOWS( ) {
		
			mouse.unlockShadows(
					 );
        
	}

	
	public void UNLOCKTRANSFORMS( ) {
		
			mouse.unlockTransforms(
					 );
        
	}

	
	/**
	 * time is converted to a float and initiator to a boolean before the engine call.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		
			mouse.updateGeometricState(
					LogoRuntime.toFloat(time),
					LogoRuntime.isTrue(initiator));
        
	}

	
	public void UPDATEMODELBOUND( ) {
		
			mouse.updateModelBound(
					 );
        
	}

	
	public void UPDATERENDERSTATE( ) {
		
			mouse.updateRenderState(
					 );
        
	}

	
	public void UPDATEWORLDBOUND( ) {
		
			mouse.updateWorldBound(
					 );
        
	}

	
	public void UPDATEWORLDDATA(Object time) {
		
			mouse.updateWorldData(
					LogoRuntime.toFloat(time));
        
	}

	
	public void UPDATEWORLDVECTORS( ) {
		
			mouse.updateWorldVectors(
					 );
        
	}

	
	/**
	 * The mirror of LOCALTOWORLD: both vectors are unwrapped, and the engine's result is wrapped
	 * in a new VECTOR3.
	 */
	public VECTOR3 WORLDTOLOCAL(Object vec, Object store) {
		
			return new VECTOR3(
					mouse.worldToLocal(
							Unwrap.getVector3(vec),
							Unwrap.getVector3(store)));
		 
        
	}

	
	/**
	 * An IOException from the exporter is rethrown wrapped in a RuntimeException, so a failed
	 * write reaches the Logo caller. Unchecked exceptions still propagate.
	 */
	public void WRITE(Object e) {
		try {
			mouse.write(
					Unwrap.getJMEExporter(e));
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
        
	}

    
}
