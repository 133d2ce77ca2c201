/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.VertexProgramState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A vertex program (its source text) with local parameters by index.
 */
public class VertexProgramState extends RenderState {

    private static final long serialVersionUID = 1L;

    /** Parameters shared by every vertex program, by index. */
    private static float[][] envParameters = new float[96][];

    public static void setEnvParameter(float[] param, int paramID) {
        envParameters[paramID] = param;
    }

    private String program;
    private float[][] parameters = new float[96][];

    public VertexProgramState() {
    }

    public int getType() {
        return RS_VERTEX_PROGRAM;
    }

    /** The stand-in has no graphics library to run programs on. */
    public boolean isSupported() {
        return false;
    }

    public void setParameter(float[] param, int paramID) {
        parameters[paramID] = param;
        setNeedsRefresh(true);
    }

    /** Takes the program text as it is. */
    public void load(String programContents) {
        program = programContents;
        setNeedsRefresh(true);
    }

    /** Reads the program text from the URL; a URL that cannot be read leaves no program. */
    public void load(URL file) {
        program = null;
        if (file == null) {
            return;
        }
        try {
            InputStream in = file.openStream();
            try {
                StringBuilder sb = new StringBuilder();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    sb.append(new String(buf, 0, n, "ISO-8859-1"));
                }
                program = sb.toString();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            program = null;
        }
        setNeedsRefresh(true);
    }

    public String getProgram() {
        return program;
    }
}
