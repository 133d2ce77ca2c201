// Stand-in for jME 1.0 (com.jmex.font2d.Font2D), written from the project's callers only. A bitmap
// font: a texture of 16 x 16 character cells, loaded once per file and shared.
package com.jmex.font2d;

import java.util.HashMap;

import com.jme.scene.state.TextureState;
import com.jme.system.DisplaySystem;
import com.jme.util.TextureManager;
import com.jmex.font3d.TextFactory;

public class Font2D implements TextFactory {

    /** The bitmap file used when none is named. */
    static final String DEFAULT_FONT = "defaultfont.tga";

    private static HashMap<String, TextureState> cachedFontTextureStates = new HashMap<String, TextureState>();

    private String fontBitmapFile;

    public Font2D() {
        this(DEFAULT_FONT);
    }

    public Font2D(String fontBitmapFile) {
        this.fontBitmapFile = fontBitmapFile;
    }

    public String getFontBitmapFile() {
        return fontBitmapFile;
    }

    public TextureState getFontTextureState() {
        return getFontTextureState(fontBitmapFile);
    }

    /** The texture state of the font bitmap, made on first use. */
    public static TextureState getFontTextureState(String fontBitmapFile) {
        TextureState state = cachedFontTextureStates.get(fontBitmapFile);
        if (state == null) {
            state = DisplaySystem.getDisplaySystem().getRenderer().createTextureState();
            // the filters the project's own textures are loaded with
            state.setTexture(TextureManager.loadTexture(fontBitmapFile, 2, 1));
            state.setEnabled(true);
            cachedFontTextureStates.put(fontBitmapFile, state);
        }
        return state;
    }

    public static void clearCachedFontTextureStates() {
        cachedFontTextureStates.clear();
    }

    public Text2D createText(String text, float size, int flags) {
        return new Text2D(this, text, size, flags);
    }
}
