// Stand-in for jMonkeyEngine 1.0 (com.jme.math.Triangle), written from the project's callers only.
// Three points with a centre, normal, index and projection kept.
package com.jme.math;

import java.io.IOException;
import java.io.Serializable;

import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

public class Triangle implements Savable, Serializable {

    private static final long serialVersionUID = 1L;

    private Vector3f pointA = new Vector3f();
    private Vector3f pointB = new Vector3f();
    private Vector3f pointC = new Vector3f();
    private Vector3f center;
    private Vector3f normal;
    private float projection;
    private int index;

    public Triangle() {
    }

    public Triangle(Vector3f p1, Vector3f p2, Vector3f p3) {
        pointA.set(p1);
        pointB.set(p2);
        pointC.set(p3);
    }

    public Vector3f get(int i) {
        switch (i) {
            case 0: return pointA;
            case 1: return pointB;
            case 2: return pointC;
        }
        return null;
    }

    public void set(int i, Vector3f point) {
        switch (i) {
            case 0: pointA.set(point); break;
            case 1: pointB.set(point); break;
            case 2: pointC.set(point); break;
        }
    }

    public void calculateCenter() {
        if (center == null) {
            center = new Vector3f();
        }
        center.set(pointA).addLocal(pointB).addLocal(pointC).multLocal(1f / 3f);
    }

    public void calculateNormal() {
        if (normal == null) {
            normal = new Vector3f();
        }
        normal.set(pointB).subtractLocal(pointA);
        normal.crossLocal(pointC.subtract(pointA)).normalizeLocal();
    }

    public Vector3f getCenter() {
        if (center == null) {
            calculateCenter();
        }
        return center;
    }

    public void setCenter(Vector3f center) {
        this.center = center;
    }

    public Vector3f getNormal() {
        if (normal == null) {
            calculateNormal();
        }
        return normal;
    }

    public void setNormal(Vector3f normal) {
        this.normal = normal;
    }

    public float getProjection() {
        return projection;
    }

    public void setProjection(float projection) {
        this.projection = projection;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Triangle)) {
            return false;
        }
        Triangle t = (Triangle) o;
        return pointA.equals(t.pointA) && pointB.equals(t.pointB) && pointC.equals(t.pointC);
    }

    @Override
    public int hashCode() {
        return (pointA.hashCode() * 37 + pointB.hashCode()) * 37 + pointC.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getName() + " [" + pointA + ", " + pointB + ", " + pointC + "]";
    }

    /**
     * write is empty in this stub, so no points are exported, unlike jME, which writes pointA,
     * pointB and pointC.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        pointA = (Vector3f) capsule.readSavable("pointA", pointA);
        pointB = (Vector3f) capsule.readSavable("pointB", pointB);
        pointC = (Vector3f) capsule.readSavable("pointC", pointC);
    }
}
