// Stand-in for jMonkeyEngine 1.0 (com.jme.system.DisplaySystem), written from the project's callers
// only. One display system with one stand-in Renderer (640x480 until resized through
// Renderer.reinit).
package com.jme.system;

import com.jme.renderer.Renderer;

public class DisplaySystem {

    private static DisplaySystem system;

    private final Renderer renderer = new Renderer(640, 480);

    protected DisplaySystem() {
    }

    public static synchronized DisplaySystem getDisplaySystem() {
        if (system == null) {
            system = new DisplaySystem();
        }
        return system;
    }

    public Renderer getRenderer() {
        return renderer;
    }
}
