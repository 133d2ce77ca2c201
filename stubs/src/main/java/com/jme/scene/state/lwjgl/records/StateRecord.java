/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.lwjgl.records.StateRecord), written from
 * the MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state.lwjgl.records;

/**
 * What the graphics library is known to hold for a state; invalid until validated.
 */
public class StateRecord {

    private boolean valid;

    public StateRecord() {
    }

    public boolean isValid() {
        return valid;
    }

    public void validate() {
        valid = true;
    }

    public void invalidate() {
        valid = false;
    }
}
