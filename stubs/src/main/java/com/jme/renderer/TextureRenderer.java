// Stand-in for jMonkeyEngine 1.0 (com.jme.renderer.TextureRenderer), written from the project's
// callers only. Renders a scene into textures; no caller makes one.
package com.jme.renderer;

import java.util.ArrayList;

import com.jme.image.Texture;
import com.jme.scene.Spatial;

public interface TextureRenderer {

    boolean isSupported();

    Camera getCamera();

    void setCamera(Camera camera);

    ColorRGBA getBackgroundColor();

    void setBackgroundColor(ColorRGBA c);

    int getWidth();

    int getHeight();

    void setupTexture(Texture tex);

    void render(Spatial spat, Texture tex);

    void render(Spatial spat, Texture tex, boolean doClear);

    void render(ArrayList<? extends Spatial> spats, ArrayList<Texture> texs);

    void render(ArrayList<? extends Spatial> spats, ArrayList<Texture> texs, boolean doClear);

    void copyToTexture(Texture tex, int width, int height);

    void setMultipleTargets(boolean multi);

    void cleanup();
}
