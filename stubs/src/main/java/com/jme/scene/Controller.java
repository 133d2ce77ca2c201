/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.Controller), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

/**
 * Something a spatial updates every frame (update(time) from updateGeometricState while active),
 * with a repeat type, a speed and a time range.
 */
public abstract class Controller implements Serializable, Savable {

    private static final long serialVersionUID = 1L;

    public static final int RT_CLAMP = 0;
    public static final int RT_WRAP = 1;
    public static final int RT_CYCLE = 2;

    private int repeatType = RT_CLAMP;
    private float minTime;
    private float maxTime;
    private float speed = 1f;
    private boolean active = true;

    public abstract void update(float time);

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public float getMinTime() {
        return minTime;
    }

    public void setMinTime(float minTime) {
        this.minTime = minTime;
    }

    public float getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(float maxTime) {
        this.maxTime = maxTime;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Puts the controller's settings into the map under their names. */
    public void getControllerValues(HashMap<String, Object> store) {
        store.put("repeatType", Integer.valueOf(repeatType));
        store.put("minTime", Float.valueOf(minTime));
        store.put("maxTime", Float.valueOf(maxTime));
        store.put("speed", Float.valueOf(speed));
        store.put("active", Boolean.valueOf(active));
    }

    /** Takes the settings found in the map (as written by getControllerValues). */
    public void setControllerValues(HashMap<String, Object> values) {
        if (values.get("repeatType") instanceof Number) {
            repeatType = ((Number) values.get("repeatType")).intValue();
        }
        if (values.get("minTime") instanceof Number) {
            minTime = ((Number) values.get("minTime")).floatValue();
        }
        if (values.get("maxTime") instanceof Number) {
            maxTime = ((Number) values.get("maxTime")).floatValue();
        }
        if (values.get("speed") instanceof Number) {
            speed = ((Number) values.get("speed")).floatValue();
        }
        if (values.get("active") instanceof Boolean) {
            active = ((Boolean) values.get("active")).booleanValue();
        }
    }

    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
    }
}
