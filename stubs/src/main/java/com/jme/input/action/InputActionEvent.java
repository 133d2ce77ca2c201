// Stand-in for jMonkeyEngine 1.0 (com.jme.input.action.InputActionEvent), written from the
// project's callers only. It carries what triggered an action; every value is kept as set.
package com.jme.input.action;

/**
 * A plain holder for the details of what triggered an input action: each setter stores its value
 * unchanged, and the matching getter returns it, with Java defaults until set.
 */
public class InputActionEvent {

    private float time;
    private boolean triggerAllowsRepeats;
    private char triggerCharacter;
    private Object triggerData;
    private float triggerDelta;
    private String triggerDevice;
    private int triggerIndex;
    private String triggerName;
    private float triggerPosition;
    private boolean triggerPressed;

    public InputActionEvent() {
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public boolean getTriggerAllowsRepeats() {
        return triggerAllowsRepeats;
    }

    public void setTriggerAllowsRepeats(boolean allowsRepeats) {
        this.triggerAllowsRepeats = allowsRepeats;
    }

    public char getTriggerCharacter() {
        return triggerCharacter;
    }

    public void setTriggerCharacter(char character) {
        this.triggerCharacter = character;
    }

    public Object getTriggerData() {
        return triggerData;
    }

    public void setTriggerData(Object data) {
        this.triggerData = data;
    }

    public float getTriggerDelta() {
        return triggerDelta;
    }

    public void setTriggerDelta(float delta) {
        this.triggerDelta = delta;
    }

    public String getTriggerDevice() {
        return triggerDevice;
    }

    public void setTriggerDevice(String device) {
        this.triggerDevice = device;
    }

    public int getTriggerIndex() {
        return triggerIndex;
    }

    public void setTriggerIndex(int index) {
        this.triggerIndex = index;
    }

    public String getTriggerName() {
        return triggerName;
    }

    public void setTriggerName(String name) {
        this.triggerName = name;
    }

    public float getTriggerPosition() {
        return triggerPosition;
    }

    public void setTriggerPosition(float position) {
        this.triggerPosition = position;
    }

    public boolean getTriggerPressed() {
        return triggerPressed;
    }

    public void setTriggerPressed(boolean pressed) {
        this.triggerPressed = pressed;
    }
}
