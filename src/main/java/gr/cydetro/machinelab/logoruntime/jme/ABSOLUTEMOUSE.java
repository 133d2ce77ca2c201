/*
 * Exposes a jME AbsoluteMouse to Logo programs through upper-case methods that mirror the mouse's
 * own API. Each method takes loosely typed Object arguments and converts them: numbers go through
 * LogoRuntime.toInt or toFloat, truth values through LogoRuntime.isTrue, and wrapped engine
 * objects through the matching Unwrap getter. It then calls the same-named method on the single
 * wrapped mouse. Any engine object that comes back is wrapped in its upper-case wrapper class,
 * while ints, booleans and strings are returned as they are. CREATE builds a new mouse, the
 * constructor adopts an existing one, and getWrappedObject hands it back through the Wrapper
 * interface.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.input.AbsoluteMouse;
import com.jme.math.Triangle;
import com.jme.math.Vector3f;
import com.jme.scene.Controller;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Holds one AbsoluteMouse and keeps no copy of its state, so each getter reads the mouse as it is
 * at the moment of the call.
 */
public class ABSOLUTEMOUSE implements Wrapper {
	/**
	 * Set only by the constructor, and every forwarding method dereferences it. A wrapper built
	 * around null therefore throws NullPointerException on its first forwarded call.
	 */
	AbsoluteMouse absolutemouse;

	/**
	 * Adopts the given mouse without copying it, so changes made through this wrapper are seen by
	 * any other holder of the same AbsoluteMouse.
	 */
	public ABSOLUTEMOUSE(AbsoluteMouse absolutemouse) {
		this.absolutemouse = absolutemouse;
	}
	/**
	 * Returns the very instance held, not a copy.
	 */
	public Object getWrappedObject() {
		return absolutemouse;
	}
	/**
	 * The name is taken through toString and both sizes through LogoRuntime.toInt, so the
	 * arguments cursor, 32 and 32 build a mouse named cursor that is 32 wide and 32 high. A null
	 * name throws NullPointerException before any mouse is built.
	 */
	public static ABSOLUTEMOUSE CREATE(Object name, Object width, Object height) {
		return new ABSOLUTEMOUSE(new AbsoluteMouse(name.toString(), LogoRuntime.toInt(width), LogoRuntime.toInt(height)));
	}
	/**
	 * The batch is unwrapped with Unwrap.getGeomBatch, and GETBATCHINDEX and REMOVEBATCH unwrap
	 * their argument the same way, so they can find it again.
	 */
	public void ADDBATCH(Object batch) {
		absolutemouse.addBatch(Unwrap.getGeomBatch(batch));
	}
	public void ADDCONTROLLER(Object controller) {
		absolutemouse.addController(Unwrap.getController(controller));
	}
	/**
	 * Nothing is returned here, because the engine writes into the unwrapped results object the
	 * caller supplies. Read the results through that object's own wrapper after the call.
	 */
	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		absolutemouse.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}
	public void CALCULATEPICK(Object ray, Object results) {
		absolutemouse.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}
	public void CLEARBATCHES() {
		absolutemouse.clearBatches();
	}
	public void CLEARBUFFERS() {
		absolutemouse.clearBuffers();
	}
	public void CLEARCONTROLLERS() {
		absolutemouse.clearControllers();
	}
	/**
	 * The render-state type reaches the engine as a plain int, so the caller passes the engine's
	 * numeric type code directly.
	 */
	public void CLEARRENDERSTATE(Object type) {
		absolutemouse.clearRenderState(LogoRuntime.toInt(type));
	}
	public void COPYTEXTURECOORDS(Object source, Object target, Object unit) {
		absolutemouse.copyTextureCoords(LogoRuntime.toInt(source), LogoRuntime.toInt(target), LogoRuntime.toInt(unit));
	}
	/**
	 * Both COPYTEXTURECOORDS overloads take source, target and unit as ints. This four-argument
	 * form also passes a float factor through toFloat.
	 */
	public void COPYTEXTURECOORDS(Object source, Object target, Object unit, Object scale) {
		absolutemouse.copyTextureCoords(LogoRuntime.toInt(source), LogoRuntime.toInt(target), LogoRuntime.toInt(unit), LogoRuntime.toFloat(scale));
	}
	public void DRAW(Object renderer) {
		absolutemouse.draw(Unwrap.getRenderer(renderer));
	}
	/**
	 * Compares the wrapped mouse, not this wrapper, with whatever Unwrap.getWrapped yields for
	 * other.
	 */
	public boolean EQUALS(Object other) {
		return absolutemouse.equals(Unwrap.getWrapped(other));
	}
	public void FINDCOLLISIONS(Object spatial, Object results) {
		absolutemouse.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}
	public void FINDPICK(Object ray, Object results) {
		absolutemouse.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}
	/**
	 * The two bounds become ints, and the two lists reach the engine as ArrayList<Integer> objects
	 * for it to fill, so read them after the call.
	 */
	public void FINDTRIANGLECOLLISION(Object mesh, Object from, Object to, Object triangleIndices, Object vertexIndices) {
		absolutemouse.findTriangleCollision(Unwrap.getTriMesh(mesh), LogoRuntime.toInt(from), LogoRuntime.toInt(to), Unwrap.getIntegerArrayList(triangleIndices), Unwrap.getIntegerArrayList(vertexIndices));
	}
	public void FINDTRIANGLEPICK(Object ray, Object triangles, Object batchIndex) {
		absolutemouse.findTrianglePick(Unwrap.getRay(ray), Unwrap.getIntegerArrayList(triangles), LogoRuntime.toInt(batchIndex));
	}
	public GEOMBATCH GETGEOMBATCH(Object index) {
		return new GEOMBATCH(absolutemouse.getBatch(LogoRuntime.toInt(index)));
	}
	/**
	 * Reads the same getBatch(index) as GETGEOMBATCH; only the wrapper type differs, and it is
	 * chosen by which Logo name is called. Nothing here checks the kind of batch stored at that
	 * index.
	 */
	public TRIANGLEBATCH GETTRIANGLEBATCH(Object index) {
		return new TRIANGLEBATCH(absolutemouse.getBatch(LogoRuntime.toInt(index)));
	}
	/**
	 * Bounds the index that the batch getters accept. For example, with 2 batches the indices 0
	 * and 1 select them.
	 */
	public int GETBATCHCOUNT() {
		return absolutemouse.getBatchCount();
	}
	public int GETBATCHINDEX(Object batch) {
		return absolutemouse.getBatchIndex(Unwrap.getGeomBatch(batch));
	}
	public FLOATBUFFER GETBINORMALBUFFER(Object index) {
		return new FLOATBUFFER(absolutemouse.getBinormalBuffer(LogoRuntime.toInt(index)));
	}
	public VECTOR3 GETCENTER() {
		return new VECTOR3(absolutemouse.getCenter());
	}
	public FLOATBUFFER GETCOLORBUFFER(Object index) {
		return new FLOATBUFFER(absolutemouse.getColorBuffer(LogoRuntime.toInt(index)));
	}
	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(absolutemouse.getController(LogoRuntime.toInt(index)));
	}
	public int GETCONTROLLERCOUNT() {
		return absolutemouse.getControllerCount();
	}
	/**
	 * Copies the controller list into a new Object array of the same size. Three controllers give
	 * a 3-element array indexed 0 to 2, and none gives an empty array. Unlike GETCONTROLLER, the
	 * elements are the Controller objects themselves, not CONTROLLER wrappers.
	 */
	public Object[] GETCONTROLLERS() {
		// The loop below only reads this list into a separate array, so a later ADDCONTROLLER or
		// REMOVECONTROLLER does not change an array already returned.
		ArrayList<Controller> array = absolutemouse.getControllers();
		int size = array.size();
		Object[] result = new Object[size];
		for(int i=0; i<size; i++) {
			result[i] = array.get(i);
		}
		return result;
	}
	public int GETCULLMODE() {
		return absolutemouse.getCullMode();
	}
	public int GETHEIGHT() {
		return absolutemouse.getHeight();
	}
	/**
	 * Each call wraps the vector in a new VECTOR3, so two calls give two distinct wrapper objects;
	 * GETHOTSPOTPOSITION behaves the same way.
	 */
	public VECTOR3 GETHOTSPOTOFFSET() {
		return new VECTOR3(absolutemouse.getHotSpotOffset());
	}
	public VECTOR3 GETHOTSPOTPOSITION() {
		return new VECTOR3(absolutemouse.getHotSpotPosition());
	}
	public int GETIMAGEHEIGHT() {
		return absolutemouse.getImageHeight();
	}
	public int GETIMAGEWIDTH() {
		return absolutemouse.getImageWidth();
	}
	public INTBUFFER GETINDEXBUFFER(Object index) {
		return new INTBUFFER(absolutemouse.getIndexBuffer(LogoRuntime.toInt(index)));
	}
	public int GETLASTFRUSTUMINTERSECTION() {
		return absolutemouse.getLastFrustumIntersection();
	}
	public int GETLIGHTCOMBINEMODE() {
		return absolutemouse.getLightCombineMode();
	}
	public int GETLOCALCULLMODE() {
		return absolutemouse.getLocalCullMode();
	}
	public int GETLOCALLIGHTCOMBINEMODE() {
		return absolutemouse.getLocalLightCombineMode();
	}
	public int GETLOCALNORMALSMODE() {
		return absolutemouse.getLocalNormalsMode();
	}
	public int GETLOCALRENDERQUEUEMODE() {
		return absolutemouse.getLocalRenderQueueMode();
	}
	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(absolutemouse.getLocalRotation());
	}
	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(absolutemouse.getLocalScale());
	}
	public int GETLOCALTEXTURECOMBINEMODE() {
		return absolutemouse.getLocalTextureCombineMode();
	}
	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(absolutemouse.getLocalTranslation());
	}
	public int GETLOCKS() {
		return absolutemouse.getLocks();
	}
	/**
	 * Passes the batch index and the array from Unwrap.getTriangleArray to the engine, then wraps
	 * each returned Triangle in its own TRIANGLE. The result has exactly as many entries as the
	 * engine's array, so 12 triangles give 12 wrappers in the same order.
	 */
	public Object[] GETMESHASTRIANGLES(Object index, Object triangles) {
		Triangle[] tri = absolutemouse.getMeshAsTriangles(LogoRuntime.toInt(index), Unwrap.getTriangleArray(triangles)); 
		Object[] result = new Object[tri.length];
		for (int i=0; i<tri.length; i++) {
			result[i] = new TRIANGLE(tri[i]);
		}
		return result; 
	}
	/**
	 * Same pattern as GETMESHASTRIANGLES, with vertices instead of triangles: element i of the
	 * result wraps vertex[i], so the engine's ordering of vertices is kept.
	 */
	public Object[] GETMESHASTRIANGLESVERTICES(Object index, Object vertices) {
		Vector3f[] vertex = absolutemouse.getMeshAsTrianglesVertices(LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices)); 
		Object[] result = new Object[vertex.length];
		for (int i=0; i<vertex.length; i++) {
			result[i] = new VECTOR3(vertex[i]);
		}
		return result; 
	}
	public String GETNAME() {
		return absolutemouse.getName();
	}
	public FLOATBUFFER GETNORMALBUFFER(Object index) {
		return new FLOATBUFFER(absolutemouse.getNormalBuffer(LogoRuntime.toInt(index)));
	}
	public int GETNORMALSMODE() {
		return absolutemouse.getNormalsMode();
	}
	public int GETNUMBEROFUNITS(Object unit) {
		return absolutemouse.getNumberOfUnits(LogoRuntime.toInt(unit));
	}
	/**
	 * A NODE is built around whatever getParent returns, even when the mouse has no parent, so
	 * this never returns null itself.
	 */
	public NODE GETPARENT() {
		return new NODE(absolutemouse.getParent());
	}
	public int GETRENDERQUEUEMODE() {
		return absolutemouse.getRenderQueueMode();
	}
	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(absolutemouse.getRenderState(LogoRuntime.toInt(type)));
	}
	public FLOATBUFFER GETTANGENTBUFFER(Object index) {
		return new FLOATBUFFER(absolutemouse.getTangentBuffer(LogoRuntime.toInt(index)));
	}
	public FLOATBUFFER GETTEXTUREBUFFER(Object unit, Object index) {
		return new FLOATBUFFER(absolutemouse.getTextureBuffer(LogoRuntime.toInt(unit), LogoRuntime.toInt(index)));
	}
	/**
	 * Converts the engine's FloatBuffer array for one texture unit element by element, so index i
	 * of the result wraps buffers[i] and the lengths match.
	 */
	public Object[] GETTEXTUREBUFFERS(Object unit) {
		FloatBuffer[] buffers = absolutemouse.getTextureBuffers(LogoRuntime.toInt(unit));
		Object[] result = new Object[buffers.length];
		for (int i=0; i<buffers.length; i++) {
			result[i] = new FLOATBUFFER(buffers[i]);
		}
		return result;
	}
	public int GETTEXTURECOMBINEMODE() {
		return absolutemouse.getTextureCombineMode();
	}
	/**
	 * Four Logo names map onto getTriangle overloads. GETTRIANGLE and GETTRIANGLEB fill int
	 * arrays, and GETTRIANGLEC and GETTRIANGLED fill Vector3f arrays. Java cannot declare two
	 * methods with the same name and the same number of Object parameters, so the suffix letters
	 * keep them apart.
	 */
	public void GETTRIANGLEC(Object index, Object vertices) {
		absolutemouse.getTriangle(LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices));

	}
	public void GETTRIANGLE(Object index, Object indices) {
		absolutemouse.getTriangle(LogoRuntime.toInt(index), Unwrap.getIntArray(indices));
	}
	public void GETTRIANGLED(Object index, Object vertices, Object offset) {
		absolutemouse.getTriangle(LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices), LogoRuntime.toInt(offset));
	}
	/**
	 * The offset comes second here, ahead of the indices array, whereas GETTRIANGLED takes its
	 * offset last.
	 */
	public void GETTRIANGLEB(Object index, Object offset, Object indices) {
		absolutemouse.getTriangle(LogoRuntime.toInt(index), LogoRuntime.toInt(offset), Unwrap.getIntArray(indices));
	}
	public int GETTRIANGLECOUNT() {
		return absolutemouse.getTriangleCount();
	}
	public int GETTYPE() {
		return absolutemouse.getType();
	}

	/**
	 * Keys are passed as their toString text, which SETUSERDATA and REMOVEUSERDATA also use, so
	 * all three reach the same entry for the same text. A null key throws NullPointerException
	 * before the lookup.
	 */
	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(absolutemouse.getUserData(key.toString()));
	}
	public VBOINFO GETVBOINFO(Object index) {
		return new VBOINFO(absolutemouse.getVBOInfo(LogoRuntime.toInt(index)));
	}
	public FLOATBUFFER GETVERTEXBUFFER(Object index) {
		return new FLOATBUFFER(absolutemouse.getVertexBuffer(LogoRuntime.toInt(index)));
	}
	public int GETVERTEXCOUNT() {
		return absolutemouse.getVertexCount();
	}
	public int GETWIDTH() {
		return absolutemouse.getWidth();
	}
	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(absolutemouse.getWorldBound());
	}
	/**
	 * The unwrapped buffer goes to the engine, and the FloatBuffer it returns is wrapped in a new
	 * FLOATBUFFER. The next overload also passes a batch index; GETWORLDNORMALS follows the same
	 * pair.
	 */
	public FLOATBUFFER GETWORLDCOORDS(Object buffer) {
		return new FLOATBUFFER(absolutemouse.getWorldCoords(Unwrap.getFloatBuffer(buffer)));
	}
	public FLOATBUFFER GETWORLDCOORDS(Object buffer, Object index) {
		return new FLOATBUFFER(absolutemouse.getWorldCoords(Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(index)));
	}
	public FLOATBUFFER GETWORLDNORMALS(Object buffer) {
		return new FLOATBUFFER(absolutemouse.getWorldNormals(Unwrap.getFloatBuffer(buffer)));
	}
	public FLOATBUFFER GETWORLDNORMALS(Object buffer, Object index) {
		return new FLOATBUFFER(absolutemouse.getWorldNormals(Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(index)));
	}
	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(absolutemouse.getWorldRotation());
	}
	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(absolutemouse.getWorldScale());
	}
	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(absolutemouse.getWorldTranslation());
	}
	public INPUTACTION GETXUPDATEACTION() {
		return new INPUTACTION(absolutemouse.getXUpdateAction());
	}
	public INPUTACTION GETYUPDATEACTION() {
		return new INPUTACTION(absolutemouse.getYUpdateAction());
	}
	public int GETZORDER() {
		return absolutemouse.getZOrder();
	}
	/**
	 * checkTriangles goes through LogoRuntime.isTrue, so the caller passes a Logo truth value
	 * rather than a Java boolean.
	 */
	public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
		return absolutemouse.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(checkTriangles));
	}
	public boolean HASCURSOR() {
		return absolutemouse.hasCursor();
	}
	public boolean HASTRIANGLECOLLISION(Object mesh) {
		return absolutemouse.hasTriangleCollision(Unwrap.getTriMesh(mesh));
	}
	public boolean HASTRIANGLECOLLISION(Object mesh, Object from, Object to) {
		return absolutemouse.hasTriangleCollision(Unwrap.getTriMesh(mesh), LogoRuntime.toInt(from), LogoRuntime.toInt(to));
	}
	public int HASHCODE() {
		return absolutemouse.hashCode();
	}
	/**
	 * Width and height go through toFloat here, whereas CREATE converts its sizes with toInt;
	 * RESIZE also uses floats.
	 */
	public void INITIALIZE(Object width, Object height) {
		absolutemouse.initialize(LogoRuntime.toFloat(width), LogoRuntime.toFloat(height));
	}
	public boolean ISCOLLIDABLE() {
		return absolutemouse.isCollidable();
	}
	public boolean ISUSINGDELTA() {
		return absolutemouse.isUsingDelta();
	}
	/**
	 * Both points are unwrapped to Vector3f, and the vector the engine returns gets a fresh
	 * VECTOR3 wrapper. WORLDTOLOCAL mirrors this in the opposite direction.
	 */
	public VECTOR3 LOCALTOWORLD(Object local, Object store) {
		return new VECTOR3(absolutemouse.localToWorld(Unwrap.getVector3(local), Unwrap.getVector3(store)));
	}
	public void LOCK() {
		absolutemouse.lock();
	}
	public void LOCK(Object renderer) {
		absolutemouse.lock(Unwrap.getRenderer(renderer));
	}
	public void LOCKBOUNDS() {
		absolutemouse.lockBounds();
	}
	public void LOCKBRANCH() {
		absolutemouse.lockBranch();
	}
	public void LOCKMESHES() {
		absolutemouse.lockMeshes();
	}
	public void LOCKMESHES(Object renderer) {
		absolutemouse.lockMeshes(Unwrap.getRenderer(renderer));
	}
	public void LOCKSHADOWS() {
		absolutemouse.lockShadows();
	}
	public void LOCKTRANSFORMS() {
		absolutemouse.lockTransforms();
	}
	public void LOOKAT(Object position, Object up) {
		absolutemouse.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(up));
	}
	public void ONDRAW(Object renderer) {
		absolutemouse.onDraw(Unwrap.getRenderer(renderer));
	}
	public void PROPAGATEBOUNDTOROOT() {
		absolutemouse.propagateBoundToRoot();
	}
	public void PROPAGATESTATESFROMROOT(Object stacks) {
		absolutemouse.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
	}
	public VECTOR3 RANDOMVERTEX(Object store) {
		return new VECTOR3(absolutemouse.randomVertex(Unwrap.getVector3(store)));
	}
	/**
	 * Any exception from the read, checked or not, is rethrown as a RuntimeException with the
	 * original as its cause, so this method declares no checked exceptions.
	 */
	public void READ(Object importer) {
		try {absolutemouse.read(Unwrap.getJMEImporter(importer));
	} catch(Exception e) {throw new RuntimeException(e);}
	}
	public void RECONSTRUCT(Object vertices, Object normals, Object colors, Object texCoords) {
		absolutemouse.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(texCoords));
	}
	public void RECONSTRUCT(Object vertices, Object normals, Object colors, Object texCoords, Object indices) {
		absolutemouse.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(texCoords), Unwrap.getIntBuffer(indices));
	}
	/**
	 * This five-argument form takes an integer mode. It needs its own name because RECONSTRUCT
	 * already has a five-Object form that takes an index buffer, and Java cannot declare both
	 * under one name.
	 */
	public void RECONSTRUCTB(Object vertices, Object normals, Object colors, Object texCoords, Object mode) {
		absolutemouse.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(texCoords), LogoRuntime.toInt(mode));
	}
	public void RECONSTRUCT(Object vertices, Object normals, Object colors, Object texCoords, Object indices, Object mode) {
		absolutemouse.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(texCoords), Unwrap.getIntBuffer(indices), LogoRuntime.toInt(mode));
	}
	public void REGISTERWITHINPUTHANDLER(Object handler) {
		absolutemouse.registerWithInputHandler(Unwrap.getInputHandler(handler));
	}
	/**
	 * Removes by position and returns the removed batch wrapped, whereas REMOVEBATCH removes by
	 * object and returns a boolean. Both take a single Object, hence the suffix.
	 */
	public GEOMBATCH REMOVEBATCHB(Object index) {
		return new GEOMBATCH(absolutemouse.removeBatch(LogoRuntime.toInt(index)));
	}
	public boolean REMOVEBATCH(Object batch) {
		return absolutemouse.removeBatch(Unwrap.getGeomBatch(batch));
	}
	public boolean REMOVECONTROLLER(Object controller) {
		return absolutemouse.removeController(Unwrap.getController(controller));
	}
	/**
	 * Removes by integer position and wraps the removed controller, whereas REMOVECONTROLLER
	 * matches by object and returns a boolean.
	 */
	public CONTROLLER REMOVECONTROLLERB(Object index) {
		return new CONTROLLER(absolutemouse.removeController(LogoRuntime.toInt(index)));
	}
	public boolean REMOVEFROMPARENT() {
		return absolutemouse.removeFromParent();
	}
	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(absolutemouse.removeUserData(key.toString()));
	}
	public void RESIZE(Object width, Object height) {
		absolutemouse.resize(LogoRuntime.toFloat(width), LogoRuntime.toFloat(height));
	}
	public void ROTATEUPTO(Object direction) {
		absolutemouse.rotateUpTo(Unwrap.getVector3(direction));
	}
	public void SETBINORMALBUFFER(Object index, Object buffer) {
		absolutemouse.setBinormalBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}
	public void SETCOLORBUFFER(Object index, Object buffer) {
		absolutemouse.setColorBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}
	public void SETCULLMODE(Object mode) {
		absolutemouse.setCullMode(LogoRuntime.toInt(mode));
	}
	public void SETDEFAULTCOLOR(Object color) {
		absolutemouse.setDefaultColor(Unwrap.getColorRGBA(color));
	}
	public void SETHOTSPOTOFFSET(Object offset) {
		absolutemouse.setHotSpotOffset(Unwrap.getVector3(offset));
	}
	public void SETINDEXBUFFER(Object index, Object buffer) {
		absolutemouse.setIndexBuffer(LogoRuntime.toInt(index), Unwrap.getIntBuffer(buffer));
	}
	public void SETISCOLLIDABLE(Object collidable) {
		absolutemouse.setIsCollidable(LogoRuntime.isTrue(collidable));
	}
	public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
		absolutemouse.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
	}
	public void SETLIGHTCOMBINEMODE(Object mode) {
		absolutemouse.setLightCombineMode(LogoRuntime.toInt(mode));
	}
	public void SETLIMIT(Object min, Object max) {
		absolutemouse.setLimit(LogoRuntime.toInt(min), LogoRuntime.toInt(max));
	}
	/**
	 * Takes a quaternion. SETLOCALROTATION takes a 3x3 matrix with the same one-Object signature,
	 * so the two need different names.
	 */
	public void SETLOCALROTATIONB(Object rotation) {
		absolutemouse.setLocalRotation(Unwrap.getQuaternion(rotation));
	}
	public void SETLOCALROTATION(Object matrix) {
		absolutemouse.setLocalRotation(Unwrap.getMatrix3(matrix));
	}
	/**
	 * Sets a per-axis scale from a vector, whereas SETLOCALSCALE passes one float through toFloat.
	 */
	public void SETLOCALSCALEB(Object scale) {
		absolutemouse.setLocalScale(Unwrap.getVector3(scale));
	}
	public void SETLOCALSCALE(Object scale) {
		absolutemouse.setLocalScale(LogoRuntime.toFloat(scale));
	}
	public void SETLOCALTRANSLATION(Object translation) {
		absolutemouse.setLocalTranslation(Unwrap.getVector3(translation));
	}
	/**
	 * Each coordinate goes through toFloat separately, so 10, 20 and 0 set x=10, y=20 and z=0
	 * without building a vector first.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		absolutemouse.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
	}
	public void SETLOCKS(Object locks) {
		absolutemouse.setLocks(LogoRuntime.toInt(locks));
	}
	/**
	 * The lock bits go through toInt, and the renderer is unwrapped and passed along with them to
	 * the engine's two-argument setLocks.
	 */
	public void SETLOCKS(Object locks, Object renderer) {
		absolutemouse.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
	}
	public void SETMODELBOUND(Object bound) {
		absolutemouse.setModelBound(Unwrap.getBoundingVolume(bound));
	}
	public void SETNAME(Object name) {
		absolutemouse.setName(name.toString());
	}
	public void SETNORMALBUFFER(Object index, Object buffer) {
		absolutemouse.setNormalBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}
	public void SETNORMALSMODE(Object mode) {
		absolutemouse.setNormalsMode(LogoRuntime.toInt(mode));
	}
	public void SETRANDOMCOLORS() {
		absolutemouse.setRandomColors();
	}
	public void SETRENDERQUEUEMODE(Object mode) {
		absolutemouse.setRenderQueueMode(LogoRuntime.toInt(mode));
	}
	/**
	 * Wraps whatever setRenderState returns in a new RENDERSTATE; the state passed in is unwrapped
	 * with Unwrap.getRenderState.
	 */
	public RENDERSTATE SETRENDERSTATE(Object state) {
		return new RENDERSTATE(absolutemouse.setRenderState(Unwrap.getRenderState(state)));
	}
	public void SETSOLIDCOLOR(Object color) {
		absolutemouse.setSolidColor(Unwrap.getColorRGBA(color));
	}
	public void SETSPEED(Object speed) {
		absolutemouse.setSpeed(LogoRuntime.toFloat(speed));
	}
	public void SETTANGENTBUFFER(Object index, Object buffer) {
		absolutemouse.setTangentBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}
	public void SETTEXTUREBUFFER(Object unit, Object buffer) {
		absolutemouse.setTextureBuffer(LogoRuntime.toInt(unit), Unwrap.getFloatBuffer(buffer));
	}
	public void SETTEXTUREBUFFER(Object unit, Object buffer, Object index) {
		absolutemouse.setTextureBuffer(LogoRuntime.toInt(unit), Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(index));
	}
	public void SETTEXTURECOMBINEMODE(Object mode) {
		absolutemouse.setTextureCombineMode(LogoRuntime.toInt(mode));
	}
	/**
	 * Stores the unwrapped Savable under the key's toString text, so GETUSERDATA with the same
	 * text finds it.
	 */
	public void SETUSERDATA(Object key, Object value) {
		absolutemouse.setUserData(key.toString(), Unwrap.getSavable(value));
	}
	public void SETUSINGDELTA(Object usingDelta) {
		absolutemouse.setUsingDelta(LogoRuntime.isTrue(usingDelta));
	}
	public void SETVBOINFO(Object info) {
		absolutemouse.setVBOInfo(Unwrap.getVBOInfo(info));
	}
	/**
	 * Unlike the one-argument form, this targets the batch at the given index.
	 */
	public void SETVBOINFO(Object index, Object info) {
		absolutemouse.setVBOInfo(LogoRuntime.toInt(index), Unwrap.getVBOInfo(info));
	}
	public void SETVERTEXBUFFER(Object index, Object buffer) {
		absolutemouse.setVertexBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}
	public void SETZORDER(Object order) {
		absolutemouse.setZOrder(LogoRuntime.toInt(order));
	}
	/**
	 * recursive goes through isTrue; the one-argument overload leaves this flag out of the engine
	 * call.
	 */
	public void SETZORDER(Object order, Object recursive) {
		absolutemouse.setZOrder(LogoRuntime.toInt(order), LogoRuntime.isTrue(recursive));
	}
	public void SWAPBATCHES(Object first, Object second) {
		absolutemouse.swapBatches(LogoRuntime.toInt(first), LogoRuntime.toInt(second));
	}
	/**
	 * Printing the wrapper shows the wrapped mouse's own text rather than this class's default
	 * identity string.
	 */
	@Override
	public String toString() {
		return absolutemouse.toString();
	}
	public void UNLOCK() {
		absolutemouse.unlock();
	}
	public void UNLOCK(Object renderer) {
		absolutemouse.unlock(Unwrap.getRenderer(renderer));
	}
	public void UNLOCKBOUNDS() {
		absolutemouse.unlockBounds();
	}
	public void UNLOCKBRANCH() {
		absolutemouse.unlockBranch();
	}
	public void UNLOCKMESHES() {
		absolutemouse.unlockMeshes();
	}
	public void UNLOCKMESHES(Object renderer) {
		absolutemouse.unlockMeshes(Unwrap.getRenderer(renderer));
	}
	public void UNLOCKSHADOWS() {
		absolutemouse.unlockShadows();
	}
	public void UNLOCKTRANSFORMS() {
		absolutemouse.unlockTransforms();
	}
	/**
	 * time becomes a float and initiator a boolean before the engine updates the geometric state.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		absolutemouse.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
	}
	public void UPDATEMODELBOUND() {
		absolutemouse.updateModelBound();
	}
	public void UPDATERENDERSTATE() {
		absolutemouse.updateRenderState();
	}
	public void UPDATEWORLDBOUND() {
		absolutemouse.updateWorldBound();
	}
	public void UPDATEWORLDDATA(Object time) {
		absolutemouse.updateWorldData(LogoRuntime.toFloat(time));
	}
	public void UPDATEWORLDVECTORS() {
		absolutemouse.updateWorldVectors();
	}
	public VECTOR3 WORLDTOLOCAL(Object world, Object store) {
		return new VECTOR3(absolutemouse.worldToLocal(Unwrap.getVector3(world), Unwrap.getVector3(store)));
	}
	/**
	 * Like READ, any exception from the write is rethrown as a RuntimeException with the original
	 * as its cause.
	 */
	public void WRITE(Object exporter) {
		try {absolutemouse.write(Unwrap.getJMEExporter(exporter));
	} catch(Exception e) {throw new RuntimeException(e);}
	}

}
