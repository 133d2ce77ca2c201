/*
 * Exposes a jME Texture to Logo code: each upper-case method converts its loosely typed arguments
 * with LogoRuntime.toInt, toFloat or isTrue, or with the matching Unwrap getter, and forwards them
 * to the single Texture held in the texture field. Getters that yield jME objects wrap them in
 * this package's types, such as COLORRGBA, IMAGE, MATRIX4, QUATERNION, VECTOR3 and TEXTUREKEY. The
 * public static int fields give Logo code named numbers for the integer settings that the SET
 * methods accept and the GET methods return. Apart from those shared static numbers, the only
 * state is the wrapped Texture itself.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.image.Texture;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Implements Wrapper; getWrappedObject hands out the same Texture that every delegating method
 * here acts on.
 */
public class TEXTURE implements Wrapper {
	/**
	 * Assigned by the constructor and not null-checked, so a TEXTURE built around null fails with
	 * a NullPointerException on its first delegated call rather than at construction.
	 */
	Texture texture;
	/**
	 * Named integer codes that Logo code can pass to the int-taking SET methods or compare with
	 * what the int GET methods return; they are not final and receive their values in the static
	 * block below, so reassigning one changes it for every later reader in the program.
	 */
	public static int ACF_ADD;
	public static int ACF_ADD_SIGNED;
	public static int ACF_DOT3_RGB;
	public static int ACF_DOT3_RGBA;
	public static int ACF_INTERPOLATE;
	public static int ACF_MODULATE;
	public static int ACF_REPLACE;
	public static int ACF_SUBTRACT;
	public static int ACO_ONE_MINUS_SRC_ALPHA;
	public static int ACO_ONE_MINUS_SRC_COLOR;
	public static int ACO_SRC_ALPHA;
	public static int ACO_SRC_COLOR;
	public static int ACSC_FOUR;
	public static int ACSC_ONE;
	public static int ACSC_TWO;
	public static int ACS_CONSTANT;
	public static int ACS_PREVIOUS;
	public static int ACS_PRIMARY_COLOR;
	public static int ACS_TEXTURE0;
	public static int ACS_TEXTURE1;
	public static int ACS_TEXTURE10;
	public static int ACS_TEXTURE11;
	public static int ACS_TEXTURE12;
	public static int ACS_TEXTURE13;
	public static int ACS_TEXTURE14;
	public static int ACS_TEXTURE15;
	public static int ACS_TEXTURE16;
	public static int ACS_TEXTURE17;
	public static int ACS_TEXTURE18;
	public static int ACS_TEXTURE19;
	public static int ACS_TEXTURE2;
	public static int ACS_TEXTURE20;
	public static int ACS_TEXTURE21;
	public static int ACS_TEXTURE22;
	public static int ACS_TEXTURE23;
	public static int ACS_TEXTURE24;
	public static int ACS_TEXTURE25;
	public static int ACS_TEXTURE26;
	public static int ACS_TEXTURE27;
	public static int ACS_TEXTURE28;
	public static int ACS_TEXTURE29;
	public static int ACS_TEXTURE3;
	public static int ACS_TEXTURE30;
	public static int ACS_TEXTURE31;
	public static int ACS_TEXTURE4;
	public static int ACS_TEXTURE5;
	public static int ACS_TEXTURE6;
	public static int ACS_TEXTURE7;
	public static int ACS_TEXTURE8;
	public static int ACS_TEXTURE9;
	public static int ACS_TEXTURE;
	public static int AM_ADD;
	public static int AM_BLEND;
	public static int AM_COMBINE;
	public static int AM_DECAL;
	public static int AM_MODULATE;
	public static int AM_REPLACE;
	/**
	 * Unlike the int codes, this is copied from Texture.DEFAULT_STORE_TEXTURE once, when the class
	 * is initialised; later changes on either side do not reach the other.
	 */
	public static boolean DEFAULT_STORE_TEXTURE;
	public static int EM_EYE_LINEAR;
	public static int EM_NONE;
	public static int EM_OBJECT_LINEAR;
	public static int EM_SPHERE;
	public static int FM_LINEAR;
	public static int FM_NEAREST;
	public static int MM_LINEAR;
	public static int MM_LINEAR_LINEAR;
	public static int MM_LINEAR_NEAREST;
	public static int MM_NEAREST;
	public static int MM_NEAREST_LINEAR;
	public static int MM_NEAREST_NEAREST;
	public static int MM_NONE;
	public static int RTT_SOURCE_ALPHA;
	public static int RTT_SOURCE_DEPTH;
	public static int RTT_SOURCE_INTENSITY;
	public static int RTT_SOURCE_LUMINANCE;
	public static int RTT_SOURCE_LUMINANCE_ALPHA;
	public static int RTT_SOURCE_RGB;
	public static int RTT_SOURCE_RGBA;
	public static int WM_BCLAMP_S_BCLAMP_T;
	public static int WM_CLAMP_S_CLAMP_T;
	public static int WM_CLAMP_S_WRAP_T;
	public static int WM_ECLAMP_S_ECLAMP_T;
	public static int WM_MIRRORED_S_MIRRORED_T;
	public static int WM_WRAP_S_CLAMP_T;
	public static int WM_WRAP_S_WRAP_T;

	static {
		// The numbers are literals rather than reads of Texture fields, so they stay as written
		// whatever the loaded Texture class defines; within each prefix group they run from 0
		// without gaps, e.g. ACF_REPLACE is 0 and ACF_DOT3_RGBA is 7.
		ACF_ADD = 2;
		ACF_ADD_SIGNED = 3;
		ACF_DOT3_RGB = 6;
		ACF_DOT3_RGBA = 7;
		ACF_INTERPOLATE = 5;
		ACF_MODULATE = 1;
		ACF_REPLACE = 0;
		ACF_SUBTRACT = 4;
		ACO_ONE_MINUS_SRC_ALPHA = 3;
		ACO_ONE_MINUS_SRC_COLOR = 1;
		ACO_SRC_ALPHA = 2;
		ACO_SRC_COLOR = 0;
		ACSC_FOUR = 2;
		ACSC_ONE = 0;
		ACSC_TWO = 1;
		ACS_CONSTANT = 2;
		ACS_PREVIOUS = 3;
		ACS_PRIMARY_COLOR = 1;
		// ACS_TEXTUREn is n + 4 for n from 0 to 31, e.g. ACS_TEXTURE10 = 14 and ACS_TEXTURE31 =
		// 35, which leaves 0 to 3 for ACS_TEXTURE, ACS_PRIMARY_COLOR, ACS_CONSTANT and
		// ACS_PREVIOUS; the assignments follow name order, not numeric order.
		ACS_TEXTURE0 = 4;
		ACS_TEXTURE1 = 5;
		ACS_TEXTURE10 = 14;
		ACS_TEXTURE11 = 15;
		ACS_TEXTURE12 = 16;
		ACS_TEXTURE13 = 17;
		ACS_TEXTURE14 = 18;
		ACS_TEXTURE15 = 19;
		ACS_TEXTURE16 = 20;
		ACS_TEXTURE17 = 21;
		ACS_TEXTURE18 = 22;
		ACS_TEXTURE19 = 23;
		ACS_TEXTURE2 = 6;
		ACS_TEXTURE20 = 24;
		ACS_TEXTURE21 = 25;
		ACS_TEXTURE22 = 26;
		ACS_TEXTURE23 = 27;
		ACS_TEXTURE24 = 28;
		ACS_TEXTURE25 = 29;
		ACS_TEXTURE26 = 30;
		ACS_TEXTURE27 = 31;
		ACS_TEXTURE28 = 32;
		ACS_TEXTURE29 = 33;
		ACS_TEXTURE3 = 7;
		ACS_TEXTURE30 = 34;
		ACS_TEXTURE31 = 35;
		ACS_TEXTURE4 = 8;
		ACS_TEXTURE5 = 9;
		ACS_TEXTURE6 = 10;
		ACS_TEXTURE7 = 11;
		ACS_TEXTURE8 = 12;
		ACS_TEXTURE9 = 13;
		ACS_TEXTURE = 0;
		AM_ADD = 5;
		AM_BLEND = 3;
		AM_COMBINE = 4;
		AM_DECAL = 1;
		AM_MODULATE = 2;
		AM_REPLACE = 0;
		DEFAULT_STORE_TEXTURE = Texture.DEFAULT_STORE_TEXTURE;
		EM_EYE_LINEAR = 1;
		EM_NONE = 0;
		EM_OBJECT_LINEAR = 3;
		EM_SPHERE = 2;
		FM_LINEAR = 1;
		FM_NEAREST = 0;
		MM_LINEAR = 2;
		MM_LINEAR_LINEAR = 6;
		MM_LINEAR_NEAREST = 5;
		MM_NEAREST = 1;
		MM_NEAREST_LINEAR = 4;
		MM_NEAREST_NEAREST = 3;
		MM_NONE = 0;
		RTT_SOURCE_ALPHA = 5;
		RTT_SOURCE_DEPTH = 2;
		RTT_SOURCE_INTENSITY = 6;
		RTT_SOURCE_LUMINANCE = 3;
		RTT_SOURCE_LUMINANCE_ALPHA = 4;
		RTT_SOURCE_RGB = 0;
		RTT_SOURCE_RGBA = 1;
		WM_BCLAMP_S_BCLAMP_T = 5;
		WM_CLAMP_S_CLAMP_T = 0;
		WM_CLAMP_S_WRAP_T = 1;
		WM_ECLAMP_S_ECLAMP_T = 4;
		WM_MIRRORED_S_MIRRORED_T = 6;
		WM_WRAP_S_CLAMP_T = 2;
		WM_WRAP_S_WRAP_T = 3;
	}

	/**
	 * Keeps a reference to the given Texture rather than a copy, so changes made through this
	 * wrapper are seen by every other holder of that Texture.
	 */
	public TEXTURE(Texture texture) {
		this.texture = texture;
	}
	
	public Object getWrappedObject() { return texture; }
	
	/**
	 * Builds a new Texture with its no-argument constructor and wraps it, giving Logo code an
	 * empty texture to fill with the SET methods.
	 */
	public static TEXTURE CREATE() {
		return new TEXTURE(new Texture());
	}
	
	public boolean EQUALS(Object obj) {
		// Delegates to Texture.equals with whatever Unwrap.getWrapped gives for the argument, so
		// the result is the Texture's own equality and not identity of the wrappers; HASHCODE
		// likewise returns the Texture's hash.
		return texture.equals(Unwrap.getWrapped(obj));
	}
	
	public float GETANISOLEVEL() {
		return texture.getAnisoLevel();
	}
	
	public int GETAPPLY() {
		// Int getters like this return the raw number stored in the Texture, so matching it to one
		// of the static fields is a plain numeric comparison.
		return texture.getApply();
	}
	
	public COLORRGBA GETBLENDCOLOR() {
		// Each call builds a new COLORRGBA around whatever getBlendColor returns, as GETIMAGE,
		// GETMATRIX, GETROTATION, GETSCALE, GETTEXTUREKEY and GETTRANSLATION do for their values,
		// so two results are never the same wrapper object.
		return new COLORRGBA(texture.getBlendColor());
	}
	
	public int GETCOMBINEFUNCALPHA() {
		return texture.getCombineFuncAlpha();
	}
	
	public int GETCOMBINEFUNCRGB() {
		return texture.getCombineFuncRGB();
	}
	
	public int GETCOMBINEOP0ALPHA() {
		return texture.getCombineOp0Alpha();
	}
	
	public int GETCOMBINEOP0RGB() {
		return texture.getCombineOp0RGB();
	}
	
	public int GETCOMBINEOP1ALPHA() {
		return texture.getCombineOp1Alpha();
	}
	
	public int GETCOMBINEOP1RGB() {
		return texture.getCombineOp1RGB();
	}
	
	public int GETCOMBINEOP2ALPHA() {
		return texture.getCombineOp2Alpha();
	}
	
	public int GETCOMBINEOP2RGB() {
		return texture.getCombineOp2RGB();
	}
	
	public float GETCOMBINESCALEALPHA() {
		return texture.getCombineScaleAlpha();
	}
	
	public float GETCOMBINESCALERGB() {
		return texture.getCombineScaleRGB();
	}
	
	public int GETCOMBINESRC0ALPHA() {
		return texture.getCombineSrc0Alpha();
	}
	
	public int GETCOMBINESRC0RGB() {
		return texture.getCombineSrc0RGB();
	}
	
	public int GETCOMBINESRC1ALPHA() {
		return texture.getCombineSrc1Alpha();
	}
	
	public int GETCOMBINESRC1RGB() {
		return texture.getCombineSrc1RGB();
	}
	
	public int GETCOMBINESRC2ALPHA() {
		return texture.getCombineSrc2Alpha();
	}
	
	public int GETCOMBINESRC2RGB() {
		return texture.getCombineSrc2RGB();
	}
	
	public int GETENVIRONMENTALMAPMODE() {
		return texture.getEnvironmentalMapMode();
	}
	
	public int GETFILTER() {
		return texture.getFilter();
	}
	
	public IMAGE GETIMAGE() {
		return new IMAGE(texture.getImage());
	}
	
	public String GETIMAGELOCATION() {
		return texture.getImageLocation();
	}
	
	public MATRIX4 GETMATRIX() {
		return new MATRIX4(texture.getMatrix());
	}
	
	public int GETMEMORYREQ() {
		return texture.getMemoryReq();
	}
	
	public int GETMIPMAP() {
		return texture.getMipmap();
	}
	
	public int GETMIPMAPSTATE() {
		return texture.getMipmapState();
	}
	
	public int GETRTTSOURCE() {
		return texture.getRTTSource();
	}
	
	public QUATERNION GETROTATION() {
		return new QUATERNION(texture.getRotation());
	}
	
	public VECTOR3 GETSCALE() {
		return new VECTOR3(texture.getScale());
	}
	
	public int GETTEXTUREID() {
		return texture.getTextureId();
	}
	
	public TEXTUREKEY GETTEXTUREKEY() {
		return new TEXTUREKEY(texture.getTextureKey());
	}
	
	public VECTOR3 GETTRANSLATION() {
		return new VECTOR3(texture.getTranslation());
	}
	
	public int GETWRAP() {
		return texture.getWrap();
	}
	
	public int HASHCODE() {
		return texture.hashCode();
	}
	
	public boolean ISSTORETEXTURE() {
		return texture.isStoreTexture();
	}
	
	/**
	 * Object.notify requires the calling thread to hold the wrapped texture's monitor, so this
	 * method takes it.
	 */
	public void NOTIFY() {
		synchronized (texture) {
			texture.notify();
		}
	}
	
	public void NOTIFYALL() {
		// Takes the same monitor as NOTIFY, so it wakes threads waiting on the wrapped Texture,
		// not on this wrapper object.
		synchronized (texture) {
			texture.notifyAll();
		}
	}
	
	/**
	 * A failed read is rethrown as an unchecked exception whose cause is the IOException.
	 */
	public void READ(Object i) {
		try {
		texture.read(Unwrap.getJMEImporter(i));
	} catch (IOException e) {
		throw new RuntimeException(e);
	}
	}
	
	public void SETANISOLEVEL(Object anisoLevel) {
		// Numeric arguments go through LogoRuntime.toFloat here and toInt in the int setters, so
		// Logo code may pass whatever those helpers accept rather than exact Java types.
		texture.setAnisoLevel(LogoRuntime.toFloat(anisoLevel));
	}
	
	public void SETAPPLY(Object apply) {
		// The int is passed on unchecked; nothing here limits it to the static field values, and
		// SETAPPLY 2 has the same effect as SETAPPLY AM_MODULATE because AM_MODULATE is 2.
		texture.setApply(LogoRuntime.toInt(apply));
	}
	
	public void SETBLENDCOLOR(Object blendColor) {
		// Object arguments go through the matching Unwrap getter instead of a numeric conversion;
		// SETIMAGE, SETMATRIX, SETROTATION, SETSCALE, SETTEXTUREKEY and SETTRANSLATION follow the
		// same pattern.
		texture.setBlendColor(Unwrap.getColorRGBA(blendColor));
	}
	
	public void SETCOMBINEFUNCALPHA(Object combineFuncAlpha) {
		texture.setCombineFuncAlpha(LogoRuntime.toInt(combineFuncAlpha));
	}
	
	public void SETCOMBINEFUNCRGB(Object combineFuncRGB) {
		texture.setCombineFuncRGB(LogoRuntime.toInt(combineFuncRGB));
	}
	
	public void SETCOMBINEOP0ALPHA(Object combineOp0Alpha) {
		texture.setCombineOp0Alpha(LogoRuntime.toInt(combineOp0Alpha));
	}
	
	public void SETCOMBINEOP0RGB(Object combineOp0RGB) {
		texture.setCombineOp0RGB(LogoRuntime.toInt(combineOp0RGB));
	}
	
	public void SETCOMBINEOP1ALPHA(Object combineOp1Alpha) {
		texture.setCombineOp1Alpha(LogoRuntime.toInt(combineOp1Alpha));
	}
	
	public void SETCOMBINEOP1RGB(Object combineOp1RGB) {
		texture.setCombineOp1RGB(LogoRuntime.toInt(combineOp1RGB));
	}
	
	public void SETCOMBINEOP2ALPHA(Object combineOp2Alpha) {
		texture.setCombineOp2Alpha(LogoRuntime.toInt(combineOp2Alpha));
	}
	
	public void SETCOMBINEOP2RGB(Object combineOp2RGB) {
		texture.setCombineOp2RGB(LogoRuntime.toInt(combineOp2RGB));
	}
	
	public void SETCOMBINESCALEALPHA(Object combineScaleAlpha) {
		texture.setCombineScaleAlpha(LogoRuntime.toFloat(combineScaleAlpha));
	}
	
	public void SETCOMBINESCALERGB(Object combineScaleRGB) {
		texture.setCombineScaleRGB(LogoRuntime.toFloat(combineScaleRGB));
	}
	
	public void SETCOMBINESRC0ALPHA(Object combineSrc0Alpha) {
		texture.setCombineSrc0Alpha(LogoRuntime.toInt(combineSrc0Alpha));
	}
	
	public void SETCOMBINESRC0RGB(Object combineSrc0RGB) {
		texture.setCombineSrc0RGB(LogoRuntime.toInt(combineSrc0RGB));
	}
	
	public void SETCOMBINESRC1ALPHA(Object combineSrc1Alpha) {
		texture.setCombineSrc1Alpha(LogoRuntime.toInt(combineSrc1Alpha));
	}
	
	public void SETCOMBINESRC1RGB(Object combineSrc1RGB) {
		texture.setCombineSrc1RGB(LogoRuntime.toInt(combineSrc1RGB));
	}
	
	public void SETCOMBINESRC2ALPHA(Object combineSrc2Alpha) {
		texture.setCombineSrc2Alpha(LogoRuntime.toInt(combineSrc2Alpha));
	}
	
	public void SETCOMBINESRC2RGB(Object combineSrc2RGB) {
		texture.setCombineSrc2RGB(LogoRuntime.toInt(combineSrc2RGB));
	}
	
	public void SETENVIRONMENTALMAPMODE(Object environmentalMapMode) {
		texture.setEnvironmentalMapMode(LogoRuntime.toInt(environmentalMapMode));
	}
	
	public void SETFILTER(Object filter) {
		texture.setFilter(LogoRuntime.toInt(filter));
	}
	
	public void SETIMAGE(Object image) {
		texture.setImage(Unwrap.getImage(image));
	}
	
	public void SETIMAGELOCATION(Object imageLocation) {
		// Any argument is turned into text with toString, so a number is stored as its printed
		// form; a null argument throws NullPointerException before the Texture is touched.
		texture.setImageLocation(imageLocation.toString());
	}
	
	public void SETMATRIX(Object matrix) {
		texture.setMatrix(Unwrap.getMatrix4(matrix));
	}
	
	public void SETMIPMAPSTATE(Object mipmapState) {
		texture.setMipmapState(LogoRuntime.toInt(mipmapState));
	}
	
	public void SETRTTSOURCE(Object RTTSource) {
		texture.setRTTSource(LogoRuntime.toInt(RTTSource));
	}
	
	public void SETROTATION(Object rotation) {
		texture.setRotation(Unwrap.getQuaternion(rotation));
	}
	
	public void SETSCALE(Object scale) {
		texture.setScale(Unwrap.getVector3(scale));
	}
	
	public void SETSTORETEXTURE(Object storeTexture) {
		// LogoRuntime.isTrue decides the flag, so the argument need not be a Java Boolean.
		texture.setStoreTexture(LogoRuntime.isTrue(storeTexture));
	}
	
	public void SETTEXTUREID(Object id) {
		texture.setTextureId(LogoRuntime.toInt(id));
	}
	
	public void SETTEXTUREKEY(Object textureKey) {
		texture.setTextureKey(Unwrap.getTextureKey(textureKey));
	}
	
	public void SETTRANSLATION(Object translation) {
		texture.setTranslation(Unwrap.getVector3(translation));
	}
	
	public void SETWRAP(Object wrap) {
		texture.setWrap(LogoRuntime.toInt(wrap));
	}
	
	/**
	 * Returns the Texture's own text, not a description of the wrapper.
	 */
	@Override public String toString() {
		return texture.toString();
	}
	
	public void UPDATEMEMORYREQ() {
		texture.updateMemoryReq();
	}
	
	/**
	 * As in READ, an IOException is rethrown as an unchecked exception, so the caller can tell a
	 * failed write from a successful one.
	 */
	public void WRITE(Object e) {
		try {
			texture.write(Unwrap.getJMEExporter(e));
		} catch (IOException e1) {
			throw new RuntimeException(e1);
		}
	}
	
}
