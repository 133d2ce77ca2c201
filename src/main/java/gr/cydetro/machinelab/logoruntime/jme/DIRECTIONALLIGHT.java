/*
 * Wraps a jME DirectionalLight so Logo code can drive it through upper-case methods, each
 * forwarding to the held light. Arguments from Logo arrive as plain Objects. Unwrap turns them
 * into jME types such as lights, colors, vectors and importers, and LogoRuntime turns them into
 * booleans, floats and ints. Colors and vectors coming back are wrapped in new COLORRGBA and
 * VECTOR3 objects. getWrappedObject hands the raw light to code that needs the jME object itself.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.light.DirectionalLight;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class DIRECTIONALLIGHT implements Wrapper {
    
    /**
     * The light that every method reads or changes; it is package-visible and not final.
     */
    DirectionalLight directionallight;
    
    public DIRECTIONALLIGHT(DirectionalLight directionallight) {
        this.directionallight = directionallight;
    }
    
    public Object getWrappedObject() {
 return directionallight;
}
    
    
    /**
     * Static factory, so Logo code can get a light with DirectionalLight's own defaults without
     * building one first.
     */
    public static DIRECTIONALLIGHT CREATE() {
        return new DIRECTIONALLIGHT(new DirectionalLight());
    }
    
    
    
    
    public void COPYFROM(Object p0) {
// Copies the settings of p0 into this light, not the other way round; p0 must be something
// Unwrap.getLight accepts.
directionallight.copyFrom(Unwrap.getLight(p0));
}

public boolean EQUALS(Object p0) {
// The comparison is against what Unwrap.getWrapped returns for p0, not p0 itself.
return directionallight.equals(Unwrap.getWrapped(p0));
}

public COLORRGBA GETAMBIENT() {
// A new COLORRGBA wrapper is made on every call, so two calls never return the same wrapper
// object.
return new COLORRGBA(directionallight.getAmbient());
}

public float GETCONSTANT() {
return directionallight.getConstant();
}

public COLORRGBA GETDIFFUSE() {
return new COLORRGBA(directionallight.getDiffuse());
}

public VECTOR3 GETDIRECTION() {
return new VECTOR3(directionallight.getDirection());
}

public int GETLIGHTMASK() {
return directionallight.getLightMask();
}

public float GETLINEAR() {
return directionallight.getLinear();
}

public float GETQUADRATIC() {
return directionallight.getQuadratic();
}

public COLORRGBA GETSPECULAR() {
return new COLORRGBA(directionallight.getSpecular());
}

public int GETTYPE() {
return directionallight.getType();
}

public int HASHCODE() {
// Delegates to the light, matching EQUALS, which also compares at the light level.
return directionallight.hashCode();
}

public boolean ISATTENUATE() {
return directionallight.isAttenuate();
}

public boolean ISENABLED() {
return directionallight.isEnabled();
}

public boolean ISSHADOWCASTER() {
return directionallight.isShadowCaster();
}

/**
 * Object.notify throws IllegalMonitorStateException unless the calling thread holds the light's
 * monitor, so it is taken here.
 */
public void NOTIFY() {
synchronized (directionallight) {
directionallight.notify();
}
}

public void NOTIFYALL() {
// As in NOTIFY, the light's monitor must be held before notifyAll.
synchronized (directionallight) {
directionallight.notifyAll();
}
}

public void POPLIGHTMASK() {
directionallight.popLightMask();
}

public void PUSHLIGHTMASK() {
directionallight.pushLightMask();
}

/**
 * An IOException is rethrown unchecked, so the caller can tell the read failed.
 */
public void READ(Object p0) {
try {
directionallight.read(Unwrap.getJMEImporter(p0));
} catch (IOException e) {
throw new RuntimeException(e);
}
}

public void SETAMBIENT(Object p0) {
directionallight.setAmbient(Unwrap.getColorRGBA(p0));
}

public void SETATTENUATE(Object p0) {
// LogoRuntime.isTrue turns the Logo value into the boolean the setter takes.
directionallight.setAttenuate(LogoRuntime.isTrue(p0));
}

public void SETCONSTANT(Object p0) {
// LogoRuntime.toFloat converts the Logo value; SETLINEAR and SETQUADRATIC use the same conversion.
directionallight.setConstant(LogoRuntime.toFloat(p0));
}

public void SETDIFFUSE(Object p0) {
directionallight.setDiffuse(Unwrap.getColorRGBA(p0));
}

public void SETDIRECTION(Object p0) {
directionallight.setDirection(Unwrap.getVector3(p0));
}

public void SETENABLED(Object p0) {
directionallight.setEnabled(LogoRuntime.isTrue(p0));
}

public void SETLIGHTMASK(Object p0) {
// The mask is set through LogoRuntime.toInt, so the Logo value becomes a Java int first.
directionallight.setLightMask(LogoRuntime.toInt(p0));
}

public void SETLINEAR(Object p0) {
directionallight.setLinear(LogoRuntime.toFloat(p0));
}

public void SETQUADRATIC(Object p0) {
directionallight.setQuadratic(LogoRuntime.toFloat(p0));
}

public void SETSHADOWCASTER(Object p0) {
directionallight.setShadowCaster(LogoRuntime.isTrue(p0));
}

public void SETSPECULAR(Object p0) {
directionallight.setSpecular(Unwrap.getColorRGBA(p0));
}

@Override
public String toString() {
// Printing the wrapper shows the light's own text.
return directionallight.toString();
}

/**
 * As with READ, a write failure is rethrown unchecked.
 */
public void WRITE(Object p0) {
try {
directionallight.write(Unwrap.getJMEExporter(p0));
} catch (IOException e) {
throw new RuntimeException(e);
}
}

}
