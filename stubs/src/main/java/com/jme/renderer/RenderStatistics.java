// Stand-in for jMonkeyEngine 1.0 (com.jme.renderer.RenderStatistics), written from the project's
// callers only. Counters of what was drawn.
package com.jme.renderer;

public class RenderStatistics {

    private long numberOfVerts;
    private long numberOfTris;
    private long numberOfMesh;
    private long numberOfLines;
    private long numberOfPoints;
    private long numberOfQuads;

    public RenderStatistics() {
    }

    public void clearStatistics() {
        numberOfVerts = numberOfTris = numberOfMesh = 0;
        numberOfLines = numberOfPoints = numberOfQuads = 0;
    }

    public long getNumberOfVerts() {
        return numberOfVerts;
    }

    public void setNumberOfVerts(long numberOfVerts) {
        this.numberOfVerts = numberOfVerts;
    }

    public long getNumberOfTris() {
        return numberOfTris;
    }

    public void setNumberOfTris(long numberOfTris) {
        this.numberOfTris = numberOfTris;
    }

    public long getNumberOfMesh() {
        return numberOfMesh;
    }

    public void setNumberOfMesh(long numberOfMesh) {
        this.numberOfMesh = numberOfMesh;
    }

    public long getNumberOfLines() {
        return numberOfLines;
    }

    public void setNumberOfLines(long numberOfLines) {
        this.numberOfLines = numberOfLines;
    }

    public long getNumberOfPoints() {
        return numberOfPoints;
    }

    public void setNumberOfPoints(long numberOfPoints) {
        this.numberOfPoints = numberOfPoints;
    }

    public long getNumberOfQuads() {
        return numberOfQuads;
    }

    public void setNumberOfQuads(long numberOfQuads) {
        this.numberOfQuads = numberOfQuads;
    }

    @Override
    public String toString() {
        return "Number of Vertices: " + numberOfVerts + " Number of Triangles: " + numberOfTris
                + " Number of Meshes: " + numberOfMesh + " Number of Lines: " + numberOfLines
                + " Number of Points: " + numberOfPoints + " Number of Quads: " + numberOfQuads;
    }
}
