// Stand-in for jMonkeyEngine 1.0 (com.jme.util.export.binary.BinaryInputCapsule), written from the
// project's callers only. The stand-in's binary records hold no field values, so every read gives
// back the default it is passed; setContent keeps the bytes it is given.
package com.jme.util.export.binary;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

import com.jme.util.export.InputCapsule;
import com.jme.util.export.Savable;

public class BinaryInputCapsule implements InputCapsule {

    protected byte[] content;

    /**
     * The stub ignores importer and bco, whereas the jME capsule keeps them to resolve saved
     * objects and field names while reading.
     */
    public BinaryInputCapsule(BinaryImporter importer, BinaryClassObject bco) {
    }

    /**
     * The stub only copies the bytes from start up to limit (none when limit is below start),
     * whereas jME's setContent also parses them into named field values for the read methods.
     */
    public void setContent(byte[] content, int start, int limit) {
        this.content = new byte[Math.max(0, limit - start)];
        System.arraycopy(content, start, this.content, 0, this.content.length);
    }

    /**
     * Like every read in this stub, this returns defVal whatever name is given, whereas jME
     * returns the value stored under name and uses defVal only when that field is absent.
     */
    public boolean readBoolean(String name, boolean defVal) throws IOException {
        return defVal;
    }

    public boolean[] readBooleanArray(String name, boolean[] defVal) throws IOException {
        return defVal;
    }

    public byte readByte(String name, byte defVal) throws IOException {
        return defVal;
    }

    public byte[] readByteArray(String name, byte[] defVal) throws IOException {
        return defVal;
    }

    public ByteBuffer readByteBuffer(String name, ByteBuffer defVal) throws IOException {
        return defVal;
    }

    public double readDouble(String name, double defVal) throws IOException {
        return defVal;
    }

    public double[] readDoubleArray(String name, double[] defVal) throws IOException {
        return defVal;
    }

    public float readFloat(String name, float defVal) throws IOException {
        return defVal;
    }

    public float[] readFloatArray(String name, float[] defVal) throws IOException {
        return defVal;
    }

    public FloatBuffer readFloatBuffer(String name, FloatBuffer defVal) throws IOException {
        return defVal;
    }

    public ArrayList<FloatBuffer> readFloatBufferArrayList(String name,
            ArrayList<FloatBuffer> defVal) throws IOException {
        return defVal;
    }

    public int readInt(String name, int defVal) throws IOException {
        return defVal;
    }

    public int[] readIntArray(String name, int[] defVal) throws IOException {
        return defVal;
    }

    public IntBuffer readIntBuffer(String name, IntBuffer defVal) throws IOException {
        return defVal;
    }

    public long readLong(String name, long defVal) throws IOException {
        return defVal;
    }

    public long[] readLongArray(String name, long[] defVal) throws IOException {
        return defVal;
    }

    public Savable readSavable(String name, Savable defVal) throws IOException {
        return defVal;
    }

    public Savable[] readSavableArray(String name, Savable[] defVal) throws IOException {
        return defVal;
    }

    public ArrayList readSavableArrayList(String name, ArrayList defVal) throws IOException {
        return defVal;
    }

    public ArrayList[] readSavableArrayListArray(String name, ArrayList[] defVal)
            throws IOException {
        return defVal;
    }

    public short readShort(String name, short defVal) throws IOException {
        return defVal;
    }

    public short[] readShortArray(String name, short[] defVal) throws IOException {
        return defVal;
    }

    public short[][] readShortArray2D(String name, short[][] defVal) throws IOException {
        return defVal;
    }

    public String readString(String name, String defVal) throws IOException {
        return defVal;
    }

    public String[] readStringArray(String name, String[] defVal) throws IOException {
        return defVal;
    }

    public String[][] readStringArray2D(String name, String[][] defVal) throws IOException {
        return defVal;
    }
}
