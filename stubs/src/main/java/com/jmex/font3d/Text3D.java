// Stand-in for jME 1.0 (com.jmex.font3d.Text3D), written from the project's callers only. A line
// of text as a flat mesh: the triangulated glyphs of a Font3D, placed along x by their advances
// and scaled by the text size.
package com.jmex.font3d;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.jme.scene.TriMesh;
import com.jme.util.geom.BufferUtils;

/**
 * Rebuilds one flat TriMesh at z = 0 from the font's glyph triangles whenever the text or size
 * changes, with every normal along +z; this stub extends TriMesh, while jME's Text3D is a Node,
 * and it never draws the extruded sides or back that jME's Font3D can give its glyphs.
 */
public class Text3D extends TriMesh implements JmeText {

    private static final long serialVersionUID = 1L;

    private transient Font3D font;
    private StringBuffer text = new StringBuffer();
    private float size;
    private int flags;
    private float xOffset;
    private ColorRGBA fontColor = new ColorRGBA(1, 1, 1, 1);
    private TriMesh target;

    public Text3D(Font3D font, String text, float size) {
        this(font, text, size, 0);
    }

    Text3D(Font3D font, String text, float size, int flags) {
        super("Text3D");
        this.font = font;
        this.size = size;
        this.flags = flags;
        this.target = font.getRenderTriMesh();
        setText(text);
    }

    public TextFactory getFactory() {
        return font;
    }

    public StringBuffer getText() {
        return text;
    }

    public void setText(String text) {
        this.text.setLength(0);
        this.text.append(text);
        build();
    }

    public void appendText(String text) {
        this.text.append(text);
        build();
    }

    public int getFlags() {
        return flags;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
        build();
    }

    /** The length of the text along x. */
    public float getWidth() {
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += font.getGlyph(text.charAt(i)).advance;
        }
        return width * size;
    }

    /** Moves the text so that its middle is at the origin. */
    public void alignCenter() {
        xOffset = -getWidth() / 2;
        build();
    }

    public ColorRGBA getFontColor() {
        return fontColor;
    }

    public void setFontColor(ColorRGBA color) {
        fontColor.set(color);
        setDefaultColor(fontColor);
    }

    public TriMesh getTarget() {
        return target;
    }

    public void setTarget(TriMesh target) {
        this.target = target;
    }

    private void build() {
        ArrayList<Vector3f> points = new ArrayList<Vector3f>();
        ArrayList<Integer> triangles = new ArrayList<Integer>();
        float pen = 0;
        for (int i = 0; i < text.length(); i++) {
            Glyph3D glyph = font.getGlyph(text.charAt(i));
            int base = points.size();
            for (Vector3f v : glyph.getVertices()) {
                points.add(new Vector3f((v.x + pen) * size + xOffset, v.y * size, 0));
            }
            IntBuffer surface = glyph.getSurface();
            for (int k = 0; k < surface.limit(); k++) {
                triangles.add(base + surface.get(k));
            }
            pen += glyph.advance;
        }
        FloatBuffer vertices = BufferUtils.createVector3Buffer(points.size());
        FloatBuffer normals = BufferUtils.createVector3Buffer(points.size());
        for (Vector3f p : points) {
            vertices.put(p.x).put(p.y).put(p.z);
            normals.put(0).put(0).put(1);
        }
        vertices.flip();
        normals.flip();
        IntBuffer indices = BufferUtils.createIntBuffer(triangles.size());
        for (int index : triangles) {
            indices.put(index);
        }
        indices.flip();
        reconstruct(vertices, normals, null, null, indices);
    }
}
