/*
 * Wraps one jME Md3ToJme model converter for Logo code, forwarding conversion, property setting
 * and identity methods, and returning controllers as KEYFRAMECONTROLLER wrappers.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.model.converters.Md3ToJme;

import java.io.IOException;

public class MD3TOJME implements Wrapper {
    
    Md3ToJme md3tojme;
    
    public MD3TOJME(Md3ToJme md3tojme){
        this.md3tojme = md3tojme;
    }
    
    public Object getWrappedObject() {
        return md3tojme;
    }
    
    public static MD3TOJME CREATE(){
        return new MD3TOJME(new Md3ToJme());
    }
    
    public void ATTEMPTFILECONVERT(Object files){
        md3tojme.attemptFileConvert(Unwrap.getStringArray(files));
    }
    
    public void CLEARPROPERTY(Object key){
        md3tojme.clearProperty(key.toString());
    }
    
    /**
     * An IOException is rethrown unchecked, so a failed conversion reaches the Logo caller.
     */
    public void CONVERT(Object is,Object os){
        try{
            md3tojme.convert(Unwrap.getInputStream(is), Unwrap.getOutputStream(os));
        }catch(IOException ex){
            throw new RuntimeException(ex);
        }
    }
    
    public boolean EQUALS(Object obj){
        return md3tojme.equals(Unwrap.getWrapped(obj));
    }
    
    /**
     * Static, so it searches the given node without needing a converter.
     */
    public static KEYFRAMECONTROLLER FINDCONTROLLER(Object node){
        return new KEYFRAMECONTROLLER(Md3ToJme.findController(Unwrap.getNode(node)));
    }
    
    /**
     * Unlike FINDCONTROLLER, takes no node and asks this converter instance for its controller.
     */
    public KEYFRAMECONTROLLER GETCONTROLLER(){
        return new KEYFRAMECONTROLLER(md3tojme.getController());
    }
    
    public int HASHCODE(){
        return md3tojme.hashCode();
    }
    
    /**
     * The key passes through toString, so a null key throws NullPointerException; the value is
     * unwrapped before storing.
     */
    public void SETPROPERTY(Object key,Object value){
        md3tojme.setProperty(key.toString(), Unwrap.getWrapped(value));
    }
    
    public String toString(){
        return md3tojme.toString();
    }
}
