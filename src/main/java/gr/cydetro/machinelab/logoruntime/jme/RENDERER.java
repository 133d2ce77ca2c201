/*
 * Exposes a jME Renderer to Logo programs through one wrapper whose upper-case methods each
 * forward to a single renderer call. Arguments arrive as plain Objects and are converted on the
 * way in: numbers and flags go through LogoRuntime.toInt, toFloat and isTrue, and engine objects
 * go through the matching Unwrap accessor. Results that are engine objects come back inside new
 * wrappers such as CAMERA, RENDERQUEUE or RENDERSTATISTICS, while primitive results pass through
 * unchanged. No state is kept beyond the wrapped renderer, so call order is whatever the renderer
 * itself demands.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.renderer.Renderer;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class RENDERER implements Wrapper {

	Renderer renderer;

	public RENDERER(Renderer o) {
		this.renderer = o;
	}

	public Object getWrappedObject() {
		return renderer;
	}

	/**
	 * Queue codes as plain ints, so Logo code can pass them where an argument is converted with
	 * toInt, for example the second argument of RENDERQUEUE.ADDTOQUEUE; SKIP is 1 and ORTHO 4, so
	 * the codes are not in declaration order.
	 */
	public static int QUEUE_INHERIT = 0;
	public static int QUEUE_OPAQUE = 2;
	public static int QUEUE_ORTHO = 4;
	public static int QUEUE_SKIP = 1;
	public static int QUEUE_TRANSPARENT = 3;

	/**
	 * The argument goes through Unwrap.getSceneElement before the renderer's check, and the
	 * renderer's boolean is returned unchanged.
	 */
	public boolean CHECKANDADD(Object o0) {
		return renderer.checkAndAdd(Unwrap.getSceneElement(o0));
	}

	public void CHECKCARDERROR() {
		renderer.checkCardError();
	}

	public void CLEANUP() {
		renderer.cleanup();
	}

	public void CLEARBUFFERS() {
		renderer.clearBuffers();
	}

	public void CLEARCOLORBUFFER() {
		renderer.clearColorBuffer();
	}

	public void CLEARPOLYGONOFFSET() {
		renderer.clearPolygonOffset();
	}

	public void CLEARQUEUE() {
		renderer.clearQueue();
	}

	public void CLEARSTATISTICS() {
		renderer.clearStatistics();
	}

	public void CLEARSTENCILBUFFER() {
		renderer.clearStencilBuffer();
	}

	public void CLEARSTRICTBUFFERS() {
		renderer.clearStrictBuffers();
	}

	public void CLEARVBOCACHE() {
		renderer.clearVBOCache();
	}

	public void CLEARZBUFFER() {
		renderer.clearZBuffer();
	}

	public ALPHASTATE CREATEALPHASTATE() {
		return new ALPHASTATE(renderer.createAlphaState());
	}

	public ATTRIBUTESTATE CREATEATTRIBUTESTATE() {
		return new ATTRIBUTESTATE(renderer.createAttributeState());
	}

	/**
	 * Both arguments go through toInt, in order, before the renderer builds the camera.
	 */
	public CAMERA CREATECAMERA(Object o0, Object o1) {
		return new CAMERA(renderer.createCamera(LogoRuntime.toInt(o0), LogoRuntime.toInt(o1)));
	}

	public CLIPSTATE CREATECLIPSTATE() {
		return new CLIPSTATE(renderer.createClipState());
	}

	public COLORMASKSTATE CREATECOLORMASKSTATE() {
		return new COLORMASKSTATE(renderer.createColorMaskState());
	}

	public CULLSTATE CREATECULLSTATE() {
		return new CULLSTATE(renderer.createCullState());
	}

	/**
	 * Returns the renderer's int handle for the list built from the batch; that int is what
	 * RELEASEDISPLAYLIST later takes.
	 */
	public int CREATEDISPLAYLIST(Object o0) {
		return renderer.createDisplayList(Unwrap.getGeomBatch(o0));
	}

	public DITHERSTATE CREATEDITHERSTATE() {
		return new DITHERSTATE(renderer.createDitherState());
	}

	public FOGSTATE CREATEFOGSTATE() {
		return new FOGSTATE(renderer.createFogState());
	}

	public FRAGMENTPROGRAMSTATE CREATEFRAGMENTPROGRAMSTATE() {
		return new FRAGMENTPROGRAMSTATE(renderer.createFragmentProgramState());
	}

	public GLSLSHADEROBJECTSSTATE CREATEGLSLSHADEROBJECTSSTATE() {
		return new GLSLSHADEROBJECTSSTATE(renderer
				.createGLSLShaderObjectsState());
	}

	public LIGHTSTATE CREATELIGHTSTATE() {
		return new LIGHTSTATE(renderer.createLightState());
	}

	/**
	 * Line and renderer records both come back in the generic STATERECORD wrapper, so the wrapper
	 * type does not tell them apart.
	 */
	public STATERECORD CREATELINERECORD() {
		return new STATERECORD(renderer.createLineRecord());
	}

	public MATERIALSTATE CREATEMATERIALSTATE() {
		return new MATERIALSTATE(renderer.createMaterialState());
	}

	public STATERECORD CREATERENDERERRECORD() {
		return new STATERECORD(renderer.createRendererRecord());
	}

	public SHADESTATE CREATESHADESTATE() {
		return new SHADESTATE(renderer.createShadeState());
	}

	/**
	 * The type code goes through toInt, so an int constant from RENDERSTATE such as RS_ALPHA (0)
	 * can be passed. The result is wrapped as a generic RENDERSTATE, not as a specific state
	 * wrapper.
	 */
	public RENDERSTATE CREATESTATE(Object o0) {
		return new RENDERSTATE(renderer.createState(LogoRuntime.toInt(o0)));
	}

	public STENCILSTATE CREATESTENCILSTATE() {
		return new STENCILSTATE(renderer.createStencilState());
	}

	public TEXTURESTATE CREATETEXTURESTATE() {
		return new TEXTURESTATE(renderer.createTextureState());
	}

	public VERTEXPROGRAMSTATE CREATEVERTEXPROGRAMSTATE() {
		return new VERTEXPROGRAMSTATE(renderer.createVertexProgramState());
	}

	public WIREFRAMESTATE CREATEWIREFRAMESTATE() {
		return new WIREFRAMESTATE(renderer.createWireframeState());
	}

	public ZBUFFERSTATE CREATEZBUFFERSTATE() {
		return new ZBUFFERSTATE(renderer.createZBufferState());
	}

	public void DISPLAYBACKBUFFER() {
		renderer.displayBackBuffer();
	}

	/**
	 * Each numbered DRAW picks one overload of renderer.draw through the Unwrap accessor it calls:
	 * 1 text, 2 line batch, 3 point batch, 4 quad batch, 5 triangle batch, 6 spatial, 7 curve.
	 */
	public void DRAW1(Object o0) {
		renderer.draw(Unwrap.getText(o0));
	}

	public void DRAW2(Object o0) {
		renderer.draw(Unwrap.getLineBatch(o0));
	}

	public void DRAW3(Object o0) {
		renderer.draw(Unwrap.getPointBatch(o0));
	}

	public void DRAW4(Object o0) {
		renderer.draw(Unwrap.getQuadBatch(o0));
	}

	public void DRAW5(Object o0) {
		renderer.draw(Unwrap.getTriangleBatch(o0));
	}

	public void DRAW6(Object o0) {
		renderer.draw(Unwrap.getSpatial(o0));
	}

	public void DRAW7(Object o0) {
		renderer.draw(Unwrap.getCurve(o0));
	}

	public void ENABLESTATISTICS(Object o0) {
		renderer.enableStatistics(LogoRuntime.isTrue(o0));
	}

	/**
	 * The argument is unwrapped first, so passing another wrapper compares against the object it
	 * holds, not against the wrapper.
	 */
	public boolean EQUALS(Object o0) {
		return renderer.equals(Unwrap.getWrapped(o0));
	}

	public void FINISH() {
		renderer.finish();
	}

	public void FLUSH() {
		renderer.flush();
	}

	/**
	 * Getters build a fresh wrapper on every call, so repeated calls give distinct wrapper
	 * instances; compare them with EQUALS, not identity.
	 */
	public COLORRGBA GETBACKGROUNDCOLOR() {
		return new COLORRGBA(renderer.getBackgroundColor());
	}

	public CAMERA GETCAMERA() {
		return new CAMERA(renderer.getCamera());
	}

	public int GETHEIGHT() {
		return renderer.getHeight();
	}

	public RENDERQUEUE GETQUEUE() {
		return new RENDERQUEUE(renderer.getQueue());
	}

	public RENDERSTATISTICS GETSTATISTICS() {
		return new RENDERSTATISTICS(renderer.getStatistics());
	}

	public int GETWIDTH() {
		return renderer.getWidth();
	}

	/**
	 * The first argument is unwrapped as the IntBuffer that receives the pixels; the other four go
	 * through toInt and are passed in order.
	 */
	public void GRABSCREENCONTENTS(Object o0, Object o1, Object o2, Object o3,
			Object o4) {
		renderer.grabScreenContents(Unwrap.getIntBuffer(o0), LogoRuntime.toInt(o1),
				LogoRuntime.toInt(o2), LogoRuntime.toInt(o3), LogoRuntime.toInt(o4));
	}

	public int HASHCODE() {
		return renderer.hashCode();
	}

	public boolean ISHEADLESS() {
		return renderer.isHeadless();
	}

	public boolean ISPROCESSINGQUEUE() {
		return renderer.isProcessingQueue();
	}

	public void REINIT(Object o0, Object o1) {
		renderer.reinit(LogoRuntime.toInt(o0), LogoRuntime.toInt(o1));
	}

	public void RELEASEDISPLAYLIST(Object o0) {
		renderer.releaseDisplayList(LogoRuntime.toInt(o0));
	}

	public void RENDERQUEUE() {
		renderer.renderQueue();
	}

	public void SETBACKGROUNDCOLOR(Object o0) {
		renderer.setBackgroundColor(Unwrap.getColorRGBA(o0));
	}

	public void SETCAMERA(Object o0) {
		renderer.setCamera(Unwrap.getCamera(o0));
	}

	public void SETHEADLESS(Object o0) {
		renderer.setHeadless(LogoRuntime.isTrue(o0));
	}

	public void SETORTHO() {
		renderer.setOrtho();
	}

	public void SETORTHOCENTER() {
		renderer.setOrthoCenter();
	}

	public void SETPOLYGONOFFSET(Object o0, Object o1) {
		renderer.setPolygonOffset(LogoRuntime.toFloat(o0), LogoRuntime.toFloat(o1));
	}

	/**
	 * Accepts a statistics object, such as one made by RENDERSTATISTICS.CREATE, which is unwrapped
	 * before being set.
	 */
	public void SETSTATISTICS(Object o0) {
		renderer.setStatistics(Unwrap.getRenderStatistics(o0));
	}

	public boolean SUPPORTSVBO() {
		return renderer.supportsVBO();
	}

	/**
	 * The argument's toString value becomes the screenshot name, so a null argument throws before
	 * the renderer is reached.
	 */
	public boolean TAKESCREENSHOT(Object o0) {
		return renderer.takeScreenShot(o0.toString());
	}

	public String toString() {
		return renderer.toString();
	}

	public void UNSETORTHO() {
		renderer.unsetOrtho();
	}
}
