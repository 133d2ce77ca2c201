// Stand-in for jMonkeyEngine 1.0 (com.jme.util.geom.BufferUtils), written from the project's
// callers only. Direct buffers in native byte order.
package com.jme.util.geom;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import com.jme.math.Vector3f;

public final class BufferUtils {

    private BufferUtils() {
    }

    public static ByteBuffer createByteBuffer(int size) {
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    public static FloatBuffer createFloatBuffer(int size) {
        FloatBuffer buf = createByteBuffer(4 * size).asFloatBuffer();
        buf.clear();
        return buf;
    }

    public static IntBuffer createIntBuffer(int size) {
        IntBuffer buf = createByteBuffer(4 * size).asIntBuffer();
        buf.clear();
        return buf;
    }

    /** A buffer for vertices vectors of three floats. */
    public static FloatBuffer createVector3Buffer(int vertices) {
        return createFloatBuffer(3 * vertices);
    }

    /** A buffer for vertices vectors of two floats. */
    public static FloatBuffer createVector2Buffer(int vertices) {
        return createFloatBuffer(2 * vertices);
    }

    /** Writes vector as the index-th vector of three floats of buf. */
    public static void setInBuffer(Vector3f vector, FloatBuffer buf, int index) {
        if (buf == null) {
            return;
        }
        if (vector == null) {
            buf.put(index * 3, 0).put(index * 3 + 1, 0).put(index * 3 + 2, 0);
        } else {
            buf.put(index * 3, vector.x).put(index * 3 + 1, vector.y).put(index * 3 + 2, vector.z);
        }
    }

    /** Reads the index-th vector of three floats of buf into vector. */
    public static void populateFromBuffer(Vector3f vector, FloatBuffer buf, int index) {
        vector.set(buf.get(index * 3), buf.get(index * 3 + 1), buf.get(index * 3 + 2));
    }
}
