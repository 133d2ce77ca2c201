// Stand-in for jME 1.0 (com.jmex.font3d.Glyph3D), written from the project's callers only. The
// outline of one character as closed polygons (x/y plane, font size 1) and its front surface cut
// into triangles by ear clipping (each outer polygon on its own; holes are not cut out).
package com.jmex.font3d;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import com.jme.math.Vector3f;
import com.jme.scene.batch.TriangleBatch;
import com.jme.util.geom.BufferUtils;
import com.jmex.font3d.math.ClosedPolygon;

/**
 * Adding a polygon clears the surface, so the next generateBatch runs triangulate again.
 * triangulate appends the points of every polygon, holes included, to one vertex list, and
 * clipEars offsets each index triple by that polygon's start in the list. generateBatch then
 * builds the batch from those vertices and that index buffer. When asked for them, it adds normals
 * that all point along +z, colours that are all 1, and texture coordinates copied from each
 * vertex's x and y.
 */
public class Glyph3D {

    private char character;
    private ArrayList<ClosedPolygon> polygons = new ArrayList<ClosedPolygon>();
    private ArrayList<Vector3f> vertices = new ArrayList<Vector3f>();
    private IntBuffer surface;
    private TriangleBatch batch;
    private int batchId = -1;
    /** How far the pen moves after this character (font size 1). */
    float advance;

    public Glyph3D(char character) {
        this.character = character;
    }

    public char getChar() {
        return character;
    }

    public void addPolygon(ClosedPolygon polygon) {
        polygons.add(polygon);
        surface = null;
    }

    public boolean isEmpty() {
        return polygons.isEmpty();
    }

    public ArrayList<Vector3f> getVertices() {
        return vertices;
    }

    /** The triangles of the front surface as index triples into getVertices(), after triangulate(). */
    public IntBuffer getSurface() {
        return surface;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int id) {
        this.batchId = id;
    }

    TriangleBatch getBatch() {
        return batch;
    }

    public void triangulate() {
        vertices.clear();
        ArrayList<Integer> triangles = new ArrayList<Integer>();
        for (ClosedPolygon polygon : polygons) {
            List<Vector3f> points = polygon.getPoints();
            int base = vertices.size();
            vertices.addAll(points);
            if (!polygon.isHole()) {
                clipEars(points, base, triangles);
            }
        }
        surface = BufferUtils.createIntBuffer(triangles.size());
        for (int index : triangles) {
            surface.put(index);
        }
        surface.flip();
    }

    /** Ear clipping of a counter-clockwise simple polygon. */
    private static void clipEars(List<Vector3f> points, int base, ArrayList<Integer> triangles) {
        ArrayList<Integer> left = new ArrayList<Integer>();
        for (int i = 0; i < points.size(); i++) {
            left.add(i);
        }
        while (left.size() > 3) {
            boolean clipped = false;
            for (int i = 0; i < left.size() && !clipped; i++) {
                int a = left.get((i + left.size() - 1) % left.size());
                int b = left.get(i);
                int c = left.get((i + 1) % left.size());
                if (isEar(points, left, a, b, c)) {
                    triangles.add(base + a);
                    triangles.add(base + b);
                    triangles.add(base + c);
                    left.remove(i);
                    clipped = true;
                }
            }
            if (!clipped) {
                break;
            }
        }
        if (left.size() == 3) {
            triangles.add(base + left.get(0));
            triangles.add(base + left.get(1));
            triangles.add(base + left.get(2));
        }
    }

    private static boolean isEar(List<Vector3f> points, List<Integer> left, int a, int b, int c) {
        Vector3f pa = points.get(a);
        Vector3f pb = points.get(b);
        Vector3f pc = points.get(c);
        if (cross(pa, pb, pc) <= 0) {
            return false;
        }
        for (int i : left) {
            if (i != a && i != b && i != c) {
                Vector3f p = points.get(i);
                if (cross(pa, pb, p) >= 0 && cross(pb, pc, p) >= 0 && cross(pc, pa, p) >= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private static float cross(Vector3f a, Vector3f b, Vector3f c) {
        return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
    }

    /** Makes a triangle batch of the front surface (triangulating first if needed). */
    public void generateBatch(boolean withNormals, boolean withColors, boolean withTexCoords) {
        if (surface == null) {
            triangulate();
        }
        int n = vertices.size();
        FloatBuffer positions = BufferUtils.createVector3Buffer(n);
        for (Vector3f v : vertices) {
            positions.put(v.x).put(v.y).put(v.z);
        }
        positions.flip();
        batch = new TriangleBatch();
        batch.setVertexBuffer(positions);
        batch.setIndexBuffer(surface);
        if (withNormals) {
            FloatBuffer normals = BufferUtils.createVector3Buffer(n);
            for (int i = 0; i < n; i++) {
                normals.put(0).put(0).put(1);
            }
            normals.flip();
            batch.setNormalBuffer(normals);
        }
        if (withColors) {
            FloatBuffer colors = BufferUtils.createFloatBuffer(4 * n);
            for (int i = 0; i < 4 * n; i++) {
                colors.put(1);
            }
            colors.flip();
            batch.setColorBuffer(colors);
        }
        if (withTexCoords) {
            FloatBuffer coords = BufferUtils.createVector2Buffer(n);
            for (Vector3f v : vertices) {
                coords.put(v.x).put(v.y);
            }
            coords.flip();
            batch.setTextureBuffer(coords, 0);
        }
    }
}
