/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.animation.BoneAnimation), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.animation;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import com.jme.scene.Controller;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

/**
 * A named skeletal animation: key frame times, one BoneTransform per animated bone, and
 * sub-animations played along with it. update moves through the frames from the start frame to
 * the end frame, by the controller's repeat type.
 */
public class BoneAnimation implements Serializable, Savable {

    private static final long serialVersionUID = 1L;

    public static final int LINEAR = 0;

    private String name;
    private float[] keyframeTime;
    private int[] interpolationType;
    private ArrayList<BoneTransform> boneTransforms = new ArrayList<BoneTransform>();
    private ArrayList<BoneAnimation> children;
    private int currentFrame;
    private int prevFrame;
    private float currentTime;
    private int startFrame;
    private int endFrame;
    private boolean interpolate = true;
    private float interpolationRate = 1f / 60f;
    private float lastTime;
    private int cycleDirection = 1;

    public BoneAnimation() {
    }

    public BoneAnimation(String name) {
        this.name = name;
    }

    public BoneAnimation(String name, Bone bone, int numberOfFrames) {
        this.name = name;
        keyframeTime = new float[numberOfFrames];
        interpolationType = new int[numberOfFrames];
        endFrame = numberOfFrames - 1;
        if (bone != null) {
            boneTransforms.add(new BoneTransform(bone, numberOfFrames));
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addBoneTransforms(BoneTransform transform) {
        boneTransforms.add(transform);
    }

    public ArrayList<BoneTransform> getBoneTransforms() {
        return boneTransforms;
    }

    public void addBoneAnimation(BoneAnimation animation) {
        if (children == null) {
            children = new ArrayList<BoneAnimation>();
        }
        children.add(animation);
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public int subanimationCount() {
        return children == null ? 0 : children.size();
    }

    public BoneAnimation getSubanimation(int index) {
        return children.get(index);
    }

    /** Finds each transform's bone in the skeleton (sub-animations too); true if all were found. */
    public boolean assignSkeleton(Bone skeleton) {
        boolean all = true;
        for (BoneTransform t : boneTransforms) {
            if (!t.findBone(skeleton)) {
                all = false;
            }
        }
        if (children != null) {
            for (BoneAnimation child : children) {
                if (!child.assignSkeleton(skeleton)) {
                    all = false;
                }
            }
        }
        return all;
    }

    public float[] getKeyFrameTimes() {
        return keyframeTime;
    }

    public void setTimes(float[] times) {
        keyframeTime = times;
        if (times != null && endFrame == 0) {
            endFrame = times.length - 1;
        }
    }

    public void setInterpolationTypes(int[] types) {
        interpolationType = types;
    }

    public boolean isInterpolate() {
        return interpolate;
    }

    public void setInterpolate(boolean interpolate) {
        this.interpolate = interpolate;
    }

    public float getInterpolationRate() {
        return interpolationRate;
    }

    public void setInterpolationRate(float rate) {
        interpolationRate = rate;
    }

    public int getStartFrame() {
        return startFrame;
    }

    public void setStartFrame(int frame) {
        startFrame = frame;
    }

    public int getEndFrame() {
        return endFrame;
    }

    public void setEndFrame(int frame) {
        endFrame = frame;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public float getCurrentTime() {
        return currentTime;
    }

    /** Jumps to the frame and puts its pose on the bones. */
    public void setCurrentFrame(int frame) {
        if (keyframeTime == null || frame < 0 || frame >= keyframeTime.length) {
            return;
        }
        currentFrame = frame;
        prevFrame = frame;
        currentTime = keyframeTime[frame];
        for (BoneTransform t : boneTransforms) {
            t.setCurrentFrame(frame);
        }
        if (children != null) {
            for (BoneAnimation child : children) {
                child.setCurrentFrame(frame);
            }
        }
    }

    public void reset() {
        cycleDirection = 1;
        lastTime = 0;
        setCurrentFrame(startFrame);
    }

    public void resetCurrentTime() {
        if (keyframeTime != null && startFrame < keyframeTime.length) {
            currentTime = keyframeTime[startFrame];
        } else {
            currentTime = 0;
        }
    }

    /** True when there are key frames and every transform has a pose for each of them. */
    public boolean isValid() {
        if (keyframeTime == null || keyframeTime.length == 0) {
            return false;
        }
        for (BoneTransform t : boneTransforms) {
            if (t.getRotations() == null || t.getRotations().length != keyframeTime.length
                    || t.getTranslations() == null || t.getTranslations().length != keyframeTime.length) {
                return false;
            }
        }
        return true;
    }

    /** Drops the transforms that have no bone (and, if asked, those that never move). */
    public void optimize(boolean removeUnchanged) {
        for (int i = boneTransforms.size() - 1; i >= 0; i--) {
            BoneTransform t = boneTransforms.get(i);
            if (t.getBone() == null && t.getBoneId() == null) {
                boneTransforms.remove(i);
            } else if (removeUnchanged && !moves(t)) {
                boneTransforms.remove(i);
            }
        }
    }

    private static boolean moves(BoneTransform t) {
        if (t.getRotations() != null) {
            for (int i = 1; i < t.getRotations().length; i++) {
                if (t.getRotations()[i] != null && !t.getRotations()[i].equals(t.getRotations()[0])) {
                    return true;
                }
            }
        }
        if (t.getTranslations() != null) {
            for (int i = 1; i < t.getTranslations().length; i++) {
                if (t.getTranslations()[i] != null && !t.getTranslations()[i].equals(t.getTranslations()[0])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Advances the animation by time * speed between the start and end frames (clamped, wrapped
     * or cycled back and forth as the repeat type says) and puts the pose on the bones.
     */
    public void update(float time, int repeat, float speed) {
        if (keyframeTime == null || keyframeTime.length == 0) {
            return;
        }
        int last = Math.min(endFrame, keyframeTime.length - 1);
        int first = Math.min(startFrame, last);
        float start = keyframeTime[first];
        float end = keyframeTime[last];
        currentTime += cycleDirection * time * speed;
        if (currentTime > end || currentTime < start) {
            if (repeat == Controller.RT_WRAP && end > start) {
                float length = end - start;
                currentTime = start + ((currentTime - start) % length + length) % length;
            } else if (repeat == Controller.RT_CYCLE && end > start) {
                cycleDirection = -cycleDirection;
                currentTime = currentTime > end ? 2 * end - currentTime : 2 * start - currentTime;
                currentTime = Math.max(start, Math.min(end, currentTime));
            } else {
                currentTime = Math.max(start, Math.min(end, currentTime));
            }
        }
        int frame = first;
        while (frame < last && keyframeTime[frame + 1] <= currentTime) {
            frame++;
        }
        int next = Math.min(frame + 1, last);
        float span = keyframeTime[next] - keyframeTime[frame];
        float blend = span > 0 ? (currentTime - keyframeTime[frame]) / span : 0;
        if (!interpolate) {
            blend = 0;
        }
        prevFrame = frame;
        currentFrame = next;
        int type = interpolationType != null && frame < interpolationType.length ? interpolationType[frame] : LINEAR;
        lastTime += time;
        if (!interpolate || lastTime >= interpolationRate) {
            lastTime = 0;
            for (BoneTransform t : boneTransforms) {
                t.update(prevFrame, currentFrame, type, blend);
            }
        }
        if (children != null) {
            for (BoneAnimation child : children) {
                child.update(time, repeat, speed);
            }
        }
    }

    /**
     * In this stub, write saves nothing, unlike jME's BoneAnimation, which writes the animation's
     * fields to the exporter's capsule.
     */
    public void write(JMEExporter e) throws IOException {
    }

    /**
     * In this stub, read restores nothing, unlike jME's BoneAnimation, which reads those fields
     * back from the importer's capsule.
     */
    public void read(JMEImporter e) throws IOException {
    }
}
