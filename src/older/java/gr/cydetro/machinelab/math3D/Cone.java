package gr.cydetro.machinelab.math3D;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.utils.storage.NoSuchKeyException;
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

/**
 * The Cone class provides an instance of a cone in 3D Euclidean space.
 * @see Solid
 */


public class Cone extends Solid implements Externalizable{

	public static final long serialVersionUID = 1234L;
	
	private static final int STORAGE_VERSION = 1;

	protected static final int handlesNum = 2;

	protected static String shadowModelName = new StringBuilder("default_res").append(PATH_SEPARATOR).append("cone_shadow.x").toString();
	protected static String meshModelName = new StringBuilder("default_res").append(PATH_SEPARATOR).append("triangle.x").toString();
	protected static String unfoldModelName = new StringBuilder("default_res").append(PATH_SEPARATOR).append("triangle.x").toString();
	protected static String bodyModelName = new StringBuilder("default_res").append(PATH_SEPARATOR).append("ball_.spg").toString();

	protected static final float defaultRadius = 1.0f;
	protected float initialHeight = 5.0f, radius = defaultRadius, height = initialHeight;

	protected LineSegment heightLine;              //height of the cone
	protected LineSegment sideLine;                //slant height of the cone
	protected LineSegment diagonalLine;            //diagonal of the base

	//huge number of sides means good approximation of circular base,
	//slow performance though if changing radius or height!
	protected int numOfVrts = 32;
	protected float lamda;
	protected Mesh unfoldMesh;

	private IVector3 apex;

	private D3DXVector3 normalVctr = new D3DXVector3();
	private D3DXVector3 p1 = new D3DXVector3();
	private D3DXVector3 p2 = new D3DXVector3();
	private D3DXVector3 p3 = new D3DXVector3();
	private D3DXVector3 upper = new D3DXVector3();
	private HeightValues v = new HeightValues();


	/**
	 * Constructor creating the shadow caster and the helper vectors used for rendering
	 */
	public Cone(){
	    super();
        createShadowCaster(shadowModelName);

        Runnable r = new Runnable(){
            public void run(){
                normalVctr = new D3DXVector3();
                p1 = new D3DXVector3();
                p2 = new D3DXVector3();
                p3 = new D3DXVector3();
                upper = new D3DXVector3();
                v = new HeightValues();
            }
        };

        MLApp.getInstance().executeAndWait(r);
    }

    Runnable rUnfMesh = new Runnable(){
		public void run(){
			unfoldMesh = TI.iMeshCreate(unfoldModelName);
	        TI.iMeshHide(unfoldMesh);
		}
	};


	/**
	 * Order matters here: the line segments must exist before renderCone writes their endpoints,
	 * apex must be set before rendering, and handles must exist before updateHandles moves them.
	 */
	protected Cone(String name, int numOfSides, IVector3 position, float radius, float height){
		super(bodyModelName, meshModelName, shadowModelName, name, handlesNum);
		numOfVrts = numOfSides;
		this.radius = radius;
		this.initialHeight = height;
		apex = new TVector3(0, initialHeight, 0);
		// The Solid version is used because this class's setPosition renders and moves handles,
		// and neither the lines nor the handles exist yet.
		super.setPosition(position);
		heightLine = new LineSegment("heightLine");
		setHeightVisible(false);
		sideLine = new LineSegment("sideLine");
		setSideLineVisible(false);
		diagonalLine = new LineSegment("diagonalLine");
		setDiagonalVisible(false);
		initHandles();
		MLApp.getInstance().executeAndWait(rUnfMesh);
		renderCone();
		updateHandles();
		setHandlesVisible(false);
	}


	/**
	 * Constructs an instance of a cone
	 * @param name - the unique name of the cone
	 * @param position - the local position of the cone, if the parent of the cone is the scene then it is its position in the world
	 * @param radius of the circular base
	 * @param height of the cone
	 */
	public Cone(String name, IVector3 position, float radius, float height){
		this(name, 32, position, radius, height);
	}


	public Cone(String name, IVector3 position){
		this(name, position, 1.0f, 5.0f);
	}


	public Cone(String name){
		this(name, new TVector3(0, 0, 0));
	}


	/**
	 * Frees up resources used by this object.
	 */
	public void dispose(){
		disposeHandles(handlesNum);
		diagonalLine.dispose();
		sideLine.dispose();
		heightLine.dispose();
		super.dispose();
	}


	protected void initHandles(){
		Runnable r = new Runnable(){
			public void run() {
				float x = getPosition().x();
				float y = getPosition().y();
				float z = getPosition().z();
				handles = new ArrayList<BodyMesh>();
				for(int j = 0; j < handlesNum; ++j){
					TBody handleBody = new TBody(handleBodyName, 0.13f);
					handleBody.setLocation(new TVector3(x + radius, y, z), true);
					if(j == 1) handleBody.setLocation(new TVector3(x, y + height, z), true);
					TMesh handleMesh = new TMesh(handleMeshName, handleBody);
					handleMesh.setScale(0.2f, 0.2f, 0.2f);
					handleBody.setEnabled(true);
					handleMesh.setVisible(true);
					handles.add(new BodyMesh(handleBody, handleMesh));
				}
			}
		};
		MLApp.getInstance().executeAndWait(r);
	}


	/**
	 * Vertex layout: index 0 is the base centre at the local origin, 1..numOfVrts are rim points,
	 * and numOfVrts+1 is the apex. That gives numOfVrts+2 vertices and 2*numOfVrts faces.
	 */
	class Rrender implements Runnable {
		public void run(){
			Mesh tmpM = (Mesh) mesh.getData();
			TI.iMeshVertexBufferSizeSet(tmpM, numOfVrts + 2);
			TI.iMeshVertexBufferDynamicMake(tmpM, true);
			vertex = TI.iMeshVertexBufferOpen(tmpM);

			dxVctr.setXYZ(0, 0, 0);
			vertex[0].setP(dxVctr);
			normalVctr.setXYZ(0, -1, 0);
			vertex[0].setN(normalVctr);
			// The apex is the apex offset plus vertexDspl, which accumulates drags of handle 1.
			dxVctr.setXYZ(vertexDspl.x() + apex.x(), vertexDspl.y() + apex.y(), vertexDspl.z() + apex.z());
			vertex[numOfVrts + 1].setP(dxVctr);
			normalVctr.setY(1);
			vertex[numOfVrts + 1].setN(normalVctr);
			checkForDistortion(numOfVrts);

			int i = 1;
			// The step is 2π/numOfVrts (for example 32 sides gives π/16). The rim points are
			// counted, so float rounding of t cannot add one that overwrites the apex.
			for(float t = 0.0f; i <= numOfVrts; t += (Math.PI)/(numOfVrts/2.0f)){
				dxVctr.setXYZ(radius * (float)Math.cos(t), 0, radius * (float)Math.sin(t));
				vertex[i].setP(dxVctr);
				normalVctr.setXYZ((float)Math.cos(t), -1, (float)Math.sin(t));
				vertex[i].setN(normalVctr);
				i++;
			}

			float conePosX = getPosition().x();
			float conePosY = getPosition().y();
			float conePosZ = getPosition().z();

		    diagonalLine.setPoint1(conePosX + vertex[1].getPX(), conePosY + vertex[1].getPY(), conePosZ + vertex[1].getPZ());
			// This is the rim point at angle π when numOfVrts is even (vertex 17 for 32 sides), so
			// the diagonal passes through the base centre.
			diagonalLine.setPoint2(conePosX + vertex[numOfVrts/2 + 1].getPX(), conePosY + vertex[numOfVrts/2 + 1].getPY(), conePosZ + vertex[numOfVrts/2 + 1].getPZ());
		    sideLine.setPoint1(conePosX + vertex[numOfVrts + 1].getPX(), conePosY + vertex[numOfVrts + 1].getPY(), conePosZ + vertex[numOfVrts + 1].getPZ());
			sideLine.setPoint2(conePosX + vertex[1].getPX(), conePosY + vertex[1].getPY(), conePosZ + vertex[1].getPZ());
			p1.setXYZ(vertex[1].getPX(), vertex[1].getPY(), vertex[1].getPZ());
			p2.setXYZ(vertex[2].getPX(), vertex[2].getPY(), vertex[2].getPZ());
			p3.setXYZ(vertex[3].getPX(), vertex[3].getPY(), vertex[3].getPZ());
			upper.setXYZ(vertex[numOfVrts + 1].getPX(), vertex[numOfVrts + 1].getPY(), vertex[numOfVrts + 1].getPZ());
			v = calculateHeights(upper, p1, p2, p3);
			// These terms come from the cross product of the rim edges. The rim points all have y
			// 0, so a and c are 0 and the height line's foot lies straight under the apex at base
			// level.
			float a = (p2.y - p1.y)*(p3.z - p2.z) - (p3.y - p2.y)*(p2.z - p1.z),
				b = (p2.x - p1.x)*(p3.z - p2.z) - (p3.x - p2.x)*(p2.z - p1.z),
				c = (p2.x - p1.x)*(p3.y - p2.y) - (p3.x - p2.x)*(p2.y - p1.y),
				d = a*p1.x + b*p1.y + c*p1.z;
			// height is whatever calculateHeights returns, not initialHeight, so it follows apex
			// drags.
			height = v.height;
			float heightFactor = v.heightFactor;
			heightLine.setPoint1(conePosX + heightFactor*a + vertex[numOfVrts + 1].getPX(), conePosY, conePosZ + heightFactor*c + vertex[numOfVrts + 1].getPZ());
			heightLine.setPoint2(conePosX + vertex[numOfVrts + 1].getPX(), vertex[numOfVrts + 1].getPY() + conePosY, vertex[numOfVrts + 1].getPZ() + conePosZ);
			// lamda is the slant length from rim vertex 1 to the apex. For radius 1 and height 5
			// it is √26 ≈ 5.10.
			lamda = Scene.pointsDistance(vertex[1].getP(), vertex[numOfVrts + 1].getP());

			// The first numOfVrts faces fan the base around the centre. The next numOfVrts join
			// rim edges to the apex.
			TI.iMeshFaceBufferSizeSet(tmpM, 2*numOfVrts);
			TI.iMeshFaceBufferDynamicMake(tmpM, true);
			face = TI.iMeshFaceBufferOpen(tmpM);
			for(i = 0; i < (numOfVrts - 1); ++i){
				face[i].setVertices(0, i+1, i+2);
				face[numOfVrts + i].setVertices(i+1, numOfVrts + 1, i + 2);
			}
			// These last faces wrap back to rim vertex 1 to close the circle.
			face[i].setVertices(0, i+1, 1);
			face[numOfVrts + i].setVertices(i+1, numOfVrts + 1, 1);
			TI.iMeshFaceBufferClose(tmpM);
			TI.iMeshVertexBufferClose(tmpM);
		}
	}
	private Rrender rre = new Rrender();

	protected void renderCone(){
		MLApp.getInstance().executeAndWait(rre);
	}


	/**
	 * Returns the height of the cone
	 * @return float - the height of the cone
	 */
	public float getHeight(){
		return height;
	}


	/**
	 * Returns the radius of the circular base
	 * @return float - the radius of the cone
	 */
	public float getRadius(){
		return radius;
	}


	/**
	 * Returns the calculated surface area of the cone minus its base area
	 * @return float - the side area of the cone
	 */
	public float getSubArea(){
		// Lateral area is πrl with l = lamda. Radius 1 and height 5 give about 16.02.
		return (float)Math.abs(Math.PI * radius * lamda);
	}


	/**
	 * Inherited method, calculates the surface area of the cone
	 * @return float - the surface area of the cone
	 */
	@Override
	public float getArea(){
		// Adds the base area πr², giving about 19.16 for radius 1 and height 5.
		return Math.abs(getSubArea() + (float)(Math.PI * radius * radius));
	}


	/**
	 * Inherited method, calculates the volume of the cone
	 * @return float - the volume of the cone
	 */
	@Override
	public float getVolume(){
		// πr²h/3, using the rendered height. Radius 1 and height 5 give about 5.24.
		return (float)Math.abs(Math.PI / 3.0 * radius * radius * height);
	}


	/**
	 * Inherited method, exposes rotation transformation
	 * @param degrees the value of the angle in degrees to rotate the solid towards a certain axis
	 * @param axis the rotation axis can be either a specific axis (X, Y, Z), or custom
	 */
	@Override
	public void setOrientation(float degrees, IVector3 axis){
		super.setOrientation(degrees, axis);
		renderCone();
	}



	/**
	 * Handle 0 follows rim vertex 1 and handle 1 follows the apex. Both are rotated into world
	 * axes by the mesh orientation, then offset by the position.
	 */
	class RupHandles implements Runnable{
		public void run(){
			D3DXVector3 centerV = new D3DXVector3();
			D3DXVector3 upV = new D3DXVector3();
			Mesh tmpM = (Mesh) mesh.getData();
			vertex = TI.iMeshVertexBufferOpen(tmpM);
			float x = getPosition().x(), y = getPosition().y(), z = getPosition().z();
			TI.iVectorMeshToWorldRotate(centerV, vertex[1].getP(), tmpM);
			TI.iVectorMeshToWorldRotate(upV, vertex[numOfVrts + 1].getP(), tmpM);
			for(int i = 0; i < handlesNum; i++){
				BodyMesh handleBM = handles.get(i);
				if(i == 0){
					handleLocation.setXYZ(x + centerV.x, y + centerV.y, z + centerV.z);
				}else if(i == 1){
					handleLocation.setXYZ(x + upV.x, y + upV.y, z + upV.z);
				}
				handleBM.body.setLocation(handleLocation, true);
				handleBM.mesh.setScale(0.2f, 0.2f, 0.2f);
			}
			TI.iMeshVertexBufferClose(tmpM);
		}
	}
	private RupHandles rup = new RupHandles();

	/**
	 * Updates the handle locations according to the scene's coordinate system
	 */
	@Override
	protected void updateHandles(){
		MLApp.getInstance().executeAndWait(rup);
	}


	/**
	 * Sets the height of the cone and resets the displacement of its apex
	 * @param height of the cone
	 */
	public void setHeight(float height){
		// Clearing vertexDspl puts the apex back directly above the base centre.
		initialHeight = height;
		apex.setXYZ(0.0f, height, 0.0f);
		vertexDspl.setXYZ(0.0f, 0.0f, 0.0f);
		isDistortioned = false;
		renderCone();
		updateHandles();
	}



	/**
	 * Inherited setter for the Vector3 position
	 * @param position - the position vector of the cone
	 */
	@Override
	public void setPosition(IVector3 position){
		super.setPosition(position);
		renderCone();
		updateHandles();
	}


	/**
	 * Set a new radius for the base of the cone
	 * @param radius - the radius of the base
	 */
	public void setRadius(float radius){
		this.radius = radius;
		// The shadow is scaled by the radius in x and z only, matching the base.
		scaleFactor.setXYZ(radius, 1, radius);
		renderCone();
		updateShadowScale(radius, 1, radius);
		updateHandles();
	}


	public float getSideLineLength(){
		return sideLine.getLength();
	}


	/**
	 * Makes the slant height visible
	 * @param visible - true enables the visibility of the slant height
	 */
	public void setSideLineVisible(boolean visible){
		sideLine.setVisible(visible);
	}


	/**
	 * Returns true if the slant height is visible
	 * @return boolean - status of slant height
	 */
	public boolean isSideLineVisible(){
		return sideLine.isVisible();
	}


	/**
	 * Makes the cone's diagonal height visible. Diagonal line passes through the center of the base.
	 * @param visible - true enables the visibility of the diagonal height
	 */
	public void setDiagonalVisible(boolean visible){
		diagonalLine.setVisible(visible);
	}


	/**
	 * Returns true if the cone's diagonal height is visible
	 * @return boolean - status of the height
	 */
	public boolean isDiagonalVisible(){
		return diagonalLine.isVisible();
	}


	/**
	 * Makes the height visible
	 * @param visible - true enables the visibility of the height
	 */
	public void setHeightVisible(boolean visible){
		heightLine.setVisible(visible);
	}


	/**
	 * Returns true if the height is visible
	 * @return boolean - status of height
	 */
	public boolean isHeightVisible(){
		return heightLine.isVisible();
	}



	/**
	 * Sets trigger to enable cone selection for various operations, such as rotation and translation
	 */
	@Override
	public void checkForSelection(){
		int mx = Scene.getMouseDx(), my = Scene.getMouseDy();
		float mz = Scene.getMouseDz();
		for(int i = 0; i < handlesNum; ++i){
			// Dragging handle 0 changes the radius by the x displacement only. Dragging handle 1
			// moves the apex.
			if(Scene.isLeftMouseButtonDown() && isHandleSelected[i] && (mx != 0 || my != 0)){
				Scene.updateDisplacement(displacementV);
				if(i==0){
					setRadius(radius + (float)displacementV.getX());
				}else if(i==1){
					vertexDspl.setXYZ(vertexDspl.x() + displacementV.x(), vertexDspl.y() + displacementV.y(), vertexDspl.z() + displacementV.z());
					renderCone();
					updateHandles();
				}
				MLApp.getInstance().executeLater(firePro);
			}
		}

		// A move needs a button drag or any wheel movement (mz), and only when neither handle is
		// being dragged. Indices 0 and 1 are read directly, so at least two handles are assumed.
		if(isSelected && ((Scene.isLeftMouseButtonDown() || Scene.isRightMouseButtonDown()) && (mx != 0 || my != 0) || mz != 0) && !isHandleSelected[0] && !isHandleSelected[1]){
			Scene.updateDisplacement(displacementV);
			setPosition(getPosition().add(displacementV));
			renderCone();
			updateHandles();
			updateShadowPosition();
			MLApp.getInstance().executeLater(firePos);

			// The distance is refreshed before sorting so the scene orders solids by the new
			// position.
			calculateDistanceFromCamera(SCENE.getScene().camera[2].getLocation());
			SCENE.getScene().sortSolidsToZ();

		}
	}



	class RfoldVisible implements Runnable{
		public boolean b = false;
		public void run(){
		// This does nothing before unfold has run, and isUnfoldVisible then keeps its value.
		if(hasBeenUnfolded()){
			if(b) TI.iMeshShow(unfoldMesh);
			else TI.iMeshHide(unfoldMesh);
			isUnfoldVisible = b;
		}
	}
	}


	private RfoldVisible rf = new RfoldVisible();
	/**
	 * Enables the solid to show its unfolded model, if it has been unfolded
	 * @param b - true for enabling the visibility of the model
	 */

	public void setUnfoldVisible(boolean b){
		// The flag is passed through a field because run takes no arguments. One instance is
		// shared by every call.
		rf.b = b;
		MLApp.getInstance().executeAndWait(rf);
	}


	/**
	 * Returns true if the unfold model is visible
	 * @return boolean - visibility of the unfold model
	 */
	public boolean isUnfoldVisible(){
		return isUnfoldVisible;
	}


	/**
	 * Returns true if the model has been unfolded
	 * @return boolean - true in case the initialization of the unfolded model has been successful
	 */
	public boolean hasBeenUnfolded(){
		return isUnfold;
	}


	/**
	 * Builds a flat sector with radius lamda and angle omega = 2πr/lamda, so its arc equals the
	 * base circumference. Radius 1 and height 5 give omega ≈ 1.23 rad and, with 32 sides, phi ≈
	 * 0.0385.
	 */
	class Rnfold implements Runnable{

		public IVector3 origin;

		public void run(){
			// Set first so setUnfoldVisible can act on the new mesh.
			isUnfold = true;
			TI.iMeshWireframeEnable(unfoldMesh, true);
			TI.iMeshVertexBufferSizeSet(unfoldMesh, numOfVrts + 2);
			TI.iMeshVertexBufferDynamicMake(unfoldMesh, true);
			unfoldVertex = TI.iMeshVertexBufferOpen(unfoldMesh);
			float omega = (float) ((2*Math.PI*radius)/lamda),
					phi = omega/numOfVrts;
			float x0 = origin.x(), y0 = origin.y(), z0 = origin.z();

			dxVctr.setXYZ(x0, y0, z0);
			unfoldVertex[0].setP(dxVctr);

			// This is the first arc point: lamda from the origin, half the sector angle off the
			// downward axis. Later points rotate it by (i-1)·phi.
			float x1 = (float) (x0 - lamda*Math.sin(omega/2.0f)), y1 = (float) (y0 - lamda*Math.cos(omega/2.0f));
			int i = 1;
			for(i = 1;i < numOfVrts + 2; i++){
				dxVctr.setXYZ((float) (x0 + (x1 - x0)*Math.cos((i - 1)*phi) - (y1 - y0)*Math.sin((i - 1)*phi)), (float) (y0 + (y1 - y0)*Math.cos((i - 1)*phi) + (x1 - x0)*Math.sin((i - 1)*phi)), origin.z());
				unfoldVertex[i].setP(dxVctr);
			}

			TI.iMeshFaceBufferSizeSet(unfoldMesh, 2*numOfVrts);
			TI.iMeshFaceBufferDynamicMake(unfoldMesh, true);
			unfoldFace = TI.iMeshFaceBufferOpen(unfoldMesh);

			for(i = 0; i < numOfVrts; i++){
				unfoldFace[i].setVertices(0, i+1, i + 2);
				unfoldFace[i + numOfVrts].setVertices(0, i + 2, i + 1);
			}
			TI.iMeshFaceBufferClose(unfoldMesh);
			TI.iMeshVertexBufferClose(unfoldMesh);
		}
	}
	private Rnfold rnf = new Rnfold();

	/**
	 * Creates a two dimensional unfold model of a three dimensional solid based on its geometry
	 * @param origin - the center point of the model, on the same z-plane
	 */
	public void unfold(IVector3 origin){
		rnf.origin = origin;
		MLApp.getInstance().executeAndWait(rnf);
		renderCone();
	}


	/**
	 * Inherited method returning a map containing the current state of the solid
	 * @return PrimitiveHashMap current state
	 */
	@Override
	public PrimitiveHashMap getState(PrimitiveHashMap state){
		// These keys must match the ones setState reads.
		state = super.getState(state);
		state.put("numOfVertices", numOfVrts);
		state.put("radius", radius);
		state.put("height", height);
		state.put("heightLine", heightLine);
		state.put("sideLine", sideLine);
		state.put("diagonalLine", diagonalLine);
		state.put("apex", apex);
		state.put("isHeightVisible", isHeightVisible());
		state.put("isDiagonalVisible", isDiagonalVisible());
		state.put("isSideLineVisible", isSideLineVisible());
		return state;
	}


	/**
	 * Method for setting the state of the solid
	 * @param state - a HashMap having the values of the solids properties
	 */
	@Override
	public void setState(StorageStructure state){
		super.setState(state);
		// Radius, height and vertex count fall back to the current values. apex and the lines have
		// no fallback and are cast directly.
		radius = state.get("radius", radius);
		initialHeight = height = state.get("height", height);
		apex = (TVector3) state.get("apex");
		numOfVrts = state.get("numOfVertices", numOfVrts);
		// The Solid version avoids rendering before the lines and handles are restored.
		super.setPosition(location);
		heightLine = (LineSegment) state.get("heightLine");
		sideLine = (LineSegment) state.get("sideLine");
		diagonalLine = (LineSegment) state.get("diagonalLine");
		// A missing flag key is printed, and the flags after it in this block are left unapplied.
		try{
			setHeightVisible(state.getBoolean("isHeightVisible"));
			setSideLineVisible(state.getBoolean("isSideLineVisible"));
			setDiagonalVisible(state.getBoolean("isDiagonalVisible"));
		}catch(NoSuchKeyException e){
			e.printStackTrace();
		}

		// Rebuilt in the same order as the constructor: handles, unfold mesh, render, then handle
		// placement.
		initHandles();
		MLApp.getInstance().executeAndWait(rUnfMesh);
		renderCone();
		updateHandles();
		setHandlesVisible(false);
		setVisible(true);
	}


	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
	    // The state is written as one versioned map object.
	    PrimitiveHashMap state = new PrimitiveHashMap(STORAGE_VERSION);
	    state = getState(state);
	    out.writeObject(state);
	}


	@Override
	public int getHandlesNumber(){
	    return handlesNum;
	}
}
