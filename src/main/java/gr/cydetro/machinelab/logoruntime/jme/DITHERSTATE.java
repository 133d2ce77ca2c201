/*
 * Wraps a jME DitherState for Logo code, forwarding each upper-case method to the held state.
 * Arguments are converted with Unwrap and LogoRuntime. jME results come back inside new
 * STATERECORD or RENDERSTATE wrappers.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.DitherState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class DITHERSTATE implements Wrapper {
    
    DitherState ditherstate;
    
    public DITHERSTATE(DitherState ditherstate) {
        this.ditherstate = ditherstate;
    }
    
    public Object getWrappedObject() {
 return ditherstate;
}
    
    
    
    
    
    public void APPLY() {
ditherstate.apply();
}

public STATERECORD CREATESTATERECORD() {
// Each call creates a fresh record and a fresh STATERECORD around it.
return new STATERECORD(ditherstate.createStateRecord());
}

public boolean EQUALS(Object p0) {
return ditherstate.equals(Unwrap.getWrapped(p0));
}

public RENDERSTATE EXTRACT(Object p0,Object p1) {
// p0 is unwrapped as a stack and p1 as a scene element, and the result is wrapped in a new
// RENDERSTATE.
return new RENDERSTATE(ditherstate.extract(Unwrap.getStack(p0),Unwrap.getSceneElement(p1)));
}

public int GETTYPE() {
return ditherstate.getType();
}

public int HASHCODE() {
return ditherstate.hashCode();
}

public boolean ISENABLED() {
return ditherstate.isEnabled();
}

public boolean NEEDSREFRESH() {
return ditherstate.needsRefresh();
}

/**
 * An IOException is rethrown unchecked; the caller sees the failure.
 */
public void READ(Object p0) {
try {
ditherstate.read(Unwrap.getJMEImporter(p0));
} catch (IOException e) {
throw new RuntimeException(e);
}
}

public void SETENABLED(Object p0) {
ditherstate.setEnabled(LogoRuntime.isTrue(p0));
}

public void SETNEEDSREFRESH(Object p0) {
ditherstate.setNeedsRefresh(LogoRuntime.isTrue(p0));
}

/**
 * Static, so it needs no instance and sets the DitherState class-level flag rather than anything
 * on this state.
 */
public static void SETQUICKCOMPARES(Object p0) {
DitherState.setQuickCompares(LogoRuntime.isTrue(p0));
}

@Override
public String toString() {
return ditherstate.toString();
}

public void WRITE(Object p0) {
// As in READ, an IOException leaves as an unchecked RuntimeException.
try {
ditherstate.write(Unwrap.getJMEExporter(p0));
} catch (IOException e) {
throw new RuntimeException(e);
}
}

}
