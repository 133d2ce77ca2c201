/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.batch.PointBatch), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.batch;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.IntBuffer;

/**
 * A batch of points with a size and an antialiasing flag.
 */
public class PointBatch extends GeomBatch {

    private static final long serialVersionUID = 1L;

    protected transient IntBuffer indexBuffer;
    protected float pointSize = 1f;
    protected boolean antialiased;

    public PointBatch() {
    }

    public IntBuffer getIndexBuffer() {
        return indexBuffer;
    }

    public void setIndexBuffer(IntBuffer indices) {
        indexBuffer = indices;
    }

    public float getPointSize() {
        return pointSize;
    }

    public void setPointSize(float size) {
        pointSize = size;
    }

    public boolean isAntialiased() {
        return antialiased;
    }

    public void setAntialiased(boolean antialiased) {
        this.antialiased = antialiased;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(toArray(indexBuffer));
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        indexBuffer = toBuffer((int[]) in.readObject());
    }
}
