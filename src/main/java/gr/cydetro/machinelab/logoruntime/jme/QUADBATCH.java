/*
 * Exposes a jME QuadBatch to Logo programs through a wrapper whose methods take loosely typed Logo
 * values. Each method turns its Object arguments into the types the library expects, using
 * LogoRuntime for numbers and booleans and Unwrap for library objects. It then forwards the call
 * to the one held QuadBatch. Library objects that come back are wrapped again in this package's
 * wrapper classes, while ints, booleans, strings and raw arrays are returned as they are. The
 * wrapper keeps no state of its own beyond that reference, so every change lands on the shared
 * library object.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.batch.QuadBatch;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Implements Wrapper so other code can get the held library object back through getWrappedObject,
 * as EQUALS does for its own argument via Unwrap.getWrapped.
 */
public class QUADBATCH implements Wrapper {

    /**
     * The single delegate for every instance method; it is set once in the constructor and never
     * reassigned here.
     */
    QuadBatch quadbatch;
    public static int QUAD_STRIP = 2;

    /**
     * Stores the given instance as is, with no copy, so changes made through this wrapper are seen
     * by any other holder of the same QuadBatch.
     */
    public QUADBATCH(QuadBatch quadbatch) {
        this.quadbatch = quadbatch;
    }

    /**
     * Returns the held instance itself, which lets a wrapped quad batch be passed back into
     * library calls that need the raw type.
     */
    public Object getWrappedObject() {
        return quadbatch;
    }

    /**
     * Each call builds a fresh, empty QuadBatch with the library's no-argument constructor and
     * wraps it; nothing is shared between results.
     */
    public static QUADBATCH CREATE() {
        return new QUADBATCH(new QuadBatch());
    }

    /**
     * The Logo argument is unwrapped to a FloatBuffer before the library sees it; a QUADBATCH
     * never receives raw Logo values.
     */
    public void ADDTEXTURECOORDINATES(Object textureCoordinates) {
        quadbatch.addTextureCoordinates(Unwrap.getFloatBuffer(textureCoordinates));
    }

    public void CLEARRENDERSTATE(Object type) {
        quadbatch.clearRenderState(LogoRuntime.toInt(type));
    }

    public void CLEARTEXTUREBUFFERS() {
        quadbatch.clearTextureBuffers();
    }
    
    /**
     * Both texture unit numbers go through toInt and the scale through toFloat, so a Logo number
     * such as 1.0 reaches the library as unit 1.
     */
    public void COPYTEXTURECOORDINATES(Object from, Object to, Object scale) {
        quadbatch.copyTextureCoordinates(LogoRuntime.toInt(from),
                                         LogoRuntime.toInt(to),
                                         LogoRuntime.toFloat(scale));
    }

    public void DRAW(Object renderer) {
        quadbatch.draw(Unwrap.getRenderer(renderer));
    }

    /**
     * Compares the held QuadBatch with the unwrapped argument, so two different QUADBATCH wrappers
     * around one instance give true here. Java's own equals is not overridden and still compares
     * the wrappers by identity.
     */
    public boolean EQUALS(Object other) {
        return quadbatch.equals(Unwrap.getWrapped(other));
    }
    
    public void FINDPICK(Object ray,
                         Object results) {
        quadbatch.findPick(Unwrap.getRay(ray),
                           Unwrap.getPickResults(results));
    }

    /**
     * Each getter that returns a wrapper builds a new one on every call. Two calls therefore give
     * distinct wrapper objects that share the same library buffer.
     */
    public FLOATBUFFER GETBINORMALBUFFER() {
        return new FLOATBUFFER(quadbatch.getBinormalBuffer());
    }

    public FLOATBUFFER GETCOLORBUFFER() {
        return new FLOATBUFFER(quadbatch.getColorBuffer());
    }

    /**
     * Mode and count getters return the library's int as is, with no conversion back into a Logo
     * type.
     */
    public int GETCULLMODE() {
        return quadbatch.getCullMode();
    }

    public COLORRGBA GETDEFAULTCOLOR() {
        return new COLORRGBA(quadbatch.getDefaultColor());
    }

    public int GETDISPLAYLISTID() {
        return quadbatch.getDisplayListID();
    }

    public INTBUFFER GETINDEXBUFFER() {
        return new INTBUFFER(quadbatch.getIndexBuffer());
    }

    public int GETLASTFRUSTUMINTERSECTION() {
        return quadbatch.getLastFrustumIntersection();
    }

    public int GETLIGHTCOMBINEMODE() {
        return quadbatch.getLightCombineMode();
    }

    public int GETLOCALCULLMODE() {
        return quadbatch.getLocalCullMode();
    }

    public int GETLOCALLIGHTCOMBINEMODE() {
        return quadbatch.getLocalLightCombineMode();
    }

    public int GETLOCALNORMALSMODE() {
        return quadbatch.getLocalNormalsMode();
    }

    public int GETLOCALRENDERQUEUEMODE() {
        return quadbatch.getLocalRenderQueueMode();
    }

    public int GETLOCALTEXTURECOMBINEMODE() {
        return quadbatch.getLocalTextureCombineMode();
    }

    public int GETLOCKS() {
        return quadbatch.getLocks();
    }

    public int GETMAXINDEX() {
        return quadbatch.getMaxIndex();
    }

    /**
     * The library's Object array is handed back unwrapped, unlike the buffer getters, so its
     * elements stay raw library objects.
     */
    public Object[] GETMESHASQUADSVERTICES(Object vertices) {
        return quadbatch.getMeshAsQuadsVertices(Unwrap.getVector3Array(vertices));
    }

    public int GETMODE() {
        return quadbatch.getMode();
    }

    public BOUNDINGVOLUME GETMODELBOUND() {
        return new BOUNDINGVOLUME(quadbatch.getModelBound());
    }

    public String GETNAME() {
        return quadbatch.getName();
    }

    public FLOATBUFFER GETNORMALBUFFER() {
        return new FLOATBUFFER(quadbatch.getNormalBuffer());
    }

    public int GETNORMALSMODE() {
        return quadbatch.getNormalsMode();
    }

    public int GETNUMBEROFUNITS() {
        return quadbatch.getNumberOfUnits();
    }

    public GEOMETRY GETPARENTGEOM() {
        return new GEOMETRY(quadbatch.getParentGeom());
    }

    /**
     * The index goes through toInt. The library call returns nothing, so anything it reports
     * reaches Logo only through the int array argument.
     */
    public void GETQUAD(Object index, Object quad) {
        quadbatch.getQuad(LogoRuntime.toInt(index),
                          Unwrap.getIntArray(quad));
    }

    /**
     * GETQUADV calls the same library method as GETQUAD, but with a Vector3 array. It needs its
     * own name because both methods take (Object, Object) and Java could not tell them apart.
     */
    public void GETQUADV(Object index, Object vertices) {
        quadbatch.getQuad(LogoRuntime.toInt(index),
                          Unwrap.getVector3Array(vertices));
    }

    public int GETQUADCOUNT() {
        return quadbatch.getQuadCount();
    }

    /**
     * A static method on the library class, so it reads class-level state rather than this
     * wrapper's batch and can be called without an instance.
     */
    public static Object[] GETQUADS() {
        return QuadBatch.getQuads();
    }

    public int GETRENDERQUEUEMODE() {
        return quadbatch.getRenderQueueMode();
    }

    /**
     * The type number picks which render state slot is read; the result is wrapped in a new
     * RENDERSTATE on each call.
     */
    public RENDERSTATE GETRENDERSTATE(Object type) {
        return new RENDERSTATE(quadbatch.getRenderState(LogoRuntime.toInt(type)));
    }

    public FLOATBUFFER GETTANGENTBUFFER() {
        return new FLOATBUFFER(quadbatch.getTangentBuffer());
    }

    public FLOATBUFFER GETTEXTUREBUFFER(Object unit) {
        return new FLOATBUFFER(quadbatch.getTextureBuffer(LogoRuntime.toInt(unit)));
    }

    public ARRAYLIST GETTEXTUREBUFFERS() {
        return new ARRAYLIST(quadbatch.getTextureBuffers());
    }

    public int GETTEXTURECOMBINEMODE() {
        return quadbatch.getTextureCombineMode();
    }

    public int GETTYPE() {
        return quadbatch.getType();
    }

    public VBOINFO GETVBOINFO() {
        return new VBOINFO(quadbatch.getVBOInfo());
    }

    public FLOATBUFFER GETVERTEXBUFFER() {
        return new FLOATBUFFER(quadbatch.getVertexBuffer());
    }

    public int GETVERTEXCOUNT() {
        return quadbatch.getVertexCount();
    }

    public BOUNDINGVOLUME GETWORLDBOUND() {
        return new BOUNDINGVOLUME(quadbatch.getWorldBound());
    }

    public FLOATBUFFER GETWORLDCOORDS(Object buffer) {
        return new FLOATBUFFER(quadbatch.getWorldCoords(Unwrap.getFloatBuffer(buffer)));
    }

    public FLOATBUFFER GETWORLDNORMALS(Object buffer) {
        return new FLOATBUFFER(quadbatch.getWorldNormals(Unwrap.getFloatBuffer(buffer)));
    }

    public int GETZORDER() {
        return quadbatch.getZOrder();
    }

    public boolean HASDIRTYVERTICES() {
        return quadbatch.hasDirtyVertices();
    }

    /**
     * Mirrors EQUALS by hashing the held QuadBatch, so wrappers around one instance give the same
     * value here.
     */
    public int HASHCODE() {
        return quadbatch.hashCode();
    }

    public boolean ISCASTSSHADOWS() {
        return quadbatch.isCastsShadows();
    }

    public boolean ISCOLLIDABLE() {
        return quadbatch.isCollidable();
    }

    public boolean ISENABLED() {
        return quadbatch.isEnabled();
    }

    /**
     * LOCK with no argument and LOCK with a renderer are overloads that differ by argument count,
     * so Java selects between them without needing separate names.
     */
    public void LOCK() {
        quadbatch.lock();
    }

    public void LOCK(Object renderer) {
        quadbatch.lock(Unwrap.getRenderer(renderer));
    }

    public void LOCKBOUNDS() {
        quadbatch.lockBounds();
    }

    public void LOCKBRANCH() {
        quadbatch.lockBranch();
    }

    public void LOCKMESHES() {
        quadbatch.lockMeshes();
    }

    public void LOCKMESHES(Object renderer) {
        quadbatch.lockMeshes(Unwrap.getRenderer(renderer));
    }

    public void LOCKSHADOWS() {
        quadbatch.lockShadows();
    }

    public void LOCKTRANSFORMS() {
        quadbatch.lockTransforms();
    }

    public void ONDRAW(Object renderer) {
        quadbatch.onDraw(Unwrap.getRenderer(renderer));
    }

    public void POSTDRAW(Object renderer) {
        quadbatch.postdraw(Unwrap.getRenderer(renderer));
    }

    /**
     * Returns the library's boolean from predraw unchanged, for use before ONDRAW and POSTDRAW
     * with the same renderer.
     */
    public boolean PREDRAW(Object renderer) {
        return quadbatch.predraw(Unwrap.getRenderer(renderer));
    }

    public void PROPAGATEBOUNDTOROOT() {
        quadbatch.propagateBoundToRoot();
    }

    public void PROPAGATESTATESFROMROOT(Object stacks) {
        quadbatch.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
    }
    
    public VECTOR3 RANDOMVERTEX(Object vector) {
        return new VECTOR3(quadbatch.randomVertex(Unwrap.getVector3(vector)));
    }

    /**
     * Any IOException is rethrown wrapped in a RuntimeException, so the Logo caller is told that
     * reading failed.
     */
    public void READ(Object importer) {
        try {
            quadbatch.read(Unwrap.getJMEImporter(importer));
        } catch (IOException e) {
            // The original IOException is kept as the cause, so its message and stack trace
            // survive the rethrow.
            throw new RuntimeException(e);
        }
    }

    public boolean REMOVEFROMPARENT() {
        return quadbatch.removeFromParent();
    }

    public void RESIZETEXTUREIDS(Object count) {
        quadbatch.resizeTextureIds(LogoRuntime.toInt(count));
    }

    public void ROTATENORMALS(Object rotation) {
        quadbatch.rotateNormals(Unwrap.getQuaternion(rotation));
    }

    public void ROTATEPOINTS(Object rotation) {
        quadbatch.rotatePoints(Unwrap.getQuaternion(rotation));
    }

    /**
     * The V suffix marks the overload that scales by a Vector2. SCALETEXTURECOORDINATES below
     * takes one float for both axes, and both need distinct names because their Logo signatures
     * are the same.
     */
    public void SCALETEXTURECOORDINATESV(Object unit, Object scale) {
        quadbatch.scaleTextureCoordinates(LogoRuntime.toInt(unit),
                                          Unwrap.getVector2(scale));
    }

    public void SCALETEXTURECOORDINATES(Object unit, Object scale) {
        quadbatch.scaleTextureCoordinates(LogoRuntime.toInt(unit),
                                          LogoRuntime.toFloat(scale));
    }
    
    public void SETBINORMALBUFFER(Object buffer) {
        quadbatch.setBinormalBuffer(Unwrap.getFloatBuffer(buffer));
    }

    /**
     * Logo truth values go through LogoRuntime.isTrue, the same conversion used by every boolean
     * setter here.
     */
    public void SETCASTSSHADOWS(Object value) {
        quadbatch.setCastsShadows(LogoRuntime.isTrue(value));
    }

    public void SETCOLORBUFFER(Object buffer) {
        quadbatch.setColorBuffer(Unwrap.getFloatBuffer(buffer));
    }

    public void SETCULLMODE(Object mode) {
        quadbatch.setCullMode(LogoRuntime.toInt(mode));
    }

    public void SETDEFAULTCOLOR(Object color) {
        quadbatch.setDefaultColor(Unwrap.getColorRGBA(color));
    }
    
    public void SETDISPLAYLISTID(Object id) {
        quadbatch.setDisplayListID(LogoRuntime.toInt(id));
    }

    public void SETENABLED(Object enabled) {
        quadbatch.setEnabled(LogoRuntime.isTrue(enabled));
    }

    public void SETHASDIRTYVERTICES(Object value) {
        quadbatch.setHasDirtyVertices(LogoRuntime.isTrue(value));
    }

    public void SETINDEXBUFFER(Object buffer) {
        quadbatch.setIndexBuffer(Unwrap.getIntBuffer(buffer));
    }

    public void SETISCOLLIDABLE(Object value) {
        quadbatch.setIsCollidable(LogoRuntime.isTrue(value));
    }

    public void SETLASTFRUSTUMINTERSECTION(Object value) {
        quadbatch.setLastFrustumIntersection(LogoRuntime.toInt(value));
    }

    public void SETLIGHTCOMBINEMODE(Object mode) {
        quadbatch.setLightCombineMode(LogoRuntime.toInt(mode));
    }

    public void SETLOCKS(Object locks) {
        quadbatch.setLocks(LogoRuntime.toInt(locks));
    }

    /**
     * Adds a renderer argument to SETLOCKS; the locks value is converted with toInt in both
     * overloads.
     */
    public void SETLOCKS(Object locks, Object renderer) {
        quadbatch.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
    }

    public void SETMODE(Object mode) {
        quadbatch.setMode(LogoRuntime.toInt(mode));
    }

    public void SETMODELBOUND(Object bound) {
        quadbatch.setModelBound(Unwrap.getBoundingVolume(bound));
    }

    /**
     * The name is taken from toString, so a number or word is stored as its text form. A null
     * argument throws NullPointerException here, before the library is reached.
     */
    public void SETNAME(Object name) {
        quadbatch.setName(name.toString());
    }

    public void SETNORMALBUFFER(Object buffer) {
        quadbatch.setNormalBuffer(Unwrap.getFloatBuffer(buffer));
    }

    public void SETNORMALSMODE(Object mode) {
        quadbatch.setNormalsMode(LogoRuntime.toInt(mode));
    }

    public void SETPARENTGEOM(Object geometry) {
        quadbatch.setParentGeom(Unwrap.getGeometry(geometry));
    }

    public void SETQUADQUANTITY(Object quantity) {
        quadbatch.setQuadQuantity(LogoRuntime.toInt(quantity));
    }

    /**
     * Static, like GETQUADS: it sets state on the QuadBatch class, not on this wrapper's instance.
     */
    public static void SETQUADS(Object vertices) {
        QuadBatch.setQuads(Unwrap.getVector3Array(vertices));
    }

    public void SETRANDOMCOLORS() {
        quadbatch.setRandomColors();
    }

    public void SETRENDERQUEUEMODE(Object mode) {
        quadbatch.setRenderQueueMode(LogoRuntime.toInt(mode));
    }

    /**
     * The library call returns a RenderState, which is wrapped again so the result can be used
     * directly from Logo.
     */
    public RENDERSTATE SETRENDERSTATE(Object state) {
        return new RENDERSTATE(quadbatch.setRenderState(Unwrap.getRenderState(state)));
    }

    public void SETSOLIDCOLOR(Object color) {
        quadbatch.setSolidColor(Unwrap.getColorRGBA(color));
    }

    public void SETTANGENTBUFFER(Object buffer) {
        quadbatch.setTangentBuffer(Unwrap.getFloatBuffer(buffer));
    }

    public void SETTEXTUREBUFFER(Object buffer, Object unit) {
        quadbatch.setTextureBuffer(Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(unit));
    }

    public void SETTEXTUREBUFFERS(Object buffers) {
        quadbatch.setTextureBuffers(Unwrap.getArrayList(buffers));
    }

    public void SETTEXTURECOMBINEMODE(Object mode) {
        quadbatch.setTextureCombineMode(LogoRuntime.toInt(mode));
    }

    public void SETVBOINFO(Object info) {
        quadbatch.setVBOInfo(Unwrap.getVBOInfo(info));
    }

    public void SETVERTEXBUFFER(Object buffer) {
        quadbatch.setVertexBuffer(Unwrap.getFloatBuffer(buffer));
    }

    public void SETVERTEXCOUNT(Object count) {
        quadbatch.setVertexCount(LogoRuntime.toInt(count));
    }

    public void SETZORDER(Object order) {
        quadbatch.setZOrder(LogoRuntime.toInt(order));
    }

    /**
     * Overrides Java's toString to show the library object's text, so printing the wrapper looks
     * like printing the QuadBatch.
     */
    public String toString() {
        return quadbatch.toString();
    }

    public void TRANSLATEPOINTS(Object vector) {
        quadbatch.translatePoints(Unwrap.getVector3(vector));
    }

    /**
     * The three-number form converts each coordinate with toFloat, so TRANSLATEPOINTS 1 2 3 moves
     * points by (1.0, 2.0, 3.0) without building a VECTOR3 first.
     */
    public void TRANSLATEPOINTS(Object x, Object y, Object z) {
        quadbatch.translatePoints(LogoRuntime.toFloat(x),
                                  LogoRuntime.toFloat(y),
                                  LogoRuntime.toFloat(z));
    }

    public void UNLOCK() {
        quadbatch.unlock();
    }

    public void UNLOCK(Object renderer) {
        quadbatch.unlock(Unwrap.getRenderer(renderer));
    }

    public void UNLOCKBOUNDS() {
        quadbatch.unlockBounds();
    }

    public void UNLOCKBRANCH() {
        quadbatch.unlockBranch();
    }

    public void UNLOCKMESHES() {
        quadbatch.unlockMeshes();
    }

    public void UNLOCKMESHES(Object renderer) {
        quadbatch.unlockMeshes(Unwrap.getRenderer(renderer));
    }

    public void UNLOCKSHADOWS() {
        quadbatch.unlockShadows();
    }

    public void UNLOCKTRANSFORMS() {
        quadbatch.unlockTransforms();
    }

    /**
     * The time goes through toFloat and the trigger flag through isTrue before the update is
     * passed to the library.
     */
    public void UPDATEGEOMETRICSTATE(Object time, Object initiateTriggers) {
        quadbatch.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiateTriggers));
    }

    public void UPDATEMODELBOUND() {
        quadbatch.updateModelBound();
    }

    public void UPDATERENDERSTATE() {
        quadbatch.updateRenderState();
    }

    public void UPDATEWORLDBOUND() {
        quadbatch.updateWorldBound();
    }

    /**
     * As with READ, a failed write is rethrown wrapped in a RuntimeException and reaches the
     * caller.
     */
    public void WRITE(Object exporter) {
        try {
            quadbatch.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException e) {
            // As in READ, the IOException stays attached as the cause of the unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
