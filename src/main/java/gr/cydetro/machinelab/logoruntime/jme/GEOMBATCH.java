/*
 * Gives Logo code access to a jME GeomBatch and its vertex, normal, color, tangent, binormal and
 * texture buffers, render states, bounds, locks and drawing. Every method converts its Logo
 * arguments (numbers through LogoRuntime, jME objects through Unwrap) and calls the same-named
 * GeomBatch method. Any returned jME object is wrapped in a new wrapper such as FLOATBUFFER,
 * BOUNDINGVOLUME or RENDERSTATE. No state is kept besides the wrapped batch, so two wrappers
 * around one batch see the same data. Drawing is exposed both as DRAW and as the separate PREDRAW,
 * ONDRAW and POSTDRAW steps, and each lock method has a matching unlock method.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.batch.GeomBatch;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.nio.FloatBuffer;
import java.util.ArrayList;

@SuppressWarnings("PMD")
public class GEOMBATCH implements Wrapper {
   GeomBatch geombatch;
   public GEOMBATCH(GeomBatch geombatch){this.geombatch=geombatch;}
   public Object getWrappedObject(){return geombatch;}
   /**
    * This static factory builds a fresh GeomBatch with its no-argument constructor and wraps it,
    * so no existing batch is needed to call it.
    */
   public static GEOMBATCH CREATE(){return new GEOMBATCH(new GeomBatch());}
   public void ADDTEXTURECOORDINATES(Object buf){geombatch.addTextureCoordinates(Unwrap.getFloatBuffer(buf));}
   public void CLEARRENDERSTATE(Object objectA){geombatch.clearRenderState(LogoRuntime.toInt(objectA));}
   public void CLEARTEXTUREBUFFERS(){geombatch.clearTextureBuffers();}
   /**
    * The unit indices go through LogoRuntime.toInt and the scale through toFloat; for example,
    * arguments 0, 1 and 2 reach copyTextureCoordinates as ints 0 and 1 and float 2.0.
    */
   public void COPYTEXTURECOORDINATES(Object fromUnit, Object toUnit, Object scale){geombatch.copyTextureCoordinates(LogoRuntime.toInt(fromUnit),LogoRuntime.toInt(toUnit),LogoRuntime.toFloat(scale));}
   public void DRAW(Object r){geombatch.draw(Unwrap.getRenderer(r));}
   /**
    * The batch is compared with whatever Unwrap.getWrapped yields for the argument, not with this
    * wrapper.
    */
   public boolean EQUALS(Object o){return geombatch.equals(Unwrap.getWrapped(o));}
   public void FINDPICK(Object ray, Object results){geombatch.findPick(Unwrap.getRay(ray),Unwrap.getPickResults(results));}
   /**
    * This getter and the other buffer getters build a new FLOATBUFFER on every call, so two calls
    * give distinct wrapper objects and wrapper identity says nothing about buffer identity.
    */
   public FLOATBUFFER GETBINORMALBUFFER(){return new FLOATBUFFER(geombatch.getBinormalBuffer());}
   public FLOATBUFFER GETCOLORBUFFER(){return new FLOATBUFFER(geombatch.getColorBuffer());}
   public int GETCULLMODE(){return geombatch.getCullMode();}
   public COLORRGBA GETDEFAULTCOLOR(){return new COLORRGBA(geombatch.getDefaultColor());}
   public int GETDISPLAYLISTID(){return geombatch.getDisplayListID();}
   public int GETLASTFRUSTUMINTERSECTION(){return geombatch.getLastFrustumIntersection();}
   public int GETLIGHTCOMBINEMODE(){return geombatch.getLightCombineMode();}
   public int GETLOCALCULLMODE(){return geombatch.getLocalCullMode();}
   public int GETLOCALLIGHTCOMBINEMODE(){return geombatch.getLocalLightCombineMode();}
   public int GETLOCALNORMALSMODE(){return geombatch.getLocalNormalsMode();}
   public int GETLOCALRENDERQUEUEMODE(){return geombatch.getLocalRenderQueueMode();}
   public int GETLOCALTEXTURECOMBINEMODE(){return geombatch.getLocalTextureCombineMode();}
   public int GETLOCKS(){return geombatch.getLocks();}
   public BOUNDINGVOLUME GETMODELBOUND(){return new BOUNDINGVOLUME(geombatch.getModelBound());}
   public String GETNAME(){return geombatch.getName();}
   public FLOATBUFFER GETNORMALBUFFER(){return new FLOATBUFFER(geombatch.getNormalBuffer());}
   public int GETNORMALSMODE(){return geombatch.getNormalsMode();}
   public int GETNUMBEROFUNITS(){return geombatch.getNumberOfUnits();}
   public GEOMETRY GETPARENTGEOM(){return new GEOMETRY(geombatch.getParentGeom());}
   public int GETRENDERQUEUEMODE(){return geombatch.getRenderQueueMode();}
   /**
    * The argument is converted to an int and passed as is to getRenderState, whose result is
    * wrapped in a new RENDERSTATE.
    */
   public RENDERSTATE GETRENDERSTATE(Object objectA){return new RENDERSTATE(geombatch.getRenderState(LogoRuntime.toInt(objectA)));}
   public FLOATBUFFER GETTANGENTBUFFER(){return new FLOATBUFFER(geombatch.getTangentBuffer());}
   public FLOATBUFFER GETTEXTUREBUFFER(Object textureIndex){return new FLOATBUFFER(geombatch.getTextureBuffer(LogoRuntime.toInt(textureIndex)));}
   /**
    * The list is copied into a new Object array of the same length, with each buffer wrapped in
    * its own FLOATBUFFER in list order. A list of three buffers gives a three-element array, and
    * an empty list gives an empty array.
    */
   public Object GETTEXTUREBUFFERS(){	ArrayList<FloatBuffer> a=geombatch.getTextureBuffers();int l=a.size();Object[]ret=new Object[l];for(int i=0;i<l;i++){ret[i]=new FLOATBUFFER(a.get(i));};return ret;}
   public int GETTEXTURECOMBINEMODE(){return geombatch.getTextureCombineMode();}
   public int GETTYPE(){return geombatch.getType();}
   public VBOINFO GETVBOINFO(){return new VBOINFO(geombatch.getVBOInfo());}
   public FLOATBUFFER GETVERTEXBUFFER(){return new FLOATBUFFER(geombatch.getVertexBuffer());}
   public int GETVERTEXCOUNT(){return geombatch.getVertexCount();}
   public BOUNDINGVOLUME GETWORLDBOUND(){return new BOUNDINGVOLUME(geombatch.getWorldBound());}
   /**
    * GETWORLDCOORDS and GETWORLDNORMALS unwrap the store buffer, pass it to the batch and wrap the
    * buffer that comes back in a new FLOATBUFFER.
    */
   public FLOATBUFFER GETWORLDCOORDS(Object store){return new FLOATBUFFER(geombatch.getWorldCoords(Unwrap.getFloatBuffer(store)));}
   public FLOATBUFFER GETWORLDNORMALS(Object fb){return new FLOATBUFFER(geombatch.getWorldNormals(Unwrap.getFloatBuffer(fb)));}
   public int GETZORDER(){return geombatch.getZOrder();}
   public boolean HASDIRTYVERTICES(){return geombatch.hasDirtyVertices();}
   public boolean ISCASTSSHADOWS(){return geombatch.isCastsShadows();}
   public boolean ISCOLLIDABLE(){return geombatch.isCollidable();}
   public boolean ISENABLED(){return geombatch.isEnabled();}
   /**
    * LOCK and the other lock methods come in a no-argument form and a renderer form; the renderer
    * form first unwraps its argument with Unwrap.getRenderer. The UNLOCK methods below mirror
    * these pairs.
    */
   public void LOCK(){geombatch.lock();}
   public void LOCK(Object r){geombatch.lock(Unwrap.getRenderer(r));}
   public void LOCKBOUNDS(){geombatch.lockBounds();}
   public void LOCKBRANCH(){geombatch.lockBranch();}
   public void LOCKMESHES(){geombatch.lockMeshes();}
   public void LOCKMESHES(Object r){geombatch.lockMeshes(Unwrap.getRenderer(r));}
   public void LOCKSHADOWS(){geombatch.lockShadows();}
   public void LOCKTRANSFORMS(){geombatch.lockTransforms();}
   /**
    * This is Object.notify on the batch. It throws IllegalMonitorStateException unless the calling
    * thread holds the batch's monitor, so it is taken here.
    */
   public void NOTIFY(){synchronized(geombatch){geombatch.notify();}}
   /**
    * The batch's monitor is taken as in NOTIFY.
    */
   public void NOTIFYALL(){synchronized(geombatch){geombatch.notifyAll();}}
   public void ONDRAW(Object r){geombatch.onDraw(Unwrap.getRenderer(r));}
   public void POSTDRAW(Object r){geombatch.postdraw(Unwrap.getRenderer(r));}
   /**
    * PREDRAW returns the batch's boolean answer unchanged. DRAW, ONDRAW and POSTDRAW take the
    * renderer through Unwrap.getRenderer the same way.
    */
   public boolean PREDRAW(Object r){return geombatch.predraw(Unwrap.getRenderer(r));}
   public void PROPAGATEBOUNDTOROOT(){geombatch.propagateBoundToRoot();}
   /**
    * The argument is unwrapped as an array of stacks by Unwrap.getStackArray before
    * propagateStatesFromRoot receives it.
    */
   public void PROPAGATESTATESFROMROOT(Object states){geombatch.propagateStatesFromRoot(Unwrap.getStackArray(states));}
   /**
    * The store vector is unwrapped and handed to randomVertex, and the vector that comes back is
    * wrapped in a new VECTOR3.
    */
   public VECTOR3 RANDOMVERTEX(Object store){return new VECTOR3(geombatch.randomVertex(Unwrap.getVector3(store)));}
   /**
    * Any Exception is caught, not only IOException, and rethrown inside a RuntimeException, so
    * every failure of the read reaches the caller unchecked.
    */
   public void READ(Object e){try{geombatch.read(Unwrap.getJMEImporter(e));}catch(Exception ex){throw new RuntimeException(ex);}}
   public boolean REMOVEFROMPARENT(){return geombatch.removeFromParent();}
   public void RESIZETEXTUREIDS(Object objectA){geombatch.resizeTextureIds(LogoRuntime.toInt(objectA));}
   public void ROTATENORMALS(Object diff){geombatch.rotateNormals(Unwrap.getQuaternion(diff));}
   public void ROTATEPOINTS(Object quaternion){geombatch.rotatePoints(Unwrap.getQuaternion(quaternion));}
   /**
    * The B variant takes a Vector2 scale unwrapped by Unwrap.getVector2, while
    * SCALETEXTURECOORDINATES below takes a single float; both convert the index with toInt.
    */
   public void SCALETEXTURECOORDINATESB(Object index, Object coordsScale){geombatch.scaleTextureCoordinates(LogoRuntime.toInt(index),Unwrap.getVector2(coordsScale));}
   public void SCALETEXTURECOORDINATES(Object index, Object scale){geombatch.scaleTextureCoordinates(LogoRuntime.toInt(index),LogoRuntime.toFloat(scale));}
   public void SETBINORMALBUFFER(Object binormalBuffer){geombatch.setBinormalBuffer(Unwrap.getFloatBuffer(binormalBuffer));}
   public void SETCASTSSHADOWS(Object objectA){geombatch.setCastsShadows(LogoRuntime.isTrue(objectA));}
   public void SETCOLORBUFFER(Object vertexColor){geombatch.setColorBuffer(Unwrap.getFloatBuffer(vertexColor));}
   public void SETCULLMODE(Object objectA){geombatch.setCullMode(LogoRuntime.toInt(objectA));}
   public void SETDEFAULTCOLOR(Object objectA){geombatch.setDefaultColor(Unwrap.getColorRGBA(objectA));}
   public void SETDISPLAYLISTID(Object displayListId){geombatch.setDisplayListID(LogoRuntime.toInt(displayListId));}
   public void SETENABLED(Object enabled){geombatch.setEnabled(LogoRuntime.isTrue(enabled));}
   public void SETHASDIRTYVERTICES(Object objectA){geombatch.setHasDirtyVertices(LogoRuntime.isTrue(objectA));}
   public void SETISCOLLIDABLE(Object collidable){geombatch.setIsCollidable(LogoRuntime.isTrue(collidable));}
   public void SETLASTFRUSTUMINTERSECTION(Object lastFrustumIntersection){geombatch.setLastFrustumIntersection(LogoRuntime.toInt(lastFrustumIntersection));}
   public void SETLIGHTCOMBINEMODE(Object mode){geombatch.setLightCombineMode(LogoRuntime.toInt(mode));}
   public void SETLOCKS(Object objectA){geombatch.setLocks(LogoRuntime.toInt(objectA));}
   /**
    * The two-argument form also unwraps a renderer and calls the renderer overload of setLocks.
    */
   public void SETLOCKS(Object objectA, Object renderer){geombatch.setLocks(LogoRuntime.toInt(objectA),Unwrap.getRenderer(renderer));}
   public void SETMODELBOUND(Object modelBound){geombatch.setModelBound(Unwrap.getBoundingVolume(modelBound));}
   /**
    * The name is stored as the argument's string form, so a null argument throws
    * NullPointerException here.
    */
   public void SETNAME(Object name){geombatch.setName(name.toString());}
   public void SETNORMALBUFFER(Object normalBuffer){geombatch.setNormalBuffer(Unwrap.getFloatBuffer(normalBuffer));}
   public void SETNORMALSMODE(Object normalsMode){geombatch.setNormalsMode(LogoRuntime.toInt(normalsMode));}
   public void SETPARENTGEOM(Object parentGeom){geombatch.setParentGeom(Unwrap.getGeometry(parentGeom));}
   public void SETRANDOMCOLORS(){geombatch.setRandomColors();}
   public void SETRENDERQUEUEMODE(Object mode){geombatch.setRenderQueueMode(LogoRuntime.toInt(mode));}
   /**
    * The new state is unwrapped, and the value that setRenderState returns is wrapped in a new
    * RENDERSTATE.
    */
   public RENDERSTATE SETRENDERSTATE(Object rens){return new RENDERSTATE(geombatch.setRenderState(Unwrap.getRenderState(rens)));}
   public void SETSOLIDCOLOR(Object objectA){geombatch.setSolidColor(Unwrap.getColorRGBA(objectA));}
   public void SETTANGENTBUFFER(Object tangentBuffer){geombatch.setTangentBuffer(Unwrap.getFloatBuffer(tangentBuffer));}
   public void SETTEXTUREBUFFER(Object textureBuffer, Object index){geombatch.setTextureBuffer(Unwrap.getFloatBuffer(textureBuffer),LogoRuntime.toInt(index));}
   /**
    * The whole list is unwrapped by Unwrap.getFloatBufferArrayList, whereas GETTEXTUREBUFFERS
    * hands out an Object array of wrappers instead.
    */
   public void SETTEXTUREBUFFERS(Object textureCoords){geombatch.setTextureBuffers(Unwrap.getFloatBufferArrayList(textureCoords));}
   public void SETTEXTURECOMBINEMODE(Object combineMode){geombatch.setTextureCombineMode(LogoRuntime.toInt(combineMode));}
   public void SETVBOINFO(Object vBOInfo){geombatch.setVBOInfo(Unwrap.getVBOInfo(vBOInfo));}
   public void SETVERTEXBUFFER(Object vertexBuffer){geombatch.setVertexBuffer(Unwrap.getFloatBuffer(vertexBuffer));}
   public void SETVERTEXCOUNT(Object objectA){geombatch.setVertexCount(LogoRuntime.toInt(objectA));}
   public void SETZORDER(Object order){geombatch.setZOrder(LogoRuntime.toInt(order));}
   public String toString(){return geombatch.toString();}
   public void TRANSLATEPOINTS(Object vector){geombatch.translatePoints(Unwrap.getVector3(vector));}
   /**
    * In this three-number form each coordinate goes through LogoRuntime.toFloat, so 1, 2 and 3
    * arrive as 1.0f, 2.0f and 3.0f; the one-argument form above takes a vector instead.
    */
   public void TRANSLATEPOINTS(Object x, Object y, Object z){geombatch.translatePoints(LogoRuntime.toFloat(x),LogoRuntime.toFloat(y),LogoRuntime.toFloat(z));}
   public void UNLOCK(){geombatch.unlock();}
   public void UNLOCK(Object r){geombatch.unlock(Unwrap.getRenderer(r));}
   public void UNLOCKBOUNDS(){geombatch.unlockBounds();}
   public void UNLOCKBRANCH(){geombatch.unlockBranch();}
   public void UNLOCKMESHES(){geombatch.unlockMeshes();}
   public void UNLOCKMESHES(Object r){geombatch.unlockMeshes(Unwrap.getRenderer(r));}
   public void UNLOCKSHADOWS(){geombatch.unlockShadows();}
   public void UNLOCKTRANSFORMS(){geombatch.unlockTransforms();}
   /**
    * The time is converted to float and the initiator flag goes through LogoRuntime.isTrue before
    * updateGeometricState runs.
    */
   public void UPDATEGEOMETRICSTATE(Object time, Object initiator){geombatch.updateGeometricState(LogoRuntime.toFloat(time),LogoRuntime.isTrue(initiator));}
   public void UPDATEMODELBOUND(){geombatch.updateModelBound();}
   public void UPDATERENDERSTATE(){geombatch.updateRenderState();}
   public void UPDATEWORLDBOUND(){geombatch.updateWorldBound();}
   /**
    * As in READ, any Exception from the write is rethrown inside a RuntimeException.
    */
   public void WRITE(Object e){try{geombatch.write(Unwrap.getJMEExporter(e));}catch(Exception ex){throw new RuntimeException(ex);}}
}
