/*
 * Exposes a jME TriangleBatch to Logo programs by wrapping one batch and forwarding each uppercase
 * method to it. Every method first converts its loosely typed Object arguments: numbers through
 * LogoRuntime.toInt or toFloat, flags through LogoRuntime.isTrue, and engine objects through the
 * Unwrap helpers. It then calls the matching TriangleBatch method. Engine objects that come back,
 * such as buffers, bounds, render states, vectors and triangles, are wrapped again in this
 * package's wrapper types. Ints, booleans, strings and int arrays are returned unchanged. All
 * methods act on the same field, so anything set through the SET methods is what the getters,
 * drawing, picking and collision calls later see.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.math.Triangle;
import com.jme.math.Vector3f;
import com.jme.scene.batch.TriangleBatch;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class TRIANGLEBATCH implements Wrapper {

	/**
	 * The one batch every method delegates to, and what getWrappedObject returns. It is assigned
	 * only in the constructor in this file, so a wrapper never switches to another batch.
	 */
	TriangleBatch trianglebatch;

	public TRIANGLEBATCH(TriangleBatch trianglebatch) {
		this.trianglebatch = trianglebatch;
	}

	@Override
	public Object getWrappedObject() {
		return trianglebatch;
	}

	/**
	 * These mode constants are copied from TriangleBatch when the class loads, so Logo code can
	 * pass them to SETMODE. They are public and non-final, so reassigning one here changes only
	 * this copy and never the engine's value.
	 */
	public static int TRIANGLES = TriangleBatch.TRIANGLES;

	public static int TRIANGLE_FAN = TriangleBatch.TRIANGLE_FAN;

	public static int TRIANGLE_STRIP = TriangleBatch.TRIANGLE_STRIP;

	/**
	 * Builds a new wrapper around a freshly constructed TriangleBatch, which has none of its
	 * buffers set by this class.
	 */
	public static TRIANGLEBATCH CREATE() {
		return new TRIANGLEBATCH(new TriangleBatch());
	}

	public void ADDTEXTURECOORDINATES(Object textureBuffer) {
		trianglebatch.addTextureCoordinates(Unwrap.getFloatBuffer(textureBuffer));
	}

	public void CLEARRENDERSTATE(Object rsType) {
		trianglebatch.clearRenderState(LogoRuntime.toInt(rsType));
	}

	public void CLEARTEXTUREBUFFERS() {
		trianglebatch.clearTextureBuffers();
	}

	/**
	 * The channel arguments go through toInt and the scale through toFloat, so numeric Logo values
	 * of any form reach the engine as int, int, float in the order to, from, scale.
	 */
	public void COPYTEXTURECOORDINATES(Object textureChannelTo, Object textureChannelFrom, Object uvScale) {
		trianglebatch.copyTextureCoordinates(LogoRuntime.toInt(textureChannelTo), LogoRuntime.toInt(textureChannelFrom), LogoRuntime.toFloat(uvScale));
	}

	public void DRAW(Object r) {
		trianglebatch.draw(Unwrap.getRenderer(r));
	}

	/**
	 * Compares the wrapped batch with what Unwrap.getWrapped gives for the argument, not with the
	 * argument itself, so the wrapper object is never the thing tested for equality.
	 */
	public boolean EQUALS(Object o) {
		return trianglebatch.equals(Unwrap.getWrapped(o));
	}

	public void FINDCOLLISIONS(Object scene, Object results) {
		trianglebatch.findCollisions(Unwrap.getSpatial(scene), Unwrap.getCollisionResults(results));
	}

	public void FINDPICK(Object toTest, Object results) {
		trianglebatch.findPick(Unwrap.getRay(toTest), Unwrap.getPickResults(results));
	}

	/**
	 * The triangle list argument must be something Unwrap.getIntegerArrayList accepts, because the
	 * engine writes picked triangle indices into that list rather than returning them.
	 */
	public void FINDTRIANGLEPICK(Object toTest, Object triList) {
		trianglebatch.findTrianglePick(Unwrap.getRay(toTest), Unwrap.getIntegerArrayList(triList));
	}

	public FLOATBUFFER GETBINORMALBUFFER() {
		return new FLOATBUFFER(trianglebatch.getBinormalBuffer());
	}

	public FLOATBUFFER GETCOLORBUFFER() {
		return new FLOATBUFFER(trianglebatch.getColorBuffer());
	}

	public int GETCULLMODE() {
		return trianglebatch.getCullMode();
	}

	public COLORRGBA GETDEFAULTCOLOR() {
		return new COLORRGBA(trianglebatch.getDefaultColor());
	}

	public int GETDISPLAYLISTID() {
		return trianglebatch.getDisplayListID();
	}

	public INTBUFFER GETINDEXBUFFER() {
		return new INTBUFFER(trianglebatch.getIndexBuffer());
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return trianglebatch.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return trianglebatch.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return trianglebatch.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return trianglebatch.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return trianglebatch.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return trianglebatch.getLocalRenderQueueMode();
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return trianglebatch.getLocalTextureCombineMode();
	}

	public int GETLOCKS() {
		return trianglebatch.getLocks();
	}

	public int GETMAXINDEX() {
		return trianglebatch.getMaxIndex();
	}

	/**
	 * Passes the store through to the engine, then builds a new Object array of the same length
	 * and wraps each Triangle in a TRIANGLE. For example, a result of 4 triangles gives an array
	 * of 4 TRIANGLE wrappers in the engine's order.
	 */
	public Object[] GETMESHASTRIANGLES(Object store) {
		Triangle[] t = trianglebatch.getMeshAsTriangles(Unwrap.getTriangleArray(store));
		Object[] o = new Object[t.length];
		for (int i = 0; i < t.length; i++)
			o[i] = new TRIANGLE(t[i]);
		return o;
	}

	/**
	 * Works like GETMESHASTRIANGLES, but over vertices: each Vector3f in the engine's result
	 * becomes a VECTOR3 at the same index.
	 */
	public Object[] GETMESHASTRIANGLESVERTICES(Object store) {
		Vector3f[] v = trianglebatch.getMeshAsTrianglesVertices(Unwrap.getVector3Array(store));
		Object[] o = new Object[v.length];
		for (int i = 0; i < v.length; i++)
			o[i] = new VECTOR3(v[i]);
		return o;
	}

	public int GETMODE() {
		return trianglebatch.getMode();
	}

	public BOUNDINGVOLUME GETMODELBOUND() {
		return new BOUNDINGVOLUME(trianglebatch.getModelBound());
	}

	public String GETNAME() {
		return trianglebatch.getName();
	}

	public FLOATBUFFER GETNORMALBUFFER() {
		return new FLOATBUFFER(trianglebatch.getNormalBuffer());
	}

	public int GETNORMALSMODE() {
		return trianglebatch.getNormalsMode();
	}

	public int GETNUMBEROFUNITS() {
		return trianglebatch.getNumberOfUnits();
	}

	public GEOMETRY GETPARENTGEOM() {
		return new GEOMETRY(trianglebatch.getParentGeom());
	}

	public int GETRENDERQUEUEMODE() {
		return trianglebatch.getRenderQueueMode();
	}

	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(trianglebatch.getRenderState(LogoRuntime.toInt(type)));
	}

	public FLOATBUFFER GETTANGENTBUFFER() {
		return new FLOATBUFFER(trianglebatch.getTangentBuffer());
	}

	public FLOATBUFFER GETTEXTUREBUFFER(Object textureChannel) {
		return new FLOATBUFFER(trianglebatch.getTextureBuffer(LogoRuntime.toInt(textureChannel)));
	}

	/**
	 * Converts the engine's list into an Object array in which element i wraps list element i.
	 * With 2 texture buffers, the result is 2 FLOATBUFFER wrappers in list order.
	 */
	public Object[] GETTEXTUREBUFFERS() {
		ArrayList<FloatBuffer> buffers = trianglebatch.getTextureBuffers();
		int n = buffers.size();
		Object[] o = new Object[n];
		for (int i = 0; i < n; i++)
			o[i] = new FLOATBUFFER(buffers.get(i));
		return o;
	}

	public int GETTEXTURECOMBINEMODE() {
		return trianglebatch.getTextureCombineMode();
	}

	/**
	 * Logo arguments are all typed Object, so the two engine getTriangle overloads can't be told
	 * apart by Java overloading. This one passes an int array through Unwrap.getIntArray, while
	 * GETTRIANGLEB passes a vector array.
	 */
	public void GETTRIANGLE(Object i, Object indices) {
		trianglebatch.getTriangle(LogoRuntime.toInt(i), Unwrap.getIntArray(indices));
	}

	/**
	 * This is the vector-array form of getTriangle. The B suffix exists only because both methods
	 * take the same two Object parameters.
	 */
	public void GETTRIANGLEB(Object i, Object vertices) {
		trianglebatch.getTriangle(LogoRuntime.toInt(i), Unwrap.getVector3Array(vertices));
	}

	public int GETTRIANGLECOUNT() {
		return trianglebatch.getTriangleCount();
	}

	/**
	 * Returns the engine's int array directly instead of wrapping it, unlike the buffer getters.
	 */
	public int[] GETTRIANGLEINDICES(Object fill) {
		return trianglebatch.getTriangleIndices(Unwrap.getIntArray(fill));
	}

	public int GETTYPE() {
		return trianglebatch.getType();
	}

	public VBOINFO GETVBOINFO() {
		return new VBOINFO(trianglebatch.getVBOInfo());
	}

	public FLOATBUFFER GETVERTEXBUFFER() {
		return new FLOATBUFFER(trianglebatch.getVertexBuffer());
	}

	public int GETVERTEXCOUNT() {
		return trianglebatch.getVertexCount();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(trianglebatch.getWorldBound());
	}

	public FLOATBUFFER GETWORLDCOORDS(Object store) {
		return new FLOATBUFFER(trianglebatch.getWorldCoords(Unwrap.getFloatBuffer(store)));
	}

	public FLOATBUFFER GETWORLDNORMALS(Object store) {
		return new FLOATBUFFER(trianglebatch.getWorldNormals(Unwrap.getFloatBuffer(store)));
	}

	public int GETZORDER() {
		return trianglebatch.getZOrder();
	}

	/**
	 * The second argument is read as a Logo truth value, so any value LogoRuntime.isTrue accepts
	 * selects the engine's triangle-level check.
	 */
	public boolean HASCOLLISION(Object scene, Object checkTriangles) {
		return trianglebatch.hasCollision(Unwrap.getSpatial(scene), LogoRuntime.isTrue(checkTriangles));
	}

	public boolean HASDIRTYVERTICES() {
		return trianglebatch.hasDirtyVertices();
	}

	public int HASHCODE() {
		return trianglebatch.hashCode();
	}

	public boolean ISCASTSSHADOWS() {
		return trianglebatch.isCastsShadows();
	}

	public boolean ISCOLLIDABLE() {
		return trianglebatch.isCollidable();
	}

	public boolean ISENABLED() {
		return trianglebatch.isEnabled();
	}

	public void LOCK() {
		trianglebatch.lock();
	}

	/**
	 * The no-argument and renderer-taking LOCK forms differ in parameter count, so ordinary Java
	 * overloading separates them. The same holds for LOCKMESHES, SETLOCKS, UNLOCK and
	 * UNLOCKMESHES.
	 */
	public void LOCK(Object r) {
		trianglebatch.lock(Unwrap.getRenderer(r));
	}

	public void LOCKBOUNDS() {
		trianglebatch.lockBounds();
	}

	public void LOCKBRANCH() {
		trianglebatch.lockBranch();
	}

	public void LOCKMESHES() {
		trianglebatch.lockMeshes();
	}

	public void LOCKMESHES(Object r) {
		trianglebatch.lockMeshes(Unwrap.getRenderer(r));
	}

	public void LOCKSHADOWS() {
		trianglebatch.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		trianglebatch.lockTransforms();
	}

	public void ONDRAW(Object r) {
		trianglebatch.onDraw(Unwrap.getRenderer(r));
	}

	public void POSTDRAW(Object r) {
		trianglebatch.postdraw(Unwrap.getRenderer(r));
	}

	/**
	 * Returns the engine's boolean from predraw unchanged. This wrapper imposes no order among
	 * PREDRAW, ONDRAW, DRAW and POSTDRAW; each one is a single forwarded call.
	 */
	public boolean PREDRAW(Object r) {
		return trianglebatch.predraw(Unwrap.getRenderer(r));
	}

	public void PROPAGATEBOUNDTOROOT() {
		trianglebatch.propagateBoundToRoot();
	}

	public void PROPAGATESTATESFROMROOT(Object states) {
		trianglebatch.propagateStatesFromRoot(Unwrap.getStackArray(states));
	}

	public VECTOR3 RANDOMPOINTONTRIANGLES(Object vector, Object vector1) {
		return new VECTOR3(trianglebatch.randomPointOnTriangles(Unwrap.getVector3(vector), Unwrap.getVector3(vector1)));
	}

	public VECTOR3 RANDOMVERTEX(Object vector) {
		return new VECTOR3(trianglebatch.randomVertex(Unwrap.getVector3(vector)));
	}

	/**
	 * Any exception from the engine's read, checked or not, is rethrown wrapped in a
	 * RuntimeException with the original as its cause. Because of this, the method declares no
	 * throws clause to its Logo callers.
	 */
	public void READ(Object importer) {
		try {
			trianglebatch.read(Unwrap.getJMEImporter(importer));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public boolean REMOVEFROMPARENT() {
		return trianglebatch.removeFromParent();
	}

	public void RESIZETEXTUREIDS(Object t) {
		trianglebatch.resizeTextureIds(LogoRuntime.toInt(t));
	}

	public void ROTATENORMALS(Object rot_adj) {
		trianglebatch.rotateNormals(Unwrap.getQuaternion(rot_adj));
	}

	public void ROTATEPOINTS(Object rotor) {
		trianglebatch.rotatePoints(Unwrap.getQuaternion(rotor));
	}

	/**
	 * The B form scales by a vector through Unwrap.getVector2, while SCALETEXTURECOORDINATES
	 * scales by one float. The suffix keeps the two apart because both take two Object parameters.
	 */
	public void SCALETEXTURECOORDINATESB(Object textureChannel, Object s) {
		trianglebatch.scaleTextureCoordinates(LogoRuntime.toInt(textureChannel), Unwrap.getVector2(s));
	}

	public void SCALETEXTURECOORDINATES(Object textureChannel, Object s) {
		trianglebatch.scaleTextureCoordinates(LogoRuntime.toInt(textureChannel), LogoRuntime.toFloat(s));
	}

	public void SETBINORMALBUFFER(Object binormals) {
		trianglebatch.setBinormalBuffer(Unwrap.getFloatBuffer(binormals));
	}

	public void SETCASTSSHADOWS(Object castsShadows) {
		trianglebatch.setCastsShadows(LogoRuntime.isTrue(castsShadows));
	}

	public void SETCOLORBUFFER(Object colors) {
		trianglebatch.setColorBuffer(Unwrap.getFloatBuffer(colors));
	}

	public void SETCULLMODE(Object mode) {
		trianglebatch.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETDEFAULTCOLOR(Object defaultColor) {
		trianglebatch.setDefaultColor(Unwrap.getColorRGBA(defaultColor));
	}

	public void SETDISPLAYLISTID(Object id) {
		trianglebatch.setDisplayListID(LogoRuntime.toInt(id));
	}

	public void SETENABLED(Object enabled) {
		trianglebatch.setEnabled(LogoRuntime.isTrue(enabled));
	}

	public void SETHASDIRTYVERTICES(Object dirtyVertices) {
		trianglebatch.setHasDirtyVertices(LogoRuntime.isTrue(dirtyVertices));
	}

	public void SETINDEXBUFFER(Object indices) {
		trianglebatch.setIndexBuffer(Unwrap.getIntBuffer(indices));
	}

	public void SETISCOLLIDABLE(Object isCollidable) {
		trianglebatch.setIsCollidable(LogoRuntime.isTrue(isCollidable));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object frustrumState) {
		trianglebatch.setLastFrustumIntersection(LogoRuntime.toInt(frustrumState));
	}

	public void SETLIGHTCOMBINEMODE(Object lightCombineMode) {
		trianglebatch.setLightCombineMode(LogoRuntime.toInt(lightCombineMode));
	}

	public void SETLOCKS(Object currentState) {
		trianglebatch.setLocks(LogoRuntime.toInt(currentState));
	}

	public void SETLOCKS(Object currentState, Object r) {
		trianglebatch.setLocks(LogoRuntime.toInt(currentState), Unwrap.getRenderer(r));
	}

	public void SETMODE(Object mode) {
		trianglebatch.setMode(LogoRuntime.toInt(mode));
	}

	public void SETMODELBOUND(Object modelBound) {
		trianglebatch.setModelBound(Unwrap.getBoundingVolume(modelBound));
	}

	/**
	 * The name is whatever toString gives for the argument. A null argument therefore throws
	 * NullPointerException before the batch is touched.
	 */
	public void SETNAME(Object name) {
		trianglebatch.setName(name.toString());
	}

	public void SETNORMALBUFFER(Object normals) {
		trianglebatch.setNormalBuffer(Unwrap.getFloatBuffer(normals));
	}

	public void SETNORMALSMODE(Object normalsMode) {
		trianglebatch.setNormalsMode(LogoRuntime.toInt(normalsMode));
	}

	public void SETPARENTGEOM(Object parentGeom) {
		trianglebatch.setParentGeom(Unwrap.getGeometry(parentGeom));
	}

	public void SETRANDOMCOLORS() {
		trianglebatch.setRandomColors();
	}

	public void SETRENDERQUEUEMODE(Object renderQueueMode) {
		trianglebatch.setRenderQueueMode(LogoRuntime.toInt(renderQueueMode));
	}

	/**
	 * Returns a wrapper around the value the engine's setRenderState gives back, not around the
	 * argument that was passed in.
	 */
	public RENDERSTATE SETRENDERSTATE(Object renderState) {
		return new RENDERSTATE(trianglebatch.setRenderState(Unwrap.getRenderState(renderState)));
	}

	public void SETSOLIDCOLOR(Object color) {
		trianglebatch.setSolidColor(Unwrap.getColorRGBA(color));
	}

	public void SETTANGENTBUFFER(Object tangents) {
		trianglebatch.setTangentBuffer(Unwrap.getFloatBuffer(tangents));
	}

	public void SETTEXTUREBUFFER(Object texture, Object textureChannel) {
		trianglebatch.setTextureBuffer(Unwrap.getFloatBuffer(texture), LogoRuntime.toInt(textureChannel));
	}

	public void SETTEXTUREBUFFERS(Object textures) {
		trianglebatch.setTextureBuffers(Unwrap.getFloatBufferArrayList(textures));
	}

	public void SETTEXTURECOMBINEMODE(Object texCombineMode) {
		trianglebatch.setTextureCombineMode(LogoRuntime.toInt(texCombineMode));
	}

	public void SETTRIANGLEQUANTITY(Object count) {
		trianglebatch.setTriangleQuantity(LogoRuntime.toInt(count));
	}

	public void SETVBOINFO(Object info) {
		trianglebatch.setVBOInfo(Unwrap.getVBOInfo(info));
	}

	public void SETVERTEXBUFFER(Object vertices) {
		trianglebatch.setVertexBuffer(Unwrap.getFloatBuffer(vertices));
	}

	public void SETVERTEXCOUNT(Object vertexCount) {
		trianglebatch.setVertexCount(LogoRuntime.toInt(vertexCount));
	}

	public void SETZORDER(Object zOrder) {
		trianglebatch.setZOrder(LogoRuntime.toInt(zOrder));
	}

	/**
	 * Delegates to the batch, so printing the wrapper shows the engine's own description.
	 */
	@Override
	public String toString() {
		return trianglebatch.toString();
	}

	public void TRANSLATEPOINTS(Object vector) {
		trianglebatch.translatePoints(Unwrap.getVector3(vector));
	}

	/**
	 * This overload takes three separate offsets, each converted with toFloat, where the
	 * one-argument form takes a vector through Unwrap.getVector3.
	 */
	public void TRANSLATEPOINTS(Object offX, Object offY, Object offZ) {
		trianglebatch.translatePoints(LogoRuntime.toFloat(offX), LogoRuntime.toFloat(offY), LogoRuntime.toFloat(offZ));
	}

	public void UNLOCK() {
		trianglebatch.unlock();
	}

	public void UNLOCK(Object r) {
		trianglebatch.unlock(Unwrap.getRenderer(r));
	}

	public void UNLOCKBOUNDS() {
		trianglebatch.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		trianglebatch.unlockBranch();
	}

	public void UNLOCKMESHES() {
		trianglebatch.unlockMeshes();
	}

	public void UNLOCKMESHES(Object r) {
		trianglebatch.unlockMeshes(Unwrap.getRenderer(r));
	}

	public void UNLOCKSHADOWS() {
		trianglebatch.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		trianglebatch.unlockTransforms();
	}

	/**
	 * The time is converted to float and the initiator flag through LogoRuntime.isTrue before both
	 * are forwarded.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		trianglebatch.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
	}

	public void UPDATEMODELBOUND() {
		trianglebatch.updateModelBound();
	}

	public void UPDATERENDERSTATE() {
		trianglebatch.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		trianglebatch.updateWorldBound();
	}

	/**
	 * Rethrows any exception from the engine's write as a RuntimeException with the cause kept,
	 * the same way READ does.
	 */
	public void WRITE(Object e) {
		try {
			trianglebatch.write(Unwrap.getJMEExporter(e));
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

}
