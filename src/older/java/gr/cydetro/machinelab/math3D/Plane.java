package gr.cydetro.machinelab.math3D;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutput;
import java.util.ArrayList;

import threeImpact.base.Mesh;
import threeImpact.base.TI;
import threeImpact.common.IVector3;
import threeImpact.common.TBody;
import threeImpact.common.TMesh;
import threeImpact.common.TVector3;

/** The Plane class. */
public class Plane extends Solid implements Externalizable
{
	private static final int STORAGE_VERSION = 1;

	/** The serial version UID. */
	public static final long serialVersionUID = 1234;

	/** The MeshModel name */
	protected static String meshModelName = "default_res" + Solid.PATH_SEPARATOR + "triangle.x";

	/** The ShadowModel name */
	protected static String shadowModelName = null;

	/** The BodyModel name */
	protected static String bodyModelName = "default_res" + Solid.PATH_SEPARATOR + "ball_.spg";

	/** The Plane points */
	protected IVector3[] point = new IVector3[3];

	/** The Plane's scale factor */
	protected float scaleFactor = 5;

	/** The number of plane's handles */
	protected static int handlesNum = 3;

	/** The number of plane's vertices */
	protected int numOfVrts = 4;

	
	/** Default constructor */
	public Plane()
	{
		// Externalizable needs this public no-argument constructor. It builds no handles or mesh
		// geometry; setState supplies them afterwards.
		setShadowEnabled(false);
		createShadowCaster(shadowModelName);
	}

	/** Creates a default plane.
	 *
	 * @param name - the name of the Plane
	 * @param scaleFactor - the scale factor of the Plane
	 */
	public Plane(String name, float scaleFactor, IVector3 point0, IVector3 point1, IVector3 point2)
	{
		super(bodyModelName, meshModelName, shadowModelName, name, handlesNum);
		
		this.scaleFactor = scaleFactor;
		point[0] = point0;
		point[1] = point1;
		point[2] = point2;

		setShadowEnabled(false);

		// The points must be stored before initHandles, which places handle j on point[j].
		// renderPlane must fill the vertex buffer before updateHandles reads it back.
		initHandles();
		renderPlane();
		updateHandles();

		setHandlesVisible(false);
		setVisible(true);
	}

	@Override
	public PrimitiveHashMap getState(PrimitiveHashMap state)
	{
		state = super.getState(state);
		// These keys must match the ones read in setState.
		state.put("point[]", point);
		state.put("scaleFactor", scaleFactor);
                state.put("numOfVertices", numOfVrts);
		return state;
	}

	@Override
	public void setState(StorageStructure state)
	{
		super.setState(state);
		scaleFactor = state.get("scaleFactor", scaleFactor);
                numOfVrts = state.get("numOfVertices", numOfVrts);
		// point takes the array object held in state. Handles and mesh are then rebuilt from it in
		// the same order as the constructor.
		point = (IVector3[]) state.get("point[]");

		initHandles();

		renderPlane();
		updateHandles();

		setHandlesVisible(false);

		setVisible(true);
	}

	@Override
	public void writeExternal(ObjectOutput out)throws IOException
	{
		PrimitiveHashMap state = new PrimitiveHashMap(1);
		state = getState(state);
		out.writeObject(state);
	}

	@Override
	public void dispose()
	{
		super.dispose();
		disposeHandles(handlesNum);
	}

	protected void initHandles()
	{
		Runnable initTask = new Runnable(){
			public void run(){
		// Handles are added in point order, so handles.get(i) belongs to point[i] and handle i to
		// isHandleSelected[i].
		handles = new ArrayList<BodyMesh>();
		for (int j = 0; j < handlesNum; j++)
		{
			TBody handleBody = new TBody(handleBodyName, 0.13f);
			handleBody.setLocation(point[j], true);
			TMesh handleMesh = new TMesh(handleMeshName, handleBody);
			handleMesh.setScale(0.2f, 0.2f, 0.2f);
			handleBody.setEnabled(true);
			handleMesh.setVisible(true);
			handles.add(new BodyMesh(handleBody, handleMesh));
		}
			}
		};
		// Waits on the task, so handles is filled before renderPlane and updateHandles use it.
		MLApp.getInstance().executeAndWait(initTask);
	}

	class RenderTask implements Runnable {
	public void run(){

		Mesh tmpM = (Mesh) mesh.getData();

		// Setup Buffer		
		TI.iMeshVertexBufferSizeSet(tmpM, numOfVrts);
		TI.iMeshVertexBufferDynamicMake(tmpM, true);
		vertex = TI.iMeshVertexBufferOpen(tmpM);

		float distance = (float) Math.sqrt(Math.pow((point[1].x() - point[0].x()), 2)
								  + Math.pow((point[1].y() - point[0].y()), 2)
								  + Math.pow((point[1].z() - point[0].z()), 2));
		// Each vertex is p0 + (p_i - p0) / k, so the points are scaled about point[0] by distance
		// / scaleFactor; xFactor, yFactor and zFactor hold the p0 part. Example: p0 (0,0,0), p1
		// (10,0,0) and scaleFactor 5 give distance 10, k 0.5 and vertex 1 at (20,0,0). If point[1]
		// equals point[0], distance is 0 and the vertices are not finite.
		float k = scaleFactor / distance;

		// Fourth corner of the parallelogram, opposite point[1].
		float x4 = point[0].x() + point[2].x() - point[1].x();
		float y4 = point[0].y() + point[2].y() - point[1].y();
		float z4 = point[0].z() + point[2].z() - point[1].z();

		float xFactor = (k - 1) * point[0].x() / k;
		float yFactor = (k - 1) * point[0].y() / k;
		float zFactor = (k - 1) * point[0].z() / k;

		// Update Buffer
		dxVctr.setXYZ(point[0].x(), point[0].y(), point[0].z());
		// Vertex 0 always equals point[0]; vertices 1 to 3 equal their points only when k is 1.
		vertex[0].setP(dxVctr);
		vertex[0].setN(dxVctr);

		dxVctr.setXYZ(point[1].x() / k + xFactor, point[1].y() / k + yFactor, point[1].z() / k + zFactor);
		vertex[1].setP(dxVctr);
		vertex[1].setN(dxVctr);

		dxVctr.setXYZ(point[2].x() / k + xFactor, point[2].y() / k + yFactor, point[2].z() / k + zFactor);
		vertex[2].setP(dxVctr);
		vertex[2].setN(dxVctr);

		dxVctr.setXYZ(x4 / k + xFactor, y4 / k + yFactor, z4 / k + zFactor);
		vertex[3].setP(dxVctr);
		vertex[3].setN(dxVctr);

		// Setup Face Buffer
		TI.iMeshFaceBufferSizeSet(tmpM, numOfVrts);
		TI.iMeshFaceBufferDynamicMake(tmpM, true);
		face = TI.iMeshFaceBufferOpen(tmpM);

		// Update Face Buffer
		face[0].setVertices(0, 1, 2);
		face[1].setVertices(2, 3, 0);
		face[2].setVertices(0, 2, 1);
		face[3].setVertices(2, 0, 3);

        // Close buffers
		TI.iMeshFaceBufferClose(tmpM);
		TI.iMeshVertexBufferClose(tmpM);
	}	
	}

	private RenderTask renderTask =  new RenderTask();
	/** Draws the Plane */
	protected void renderPlane()
	{
		MLApp.getInstance().executeAndWait(renderTask);
	}

	class UpdateHandlesTask implements Runnable
	{
		public void run(){
					// Open the buffers
			Mesh tmpM = (Mesh) mesh.getData();
			vertex = TI.iMeshVertexBufferOpen(tmpM);
			// Update handle
			for (int i = 0; i < handlesNum; i++)
			{
				BodyMesh handleBM = handles.get(i);
				// Handles follow the rendered vertices, not point[], so handles 1 and 2 sit on the
				// scaled corners.
				handleLocation.setXYZ(vertex[i].getPX(), vertex[i].getPY(), vertex[i].getPZ());
				handleBM.body.setLocation(handleLocation, true);
				handleBM.mesh.setScale(0.2f, 0.2f, 0.2f);
			}
				// Close buffers
			TI.iMeshVertexBufferClose(tmpM);
		}
	}
	private UpdateHandlesTask updateTask = new UpdateHandlesTask();

	/** Updates handle's position */
	@Override
	protected void updateHandles()
	{
		MLApp.getInstance().executeAndWait(updateTask);
	}

	public void setPoints(IVector3 p1, IVector3 p2, IVector3 p3)
	{
		// The vectors are stored by reference, and dragging calls setXYZ on them, so the caller's
		// vectors move with the plane.
		point[0] = p1;
		point[1] = p2;
		point[2] = p3;
		renderPlane();
		updateHandles();
	}

	class GetPoint1Task implements Runnable
	{
		public IVector3 p1 = new TVector3();
		public void run(){
		Mesh tmpM = (Mesh) mesh.getData();
		vertex = TI.iMeshVertexBufferOpen(tmpM);
		p1.setXYZ(vertex[0].getPX(), vertex[0].getPY(), vertex[0].getPZ());
		TI.iMeshVertexBufferClose(tmpM);
		}
	}
	private GetPoint1Task getPoint1Task = new GetPoint1Task();
	/**
	 * Returns the 1st point to the caller.
	 *
	 * @return the 1st point of this plane.
	 */
	public IVector3 getPoint1()
	{
		// Returns the stored vector itself; changing it does not redraw the plane until
		// renderPlane runs.
		return point[0];
	}


	class GetPoint2Task implements Runnable
	{
		public IVector3 p2 = new TVector3();
		public void run(){
		Mesh tmpM = (Mesh) mesh.getData();
		vertex = TI.iMeshVertexBufferOpen(tmpM);
		p2.setXYZ(vertex[1].getPX(), vertex[1].getPY(), vertex[1].getPZ());
		TI.iMeshVertexBufferClose(tmpM);
		}
	}
	private GetPoint2Task getPoint2Task = new GetPoint2Task();
	/**
	 * Returns the 2nd point to the caller.
	 *
	 * @return the 2nd point of this plane.
	 */
	public IVector3 getPoint2()
	{
		return point[1];
	}

	class GetPoint3Task implements Runnable
	{
		public IVector3 p3 = new TVector3();
		public void run(){
		Mesh tmpM = (Mesh) mesh.getData();
		vertex = TI.iMeshVertexBufferOpen(tmpM);
		p3.setXYZ(vertex[2].getPX(), vertex[2].getPY(), vertex[2].getPZ());
		TI.iMeshVertexBufferClose(tmpM);
		}
	}
	/**
	 * Returns the 3d point to the caller.
	 *
	 * @return the 3rd point of this plane.
	 */
	public IVector3 getPoint3()
	{
		return point[2];
	}

	@Override
	public void checkForSelection()
	{
		//		 Check if mesh has been selected and check for displacement
		int mx, my;
		float mz;
		// Read the mouse movement
		mx = Scene.getMouseDx();
		my = Scene.getMouseDy();
		mz = Scene.getMouseDz();

		// If left mouse button is pressed then search for selection of handles...
		for (int i = 0; i < handlesNum; i++)
		{					
			// A held handle moves only its own point, and the plane is redrawn once per held
			// handle.
			if (Scene.isLeftMouseButtonDown() && isHandleSelected[i])
			{
				Scene.updateDisplacement(displacementV);
				point[i].setXYZ(point[i].x() + displacementV.x(), point[i].y() + displacementV.y(),
						point[i].z() + displacementV.z());
				renderPlane();
				updateHandles();
				// Queued without waiting, unlike the render and handle updates.
				MLApp.getInstance().executeLater(firePro);
			}
		}

		// Moves the whole plane only on a button drag or wheel movement with no handle held.
		// Indices 0 to 2 assume handlesNum is 3.
		if (isSelected && 
				(((Scene.isLeftMouseButtonDown() || Scene.isRightMouseButtonDown())
						&& (mx != 0 || my != 0))
									|| mz != 0)
				&& !isHandleSelected[0] && !isHandleSelected[1] && !isHandleSelected[2])
		{
			Scene.updateDisplacement(displacementV);
			for (int i = 0; i < handlesNum; i++) {
				point[i].setXYZ(point[i].x() + displacementV.x(), point[i].y() + displacementV.y(),
						point[i].z() + displacementV.z());
			}
			renderPlane();
			updateHandles();
			MLApp.getInstance().executeLater(firePro);
		}
	}

	/**
	 * Returns the number of plane handles.
	 *
	 * @return the number of plane handles
	 */
	@Override
	public int getHandlesNumber()
	{
		return handlesNum;
	}

	/**
	 * Returns the plane's area
         * @return the plane area
	 */
    @Override
	public float getArea()
	{
        return 0;
	}

	/**
         * Returns the plane's volume
         * @return the plane volume
	 */
    @Override
	public float getVolume()
	{
        return 0;
	}
}
