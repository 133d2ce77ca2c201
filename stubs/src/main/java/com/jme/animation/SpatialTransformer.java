/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.animation.SpatialTransformer), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.animation;

import java.io.Serializable;
import java.util.ArrayList;

import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.scene.Controller;
import com.jme.scene.Spatial;

/**
 * Moves a number of spatials through key frames: at given times each object may have a
 * position, a rotation and a scale; in between they are interpolated.
 */
public class SpatialTransformer extends Controller {

    private static final long serialVersionUID = 1L;

    /** The values set for all objects at one time; null where nothing is set. */
    private static class PointInTime implements Serializable {
        private static final long serialVersionUID = 1L;
        float time;
        Vector3f[] translations;
        Quaternion[] rotations;
        Vector3f[] scales;

        PointInTime(float time, int numObjects) {
            this.time = time;
            translations = new Vector3f[numObjects];
            rotations = new Quaternion[numObjects];
            scales = new Vector3f[numObjects];
        }
    }

    private int numObjects;
    private Spatial[] toChange;
    /**
     * update never reads these parent indexes, so each spatial gets only its own interpolated
     * local values. jME's transformer instead combines each object's interpolated transform with
     * its parent's.
     */
    private int[] parentIndexes;
    private ArrayList<PointInTime> keyframes = new ArrayList<PointInTime>();
    private float curTime;
    private int direction = 1;

    public SpatialTransformer() {
        this(0);
    }

    public SpatialTransformer(int numObjects) {
        this.numObjects = numObjects;
        toChange = new Spatial[numObjects];
        parentIndexes = new int[numObjects];
        for (int i = 0; i < numObjects; i++) {
            parentIndexes[i] = -1;
        }
    }

    public int getNumObjects() {
        return numObjects;
    }

    public void setObject(Spatial objChange, int index, int parentIndex) {
        toChange[index] = objChange;
        parentIndexes[index] = parentIndex;
    }

    public float getCurTime() {
        return curTime;
    }

    public void setCurTime(float time) {
        curTime = time;
    }

    private PointInTime pointAt(float time) {
        int i = 0;
        while (i < keyframes.size() && keyframes.get(i).time < time) {
            i++;
        }
        if (i < keyframes.size() && keyframes.get(i).time == time) {
            return keyframes.get(i);
        }
        PointInTime p = new PointInTime(time, numObjects);
        keyframes.add(i, p);
        if (getMaxTime() < time) {
            setMaxTime(time);
        }
        return p;
    }

    public void setPosition(int objIndex, float time, Vector3f position) {
        pointAt(time).translations[objIndex] = new Vector3f(position);
    }

    public void setRotation(int objIndex, float time, Quaternion rotation) {
        pointAt(time).rotations[objIndex] = new Quaternion(rotation);
    }

    public void setScale(int objIndex, float time, Vector3f scale) {
        pointAt(time).scales[objIndex] = new Vector3f(scale);
    }

    /** Plays only the part of the key frames between the two times. */
    public void setNewAnimationTimes(float start, float end) {
        setMinTime(start);
        setMaxTime(end);
        curTime = Math.max(start, Math.min(end, curTime));
    }

    /**
     * Fills in every value a key frame lacks, interpolated between the nearest key frames that
     * have it (or copied from the one there is).
     */
    public void interpolateMissing() {
        int n = keyframes.size();
        for (int obj = 0; obj < numObjects; obj++) {
            for (int k = 0; k < n; k++) {
                PointInTime p = keyframes.get(k);
                int before = -1;
                int after = -1;
                if (p.translations[obj] == null) {
                    before = findBefore(k, obj, 0);
                    after = findAfter(k, obj, 0);
                    p.translations[obj] = blendVector(before, after, k, obj, true);
                }
                if (p.rotations[obj] == null) {
                    before = findBefore(k, obj, 1);
                    after = findAfter(k, obj, 1);
                    if (before >= 0 && after >= 0) {
                        float t = fraction(before, after, k);
                        p.rotations[obj] = new Quaternion().slerp(keyframes.get(before).rotations[obj],
                                keyframes.get(after).rotations[obj], t);
                    } else if (before >= 0 || after >= 0) {
                        p.rotations[obj] = new Quaternion(keyframes.get(before >= 0 ? before : after).rotations[obj]);
                    } else {
                        p.rotations[obj] = new Quaternion();
                    }
                }
                if (p.scales[obj] == null) {
                    before = findBefore(k, obj, 2);
                    after = findAfter(k, obj, 2);
                    p.scales[obj] = blendVector(before, after, k, obj, false);
                }
            }
        }
    }

    private Object value(int k, int obj, int what) {
        PointInTime p = keyframes.get(k);
        return what == 0 ? p.translations[obj] : what == 1 ? p.rotations[obj] : p.scales[obj];
    }

    private int findBefore(int k, int obj, int what) {
        for (int i = k - 1; i >= 0; i--) {
            if (value(i, obj, what) != null) {
                return i;
            }
        }
        return -1;
    }

    private int findAfter(int k, int obj, int what) {
        for (int i = k + 1; i < keyframes.size(); i++) {
            if (value(i, obj, what) != null) {
                return i;
            }
        }
        return -1;
    }

    private float fraction(int before, int after, int k) {
        float span = keyframes.get(after).time - keyframes.get(before).time;
        return span > 0 ? (keyframes.get(k).time - keyframes.get(before).time) / span : 0;
    }

    private Vector3f blendVector(int before, int after, int k, int obj, boolean translation) {
        if (before >= 0 && after >= 0) {
            Vector3f a = translation ? keyframes.get(before).translations[obj] : keyframes.get(before).scales[obj];
            Vector3f b = translation ? keyframes.get(after).translations[obj] : keyframes.get(after).scales[obj];
            Vector3f v = new Vector3f();
            v.interpolate(a, b, fraction(before, after, k));
            return v;
        }
        if (before >= 0 || after >= 0) {
            int i = before >= 0 ? before : after;
            return new Vector3f(translation ? keyframes.get(i).translations[obj] : keyframes.get(i).scales[obj]);
        }
        return translation ? new Vector3f() : new Vector3f(1, 1, 1);
    }

    /** Advances the time (clamped, wrapped or cycled) and puts the interpolated values on the objects. */
    public void update(float time) {
        if (!isActive() || keyframes.isEmpty()) {
            return;
        }
        float min = getMinTime();
        float max = getMaxTime() > min ? getMaxTime() : keyframes.get(keyframes.size() - 1).time;
        curTime += direction * time * getSpeed();
        if (curTime > max || curTime < min) {
            if (getRepeatType() == RT_WRAP && max > min) {
                float length = max - min;
                curTime = min + ((curTime - min) % length + length) % length;
            } else if (getRepeatType() == RT_CYCLE && max > min) {
                direction = -direction;
                curTime = curTime > max ? 2 * max - curTime : 2 * min - curTime;
                curTime = Math.max(min, Math.min(max, curTime));
            } else {
                curTime = Math.max(min, Math.min(max, curTime));
            }
        }
        int before = 0;
        while (before + 1 < keyframes.size() && keyframes.get(before + 1).time <= curTime) {
            before++;
        }
        int after = Math.min(before + 1, keyframes.size() - 1);
        PointInTime a = keyframes.get(before);
        PointInTime b = keyframes.get(after);
        float span = b.time - a.time;
        float t = span > 0 ? (curTime - a.time) / span : 0;
        for (int obj = 0; obj < numObjects; obj++) {
            Spatial s = toChange[obj];
            if (s == null) {
                continue;
            }
            if (a.translations[obj] != null && b.translations[obj] != null) {
                Vector3f v = new Vector3f();
                v.interpolate(a.translations[obj], b.translations[obj], t);
                s.setLocalTranslation(v);
            }
            if (a.rotations[obj] != null && b.rotations[obj] != null) {
                s.setLocalRotation(new Quaternion().slerp(a.rotations[obj], b.rotations[obj], t));
            }
            if (a.scales[obj] != null && b.scales[obj] != null) {
                Vector3f v = new Vector3f();
                v.interpolate(a.scales[obj], b.scales[obj], t);
                s.setLocalScale(v);
            }
        }
    }
}
