// Stand-in for jMonkeyEngine 1.0 (com.jme.intersection.BoundingPickResults), written from the
// project's callers only. Keeps every batch whose world bound the ray meets.
package com.jme.intersection;

import com.jme.math.Ray;
import com.jme.scene.batch.GeomBatch;

public class BoundingPickResults extends PickResults {

    public void addPick(Ray ray, GeomBatch batch) {
        if (batch.getWorldBound() == null || !batch.getWorldBound().intersects(ray)) {
            return;
        }
        addPickData(new PickData(ray, batch, willCheckDistance()));
    }
}
