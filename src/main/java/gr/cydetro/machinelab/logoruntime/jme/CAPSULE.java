/*
 * Exposes a jME Capsule mesh to the Logo runtime: one wrapper holds the Capsule, and each
 * upper-case method converts its Object arguments and forwards them to the matching Capsule call.
 * Plain numbers and truth values pass through the runtime's toInt, toFloat and isTrue, and engine
 * objects are unpacked through Unwrap before the call. Engine objects that come back are wrapped
 * again in their own upper-case wrapper classes, while ints, floats, booleans, strings and
 * Object[] results are returned as they are. The only state is the wrapped Capsule, so every call
 * acts on that one instance and any change shows through other references to it.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import static gr.cydetro.machinelab.logoruntime.LogoRuntime.isTrue;
import static gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat;
import static gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt;

import com.jme.scene.shape.Capsule;

import java.io.IOException;

public class CAPSULE implements Wrapper {
	/**
	 * The single delegate every method calls; it is set in the constructor and stored by
	 * reference, so this wrapper and any other holder of the same Capsule see the same mesh.
	 */
	Capsule capsule;

	/**
	 * Stores the given Capsule as it is, with no null check, so a null argument only shows up when
	 * a later method dereferences the field.
	 */
	public CAPSULE(Capsule capsule) {
		this.capsule = capsule;
	}

	public Object getWrappedObject() {
		return capsule;
	}

	/**
	 * Builds a Capsule with the library's no-argument constructor, leaving size and sampling to
	 * its defaults.
	 */
	public static CAPSULE CREATE() {
		return new CAPSULE(new Capsule());
	}

	/**
	 * Arguments follow the Capsule constructor order: the name is turned into text with toString,
	 * the three sample counts go through toInt, and radius and height through toFloat. A number
	 * given as the name becomes its text, so 5 gives the name "5", while a null name throws
	 * NullPointerException before any Capsule is built.
	 */
	public static CAPSULE CREATE(Object name, Object zSamples, Object radialSamples, Object sphereSamples,
			Object radius, Object height) {
		return new CAPSULE(
				new Capsule(name.toString(), toInt(zSamples), toInt(radialSamples), toInt(sphereSamples),
						toFloat(radius), toFloat(height)));
	}

	public void ADDBATCH(Object geomBatch) {
		capsule.addBatch(Unwrap.getGeomBatch(geomBatch));
	}

	public void ADDCONTROLLER(Object controller) {
		capsule.addController(Unwrap.getController(controller));
	}

	public void CALCULATECOLLISIONS(Object spatial, Object collisionResults) {
		capsule.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(collisionResults));
	}

	public void CALCULATEPICK(Object ray, Object pickResults) {
		capsule.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(pickResults));
	}

	public void CLEARBATCHES() {
		capsule.clearBatches();
	}

	public void CLEARBUFFERS() {
		capsule.clearBuffers();
	}

	public void CLEARCONTROLLERS() {
		capsule.clearControllers();
	}

	/**
	 * The type is passed as a plain number after toInt; it is the same kind of number that
	 * GETRENDERSTATE takes to read a state back.
	 */
	public void CLEARRENDERSTATE(Object type) {
		capsule.clearRenderState(toInt(type));
	}

	public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex, Object index) {
		capsule.copyTextureCoords(toInt(fromIndex), toInt(toIndex), toInt(index));
	}

	/**
	 * Shares its name with the three-argument form because Java tells the two apart by arity; this
	 * one adds a scale converted with toFloat.
	 */
	public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex, Object index, Object scale) {
		capsule.copyTextureCoords(toInt(fromIndex), toInt(toIndex), toInt(index), toFloat(scale));
	}

	public void DRAW(Object renderer) {
		capsule.draw(Unwrap.getRenderer(renderer));
	}

	
	/**
	 * Compares the Capsule with whatever Unwrap.getWrapped yields for the argument, so the test
	 * runs on engine objects rather than on this wrapper's identity.
	 */
	public boolean EQUALS(Object other) {
		return capsule.equals(Unwrap.getWrapped(other));
	}

	public void FINDCOLLISIONS(Object spatial, Object collisionResults) {
		capsule.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(collisionResults));
	}

	public void FINDPICK(Object ray, Object pickResults) {
		capsule.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(pickResults));
	}

	public void FINDTRIANGLECOLLISION(Object triMesh, Object startIndex, Object endIndex, Object collisions,
			Object matches) {
		// The start and end indices are converted with toInt, while both result lists are unpacked
		// through Unwrap so the library can write its matches into them.
		capsule.findTriangleCollision(Unwrap.getTriMesh(triMesh), toInt(startIndex), toInt(endIndex),
				Unwrap.getArrayList(collisions), Unwrap.getArrayList(matches));
	}

	public void FINDTRIANGLEPICK(Object ray, Object pickResults, Object index) {
		capsule.findTrianglePick(Unwrap.getRay(ray), Unwrap.getArrayList(pickResults), toInt(index));
	}

	/**
	 * Makes the same getBatch call as GETBATCH and differs only in the wrapper built around the
	 * result; since both take one Object, Java needs two names for them.
	 */
	public TRIANGLEBATCH GETBATCHG(Object index) {
		return new TRIANGLEBATCH(capsule.getBatch(toInt(index)));
	}

	public GEOMBATCH GETBATCH(Object index) {
		return new GEOMBATCH(capsule.getBatch(toInt(index)));
	}

	public int GETBATCHCOUNT() {
		return capsule.getBatchCount();
	}

	public int GETBATCHINDEX(Object geomBatch) {
		return capsule.getBatchIndex(Unwrap.getGeomBatch(geomBatch));
	}

	public FLOATBUFFER GETBINORMALBUFFER(Object index) {
		return new FLOATBUFFER(capsule.getBinormalBuffer(toInt(index)));
	}

	public FLOATBUFFER GETCOLORBUFFER(Object index) {
		return new FLOATBUFFER(capsule.getColorBuffer(toInt(index)));
	}

	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(capsule.getController(toInt(index)));
	}

	public int GETCONTROLLERCOUNT() {
		return capsule.getControllerCount();
	}

	/**
	 * The controller list comes back inside one ARRAYLIST wrapper, not as separately wrapped
	 * controllers.
	 */
	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(capsule.getControllers());
	}

	public int GETCULLMODE() {
		return capsule.getCullMode();
	}

	public float GETHEIGHT() {
		return capsule.getHeight();
	}

	public INTBUFFER GETINDEXBUFFER(Object index) {
		return new INTBUFFER(capsule.getIndexBuffer(toInt(index)));
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return capsule.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return capsule.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return capsule.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return capsule.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return capsule.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return capsule.getLocalRenderQueueMode();
	}

	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(capsule.getLocalRotation());
	}

	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(capsule.getLocalScale());
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return capsule.getLocalTextureCombineMode();
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(capsule.getLocalTranslation());
	}

	public int GETLOCKS() {
		return capsule.getLocks();
	}

	/**
	 * Unlike most getters, the array from the library is returned as Object[] without wrapping its
	 * elements, so Logo code receives raw engine objects.
	 */
	public Object[] GETMESHASTRIANGLES(Object index, Object triangles) {
		return capsule.getMeshAsTriangles(toInt(index), Unwrap.getTriangleArray(triangles));
	}


	public Object[] GETMESHASTRIANGLESVERTICES(Object index, Object vertices) {
		return capsule.getMeshAsTrianglesVertices(toInt(index), Unwrap.getVector3Array(vertices));
	}

	public String GETNAME() {
		return capsule.getName();
	}

	public FLOATBUFFER GETNORMALBUFFER(Object index) {
		return new FLOATBUFFER(capsule.getNormalBuffer(toInt(index)));
	}

	public int GETNORMALSMODE() {
		return capsule.getNormalsMode();
	}

	public int GETNUMBEROFUNITS(Object index) {
		return capsule.getNumberOfUnits(toInt(index));
	}

	/**
	 * A NODE wrapper is built around whatever getParent returns; nothing here checks for a capsule
	 * with no parent.
	 */
	public NODE GETPARENT() {
		return new NODE(capsule.getParent());
	}

	public float GETRADIUS() {
		return capsule.getRadius();
	}

	public int GETRENDERQUEUEMODE() {
		return capsule.getRenderQueueMode();
	}

	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(capsule.getRenderState(toInt(type)));
	}

	public FLOATBUFFER GETTANGENTBUFFER(Object index) {
		return new FLOATBUFFER(capsule.getTangentBuffer(toInt(index)));
	}

	public FLOATBUFFER GETTEXTUREBUFFER(Object index, Object unit) {
		return new FLOATBUFFER(capsule.getTextureBuffer(toInt(index), toInt(unit)));
	}


	/**
	 * Returns the library's array directly, so the buffers inside are not wrapped in FLOATBUFFER
	 * as GETTEXTUREBUFFER wraps a single one.
	 */
	public Object[] GETTEXTUREBUFFERS(Object index) {
		return capsule.getTextureBuffers(toInt(index));
	}

	public int GETTEXTURECOMBINEMODE() {
		return capsule.getTextureCombineMode();
	}


	/**
	 * The numeric suffixes keep the four getTriangle variants apart: forms 1 and 2 both take two
	 * Objects, and forms 3 and 4 both take three, so arity alone cannot separate them.
	 */
	public void GETTRIANGLE1(Object triangleIndex, Object vertices) {
		capsule.getTriangle(toInt(triangleIndex), Unwrap.getVector3Array(vertices));
	}

	public void GETTRIANGLE2(Object triangleIndex, Object indices) {
		capsule.getTriangle(toInt(triangleIndex), Unwrap.getIntArray(indices));
	}

	public void GETTRIANGLE3(Object triangleIndex, Object vertices, Object vertexIndex) {
		capsule.getTriangle(toInt(triangleIndex), Unwrap.getVector3Array(vertices), toInt(vertexIndex));
	}

	public void GETTRIANGLE4(Object triangleIndex, Object vertexIndex, Object indices) {
		capsule.getTriangle(toInt(triangleIndex), toInt(vertexIndex), Unwrap.getIntArray(indices));
	}

	public int GETTRIANGLECOUNT() {
		return capsule.getTriangleCount();
	}

	public int GETTYPE() {
		return capsule.getType();
	}

	/**
	 * The key is turned into text with toString, so a null key throws NullPointerException;
	 * REMOVEUSERDATA and SETUSERDATA handle their keys the same way.
	 */
	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(capsule.getUserData(key.toString()));
	}

	public VBOINFO GETVBOINFO(Object index) {
		return new VBOINFO(capsule.getVBOInfo(toInt(index)));
	}

	public FLOATBUFFER GETVERTEXBUFFER(Object index) {
		return new FLOATBUFFER(capsule.getVertexBuffer(toInt(index)));
	}

	public int GETVERTEXCOUNT() {
		return capsule.getVertexCount();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(capsule.getWorldBound());
	}

	public FLOATBUFFER GETWORLDCOORDS(Object buffer) {
		return new FLOATBUFFER(capsule.getWorldCoords(Unwrap.getFloatBuffer(buffer)));
	}

	public FLOATBUFFER GETWORLDCOORDS(Object buffer, Object offset) {
		return new FLOATBUFFER(capsule.getWorldCoords(Unwrap.getFloatBuffer(buffer), toInt(offset)));
	}

	public FLOATBUFFER GETWORLDNORMALS(Object buffer) {
		return new FLOATBUFFER(capsule.getWorldNormals(Unwrap.getFloatBuffer(buffer)));
	}

	public FLOATBUFFER GETWORLDNORMALS(Object buffer, Object offset) {
		return new FLOATBUFFER(capsule.getWorldNormals(Unwrap.getFloatBuffer(buffer), toInt(offset)));
	}

	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(capsule.getWorldRotation());
	}

	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(capsule.getWorldScale());
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(capsule.getWorldTranslation());
	}

	public int GETZORDER() {
		return capsule.getZOrder();
	}

	public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
		// The second argument is read as a Logo truth value through isTrue before it reaches the
		// library.
		return capsule.hasCollision(Unwrap.getSpatial(spatial), isTrue(checkTriangles));
	}

	public boolean HASTRIANGLECOLLISION(Object triMesh) {
		return capsule.hasTriangleCollision(Unwrap.getTriMesh(triMesh));
	}

	public boolean HASTRIANGLECOLLISION(Object triMesh, Object startIndex, Object endIndex) {
		return capsule.hasTriangleCollision(Unwrap.getTriMesh(triMesh), toInt(startIndex), toInt(endIndex));
	}

	/**
	 * Returns the Capsule's hash, which matches EQUALS in working on the Capsule rather than on
	 * the wrapper.
	 */
	public int HASHCODE() {
		return capsule.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return capsule.isCollidable();
	}

	public VECTOR3 LOCALTOWORLD(Object point, Object store) {
		// Both vectors are unwrapped, so the result goes into the store the caller passed, and a
		// fresh VECTOR3 wrapper is built around the returned vector.
		return new VECTOR3(capsule.localToWorld(Unwrap.getVector3(point), Unwrap.getVector3(store)));
	}

	public void LOCK() {
		capsule.lock();
	}

	public void LOCK(Object renderer) {
		capsule.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS() {
		capsule.lockBounds();
	}

	public void LOCKBRANCH() {
		capsule.lockBranch();
	}

	public void LOCKMESHES() {
		capsule.lockMeshes();
	}

	public void LOCKMESHES(Object renderer) {
		capsule.lockMeshes(Unwrap.getRenderer(renderer));
	}

	public void LOCKSHADOWS() {
		capsule.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		capsule.lockTransforms();
	}

	public void LOOKAT(Object position, Object upVector) {
		capsule.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(upVector));
	}

	public void NOTIFY() {
		// Object.notify needs the caller to hold the monitor of the object it is called on, so the
		// block locks the Capsule; without it the call throws IllegalMonitorStateException.
		// Threads waiting on the Capsule are woken, not threads waiting on this wrapper.
		synchronized (capsule) {
			capsule.notify();
		}
	}

	public void NOTIFYALL() {
		// Holds the Capsule's monitor for the same reason as NOTIFY, waking every thread waiting
		// on the Capsule.
		synchronized (capsule) {
			capsule.notifyAll();
		}
	}

	public void ONDRAW(Object renderer) {
		capsule.onDraw(Unwrap.getRenderer(renderer));
	}

	public void PROPAGATEBOUNDTOROOT() {
		capsule.propagateBoundToRoot();
	}

	public void PROPAGATESTATESFROMROOT(Object stack) {
		capsule.propagateStatesFromRoot(Unwrap.getStackArray(stack));
	}

	public VECTOR3 RANDOMVERTEX(Object store) {
		return new VECTOR3(capsule.randomVertex(Unwrap.getVector3(store)));
	}

	/**
	 * An IOException is rethrown unchecked, so the Logo caller sees the call fail. The
	 * capsule may then hold only part of the imported state.
	 */
	public void READ(Object importer) {
		try {
			capsule.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			// The IOException stays attached as the cause of the RuntimeException, so its message
			// is still there when the failure is traced.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Numbered like GETTRIANGLE: forms 2 and 3 both take five Objects, the first with an index
	 * buffer and the second with a count, so each variant gets its own name.
	 */
	public void RECONSTRUCT1(Object vertices, Object normals, Object colors, Object textureCoords) {
		capsule.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals),
				Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords));
	}

	public void RECONSTRUCT2(Object vertices, Object normals, Object colors, Object textureCoords, Object indices) {
		capsule.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals),
				Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), Unwrap.getIntBuffer(indices));
	}

	public void RECONSTRUCT3(Object vertices, Object normals, Object colors, Object textureCoords, Object count) {
		capsule.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals),
				Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), toInt(count));
	}

	public void RECONSTRUCT4(Object vertices, Object normals, Object colors, Object textureCoords, Object indices,
			Object count) {
		capsule.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals),
				Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), Unwrap.getIntBuffer(indices),
				toInt(count));
	}

	/**
	 * The G form removes by batch object and reports success as a boolean, while REMOVEBATCH
	 * removes by index and returns the removed batch wrapped; both take one Object, hence two
	 * names.
	 */
	public boolean REMOVEBATCHG(Object geomBatch) {
		return capsule.removeBatch(Unwrap.getGeomBatch(geomBatch));
	}

	public GEOMBATCH REMOVEBATCH(Object index) {
		return new GEOMBATCH(capsule.removeBatch(toInt(index)));
	}

	public boolean REMOVECONTROLLER(Object controller) {
		return capsule.removeController(Unwrap.getController(controller));
	}

	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(capsule.removeController(toInt(index)));
	}

	public boolean REMOVEFROMPARENT() {
		return capsule.removeFromParent();
	}

	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(capsule.removeUserData(key.toString()));
	}

	public void ROTATEUPTO(Object direction) {
		capsule.rotateUpTo(Unwrap.getVector3(direction));
	}

	public void SETBINORMALBUFFER(Object index, Object buffer) {
		capsule.setBinormalBuffer(toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETCOLORBUFFER(Object index, Object buffer) {
		capsule.setColorBuffer(toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETCULLMODE(Object mode) {
		capsule.setCullMode(toInt(mode));
	}

	public void SETDEFAULTCOLOR(Object color) {
		capsule.setDefaultColor(Unwrap.getColorRGBA(color));
	}

	public void SETHEIGHT(Object height) {
		capsule.setHeight(toFloat(height));
	}

	public void SETINDEXBUFFER(Object index, Object buffer) {
		capsule.setIndexBuffer(toInt(index), Unwrap.getIntBuffer(buffer));
	}

	public void SETISCOLLIDABLE(Object collidable) {
		capsule.setIsCollidable(isTrue(collidable));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
		capsule.setLastFrustumIntersection(toInt(intersection));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		capsule.setLightCombineMode(toInt(mode));
	}

	public void SETLOCALROTATION(Object rotation) {
		capsule.setLocalRotation(Unwrap.getQuaternion(rotation));
	}

	/**
	 * Same setter as SETLOCALROTATION but fed a 3x3 matrix instead of a quaternion; the M suffix
	 * separates the two one-argument forms.
	 */
	public void SETLOCALROTATIONM(Object matrix) {
		capsule.setLocalRotation(Unwrap.getMatrix3(matrix));
	}

	/**
	 * The V form takes a vector so each axis can be scaled on its own, while SETLOCALSCALE takes
	 * one number converted with toFloat for all axes.
	 */
	public void SETLOCALSCALEV(Object scale) {
		capsule.setLocalScale(Unwrap.getVector3(scale));
	}
	
	public void SETLOCALSCALE(Object scale) {
		capsule.setLocalScale(toFloat(scale));
	}

	public void SETLOCALTRANSLATION(Object translation) {
		capsule.setLocalTranslation(Unwrap.getVector3(translation));
	}
	/**
	 * Three coordinates give this form a different arity from the one-vector form, so both can
	 * share the name; each value goes through toFloat.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		capsule.setLocalTranslation(toFloat(x), toFloat(y), toFloat(z));
	}

	public void SETLOCKS(Object locks) {
		capsule.setLocks(toInt(locks));
	}

	/**
	 * The lock flags are passed as one integer after toInt, and this form also passes the
	 * unwrapped renderer to the library.
	 */
	public void SETLOCKS(Object locks, Object renderer) {
		capsule.setLocks(toInt(locks), Unwrap.getRenderer(renderer));
	}

	public void SETMODELBOUND(Object bound) {
		capsule.setModelBound(Unwrap.getBoundingVolume(bound));
	}

	public void SETNAME(Object name) {
		capsule.setName(name.toString());
	}

	public void SETNORMALBUFFER(Object index, Object buffer) {
		capsule.setNormalBuffer(toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETNORMALSMODE(Object mode) {
		capsule.setNormalsMode(toInt(mode));
	}

	public void SETRADIUS(Object radius) {
		capsule.setRadius(toFloat(radius));
	}

	public void SETRANDOMCOLORS() {
		capsule.setRandomColors();
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		capsule.setRenderQueueMode(toInt(mode));
	}

	public RENDERSTATE SETRENDERSTATE(Object renderState) {
		// The value that setRenderState returns is wrapped in a new RENDERSTATE for the Logo
		// caller.
		return new RENDERSTATE(capsule.setRenderState(Unwrap.getRenderState(renderState)));
	}

	public void SETSOLIDCOLOR(Object color) {
		capsule.setSolidColor(Unwrap.getColorRGBA(color));
	}

	public void SETTANGENTBUFFER(Object index, Object buffer) {
		capsule.setTangentBuffer(toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETTEXTUREBUFFER(Object index, Object buffer) {
		capsule.setTextureBuffer(toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETTEXTUREBUFFER(Object index, Object buffer, Object unit) {
		// The unit argument picks the texture unit; the two-argument form leaves that choice to
		// the library.
		capsule.setTextureBuffer(toInt(index), Unwrap.getFloatBuffer(buffer), toInt(unit));
	}

	public void SETTEXTURECOMBINEMODE(Object mode) {
		capsule.setTextureCombineMode(toInt(mode));
	}

	public void SETUSERDATA(Object key, Object savable) {
		capsule.setUserData(key.toString(), Unwrap.getSavable(savable));
	}

	public void SETVBOINFO(Object vboInfo) {
		capsule.setVBOInfo(Unwrap.getVBOInfo(vboInfo));
	}

	public void SETVBOINFO(Object index, Object vboInfo) {
		capsule.setVBOInfo(toInt(index), Unwrap.getVBOInfo(vboInfo));
	}

	public void SETVERTEXBUFFER(Object index, Object buffer) {
		capsule.setVertexBuffer(toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETZORDER(Object zOrder) {
		capsule.setZOrder(toInt(zOrder));
	}

	public void SETZORDER(Object zOrder, Object recursive) {
		// The recursive flag is read with isTrue, so any Logo truth value can be used.
		capsule.setZOrder(toInt(zOrder), isTrue(recursive));
	}
	
	public void SWAPBATCHES(Object index1, Object index2) {
		capsule.swapBatches(toInt(index1), toInt(index2));
	}
	
	@Override
	public String toString() {
		// Delegates to the Capsule, so printing the wrapper shows the Capsule's own text.
		return capsule.toString();
	}

	
	public void UNLOCK() {
		capsule.unlock();
	}

	public void UNLOCK(Object renderer) {
		capsule.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS() {
		capsule.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		capsule.unlockBranch();
	}

	public void UNLOCKMESHES() {
		capsule.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer) {
		capsule.unlockMeshes(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKSHADOWS() {
		capsule.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		capsule.unlockTransforms();
	}
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		// The time goes through toFloat and the initiator flag through isTrue before the library
		// updates the capsule's world state for that time step.
		capsule.updateGeometricState(toFloat(time), isTrue(initiator));
	}

	public void UPDATEMODELBOUND() {
		capsule.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		capsule.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		capsule.updateWorldBound();
	}

	public void UPDATEWORLDDATA(Object time) {
		capsule.updateWorldData(toFloat(time));
	}

	public void UPDATEWORLDVECTORS() {
		capsule.updateWorldVectors();
	}

	public VECTOR3 WORLDTOLOCAL(Object point, Object store) {
		// The inverse of LOCALTOWORLD, with the same handling: the result lands in the unwrapped
		// store and is returned in a new VECTOR3.
		return new VECTOR3(capsule.worldToLocal(Unwrap.getVector3(point), Unwrap.getVector3(store)));
	}

	/**
	 * As in READ, an IOException is rethrown unchecked. A failed export is reported to the
	 * caller.
	 */
	public void WRITE(Object exporter) {
		try {
			capsule.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
