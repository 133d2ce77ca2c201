/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.animation.SkinNode), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.animation;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import com.jme.math.Matrix4f;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.scene.ConnectionPoint;
import com.jme.scene.Geometry;
import com.jme.scene.Node;
import com.jme.util.geom.VertMap;

/**
 * A skin (a geometry) moved by a skeleton: each skin vertex has bone influences, and updateSkin
 * puts each vertex where its weighted bones carry it.
 */
public class SkinNode extends Node {

    private static final long serialVersionUID = 1L;

    private Geometry skin;
    private Bone skeleton;
    private Matrix4f bindMatrix;
    private boolean recalcBounds = true;
    private boolean recalcNormals;
    /** Per batch, per vertex: the influences on that vertex. */
    private ArrayList<ArrayList<ArrayList<BoneInfluence>>> cache = new ArrayList<ArrayList<ArrayList<BoneInfluence>>>();
    private ArrayList<ConnectionPoint> connectionPoints = new ArrayList<ConnectionPoint>();

    public SkinNode() {
    }

    public SkinNode(String name) {
        super(name);
    }

    public Geometry getSkin() {
        return skin;
    }

    /** Attaches the geometry as the skin and makes room for its influences. */
    public void setSkin(Geometry skin) {
        if (this.skin != null) {
            detachChild(this.skin);
        }
        this.skin = skin;
        if (skin != null) {
            attachChild(skin);
        }
        recreateCache();
    }

    public Bone getSkeleton() {
        return skeleton;
    }

    public void setSkeleton(Bone skeleton) {
        this.skeleton = skeleton;
    }

    public void setBindMatrix(Matrix4f bindMatrix) {
        this.bindMatrix = bindMatrix;
    }

    public boolean isRecalcBounds() {
        return recalcBounds;
    }

    public void setRecalcBounds(boolean recalcBounds) {
        this.recalcBounds = recalcBounds;
    }

    public boolean isRecalcNormals() {
        return recalcNormals;
    }

    public void setRecalcNormals(boolean recalcNormals) {
        this.recalcNormals = recalcNormals;
    }

    /** Empty influence lists for every vertex of every batch of the skin. */
    public void recreateCache() {
        cache.clear();
        if (skin == null) {
            return;
        }
        for (int b = 0; b < skin.getBatchCount(); b++) {
            int n = skin.getBatch(b).getVertexCount();
            ArrayList<ArrayList<BoneInfluence>> batch = new ArrayList<ArrayList<BoneInfluence>>(n);
            for (int i = 0; i < n; i++) {
                batch.add(new ArrayList<BoneInfluence>());
            }
            cache.add(batch);
        }
    }

    private ArrayList<BoneInfluence> influences(int batch, int vertex) {
        while (cache.size() <= batch) {
            cache.add(new ArrayList<ArrayList<BoneInfluence>>());
        }
        ArrayList<ArrayList<BoneInfluence>> b = cache.get(batch);
        while (b.size() <= vertex) {
            b.add(new ArrayList<BoneInfluence>());
        }
        return b.get(vertex);
    }

    public void addBoneInfluence(int batch, int vertex, Bone bone, float weight) {
        influences(batch, vertex).add(new BoneInfluence(bone, weight));
    }

    /** Adds an influence by bone name; the bone is found in the skeleton if there is one. */
    public void addBoneInfluence(int batch, int vertex, String boneId, float weight) {
        BoneInfluence influence = new BoneInfluence(null, weight);
        influence.boneId = boneId;
        if (skeleton != null) {
            influence.assignBone(skeleton);
        }
        influences(batch, vertex).add(influence);
    }

    /** The number of influences on the vertices of the batch. */
    public int getInfluenceCount(int batch) {
        if (batch < 0 || batch >= cache.size()) {
            return 0;
        }
        int n = 0;
        for (ArrayList<BoneInfluence> list : cache.get(batch)) {
            n += list.size();
        }
        return n;
    }

    public void assignSkeletonBoneInfluences() {
        for (ArrayList<ArrayList<BoneInfluence>> batch : cache) {
            for (ArrayList<BoneInfluence> list : batch) {
                for (BoneInfluence influence : list) {
                    influence.assignBone(skeleton);
                }
            }
        }
    }

    public void normalizeWeights() {
        for (int b = 0; b < cache.size(); b++) {
            normalizeWeights(b);
        }
    }

    /** Scales the weights on each vertex of the batch so that they add up to 1. */
    public void normalizeWeights(int batch) {
        if (batch < 0 || batch >= cache.size()) {
            return;
        }
        for (ArrayList<BoneInfluence> list : cache.get(batch)) {
            float sum = 0;
            for (BoneInfluence influence : list) {
                sum += influence.weight;
            }
            if (sum > 0) {
                for (BoneInfluence influence : list) {
                    influence.weight /= sum;
                }
            }
        }
    }

    /** Moves the influences of the batch to the vertices' new indices. */
    public void remapInfluences(VertMap mapping, int batch) {
        if (batch < 0 || batch >= cache.size()) {
            return;
        }
        ArrayList<ArrayList<BoneInfluence>> old = cache.get(batch);
        ArrayList<ArrayList<BoneInfluence>> remapped = new ArrayList<ArrayList<BoneInfluence>>();
        for (int i = 0; i < old.size(); i++) {
            int j = mapping.getNewIndex(i);
            if (j < 0) {
                continue;
            }
            while (remapped.size() <= j) {
                remapped.add(new ArrayList<BoneInfluence>());
            }
            remapped.get(j).addAll(old.get(i));
        }
        cache.set(batch, remapped);
    }

    /** Drops the influences of the batch. */
    public void removeBatch(int batch) {
        if (batch >= 0 && batch < cache.size()) {
            cache.remove(batch);
        }
    }

    /** Stores each vertex and normal in the space of each bone influencing it (the bind pose). */
    public void regenInfluenceOffsets() {
        if (skin == null) {
            return;
        }
        if (skeleton != null) {
            skeleton.updateGeometricState(0, true);
        }
        skin.updateGeometricState(0, true);
        for (int b = 0; b < cache.size() && b < skin.getBatchCount(); b++) {
            FloatBuffer verts = skin.getBatch(b).getVertexBuffer();
            FloatBuffer norms = skin.getBatch(b).getNormalBuffer();
            ArrayList<ArrayList<BoneInfluence>> batch = cache.get(b);
            for (int i = 0; i < batch.size(); i++) {
                if (verts == null || 3 * i + 2 >= verts.limit()) {
                    break;
                }
                Vector3f v = skin.localToWorld(new Vector3f(verts.get(3 * i), verts.get(3 * i + 1), verts.get(3 * i + 2)), null);
                Vector3f n = null;
                if (norms != null && 3 * i + 2 < norms.limit()) {
                    n = skin.getWorldRotation().mult(new Vector3f(norms.get(3 * i), norms.get(3 * i + 1), norms.get(3 * i + 2)));
                }
                for (BoneInfluence influence : batch.get(i)) {
                    if (influence.bone == null) {
                        continue;
                    }
                    influence.vOffset = influence.bone.worldToLocal(v, null);
                    if (n != null) {
                        influence.nOffset = influence.bone.getWorldRotation().inverse().mult(n);
                    }
                }
            }
        }
    }

    /** Moves every influenced vertex (and normal) to where its bones carry it. */
    public void updateSkin() {
        if (skin == null) {
            return;
        }
        Quaternion toSkin = skin.getWorldRotation().inverse();
        for (int b = 0; b < cache.size() && b < skin.getBatchCount(); b++) {
            FloatBuffer verts = skin.getBatch(b).getVertexBuffer();
            FloatBuffer norms = skin.getBatch(b).getNormalBuffer();
            ArrayList<ArrayList<BoneInfluence>> batch = cache.get(b);
            for (int i = 0; i < batch.size(); i++) {
                ArrayList<BoneInfluence> list = batch.get(i);
                if (list.isEmpty() || verts == null || 3 * i + 2 >= verts.limit()) {
                    continue;
                }
                Vector3f v = new Vector3f();
                Vector3f n = new Vector3f();
                for (BoneInfluence influence : list) {
                    if (influence.bone != null) {
                        influence.bone.applyBone(influence, v, n);
                    }
                }
                skin.worldToLocal(v, v);
                verts.put(3 * i, v.x).put(3 * i + 1, v.y).put(3 * i + 2, v.z);
                if (norms != null && 3 * i + 2 < norms.limit()) {
                    toSkin.mult(n, n);
                    if (recalcNormals) {
                        n.normalizeLocal();
                    }
                    norms.put(3 * i, n.x).put(3 * i + 1, n.y).put(3 * i + 2, n.z);
                }
            }
        }
        if (recalcBounds) {
            skin.updateModelBound();
        }
    }

    public void revertToBind() {
        if (skeleton != null) {
            skeleton.revertToBind();
        }
    }

    /** Adds a point that follows the bone, as a child of this node. */
    public ConnectionPoint addConnectionPoint(String name, Bone target) {
        ConnectionPoint point = new ConnectionPoint(name, target);
        connectionPoints.add(point);
        attachChild(point);
        return point;
    }

    public ArrayList<ConnectionPoint> getConnectionPoints() {
        return connectionPoints;
    }

    private AnimationController animationController(boolean create) {
        if (skeleton == null) {
            return null;
        }
        AnimationController ac = skeleton.getAnimationController();
        if (ac == null && create) {
            ac = new AnimationController();
            ac.setSkeleton(skeleton);
            skeleton.addController(ac);
        }
        return ac;
    }

    /** Plays the animation on the skeleton (its controller takes it in if needed). */
    public void setAnimation(BoneAnimation animation) {
        AnimationController ac = animationController(true);
        if (ac == null) {
            return;
        }
        if (!ac.getAnimations().contains(animation)) {
            ac.addAnimation(animation);
        }
        ac.setActiveAnimation(animation);
    }

    public void setAnimation(String name) {
        AnimationController ac = animationController(false);
        if (ac != null) {
            ac.setActiveAnimation(name);
        }
    }

    public void setAnimation(int index) {
        AnimationController ac = animationController(false);
        if (ac != null) {
            ac.setActiveAnimation(index);
        }
    }

    /** The name of the animation playing, or null. */
    public String getAnimationString() {
        AnimationController ac = animationController(false);
        if (ac == null || ac.getActiveAnimation() == null) {
            return null;
        }
        return ac.getActiveAnimation().getName();
    }

    public void updateWorldData(float time) {
        super.updateWorldData(time);
        if (skeleton != null && skeleton.getParent() == null) {
            skeleton.updateGeometricState(time, false);
        }
        if (skin != null && skeleton != null && !cache.isEmpty()) {
            updateSkin();
        }
    }
}
