// Stand-in for jMonkeyEngine 1.0 (com.jme.util.geom.VertMap), written from the project's callers
// only. Follows where each vertex of a batch goes while vertices are merged or removed:
// getNewIndex(old) is the vertex's current index.
package com.jme.util.geom;

import com.jme.scene.batch.TriangleBatch;

public class VertMap {

    private final int[] lookupTable;

    public VertMap(TriangleBatch batch) {
        lookupTable = new int[batch.getVertexCount()];
        for (int i = 0; i < lookupTable.length; i++) {
            lookupTable[i] = i;
        }
    }

    public int getNewIndex(int oldIndex) {
        return lookupTable[oldIndex];
    }

    /** Every vertex now at oldIndex is now at newIndex. */
    public void replaceIndex(int oldIndex, int newIndex) {
        for (int i = 0; i < lookupTable.length; i++) {
            if (lookupTable[i] == oldIndex) {
                lookupTable[i] = newIndex;
            }
        }
    }

    /** The vertex at index was removed: the ones after it move down by one. */
    public void decrementIndices(int index) {
        for (int i = 0; i < lookupTable.length; i++) {
            if (lookupTable[i] > index) {
                lookupTable[i]--;
            }
        }
    }
}
