/*
 * A straight line between two end points, drawn as a thin ten-vertex prism with a draggable handle
 * on each end. Everything else is derived from point0 and point1: LineUpdater copies them into p0
 * and p1, DirectionCalculator and calculateDistance produce direction and distance, Renderer
 * rebuilds the mesh vertices and HandlesUpdater moves the handles. A change to the points must be
 * followed by renderLine and updateHandles, as the setters and checkForSelection do. getState and
 * setState save and rebuild the line, and writeExternal writes that state map.
 */
package gr.cydetro.machinelab.math3D;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutput;
import java.util.ArrayList;

import threeImpact.base.D3DXVector3;
import threeImpact.base.Mesh;
import threeImpact.base.TI;
import threeImpact.common.IVector3;
import threeImpact.common.TBody;
import threeImpact.common.TMesh;
import threeImpact.common.TVector3;
import threeImpact.common.TVector4;

public class Line extends Solid implements Externalizable
{
	private static final int STORAGE_VERSION = 1;
	public static final long serialVersionUID = 1234;
	
	protected static  String meshModelName = "default_res" + Solid.PATH_SEPARATOR + "line.x";
	protected static  String shadowModelName = null ; // no shadow model
	protected static  String bodyModelName = "default_res" + Solid.PATH_SEPARATOR + "ball_.spg";
	
	protected float thickness = 0.05f;
	protected IVector3 point0;
	protected IVector3 point1;
	/**
	 * Holds point1 minus point0 and is not normalized here, so the extension in Renderer grows
	 * with the line's length.
	 */
	protected IVector3 direction;
	protected D3DXVector3 p0; // start point of the rendered line
	protected D3DXVector3 p1; // end point of the rendered line
	protected float distance = 0.0f;
	protected final static int handlesNum = 2;
	/**
	 * When true, Renderer pushes both rendered ends extensionFactor times direction past the
	 * points; LineSegment turns it off.
	 */
	protected boolean extended = true;
	protected float extensionFactor = 5;
	
	private D3DXVector3 normalVctr = new D3DXVector3(0.0f, 0.0f, 0.0f);
	
	/**
	 * Public no-argument form as needed by Externalizable; it only prepares the shadow caster and
	 * scratch vectors, and setState supplies points, handles and mesh afterwards.
	 */
	public Line()
	{
		createShadowCaster(shadowModelName);
		
		Runnable r = new Runnable()
		{
			public void run()
			{
				dxVctr = new D3DXVector3(0.0f, 0.0f, 0.0f);
				normalVctr = new D3DXVector3(0.0f, 0.0f, 0.0f);
			}
		};
		MLApp.getInstance().executeAndWait(r);
	}
	
	////////////////////////////////////////////////////////////////
	
	class LineUpdater implements Runnable
	{
		IVector3 point0;
		IVector3 point1;
		
		public void run()
		{
			p0 = new D3DXVector3(point0.x(), point0.y(), point0.z());
			p1 = new D3DXVector3(point1.x(), point1.y(), point1.z());
		}
	}
	
	private LineUpdater lineUpdater = new LineUpdater();
	
	public Line(String name, IVector3 point0, IVector3 point1)
	{
		super(bodyModelName, meshModelName, shadowModelName, name, handlesNum);

		// The caller's vectors are kept, not copied, so later setXYZ calls on point0 and point1
		// change the objects that were passed in.
		lineUpdater.point0 = this.point0 = point0;
		lineUpdater.point1 = this.point1 = point1;
		// p0 and p1 must exist before renderLine writes into them with setXYZ, which is why this
		// runs first here and in setState.
		MLApp.getInstance().executeAndWait(lineUpdater);
		calculateDirection();
		calculateDistance();
		initHandles();
		setColor(new TVector4(0.0f, 1.0f, 0.0f, 1.0f));
		renderLine();
		setHandlesVisible(false);
	}

	public Line(String name)
	{
		this(name, new TVector3(0.0f, 0.0f, 0.0f), new TVector3(1.0f, 0.0f, 0.0f));
	}
	
	public void dispose()
	{
		disposeHandles(handlesNum);
		
		super.dispose();
	}
	
	public void initHandles()
	{
		Runnable r = new Runnable()
			{
			
				public void run()
				{
					handles = new ArrayList<BodyMesh>();
					
					// create one handle per end point
					for(int j=0; j<handlesNum; j++)
					{
						TBody handleBody = new TBody(handleBodyName, 0.13f);
						handleBody.setLocation(point0, true);
						if(j==1)
							handleBody.setLocation(point1, true);
						TMesh handleMesh = new TMesh(Line.handleMeshName, handleBody);
						handleMesh.setScale(0.2f, 0.2f, 0.2f);
						handleBody.setEnabled(true);
						handleMesh.setVisible(true);
						handles.add(new BodyMesh(handleBody, handleMesh));
					}
				}
			};
		
		MLApp.getInstance().executeAndWait(r);
	}
	
	//////////////////////////////////////////////////////////////
	
	protected void renderExtended(boolean b)
	{
		extended = b;
	}
	
	//////////////////////////////////////////////////////////////////////////////////////
	
	class Renderer implements Runnable
	{
		public void run()
		{
			Mesh tmpM = (Mesh) mesh.getData();
			// Ten vertices and sixteen faces, matching the indices written below.
			TI.iMeshVertexBufferSizeSet(tmpM, 10);
			TI.iMeshVertexBufferDynamicMake(tmpM, true);
			
			vertex = TI.iMeshVertexBufferOpen(tmpM);

			// default normal is down
			normalVctr.setXYZ(0.0f, -1.0f, 0.0f);
			for(int i=0; i<5; i++)
				vertex[i].setN(normalVctr);
			
			// 0
			dxVctr.setXYZ(0.0f, 0.0f, 0.0f);
			// Vertices 0 to 4 form the bottom ring: 0 sits at the local origin, and 1 to 4 lie at
			// distance thickness along +x, -z, -x and +z.
			vertex[0].setP(dxVctr);

			// 1
			dxVctr.setXYZ(thickness, 0.0f, 0.0f);
			vertex[1].setP(dxVctr);
			
			// 2
			dxVctr.setXYZ(0.0f, 0.0f, -thickness);
			vertex[2].setP(dxVctr);
			
			// 3
			dxVctr.setXYZ(-thickness, 0.0f, 0.0f);
			vertex[3].setP(dxVctr);
			
			// 4
			dxVctr.setXYZ(0.0f, 0.0f, thickness);
			vertex[4].setP(dxVctr);
			
			// 5
			dxVctr.setXYZ(thickness, thickness, 0.0f);
			// Vertices 5 to 8 repeat 1 to 4 raised by thickness in y, and 9 is the top center;
			// with thickness 0.05, vertex 5 sits at (0.05, 0.05, 0).
			vertex[5].setP(dxVctr);
			
			// 6
			dxVctr.setXYZ(0.0f, thickness, -thickness);
			vertex[6].setP(dxVctr);
			
			// 7
			dxVctr.setXYZ(-thickness, thickness, 0.0f);
			vertex[7].setP(dxVctr);
			
			// 8
			dxVctr.setXYZ(0.0f, thickness, thickness);
			vertex[8].setP(dxVctr);

			// 9
			dxVctr.setXYZ(0.0f, thickness, 0.0f);
			vertex[9].setP(dxVctr);
			
			// upper vertices' normal is up
			normalVctr.setXYZ(0.0f, 1.0f, 0.0f);
			for(int i=5; i<10; i++)
				vertex[i].setN(normalVctr);
			
			TI.iMeshFaceBufferSizeSet(tmpM, 16);
			TI.iMeshFaceBufferDynamicMake(tmpM, true);
			
			face = TI.iMeshFaceBufferOpen(tmpM);
			
			// Faces 0 to 3 fan the bottom cap around vertex 0, faces 4 to 11 pair into the four
			// side quads joining ring 1-4 to ring 5-8, and faces 12 to 15 fan the top cap around
			// vertex 9.
			face[0].setVertices(0, 2, 1);
			face[1].setVertices(0, 3, 2);
			face[2].setVertices(0, 4, 3);
			face[3].setVertices(0, 1, 4);
			face[4].setVertices(1, 6, 5);
			face[5].setVertices(1, 2, 6);
			face[6].setVertices(2, 7, 6);
			face[7].setVertices(2, 3, 7);
			face[8].setVertices(3, 8, 7);
			face[9].setVertices(3, 4, 8);
			face[10].setVertices(4, 5, 8);
			face[11].setVertices(4, 1, 5);
			face[12].setVertices(9, 5, 6);
			face[13].setVertices(9, 6, 7);
			face[14].setVertices(9, 7, 8);
			face[15].setVertices(9, 8, 5);
			
			// Both buffers are closed and the vertex buffer is opened again, so the second pass
			// reads each local position back with getP and adds the end-point offset to it.
			TI.iMeshVertexBufferClose(tmpM);
		    TI.iMeshFaceBufferClose(tmpM);
			
			// vertex is re-opened here !
			vertex = TI.iMeshVertexBufferOpen(tmpM);
			
			// apply translation to vertices, if line has to be extended
			calculateDirection();
			
			calculateDistance();
			float vx = 0.0f;
			float vy = 0.0f;
			float vz = 0.0f;
			// Worked case: point0 (0,0,0), point1 (1,0,0) and factor 5 give an offset of (5,0,0),
			// so p0 becomes (5,0,0) and p1 (-4,0,0); the prism then spans x from -4 to 5, reaching
			// 4 units past each point.
			if(extended)
			{
				vx = extensionFactor * direction.x();
				vy = extensionFactor * direction.y();
				vz = extensionFactor * direction.z();
			}

			// Vi - vector from origin (0,0,0) to Q
			// after translation (i.e. in world coordinates)
			// the coordinates become --> Vi = Vi + Q
			p0.setXYZ(point0.x()+vx, point0.y()+vy, point0.z()+vz);
			// Bottom ring vertices 0 to 4 move to p0 and top ring vertices 5 to 9 to p1,
			// stretching the local prism between the two ends; the top ring keeps its extra
			// thickness offset in y.
			vertex[0].setP(D3DXVector3.add(vertex[0].getP(), p0));
			vertex[1].setP(D3DXVector3.add(vertex[1].getP(), p0));
			vertex[2].setP(D3DXVector3.add(vertex[2].getP(), p0));
			vertex[3].setP(D3DXVector3.add(vertex[3].getP(), p0));
			vertex[4].setP(D3DXVector3.add(vertex[4].getP(), p0));
			
			p1.setXYZ(point1.x()-vx, point1.y()-vy, point1.z()-vz); 
			vertex[5].setP(D3DXVector3.add(vertex[5].getP(), p1));
			vertex[6].setP(D3DXVector3.add(vertex[6].getP(), p1));
			vertex[7].setP(D3DXVector3.add(vertex[7].getP(), p1));
			vertex[8].setP(D3DXVector3.add(vertex[8].getP(), p1));
			vertex[9].setP(D3DXVector3.add(vertex[9].getP(), p1));
			
			TI.iMeshVertexBufferClose(tmpM);
		}
	}
	
	private Renderer renderer = new Renderer(); 

	protected void renderLine()
	{
		MLApp.getInstance().executeAndWait(renderer);
	}
	
	//////////////////////////////////////////////////////////////////////////////////////
	
	class HandlesUpdater implements Runnable
	{
		public void run()
		{
			for(int i=0; i<handlesNum; i++)
			{
				BodyMesh handleBM = handles.get(i);
	
				// Each handle is placed at its end point offset by getPosition(), and its mesh
				// scale is set again on every update.
				if(i == 0)
					handleLocation.setXYZ(getPosition().x()+point0.x(), getPosition().y()+point0.y(), getPosition().z()+point0.z());
				else
					handleLocation.setXYZ(getPosition().x()+point1.x(),getPosition().y()+point1.y(), getPosition().z()+point1.z());
					
				handleBM.body.setLocation(handleLocation, true);
				handleBM.mesh.setScale(0.2f, 0.2f, 0.2f);
			}
		}
	}
	
	private HandlesUpdater handlesUpdater = new HandlesUpdater();
	
	protected void updateHandles()
    {
		MLApp.getInstance().executeAndWait(handlesUpdater);
    }
	
	protected void calculateDistance()
	{
		distance = Scene.pointsDistance((D3DXVector3)point0.getData(), (D3DXVector3)point1.getData());
	}
	
	class DirectionCalculator implements Runnable
	{
		public void run()
		{
			direction = point1.diff(point0);
		}
	}
	
	private DirectionCalculator directionCalculator = new DirectionCalculator();
	
	protected void calculateDirection()
	{
		MLApp.getInstance().executeAndWait(directionCalculator);
	}
	
	public float getArea()
	{
		return( 0.0f );
	}
	
	public float getVolume()
	{
		return( 0.0f );
	}
	
	/**
	 * Public numbering starts at one: getPoint1 and setPoint1 address point0, and getPoint2 and
	 * setPoint2 address point1.
	 */
	public IVector3 getPoint1()
	{
		return( point0 );
	}
	
	public IVector3 getPoint2()
	{
		return( point1 );
	}
	
	public void setPoint1(IVector3 p1)
	{
		setPoint1(p1.x(), p1.y(), p1.z());
	}
	
	public void setPoint1(float x, float y, float z)
	{
		// The vector changes in place, so any holder of the same object sees the new value;
		// renderLine then rebuilds the geometry and updateHandles moves the handles.
		point0.setXYZ(x, y, z);
        renderLine();
        updateHandles();
	}
	
	public void setPoint2(IVector3 p2)
	{
		setPoint2(p2.x(), p2.y(), p2.z());
	}
	
	public void setPoint2(float x, float y, float z)
	{
		point1.setXYZ(x, y, z);
        renderLine();
        updateHandles();
	}
	
	//////////////////////////////////////////////////////////////////////
	
	public void checkForSelection()
	{
		int mx = Scene.getMouseDx();
        int my = Scene.getMouseDy();
        float mz = Scene.getMouseDz();
        
        // dragging a handle moves the matching end point
        if (Scene.isLeftMouseButtonDown())
        {
        	// Each selected handle moves its own end point by this frame's displacement; the mesh
        	// and handles are redrawn once after the loop, on every frame the left button is down.
        	for(int i=0; i<handlesNum; i++)
            {
	            if (isHandleSelected[i]==true)
		        {
		          	Scene.updateDisplacement(displacementV);
		           	if(i == 0)
		          		point0.setXYZ(point0.x() + displacementV.x(), point0.y() + displacementV.y(), point0.z() + displacementV.z());
		          	else if(i == 1)
		          		point1.setXYZ(point1.x() + displacementV.x(), point1.y() + displacementV.y(), point1.z() + displacementV.z());
		       	}
	           	MLApp.getInstance().executeLater(firePro);
            }
        	renderLine();
            updateHandles();
        } 
        
        // dragging the line itself moves both end points
        if ((isSelected==true) && (((Scene.isLeftMouseButtonDown()) || (Scene.isRightMouseButtonDown())) && ((mx!=0)||(my!=0)) || (mz!=0)) && (isHandleSelected[0]==false) && (isHandleSelected[1]==false))
        {
        	// Both points move by the same displacement, so direction and length stay the same; a
        	// nonzero wheel delta alone passes the test above, without any button.
        	Scene.updateDisplacement(displacementV);
			point0.setXYZ(point0.x()+displacementV.x(), point0.y()+displacementV.y(), point0.z()+displacementV.z());
        	point1.setXYZ(point1.x()+displacementV.x(), point1.y()+displacementV.y(), point1.z()+displacementV.z());
			renderLine();
			updateHandles();
			MLApp.getInstance().executeLater(firePro);
        }
	}
	
	public int getHandlesNumber()
	{
		return handlesNum;
	}
	
	//////////////////////////////////////////////////////////////////////
	
    public PrimitiveHashMap getState (PrimitiveHashMap state)
    {
    	state = super.getState(state);
    	state.put("point0", point0);
    	state.put("point1", point1);
    	
    	state.put("extended", extended);
    	state.put("extensionFactor", extensionFactor);
    	
    	return (state);
    }
    
    public void setState (StorageStructure state)
    {
    	super.setState(state);
    	
    	// The stored vectors replace point0 and point1 outright; handles are not saved, so
    	// initHandles rebuilds them below.
    	point0 = (IVector3) state.get("point0");
    	point1 = (IVector3) state.get("point1");
    	setPosition(location);
        
    	// The current values are the defaults when a key is missing, which for a Line made by the
    	// no-argument constructor means true and 5.
    	extended = state.get("extended", extended);
    	extensionFactor = state.get("extensionFactor", extensionFactor);
    	
    	// Recreate not-serializable members
    	lineUpdater.point0 = point0;
    	lineUpdater.point1 = point1;
		MLApp.getInstance().executeAndWait(lineUpdater);
		
    	calculateDirection();
		calculateDistance();
		initHandles();
		renderLine();
		setHandlesVisible(false);
		setVisible(true);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
	{
		PrimitiveHashMap state = new PrimitiveHashMap(1);
		state = getState(state);
		out.writeObject(state); // serialize the data structure
	}
    
    public float getThickness()
    {
    	return thickness;
    }
    
    public void setThickness(float thickness)
    {
    	// A new thickness reaches the mesh only on the next renderLine call, such as one made by a
    	// point setter.
    	this.thickness = thickness;
    }
    
    public float getLength()
    {
    	return distance;
    }
}
