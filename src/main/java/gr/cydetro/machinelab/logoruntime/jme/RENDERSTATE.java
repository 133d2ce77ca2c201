/*
 * Wraps a jME RenderState so Logo code can enable, apply, extract and serialise it, and publishes
 * the state type codes as plain ints. Instances come from RENDERER.CREATESTATE and from EXTRACT,
 * which puts its result in a new wrapper.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.RenderState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class RENDERSTATE implements Wrapper
{
    RenderState renderstate;

    public RENDERSTATE(RenderState o) {
        this.renderstate = o;
    }

    public Object getWrappedObject() {
	return renderstate;
    }
    
    /**
     * Holds the same array object as RenderState.QUICK_COMPARE, taken when this class loads, so an
     * element changed through either name is seen through both.
     */
    public static boolean[] QUICK_COMPARE = RenderState.QUICK_COMPARE;
    public static int RS_ALPHA = 0;
    public static int RS_ATTRIBUTE = 12;
    public static int RS_CLIP = 16;
    public static int RS_COLORMASK_STATE = 15;
    public static int RS_CULL = 9;
    public static int RS_DITHER = 1;
    public static int RS_FOG = 2;
    public static int RS_FRAGMENT_PROGRAM = 11;
    public static int RS_GLSL_SHADER_OBJECTS = 14;
    public static int RS_LIGHT = 3;
    public static int RS_MATERIAL = 4;
    /**
     * Is 17, one above the largest code listed here (RS_CLIP at 16), so with codes 0 to 16 all
     * present it equals the number of codes rather than naming a state.
     */
    public static int RS_MAX_STATE = 17;
    public static int RS_SHADE = 5;
    public static int RS_STENCIL = 13;
    public static int RS_TEXTURE = 6;
    public static int RS_VERTEX_PROGRAM = 10;
    public static int RS_WIREFRAME = 7;
    public static int RS_ZBUFFER = 8;
    
    public void APPLY() {
	renderstate.apply();
    }
    
    public STATERECORD CREATESTATERECORD() {
	return new STATERECORD(renderstate.createStateRecord());
    }
          
    public boolean EQUALS(Object o0) {
	return renderstate.equals(Unwrap.getWrapped(o0));
    }
    
    public RENDERSTATE EXTRACT(Object o0, Object o1) {
	return new RENDERSTATE(renderstate.extract(Unwrap.getStack(o0), Unwrap.getSceneElement(o1)));
    }
    
    public int GETTYPE() {
	return renderstate.getType();
    }
    
    public boolean ISENABLED() {
	return renderstate.isEnabled();
    }
    
    public boolean NEEDSREFRESH() {
	return renderstate.needsRefresh();
    }
    
    /**
     * Any exception from reading, checked or not, is wrapped in a RuntimeException, so callers see
     * one unchecked type; WRITE does the same.
     */
    public void READ(Object o0) {
	try {
	    renderstate.read(Unwrap.getJMEImporter(o0));
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    
    public void SETENABLED(Object o0) {
	renderstate.setEnabled(LogoRuntime.isTrue(o0));
    }
    
    public void SETNEEDSREFRESH(Object o0) {
	renderstate.setNeedsRefresh(LogoRuntime.isTrue(o0));
    }
    
    /**
     * Static, so the setting goes to the RenderState class rather than to the wrapped instance,
     * and it can be called without one.
     */
    public static void SETQUICKCOMPARES(Object o0) {
	RenderState.setQuickCompares(LogoRuntime.isTrue(o0));         
    }
 
    public String toString() {
	return renderstate.toString();
    }
    
    public void WRITE(Object o0) {
	try {
	    renderstate.write(Unwrap.getJMEExporter(o0));
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
}
