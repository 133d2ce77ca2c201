/*
 * Exposes a jME physics DynamicPhysicsNode to the Logo runtime through a wrapper whose upper-case
 * methods each forward one call to the wrapped node. Logo arguments arrive as plain Object values
 * and are converted before use: engine objects go through Unwrap, numbers through
 * LogoRuntime.toInt or toFloat, flags through LogoRuntime.isTrue, and names and keys through
 * toString. Engine objects that come back are wrapped in new wrapper instances (VECTOR3, SPATIAL,
 * CONTROLLER and others) so Logo code can keep calling methods on them. The only state is the
 * single node reference set by the constructor, and no method here needs to be called before
 * another.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.DynamicPhysicsNode;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Silences unused-declaration inspections, since no Java code in this file calls the public
 * upper-case methods or the property-name constants.
 */
@SuppressWarnings({"UnusedDeclaration"})
public class DYNAMICPHYSICSNODE  implements Wrapper {

    // Every method except the static GENERATEPHYSICSGEOMETRY dereferences this field, so a wrapper
    // built around null fails with a NullPointerException on its first call. It is neither private
    // nor final, so code in the same package can replace it.
    DynamicPhysicsNode dynamicphysicsnode;

    // These property names are public, static and not final, and no method in this class reads
    // them, so any value they hold comes from outside this class.
    public static String AFFECTED_BY_GRAVITY_PROPERTY = "affectedByGravity";
    public static String ANGULAR_VELOCITY_PROPERTY = "angularVelocity";
    public static String CENTER_OF_MASS_PROPERTY = "centerOfMass";
    public static String JOINTS_PROPERTY = "joints";
    public static String LINEAR_VELOCITY_PROPERTY = "linearVelocity";
    public static String MASS_PROPERTY = "mass";


    // Keeps the given reference as is, with no copy and no null check, so calls through this
    // wrapper and direct calls on the node act on the same object.
    public DYNAMICPHYSICSNODE(DynamicPhysicsNode dynamicphysicsnode) {
        this.dynamicphysicsnode = dynamicphysicsnode;
    }

    // Returns the very instance passed to the constructor, not a copy, so changes made through it
    // are visible through this wrapper.
    public Object getWrappedObject() {
        return dynamicphysicsnode;
    }

    // The controller argument may be whatever Logo holds, and Unwrap.getController turns it into
    // the engine type before the node sees it.
    public void ADDCONTROLLER(Object controller) {
        dynamicphysicsnode.addController(Unwrap.getController(controller));
    }

    public void ADDFORCE(Object force) {
        dynamicphysicsnode.addForce(Unwrap.getVector3(force));
    }

    // Same as the one-argument ADDFORCE, but also passes a second converted vector as the point
    // argument of the node's addForce.
    public void ADDFORCE(Object force, Object point) {
        dynamicphysicsnode.addForce(Unwrap.getVector3(force), Unwrap.getVector3(point));
    }

    public void ADDTORQUE(Object torque) {
        dynamicphysicsnode.addTorque(Unwrap.getVector3(torque));
    }

    // The int result is returned to Logo unchanged from the node's attachChild.
    public int ATTACHCHILD(Object child) {
        return dynamicphysicsnode.attachChild(Unwrap.getSpatial(child));
    }

    // The Logo index is converted with LogoRuntime.toInt first, so any range check on it is left
    // to the node.
    public int ATTACHCHILDAT(Object child, Object index) {
        return dynamicphysicsnode.attachChildAt(Unwrap.getSpatial(child), LogoRuntime.toInt(index));
    }

    // Both range values go through LogoRuntime.toInt, and the geometry argument is converted by
    // Unwrap before the node's batchChange runs.
    public void BATCHCHANGE(Object geometry, Object from, Object to) {
        dynamicphysicsnode.batchChange(Unwrap.getGeometry(geometry), LogoRuntime.toInt(from), LogoRuntime.toInt(to));
    }

    // The results argument is unwrapped, so the node writes into the same results object the Logo
    // caller passed in and can read afterwards.
    public void CALCULATECOLLISIONS(Object spatial, Object results) {
        dynamicphysicsnode.calculateCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
    }

    public void CALCULATEPICK(Object ray, Object results) {
        dynamicphysicsnode.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
    }

    public void CLEARCONTROLLERS() {
        dynamicphysicsnode.clearControllers();
    }

    public void CLEARDYNAMICS() {
        dynamicphysicsnode.clearDynamics();
    }

    public void CLEARFORCE() {
        dynamicphysicsnode.clearForce();
    }

    public void CLEARRENDERSTATE(Object type) {
        dynamicphysicsnode.clearRenderState(LogoRuntime.toInt(type));
    }

    public void CLEARTORQUE() {
        dynamicphysicsnode.clearTorque();
    }

    public void COMPUTEMASS() {
        dynamicphysicsnode.computeMass();
    }

    // The name is turned into text with toString, so a null name throws before the node is
    // reached; each call wraps the created box in a new PHYSICSBOX.
    public PHYSICSBOX CREATEBOX(Object name) {
        return new PHYSICSBOX(dynamicphysicsnode.createBox(name.toString()));
    }

    // Follows the same pattern as CREATEBOX, giving a new PHYSICSCAPSULE for each call.
    public PHYSICSCAPSULE CREATECAPSULE(Object name) {
        return new PHYSICSCAPSULE(dynamicphysicsnode.createCapsule(name.toString()));
    }

    public PHYSICSCYLINDER CREATECYLINDER(Object name) {
        return new PHYSICSCYLINDER(dynamicphysicsnode.createCylinder(name.toString()));
    }

    // Follows the same pattern as CREATEBOX, giving a new PHYSICSMESH for each call.
    public PHYSICSMESH CREATEMESH(Object name) {
        return new PHYSICSMESH(dynamicphysicsnode.createMesh(name.toString()));
    }

    public PHYSICSRAY CREATERAY(Object name) {
        return new PHYSICSRAY(dynamicphysicsnode.createRay(name.toString()));
    }

    public PHYSICSSPHERE CREATESPHERE(Object name) {
        return new PHYSICSSPHERE(dynamicphysicsnode.createSphere(name.toString()));
    }

    public void DELETE() {
        dynamicphysicsnode.delete();
    }

    public void DETACHALLCHILDREN() {
        dynamicphysicsnode.detachAllChildren();
    }

    public int DETACHCHILD(Object child) {
        return dynamicphysicsnode.detachChild(Unwrap.getSpatial(child));
    }

    // Whatever detachChildAt returns goes into a new SPATIAL with no null check, so a miss on the
    // node's side reaches Logo as a wrapper around that value.
    public SPATIAL DETACHCHILDAT(Object index) {
        return new SPATIAL(dynamicphysicsnode.detachChildAt(LogoRuntime.toInt(index)));
    }

    // Lookup is by the text of the argument, so a number passed from Logo is matched as its string
    // form.
    public int DETACHCHILDNAMED(Object name) {
        return dynamicphysicsnode.detachChildNamed(name.toString());
    }

    public void DRAW(Object renderer) {
        dynamicphysicsnode.draw(Unwrap.getRenderer(renderer));
    }

    // The argument goes through Unwrap.getWrapped before the comparison, so the wrapped node is
    // compared with what that call returns. The Java equals and hashCode of this wrapper are not
    // overridden and stay identity based.
    public boolean EQUALS(Object other) {
        return dynamicphysicsnode.equals(Unwrap.getWrapped(other));
    }

    public void FINDCOLLISIONS(Object spatial, Object results) {
        dynamicphysicsnode.findCollisions(Unwrap.getSpatial(spatial), Unwrap.getCollisionResults(results));
    }

    public void FINDPICK(Object ray, Object results) {
        dynamicphysicsnode.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(results));
    }

    public void GENERATEPHYSICSGEOMETRY() {
        dynamicphysicsnode.generatePhysicsGeometry();
    }

    // The recursive flag is read with LogoRuntime.isTrue, so Logo truth values decide whether
    // child geometry is included.
    public void GENERATEPHYSICSGEOMETRY(Object recursive) {
        dynamicphysicsnode.generatePhysicsGeometry(LogoRuntime.isTrue(recursive));
    }

    // Static, so it uses no wrapped node; both the source node and the target physics node come
    // from the arguments.
    public static void GENERATEPHYSICSGEOMETRY(Object node, Object physicsNode, Object recursive) {
        DynamicPhysicsNode.generatePhysicsGeometry(Unwrap.getNode(node), Unwrap.getPhysicsNode(physicsNode), LogoRuntime.isTrue(recursive));
    }

    // The caller's store argument is unwrapped and handed to the node, and whatever vector the
    // node returns is wrapped in a new VECTOR3.
    public VECTOR3 GETANGULARVELOCITY(Object store) {
        return new VECTOR3(dynamicphysicsnode.getAngularVelocity(Unwrap.getVector3(store)));
    }

    public VECTOR3 GETCENTEROFMASS(Object store) {
        return new VECTOR3(dynamicphysicsnode.getCenterOfMass(Unwrap.getVector3(store)));
    }

    public SPATIAL GETCHILD(Object name) {
        return new SPATIAL(dynamicphysicsnode.getChild(name.toString()));
    }

    public SPATIAL GETCHILDI(Object index) {
        return new SPATIAL(dynamicphysicsnode.getChild(LogoRuntime.toInt(index)));
    }

    public int GETCHILDINDEX(Object child) {
        return dynamicphysicsnode.getChildIndex(Unwrap.getSpatial(child));
    }

    // Each call builds a new ARRAYLIST wrapper around the list the node returns.
    public ARRAYLIST GETCHILDREN() {
        return new ARRAYLIST(dynamicphysicsnode.getChildren());
    }

    public SYNTHETICBUTTON GETCOLLISIONEVENTHANDLER() {
        return new SYNTHETICBUTTON(dynamicphysicsnode.getCollisionEventHandler());
    }

    // The index is converted with LogoRuntime.toInt, and the controller found is wrapped in a new
    // CONTROLLER on every call.
    public CONTROLLER GETCONTROLLER(Object index) {
        return new CONTROLLER(dynamicphysicsnode.getController(LogoRuntime.toInt(index)));

    }

    public int GETCONTROLLERCOUNT() {
        return dynamicphysicsnode.getControllerCount();
    }

    public ARRAYLIST GETCONTROLLERS() {
        return new ARRAYLIST(dynamicphysicsnode.getControllers());
    }

    public int GETCULLMODE() {
        return dynamicphysicsnode.getCullMode();
    }


    // Works like GETANGULARVELOCITY, passing the unwrapped store vector to getForce and wrapping
    // the result.
    public VECTOR3 GETFORCE(Object store) {
        return new VECTOR3(dynamicphysicsnode.getForce(Unwrap.getVector3(store)));
    }

    public int GETLASTFRUSTUMINTERSECTION() {
        return dynamicphysicsnode.getLastFrustumIntersection();
    }

    public int GETLIGHTCOMBINEMODE() {
        return dynamicphysicsnode.getLightCombineMode();
    }

    public VECTOR3 GETLINEARVELOCITY(Object store) {
        return new VECTOR3(dynamicphysicsnode.getLinearVelocity(Unwrap.getVector3(store)));
    }

    public int GETLOCALCULLMODE() {
        return dynamicphysicsnode.getLocalCullMode();
    }

    public int GETLOCALLIGHTCOMBINEMODE() {
        return dynamicphysicsnode.getLocalLightCombineMode();
    }

    public int GETLOCALNORMALSMODE() {
        return dynamicphysicsnode.getLocalNormalsMode();
    }

    public int GETLOCALRENDERQUEUEMODE() {
        return dynamicphysicsnode.getLocalRenderQueueMode();
    }

    // Every call wraps the node's local rotation in a new QUATERNION, so two calls give two
    // different wrapper objects.
    public QUATERNION GETLOCALROTATION() {
        return new QUATERNION(dynamicphysicsnode.getLocalRotation());
    }

    public VECTOR3 GETLOCALSCALE() {
        return new VECTOR3(dynamicphysicsnode.getLocalScale());
    }

    public int GETLOCALTEXTURECOMBINEMODE() {
        return dynamicphysicsnode.getLocalTextureCombineMode();
    }

    public VECTOR3 GETLOCALTRANSLATION() {
        return new VECTOR3(dynamicphysicsnode.getLocalTranslation());
    }

    public int GETLOCKS() {
        return dynamicphysicsnode.getLocks();
    }

    public float GETMASS() {
        return dynamicphysicsnode.getMass();
    }

    public MATERIAL GETMATERIAL() {
        return new MATERIAL(dynamicphysicsnode.getMaterial());
    }

    public String GETNAME() {
        return dynamicphysicsnode.getName();
    }

    public int GETNORMALSMODE() {
        return dynamicphysicsnode.getNormalsMode();
    }

    // The parent is wrapped in a new NODE with no null check, even when the node has no parent.
    public NODE GETPARENT() {
        return new NODE(dynamicphysicsnode.getParent());
    }

    public PHYSICSNODE GETPHYSICSNODE() {
        return new PHYSICSNODE(dynamicphysicsnode.getPhysicsNode());
    }

    public int GETQUANTITY() {
        return dynamicphysicsnode.getQuantity();
    }

    public int GETRENDERQUEUEMODE() {
        return dynamicphysicsnode.getRenderQueueMode();
    }

    // The type code comes from LogoRuntime.toInt, and the state found is wrapped in a new
    // RENDERSTATE.
    public RENDERSTATE GETRENDERSTATE(Object type) {
        return new RENDERSTATE(dynamicphysicsnode.getRenderState(LogoRuntime.toInt(type)));
    }

    public PHYSICSSPACE GETSPACE() {
        return new PHYSICSSPACE(dynamicphysicsnode.getSpace());
    }

    public int GETTEXTURECOMBINEMODE() {
        return dynamicphysicsnode.getTextureCombineMode();
    }

    public VECTOR3 GETTORQUE(Object store) {
        return new VECTOR3(dynamicphysicsnode.getTorque(Unwrap.getVector3(store)));
    }

    public int GETTRIANGLECOUNT() {
        return dynamicphysicsnode.getTriangleCount();
    }

    public int GETTYPE() {
        return dynamicphysicsnode.getType();
    }

    // The key is matched by its toString text, and the stored value is wrapped in a new SAVABLE
    // with no null check.
    public SAVABLE GETUSERDATA(Object key) {
        return new SAVABLE(dynamicphysicsnode.getUserData(key.toString()));
    }

    public int GETVERTEXCOUNT() {
        return dynamicphysicsnode.getVertexCount();
    }

    public BOUNDINGVOLUME GETWORLDBOUND() {
        return new BOUNDINGVOLUME(dynamicphysicsnode.getWorldBound());
    }

    public QUATERNION GETWORLDROTATION() {
        return new QUATERNION(dynamicphysicsnode.getWorldRotation());
    }

    public VECTOR3 GETWORLDSCALE() {
        return new VECTOR3(dynamicphysicsnode.getWorldScale());
    }

    public VECTOR3 GETWORLDTRANSLATION() {
        return new VECTOR3(dynamicphysicsnode.getWorldTranslation());
    }

    public int GETZORDER() {
        return dynamicphysicsnode.getZOrder();
    }

    public boolean HASCHILD(Object child) {
        return dynamicphysicsnode.hasChild(Unwrap.getSpatial(child));
    }

    // The checkTriangles flag is converted with LogoRuntime.isTrue before the collision test.
    public boolean HASCOLLISION(Object spatial, Object checkTriangles) {
        return dynamicphysicsnode.hasCollision(Unwrap.getSpatial(spatial), LogoRuntime.isTrue(checkTriangles));
    }

    // A separate Logo-callable method returning the wrapped node's hash code, distinct from this
    // wrapper's own hashCode.
    public int HASHCODE() {
        return dynamicphysicsnode.hashCode();
    }

    public boolean ISACTIVE() {
        return dynamicphysicsnode.isActive();
    }

    public boolean ISAFFECTEDBYGRAVITY() {
        return dynamicphysicsnode.isAffectedByGravity();
    }

    public boolean ISCOLLIDABLE() {
        return dynamicphysicsnode.isCollidable();
    }

    public boolean ISRESTING() {
        return dynamicphysicsnode.isResting();
    }

    public boolean ISSTATIC() {
        return dynamicphysicsnode.isStatic();
    }

    // Both the local vector and the store are unwrapped; the returned vector is wrapped in a new
    // VECTOR3.
    public VECTOR3 LOCALTOWORLD(Object localVector, Object store) {
        return new VECTOR3(dynamicphysicsnode.localToWorld(Unwrap.getVector3(localVector), Unwrap.getVector3(store)));
    }

    public void LOCK() {
        dynamicphysicsnode.lock();
    }

    // Overload that passes an unwrapped renderer to the node's lock.
    public void LOCK(Object renderer) {
        dynamicphysicsnode.lock(Unwrap.getRenderer(renderer));
    }

    public void LOCKBOUNDS() {
        dynamicphysicsnode.lockBounds();
    }

    public void LOCKBRANCH() {
        dynamicphysicsnode.lockBranch();
    }

    public void LOCKMESHES() {
        dynamicphysicsnode.lockMeshes();
    }

    public void LOCKMESHES(Object renderer) {
        dynamicphysicsnode.lockMeshes(Unwrap.getRenderer(renderer));
    }

    public void LOCKSHADOWS() {
        dynamicphysicsnode.lockShadows();
    }

    public void LOCKTRANSFORMS() {
        dynamicphysicsnode.lockTransforms();
    }

    // Both position and up vector are unwrapped before lookAt, in the order given.
    public void LOOKAT(Object position, Object upVector) {
        dynamicphysicsnode.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(upVector));
    }

    public void MERGEWITH(Object physicsNode) {
        dynamicphysicsnode.mergeWith(Unwrap.getPhysicsNode(physicsNode));
    }

    // Object.notify needs its caller to hold the monitor of the object being notified, or it
    // throws IllegalMonitorStateException, so the block first locks the wrapped node. It wakes a
    // thread waiting on the node, not on this wrapper.
    public void NOTIFY() {
        synchronized (dynamicphysicsnode) {
            dynamicphysicsnode.notify();
        }
    }

    // Same locking as NOTIFY, but wakes every thread waiting on the wrapped node.
    public void NOTIFYALL() {
        synchronized (dynamicphysicsnode) {
            dynamicphysicsnode.notifyAll();
        }
    }

    public void ONDRAW(Object renderer) {
        dynamicphysicsnode.onDraw(Unwrap.getRenderer(renderer));
    }

    public void PROPAGATEBOUNDTOROOT() {
        dynamicphysicsnode.propagateBoundToRoot();
    }

    // The stacks argument is converted by Unwrap.getStackArray before the node propagates states.
    public void PROPAGATESTATESFROMROOT(Object stacks) {
        dynamicphysicsnode.propagateStatesFromRoot(Unwrap.getStackArray(stacks));
    }

    // A failed import rethrows the IOException wrapped in a RuntimeException, so the Logo caller
    // can tell that READ failed.
    public void READ(Object importer) {
        try {
            dynamicphysicsnode.read(Unwrap.getJMEImporter(importer));
        } catch (IOException e) {
            // The IOException is kept as the cause, so its message and stack trace stay readable.
            throw new RuntimeException(e);
        }
    }

    public CONTROLLER REMOVECONTROLLERI(Object index) {
        return new CONTROLLER(dynamicphysicsnode.removeController(LogoRuntime.toInt(index)));
    }

    public boolean REMOVECONTROLLER(Object controller) {
        return dynamicphysicsnode.removeController(Unwrap.getController(controller));
    }

    public boolean REMOVEFROMPARENT() {
        return dynamicphysicsnode.removeFromParent();
    }

    public SAVABLE REMOVEUSERDATA(Object key) {
        return new SAVABLE(dynamicphysicsnode.removeUserData(key.toString()));
    }

    public void REST() {
        dynamicphysicsnode.rest();
    }

    public void ROTATEUPTO(Object vector) {
        dynamicphysicsnode.rotateUpTo(Unwrap.getVector3(vector));
    }

    // Returns to Logo the boolean the node's setActive gives back, after converting the argument
    // with LogoRuntime.isTrue.
    public boolean SETACTIVE(Object active) {
        return dynamicphysicsnode.setActive(LogoRuntime.isTrue(active));
    }

    public void SETAFFECTEDBYGRAVITY(Object affected) {
        dynamicphysicsnode.setAffectedByGravity(LogoRuntime.isTrue(affected));
    }

    public void SETANGULARVELOCITY(Object velocity) {
        dynamicphysicsnode.setAngularVelocity(Unwrap.getVector3(velocity));
    }

    public void SETCENTEROFMASS(Object center) {
        dynamicphysicsnode.setCenterOfMass(Unwrap.getVector3(center));
    }

    public void SETCULLMODE(Object mode) {
        dynamicphysicsnode.setCullMode(LogoRuntime.toInt(mode));
    }

    public void SETISCOLLIDABLE(Object collidable) {
        dynamicphysicsnode.setIsCollidable(LogoRuntime.isTrue(collidable));
    }

    public void SETLASTFRUSTUMINTERSECTION(Object index) {
        dynamicphysicsnode.setLastFrustumIntersection(LogoRuntime.toInt(index));
    }

    public void SETLIGHTCOMBINEMODE(Object mode) {
        dynamicphysicsnode.setLightCombineMode(LogoRuntime.toInt(mode));
    }

    public void SETLINEARVELOCITY(Object velocity) {
        dynamicphysicsnode.setLinearVelocity(Unwrap.getVector3(velocity));
    }

    // The M suffix keeps this matrix form apart from SETLOCALROTATION, since both take a single
    // Object and could not be Java overloads.
    public void SETLOCALROTATIONM(Object matrix) {
        dynamicphysicsnode.setLocalRotation(Unwrap.getMatrix3(matrix));
    }

    public void SETLOCALROTATION(Object quaternion) {
        dynamicphysicsnode.setLocalRotation(Unwrap.getQuaternion(quaternion));
    }

    // Converts the argument to one float and passes it to setLocalScale, while SETLOCALSCALE
    // passes an unwrapped vector.
    public void SETLOCALSCALEV(Object scale) {
        dynamicphysicsnode.setLocalScale(LogoRuntime.toFloat(scale));
    }

    public void SETLOCALSCALE(Object scale) {
        dynamicphysicsnode.setLocalScale(Unwrap.getVector3(scale));
    }

    public void SETLOCALTRANSLATION(Object translation) {
        dynamicphysicsnode.setLocalTranslation(Unwrap.getVector3(translation));
    }

    // Each coordinate is converted on its own with LogoRuntime.toFloat; for example 1, 2.5 and 0
    // become the floats 1.0, 2.5 and 0.0.
    public void SETLOCALTRANSLATION(Object x, Object y, Object z) {
        dynamicphysicsnode.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
    }

    public void SETLOCKS(Object locks) {
        dynamicphysicsnode.setLocks(LogoRuntime.toInt(locks));
    }

    // Overload passing both the integer lock flags and an unwrapped renderer to setLocks.
    public void SETLOCKS(Object locks, Object renderer) {
        dynamicphysicsnode.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
    }

    // The mass is converted with LogoRuntime.toFloat, and any check on its value is left to the
    // node.
    public void SETMASS(Object mass) {
        dynamicphysicsnode.setMass(LogoRuntime.toFloat(mass));
    }

    public void SETMATERIAL(Object material) {
        dynamicphysicsnode.setMaterial(Unwrap.getMaterial(material));
    }

    public void SETMODELBOUND(Object volume) {
        dynamicphysicsnode.setModelBound(Unwrap.getBoundingVolume(volume));
    }

    public void SETNAME(Object name) {
        dynamicphysicsnode.setName(name.toString());
    }

    public void SETNORMALSMODE(Object mode) {
        dynamicphysicsnode.setNormalsMode(LogoRuntime.toInt(mode));
    }

    public void SETRENDERQUEUEMODE(Object mode) {
        dynamicphysicsnode.setRenderQueueMode(LogoRuntime.toInt(mode));
    }

    // The render state the node returns is wrapped in a new RENDERSTATE for Logo.
    public RENDERSTATE SETRENDERSTATE(Object state) {
        return new RENDERSTATE(dynamicphysicsnode.setRenderState(Unwrap.getRenderState(state)));
    }

    public void SETTEXTURECOMBINEMODE(Object mode) {
        dynamicphysicsnode.setTextureCombineMode(LogoRuntime.toInt(mode));
    }

    // The key is stored by its toString text, so keys of different types with the same text refer
    // to the same entry.
    public void SETUSERDATA(Object key, Object savable) {
        dynamicphysicsnode.setUserData(key.toString(), Unwrap.getSavable(savable));
    }

    public void SETZORDER(Object index) {
        dynamicphysicsnode.setZOrder(LogoRuntime.toInt(index));
    }

    // Overload whose recursive flag, converted with LogoRuntime.isTrue, is passed to setZOrder
    // along with the index.
    public void SETZORDER(Object index, Object recursive) {
        dynamicphysicsnode.setZOrder(LogoRuntime.toInt(index), LogoRuntime.isTrue(recursive));
    }

    // Both indexes are converted separately with LogoRuntime.toInt and handed to swapChildren in
    // the order given.
    public void SWAPCHILDREN(Object index1, Object index2) {
        dynamicphysicsnode.swapChildren(LogoRuntime.toInt(index1), LogoRuntime.toInt(index2));
    }

    // The only real override of Object here, so string concatenation or printing of the wrapper
    // shows the node's own text.
    public String toString() {
        return dynamicphysicsnode.toString();
    }

    public void UNLOCK() {
        dynamicphysicsnode.unlock();
    }

    public void UNLOCK(Object renderer) {
        dynamicphysicsnode.unlock(Unwrap.getRenderer(renderer));
    }

    public void UNLOCKBOUNDS() {
        dynamicphysicsnode.unlockBounds();
    }

    public void UNLOCKBRANCH() {
        dynamicphysicsnode.unlockBranch();
    }

    public void UNLOCKMESHES() {
        dynamicphysicsnode.unlockMeshes();
    }

    public void UNLOCKMESHES(Object renderer) {
        dynamicphysicsnode.unlockMeshes(Unwrap.getRenderer(renderer));
    }

    public void UNLOCKSHADOWS() {
        dynamicphysicsnode.unlockShadows();
    }

    public void UNLOCKTRANSFORMS() {
        dynamicphysicsnode.unlockTransforms();
    }

    public void UNREST() {
        dynamicphysicsnode.unrest();
    }

    // The time is converted to float and the initiator flag with LogoRuntime.isTrue before the
    // node updates its geometric state.
    public void UPDATEGEOMETRICSTATE(Object time, Object initiator) {
        dynamicphysicsnode.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
    }

    public void UPDATEMODELBOUND() {
        dynamicphysicsnode.updateModelBound();
    }

    public void UPDATERENDERSTATE() {
        dynamicphysicsnode.updateRenderState();
    }

    public void UPDATEWORLDBOUND() {
        dynamicphysicsnode.updateWorldBound();
    }

    // The elapsed time is converted with LogoRuntime.toFloat before the world data update.
    public void UPDATEWORLDDATA(Object time) {
        dynamicphysicsnode.updateWorldData(LogoRuntime.toFloat(time));
    }

    public void UPDATEWORLDVECTORS() {
        dynamicphysicsnode.updateWorldVectors();
    }

    // The inverse of LOCALTOWORLD, with the same unwrapping of input and store and a new VECTOR3
    // around the result.
    public VECTOR3 WORLDTOLOCAL(Object worldVector, Object store) {
        return new VECTOR3(dynamicphysicsnode.worldToLocal(Unwrap.getVector3(worldVector), Unwrap.getVector3(store)));
    }

    // Works like READ: a failed export rethrows the IOException wrapped in a RuntimeException.
    public void WRITE(Object exporter) {
        try {
            dynamicphysicsnode.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
