/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.FragmentProgramState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

import java.net.URL;

/**
 * A fragment program (its source text) with local parameters by index.
 */
public class FragmentProgramState extends RenderState {

    private static final long serialVersionUID = 1L;

    private String program;
    private float[][] parameters = new float[96][];

    public FragmentProgramState() {
    }

    public int getType() {
        return RS_FRAGMENT_PROGRAM;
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
