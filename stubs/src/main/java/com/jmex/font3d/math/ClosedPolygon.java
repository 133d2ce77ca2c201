// Stand-in for jME 1.0 (com.jmex.font3d.math.ClosedPolygon), written from the project's callers
// only. An outline of points in the x/y plane; clockwise outlines (negative area) are holes.
package com.jmex.font3d.math;

import java.util.ArrayList;
import java.util.List;

import com.jme.math.Vector3f;

public class ClosedPolygon {

    private ArrayList<Vector3f> points = new ArrayList<Vector3f>();

    public ClosedPolygon() {
    }

    public void addPoint(Vector3f point) {
        points.add(new Vector3f(point));
    }

    /** Ends the outline; a last point equal to the first is dropped. */
    public void close() {
        int n = points.size();
        if (n > 1 && points.get(0).equals(points.get(n - 1))) {
            points.remove(n - 1);
        }
    }

    public List<Vector3f> getPoints() {
        return points;
    }

    public boolean isHole() {
        return signedArea() < 0;
    }

    /** Twice the signed area in the x/y plane (positive when counter-clockwise). */
    float signedArea() {
        float area = 0;
        int n = points.size();
        for (int i = 0; i < n; i++) {
            Vector3f a = points.get(i);
            Vector3f b = points.get((i + 1) % n);
            area += a.x * b.y - b.x * a.y;
        }
        return area;
    }
}
