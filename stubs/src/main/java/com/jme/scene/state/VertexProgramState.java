/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.VertexProgramState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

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
        program = read(file);
        setNeedsRefresh(true);
    }

    public String getProgram() {
        return program;
    }
}
