/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.SharedMesh), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import com.jme.scene.batch.TriangleBatch;

/**
 * A mesh that uses the vertex data of another TriMesh with its own name, transform, bounds and
 * states. Its batches belong to it (a pick on it names the shared mesh), while their buffers are
 * the target's.
 */
public class SharedMesh extends TriMesh {

    private static final long serialVersionUID = 1L;

    public SharedMesh(String name, TriMesh target) {
        super(name);
        clearBatches();
        for (int i = 0; i < target.getBatchCount(); i++) {
            TriangleBatch source = target.getBatch(i);
            TriangleBatch batch = new TriangleBatch();
            batch.setVertexBuffer(source.getVertexBuffer());
            batch.setVertexCount(source.getVertexCount());
            batch.setNormalBuffer(source.getNormalBuffer());
            batch.setColorBuffer(source.getColorBuffer());
            batch.setTextureBuffers(source.getTextureBuffers());
            batch.setMode(source.getMode());
            batch.setIndexBuffer(source.getIndexBuffer());
            batch.setTriangleQuantity(source.getTriangleCount());
            if (source.getModelBound() != null) {
                batch.setModelBound(source.getModelBound().clone(null));
            }
            addBatch(batch);
        }
    }

    public int getType() {
        return GEOMETRY | TRIMESH | SHARED_MESH;
    }
}
