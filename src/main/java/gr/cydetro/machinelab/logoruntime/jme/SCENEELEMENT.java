/*
 * Exposes a jME SceneElement to Logo programs through upper-case methods that each forward to one
 * call on the wrapped element. Logo arguments arrive as Object and are converted on the way in:
 * numbers and flags go through LogoRuntime.toInt, toFloat and isTrue, and engine objects go
 * through the Unwrap helpers. Returned engine objects such as render states and bounds are wrapped
 * in new RENDERSTATE or BOUNDINGVOLUME instances, while primitives and strings pass back
 * unchanged. The static int fields give Logo code named values for the mode, lock and type numbers
 * these methods take and return.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.SceneElement;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class SCENEELEMENT implements Wrapper {

	/**
	 * The wrapped element is set once by the constructor and used by every method;
	 * getWrappedObject hands it back to code that needs the engine object itself.
	 */
	SceneElement sceneelement;

	/**
	 * The type codes are distinct powers of two, from NODE = 1 up to QUADBATCH = 2048, so they can
	 * be read as separate bits. The same numbers recur in other groups: CULL_ALWAYS, GEOMETRY and
	 * LOCKED_MESH_DATA are all 2. A value therefore means only what the receiving method makes of
	 * it.
	 */
	public static int COMPOSITE_MESH = 128;
	/**
	 * Cull modes run from 0 to 3, with CULL_INHERIT as 0; these are the numbers SETCULLMODE takes.
	 */
	public static int CULL_ALWAYS = 2;
	public static int CULL_DYNAMIC = 1;
	public static int CULL_INHERIT = 0;
	public static int CULL_NEVER = 3;
	public static int GEOMBATCH = 256;
	public static int GEOMETRY = 2;
	/**
	 * Apart from LOCKED_NONE = 0, the LOCKED_* values are distinct powers of two, so any set of
	 * them sums to a unique number. For example, LOCKED_BOUNDS + LOCKED_TRANSFORMS gives 5, which
	 * can be passed as the single argument of SETLOCKS.
	 */
	public static int LOCKED_BOUNDS = 1;
	public static int LOCKED_BRANCH = 16;
	public static int LOCKED_MESH_DATA = 2;
	public static int LOCKED_NONE = 0;
	public static int LOCKED_SHADOWS = 8;
	public static int LOCKED_TRANSFORMS = 4;
	/**
	 * Normals modes run from 0 to 4 with NM_INHERIT as 0; these are the numbers SETNORMALSMODE
	 * takes.
	 */
	public static int NM_GL_NORMALIZE_IF_SCALED = 3;
	public static int NM_GL_NORMALIZE_PROVIDED = 2;
	public static int NM_INHERIT = 0;
	public static int NM_OFF = 4;
	public static int NM_USE_PROVIDED = 1;
	public static int NODE = 1;
	public static int QUADBATCH = 2048;
	public static int SHAREDBATCH = 1024;
	public static int SHARED_MESH = 8;
	public static int SKY_BOX = 16;
	public static int TERRAIN_BLOCK = 32;
	public static int TERRAIN_PAGE = 64;
	public static int TRIANGLEBATCH = 512;
	public static int TRIMESH = 4;

	public SCENEELEMENT(SceneElement sceneelement) {
		this.sceneelement = sceneelement;
	}

	public Object getWrappedObject() {
		return sceneelement;
	}

	/**
	 * type goes through LogoRuntime.toInt, so a plain Logo number selects which render state the
	 * engine clears.
	 */
	public void CLEARRENDERSTATE(Object type) {
		sceneelement.clearRenderState(LogoRuntime.toInt(type));
	}

	public void DRAW(Object renderer) {
		sceneelement.draw(Unwrap.getRenderer(renderer));
	}

	/**
	 * other is passed through Unwrap.getWrapped before the comparison, so the result depends on
	 * the object that call yields rather than on the Logo-side wrapper.
	 */
	public boolean EQUALS(Object other) {
		return sceneelement.equals(Unwrap.getWrapped(other));
	}

	public int GETCULLMODE() {
		return sceneelement.getCullMode();
	}

	public int GETLASTFRUSTUMINTERSECTION() {
		return sceneelement.getLastFrustumIntersection();
	}

	public int GETLIGHTCOMBINEMODE() {
		return sceneelement.getLightCombineMode();
	}

	public int GETLOCALCULLMODE() {
		return sceneelement.getLocalCullMode();
	}

	public int GETLOCALLIGHTCOMBINEMODE() {
		return sceneelement.getLocalLightCombineMode();
	}

	public int GETLOCALNORMALSMODE() {
		return sceneelement.getLocalNormalsMode();
	}

	public int GETLOCALRENDERQUEUEMODE() {
		return sceneelement.getLocalRenderQueueMode();
	}

	public int GETLOCALTEXTURECOMBINEMODE() {
		return sceneelement.getLocalTextureCombineMode();
	}

	public int GETLOCKS() {
		return sceneelement.getLocks();
	}

	public String GETNAME() {
		return sceneelement.getName();
	}

	public int GETNORMALSMODE() {
		return sceneelement.getNormalsMode();
	}

	public int GETRENDERQUEUEMODE() {
		return sceneelement.getRenderQueueMode();
	}

	/**
	 * Each call builds a new RENDERSTATE around what the engine returns, so two calls for the same
	 * type give different wrapper objects. Compare them with EQUALS, not by identity.
	 */
	public RENDERSTATE GETRENDERSTATE(Object type) {
		return new RENDERSTATE(sceneelement.getRenderState(LogoRuntime
				.toInt(type)));
	}

	public int GETTEXTURECOMBINEMODE() {
		return sceneelement.getTextureCombineMode();
	}

	public int GETTYPE() {
		return sceneelement.getType();
	}

	public BOUNDINGVOLUME GETWORLDBOUND() {
		return new BOUNDINGVOLUME(sceneelement.getWorldBound());
	}

	public int GETZORDER() {
		return sceneelement.getZOrder();
	}

	public int HASHCODE() {
		return sceneelement.hashCode();
	}

	public boolean ISCOLLIDABLE() {
		return sceneelement.isCollidable();
	}

	public void LOCK() {
		sceneelement.lock();
	}

	/**
	 * The overloads that take a renderer pass it through Unwrap.getRenderer to the engine's
	 * renderer-aware variant, while the no-argument forms call the variant without one.
	 */
	public void LOCK(Object renderer) {
		sceneelement.lock(Unwrap.getRenderer(renderer));
	}

	public void LOCKBOUNDS() {
		sceneelement.lockBounds();
	}

	public void LOCKBRANCH() {
		sceneelement.lockBranch();
	}

	public void LOCKMESHES() {
		sceneelement.lockMeshes();
	}

	public void LOCKMESHES(Object renderer) {
		sceneelement.lockMeshes(Unwrap.getRenderer(renderer));
	}

	public void LOCKSHADOWS() {
		sceneelement.lockShadows();
	}

	public void LOCKTRANSFORMS() {
		sceneelement.lockTransforms();
	}

	public void PROPAGATEBOUNDTOROOT() {
		sceneelement.propagateBoundToRoot();
	}

	public void PROPAGATESTATESFROMROOT(Object stacks) {
		sceneelement.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
	}

	/**
	 * An IOException is rethrown unchecked, so a failed read reaches the Logo caller as an
	 * error.
	 */
	public void READ(Object importer) {
		try {
			sceneelement.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void SETCULLMODE(Object mode) {
		sceneelement.setCullMode(LogoRuntime.toInt(mode));
	}

	public void SETISCOLLIDABLE(Object collidable) {
		// Any Logo value is reduced to a boolean by LogoRuntime.isTrue before it reaches the
		// engine.
		sceneelement.setIsCollidable(LogoRuntime.isTrue(collidable));
	}

	public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
		sceneelement.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
	}

	public void SETLIGHTCOMBINEMODE(Object mode) {
		sceneelement.setLightCombineMode(LogoRuntime.toInt(mode));
	}

	public void SETLOCKS(Object locks) {
		sceneelement.setLocks(LogoRuntime.toInt(locks));
	}

	/**
	 * Takes the same lock value as the one-argument form, plus a renderer converted through
	 * Unwrap.getRenderer.
	 */
	public void SETLOCKS(Object locks, Object renderer) {
		sceneelement.setLocks(LogoRuntime.toInt(locks), Unwrap
				.getRenderer(renderer));
	}

	public void SETNAME(Object name) {
		// name.toString() is called directly, so a null name throws NullPointerException here, and
		// a number is stored as its string form.
		sceneelement.setName(name.toString());
	}

	public void SETNORMALSMODE(Object mode) {
		sceneelement.setNormalsMode(LogoRuntime.toInt(mode));
	}

	public void SETRENDERQUEUEMODE(Object mode) {
		sceneelement.setRenderQueueMode(LogoRuntime.toInt(mode));
	}

	/**
	 * The engine's return value is wrapped in a new RENDERSTATE, so the Logo caller receives a
	 * wrapper rather than the engine object.
	 */
	public RENDERSTATE SETRENDERSTATE(Object renderState) {
		return new RENDERSTATE(sceneelement.setRenderState(Unwrap
				.getRenderState(renderState)));
	}

	public void SETTEXTURECOMBINEMODE(Object mode) {
		sceneelement.setTextureCombineMode(LogoRuntime.toInt(mode));
	}

	public void SETZORDER(Object zOrder) {
		sceneelement.setZOrder(LogoRuntime.toInt(zOrder));
	}

	public String toString() {
		return sceneelement.toString();
	}

	/**
	 * UNLOCK and the UNLOCK* methods mirror the LOCK* methods one for one, each calling the
	 * matching engine unlock.
	 */
	public void UNLOCK() {
		sceneelement.unlock();
	}

	public void UNLOCK(Object renderer) {
		sceneelement.unlock(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKBOUNDS() {
		sceneelement.unlockBounds();
	}

	public void UNLOCKBRANCH() {
		sceneelement.unlockBranch();
	}

	public void UNLOCKMESHES() {
		sceneelement.unlockMeshes();
	}

	public void UNLOCKMESHES(Object renderer) {
		sceneelement.unlockMeshes(Unwrap.getRenderer(renderer));
	}

	public void UNLOCKSHADOWS() {
		sceneelement.unlockShadows();
	}

	public void UNLOCKTRANSFORMS() {
		sceneelement.unlockTransforms();
	}

	/**
	 * time becomes a float through LogoRuntime.toFloat, for example 0.016 for roughly one sixtieth
	 * of a second, and initiator becomes a boolean through isTrue. Both go straight to
	 * updateGeometricState.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
		sceneelement.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime
				.isTrue(initiator));
	}

	public void UPDATERENDERSTATE() {
		sceneelement.updateRenderState();
	}

	public void UPDATEWORLDBOUND() {
		sceneelement.updateWorldBound();
	}

	/**
	 * As in READ, an IOException is rethrown unchecked and the call does not return normally.
	 */
	public void WRITE(Object exporter) {
		try {
			sceneelement.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
