/*
 * Wraps an OrthoParallilepipedon solid for Logo. Constructors and CREATE factories take up to a
 * name, a position and three sizes, and the getters and setters for length, depth and height
 * convert each Logo value through LogoRuntime.toFloat. SETDIMENSIONS sets all three sizes in one
 * call.
 */
package gr.cydetro.machinelab.logoruntime.math3D;

import gr.cydetro.machinelab.logoruntime.DISPOSABLE;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.jme.Unwrap;
import gr.cydetro.machinelab.solids.OrthoParallilepipedon;

public class ORTHOPARALLILEPIPEDON extends SOLID implements DISPOSABLE {
    OrthoParallilepipedon orthoparallilepipedon;
    public ORTHOPARALLILEPIPEDON() {
        super(null);
        super.solid = orthoparallilepipedon = new OrthoParallilepipedon();
    }
    public ORTHOPARALLILEPIPEDON(Object name){
        super(null);
        super.solid = orthoparallilepipedon = new OrthoParallilepipedon(name.toString());
    }
    public ORTHOPARALLILEPIPEDON(Object name, Object position) {
        super(null);
        super.solid = orthoparallilepipedon = new OrthoParallilepipedon(name.toString(), Unwrap.getVector3(position));
    }
    public ORTHOPARALLILEPIPEDON(Object name, Object position, Object length, Object width, Object height){
        super(null);
        // The five-argument form passes sizes in the order length, width, height, while
        // SETDIMENSIONS uses length, height, depth.
        super.solid = orthoparallilepipedon = new OrthoParallilepipedon(name.toString(),Unwrap.getVector3(position),LogoRuntime.toFloat(length),LogoRuntime.toFloat(width),LogoRuntime.toFloat(height));
    }
    public static ORTHOPARALLILEPIPEDON CREATE() {return new ORTHOPARALLILEPIPEDON();}
    public static ORTHOPARALLILEPIPEDON CREATE(Object name) {return new ORTHOPARALLILEPIPEDON(name);}
    public static ORTHOPARALLILEPIPEDON CREATE(Object name, Object position) {return new ORTHOPARALLILEPIPEDON(name,position);}
    public static ORTHOPARALLILEPIPEDON CREATE(Object name, Object position, Object length,Object width, Object height) {return new ORTHOPARALLILEPIPEDON(name,position,length,width,height);}

    public void DISPOSE() {
         // Clearing the typed field before calling SOLID's DISPOSE makes later calls on this
         // wrapper throw NullPointerException.
         orthoparallilepipedon = null;
         super.DISPOSE();
    }

    public float GETLENGTH() {
        return new Float(orthoparallilepipedon.getLength());
    }
    /**
     * Returns the underlying object itself, with no copy made here, and returns null once DISPOSE
     * has run.
     */
    public OrthoParallilepipedon getOrthoparallilepipedon(){
        return orthoparallilepipedon;
    }
    public float GETDEPTH(){
        return new Float(orthoparallilepipedon.getDepth());
    }
    public float GETHEIGHT(){
        return new Float(orthoparallilepipedon.getHeight());
    }
    public void SETLENGTH(Object length){
        orthoparallilepipedon.setLength(LogoRuntime.toFloat(length));
    }
    /**
     * The parameter named width is what goes to setDepth.
     */
    public void SETDEPTH(Object width){
        orthoparallilepipedon.setDepth(LogoRuntime.toFloat(width));
    }
    public void SETHEIGHT(Object height){
        orthoparallilepipedon.setHeight(LogoRuntime.toFloat(height));
    }
    /**
     * Order matters: the second argument becomes the height and the third the depth, so a call
     * with 2, 3, 4 sets length 2, height 3 and depth 4.
     */
    public void SETDIMENSIONS(Object length, Object height, Object depth){
        orthoparallilepipedon.setDimensions(LogoRuntime.toFloat(length), LogoRuntime.toFloat(height),LogoRuntime.toFloat(depth));
    }
}
