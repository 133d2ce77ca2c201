/*
 * Wraps one jME Quad so that Logo code can create and drive it through upper-case methods that
 * take and return runtime values. Each call converts its plain arguments with LogoRuntime.toInt,
 * toFloat or isTrue, and converts wrapped arguments with the matching Unwrap getter. It then calls
 * the Quad method of the same meaning. Most jME objects that come back are wrapped again in
 * classes such as VECTOR3, FLOATBUFFER or GEOMBATCH, while ints, booleans, strings and Object
 * arrays are returned as they are. The only state is the wrapped quad, so every call reads and
 * changes that one shared Quad.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.shape.Quad;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Wrapper for <a href="http://www.jmonkeyengine.com/jmedocs/com/jme/scene/shape/Quad.html">Quad
 * </a> class from jME
 *
 * @see <a href="http://www.jmonkeyengine.com/jmedocs/com/jme/scene/shape/Quad.html">Quad </a>
 *
 */
public class QUAD implements Wrapper {

    /**
     * The single Quad that every method delegates to; it is assigned only by the constructor here,
     * and if it is null, every delegating call and the synchronized blocks throw
     * NullPointerException.
     */
    Quad quad;

    /**
     * Stores the reference without copying, so changes made through this wrapper are seen by any
     * other holder of the same Quad.
     */
    public QUAD(Quad quad) {
        this.quad = quad;
    }

    /**
     * Returns the same Quad instance this wrapper holds, not a copy, so callers that unwrap it act
     * on the shared geometry.
     */
    public Object getWrappedObject() {
        return quad;
    }

    /**
     * The static factories are the Logo-side way to build a new Quad, each one wrapped at once;
     * this one uses the no-argument Quad constructor.
     */
    public static QUAD CREATE() {
        return new QUAD(new Quad());
    }

    /**
     * The name is taken with toString, so any runtime value such as a number becomes its text, and
     * a null name throws NullPointerException before a Quad is made.
     */
    public static QUAD CREATE(Object name) {
        return new QUAD(new Quad(name.toString()));
    }

    /**
     * Width and height go through toFloat, so CREATE "floor" 10 5 builds a Quad named floor with
     * width 10.0 and height 5.0.
     */
    public static QUAD CREATE(Object name, Object width, Object height) {
        return new QUAD(new Quad(name.toString(), LogoRuntime.toFloat(width),
                LogoRuntime.toFloat(height)));
    }

    /**
     * The batch argument is turned into a jME GeomBatch by Unwrap before it is added.
     */
    public void ADDBATCH(Object batch) {
        quad.addBatch(Unwrap.getGeomBatch(batch));
    }

    public void ADDCONTROLLER(Object controller) {
        quad.addController(Unwrap.getController(controller));
    }

    /**
     * Both arguments are unwrapped into a Spatial and a CollisionResults object; any result is
     * recorded in that results object and is not returned.
     */
    public void CALCULATECOLLISIONS(Object spatial, Object results) {
        quad.calculateCollisions(Unwrap.getSpatial(spatial),
                Unwrap.getCollisionResults(results));
    }

    /**
     * The picks go into the unwrapped PickResults argument, so the caller reads them back from
     * that same object after the call.
     */
    public void CALCULATEPICK(Object ray, Object results) {
        quad.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
    }

    public void CLEARBATCHES() {
        quad.clearBatches();
    }

    public void CLEARBUFFERS() {
        quad.clearBuffers();
    }

    public void CLEARCONTROLLERS() {
        quad.clearControllers();
    }

    public void CLEARRENDERSTATE(Object state) {
        // The state argument becomes an int that selects which render state to clear.
        quad.clearRenderState(LogoRuntime.toInt(state));
    }

    /**
     * This is the three-argument form; the overload below adds a fourth value, factor, converted
     * to float and passed last.
     */
    public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex,
            Object index) {
        quad.copyTextureCoords(LogoRuntime.toInt(fromIndex),
                LogoRuntime.toInt(toIndex), LogoRuntime.toInt(index));
    }

    public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex,
            Object index, Object factor) {
        quad.copyTextureCoords(LogoRuntime.toInt(fromIndex),
                LogoRuntime.toInt(toIndex), LogoRuntime.toInt(index),
                LogoRuntime.toFloat(factor));
    }

    public void DRAW(Object renderer) {
        quad.draw(Unwrap.getRenderer(renderer));
    }

    /**
     * The other value is unwrapped first, so the Quad is compared with the underlying object and
     * not with a wrapper around it.
     */
    public boolean EQUALS(Object other) {
        return quad.equals(Unwrap.getWrapped(other));
    }

    public void FINDCOLLISIONS(Object spatial, Object results) {
        quad.findCollisions(Unwrap.getSpatial(spatial),
                Unwrap.getCollisionResults(results));
    }

    public void FINDPICK(Object ray, Object results) {
        quad.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
    }

    /**
     * Mixes conversions: mesh is unwrapped to a TriMesh, the two indices become ints, and points
     * and indices are unwrapped as ArrayLists that the call receives by reference.
     */
    public void FINDTRIANGLECOLLISION(Object mesh, Object triangleIndex,
            Object batchIndex, Object points, Object indices) {
        quad.findTriangleCollision(Unwrap.getTriMesh(mesh),
                LogoRuntime.toInt(triangleIndex), LogoRuntime.toInt(batchIndex),
                Unwrap.getArrayList(points), Unwrap.getArrayList(indices));
    }

    /**
     * The ray and list are unwrapped, and the batch index is converted to int.
     */
    public void FINDTRIANGLEPICK(Object ray, Object list, Object batchIndex) {
        quad.findTrianglePick(Unwrap.getRay(ray), Unwrap.getArrayList(list),
                LogoRuntime.toInt(batchIndex));
    }

    /**
     * GETGEOMBATCH and GETBATCH read the same quad.getBatch(index) and differ only in the wrapper
     * class built around the result.
     */
    public GEOMBATCH GETGEOMBATCH(Object index) {
        return new GEOMBATCH(quad.getBatch(LogoRuntime.toInt(index)));
    }

    public TRIANGLEBATCH GETBATCH(Object index) {
        return new TRIANGLEBATCH(quad.getBatch(LogoRuntime.toInt(index)));
    }

    /**
     * Counts and modes such as this one are plain ints and need no wrapper on the way back.
     */
    public int GETBATCHCOUNT() {
        return quad.getBatchCount();
    }

    public int GETBATCHINDEX(Object batch) {
        return quad.getBatchIndex(Unwrap.getGeomBatch(batch));
    }

    public FLOATBUFFER GETBINORMALBUFFER(Object index) {
        return new FLOATBUFFER(quad.getBinormalBuffer(LogoRuntime.toInt(index)));
    }

    public VECTOR3 GETCENTER() {
        return new VECTOR3(quad.getCenter());
    }

    public FLOATBUFFER GETCOLORBUFFER(Object index) {
        return new FLOATBUFFER(quad.getColorBuffer(LogoRuntime.toInt(index)));
    }

    public CONTROLLER GETCONTROLLER(Object index) {
        return new CONTROLLER(quad.getController(LogoRuntime.toInt(index)));
    }

    public int GETCONTROLLERCOUNT() {
        return quad.getControllerCount();
    }

    /**
     * The controller list is wrapped in ARRAYLIST so that Logo code can use it like other runtime
     * lists.
     */
    public ARRAYLIST GETCONTROLLERS() {
        return new ARRAYLIST(quad.getControllers());
    }

    public int GETCULLMODE() {
        return quad.getCullMode();
    }

    /**
     * As with the other per-batch buffer getters, index picks the batch and the buffer comes back
     * inside a wrapper.
     */
    public INTBUFFER GETINDEXBUFFER(Object index) {
        return new INTBUFFER(quad.getIndexBuffer(LogoRuntime.toInt(index)));
    }

    public int GETLASTFRUSTUMINTERSECTION() {
        return quad.getLastFrustumIntersection();
    }

    public int GETLIGHTCOMBINEMODE() {
        return quad.getLightCombineMode();
    }

    public int GETLOCALCULLMODE() {
        return quad.getLocalCullMode();
    }

    public int GETLOCALLIGHTCOMBINEMODE() {
        return quad.getLocalLightCombineMode();
    }

    public int GETLOCALNORMALSMODE() {
        return quad.getLocalNormalsMode();
    }

    public int GETLOCALRENDERQUEUEMODE() {
        return quad.getLocalRenderQueueMode();
    }

    public QUATERNION GETLOCALROTATION() {
        return new QUATERNION(quad.getLocalRotation());
    }

    public VECTOR3 GETLOCALSCALE() {
        return new VECTOR3(quad.getLocalScale());
    }

    public int GETLOCALTEXTURECOMBINEMODE() {
        return quad.getLocalTextureCombineMode();
    }

    public VECTOR3 GETLOCALTRANSLATION() {
        return new VECTOR3(quad.getLocalTranslation());
    }

    public int GETLOCKS() {
        return quad.getLocks();
    }

    /**
     * The Object array from jME is returned without wrapping; triangles is unwrapped to a triangle
     * array before the call.
     */
    public Object[] GETMESHASTRIANGLES(Object index, Object triangles) {
        return quad.getMeshAsTriangles(LogoRuntime.toInt(index),
                Unwrap.getTriangleArray(triangles));
    }

    /**
     * Like GETMESHASTRIANGLES, but it passes a Vector3 array, and the resulting Object array is
     * again returned unwrapped.
     */
    public Object[] GETMESHASTRIANGLESVERTICES(Object index, Object vertices) {
        return quad.getMeshAsTrianglesVertices(LogoRuntime.toInt(index),
                Unwrap.getVector3Array(vertices));
    }

    public String GETNAME() {
        return quad.getName();
    }

    public FLOATBUFFER GETNORMALBUFFER(Object index) {
        return new FLOATBUFFER(quad.getNormalBuffer(LogoRuntime.toInt(index)));
    }

    public int GETNORMALSMODE() {
        return quad.getNormalsMode();
    }

    /**
     * The int result needs no wrapper; index is converted with toInt first.
     */
    public int GETNUMBEROFUNITS(Object index) {
        return quad.getNumberOfUnits(LogoRuntime.toInt(index));
    }

    public NODE GETPARENT() {
        return new NODE(quad.getParent());
    }

    public int GETRENDERQUEUEMODE() {
        return quad.getRenderQueueMode();
    }

    public RENDERSTATE GETRENDERSTATE(Object index) {
        return new RENDERSTATE(quad.getRenderState(LogoRuntime.toInt(index)));
    }

    public FLOATBUFFER GETTANGENTBUFFER(Object index) {
        return new FLOATBUFFER(quad.getTangentBuffer(LogoRuntime.toInt(index)));
    }

    /**
     * Two ints select the buffer, first the batch index and then the texture unit, in that order.
     */
    public FLOATBUFFER GETTEXTUREBUFFER(Object index, Object unit) {
        return new FLOATBUFFER(quad.getTextureBuffer(LogoRuntime.toInt(index),
                LogoRuntime.toInt(unit)));
    }

    /**
     * The array from getTextureBuffers is returned as is, so its elements are not wrapped.
     */
    public Object[] GETTEXTUREBUFFERS(Object index) {
        return quad.getTextureBuffers(LogoRuntime.toInt(index));
    }

    public int GETTEXTURECOMBINEMODE() {
        return quad.getTextureCombineMode();
    }

    /**
     * Every parameter is Object, so two getTriangle overloads with the same number of arguments
     * would clash here; the numbered suffixes keep the four forms apart. This form passes a
     * Vector3 array.
     */
    public void GETTRIANGLE1(Object index, Object vertices) {
        quad.getTriangle(LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices));
    }

    /**
     * Passes an int array in place of vertices; like the other GETTRIANGLE forms it returns
     * nothing, so any output has to come back through the array argument.
     */
    public void GETTRIANGLE2(Object index, Object indices) {
        quad.getTriangle(LogoRuntime.toInt(index), Unwrap.getIntArray(indices));
    }

    /**
     * Vertex array first, then a vertex index converted to int.
     */
    public void GETTRIANGLE3(Object index, Object vertices, Object vertexIndex) {
        quad.getTriangle(LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices),
                LogoRuntime.toInt(vertexIndex));
    }

    /**
     * The reverse order of GETTRIANGLE3: the vertex index comes before the int array of indices.
     */
    public void GETTRIANGLE4(Object index, Object vertexIndex, Object indices) {
        quad.getTriangle(LogoRuntime.toInt(index), LogoRuntime.toInt(vertexIndex),
                Unwrap.getIntArray(indices));
    }

    public int GETTRIANGLECOUNT() {
        return quad.getTriangleCount();
    }

    public int GETTYPE() {
        return quad.getType();
    }

    /**
     * The key is converted with toString, and whatever getUserData returns is wrapped in SAVABLE
     * without a null check in this method.
     */
    public SAVABLE GETUSERDATA(Object key) {
        return new SAVABLE(quad.getUserData(key.toString()));
    }

    public VBOINFO GETVBOINFO(Object index) {
        return new VBOINFO(quad.getVBOInfo(LogoRuntime.toInt(index)));
    }

    public FLOATBUFFER GETVERTEXBUFFER(Object index) {
        return new FLOATBUFFER(quad.getVertexBuffer(LogoRuntime.toInt(index)));
    }

    public int GETVERTEXCOUNT() {
        return quad.getVertexCount();
    }

    public BOUNDINGVOLUME GETWORLDBOUND() {
        return new BOUNDINGVOLUME(quad.getWorldBound());
    }

    /**
     * The buffer argument is unwrapped and passed to jME, and the buffer that comes back is
     * wrapped; the two-argument form below adds a batch index.
     */
    public FLOATBUFFER GETWORLDCOORDS(Object buffer) {
        return new FLOATBUFFER(quad.getWorldCoords(Unwrap.getFloatBuffer(buffer)));
    }

    public FLOATBUFFER GETWORLDCOORDS(Object buffer, Object index) {
        return new FLOATBUFFER(quad.getWorldCoords(Unwrap.getFloatBuffer(buffer),
                LogoRuntime.toInt(index)));
    }

    /**
     * Same pattern as GETWORLDCOORDS, applied to normals; the overload below adds the batch index.
     */
    public FLOATBUFFER GETWORLDNORMALS(Object buffer) {
        return new FLOATBUFFER(quad.getWorldNormals(Unwrap.getFloatBuffer(buffer)));
    }

    public FLOATBUFFER GETWORLDNORMALS(Object buffer, Object index) {
        return new FLOATBUFFER(quad.getWorldNormals(Unwrap.getFloatBuffer(buffer),
                LogoRuntime.toInt(index)));
    }

    public QUATERNION GETWORLDROTATION() {
        return new QUATERNION(quad.getWorldRotation());
    }

    public VECTOR3 GETWORLDSCALE() {
        return new VECTOR3(quad.getWorldScale());
    }

    public VECTOR3 GETWORLDTRANSLATION() {
        return new VECTOR3(quad.getWorldTranslation());
    }

    public int GETZORDER() {
        return quad.getZOrder();
    }

    /**
     * isTrue turns the Logo truth value into the boolean that decides whether triangles are
     * checked.
     */
    public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
        return quad.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(checkTriangles));
    }

    public boolean HASTRIANGLECOLLISION(Object mesh) {
        return quad.hasTriangleCollision(Unwrap.getTriMesh(mesh));
    }

    /**
     * This overload adds a from and to index, both converted with toInt, after the mesh.
     */
    public boolean HASTRIANGLECOLLISION(Object mesh, Object fromIndex, Object toIndex) {
        return quad.hasTriangleCollision(Unwrap.getTriMesh(mesh), LogoRuntime.toInt(fromIndex),
                LogoRuntime.toInt(toIndex));
    }

    public int HASHCODE() {
        return quad.hashCode();
    }

    /**
     * Width and height are converted to float in that order, as in the three-argument CREATE.
     */
    public void INITIALIZE(Object width, Object height) {
        quad.initialize(LogoRuntime.toFloat(width), LogoRuntime.toFloat(height));
    }

    public boolean ISCOLLIDABLE() {
        return quad.isCollidable();
    }

    /**
     * The result argument is unwrapped and handed to localToWorld, and the vector it returns is
     * wrapped as a new VECTOR3.
     */
    public VECTOR3 LOCALTOWORLD(Object vector, Object result) {
        return new VECTOR3(quad.localToWorld(Unwrap.getVector3(vector), Unwrap.getVector3(result)));
    }

    /**
     * The lock and unlock methods come in matching pairs further down, for example LOCKMESHES with
     * UNLOCKMESHES. The forms that take a renderer unwrap it first.
     */
    public void LOCK() {
        quad.lock();
    }

    public void LOCK(Object renderer) {
        quad.lock(Unwrap.getRenderer(renderer));
    }

    public void LOCKBOUNDS() {
        quad.lockBounds();
    }

    public void LOCKBRANCH() {
        quad.lockBranch();
    }

    public void LOCKMESHES() {
        quad.lockMeshes();
    }

    public void LOCKMESHES(Object renderer) {
        quad.lockMeshes(Unwrap.getRenderer(renderer));
    }

    public void LOCKSHADOWS() {
        quad.lockShadows();
    }

    public void LOCKTRANSFORMS() {
        quad.lockTransforms();
    }

    /**
     * Both position and up are unwrapped to Vector3 values before lookAt is called.
     */
    public void LOOKAT(Object position, Object up) {
        quad.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(up));
    }

    /**
     * Object.notify requires the calling thread to hold the wrapped Quad's monitor, so this
     * method synchronizes on that same Quad.
     */
    public void NOTIFY() {
        synchronized (quad) {
            // Wakes a single thread waiting on the Quad's monitor, if there is one.
            quad.notify();
        }
    }

    /**
     * Same monitor rule as NOTIFY: it synchronizes on the wrapped Quad, not on this wrapper.
     */
    public void NOTIFYALL() {
        synchronized (quad) {
            quad.notifyAll();
        }
    }

    public void ONDRAW(Object renderer) {
        quad.onDraw(Unwrap.getRenderer(renderer));
    }

    public void PROPAGATEBOUNDTOROOT() {
        quad.propagateBoundToRoot();
    }

    /**
     * The stack argument is unwrapped into the array form that propagateStatesFromRoot expects.
     */
    public void PROPAGATESTATESFROMROOT(Object stack) {
        quad.propagateStatesFromRoot(Unwrap.getStackArray(stack));
    }

    /**
     * The vertex argument is unwrapped and passed in, and the returned vector is wrapped again.
     */
    public VECTOR3 RANDOMVERTEX(Object vertex) {
        return new VECTOR3(quad.randomVertex(Unwrap.getVector3(vertex)));
    }

    /**
     * An IOException from read is rethrown as an unchecked exception, so the Logo caller sees the
     * failure instead of a normal return. Other exceptions still propagate.
     */
    public void READ(Object importer) {
        try {
            quad.read(Unwrap.getJMEImporter(importer));
        } catch (IOException e) {
            // The original IOException is kept as the cause, so its message and stack trace stay
            // visible.
            throw new RuntimeException(e);
        }
    }

    /**
     * RECONSTRUCT1 to RECONSTRUCT4 are numbered because RECONSTRUCT2 and RECONSTRUCT3 both take
     * five Object arguments. This form passes only the four float buffers.
     */
    public void RECONSTRUCT1(Object vertices, Object normals, Object colors, Object textures) {
        quad.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals),
                Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textures));
    }

    /**
     * Adds an index buffer, unwrapped as an IntBuffer, after the four float buffers.
     */
    public void RECONSTRUCT2(Object vertices, Object normals, Object colors,
            Object textures, Object indices) {
        quad.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals),
                Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textures),
                Unwrap.getIntBuffer(indices));
    }

    /**
     * Same arity as RECONSTRUCT2, but the fifth value is a texture unit converted with toInt
     * instead of an index buffer.
     */
    public void RECONSTRUCT3(Object vertices, Object normals, Object colors,
            Object textures, Object unit) {
        quad.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals),
                Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textures),
                LogoRuntime.toInt(unit));
    }

    /**
     * Combines the index buffer from RECONSTRUCT2 with a trailing int index.
     */
    public void RECONSTRUCT4(Object vertices, Object normals, Object colors,
            Object textures, Object indices, Object index) {
        quad.reconstruct(Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals),
                Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textures),
                Unwrap.getIntBuffer(indices), LogoRuntime.toInt(index));
    }

    public GEOMBATCH REMOVEBATCHI(Object index) {
        return new GEOMBATCH(quad.removeBatch(LogoRuntime.toInt(index)));
    }

    public boolean REMOVEBATCH(Object batch) {
        return quad.removeBatch(Unwrap.getGeomBatch(batch));
    }

    /**
     * REMOVECONTROLLER and REMOVECONTROLLERI follow the same split: by object returns a boolean,
     * by index returns the removed controller wrapped.
     */
    public boolean REMOVECONTROLLER(Object controller) {
        return quad.removeController(Unwrap.getController(controller));
    }

    public CONTROLLER REMOVECONTROLLERI(Object index) {
        return new CONTROLLER(quad.removeController(LogoRuntime.toInt(index)));
    }

    public boolean REMOVEFROMPARENT() {
        return quad.removeFromParent();
    }

    /**
     * The key is taken with toString, and the removed value is wrapped in SAVABLE.
     */
    public SAVABLE REMOVEUSERDATA(Object key) {
        return new SAVABLE(quad.removeUserData(key.toString()));
    }

    public void RESIZE(Object width, Object height) {
        quad.resize(LogoRuntime.toFloat(width), LogoRuntime.toFloat(height));
    }

    public void ROTATEUPTO(Object vector) {
        quad.rotateUpTo(Unwrap.getVector3(vector));
    }

    /**
     * The SET...BUFFER methods all take a batch index first, converted with toInt, and then the
     * buffer, unwrapped.
     */
    public void SETBINORMALBUFFER(Object index, Object buffer) {
        quad.setBinormalBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
    }

    public void SETCOLORBUFFER(Object index, Object buffer) {
        quad.setColorBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
    }

    public void SETCULLMODE(Object mode) {
        quad.setCullMode(LogoRuntime.toInt(mode));
    }

    public void SETDEFAULTCOLOR(Object color) {
        quad.setDefaultColor(Unwrap.getColorRGBA(color));
    }

    public void SETINDEXBUFFER(Object index, Object buffer) {
        quad.setIndexBuffer(LogoRuntime.toInt(index), Unwrap.getIntBuffer(buffer));
    }

    public void SETISCOLLIDABLE(Object collidable) {
        quad.setIsCollidable(LogoRuntime.isTrue(collidable));
    }

    public void SETLASTFRUSTUMINTERSECTION(Object intersection) {
        quad.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
    }

    public void SETLIGHTCOMBINEMODE(Object mode) {
        quad.setLightCombineMode(LogoRuntime.toInt(mode));
    }

    /**
     * Takes a quaternion; SETLOCALROTATIONM passes a Matrix3 to the other setLocalRotation
     * overload.
     */
    public void SETLOCALROTATION(Object quaternion) {
        quad.setLocalRotation(Unwrap.getQuaternion(quaternion));
    }

    public void SETLOCALROTATIONM(Object matrix) {
        quad.setLocalRotation(Unwrap.getMatrix3(matrix));
    }

    public void SETLOCALSCALE(Object vector) {
        quad.setLocalScale(Unwrap.getVector3(vector));
    }

    /**
     * Takes a single number converted with toFloat, while SETLOCALSCALE takes an unwrapped vector.
     */
    public void SETLOCALSCALEV(Object scale) {
        quad.setLocalScale(LogoRuntime.toFloat(scale));
    }

    public void SETLOCALTRANSLATION(Object vector) {
        quad.setLocalTranslation(Unwrap.getVector3(vector));
    }

    /**
     * Three separate numbers, each converted with toFloat, give x, y and z, so SETLOCALTRANSLATION
     * 1 2 3 passes 1.0, 2.0 and 3.0.
     */
    public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
        quad.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
    }

    public void SETLOCKS(Object locks) {
        quad.setLocks(LogoRuntime.toInt(locks));
    }

    /**
     * The lock flags become an int, and the renderer is unwrapped and passed with them.
     */
    public void SETLOCKS(Object locks, Object renderer) {
        quad.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
    }

    public void SETMODELBOUND(Object bound) {
        quad.setModelBound(Unwrap.getBoundingVolume(bound));
    }

    public void SETNAME(Object name) {
        quad.setName(name.toString());
    }

    public void SETNORMALBUFFER(Object index, Object buffer) {
        quad.setNormalBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
    }

    public void SETNORMALSMODE(Object mode) {
        quad.setNormalsMode(LogoRuntime.toInt(mode));
    }

    public void SETRANDOMCOLORS() {
        quad.setRandomColors();
    }

    public void SETRENDERQUEUEMODE(Object mode) {
        quad.setRenderQueueMode(LogoRuntime.toInt(mode));
    }

    /**
     * Returns whatever setRenderState gives back, wrapped in RENDERSTATE.
     */
    public RENDERSTATE SETRENDERSTATE(Object state) {
        return new RENDERSTATE(quad.setRenderState(Unwrap.getRenderState(state)));
    }

    public void SETSOLIDCOLOR(Object color) {
        quad.setSolidColor(Unwrap.getColorRGBA(color));
    }

    public void SETTANGENTBUFFER(Object index, Object buffer) {
        quad.setTangentBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
    }

    public void SETTEXTUREBUFFER(Object index, Object buffer) {
        quad.setTextureBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
    }

    /**
     * Adds a texture unit, converted to int, after the index and buffer.
     */
    public void SETTEXTUREBUFFER(Object index, Object buffer, Object unit) {
        quad.setTextureBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(unit));
    }

    public void SETTEXTURECOMBINEMODE(Object mode) {
        quad.setTextureCombineMode(LogoRuntime.toInt(mode));
    }

    /**
     * The key is converted with toString, and the value is unwrapped to a Savable before it is
     * stored on the Quad.
     */
    public void SETUSERDATA(Object key, Object savable) {
        quad.setUserData(key.toString(), Unwrap.getSavable(savable));
    }

    public void SETVBOINFO(Object info) {
        quad.setVBOInfo(Unwrap.getVBOInfo(info));
    }

    /**
     * The per-batch form of SETVBOINFO, which converts the index with toInt first.
     */
    public void SETVBOINFO(Object index, Object info) {
        quad.setVBOInfo(LogoRuntime.toInt(index), Unwrap.getVBOInfo(info));
    }

    public void SETVERTEXBUFFER(Object index, Object buffer) {
        quad.setVertexBuffer(LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer));
    }

    public void SETZORDER(Object zOrder) {
        quad.setZOrder(LogoRuntime.toInt(zOrder));
    }

    /**
     * The recursive argument goes through isTrue, and zOrder is converted to int.
     */
    public void SETZORDER(Object zOrder, Object recursive) {
        quad.setZOrder(LogoRuntime.toInt(zOrder), LogoRuntime.isTrue(recursive));
    }

    /**
     * Both batch positions are converted to ints in the order given.
     */
    public void SWAPBATCHES(Object first, Object second) {
        quad.swapBatches(LogoRuntime.toInt(first), LogoRuntime.toInt(second));
    }

    @Override
    public String toString() {
        // Delegates so that printing a QUAD shows the Quad's own text.
        return quad.toString();
    }

    public void UNLOCK() {
        quad.unlock();
    }

    public void UNLOCK(Object renderer) {
        quad.unlock(Unwrap.getRenderer(renderer));
    }

    public void UNLOCKBOUNDS() {
        quad.unlockBounds();
    }

    public void UNLOCKBRANCH() {
        quad.unlockBranch();
    }

    public void UNLOCKMESHES() {
        quad.unlockMeshes();
    }

    public void UNLOCKMESHES(Object renderer) {
        quad.unlockMeshes(Unwrap.getRenderer(renderer));
    }

    public void UNLOCKSHADOWS() {
        quad.unlockShadows();
    }

    public void UNLOCKTRANSFORMS() {
        quad.unlockTransforms();
    }

    /**
     * time is converted to float and initiator to boolean, in that argument order.
     */
    public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
        quad.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
    }

    public void UPDATEMODELBOUND() {
        quad.updateModelBound();
    }

    public void UPDATERENDERSTATE() {
        quad.updateRenderState();
    }

    public void UPDATEWORLDBOUND() {
        quad.updateWorldBound();
    }

    /**
     * The time value is converted with toFloat before the world update.
     */
    public void UPDATEWORLDDATA(Object time) {
        quad.updateWorldData(LogoRuntime.toFloat(time));
    }

    public void UPDATEWORLDVECTORS() {
        quad.updateWorldVectors();
    }

    /**
     * The inverse of LOCALTOWORLD, with the same argument handling and the same wrapping of the
     * result.
     */
    public VECTOR3 WORLDTOLOCAL(Object vector, Object result) {
        return new VECTOR3(quad.worldToLocal(Unwrap.getVector3(vector), Unwrap.getVector3(result)));
    }

    /**
     * As in READ, an IOException from write is rethrown as an unchecked exception, so a failed
     * export does not return normally.
     */
    public void WRITE(Object exporter) {
        try {
            quad.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException e) {
            // The cause is kept, matching READ, so a failed export shows the original IOException.
            throw new RuntimeException(e);
        }
    }

}
