/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.Text), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import com.jme.renderer.ColorRGBA;
import com.jme.scene.batch.GeomBatch;

/**
 * A line of screen text. Its size is measured in character cells of the default font.
 */
public class Text extends Geometry {

    private static final long serialVersionUID = 1L;

    /** Width and height of a character cell of the default font. */
    private static final float CHAR_WIDTH = 10f;
    private static final float CHAR_HEIGHT = 16f;

    private StringBuffer text = new StringBuffer();
    private ColorRGBA textColor = new ColorRGBA(1, 1, 1, 1);

    public Text() {
        addBatch(new GeomBatch());
    }

    public Text(String name, String text) {
        super(name);
        addBatch(new GeomBatch());
        print(text);
    }

    /** A label with the default font, never culled, drawn in the ortho queue (mode 4). */
    public static Text createDefaultTextLabel(String name) {
        return createDefaultTextLabel(name, "");
    }

    public static Text createDefaultTextLabel(String name, String initialText) {
        Text t = new Text(name, initialText);
        t.setCullMode(CULL_NEVER);
        t.setRenderQueueMode(4);
        t.setTextureCombineMode(5);
        return t;
    }

    /** Default labels share no font texture in the stand-in, so there is none to drop. */
    public static void resetFontTexture() {
    }

    /** Replaces the text. */
    public void print(String newText) {
        text.setLength(0);
        if (newText != null) {
            text.append(newText);
        }
    }

    public StringBuffer getText() {
        return text;
    }

    public ColorRGBA getTextColor() {
        return textColor;
    }

    public void setTextColor(ColorRGBA color) {
        textColor = color;
    }

    public float getWidth() {
        return CHAR_WIDTH * text.length() * worldScale.x;
    }

    public float getHeight() {
        return CHAR_HEIGHT * worldScale.y;
    }
}
