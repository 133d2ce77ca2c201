package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.batch.PointBatch;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Exposes a jME PointBatch to Logo code. Every argument arrives as Object and is converted before
 * the call. Numbers go through LogoRuntime.toInt or toFloat, booleans through LogoRuntime.isTrue,
 * and engine objects through the Unwrap helpers. Method names are upper case, so apart from
 * toString none of them override Object's methods.
 */
public class POINTBATCH implements Wrapper {
    /**
     * The single batch every method delegates to. No method in this class replaces it after
     * construction.
     */
    PointBatch pointbatch;

    /**
     * The batch is stored as given. A null is only noticed later, as a NullPointerException from
     * the first method that uses it.
     */
    public POINTBATCH (PointBatch pointbatch) {
      this.pointbatch = pointbatch;
    }

    /**
     * Returns the same PointBatch this wrapper was built with, not a copy of the wrapper.
     */
    public Object getWrappedObject() {
        return pointbatch;
    }
   
    /*
     * List of a PointBatch method wrappers
     */

    // POINTBATCH ( )
    static public POINTBATCH CREATE () {
          // Static factory. Each call builds a new PointBatch and a new wrapper around it, so two
          // calls never share state.
          return new POINTBATCH(new PointBatch());
     }

   // VOID ADDTEXTURECOORDINATES (FLOATBUFFER coordinates)
   public void ADDTEXTURECOORDINATES (Object coordinates) {
        pointbatch.addTextureCoordinates(Unwrap.getFloatBuffer(coordinates));
   }

   // VOID CLEARRENDERSTATE (INT type)
   public void CLEARRENDERSTATE (Object type) {
        pointbatch.clearRenderState(LogoRuntime.toInt(type));
   }

   // VOID CLEARTEXTUREBUFFERS ()
   public void CLEARTEXTUREBUFFERS () {
        pointbatch.clearTextureBuffers();
   }

   // VOID COPYTEXTURECOORDINATES (INT fromIndex, INT toIndex, FLOAT weight)
   public void COPYTEXTURECOORDINATES (Object fromIndex, Object toIndex, Object weight) {
        pointbatch.copyTextureCoordinates(LogoRuntime.toInt(fromIndex), LogoRuntime.toInt(toIndex), LogoRuntime.toFloat(weight));
   }

   // VOID DRAW (RENDERER renderer)
   public void DRAW (Object renderer) {
        pointbatch.draw(Unwrap.getRenderer(renderer));
   }

   // BOOLEAN EQUALS (OBJECT other)
   public boolean EQUALS (Object other) {
        // other goes through Unwrap.getWrapped first, so the batch is compared with what that
        // returns, not with the Logo-side argument. Being upper case, this does not override
        // Object.equals: collections holding POINTBATCH wrappers still compare wrappers by
        // identity.
        return pointbatch.equals(Unwrap.getWrapped(other));
   }

   // VOID FINDPICK (RAY ray, PICKRESULTS results)
   public void FINDPICK (Object ray, Object results) {
        pointbatch.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
   }

   // FLOATBUFFER GETBINORMALBUFFER ()
   public FLOATBUFFER GETBINORMALBUFFER () {
        // A new wrapper is built on every call, even when the batch returns null. The result is
        // therefore never null, and two calls give two distinct wrapper objects around the same
        // buffer. The same holds for every getter here that returns a wrapper type.
        return new FLOATBUFFER (pointbatch.getBinormalBuffer());
   }

   // FLOATBUFFER GETCOLORBUFFER ()
   public FLOATBUFFER GETCOLORBUFFER () {
        return new FLOATBUFFER (pointbatch.getColorBuffer());
   }

   // INT GETCULLMODE ()
   public int GETCULLMODE () {
        return pointbatch.getCullMode();
   }

   // COLORRGBA GETDEFAULTCOLOR ()
   public COLORRGBA GETDEFAULTCOLOR () {
        return new COLORRGBA(pointbatch.getDefaultColor());
   }

   // INT GETDISPLAYLISTID ()
   public int GETDISPLAYLISTID () {
        return pointbatch.getDisplayListID();
   }

   // INTBUFFER GETINDEXBUFFER ()
   public INTBUFFER GETINDEXBUFFER () {
        return new INTBUFFER (pointbatch.getIndexBuffer());
   }

   // INT GETLASTFRUSTUMINTERSECTION ()
   public int GETLASTFRUSTUMINTERSECTION () {
        return pointbatch.getLastFrustumIntersection();
   }

   // INT GETLIGHTCOMBINEMODE ()
   public int GETLIGHTCOMBINEMODE () {
        return pointbatch.getLightCombineMode();
   }

   // INT GETLOCALCULLMODE ()
   public int GETLOCALCULLMODE () {
        return pointbatch.getLocalCullMode();
   }

   // INT GETLOCALLIGHTCOMBINEMODE ()
   public int GETLOCALLIGHTCOMBINEMODE () {
        return pointbatch.getLocalLightCombineMode();
   }

   // INT GETLOCALNORMALSMODE ()
   public int GETLOCALNORMALSMODE () {
        return pointbatch.getLocalNormalsMode();
   }

   // INT GETLOCALRENDERQUEUEMODE ()
   public int GETLOCALRENDERQUEUEMODE () {
        return pointbatch.getLocalRenderQueueMode();
   }

   // INT GETLOCALTEXTURECOMBINEMODE ()
   public int GETLOCALTEXTURECOMBINEMODE () {
        return pointbatch.getLocalTextureCombineMode();
   }

   // INT GETLOCKS ()
   public int GETLOCKS () {
        return pointbatch.getLocks();
   }

   // BOUNDINGVOLUME GETMODELBOUND ()
   public BOUNDINGVOLUME GETMODELBOUND () {
        return new BOUNDINGVOLUME(pointbatch.getModelBound());
   }

   // STRING GETNAME ()
   public String GETNAME () {
        return pointbatch.getName();
   }

   // FLOATBUFFER GETNORMALBUFFER ()
   public FLOATBUFFER GETNORMALBUFFER () {
        return new FLOATBUFFER(pointbatch.getNormalBuffer());
   }

   // INT GETNORMALSMODE ()
   public int GETNORMALSMODE () {
        return pointbatch.getNormalsMode();
   }

   // INT GETNUMBEROFUNITS ()
   public int GETNUMBEROFUNITS () {
        return pointbatch.getNumberOfUnits();
   }

   // GEOMETRY GETPARENTGEOM ()
   public GEOMETRY GETPARENTGEOM () {
        return new GEOMETRY(pointbatch.getParentGeom());
   }

   // FLOAT GETPOINTSIZE ()
   public float GETPOINTSIZE () {
        return pointbatch.getPointSize();
   }

   // INT GETRENDERQUEUEMODE ()
   public int GETRENDERQUEUEMODE () {
        return pointbatch.getRenderQueueMode();
   }

   // RENDERSTATE GETRENDERSTATE (INT type)
   public RENDERSTATE GETRENDERSTATE (Object type) {
        // type is converted with toInt before the lookup. The result is wrapped even when no state
        // of that type is set.
        return new RENDERSTATE(pointbatch.getRenderState(LogoRuntime.toInt(type)));
   }

   // FLOATBUFFER GETTANGENTBUFFER ()
   public FLOATBUFFER GETTANGENTBUFFER () {
        return new FLOATBUFFER(pointbatch.getTangentBuffer());
   }

   // FLOATBUFFER GETTEXTUREBUFFER (INT index)
   public FLOATBUFFER GETTEXTUREBUFFER (Object index) {
        // index is converted with toInt. Any range check is left to the batch.
        return new FLOATBUFFER(pointbatch.getTextureBuffer(LogoRuntime.toInt(index)));
   }

   // ARRAYLIST GETTEXTUREBUFFERS ()
   public ARRAYLIST GETTEXTUREBUFFERS () {
        // The list returned by the batch is wrapped, so the wrapper refers to that list rather
        // than a snapshot taken here.
        return new ARRAYLIST(pointbatch.getTextureBuffers());
   }

   // INT GETTEXTURECOMBINEMODE ()
   public int GETTEXTURECOMBINEMODE () {
        return pointbatch.getTextureCombineMode();
   }

   // INT GETTYPE ()
   public int GETTYPE () {
        return pointbatch.getType();
   }

   // VBOINFO GETVBOINFO ()
   public VBOINFO GETVBOINFO () {
        return new VBOINFO(pointbatch.getVBOInfo());
   }

   // FLOATBUFFER GETVERTEXBUFFER ()
   public FLOATBUFFER GETVERTEXBUFFER () {
        return new FLOATBUFFER(pointbatch.getVertexBuffer());
   }

   // INT GETVERTEXCOUNT ()
   public int GETVERTEXCOUNT () {
        return pointbatch.getVertexCount();
   }

   // BOUNDINGVOLUME GETWORLDBOUND ()
   public BOUNDINGVOLUME GETWORLDBOUND () {
        return new BOUNDINGVOLUME(pointbatch.getWorldBound());
   }

   // FLOATBUFFER GETWORLDCOORDS (FLOATBUFFER store)
   public FLOATBUFFER GETWORLDCOORDS (Object store) {
        // The wrapper is built around the buffer getWorldCoords returns, which the caller should
        // use instead of assuming store was filled.
        return new FLOATBUFFER(pointbatch.getWorldCoords(Unwrap.getFloatBuffer(store)));
   }

   // FLOATBUFFER GETWORLDNORMALS (FLOATBUFFER store)
   public FLOATBUFFER GETWORLDNORMALS (Object store) {
        return new FLOATBUFFER(pointbatch.getWorldNormals(Unwrap.getFloatBuffer(store)));
   }

   // INT GETZORDER ()
   public int GETZORDER () {
        return pointbatch.getZOrder();
   }

   // BOOLEAN HASDIRTYVERTICES ()
   public boolean HASDIRTYVERTICES () {
        return pointbatch.hasDirtyVertices();
   }

   // INT HASHCODE ()
   public int HASHCODE () {
        // Not an override of Object.hashCode. It reports the batch's hash, while the wrapper's own
        // hashCode stays identity-based.
        return pointbatch.hashCode();
   }

   // BOOLEAN ISANTIALIASED ()
   public boolean ISANTIALIASED () {
        return pointbatch.isAntialiased();
   }

   // BOOLEAN ISCASTSSHADOWS ()
   public boolean ISCASTSSHADOWS () {
        return pointbatch.isCastsShadows();
   }

   // BOOLEAN ISCOLLIDABLE ()
   public boolean ISCOLLIDABLE () {
        return pointbatch.isCollidable();
   }

   // BOOLEAN ISENABLED ()
   public boolean ISENABLED () {
        return pointbatch.isEnabled();
   }

   // VOID LOCK ()
   public void LOCK () {
        pointbatch.lock();
   }

   // VOID LOCK (RENDERER renderer)
   public void LOCK (Object renderer) {
        // Overloads of LOCK differ only in argument count, which is how Java tells them apart when
        // every parameter is Object.
        pointbatch.lock(Unwrap.getRenderer(renderer));
   }

   // VOID LOCKBOUNDS ()
   public void LOCKBOUNDS () {
        pointbatch.lockBounds();
   }

   // VOID LOCKBRANCH ()
   public void LOCKBRANCH () {
        pointbatch.lockBranch();
   }

   // VOID LOCKMESHES ()
   public void LOCKMESHES () {
        pointbatch.lockMeshes();
   }

   // VOID LOCKMESHES (RENDERER renderer)
   public void LOCKMESHES (Object renderer) {
        pointbatch.lockMeshes(Unwrap.getRenderer(renderer));
   }

   // VOID LOCKSHADOWS ()
   public void LOCKSHADOWS () {
        pointbatch.lockShadows();
   }

   // VOID LOCKTRANSFORMS ()
   public void LOCKTRANSFORMS () {
        pointbatch.lockTransforms();
   }

   // VOID ONDRAW (RENDERER r)
   public void ONDRAW (Object r) {
        pointbatch.onDraw(Unwrap.getRenderer(r));
   }

   // VOID POSTDRAW (RENDERER r)
   public void POSTDRAW (Object r) {
        pointbatch.postdraw(Unwrap.getRenderer(r));
   }

   // BOOLEAN PREDRAW (RENDERER r)
   public boolean PREDRAW (Object r) {
        // The boolean from predraw is returned unchanged to the Logo caller.
        return pointbatch.predraw(Unwrap.getRenderer(r));
   }

   // VOID PROPAGATEBOUNDTOROOT ()
   public void PROPAGATEBOUNDTOROOT () {
        pointbatch.propagateBoundToRoot();
   }

   // VOID PROPAGATESTATESFROMROOT (ARRAYSTACK stack)
   public void PROPAGATESTATESFROMROOT (Object stack) {
        pointbatch.propagateStatesFromRoot(Unwrap.getStackArray(stack));
   }

   // VECTOR3 RANDOMVERTEX (VECTOR3 store)
   public VECTOR3 RANDOMVERTEX (Object store) {
        return new VECTOR3(pointbatch.randomVertex(Unwrap.getVector3(store)));
   }

   // VOID READ (JMEIMPORTER im)
   public void READ (Object importer) {
       try {
           // An IOException is rethrown as an unchecked exception, so the Logo caller sees the
           // error. Unchecked exceptions still propagate.
           pointbatch.read(Unwrap.getJMEImporter(importer));
       } catch (IOException ex) {
           throw new RuntimeException(ex);
       }
   }

   // BOOLEAN REMOVEFROMPARENT ()
   public boolean REMOVEFROMPARENT () {
        return pointbatch.removeFromParent();
   }

   // VOID RESIZETEXTUREIDS (INT size)
   public void RESIZETEXTUREIDS (Object size) {
        pointbatch.resizeTextureIds(LogoRuntime.toInt(size));
   }

   // VOID ROTATENORMALS (QUATERNION rotation)
   public void ROTATENORMALS (Object quaternion) {
        pointbatch.rotateNormals(Unwrap.getQuaternion(quaternion));
   }

   // VOID ROTATEPOINTS (QUATERNION quaternion)
   public void ROTATEPOINTS (Object quaternion) {
        pointbatch.rotatePoints(Unwrap.getQuaternion(quaternion));
   }

   // VOID SCALETEXTURECOORDINATESV (INT texIndex, VECTOR2 scale)
   public void SCALETEXTURECOORDINATESV (Object index, Object scale) {
        // This needs its own name because both scale variants take (Object, Object), and Java
        // cannot overload on that. Here scale is passed through Unwrap.getVector2.
        pointbatch.scaleTextureCoordinates(LogoRuntime.toInt(index), Unwrap.getVector2(scale));
   }

   // VOID SCALETEXTURECOORDINATES (INT texIndex, FLOAT scale)
   public void SCALETEXTURECOORDINATES (Object index, Object scale) {
        // Same arity as SCALETEXTURECOORDINATESV. Here scale is a single number converted with
        // toFloat.
        pointbatch.scaleTextureCoordinates(LogoRuntime.toInt(index), LogoRuntime.toFloat(scale));
   }

   // VOID SETANTIALIASED (BOOLEAN value)
   public void SETANTIALIASED (Object value) {
        pointbatch.setAntialiased(LogoRuntime.isTrue(value));
   }

   // VOID SETBINORMALBUFFER (FLOATBUFFER binormals)
   public void SETBINORMALBUFFER (Object buffer) {
        pointbatch.setBinormalBuffer(Unwrap.getFloatBuffer(buffer));
   }

   // VOID SETCASTSSHADOWS (BOOLEAN castShadows)
   public void SETCASTSSHADOWS (Object value) {
        pointbatch.setCastsShadows(LogoRuntime.isTrue(value));
   }

   // VOID SETCOLORBUFFER (FLOATBUFFER colors)
   public void SETCOLORBUFFER (Object buffer) {
        pointbatch.setColorBuffer(Unwrap.getFloatBuffer(buffer));
   }

   // VOID SETCULLMODE (INT state)
   public void SETCULLMODE (Object mode) {
        pointbatch.setCullMode(LogoRuntime.toInt(mode));
   }

   // VOID SETDEFAULTCOLOR (COLORRGBA color)
   public void SETDEFAULTCOLOR (Object color) {
        pointbatch.setDefaultColor(Unwrap.getColorRGBA(color));
   }

   // VOID SETDISPLAYLISTID (INT id)
   public void SETDISPLAYLISTID (Object id) {
        pointbatch.setDisplayListID(LogoRuntime.toInt(id));
   }

   // VOID SETENABLED (BOOLEAN enabled)
   public void SETENABLED (Object enabled) {
        pointbatch.setEnabled(LogoRuntime.isTrue(enabled));
   }

   // VOID SETHASDIRTYVERTICES (BOOLEAN dirty)
   public void SETHASDIRTYVERTICES (Object dirty) {
        pointbatch.setHasDirtyVertices(LogoRuntime.isTrue(dirty));
   }

   // VOID SETINDEXBUFFER (INTBUFFER indices)
   public void SETINDEXBUFFER (Object buffer) {
        pointbatch.setIndexBuffer(Unwrap.getIntBuffer(buffer));
   }

   // VOID SETISCOLLIDABLE (BOOLEAN collidable)
   public void SETISCOLLIDABLE (Object collidable) {
        pointbatch.setIsCollidable(LogoRuntime.isTrue(collidable));
   }

   // VOID SETLASTFRUSTUMINTERSECTION (INT intersection)
   public void SETLASTFRUSTUMINTERSECTION (Object intersection) {
        pointbatch.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
   }

   // VOID SETLIGHTCOMBINEMODE (INT state)
   public void SETLIGHTCOMBINEMODE (Object mode) {
        pointbatch.setLightCombineMode(LogoRuntime.toInt(mode));
   }

   // VOID SETLOCKS (INT locks)
   public void SETLOCKS (Object locks) {
        pointbatch.setLocks(LogoRuntime.toInt(locks));
   }

   // VOID SETLOCKS (INT locks, RENDERER r)
   public void SETLOCKS (Object locks, Object r) {
        // Selected over the one-argument SETLOCKS by argument count. locks is converted with toInt
        // and r is unwrapped as a renderer.
        pointbatch.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(r));
   }

   // VOID SETMODELBOUND (BOUNDINGVOLUME modelVolume)
   public void SETMODELBOUND (Object bound) {
        pointbatch.setModelBound(Unwrap.getBoundingVolume(bound));
   }

   // VOID SETNAME (STRING name)
   public void SETNAME (Object name) {
        // Any object is accepted and its toString becomes the name. For example, Integer 5 gives
        // "5" and Double 5.0 gives "5.0". A null name throws NullPointerException here, before the
        // batch is touched.
        pointbatch.setName(name.toString());
   }

   // VOID SETNORMALBUFFER (FLOATBUFFER normals)
   public void SETNORMALBUFFER (Object buffer) {
        pointbatch.setNormalBuffer(Unwrap.getFloatBuffer(buffer));
   }

   // VOID SETNORMALSMODE (INT mode)
   public void SETNORMALSMODE (Object mode) {
        pointbatch.setNormalsMode(LogoRuntime.toInt(mode));
   }

   // VOID SETPARENTGEOM (GEOMETRY parent)
   public void SETPARENTGEOM (Object geom) {
        pointbatch.setParentGeom(Unwrap.getGeometry(geom));
   }

   // VOID SETPOINTSIZE (FLOAT size)
   public void SETPOINTSIZE (Object size) {
        pointbatch.setPointSize(LogoRuntime.toFloat(size));
   }

   // VOID SETRANDOMCOLORS ()
   public void SETRANDOMCOLORS () {
        pointbatch.setRandomColors();
   }

   // VOID SETRENDERQUEUEMODE (INT rqmode)
   public void SETRENDERQUEUEMODE (Object mode) {
        pointbatch.setRenderQueueMode(LogoRuntime.toInt(mode));
   }

   // RENDERSTATE SETRENDERSTATE (RENDERSTATE rs)
   public RENDERSTATE SETRENDERSTATE (Object state) {
        // Wraps whatever setRenderState returns, building the wrapper even when that is null.
        return new RENDERSTATE(pointbatch.setRenderState(Unwrap.getRenderState(state)));
   }

   // VOID SETSOLIDCOLOR (COLORRGBA c)
   public void SETSOLIDCOLOR (Object c) {
        pointbatch.setSolidColor(Unwrap.getColorRGBA(c));
   }

   // VOID SETTANGENTBUFFER (FLOATBUFFER tangents)
   public void SETTANGENTBUFFER (Object buffer) {
        pointbatch.setTangentBuffer(Unwrap.getFloatBuffer(buffer));
   }

   // VOID SETTEXTUREBUFFER (FLOATBUFFER textureBuffer, INT textureUnit)
   public void SETTEXTUREBUFFER (Object buffer, Object unit) {
        pointbatch.setTextureBuffer(Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(unit));
   }

   // VOID SETTEXTUREBUFFERS (ARRAYLIST textureBuffers)
   public void SETTEXTUREBUFFERS (Object buffers) {
        pointbatch.setTextureBuffers(Unwrap.getArrayList(buffers));
   }

   // VOID SETTEXTURECOMBINEMODE (INT state)
   public void SETTEXTURECOMBINEMODE (Object mode) {
        pointbatch.setTextureCombineMode(LogoRuntime.toInt(mode));
   }

   // VOID SETVBOINFO (VBOINFO vboInfo)
   public void SETVBOINFO (Object info) {
        pointbatch.setVBOInfo(Unwrap.getVBOInfo(info));
   }

   // VOID SETVERTEXBUFFER (FLOATBUFFER vertices)
   public void SETVERTEXBUFFER (Object buffer) {
        pointbatch.setVertexBuffer(Unwrap.getFloatBuffer(buffer));
   }

   // VOID SETVERTEXCOUNT (INT vertexCount)
   public void SETVERTEXCOUNT (Object count) {
        pointbatch.setVertexCount(LogoRuntime.toInt(count));
   }

   // VOID SETZORDER (INT order)
   public void SETZORDER (Object order) {
        pointbatch.setZOrder(LogoRuntime.toInt(order));
   }

   // STRING TOSTRING ()
   public String toString () {
        // The only real override of an Object method in this class, so string conversion of the
        // wrapper shows the batch's own text.
        return pointbatch.toString();
   }

   // VOID TRANSLATEPOINTS (VECTOR3 amount)
   public void TRANSLATEPOINTS (Object amount) {
        pointbatch.translatePoints(Unwrap.getVector3(amount));
   }

   // VOID TRANSLATEPOINTS (FLOAT x, FLOAT y, FLOAT z)
   public void TRANSLATEPOINTS (Object x, Object y, Object z) {
        // The three-argument overload. Each coordinate is converted separately with toFloat, so
        // mixed integer and decimal arguments are all accepted.
        pointbatch.translatePoints(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
   }

   // VOID UNLOCK ()
   public void UNLOCK () {
        pointbatch.unlock();
   }

   // VOID UNLOCK (RENDERER r)
   public void UNLOCK (Object r) {
        pointbatch.unlock(Unwrap.getRenderer(r));
   }

   // VOID UNLOCKBOUNDS ()
   public void UNLOCKBOUNDS () {
        pointbatch.unlockBounds();
   }

   // VOID UNLOCKBRANCH ()
   public void UNLOCKBRANCH () {
        pointbatch.unlockBranch();
   }

   // VOID UNLOCKMESHES ()
   public void UNLOCKMESHES () {
        pointbatch.unlockMeshes();
   }

   // VOID UNLOCKMESHES (RENDERER r)
   public void UNLOCKMESHES (Object r) {
        pointbatch.unlockMeshes(Unwrap.getRenderer(r));
   }

   // VOID UNLOCKSHADOWS ()
   public void UNLOCKSHADOWS () {
        pointbatch.unlockShadows();
   }

   // VOID UNLOCKTRANSFORMS ()
   public void UNLOCKTRANSFORMS () {
        pointbatch.unlockTransforms();
   }

   // VOID UPDATEGEOMETRICSTATE (FLOAT time, BOOLEAN initiator)
   public void UPDATEGEOMETRICSTATE (Object time, Object initiator) {
        // time is converted with toFloat and initiator with isTrue before the update.
        pointbatch.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
   }

   // VOID UPDATEMODELBOUND ()
   public void UPDATEMODELBOUND () {
        pointbatch.updateModelBound();
   }

   // VOID UPDATERENDERSTATE ()
   public void UPDATERENDERSTATE () {
        pointbatch.updateRenderState();
   }

   // VOID UPDATEWORLDBOUND ()
   public void UPDATEWORLDBOUND () {
        pointbatch.updateWorldBound();
   }

   // VOID WRITE (JMEEXPORTER ex)
   public void WRITE (Object exporter) {
       try {
           // As in READ, an IOException is rethrown as an unchecked exception, so the caller
           // sees the error.
           pointbatch.write(Unwrap.getJMEExporter(exporter));
       } catch (IOException ex) {
           throw new RuntimeException(ex);
       }
   }

    //------------------------ end of wrapper ------------------------------------
}
