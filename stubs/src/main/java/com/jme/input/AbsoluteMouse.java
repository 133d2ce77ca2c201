// Stand-in for jMonkeyEngine 1.0 (com.jme.input.AbsoluteMouse), written from the project's callers
// only. A cursor kept inside a screen area of width x height. The x and y update actions move it
// by the event's delta times the speed (when using deltas) or to the event's position (a fraction
// of the area).
package com.jme.input;

import com.jme.input.action.InputAction;
import com.jme.input.action.InputActionEvent;

public class AbsoluteMouse extends Mouse {

    private static final long serialVersionUID = 1L;

    private int width;
    private int height;
    private int limitMin;
    private int limitMax;
    private boolean usingDelta = true;
    private transient InputAction xUpdateAction;
    private transient InputAction yUpdateAction;

    public AbsoluteMouse(String name, int width, int height) {
        super(name);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setLimit(int min, int max) {
        this.limitMin = min;
        this.limitMax = max;
    }

    public boolean isUsingDelta() {
        return usingDelta;
    }

    public void setUsingDelta(boolean usingDelta) {
        this.usingDelta = usingDelta;
    }

    public InputAction getXUpdateAction() {
        if (xUpdateAction == null) {
            xUpdateAction = new InputAction() {
                public void performAction(InputActionEvent evt) {
                    float x = usingDelta ? getLocalTranslation().x + evt.getTriggerDelta() * speed
                            : evt.getTriggerPosition() * width;
                    getLocalTranslation().x = Math.max(0, Math.min(width, x));
                }
            };
        }
        return xUpdateAction;
    }

    public InputAction getYUpdateAction() {
        if (yUpdateAction == null) {
            yUpdateAction = new InputAction() {
                public void performAction(InputActionEvent evt) {
                    float y = usingDelta ? getLocalTranslation().y + evt.getTriggerDelta() * speed
                            : evt.getTriggerPosition() * height;
                    getLocalTranslation().y = Math.max(0, Math.min(height, y));
                }
            };
        }
        return yUpdateAction;
    }
}
