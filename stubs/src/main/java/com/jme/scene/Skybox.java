/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.Skybox), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene;

import com.jme.image.Texture;
import com.jme.math.FastMath;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.scene.shape.Quad;
import com.jme.scene.state.RenderState;
import com.jme.scene.state.TextureState;

/**
 * A box of six inward-facing quads (north, south, east, west, up, down) around the origin, each
 * with its own texture.
 */
public class Skybox extends Node {

    private static final long serialVersionUID = 1L;

    private Quad[] skyboxQuads;

    public Skybox() {
        this("Skybox", 1f, 1f, 1f);
    }

    public Skybox(String name, float xExtent, float yExtent, float zExtent) {
        super(name);
        String[] names = {"North", "South", "East", "West", "Up", "Down"};
        float[][] sizes = {{xExtent, yExtent}, {xExtent, yExtent}, {zExtent, yExtent}, {zExtent, yExtent},
            {xExtent, zExtent}, {xExtent, zExtent}};
        Vector3f[] positions = {new Vector3f(0, 0, zExtent), new Vector3f(0, 0, -zExtent),
            new Vector3f(-xExtent, 0, 0), new Vector3f(xExtent, 0, 0), new Vector3f(0, yExtent, 0),
            new Vector3f(0, -yExtent, 0)};
        float[][] turns = {{FastMath.PI, 0, 1, 0}, {0, 0, 1, 0}, {FastMath.HALF_PI, 0, 1, 0},
            {-FastMath.HALF_PI, 0, 1, 0}, {FastMath.HALF_PI, 1, 0, 0}, {-FastMath.HALF_PI, 1, 0, 0}};
        skyboxQuads = new Quad[6];
        for (int i = 0; i < 6; i++) {
            Quad q = new Quad(name + names[i], 2 * sizes[i][0], 2 * sizes[i][1]);
            q.setLocalTranslation(positions[i]);
            q.setLocalRotation(new Quaternion().fromAngleAxis(turns[i][0],
                    new Vector3f(turns[i][1], turns[i][2], turns[i][3])));
            // Each side only gets its light and texture combine modes here, whereas jME's Skybox
            // also makes every side never culled and gives it a bounding box.
            q.setLightCombineMode(0);
            q.setTextureCombineMode(5);
            skyboxQuads[i] = q;
            attachChild(q);
        }
    }

    public int getType() {
        return NODE | SKY_BOX;
    }

    public Quad getSide(int side) {
        return skyboxQuads[side];
    }

    public void setTexture(int side, Texture texture) {
        setTexture(side, texture, 0);
    }

    /** Puts the texture on the side's quad, in the given texture unit. */
    public void setTexture(int side, Texture texture, int unit) {
        TextureState ts = (TextureState) skyboxQuads[side].getRenderState(RenderState.RS_TEXTURE);
        if (ts == null) {
            ts = new TextureState();
            ts.setEnabled(true);
            skyboxQuads[side].setRenderState(ts);
        }
        ts.setTexture(texture, unit);
    }

    /** The texture on the side's quad (unit 0). */
    public Texture getTexture(int side) {
        TextureState ts = (TextureState) skyboxQuads[side].getRenderState(RenderState.RS_TEXTURE);
        return ts == null ? null : ts.getTexture();
    }

    public void preloadTextures() {
        for (int i = 0; i < 6; i++) {
            TextureState ts = (TextureState) skyboxQuads[i].getRenderState(RenderState.RS_TEXTURE);
            if (ts != null) {
                ts.load();
            }
        }
    }
}
