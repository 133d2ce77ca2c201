// Stand-in for jMonkeyEngine 1.0 (com.jme.renderer.RenderContext), written from the project's
// callers only. The current and enforced render state of each type (RS_* numbering, 0 to 16) and
// the state records of a renderer.
package com.jme.renderer;

import com.jme.scene.state.RenderState;
import com.jme.scene.state.lwjgl.records.StateRecord;

public class RenderContext {

    private static final int STATE_TYPES = 17;

    private final RenderState[] currentStates = new RenderState[STATE_TYPES];
    private final RenderState[] enforcedStates = new RenderState[STATE_TYPES];
    private final StateRecord[] stateRecords = new StateRecord[STATE_TYPES];
    private StateRecord lineRecord;
    private StateRecord rendererRecord;

    public RenderContext() {
    }

    /** Makes a record for each state type, and the line and renderer records, through r. */
    public void setupRecords(Renderer r) {
        for (int i = 0; i < STATE_TYPES; i++) {
            RenderState state = r.createState(i);
            stateRecords[i] = state == null ? null : state.createStateRecord();
        }
        lineRecord = r.createLineRecord();
        rendererRecord = r.createRendererRecord();
    }

    public void invalidateStates() {
        for (StateRecord record : stateRecords) {
            if (record != null) {
                record.invalidate();
            }
        }
        if (lineRecord != null) {
            lineRecord.invalidate();
        }
        if (rendererRecord != null) {
            rendererRecord.invalidate();
        }
        clearCurrentStates();
    }

    public StateRecord getStateRecord(int type) {
        return stateRecords[type];
    }

    public StateRecord getLineRecord() {
        return lineRecord;
    }

    public StateRecord getRendererRecord() {
        return rendererRecord;
    }

    public RenderState getCurrentState(int type) {
        return currentStates[type];
    }

    public void clearCurrentState(int type) {
        currentStates[type] = null;
    }

    public void clearCurrentStates() {
        for (int i = 0; i < STATE_TYPES; i++) {
            currentStates[i] = null;
        }
    }

    public void enforceState(RenderState state) {
        enforcedStates[state.getType()] = state;
    }

    public void clearEnforcedState(int type) {
        enforcedStates[type] = null;
    }

    public void clearEnforcedStates() {
        for (int i = 0; i < STATE_TYPES; i++) {
            enforcedStates[i] = null;
        }
    }
}
