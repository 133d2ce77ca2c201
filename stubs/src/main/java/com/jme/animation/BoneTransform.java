/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.animation.BoneTransform), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.animation;

import java.io.IOException;
import java.io.Serializable;

import com.jme.math.Matrix4f;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.scene.Spatial;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

/**
 * The key frames of one bone: a rotation and a translation per frame, put on the bone (or
 * interpolated between two frames) as the animation plays.
 */
public class BoneTransform implements Serializable, Savable {

    private static final long serialVersionUID = 1L;

    private Bone bone;
    private String boneId;
    private Quaternion[] rotations;
    private Vector3f[] translations;

    public BoneTransform() {
    }

    public BoneTransform(Bone bone, int numberOfFrames) {
        setBone(bone);
        rotations = new Quaternion[numberOfFrames];
        translations = new Vector3f[numberOfFrames];
        for (int i = 0; i < numberOfFrames; i++) {
            rotations[i] = new Quaternion();
            translations[i] = new Vector3f();
        }
    }

    public Bone getBone() {
        return bone;
    }

    public void setBone(Bone bone) {
        this.bone = bone;
        if (bone != null) {
            boneId = bone.getName();
        }
    }

    public String getBoneId() {
        return boneId;
    }

    public void setBoneId(String id) {
        boneId = id;
    }

    /** Finds the bone named boneId in the skeleton; true if found. */
    public boolean findBone(Bone skeleton) {
        if (skeleton == null || boneId == null) {
            return false;
        }
        if (boneId.equals(skeleton.getName())) {
            bone = skeleton;
            return true;
        }
        Spatial found = skeleton.getChild(boneId);
        if (found instanceof Bone) {
            bone = (Bone) found;
            return true;
        }
        return false;
    }

    public Quaternion[] getRotations() {
        return rotations;
    }

    public void setRotations(Quaternion[] rotations) {
        this.rotations = rotations;
    }

    public Vector3f[] getTranslations() {
        return translations;
    }

    public void setTranslations(Vector3f[] translations) {
        this.translations = translations;
    }

    public void setRotation(int frame, Quaternion rotation) {
        rotations[frame] = rotation;
    }

    public void setTranslation(int frame, Vector3f translation) {
        translations[frame] = translation;
    }

    /** Takes the frame's rotation and translation from the matrix. */
    public void setTransform(int frame, Matrix4f transform) {
        rotations[frame] = transform.toRotationQuat();
        translations[frame] = transform.toTranslationVector();
    }

    /** Puts the frame's rotation and translation on the bone. */
    public void setCurrentFrame(int frame) {
        if (bone == null) {
            return;
        }
        if (rotations != null && frame < rotations.length && rotations[frame] != null) {
            bone.setLocalRotation(rotations[frame]);
        }
        if (translations != null && frame < translations.length && translations[frame] != null) {
            bone.setLocalTranslation(translations[frame]);
        }
        bone.propogateBoneChange(true);
    }

    /**
     * Puts on the bone the pose between the previous and the current frame at the blend (0 to
     * 1); with interpolation type 0 (linear) the rotation is slerped, otherwise it jumps to the
     * current frame's.
     */
    public void update(int prevFrame, int currentFrame, int interpolationType, float blend) {
        if (bone == null || rotations == null || translations == null) {
            return;
        }
        Quaternion r0 = rotations[prevFrame];
        Quaternion r1 = rotations[currentFrame];
        Vector3f t0 = translations[prevFrame];
        Vector3f t1 = translations[currentFrame];
        if (r0 != null && r1 != null) {
            Quaternion r = new Quaternion();
            if (interpolationType == BoneAnimation.LINEAR) {
                r.slerp(r0, r1, blend);
            } else {
                r.set(blend < 1 ? r0 : r1);
            }
            bone.setLocalRotation(r);
        }
        if (t0 != null && t1 != null) {
            Vector3f t = new Vector3f();
            t.interpolate(t0, t1, blend);
            bone.setLocalTranslation(t);
        }
        bone.propogateBoneChange(true);
    }

    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
    }
}
