// Stand-in for jMonkeyEngine 1.0 (com.jme.intersection.PickResults), written from the project's
// callers only. Spatial.findPick(ray, results) calls addPick(ray, batch) for every batch whose
// world bound the ray meets; the picks are kept nearest first when distances are checked.
package com.jme.intersection;

import java.util.ArrayList;

import com.jme.math.Ray;
import com.jme.scene.batch.GeomBatch;

public abstract class PickResults {

    private final ArrayList<PickData> nodeList = new ArrayList<PickData>();
    private boolean checkDistance;

    public abstract void addPick(Ray ray, GeomBatch batch);

    public void addPickData(PickData data) {
        int i = nodeList.size();
        if (checkDistance) {
            while (i > 0 && nodeList.get(i - 1).getDistance() > data.getDistance()) {
                i--;
            }
        }
        nodeList.add(i, data);
    }

    public int getNumber() {
        return nodeList.size();
    }

    public PickData getPickData(int i) {
        return nodeList.get(i);
    }

    public void setCheckDistance(boolean checkDistance) {
        this.checkDistance = checkDistance;
    }

    public boolean willCheckDistance() {
        return checkDistance;
    }
}
