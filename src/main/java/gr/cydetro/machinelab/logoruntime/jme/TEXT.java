/*
 * Exposes a jME Text scene node to the Logo runtime through upper-case methods, each of which
 * delegates to the same-named method on one wrapped Text. Each method first converts its Logo-side
 * arguments: numbers go through LogoRuntime.toInt or toFloat, truth values through
 * LogoRuntime.isTrue, strings through toString, and engine objects through the Unwrap helpers.
 * Primitive and String results are returned as they are, while most object results are wrapped in
 * a new runtime wrapper such as VECTOR3, FLOATBUFFER or GEOMBATCH. Instances come from the
 * constructor, from the CREATE factories, or from CREATEDEFAULTTEXTLABEL, which also records the
 * new wrapper in a static field shared by every caller.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.Text;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Wraps the com.jme.scene.Text public methods
 *
 *
 */
public class TEXT implements Wrapper {

    /**
     * The wrapped node that every instance method acts on. It is assigned only in the constructor
     * in this class and is never checked for null, so a null here surfaces on the first delegated
     * call.
     */
    Text text;
    /**
     * Overwritten by each CREATEDEFAULTTEXTLABEL call, so it holds only the most recently created
     * default label. Being static and unsynchronized, it is shared by all callers and threads.
     */
    static TEXT instance;
    /**
     * Classpath resource path of a TGA font image. It is public and not final, so other code can
     * replace it at runtime.
     */
    public static String DEFAULT_FONT = "com/jme/app/defaultfont.tga";


    /**
     * Wraps an existing Text without copying it, so changes made through this wrapper are visible
     * to every other holder of the same Text.
     */
    public TEXT(Text text){
        this.text = text;
    }

    /**
     * Hands back the raw Text through the Wrapper interface, so it can be passed on to other
     * engine calls as the node itself rather than as this wrapper.
     */
    public Object getWrappedObject() {
        return text;
    }

    /**
     * Builds a node with Text's no-argument constructor, so name and content are whatever jME
     * defaults to.
     */
    public static TEXT CREATE(){
        return new TEXT(new Text());
    }

    /**
     * Both arguments are turned into strings with toString before the Text is built. A Logo number
     * 5, for example, becomes the text "5", and a null argument throws NullPointerException before
     * any node exists.
     */
    public static TEXT CREATE(Object name, Object content){
        return new TEXT(new Text(name.toString(), content.toString()));
    }

    /**
     * The Unwrap helper turns the Logo value into a jME GeomBatch before it is added to the node.
     */
    public void ADDBATCH(Object batch){
        text.addBatch(Unwrap.getGeomBatch(batch));
    }

    public void ADDCONTROLLER(Object controller){
        text.addController(Unwrap.getController(controller));
    }

    /**
     * Collision results are gathered into the caller's results object, which is unwrapped and
     * passed through rather than returned.
     */
    public void CALCULATECOLLISIONS(Object spatial, Object results){
        text.calculateCollisions(Unwrap.getSpatial(spatial),Unwrap.getCollisionResults(results));
    }

    public void CALCULATEPICK(Object ray, Object results){
        text.calculatePick(Unwrap.getRay(ray),Unwrap.getPickResults(results));
    }

    public void CLEARBATCHES(){
        text.clearBatches();
    }

    public void CLEARBUFFERS(){
        text.clearBuffers();
    }

    public void CLEARCONTROLLERS(){
        text.clearControllers();
    }

    /**
     * The render-state type arrives as a Logo number and is truncated to an int by
     * LogoRuntime.toInt before it is used as jME's state-type index.
     */
    public void CLEARRENDERSTATE(Object type){
        text.clearRenderState(LogoRuntime.toInt(type));
    }

    public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex, Object unit){
        text.copyTextureCoords(LogoRuntime.toInt(fromIndex),LogoRuntime.toInt(toIndex),LogoRuntime.toInt(unit));
    }

    /**
     * Same as the three-argument form, but it also passes a float scale factor converted by
     * LogoRuntime.toFloat.
     */
    public void COPYTEXTURECOORDS(Object fromIndex, Object toIndex, Object unit, Object scale){
        text.copyTextureCoords(LogoRuntime.toInt(fromIndex),LogoRuntime.toInt(toIndex),LogoRuntime.toInt(unit),LogoRuntime.toFloat(scale));
    }

    /**
     * Creates a label using jME's default-label factory and replaces the static instance before
     * returning, so two successive calls leave only the second label in instance.
     */
    public static TEXT CREATEDEFAULTTEXTLABEL(Object name){
        Text t = Text.createDefaultTextLabel(name.toString());
        instance = new TEXT(t);
        return instance;
    }

    /**
     * Two-argument variant that also sets the initial content. It replaces the shared instance
     * exactly as the one-argument form does.
     */
    public static TEXT CREATEDEFAULTTEXTLABEL(Object name,Object content){
        Text t = Text.createDefaultTextLabel(name.toString(),content.toString());
        instance = new TEXT(t);
        return instance;
    }

    public void DRAW(Object renderer){
        text.draw(Unwrap.getRenderer(renderer));
    }

    /**
     * Compares the wrapped Text with the unwrapped other value, not with the wrapper itself, so
     * two TEXT wrappers around the same node are reported as equal.
     */
    public boolean EQUALS(Object other){
        return text.equals(Unwrap.getWrapped(other));
    }

    public void FINDCOLLISIONS(Object spatial, Object results){
        text.findCollisions(Unwrap.getSpatial(spatial),Unwrap.getCollisionResults(results));
    }

    public void FINDPICK(Object ray, Object results){
        text.findPick(Unwrap.getRay(ray),Unwrap.getPickResults(results));
    }

    /**
     * Each call builds a fresh GEOMBATCH wrapper, so repeated calls for the same index give
     * distinct wrapper objects around the same batch.
     */
    public GEOMBATCH GETBATCH(Object index){
        return new GEOMBATCH(text.getBatch(LogoRuntime.toInt(index)));
    }

    public int GETBATCHCOUNT(){
        return text.getBatchCount();
    }

    public int GETBATCHINDEX(Object batch){
        return text.getBatchIndex(Unwrap.getGeomBatch(batch));
    }

    public FLOATBUFFER GETBINORMALBUFFER(Object index){
        return new FLOATBUFFER(text.getBinormalBuffer(LogoRuntime.toInt(index)));
    }

    public FLOATBUFFER GETCOLORBUFFER(Object index){
        return new FLOATBUFFER(text.getColorBuffer(LogoRuntime.toInt(index)));
    }

    public CONTROLLER GETCONTROLLER(Object index){
        return new CONTROLLER(text.getController(LogoRuntime.toInt(index)));
    }

    public int GETCONTROLLERCOUNT(){
        return text.getControllerCount();
    }

    /**
     * The controller list is handed to a new ARRAYLIST wrapper rather than converted element by
     * element.
     */
    public ARRAYLIST GETCONTROLLERS(){
        return new ARRAYLIST(text.getControllers());
    }

    public int GETCULLMODE(){
        return text.getCullMode();
    }

    public float GETHEIGHT(){
        return text.getHeight();
    }

    public int GETLASTFRUSTUMINTERSECTION(){
        return text.getLastFrustumIntersection();
    }

    public int GETLIGHTCOMBINEMODE(){
        return text.getLightCombineMode();
    }

    public int GETLOCALCULLMODE(){
        return text.getLocalCullMode();
    }

    public int GETLOCALLIGHTCOMBINEMODE(){
        return text.getLocalLightCombineMode();
    }

    public int GETLOCALNORMALSMODE(){
        return text.getLocalNormalsMode();
    }

    public int GETLOCALRENDERQUEUEMODE(){
        return text.getLocalRenderQueueMode();
    }

    public QUATERNION GETLOCALROTATION(){
        return new QUATERNION(text.getLocalRotation());
    }

    public VECTOR3 GETLOCALSCALE(){
        return new VECTOR3(text.getLocalScale());
    }

    public int GETLOCALTEXTURECOMBINEMODE(){
        return text.getLocalTextureCombineMode();
    }

    public VECTOR3 GETLOCALTRANSLATION(){
        return new VECTOR3(text.getLocalTranslation());
    }

    public int GETLOCKS(){
        return text.getLocks();
    }

    public String GETNAME(){
        return text.getName();
    }

    public FLOATBUFFER GETNORMALBUFFER(Object index){
        return new FLOATBUFFER(text.getNormalBuffer(LogoRuntime.toInt(index)));
    }

    public int GETNORMALSMODE(){
        return text.getNormalsMode();
    }

    public int GETNUMBEROFUNITS(Object index){
        return text.getNumberOfUnits(LogoRuntime.toInt(index));
    }

    /**
     * A new NODE wrapper is built around whatever getParent returns, and a new one is built on
     * every call.
     */
    public NODE GETPARENT(){
        return new NODE(text.getParent());
    }

    public int GETRENDERQUEUEMODE(){
        return text.getRenderQueueMode();
    }

    public RENDERSTATE GETRENDERSTATE(Object type){
        return new RENDERSTATE(text.getRenderState(LogoRuntime.toInt(type)));
    }

    public FLOATBUFFER GETTANGENTBUFFER(Object index){
        return new FLOATBUFFER(text.getTangentBuffer(LogoRuntime.toInt(index)));
    }

    /**
     * jME's getText result is converted with toString, so Logo code receives a String instead of
     * the engine's own text holder.
     */
    public String GETTEXT(){
        return text.getText().toString();
    }

    public COLORRGBA GETTEXTCOLOR(){
        return new COLORRGBA(text.getTextColor());
    }

    public FLOATBUFFER GETTEXTUREBUFFER(Object index, Object unit){
        return new FLOATBUFFER(text.getTextureBuffer(LogoRuntime.toInt(index),LogoRuntime.toInt(unit)));
    }

    /**
     * Unlike the other buffer getters, this returns the engine's array directly without wrapping
     * its elements.
     */
    public Object[] GETTEXTUREBUFFERS(Object index){
        return text.getTextureBuffers(LogoRuntime.toInt(index));
    }

    public int GETTEXTURECOMBINEMODE(){
        return text.getTextureCombineMode();
    }

    public int GETTRIANGLECOUNT(){
        return text.getTriangleCount();
    }

    public int GETTYPE(){
        return text.getType();
    }

    /**
     * The key is stringified first, so a Logo word and the same word as a string look up the same
     * entry.
     */
    public SAVABLE GETUSERDATA(Object key){
        return new SAVABLE(text.getUserData(key.toString()));
    }

    public VBOINFO GETVBOINFO(Object index){
        return new VBOINFO(text.getVBOInfo(LogoRuntime.toInt(index)));
    }

    public FLOATBUFFER GETVERTEXBUFFER(Object index){
        return new FLOATBUFFER(text.getVertexBuffer(LogoRuntime.toInt(index)));
    }

    public int GETVERTEXCOUNT(){
        return text.getVertexCount();
    }

    public float GETWIDTH(){
        return text.getWidth();
    }

    public BOUNDINGVOLUME GETWORLDBOUND(){
        return new BOUNDINGVOLUME(text.getWorldBound());
    }

    /**
     * The store buffer is unwrapped and passed to jME, and whatever buffer jME returns is then
     * wrapped in a new FLOATBUFFER.
     */
    public FLOATBUFFER GETWORLDCOORDS(Object store){
        return new FLOATBUFFER(text.getWorldCoords(Unwrap.getFloatBuffer(store)));
    }

    public FLOATBUFFER GETWORLDCOORDS(Object store, Object index){
        return new FLOATBUFFER(text.getWorldCoords(Unwrap.getFloatBuffer(store),LogoRuntime.toInt(index)));
    }

    public FLOATBUFFER GETWORLDNORMALS(Object store){
        return new FLOATBUFFER(text.getWorldNormals(Unwrap.getFloatBuffer(store)));
    }

    public FLOATBUFFER GETWORLDNORMALS(Object store, Object index){
        return new FLOATBUFFER(text.getWorldNormals(Unwrap.getFloatBuffer(store),LogoRuntime.toInt(index)));
    }

    public QUATERNION GETWORLDROTATION(){
        return new QUATERNION(text.getWorldRotation());
    }

    public VECTOR3 GETWORLDSCALE(){
        return new VECTOR3(text.getWorldScale());
    }

    public VECTOR3 GETWORLDTRANSLATION(){
        return new VECTOR3(text.getWorldTranslation());
    }

    public int GETZORDER(){
        return text.getZOrder();
    }

    /**
     * checkTriangles is interpreted by LogoRuntime.isTrue, which decides whether jME does a
     * triangle-level test or a coarser one.
     */
    public boolean HASCOLLISION(Object spatial, Object checkTriangles){
        return text.hasCollision(Unwrap.getSpatial(spatial),LogoRuntime.isTrue(checkTriangles));
    }

    /**
     * Delegates to the wrapped Text, which keeps it consistent with EQUALS since that method also
     * compares the wrapped nodes.
     */
    public int HASHCODE(){
        return text.hashCode();
    }

    public boolean ISCOLLIDABLE(){
        return text.isCollidable();
    }

    public VECTOR3 LOCALTOWORLD(Object localVector, Object store){
        return new VECTOR3(text.localToWorld(Unwrap.getVector3(localVector),Unwrap.getVector3(store)));
    }

    public void LOCK(){
        text.lock();
    }

    public void LOCK(Object renderer){
        text.lock(Unwrap.getRenderer(renderer));
    }

    public void LOCKBOUNDS(){
        text.lockBounds();
    }

    public void LOCKBRANCH(){
        text.lockBranch();
    }

    public void LOCKMESHES(){
        text.lockMeshes();
    }

    public void LOCKMESHES(Object renderer){
        text.lockMeshes(Unwrap.getRenderer(renderer));
    }

    public void LOCKSHADOWS(){
        text.lockShadows();
    }

    public void LOCKTRANSFORMS(){
        text.lockTransforms();
    }

    public void LOOKAT(Object position, Object upVector){
        text.lookAt(Unwrap.getVector3(position),Unwrap.getVector3(upVector));
    }

    /**
     * Object.notify must be called while holding the object's monitor, otherwise
     * IllegalMonitorStateException is thrown. Synchronizing on text here wakes a thread that is
     * waiting on the wrapped node, not on this wrapper.
     */
    public void NOTIFY(){
        synchronized (text) {
            text.notify();
        }
    }

    /**
     * Holds the same monitor as NOTIFY for the same reason, but wakes every thread waiting on the
     * wrapped node.
     */
    public void NOTIFYALL(){
        synchronized (text) {
            text.notifyAll();
        }
    }

    public void ONDRAW(Object renderer){
        text.onDraw(Unwrap.getRenderer(renderer));
    }

    /**
     * The message is stringified before printing, so a null message throws NullPointerException.
     */
    public void PRINT(Object message){
        text.print(message.toString());
    }

    public void PROPAGATEBOUNDTOROOT(){
        text.propagateBoundToRoot();
    }

    public void PROPAGATESTATESFROMROOT(Object stacks){
        text.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
    }

    public VECTOR3 RANDOMVERTEX(Object store){
        return new VECTOR3(text.randomVertex(Unwrap.getVector3(store)));
    }

    /**
     * The checked IOException is printed and then rethrown as a RuntimeException, because this
     * method declares no checked exceptions to the Logo caller.
     */
    public void READ(Object importer){
        try {
            text.read(Unwrap.getJMEImporter(importer));
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public void RECONSTRUCT(Object vertices, Object normals, Object colors, Object textureCoords){
        text.reconstruct(Unwrap.getFloatBuffer(vertices),Unwrap.getFloatBuffer(normals),Unwrap.getFloatBuffer(colors),Unwrap.getFloatBuffer(textureCoords));
    }

    public void RECONSTRUCT(Object vertices, Object normals, Object colors, Object textureCoords, Object unit){
        text.reconstruct(Unwrap.getFloatBuffer(vertices),Unwrap.getFloatBuffer(normals),Unwrap.getFloatBuffer(colors),Unwrap.getFloatBuffer(textureCoords), LogoRuntime.toInt(unit));
    }

    public GEOMBATCH REMOVEBATCHI(Object index){
        return new GEOMBATCH(text.removeBatch(LogoRuntime.toInt(index)));
    }

    /**
     * Removes by batch identity and returns jME's boolean result instead of the removed batch.
     */
    public boolean REMOVEBATCH(Object batch){
        return text.removeBatch(Unwrap.getGeomBatch(batch));
    }

    public boolean REMOVECONTROLLER(Object controller){
        return text.removeController(Unwrap.getController(controller));
    }

    public CONTROLLER REMOVECONTROLLERI(Object index){
        return new CONTROLLER(text.removeController(LogoRuntime.toInt(index)));
    }

    public boolean REMOVEFROMPARENT(){
        return text.removeFromParent();
    }

    public SAVABLE REMOVEUSERDATA(Object key){
        return new SAVABLE(text.removeUserData(key.toString()));
    }

    /**
     * Static because it acts on jME's class-level font texture, so it affects every Text, not only
     * this one.
     */
    public static void RESETFONTTEXTURE(){
        Text.resetFontTexture();
    }

    public void ROTATEUPTO(Object direction){
        text.rotateUpTo(Unwrap.getVector3(direction));
    }

    public void SETBINORMALBUFFER(Object index,Object buffer){
        text.setBinormalBuffer(LogoRuntime.toInt(index),Unwrap.getFloatBuffer(buffer));
    }

    public void SETCOLORBUFFER(Object index,Object buffer){
        text.setColorBuffer(LogoRuntime.toInt(index),Unwrap.getFloatBuffer(buffer));
    }

    public void SETCULLMODE(Object mode){
        text.setCullMode(LogoRuntime.toInt(mode));
    }

    public void SETDEFAULTCOLOR(Object color){
        text.setDefaultColor(Unwrap.getColorRGBA(color));
    }

    public void SETISCOLLIDABLE(Object collidable){
        text.setIsCollidable(LogoRuntime.isTrue(collidable));
    }

    public void SETLASTFRUSTUMINTERSECTION(Object intersection){
        text.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
    }

    public void SETLIGHTCOMBINEMODE(Object mode){
        text.setLightCombineMode(LogoRuntime.toInt(mode));
    }

    public void SETLOCALROTATION(Object rotation){
        text.setLocalRotation(Unwrap.getQuaternion(rotation));
    }

    /**
     * The M suffix selects the rotation-matrix form, since SETLOCALROTATION already takes one
     * Object for a quaternion.
     */
    public void SETLOCALROTATIONM(Object rotation){
        text.setLocalRotation(Unwrap.getMatrix3(rotation));
    }

    /**
     * The V suffix selects the vector form. SETLOCALSCALE with a single number instead applies one
     * uniform factor to all axes.
     */
    public void SETLOCALSCALEV(Object scale){
        text.setLocalScale(Unwrap.getVector3(scale));
    }

    public void SETLOCALSCALE(Object scale){
        text.setLocalScale(LogoRuntime.toFloat(scale));
    }

    public void SETLOCALTRANSLATION(Object translation){
        text.setLocalTranslation(Unwrap.getVector3(translation));
    }

    /**
     * Component form, in which each coordinate is converted separately with LogoRuntime.toFloat.
     */
    public void SETLOCALTRANSLATION(Object x, Object y, Object z){
        text.setLocalTranslation(LogoRuntime.toFloat(x),LogoRuntime.toFloat(y),LogoRuntime.toFloat(z));
    }

    public void SETLOCKS(Object locks){
        text.setLocks(LogoRuntime.toInt(locks));
    }

    /**
     * Same lock bits as the one-argument form, but the unwrapped renderer is also passed to jME.
     */
    public void SETLOCKS(Object locks, Object renderer){
        text.setLocks(LogoRuntime.toInt(locks),Unwrap.getRenderer(renderer));
    }

    public void SETMODELBOUND(Object bound){
        text.setModelBound(Unwrap.getBoundingVolume(bound));
    }

    public void SETNAME(Object name){
        text.setName(name.toString());
    }

    public void SETNORMALBUFFER(Object index,Object buffer){
        text.setNormalBuffer(LogoRuntime.toInt(index),Unwrap.getFloatBuffer(buffer));
    }

    public void SETNORMALSMODE(Object mode){
        text.setNormalsMode(LogoRuntime.toInt(mode));
    }

    public void SETRANDOMCOLORS(){
        text.setRandomColors();
    }

    public void SETRENDERQUEUEMODE(Object mode){
        text.setRenderQueueMode(LogoRuntime.toInt(mode));
    }

    /**
     * Returns a new RENDERSTATE wrapper around whatever jME's setRenderState returns.
     */
    public RENDERSTATE SETRENDERSTATE(Object state){
        return new RENDERSTATE(text.setRenderState(Unwrap.getRenderState(state)));
    }

    public void SETSOLIDCOLOR(Object color){
        text.setSolidColor(Unwrap.getColorRGBA(color));
    }

    public void SETTANGENTBUFFER(Object index,Object buffer){
        text.setTangentBuffer(LogoRuntime.toInt(index),Unwrap.getFloatBuffer(buffer));
    }

    public void SETTEXTCOLOR(Object color){
        text.setTextColor(Unwrap.getColorRGBA(color));
    }

    public void SETTEXTUREBUFFER(Object index,Object buffer){
        text.setTextureBuffer(LogoRuntime.toInt(index),Unwrap.getFloatBuffer(buffer));
    }

    public void SETTEXTUREBUFFER(Object index,Object buffer, Object unit){
        text.setTextureBuffer(LogoRuntime.toInt(index),Unwrap.getFloatBuffer(buffer), LogoRuntime.toInt(unit));
    }

    public void SETTEXTURECOMBINEMODE(Object mode){
        text.setTextureCombineMode(LogoRuntime.toInt(mode));
    }

    public void SETUSERDATA(Object key,Object savable){
        text.setUserData(key.toString(),Unwrap.getSavable(savable));
    }

    public void SETVBOINFO(Object info){
        text.setVBOInfo(Unwrap.getVBOInfo(info));
    }

    public void SETVBOINFO(Object index, Object info){
        text.setVBOInfo(LogoRuntime.toInt(index),Unwrap.getVBOInfo(info));
    }

    public void SETVERTEXBUFFER(Object index,Object buffer){
        text.setVertexBuffer(LogoRuntime.toInt(index),Unwrap.getFloatBuffer(buffer));
    }

    public void SETZORDER(Object order){
        text.setZOrder(LogoRuntime.toInt(order));
    }

    public void SETZORDER(Object order, Object recursive){
        // The recursive flag is read with LogoRuntime.isTrue before the z-order is applied.
        text.setZOrder(LogoRuntime.toInt(order),LogoRuntime.isTrue(recursive));
    }

    public void SWAPBATCHES(Object first, Object second){
        text.swapBatches(LogoRuntime.toInt(first),LogoRuntime.toInt(second));
    }

    /**
     * Delegates so that printing the wrapper shows the wrapped node's own description.
     */
    public String toString() {
        return text.toString();
    }

    public void UNLOCK(){
        text.unlock();
    }

    public void UNLOCK(Object renderer){
        text.unlock(Unwrap.getRenderer(renderer));
    }

    public void UNLOCKBOUNDS(){
        text.unlockBounds();
    }

    public void UNLOCKBRANCH(){
        text.unlockBranch();
    }

    public void UNLOCKMESHES(){
        text.unlockMeshes();
    }

    public void UNLOCKMESHES(Object renderer){
        text.unlockMeshes(Unwrap.getRenderer(renderer));
    }

    public void UNLOCKSHADOWS(){
        text.unlockShadows();
    }

    public void UNLOCKTRANSFORMS(){
        text.unlockTransforms();
    }

    /**
     * time is converted to a float and initiator to a boolean before jME updates this node's
     * geometric state.
     */
    public void UPDATEGEOMETRICSTATE(Object time,Object initiator){
        text.updateGeometricState(LogoRuntime.toFloat(time),LogoRuntime.isTrue(initiator));
    }

    public void UPDATEMODELBOUND(){
        text.updateModelBound();
    }

    public void UPDATERENDERSTATE(){
        text.updateRenderState();
    }

    public void UPDATEWORLDBOUND(){
        text.updateWorldBound();
    }

    /**
     * Converts the time value with LogoRuntime.toFloat before delegating.
     */
    public void UPDATEWORLDDATA(Object time){
        text.updateWorldData(LogoRuntime.toFloat(time));
    }

    public void UPDATEWORLDVECTORS(){
        text.updateWorldVectors();
    }

    /**
     * Inverse of LOCALTOWORLD. Both vectors are unwrapped, and jME's result is wrapped in a new
     * VECTOR3.
     */
    public VECTOR3 WORLDTOLOCAL(Object worldVector, Object store){
        return new VECTOR3(text.worldToLocal(Unwrap.getVector3(worldVector),Unwrap.getVector3(store)));
    }

    /**
     * Handles failure like READ: the stack trace is printed and the IOException is rethrown
     * unchecked, so a failed write ends the Logo call.
     */
    public void WRITE(Object exporter){
        try {
            text.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
