/*
 * Exposes a jME StaticPhysicsNode to Logo programs through uppercase methods, each forwarding one
 * call to the wrapped node. Arguments arrive as plain Objects and are converted first: engine
 * objects go through the Unwrap helpers, numbers and flags through LogoRuntime.toInt, toFloat and
 * isTrue, and names or keys through toString. Engine objects that come back are put in a new
 * instance of the matching wrapper class, while ints, booleans and strings are returned unchanged.
 * The only state is the wrapped node, set by the constructor and returned by getWrappedObject.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.StaticPhysicsNode;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class STATICPHYSICSNODE implements Wrapper {
	/**
	 * The node every method forwards to; it is neither final nor private, and nothing checks it
	 * for null, so a null node only fails with a NullPointerException when a method first
	 * dereferences it.
	 */
	StaticPhysicsNode staticphysicsnode;
	/**
	 * Keeps the given reference as is, so changes made through this wrapper are seen by any other
	 * holder of the same node.
	 */
	public STATICPHYSICSNODE(StaticPhysicsNode staticphysicsnode) {
		this.staticphysicsnode = staticphysicsnode;
	}
	/**
	 * Returns the field itself, letting code outside the Logo layer reach the engine node
	 * directly.
	 */
	public Object getWrappedObject() {
		return staticphysicsnode;
	}
	////////////////////////
	//Wrapped methods start
	////////////////////////
	public void ADDCONTROLLER(Object controller)
	 { staticphysicsnode.addController( Unwrap.getController( controller) ); }
	/**
	 * The int result comes straight from the engine's attachChild and is passed back to the Logo
	 * caller without interpretation.
	 */
	public int ATTACHCHILD(Object spatial)
	 { return staticphysicsnode.attachChild( Unwrap.getSpatial( spatial) ); }
	/**
	 * The index is converted with LogoRuntime.toInt, so a Logo number is narrowed to an int before
	 * the engine sees it.
	 */
	public int ATTACHCHILDAT(Object spatial, Object index)
	 { return staticphysicsnode.attachChildAt( Unwrap.getSpatial( spatial), LogoRuntime.toInt( index) ); }
	public void BATCHCHANGE(Object geometry, Object index, Object count)
	 { staticphysicsnode.batchChange( Unwrap.getGeometry( geometry), LogoRuntime.toInt( index), LogoRuntime.toInt( count) ); }
	/**
	 * Both arguments must be wrapped values that Unwrap can turn into a Spatial and
	 * CollisionResults; the results object is filled by the engine, not returned.
	 */
	public void CALCULATECOLLISIONS(Object spatial, Object results)
	 { staticphysicsnode.calculateCollisions( Unwrap.getSpatial( spatial), Unwrap.getCollisionResults( results)); }
	public void CALCULATEPICK(Object ray, Object results)
	 { staticphysicsnode.calculatePick( Unwrap.getRay( ray), Unwrap.getPickResults( results)); }
	public void CLEARCONTROLLERS()
	 { staticphysicsnode.clearControllers(); }
	public void CLEARRENDERSTATE(Object type)
	 { staticphysicsnode.clearRenderState(LogoRuntime.toInt( type) ); }
	/**
	 * Each create call wraps the engine's new geometry in a fresh wrapper, so calling a getter
	 * twice gives two wrapper objects around the same engine object; compare them with EQUALS
	 * rather than by identity.
	 */
	public PHYSICSBOX CREATEBOX(Object name)
	 { return  new PHYSICSBOX( staticphysicsnode.createBox( name.toString() ) ); }
	public PHYSICSCAPSULE CREATECAPSULE(Object name)
	 { return  new PHYSICSCAPSULE( staticphysicsnode.createCapsule( name.toString() ) ); }
	public PHYSICSCYLINDER CREATECYLINDER(Object name)
	 { return  new PHYSICSCYLINDER( staticphysicsnode.createCylinder( name.toString() ) ); }
	public PHYSICSMESH CREATEMESH(Object name)
	 { return  new PHYSICSMESH( staticphysicsnode.createMesh( name.toString() ) ); }
	public PHYSICSRAY CREATERAY(Object name)
	 { return  new PHYSICSRAY( staticphysicsnode.createRay( name.toString() ) ); }
	public PHYSICSSPHERE CREATESPHERE(Object name)
	 { return  new PHYSICSSPHERE( staticphysicsnode.createSphere( name.toString() ) ); }
	public void DELETE()
	 { staticphysicsnode.delete(); }
	public void DETACHALLCHILDREN()
	 { staticphysicsnode.detachAllChildren(); }
	public int DETACHCHILD(Object spatial)
	 { return staticphysicsnode.detachChild( Unwrap.getSpatial( spatial) ); }
	/**
	 * The detached child is always wrapped as the general SPATIAL type, whatever its real engine
	 * class, so only SPATIAL's methods are available on the result.
	 */
	public SPATIAL DETACHCHILDAT(Object index)
	 { return  new SPATIAL( staticphysicsnode.detachChildAt( LogoRuntime.toInt( index) ) ); }
	public int DETACHCHILDNAMED(Object name)
	 { return staticphysicsnode.detachChildNamed( name.toString() ); }
	public void DRAW(Object renderer)
	 { staticphysicsnode.draw( Unwrap.getRenderer( renderer)); }
	/**
	 * Compares the wrapped node with the unwrapped argument, so two different wrapper instances
	 * around the same node count as equal here; the Java equals of this class is not overridden
	 * and stays identity-based.
	 */
	public boolean EQUALS(Object other)
	 { return staticphysicsnode.equals( Unwrap.getWrapped( other) ); }
	public void FINDCOLLISIONS(Object spatial, Object results)
	 { staticphysicsnode.findCollisions( Unwrap.getSpatial( spatial), Unwrap.getCollisionResults( results)); }
	public void FINDPICK(Object ray, Object results)
	 { staticphysicsnode.findPick( Unwrap.getRay( ray), Unwrap.getPickResults( results)); }
	/**
	 * Overloaded by argument count only, because every Logo parameter is an Object; the
	 * one-argument form turns its flag through LogoRuntime.isTrue.
	 */
	public void GENERATEPHYSICSGEOMETRY()
	 { staticphysicsnode.generatePhysicsGeometry(); }
	public void GENERATEPHYSICSGEOMETRY(Object flag)
	 { staticphysicsnode.generatePhysicsGeometry(LogoRuntime.isTrue( flag) ); }
	/**
	 * Lookup by name; the index lookup is named GETCHILDI because both take a single Object and
	 * Java could not tell two same-arity overloads apart.
	 */
	public SPATIAL GETCHILD(Object name)
	 { return  new SPATIAL( staticphysicsnode.getChild( name.toString() ) ); }
	public SPATIAL GETCHILDI(Object index)
	 { return  new SPATIAL( staticphysicsnode.getChild( LogoRuntime.toInt( index) ) ); }
	public int GETCHILDINDEX(Object spatial)
	 { return staticphysicsnode.getChildIndex( Unwrap.getSpatial( spatial) ); }
	public ARRAYLIST GETCHILDREN()
	 { return  new ARRAYLIST( staticphysicsnode.getChildren() ); }
	public SYNTHETICBUTTON GETCOLLISIONEVENTHANDLER()
	 { return  new SYNTHETICBUTTON( staticphysicsnode.getCollisionEventHandler() ) ; }
	public CONTROLLER GETCONTROLLER(Object index)
	 { return  new CONTROLLER( staticphysicsnode.getController( LogoRuntime.toInt( index) ) ); }
	public int GETCONTROLLERCOUNT()
	 { return staticphysicsnode.getControllerCount(); }
	public ARRAYLIST GETCONTROLLERS()
	 { return  new ARRAYLIST( staticphysicsnode.getControllers() ); }
	/**
	 * Modes are returned as raw engine ints, so a value read here can be passed back to
	 * SETCULLMODE, which converts it again with toInt.
	 */
	public int GETCULLMODE()
	 { return staticphysicsnode.getCullMode(); }
	public int GETLASTFRUSTUMINTERSECTION()
	 { return staticphysicsnode.getLastFrustumIntersection(); }
	public int GETLIGHTCOMBINEMODE()
	 { return staticphysicsnode.getLightCombineMode(); }
	public int GETLOCALCULLMODE()
	 { return staticphysicsnode.getLocalCullMode(); }
	public int GETLOCALLIGHTCOMBINEMODE()
	 { return staticphysicsnode.getLocalLightCombineMode(); }
	public int GETLOCALNORMALSMODE()
	 { return staticphysicsnode.getLocalNormalsMode(); }
	public int GETLOCALRENDERQUEUEMODE()
	 { return staticphysicsnode.getLocalRenderQueueMode(); }
	public QUATERNION GETLOCALROTATION()
	 { return  new QUATERNION( staticphysicsnode.getLocalRotation() ); }
	public VECTOR3 GETLOCALSCALE()
	 { return  new VECTOR3( staticphysicsnode.getLocalScale() ); }
	public int GETLOCALTEXTURECOMBINEMODE()
	 { return staticphysicsnode.getLocalTextureCombineMode(); }
	public VECTOR3 GETLOCALTRANSLATION()
	 { return  new VECTOR3( staticphysicsnode.getLocalTranslation() ); }
	public int GETLOCKS()
	 { return staticphysicsnode.getLocks(); }
	public MATERIAL GETMATERIAL()
	 { return  new MATERIAL( staticphysicsnode.getMaterial() ); }
	public String GETNAME()
	 { return  staticphysicsnode.getName() ; }
	public int GETNORMALSMODE()
	 { return staticphysicsnode.getNormalsMode(); }
	/**
	 * The parent is wrapped as the general NODE type even though it may be a more specific engine
	 * node.
	 */
	public NODE GETPARENT()
	 { return  new NODE( staticphysicsnode.getParent() ); }
	/**
	 * Wraps the result as the generic PHYSICSNODE rather than STATICPHYSICSNODE.
	 */
	public PHYSICSNODE GETPHYSICSNODE()
	 { return  new PHYSICSNODE( staticphysicsnode.getPhysicsNode() ); }
	public int GETQUANTITY()
	 { return staticphysicsnode.getQuantity(); }
	public int GETRENDERQUEUEMODE()
	 { return staticphysicsnode.getRenderQueueMode(); }
	public RENDERSTATE GETRENDERSTATE(Object type)
	 { return  new RENDERSTATE( staticphysicsnode.getRenderState( LogoRuntime.toInt( type) ) ); }
	public PHYSICSSPACE GETSPACE()
	 { return  new PHYSICSSPACE( staticphysicsnode.getSpace() ); }
	public int GETTEXTURECOMBINEMODE()
	 { return staticphysicsnode.getTextureCombineMode(); }
	public int GETTRIANGLECOUNT()
	 { return staticphysicsnode.getTriangleCount(); }
	public int GETTYPE()
	 { return staticphysicsnode.getType(); }
	public SAVABLE GETUSERDATA(Object key)
	 { return  new SAVABLE( staticphysicsnode.getUserData( key.toString() ) ); }
	public int GETVERTEXCOUNT()
	 { return staticphysicsnode.getVertexCount(); }
	public BOUNDINGVOLUME GETWORLDBOUND()
	 { return  new BOUNDINGVOLUME( staticphysicsnode.getWorldBound() ); }
	public QUATERNION GETWORLDROTATION()
	 { return  new QUATERNION( staticphysicsnode.getWorldRotation() ); }
	public VECTOR3 GETWORLDSCALE()
	 { return  new VECTOR3( staticphysicsnode.getWorldScale() ); }
	public VECTOR3 GETWORLDTRANSLATION()
	 { return  new VECTOR3( staticphysicsnode.getWorldTranslation() ); }
	public int GETZORDER()
	 { return staticphysicsnode.getZOrder(); }
	public boolean HASCHILD(Object spatial)
	 { return staticphysicsnode.hasChild( Unwrap.getSpatial( spatial) ); }
	public boolean HASCOLLISION(Object spatial, Object flag)
	 { return staticphysicsnode.hasCollision( Unwrap.getSpatial( spatial), LogoRuntime.isTrue( flag) ); }
	/**
	 * Delegates to the node's hashCode, matching EQUALS, which also compares the nodes rather than
	 * the wrappers.
	 */
	public int HASHCODE()
	 { return staticphysicsnode.hashCode(); }
	public boolean ISACTIVE()
	 { return staticphysicsnode.isActive(); }
	public boolean ISCOLLIDABLE()
	 { return staticphysicsnode.isCollidable(); }
	public boolean ISRESTING()
	 { return staticphysicsnode.isResting(); }
	public boolean ISSTATIC()
	 { return staticphysicsnode.isStatic(); }
	/**
	 * Takes the input vector and a second vector for the engine to use as its result; the value
	 * the engine returns is wrapped in a new VECTOR3.
	 */
	public VECTOR3 LOCALTOWORLD(Object vector, Object result)
	 { return  new VECTOR3( staticphysicsnode.localToWorld( Unwrap.getVector3( vector), Unwrap.getVector3( result) ) ); }
	public void LOCK()
	 { staticphysicsnode.lock(); }
	/**
	 * The renderer-taking overload is chosen by argument count; the same pattern is used by
	 * LOCKMESHES, SETLOCKS, UNLOCK and UNLOCKMESHES.
	 */
	public void LOCK(Object renderer)
	 { staticphysicsnode.lock( Unwrap.getRenderer( renderer)); }
	public void LOCKBOUNDS()
	 { staticphysicsnode.lockBounds(); }
	public void LOCKBRANCH()
	 { staticphysicsnode.lockBranch(); }
	public void LOCKMESHES()
	 { staticphysicsnode.lockMeshes(); }
	public void LOCKMESHES(Object renderer)
	 { staticphysicsnode.lockMeshes( Unwrap.getRenderer( renderer)); }
	public void LOCKSHADOWS()
	 { staticphysicsnode.lockShadows(); }
	public void LOCKTRANSFORMS()
	 { staticphysicsnode.lockTransforms(); }
	public void LOOKAT(Object position, Object target)
	 { staticphysicsnode.lookAt( Unwrap.getVector3( position), Unwrap.getVector3( target)); }
	/**
	 * The other node is converted with Unwrap.getPhysicsNode, so any wrapper whose object Unwrap
	 * accepts as a physics node can be merged.
	 */
	public void MERGEWITH(Object physicsNode)
	 { staticphysicsnode.mergeWith( Unwrap.getPhysicsNode( physicsNode)); }
	public void ONDRAW(Object renderer)
	 { staticphysicsnode.onDraw( Unwrap.getRenderer( renderer)); }
	public void PROPAGATEBOUNDTOROOT()
	 { staticphysicsnode.propagateBoundToRoot(); }
	/**
	 * The Logo value is turned into the engine's state stack array by Unwrap.getStackArray before
	 * propagation.
	 */
	public void PROPAGATESTATESFROMROOT(Object stack)
	 { staticphysicsnode.propagateStatesFromRoot(Unwrap.getStackArray( stack)); }
	/**
	 * An IOException is rethrown as an unchecked exception, so READ does not return normally when
	 * the import fails. WRITE behaves the same way.
	 */
	public void READ(Object importer)
	 { try {staticphysicsnode.read( Unwrap.getJMEImporter( importer));} 
	    catch (IOException e) {throw new RuntimeException(e);} }
	/**
	 * Removal by controller object returns the engine's boolean; removal by position is
	 * REMOVECONTROLLERI, which returns the removed controller wrapped.
	 */
	public boolean REMOVECONTROLLER(Object controller)
	 { return staticphysicsnode.removeController( Unwrap.getController( controller) ); }
	public CONTROLLER REMOVECONTROLLERI(Object index)
	 { return  new CONTROLLER( staticphysicsnode.removeController( LogoRuntime.toInt( index) ) ); }
	public boolean REMOVEFROMPARENT()
	 { return staticphysicsnode.removeFromParent(); }
	public SAVABLE REMOVEUSERDATA(Object key)
	 { return  new SAVABLE( staticphysicsnode.removeUserData( key.toString() ) ); }
	public void ROTATEUPTO(Object vector)
	 { staticphysicsnode.rotateUpTo( Unwrap.getVector3( vector)); }
	/**
	 * Returns the engine's boolean result of setActive to the Logo caller.
	 */
	public boolean SETACTIVE(Object flag)
	 { return staticphysicsnode.setActive(LogoRuntime.isTrue( flag) ); }
	public void SETCULLMODE(Object mode)
	 { staticphysicsnode.setCullMode(LogoRuntime.toInt( mode) ); }
	public void SETISCOLLIDABLE(Object flag)
	 { staticphysicsnode.setIsCollidable( LogoRuntime.isTrue( flag)); }
	public void SETLASTFRUSTUMINTERSECTION(Object value)
	 { staticphysicsnode.setLastFrustumIntersection(LogoRuntime.toInt( value) ); }
	public void SETLIGHTCOMBINEMODE(Object mode)
	 { staticphysicsnode.setLightCombineMode(LogoRuntime.toInt( mode) ); }
	/**
	 * The M suffix marks the matrix form; SETLOCALROTATION takes a quaternion, and both have one
	 * Object parameter, so they need different names.
	 */
	public void SETLOCALROTATIONM(Object matrix)
	 { staticphysicsnode.setLocalRotation( Unwrap.getMatrix3(matrix) ); }
	public void SETLOCALROTATION(Object quaternion)
	 { staticphysicsnode.setLocalRotation( Unwrap.getQuaternion(quaternion) ); }
	/**
	 * One number converted with toFloat; SETLOCALSCALEV takes a vector instead, the suffix again
	 * separating two one-argument forms.
	 */
	public void SETLOCALSCALE(Object scale)
	 { staticphysicsnode.setLocalScale(LogoRuntime.toFloat( scale)); }
	public void SETLOCALSCALEV(Object scale)
	 { staticphysicsnode.setLocalScale(Unwrap.getVector3( scale)); }
	public void SETLOCALTRANSLATION(Object translation)
	 { staticphysicsnode.setLocalTranslation( Unwrap.getVector3( translation)); }
	/**
	 * Three-argument form: each coordinate is converted separately with toFloat, so for example 1,
	 * 2 and 3 become the floats 1.0, 2.0 and 3.0.
	 */
	public void SETLOCALTRANSLATION(Object x, Object y, Object z)
	 { staticphysicsnode.setLocalTranslation(LogoRuntime.toFloat( x), LogoRuntime.toFloat( y), LogoRuntime.toFloat( z) ); }
	public void SETLOCKS(Object locks)
	 { staticphysicsnode.setLocks(LogoRuntime.toInt( locks)); }
	public void SETLOCKS(Object locks, Object renderer)
	 { staticphysicsnode.setLocks(LogoRuntime.toInt( locks) , Unwrap.getRenderer( renderer)); }
	public void SETMATERIAL(Object material)
	 { staticphysicsnode.setMaterial( Unwrap.getMaterial( material) ); }
	public void SETMODELBOUND(Object bound)
	 { staticphysicsnode.setModelBound( Unwrap.getBoundingVolume(bound) ); }
	public void SETNAME(Object name)
	 { staticphysicsnode.setName( name.toString() ); }
	public void SETNORMALSMODE(Object mode)
	 { staticphysicsnode.setNormalsMode(LogoRuntime.toInt( mode) ); }
	public void SETRENDERQUEUEMODE(Object mode)
	 { staticphysicsnode.setRenderQueueMode(LogoRuntime.toInt( mode) ); }
	/**
	 * The engine's return value from setRenderState is wrapped in a new RENDERSTATE and handed
	 * back.
	 */
	public RENDERSTATE SETRENDERSTATE(Object state)
	 { return  new RENDERSTATE( staticphysicsnode.setRenderState( Unwrap.getRenderState( state) ) ); }
	public void SETTEXTURECOMBINEMODE(Object mode)
	 { staticphysicsnode.setTextureCombineMode(LogoRuntime.toInt( mode) ); }
	/**
	 * The key is taken through toString, so a Logo word or number both work as keys; GETUSERDATA
	 * and REMOVEUSERDATA convert their key the same way.
	 */
	public void SETUSERDATA(Object key, Object savable)
	 { staticphysicsnode.setUserData( key.toString(), Unwrap.getSavable( savable)); }
	public void SETZORDER(Object index)
	 { staticphysicsnode.setZOrder(LogoRuntime.toInt( index) ); }
	public void SETZORDER(Object index, Object flag)
	 { staticphysicsnode.setZOrder(LogoRuntime.toInt( index), LogoRuntime.isTrue( flag) ); }
	/**
	 * Both positions are converted with toInt before the engine swaps the two children.
	 */
	public void SWAPCHILDREN(Object index1, Object index2)
	 { staticphysicsnode.swapChildren(LogoRuntime.toInt( index1), LogoRuntime.toInt( index2)); }
	public void UNLOCK()
	 { staticphysicsnode.unlock(); }
	public void UNLOCK(Object renderer)
	 { staticphysicsnode.unlock( Unwrap.getRenderer( renderer)); }
	public void UNLOCKBOUNDS()
	 { staticphysicsnode.unlockBounds(); }
	public void UNLOCKBRANCH()
	 { staticphysicsnode.unlockBranch(); }
	public void UNLOCKMESHES()
	 { staticphysicsnode.unlockMeshes(); }
	public void UNLOCKMESHES(Object renderer)
	 { staticphysicsnode.unlockMeshes( Unwrap.getRenderer( renderer)); }
	public void UNLOCKSHADOWS()
	 { staticphysicsnode.unlockShadows(); }
	public void UNLOCKTRANSFORMS()
	 { staticphysicsnode.unlockTransforms(); }
	/**
	 * Time becomes a float and the initiator flag a boolean through LogoRuntime before the engine
	 * update runs.
	 */
	public void UPDATEGEOMETRICSTATE(Object time, Object initiator)
	 { staticphysicsnode.updateGeometricState(LogoRuntime.toFloat( time), LogoRuntime.isTrue( initiator) ); }
	public void UPDATEMODELBOUND()
	 { staticphysicsnode.updateModelBound(); }
	public void UPDATERENDERSTATE()
	 { staticphysicsnode.updateRenderState(); }
	public void UPDATEWORLDBOUND()
	 { staticphysicsnode.updateWorldBound(); }
	public void UPDATEWORLDDATA(Object time)
	 { staticphysicsnode.updateWorldData(LogoRuntime.toFloat( time)); }
	public void UPDATEWORLDVECTORS()
	 { staticphysicsnode.updateWorldVectors(); }
	/**
	 * Mirrors LOCALTOWORLD: input vector, a result vector for the engine, and the returned vector
	 * wrapped in a new VECTOR3.
	 */
	public VECTOR3 WORLDTOLOCAL(Object vector, Object result)
	 { return  new VECTOR3( staticphysicsnode.worldToLocal( Unwrap.getVector3( vector), Unwrap.getVector3( result) ) ); }
	public void WRITE(Object exporter)
	 { try {staticphysicsnode.write( Unwrap.getJMEExporter( exporter));}
	    catch (IOException e) {throw new RuntimeException(e);} }
	/**
	 * Static, so it never touches this wrapper's node; it works on the node and physics node
	 * passed in, and its three parameters keep it apart from the instance overloads.
	 */
	public static void GENERATEPHYSICSGEOMETRY(Object node, Object physicsNode, Object flag)
	 { StaticPhysicsNode.generatePhysicsGeometry( Unwrap.getNode( node), Unwrap.getPhysicsNode( physicsNode), LogoRuntime.isTrue( flag)); }
	/**
	 * Delegates to the wrapped node, so printing the wrapper shows the node's own text.
	 */
	public String toString() {
		return staticphysicsnode.toString();
}
	////////////////////////
	//Wrapped methods end
	////////////////////////
}
