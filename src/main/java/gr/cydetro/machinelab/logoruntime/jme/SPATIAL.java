/*
 * Exposes a jME Spatial to Logo scripts through uppercase methods, each forwarding one call to the
 * wrapped scene object. Arguments arrive as untyped Objects and are converted first: scene objects
 * through Unwrap, numbers and flags through LogoRuntime.toInt, toFloat and isTrue, and keys and
 * names through toString. Results of jME types are wrapped again in fresh wrapper objects such as
 * CONTROLLER, VECTOR3, QUATERNION or NODE, while ints, floats, booleans and strings are returned
 * as they are. The wrapped Spatial is the only state, set in the constructor and handed back by
 * getWrappedObject.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.Controller;
import com.jme.scene.Spatial;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.util.ArrayList;

public class SPATIAL
    implements Wrapper {
    /**
     * The Spatial every method forwards to. It is package-private, so other wrappers in this
     * package can read it directly, and nothing in this class reassigns it after construction.
     */
    Spatial spatial;

    public Object getWrappedObject(){
        return spatial;
    }

    public SPATIAL(Spatial spatial) {
        this.spatial = spatial;
    }

    public void ADDCONTROLLER(Object controller){
        spatial.addController(Unwrap.getController(controller));
    }

    /**
     * Both arguments go through Unwrap, and the call returns nothing, so the caller reads the
     * outcome from the collisionResults object it passed in.
     */
    public void CALCULATECOLLISIONS(Object target, Object collisionResults){
       spatial.calculateCollisions(Unwrap.getSpatial(target), Unwrap.getCollisionResults(collisionResults));
    }

    public void CALCULATEPICK(Object ray, Object pickResults){
       spatial.calculatePick(Unwrap.getRay(ray), Unwrap.getPickResults(pickResults));
    }

    public void CLEARCONTROLLERS(){
       spatial.clearControllers();
    }

    public void CLEARRENDERSTATE(Object index){
       spatial.clearRenderState(LogoRuntime.toInt(index));
    }

    public void DRAW(Object renderer){
       spatial.draw(Unwrap.getRenderer(renderer));
    }

    /**
     * Compares the wrapped Spatial, not this wrapper, with what Unwrap.getWrapped takes from the
     * argument, so two separate SPATIAL wrappers around one node compare equal whenever
     * Spatial.equals says so.
     */
    public boolean EQUALS(Object other){
       return spatial.equals(Unwrap.getWrapped(other));
    }

    public void FINDCOLLISIONS(Object target, Object collisionResults){
       spatial.findCollisions(Unwrap.getSpatial(target), Unwrap.getCollisionResults(collisionResults));
    }

    public void FINDPICK(Object ray, Object pickResults){
       spatial.findPick(Unwrap.getRay(ray), Unwrap.getPickResults(pickResults));
    }

    /**
     * Each call builds a new CONTROLLER, so two calls with the same index give two distinct
     * wrappers over the same controller.
     */
    public CONTROLLER GETCONTROLLER(Object index){
      return new CONTROLLER(spatial.getController(LogoRuntime.toInt(index)));
    }

    public int GETCONTROLLERCOUNT(){
      return spatial.getControllerCount();
    }

    /**
     * Turns the controller list into an array the Logo side can index, wrapping each entry in
     * order: three controllers give a length-3 array whose element 0 wraps get(0), and an empty
     * list gives a zero-length array.
     */
    public Object[] GETCONTROLLERS(){
      ArrayList<Controller> controllers = spatial.getControllers();
      int n = controllers.size();
      Object[] result = new Object[n];
      for (int i = 0; i < n; i++){
        result[i] = new CONTROLLER(controllers.get(i));
      }
      return result;
    }

    /**
     * This and the other mode getters pass jME's int codes through unchanged, so scripts compare
     * them with the same numbers the matching SET methods accept.
     */
    public int GETCULLMODE(){
      return spatial.getCullMode();
    }

    public int GETLASTFRUSTUMINTERSECTION(){
      return spatial.getLastFrustumIntersection();
    }

    public int GETLIGHTCOMBINEMODE(){
      return spatial.getLightCombineMode();
    }

    public int GETLOCALCULLMODE(){
      return spatial.getLocalCullMode();
    }

    public int GETLOCALLIGHTCOMBINEMODE(){
      return spatial.getLocalLightCombineMode();
    }

    public int GETLOCALNORMALSMODE(){
      return spatial.getLocalNormalsMode();
    }

    public int GETLOCALRENDERQUEUEMODE(){
      return spatial.getLocalRenderQueueMode();
    }

    public QUATERNION GETLOCALROTATION(){
      return new QUATERNION(spatial.getLocalRotation());
    }

    public VECTOR3 GETLOCALSCALE(){
      return new VECTOR3(spatial.getLocalScale());
    }

    public int GETLOCALTEXTURECOMBINEMODE(){
      return spatial.getLocalTextureCombineMode();
    }

    public VECTOR3 GETLOCALTRANSLATION(){
      return new VECTOR3(spatial.getLocalTranslation());
    }

    public int GETLOCKS(){
      return spatial.getLocks();
    }

    public String GETNAME(){
      return spatial.getName();
    }

    public int GETNORMALSMODE(){
      return spatial.getNormalsMode();
    }

    public NODE GETPARENT(){
      return new NODE(spatial.getParent());
    }

    public int GETRENDERQUEUEMODE(){
      return spatial.getRenderQueueMode();
    }

    public RENDERSTATE GETRENDERSTATE(Object index){
      return new RENDERSTATE(spatial.getRenderState(LogoRuntime.toInt(index)));
    }

    public int GETTEXTURECOMBINEMODE(){
      return spatial.getTextureCombineMode();
    }

    public int GETTRIANGLECOUNT(){
      return spatial.getTriangleCount();
    }

    public int GETTYPE(){
      return spatial.getType();
    }

    /**
     * The key is stringified first, so a Logo word or number both work as keys, and a null key
     * throws NullPointerException before the Spatial is reached.
     */
    public SAVABLE GETUSERDATA(Object key){
      return new SAVABLE(spatial.getUserData(key.toString()));
    }

    public int GETVERTEXCOUNT(){
      return spatial.getVertexCount();
    }

    public BOUNDINGVOLUME GETWORLDBOUND(){
      return new BOUNDINGVOLUME(spatial.getWorldBound());
    }

    public QUATERNION GETWORLDROTATION(){
      return new QUATERNION(spatial.getWorldRotation());
    }

    public VECTOR3 GETWORLDSCALE(){
      return new VECTOR3(spatial.getWorldScale());
    }

    public VECTOR3 GETWORLDTRANSLATION(){
      return new VECTOR3(spatial.getWorldTranslation());
    }

    public int GETZORDER(){
      return spatial.getZOrder();
    }

    public boolean HASCOLLISION(Object target, Object checkTriangles){
       return spatial.hasCollision(Unwrap.getSpatial(target), LogoRuntime.isTrue(checkTriangles));
    }

    public boolean ISCOLLIDABLE(){
       return spatial.isCollidable();
    }

    /**
     * Both vectors are unwrapped, and the jME result comes back in a new VECTOR3 rather than as
     * the result argument the caller passed.
     */
    public VECTOR3 LOCALTOWORLD(Object vector, Object result){
      return new VECTOR3(spatial.localToWorld(Unwrap.getVector3(vector), Unwrap.getVector3(result)));
    }

    /**
     * The no-argument and renderer overloads differ in arity, so Java tells them apart without the
     * B suffix used elsewhere.
     */
    public void LOCK(){
       spatial.lock();
    }

    public void LOCK(Object renderer){
       spatial.lock(Unwrap.getRenderer(renderer));
    }

    public void LOCKBOUNDS(){
       spatial.lockBounds();
    }

    public void LOCKBRANCH(){
       spatial.lockBranch();
    }

    public void LOCKMESHES(){
       spatial.lockMeshes();
    }

    public void LOCKMESHES(Object renderer){
       spatial.lockMeshes(Unwrap.getRenderer(renderer));
    }

    public void LOCKSHADOWS(){
       spatial.lockShadows();
    }

    public void LOCKTRANSFORMS(){
       spatial.lockTransforms();
    }

    public void LOOKAT(Object position, Object up){
       spatial.lookAt(Unwrap.getVector3(position), Unwrap.getVector3(up));
    }

    public void ONDRAW(Object renderer){
       spatial.onDraw(Unwrap.getRenderer(renderer));
    }

    public void PROPAGATEBOUNDTOROOT(){
       spatial.propagateBoundToRoot();
    }

    public void PROPAGATESTATESFROMROOT(Object stack){
       spatial.propagateStatesFromRoot(Unwrap.getStackArray(stack));
    }

    /**
     * Catches every Exception, checked or unchecked, and rethrows it inside a RuntimeException, so
     * the checked exception of read stays out of this method's signature; an unchecked failure
     * therefore arrives wrapped one level deeper than in SPATIALTRANSFORMER.READ.
     */
    public void READ(Object importer){
       try {
        spatial.read(Unwrap.getJMEImporter(importer));
      }
      catch (Exception ex) {
        throw new RuntimeException(ex);
      }
    }

    public boolean REMOVECONTROLLER(Object controller){
       return spatial.removeController(Unwrap.getController(controller));
    }

    /**
     * Named with a B because an index overload would have the same single-Object parameter list as
     * REMOVECONTROLLER, which Java does not allow; the removed controller is returned in a new
     * CONTROLLER.
     */
    public CONTROLLER REMOVECONTROLLERB(Object index){
       return new CONTROLLER(spatial.removeController(LogoRuntime.toInt(index)));
    }

    public boolean REMOVEFROMPARENT(){
       return spatial.removeFromParent();
    }

    public SAVABLE REMOVEUSERDATA(Object key){
      return new SAVABLE(spatial.removeUserData(key.toString()));
    }

    public void ROTATEUPTO(Object direction){
       spatial.rotateUpTo(Unwrap.getVector3(direction));
    }

    public void SETCULLMODE(Object mode){
       spatial.setCullMode(LogoRuntime.toInt(mode));
    }

    public void SETISCOLLIDABLE(Object collidable){
       spatial.setIsCollidable(LogoRuntime.isTrue(collidable));
    }

    public void SETLASTFRUSTUMINTERSECTION(Object intersection){
       spatial.setLastFrustumIntersection(LogoRuntime.toInt(intersection));
    }

    public void SETLIGHTCOMBINEMODE(Object mode){
       spatial.setLightCombineMode(LogoRuntime.toInt(mode));
    }

    /**
     * SETLOCALROTATIONB takes a quaternion and SETLOCALROTATION a 3x3 matrix; both take one
     * Object, so they need different names.
     */
    public void SETLOCALROTATIONB(Object quaternion){
       spatial.setLocalRotation(Unwrap.getQuaternion(quaternion));
    }

    public void SETLOCALROTATION(Object matrix){
       spatial.setLocalRotation(Unwrap.getMatrix3(matrix));
    }

    /**
     * Sets one uniform factor: a call with 2 scales all three axes by 2.0, while SETLOCALSCALEB
     * takes a vector with a separate factor per axis.
     */
    public void SETLOCALSCALE(Object scale){
       spatial.setLocalScale(LogoRuntime.toFloat(scale));
    }

    public void SETLOCALSCALEB(Object scale){
       spatial.setLocalScale(Unwrap.getVector3(scale));
    }

    public void SETLOCALTRANSLATION(Object translation){
       spatial.setLocalTranslation(Unwrap.getVector3(translation));
    }

    /**
     * Each coordinate is converted separately, so a call with 1, 2, 3 sets the translation to
     * (1.0, 2.0, 3.0) without building a vector wrapper first.
     */
    public void SETLOCALTRANSLATION(Object x, Object y, Object z){
       spatial.setLocalTranslation(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
    }

    public void SETLOCKS(Object locks){
       spatial.setLocks(LogoRuntime.toInt(locks));
    }

    public void SETLOCKS(Object locks, Object renderer){
       spatial.setLocks(LogoRuntime.toInt(locks), Unwrap.getRenderer(renderer));
    }

    public void SETMODELBOUND(Object bound){
       spatial.setModelBound(Unwrap.getBoundingVolume(bound));
    }

    public void SETNAME(Object name){
       spatial.setName(name.toString());
    }

    public void SETNORMALSMODE(Object mode){
       spatial.setNormalsMode(LogoRuntime.toInt(mode));
    }

    public void SETRENDERQUEUEMODE(Object mode){
       spatial.setRenderQueueMode(LogoRuntime.toInt(mode));
    }

    public RENDERSTATE SETRENDERSTATE(Object state){
       return new RENDERSTATE(spatial.setRenderState(Unwrap.getRenderState(state)));
    }

    public void SETTEXTURECOMBINEMODE(Object mode){
       spatial.setTextureCombineMode(LogoRuntime.toInt(mode));
    }

    public void SETUSERDATA(Object key, Object savable){
       spatial.setUserData(key.toString(), Unwrap.getSavable(savable));
    }

    public void SETZORDER(Object zOrder){
       spatial.setZOrder(LogoRuntime.toInt(zOrder));
    }

    public void SETZORDER(Object zOrder, Object setOnChildren){
       spatial.setZOrder(LogoRuntime.toInt(zOrder), LogoRuntime.isTrue(setOnChildren));
    }

    @Override
    public String toString(){
       return spatial.toString();
    }

    public void UNLOCK(){
       spatial.unlock();
    }

    public void UNLOCK(Object renderer){
       spatial.unlock(Unwrap.getRenderer(renderer));
    }

    public void UNLOCKBOUNDS(){
       spatial.unlockBounds();
    }

    public void UNLOCKBRANCH(){
       spatial.unlockBranch();
    }

    public void UNLOCKMESHES(){
       spatial.unlockMeshes();
    }

    public void UNLOCKMESHES(Object renderer){
       spatial.unlockMeshes(Unwrap.getRenderer(renderer));
    }

    public void UNLOCKSHADOWS(){
       spatial.unlockShadows();
    }

    public void UNLOCKTRANSFORMS(){
       spatial.unlockTransforms();
    }

    public void UPDATEGEOMETRICSTATE(Object time, Object initiator){
       spatial.updateGeometricState(LogoRuntime.toFloat(time), LogoRuntime.isTrue(initiator));
    }

    public void UPDATEMODELBOUND(){
       spatial.updateModelBound();
    }

    public void UPDATERENDERSTATE(){
       spatial.updateRenderState();
    }

    public void UPDATEWORLDBOUND(){
       spatial.updateWorldBound();
    }

    public void UPDATEWORLDDATA(Object time){
       spatial.updateWorldData(LogoRuntime.toFloat(time));
    }

    public void UPDATEWORLDVECTORS(){
       spatial.updateWorldVectors();
    }

    public VECTOR3 WORLDTOLOCAL(Object vector, Object result){
      return new VECTOR3(spatial.worldToLocal(Unwrap.getVector3(vector), Unwrap.getVector3(result)));
    }

    /**
     * Same handling as READ: any exception from write is rethrown inside a RuntimeException.
     */
    public void WRITE(Object exporter) {
      try {
        spatial.write(Unwrap.getJMEExporter(exporter));
      }
      catch (Exception ex) {
        throw new RuntimeException(ex);
      }
    }

}
