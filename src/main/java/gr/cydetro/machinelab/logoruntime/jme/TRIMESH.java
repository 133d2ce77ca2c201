/*
 * Exposes one jME TriMesh to a Logo runtime as an object whose uppercase methods serve as Logo
 * commands. Each command turns its Object arguments into Java values with LogoRuntime.toInt,
 * toFloat and isTrue, or pulls jME objects out of other wrappers with the matching Unwrap getter.
 * It then calls the same-named method on the single wrapped mesh. jME objects that come back, such
 * as buffers, vectors, batches and controllers, are wrapped again in the package's wrapper classes
 * so Logo code can keep calling commands on them. Plain ints, booleans, strings and the raw arrays
 * are returned as they are. The only state is the wrapped mesh, so every command acts on that one
 * mesh.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.TriMesh;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Logo hands every argument in as Object, so commands that take the same number of arguments
 * cannot be Java overloads. Such commands get a suffix instead, as in GETTRIANGLE1 to
 * GETTRIANGLE4, RECONSTRUCT1 to RECONSTRUCT4, REMOVEBATCHB, SETLOCALSCALEV and
 * SETLOCALROTATIONMATRIX. Commands that differ in argument count share one name.
 */
public class TRIMESH implements Wrapper {

	/**
	 * The one mesh every command delegates to. It is assigned only in the constructor, and no
	 * method shown replaces it.
	 */
	TriMesh trimesh;

	/**
	 * Stores the mesh as given. A null mesh would make every later command throw
	 * NullPointerException when it calls through the field.
	 */
	public TRIMESH(TriMesh _trimesh) {
		trimesh = _trimesh;
	}

	/**
	 * Hands back the raw mesh, typed as Object, to code that needs the jME object behind this
	 * wrapper rather than the wrapper itself.
	 */
	public Object getWrappedObject() {
		return trimesh;
	}

	/**
	 * Builds a fresh empty TriMesh through its no-argument constructor and wraps it.
	 */
	public static TRIMESH CREATE() {
		return new TRIMESH(new TriMesh());
	}

	/**
	 * Any Logo value is accepted as a name and turned into text with toString. A null name throws
	 * NullPointerException before any mesh is built.
	 */
	public static TRIMESH CREATE(Object name) {
		return new TRIMESH(new TriMesh(name.toString()));
	}

	/**
	 * The five buffers are unwrapped left to right in the order TriMesh's constructor expects:
	 * vertex, normal, color, texture coordinates, then indices. A conversion that fails on an
	 * early argument stops before the later ones are unwrapped.
	 */
	public static TRIMESH CREATE(Object name, Object vertex, Object normal,
			Object color, Object textureCoords, Object indices) {
		return new TRIMESH(new TriMesh(name.toString(), Unwrap
				.getFloatBuffer(vertex), Unwrap.getFloatBuffer(normal), Unwrap
				.getFloatBuffer(color), Unwrap.getFloatBuffer(textureCoords),
				Unwrap.getIntBuffer(indices)));
	}

	/**
	 * The Logo argument must be something Unwrap.getGeomBatch can turn into a jME batch. The batch
	 * then joins the mesh's batch list, whose size GETBATCHCOUNT reports.
	 */
	public void ADDBATCH(Object batch) {
		trimesh.addBatch(Unwrap.getGeomBatch(batch));
	}

	public void ADDCONTROLLER(Object controller) {
		trimesh.addController(Unwrap.getController(controller));
	}

	/**
	 * Both objects come from other wrappers. The results object is the caller's own collector, so
	 * the caller reads collisions from it afterwards.
	 */
	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		trimesh.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap
				.getCollisionResults(results));
	}

	public void CALCULATEPICK(Object ray, Object results) {
		trimesh
				.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	public void CLEARBATCHES() {
		trimesh.clearBatches();
	}

	public void CLEARBUFFERS() {
		trimesh.clearBuffers();
	}

	public void CLEARCONTROLLERS() {
		trimesh.clearControllers();
	}

	/**
	 * The Logo number is cut to an int by LogoRuntime.toInt before jME sees it as a render state
	 * slot.
	 */
	public void CLEARRENDERSTATE(Object index) {
		trimesh.clearRenderState(LogoRuntime.toInt(index));
	}

	public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex, Object unit) {
		trimesh.copyTextureCoords(LogoRuntime.toInt(fromIndex), LogoRuntime
				.toInt(toIndex), LogoRuntime.toInt(unit));
	}

	/**
	 * Same as the three-argument form but with a float scale, converted by LogoRuntime.toFloat.
	 */
	public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex,
			Object unit, Object scale) {
		trimesh.copyTextureCoords(LogoRuntime.toInt(fromIndex), LogoRuntime
				.toInt(toIndex), LogoRuntime.toInt(unit), LogoRuntime
				.toFloat(scale));
	}

	public void DRAW(Object renderer) {
		trimesh.draw(Unwrap.getRenderer(renderer));
	}

	/**
	 * Compares the raw mesh with the raw object behind the other argument. Comparing this wrapper
	 * with another wrapper of the same mesh therefore goes through the meshes, not the wrappers.
	 */
	public boolean EQUALS(Object other) {
		return trimesh.equals(Unwrap.getWrapped(other));
	}

	public void FINDCOLLISIONS(Object spatial, Object results) {
		trimesh.findCollisions(Unwrap.getSpatial(spatial), Unwrap
				.getCollisionResults(results));
	}

	public void FINDPICK(Object ray, Object results) {
		trimesh.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	/**
	 * Both triangle indices become ints. The two result lists are unwrapped as ArrayLists, and the
	 * caller reads the output from them.
	 */
	public void FINDTRIANGLECOLLISION(Object triMesh,
			Object triangleIndex, Object otherTriangleIndex, Object results,
			Object otherResults) {
		trimesh.findTriangleCollision(Unwrap.getTriMesh(triMesh),
				LogoRuntime.toInt(triangleIndex), LogoRuntime.toInt(otherTriangleIndex),
				Unwrap.getArrayList(results), Unwrap.getArrayList(otherResults));
	}

	public void FINDTRIANGLEPICK(Object ray, Object results,
			Object index) {
		trimesh.findTrianglePick(Unwrap.getRay(ray), Unwrap
				.getArrayList(results), LogoRuntime.toInt(index));
	}

	/**
	 * Fetches the same batch that GETBATCH fetches for an equal index, but wraps it as a
	 * TRIANGLEBATCH instead of a GEOMBATCH.
	 */
	public TRIANGLEBATCH GETTRIBATCH(Object index) {
		return new TRIANGLEBATCH(trimesh.getBatch(LogoRuntime.toInt(index)));
	}
	
	public GEOMBATCH GETBATCH(Object index) {
		return new GEOMBATCH(trimesh.getBatch(LogoRuntime.toInt(index)));
	}

	public int GETBATCHCOUNT() {
		return trimesh.getBatchCount();
	}

	public int GETBATCHINDEX(Object batch) {
		return trimesh.getBatchIndex(Unwrap.getGeomBatch(batch));
	}

	/**
	 * Each buffer getter takes a batch index through toInt and wraps the FloatBuffer it gets back
	 * in a new FLOATBUFFER on every call.
	 */
	public FLOATBUFFER GETBINORMALBUFFER(Object index) {
		return new FLOATBUFFER(trimesh.getBinormalBuffer(LogoRuntime.toInt(index)));
	}

	public FLOATBUFFER GETCOLORBUFFER(Object index) {
		return new FLOATBUFFER(trimesh.getColorBuffer(LogoRuntime.toInt(index)));
	}

	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(trimesh.getController(LogoRuntime.toInt(index)));
	}

	public int GETCONTROLLERCOUNT() {
		return trimesh.getControllerCount();
	}

	/**
	 * Mode getters return jME's int constants unchanged. The matching setters take the same ints
	 * back through toInt, so a value read here can be passed straight to SETCULLMODE.
	 */
	public int GETCULLMODE() {
		return trimesh.getCullMode();
	}

	public INTBUFFER GETINDEXBUFFER(Object index) {
		return new INTBUFFER(trimesh.getIndexBuffer(LogoRuntime.toInt(index)));
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return trimesh.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return trimesh.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return trimesh.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return trimesh.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return trimesh.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return trimesh.getLocalRenderQueueMode();
	}

	/**
	 * A new QUATERNION wrapper is made on every call, so two calls give two distinct wrapper
	 * objects around what jME returns.
	 */
	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(trimesh.getLocalRotation());
	}

	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(trimesh.getLocalScale());
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return trimesh.getLocalTextureCombineMode();
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(trimesh.getLocalTranslation());
	}

	public int GETLOCKS() {
		return trimesh.getLocks();
	}

	/**
	 * The array from jME goes back to Logo as it is, so its elements are raw jME objects rather
	 * than package wrappers.
	 */
	public Object[] GETMESHASTRIANGLES(Object index,
			Object triangles) {
		return trimesh.getMeshAsTriangles(LogoRuntime.toInt(index), Unwrap
				.getTriangleArray(triangles));
	}

	public Object[] GETMESHASTRIANGLESVERTICES(Object index,
			Object vertices) {
		return trimesh.getMeshAsTrianglesVertices(LogoRuntime.toInt(index), Unwrap
				.getVector3Array(vertices));
	}

	public String GETNAME() {
		return trimesh.getName();
	}

	public FLOATBUFFER GETNORMALBUFFER(Object index) {
		return new FLOATBUFFER(trimesh.getNormalBuffer(LogoRuntime.toInt(index)));
	}

	public int GETNORMALSMODE() {
		return trimesh.getNormalsMode();
	}

	public int GETNUMBEROFUNITS(Object index) {
		return trimesh.getNumberOfUnits(LogoRuntime.toInt(index));
	}

	public NODE GETPARENT() {
		return new NODE(trimesh.getParent());
	}

	public int GETRENDERQUEUEMODE() {
		return trimesh.getRenderQueueMode();
	}

	public RENDERSTATE GETRENDERSTATE(Object index) {
		return new RENDERSTATE(trimesh.getRenderState(LogoRuntime.toInt(index)));
	}

	public FLOATBUFFER GETTANGENTBUFFER(Object index) {
		return new FLOATBUFFER(trimesh.getTangentBuffer(LogoRuntime.toInt(index)));
	}

	public FLOATBUFFER GETTEXTUREBUFFER(Object index, Object unit) {
		return new FLOATBUFFER(trimesh.getTextureBuffer(LogoRuntime.toInt(index),
				LogoRuntime.toInt(unit)));
	}

	/**
	 * Like GETMESHASTRIANGLES, the result is returned unwrapped.
	 */
	public Object[] GETTEXTUREBUFFERS(Object index) {
		return trimesh.getTextureBuffers(LogoRuntime.toInt(index));
	}

	public int GETTEXTURECOMBINEMODE() {
		return trimesh.getTextureCombineMode();
	}

	/**
	 * The four GETTRIANGLE commands map onto jME's getTriangle overloads. Forms 1 and 3 fill an
	 * int array with vertex indices, while forms 2 and 4 fill a vector array. Forms 3 and 4 also
	 * take a second int, placed before or after the array to match each jME signature.
	 */
	public void GETTRIANGLE1(Object index, Object indices) {
		trimesh.getTriangle(LogoRuntime.toInt(index), Unwrap.getIntArray(indices));
	}

	public void GETTRIANGLE2(Object index, Object vertices) {
		trimesh.getTriangle(LogoRuntime.toInt(index), Unwrap
				.getVector3Array(vertices));
	}

	public void GETTRIANGLE3(Object index, Object point,
			Object indices) {
		trimesh.getTriangle(LogoRuntime.toInt(index), LogoRuntime.toInt(point), Unwrap
				.getIntArray(indices));
	}

	public void GETTRIANGLE4(Object index, Object vertices,
			Object point) {
		trimesh.getTriangle(LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices),
				LogoRuntime.toInt(point));
	}

	public int GETTRIANGLECOUNT() {
		return trimesh.getTriangleCount();
	}

	public int GETTYPE() {
		return trimesh.getType();
	}

	/**
	 * The key is turned into text with toString. The stored value comes back wrapped as SAVABLE.
	 */
	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(trimesh.getUserData(key.toString()));
	}

	public VBOINFO GETVBOINFO(Object index) {
		return new VBOINFO(trimesh.getVBOInfo(LogoRuntime.toInt(index)));
	}

	public FLOATBUFFER GETVERTEXBUFFER(Object index) {
		return new FLOATBUFFER(trimesh.getVertexBuffer(LogoRuntime.toInt(index)));
	}

	public int GETVERTEXCOUNT() {
		return trimesh.getVertexCount();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(trimesh.getWorldBound());
	}

	/**
	 * The caller's buffer is unwrapped and passed as jME's target store. The buffer jME returns is
	 * wrapped in a new FLOATBUFFER; the second form adds an int index.
	 */
	public FLOATBUFFER GETWORLDCOORDS(Object buffer) {
		return new FLOATBUFFER(trimesh.getWorldCoords(Unwrap.getFloatBuffer(buffer)));
	}

	public FLOATBUFFER GETWORLDCOORDS(Object buffer, Object index) {
		return new FLOATBUFFER(trimesh.getWorldCoords(Unwrap.getFloatBuffer(buffer), LogoRuntime
				.toInt(index)));
	}

	public FLOATBUFFER GETWORLDNORMALS(Object buffer) {
		return new FLOATBUFFER(trimesh.getWorldNormals(Unwrap.getFloatBuffer(buffer)));
	}

	public FLOATBUFFER GETWORLDNORMALS(Object buffer, Object index) {
		return new FLOATBUFFER(trimesh.getWorldNormals(Unwrap.getFloatBuffer(buffer),
				LogoRuntime.toInt(index)));
	}

	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(trimesh.getWorldRotation());
	}

	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(trimesh.getWorldScale());
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(trimesh.getWorldTranslation());
	}

	public int GETZORDER() {
		return trimesh.getZOrder();
	}

	/**
	 * The flag goes through LogoRuntime.isTrue, so any Logo truth value is accepted, not only Java
	 * booleans.
	 */
	public boolean HASCOLLISION(Object spatial, Object flag) {
		return trimesh.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(flag));
	}

	/**
	 * The one-argument form tests the whole mesh. The three-argument form names one triangle index
	 * on each mesh.
	 */
	public boolean HASTRIANGLECOLLISION(Object triMesh) {
		return trimesh.hasTriangleCollision(Unwrap.getTriMesh(triMesh));
	}

	public boolean HASTRIANGLECOLLISION(Object triMesh, Object triangleIndex,
			Object otherTriangleIndex) {
		return trimesh.hasTriangleCollision(Unwrap
				.getTriMesh(triMesh), LogoRuntime.toInt(triangleIndex), LogoRuntime
				.toInt(otherTriangleIndex));
	}

	/**
	 * Delegates to the mesh's hash so it stays consistent with EQUALS, which also compares the
	 * meshes.
	 */
	public int HASHCODE() {
		return trimesh.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return trimesh.isCollidable();
	}

	/**
	 * Both vectors are unwrapped from VECTOR3 arguments. The point is converted from local to
	 * world space, and the vector jME returns is wrapped in a new VECTOR3.
	 */
	public VECTOR3 LOCALTOWORLD(Object point,
			Object result) {
		return new VECTOR3(trimesh.localToWorld(Unwrap.getVector3(point), Unwrap
				.getVector3(result)));
	}

	/**
	 * Each lock command has an UNLOCK counterpart further down. Some forms also take a renderer,
	 * unwrapped the same way as in DRAW.
	 */
	public void LOCK() {
		trimesh.lock();
	}

	public void LOCK(Object renderer) {
		trimesh.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS() {
		trimesh.lockBounds();
	}

	public void LOCKBRANCH() {
		trimesh.lockBranch();
	}

	public void LOCKMESHES() {
		trimesh.lockMeshes();
	}

	public void LOCKMESHES(Object renderer) {
		trimesh.lockMeshes(Unwrap.getRenderer(renderer));
	}

	public void LOCKSHADOWS() {
		trimesh.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		trimesh.lockTransforms();
	}

	public void LOOKAT(Object position, Object up) {
		trimesh.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(up));
	}

	public void ONDRAW(Object renderer) {
		trimesh.onDraw(Unwrap.getRenderer(renderer));
	}

	public void PROPAGATEBOUNDTOROOT() {
		trimesh.propagateBoundToRoot();
	}

	public void PROPAGATESTATESFROMROOT(Object stack) {
		trimesh.propagateStatesFromRoot(Unwrap.getStackArray(stack));
	}

	/**
	 * The result vector is unwrapped and passed to jME. The vector that comes back is wrapped in a
	 * new VECTOR3.
	 */
	public VECTOR3 RANDOMVERTEX(Object result) {
		return new VECTOR3(trimesh.randomVertex(Unwrap.getVector3(result)));
	}

	/**
	 * An IOException is rethrown as a RuntimeException, so the Logo caller sees that reading
	 * failed.
	 */
	public void READ(Object importer) {
		try {
			trimesh.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			// The original IOException stays attached as the cause, so its message and stack trace
			// reach the Logo side.
			throw new RuntimeException(e);
		}
	}

	/**
	 * The RECONSTRUCT suffix picks the jME overload. Form 1 rebuilds from four buffers, form 2
	 * adds an index buffer, form 3 adds an int count instead, and form 4 adds both. Forms 2 and 3
	 * both take five arguments, which is why they cannot share a name.
	 */
	public void RECONSTRUCT1(Object vertex, Object normal,
			Object color, Object textureCoords) {
		trimesh.reconstruct(Unwrap.getFloatBuffer(vertex), Unwrap.getFloatBuffer(normal),
				Unwrap.getFloatBuffer(color), Unwrap.getFloatBuffer(textureCoords));
	}

	public void RECONSTRUCT2(Object vertex, Object normal,
			Object color, Object textureCoords, Object indices) {
		trimesh.reconstruct(Unwrap.getFloatBuffer(vertex), Unwrap.getFloatBuffer(normal),
				Unwrap.getFloatBuffer(color), Unwrap.getFloatBuffer(textureCoords), Unwrap
						.getIntBuffer(indices));
	}

	public void RECONSTRUCT3(Object vertex, Object normal,
			Object color, Object textureCoords, Object count) {
		trimesh.reconstruct(Unwrap.getFloatBuffer(vertex), Unwrap.getFloatBuffer(normal),
				Unwrap.getFloatBuffer(color), Unwrap.getFloatBuffer(textureCoords), LogoRuntime
						.toInt(count));
	}

	public void RECONSTRUCT4(Object vertex, Object normal,
			Object color, Object textureCoords, Object indices, Object count) {
		trimesh.reconstruct(Unwrap.getFloatBuffer(vertex), Unwrap.getFloatBuffer(normal),
				Unwrap.getFloatBuffer(color), Unwrap.getFloatBuffer(textureCoords), Unwrap
						.getIntBuffer(indices), LogoRuntime.toInt(count));
	}

	/**
	 * Removing by position returns the removed batch wrapped as GEOMBATCH. REMOVEBATCHB removes a
	 * given batch object and returns jME's boolean instead.
	 */
	public GEOMBATCH REMOVEBATCH(Object index) {
		return new GEOMBATCH(trimesh.removeBatch(LogoRuntime.toInt(index)));
	}

	public boolean REMOVEBATCHB(Object batch) {
		return trimesh.removeBatch(Unwrap.getGeomBatch(batch));
	}

	/**
	 * The B suffix marks the form that takes an object and returns a boolean. REMOVECONTROLLER
	 * takes a position and returns the removed controller wrapped.
	 */
	public boolean REMOVECONTROLLERB(Object controller) {
		return trimesh.removeController(Unwrap.getController(controller));
	}

	public CONTROLLER REMOVECONTROLLER(Object index) {
		return new CONTROLLER(trimesh.removeController(LogoRuntime.toInt(index)));
	}

	public boolean REMOVEFROMPARENT() {
		return trimesh.removeFromParent();
	}

	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(trimesh.removeUserData(key.toString()));
	}

	public void ROTATEUPTO(Object direction) {
		trimesh.rotateUpTo(Unwrap.getVector3(direction));
	}

	public void SETBINORMALBUFFER(Object index, Object buffer) {
		trimesh.setBinormalBuffer(LogoRuntime.toInt(index), Unwrap
				.getFloatBuffer(buffer));
	}

	public void SETCOLORBUFFER(Object index, Object buffer) {
		trimesh.setColorBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETCULLMODE(Object mode) {
		trimesh.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETDEFAULTCOLOR(Object color) {
		trimesh.setDefaultColor(Unwrap.getColorRGBA(color));
	}

	public void SETINDEXBUFFER(Object index, Object buffer) {
		trimesh.setIndexBuffer(LogoRuntime.toInt(index), Unwrap.getIntBuffer(buffer));
	}

	public void SETISCOLLIDABLE(Object flag) {
		trimesh.setIsCollidable(LogoRuntime.isTrue(flag));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object value) {
		trimesh.setLastFrustumIntersection(LogoRuntime.toInt(value));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		trimesh.setLightCombineMode(LogoRuntime.toInt(mode));
	}

	public void SETLOCALROTATION(Object rotation) {
		trimesh.setLocalRotation(Unwrap.getQuaternion(rotation));
	}

	/**
	 * Takes a matrix instead of a quaternion. Both forms take one argument, so this form needs its
	 * own name.
	 */
	public void SETLOCALROTATIONMATRIX(Object matrix) {
		trimesh.setLocalRotation(Unwrap.getMatrix3(matrix));
	}

	/**
	 * The V form takes a vector for per-axis scale. SETLOCALSCALE takes one number, converted with
	 * toFloat, for a uniform scale.
	 */
	public void SETLOCALSCALEV(Object scale) {
		trimesh.setLocalScale(Unwrap.getVector3(scale));
	}

	public void SETLOCALSCALE(Object scale) {
		trimesh.setLocalScale(LogoRuntime.toFloat(scale));
	}

	public void SETLOCALTRANSLATION(Object translation) {
		trimesh.setLocalTranslation(Unwrap.getVector3(translation));
	}

	/**
	 * Each coordinate is converted separately with toFloat, so mixed number types from Logo are
	 * accepted.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		trimesh.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime
				.toFloat(z));
	}

	public void SETLOCKS(Object locks) {
		trimesh.setLocks(LogoRuntime.toInt(locks));
	}

	public void SETLOCKS(Object locks, Object renderer) {
		trimesh.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
	}

	public void SETMODELBOUND(Object bound) {
		trimesh.setModelBound(Unwrap.getBoundingVolume(bound));
	}

	public void SETNAME(Object name) {
		trimesh.setName(name.toString());
	}

	public void SETNORMALBUFFER(Object index, Object buffer) {
		trimesh.setNormalBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETNORMALSMODE(Object mode) {
		trimesh.setNormalsMode(LogoRuntime.toInt(mode));
	}

	public void SETRANDOMCOLORS() {
		trimesh.setRandomColors();
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		trimesh.setRenderQueueMode(LogoRuntime.toInt(mode));
	}

	/**
	 * Returns whatever jME's setRenderState returns, wrapped in a new RENDERSTATE.
	 */
	public RENDERSTATE SETRENDERSTATE(Object state) {
		return new RENDERSTATE(trimesh.setRenderState(Unwrap.getRenderState(state)));
	}

	public void SETSOLIDCOLOR(Object color) {
		trimesh.setSolidColor(Unwrap.getColorRGBA(color));
	}

	public void SETTANGENTBUFFER(Object index, Object buffer) {
		trimesh.setTangentBuffer(LogoRuntime.toInt(index), Unwrap
				.getFloatBuffer(buffer));
	}

	public void SETTEXTUREBUFFER(Object index, Object buffer) {
		trimesh.setTextureBuffer(LogoRuntime.toInt(index), Unwrap
				.getFloatBuffer(buffer));
	}

	/**
	 * The three-argument form adds a texture unit, converted with toInt, after the buffer.
	 */
	public void SETTEXTUREBUFFER(Object index, Object buffer, Object unit) {
		trimesh.setTextureBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer),
				LogoRuntime.toInt(unit));
	}

	public void SETTEXTURECOMBINEMODE(Object mode) {
		trimesh.setTextureCombineMode(LogoRuntime.toInt(mode));
	}

	public void SETUSERDATA(Object key, Object savable) {
		trimesh.setUserData(key.toString(), Unwrap.getSavable(savable));
	}

	public void SETVBOINFO(Object info) {
		trimesh.setVBOInfo(Unwrap.getVBOInfo(info));
	}

	/**
	 * The two-argument form puts an int index before the info. The one-argument form passes only
	 * the info.
	 */
	public void SETVBOINFO(Object index, Object info) {
		trimesh.setVBOInfo(LogoRuntime.toInt(index), Unwrap.getVBOInfo(info));
	}

	public void SETVERTEXBUFFER(Object index, Object buffer) {
		trimesh.setVertexBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETZORDER(Object zOrder) {
		trimesh.setZOrder(LogoRuntime.toInt(zOrder));
	}

	/**
	 * The second argument goes through LogoRuntime.isTrue before it reaches jME.
	 */
	public void SETZORDER(Object zOrder, Object flag) {
		trimesh.setZOrder(LogoRuntime.toInt(zOrder), LogoRuntime.isTrue(flag));
	}

	public void SWAPBATCHES(Object index1, Object index2) {
		trimesh.swapBatches(LogoRuntime.toInt(index1), LogoRuntime.toInt(index2));
	}

	/**
	 * Printing the wrapper in Logo shows the mesh's own text, not a wrapper description.
	 */
	public String toString() {
		return trimesh.toString();
	}

	public void UNLOCK() {
		trimesh.unlock();
	}

	public void UNLOCK(Object renderer) {
		trimesh.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS() {
		trimesh.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		trimesh.unlockBranch();
	}

	public void UNLOCKMESHES() {
		trimesh.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer) {
		trimesh.unlockMeshes(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKSHADOWS() {
		trimesh.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		trimesh.unlockTransforms();
	}

	/**
	 * The time becomes a float and the initiator flag a boolean, then both are handed to jME's
	 * scene update for this mesh.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		trimesh.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
	}

	public void UPDATEMODELBOUND() {
		trimesh.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		trimesh.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		trimesh.updateWorldBound();
	}

	public void UPDATEWORLDDATA(Object time) {
		trimesh.updateWorldData(LogoRuntime.toFloat(time));
	}

	public void UPDATEWORLDVECTORS() {
		trimesh.updateWorldVectors();
	}

	/**
	 * The inverse of LOCALTOWORLD: the point is converted from world to local space, and the
	 * vector jME returns is wrapped in a new VECTOR3.
	 */
	public VECTOR3 WORLDTOLOCAL(Object point,
			Object result) {
		return new VECTOR3(trimesh.worldToLocal(Unwrap.getVector3(point), Unwrap
				.getVector3(result)));
	}

	/**
	 * As in READ, a failed export is rethrown as a RuntimeException.
	 */
	public void WRITE(Object exporter) {
		try {
			trimesh.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			// The IOException is kept as the cause here too.
			throw new RuntimeException(e);
		}
	}
}
