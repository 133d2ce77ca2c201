/*
 * Exposes a jME SpatialTransformer animation controller to Logo scripts, forwarding each uppercase
 * call to the wrapped instance after converting arguments with LogoRuntime and Unwrap. A script
 * builds one with CREATE, registers spatials with SETOBJECT under an index and a parent index, and
 * adds keyframes through SETPOSITION, SETROTATION and SETSCALE, addressed by that same index and a
 * time. Time, speed and count getters return primitives directly, with no wrapping.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.animation.SpatialTransformer;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class SPATIALTRANSFORMER
    implements Wrapper {
    /**
     * Package-private, so sibling wrappers can reach it; it is set only in the constructor.
     */
    SpatialTransformer spatialtransformer;

    public Object getWrappedObject(){
        return spatialtransformer;
    }

    public SPATIALTRANSFORMER(SpatialTransformer spatialtransformer) {
        this.spatialtransformer = spatialtransformer;
    }

    public static SPATIALTRANSFORMER CREATE(){
        return new SPATIALTRANSFORMER(new SpatialTransformer());
    }

    /**
     * count goes through toInt and becomes the number of objects the new transformer is built for.
     */
    public static SPATIALTRANSFORMER CREATE(Object count){
        return new SPATIALTRANSFORMER(new SpatialTransformer(LogoRuntime.toInt(count)));
    }

    public boolean EQUALS(Object other){
       return spatialtransformer.equals(Unwrap.getWrapped(other));
    }

    /**
     * Nothing is returned; any output lands in the HashMap that Unwrap.getHashMap produced from
     * the argument.
     */
    public void GETCONTROLLERVALUES(Object map){
       spatialtransformer.getControllerValues(Unwrap.getHashMap(map));
    }

    public float GETCURTIME(){
      return spatialtransformer.getCurTime();
    }

    public float GETMAXTIME(){
       return spatialtransformer.getMaxTime();
    }

    public float GETMINTIME(){
       return spatialtransformer.getMinTime();
    }

    public int GETNUMOBJECTS(){
       return spatialtransformer.getNumObjects();
    }

    public int GETREPEATTYPE(){
      return spatialtransformer.getRepeatType();
    }

    public float GETSPEED(){
      return spatialtransformer.getSpeed();
    }

    /**
     * Delegates to the wrapped transformer, matching EQUALS, which also compares the wrapped
     * instance.
     */
    public int HASHCODE(){
       return spatialtransformer.hashCode();
    }

    public void INTERPOLATEMISSING(){
       spatialtransformer.interpolateMissing();
    }

    public boolean ISACTIVE(){
       return spatialtransformer.isActive();
    }

    /**
     * An IOException is rethrown unchecked, as SPATIAL.READ does, so a failed read does not
     * return normally. Unchecked exceptions still propagate.
     */
    public void READ(Object importer){
       try{spatialtransformer.read(Unwrap.getJMEImporter(importer));}
       catch (IOException ex){throw new RuntimeException(ex);}
    }

    public void SETACTIVE(Object active){
       spatialtransformer.setActive(LogoRuntime.isTrue(active));
    }

    public void SETCONTROLLERVALUES(Object map){
       spatialtransformer.setControllerValues(Unwrap.getHashMap(map));
    }

    public void SETCURTIME(Object time){
       spatialtransformer.setCurTime(LogoRuntime.toFloat(time));
    }

    public void SETMAXTIME(Object maxTime){
       spatialtransformer.setMaxTime(LogoRuntime.toFloat(maxTime));
    }

    public void SETMINTIME(Object minTime){
       spatialtransformer.setMinTime(LogoRuntime.toFloat(minTime));
    }

    public void SETNEWANIMATIONTIMES(Object minTime, Object maxTime){
       spatialtransformer.setNewAnimationTimes(LogoRuntime.toFloat(minTime), LogoRuntime.toFloat(maxTime));
    }

    /**
     * index and parentIndex are both converted with toInt; that index is the first argument the
     * keyframe setters below take.
     */
    public void SETOBJECT(Object spatial, Object index, Object parentIndex){
       spatialtransformer.setObject(Unwrap.getSpatial(spatial), LogoRuntime.toInt(index), LogoRuntime.toInt(parentIndex));
    }

    /**
     * Converts index to int and time to float, so a call with 0, 1.5 and a vector sets object 0's
     * position key at time 1.5.
     */
    public void SETPOSITION(Object index, Object time, Object position){
       spatialtransformer.setPosition(LogoRuntime.toInt(index), LogoRuntime.toFloat(time), Unwrap.getVector3(position));
    }

    public void SETREPEATTYPE(Object repeatType){
       spatialtransformer.setRepeatType(LogoRuntime.toInt(repeatType));
    }

    public void SETROTATION(Object index, Object time, Object rotation){
       spatialtransformer.setRotation(LogoRuntime.toInt(index), LogoRuntime.toFloat(time), Unwrap.getQuaternion(rotation));
    }

    public void SETSCALE(Object index, Object time, Object scale){
       spatialtransformer.setScale(LogoRuntime.toInt(index), LogoRuntime.toFloat(time), Unwrap.getVector3(scale));
    }

    public void SETSPEED(Object speed){
       spatialtransformer.setSpeed(LogoRuntime.toFloat(speed));
    }

    @Override
    public String toString(){
       return spatialtransformer.toString();
    }

    /**
     * time comes from toFloat and goes straight to update, with no clamping or scaling added here.
     */
    public void UPDATE(Object time){
       spatialtransformer.update(LogoRuntime.toFloat(time));
    }


    /**
     * As in READ, an IOException is rethrown unchecked.
     */
    public void WRITE(Object exporter){
      try{spatialtransformer.write(Unwrap.getJMEExporter(exporter));}
      catch (IOException ex){throw new RuntimeException(ex);}
    }

}
