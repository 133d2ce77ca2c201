// Stand-in for jMonkeyEngine 1.0 (com.jme.intersection.CollisionResults), written from the
// project's callers only. Spatial.findCollisions(scene, results) reports each pair of batches whose
// world bounds meet through addCollision.
package com.jme.intersection;

import com.jme.scene.batch.GeomBatch;

public abstract class CollisionResults {

    public abstract void addCollision(GeomBatch source, GeomBatch target);
}
