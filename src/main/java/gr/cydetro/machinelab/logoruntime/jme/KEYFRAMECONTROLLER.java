/*
 * Wraps a jME KeyframeController so Logo code can build and drive a keyframe morph animation.
 * CREATE makes a controller, SETMORPHINGMESH or SHALLOWSETMORPHMESH and SETKEYFRAME supply meshes,
 * the time, speed and repeat setters shape playback, and UPDATE passes a converted float time to
 * the controller. Numeric and boolean arguments go through LogoRuntime.toFloat, toInt and isTrue,
 * and meshes and maps go through Unwrap. Mesh results come back as new TRIMESH wrappers.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.model.animation.KeyframeController;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class KEYFRAMECONTROLLER implements Wrapper {

    /**
     * The wrapped controller. Every call forwards to it, and NOTIFY and NOTIFYALL also lock on it.
     */
    KeyframeController keyframecontroller;

    public KEYFRAMECONTROLLER(KeyframeController keyframecontroller) {
        this.keyframecontroller = keyframecontroller;
    }

    @Override
    public Object getWrappedObject() {
        return keyframecontroller;
    }

    /**
     * Uses the no-argument constructor, so each property keeps the library's default until a SET
     * method changes it.
     */
    public static KEYFRAMECONTROLLER CREATE() {
        return new KEYFRAMECONTROLLER(new KeyframeController());
    }

    public boolean EQUALS(Object other) {
        return keyframecontroller.equals(Unwrap.getWrapped(other));
    }

    public float GETBLENDTIME() {
        return keyframecontroller.getBlendTime();
    }

    /**
     * The call returns nothing, so any values the controller reports can only arrive through the
     * map unwrapped from the argument. Pass a map and read it afterwards.
     */
    public void GETCONTROLLERVALUES(Object values) {
        keyframecontroller.getControllerValues(Unwrap.getHashMap(values));
    }

    public float GETCURTIME() {
        return keyframecontroller.getCurTime();
    }

    public int GETCURRENTFRAME() {
        return keyframecontroller.getCurrentFrame();
    }

    public float GETCURRENTTIME() {
        return keyframecontroller.getCurrentTime();
    }

    public float GETMAXTIME() {
        return keyframecontroller.getMaxTime();
    }

    public float GETMINTIME() {
        return keyframecontroller.getMinTime();
    }

    public boolean GETMODELUPDATE() {
        return keyframecontroller.getModelUpdate();
    }

    /**
     * Each call wraps the current morph mesh in a new TRIMESH, so the results of two calls are
     * distinct wrapper objects even for the same mesh.
     */
    public TRIMESH GETMORPHMESH() {
        return new TRIMESH(keyframecontroller.getMorphMesh());
    }

    public int GETREPEATTYPE() {
        return keyframecontroller.getRepeatType();
    }

    public float GETSPEED() {
        return keyframecontroller.getSpeed();
    }

    public int HASHCODE() {
        return keyframecontroller.hashCode();
    }

    public boolean ISACTIVE() {
        return keyframecontroller.isActive();
    }

    /**
     * This is Object.notify on the wrapped controller. It throws IllegalMonitorStateException
     * unless the caller holds that object's monitor, so it is taken here.
     */
    public void NOTIFY() {
        synchronized (keyframecontroller) {
            keyframecontroller.notify();
        }
    }

    /**
     * The monitor is taken as in NOTIFY.
     */
    public void NOTIFYALL() {
        synchronized (keyframecontroller) {
            keyframecontroller.notifyAll();
        }
    }

    /**
     * Read errors are rethrown unchecked, so the caller sees that the read failed.
     */
    public void READ(Object importer) {
        try {
            keyframecontroller.read(Unwrap.getJMEImporter(importer));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void SETACTIVE(Object active) {
        keyframecontroller.setActive(LogoRuntime.isTrue(active));
    }

    public void SETBLENDTIME(Object time) {
        keyframecontroller.setBlendTime(LogoRuntime.toFloat(time));
    }

    public void SETCONTROLLERVALUES(Object values) {
        keyframecontroller.setControllerValues(Unwrap.getHashMap(values));
    }

    public void SETCURTIME(Object time) {
        keyframecontroller.setCurTime(LogoRuntime.toFloat(time));
    }

    /**
     * The time is converted to a float, and the mesh is unwrapped with Unwrap.getTriMesh and
     * handed to setKeyframe for that time.
     */
    public void SETKEYFRAME(Object time, Object mesh) {
        keyframecontroller.setKeyframe(LogoRuntime.toFloat(time), Unwrap.getTriMesh(mesh));
    }

    public void SETMAXTIME(Object time) {
        keyframecontroller.setMaxTime(LogoRuntime.toFloat(time));
    }

    public void SETMINTIME(Object time) {
        keyframecontroller.setMinTime(LogoRuntime.toFloat(time));
    }

    public void SETMODELUPDATE(Object update) {
        keyframecontroller.setModelUpdate(LogoRuntime.isTrue(update));
    }

    public void SETMORPHINGMESH(Object mesh) {
        keyframecontroller.setMorphingMesh(Unwrap.getTriMesh(mesh));
    }

    /**
     * Start and end are converted separately and passed in that order.
     */
    public void SETNEWANIMATIONTIMES(Object start, Object end) {
        keyframecontroller.setNewAnimationTimes(LogoRuntime.toFloat(start), LogoRuntime.toFloat(end));
    }

    /**
     * The type is converted with LogoRuntime.toInt and passed on unchecked, so the valid values
     * are whatever the controller accepts.
     */
    public void SETREPEATTYPE(Object type) {
        keyframecontroller.setRepeatType(LogoRuntime.toInt(type));
    }

    /**
     * The four arguments are converted to floats and forwarded in the order given. This wrapper
     * gives them no meaning of its own.
     */
    public void SETSMOOTHTRANSLATION(Object first, Object second, Object third, Object fourth) {
        keyframecontroller.setSmoothTranslation(LogoRuntime.toFloat(first), LogoRuntime.toFloat(second), LogoRuntime.toFloat(third), LogoRuntime.toFloat(fourth));
    }

    public void SETSPEED(Object speed) {
        keyframecontroller.setSpeed(LogoRuntime.toFloat(speed));
    }

    /**
     * Differs from SETMORPHINGMESH only in which controller method receives the unwrapped mesh.
     */
    public void SHALLOWSETMORPHMESH(Object mesh) {
        keyframecontroller.shallowSetMorphMesh(Unwrap.getTriMesh(mesh));
    }

    @Override
    public String toString() {
        return keyframecontroller.toString();
    }

    public void UPDATE(Object time) {
        keyframecontroller.update(LogoRuntime.toFloat(time));
    }

    /**
     * Write errors are rethrown unchecked.
     */
    public void WRITE(Object exporter) {
        try {
            keyframecontroller.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }
}
