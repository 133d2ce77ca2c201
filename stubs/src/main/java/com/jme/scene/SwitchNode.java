/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.SwitchNode), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

/**
 * A node of which only one child, the active one, is shown: the others are culled always.
 */
public class SwitchNode extends Node {

    private static final long serialVersionUID = 1L;

    public static final int SN_INVALID_CHILD = -1;

    private int activeChild = SN_INVALID_CHILD;

    public SwitchNode() {
    }

    public SwitchNode(String name) {
        super(name);
    }

    public int getActiveChild() {
        return activeChild;
    }

    /** Shows the child at the index and hides the others. */
    public void setActiveChild(int child) {
        activeChild = child;
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setCullMode(i == child ? CULL_DYNAMIC : CULL_ALWAYS);
        }
    }

    public void disableAllChildren() {
        setActiveChild(SN_INVALID_CHILD);
    }
}
