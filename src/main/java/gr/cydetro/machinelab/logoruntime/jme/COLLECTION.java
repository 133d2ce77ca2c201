/*
 * Lets scripts use any java.util.Collection through upper-case calls that delegate straight to it,
 * with ITERATOR handing back a wrapped iterator.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import java.util.Collection;

public class COLLECTION implements Wrapper{
 Collection collection;

public COLLECTION(Collection collection) {
 super();
 this.collection=collection;
}

 public Object getWrappedObject(){
  return collection;
}

 /**
  * Single-element calls pass the argument on unchanged, so adding a wrapper stores the wrapper
  * itself; the ALL variants instead unwrap their argument with Unwrap.getCollection.
  */
 public boolean ADD(Object element){
 return collection.add(element);
}

 /**
  * The parameter shadows the field, hence this.collection for the target.
  */
 public boolean ADDALL(Object collection){
 return this.collection.addAll(Unwrap.getCollection(collection));
}

 public void CLEAR(){
 collection.clear();
}

 public boolean CONTAINS(Object o){
 return collection.contains(o);
}

 public boolean CONTAINSALL(Object collection){
 return this.collection.containsAll(Unwrap.getCollection(collection));
}

 public boolean EQUALS(Object o){
 return collection.equals(Unwrap.getWrapped(o));
}

 public boolean ISEMPTY(){
 return collection.isEmpty();
}

 public ITERATOR ITERATOR(){
 return new ITERATOR(collection.iterator());
}

 public boolean REMOVE(Object o){
 return collection.remove(o);
}

 public boolean REMOVEALL(Object collection){
 return this.collection.removeAll(Unwrap.getCollection(collection));
}

 public boolean RETAINALL(Object collection){
 return this.collection.retainAll(Unwrap.getCollection(collection));
}

 public int SIZE(){
 return collection.size();
}

 public Object[] TOARRAY(){
 return collection.toArray();
}
}
