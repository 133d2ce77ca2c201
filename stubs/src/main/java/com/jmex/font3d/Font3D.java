// Stand-in for jME 1.0 (com.jmex.font3d.Font3D), written from the project's callers only. A font
// for 3D text: the glyph outlines of an AWT font, flattened into polygons (font size 1) with the
// given flatness, made as characters are asked for. Fonts can be kept under a name.
package com.jmex.font3d;

import java.awt.Font;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.jme.math.Vector3f;
import com.jme.renderer.Renderer;
import com.jme.scene.TriMesh;
import com.jme.scene.state.AlphaState;
import com.jme.scene.state.MaterialState;
import com.jme.system.DisplaySystem;
import com.jmex.font3d.math.ClosedPolygon;

public class Font3D implements TextFactory {

    private static HashMap<String, Font3D> loadedFonts = new HashMap<String, Font3D>();

    private Font font;
    private double flatness;
    private boolean drawFront;
    private boolean drawBack;
    private boolean drawSides;
    private HashMap<Character, Glyph3D> glyphs = new HashMap<Character, Glyph3D>();
    private TriMesh renderTriMesh = new TriMesh("Font3D");
    private boolean meshLocked;

    public Font3D(Font font, double flatness, boolean drawFront, boolean drawBack, boolean drawSides) {
        this.font = font;
        this.flatness = flatness;
        this.drawFront = drawFront;
        this.drawBack = drawBack;
        this.drawSides = drawSides;
    }

    public static void loadFont3D(String name, Font font, double flatness, boolean drawFront,
            boolean drawBack, boolean drawSides) {
        loadedFonts.put(name, new Font3D(font, flatness, drawFront, drawBack, drawSides));
    }

    public static void unloadFont(String name) {
        loadedFonts.remove(name);
    }

    /** Text in the font loaded under fontName. */
    public static Text3D createText(String text, String fontName, float size, int flags) {
        return loadedFonts.get(fontName).createText(text, size, flags);
    }

    public Text3D createText(String text, float size, int flags) {
        return new Text3D(this, text, size, flags);
    }

    public boolean drawFront() {
        return drawFront;
    }

    public boolean drawBack() {
        return drawBack;
    }

    public boolean drawSides() {
        return drawSides;
    }

    public double getFlatness() {
        return flatness;
    }

    /** The glyph of a character, outlined and triangulated on first use. */
    public Glyph3D getGlyph(char c) {
        Glyph3D glyph = glyphs.get(c);
        if (glyph == null) {
            glyph = makeGlyph(c);
            glyph.triangulate();
            glyph.generateBatch(true, false, false);
            renderTriMesh.addBatch(glyph.getBatch());
            glyph.setBatchId(renderTriMesh.getBatchCount() - 1);
            glyphs.put(c, glyph);
        }
        return glyph;
    }

    public Glyph3D[] getGlyphs() {
        return glyphs.values().toArray(new Glyph3D[glyphs.size()]);
    }

    private Glyph3D makeGlyph(char c) {
        Glyph3D glyph = new Glyph3D(c);
        float size = font.getSize2D();
        GlyphVector vector = font.createGlyphVector(new FontRenderContext(null, true, true), String.valueOf(c));
        glyph.advance = vector.getGlyphMetrics(0).getAdvance() / size;
        Shape outline = vector.getOutline();
        PathIterator it = outline.getPathIterator(null, flatness);
        float[] coords = new float[6];
        ArrayList<ClosedPolygon> polygons = new ArrayList<ClosedPolygon>();
        ClosedPolygon polygon = null;
        while (!it.isDone()) {
            int type = it.currentSegment(coords);
            if (type == PathIterator.SEG_MOVETO) {
                polygon = new ClosedPolygon();
                polygon.addPoint(new Vector3f(coords[0] / size, -coords[1] / size, 0));
            } else if (type == PathIterator.SEG_LINETO && polygon != null) {
                polygon.addPoint(new Vector3f(coords[0] / size, -coords[1] / size, 0));
            } else if (type == PathIterator.SEG_CLOSE && polygon != null) {
                polygon.close();
                polygons.add(polygon);
                polygon = null;
            }
            it.next();
        }
        // outer outlines must run counter-clockwise (holes clockwise): the largest one decides
        ClosedPolygon largest = null;
        for (ClosedPolygon p : polygons) {
            if (largest == null || Math.abs(area(p)) > Math.abs(area(largest))) {
                largest = p;
            }
        }
        boolean reverse = largest != null && area(largest) < 0;
        for (ClosedPolygon p : polygons) {
            glyph.addPolygon(reverse ? reversed(p) : p);
        }
        return glyph;
    }

    private static float area(ClosedPolygon polygon) {
        List<Vector3f> points = polygon.getPoints();
        float area = 0;
        for (int i = 0; i < points.size(); i++) {
            Vector3f a = points.get(i);
            Vector3f b = points.get((i + 1) % points.size());
            area += a.x * b.y - b.x * a.y;
        }
        return area;
    }

    private static ClosedPolygon reversed(ClosedPolygon polygon) {
        ClosedPolygon copy = new ClosedPolygon();
        List<Vector3f> points = polygon.getPoints();
        for (int i = points.size() - 1; i >= 0; i--) {
            copy.addPoint(points.get(i));
        }
        copy.close();
        return copy;
    }

    /** The mesh holding one batch per glyph made so far. */
    public TriMesh getRenderTriMesh() {
        return renderTriMesh;
    }

    public void enableAlphaState() {
        Renderer renderer = DisplaySystem.getDisplaySystem().getRenderer();
        AlphaState alpha = renderer.createAlphaState();
        alpha.setBlendEnabled(true);
        alpha.setEnabled(true);
        renderTriMesh.setRenderState(alpha);
        renderTriMesh.updateRenderState();
    }

    public void enableDiffuseMaterial() {
        Renderer renderer = DisplaySystem.getDisplaySystem().getRenderer();
        MaterialState material = renderer.createMaterialState();
        material.setColorMaterial(MaterialState.CM_DIFFUSE);
        material.setEnabled(true);
        renderTriMesh.setRenderState(material);
        renderTriMesh.updateRenderState();
    }

    public boolean isMeshLocked() {
        return meshLocked;
    }

    public void lockMesh() {
        renderTriMesh.lockMeshes();
        meshLocked = true;
    }

    public void unlockMesh() {
        renderTriMesh.unlockMeshes();
        meshLocked = false;
    }
}
