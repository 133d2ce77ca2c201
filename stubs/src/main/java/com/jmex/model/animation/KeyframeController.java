// Stand-in for jME 1.0 (com.jmex.model.animation.KeyframeController), written from the project's
// callers only. Morphs a mesh between key frames: each key frame is a mesh shape at a time; update
// moves the current time (by speed, within min/max time as the repeat type says) and, when model
// update is on, sets the morph mesh's vertices to the blend of the two frames round that time.
package com.jmex.model.animation;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import com.jme.scene.Controller;
import com.jme.scene.TriMesh;
import com.jme.util.geom.BufferUtils;

public class KeyframeController extends Controller {

    private static final long serialVersionUID = 1L;

    private ArrayList<Float> frameTimes = new ArrayList<Float>();
    private ArrayList<TriMesh> frameShapes = new ArrayList<TriMesh>();
    private TriMesh morphMesh;
    private float curTime;
    private float blendTime;
    private boolean modelUpdate = true;
    private boolean forward = true;
    /** A smooth move of the current time toward smoothTarget, then the new animation times. */
    private boolean smoothing;
    private float smoothTarget;
    private float smoothRate;
    private float smoothBegin;
    private float smoothEnd;

    public KeyframeController() {
    }

    /** Sets (or replaces) the shape at a time; frames stay sorted by time. */
    public void setKeyframe(float time, TriMesh shape) {
        int i = 0;
        while (i < frameTimes.size() && frameTimes.get(i) < time) {
            i++;
        }
        if (i < frameTimes.size() && frameTimes.get(i) == time) {
            frameShapes.set(i, shape);
        } else {
            frameTimes.add(i, time);
            frameShapes.add(i, shape);
        }
        if (time > getMaxTime()) {
            setMaxTime(time);
        }
    }

    public TriMesh getMorphMesh() {
        return morphMesh;
    }

    /** Morphs this mesh, giving it vertices of its own so no key frame shape is changed. */
    public void setMorphingMesh(TriMesh mesh) {
        morphMesh = mesh;
        FloatBuffer vertices = mesh.getVertexBuffer(0);
        if (vertices != null) {
            FloatBuffer copy = BufferUtils.createFloatBuffer(vertices.limit());
            vertices.rewind();
            copy.put(vertices).flip();
            vertices.rewind();
            mesh.setVertexBuffer(0, copy);
        }
    }

    /** Morphs this mesh as it is, sharing its vertices. */
    public void shallowSetMorphMesh(TriMesh mesh) {
        morphMesh = mesh;
    }

    public float getCurTime() {
        return curTime;
    }

    public void setCurTime(float time) {
        this.curTime = time;
    }

    public float getCurrentTime() {
        return curTime;
    }

    /** The index of the last key frame at or before the current time (0 when none is). */
    public int getCurrentFrame() {
        int frame = 0;
        for (int i = 0; i < frameTimes.size(); i++) {
            if (frameTimes.get(i) <= curTime) {
                frame = i;
            }
        }
        return frame;
    }

    public float getBlendTime() {
        return blendTime;
    }

    public void setBlendTime(float blendTime) {
        this.blendTime = blendTime;
    }

    public boolean getModelUpdate() {
        return modelUpdate;
    }

    public void setModelUpdate(boolean update) {
        this.modelUpdate = update;
    }

    public void setNewAnimationTimes(float start, float end) {
        if (start > end) {
            return;
        }
        setMinTime(start);
        setMaxTime(end);
        curTime = start;
        forward = true;
    }

    /**
     * Moves the current time to newTimeToReach over translationLen seconds of update time, then plays
     * from newBeginTime to newEndTime.
     */
    public void setSmoothTranslation(float newTimeToReach, float translationLen, float newBeginTime,
            float newEndTime) {
        smoothTarget = newTimeToReach;
        smoothRate = translationLen > 0 ? Math.abs(newTimeToReach - curTime) / translationLen : Float.MAX_VALUE;
        smoothBegin = newBeginTime;
        smoothEnd = newEndTime;
        smoothing = true;
    }

    public void update(float time) {
        if (!isActive()) {
            return;
        }
        if (smoothing) {
            float step = smoothRate * time;
            if (Math.abs(smoothTarget - curTime) <= step) {
                smoothing = false;
                setNewAnimationTimes(smoothBegin, smoothEnd);
                curTime = smoothTarget;
            } else {
                curTime += smoothTarget > curTime ? step : -step;
            }
        } else {
            advance(time * getSpeed());
        }
        if (modelUpdate) {
            morph();
        }
    }

    private void advance(float delta) {
        float min = getMinTime();
        float max = getMaxTime();
        float length = max - min;
        curTime += forward ? delta : -delta;
        if (length <= 0) {
            curTime = min;
        } else if (getRepeatType() == RT_WRAP) {
            while (curTime > max) {
                curTime -= length;
            }
            while (curTime < min) {
                curTime += length;
            }
        } else if (getRepeatType() == RT_CYCLE) {
            if (curTime > max) {
                curTime = max - (curTime - max);
                forward = false;
            } else if (curTime < min) {
                curTime = min + (min - curTime);
                forward = true;
            }
        } else {
            curTime = Math.max(min, Math.min(max, curTime));
        }
    }

    private void morph() {
        if (morphMesh == null || frameTimes.isEmpty()) {
            return;
        }
        int before = getCurrentFrame();
        int after = Math.min(before + 1, frameTimes.size() - 1);
        float t0 = frameTimes.get(before);
        float t1 = frameTimes.get(after);
        float t = t1 > t0 ? Math.max(0, Math.min(1, (curTime - t0) / (t1 - t0))) : 0;
        FloatBuffer a = frameShapes.get(before).getVertexBuffer(0);
        FloatBuffer b = frameShapes.get(after).getVertexBuffer(0);
        FloatBuffer target = morphMesh.getVertexBuffer(0);
        if (a == null || b == null || a.limit() != b.limit()) {
            return;
        }
        if (target == null || target.limit() != a.limit() || target == a || target == b) {
            target = BufferUtils.createFloatBuffer(a.limit());
            morphMesh.setVertexBuffer(0, target);
        }
        for (int i = 0; i < a.limit(); i++) {
            target.put(i, a.get(i) * (1 - t) + b.get(i) * t);
        }
        target.rewind();
    }
}
