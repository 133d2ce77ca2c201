package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.shape.Box;

/** wraps com.jme.scene.shape.Box
  * @logo.class BOX
 */
@SuppressWarnings("unchecked")
public class BOX implements Wrapper {
    /**
     * This is the jME Box every Logo method forwards to. Arguments are converted from Logo values
     * before each call: wrappers via Unwrap, numbers via LogoRuntime.toInt or toFloat, flags via
     * isTrue, and text via toString.
     */
    Box box;
    /**
     * There is no null check here. A BOX built around null constructs normally, and its first
     * forwarded call then throws NullPointerException.
     */
    public BOX(Box box) {
        this.box = box;
    }
    
    /** Used by the system to access the inner object.
    * @logo.hide
    */
    public Object getWrappedObject() {
        // This returns the same Box instance the methods act on, not a copy. Changes made through
        // it are seen through this wrapper, and the reverse.
        return box;
    }
    
    /** wraps com.jme.scene.shape.Box
     * @logo.constructor BOX BOX.CREATE
     */
    public static BOX CREATE() {
        // No name or geometry is passed, so the Box starts with whatever its no-argument
        // constructor sets.
        return new BOX( new Box() );
    }

    /** wraps com.jme.scene.shape.Box
     * @logo.constructor BOX BOX.CREATE string
     */
    public static BOX CREATE(Object name) {
        // Any object is accepted as the name through toString, so a Double 5.0 names the box
        // "5.0". A null name throws NullPointerException before the Box is created.
        return new BOX( new Box(name.toString()) );
    }

    /** wraps com.jme.scene.shape.Box
     * @logo.constructor BOX BOX.CREATE string vector3 vector3
     */
    public static BOX CREATE(Object name, Object min, Object max) {
        // This is the two-corner form, taking min then max. It has three arguments against five
        // for the center-and-extents form, so both can be BOX.CREATE in Logo.
        return new BOX( new Box( name.toString(), Unwrap.getVector3(min), Unwrap.getVector3(max) ) );
    }

    /** wraps com.jme.scene.shape.Box
     * @logo.constructor BOX BOX.CREATE string vector3 number number number
     */
    public static BOX CREATE(Object name, Object center, Object xExtent, Object yExtent, Object zExtent) {
        // Extents run in both directions from the center. A center of (0,0,0) with xExtent 2 spans
        // x from -2 to 2, a width of 4. Each extent passes through LogoRuntime.toFloat first.
        return new BOX( new Box( name.toString(), Unwrap.getVector3(center), gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(xExtent), gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(yExtent), gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(zExtent) ) );
    }

    /** wraps com.jme.scene.shape.Box#addBatch(GeomBatch);
     * @logo.method BOX.ADDBATCH GEOMBATCH
     */
    public void ADDBATCH(Object batch) {
        box.addBatch( Unwrap.getGeomBatch(batch) );
    }

    /** wraps com.jme.scene.shape.Box#addController(com.jme.scene.Controller);
     * @logo.method BOX.ADDCONTROLLER CONTROLLER
     */
    public void ADDCONTROLLER(Object controller) {
        box.addController( Unwrap.getController(controller) );
    }

    /** wraps com.jme.scene.shape.Box#calculateCollisions(com.jme.scene.Spatial, com.jme.intersection.CollisionResults);
     * @logo.method BOX.CALCULATECOLLISIONS SPATIAL COLLISIONRESULTS
     */
    public void CALCULATECOLLISIONS(Object spatial, Object results) {
        box.calculateCollisions( Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results) );
    }

    /** wraps com.jme.scene.shape.Box#calculatePick(com.jme.math.Ray, com.jme.intersection.PickResults);
     * @logo.method BOX.CALCULATEPICK RAY PICKRESULTS
     */
    public void CALCULATEPICK(Object ray, Object results) {
        box.calculatePick( Unwrap.getRay(ray), Unwrap.getPickResults(results) );
    }

    /** wraps com.jme.scene.shape.Box#clearBatches();
     * @logo.method BOX.CLEARBATCHES
     */
    public void CLEARBATCHES() {
        box.clearBatches();
    }

    /** wraps com.jme.scene.shape.Box#clearBuffers();
     * @logo.method BOX.CLEARBUFFERS
     */
    public void CLEARBUFFERS() {
        box.clearBuffers();
    }

    /** wraps com.jme.scene.shape.Box#clearControllers();
     * @logo.method BOX.CLEARCONTROLLERS
     */
    public void CLEARCONTROLLERS() {
        box.clearControllers();
    }

    /** wraps com.jme.scene.shape.Box#clearRenderState(int);
     * @logo.method BOX.CLEARRENDERSTATE number
     */
    public void CLEARRENDERSTATE(Object type) {
        // The Logo number is narrowed with LogoRuntime.toInt and handed on as the render-state
        // type to clear.
        box.clearRenderState( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(type) );
    }

    /** wraps com.jme.scene.shape.Box#computeVertices();
     * @logo.method BOX.COMPUTEVERTICES
     */
    public Object[] COMPUTEVERTICES() {
        // The array is returned exactly as computeVertices gives it, with its elements left as jME
        // objects. Single-object getters such as GETCENTER wrap their result instead.
        return box.computeVertices();
    }

    /** wraps com.jme.scene.shape.Box#copyTextureCoords(int, int, int);
     * @logo.method BOX.COPYTEXTURECOORDS number number number
     */
    public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex, Object set) {
        box.copyTextureCoords( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(fromIndex), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(toIndex), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(set) );
    }

    /** wraps com.jme.scene.shape.Box#copyTextureCoords(int, int, int, float);
     * @logo.method BOX.COPYTEXTURECOORDS number number number number
     */
    public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex, Object set, Object scale) {
        // The four-argument form adds a scale narrowed with toFloat. It shares the
        // COPYTEXTURECOORDS name because it has one argument more than the three-argument form.
        box.copyTextureCoords( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(fromIndex), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(toIndex), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(set), gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(scale) );
    }

    /** wraps com.jme.scene.shape.Box#draw(com.jme.renderer.Renderer);
     * @logo.method BOX.DRAW RENDERER
     */
    public void DRAW(Object renderer) {
        box.draw( Unwrap.getRenderer(renderer) );
    }

    /** wraps com.jme.scene.shape.Box#equals(Object);
     * @logo.method BOX.EQUALS OBJECT
     */
    public boolean EQUALS(Object other) {
        // The argument is unwrapped first, so comparing with another BOX compares the two inner
        // objects rather than the wrappers. The result is whatever Box.equals returns for them.
        return box.equals( Unwrap.getWrapped(other) );
    }

    /** wraps com.jme.scene.shape.Box#findCollisions(com.jme.scene.Spatial, com.jme.intersection.CollisionResults);
     * @logo.method BOX.FINDCOLLISIONS SPATIAL COLLISIONRESULTS
     */
    public void FINDCOLLISIONS(Object spatial, Object results) {
        box.findCollisions( Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results) );
    }

    /** wraps com.jme.scene.shape.Box#findPick(com.jme.math.Ray, com.jme.intersection.PickResults);
     * @logo.method BOX.FINDPICK RAY PICKRESULTS
     */
    public void FINDPICK(Object ray, Object results) {
        box.findPick( Unwrap.getRay(ray), Unwrap.getPickResults(results) );
    }

    /** wraps com.jme.scene.shape.Box#findTriangleCollision(com.jme.scene.TriMesh, int, int, java.util.ArrayList, java.util.ArrayList);
     * @logo.method BOX.FINDTRIANGLECOLLISION TRIMESH number number ARRAYLIST ARRAYLIST
     */
    public void FINDTRIANGLECOLLISION(Object mesh, Object startIndex, Object endIndex, Object positions, Object indices) {
        // startIndex and endIndex are narrowed with toInt. Both lists reach findTriangleCollision
        // as returned by Unwrap.getArrayList.
        box.findTriangleCollision( Unwrap.getTriMesh(mesh), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(startIndex), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(endIndex), Unwrap.getArrayList(positions), Unwrap.getArrayList(indices) );
    }

    /** wraps com.jme.scene.shape.Box#findTrianglePick(com.jme.math.Ray, java.util.ArrayList, int);
     * @logo.method BOX.FINDTRIANGLEPICK RAY ARRAYLIST number
     */
    public void FINDTRIANGLEPICK(Object ray, Object results, Object index) {
        // results reaches findTrianglePick as returned by Unwrap.getArrayList, and index is
        // narrowed with toInt.
        box.findTrianglePick( Unwrap.getRay(ray), Unwrap.getArrayList(results), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) );
    }

    /** wraps com.jme.scene.shape.Box#getBatch(int);
     * @logo.method BOX.GETBATCH number
     */
    public TRIANGLEBATCH GETBATCH(Object index) {
        // GETBATCH and GETBATCHG make the same getBatch call with the same single argument. Java
        // cannot overload on return type alone, so the GEOMBATCH form needs its own name. Each
        // call builds a fresh wrapper, so two calls with the same index return distinct wrapper
        // objects.
        return new TRIANGLEBATCH( box.getBatch( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getBatch(int);
     * @logo.method BOX.GETBATCHG number
     */
    public GEOMBATCH GETBATCHG(Object index) {
        return new GEOMBATCH( box.getBatch( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getBatchCount();
     * @logo.method BOX.GETBATCHCOUNT
     */
    public int GETBATCHCOUNT() {
        return box.getBatchCount();
    }

    /** wraps com.jme.scene.shape.Box#getBatchIndex(GeomBatch);
     * @logo.method BOX.GETBATCHINDEX GEOMBATCH
     */
    public int GETBATCHINDEX(Object batch) {
        return box.getBatchIndex( Unwrap.getGeomBatch(batch) );
    }

    /** wraps com.jme.scene.shape.Box#getBinormalBuffer(int);
     * @logo.method BOX.GETBINORMALBUFFER number
     */
    public FLOATBUFFER GETBINORMALBUFFER(Object index) {
        return new FLOATBUFFER( box.getBinormalBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getCenter();
     * @logo.method BOX.GETCENTER
     */
    public VECTOR3 GETCENTER() {
        return new VECTOR3( box.getCenter() );
    }

    /** wraps com.jme.scene.shape.Box#getColorBuffer(int);
     * @logo.method BOX.GETCOLORBUFFER number
     */
    public FLOATBUFFER GETCOLORBUFFER(Object index) {
        return new FLOATBUFFER( box.getColorBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getController(int);
     * @logo.method BOX.GETCONTROLLER number
     */
    public CONTROLLER GETCONTROLLER(Object index) {
        return new CONTROLLER( box.getController( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getControllerCount();
     * @logo.method BOX.GETCONTROLLERCOUNT
     */
    public int GETCONTROLLERCOUNT() {
        return box.getControllerCount();
    }

    /** wraps com.jme.scene.shape.Box#getControllers();
     * @logo.method BOX.GETCONTROLLERS
     */
    public ARRAYLIST GETCONTROLLERS() {
        return new ARRAYLIST( box.getControllers() );
    }

    /** wraps com.jme.scene.shape.Box#getCullMode();
     * @logo.method BOX.GETCULLMODE
     */
    public int GETCULLMODE() {
        return box.getCullMode();
    }

    /** wraps com.jme.scene.shape.Box#getIndexBuffer(int);
     * @logo.method BOX.GETINDEXBUFFER number
     */
    public INTBUFFER GETINDEXBUFFER(Object index) {
        return new INTBUFFER( box.getIndexBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getLastFrustumIntersection();
     * @logo.method BOX.GETLASTFRUSTUMINTERSECTION
     */
    public int GETLASTFRUSTUMINTERSECTION() {
        return box.getLastFrustumIntersection();
    }

    /** wraps com.jme.scene.shape.Box#getLightCombineMode();
     * @logo.method BOX.GETLIGHTCOMBINEMODE
     */
    public int GETLIGHTCOMBINEMODE() {
        return box.getLightCombineMode();
    }

    /** wraps com.jme.scene.shape.Box#getLocalCullMode();
     * @logo.method BOX.GETLOCALCULLMODE
     */
    public int GETLOCALCULLMODE() {
        return box.getLocalCullMode();
    }

    /** wraps com.jme.scene.shape.Box#getLocalLightCombineMode();
     * @logo.method BOX.GETLOCALLIGHTCOMBINEMODE
     */
    public int GETLOCALLIGHTCOMBINEMODE() {
        return box.getLocalLightCombineMode();
    }

    /** wraps com.jme.scene.shape.Box#getLocalNormalsMode();
     * @logo.method BOX.GETLOCALNORMALSMODE
     */
    public int GETLOCALNORMALSMODE() {
        return box.getLocalNormalsMode();
    }

    /** wraps com.jme.scene.shape.Box#getLocalRenderQueueMode();
     * @logo.method BOX.GETLOCALRENDERQUEUEMODE
     */
    public int GETLOCALRENDERQUEUEMODE() {
        return box.getLocalRenderQueueMode();
    }

    /** wraps com.jme.scene.shape.Box#getLocalRotation();
     * @logo.method BOX.GETLOCALROTATION
     */
    public QUATERNION GETLOCALROTATION() {
        return new QUATERNION( box.getLocalRotation() );
    }

    /** wraps com.jme.scene.shape.Box#getLocalScale();
     * @logo.method BOX.GETLOCALSCALE
     */
    public VECTOR3 GETLOCALSCALE() {
        return new VECTOR3( box.getLocalScale() );
    }

    /** wraps com.jme.scene.shape.Box#getLocalTextureCombineMode();
     * @logo.method BOX.GETLOCALTEXTURECOMBINEMODE
     */
    public int GETLOCALTEXTURECOMBINEMODE() {
        return box.getLocalTextureCombineMode();
    }

    /** wraps com.jme.scene.shape.Box#getLocalTranslation();
     * @logo.method BOX.GETLOCALTRANSLATION
     */
    public VECTOR3 GETLOCALTRANSLATION() {
        return new VECTOR3( box.getLocalTranslation() );
    }

    /** wraps com.jme.scene.shape.Box#getLocks();
     * @logo.method BOX.GETLOCKS
     */
    public int GETLOCKS() {
        return box.getLocks();
    }

    /** wraps com.jme.scene.shape.Box#getMeshAsTriangles(int, com.jme.math.Triangle[]);
     * @logo.method BOX.GETMESHASTRIANGLES number trianglearray
     */
    public Object[] GETMESHASTRIANGLES(Object index, Object triangles) {
        // The triangle array argument is passed through Unwrap.getTriangleArray. The returned
        // array is not wrapped, so its elements stay jME objects.
        return box.getMeshAsTriangles( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getTriangleArray(triangles) );
    }

    /** wraps com.jme.scene.shape.Box#getMeshAsTrianglesVertices(int, com.jme.math.Vector3f[]);
     * @logo.method BOX.GETMESHASTRIANGLESVERTICES number vector3farray
     */
    public Object[] GETMESHASTRIANGLESVERTICES(Object index, Object vertices) {
        // As with GETMESHASTRIANGLES, the returned array's elements are not wrapped in VECTOR3.
        return box.getMeshAsTrianglesVertices( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices) );
    }

    /** wraps com.jme.scene.shape.Box#getName();
     * @logo.method BOX.GETNAME
     */
    public String GETNAME() {
        return box.getName();
    }

    /** wraps com.jme.scene.shape.Box#getNormalBuffer(int);
     * @logo.method BOX.GETNORMALBUFFER number
     */
    public FLOATBUFFER GETNORMALBUFFER(Object index) {
        return new FLOATBUFFER( box.getNormalBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getNormalsMode();
     * @logo.method BOX.GETNORMALSMODE
     */
    public int GETNORMALSMODE() {
        return box.getNormalsMode();
    }

    /** wraps com.jme.scene.shape.Box#getNumberOfUnits(int);
     * @logo.method BOX.GETNUMBEROFUNITS number
     */
    public int GETNUMBEROFUNITS(Object index) {
        return box.getNumberOfUnits( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) );
    }

    /** wraps com.jme.scene.shape.Box#getParent();
     * @logo.method BOX.GETPARENT
     */
    public NODE GETPARENT() {
        // A new NODE is always returned, never null, even when getParent returns null. A detached
        // box can only be recognised by checking the wrapped object.
        return new NODE( box.getParent() );
    }

    /** wraps com.jme.scene.shape.Box#getRenderQueueMode();
     * @logo.method BOX.GETRENDERQUEUEMODE
     */
    public int GETRENDERQUEUEMODE() {
        return box.getRenderQueueMode();
    }

    /** wraps com.jme.scene.shape.Box#getRenderState(int);
     * @logo.method BOX.GETRENDERSTATE number
     */
    public RENDERSTATE GETRENDERSTATE(Object type) {
        // The Logo number is narrowed with LogoRuntime.toInt to pick the render-state type. The
        // result is wrapped even when getRenderState returns null.
        return new RENDERSTATE( box.getRenderState( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(type) ) );
    }

    /** wraps com.jme.scene.shape.Box#getTangentBuffer(int);
     * @logo.method BOX.GETTANGENTBUFFER number
     */
    public FLOATBUFFER GETTANGENTBUFFER(Object index) {
        return new FLOATBUFFER( box.getTangentBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getTextureBuffer(int, int);
     * @logo.method BOX.GETTEXTUREBUFFER number number
     */
    public FLOATBUFFER GETTEXTUREBUFFER(Object index, Object unit) {
        return new FLOATBUFFER( box.getTextureBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(unit) ) );
    }

    /** wraps com.jme.scene.shape.Box#getTextureBuffers(int);
     * @logo.method BOX.GETTEXTUREBUFFERS number
     */
    public Object[] GETTEXTUREBUFFERS(Object index) {
        // The array comes back from getTextureBuffers unchanged, and its elements are not wrapped
        // in FLOATBUFFER.
        return box.getTextureBuffers( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) );
    }

    /** wraps com.jme.scene.shape.Box#getTextureCombineMode();
     * @logo.method BOX.GETTEXTURECOMBINEMODE
     */
    public int GETTEXTURECOMBINEMODE() {
        return box.getTextureCombineMode();
    }

    /** wraps com.jme.scene.shape.Box#getTriangle(int, com.jme.math.Vector3f[]);
     * @logo.method BOX.GETTRIANGLE1 number vector3farray
     */
    public void GETTRIANGLE1(Object index, Object vertices) {
        // GETTRIANGLE1 to GETTRIANGLE4 carry numbers because every argument is typed Object.
        // GETTRIANGLE1 and GETTRIANGLE2 would otherwise have the same Java signature (Object,
        // Object), and GETTRIANGLE3 and GETTRIANGLE4 would clash with three. Only the Logo type
        // list in each tag tells which jME overload is meant.
        box.getTriangle( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices) );
    }

    /** wraps com.jme.scene.shape.Box#getTriangle(int, int[]);
     * @logo.method BOX.GETTRIANGLE2 number intarray
     */
    public void GETTRIANGLE2(Object index, Object indices) {
        box.getTriangle( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getIntArray(indices) );
    }

    /** wraps com.jme.scene.shape.Box#getTriangle(int, com.jme.math.Vector3f[], int);
     * @logo.method BOX.GETTRIANGLE3 number vector3farray number
     */
    public void GETTRIANGLE3(Object index, Object vertices, Object vertexIndex) {
        box.getTriangle( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getVector3Array(vertices), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(vertexIndex) );
    }

    /** wraps com.jme.scene.shape.Box#getTriangle(int, int, int[]);
     * @logo.method BOX.GETTRIANGLE4 number number intarray
     */
    public void GETTRIANGLE4(Object index, Object vertexIndex, Object indices) {
        box.getTriangle( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(vertexIndex), Unwrap.getIntArray(indices) );
    }

    /** wraps com.jme.scene.shape.Box#getTriangleCount();
     * @logo.method BOX.GETTRIANGLECOUNT
     */
    public int GETTRIANGLECOUNT() {
        return box.getTriangleCount();
    }

    /** wraps com.jme.scene.shape.Box#getType();
     * @logo.method BOX.GETTYPE
     */
    public int GETTYPE() {
        return box.getType();
    }

    /** wraps com.jme.scene.shape.Box#getUserData(String);
     * @logo.method BOX.GETUSERDATA string
     */
    public SAVABLE GETUSERDATA(Object key) {
        // A fresh SAVABLE is always returned, even when nothing is stored under the key. Any
        // object serves as the key through its toString, and a null key throws
        // NullPointerException before getUserData runs.
        return new SAVABLE( box.getUserData( key.toString() ) );
    }

    /** wraps com.jme.scene.shape.Box#getVBOInfo(int);
     * @logo.method BOX.GETVBOINFO number
     */
    public VBOINFO GETVBOINFO(Object index) {
        return new VBOINFO( box.getVBOInfo( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getVertexBuffer(int);
     * @logo.method BOX.GETVERTEXBUFFER number
     */
    public FLOATBUFFER GETVERTEXBUFFER(Object index) {
        return new FLOATBUFFER( box.getVertexBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getVertexCount();
     * @logo.method BOX.GETVERTEXCOUNT
     */
    public int GETVERTEXCOUNT() {
        return box.getVertexCount();
    }

    /** wraps com.jme.scene.shape.Box#getWorldBound();
     * @logo.method BOX.GETWORLDBOUND
     */
    public BOUNDINGVOLUME GETWORLDBOUND() {
        return new BOUNDINGVOLUME( box.getWorldBound() );
    }

    /** wraps com.jme.scene.shape.Box#getWorldCoords(java.nio.FloatBuffer);
     * @logo.method BOX.GETWORLDCOORDS FLOATBUFFER
     */
    public FLOATBUFFER GETWORLDCOORDS(Object buffer) {
        return new FLOATBUFFER( box.getWorldCoords( Unwrap.getFloatBuffer(buffer) ) );
    }

    /** wraps com.jme.scene.shape.Box#getWorldCoords(java.nio.FloatBuffer, int);
     * @logo.method BOX.GETWORLDCOORDS FLOATBUFFER number
     */
    public FLOATBUFFER GETWORLDCOORDS(Object buffer, Object index) {
        // The index form shares the GETWORLDCOORDS name with the one-argument form because their
        // argument counts differ.
        return new FLOATBUFFER( box.getWorldCoords( Unwrap.getFloatBuffer(buffer), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getWorldNormals(java.nio.FloatBuffer);
     * @logo.method BOX.GETWORLDNORMALS FLOATBUFFER
     */
    public FLOATBUFFER GETWORLDNORMALS(Object buffer) {
        return new FLOATBUFFER( box.getWorldNormals( Unwrap.getFloatBuffer(buffer) ) );
    }

    /** wraps com.jme.scene.shape.Box#getWorldNormals(java.nio.FloatBuffer, int);
     * @logo.method BOX.GETWORLDNORMALS FLOATBUFFER number
     */
    public FLOATBUFFER GETWORLDNORMALS(Object buffer, Object index) {
        // The index form shares the GETWORLDNORMALS name with the one-argument form because their
        // argument counts differ.
        return new FLOATBUFFER( box.getWorldNormals( Unwrap.getFloatBuffer(buffer), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#getWorldRotation();
     * @logo.method BOX.GETWORLDROTATION
     */
    public QUATERNION GETWORLDROTATION() {
        return new QUATERNION( box.getWorldRotation() );
    }

    /** wraps com.jme.scene.shape.Box#getWorldScale();
     * @logo.method BOX.GETWORLDSCALE
     */
    public VECTOR3 GETWORLDSCALE() {
        return new VECTOR3( box.getWorldScale() );
    }

    /** wraps com.jme.scene.shape.Box#getWorldTranslation();
     * @logo.method BOX.GETWORLDTRANSLATION
     */
    public VECTOR3 GETWORLDTRANSLATION() {
        return new VECTOR3( box.getWorldTranslation() );
    }

    /** wraps com.jme.scene.shape.Box#getZOrder();
     * @logo.method BOX.GETZORDER
     */
    public int GETZORDER() {
        return box.getZOrder();
    }

    /** wraps com.jme.scene.shape.Box#hasCollision(com.jme.scene.Spatial, boolean);
     * @logo.method BOX.HASCOLLISION SPATIAL boolean
     */
    public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
        // checkTriangles passes through LogoRuntime.isTrue, so any Logo value is read as a boolean
        // by that method's rules.
        return box.hasCollision( Unwrap.getSpatial(spatial), gr.cydetro.machinelab.logoruntime.LogoRuntime.isTrue(checkTriangles) );
    }

    /** wraps com.jme.scene.shape.Box#hasTriangleCollision(com.jme.scene.TriMesh);
     * @logo.method BOX.HASTRIANGLECOLLISION TRIMESH
     */
    public boolean HASTRIANGLECOLLISION(Object mesh) {
        return box.hasTriangleCollision( Unwrap.getTriMesh(mesh) );
    }

    /** wraps com.jme.scene.shape.Box#hasTriangleCollision(com.jme.scene.TriMesh, int, int);
     * @logo.method BOX.HASTRIANGLECOLLISION TRIMESH number number
     */
    public boolean HASTRIANGLECOLLISION(Object mesh, Object startIndex, Object endIndex) {
        return box.hasTriangleCollision( Unwrap.getTriMesh(mesh), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(startIndex), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(endIndex) );
    }

    /** wraps com.jme.scene.shape.Box#hashCode();
     * @logo.method BOX.HASHCODE
     */
    public int HASHCODE() {
        // This returns the hash of the inner Box. Java collections use this wrapper's own identity
        // hash instead.
        return box.hashCode();
    }

    /** wraps com.jme.scene.shape.Box#isCollidable();
     * @logo.method BOX.ISCOLLIDABLE
     */
    public boolean ISCOLLIDABLE() {
        return box.isCollidable();
    }

    /** wraps com.jme.scene.shape.Box#localToWorld(com.jme.math.Vector3f, com.jme.math.Vector3f);
     * @logo.method BOX.LOCALTOWORLD VECTOR3 VECTOR3
     */
    public VECTOR3 LOCALTOWORLD(Object local, Object world) {
        // local and world are both unwrapped as vectors, with world passed as the second argument.
        // The result of localToWorld comes back in a new VECTOR3.
        return new VECTOR3( box.localToWorld( Unwrap.getVector3(local), Unwrap.getVector3(world) ) );
    }

    /** wraps com.jme.scene.shape.Box#lock();
     * @logo.method BOX.LOCK
     */
    public void LOCK() {
        box.lock();
    }

    /** wraps com.jme.scene.shape.Box#lock(com.jme.renderer.Renderer);
     * @logo.method BOX.LOCK RENDERER
     */
    public void LOCK(Object renderer) {
        box.lock( Unwrap.getRenderer(renderer) );
    }

    /** wraps com.jme.scene.shape.Box#lockBounds();
     * @logo.method BOX.LOCKBOUNDS
     */
    public void LOCKBOUNDS() {
        box.lockBounds();
    }

    /** wraps com.jme.scene.shape.Box#lockBranch();
     * @logo.method BOX.LOCKBRANCH
     */
    public void LOCKBRANCH() {
        box.lockBranch();
    }

    /** wraps com.jme.scene.shape.Box#lockMeshes();
     * @logo.method BOX.LOCKMESHES
     */
    public void LOCKMESHES() {
        box.lockMeshes();
    }

    /** wraps com.jme.scene.shape.Box#lockMeshes(com.jme.renderer.Renderer);
     * @logo.method BOX.LOCKMESHES RENDERER
     */
    public void LOCKMESHES(Object renderer) {
        box.lockMeshes( Unwrap.getRenderer(renderer) );
    }

    /** wraps com.jme.scene.shape.Box#lockShadows();
     * @logo.method BOX.LOCKSHADOWS
     */
    public void LOCKSHADOWS() {
        box.lockShadows();
    }

    /** wraps com.jme.scene.shape.Box#lockTransforms();
     * @logo.method BOX.LOCKTRANSFORMS
     */
    public void LOCKTRANSFORMS() {
        box.lockTransforms();
    }

    /** wraps com.jme.scene.shape.Box#lookAt(com.jme.math.Vector3f, com.jme.math.Vector3f);
     * @logo.method BOX.LOOKAT VECTOR3 VECTOR3
     */
    public void LOOKAT(Object position, Object up) {
        box.lookAt( Unwrap.getVector3(position), Unwrap.getVector3(up) );
    }

    /** wraps com.jme.scene.shape.Box#notify();
     * @logo.method BOX.NOTIFY
     */
    public void NOTIFY() {
        synchronized (box) {
            box.notify();
        }
    }

    /** wraps com.jme.scene.shape.Box#notifyAll();
     * @logo.method BOX.NOTIFYALL
     */
    public void NOTIFYALL() {
        synchronized (box) {
            box.notifyAll();
        }
    }

    /** wraps com.jme.scene.shape.Box#onDraw(com.jme.renderer.Renderer);
     * @logo.method BOX.ONDRAW RENDERER
     */
    public void ONDRAW(Object renderer) {
        box.onDraw( Unwrap.getRenderer(renderer) );
    }

    /** wraps com.jme.scene.shape.Box#propagateBoundToRoot();
     * @logo.method BOX.PROPAGATEBOUNDTOROOT
     */
    public void PROPAGATEBOUNDTOROOT() {
        box.propagateBoundToRoot();
    }

    /** wraps com.jme.scene.shape.Box#propagateStatesFromRoot(java.util.Stack[]);
     * @logo.method BOX.PROPAGATESTATESFROMROOT STACKARRAY
     */
    public void PROPAGATESTATESFROMROOT(Object stack) {
        box.propagateStatesFromRoot( Unwrap.getStackArray(stack) );
    }

    /** wraps com.jme.scene.shape.Box#randomVertex(com.jme.math.Vector3f);
     * @logo.method BOX.RANDOMVERTEX VECTOR3
     */
    public VECTOR3 RANDOMVERTEX(Object store) {
        // store is unwrapped as a vector and given to randomVertex. The result is wrapped in a new
        // VECTOR3.
        return new VECTOR3( box.randomVertex( Unwrap.getVector3(store) ) );
    }

    /** wraps com.jme.scene.shape.Box#read(com.jme.util.export.JMEImporter);
     * @logo.method BOX.READ JMEIMPORTER
     */
    public void READ(Object importer) {
        // An IOException from read is printed and then rethrown wrapped in a RuntimeException, so
        // the Logo caller sees that reading did not complete. Unchecked exceptions still
        // propagate.
        try {
            box.read( Unwrap.getJMEImporter(importer) );
        } catch(java.io.IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /** wraps com.jme.scene.shape.Box#reconstruct(java.nio.FloatBuffer, java.nio.FloatBuffer, java.nio.FloatBuffer, java.nio.FloatBuffer);
     * @logo.method BOX.RECONSTRUCT1 FLOATBUFFER FLOATBUFFER FLOATBUFFER FLOATBUFFER
     */
    public void RECONSTRUCT1(Object vertices, Object normals, Object colors, Object textureCoords) {
        // RECONSTRUCT2 and RECONSTRUCT3 both take five Objects and differ only in whether the
        // fifth is an index buffer or a number. They therefore cannot share one Java name, and the
        // numbered suffix runs across all four reconstruct overloads.
        box.reconstruct( Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords) );
    }

    /** wraps com.jme.scene.shape.Box#reconstruct(java.nio.FloatBuffer, java.nio.FloatBuffer, java.nio.FloatBuffer, java.nio.FloatBuffer, java.nio.IntBuffer);
     * @logo.method BOX.RECONSTRUCT2 FLOATBUFFER FLOATBUFFER FLOATBUFFER FLOATBUFFER INTBUFFER
     */
    public void RECONSTRUCT2(Object vertices, Object normals, Object colors, Object textureCoords, Object indices) {
        box.reconstruct( Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), Unwrap.getIntBuffer(indices) );
    }

    /** wraps com.jme.scene.shape.Box#reconstruct(java.nio.FloatBuffer, java.nio.FloatBuffer, java.nio.FloatBuffer, java.nio.FloatBuffer, int);
     * @logo.method BOX.RECONSTRUCT3 FLOATBUFFER FLOATBUFFER FLOATBUFFER FLOATBUFFER number
     */
    public void RECONSTRUCT3(Object vertices, Object normals, Object colors, Object textureCoords, Object index) {
        box.reconstruct( Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) );
    }

    /** wraps com.jme.scene.shape.Box#reconstruct(java.nio.FloatBuffer, java.nio.FloatBuffer, java.nio.FloatBuffer, java.nio.FloatBuffer, java.nio.IntBuffer, int);
     * @logo.method BOX.RECONSTRUCT4 FLOATBUFFER FLOATBUFFER FLOATBUFFER FLOATBUFFER INTBUFFER number
     */
    public void RECONSTRUCT4(Object vertices, Object normals, Object colors, Object textureCoords, Object indices, Object count) {
        box.reconstruct( Unwrap.getFloatBuffer(vertices), Unwrap.getFloatBuffer(normals), Unwrap.getFloatBuffer(colors), Unwrap.getFloatBuffer(textureCoords), Unwrap.getIntBuffer(indices), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(count) );
    }

    /** wraps com.jme.scene.shape.Box#removeBatch(int);
     * @logo.method BOX.REMOVEBATCHI number
     */
    public GEOMBATCH REMOVEBATCHI(Object index) {
        // removeBatch(int) and removeBatch(GeomBatch) would both arrive as one Object, so the
        // index form is named REMOVEBATCHI. A number given to REMOVEBATCH goes through
        // Unwrap.getGeomBatch, not through toInt.
        return new GEOMBATCH( box.removeBatch( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#removeBatch(GeomBatch);
     * @logo.method BOX.REMOVEBATCH GEOMBATCH
     */
    public boolean REMOVEBATCH(Object batch) {
        return box.removeBatch( Unwrap.getGeomBatch(batch) );
    }

    /** wraps com.jme.scene.shape.Box#removeController(com.jme.scene.Controller);
     * @logo.method BOX.REMOVECONTROLLER CONTROLLER
     */
    public boolean REMOVECONTROLLER(Object controller) {
        return box.removeController( Unwrap.getController(controller) );
    }

    /** wraps com.jme.scene.shape.Box#removeController(int);
     * @logo.method BOX.REMOVECONTROLLERI number
     */
    public CONTROLLER REMOVECONTROLLERI(Object index) {
        return new CONTROLLER( box.removeController( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index) ) );
    }

    /** wraps com.jme.scene.shape.Box#removeFromParent();
     * @logo.method BOX.REMOVEFROMPARENT
     */
    public boolean REMOVEFROMPARENT() {
        return box.removeFromParent();
    }

    /** wraps com.jme.scene.shape.Box#removeUserData(String);
     * @logo.method BOX.REMOVEUSERDATA string
     */
    public SAVABLE REMOVEUSERDATA(Object key) {
        // As in GETUSERDATA, a fresh SAVABLE comes back whether or not the key was present. A null
        // key throws NullPointerException here.
        return new SAVABLE( box.removeUserData( key.toString() ) );
    }

    /** wraps com.jme.scene.shape.Box#rotateUpTo(com.jme.math.Vector3f);
     * @logo.method BOX.ROTATEUPTO VECTOR3
     */
    public void ROTATEUPTO(Object direction) {
        box.rotateUpTo( Unwrap.getVector3(direction) );
    }

    /** wraps com.jme.scene.shape.Box#setBinormalBuffer(int, java.nio.FloatBuffer);
     * @logo.method BOX.SETBINORMALBUFFER number FLOATBUFFER
     */
    public void SETBINORMALBUFFER(Object index, Object buffer) {
        box.setBinormalBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer) );
    }

    /** wraps com.jme.scene.shape.Box#setCenter(com.jme.math.Vector3f);
     * @logo.method BOX.SETCENTER VECTOR3
     */
    public void SETCENTER(Object center) {
        box.setCenter( Unwrap.getVector3(center) );
    }

    /** wraps com.jme.scene.shape.Box#setColorBuffer(int, java.nio.FloatBuffer);
     * @logo.method BOX.SETCOLORBUFFER number FLOATBUFFER
     */
    public void SETCOLORBUFFER(Object index, Object buffer) {
        box.setColorBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer) );
    }

    /** wraps com.jme.scene.shape.Box#setCullMode(int);
     * @logo.method BOX.SETCULLMODE number
     */
    public void SETCULLMODE(Object mode) {
        box.setCullMode( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(mode) );
    }

    /** wraps com.jme.scene.shape.Box#setData(com.jme.math.Vector3f, com.jme.math.Vector3f);
     * @logo.method BOX.SETDATA VECTOR3 VECTOR3
     */
    public void SETDATA(Object min, Object max) {
        // This is the two-corner form. It can share the SETDATA Logo name with the
        // center-and-extents form because the two differ in argument count; SETZORDER, LOCK and
        // GETWORLDCOORDS share names for the same reason.
        box.setData( Unwrap.getVector3(min), Unwrap.getVector3(max) );
    }

    /** wraps com.jme.scene.shape.Box#setData(com.jme.math.Vector3f, float, float, float);
     * @logo.method BOX.SETDATA VECTOR3 number number number
     */
    public void SETDATA(Object center, Object xExtent, Object yExtent, Object zExtent) {
        // This uses the same center-and-extents rule as the five-argument CREATE: xExtent 1 around
        // center x 3 gives x from 2 to 4.
        box.setData( Unwrap.getVector3(center), gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(xExtent), gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(yExtent), gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(zExtent) );
    }

    /** wraps com.jme.scene.shape.Box#setDefaultColor(com.jme.renderer.ColorRGBA);
     * @logo.method BOX.SETDEFAULTCOLOR COLORRGBA
     */
    public void SETDEFAULTCOLOR(Object color) {
        box.setDefaultColor( Unwrap.getColorRGBA(color) );
    }

    /** wraps com.jme.scene.shape.Box#setIndexBuffer(int, java.nio.IntBuffer);
     * @logo.method BOX.SETINDEXBUFFER number INTBUFFER
     */
    public void SETINDEXBUFFER(Object index, Object buffer) {
        box.setIndexBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getIntBuffer(buffer) );
    }

    /** wraps com.jme.scene.shape.Box#setIsCollidable(boolean);
     * @logo.method BOX.SETISCOLLIDABLE BOOL
     */
    public void SETISCOLLIDABLE(Object collidable) {
        // The Logo value is read with isTrue before setIsCollidable receives it.
        box.setIsCollidable( gr.cydetro.machinelab.logoruntime.LogoRuntime.isTrue(collidable) );
    }

    /** wraps com.jme.scene.shape.Box#setLastFrustumIntersection(int);
     * @logo.method BOX.SETLASTFRUSTUMINTERSECTION number
     */
    public void SETLASTFRUSTUMINTERSECTION(Object mode) {
        box.setLastFrustumIntersection( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(mode) );
    }

    /** wraps com.jme.scene.shape.Box#setLightCombineMode(int);
     * @logo.method BOX.SETLIGHTCOMBINEMODE number
     */
    public void SETLIGHTCOMBINEMODE(Object mode) {
        box.setLightCombineMode( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(mode) );
    }

    /** wraps com.jme.scene.shape.Box#setLocalRotation(com.jme.math.Quaternion);
     * @logo.method BOX.SETLOCALROTATION QUATERNION
     */
    public void SETLOCALROTATION(Object rotation) {
        box.setLocalRotation( Unwrap.getQuaternion(rotation) );
    }

    /** wraps com.jme.scene.shape.Box#setLocalRotation(com.jme.math.Matrix3f);
     * @logo.method BOX.SETLOCALROTATIONM MATRIX3
     */
    public void SETLOCALROTATIONM(Object rotation) {
        // This is the matrix form of setLocalRotation. It takes one Object like SETLOCALROTATION,
        // so the M suffix keeps the two Java methods apart.
        box.setLocalRotation( Unwrap.getMatrix3(rotation) );
    }

    /** wraps com.jme.scene.shape.Box#setLocalScale(com.jme.math.Vector3f);
     * @logo.method BOX.SETLOCALSCALEV VECTOR3
     */
    public void SETLOCALSCALEV(Object scale) {
        box.setLocalScale( Unwrap.getVector3(scale) );
    }

    /** wraps com.jme.scene.shape.Box#setLocalScale(float);
     * @logo.method BOX.SETLOCALSCALE number
     */
    public void SETLOCALSCALE(Object scale) {
        // This sets a uniform scale from one number. The vector form has the same arity and so
        // lives under SETLOCALSCALEV.
        box.setLocalScale( gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(scale) );
    }

    /** wraps com.jme.scene.shape.Box#setLocalTranslation(com.jme.math.Vector3f);
     * @logo.method BOX.SETLOCALTRANSLATION VECTOR3
     */
    public void SETLOCALTRANSLATION(Object translation) {
        box.setLocalTranslation( Unwrap.getVector3(translation) );
    }

    /** wraps com.jme.scene.shape.Box#setLocalTranslation(float, float, float);
     * @logo.method BOX.SETLOCALTRANSLATION number number number
     */
    public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
        box.setLocalTranslation( gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(x), gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(y), gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(z) );
    }

    /** wraps com.jme.scene.shape.Box#setLocks(int);
     * @logo.method BOX.SETLOCKS number
     */
    public void SETLOCKS(Object locks) {
        box.setLocks( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(locks) );
    }

    /** wraps com.jme.scene.shape.Box#setLocks(int, com.jme.renderer.Renderer);
     * @logo.method BOX.SETLOCKS number RENDERER
     */
    public void SETLOCKS(Object locks, Object renderer) {
        // The renderer form shares the SETLOCKS name with the one-argument form because their
        // argument counts differ.
        box.setLocks( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer) );
    }

    /** wraps com.jme.scene.shape.Box#setModelBound(com.jme.bounding.BoundingVolume);
     * @logo.method BOX.SETMODELBOUND BOUNDINGVOLUME
     */
    public void SETMODELBOUND(Object bound) {
        box.setModelBound( Unwrap.getBoundingVolume(bound) );
    }

    /** wraps com.jme.scene.shape.Box#setName(String);
     * @logo.method BOX.SETNAME string
     */
    public void SETNAME(Object name) {
        // Any object becomes the name through its toString. A null name throws
        // NullPointerException before setName runs.
        box.setName( name.toString() );
    }

    /** wraps com.jme.scene.shape.Box#setNormalBuffer(int, java.nio.FloatBuffer);
     * @logo.method BOX.SETNORMALBUFFER number FLOATBUFFER
     */
    public void SETNORMALBUFFER(Object index, Object buffer) {
        box.setNormalBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer) );
    }

    /** wraps com.jme.scene.shape.Box#setNormalsMode(int);
     * @logo.method BOX.SETNORMALSMODE number
     */
    public void SETNORMALSMODE(Object mode) {
        box.setNormalsMode( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(mode) );
    }

    /** wraps com.jme.scene.shape.Box#setRandomColors();
     * @logo.method BOX.SETRANDOMCOLORS
     */
    public void SETRANDOMCOLORS() {
        box.setRandomColors();
    }

    /** wraps com.jme.scene.shape.Box#setRenderQueueMode(int);
     * @logo.method BOX.SETRENDERQUEUEMODE number
     */
    public void SETRENDERQUEUEMODE(Object mode) {
        box.setRenderQueueMode( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(mode) );
    }

    /** wraps com.jme.scene.shape.Box#setRenderState(RenderState);
     * @logo.method BOX.SETRENDERSTATE RENDERSTATE
     */
    public RENDERSTATE SETRENDERSTATE(Object state) {
        // This wraps what setRenderState returns, which is not necessarily the state passed in.
        return new RENDERSTATE( box.setRenderState( Unwrap.getRenderState(state) ) );
    }

    /** wraps com.jme.scene.shape.Box#setSolidColor(com.jme.renderer.ColorRGBA);
     * @logo.method BOX.SETSOLIDCOLOR COLORRGBA
     */
    public void SETSOLIDCOLOR(Object color) {
        box.setSolidColor( Unwrap.getColorRGBA(color) );
    }

    /** wraps com.jme.scene.shape.Box#setTangentBuffer(int, java.nio.FloatBuffer);
     * @logo.method BOX.SETTANGENTBUFFER number FLOATBUFFER
     */
    public void SETTANGENTBUFFER(Object index, Object buffer) {
        box.setTangentBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer) );
    }

    /** wraps com.jme.scene.shape.Box#setTextureBuffer(int, java.nio.FloatBuffer);
     * @logo.method BOX.SETTEXTUREBUFFER number FLOATBUFFER
     */
    public void SETTEXTUREBUFFER(Object index, Object buffer) {
        box.setTextureBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer) );
    }

    /** wraps com.jme.scene.shape.Box#setTextureBuffer(int, java.nio.FloatBuffer, int);
     * @logo.method BOX.SETTEXTUREBUFFER number FLOATBUFFER number
     */
    public void SETTEXTUREBUFFER(Object index, Object buffer, Object unit) {
        // The three-argument form adds the texture unit. It can share the SETTEXTUREBUFFER name
        // because its arity differs from the two-argument form.
        box.setTextureBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(unit) );
    }

    /** wraps com.jme.scene.shape.Box#setTextureCombineMode(int);
     * @logo.method BOX.SETTEXTURECOMBINEMODE number
     */
    public void SETTEXTURECOMBINEMODE(Object mode) {
        box.setTextureCombineMode( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(mode) );
    }

    /** wraps com.jme.scene.shape.Box#setUserData(String, com.jme.util.export.Savable);
     * @logo.method BOX.SETUSERDATA string SAVABLE
     */
    public void SETUSERDATA(Object key, Object savable) {
        // The key is taken through toString, so a null key throws NullPointerException. The value
        // is unwrapped with Unwrap.getSavable.
        box.setUserData( key.toString(), Unwrap.getSavable(savable) );
    }

    /** wraps com.jme.scene.shape.Box#setVBOInfo(com.jme.scene.VBOInfo);
     * @logo.method BOX.SETVBOINFO VBOINFO
     */
    public void SETVBOINFO(Object info) {
        box.setVBOInfo( Unwrap.getVBOInfo(info) );
    }

    /** wraps com.jme.scene.shape.Box#setVBOInfo(int, com.jme.scene.VBOInfo);
     * @logo.method BOX.SETVBOINFO number VBOINFO
     */
    public void SETVBOINFO(Object index, Object info) {
        box.setVBOInfo( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getVBOInfo(info) );
    }

    /** wraps com.jme.scene.shape.Box#setVertexBuffer(int, java.nio.FloatBuffer);
     * @logo.method BOX.SETVERTEXBUFFER number FLOATBUFFER
     */
    public void SETVERTEXBUFFER(Object index, Object buffer) {
        box.setVertexBuffer( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index), Unwrap.getFloatBuffer(buffer) );
    }

    /** wraps com.jme.scene.shape.Box#setZOrder(int);
     * @logo.method BOX.SETZORDER number
     */
    public void SETZORDER(Object order) {
        box.setZOrder( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(order) );
    }

    /** wraps com.jme.scene.shape.Box#setZOrder(int, boolean);
     * @logo.method BOX.SETZORDER number boolean
     */
    public void SETZORDER(Object order, Object recursive) {
        // The recursive flag goes through isTrue. The one-argument SETZORDER leaves that choice to
        // jME's own single-argument overload.
        box.setZOrder( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(order), gr.cydetro.machinelab.logoruntime.LogoRuntime.isTrue(recursive) );
    }

    /** wraps com.jme.scene.shape.Box#swapBatches(int, int);
     * @logo.method BOX.SWAPBATCHES number number
     */
    public void SWAPBATCHES(Object index1, Object index2) {
        box.swapBatches( gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index1), gr.cydetro.machinelab.logoruntime.LogoRuntime.toInt(index2) );
    }

    /** wraps com.jme.scene.shape.Box#toString();
     * @logo.method BOX.TOSTRING
     */
    public String toString() {
        // This is the only java.lang.Object method the class overrides, so printing or
        // concatenating a BOX shows the inner Box's text. equals and hashCode keep Object's
        // identity behaviour, so two BOX objects around one Box are different keys in a Java map.
        return box.toString();
    }

    /** wraps com.jme.scene.shape.Box#unlock();
     * @logo.method BOX.UNLOCK
     */
    public void UNLOCK() {
        box.unlock();
    }

    /** wraps com.jme.scene.shape.Box#unlock(com.jme.renderer.Renderer);
     * @logo.method BOX.UNLOCK RENDERER
     */
    public void UNLOCK(Object renderer) {
        box.unlock( Unwrap.getRenderer(renderer) );
    }

    /** wraps com.jme.scene.shape.Box#unlockBounds();
     * @logo.method BOX.UNLOCKBOUNDS
     */
    public void UNLOCKBOUNDS() {
        box.unlockBounds();
    }

    /** wraps com.jme.scene.shape.Box#unlockBranch();
     * @logo.method BOX.UNLOCKBRANCH
     */
    public void UNLOCKBRANCH() {
        box.unlockBranch();
    }

    /** wraps com.jme.scene.shape.Box#unlockMeshes();
     * @logo.method BOX.UNLOCKMESHES
     */
    public void UNLOCKMESHES() {
        box.unlockMeshes();
    }

    /** wraps com.jme.scene.shape.Box#unlockMeshes(com.jme.renderer.Renderer);
     * @logo.method BOX.UNLOCKMESHES RENDERER
     */
    public void UNLOCKMESHES(Object renderer) {
        box.unlockMeshes( Unwrap.getRenderer(renderer) );
    }

    /** wraps com.jme.scene.shape.Box#unlockShadows();
     * @logo.method BOX.UNLOCKSHADOWS
     */
    public void UNLOCKSHADOWS() {
        box.unlockShadows();
    }

    /** wraps com.jme.scene.shape.Box#unlockTransforms();
     * @logo.method BOX.UNLOCKTRANSFORMS
     */
    public void UNLOCKTRANSFORMS() {
        box.unlockTransforms();
    }

    /** wraps com.jme.scene.shape.Box#updateGeometricState(float, boolean);
     * @logo.method BOX.UPDATEGEOMETRICSTATE number boolean
     */
    public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
        // time is narrowed with toFloat and initiator is read with isTrue before
        // updateGeometricState runs.
        box.updateGeometricState( gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(time), gr.cydetro.machinelab.logoruntime.LogoRuntime.isTrue(initiator) );
    }

    /** wraps com.jme.scene.shape.Box#updateModelBound();
     * @logo.method BOX.UPDATEMODELBOUND
     */
    public void UPDATEMODELBOUND() {
        box.updateModelBound();
    }

    /** wraps com.jme.scene.shape.Box#updateRenderState();
     * @logo.method BOX.UPDATERENDERSTATE
     */
    public void UPDATERENDERSTATE() {
        box.updateRenderState();
    }

    /** wraps com.jme.scene.shape.Box#updateWorldBound();
     * @logo.method BOX.UPDATEWORLDBOUND
     */
    public void UPDATEWORLDBOUND() {
        box.updateWorldBound();
    }

    /** wraps com.jme.scene.shape.Box#updateWorldData(float);
     * @logo.method BOX.UPDATEWORLDDATA number
     */
    public void UPDATEWORLDDATA(Object time) {
        // time is narrowed with LogoRuntime.toFloat before updateWorldData receives it.
        box.updateWorldData( gr.cydetro.machinelab.logoruntime.LogoRuntime.toFloat(time) );
    }

    /** wraps com.jme.scene.shape.Box#updateWorldVectors();
     * @logo.method BOX.UPDATEWORLDVECTORS
     */
    public void UPDATEWORLDVECTORS() {
        box.updateWorldVectors();
    }

    /** wraps com.jme.scene.shape.Box#worldToLocal(com.jme.math.Vector3f, com.jme.math.Vector3f);
     * @logo.method BOX.WORLDTOLOCAL VECTOR3 VECTOR3
     */
    public VECTOR3 WORLDTOLOCAL(Object world, Object local) {
        // This mirrors LOCALTOWORLD. local is passed as the second argument, and the result is
        // wrapped in a new VECTOR3.
        return new VECTOR3( box.worldToLocal( Unwrap.getVector3(world), Unwrap.getVector3(local) ) );
    }

    /** wraps com.jme.scene.shape.Box#write(com.jme.util.export.JMEExporter);
     * @logo.method BOX.WRITE JMEEXPORTER
     */
    public void WRITE(Object exporter) {
        // This handles failure the same way as READ. An IOException from write is printed and
        // rethrown wrapped in a RuntimeException, so a failed export reaches the script as an error.
        try {
            box.write( Unwrap.getJMEExporter(exporter) );
        } catch(java.io.IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
