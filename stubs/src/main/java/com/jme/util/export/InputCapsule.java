// Stand-in for jMonkeyEngine 1.0 (com.jme.util.export.InputCapsule), written from the project's
// callers only. Each read returns the stored value of that name, or defVal.
package com.jme.util.export;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

public interface InputCapsule {

    boolean readBoolean(String name, boolean defVal) throws IOException;

    boolean[] readBooleanArray(String name, boolean[] defVal) throws IOException;

    byte readByte(String name, byte defVal) throws IOException;

    byte[] readByteArray(String name, byte[] defVal) throws IOException;

    ByteBuffer readByteBuffer(String name, ByteBuffer defVal) throws IOException;

    double readDouble(String name, double defVal) throws IOException;

    double[] readDoubleArray(String name, double[] defVal) throws IOException;

    float readFloat(String name, float defVal) throws IOException;

    float[] readFloatArray(String name, float[] defVal) throws IOException;

    FloatBuffer readFloatBuffer(String name, FloatBuffer defVal) throws IOException;

    ArrayList<FloatBuffer> readFloatBufferArrayList(String name, ArrayList<FloatBuffer> defVal) throws IOException;

    int readInt(String name, int defVal) throws IOException;

    int[] readIntArray(String name, int[] defVal) throws IOException;

    IntBuffer readIntBuffer(String name, IntBuffer defVal) throws IOException;

    long readLong(String name, long defVal) throws IOException;

    long[] readLongArray(String name, long[] defVal) throws IOException;

    Savable readSavable(String name, Savable defVal) throws IOException;

    Savable[] readSavableArray(String name, Savable[] defVal) throws IOException;

    ArrayList readSavableArrayList(String name, ArrayList defVal) throws IOException;

    ArrayList[] readSavableArrayListArray(String name, ArrayList[] defVal) throws IOException;

    short readShort(String name, short defVal) throws IOException;

    short[] readShortArray(String name, short[] defVal) throws IOException;

    short[][] readShortArray2D(String name, short[][] defVal) throws IOException;

    String readString(String name, String defVal) throws IOException;

    String[] readStringArray(String name, String[] defVal) throws IOException;

    String[][] readStringArray2D(String name, String[][] defVal) throws IOException;
}
