/*
 * Exposes a jME ZBufferState to Logo programs by holding one instance and forwarding each
 * upper-case call to it. Logo arguments arrive as plain Objects and are converted on the way in:
 * numbers and truth values through LogoRuntime, other engine objects through Unwrap. Results that
 * are engine types come back inside new wrappers such as STATERECORD and RENDERSTATE. The only
 * state kept here is the wrapped reference, so every setter changes the shared jME object
 * directly.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.ZBufferState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class ZBUFFERSTATE implements Wrapper {

    /**
     * The single wrapped state that every method reads or changes; if it is null, each call throws
     * NullPointerException.
     */
    ZBufferState zbufferstate;

    public ZBUFFERSTATE(ZBufferState zbufferstate) {
        this.zbufferstate = zbufferstate;
    }
    public Object getWrappedObject() {
        return zbufferstate;
    }
    public void APPLY() {
        zbufferstate.apply();
    }
    public STATERECORD CREATESTATERECORD() {
        return new STATERECORD(zbufferstate.createStateRecord());
    }
    public boolean EQUALS(Object obj) {
        return zbufferstate.equals(Unwrap.getWrapped(obj));
    }
    public RENDERSTATE EXTRACT(Object stack, Object sceneElement) {
        // Both arguments are unwrapped before the call, and each call gives the result a fresh
        // RENDERSTATE wrapper.
        return new RENDERSTATE(zbufferstate.extract(Unwrap.getStack(stack), Unwrap.getSceneElement(sceneElement)));
    }
    public int GETFUNCTION() {
        return zbufferstate.getFunction();
    }
    public int GETTYPE() {
        return zbufferstate.getType();
    }
    public int HASHCODE() {
        return zbufferstate.hashCode();
    }
    public boolean ISENABLED() {
        return zbufferstate.isEnabled();
    }
    public boolean ISWRITABLE() {
        return zbufferstate.isWritable();
    }
    public boolean NEEDSREFRESH() {
        return zbufferstate.needsRefresh();
    }
    public void NOTIFY() {
        // Object.notify requires the caller to hold the object's monitor, so the call runs inside
        // a block synchronized on the same state.
        synchronized (zbufferstate) {
            zbufferstate.notify();
        }
    }
    public void NOTIFYALL() {
        synchronized (zbufferstate) {
            zbufferstate.notifyAll();
        }
    }
    /**
     * An IOException is rethrown wrapped in a RuntimeException, so the Logo caller sees the
     * failure when reading fails. WRITE behaves the same way.
     */
    public void READ(Object importer) {
        try {
            zbufferstate.read(Unwrap.getJMEImporter(importer));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }
    public void SETENABLED(Object enabled) {
        zbufferstate.setEnabled((boolean)LogoRuntime.isTrue(enabled));
    }
    public void SETFUNCTION(Object function) {
        zbufferstate.setFunction((int)LogoRuntime.toInt(function));
    }
    public void SETNEEDSREFRESH(Object needsRefresh) {
        zbufferstate.setNeedsRefresh((boolean)LogoRuntime.isTrue(needsRefresh));
    }
    /**
     * Static, so it calls the class-level ZBufferState setter rather than acting on this wrapped
     * instance.
     */
    public static void SETQUICKCOMPARES(Object quickCompares) {
        ZBufferState.setQuickCompares((boolean)LogoRuntime.isTrue(quickCompares));
    }
    public void SETWRITABLE(Object writable) {
        zbufferstate.setWritable((boolean)LogoRuntime.isTrue(writable));
    }
    public String toString() {
        return zbufferstate.toString();
    }
    public void WRITE(Object exporter) {
        try {
            zbufferstate.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * These fields are static and not final, so reassigning one changes it for every caller;
     * SETFUNCTION accepts any int, these included.
     */
    public static int CF_ALWAYS  = 7;
    public static int CF_EQUAL   = 2;
    public static int CF_GEQUAL  = 6;
    public static int CF_GREATER = 4;
    public static int CF_LEQUAL  = 3;
    public static int CF_LESS    = 1;
    public static int CF_NEVER   = 0;
    public static int CF_NOTEQUAL= 5;
}
