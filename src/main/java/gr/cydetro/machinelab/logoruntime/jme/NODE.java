/*
 * Exposes a jME scene-graph Node to Logo programs. Each upper-case method takes its arguments as
 * plain Objects and converts them before forwarding the call to the one wrapped node. Numbers and
 * flags go through LogoRuntime.toInt, toFloat or isTrue, and jME objects go through the matching
 * Unwrap getter. Most jME objects that come back are put in a new wrapper of the matching class,
 * such as SPATIAL, VECTOR3 or CONTROLLER, while ints, booleans and strings pass through as they
 * are. The wrapped node is the only state, so changes made here are seen by any other wrapper
 * holding the same node.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.Controller;
import com.jme.scene.Node;
import com.jme.scene.Spatial;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.util.ArrayList;

/**
 * Wrapper for a com.jme.scene.Node object
 */
@SuppressWarnings({"UnusedDeclaration"})

public class NODE implements Wrapper {

    // The node every call delegates to. This class never reassigns it after construction and never
    // checks it for null, so a NODE built around null throws NullPointerException on its first
    // delegated call.
    Node node;

    public NODE(Node node){
        this.node = node;
    }

    // Part of the Wrapper contract: it returns the underlying Node itself rather than this
    // wrapper.
    public Object getWrappedObject() {
        return node;
    }

    // CREATE
    public static NODE CREATE(){
        return new NODE(new Node());
    }

    public static NODE CREATE(Object name){
        // Any Logo value is accepted as the name through its toString. A null argument throws
        // NullPointerException before any Node is created.
        return new NODE(new Node(name.toString()));
    }

    // Logo Functions
    public void ADDCONTROLLER(Object arg0) {
        node.addController(Unwrap.getController(arg0));
    }

    public int ATTACHCHILD(Object arg0) {
        return node.attachChild(Unwrap.getSpatial(arg0));
    }

    public int ATTACHCHILDAT(Object arg0, Object arg1) {
        // The spatial comes first and the insertion index second. The index is converted with
        // LogoRuntime.toInt before attachChildAt receives it.
        return node.attachChildAt(Unwrap.getSpatial(arg0),LogoRuntime.toInt(arg1));
    }

    public void BATCHCHANGE(Object arg0, Object arg1, Object arg2) {
        // The geometry is unwrapped first, then the next two arguments are converted to ints in
        // order before batchChange runs.
        node.batchChange(Unwrap.getGeometry(arg0),LogoRuntime.toInt(arg1),LogoRuntime.toInt(arg2));
    }

    public void CALCULATECOLLISIONS(Object arg0, Object arg1) {
        // Nothing is returned, so the only output is what the call leaves in the unwrapped results
        // object. The Logo caller must keep that results object to read it afterwards, and the
        // same holds for CALCULATEPICK, FINDCOLLISIONS and FINDPICK.
        node.calculateCollisions(Unwrap.getSpatial(arg0), Unwrap.getCollisionResults(arg1));
    }

    public void CALCULATEPICK(Object arg0, Object arg1) {
        node.calculatePick(Unwrap.getRay(arg0), Unwrap.getPickResults(arg1));
    }

    public void CLEARCONTROLLERS() {
        node.clearControllers();
    }

    public void CLEARRENDERSTATE(Object arg0) {
        // The render-state kind arrives as a Logo number and is turned into an int by
        // LogoRuntime.toInt.
        node.clearRenderState(LogoRuntime.toInt(arg0));
    }

    public void DETACHALLCHILDREN() {
        node.detachAllChildren();
    }

    public int DETACHCHILD(Object arg0) {
        return node.detachChild(Unwrap.getSpatial(arg0));
    }

    public SPATIAL DETACHCHILDAT(Object arg0) {
        // The removed child is returned in a fresh SPATIAL. DETACHCHILD and DETACHCHILDNAMED
        // instead pass back Node's int result.
        return new SPATIAL(node.detachChildAt(LogoRuntime.toInt(arg0)));
    }

    public int DETACHCHILDNAMED(Object arg0) {
        // The name is the argument's toString, so a null argument throws before detachChildNamed
        // runs.
        return node.detachChildNamed(arg0.toString());
    }

    public void DRAW(Object arg0) {
        node.draw(Unwrap.getRenderer(arg0));
    }

    public boolean EQUALS(Object other) {
        // Every getter here builds a new wrapper, so two wrappers can hold the same node without
        // being the same object. For that reason this compares the wrapped node with whatever
        // Unwrap.getWrapped extracts from the other argument.
        return node.equals(Unwrap.getWrapped(other));
    }

    public void FINDCOLLISIONS(Object arg0, Object arg1) {
        node.findCollisions(Unwrap.getSpatial(arg0), Unwrap.getCollisionResults(arg1));
    }

    public void FINDPICK(Object arg0, Object arg1) {
        node.findPick(Unwrap.getRay(arg0), Unwrap.getPickResults(arg1));
    }

    // Java cannot declare two methods that each take one Object, so lookup by name carries the B
    // suffix while GETCHILD looks up by index. REMOVECONTROLLERB, SETLOCALROTATIONB and
    // SETLOCALSCALEB are split from their partners the same way.
    public SPATIAL GETCHILDB(Object arg0) {
        return new SPATIAL(node.getChild(arg0.toString()));
    }
    public SPATIAL GETCHILD(Object arg0) {
        // The index is converted with LogoRuntime.toInt, and the child found there is wrapped in a
        // new SPATIAL.
        return new SPATIAL(node.getChild(LogoRuntime.toInt(arg0)));
    }

    public int GETCHILDINDEX(Object arg0) {
        return node.getChildIndex(Unwrap.getSpatial(arg0));
    }

    public Object[] GETCHILDREN() {
        // Copies the children into a new array in their current order, giving each its own
        // SPATIAL. Later attaches or detaches do not change an array already returned, though each
        // element still refers to the live child.
        ArrayList<Spatial> nodeChildren = node.getChildren();
        int size = nodeChildren.size();
        Object[] children = new Object[size];
        for(int i =0 ; i<size; i++)
            children[i] = new SPATIAL(nodeChildren.get(i));
        return children;
    }

    public CONTROLLER GETCONTROLLER(Object arg0) {
        return new CONTROLLER(node.getController(LogoRuntime.toInt(arg0)));
    }

    public int GETCONTROLLERCOUNT() {
        return node.getControllerCount();
    }

    // Returns the raw controllers, not wrapped
    public Object[] GETCONTROLLERS() {
        // Copied one element at a time into a fresh array, so the caller gets the list as it stood
        // at call time.
        ArrayList<Controller> nodeControllers = node.getControllers();
        int size = nodeControllers.size();
        Object[] controllers = new Object[size];
        for(int i=0 ; i<size; i++)
            controllers[i] = nodeControllers.get(i);
        return controllers;
    }

    public int GETCULLMODE() {
        return node.getCullMode();
    }

    public int GETLASTFRUSTUMINTERSECTION() {
        return node.getLastFrustumIntersection();
    }

    public int GETLIGHTCOMBINEMODE() {
        return node.getLightCombineMode();
    }

    public int GETLOCALCULLMODE() {
        return node.getLocalCullMode();
    }

    public int GETLOCALLIGHTCOMBINEMODE() {
        return node.getLocalLightCombineMode();
    }

    public int GETLOCALNORMALSMODE() {
        return node.getLocalNormalsMode();
    }

    public int GETLOCALRENDERQUEUEMODE() {
        return node.getLocalRenderQueueMode();
    }

    public QUATERNION GETLOCALROTATION() {
        return new QUATERNION(node.getLocalRotation());
    }

    public VECTOR3 GETLOCALSCALE() {
        return new VECTOR3(node.getLocalScale());
    }

    public int GETLOCALTEXTURECOMBINEMODE() {
        return node.getLocalTextureCombineMode();
    }

    public VECTOR3 GETLOCALTRANSLATION() {
        return new VECTOR3(node.getLocalTranslation());
    }

    public int GETLOCKS() {
        return node.getLocks();
    }

    public String GETNAME() {
        return node.getName();
    }

    public int GETNORMALSMODE() {
        return node.getNormalsMode();
    }

    public NODE GETPARENT() {
        // Whatever getParent returns goes into a new NODE as it is. If that is null, the resulting
        // wrapper throws NullPointerException on any delegated call.
        return new NODE(node.getParent());
    }

    public int GETQUANTITY() {
        return node.getQuantity();
    }

    public int GETRENDERQUEUEMODE() {
        return node.getRenderQueueMode();
    }

    public RENDERSTATE GETRENDERSTATE(Object arg0) {
        // The int from LogoRuntime.toInt selects which render state to fetch, and the result is
        // wrapped in a new RENDERSTATE.
        return new RENDERSTATE(node.getRenderState(LogoRuntime.toInt(arg0)));
    }
    public int GETTEXTURECOMBINEMODE() {
        return node.getTextureCombineMode();
    }

    public int GETTRIANGLECOUNT() {
        return node.getTriangleCount();
    }

    public int GETTYPE() {
        return node.getType();
    }

    public SAVABLE GETUSERDATA(Object arg0) {
        // The key is the argument's text. Whatever getUserData returns for it, null included, is
        // wrapped in a new SAVABLE.
        return new SAVABLE(node.getUserData(arg0.toString()));
    }

    public int GETVERTEXCOUNT() {
         return node.getVertexCount();
    }

    public BOUNDINGVOLUME GETWORLDBOUND() {
        return new BOUNDINGVOLUME(node.getWorldBound());
    }

    public QUATERNION GETWORLDROTATION() {
        return new QUATERNION(node.getWorldRotation());
    }

    public VECTOR3 GETWORLDSCALE() {
        return new VECTOR3(node.getWorldScale());
    }

    public VECTOR3 GETWORLDTRANSLATION() {
        return new VECTOR3(node.getWorldTranslation());
    }

    public int GETZORDER() {
        return node.getZOrder();
    }

    public boolean HASCHILD(Object arg0) {
        return node.hasChild(Unwrap.getSpatial(arg0));
    }

    public boolean HASCOLLISION(Object arg0, Object arg1) {
        // The second argument is read as a Logo truth value by LogoRuntime.isTrue and passed on as
        // hasCollision's boolean flag.
        return node.hasCollision(Unwrap.getSpatial(arg0), LogoRuntime.isTrue(arg1));
    }

    public int HASHCODE() {
        return node.hashCode();
    }

    public boolean ISCOLLIDABLE() {
        return node.isCollidable();
    }

    public VECTOR3 LOCALTOWORLD(Object arg0, Object arg1) {
        // Both vectors are unwrapped in argument order, and the vector localToWorld returns is
        // wrapped in a new VECTOR3. WORLDTOLOCAL follows the same shape in the other direction.
        return new VECTOR3(node.localToWorld(Unwrap.getVector3(arg0), Unwrap.getVector3(arg1)));
    }

    public void LOCK() {
        node.lock();
    }

    // This overload passes an unwrapped renderer, whereas the form above calls lock with no
    // arguments. LOCKMESHES, UNLOCK and UNLOCKMESHES are paired in the same way by argument count.
    public void LOCK(Object arg0) {
        node.lock(Unwrap.getRenderer(arg0));
    }

    public void LOCKBOUNDS() {
        node.lockBounds();
    }

    public void LOCKBRANCH() {
        node.lockBranch();
    }

    public void LOCKMESHES() {
        node.lockMeshes();
    }

    public void LOCKMESHES(Object arg0) {
        node.lockMeshes(Unwrap.getRenderer(arg0));
    }

    public void LOCKSHADOWS() {
        node.lockShadows();
    }

    public void LOCKTRANSFORMS() {
        node.lockTransforms();
    }

    public void LOOKAT(Object arg0, Object arg1) {
        node.lookAt(Unwrap.getVector3(arg0), Unwrap.getVector3(arg1));
    }

    public void ONDRAW(Object arg0) {
        node.onDraw(Unwrap.getRenderer(arg0));
    }

    public void PROPAGATEBOUNDTOROOT() {
        node.propagateBoundToRoot();
    }

    public void PROPAGATESTATESFROMROOT(Object arg0) {
        node.propagateStatesFromRoot(Unwrap.getStackArray(arg0));
    }

    public void READ(Object arg0) {
        // Any exception from read, a checked IOException included, is rethrown as an unchecked
        // RuntimeException with the original as its cause. This lets the method declare no checked
        // exceptions.
        try {
            node.read(Unwrap.getJMEImporter(arg0));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public CONTROLLER REMOVECONTROLLERB(Object arg0) {
        // Removes by position: the int index goes to removeController(int), and the controller it
        // returns is wrapped in a new CONTROLLER.
        return new CONTROLLER(node.removeController(LogoRuntime.toInt(arg0)));
    }
    public boolean REMOVECONTROLLER(Object arg0) {
        // Removes by identity: the unwrapped controller goes to removeController(Controller), and
        // that call's boolean result is returned.
        return node.removeController(Unwrap.getController(arg0));
    }

    public boolean REMOVEFROMPARENT() {
        return node.removeFromParent();
    }

    public SAVABLE REMOVEUSERDATA(Object arg0) {
        return new SAVABLE(node.removeUserData(arg0.toString()));
    }

    public void ROTATEUPTO(Object arg0) {
        node.rotateUpTo(Unwrap.getVector3(arg0));
    }

    public void SETCULLMODE(Object arg0) {
        node.setCullMode(LogoRuntime.toInt(arg0));
    }

    public void SETISCOLLIDABLE(Object arg0) {
        node.setIsCollidable(LogoRuntime.isTrue(arg0));
    }

    public void SETLASTFRUSTUMINTERSECTION(Object arg0) {
        node.setLastFrustumIntersection(LogoRuntime.toInt(arg0));
    }

    public void SETLIGHTCOMBINEMODE(Object arg0) {
        node.setLightCombineMode(LogoRuntime.toInt(arg0));
    }

    public void SETLOCALROTATION(Object arg0) {
        // Both rotation setters feed setLocalRotation. This one takes what Unwrap.getMatrix3
        // yields, while SETLOCALROTATIONB takes a quaternion.
        node.setLocalRotation(Unwrap.getMatrix3(arg0));
    }

    public void SETLOCALROTATIONB(Object arg0) {
        node.setLocalRotation(Unwrap.getQuaternion(arg0));
    }

    public void SETLOCALSCALEB(Object arg0) {
        node.setLocalScale(Unwrap.getVector3(arg0));
    }

    public void SETLOCALSCALE(Object arg0) {
        // A single number converted with LogoRuntime.toFloat selects the scalar overload of
        // setLocalScale. SETLOCALSCALEB takes a vector instead.
        node.setLocalScale(LogoRuntime.toFloat(arg0));
    }

    public void SETLOCALTRANSLATION(Object arg0) {
        node.setLocalTranslation(Unwrap.getVector3(arg0));
    }

    public void SETLOCALTRANSLATION(Object arg0, Object arg1, Object arg2) {
        // Takes three numbers in x, y, z order, each converted with LogoRuntime.toFloat. The
        // one-argument form takes a whole vector instead.
        node.setLocalTranslation(LogoRuntime.toFloat(arg0), LogoRuntime.toFloat(arg1), LogoRuntime.toFloat(arg2));
    }

    public void SETLOCKS(Object arg0) {
        node.setLocks(LogoRuntime.toInt(arg0));
    }

    public void SETLOCKS(Object arg0, Object arg1) {
        // Lock flags as an int plus a renderer, for the two-argument overload of setLocks.
        node.setLocks(LogoRuntime.toInt(arg0), Unwrap.getRenderer(arg1));
    }

    public void SETMODELBOUND(Object arg0) {
        node.setModelBound(Unwrap.getBoundingVolume(arg0));
    }

    public void SETNAME(Object arg0) {
        node.setName(arg0.toString());
    }

    public void SETNORMALSMODE(Object arg0) {
        node.setNormalsMode(LogoRuntime.toInt(arg0));
    }

    public void SETRENDERQUEUEMODE(Object arg0) {
        node.setRenderQueueMode(LogoRuntime.toInt(arg0));
    }

    public RENDERSTATE SETRENDERSTATE(Object arg0) {
        // Whatever setRenderState returns is passed back to Logo inside a new RENDERSTATE.
        return new RENDERSTATE(node.setRenderState(Unwrap.getRenderState(arg0)));
	}

    public void SETTEXTURECOMBINEMODE(Object arg0) {
        node.setTextureCombineMode(LogoRuntime.toInt(arg0));
    }

    public void SETUSERDATA(Object arg0, Object arg1) {
        node.setUserData(arg0.toString(), Unwrap.getSavable(arg1));
    }

    public void SETZORDER(Object arg0) {
        node.setZOrder(LogoRuntime.toInt(arg0));
    }

    public void SETZORDER(Object arg0, Object arg1) {
        // The z order as an int plus a boolean flag from LogoRuntime.isTrue, in that order.
        node.setZOrder(LogoRuntime.toInt(arg0), LogoRuntime.isTrue(arg1));
    }

    public void SWAPCHILDREN(Object arg0, Object arg1) {
        // Both positions are converted with LogoRuntime.toInt before swapChildren exchanges the
        // two children.
        node.swapChildren(LogoRuntime.toInt(arg0), LogoRuntime.toInt(arg1));
    }

    @Override
    public String toString() {
        // Delegates to the node, so turning a NODE into a string gives the node's own text rather
        // than the wrapper's.
        return node.toString();
    }

    public void UNLOCK() {
        node.unlock();
    }

    public void UNLOCK(Object arg0) {
        node.unlock(Unwrap.getRenderer(arg0));
    }

    public void UNLOCKBOUNDS() {
        node.unlockBounds();
    }

    public void UNLOCKBRANCH() {
        node.unlockBranch();
    }

    public void UNLOCKMESHES() {
        node.unlockMeshes();
    }

    public void UNLOCKMESHES(Object arg0) {
        node.unlockMeshes(Unwrap.getRenderer(arg0));
    }

    public void UNLOCKSHADOWS() {
        node.unlockShadows();
    }

    public void UNLOCKTRANSFORMS() {
        node.unlockTransforms();
    }

    public void UPDATEGEOMETRICSTATE(Object arg0, Object arg1) {
        // The time is converted with LogoRuntime.toFloat and the flag with LogoRuntime.isTrue, in
        // that order.
        node.updateGeometricState(LogoRuntime.toFloat(arg0), LogoRuntime.isTrue(arg1));
    }

    public void UPDATEMODELBOUND() {
        node.updateModelBound();
    }

    public void UPDATERENDERSTATE() {
        node.updateRenderState();
    }

    public void UPDATEWORLDBOUND() {
        node.updateWorldBound();
    }

    public void UPDATEWORLDDATA(Object arg0) {
        // Only the time argument is converted, and updateWorldData receives it as a float.
        node.updateWorldData(LogoRuntime.toFloat(arg0));
    }

    public void UPDATEWORLDVECTORS() {
        node.updateWorldVectors();
    }

    public VECTOR3 WORLDTOLOCAL(Object arg0, Object arg1) {
        return new VECTOR3(node.worldToLocal(Unwrap.getVector3(arg0), Unwrap.getVector3(arg1)));
    }

    public void WRITE(Object arg0) {
        // Uses the same wrapping as READ: any exception from write leaves as a RuntimeException
        // carrying the original as its cause.
        try {
            node.write(Unwrap.getJMEExporter(arg0));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
