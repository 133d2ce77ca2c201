/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.SceneElement), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import java.io.IOException;
import java.io.Serializable;
import java.util.Stack;

import com.jme.bounding.BoundingVolume;
import com.jme.renderer.Renderer;
import com.jme.scene.state.RenderState;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

/**
 * What spatials and batches share: a name, render states, modes that may be inherited from the
 * parent, locks and a world bound.
 */
public abstract class SceneElement implements Serializable, Savable {

    private static final long serialVersionUID = 1L;

    public static final int NODE = 1;
    public static final int GEOMETRY = 2;
    public static final int TRIMESH = 4;
    public static final int SHARED_MESH = 8;
    public static final int SKY_BOX = 16;
    public static final int TERRAIN_BLOCK = 32;
    public static final int GEOMBATCH = 256;
    public static final int TRIANGLEBATCH = 512;
    public static final int QUADBATCH = 2048;

    public static final int CULL_INHERIT = 0;
    public static final int CULL_DYNAMIC = 1;
    public static final int CULL_ALWAYS = 2;
    public static final int CULL_NEVER = 3;

    public static final int LOCKED_NONE = 0;
    public static final int LOCKED_BOUNDS = 1;
    public static final int LOCKED_MESH_DATA = 2;
    public static final int LOCKED_TRANSFORMS = 4;
    public static final int LOCKED_SHADOWS = 8;
    public static final int LOCKED_BRANCH = 16;

    public static final int NM_INHERIT = 0;
    public static final int NM_GL_NORMALIZE_IF_SCALED = 3;

    /** Light and texture combine modes (the LIGHTSTATE / TEXTURESTATE wrappers' INHERIT etc.). */
    static final int COMBINE_INHERIT = 4;
    static final int COMBINE_DEFAULT = 3;
    /** Render queue modes (Renderer QUEUE_INHERIT = 0, QUEUE_SKIP = 1). */
    static final int QUEUE_INHERIT = 0;
    static final int QUEUE_SKIP = 1;

    protected String name;
    protected int cullMode = CULL_INHERIT;
    protected int lightCombineMode = COMBINE_INHERIT;
    protected int textureCombineMode = COMBINE_INHERIT;
    protected int normalsMode = NM_INHERIT;
    protected int renderQueueMode = QUEUE_INHERIT;
    protected int zOrder;
    protected int lockedMode = LOCKED_NONE;
    protected int frustumIntersects;
    protected boolean isCollidable = true;
    protected RenderState[] renderStateList = new RenderState[RenderState.RS_MAX_STATE];
    protected BoundingVolume worldBound;

    public SceneElement() {
    }

    public SceneElement(String name) {
        this.name = name;
    }

    /** The element modes are inherited from: the parent node, or the geometry of a batch. */
    protected abstract SceneElement getInheritParent();

    public abstract int getType();

    public abstract void updateWorldBound();

    public abstract void updateGeometricState(float time, boolean initiator);

    public abstract void updateRenderState();

    public abstract void propagateBoundToRoot();

    public abstract void propagateStatesFromRoot(Stack[] states);

    public abstract void draw(Renderer r);

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RenderState setRenderState(RenderState rs) {
        if (rs == null) {
            return null;
        }
        RenderState old = renderStateList[rs.getType()];
        renderStateList[rs.getType()] = rs;
        return old;
    }

    public RenderState getRenderState(int type) {
        return renderStateList[type];
    }

    public void clearRenderState(int type) {
        if (type >= 0 && type < renderStateList.length) {
            renderStateList[type] = null;
        }
    }

    public BoundingVolume getWorldBound() {
        return worldBound;
    }

    public int getCullMode() {
        if (cullMode != CULL_INHERIT) {
            return cullMode;
        }
        SceneElement p = getInheritParent();
        return p != null ? p.getCullMode() : CULL_DYNAMIC;
    }

    public int getLocalCullMode() {
        return cullMode;
    }

    public void setCullMode(int mode) {
        cullMode = mode;
    }

    public int getLightCombineMode() {
        if (lightCombineMode != COMBINE_INHERIT) {
            return lightCombineMode;
        }
        SceneElement p = getInheritParent();
        return p != null ? p.getLightCombineMode() : COMBINE_DEFAULT;
    }

    public int getLocalLightCombineMode() {
        return lightCombineMode;
    }

    public void setLightCombineMode(int mode) {
        lightCombineMode = mode;
    }

    public int getTextureCombineMode() {
        if (textureCombineMode != COMBINE_INHERIT) {
            return textureCombineMode;
        }
        SceneElement p = getInheritParent();
        return p != null ? p.getTextureCombineMode() : COMBINE_DEFAULT;
    }

    public int getLocalTextureCombineMode() {
        return textureCombineMode;
    }

    public void setTextureCombineMode(int mode) {
        textureCombineMode = mode;
    }

    public int getNormalsMode() {
        if (normalsMode != NM_INHERIT) {
            return normalsMode;
        }
        SceneElement p = getInheritParent();
        return p != null ? p.getNormalsMode() : NM_GL_NORMALIZE_IF_SCALED;
    }

    public int getLocalNormalsMode() {
        return normalsMode;
    }

    public void setNormalsMode(int mode) {
        normalsMode = mode;
    }

    public int getRenderQueueMode() {
        if (renderQueueMode != QUEUE_INHERIT) {
            return renderQueueMode;
        }
        SceneElement p = getInheritParent();
        return p != null ? p.getRenderQueueMode() : QUEUE_SKIP;
    }

    public int getLocalRenderQueueMode() {
        return renderQueueMode;
    }

    public void setRenderQueueMode(int mode) {
        renderQueueMode = mode;
    }

    public int getZOrder() {
        return zOrder;
    }

    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public int getLastFrustumIntersection() {
        return frustumIntersects;
    }

    public void setLastFrustumIntersection(int intersects) {
        frustumIntersects = intersects;
    }

    public boolean isCollidable() {
        return isCollidable;
    }

    public void setIsCollidable(boolean collidable) {
        isCollidable = collidable;
    }

    public int getLocks() {
        return lockedMode;
    }

    public void setLocks(int locks) {
        lockedMode = locks;
    }

    public void setLocks(int locks, Renderer r) {
        setLocks(locks);
    }

    public void lockBounds() {
        lockedMode |= LOCKED_BOUNDS;
    }

    public void lockMeshes() {
        lockedMode |= LOCKED_MESH_DATA;
    }

    public void lockMeshes(Renderer r) {
        lockMeshes();
    }

    public void lockTransforms() {
        lockedMode |= LOCKED_TRANSFORMS;
    }

    public void lockShadows() {
        lockedMode |= LOCKED_SHADOWS;
    }

    public void lockBranch() {
        lockedMode |= LOCKED_BRANCH;
    }

    public void lock() {
        lockBounds();
        lockTransforms();
        lockMeshes();
        lockShadows();
    }

    public void lock(Renderer r) {
        lock();
    }

    public void unlockBounds() {
        lockedMode &= ~LOCKED_BOUNDS;
    }

    public void unlockMeshes() {
        lockedMode &= ~LOCKED_MESH_DATA;
    }

    public void unlockMeshes(Renderer r) {
        unlockMeshes();
    }

    public void unlockTransforms() {
        lockedMode &= ~LOCKED_TRANSFORMS;
    }

    public void unlockShadows() {
        lockedMode &= ~LOCKED_SHADOWS;
    }

    public void unlockBranch() {
        lockedMode &= ~LOCKED_BRANCH;
    }

    public void unlock() {
        lockedMode = LOCKED_NONE;
    }

    public void unlock(Renderer r) {
        unlock();
    }

    /** Pushes this element's own states onto the stacks (one stack per state type). */
    protected void pushStates(Stack[] states) {
        for (int i = 0; i < renderStateList.length; i++) {
            if (renderStateList[i] != null && states[i] != null) {
                states[i].push(renderStateList[i]);
            }
        }
    }

    protected void popStates(Stack[] states) {
        for (int i = 0; i < renderStateList.length; i++) {
            if (renderStateList[i] != null && states[i] != null && !states[i].isEmpty()) {
                states[i].pop();
            }
        }
    }

    protected static Stack[] newStateStacks() {
        Stack[] stacks = new Stack[RenderState.RS_MAX_STATE];
        for (int i = 0; i < stacks.length; i++) {
            stacks[i] = new Stack();
        }
        return stacks;
    }

    /**
     * In this stub write stores nothing, whereas jME's SceneElement writes its name, modes and
     * other settings to the exporter's capsule, so nothing of this element survives a save here.
     */
    public void write(JMEExporter e) throws IOException {
    }

    /**
     * Likewise read restores nothing here, while jME's SceneElement reads those settings back from
     * the importer.
     */
    public void read(JMEImporter e) throws IOException {
    }
}
