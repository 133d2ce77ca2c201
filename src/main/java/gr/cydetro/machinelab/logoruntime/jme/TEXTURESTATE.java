/*
 * Exposes a jME TextureState to Logo code. Upper-case methods convert their Object arguments with
 * LogoRuntime or Unwrap and delegate to the wrapped state. Instance methods act on the one state
 * given to the constructor. The static methods query, override or reset capability settings held
 * by the TextureState class itself, so they need no instance and do not depend on which wrapper a
 * script uses. Returned engine objects come back in new wrapper instances, and READ and WRITE turn
 * IOException into an unchecked exception.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.TextureState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class TEXTURESTATE implements Wrapper {
	
	/**
	 * The state every instance method delegates to. Static methods never touch it.
	 */
	TextureState texturestate;
	
	/**
	 * Integer codes published to Logo scripts under the engine's names. Setters such as
	 * SETCORRECTION take a plain number through LogoRuntime.toInt, so one of these values reaches
	 * the engine only when a script passes it.
	 */
	public static int CM_AFFINE = 0;
	public static int CM_PERSPECTIVE = 1;
	public static int COMBINE_CLOSEST = 2;
	public static int COMBINE_FIRST = 1;
	public static int COMBINE_RECENT_ENABLED = 3;
	public static int INHERIT = 4;
	public static int OFF = 0;
	public static int REPLACE = 5;
	
	public TEXTURESTATE(TextureState texturestate) {
		this.texturestate = texturestate;
	}
	
	/* (non-Javadoc)
	 * @see Wrapper#getWrappedObject()
	 */
	@Override
	public Object getWrappedObject() {
		return texturestate;
	}

	public void APPLY() {
		texturestate.apply();
	}

	public void CLEARTEXTURES() {
		texturestate.clearTextures();
	}

	public STATERECORD CREATESTATERECORD() {
		return new STATERECORD(texturestate.createStateRecord());
	}

	/**
	 * LogoRuntime.toInt turns the Logo number into the int index the engine expects.
	 * DELETETEXTUREID and the indexed getters below convert their argument the same way.
	 */
	public void DELETE(Object index) {
		texturestate.delete(LogoRuntime.toInt(index));
	}

	public void DELETEALL() {
		texturestate.deleteAll();
	}

	/**
	 * This overload passes a Logo truth value through isTrue, while the overload above calls the
	 * engine's no-argument deleteAll.
	 */
	public void DELETEALL(Object onlyIfInactive) {
		texturestate.deleteAll(LogoRuntime.isTrue(onlyIfInactive));
	}

	public void DELETETEXTUREID(Object textureId) {
		texturestate.deleteTextureId(LogoRuntime.toInt(textureId));
	}
	
	/**
	 * The argument goes through Unwrap.getWrapped first, so the wrapped state's own equals
	 * decides, not wrapper identity.
	 */
	public boolean EQUALS(Object other) {
		return texturestate.equals(Unwrap.getWrapped(other));
	}

	/**
	 * Both arguments are unwrapped into engine types. The state the engine returns is placed in a
	 * new RENDERSTATE on every call.
	 */
	public RENDERSTATE EXTRACT(Object stack, Object sceneElement) {
		return new RENDERSTATE(texturestate.extract(Unwrap.getStack(stack), Unwrap.getSceneElement(sceneElement)));
	}

	public int GETCORRECTION() {
		return texturestate.getCorrection();
	}

	/**
	 * Static and class-wide: it works without a wrapped instance and returns a new TEXTURE around
	 * the engine's default texture.
	 */
	public static TEXTURE GETDEFAULTTEXTURE() {
		return new TEXTURE(TextureState.getDefaultTexture());
	}

	public static IMAGE GETDEFAULTTEXTUREIMAGE() {
		return new IMAGE(TextureState.getDefaultTextureImage());
	}

	public float GETMAXANISOTROPIC() {
		return texturestate.getMaxAnisotropic();
	}

	/**
	 * The unit-count queries below are static calls on TextureState, so they give the same answer
	 * whichever wrapper instance a script holds.
	 */
	public static int GETNUMBEROFFIXEDUNITS() {
		return TextureState.getNumberOfFixedUnits();
	}

	public static int GETNUMBEROFFRAGMENTTEXCOORDUNITS() {
		return TextureState.getNumberOfFragmentTexCoordUnits();
	}

	public static int GETNUMBEROFFRAGMENTUNITS() {
		return TextureState.getNumberOfFragmentUnits();
	}

	public int GETNUMBEROFSETTEXTURES() {
		return texturestate.getNumberOfSetTextures();
	}

	public static int GETNUMBEROFTOTALUNITS() {
		return TextureState.getNumberOfTotalUnits();
	}

	public static int GETNUMBEROFVERTEXUNITS() {
		return TextureState.getNumberOfVertexUnits();
	}

	

	public TEXTURE GETTEXTURE() {
		return new TEXTURE(texturestate.getTexture());
	}

	/**
	 * With an index, the texture at that position is fetched. The no-argument form above leaves
	 * the choice to the engine. Both wrap the result in a new TEXTURE.
	 */
	public TEXTURE GETTEXTURE(Object index) {
		return new TEXTURE(texturestate.getTexture(LogoRuntime.toInt(index)));
	}

	public int GETTEXTURECOORDINATEOFFSET() {
		return texturestate.getTextureCoordinateOffset();
	}

	public int GETTEXTUREID(Object index) {
		return texturestate.getTextureID(LogoRuntime.toInt(index));
	}

	public static int GETTOTALNUMBEROFUNITS() {
		return TextureState.getTotalNumberOfUnits();
	}

	public int GETTYPE() {
		return texturestate.getType();
	}

	/**
	 * Delegates to the wrapped state, which keeps it consistent with EQUALS, since that also
	 * compares the wrapped objects.
	 */
	public int HASHCODE() {
		return texturestate.hashCode();
	}

	public static boolean ISANISOSUPPORTED() {
		return TextureState.isAnisoSupported();
	}

	public boolean ISENABLED() {
		return texturestate.isEnabled();
	}

	public static boolean ISENVCOMBINESUPPORTED() {
		return TextureState.isEnvCombineSupported();
	}

	public static boolean ISENVDOT3SUPPORTED() {
		return TextureState.isEnvDot3Supported();
	}

	public static boolean ISMULTITEXTURESUPPORTED() {
		return TextureState.isMultiTextureSupported();
	}

	public static boolean ISNONPOWEROFTWOTEXTURESUPPORTED() {
		return TextureState.isNonPowerOfTwoTextureSupported();
	}

	public static boolean ISRECTANGULARTEXTURESUPPORTED() {
		return TextureState.isRectangularTextureSupported();
	}

	public boolean ISS3TCSUPPORTED() {
		return texturestate.isS3TCSupported();
	}

	public void LOAD() {
		texturestate.load();
	}

	public void LOAD(Object num) {
		texturestate.load(LogoRuntime.toInt(num));
	}

	public boolean NEEDSREFRESH() {
		return texturestate.needsRefresh();
	}

	/**
	 * Object.notify requires the caller to own the object's monitor. Without the synchronized
	 * block the call would throw IllegalMonitorStateException. NOTIFYALL follows the same rule.
	 */
	public void NOTIFY() {
		synchronized (texturestate) {
			texturestate.notify();
		}
	}

	public void NOTIFYALL() {
		synchronized (texturestate) {
			texturestate.notifyAll();
		}
	}

	/**
	 * Each OVERRIDE method sets a class-wide capability setting from a Logo truth value. Each has
	 * a RESET counterpart below that calls the engine's reset for the same capability.
	 */
	public static void OVERRIDEANISOSUPPORT(Object override) {
		TextureState.overrideAnisoSupport(LogoRuntime.isTrue(override));
	}

	public static void OVERRIDEENVCOMBINESUPPORT(Object override) {
		TextureState.overrideEnvCombineSupport(LogoRuntime.isTrue(override));
	}

	public static void OVERRIDEENVDOT3SUPPORT(Object override) {
		TextureState.overrideEnvDot3Support(LogoRuntime.isTrue(override));
	}

	public static void OVERRIDEMULTITEXTURESUPPORT(Object override) {
		TextureState.overrideMultiTextureSupport(LogoRuntime.isTrue(override));
	}

	public static void OVERRIDENONPOWEROFTWOTEXTURESUPPORT(Object override) {
		TextureState.overrideNonPowerOfTwoTextureSupport(LogoRuntime.isTrue(override));
	}

	public static void OVERRIDERECTANGULARTEXTURESUPPORT(Object override) {
		TextureState.overrideRectangularTextureSupport(LogoRuntime.isTrue(override));
	}

	public static void OVERRIDES3TCSUPPORT(Object override) {
		TextureState.overrideS3TCSupport(LogoRuntime.isTrue(override));
	}

	/**
	 * An IOException is rethrown unchecked, so the Logo caller sees the failure when reading
	 * fails. WRITE behaves the same way.
	 */
	public void READ(Object importer) {
		try {
			texturestate.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The RESET methods take no arguments and act on the TextureState class, not on the wrapped
	 * instance.
	 */
	public static void RESETANISOSUPPORT() {
		TextureState.resetAnisoSupport();
	}

	public static void RESETENVCOMBINESUPPORT() {
		TextureState.resetEnvCombineSupport();
	}

	public static void RESETENVDOT3SUPPORT() {
		TextureState.resetEnvDot3Support();
	}

	public static void RESETMULTITEXTURESUPPORT() {
		TextureState.resetMultiTextureSupport();
	}

	public static void RESETNONPOWEROFTWOTEXTURESUPPORT() {
		TextureState.resetNonPowerOfTwoTextureSupport();
	}

	public static void RESETRECTANGULARTEXTURESUPPORT() {
		TextureState.resetRectangularTextureSupport();
	}
	
	public static void RESETS3TCSUPPORT() {
		TextureState.resetS3TCSupport();
	}

	/**
	 * The correction value is passed on as an int. A script can supply one of the CM_ codes above.
	 */
	public void SETCORRECTION(Object correction) {
		texturestate.setCorrection(LogoRuntime.toInt(correction));
	}

	public void SETENABLED(Object enabled) {
		texturestate.setEnabled(LogoRuntime.isTrue(enabled));
	}

	public void SETNEEDSREFRESH(Object needsRefresh) {
		texturestate.setNeedsRefresh(LogoRuntime.isTrue(needsRefresh));
	}

	/**
	 * Static, so the setting applies through the TextureState class rather than this wrapper's
	 * instance.
	 */
	public static void SETQUICKCOMPARES(Object quick) {
		TextureState.setQuickCompares(LogoRuntime.isTrue(quick));
	}

	public void SETTEXTURE(Object texture) {
		texturestate.setTexture(Unwrap.getTexture(texture));
	}

	/**
	 * Texture first, then index, in the engine's argument order. The one-argument form above
	 * leaves the index to the engine.
	 */
	public void SETTEXTURE(Object texture, Object index) {
		texturestate.setTexture(Unwrap.getTexture(texture), LogoRuntime.toInt(index));
	}

	public void SETTEXTURECOORDINATEOFFSET(Object offset) {
		texturestate.setTextureCoordinateOffset(LogoRuntime.toInt(offset));
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return texturestate.toString();
	}

	/**
	 * Only IOException is caught. An unchecked failure from Unwrap.getJMEExporter, which also runs
	 * inside the try, propagates as it is.
	 */
	public void WRITE(Object exporter) {
		try {
			texturestate.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}



}
