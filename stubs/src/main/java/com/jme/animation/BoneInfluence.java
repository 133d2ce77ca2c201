/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.animation.BoneInfluence), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.animation;

import java.io.IOException;
import java.io.Serializable;

import com.jme.math.Vector3f;
import com.jme.scene.Spatial;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

/**
 * How much a bone moves one skin vertex: the bone, the weight, and the vertex and normal in the
 * bone's space (the offsets).
 */
public class BoneInfluence implements Serializable, Savable {

    private static final long serialVersionUID = 1L;

    public Bone bone;
    public String boneId;
    public float weight;
    public Vector3f vOffset;
    public Vector3f nOffset;

    public BoneInfluence() {
    }

    public BoneInfluence(Bone bone, float weight) {
        this.bone = bone;
        this.weight = weight;
        if (bone != null) {
            boneId = bone.getName();
        }
    }

    /** Finds the bone named boneId in the skeleton (the root or below it). */
    public void assignBone(Bone skeleton) {
        if (skeleton == null || boneId == null) {
            return;
        }
        if (boneId.equals(skeleton.getName())) {
            bone = skeleton;
        } else {
            Spatial found = skeleton.getChild(boneId);
            if (found instanceof Bone) {
                bone = (Bone) found;
            }
        }
    }

    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
    }
}
