/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.batch.LineBatch), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.batch;

/**
 * A batch of line segments (the renderer can be asked to draw one).
 */
public class LineBatch extends GeomBatch {

    private static final long serialVersionUID = 1L;

    public LineBatch() {
    }
}
