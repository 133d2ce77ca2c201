// Stand-in for jME 1.0 (com.jmex.font2d.Text2D), written from the project's callers only. A line
// of text from a Font2D: one square quad of the text size per character, textured with that
// character's cell of the font bitmap.
package com.jmex.font2d;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import com.jme.renderer.ColorRGBA;
import com.jme.scene.Text;
import com.jme.scene.TriMesh;
import com.jme.util.geom.BufferUtils;
import com.jmex.font3d.JmeText;
import com.jmex.font3d.TextFactory;

public class Text2D extends TriMesh implements JmeText {

    private static final long serialVersionUID = 1L;

    private transient Font2D font;
    private StringBuffer text = new StringBuffer();
    private float size;
    private int flags;
    private ColorRGBA textColor = new ColorRGBA(1, 1, 1, 1);

    public Text2D(Font2D font, String text, float size, int flags) {
        super("Text2D");
        this.font = font;
        this.size = size;
        this.flags = flags;
        setRenderState(font.getFontTextureState());
        setText(text);
    }

    /** A Text label in the default font. */
    public static Text createDefaultTextLabel(String text) {
        return createDefaultTextLabel("defaultTextLabel", text);
    }

    public static Text createDefaultTextLabel(String name, String text) {
        Text label = new Text(name, text);
        label.setRenderState(Font2D.getFontTextureState(Font2D.DEFAULT_FONT));
        return label;
    }

    /** Drops the loaded font textures, so the next label loads the bitmap again. */
    public static void resetFontTexture() {
        Font2D.clearCachedFontTextureStates();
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

    public void print(String text) {
        setText(text);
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

    public float getWidth() {
        return text.length() * size;
    }

    public float getHeight() {
        return size;
    }

    public ColorRGBA getTextColor() {
        return textColor;
    }

    public void setTextColor(ColorRGBA color) {
        textColor.set(color);
        setDefaultColor(textColor);
    }

    /** One quad per character, left to right from the origin. */
    private void build() {
        int n = text.length();
        FloatBuffer vertices = BufferUtils.createVector3Buffer(4 * n);
        FloatBuffer normals = BufferUtils.createVector3Buffer(4 * n);
        FloatBuffer coords = BufferUtils.createVector2Buffer(4 * n);
        IntBuffer indices = BufferUtils.createIntBuffer(6 * n);
        for (int i = 0; i < n; i++) {
            char c = text.charAt(i);
            float u = (c % 16) / 16f;
            float v = 1 - (c / 16 % 16 + 1) / 16f;
            float x = i * size;
            vertices.put(x).put(0).put(0).put(x + size).put(0).put(0)
                    .put(x + size).put(size).put(0).put(x).put(size).put(0);
            for (int k = 0; k < 4; k++) {
                normals.put(0).put(0).put(1);
            }
            coords.put(u).put(v).put(u + 1 / 16f).put(v).put(u + 1 / 16f).put(v + 1 / 16f).put(u).put(v + 1 / 16f);
            int b = 4 * i;
            indices.put(b).put(b + 1).put(b + 2).put(b).put(b + 2).put(b + 3);
        }
        vertices.flip();
        normals.flip();
        coords.flip();
        indices.flip();
        reconstruct(vertices, normals, null, coords, indices);
    }
}
