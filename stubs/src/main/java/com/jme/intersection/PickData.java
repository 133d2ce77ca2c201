// Stand-in for jMonkeyEngine 1.0 (com.jme.intersection.PickData), written from the project's
// callers only. One batch hit by a pick ray; with checkDistance the distance along the ray to the
// batch's world bound is kept.
package com.jme.intersection;

import java.util.ArrayList;

import com.jme.bounding.BoundingVolume;
import com.jme.math.Ray;
import com.jme.scene.batch.GeomBatch;

public class PickData {

    private Ray ray;
    private GeomBatch targetMesh;
    private ArrayList<Integer> targetTris;
    private float distance;

    public PickData(Ray ray, GeomBatch targetMesh, boolean checkDistance) {
        this(ray, targetMesh, null, checkDistance);
    }

    public PickData(Ray ray, GeomBatch targetMesh, ArrayList<Integer> targetTris,
            boolean checkDistance) {
        this.ray = ray;
        this.targetMesh = targetMesh;
        this.targetTris = targetTris;
        if (checkDistance) {
            distance = calculateDistance();
        }
    }

    /** Distance to where the ray enters the world bound (to its centre when the ray misses). */
    private float calculateDistance() {
        BoundingVolume bound = targetMesh == null ? null : targetMesh.getWorldBound();
        if (bound == null) {
            return Float.POSITIVE_INFINITY;
        }
        IntersectionRecord record = bound.intersectsWhere(ray);
        if (record.getQuantity() > 0) {
            return record.getClosestDistance();
        }
        return bound.getCenter().distance(ray.getOrigin());
    }

    public float getDistance() {
        return distance;
    }

    public Ray getRay() {
        return ray;
    }

    public void setRay(Ray ray) {
        this.ray = ray;
    }

    public GeomBatch getTargetMesh() {
        return targetMesh;
    }

    public void setTargetMesh(GeomBatch mesh) {
        targetMesh = mesh;
    }

    public ArrayList<Integer> getTargetTris() {
        return targetTris;
    }

    public void setTargetTris(ArrayList<Integer> targetTris) {
        this.targetTris = targetTris;
    }
}
