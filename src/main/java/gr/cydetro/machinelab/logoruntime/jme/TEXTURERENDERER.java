/*
 * Lets Logo scripts drive a jME TextureRenderer. Each upper-case method takes loosely typed Object
 * arguments, converts them with Unwrap or LogoRuntime, and forwards the call to the single
 * renderer passed to the constructor. Engine objects that come back, such as the camera or
 * background colour, are returned inside freshly created wrapper objects.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.renderer.TextureRenderer;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class TEXTURERENDERER implements Wrapper {
	
	
	/**
	 * The renderer every method delegates to. It is not reassigned in this class, so a null given
	 * to the constructor only fails, with a NullPointerException, when a method is first called.
	 */
	TextureRenderer texturerenderer;
	
	public static int RENDER_TEXTURE_1D = 1;
	public static int RENDER_TEXTURE_2D = 2;
	public static int RENDER_TEXTURE_CUBE_MAP = 4;
	public static int RENDER_TEXTURE_RECTANGLE = 3;
	
	public TEXTURERENDERER(TextureRenderer texturerenderer) {
		this.texturerenderer = texturerenderer;
	}
	
	/* (non-Javadoc)
	 * @see Wrapper#getWrappedObject()
	 */
	@Override
	public Object getWrappedObject() {
		return texturerenderer;
	}

	public void CLEANUP() {
		texturerenderer.cleanup();
	}

	public void COPYTOTEXTURE(Object texture, Object x, Object y) {
		texturerenderer.copyToTexture(Unwrap.getTexture(texture), LogoRuntime.toInt(x), LogoRuntime.toInt(y));
	}

	/**
	 * Each call builds a new COLORRGBA around the engine's colour, so two calls give two distinct
	 * wrapper objects.
	 */
	public COLORRGBA GETBACKGROUNDCOLOR() {
		return new COLORRGBA(texturerenderer.getBackgroundColor());
	}

	public CAMERA GETCAMERA() {
		return new CAMERA(texturerenderer.getCamera());
	}

	public int GETHEIGHT() {
		return texturerenderer.getHeight();
	}

	public int GETWIDTH() {
		return texturerenderer.getWidth();
	}

	public boolean ISSUPPORTED() {
		return texturerenderer.isSupported();
	}

	/**
	 * RENDER1 to RENDER4 map the engine's overloaded render by number. 1 and 3 take one spatial
	 * and one texture, 2 and 4 take lists of each, and 3 and 4 add a flag converted by
	 * LogoRuntime.isTrue.
	 */
	public void RENDER1(Object spatial, Object texture) {
		texturerenderer.render(Unwrap.getSpatial(spatial), Unwrap.getTexture(texture));
	}
	
	public void RENDER2(Object spatials, Object textures) {
		texturerenderer.render(Unwrap.getArrayList(spatials), Unwrap.getArrayList(textures));
	}

	public void RENDER3(Object spatial, Object texture, Object doToScreenOverride) {
		texturerenderer.render(Unwrap.getSpatial(spatial), Unwrap.getTexture(texture), LogoRuntime.isTrue(doToScreenOverride));
	}
	
	public void RENDER4(Object spatials, Object textures, Object doToScreenOverride) {
		texturerenderer.render(Unwrap.getArrayList(spatials), Unwrap.getArrayList(textures), LogoRuntime.isTrue(doToScreenOverride));
	}

	public void SETBACKGROUNDCOLOR(Object color) {
		texturerenderer.setBackgroundColor(Unwrap.getColorRGBA(color));
	}

	public void SETCAMERA(Object camera) {
		texturerenderer.setCamera(Unwrap.getCamera(camera));
	}

	public void SETMULTIPLETARGETS(Object multipleTargets) {
		texturerenderer.setMultipleTargets(LogoRuntime.isTrue(multipleTargets));
	}

	public void SETUPTEXTURE(Object texture) {
		texturerenderer.setupTexture(Unwrap.getTexture(texture));
	}

	

}
