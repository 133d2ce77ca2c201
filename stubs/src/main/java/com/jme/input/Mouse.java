// Stand-in for jMonkeyEngine 1.0 (com.jme.input.Mouse), written from the project's callers only.
// A mouse cursor drawn as a Quad: its hot spot is the cursor position plus an offset; the cursor
// image is the texture set on it.
package com.jme.input;

import com.jme.image.Image;
import com.jme.image.Texture;
import com.jme.math.Vector3f;
import com.jme.scene.shape.Quad;
import com.jme.scene.state.RenderState;
import com.jme.scene.state.TextureState;

public abstract class Mouse extends Quad {

    private static final long serialVersionUID = 1L;

    protected Vector3f hotSpotOffset = new Vector3f();
    protected Vector3f hotSpotPosition = new Vector3f();
    protected float speed = 1;
    protected transient InputHandler inputHandler;

    public Mouse(String name) {
        super(name);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public Vector3f getHotSpotOffset() {
        return hotSpotOffset;
    }

    public void setHotSpotOffset(Vector3f offset) {
        hotSpotOffset.set(offset);
    }

    public Vector3f getHotSpotPosition() {
        return hotSpotPosition.set(getWorldTranslation()).addLocal(hotSpotOffset);
    }

    /** Whether a cursor image (texture) is set. */
    public boolean hasCursor() {
        return getRenderState(RenderState.RS_TEXTURE) != null;
    }

    public int getImageWidth() {
        Image image = cursorImage();
        return image == null ? 0 : image.getWidth();
    }

    public int getImageHeight() {
        Image image = cursorImage();
        return image == null ? 0 : image.getHeight();
    }

    private Image cursorImage() {
        TextureState state = (TextureState) getRenderState(RenderState.RS_TEXTURE);
        Texture texture = state == null ? null : state.getTexture();
        return texture == null ? null : texture.getImage();
    }

    public void registerWithInputHandler(InputHandler handler) {
        this.inputHandler = handler;
    }
}
