/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.curve.Curve), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.curve;

import com.jme.scene.Geometry;

/**
 * A curve through control points, drawn by the renderer (the project only hands one to
 * Renderer.draw).
 */
public abstract class Curve extends Geometry {

    private static final long serialVersionUID = 1L;

    public Curve(String name) {
        super(name);
    }
}
