// Stand-in for jMonkeyEngine 1.0 (com.jme.input.util.SyntheticButton), written from the project's
// callers only. A button pressed by code (e.g. physics collision events); it keeps the last trigger.
package com.jme.input.util;

import java.io.Serializable;

public class SyntheticButton implements Serializable {

    private static final long serialVersionUID = 1L;

    private static int count;

    private String name;
    private int index;
    private float time;
    private char character;
    private float value;
    private boolean pressed;
    private transient Object data;

    public SyntheticButton(String name) {
        this.name = name;
        this.index = count++;
    }

    public String getDeviceName() {
        return "synthetic";
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public void trigger(float time, char character, float value, boolean pressed, Object data) {
        this.time = time;
        this.character = character;
        this.value = value;
        this.pressed = pressed;
        this.data = data;
    }
}
