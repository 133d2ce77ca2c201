// Stand-in for jMonkeyEngine 1.0 (com.jme.input.action.InputAction), written from the project's
// callers only. An action keeps its speed; subclasses say what performAction does.
package com.jme.input.action;

public abstract class InputAction {

    protected float speed = 1;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public abstract void performAction(InputActionEvent evt);
}
