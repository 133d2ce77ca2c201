/*
 * Exposes a jME Text3D scene object to Logo programs by wrapping it in a class whose uppercase
 * methods form the Logo-callable commands. Every method follows the same path. Logo arguments
 * arrive as plain Objects and are converted with LogoRuntime.toInt, toFloat or isTrue for numbers
 * and truth values, with toString for text, or with the matching Unwrap getter for engine objects.
 * The one shared Text3D is then called, and any engine object it returns is put in a fresh wrapper
 * such as FLOATBUFFER or VECTOR3. Primitive results, Strings and Object arrays pass straight back.
 * A Text3D must be supplied through the constructor or CREATE before any command is used.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.font3d.Text3D;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * A wrapper for a single Text3D. Because every parameter is declared as Object, two engine
 * overloads that take the same number of arguments cannot share a Java name here, so some commands
 * carry a suffix or a number (G, I, M, V, 1 to 4).
 */
public class TEXT3D implements Wrapper {

	/**
	 * The one engine object that every command reads or changes. It is set only by the
	 * constructor, and no method replaces it, so all calls on one wrapper reach the same Text3D.
	 */
	Text3D text3d;
	
	/**
	 * Nothing is checked, so a null argument is stored as it is, and every later command then
	 * fails with a NullPointerException when it dereferences the field.
	 */
	public TEXT3D(Text3D text3d) {
		this.text3d = text3d;
	}
	
	@Override
	public Object getWrappedObject() {
		return this.text3d;
	}
	
	/**
	 * The arguments are converted in the order the Text3D constructor expects: font through
	 * Unwrap.getFont3D, text through toString (a null text throws), and size through
	 * LogoRuntime.toFloat. The engine object is built first and then wrapped, so CREATE returns a
	 * ready TEXT3D.
	 */
	public static TEXT3D CREATE(Object font, Object text, Object size) {
		return new TEXT3D(new Text3D(Unwrap.getFont3D(font), text.toString(), LogoRuntime.toFloat(size)));
	}
	
	public void ADDBATCH(Object batch) {
		this.text3d.addBatch(Unwrap.getGeomBatch(batch));
	}

	public void ADDCONTROLLER(Object controller) {
		this.text3d.addController(Unwrap.getController(controller));
	}

	public void ALIGNCENTER() {
		this.text3d.alignCenter();
	}

	/**
	 * Any Logo value is turned into its toString form before it is appended, so numbers and words
	 * are both accepted as text.
	 */
	public void APPENDTEXT(Object text) {
		this.text3d.appendText(text.toString());
	}

	public void CALCULATECOLLISIONS(Object spatial, Object collisionResults) {
		this.text3d.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(collisionResults));
	}

	public void CALCULATEPICK(Object ray, Object pickResults) {
		this.text3d.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(pickResults));
	}

	public void CLEARBATCHES() {
		this.text3d.clearBatches();
	}

	public void CLEARBUFFERS() {
		this.text3d.clearBuffers();
	}

	public void CLEARCONTROLLERS() {
		this.text3d.clearControllers();
	}

	public void CLEARRENDERSTATE(Object index) {
		this.text3d.clearRenderState(LogoRuntime.toInt(index));
	}

	public void COPYTEXTURECOORDS(Object sourceIndex, Object targetIndex, Object unit) {
		this.text3d.copyTextureCoords(LogoRuntime.toInt(sourceIndex), LogoRuntime.toInt(targetIndex), LogoRuntime.toInt(unit));
	}

	public void COPYTEXTURECOORDS(Object sourceIndex, Object targetIndex, Object unit, Object scale) {
		this.text3d.copyTextureCoords(LogoRuntime.toInt(sourceIndex), LogoRuntime.toInt(targetIndex), LogoRuntime.toInt(unit), LogoRuntime.toFloat(scale));
	}

	public void DRAW(Object renderer) {
		this.text3d.draw(Unwrap.getRenderer(renderer));
	}

	/**
	 * The comparison uses what Unwrap.getWrapped yields for other, not the other wrapper object
	 * itself. The result therefore follows Text3D.equals on the engine side.
	 */
	public boolean EQUALS(Object other) {
		return (this.text3d.equals(Unwrap.getWrapped(other)));
	}

	public void FINDCOLLISIONS(Object spatial, Object collisionResults) {
		this.text3d.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(collisionResults));
	}

	public void FINDPICK(Object ray, Object pickResults) {
		this.text3d.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(pickResults));
	}

	public void FINDTRIANGLECOLLISION(Object triMesh, Object triangleIndex, Object meshIndex, Object list1, Object list2) {
		this.text3d.findTriangleCollision(Unwrap.getTriMesh(triMesh), LogoRuntime.toInt(triangleIndex), LogoRuntime.toInt(meshIndex), Unwrap.getArrayList(list1), Unwrap.getArrayList(list2));
	}

	public void FINDTRIANGLEPICK(Object ray, Object list, Object index) {
		this.text3d.findTrianglePick(Unwrap.getRay(ray), Unwrap.getArrayList(list), LogoRuntime.toInt(index));
	}

	/**
	 * Makes the same getBatch call as GETBATCH but puts the result in a GEOMBATCH wrapper. The G
	 * suffix is needed because both commands take a single Object argument.
	 */
	public GEOMBATCH GETBATCHG(Object index) {
		return new GEOMBATCH(this.text3d.getBatch(LogoRuntime.toInt(index)));
	}

	/**
	 * Wraps the same batch as a TRIANGLEBATCH. Both wrappers hold whatever getBatch returned for
	 * the converted index.
	 */
	public TRIANGLEBATCH GETBATCH(Object index) {
		return new TRIANGLEBATCH(this.text3d.getBatch(LogoRuntime.toInt(index)));
	}

	public int GETBATCHCOUNT() {
		return this.text3d.getBatchCount();
	}

	/**
	 * The batch is unwrapped to its engine form first, so the returned index comes from the
	 * Text3D's own lookup of that batch.
	 */
	public int GETBATCHINDEX(Object batch) {
		return this.text3d.getBatchIndex(Unwrap.getGeomBatch(batch));
	}

	public FLOATBUFFER GETBINORMALBUFFER(Object index) {
		return new FLOATBUFFER(this.text3d.getBinormalBuffer(LogoRuntime.toInt(index)));
	}

	public FLOATBUFFER GETCOLORBUFFER(Object index) {
		return new FLOATBUFFER(this.text3d.getColorBuffer(LogoRuntime.toInt(index)));
	}

	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(this.text3d.getController(LogoRuntime.toInt(index)));
	}

	public int GETCONTROLLERCOUNT() {
		return this.text3d.getControllerCount();
	}

	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(this.text3d.getControllers());
	}

	public int GETCULLMODE() {
		return this.text3d.getCullMode();
	}

	public TEXTFACTORY GETFACTORY() {
		return new TEXTFACTORY(this.text3d.getFactory());
	}

	public int GETFLAGS() {
		return this.text3d.getFlags();
	}

	public COLORRGBA GETFONTCOLOR() {
		return new COLORRGBA(this.text3d.getFontColor());
	}

	public INTBUFFER GETINDEXBUFFER(Object index) {
		return new INTBUFFER(this.text3d.getIndexBuffer(LogoRuntime.toInt(index)));
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return this.text3d.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return this.text3d.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return this.text3d.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return this.text3d.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return this.text3d.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return this.text3d.getLocalRenderQueueMode();
	}

	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(this.text3d.getLocalRotation());
	}

	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(this.text3d.getLocalScale());
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return this.text3d.getLocalTextureCombineMode();
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(this.text3d.getLocalTranslation());
	}

	public int GETLOCKS() {
		return this.text3d.getLocks();
	}

	/**
	 * The array comes back from the engine unchanged, so its elements are engine objects and not
	 * Logo wrappers. The triangles argument is unwrapped before the call.
	 */
	public Object [] GETMESHASTRIANGLES(Object index, Object triangles) {
		return this.text3d.getMeshAsTriangles(LogoRuntime.toInt(index), Unwrap.getTriangleArray(triangles));
	}

	/**
	 * As with GETMESHASTRIANGLES, the returned array is passed through without wrapping its
	 * elements.
	 */
	public Object [] GETMESHASTRIANGLESVERTICES(Object index, Object vertices) {
		return this.text3d.getMeshAsTrianglesVertices(LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices));
	}

	public String GETNAME() {
		return this.text3d.getName();
	}

	public FLOATBUFFER GETNORMALBUFFER(Object index) {
		return new FLOATBUFFER(this.text3d.getNormalBuffer(LogoRuntime.toInt(index)));
	}

	public int GETNORMALSMODE() {
		return this.text3d.getNormalsMode();
	}

	public int GETNUMBEROFUNITS(Object index) {
		return this.text3d.getNumberOfUnits(LogoRuntime.toInt(index));
	}

	/**
	 * A new NODE wrapper is made on every call, so two calls give two distinct wrappers around
	 * whatever getParent returns.
	 */
	public NODE GETPARENT() {
		return new NODE(this.text3d.getParent());
	}

	public int GETRENDERQUEUEMODE() {
		return this.text3d.getRenderQueueMode();
	}

	public RENDERSTATE GETRENDERSTATE(Object index) {
		return new RENDERSTATE(this.text3d.getRenderState(LogoRuntime.toInt(index)));
	}

	public float GETSIZE() {
		return this.text3d.getSize();
	}

	public FLOATBUFFER GETTANGENTBUFFER(Object index) {
		return new FLOATBUFFER(this.text3d.getTangentBuffer(LogoRuntime.toInt(index)));
	}

	public TRIMESH GETTARGET() {
		return new TRIMESH(this.text3d.getTarget());
	}

	/**
	 * The engine's text value is converted with toString, so the Logo side always receives a
	 * String here.
	 */
	public String GETTEXT() {
		return this.text3d.getText().toString();
	}

	public FLOATBUFFER GETTEXTUREBUFFER(Object index, Object unit) {
		return new FLOATBUFFER(this.text3d.getTextureBuffer(LogoRuntime.toInt(index), LogoRuntime.toInt(unit)));
	}

	/**
	 * The engine's array is returned as it is, without per-element wrapping.
	 */
	public Object [] GETTEXTUREBUFFERS(Object index) {
		return this.text3d.getTextureBuffers(LogoRuntime.toInt(index));
	}

	public int GETTEXTURECOMBINEMODE() {
		return this.text3d.getTextureCombineMode();
	}

	/**
	 * GETTRIANGLE1 to GETTRIANGLE4 map the four getTriangle overloads. They are numbered because 1
	 * and 2 both take two Objects and 3 and 4 both take three. This one passes a Vector3 array
	 * that comes from Unwrap.getVector3Array.
	 */
	public void GETTRIANGLE2(Object triangleIndex, Object vertices) {
		this.text3d.getTriangle(LogoRuntime.toInt(triangleIndex), Unwrap.getVector3Array(vertices));
	}

	/**
	 * This variant passes an int array from Unwrap.getIntArray instead of vectors. The triangle
	 * index comes first in every variant.
	 */
	public void GETTRIANGLE1(Object triangleIndex, Object indices) {
		this.text3d.getTriangle(LogoRuntime.toInt(triangleIndex), Unwrap.getIntArray(indices));
	}

	/**
	 * Here the point index sits between the triangle index and the int array. This order differs
	 * from GETTRIANGLE4, where the point index comes last.
	 */
	public void GETTRIANGLE3(Object triangleIndex, Object pointIndex, Object indices) {
		this.text3d.getTriangle(LogoRuntime.toInt(triangleIndex), LogoRuntime.toInt(pointIndex), Unwrap.getIntArray(indices));
	}

	/**
	 * Here the Vector3 array comes second and the point index last, the same order as the engine
	 * overload it maps to.
	 */
	public void GETTRIANGLE4(Object triangleIndex, Object vertices, Object pointIndex) {
		this.text3d.getTriangle(LogoRuntime.toInt(triangleIndex), Unwrap.getVector3Array(vertices), LogoRuntime.toInt(pointIndex));
	}

	public int GETTRIANGLECOUNT() {
		return this.text3d.getTriangleCount();
	}

	public int GETTYPE() {
		return this.text3d.getType();
	}

	/**
	 * The key is converted with toString, so a numeric Logo key looks up its text form. The result
	 * is always wrapped in SAVABLE, even when the engine returns nothing for the key.
	 */
	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(this.text3d.getUserData(key.toString()));
	}

	public VBOINFO GETVBOINFO(Object index) {
		return new VBOINFO(this.text3d.getVBOInfo(LogoRuntime.toInt(index)));
	}

	public FLOATBUFFER GETVERTEXBUFFER(Object index) {
		return new FLOATBUFFER(this.text3d.getVertexBuffer(LogoRuntime.toInt(index)));
	}

	public int GETVERTEXCOUNT() {
		return this.text3d.getVertexCount();
	}

	public float GETWIDTH() {
		return this.text3d.getWidth();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(this.text3d.getWorldBound());
	}

	public FLOATBUFFER GETWORLDCOORDS(Object buffer) {
		return new FLOATBUFFER(this.text3d.getWorldCoords(Unwrap.getFloatBuffer(buffer)));
	}

	public FLOATBUFFER GETWORLDCOORDS(Object buffer, Object index) {
		return new FLOATBUFFER(this.text3d.getWorldCoords(Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(index)));
	}

	public FLOATBUFFER GETWORLDNORMALS(Object buffer) {
		return new FLOATBUFFER(this.text3d.getWorldNormals(Unwrap.getFloatBuffer(buffer)));
	}

	public FLOATBUFFER GETWORLDNORMALS(Object buffer, Object index) {
		return new FLOATBUFFER(this.text3d.getWorldNormals(Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(index)));
	}

	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(this.text3d.getWorldRotation());
	}

	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(this.text3d.getWorldScale());
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(this.text3d.getWorldTranslation());
	}

	public int GETZORDER() {
		return this.text3d.getZOrder();
	}

	/**
	 * The check flag is read through LogoRuntime.isTrue, so Logo truth values control the boolean
	 * argument of the engine call.
	 */
	public boolean HASCOLLISION(Object spatial, Object check) {
		return this.text3d.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(check));
	}

	public boolean HASTRIANGLECOLLISION(Object triMesh) {
		return this.text3d.hasTriangleCollision(Unwrap.getTriMesh(triMesh));
	}

	public boolean HASTRIANGLECOLLISION(Object triMesh, Object start, Object end) {
		return this.text3d.hasTriangleCollision(Unwrap.getTriMesh(triMesh), LogoRuntime.toInt(start), LogoRuntime.toInt(end));
	}

	/**
	 * Delegates to the wrapped Text3D, so it matches EQUALS, which also compares on the engine
	 * side.
	 */
	public int HASHCODE() {
		return this.text3d.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return this.text3d.isCollidable();
	}

	/**
	 * Both vectors are unwrapped to engine form, and whatever localToWorld returns is put in a new
	 * VECTOR3 wrapper.
	 */
	public VECTOR3 LOCALTOWORLD(Object local, Object store) {
		return new VECTOR3(this.text3d.localToWorld(Unwrap.getVector3(local), Unwrap.getVector3(store)));
	}

	public void LOCK() {
		this.text3d.lock();
	}

	/**
	 * The one-argument LOCK passes an unwrapped renderer to the engine's lock overload. It can
	 * share the LOCK name because its argument count differs from the plain LOCK.
	 */
	public void LOCK(Object renderer) {
		this.text3d.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS() {
		this.text3d.lockBounds();
	}

	public void LOCKBRANCH() {
		this.text3d.lockBranch();
	}

	public void LOCKMESHES() {
		this.text3d.lockMeshes();
	}

	public void LOCKMESHES(Object renderer) {
		this.text3d.lockMeshes(Unwrap.getRenderer(renderer));
	}

	public void LOCKSHADOWS() {
		this.text3d.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		this.text3d.lockTransforms();
	}

	public void LOOKAT(Object position, Object up) {
		this.text3d.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(up));
	}

	/**
	 * Object.notify requires the caller to hold the monitor of the wrapped Text3D, so this
	 * method synchronizes on that object.
	 */
	public void NOTIFY() {
		// The lock is taken on the Text3D and not on the TEXT3D wrapper, so only threads waiting
		// on the Text3D's monitor can be woken.
		synchronized (this.text3d) {
			this.text3d.notify();
		}
	}

	/**
	 * Same monitor rule as NOTIFY: the wrapped Text3D's monitor is taken first.
	 */
	public void NOTIFYALL() {
		synchronized (this.text3d) {
			this.text3d.notifyAll();
		}
	}

	public void ONDRAW(Object renderer) {
		this.text3d.onDraw(Unwrap.getRenderer(renderer));
	}

	public void PROPAGATEBOUNDTOROOT() {
		this.text3d.propagateBoundToRoot();
	}

	public void PROPAGATESTATESFROMROOT(Object stateStack) {
		this.text3d.propagateStatesFromRoot(Unwrap.getStackArray(stateStack));
	}

	/**
	 * The store vector is unwrapped and passed to randomVertex, and the result is put in a new
	 * VECTOR3.
	 */
	public VECTOR3 RANDOMVERTEX(Object store) {
		return new VECTOR3(this.text3d.randomVertex(Unwrap.getVector3(store)));
	}

	/**
	 * An IOException is rethrown as an unchecked exception, so the Logo caller sees the error for
	 * a failed read.
	 */
	public void READ(Object importer) {
		try {
			this.text3d.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			// The caught IOException stays attached as the cause of the RuntimeException, so its
			// message and stack trace are kept.
			throw new RuntimeException(e);
		}
	}

	/**
	 * RECONSTRUCT1 to RECONSTRUCT4 map the reconstruct overloads. They are numbered because 2 and
	 * 3 both take five Objects. The first four arguments are always vertex, normal, color and
	 * texture-coordinate buffers.
	 */
	public void RECONSTRUCT1(Object vertices, Object normals, Object colors, Object textureCoords) {
		this.text3d.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords));
	}

	/**
	 * The fifth argument is unwrapped as an IntBuffer of indices.
	 */
	public void RECONSTRUCT2(Object vertices, Object normals, Object colors, Object textureCoords, Object indices) {
		this.text3d.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), Unwrap.getIntBuffer(indices));
	}

	/**
	 * The fifth argument here is converted to an int with LogoRuntime.toInt rather than unwrapped
	 * as a buffer. That is why this variant needs its own number.
	 */
	public void RECONSTRUCT3(Object vertices, Object normals, Object colors, Object textureCoords, Object index) {
		this.text3d.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), LogoRuntime.toInt(index));
	}

	/**
	 * This variant takes both an index buffer and a count, and passes them to the six-argument
	 * reconstruct.
	 */
	public void RECONSTRUCT4(Object vertices, Object normals, Object colors, Object textureCoords, Object indices, Object count) {
		this.text3d.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), Unwrap.getIntBuffer(indices), LogoRuntime.toInt(count));
	}

	public GEOMBATCH REMOVEBATCHI(Object index) {
		return new GEOMBATCH(this.text3d.removeBatch(LogoRuntime.toInt(index)));
	}

	public boolean REMOVEBATCH(Object batch) {
		return this.text3d.removeBatch(Unwrap.getGeomBatch(batch));
	}

	public boolean REMOVECONTROLLER(Object controller) {
		return this.text3d.removeController(Unwrap.getController(controller));
	}

	/**
	 * Like REMOVEBATCHI, this removes by index and wraps the returned controller. REMOVECONTROLLER
	 * removes by object and reports success as a boolean.
	 */
	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(this.text3d.removeController(LogoRuntime.toInt(index)));
	}

	public boolean REMOVEFROMPARENT() {
		return this.text3d.removeFromParent();
	}

	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(this.text3d.removeUserData(key.toString()));
	}

	public void ROTATEUPTO(Object direction) {
		this.text3d.rotateUpTo(Unwrap.getVector3(direction));
	}

	public void SETBINORMALBUFFER(Object index, Object buffer) {
		this.text3d.setBinormalBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETCOLORBUFFER(Object index, Object buffer) {
		this.text3d.setColorBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETCULLMODE(Object mode) {
		this.text3d.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETDEFAULTCOLOR(Object color) {
		this.text3d.setDefaultColor(Unwrap.getColorRGBA(color));
	}

	public void SETFONTCOLOR(Object color) {
		this.text3d.setFontColor(Unwrap.getColorRGBA(color));
	}

	public void SETINDEXBUFFER(Object index, Object buffer) {
		this.text3d.setIndexBuffer(LogoRuntime.toInt(index), Unwrap.getIntBuffer(buffer));
	}

	public void SETISCOLLIDABLE(Object collidable) {
		this.text3d.setIsCollidable(LogoRuntime.isTrue(collidable));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object value) {
		this.text3d.setLastFrustumIntersection(LogoRuntime.toInt(value));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		this.text3d.setLightCombineMode(LogoRuntime.toInt(mode));
	}

	/**
	 * The M suffix marks the Matrix3 form, because SETLOCALROTATION also takes one Object but
	 * unwraps it as a Quaternion.
	 */
	public void SETLOCALROTATIONM(Object matrix) {
		this.text3d.setLocalRotation(Unwrap.getMatrix3(matrix));
	}

	public void SETLOCALROTATION(Object quaternion) {
		this.text3d.setLocalRotation(Unwrap.getQuaternion(quaternion));
	}

	/**
	 * A single number is passed to the engine's float overload of setLocalScale. SETLOCALSCALEV
	 * sends a vector instead.
	 */
	public void SETLOCALSCALE(Object scale) {
		this.text3d.setLocalScale(LogoRuntime.toFloat(scale));
	}

	public void SETLOCALSCALEV(Object scaleVector) {
		this.text3d.setLocalScale(Unwrap.getVector3(scaleVector));
	}

	public void SETLOCALTRANSLATION(Object translation) {
		this.text3d.setLocalTranslation(Unwrap.getVector3(translation));
	}

	/**
	 * This command can share its name with the one-argument form because it takes three Objects.
	 * Each coordinate is converted separately with LogoRuntime.toFloat.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		this.text3d.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
	}

	public void SETLOCKS(Object locks) {
		this.text3d.setLocks(LogoRuntime.toInt(locks));
	}

	public void SETLOCKS(Object locks, Object renderer) {
		this.text3d.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
	}

	public void SETMODELBOUND(Object bound) {
		this.text3d.setModelBound(Unwrap.getBoundingVolume(bound));
	}

	public void SETNAME(Object name) {
		this.text3d.setName(name.toString());
	}

	public void SETNORMALBUFFER(Object index, Object buffer) {
		this.text3d.setNormalBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETNORMALSMODE(Object mode) {
		this.text3d.setNormalsMode(LogoRuntime.toInt(mode));
	}

	public void SETRANDOMCOLORS() {
		this.text3d.setRandomColors();
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		this.text3d.setRenderQueueMode(LogoRuntime.toInt(mode));
	}

	/**
	 * Whatever setRenderState returns is put in a new RENDERSTATE wrapper and handed back to the
	 * caller.
	 */
	public RENDERSTATE SETRENDERSTATE(Object state) {
		return new RENDERSTATE(this.text3d.setRenderState(Unwrap.getRenderState(state)));
	}

	public void SETSIZE(Object size) {
		this.text3d.setSize(LogoRuntime.toFloat(size));
	}

	public void SETSOLIDCOLOR(Object color) {
		this.text3d.setSolidColor(Unwrap.getColorRGBA(color));
	}

	public void SETTANGENTBUFFER(Object index, Object buffer) {
		this.text3d.setTangentBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETTARGET(Object triMesh) {
		this.text3d.setTarget(Unwrap.getTriMesh(triMesh));
	}

	/**
	 * Any Logo value is converted with toString, so a null argument throws before the engine is
	 * called.
	 */
	public void SETTEXT(Object text) {
		this.text3d.setText(text.toString());
	}

	public void SETTEXTUREBUFFER(Object index, Object buffer) {
		this.text3d.setTextureBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETTEXTUREBUFFER(Object index, Object buffer, Object unit) {
		this.text3d.setTextureBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(unit));
	}

	public void SETTEXTURECOMBINEMODE(Object mode) {
		this.text3d.setTextureCombineMode(LogoRuntime.toInt(mode));
	}

	/**
	 * The key is converted with toString and the value unwrapped with Unwrap.getSavable, so the
	 * user data is stored under the text form of the key.
	 */
	public void SETUSERDATA(Object key, Object savable) {
		this.text3d.setUserData(key.toString(), Unwrap.getSavable(savable));
	}

	public void SETVBOINFO(Object info) {
		this.text3d.setVBOInfo(Unwrap.getVBOInfo(info));
	}

	public void SETVBOINFO(Object index, Object info) {
		this.text3d.setVBOInfo(LogoRuntime.toInt(index), Unwrap.getVBOInfo(info));
	}

	public void SETVERTEXBUFFER(Object index, Object buffer) {
		this.text3d.setVertexBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
	}

	public void SETZORDER(Object order) {
		this.text3d.setZOrder(LogoRuntime.toInt(order));
	}

	/**
	 * The flag goes through LogoRuntime.isTrue before the two-argument setZOrder is called.
	 */
	public void SETZORDER(Object order, Object flag) {
		this.text3d.setZOrder(LogoRuntime.toInt(order), LogoRuntime.isTrue(flag));
	}

	/**
	 * Both positions are converted with LogoRuntime.toInt and passed in the order given.
	 */
	public void SWAPBATCHES(Object index1, Object index2) {
		this.text3d.swapBatches(LogoRuntime.toInt(index1), LogoRuntime.toInt(index2));
	}

	/**
	 * This method is lowercase because it overrides Object.toString, so Java string conversion of
	 * a TEXT3D yields the Text3D's own string form.
	 */
	public String toString() {
		return this.text3d.toString();
	}

	public void UNLOCK() {
		this.text3d.unlock();
	}

	public void UNLOCK(Object renderer) {
		this.text3d.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS() {
		this.text3d.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		this.text3d.unlockBranch();
	}

	public void UNLOCKMESHES() {
		this.text3d.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer) {
		this.text3d.unlockMeshes(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKSHADOWS() {
		this.text3d.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		this.text3d.unlockTransforms();
	}

	/**
	 * The time is converted to float and the initiator flag to a Java boolean before
	 * updateGeometricState is called.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		this.text3d.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
	}

	public void UPDATEMODELBOUND() {
		this.text3d.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		this.text3d.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		this.text3d.updateWorldBound();
	}

	public void UPDATEWORLDDATA(Object time) {
		this.text3d.updateWorldData(LogoRuntime.toFloat(time));
	}

	public void UPDATEWORLDVECTORS() {
		this.text3d.updateWorldVectors();
	}

	/**
	 * WORLDTOLOCAL is the reverse of LOCALTOWORLD. Both vectors are unwrapped, and the engine's
	 * result is put in a new VECTOR3.
	 */
	public VECTOR3 WORLDTOLOCAL(Object world, Object store) {
		return new VECTOR3(this.text3d.worldToLocal(Unwrap.getVector3(world), Unwrap.getVector3(store)));
	}

	/**
	 * As in READ, an IOException is rethrown as an unchecked exception, so a failed write reaches
	 * the caller as an error.
	 */
	public void WRITE(Object exporter) {
		try {
			this.text3d.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			// As in READ, the IOException stays attached as the cause of the RuntimeException that
			// is thrown.
			throw new RuntimeException(e);
		}
	}

}
