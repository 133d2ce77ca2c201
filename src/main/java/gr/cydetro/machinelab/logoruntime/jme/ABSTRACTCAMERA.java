/*
 * Exposes one jME AbstractCamera to Logo code through upper-case methods that each forward to the
 * same wrapped camera. Arguments arrive as plain Objects and are converted just before the call.
 * Numbers and flags go through LogoRuntime, and jME types such as vectors, quaternions, bounding
 * volumes and importers go through Unwrap. Vector and matrix results come back inside new VECTOR3
 * or MATRIX4 wrappers, while numbers and booleans are returned directly. The class keeps no state
 * besides the camera, so any call order comes from the camera itself.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.renderer.AbstractCamera;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class ABSTRACTCAMERA implements Wrapper {

	/**
	 * The camera that every method delegates to; the constructor sets it once and nothing in this
	 * class reassigns it.
	 */
	AbstractCamera abstractcamera;


	public ABSTRACTCAMERA(AbstractCamera abstractcamera)
	{
		this.abstractcamera = abstractcamera;
	}

    public Object getWrappedObject() {
        return this.abstractcamera;
    }

	/**
	 * These are integer literals written here, not read from AbstractCamera; the six plane indices
	 * LEFT through NEAR cover 0 to 5, which agrees with FRUSTUM_PLANES being 6.
	 */
	public static int BOTTOM_PLANE = 2;
	public static int FAR_PLANE = 4;
	public static int FRUSTUM_PLANES = 6;
	public static int LEFT_PLANE = 0;
	public static int MAX_WORLD_PLANES = 32;
	public static int NEAR_PLANE = 5;
	public static int RIGHT_PLANE = 1;
	public static int TOP_PLANE = 3;

	public void APPLY(){
		abstractcamera.apply();
	}

	public int CONTAINS(Object bounding){
		// The bounding argument is unwrapped to a jME bounding volume, and the camera's int answer
		// is returned as is, with no translation into a Logo value.
		return abstractcamera.contains(Unwrap.getBoundingVolume(bounding));
	}

	public boolean EQUALS(Object other){
		return abstractcamera.equals(Unwrap.getWrapped(other));
	}

	public VECTOR3 GETDIRECTION(){
		// Each call builds a new VECTOR3 around the vector the camera returns, so two calls give
		// two distinct wrapper objects.
		return new VECTOR3(abstractcamera.getDirection());
	}

	public float GETFRUSTUMBOTTOM(){
		return abstractcamera.getFrustumBottom();
	}

	public float GETFRUSTUMFAR(){
		return abstractcamera.getFrustumFar();
	}

	public float GETFRUSTUMLEFT(){
		return abstractcamera.getFrustumLeft();
	}

	public float GETFRUSTUMNEAR(){
		return abstractcamera.getFrustumNear();
	}

	public float GETFRUSTUMRIGHT(){
		return abstractcamera.getFrustumRight();
	}

	public float GETFRUSTUMTOP(){
		return abstractcamera.getFrustumTop();
	}

	public int GETHEIGHT(){
		return abstractcamera.getHeight();
	}

	public VECTOR3 GETLEFT(){
		return new VECTOR3(abstractcamera.getLeft());
	}

	public VECTOR3 GETLOCATION(){
		return new VECTOR3(abstractcamera.getLocation());
	}

	public MATRIX4 GETMODELVIEWMATRIX(){
		return new MATRIX4(abstractcamera.getModelViewMatrix());
	}

	public int GETPLANESTATE(){
		return abstractcamera.getPlaneState();
	}

	public MATRIX4 GETPROJECTIONMATRIX(){
		return new MATRIX4(abstractcamera.getProjectionMatrix());
	}

	public VECTOR3 GETSCREENCOORDINATES(Object worldPosition){
		return new VECTOR3(abstractcamera.getScreenCoordinates(Unwrap.getVector3(worldPosition)));
	}

	public VECTOR3 GETSCREENCOORDINATES(Object worldPosition, Object store){
		// The store argument is unwrapped and handed to the camera too; the result is still a
		// fresh VECTOR3 wrapper, separate from any wrapper passed in as store.
		return new VECTOR3(abstractcamera.getScreenCoordinates(Unwrap.getVector3(worldPosition),Unwrap.getVector3(store)));
	}

	public VECTOR3 GETUP(){
		return new VECTOR3(abstractcamera.getUp());
	}

	public float GETVIEWPORTBOTTOM(){
		return abstractcamera.getViewPortBottom();
	}

	public float GETVIEWPORTLEFT(){
		return abstractcamera.getViewPortLeft();
	}

	public float GETVIEWPORTRIGHT(){
		return abstractcamera.getViewPortRight();
	}

	public float GETVIEWPORTTOP(){
		return abstractcamera.getViewPortTop();
	}

	public int GETWIDTH(){
		return abstractcamera.getWidth();
	}

	public VECTOR3 GETWORLDCOORDINATES(Object screenPosition, Object zPosition){
		// The screen position is unwrapped as a two-component vector and the depth goes through
		// LogoRuntime.toFloat, which yields a three-component world point.
		return new VECTOR3(abstractcamera.getWorldCoordinates(Unwrap.getVector2(screenPosition),LogoRuntime.toFloat(zPosition)));
	}

	public VECTOR3 GETWORLDCOORDINATES(Object screenPosition, Object zPosition, Object store){
		return new VECTOR3(abstractcamera.getWorldCoordinates(Unwrap.getVector2(screenPosition),LogoRuntime.toFloat(zPosition),Unwrap.getVector3(store)));
	}


	public boolean ISDATAONLY(){
		return abstractcamera.isDataOnly();
	}

	public boolean ISPARALLELPROJECTION(){
		return abstractcamera.isParallelProjection();
	}

	public void LOOKAT(Object location, Object worldUp){
		abstractcamera.lookAt(Unwrap.getVector3(location),Unwrap.getVector3(worldUp));
	}

	public void NORMALIZE(){
		abstractcamera.normalize();
	}

	public void ONFRAMECHANGE(){
		abstractcamera.onFrameChange();
	}

	public void ONFRUSTUMCHANGE(){
		abstractcamera.onFrustumChange();
	}

	public void ONVIEWPORTCHANGE(){
		abstractcamera.onViewPortChange();
	}

	public void READ(Object importer){
		// Every exception from the unwrap or the read, checked or not, is wrapped in a
		// RuntimeException that keeps it as the cause.
		try{
			abstractcamera.read(Unwrap.getJMEImporter(importer));
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void RESIZE(Object width, Object height){
		abstractcamera.resize(LogoRuntime.toInt(width),LogoRuntime.toInt(height));
	}


	public void SETAXES(Object axes){
		// The one-argument form takes the axes as a quaternion; the form below takes three
		// separate axis vectors in x, y, z order.
		abstractcamera.setAxes(Unwrap.getQuaternion(axes));
	}

	public void SETAXES(Object xAxis, Object yAxis, Object zAxis){
		abstractcamera.setAxes(Unwrap.getVector3(xAxis),Unwrap.getVector3(yAxis),Unwrap.getVector3(zAxis));
	}

	public void SETDATAONLY(Object dataOnly){
		abstractcamera.setDataOnly(LogoRuntime.isTrue(dataOnly));
	}

	public void SETDIRECTION(Object direction){
		abstractcamera.setDirection(Unwrap.getVector3(direction));
	}

	public void SETFRAME(Object position, Object axes){
		// The frame is given here as a position plus a quaternion, or below as a location and
		// left, up and direction vectors.
		abstractcamera.setFrame(Unwrap.getVector3(position),Unwrap.getQuaternion(axes));
	}

	public void SETFRAME(Object location, Object left, Object up, Object direction){
		abstractcamera.setFrame(Unwrap.getVector3(location),Unwrap.getVector3(left),Unwrap.getVector3(up),Unwrap.getVector3(direction));
	}

	public void SETFRUSTUM(Object leftPlane, Object rightPlane, Object bottomPlane, Object topPlane, Object nearPlane, Object farPlane){
		// Java evaluates all six conversions before setFrustum runs, so if any of them throws, the
		// camera keeps its old frustum; the single-plane setters below change one value at a time.
		abstractcamera.setFrustum(LogoRuntime.toFloat(leftPlane),LogoRuntime.toFloat(rightPlane),LogoRuntime.toFloat(bottomPlane),LogoRuntime.toFloat(topPlane),LogoRuntime.toFloat(nearPlane),LogoRuntime.toFloat(farPlane));
	}

	public void SETFRUSTUMBOTTOM(Object fb){
		abstractcamera.setFrustumBottom(LogoRuntime.toFloat(fb));
	}

	public void SETFRUSTUMFAR(Object ff){
		abstractcamera.setFrustumFar(LogoRuntime.toFloat(ff));
	}

	public void SETFRUSTUMLEFT(Object fl){
		abstractcamera.setFrustumLeft(LogoRuntime.toFloat(fl));
	}

	public void SETFRUSTUMNEAR(Object fn){
		abstractcamera.setFrustumNear(LogoRuntime.toFloat(fn));
	}

	public void SETFRUSTUMPERSPECTIVE(Object fov, Object aspect, Object near, Object far){
		// Field of view, aspect, near and far are all converted before the call, so a failing
		// conversion leaves the frustum unchanged.
		abstractcamera.setFrustumPerspective(LogoRuntime.toFloat(fov),LogoRuntime.toFloat(aspect),LogoRuntime.toFloat(near),LogoRuntime.toFloat(far));
	}

	public void SETFRUSTUMRIGHT(Object fr){
		abstractcamera.setFrustumRight(LogoRuntime.toFloat(fr));
	}

	public void SETFRUSTUMTOP(Object ft){
		abstractcamera.setFrustumTop(LogoRuntime.toFloat(ft));
	}

	public void SETLEFT(Object left){
		abstractcamera.setLeft(Unwrap.getVector3(left));
	}

	public void SETLOCATION(Object location){
		abstractcamera.setLocation(Unwrap.getVector3(location));
	}

	public void SETPARALLELPROJECTION(Object parallelProjection){
		abstractcamera.setParallelProjection(LogoRuntime.isTrue(parallelProjection));
	}

	public void SETPLANESTATE(Object planeState){
		abstractcamera.setPlaneState(LogoRuntime.toInt(planeState));
	}

	public void SETUP(Object up){
		abstractcamera.setUp(Unwrap.getVector3(up));
	}

	public void SETVIEWPORT(Object left, Object right, Object bottom, Object top){
		// As with SETFRUSTUM, all four edges are converted first, so a failing conversion leaves
		// the viewport unchanged.
		abstractcamera.setViewPort(LogoRuntime.toFloat(left),LogoRuntime.toFloat(right),LogoRuntime.toFloat(bottom),LogoRuntime.toFloat(top));
	}

	public void SETVIEWPORTBOTTOM(Object bottom){
		abstractcamera.setViewPortBottom(LogoRuntime.toFloat(bottom));
	}

	public void SETVIEWPORTLEFT(Object left){
		abstractcamera.setViewPortLeft(LogoRuntime.toFloat(left));
	}

	public void SETVIEWPORTRIGHT(Object right){
		abstractcamera.setViewPortRight(LogoRuntime.toFloat(right));
	}

	public void SETVIEWPORTTOP(Object top){
		abstractcamera.setViewPortTop(LogoRuntime.toFloat(top));
	}

	public String toString(){
		return abstractcamera.toString();
	}

	public void UPDATE(){
		abstractcamera.update();
	}

	public void WRITE(Object exporter){
		try{
			// As in READ, any exception here, including one from Unwrap.getJMEExporter, is
			// rethrown wrapped in a RuntimeException.
			abstractcamera.write(Unwrap.getJMEExporter(exporter));
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
}
