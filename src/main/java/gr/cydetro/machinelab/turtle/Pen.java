package gr.cydetro.machinelab.turtle;

import com.jme.renderer.ColorRGBA;

import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Represents a pen (color and state) for use with a {@link Turtle}. The pen may
 * be controlled via primitives such as up and down. When down, the pen leaves a
 * trail in the color of the pen. When up, no trail is visible as the turtle
 * moves.
 */
public class Pen implements Externalizable {
    /**
     * Version tag stored in the map that writeExternal writes; readExternal does not check it.
     */
    private static final int STORAGE_VERSION = 1;
    public static final long serialVersionUID = 1234L;

    /** Current pen color */
    protected ColorRGBA color = ColorRGBA.green;

    /** State flag for enabled/disabled. */
    protected boolean enabled = true;

    /**
     * Creates a default green pen.
     */
    public Pen() {
        super();
    }

    /**
     * Creates a pen of the given color
     * 
     * @param color
     *            The color to set for the pen
     */
    public Pen(ColorRGBA color) {
        setColor(color);
    }

    /**
     * Disables the pen, so forward and backward then move the turtle without adding a trail.
     */
    public void up() {
        enabled = false;
    }

    /**
     * Enables the pen (it will draw where ever the turtle is pointing).
     */
    public void down() {
        enabled = true;
    }

    /**
     * Determines if the Pen is disabled
     * 
     * @return True if the Pen is disabled
     */
    public boolean isUp() {
        return !enabled;
    }

    /**
     * Determines if the Pen is enabled
     * 
     * @return True if the Pen is enabled
     */
    public boolean isDown() {
        return enabled;
    }

    /**
     * Gets the pen color
     * 
     * @return The Pen's color
     */
    public ColorRGBA getColor() {
        return color;
    }

    /**
     * Sets the pen color
     * 
     * @param color
     *            The color for the pen.
     */
    public void setColor(ColorRGBA color) {
        this.color = color;
    }

    /**
     * Fills the given map with the color and the pen flag and returns that same map, so a caller
     * can pass in a freshly versioned map.
     */
    public PrimitiveHashMap getState(PrimitiveHashMap state) {
        state.put("color", color);
        state.put("enabled", enabled);

        return state;
    }

    public void setState(StorageStructure state) {
        // The stored value must be a ColorRGBA, or the cast throws.
        setColor((ColorRGBA) state.get("color"));
        enabled = state.get("enabled", enabled);
    }

    public void readExternal(ObjectInput in) throws IOException,
            ClassNotFoundException {
        // The stream must hold the one map written by writeExternal; any other object fails the
        // cast.
        StorageStructure state = (StorageStructure) in.readObject();
        setState(state);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // The pen is written as one versioned map object rather than as separate fields.
        PrimitiveHashMap state = new PrimitiveHashMap(STORAGE_VERSION);
        state = getState(state);
        out.writeObject(state);
    }
}
