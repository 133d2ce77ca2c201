/*
 * Wraps a jME font3d ClosedPolygon for scripts: CREATE starts an empty polygon, ADDPOINT appends
 * unwrapped vectors, CLOSE finishes it, and the remaining methods read it back.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.font3d.math.ClosedPolygon;

import java.util.ArrayList;

public class CLOSEDPOLYGON implements Wrapper{
 ClosedPolygon closedpolygon;

public CLOSEDPOLYGON(ClosedPolygon closedpolygon) {
 super();
 this.closedpolygon=closedpolygon;
}

 public Object getWrappedObject(){
  return closedpolygon;
}

 public static CLOSEDPOLYGON CREATE(){
 return new CLOSEDPOLYGON(new ClosedPolygon());
}

 public void ADDPOINT(Object point){
 closedpolygon.addPoint(Unwrap.getVector3(point));
}

 public void CLOSE(){
 closedpolygon.close();
}

 public boolean EQUALS(Object other){
 return closedpolygon.equals(Unwrap.getWrapped(other));
}

 /**
  * Copies the point list into a new ArrayList, so adding to or removing from the returned list
  * leaves the polygon's own list unchanged; the point objects themselves are shared.
  */
 public ARRAYLIST GETPOINTS(){
 return new ARRAYLIST(new ArrayList(closedpolygon.getPoints()));
}

 public int HASHCODE(){
 return closedpolygon.hashCode();
}

 public boolean ISHOLE(){
 return closedpolygon.isHole();
}

 @Override
 public String toString(){
 return closedpolygon.toString();
}
}
