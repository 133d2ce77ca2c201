/*
 * Wraps a jME WireframeState so Logo code can switch wireframe rendering on or off, choose the
 * face, line width and antialiasing, and serialize or extract the state. Values arrive as Objects
 * and are converted with LogoRuntime.isTrue, toInt or toFloat before being set on the held state.
 * Library records and render states come back wrapped in STATERECORD or RENDERSTATE. NOTIFY and
 * NOTIFYALL lock the held state itself, so they pair with threads waiting on that same object.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.WireframeState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class WIREFRAMESTATE implements Wrapper{
    WireframeState wireframestate;

    /**
     * Plain mutable int fields of this wrapper; GETFACE and SETFACE work with raw ints and never
     * read these fields.
     */
    public static int WS_BACK = 2;
    public static int WS_FRONT = 1;
    public static int WS_FRONT_AND_BACK = 0;

    public WIREFRAMESTATE(WireframeState wireframestate) {
        this.wireframestate = wireframestate;
    }

    public Object getWrappedObject(){
        return wireframestate;
    }

    public void APPLY(){
        wireframestate.apply();
    }

    public STATERECORD CREATESTATERECORD(){
        return new STATERECORD(
            wireframestate.createStateRecord());
    }

    public boolean EQUALS(Object o){
        return wireframestate.equals(Unwrap.getWrapped(o));
    }

    public RENDERSTATE EXTRACT(Object stack, Object sceneElement){
        return new RENDERSTATE(
            wireframestate.extract(
                Unwrap.getStack(stack),
                Unwrap.getSceneElement(sceneElement)));
    }

    public int GETFACE(){
        return wireframestate.getFace();
    }

    public float GETLINEWIDTH(){
        return wireframestate.getLineWidth();
    }

    public int GETTYPE(){
        return wireframestate.getType();
    }

    public int HASHCODE(){
        return wireframestate.hashCode();
    }

    public boolean ISANTIALIASED(){
        return wireframestate.isAntialiased();
    }

    public boolean ISENABLED(){
        return wireframestate.isEnabled();
    }

    public boolean NEEDSREFRESH(){
        return wireframestate.needsRefresh();
    }

    /**
     * Object.notify needs the caller to hold the monitor of the wrapped state, so this method
     * synchronizes on it.
     */
    public void NOTIFY(){
        synchronized (wireframestate) {
            wireframestate.notify();
        }
    }

    /**
     * Same monitor rule as NOTIFY, but wakes every thread waiting on the wrapped state instead of
     * one.
     */
    public void NOTIFYALL(){
        synchronized (wireframestate) {
            wireframestate.notifyAll();
        }
    }

    /**
     * An IOException is rethrown unchecked, so a failed read reaches the caller.
     */
    public void READ(Object importer){
        try{
            wireframestate.read(Unwrap.getJMEImporter(importer));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void SETANTIALIASED(Object antialiased){
        wireframestate.setAntialiased(LogoRuntime.isTrue(antialiased));
    }

    public void SETENABLED(Object enabled){
        wireframestate.setEnabled(LogoRuntime.isTrue(enabled));
    }

    /**
     * The face value is converted with LogoRuntime.toInt and handed to the library as is, with no
     * check against the WS_ fields.
     */
    public void SETFACE(Object face){
        wireframestate.setFace(LogoRuntime.toInt(face));
    }

    public void SETLINEWIDTH(Object lineWidth){
        wireframestate.setLineWidth(LogoRuntime.toFloat(lineWidth));
    }

    public void SETNEEDSREFRESH(Object needsRefresh){
        wireframestate.setNeedsRefresh(LogoRuntime.isTrue(needsRefresh));
    }

    /**
     * Static, so this flag is set through the WireframeState class, not on the held instance.
     */
    public static void SETQUICKCOMPARES(Object quickCompares){
        WireframeState.setQuickCompares(LogoRuntime.isTrue(quickCompares));
    }

    public String toString(){
        return wireframestate.toString();
    }

    public void WRITE(Object exporter){
        try{
            wireframestate.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

}
