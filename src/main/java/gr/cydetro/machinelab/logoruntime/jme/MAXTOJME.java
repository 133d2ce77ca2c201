/*
 * Lets Logo code drive one jME MaxToJme model converter: file and stream conversion, string-keyed
 * properties and the identity methods are forwarded to it, with arguments unwrapped through
 * Unwrap.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.model.converters.MaxToJme;

import java.io.IOException;

public class MAXTOJME implements Wrapper {
    
    MaxToJme maxtojme;
    
    public MAXTOJME(MaxToJme maxtojme){
        this.maxtojme = maxtojme;
    }
    
    public Object getWrappedObject() {
        return maxtojme;
    }
    
    public static MAXTOJME CREATE(){
        return new MAXTOJME(new MaxToJme());
    }
    
    /**
     * The Logo value is turned into a String array by Unwrap.getStringArray before being handed to
     * attemptFileConvert.
     */
    public void ATTEMPTFILECONVERT(Object files){
        maxtojme.attemptFileConvert(Unwrap.getStringArray(files));
    }
    
    public void CLEARPROPERTY(Object key){
        maxtojme.clearProperty(key.toString());
    }
    
    /**
     * An IOException is rethrown unchecked, so the caller is told the conversion failed and the
     * output stream may be incomplete.
     */
    public void CONVERT(Object is,Object os){
        try{
            maxtojme.convert(Unwrap.getInputStream(is), Unwrap.getOutputStream(os));
        }catch(IOException ex){
            throw new RuntimeException(ex);
        }
    }
    
    public boolean EQUALS(Object obj){
        return maxtojme.equals(Unwrap.getWrapped(obj));
    }
    
    /**
     * Static, so it needs no converter; the controller found on the unwrapped node is returned as
     * a SPATIALTRANSFORMER.
     */
    public static SPATIALTRANSFORMER FINDCONTROLLER(Object node){
        return new SPATIALTRANSFORMER(MaxToJme.findController(Unwrap.getNode(node)));
    }
    
    public Object GETPROPERTY(Object key){
        return maxtojme.getProperty(key.toString());
    }
    
    public int HASHCODE(){
        return maxtojme.hashCode();
    }
    
    /**
     * Object.notify needs the caller to hold the wrapped converter's monitor, so it is taken here.
     */
    public void NOTIFY(){
        synchronized (maxtojme) {
            maxtojme.notify();
        }
    }
    
    /**
     * Takes the same monitor as NOTIFY, since notifyAll without it throws
     * IllegalMonitorStateException.
     */
    public void NOTIFYALL(){
        synchronized (maxtojme) {
            maxtojme.notifyAll();
        }
    }
    
    /**
     * The key passes through toString, so a null key throws NullPointerException; the value is
     * unwrapped before the converter stores it.
     */
    public void SETPROPERTY(Object key,Object value){
        maxtojme.setProperty(key.toString(), Unwrap.getWrapped(value));
    }
    
    public String toString(){
        return maxtojme.toString();
    }
}
