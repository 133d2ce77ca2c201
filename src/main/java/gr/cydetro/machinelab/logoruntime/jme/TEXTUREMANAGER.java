/*
 * Lets Logo code call jME's static TextureManager: apart from getWrappedObject, EQUALS, HASHCODE
 * and toString, every method is static, converts its arguments with LogoRuntime or Unwrap helpers,
 * calls the matching TextureManager method and, where a Texture or Image comes back, wraps it in
 * TEXTURE or IMAGE. Only those four instance methods use the texturemanager field, so an instance
 * is needed just to compare, hash or print a wrapped manager. Overloads that would share an
 * all-Object signature get distinct names, which is why loading is spread over LOADTEXTURE1 to
 * LOADTEXTURE14.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.util.TextureManager;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class TEXTUREMANAGER implements Wrapper {
	TextureManager texturemanager;
	/**
	 * Copied from TextureManager.COMPRESS_BY_DEFAULT once, at class initialisation; assigning it
	 * here does not change TextureManager, and later changes there are not seen here.
	 */
	public static boolean COMPRESS_BY_DEFAULT;

	static {
		COMPRESS_BY_DEFAULT = TextureManager.COMPRESS_BY_DEFAULT;
	}
	
	/**
	 * Stored as given, with no null check; none of the static methods read it.
	 */
	public TEXTUREMANAGER(TextureManager t) {
		texturemanager = t;
	}
	public Object getWrappedObject() { return texturemanager; }
	
	public static void ADDTOCACHE(Object texture) {
		TextureManager.addToCache(Unwrap.getTexture(texture));
	}
	
	public static void CLEARCACHE() {
		TextureManager.clearCache();
	}
	
	public static void DELETETEXTUREFROMCARD(Object texture) {
		TextureManager.deleteTextureFromCard(Unwrap.getTexture(texture));
	}
	
	public static void DOTEXTURECLEANUP() {
		TextureManager.doTextureCleanup();
	}
	
	public boolean EQUALS(Object obj) {
		return texturemanager.equals(Unwrap.getWrapped(obj));
	}
	
	public static TEXTURE FINDCACHEDTEXTURE(Object key) {
		// If findCachedTexture yields null, the result is still a TEXTURE, built around null, that
		// fails only when one of its methods is used.
		return new TEXTURE(TextureManager.findCachedTexture(Unwrap.getTextureKey(key)));
	}
	
	public int HASHCODE() {
		return texturemanager.hashCode();
	}
	
	public static IMAGE LOADIMAGE(Object key) {
		return new IMAGE(TextureManager.loadImage(Unwrap.getTextureKey(key)));
	}
	
	public static IMAGE LOADIMAGE(Object source, Object flipped) {
		return new IMAGE(TextureManager.loadImage(source.toString(), LogoRuntime.isTrue(flipped)));
	}
	
	/**
	 * Takes its location through Unwrap.getURL; it cannot be another LOADIMAGE because
	 * LOADIMAGE(Object, Object) already exists for a string source and flag, and overloads with
	 * all-Object parameters can differ only by argument count.
	 */
	public static IMAGE LOADIMAGEUB(Object location, Object flipY) {
		return new IMAGE(TextureManager.loadImage(Unwrap.getURL(location), LogoRuntime.isTrue(flipY)));
	}
	
	public static IMAGE LOADIMAGE(Object fileName, Object is, Object flipY) {
		return new IMAGE(TextureManager.loadImage(fileName.toString(), Unwrap.getInputStream(is), LogoRuntime.isTrue(flipY)));
	}
	
	/**
	 * The number separates methods whose Object parameters would otherwise clash, as with
	 * RELEASETEXTURETK beside RELEASETEXTURE; LOADTEXTURE1 takes a URL and LOADTEXTURE2 a
	 * TextureKey, both as one Object.
	 */
	public static TEXTURE LOADTEXTURE1(Object location) {
		return new TEXTURE(TextureManager.loadTexture(Unwrap.getURL(location)));
	}
	
	public static TEXTURE LOADTEXTURE2(Object textureKey) {
		return new TEXTURE(TextureManager.loadTexture(Unwrap.getTextureKey(textureKey)));
	}
	
	public static TEXTURE LOADTEXTURE3(Object location, Object flipped) {
		return new TEXTURE(TextureManager.loadTexture(Unwrap.getURL(location), LogoRuntime.isTrue(flipped)));
	}
	
	public static TEXTURE LOADTEXTURE4(Object texture, Object textureKey) {
		return new TEXTURE(TextureManager.loadTexture(Unwrap.getTexture(texture), Unwrap.getTextureKey(textureKey)));
	}
	
	public static TEXTURE LOADTEXTURE5(Object source, Object minFilter, Object magFilter) {
		// LOADTEXTURE5 and LOADTEXTURE6 differ only in whether the first argument is read as text
		// through toString or as a URL through Unwrap.getURL.
		return new TEXTURE(TextureManager.loadTexture(source.toString(), LogoRuntime.toInt(minFilter), LogoRuntime.toInt(magFilter)));
	}
	
	public static TEXTURE LOADTEXTURE6(Object location, Object minFilter, Object magFilter) {
		return new TEXTURE(TextureManager.loadTexture(Unwrap.getURL(location), LogoRuntime.toInt(minFilter), LogoRuntime.toInt(magFilter)));
	}
	
	public static TEXTURE LOADTEXTURE7(Object image, Object minFilter, Object magFilter, Object flipped) {
		return new TEXTURE(TextureManager.loadTexture(Unwrap.getImageAWT(image), LogoRuntime.toInt(minFilter), LogoRuntime.toInt(magFilter), LogoRuntime.isTrue(flipped)));
	}
	
	public static TEXTURE LOADTEXTURE8(Object source, Object minFilter, Object magFilter, Object aniso, Object flipped) {
		return new TEXTURE(TextureManager.loadTexture(source.toString(), LogoRuntime.toInt(minFilter), LogoRuntime.toInt(magFilter), LogoRuntime.toFloat(aniso), LogoRuntime.isTrue(flipped)));
	}
	
	public static TEXTURE LOADTEXTURE9(Object image, Object minFilter, Object magFilter, Object aniso, Object flipped) {
		return new TEXTURE(TextureManager.loadTexture(Unwrap.getImageAWT(image), LogoRuntime.toInt(minFilter), LogoRuntime.toInt(magFilter), LogoRuntime.toFloat(aniso), LogoRuntime.isTrue(flipped)));
	}
	
	public static TEXTURE LOADTEXTURE10(Object location, Object minFilter, Object magFilter, Object aniso, Object flipped) {
		return new TEXTURE(TextureManager.loadTexture(Unwrap.getURL(location), LogoRuntime.toInt(minFilter), LogoRuntime.toInt(magFilter), LogoRuntime.toFloat(aniso), LogoRuntime.isTrue(flipped)));
	}
	
	public static TEXTURE LOADTEXTURE11(Object texture, Object textureKey, Object image, Object minFilter, Object magFilter, Object aniso) {
		return new TEXTURE(TextureManager.loadTexture(Unwrap.getTexture(texture), Unwrap.getTextureKey(textureKey), Unwrap.getImage(image), LogoRuntime.toInt(minFilter), LogoRuntime.toInt(magFilter), LogoRuntime.toFloat(aniso)));
	}
	
	public static TEXTURE LOADTEXTURE12(Object source, Object minFilter, Object magFilter, Object type, Object aniso, Object flipped) {
		return new TEXTURE(TextureManager.loadTexture(source.toString(), LogoRuntime.toInt(minFilter), LogoRuntime.toInt(magFilter), LogoRuntime.toInt(type), LogoRuntime.toFloat(aniso), LogoRuntime.isTrue(flipped)));
	}
	
	public static TEXTURE LOADTEXTURE13(Object location, Object minFilter, Object magFilter, Object type, Object aniso, Object flipped) {
		return new TEXTURE(TextureManager.loadTexture(Unwrap.getURL(location), LogoRuntime.toInt(minFilter), LogoRuntime.toInt(magFilter), LogoRuntime.toInt(type), LogoRuntime.toFloat(aniso), LogoRuntime.isTrue(flipped)));
	}
	
	public static TEXTURE LOADTEXTURE14(Object image, Object minFilter, Object magFilter, Object aniso, Object type, Object flipped) {
		// Takes aniso before type, the reverse of LOADTEXTURE12 and LOADTEXTURE13, so callers must
		// swap those two arguments here.
		return new TEXTURE(TextureManager.loadTexture(Unwrap.getImageAWT(image), LogoRuntime.toInt(minFilter), LogoRuntime.toInt(magFilter), LogoRuntime.toFloat(aniso), LogoRuntime.toInt(type), LogoRuntime.isTrue(flipped)));
	}
	
	public static void PRELOADCACHE(Object renderer) {
		TextureManager.preloadCache(Unwrap.getRenderer(renderer));
	}
	
	public static void REGISTERFORCLEANUP(Object key, Object target) {
		TextureManager.registerForCleanup(Unwrap.getTextureKey(key), LogoRuntime.toInt(target));
	}
	
	public static boolean RELEASETEXTURETK(Object key) {
		return TextureManager.releaseTexture(Unwrap.getTextureKey(key));
	}
	
	public static boolean RELEASETEXTURE(Object texture) {
		return TextureManager.releaseTexture(Unwrap.getTexture(texture));
	}
	
	@Override public String toString() {
		return texturemanager.toString();
	}
	
	public static void UNREGISTERHANDLER(Object format) {
		// The format is passed on as its toString text.
		TextureManager.unregisterHandler(format.toString());
	}
	
}
