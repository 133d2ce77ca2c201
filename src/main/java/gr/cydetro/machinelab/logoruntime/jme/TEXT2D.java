/*
 * Exposes a jME Text2D to Logo programs by holding one Text2D and forwarding each upper-case
 * instance method to its same-named method. Logo hands every argument in as a plain Object.
 * Numbers and flags are converted through LogoRuntime.toInt, toFloat or isTrue, strings through
 * toString, and engine objects through the matching Unwrap helper before the call. Most engine
 * results come back in a wrapper (VECTOR3, FLOATBUFFER, GEOMBATCH and others) that is newly built
 * on each call, while primitives and strings are returned as they are. The static methods build a
 * new Text2D or a text label, or reset the font texture, without touching any instance.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.font2d.Text2D;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class TEXT2D implements Wrapper {

	/**
	 * The one engine object that every instance method acts on. Only the constructor sets it, so a
	 * wrapper stays bound to the same Text2D for its whole life.
	 */
	Text2D text2d;

	/**
	 * Stores the given Text2D as it is rather than a copy, so changes made through this wrapper
	 * are seen by any other code holding the same Text2D.
	 */
	public TEXT2D(Text2D text) {
		this.text2d = text;
	}

	/**
	 * Returns the held Text2D itself, so code that unwraps this value works on the same object the
	 * Logo methods change.
	 */
	@Override
	public Object getWrappedObject() {
		return text2d;
	}

	// Static methods

	public static TEXT2D CREATE(Object font, Object text, Object size,
			Object flags) {
		// Each input is converted before the Text2D is built: font through Unwrap.getFont2D, text
		// through toString, size to a float and flags to an int. For example, an Integer 42 given
		// as text becomes the string "42". A null text throws NullPointerException, so no Text2D
		// is made.
		return new TEXT2D(new Text2D(Unwrap.getFont2D(font), text.toString(),
				LogoRuntime.toFloat(size), LogoRuntime.toInt(flags)));
	}

	/**
	 * The label is wrapped as TEXT rather than TEXT2D, so Logo code reaches it through TEXT's
	 * methods and not this class's.
	 */
	public static TEXT CREATEDEFAULTTEXTLABEL(Object text) {
		return new TEXT(Text2D.createDefaultTextLabel(text.toString()));
	}

	/**
	 * Same as the one-input form, but it also passes a name, which is converted with toString like
	 * the text.
	 */
	public static TEXT CREATEDEFAULTTEXTLABEL(Object name, Object text) {
		return new TEXT(Text2D.createDefaultTextLabel(name.toString(),
				text.toString()));
	}

	/**
	 * Static and takes no inputs, so it acts on no wrapped instance and can be called before any
	 * TEXT2D exists.
	 */
	public static void RESETFONTTEXTURE() {
		Text2D.resetFontTexture();
	}

	// Object methods

	public void ADDBATCH(Object batch) {
		// Every instance method from here follows one pattern: convert the inputs, call the Text2D
		// method of the same name on text2d, and wrap any engine object it returns.
		text2d.addBatch(Unwrap.getGeomBatch(batch));
	}

	public void ADDCONTROLLER(Object controller) {
		text2d.addController(Unwrap.getController(controller));
	}

	public void APPENDTEXT(Object text) {
		// toString is called on any input, so numbers are appended in their string form.
		text2d.appendText(text.toString());
	}

	public void CALCULATECOLLISIONS(Object spatial, Object results) {
		text2d.calculateCollisions(Unwrap.getSpatial(spatial),
				Unwrap.getCollisionResults(results));
	}

	public void CALCULATEPICK(Object ray, Object results) {
		text2d.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	public void CLEARBATCHES() {
		text2d.clearBatches();
	}

	public void CLEARBUFFERS() {
		text2d.clearBuffers();
	}

	public void CLEARCONTROLLERS() {
		text2d.clearControllers();
	}

	public void CLEARRENDERSTATE(Object type) {
		text2d.clearRenderState(LogoRuntime.toInt(type));
	}

	/**
	 * Three inputs reach the engine's three-argument copy, and four inputs reach the overload
	 * below that adds a float ratio. Java chooses between them by the number of arguments.
	 */
	public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex, Object units) {
		text2d.copyTextureCoords(LogoRuntime.toInt(fromIndex),
				LogoRuntime.toInt(toIndex), LogoRuntime.toInt(units));
	}

	public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex,
			Object units, Object ratio) {
		text2d.copyTextureCoords(LogoRuntime.toInt(fromIndex),
				LogoRuntime.toInt(toIndex), LogoRuntime.toInt(units),
				LogoRuntime.toFloat(ratio));
	}

	public void DRAW(Object renderer) {
		text2d.draw(Unwrap.getRenderer(renderer));
	}

	/**
	 * Compares the Text2D against the object unwrapped from other. Two different TEXT2D wrappers
	 * around the same Text2D therefore match here, although Java's inherited equals on the
	 * wrappers compares identity only.
	 */
	public boolean EQUALS(Object other) {
		return text2d.equals(Unwrap.getWrapped(other));
	}

	public void FINDCOLLISIONS(Object spatial, Object results) {
		text2d.findCollisions(Unwrap.getSpatial(spatial),
				Unwrap.getCollisionResults(results));
	}

	public void FINDPICK(Object ray, Object results) {
		text2d.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
	}

	/**
	 * A new GEOMBATCH is built on each call, so two calls with the same index give distinct
	 * wrappers around one batch. Compare the wrapped objects, not the wrappers.
	 */
	public GEOMBATCH GETBATCH(Object index) {
		return new GEOMBATCH(text2d.getBatch(LogoRuntime.toInt(index)));
	}

	public int GETBATCHCOUNT() {
		return text2d.getBatchCount();
	}

	public int GETBATCHINDEX(Object batch) {
		return text2d.getBatchIndex(Unwrap.getGeomBatch(batch));
	}

	public FLOATBUFFER GETBINORMALBUFFER(Object batch) {
		return new FLOATBUFFER(text2d.getBinormalBuffer(LogoRuntime
				.toInt(batch)));
	}

	public FLOATBUFFER GETCOLORBUFFER(Object batch) {
		return new FLOATBUFFER(text2d.getColorBuffer(LogoRuntime.toInt(batch)));
	}

	public CONTROLLER GETCONTROLLER(Object index) {
		return new CONTROLLER(text2d.getController(LogoRuntime.toInt(index)));
	}

	public int GETCONTROLLERCOUNT() {
		return text2d.getControllerCount();
	}

	/**
	 * The controller list is passed whole into an ARRAYLIST wrapper; its elements are not wrapped
	 * one by one here.
	 */
	public ARRAYLIST GETCONTROLLERS() {
		return new ARRAYLIST(text2d.getControllers());
	}

	public int GETCULLMODE() {
		return text2d.getCullMode();
	}

	public TEXTFACTORY GETFACTORY() {
		return new TEXTFACTORY(text2d.getFactory());
	}

	public int GETFLAGS() {
		return text2d.getFlags();
	}

	public float GETHEIGHT() {
		return text2d.getHeight();
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return text2d.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return text2d.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return text2d.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return text2d.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return text2d.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return text2d.getLocalRenderQueueMode();
	}

	public QUATERNION GETLOCALROTATION() {
		return new QUATERNION(text2d.getLocalRotation());
	}

	public VECTOR3 GETLOCALSCALE() {
		return new VECTOR3(text2d.getLocalScale());
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return text2d.getLocalTextureCombineMode();
	}

	public VECTOR3 GETLOCALTRANSLATION() {
		return new VECTOR3(text2d.getLocalTranslation());
	}

	public int GETLOCKS() {
		return text2d.getLocks();
	}

	public String GETNAME() {
		return text2d.getName();
	}

	public FLOATBUFFER GETNORMALBUFFER(Object batch) {
		return new FLOATBUFFER(text2d.getNormalBuffer(LogoRuntime.toInt(batch)));
	}

	public int GETNORMALSMODE() {
		return text2d.getNormalsMode();
	}

	public int GETNUMBEROFUNITS(Object batch) {
		return text2d.getNumberOfUnits(LogoRuntime.toInt(batch));
	}

	public NODE GETPARENT() {
		return new NODE(text2d.getParent());
	}

	public int GETRENDERQUEUEMODE() {
		return text2d.getRenderQueueMode();
	}

	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(text2d.getRenderState(LogoRuntime.toInt(type)));
	}

	public float GETSIZE() {
		return text2d.getSize();
	}

	public FLOATBUFFER GETTANGENTBUFFER(Object batch) {
		return new FLOATBUFFER(
				text2d.getTangentBuffer(LogoRuntime.toInt(batch)));
	}

	/**
	 * toString turns the engine's text object into a String, so Logo receives plain text.
	 */
	public String GETTEXT() {
		return text2d.getText().toString();
	}

	public COLORRGBA GETTEXTCOLOR() {
		return new COLORRGBA(text2d.getTextColor());
	}

	public FLOATBUFFER GETTEXTUREBUFFER(Object batch, Object index) {
		return new FLOATBUFFER(text2d.getTextureBuffer(LogoRuntime.toInt(batch),
				LogoRuntime.toInt(index)));
	}

	/**
	 * Unlike the other getters, the array is returned as is, and its elements are not wrapped.
	 */
	public java.lang.Object[] GETTEXTUREBUFFERS(Object index) {
		return text2d.getTextureBuffers(LogoRuntime.toInt(index));
	}

	public int GETTEXTURECOMBINEMODE() {
		return text2d.getTextureCombineMode();
	}

	public int GETTRIANGLECOUNT() {
		return text2d.getTriangleCount();
	}

	public int GETTYPE() {
		return text2d.getType();
	}

	/**
	 * The key goes through toString, so an Integer 5 and the string "5" look up the same entry.
	 */
	public SAVABLE GETUSERDATA(Object key) {
		return new SAVABLE(text2d.getUserData(key.toString()));
	}

	public VBOINFO GETVBOINFO(Object batch) {
		return new VBOINFO(text2d.getVBOInfo(LogoRuntime.toInt(batch)));
	}

	public FLOATBUFFER GETVERTEXBUFFER(Object batch) {
		return new FLOATBUFFER(text2d.getVertexBuffer(LogoRuntime.toInt(batch)));
	}

	public int GETVERTEXCOUNT() {
		return text2d.getVertexCount();
	}

	public float GETWIDTH() {
		return text2d.getWidth();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(text2d.getWorldBound());
	}

	public FLOATBUFFER GETWORLDCOORDS(Object store) {
		return new FLOATBUFFER(text2d.getWorldCoords(Unwrap
				.getFloatBuffer(store)));
	}

	public FLOATBUFFER GETWORLDCOORDS(Object store, Object batchIndex) {
		return new FLOATBUFFER(text2d.getWorldCoords(
				Unwrap.getFloatBuffer(store), LogoRuntime.toInt(batchIndex)));
	}

	public FLOATBUFFER GETWORLDNORMALS(Object store) {
		return new FLOATBUFFER(text2d.getWorldNormals(Unwrap
				.getFloatBuffer(store)));
	}

	public FLOATBUFFER GETWORLDNORMALS(Object store, Object batchIndex) {
		return new FLOATBUFFER(text2d.getWorldNormals(
				Unwrap.getFloatBuffer(store), LogoRuntime.toInt(batchIndex)));
	}

	public QUATERNION GETWORLDROTATION() {
		return new QUATERNION(text2d.getWorldRotation());
	}

	public VECTOR3 GETWORLDSCALE() {
		return new VECTOR3(text2d.getWorldScale());
	}

	public VECTOR3 GETWORLDTRANSLATION() {
		return new VECTOR3(text2d.getWorldTranslation());
	}

	public int GETZORDER() {
		return text2d.getZOrder();
	}

	public boolean HASCOLLISION(Object spatial, Object exact) {
		return text2d.hasCollision(Unwrap.getSpatial(spatial),
				LogoRuntime.isTrue(exact));
	}

	/**
	 * Hashes the wrapped Text2D, which matches EQUALS because it also works on the wrapped object.
	 */
	public int HASHCODE() {
		return text2d.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return text2d.isCollidable();
	}

	public VECTOR3 LOCALTOWORLD(Object v, Object store) {
		return new VECTOR3(text2d.localToWorld(Unwrap.getVector3(v),
				Unwrap.getVector3(store)));
	}

	/**
	 * Each LOCK or UNLOCK method forwards straight to the engine. This wrapper keeps no flag or
	 * count of its own, so an unlock has to be asked for explicitly.
	 */
	public void LOCK() {
		text2d.lock();
	}

	public void LOCK(Object r) {
		text2d.lock(Unwrap.getRenderer(r));
	}

	public void LOCKBOUNDS() {
		text2d.lockBounds();
	}

	public void LOCKBRANCH() {
		text2d.lockBranch();
	}

	public void LOCKMESHES() {
		text2d.lockMeshes();
	}

	public void LOCKMESHES(Object r) {
		text2d.lockMeshes(Unwrap.getRenderer(r));
	}

	public void LOCKSHADOWS() {
		text2d.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		text2d.lockTransforms();
	}

	public void LOOKAT(Object position, Object worldUpVector) {
		text2d.lookAt(Unwrap.getVector3(position), Unwrap
				.getVector3(worldUpVector));
	}

	public void ONDRAW(Object r) {
		text2d.onDraw(Unwrap.getRenderer(r));
	}

	public void PRINT(Object text) {
		// Like SETTEXT and APPENDTEXT, any input is turned into its string form before it reaches
		// the engine.
		text2d.print(text.toString());
	}

	public void PROPAGATEBOUNDTOROOT() {
		text2d.propagateBoundToRoot();
	}

	public void PROPAGATESTATESFROMROOT(Object stack) {
		text2d.propagateStatesFromRoot(Unwrap.getStackArray(stack));
	}

	public VECTOR3 RANDOMVERTEX(Object store) {
		return new VECTOR3(text2d.randomVertex(Unwrap.getVector3(store)));
	}

	/**
	 * An IOException is rethrown unchecked, so the Logo caller does not get a normal return when
	 * the read fails.
	 */
	public void READ(Object importer) {
		try {
			text2d.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void RECONSTRUCT(Object vertices, Object normals, Object colors,
			Object textureCoords) {
		text2d.reconstruct(Unwrap.getFloatBuffer(vertices),
				Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors),
				Unwrap.getFloatBuffer(textureCoords));
	}

	public void RECONSTRUCT(Object vertices, Object normals, Object colors,
			Object textureCoords, Object batchIndex) {
		text2d.reconstruct(Unwrap.getFloatBuffer(vertices),
				Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors),
				Unwrap.getFloatBuffer(textureCoords), LogoRuntime
						.toInt(batchIndex));
	}

	public GEOMBATCH REMOVEBATCHI(Object index) {
		return new GEOMBATCH(text2d.removeBatch(LogoRuntime.toInt(index)));
	}

	public boolean REMOVEBATCH(Object batch) {
		return text2d.removeBatch(Unwrap.getGeomBatch(batch));
	}

	public CONTROLLER REMOVECONTROLLERI(Object index) {
		return new CONTROLLER(text2d.removeController(LogoRuntime.toInt(index)));
	}

	public boolean REMOVECONTROLLER(Object controller) {
		return text2d.removeController(Unwrap.getController(controller));
	}

	public boolean REMOVEFROMPARENT() {
		return text2d.removeFromParent();
	}

	public SAVABLE REMOVEUSERDATA(Object key) {
		return new SAVABLE(text2d.removeUserData(key.toString()));
	}

	public void ROTATEUPTO(Object up) {
		text2d.rotateUpTo(Unwrap.getVector3(up));
	}

	public void SETBINORMALBUFFER(Object batch, Object binormals) {
		text2d.setBinormalBuffer(LogoRuntime.toInt(batch), Unwrap
				.getFloatBuffer(binormals));
	}

	public void SETCOLORBUFFER(Object batch, Object color) {
		text2d.setColorBuffer(LogoRuntime.toInt(batch),
				Unwrap.getFloatBuffer(color));
	}

	public void SETCULLMODE(Object mode) {
		text2d.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETDEFAULTCOLOR(Object color) {
		text2d.setDefaultColor(Unwrap.getColorRGBA(color));
	}

	public void SETISCOLLIDABLE(Object value) {
		text2d.setIsCollidable(LogoRuntime.isTrue(value));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
		text2d.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		text2d.setLightCombineMode(LogoRuntime.toInt(mode));
	}

	public void SETLOCALROTATION(Object quaternion) {
		text2d.setLocalRotation(Unwrap.getQuaternion(quaternion));
	}

	/**
	 * The suffix M marks the matrix form, for the same reason as REMOVEBATCHI: the quaternion form
	 * above also takes a single Object.
	 */
	public void SETLOCALROTATIONM(Object rotation) {
		text2d.setLocalRotation(Unwrap.getMatrix3(rotation));
	}

	/**
	 * A single number goes to the engine's float overload, while SETLOCALSCALEV passes a whole
	 * vector.
	 */
	public void SETLOCALSCALE(Object localScale) {
		text2d.setLocalScale(LogoRuntime.toFloat(localScale));
	}

	public void SETLOCALSCALEV(Object localScale) {
		text2d.setLocalScale(Unwrap.getVector3(localScale));
	}

	public void SETLOCALTRANSLATION(Object trans) {
		text2d.setLocalTranslation(Unwrap.getVector3(trans));
	}

	/**
	 * Three separate numbers reach the engine's float overload, so no VECTOR3 has to be built
	 * first.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
		text2d.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime
				.toFloat(y), LogoRuntime.toFloat(z));
	}

	public void SETLOCKS(Object locks) {
		text2d.setLocks(LogoRuntime.toInt(locks));
	}

	public void SETLOCKS(Object locks, Object renderer) {
		text2d.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
	}

	public void SETMODELBOUND(Object modelBound) {
		text2d.setModelBound(Unwrap.getBoundingVolume(modelBound));
	}

	public void SETNAME(Object name) {
		text2d.setName(name.toString());
	}

	public void SETNORMALBUFFER(Object batch, Object normals) {
		text2d.setNormalBuffer(LogoRuntime.toInt(batch), Unwrap
				.getFloatBuffer(normals));
	}

	public void SETNORMALSMODE(Object mode) {
		text2d.setNormalsMode(LogoRuntime.toInt(mode));
	}

	public void SETRANDOMCOLORS() {
		text2d.setRandomColors();
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		text2d.setRenderQueueMode(LogoRuntime.toInt(mode));
	}

	/**
	 * The engine's return value is wrapped in a new RENDERSTATE.
	 */
	public RENDERSTATE SETRENDERSTATE(Object renderState) {
		return new RENDERSTATE(text2d.setRenderState(Unwrap
				.getRenderState(renderState)));
	}

	public void SETSIZE(Object size) {
		text2d.setSize(LogoRuntime.toFloat(size));
	}

	public void SETSOLIDCOLOR(Object color) {
		text2d.setSolidColor(Unwrap.getColorRGBA(color));
	}

	public void SETTANGENTBUFFER(Object batch, Object tangents) {
		text2d.setTangentBuffer(LogoRuntime.toInt(batch), Unwrap
				.getFloatBuffer(tangents));
	}

	public void SETTEXT(Object text) {
		text2d.setText(text.toString());
	}

	public void SETTEXTCOLOR(Object color) {
		text2d.setTextColor(Unwrap.getColorRGBA(color));
	}

	public void SETTEXTUREBUFFER(Object index, Object buffers) {
		text2d.setTextureBuffer(LogoRuntime.toInt(index), Unwrap
				.getFloatBuffer(buffers));
	}

	public void SETTEXTUREBUFFER(Object index, Object buffers, Object index2) {
		text2d.setTextureBuffer(LogoRuntime.toInt(index), Unwrap
				.getFloatBuffer(buffers), LogoRuntime.toInt(index2));
	}

	public void SETTEXTURECOMBINEMODE(Object mode) {
		text2d.setTextureCombineMode(LogoRuntime.toInt(mode));
	}

	public void SETUSERDATA(Object key, Object userData) {
		text2d.setUserData(key.toString(), Unwrap.getSavable(userData));
	}

	public void SETVBOINFO(Object info) {
		text2d.setVBOInfo(Unwrap.getVBOInfo(info));
	}

	public void SETVBOINFO(Object index, Object info) {
		text2d.setVBOInfo(LogoRuntime.toInt(index), Unwrap.getVBOInfo(info));
	}

	public void SETVERTEXBUFFER(Object batch, Object vertices) {
		text2d.setVertexBuffer(LogoRuntime.toInt(batch), Unwrap
				.getFloatBuffer(vertices));
	}

	public void SETZORDER(Object zOrder) {
		text2d.setZOrder(LogoRuntime.toInt(zOrder));
	}

	/**
	 * recursive goes through LogoRuntime.isTrue, so any value Logo treats as true selects the
	 * recursive form.
	 */
	public void SETZORDER(Object zOrder, Object recursive) {
		text2d.setZOrder(LogoRuntime.toInt(zOrder), LogoRuntime
				.isTrue(recursive));
	}

	public void SWAPBATCHES(Object index1, Object index2) {
		text2d.swapBatches(LogoRuntime.toInt(index1), LogoRuntime
				.toInt(index2));
	}

	/**
	 * This overrides Object.toString, so converting this wrapper to a string, including the
	 * toString calls that methods such as SETTEXT make on their inputs, yields the Text2D's own
	 * string.
	 */
	public String toString() {
		return text2d.toString();
	}

	public void UNLOCK() {
		text2d.unlock();
	}

	public void UNLOCK(Object r) {
		text2d.unlock(Unwrap.getRenderer(r));
	}

	public void UNLOCKBOUNDS() {
		text2d.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		text2d.unlockBranch();
	}

	public void UNLOCKMESHES() {
		text2d.unlockMeshes();
	}

	public void UNLOCKMESHES(Object r) {
		text2d.unlockMeshes(Unwrap.getRenderer(r));
	}

	public void UNLOCKSHADOWS() {
		text2d.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		text2d.unlockTransforms();
	}

	/**
	 * time becomes a float and initiator a boolean through isTrue before the engine is called.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		text2d.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime
				.isTrue(initiator));
	}

	public void UPDATEMODELBOUND() {
		text2d.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		text2d.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		text2d.updateWorldBound();
	}

	public void UPDATEWORLDDATA(Object time) {
		text2d.updateWorldData(LogoRuntime.toFloat(time));
	}

	public void UPDATEWORLDVECTORS() {
		text2d.updateWorldVectors();
	}

	/**
	 * This is the reverse of LOCALTOWORLD. Both vectors are unwrapped, and the engine's result
	 * comes back in a new VECTOR3.
	 */
	public VECTOR3 WORLDTOLOCAL(Object vector, Object store) {
		return new VECTOR3(text2d.worldToLocal(Unwrap.getVector3(vector),
				Unwrap.getVector3(store)));
	}

	/**
	 * An IOException is rethrown unchecked, so the Logo caller can tell a failed write from a
	 * successful one.
	 */
	public void WRITE(Object exporter) {
		try {
			text2d.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
