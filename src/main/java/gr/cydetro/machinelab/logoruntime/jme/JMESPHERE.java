/*
 * Exposes a jME Sphere to Logo scripts through a wrapper in which every upper-case method hands
 * its call on to the one Sphere held in the field. Script values arrive as Object and are turned
 * into jME types before the call: numbers and flags go through LogoRuntime.toInt, toFloat or
 * isTrue, jME objects through the matching Unwrap helper, and names and keys through toString.
 * Results that are jME objects come back inside a new wrapper from this package, while ints,
 * booleans, strings and raw arrays are returned as they are. Where two operations would share a
 * name and an argument count, a suffix such as I, M, V, G or a number keeps them apart.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.math.Triangle;
import com.jme.math.Vector3f;
import com.jme.scene.shape.Sphere;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Script-facing wrapper whose only state is the Sphere below, so any number of wrappers may share
 * one Sphere and see each other's changes.
 */
public class JMESPHERE implements Wrapper {
	/**
	 * The wrapped Sphere that every method delegates to; it is set once in the constructor and
	 * nothing here checks it for null.
	 */
	Sphere sphere;

	public JMESPHERE(Sphere sphere) {
		this.sphere = sphere;
	}

	/**
	 * Fulfils the Wrapper contract by handing out the Sphere itself, not a copy, so changes made
	 * through the returned object show up in this wrapper.
	 */
	public Object getWrappedObject() {
		return sphere;
	}

	/**
	 * Public static ints that scripts can read without an instance; nothing in this class reads
	 * them.
	 */
	public static int TEX_ORIGINAL = 0;
	public static int TEX_PROJECTED = 1;

	/**
	 * Static factories: each overload builds a new Sphere with the matching Sphere constructor and
	 * wraps it, so a script never calls new.
	 */
	public static JMESPHERE CREATE() {
		return new JMESPHERE(new Sphere());
	}

	/**
	 * The name is taken from toString, so any object can serve as a name, and a null name throws
	 * NullPointerException before the Sphere is built.
	 */
	public static JMESPHERE CREATE(Object name) {
		return new JMESPHERE(new Sphere(name.toString()));
	}

	/**
	 * The sample counts go through LogoRuntime.toInt and the radius through toFloat, so the script
	 * may pass whatever number form those helpers accept.
	 */
	public static JMESPHERE CREATE(Object name, Object zSamples, Object radialSamples, Object radius) {
		return new JMESPHERE(new Sphere(name.toString(), LogoRuntime.toInt(zSamples), LogoRuntime.toInt(radialSamples), LogoRuntime.toFloat(radius)));
	}

	/**
	 * Same as the four-argument form, plus a center that Unwrap.getVector3 turns into a Vector3f.
	 */
	public static JMESPHERE CREATE(Object name, Object center, Object zSamples, Object radialSamples, Object radius) {
		return new JMESPHERE(new Sphere(name.toString(), Unwrap.getVector3(center), LogoRuntime.toInt(zSamples), LogoRuntime.toInt(radialSamples), LogoRuntime.toFloat(radius)));
	}

	public void ADDBATCH(Object batch) {
		sphere.addBatch(Unwrap.getGeomBatch(batch));
	}

	public void ADDCONTROLLER(Object controller) {
		sphere.addController(Unwrap.getController(controller));
	}

	/**
	 * The CALCULATE and FIND collision and pick methods put nothing in their return values;
	 * whatever the Sphere finds goes into the results object passed in.
	 */
	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		sphere.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}

	public void CALCULATEPICK(Object ray, Object results) {
		sphere.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	public void CLEARBATCHES() {
		sphere.clearBatches();
	}

	public void CLEARBUFFERS() {
		sphere.clearBuffers();
	}

	public void CLEARCONTROLLERS() {
		sphere.clearControllers();
	}

	public void CLEARRENDERSTATE(Object type) {
		sphere.clearRenderState(LogoRuntime.toInt(type));
	}

	public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex, Object textureUnit) {
		sphere.copyTextureCoords(LogoRuntime.toInt(fromIndex), LogoRuntime.toInt(toIndex), LogoRuntime.toInt(textureUnit));
	}

	public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex, Object textureUnit, Object scale) {
		sphere.copyTextureCoords(LogoRuntime.toInt(fromIndex), LogoRuntime.toInt(toIndex), LogoRuntime.toInt(textureUnit), LogoRuntime.toFloat(scale));
	}

	public void DRAW(Object renderer) {
		sphere.draw(Unwrap.getRenderer(renderer));
	}

	/**
	 * Compares the Sphere with the unwrapped argument through Sphere.equals, so the test concerns
	 * the jME objects, not this wrapper.
	 */
	public boolean EQUALS(Object other) {
		return sphere.equals(Unwrap.getWrapped(other));
	}

	public void FINDCOLLISIONS(Object spatial, Object results) {
		sphere.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
	}

	public void FINDPICK(Object ray, Object results) {
		sphere.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	/**
	 * Both lists pass through Unwrap.getArrayList before the call, and the index bounds are
	 * converted with toInt.
	 */
	public void FINDTRIANGLECOLLISION(Object triMesh, Object minIndex, Object maxIndex, Object triangleList, Object resultList) {
		sphere.findTriangleCollision(Unwrap.getTriMesh(triMesh), LogoRuntime.toInt(minIndex), LogoRuntime.toInt(maxIndex), Unwrap.getArrayList(triangleList), Unwrap.getArrayList(resultList));
	}

	public void FINDTRIANGLEPICK(Object ray, Object results, Object index) {
		sphere.findTrianglePick(Unwrap.getRay(ray), Unwrap.getArrayList(results), LogoRuntime.toInt(index));
	}

	/**
	 * Same getBatch call as GETBATCH but wrapped as a GEOMBATCH; the G suffix is needed because
	 * both take one Object and Java cannot overload on the same parameter types.
	 */
	public GEOMBATCH GETBATCHG(Object index) {
		return new GEOMBATCH(sphere.getBatch(LogoRuntime.toInt(index)));
	}

	/**
	 * Wraps the batch at that index as a TRIANGLEBATCH.
	 */
	public TRIANGLEBATCH GETBATCH(Object index) {
		return new TRIANGLEBATCH(sphere.getBatch(LogoRuntime.toInt(index)));
	}

	public int GETBATCHCOUNT() {
		return sphere.getBatchCount();
	}

	public int GETBATCHINDEX(Object batch) {
		return sphere.getBatchIndex(Unwrap.getGeomBatch(batch));
	}

	/**
	 * Each buffer getter builds a fresh wrapper on every call, so two calls for the same index
	 * give two different wrapper objects around whatever the Sphere returns.
	 */
	public FLOATBUFFER GETBINORMALBUFFER(Object index) {
		return new FLOATBUFFER(sphere.getBinormalBuffer(LogoRuntime.toInt(index)));
	}

	public VECTOR3 GETCENTER() {
		return new VECTOR3(sphere.getCenter());
	}

	public FLOATBUFFER GETCOLORBUFFER(Object index) {
		return new FLOATBUFFER(sphere.getColorBuffer(LogoRuntime.toInt(index)));
	}

	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(sphere.getController(LogoRuntime.toInt(index)));
	}

	public int GETCONTROLLERCOUNT() {
		return sphere.getControllerCount();
	}

	/**
	 * The controller list comes back inside an ARRAYLIST wrapper, not as a copied list.
	 */
	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(sphere.getControllers());
	}

	public int GETCULLMODE() {
		return sphere.getCullMode();
	}

	public INTBUFFER GETINDEXBUFFER(Object index) {
		return new INTBUFFER(sphere.getIndexBuffer(LogoRuntime.toInt(index)));
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return sphere.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return sphere.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return sphere.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return sphere.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return sphere.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return sphere.getLocalRenderQueueMode();
	}

	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(sphere.getLocalRotation());
	}

	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(sphere.getLocalScale());
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return sphere.getLocalTextureCombineMode();
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(sphere.getLocalTranslation());
	}

	public int GETLOCKS() {
		return sphere.getLocks();
	}

	/**
	 * The triangles argument is cast directly to Triangle[] instead of passing through Unwrap, so
	 * anything but a Triangle array throws ClassCastException; the array comes back as Object[]
	 * with its elements left unwrapped.
	 */
	public Object[] GETMESHASTRIANGLES(Object index, Object triangles) {
		return sphere.getMeshAsTriangles(LogoRuntime.toInt(index), (Triangle[]) triangles);
	}

	/**
	 * Same direct cast, here to Vector3f[], with the same ClassCastException on any other type.
	 */
	public Object[] GETMESHASTRIANGLESVERTICES(Object index, Object vertices) {
		return sphere.getMeshAsTrianglesVertices(LogoRuntime.toInt(index), (Vector3f[]) vertices);
	}

	public String GETNAME() {
		return sphere.getName();
	}

	public FLOATBUFFER GETNORMALBUFFER(Object index) {
		return new FLOATBUFFER(sphere.getNormalBuffer(LogoRuntime.toInt(index)));
	}

	public int GETNORMALSMODE() {
		return sphere.getNormalsMode();
	}

	public int GETNUMBEROFUNITS(Object index) {
		return sphere.getNumberOfUnits(LogoRuntime.toInt(index));
	}

	/**
	 * The parent is wrapped as a NODE without any check of what getParent returned.
	 */
	public NODE GETPARENT() {
		return new NODE(sphere.getParent());
	}

	public int GETRENDERQUEUEMODE() {
		return sphere.getRenderQueueMode();
	}

	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(sphere.getRenderState(LogoRuntime.toInt(type)));
	}

	public FLOATBUFFER GETTANGENTBUFFER(Object index) {
		return new FLOATBUFFER(sphere.getTangentBuffer(LogoRuntime.toInt(index)));
	}

	public FLOATBUFFER GETTEXTUREBUFFER(Object index, Object unit) {
		return new FLOATBUFFER(sphere.getTextureBuffer(LogoRuntime.toInt(index), LogoRuntime.toInt(unit)));
	}

	/**
	 * Returns the Sphere's array as it is, with no wrapper around it or its elements.
	 */
	public Object[] GETTEXTUREBUFFERS(Object index) {
		return sphere.getTextureBuffers(LogoRuntime.toInt(index));
	}

	public int GETTEXTURECOMBINEMODE() {
		return sphere.getTextureCombineMode();
	}

	public int GETTEXTUREMODE() {
		return sphere.getTextureMode();
	}

	/**
	 * The four getTriangle forms are numbered because GETTRIANGLE1 and 2 both take two Objects and
	 * 3 and 4 both take three, which Java cannot tell apart; each returns nothing, and the Sphere
	 * writes into the array it is given.
	 */
	public void GETTRIANGLE1(Object index, Object vertices) {
		sphere.getTriangle(LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices));
	}

	public void GETTRIANGLE2(Object index, Object indices) {
		sphere.getTriangle(LogoRuntime.toInt(index), Unwrap.getIntArray(indices));
	}

	/**
	 * Offset comes third here but second in GETTRIANGLE4, so the argument order differs between
	 * the two three-argument forms.
	 */
	public void GETTRIANGLE3(Object index, Object vertices, Object offset) {
		sphere.getTriangle(LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices), LogoRuntime.toInt(offset));
	}

	public void GETTRIANGLE4(Object index, Object offset, Object indices) {
		sphere.getTriangle(LogoRuntime.toInt(index), LogoRuntime.toInt(offset), Unwrap.getIntArray(indices));
	}

	public int GETTRIANGLECOUNT() {
		return sphere.getTriangleCount();
	}

	public int GETTYPE() {
		return sphere.getType();
	}

	/**
	 * The key is turned to a String with toString, so a number key such as 5 looks up "5".
	 */
	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(sphere.getUserData(key.toString()));
	}

	public VBOINFO GETVBOINFO(Object index) {
		return new VBOINFO(sphere.getVBOInfo(LogoRuntime.toInt(index)));
	}

	public FLOATBUFFER GETVERTEXBUFFER(Object index) {
		return new FLOATBUFFER(sphere.getVertexBuffer(LogoRuntime.toInt(index)));
	}

	public int GETVERTEXCOUNT() {
		return sphere.getVertexCount();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(sphere.getWorldBound());
	}

	public FLOATBUFFER GETWORLDCOORDS(Object buffer) {
		return new FLOATBUFFER(sphere.getWorldCoords(Unwrap.getFloatBuffer(buffer)));
	}

	public FLOATBUFFER GETWORLDCOORDS(Object buffer, Object offset) {
		return new FLOATBUFFER(sphere.getWorldCoords(Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(offset)));
	}

	public FLOATBUFFER GETWORLDNORMALS(Object buffer) {
		return new FLOATBUFFER(sphere.getWorldNormals(Unwrap.getFloatBuffer(buffer)));
	}

	public FLOATBUFFER GETWORLDNORMALS(Object buffer, Object offset) {
		return new FLOATBUFFER(sphere.getWorldNormals(Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(offset)));
	}

	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(sphere.getWorldRotation());
	}

	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(sphere.getWorldScale());
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(sphere.getWorldTranslation());
	}

	public int GETZORDER() {
		return sphere.getZOrder();
	}

	/**
	 * checkTriangles is turned into a boolean with LogoRuntime.isTrue before the Sphere decides
	 * whether to test down to triangles.
	 */
	public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
		return sphere.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(checkTriangles));
	}

	public boolean HASTRIANGLECOLLISION(Object triMesh) {
		return sphere.hasTriangleCollision(Unwrap.getTriMesh(triMesh));
	}

	public boolean HASTRIANGLECOLLISION(Object triMesh, Object fromIndex, Object toIndex) {
		return sphere.hasTriangleCollision(Unwrap.getTriMesh(triMesh), LogoRuntime.toInt(fromIndex), LogoRuntime.toInt(toIndex));
	}

	public int HASHCODE() {
		return sphere.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return sphere.isCollidable();
	}

	/**
	 * Both point and store are unwrapped; the VECTOR3 that comes back wraps whatever localToWorld
	 * returns.
	 */
	public VECTOR3 LOCALTOWORLD(Object point, Object store) {
		return new VECTOR3(sphere.localToWorld(Unwrap.getVector3(point), Unwrap.getVector3(store)));
	}

	/**
	 * The LOCK family calls the matching Sphere lock method; each has an UNLOCK partner further
	 * down that undoes it.
	 */
	public void LOCK() {
		sphere.lock();
	}

	/**
	 * The renderer overload passes a renderer unwrapped by Unwrap.getRenderer.
	 */
	public void LOCK(Object renderer) {
		sphere.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS() {
		sphere.lockBounds();
	}

	public void LOCKBRANCH() {
		sphere.lockBranch();
	}

	public void LOCKMESHES() {
		sphere.lockMeshes();
	}

	public void LOCKMESHES(Object renderer) {
		sphere.lockMeshes(Unwrap.getRenderer(renderer));
	}

	public void LOCKSHADOWS() {
		sphere.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		sphere.lockTransforms();
	}

	/**
	 * Both vectors are unwrapped with Unwrap.getVector3 before the Sphere turns to face the
	 * position.
	 */
	public void LOOKAT(Object position, Object upVector) {
		sphere.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(upVector));
	}

	/**
	 * Object.notify requires the calling thread to hold the Sphere's monitor, so this method takes
	 * it. NOTIFYALL does the same.
	 */
	public void NOTIFY() {
		synchronized (sphere) {
			sphere.notify();
		}
	}

	public void NOTIFYALL() {
		synchronized (sphere) {
			sphere.notifyAll();
		}
	}

	/**
	 * Delegates to onDraw, the Sphere's own draw entry; DRAW above calls draw directly.
	 */
	public void ONDRAW(Object renderer) {
		sphere.onDraw(Unwrap.getRenderer(renderer));
	}

	public void PROPAGATEBOUNDTOROOT() {
		sphere.propagateBoundToRoot();
	}

	/**
	 * The stacks argument must be something Unwrap.getStackArray can turn into the array of stacks
	 * the Sphere expects.
	 */
	public void PROPAGATESTATESFROMROOT(Object stacks) {
		sphere.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
	}

	/**
	 * The store vector is unwrapped and passed to the Sphere, and the result is wrapped in a new
	 * VECTOR3.
	 */
	public VECTOR3 RANDOMVERTEX(Object store) {
		return new VECTOR3(sphere.randomVertex(Unwrap.getVector3(store)));
	}

	/**
	 * An IOException is rethrown wrapped in a RuntimeException, so a failed read reaches the
	 * caller.
	 */
	public void READ(Object importer) {
		try {
			sphere.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The reconstruct forms are numbered because RECONSTRUCT2 and 3 both take five Objects, one
	 * ending in an index buffer and one in an index count.
	 */
	public void RECONSTRUCT1(Object vertices, Object normals, Object colors, Object textureCoords) {
		sphere.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords));
	}

	public void RECONSTRUCT2(Object vertices, Object normals, Object colors, Object textureCoords, Object indices) {
		sphere.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), Unwrap.getIntBuffer(indices));
	}

	public void RECONSTRUCT3(Object vertices, Object normals, Object colors, Object textureCoords, Object indexCount) {
		// Here the fifth argument is a count converted with toInt, not a buffer, which is what
		// sets this apart from RECONSTRUCT2.
		sphere.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), LogoRuntime.toInt(indexCount));
	}

	public void RECONSTRUCT4(Object vertices, Object normals, Object colors, Object textureCoords, Object indices, Object indexCount) {
		sphere.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), Unwrap.getIntBuffer(indices), LogoRuntime.toInt(indexCount));
	}

	public GEOMBATCH REMOVEBATCHI(Object index) {
		return new GEOMBATCH(sphere.removeBatch(LogoRuntime.toInt(index)));
	}

	public boolean REMOVEBATCH(Object batch) {
		return sphere.removeBatch(Unwrap.getGeomBatch(batch));
	}

	public boolean REMOVECONTROLLER(Object controller) {
		return sphere.removeController(Unwrap.getController(controller));
	}

	/**
	 * By-index counterpart of REMOVECONTROLLER, suffixed for the same one-Object overload clash.
	 */
	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(sphere.removeController(LogoRuntime.toInt(index)));
	}

	public boolean REMOVEFROMPARENT() {
		return sphere.removeFromParent();
	}

	/**
	 * The key is converted with toString as in GETUSERDATA, and the value that comes back is
	 * wrapped as a SAVABLE.
	 */
	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(sphere.removeUserData(key.toString()));
	}

	public void ROTATEUPTO(Object direction) {
		sphere.rotateUpTo(Unwrap.getVector3(direction));
	}

	public void SETBINORMALBUFFER(Object index, Object buffer) {
		sphere.setBinormalBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETCENTER(Object center) {
		sphere.setCenter(Unwrap.getVector3(center));
	}

	public void SETCOLORBUFFER(Object index, Object buffer) {
		sphere.setColorBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETCULLMODE(Object mode) {
		sphere.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETDATA(Object center, Object zSamples, Object radialSamples, Object radius) {
		sphere.setData(Unwrap.getVector3(center), LogoRuntime.toInt(zSamples), LogoRuntime.toInt(radialSamples), LogoRuntime.toFloat(radius));
	}

	public void SETDEFAULTCOLOR(Object color) {
		sphere.setDefaultColor(Unwrap.getColorRGBA(color));
	}

	public void SETINDEXBUFFER(Object index, Object buffer) {
		sphere.setIndexBuffer(LogoRuntime.toInt(index), Unwrap.getIntBuffer(buffer));
	}

	public void SETISCOLLIDABLE(Object collidable) {
		sphere.setIsCollidable(LogoRuntime.isTrue(collidable));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
		sphere.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		sphere.setLightCombineMode(LogoRuntime.toInt(mode));
	}

	public void SETLOCALROTATION(Object rotation) {
		sphere.setLocalRotation(Unwrap.getQuaternion(rotation));
	}

	/**
	 * The M suffix marks the matrix form, unwrapped with Unwrap.getMatrix3, since it shares one
	 * Object parameter with SETLOCALROTATION.
	 */
	public void SETLOCALROTATIONM(Object matrix) {
		sphere.setLocalRotation(Unwrap.getMatrix3(matrix));
	}

	/**
	 * The V suffix marks the vector scale; SETLOCALSCALE takes one number converted with toFloat.
	 */
	public void SETLOCALSCALEV(Object scale) {
		sphere.setLocalScale(Unwrap.getVector3(scale));
	}

	public void SETLOCALSCALE(Object scale) {
		sphere.setLocalScale(LogoRuntime.toFloat(scale));
	}

	public void SETLOCALTRANSLATION(Object translation) {
		sphere.setLocalTranslation(Unwrap.getVector3(translation));
	}

	/**
	 * Three separate coordinates are converted with toFloat; this overload can keep the plain name
	 * because its argument count differs.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		sphere.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
	}

	public void SETLOCKS(Object locks) {
		sphere.setLocks(LogoRuntime.toInt(locks));
	}

	/**
	 * Locks are taken as an int bit set through toInt, and the renderer overload adds an unwrapped
	 * renderer.
	 */
	public void SETLOCKS(Object locks, Object renderer) {
		sphere.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
	}

	public void SETMODELBOUND(Object bound) {
		sphere.setModelBound(Unwrap.getBoundingVolume(bound));
	}

	public void SETNAME(Object name) {
		sphere.setName(name.toString());
	}

	public void SETNORMALBUFFER(Object index, Object buffer) {
		sphere.setNormalBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETNORMALSMODE(Object mode) {
		sphere.setNormalsMode(LogoRuntime.toInt(mode));
	}

	public void SETRANDOMCOLORS() {
		sphere.setRandomColors();
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		sphere.setRenderQueueMode(LogoRuntime.toInt(mode));
	}

	/**
	 * Unlike the other setters this returns something: whatever setRenderState gives back, wrapped
	 * as a RENDERSTATE.
	 */
	public RENDERSTATE SETRENDERSTATE(Object state) {
		return new RENDERSTATE(sphere.setRenderState(Unwrap.getRenderState(state)));
	}

	public void SETSOLIDCOLOR(Object color) {
		sphere.setSolidColor(Unwrap.getColorRGBA(color));
	}

	public void SETTANGENTBUFFER(Object index, Object buffer) {
		sphere.setTangentBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	/**
	 * Argument order is unit then buffer, with the optional index last in the three-argument form,
	 * unlike the other buffer setters where the index comes first.
	 */
	public void SETTEXTUREBUFFER(Object unit, Object buffer) {
		sphere.setTextureBuffer(LogoRuntime.toInt(unit), Unwrap.getFloatBuffer(buffer));
	}

	public void SETTEXTUREBUFFER(Object unit, Object buffer, Object index) {
		sphere.setTextureBuffer(LogoRuntime.toInt(unit), Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(index));
	}

	public void SETTEXTURECOMBINEMODE(Object mode) {
		sphere.setTextureCombineMode(LogoRuntime.toInt(mode));
	}

	public void SETTEXTUREMODE(Object mode) {
		sphere.setTextureMode(LogoRuntime.toInt(mode));
	}

	/**
	 * The key goes through toString and the value through Unwrap.getSavable.
	 */
	public void SETUSERDATA(Object key, Object savable) {
		sphere.setUserData(key.toString(), Unwrap.getSavable(savable));
	}

	public void SETVBOINFO(Object info) {
		sphere.setVBOInfo(Unwrap.getVBOInfo(info));
	}

	/**
	 * Two overloads: one sets the VBO info with no index, the other passes an index converted with
	 * toInt.
	 */
	public void SETVBOINFO(Object index, Object info) {
		sphere.setVBOInfo(LogoRuntime.toInt(index), Unwrap.getVBOInfo(info));
	}

	public void SETVERTEXBUFFER(Object index, Object buffer) {
		sphere.setVertexBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETZORDER(Object zOrder) {
		sphere.setZOrder(LogoRuntime.toInt(zOrder));
	}

	/**
	 * recursive is turned into a boolean with LogoRuntime.isTrue before the Sphere sets the z
	 * order.
	 */
	public void SETZORDER(Object zOrder, Object recursive) {
		sphere.setZOrder(LogoRuntime.toInt(zOrder), LogoRuntime.isTrue(recursive));
	}

	public void SWAPBATCHES(Object first, Object second) {
		sphere.swapBatches(LogoRuntime.toInt(first), LogoRuntime.toInt(second));
	}

	/**
	 * Delegates to the Sphere's own toString, so printing a wrapper shows the Sphere's text.
	 */
	@Override
	public String toString() {
		return sphere.toString();
	}

	public void UNLOCK() {
		sphere.unlock();
	}

	public void UNLOCK(Object renderer) {
		sphere.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS() {
		sphere.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		sphere.unlockBranch();
	}

	public void UNLOCKMESHES() {
		sphere.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer) {
		sphere.unlockMeshes(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKSHADOWS() {
		sphere.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		sphere.unlockTransforms();
	}

	/**
	 * The time is converted with toFloat and the initiator flag with isTrue before the Sphere
	 * updates its geometric state.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		sphere.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
	}

	public void UPDATEMODELBOUND() {
		sphere.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		sphere.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		sphere.updateWorldBound();
	}

	/**
	 * The time is converted with toFloat before the Sphere updates its world data.
	 */
	public void UPDATEWORLDDATA(Object time) {
		sphere.updateWorldData(LogoRuntime.toFloat(time));
	}

	public void UPDATEWORLDVECTORS() {
		sphere.updateWorldVectors();
	}

	/**
	 * Mirror of LOCALTOWORLD: point and store are unwrapped and the result comes back as a new
	 * VECTOR3.
	 */
	public VECTOR3 WORLDTOLOCAL(Object point, Object store) {
		return new VECTOR3(sphere.worldToLocal(Unwrap.getVector3(point), Unwrap.getVector3(store)));
	}

	/**
	 * Handles IOException the same way READ does: the exception is rethrown wrapped in a
	 * RuntimeException.
	 */
	public void WRITE(Object exporter) {
		try {
			sphere.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
