/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.VBOInfo), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import java.io.IOException;
import java.io.Serializable;

import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

/**
 * Which buffers of a batch would go to vertex buffer objects, and their ids.
 */
public class VBOInfo implements Serializable, Savable {

    private static final long serialVersionUID = 1L;

    private boolean useVBOVertex;
    private boolean useVBONormal;
    private boolean useVBOColor;
    private boolean useVBOTexture;
    private boolean useVBOIndex;
    private int vboVertexID = -1;
    private int vboNormalID = -1;
    private int vboColorID = -1;
    private int vboIndexID = -1;
    private int[] vboTextureIDs = new int[] {-1, -1};

    public VBOInfo() {
        this(true);
    }

    /** @param defaultVBO whether every buffer uses a VBO */
    public VBOInfo(boolean defaultVBO) {
        useVBOVertex = defaultVBO;
        useVBONormal = defaultVBO;
        useVBOColor = defaultVBO;
        useVBOTexture = defaultVBO;
        useVBOIndex = defaultVBO;
    }

    public VBOInfo copy() {
        VBOInfo copy = new VBOInfo(false);
        copy.useVBOVertex = useVBOVertex;
        copy.useVBONormal = useVBONormal;
        copy.useVBOColor = useVBOColor;
        copy.useVBOTexture = useVBOTexture;
        copy.useVBOIndex = useVBOIndex;
        return copy;
    }

    public void resizeTextureIds(int size) {
        if (size == vboTextureIDs.length) {
            return;
        }
        int[] ids = new int[size];
        for (int i = 0; i < size; i++) {
            ids[i] = i < vboTextureIDs.length ? vboTextureIDs[i] : -1;
        }
        vboTextureIDs = ids;
    }

    public boolean isVBOVertexEnabled() {
        return useVBOVertex;
    }

    public void setVBOVertexEnabled(boolean enabled) {
        useVBOVertex = enabled;
    }

    public boolean isVBONormalEnabled() {
        return useVBONormal;
    }

    public void setVBONormalEnabled(boolean enabled) {
        useVBONormal = enabled;
    }

    public boolean isVBOColorEnabled() {
        return useVBOColor;
    }

    public void setVBOColorEnabled(boolean enabled) {
        useVBOColor = enabled;
    }

    public boolean isVBOTextureEnabled() {
        return useVBOTexture;
    }

    public void setVBOTextureEnabled(boolean enabled) {
        useVBOTexture = enabled;
    }

    public boolean isVBOIndexEnabled() {
        return useVBOIndex;
    }

    public void setVBOIndexEnabled(boolean enabled) {
        useVBOIndex = enabled;
    }

    public int getVBOVertexID() {
        return vboVertexID;
    }

    public void setVBOVertexID(int id) {
        vboVertexID = id;
    }

    public int getVBONormalID() {
        return vboNormalID;
    }

    public void setVBONormalID(int id) {
        vboNormalID = id;
    }

    public int getVBOColorID() {
        return vboColorID;
    }

    public void setVBOColorID(int id) {
        vboColorID = id;
    }

    public int getVBOIndexID() {
        return vboIndexID;
    }

    public void setVBOIndexID(int id) {
        vboIndexID = id;
    }

    public int getVBOTextureID(int index) {
        return index >= 0 && index < vboTextureIDs.length ? vboTextureIDs[index] : -1;
    }

    public void setVBOTextureID(int index, int id) {
        if (index >= vboTextureIDs.length) {
            resizeTextureIds(index + 1);
        }
        vboTextureIDs[index] = id;
    }

    /**
     * Both write and read have empty bodies, so the use-VBO flags are neither saved nor restored
     * through the exporter; jME's own VBOInfo writes and reads them.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
    }
}
