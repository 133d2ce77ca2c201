// Stand-in for jMonkeyEngine 1.0 (com.jme.renderer.Renderer), written from the project's callers
// only. Nothing is drawn: draw(Spatial) walks the scene (onDraw) and the other draw calls do
// nothing. It keeps its size, camera, background colour, statistics, queue and flags, and makes the
// render states (new com.jme.scene.state.XState()). A screenshot is an image of the background
// colour.
package com.jme.renderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import com.jme.curve.Curve;
import com.jme.scene.SceneElement;
import com.jme.scene.Spatial;
import com.jme.scene.Text;
import com.jme.scene.batch.GeomBatch;
import com.jme.scene.batch.LineBatch;
import com.jme.scene.batch.PointBatch;
import com.jme.scene.batch.QuadBatch;
import com.jme.scene.batch.TriangleBatch;
import com.jme.scene.state.AlphaState;
import com.jme.scene.state.AttributeState;
import com.jme.scene.state.ClipState;
import com.jme.scene.state.ColorMaskState;
import com.jme.scene.state.CullState;
import com.jme.scene.state.DitherState;
import com.jme.scene.state.FogState;
import com.jme.scene.state.FragmentProgramState;
import com.jme.scene.state.GLSLShaderObjectsState;
import com.jme.scene.state.LightState;
import com.jme.scene.state.MaterialState;
import com.jme.scene.state.RenderState;
import com.jme.scene.state.ShadeState;
import com.jme.scene.state.StencilState;
import com.jme.scene.state.TextureState;
import com.jme.scene.state.VertexProgramState;
import com.jme.scene.state.WireframeState;
import com.jme.scene.state.ZBufferState;
import com.jme.scene.state.lwjgl.records.StateRecord;

public class Renderer {

    /** Render queue modes, as the project's RENDERER wrapper lists them (3 is transparent). */
    public static final int QUEUE_SKIP = 1;
    public static final int QUEUE_OPAQUE = 2;
    public static final int QUEUE_ORTHO = 4;

    private int width;
    private int height;
    private Camera camera;
    private ColorRGBA backgroundColor = new ColorRGBA(0, 0, 0, 1);
    private RenderStatistics statistics = new RenderStatistics();
    private boolean statisticsEnabled;
    private final RenderQueue queue = new RenderQueue(this);
    private boolean processingQueue;
    private boolean headless;
    private boolean inOrthoMode;
    private float polygonOffsetFactor;
    private float polygonOffsetUnits;
    private int displayLists;

    public Renderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Takes the new size and resizes the camera to it. */
    public void reinit(int width, int height) {
        this.width = width;
        this.height = height;
        if (camera != null) {
            camera.resize(width, height);
        }
    }

    public Camera createCamera(int width, int height) {
        return new AbstractCamera(width, height);
    }

    /** The renderer's camera; one of its size is made when none has been set. */
    public Camera getCamera() {
        if (camera == null) {
            camera = createCamera(width, height);
        }
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public ColorRGBA getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(ColorRGBA c) {
        backgroundColor.set(c);
    }

    public RenderStatistics getStatistics() {
        return statistics;
    }

    public void setStatistics(RenderStatistics statistics) {
        this.statistics = statistics;
    }

    public void enableStatistics(boolean value) {
        statisticsEnabled = value;
    }

    public void clearStatistics() {
        statistics.clearStatistics();
    }

    public boolean isHeadless() {
        return headless;
    }

    public void setHeadless(boolean headless) {
        this.headless = headless;
    }

    /**
     * Always false here, so callers never take the VBO path; the LWJGL renderer in jME reports
     * whether the OpenGL driver supports vertex buffer objects.
     */
    public boolean supportsVBO() {
        return false;
    }

    /**
     * Only sets the flag that toString shows; jME's renderer also switches the projection and
     * model-view matrices to an orthographic view the size of the screen.
     */
    public void setOrtho() {
        inOrthoMode = true;
    }

    public void setOrthoCenter() {
        inOrthoMode = true;
    }

    public void unsetOrtho() {
        inOrthoMode = false;
    }

    public void setPolygonOffset(float factor, float offset) {
        polygonOffsetFactor = factor;
        polygonOffsetUnits = offset;
    }

    public void clearPolygonOffset() {
        polygonOffsetFactor = 0;
        polygonOffsetUnits = 0;
    }

    public RenderQueue getQueue() {
        return queue;
    }

    public boolean isProcessingQueue() {
        return processingQueue;
    }

    /** Queues s in its render queue bucket; false when its mode is QUEUE_SKIP. */
    public boolean checkAndAdd(SceneElement s) {
        int mode = s.getRenderQueueMode();
        if (mode != QUEUE_SKIP) {
            queue.addToQueue(s, mode);
            return true;
        }
        return false;
    }

    public void renderQueue() {
        processingQueue = true;
        queue.renderBuckets();
        processingQueue = false;
    }

    public void clearQueue() {
        queue.clearBuckets();
    }

    public void draw(Spatial s) {
        if (s != null) {
            s.onDraw(this);
        }
    }

    /**
     * Nothing is drawn: the batch is only counted into the statistics while they are enabled,
     * whereas jME sends it to OpenGL.
     */
    public void draw(TriangleBatch batch) {
        count(batch);
    }

    public void draw(QuadBatch batch) {
        count(batch);
    }

    public void draw(LineBatch batch) {
        count(batch);
    }

    public void draw(PointBatch batch) {
        count(batch);
    }

    public void draw(Text t) {
    }

    public void draw(Curve c) {
    }

    private void count(GeomBatch batch) {
        if (statisticsEnabled && batch != null) {
            statistics.setNumberOfMesh(statistics.getNumberOfMesh() + 1);
            statistics.setNumberOfVerts(statistics.getNumberOfVerts() + batch.getVertexCount());
            if (batch instanceof TriangleBatch) {
                statistics.setNumberOfTris(statistics.getNumberOfTris()
                        + ((TriangleBatch) batch).getTriangleCount());
            }
        }
    }

    /**
     * Hands out 1, 2, 3 and so on from a counter without building anything; jME compiles the batch
     * into an OpenGL display list and returns that list's id.
     */
    public int createDisplayList(GeomBatch g) {
        return ++displayLists;
    }

    public void releaseDisplayList(int listId) {
    }

    public void clearVBOCache() {
    }

    /**
     * These clears do nothing here; in jME they clear the matching OpenGL buffers.
     */
    public void clearZBuffer() {
    }

    public void clearColorBuffer() {
    }

    public void clearStencilBuffer() {
    }

    public void clearBuffers() {
    }

    public void clearStrictBuffers() {
    }

    public void displayBackBuffer() {
    }

    public void flush() {
    }

    public void finish() {
    }

    public void checkCardError() {
    }

    public void cleanup() {
        queue.clearBuckets();
    }

    /** Writes an image of the background colour to filename (".png" added when missing). */
    public boolean takeScreenShot(String filename) {
        if (filename == null || width <= 0 || height <= 0) {
            return false;
        }
        if (!filename.toLowerCase().endsWith(".png")) {
            filename += ".png";
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        int argb = backgroundColor.asIntARGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, argb);
            }
        }
        try {
            return ImageIO.write(image, "png", new File(filename));
        } catch (IOException e) {
            return false;
        }
    }

    /** Fills buff with width * height pixels of the background colour (RGBA ints). */
    public void grabScreenContents(IntBuffer buff, int x, int y, int w, int h) {
        int rgba = backgroundColor.asIntRGBA();
        for (int i = 0; i < w * h && buff.hasRemaining(); i++) {
            buff.put(rgba);
        }
    }

    /**
     * Each create method here returns the base state class; jME's LWJGL renderer returns its own
     * LWJGL subclass of that state.
     */
    public AlphaState createAlphaState() {
        return new AlphaState();
    }

    public AttributeState createAttributeState() {
        return new AttributeState();
    }

    public ClipState createClipState() {
        return new ClipState();
    }

    public ColorMaskState createColorMaskState() {
        return new ColorMaskState();
    }

    public CullState createCullState() {
        return new CullState();
    }

    public DitherState createDitherState() {
        return new DitherState();
    }

    public FogState createFogState() {
        return new FogState();
    }

    public FragmentProgramState createFragmentProgramState() {
        return new FragmentProgramState();
    }

    public GLSLShaderObjectsState createGLSLShaderObjectsState() {
        return new GLSLShaderObjectsState();
    }

    public LightState createLightState() {
        return new LightState();
    }

    public MaterialState createMaterialState() {
        return new MaterialState();
    }

    public ShadeState createShadeState() {
        return new ShadeState();
    }

    public StencilState createStencilState() {
        return new StencilState();
    }

    public TextureState createTextureState() {
        return new TextureState();
    }

    public VertexProgramState createVertexProgramState() {
        return new VertexProgramState();
    }

    public WireframeState createWireframeState() {
        return new WireframeState();
    }

    public ZBufferState createZBufferState() {
        return new ZBufferState();
    }

    /** The state of the given type (RenderState.RS_* numbering), or null for an unknown type. */
    public RenderState createState(int type) {
        switch (type) {
            case 0: return createAlphaState();
            case 1: return createDitherState();
            case 2: return createFogState();
            case 3: return createLightState();
            case 4: return createMaterialState();
            case 5: return createShadeState();
            case 6: return createTextureState();
            case 7: return createWireframeState();
            case 8: return createZBufferState();
            case 9: return createCullState();
            case 10: return createVertexProgramState();
            case 11: return createFragmentProgramState();
            case 12: return createAttributeState();
            case 13: return createStencilState();
            case 14: return createGLSLShaderObjectsState();
            case 15: return createColorMaskState();
            case 16: return createClipState();
        }
        return null;
    }

    public StateRecord createLineRecord() {
        return new StateRecord();
    }

    public StateRecord createRendererRecord() {
        return new StateRecord();
    }

    @Override
    public String toString() {
        return getClass().getName() + " [" + width + "x" + height + (inOrthoMode ? ", ortho" : "")
                + ", polygon offset " + polygonOffsetFactor + "/" + polygonOffsetUnits + "]";
    }
}
