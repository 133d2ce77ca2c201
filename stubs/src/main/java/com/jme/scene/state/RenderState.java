/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.RenderState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Stack;

import com.jme.scene.SceneElement;
import com.jme.scene.state.lwjgl.records.StateRecord;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

/**
 * A render state set on a scene element; the type numbers index an element's state list.
 */
public abstract class RenderState implements Serializable, Savable {

    private static final long serialVersionUID = 1L;

    public static final int RS_ALPHA = 0;
    public static final int RS_DITHER = 1;
    public static final int RS_FOG = 2;
    public static final int RS_LIGHT = 3;
    public static final int RS_MATERIAL = 4;
    public static final int RS_SHADE = 5;
    public static final int RS_TEXTURE = 6;
    public static final int RS_WIREFRAME = 7;
    public static final int RS_ZBUFFER = 8;
    public static final int RS_CULL = 9;
    public static final int RS_VERTEX_PROGRAM = 10;
    public static final int RS_FRAGMENT_PROGRAM = 11;
    public static final int RS_ATTRIBUTE = 12;
    public static final int RS_STENCIL = 13;
    public static final int RS_GLSL_SHADER_OBJECTS = 14;
    public static final int RS_COLORMASK_STATE = 15;
    public static final int RS_CLIP = 16;
    public static final int RS_MAX_STATE = 17;

    /** Per state type, whether states of that type may be compared quickly. */
    public static boolean[] QUICK_COMPARE = new boolean[RS_MAX_STATE];

    private boolean enabled = true;
    private boolean needsRefresh;

    public RenderState() {
    }

    public abstract int getType();

    public static void setQuickCompares(boolean enabled) {
        for (int i = 0; i < QUICK_COMPARE.length; i++) {
            QUICK_COMPARE[i] = enabled;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
        setNeedsRefresh(true);
    }

    public boolean needsRefresh() {
        return needsRefresh;
    }

    public void setNeedsRefresh(boolean refresh) {
        needsRefresh = refresh;
    }

    /** Would send the state to the graphics library; the stand-in draws nothing. */
    public void apply() {
        needsRefresh = false;
    }

    public StateRecord createStateRecord() {
        return new StateRecord();
    }

    /** The state in effect for the element: the top of the stack of this type, or this one. */
    public RenderState extract(Stack stack, SceneElement spat) {
        if (stack == null || stack.isEmpty()) {
            return this;
        }
        return (RenderState) stack.peek();
    }

    /** The text at the URL, or null when it cannot be read. */
    static String read(URL url) {
        if (url == null) {
            return null;
        }
        try {
            InputStream in = url.openStream();
            try {
                StringBuilder sb = new StringBuilder();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    sb.append(new String(buf, 0, n, "ISO-8859-1"));
                }
                return sb.toString();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
    }
}
