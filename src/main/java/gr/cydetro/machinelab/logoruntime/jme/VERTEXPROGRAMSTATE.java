/*
 * Wraps a jME VertexProgramState so Logo code can load a vertex program, toggle and refresh the
 * state, set program parameters and serialize it. Arguments come in as Objects and are converted
 * with LogoRuntime.isTrue, LogoRuntime.toInt or Unwrap before being passed to the held state.
 * Returned library objects, such as state records and extracted render states, are wrapped in
 * STATERECORD or RENDERSTATE. The static methods act through the VertexProgramState class rather
 * than on the held instance.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.VertexProgramState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class VERTEXPROGRAMSTATE implements Wrapper{
    VertexProgramState vertexprogramstate;

    public VERTEXPROGRAMSTATE(VertexProgramState vertexprogramstate) {
        this.vertexprogramstate = vertexprogramstate;
    }

     public Object getWrappedObject(){
        return vertexprogramstate;
     }

    public void APPLY(){
        vertexprogramstate.apply();
    }

    public STATERECORD CREATESTATERECORD(){
        return new STATERECORD(
            vertexprogramstate.createStateRecord());
    }

    public boolean EQUALS(Object o){
        return vertexprogramstate.equals(Unwrap.getWrapped(o));
    }

    /**
     * Forwards the stack and scene element, each unwrapped, to the library's extract and wraps the
     * render state it returns in a new RENDERSTATE.
     */
    public RENDERSTATE EXTRACT(Object stack, Object sceneElement){
        return new RENDERSTATE(
            vertexprogramstate.extract(
                Unwrap.getStack(stack),
                Unwrap.getSceneElement(sceneElement)));
    }

    public String GETPROGRAM(){
        return vertexprogramstate.getProgram();
    }

    public int GETTYPE(){
        return vertexprogramstate.getType();
    }

    public int HASHCODE(){
        return vertexprogramstate.hashCode();
    }

    public boolean ISENABLED(){
        return vertexprogramstate.isEnabled();
    }

    public boolean ISSUPPORTED(){
        return vertexprogramstate.isSupported();
    }

    /**
     * The name comes from name.toString(), so any Logo value is accepted as text. A null argument
     * throws NullPointerException before the library is called; LOADU is the URL form.
     */
    public void LOAD(Object name){
        vertexprogramstate.load(name.toString());
    }

    public void LOADU(Object url){
        vertexprogramstate.load(Unwrap.getURL(url));
    }

    public boolean NEEDSREFRESH(){
        return vertexprogramstate.needsRefresh();
    }

    /**
     * An IOException is rethrown wrapped in a RuntimeException, so the caller sees that reading failed.
     */
    public void READ(Object importer){
        try{
            vertexprogramstate.read(Unwrap.getJMEImporter(importer));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void SETENABLED(Object enabled){
        vertexprogramstate.setEnabled(LogoRuntime.isTrue(enabled));
    }

    /**
     * Static, so the values apply through the VertexProgramState class rather than to this
     * wrapper's state, unlike SETPARAMETER.
     */
    public static void SETENVPARAMETER(Object values, Object index){
        VertexProgramState.setEnvParameter(
            Unwrap.getFloatArray(values), LogoRuntime.toInt(index));
    }

    public void SETNEEDSREFRESH(Object needsRefresh){
        vertexprogramstate.setNeedsRefresh(LogoRuntime.isTrue(needsRefresh));
    }

    public void SETPARAMETER(Object values, Object index){
        vertexprogramstate.setParameter(
            Unwrap.getFloatArray(values), LogoRuntime.toInt(index));
    }

    public static void SETQUICKCOMPARES(Object quickCompares){
        VertexProgramState.setQuickCompares(LogoRuntime.isTrue(quickCompares));
    }

    public String toString(){
        return vertexprogramstate.toString();
    }

    /**
     * As in READ, an IOException is rethrown wrapped in a RuntimeException.
     */
    public void WRITE(Object exporter){
        try{
            vertexprogramstate.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }




}
