// Stand-in for jMonkeyEngine 1.0 (com.jme.renderer.pass.ShadowGate), written from the project's
// callers only. Decides per batch whether a ShadowedRenderPass shows or updates its shadow; this
// one lets every batch through.
package com.jme.renderer.pass;

import com.jme.scene.batch.TriangleBatch;

public class ShadowGate {

    public boolean shouldDrawShadows(TriangleBatch batch) {
        return true;
    }

    public boolean shouldUpdateShadows(TriangleBatch batch) {
        return true;
    }
}
