/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.GLSLShaderDataLogic), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

import com.jme.scene.batch.GeomBatch;

/**
 * Sets a shader's per-batch data before the batch is drawn.
 */
public interface GLSLShaderDataLogic {

    void applyData(GLSLShaderObjectsState shader, GeomBatch batch);
}
