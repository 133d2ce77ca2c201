package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.AttributeState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Logo-facing wrapper around a jME AttributeState render state.
 */
public class ATTRIBUTESTATE implements Wrapper {

    AttributeState attributestate;

    /**
     * There are 21 valid bit values.
     *
     */
    public static int ACCUM_BUFFER_BIT = 1;
    /**
     * The values run from 0 to 20 in steps of one, which gives the 21 values; ALL_ATTRIB_BIT is 0
     * and ACCUM_BUFFER_BIT is 1. The fields are not final, so an assignment changes them for every
     * user of this class.
     */
    public static int ALL_ATTRIB_BIT = 0;
    public static int COLOR_BUFFER_BIT = 2;
    public static int CURRENT_BIT = 3;
    public static int DEPTH_BUFFER_BIT = 4;
    public static int ENABLE_BIT = 5;
    public static int EVAL_BIT = 6;
    public static int FOG_BIT = 7;
    public static int HINT_BIT = 8;
    public static int LIGHTING_BIT = 9;
    public static int LINE_BIT = 10;
    public static int LIST_BIT = 11;
    public static int PIXEL_MODE_BIT = 12;
    public static int POINT_BIT = 13;
    public static int POLYGON_BIT = 14;
    public static int POLYGON_STIPPLE_BIT = 15;
    public static int SCISSOR_BIT = 16;
    public static int STENCIL_BUFFER_BIT = 17;
    public static int TEXTURE_BIT = 18;
    public static int TRANSFORM_BIT = 19;
    public static int VIEWPORT_BIT = 20;

    /**
     * Create an instance of ATTRIBUTESTATE given an AttributeState.
     * @param attributestate AttributeState to use for creation of
     * this ATTRIBUTESTATE.
     */
    public ATTRIBUTESTATE(AttributeState attributestate) {
        this.attributestate = attributestate;

    }

    /**
     * Get the AttributeState that is the wrapped object.
     * @return AttributeState that is the wrapped object.
     */
    public Object getWrappedObject() {
        return attributestate;

    }

    /**
     * Applies this attribute state.
     */
    public void APPLY() {
        attributestate.apply();

    }

    /**
     * Creates a StateRecord that will hold state information for this
     * attribute state.
     *
     * @return STATERECORD to store state information.
     */
    public STATERECORD CREATESTATERECORD() {
        // Each call makes a new record and wraps it in a new STATERECORD.
        return new STATERECORD(attributestate.createStateRecord());

    }

    /**
     * @param other WRAPPED JAVA
     * @see java.lang.Object#equals(java.lang.Object)
     * @return boolean
     */
    public boolean EQUALS(Object other) {
        return ((Object) attributestate).equals(Unwrap.getWrapped(other));

    }

    /**
     * Extracts the render state to use from the given stack.
     *
     * @param stack STACK to extract from.
     * @param sceneElement SCENEELEMENT the state is extracted for.
     * @return RENDERSTATE the extracted state.
     */
    public RENDERSTATE EXTRACT(Object stack, Object sceneElement) {
        // Both arguments are unwrapped before the call. The resulting render state comes back in a
        // new RENDERSTATE wrapper.
        return new RENDERSTATE(attributestate.extract(Unwrap.getStack(stack), Unwrap.getSceneElement(sceneElement)));

    }

    /**
     * Get the attribute mask of this state.
     *
     * @return int
     */
    public int GETMASK() {
        return attributestate.getMask();

    }

    /**
     * Get the type of this render state.
     *
     * @return int
     */
    public int GETTYPE() {
        return attributestate.getType();

    }

    /**
     * @see java.lang.Object#hashCode()
     * @return int
     */
    public int HASHCODE() {
        return ((Object) attributestate).hashCode();

    }

    /**
     * Returns whether this render state is enabled.
     *
     * @return boolean
     */
    public boolean ISENABLED() {
        return attributestate.isEnabled();

    }

    /**
     * Returns whether this state needs to be refreshed.
     *
     * @return boolean
     */
    public boolean NEEDSREFRESH() {
        return attributestate.needsRefresh();

    }

    /**
     * @see com.jme.scene.state.RenderState#read(JMEImporter) 
     * @param importer JMEIMPORTER
     */
    public void READ(Object importer) {
        {
            // An IOException is rethrown unchecked. The inner braces only form a block and
            // change nothing.
            try {
                attributestate.read(Unwrap.getJMEImporter(importer));
            } catch (IOException e) {
                throw new RuntimeException(e);

            }

        }

    }

    /**
     * Enables or disables this render state.
     *
     * @param enabled boolean value to enable/disable this RenderState.
     */
    public void SETENABLED(Object enabled) {
        attributestate.setEnabled(LogoRuntime.isTrue(enabled));

    }

    /**
     * Set the attribute mask of this state.
     *
     * @param mask int bitwise mask
     */
    public void SETMASK(Object mask) {
        // The mask is passed on as given, with no check here against the field values above.
        attributestate.setMask(LogoRuntime.toInt(mask));

    }

    /**
     * Sets whether this state needs to be refreshed.
     *
     * @param needsRefresh boolean
     */
    public void SETNEEDSREFRESH(Object needsRefresh) {
        // Sets the flag that NEEDSREFRESH reports. LogoRuntime.isTrue reads the Logo value as a
        // boolean.
        attributestate.setNeedsRefresh(LogoRuntime.isTrue(needsRefresh));

    }

    /**
     * Sets whether render states use quick comparisons.
     *
     * @param quickCompares boolean
     */
    public static void SETQUICKCOMPARES(Object quickCompares) {
        // Static: the call goes to the AttributeState class, so it needs no wrapped instance and
        // is not tied to this one.
        AttributeState.setQuickCompares(LogoRuntime.isTrue(quickCompares));

    }

    /**
     * @see java.lang.Object#toString()
     * @return String
     */
    @Override
    public String toString() {
        return ((Object) attributestate).toString();

    }

    /**
     * @see com.jme.scene.state.RenderState#write(JMEExporter)
     * @param exporter JMEEXPORTER
     */
    public void WRITE(Object exporter) {
        // As with READ, an IOException is rethrown unchecked.
        try {
            attributestate.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException e) {
            throw new RuntimeException(e);

        }

    }

}
