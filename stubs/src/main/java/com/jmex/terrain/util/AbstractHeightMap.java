// Stand-in for jME 1.0 (com.jmex.terrain.util.AbstractHeightMap), written from the project's
// callers only. A square grid of integer heights (row by row, index x + z * size) with a height
// scale; subclasses fill it in load().
package com.jmex.terrain.util;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class AbstractHeightMap {

    /** Heights are normalised into 0..NORMALIZE_RANGE. */
    public static final float NORMALIZE_RANGE = 255f;

    protected int[] heightData;
    protected int size;
    protected float heightScale = 1;
    protected float filter = 0.5f;

    public abstract boolean load();

    public int[] getHeightMap() {
        return heightData;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
    }

    public void setFilter(float filter) {
        this.filter = filter;
    }

    public void setHeightAtPoint(int height, int x, int z) {
        heightData[x + z * size] = height;
    }

    public int getTrueHeightAtPoint(int x, int z) {
        return heightData[x + z * size];
    }

    public float getScaledHeightAtPoint(int x, int z) {
        return heightData[x + z * size] * heightScale;
    }

    /** Bilinear height between the four grid points round (x, z), scaled. */
    public float getInterpolatedHeight(float x, float z) {
        int x0 = (int) Math.floor(x);
        int z0 = (int) Math.floor(z);
        int x1 = Math.min(x0 + 1, size - 1);
        int z1 = Math.min(z0 + 1, size - 1);
        float fx = x - x0;
        float fz = z - z0;
        float top = getScaledHeightAtPoint(x0, z0) * (1 - fx) + getScaledHeightAtPoint(x1, z0) * fx;
        float bottom = getScaledHeightAtPoint(x0, z1) * (1 - fx) + getScaledHeightAtPoint(x1, z1) * fx;
        return top * (1 - fz) + bottom * fz;
    }

    /** Writes the heights as raw 8-bit values, row by row; false if it could not be written. */
    public boolean save(String filename) {
        try {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename)));
            try {
                for (int i = 0; i < size * size; i++) {
                    out.writeByte(heightData[i]);
                }
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void unloadHeightMap() {
        heightData = null;
    }
}
