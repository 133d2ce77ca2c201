// Stand-in for jMonkeyEngine 1.0 (com.jme.renderer.RenderQueue), written from the project's callers
// only. Elements wait in the opaque, transparent or ortho bucket until renderBuckets draws them
// (through their own draw) and empties the buckets.
package com.jme.renderer;

import java.util.ArrayList;
import java.util.List;

import com.jme.scene.SceneElement;

public class RenderQueue {

    private final Renderer renderer;
    private List<List<SceneElement>> buckets = newBuckets();
    private List<List<SceneElement>> backBuckets = newBuckets();
    private boolean twoPassTransparent = true;

    public RenderQueue(Renderer r) {
        renderer = r;
    }

    private static List<List<SceneElement>> newBuckets() {
        List<List<SceneElement>> list = new ArrayList<List<SceneElement>>();
        for (int i = 0; i < 3; i++) {
            list.add(new ArrayList<SceneElement>());
        }
        return list;
    }

    /** bucket: 2 opaque, 3 transparent, 4 ortho (Renderer.QUEUE_*); others are not queued. */
    public void addToQueue(SceneElement s, int bucket) {
        if (bucket >= Renderer.QUEUE_OPAQUE && bucket <= Renderer.QUEUE_ORTHO) {
            buckets.get(bucket - Renderer.QUEUE_OPAQUE).add(s);
        }
    }

    public void clearBuckets() {
        for (List<SceneElement> bucket : buckets) {
            bucket.clear();
        }
    }

    public void renderBuckets() {
        for (List<SceneElement> bucket : buckets) {
            for (SceneElement s : bucket) {
                s.draw(renderer);
            }
        }
        clearBuckets();
    }

    /** Puts the queued elements aside and brings back those put aside before. */
    public void swapBuckets() {
        List<List<SceneElement>> swap = buckets;
        buckets = backBuckets;
        backBuckets = swap;
    }

    public boolean isTwoPassTransparency() {
        return twoPassTransparent;
    }

    public void setTwoPassTransparency(boolean enabled) {
        twoPassTransparent = enabled;
    }
}
