/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.PassNode), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import java.util.ArrayList;

import com.jme.renderer.Renderer;

/**
 * A node drawn once for each of its enabled passes.
 */
public class PassNode extends Node {

    private static final long serialVersionUID = 1L;

    private ArrayList<PassNodeState> passNodeStates = new ArrayList<PassNodeState>();

    public PassNode() {
    }

    public PassNode(String name) {
        super(name);
    }

    public void addPass(PassNodeState pass) {
        passNodeStates.add(pass);
    }

    public void insertPass(PassNodeState pass, int index) {
        passNodeStates.add(index, pass);
    }

    public PassNodeState getPass(int index) {
        return passNodeStates.get(index);
    }

    public boolean containsPass(PassNodeState pass) {
        return passNodeStates.contains(pass);
    }

    public boolean removePass(PassNodeState pass) {
        return passNodeStates.remove(pass);
    }

    public int nrPasses() {
        return passNodeStates.size();
    }

    public void clearAll() {
        passNodeStates.clear();
    }

    public void draw(Renderer r) {
        for (PassNodeState pass : passNodeStates) {
            if (!pass.isEnabled()) {
                continue;
            }
            // This stub passes a null render context to each pass, whereas jME's PassNode passes
            // the display system's current context.
            pass.applyPassNodeState(r, null);
            super.draw(r);
            pass.resetPassNodeStates(r, null);
        }
    }
}
