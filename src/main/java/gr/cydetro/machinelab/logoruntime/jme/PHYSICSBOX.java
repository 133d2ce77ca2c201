package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.geometry.PhysicsBox;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * This class exposes a jME PhysicsBox to Logo code. Method names are upper-case, every argument
 * arrives as Object and is converted with LogoRuntime or Unwrap, and object results come back in
 * new wrapper instances.
 */
public class PHYSICSBOX implements Wrapper {

    /**
     * The field is assigned only in the constructor in this class. Every method dereferences it,
     * so a wrapper built around null fails on first use with NullPointerException.
     */
    PhysicsBox physicsbox;

    public PHYSICSBOX(PhysicsBox physicsbox) {
        this.physicsbox = physicsbox;
    }

    /**
     * This returns the raw jME box, not a copy, so changes made through it also affect this
     * wrapper.
     */
    public Object getWrappedObject() {
        return physicsbox;
    }

    

    /** [Original Signatures]
    public void addController(Controller controller)
    */
    public void ADDCONTROLLER(Object controller) {
        physicsbox.addController(Unwrap.getController(controller));
    }

    /** [Original Signatures]
    public void calculateCollisions(Spatial scene,CollisionResults results)
    */
    public void CALCULATECOLLISIONS(Object scene, Object results) {
        physicsbox.calculateCollisions(Unwrap.getSpatial(scene),
                                       Unwrap.getCollisionResults(results));
    }

    /** [Original Signatures]
    public void calculatePick(Ray toTest,PickResults results)
    */
    public void CALCULATEPICK(Object toTest, Object results) {
        physicsbox.calculatePick(Unwrap.getRay(toTest),
                                 Unwrap.getPickResults(results));
    }

    /** [Original Signatures]
    public void clearControllers()
    */
    public void CLEARCONTROLLERS() {
        physicsbox.clearControllers();
    }

    /** [Original Signatures]
    public void clearRenderState(int type)
    */
    public void CLEARRENDERSTATE(Object type) {
        // The Logo value is converted to an int before it reaches jME. Its range is whatever
        // clearRenderState accepts.
        physicsbox.clearRenderState(LogoRuntime.toInt(type));
    }

    /** [Original Signatures]
    public void draw(Renderer r)
    */
    public void DRAW(Object r) {
        physicsbox.draw(Unwrap.getRenderer(r));
    }

    /** [Original Signatures]
    public boolean equals(Object obj)
    */
    public boolean EQUALS(Object obj) {
        // The argument goes through Unwrap.getWrapped before the comparison, so passing a wrapper
        // is compared through what that call yields rather than the wrapper object itself. This
        // class does not override equals or hashCode, so Java equality between two PHYSICSBOX
        // wrappers stays identity-based.
        return physicsbox.equals(Unwrap.getWrapped(obj));
    }

    /** [Original Signatures]
    public void findCollisions(Spatial scene, CollisionResults results)
    */
    public void FINDCOLLISIONS(Object scene, Object results) {
        physicsbox.findCollisions(Unwrap.getSpatial(scene),
                                  Unwrap.getCollisionResults(results));
    }

    /** [Original Signatures]
    public void findPick(Ray toTest, PickResults results)
    */
    public void FINDPICK(Object toTest, Object results) {
        physicsbox.findPick(Unwrap.getRay(toTest),
                            Unwrap.getPickResults(results));
    }

    /** [Original Signatures]
    public SyntheticButton getCollisionEventHandler()
    */
    public SYNTHETICBUTTON GETCOLLISIONEVENTHANDLER() {
        // A new wrapper is built on every call. Two calls give distinct wrapper objects even when
        // jME returns the same handler.
        return new SYNTHETICBUTTON(physicsbox.getCollisionEventHandler());
    }

    /** [Original Signatures]
    public Controller getController(int i)
    */
    public CONTROLLER GETCONTROLLER(Object i) {
        // The index is converted from the Logo value, and bounds are left to getController. The
        // result is wrapped without a null check.
        return new CONTROLLER(physicsbox.getController(LogoRuntime.toInt(i)));
    }

    /** [Original Signatures]
    public int getControllerCount()
    */
    public int GETCONTROLLERCOUNT() {
        return physicsbox.getControllerCount();
    }

    /** [Original Signatures]
    public ArrayList<Controller> getControllers()
    */
    public ARRAYLIST GETCONTROLLERS() {
        return new ARRAYLIST(physicsbox.getControllers());
    }

    /** [Original Signatures]
    public int getCullMode()
    */
    public int GETCULLMODE() {
        return physicsbox.getCullMode();
    }

    /** [Original Signatures]
    public int getLastFrustumIntersection()
    */
    public int GETLASTFRUSTUMINTERSECTION() {
        return physicsbox.getLastFrustumIntersection();
    }

    /** [Original Signatures]
    public int getLightCombineMode()
    */
    public int GETLIGHTCOMBINEMODE() {
        return physicsbox.getLightCombineMode();
    }

    /** [Original Signatures]
    public int getLocalCullMode()
    */
    public int GETLOCALCULLMODE() {
        return physicsbox.getLocalCullMode();
    }

    /** [Original Signatures]
    public int getLocalLightCombineMode()
    */
    public int GETLOCALLIGHTCOMBINEMODE() {
        return physicsbox.getLocalLightCombineMode();
    }

    /** [Original Signatures]
    public int getLocalNormalsMode()
    */
    public int GETLOCALNORMALSMODE() {
        return physicsbox.getLocalNormalsMode();
    }

    /** [Original Signatures]
    public int getLocalRenderQueueMode()
    */
    public int GETLOCALRENDERQUEUEMODE() {
        return physicsbox.getLocalRenderQueueMode();
    }

    /** [Original Signatures]
    public Quaternion getLocalRotation()
    */
    public QUATERNION GETLOCALROTATION() {
        // A fresh QUATERNION wrapper is made each time around whatever object jME returns. The
        // result is passed on without a null check.
        return new QUATERNION(physicsbox.getLocalRotation());
    }

    /** [Original Signatures]
    public Vector3f getLocalScale()
    */
    public VECTOR3 GETLOCALSCALE() {
        return new VECTOR3(physicsbox.getLocalScale());
    }

    /** [Original Signatures]
    public int getLocalTextureCombineMode()
    */
    public int GETLOCALTEXTURECOMBINEMODE() {
        return physicsbox.getLocalTextureCombineMode();
    }

    /** [Original Signatures]
    public Vector3f getLocalTranslation()
    */
    public VECTOR3 GETLOCALTRANSLATION() {
        return new VECTOR3(physicsbox.getLocalTranslation());
    }

    /** [Original Signatures]
    public int getLocks()
    */
    public int GETLOCKS() {
        return physicsbox.getLocks();
    }

    /** [Original Signatures]
    public Material getMaterial()
    */
    public MATERIAL GETMATERIAL() {
        return new MATERIAL(physicsbox.getMaterial());
    }

    /** [Original Signatures]
    public String getName()
    */
    public String GETNAME() {
        return physicsbox.getName();
    }

    /** [Original Signatures]
    public int getNormalsMode()
    */
    public int GETNORMALSMODE() {
        return physicsbox.getNormalsMode();
    }

    /** [Original Signatures]
    public Node getParent()
    */
    public NODE GETPARENT() {
        // The parent is wrapped with no null check. A box with no parent therefore yields a NODE
        // around null rather than null itself.
        return new NODE(physicsbox.getParent());
    }

    /** [Original Signatures]
    public PhysicsNode getPhysicsNode()
    */
    public PHYSICSNODE GETPHYSICSNODE() {
        return new PHYSICSNODE(physicsbox.getPhysicsNode());
    }

    /** [Original Signatures]
    public int getRenderQueueMode()
    */
    public int GETRENDERQUEUEMODE() {
        return physicsbox.getRenderQueueMode();
    }

    /** [Original Signatures]
    public RenderState getRenderState(int type)
    */
    public RENDERSTATE GETRENDERSTATE(Object type) {
        // The type code is converted with toInt before the lookup. The returned state is wrapped
        // even when it is null.
        return new RENDERSTATE(physicsbox.getRenderState(LogoRuntime.toInt(type)));
    }

    /** [Original Signatures]
    public int getTextureCombineMode()
    */
    public int GETTEXTURECOMBINEMODE() {
        return physicsbox.getTextureCombineMode();
    }

    /** [Original Signatures]
    public int getTriangleCount()
    */
    public int GETTRIANGLECOUNT() {
        return physicsbox.getTriangleCount();
    }

    /** [Original Signatures]
    public int getType()
    */
    public int GETTYPE() {
        return physicsbox.getType();
    }

    /** [Original Signatures]
    public Savable getUserData(String key)
    */
    public SAVABLE GETUSERDATA(Object key) {
        // key.toString() runs before jME is reached, so a null key throws NullPointerException in
        // this wrapper. Whatever jME returns, including null, is handed to the SAVABLE constructor
        // without a check.
        return new SAVABLE(physicsbox.getUserData(key.toString()));
    }

    /** [Original Signatures]
    public int getVertexCount()
    */
    public int GETVERTEXCOUNT() {
        return physicsbox.getVertexCount();
    }

    /** [Original Signatures]
    public float getVolume()
    */
    public float GETVOLUME() {
        return physicsbox.getVolume();
    }

    /** [Original Signatures]
    public BoundingVolume getWorldBound()
    */
    public BOUNDINGVOLUME GETWORLDBOUND() {
        return new BOUNDINGVOLUME(physicsbox.getWorldBound());
    }

    /** [Original Signatures]
    public Quaternion getWorldRotation()
    */
    public QUATERNION GETWORLDROTATION() {
        return new QUATERNION(physicsbox.getWorldRotation());
    }

    /** [Original Signatures]
    public Vector3f getWorldScale()
    */
    public VECTOR3 GETWORLDSCALE() {
        return new VECTOR3(physicsbox.getWorldScale());
    }

    /** [Original Signatures]
    public Vector3f getWorldTranslation()
    */
    public VECTOR3 GETWORLDTRANSLATION() {
        return new VECTOR3(physicsbox.getWorldTranslation());
    }

    /** [Original Signatures]
    public int getZOrder()
    */
    public int GETZORDER() {
        return physicsbox.getZOrder();
    }

    /** [Original Signatures]
    public boolean hasCollision(Spatial scene,boolean checkTriangles)
    */
    public boolean HASCOLLISION(Object scene, Object checkTriangles) {
        // checkTriangles is converted with LogoRuntime.isTrue, so the Logo truth rules decide
        // which collision test runs.
        return physicsbox.hasCollision(Unwrap.getSpatial(scene),
                                       LogoRuntime.isTrue(checkTriangles));
    }

    /** [Original Signatures]
    public int hashCode()
    */
    public int HASHCODE() {
        // This is a Logo-callable method, not an override of hashCode. It reports the wrapped
        // box's hash, not this wrapper's.
        return physicsbox.hashCode();
    }

    /** [Original Signatures]
    public boolean isCollidable()
    */
    public boolean ISCOLLIDABLE() {
        return physicsbox.isCollidable();
    }

    /** [Original Signatures]
    public Vector3f localToWorld(Vector3f vec,Vector3f store)
    */
    public VECTOR3 LOCALTOWORLD(Object vec, Object store) {
        // Both vectors are unwrapped and passed straight to jME. The returned vector is then put
        // in a new VECTOR3, not the wrapper the caller passed as store.
        return new VECTOR3(physicsbox.localToWorld(Unwrap.getVector3(vec),
                                                   Unwrap.getVector3(store)));
    }

    /** [Original Signatures]
    public void lock()
    */
    public void LOCK() {
        physicsbox.lock();
    }

    /** [Original Signatures]
    public void lock(Renderer renderer)
    */
    public void LOCK(Object renderer) {
        physicsbox.lock(Unwrap.getRenderer(renderer));
    }

    /** [Original Signatures]
    public void lockBounds()
    */
    public void LOCKBOUNDS() {
        physicsbox.lockBounds();
    }

    /** [Original Signatures]
    public void lockBranch()
    */
    public void LOCKBRANCH() {
        physicsbox.lockBranch();
    }

    /** [Original Signatures]
    public void lockMeshes()
    */
    public void LOCKMESHES() {
        physicsbox.lockMeshes();
    }

    /** [Original Signatures]
    public void lockMeshes(Renderer renderer)
    */
    public void LOCKMESHES(Object renderer) {
        physicsbox.lockMeshes(Unwrap.getRenderer(renderer));
    }

    /** [Original Signatures]
    public void lockShadows()
    */
    public void LOCKSHADOWS() {
        physicsbox.lockShadows();
    }

    /** [Original Signatures]
    public void lockTransforms()
    */
    public void LOCKTRANSFORMS() {
        physicsbox.lockTransforms();
    }

    /** [Original Signatures]
    public void lookAt(Vector3f position,Vector3f upVector)
    */
    public void LOOKAT(Object position, Object upVector) {
        physicsbox.lookAt(Unwrap.getVector3(position),
                          Unwrap.getVector3(upVector));
    }

    /** [Original Signatures]
    public final void notify()
    */
    public void NOTIFY() {
        // Java requires the calling thread to hold the monitor of the wrapped box, not of this
        // wrapper, so that monitor is taken here.
        synchronized (physicsbox) {
            physicsbox.notify();
        }
    }

    /** [Original Signatures]
    public final void notifyAll()
    */
    public void NOTIFYALL() {
        // As in NOTIFY, the wrapped box's monitor is taken here.
        synchronized (physicsbox) {
            physicsbox.notifyAll();
        }
    }

    /** [Original Signatures]
    public void onDraw(Renderer r)
    */
    public void ONDRAW(Object r) {
        physicsbox.onDraw(Unwrap.getRenderer(r));
    }

    /** [Original Signatures]
    public void propagateBoundToRoot()
    */
    public void PROPAGATEBOUNDTOROOT() {
        physicsbox.propagateBoundToRoot();
    }

    /** [Original Signatures]
    public void propagateStatesFromRoot(Stack[] states)
    */
    public void PROPAGATESTATESFROMROOT(Object states) {
        // Unwrap.getStackArray must yield the Stack[] form that jME expects for states.
        physicsbox.propagateStatesFromRoot(Unwrap.getStackArray(states));
    }

    /** [Original Signatures]
    public void read(JMEImporter im)
    */
    public void READ(Object im) {
        // An IOException from the importer is rethrown unchecked, so a failed read is visible to
        // the Logo caller.
        try {
            physicsbox.read(Unwrap.getJMEImporter(im));
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** [Original Signatures]
    public static PhysicsNode readPhysicsNodeFromInputCapsule(InputCapsule in)
    */
    public static PHYSICSNODE READPHYSICSNODEFROMINPUTCAPSULE(Object in) {
        // This is static and needs no wrapped box. On an IOException the trace is printed and null
        // is returned in place of a PHYSICSNODE, so callers must handle a null result.
        try {
            return new PHYSICSNODE(PhysicsBox.readPhysicsNodeFromInputCapsule(Unwrap.getInputCapsule(in)));
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** [Original Signatures]
    public Controller removeController(int i)
    */
    public CONTROLLER REMOVECONTROLLERI(Object i) {
        return new CONTROLLER(physicsbox.removeController(LogoRuntime.toInt(i)));
    }

    /** [Original Signatures]
    public boolean removeController(Controller controller)
    */
    public boolean REMOVECONTROLLER(Object controller) {
        return physicsbox.removeController(Unwrap.getController(controller));
    }

    /** [Original Signatures]
    public boolean removeFromParent()
    */
    public boolean REMOVEFROMPARENT() {
        return physicsbox.removeFromParent();
    }

    /** [Original Signatures]
    public Savable removeUserData(String key)
    */
    public SAVABLE REMOVEUSERDATA(Object key) {
        // Like GETUSERDATA, this throws NullPointerException on a null key. The removed value is
        // wrapped with no null check.
        return new SAVABLE(physicsbox.removeUserData(key.toString()));
    }

    /** [Original Signatures]
    public void rotateUpTo(Vector3f newUp)
    */
    public void ROTATEUPTO(Object newUp) {
        physicsbox.rotateUpTo(Unwrap.getVector3(newUp));
    }

    /** [Original Signatures]
    public void setCullMode(int cullHint)
    */
    public void SETCULLMODE(Object cullHint) {
        physicsbox.setCullMode(LogoRuntime.toInt(cullHint));
    }

    /** [Original Signatures]
    public void setIsCollidable(boolean isCollidable)
    */
    public void SETISCOLLIDABLE(Object isCollidable) {
        physicsbox.setIsCollidable(LogoRuntime.isTrue(isCollidable));
    }

    /** [Original Signatures]
    public void setLastFrustumIntersection(int intersects)
    */
    public void SETLASTFRUSTUMINTERSECTION(Object intersects) {
        physicsbox.setLastFrustumIntersection(LogoRuntime.toInt(intersects));
    }

    /** [Original Signatures]
    public void setLightCombineMode(int lightCombineMode)
    */
    public void SETLIGHTCOMBINEMODE(Object lightCombineMode) {
        physicsbox.setLightCombineMode(LogoRuntime.toInt(lightCombineMode));
    }

    /** [Original Signatures]
    public void setLocalRotation(Quaternion rotation)
    */
    public void SETLOCALROTATION(Object rotation) {
        physicsbox.setLocalRotation(Unwrap.getQuaternion(rotation));
    }

    /** [Original Signatures]
    public void setLocalRotation(Matrix3f rotation)
    */
    public void SETLOCALROTATIONM(Object rotation) {
        // The M suffix keeps this Matrix3f form apart from SETLOCALROTATION. Both take one Object
        // and could not share a name.
        physicsbox.setLocalRotation(Unwrap.getMatrix3(rotation));
    }

    /** [Original Signatures]
    public void setLocalScale(Vector3f localScale)
    */
    public void SETLOCALSCALEV(Object localScale) {
        // The V suffix marks the vector form. The float form below has the same one-Object
        // signature and keeps the plain name.
        physicsbox.setLocalScale(Unwrap.getVector3(localScale));
    }

    /** [Original Signatures]
    public void setLocalScale(float localScale)
    */
    public void SETLOCALSCALE(Object localScale) {
        physicsbox.setLocalScale(LogoRuntime.toFloat(localScale));
    }

    /** [Original Signatures]
    public void setLocalTranslation(Vector3f localTranslation)
    */
    public void SETLOCALTRANSLATION(Object localTranslation) {
        physicsbox.setLocalTranslation(Unwrap.getVector3(localTranslation));
    }

    /** [Original Signatures]
    public void setLocalTranslation(float x,float y,float z)
    */
    public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
        // Overloads that differ in argument count keep the same name, as with SETLOCKS, SETZORDER,
        // LOCK and UNLOCK. Each coordinate is converted on its own, so x, y and z may arrive as
        // different Logo values.
        physicsbox.setLocalTranslation(LogoRuntime.toFloat(x),
                                       LogoRuntime.toFloat(y),
                                       LogoRuntime.toFloat(z));
    }

    /** [Original Signatures]
    public void setLocks(int locks)
    */
    public void SETLOCKS(Object locks) {
        physicsbox.setLocks(LogoRuntime.toInt(locks));
    }

    /** [Original Signatures]
    public void setLocks(int locks, Renderer renderer)
    */
    public void SETLOCKS(Object locks, Object renderer) {
        physicsbox.setLocks(LogoRuntime.toInt(locks),
                            Unwrap.getRenderer(renderer));
    }

    /** [Original Signatures]
    public void setMaterial(Material material)
    */
    public void SETMATERIAL(Object material) {
        physicsbox.setMaterial(Unwrap.getMaterial(material));
    }

    /** [Original Signatures]
    public void setModelBound(BoundingVolume modelBound)
    */
    public void SETMODELBOUND(Object modelBound) {
        physicsbox.setModelBound(Unwrap.getBoundingVolume(modelBound));
    }

    /** [Original Signatures]
    public void setName(String name)
    */
    public void SETNAME(Object name) {
        // Any Logo value is accepted and turned into its toString text. A null name fails here
        // with NullPointerException.
        physicsbox.setName(name.toString());
    }

    /** [Original Signatures]
    public void setNormalsMode(int normalsMode)
    */
    public void SETNORMALSMODE(Object normalsMode) {
        physicsbox.setNormalsMode(LogoRuntime.toInt(normalsMode));
    }

    /** [Original Signatures]
    public void setRenderQueueMode(int renderQueueMode)
    */
    public void SETRENDERQUEUEMODE(Object renderQueueMode) {
        physicsbox.setRenderQueueMode(LogoRuntime.toInt(renderQueueMode));
    }

    /** [Original Signatures]
    public RenderState setRenderState(RenderState renderState)
    */
    public RENDERSTATE SETRENDERSTATE(Object renderState) {
        // The result of setRenderState is what gets wrapped, not the argument that was passed in.
        return new RENDERSTATE(physicsbox.setRenderState(Unwrap.getRenderState(renderState)));
    }

    /** [Original Signatures]
    public void setTextureCombineMode(int textureCombineMode)
    */
    public void SETTEXTURECOMBINEMODE(Object textureCombineMode) {
        physicsbox.setTextureCombineMode(LogoRuntime.toInt(textureCombineMode));
    }

    /** [Original Signatures]
    public void setUserData(String key, Savable data)
    */
    public void SETUSERDATA(Object key, Object data) {
        // The key is converted with toString, so a null key throws before the data is unwrapped.
        physicsbox.setUserData(key.toString(),
                               Unwrap.getSavable(data));
    }

    /** [Original Signatures]
    public void setZOrder(int zOrder)
    */
    public void SETZORDER(Object zOrder) {
        physicsbox.setZOrder(LogoRuntime.toInt(zOrder));
    }

    /** [Original Signatures]
    public void setZOrder(int zOrder, boolean recursive)
    */
    public void SETZORDER(Object zOrder, Object recursive) {
        physicsbox.setZOrder(LogoRuntime.toInt(zOrder),
                             LogoRuntime.isTrue(recursive));
    }

    /** [Original Signatures]
    public String toString()
    */
    @Override
    public String toString() {
        return physicsbox.toString();
    }

    /** [Original Signatures]
    public void unlock()
    */
    public void UNLOCK() {
        physicsbox.unlock();
    }

    /** [Original Signatures]
    public void unlock(Renderer renderer)
    */
    public void UNLOCK(Object renderer) {
        physicsbox.unlock(Unwrap.getRenderer(renderer));
    }

    /** [Original Signatures]
    public void unlockBounds()
    */
    public void UNLOCKBOUNDS() {
        physicsbox.unlockBounds();
    }

    /** [Original Signatures]
    public void unlockBranch()
    */
    public void UNLOCKBRANCH() {
        physicsbox.unlockBranch();
    }

    /** [Original Signatures]
    public void unlockMeshes()
    */
    public void UNLOCKMESHES() {
        physicsbox.unlockMeshes();
    }

    /** [Original Signatures]
    public void unlockMeshes(Renderer renderer)
    */
    public void UNLOCKMESHES(Object renderer) {
        physicsbox.unlockMeshes(Unwrap.getRenderer(renderer));
    }

    /** [Original Signatures]
    public void unlockShadows()
    */
    public void UNLOCKSHADOWS() {
        physicsbox.unlockShadows();
    }

    /** [Original Signatures]
    public void unlockTransforms()
    */
    public void UNLOCKTRANSFORMS() {
        physicsbox.unlockTransforms();
    }

    /** [Original Signatures]
    public void updateGeometricState(float tpf, boolean initiator)
    */
    public void UPDATEGEOMETRICSTATE(Object tpf, Object initiator) {
        // tpf is converted with toFloat and initiator with isTrue before jME updates the geometric
        // state.
        physicsbox.updateGeometricState(LogoRuntime.toFloat(tpf),
                                        LogoRuntime.isTrue(initiator));
    }

    /** [Original Signatures]
    public void updateModelBound()
    */
    public void UPDATEMODELBOUND() {
        physicsbox.updateModelBound();
    }

    /** [Original Signatures]
    public void updateRenderState()
    */
    public void UPDATERENDERSTATE() {
        physicsbox.updateRenderState();
    }

    /** [Original Signatures]
    public void updateWorldBound()
    */
    public void UPDATEWORLDBOUND() {
        physicsbox.updateWorldBound();
    }

    /** [Original Signatures]
    public void updateWorldData(float time)
    */
    public void UPDATEWORLDDATA(Object time) {
        physicsbox.updateWorldData(LogoRuntime.toFloat(time));
    }

    /** [Original Signatures]
    public void updateWorldVectors()
    */
    public void UPDATEWORLDVECTORS() {
        physicsbox.updateWorldVectors();
    }

    /** [Original Signatures]
    public Vector3f worldToLocal(Vector3f vec,Vector3f store)
    */
    public VECTOR3 WORLDTOLOCAL(Object vec, Object store) {
        // As in LOCALTOWORLD, the result is put in a new VECTOR3 even when jME returns the store
        // vector.
        return new VECTOR3(physicsbox.worldToLocal(Unwrap.getVector3(vec),
                                                   Unwrap.getVector3(store)));
    }

    /** [Original Signatures]
    public void write(JMEExporter ex)
    */
    public void WRITE(Object ex) {
        // As in READ, an IOException is rethrown unchecked. A failed export does not return
        // normally to the caller.
        try {
            physicsbox.write(Unwrap.getJMEExporter(ex));
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    

}
