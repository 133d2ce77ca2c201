/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.shape.AxisRods), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.shape;

import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.jme.scene.Node;

/**
 * Three rods from the origin along +X (red), +Y (green) and +Z (blue; -Z if not right-handed),
 * each a thin box of the given length and width.
 */
public class AxisRods extends Node {

    private static final long serialVersionUID = 1L;

    protected boolean rightHanded = true;
    protected float length = 1f;
    protected float width = 0.05f;
    protected Box xAxis;
    protected Box yAxis;
    protected Box zAxis;

    public AxisRods() {
        this("AxisRods");
    }

    public AxisRods(String name) {
        this(name, true, 1f);
    }

    public AxisRods(String name, boolean rightHanded, float baseScale) {
        this(name, rightHanded, baseScale, baseScale * 0.05f);
    }

    public AxisRods(String name, boolean rightHanded, float length, float width) {
        super(name);
        this.rightHanded = rightHanded;
        this.length = length;
        this.width = width;
        xAxis = new Box(name + "_x");
        yAxis = new Box(name + "_y");
        zAxis = new Box(name + "_z");
        attachChild(xAxis);
        attachChild(yAxis);
        attachChild(zAxis);
        buildRods();
    }

    private void buildRods() {
        float half = length / 2;
        float w = width / 2;
        xAxis.setData(new Vector3f(half, 0, 0), half, w, w);
        yAxis.setData(new Vector3f(0, half, 0), w, half, w);
        zAxis.setData(new Vector3f(0, 0, rightHanded ? half : -half), w, w, half);
        xAxis.setSolidColor(new ColorRGBA(1, 0, 0, 1));
        yAxis.setSolidColor(new ColorRGBA(0, 1, 0, 1));
        zAxis.setSolidColor(new ColorRGBA(0, 0, 1, 1));
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
        buildRods();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        buildRods();
    }
}
