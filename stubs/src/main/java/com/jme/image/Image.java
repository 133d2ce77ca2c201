// Stand-in for jMonkeyEngine 1.0 (com.jme.image.Image), written from the project's callers only.
// Pixel data of a texture with its type, size and mipmap sizes. Types: 0 RGBA4444, 1 RGB888, 2
// RGBA5551, 3 RGBA8888, 4 RA88, 5 to 8 to be compressed on loading, 9 to 12 the natively compressed
// (DXT) types.
package com.jme.image;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;

import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;
import com.jme.util.geom.BufferUtils;

public class Image implements Savable, Serializable {

    private static final long serialVersionUID = 1L;

    public static final int RGBA8888 = 3;

    protected int type;
    protected int width;
    protected int height;
    protected transient ByteBuffer data;
    protected int[] mipMapSizes;

    public Image() {
    }

    public Image(int type, int width, int height, ByteBuffer data) {
        this(type, width, height, data, null);
    }

    public Image(int type, int width, int height, ByteBuffer data, int[] mipMapSizes) {
        if (mipMapSizes != null && mipMapSizes.length <= 1) {
            mipMapSizes = null;
        }
        this.type = type;
        this.width = width;
        this.height = height;
        this.data = data;
        this.mipMapSizes = mipMapSizes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ByteBuffer getData() {
        return data;
    }

    public void setData(ByteBuffer data) {
        this.data = data;
    }

    public int[] getMipMapSizes() {
        return mipMapSizes;
    }

    public void setMipMapSizes(int[] mipMapSizes) {
        if (mipMapSizes != null && mipMapSizes.length <= 1) {
            mipMapSizes = null;
        }
        this.mipMapSizes = mipMapSizes;
    }

    public boolean hasMipmaps() {
        return mipMapSizes != null;
    }

    public boolean isCompressedType() {
        return type > 8;
    }

    /** The data buffer is written as a byte array (a buffer is not serializable). */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        byte[] bytes = null;
        if (data != null) {
            bytes = new byte[data.limit()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = data.get(i);
            }
        }
        out.writeObject(bytes);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] bytes = (byte[]) in.readObject();
        if (bytes != null) {
            data = BufferUtils.createByteBuffer(bytes.length);
            data.put(bytes).rewind();
        }
    }

    /**
     * This stub writes nothing, unlike jME's Image, whose write puts its type, width, height, data
     * buffer and mipmap sizes into the exporter's capsule; an export made here keeps none of them,
     * though read below still expects those keys.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        type = capsule.readInt("type", type);
        width = capsule.readInt("width", width);
        height = capsule.readInt("height", height);
        data = capsule.readByteBuffer("data", data);
        mipMapSizes = capsule.readIntArray("mipMapSizes", mipMapSizes);
    }
}
