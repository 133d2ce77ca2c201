/*
 * Wraps a jME VertMap built from a triangle batch so Logo code can query and rewrite vertex index
 * mappings. Each index argument goes through LogoRuntime.toInt before reaching the held map.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.util.geom.VertMap;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class VERTMAP implements Wrapper{
    VertMap vertmap;

    public VERTMAP(VertMap vertmap) {
        this.vertmap = vertmap;
    }

     public Object getWrappedObject(){
        return vertmap;
     }

    /**
     * Builds a new VertMap on each call from the batch that Unwrap.getTriangleBatch extracts.
     */
    public static VERTMAP CREATE(Object triangleBatch){
        return new VERTMAP(
            new VertMap(Unwrap.getTriangleBatch(triangleBatch)));
    }

    public void DECREMENTINDICES(Object index){
        vertmap.decrementIndices(LogoRuntime.toInt(index));
    }

    public boolean EQUALS(Object o){
        return vertmap.equals(Unwrap.getWrapped(o));
    }

    public int GETNEWINDEX(Object index){
        return vertmap.getNewIndex(LogoRuntime.toInt(index));
    }

    public int HASHCODE(){
        return vertmap.hashCode();
    }

    public void REPLACEINDEX(Object oldIndex, Object newIndex){
        vertmap.replaceIndex(
            LogoRuntime.toInt(oldIndex),
            LogoRuntime.toInt(newIndex));
    }

    @Override
    public String toString() {
        return vertmap.toString();
    }



}
