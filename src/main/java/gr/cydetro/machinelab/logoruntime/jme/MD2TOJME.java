/*
 * Wraps one jME Md2ToJme model converter for Logo code, forwarding file and stream conversion,
 * string-keyed properties and identity methods, with arguments unwrapped through Unwrap.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.model.converters.Md2ToJme;

import java.io.IOException;

public class MD2TOJME implements Wrapper {
    
    Md2ToJme md2tojme;
    
    public MD2TOJME(Md2ToJme md2tojme){
        this.md2tojme = md2tojme;
    }
    
    public Object getWrappedObject() {
        return md2tojme;
    }
    
    public static MD2TOJME CREATE(){
        return new MD2TOJME(new Md2ToJme());
    }
    
    public void ATTEMPTFILECONVERT(Object files){
        md2tojme.attemptFileConvert(Unwrap.getStringArray(files));
    }
    
    public void CLEARPROPERTY(Object key){
        md2tojme.clearProperty(key.toString());
    }
    
    /**
     * An IOException is rethrown unchecked, so a failed conversion reaches the caller.
     */
    public void CONVERT(Object is,Object os){
        try{
            md2tojme.convert(Unwrap.getInputStream(is), Unwrap.getOutputStream(os));
        }catch(IOException ex){
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Compares the converter with what Unwrap.getWrapped yields for obj, not with the wrapper
     * itself.
     */
    public boolean EQUALS(Object obj){
        return md2tojme.equals(Unwrap.getWrapped(obj));
    }
    
    /**
     * Static lookup on the unwrapped node, needing no converter; the result comes back as a
     * KEYFRAMECONTROLLER.
     */
    public static KEYFRAMECONTROLLER FINDCONTROLLER(Object node){
        return new KEYFRAMECONTROLLER(Md2ToJme.findController(Unwrap.getNode(node)));
    }
    
    public Object GETPROPERTY(Object key){
        return md2tojme.getProperty(key.toString());
    }
    
    public int HASHCODE(){
        return md2tojme.hashCode();
    }
    
    /**
     * The key goes through toString, so null fails with NullPointerException, and the value is
     * unwrapped before storing.
     */
    public void SETPROPERTY(Object key,Object value){
        md2tojme.setProperty(key.toString(), Unwrap.getWrapped(value));
    }
    
    public String toString(){
        return md2tojme.toString();
    }
}
