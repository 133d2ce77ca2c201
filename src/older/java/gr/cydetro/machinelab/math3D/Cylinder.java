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
 * Cylinder
 */
public class Cylinder extends Solid implements Externalizable {
	private static final int STORAGE_VERSION = 1;
	public static final long serialVersionUID = 1234L;
	
	// Models' names. They hold the names of the model files used for
	// the solid's creation. Names must include the collection name/path
	protected static String meshModelName = "default_res" + PATH_SEPARATOR + "triangle.x";
	protected static String bodyModelName = "default_res" + PATH_SEPARATOR + "ball_.spg";
	protected static String unfoldModelName = "default_res" + PATH_SEPARATOR + "triangle.x";
	protected static String shadowModelName = "default_res" + PATH_SEPARATOR + "triangle.x";
	
	/**
	 * This must match the three handle cases handled in RupH, initHandles() and
	 * checkForSelection().
	 */
	protected static final int HANDLES_NUM = 3;
	
	// Cylinder dimensions
	protected float[] radius = { 1.0f, 1.0f };
	protected float initialHeight = 5.0f;
	protected float height = initialHeight;
	
	// Number of vertices per circle
	protected int numOfVrts = 32;
	
	// Cylinder elements
	protected LineSegment diagonalLine;
	protected LineSegment heightLine;
	protected Mesh unfoldMesh;
	private IVector3 apex; // top/second circle center
	private D3DXVector3 normalVctr = new D3DXVector3();
	private D3DXVector3 p1 = new D3DXVector3();
	private D3DXVector3 p2 = new D3DXVector3();
	private D3DXVector3 p3 = new D3DXVector3();
	private D3DXVector3 upper = new D3DXVector3();
	private HeightValues v = new HeightValues();
		
	/**
	 * Externalizable needs a public no-argument constructor. This one builds no mesh, handles or
	 * lines; setState() does that later.
	 */
	public Cylinder() {
		createShadowCaster(shadowModelName); // just a triangle
		
		// Initialize the vectors on the main thread
		Runnable r = new Runnable() {
			public void run() {
				dxVctr = new D3DXVector3();
				normalVctr = new D3DXVector3();
				vertexDspl = new TVector3(0, 0, 0);
				p1 = new D3DXVector3();
				p2 = new D3DXVector3();
				p3 = new D3DXVector3();
				upper = new D3DXVector3();
			}
		};
		// Blocks until the vectors are created. v is then replaced on the calling thread.
		MLApp.getInstance().executeAndWait(r);
		// Initialize v instance
		v = new HeightValues();
	}// end constructor
	
	
	Runnable rUnfMesh = new Runnable() {
		public void run() {
			// Create solid's unfold mesh
			unfoldMesh = TI.iMeshCreate(Cylinder.unfoldModelName);
			TI.iMeshHide(unfoldMesh);
		}
	};
	
	/**
	 * Creates a new Cylinder with the given name. Includes all the
	 * appropriate initializations.
	 * 
	 * @param name
	 *            the name to use to identify this solid in the scene
	 */
	protected Cylinder(String name, int numOfSides, IVector3 position,
			float radius1, float radius2, float height) {
		// The steps below run in a fixed order. apex, the two lines and the unfold mesh must exist
		// before renderCylinder(), handles before updateHandles(), and render before
		// updateHandles(), which reads the vertex buffer.
		super(bodyModelName, meshModelName, shadowModelName, name,
				HANDLES_NUM);
		numOfVrts = numOfSides;
		radius[0] = radius1;
		radius[1] = radius2;
		initialHeight = height;
		apex = new TVector3(0.0f, this.initialHeight, 0.0f);
		super.setPosition(position);
		diagonalLine = new LineSegment("diagonalLine");
		setDiagonalVisible(false);
		heightLine = new LineSegment("heightLine");
		setHeightVisible(false); // Call setVisible() so isVisible will also
									// become false
		
		MLApp.getInstance().executeAndWait(rUnfMesh);
		
		// Create cylinder's handles
		initHandles();
		// Draw the cylinder
		renderCylinder();
		// Update handles' positions
		updateHandles();
		// Set handles to not visible
		setHandlesVisible(false);
	}// end constructor
	
	/**
	 * Creates a new Cylinder with the given name and position. Includes all
	 * the appropriate initializations.
	 * 
	 * @param name
	 *            the name to use to identify this solid in the scene
	 * @param position
	 *            cylinder's center point position
	 */
	public Cylinder(String name, IVector3 position, float radius1, float radius2,
			float height) {
		this(name, 32, position, radius1, radius2, height);
	}// end constructor
	
	/**
	 * Creates a new Cylinder with the given name and position. Includes all
	 * the appropriate initializations.
	 * 
	 * @param name
	 *            the name to use to identify this solid in the scene
	 * @param position
	 *            cylinder's center point position
	 */
	public Cylinder(String name, IVector3 position) {
		this(name, position, 1.0f, 2.0f, 5.0f);
	}// end constructor
	
	/**
	 * Creates a new Cylinder with the given name. Includes all the
	 * appropriate initializations.
	 * 
	 * @param name
	 *            the name to use to identify this solid in the scene
	 */
	public Cylinder(String name) {
		// name, position, radius1, radius2, height
		this(name, new TVector3(0.0f, 0.0f, 0.0f), 1.0f, 1.0f, 5.0f);
	}// end constructor
	
	@Override
	public void dispose() {
		// Handles and lines are released before the parent disposes the solid itself.
		disposeHandles(HANDLES_NUM);
		diagonalLine.dispose();
		heightLine.dispose();
		super.dispose();
	}// end dispose()
	
	/**
	 * omega is the half-angle of the cone that extends the frustum: atan((r2 - r1) / height). For
	 * r1 = 1, r2 = 2, h = 5 it gives atan(0.2) ≈ 0.1974. With equal radii it is 0, and the L1 and
	 * L2 divisions by its sine become infinite.
	 */
	private float calculateOmega() {
		return (float) Math.atan((this.radius[1] - this.radius[0])
				/ this.height);
	}// end calculateOmega()
	
	/**
	 * L1 is the slant distance from the cone's tip to the base rim. For the example above, 1 /
	 * 0.1961 ≈ 5.099.
	 */
	private float calculateL1() {
		return this.radius[0] / (float) Math.sin(this.calculateOmega());
	}// end calculateL1()
	
	/**
	 * L2 is the slant distance from the cone's tip to the top rim, ≈ 10.198 in the example. L2 -
	 * L1 is always the frustum's slant height, sqrt(26) ≈ 5.099, whatever the sign of r2 - r1.
	 */
	private float calculateL2() {
		return this.radius[1] / (float) Math.sin(this.calculateOmega());
	}// end calculateL2()
	
	class RfoldVisible implements Runnable {
		public boolean b = false;
		
		public void run() {
			if (Cylinder.this.hasBeenUnfolded()) {
				if (this.b) {
					TI.iMeshShow(Cylinder.this.unfoldMesh);
					
				} else {
					TI.iMeshHide(Cylinder.this.unfoldMesh);
				}
				Cylinder.this.isUnfoldVisible = this.b;
			}
		}
	}
	
	private RfoldVisible rf = new RfoldVisible();
	
	/**
	 * The shared runnable gets its flag just before the blocking call. It does nothing until
	 * unfold() has run, so isUnfoldVisible stays unchanged.
	 */
	public void setUnfoldVisible(boolean b) {
		this.rf.b = b;
		MLApp.getInstance().executeAndWait(this.rf);
	}// end setUnfoldVisible()
	
	public boolean isUnfoldVisible() {
		return this.isUnfoldVisible;
	}// end isUnfoldVisible()
	
	public boolean hasBeenUnfolded() {
		return this.isUnfold;
	}// end hasBeenUnfolded()
	
	class Rnfold implements Runnable {
		public IVector3 origin;
		
		public void run() {
			float theta;
			int i;
			
			// Cache unfolding origin
			Cylinder.this.unfoldOrigin = this.origin;
			
			float omega = Cylinder.this.calculateOmega();
			// Lateral surface face
			float L1 = Cylinder.this.calculateL1(), L2 = calculateL2();
			// Current origin offset and phi angle
			// L1 * phi = 2 * pi * radius;
			float phi = (omega == 0) ? 0 : (float) (2 * Math.PI) * Cylinder.this.radius[0] / L1;
			float slant = (omega == 0) ? Cylinder.this.height : L2 - L1;
			// bx1, by1 is the first lower-arc point, placed one slant length (L2 - L1) from the
			// origin in the direction set by phi / 2. For r1 = 1, r2 = 2, h = 5 that distance is
			// about 5.099.
			float bx1 = Cylinder.this.unfoldOrigin.x()
					- slant * (float) Math.sin(phi / 2), by1 = Cylinder.this.unfoldOrigin
					.y()
					- slant * (float) Math.cos(phi / 2);
			// N is the vertex counter left over from the last renderCylinder() call, so unfolding
			// needs at least one render first. theta is the sector angle per side.
			theta = phi / Cylinder.this.N;
			
			// Cache the unfolded state
			Cylinder.this.isUnfold = true;
			// Open vertex buffer
			Mesh tm = (Mesh) Cylinder.this.mesh.getData();
			Cylinder.this.vertex = TI.iMeshVertexBufferOpen(tm);
			// Enable wireframe for the unfoldMesh
			TI.iMeshWireframeEnable(Cylinder.this.unfoldMesh, true);
			
			// Create vertex buffer for unfoldMesh
			TI.iMeshVertexBufferSizeSet(Cylinder.this.unfoldMesh,
					2 * Cylinder.this.numOfVrts + 2);
			TI.iMeshVertexBufferDynamicMake(Cylinder.this.unfoldMesh, true);
			
			// Open vertex buffer
			Cylinder.this.unfoldVertex = TI.iMeshVertexBufferOpen(Cylinder.this.unfoldMesh);
			
			// Distances between adjacent vertices of the upper and the lower circle
			float a = Scene.pointsDistance(Cylinder.this.vertex[Cylinder.this.numOfVrts + 2].getP(),
					Cylinder.this.vertex[Cylinder.this.numOfVrts + 3].getP());
			// a and b are the chord lengths between adjacent vertices of the top and bottom
			// circles. They are read from the main mesh, so its vertex buffer must already be
			// filled.
			float b = Scene.pointsDistance(Cylinder.this.vertex[2].getP(), Cylinder.this.vertex[3].getP());
			
			// a start point for the lower (bottom) cylinder lateral surface
			float xi = 0, yi = 0, xxi = 0, yyi = 0;
			// Vertex id
			i = 0;
			// Planar unfolded surfaces
			for (i = 1; i < Cylinder.this.N; i++) {
				// factor is the direction of the next chord. The first one starts at phi / 2 +
				// theta / 2 and each later step turns it back by theta.
				float factor = (float) (theta / 2.0 + (phi / 2.0 - (i - 1) * theta));
				if (i == 1) {// first vertex pair
					Cylinder.this.dxVctr.setXYZ(bx1, by1,
							Cylinder.this.unfoldOrigin.z());
				} else {
					Cylinder.this.dxVctr.setXYZ(xxi - b * (float) Math.cos(factor), yyi
							- b * (float) Math.sin(factor),
							Cylinder.this.unfoldOrigin.z());
				}
				// Lower-arc points go in slots 1 to N - 1. Each point is built from the previous
				// one, which is why xxi and yyi are cached.
				Cylinder.this.unfoldVertex[i].setP(Cylinder.this.dxVctr);
				// Save point for the lower surface
				xxi = Cylinder.this.unfoldVertex[i].getPX();
				yyi = Cylinder.this.unfoldVertex[i].getPY();
				// Unfolded vertex points for the upper cylinder lateral surface
				if (i == 1) {
					xi = Cylinder.this.unfoldOrigin.x();
					yi = Cylinder.this.unfoldOrigin.y();
				}
				Cylinder.this.dxVctr.setXYZ(xi - a * (float) Math.cos(factor), yi - a
						* (float) Math.sin(factor), Cylinder.this.unfoldOrigin.z());
				// Upper-arc points go in slots numOfVrts + i and start at the unfold origin
				// itself. Slot 0 is never written.
				Cylinder.this.unfoldVertex[Cylinder.this.numOfVrts + i].setP(Cylinder.this.dxVctr);
				// Save point for the upper surface
				xi = Cylinder.this.unfoldVertex[Cylinder.this.numOfVrts + i].getPX();
				yi = Cylinder.this.unfoldVertex[Cylinder.this.numOfVrts + i].getPY();
			} // end for()
			// Create mesh FaceBuffer for the lateral cylinder unfolding
			TI.iMeshFaceBufferSizeSet(Cylinder.this.unfoldMesh, 4 * Cylinder.this.numOfVrts);
			TI.iMeshFaceBufferDynamicMake(Cylinder.this.unfoldMesh, true);
			// Open face buffer
			Cylinder.this.unfoldFace = TI.iMeshFaceBufferOpen(Cylinder.this.unfoldMesh);
			// Render the unfoldMesh faces, each triangle on both sides
			for (i = 1; i < Cylinder.this.numOfVrts; i++) {
				// Each quad is listed twice, with opposite winding, so the flat net shows from
				// either side. Only 4 * (numOfVrts - 1) of the 4 * numOfVrts slots are used.
				Cylinder.this.unfoldFace[i - 1].setVertices(i, i + 1,
						Cylinder.this.numOfVrts + i);
				Cylinder.this.unfoldFace[Cylinder.this.numOfVrts + i - 1].setVertices(
						Cylinder.this.numOfVrts + i, i + 1, Cylinder.this.numOfVrts + i + 1);
				Cylinder.this.unfoldFace[2 * Cylinder.this.numOfVrts + i - 1].setVertices(i,
						Cylinder.this.numOfVrts + i, i + 1);
				Cylinder.this.unfoldFace[3 * Cylinder.this.numOfVrts + i - 1].setVertices(
						Cylinder.this.numOfVrts + i, Cylinder.this.numOfVrts + i + 1, i + 1);
			}
			// Both buffers opened in this run are closed here, the unfold mesh and the main mesh.
			TI.iMeshFaceBufferClose(Cylinder.this.unfoldMesh);
			TI.iMeshVertexBufferClose(Cylinder.this.unfoldMesh);
			TI.iMeshVertexBufferClose(tm);
		}
	}
	
	private Rnfold rnf = new Rnfold();
	
	public void unfold(IVector3 origin) {
		this.rnf.origin = origin;
		MLApp.getInstance().executeAndWait(this.rnf);
		this.renderCylinder();
	}// end unfold()
	
	/**
	 * Create cylinder's 3 vertex handles
	 */
	protected void initHandles() {
		Runnable r = new Runnable() {
			public void run() {
				// Initialize handles
				Cylinder.this.handles = new ArrayList<BodyMesh>();
				float x = Cylinder.this.getPosition().x(), y = Cylinder.this.getPosition().y(), z = Cylinder.this.getPosition().z();
				// Create handle body
				for (int j = 0; j < HANDLES_NUM; j++) {
					TBody handleBody = new TBody(handleBodyName, 0.13f);
					// Handle j (1 or 2) uses radius[j - 1] and sits at height (j - 1) * height.
					// For example, handle 2 goes at x + r2, y + height.
					if (j == 0) {
						// Position handle point at the top of the apex
						handleBody.setLocation(new TVector3(x, y + Cylinder.this.height,
								z), true);
					} else {
						handleBody.setLocation(new TVector3(x + Cylinder.this.radius[j - 1],
								y + (j - 1) * Cylinder.this.height, z), true);
					}
					
					// Create body mesh
					TMesh handleMesh = new TMesh(handleMeshName, handleBody);
					// Scale mesh
					handleMesh.setScale(0.2f, 0.2f, 0.2f);
					// Enable body
					handleBody.setEnabled(true);
					// Set handleMesh to visible
					handleMesh.setVisible(true);
					// Add handleBM in vector
					Cylinder.this.handles.add(new BodyMesh(handleBody, handleMesh));
				} // end for
			}// end run()
		}; // end Runnable()
		// Call method init on the rendering thread
		MLApp.getInstance().executeAndWait(r);
		
	}// end initHandles()
	
	private float N = 0;
	
	/**
	 * Creates cylinder's mesh set: the lower and upper circles and the
	 * lateral surface.
	 */
	class Rrender implements Runnable {
		public void run() {
			int i;
			// Vertex layout: 0 is the base center, 1 to n the base rim, n + 1 the top center, n +
			// 2 to 2n + 1 the top rim. That is 2n + 2 in total.
			Mesh tmpM = (Mesh) Cylinder.this.mesh.getData();
			// Create vertex buffer
			// number of vertex
			TI.iMeshVertexBufferSizeSet(tmpM, 2 * Cylinder.this.numOfVrts + 2);
			TI.iMeshVertexBufferDynamicMake(tmpM, true);
			// Open vertex buffer
			Cylinder.this.vertex = TI.iMeshVertexBufferOpen(tmpM);
			// The center of the lower cylinder circle
			// x,y,z coordinates & Set 1st vertex point coordinates
			Cylinder.this.dxVctr.setXYZ(0, 0, 0);
			Cylinder.this.vertex[0].setP(Cylinder.this.dxVctr);
			// Set vertex normal vector
			Cylinder.this.normalVctr.setXYZ(0, -1, 0);
			Cylinder.this.vertex[0].setN(Cylinder.this.normalVctr);
			// The center of the upper cylinder circle (apex)
			// x,y,z coordinates & Set point coordinates
			Cylinder.this.dxVctr.setXYZ(Cylinder.this.vertexDspl.x() + Cylinder.this.apex.x(),
					Cylinder.this.vertexDspl.y() + Cylinder.this.apex.y(),
					Cylinder.this.vertexDspl.z() + Cylinder.this.apex.z());
			Cylinder.this.vertex[Cylinder.this.numOfVrts + 1].setP(Cylinder.this.dxVctr);
			// Set normal vector
			Cylinder.this.normalVctr.setY(1);
			// Only y is changed, so the x and z set by the setXYZ above carry over. The same holds
			// in the loop below.
			Cylinder.this.vertex[Cylinder.this.numOfVrts + 1].setN(Cylinder.this.normalVctr);
			// Detect possible surface distortion while being transformed
			Cylinder.this.checkForDistortion(Cylinder.this.numOfVrts);
			float cos = 0, sin = 0;
			// vertex id
			i = 1;
			// Calculate the vertices of both circles
			float t = 0;
			// t is a float that is stepped by 2π / numOfVrts. The rim vertices are counted, so
			// rounding of t cannot add one past the buffer; the final count is kept in N.
			while (i <= Cylinder.this.numOfVrts) {
				cos = (float) Math.cos(t);
				sin = (float) Math.sin(t);
				Cylinder.this.dxVctr.setXYZ(Cylinder.this.radius[0] * cos, 0, Cylinder.this.radius[0] * sin);
				Cylinder.this.vertex[i].setP(Cylinder.this.dxVctr);
				// Set normal vector
				Cylinder.this.normalVctr.setXYZ(cos, -1, sin);
				Cylinder.this.vertex[i].setN(Cylinder.this.normalVctr);
				// Set vertex point coordinates
				Cylinder.this.dxVctr.setXYZ(Cylinder.this.vertexDspl.x() + Cylinder.this.radius[1] * cos,
						Cylinder.this.vertexDspl.y() + Cylinder.this.apex.y(),
						Cylinder.this.vertexDspl.z() + Cylinder.this.radius[1] * sin);
				// Top-rim vertex i sits exactly above base vertex i, offset by the apex drag in
				// vertexDspl.
				Cylinder.this.vertex[Cylinder.this.numOfVrts + 1 + i].setP(Cylinder.this.dxVctr);
				// Set normal vector
				Cylinder.this.normalVctr.setY(1);
				Cylinder.this.vertex[Cylinder.this.numOfVrts + 1 + i].setN(Cylinder.this.normalVctr);
				// Increase counter
				i++;
				// Update t
				t += (Math.PI / (Cylinder.this.numOfVrts / 2.0f));
			}
			Cylinder.this.N = i;
			// Update cylinder's diagonal line
			float px = Cylinder.this.getPosition().x(), py = Cylinder.this.getPosition()
					.y(), pz = Cylinder.this.getPosition().z();
			Cylinder.this.diagonalLine.setPoint1(px + Cylinder.this.vertex[1].getPX(), py
					+ Cylinder.this.vertex[1].getPY(), pz
					+ Cylinder.this.vertex[1].getPZ());
			// With n = 32 and 32 rim vertices, i / 2 is 16, so the second point is the top vertex
			// above base vertex 17, at angle π. The diagonal crosses to the opposite side.
			Cylinder.this.diagonalLine.setPoint2(px + Cylinder.this.vertex[Cylinder.this.numOfVrts + 2
					+ i / 2].getPX(), py
					+ Cylinder.this.vertex[Cylinder.this.numOfVrts + 2 + i / 2].getPY(), pz
					+ Cylinder.this.vertex[Cylinder.this.numOfVrts + 2 + i / 2].getPZ());
			
			// Calculate dependent p1,p2,p3,upper,v instances
			// values based on the current vertex buffer for
			// use in the calculateHeights() method.
			Cylinder.this.p1.setXYZ(Cylinder.this.vertex[1].getPX(), Cylinder.this.vertex[1].getPY(),
					Cylinder.this.vertex[1].getPZ());
			Cylinder.this.p2.setXYZ(Cylinder.this.vertex[2].getPX(), Cylinder.this.vertex[2].getPY(),
					Cylinder.this.vertex[2].getPZ());
			Cylinder.this.p3.setXYZ(Cylinder.this.vertex[3].getPX(), Cylinder.this.vertex[3].getPY(),
					Cylinder.this.vertex[3].getPZ());
			// The base plane is fitted through rim vertices 1 to 3, and the height is then taken
			// from calculateHeights(). After an apex drag the stored height is therefore the
			// perpendicular height, not initialHeight. The height line is dropped from the top
			// center along the plane normal (a, c) to base level py.
			Cylinder.this.upper.setXYZ(
					Cylinder.this.vertex[Cylinder.this.numOfVrts + 1].getPX(),
					Cylinder.this.vertex[Cylinder.this.numOfVrts + 1].getPY(),
					Cylinder.this.vertex[Cylinder.this.numOfVrts + 1].getPZ());
			// Calculate heights factor from the upper center vertex to
			// the plane defined by three of the lower circle's vertices
			Cylinder.this.v = Cylinder.this.calculateHeights(Cylinder.this.upper, Cylinder.this.p1, Cylinder.this.p2,
					Cylinder.this.p3);
			// Plane equation parameters
			float a = (Cylinder.this.p2.y - Cylinder.this.p1.y) * (Cylinder.this.p3.z - Cylinder.this.p2.z)
					- (Cylinder.this.p3.y - Cylinder.this.p2.y) * (Cylinder.this.p2.z - Cylinder.this.p1.z),
					b = (Cylinder.this.p2.x - Cylinder.this.p1.x) * (Cylinder.this.p3.z - Cylinder.this.p2.z)
							- (Cylinder.this.p3.x - Cylinder.this.p2.x) * (Cylinder.this.p2.z - Cylinder.this.p1.z),
					c = (Cylinder.this.p2.x - Cylinder.this.p1.x) * (Cylinder.this.p3.y - Cylinder.this.p2.y)
							- (Cylinder.this.p3.x - Cylinder.this.p2.x) * (Cylinder.this.p2.y - Cylinder.this.p1.y),
					d = a * Cylinder.this.p1.x + b * Cylinder.this.p1.y + c * Cylinder.this.p1.z;
			
			// Update cylinder's height
			Cylinder.this.height = Cylinder.this.v.height;
			
			// Update heightLine here :
			// Calculate the factor so as to find the exact points of the line
			float heightFactor = Cylinder.this.v.heightFactor;
			// Set height line points, add "heightFactor * a" in the case
			// of x axis so as to "bring" the desired lower point
			Cylinder.this.heightLine.setPoint1(px + heightFactor * a
					+ Cylinder.this.vertex[Cylinder.this.numOfVrts + 1].getPX(), py, pz
					+ heightFactor * c + Cylinder.this.vertex[Cylinder.this.numOfVrts + 1].getPZ());
			// For the upper vertex point :
			Cylinder.this.heightLine.setPoint2(px
					+ Cylinder.this.vertex[Cylinder.this.numOfVrts + 1].getPX(), Cylinder.this.vertex[Cylinder.this.numOfVrts + 1]
					.getPY()
					+ py, Cylinder.this.vertex[Cylinder.this.numOfVrts + 1].getPZ() + pz);
			
			// Create face buffer :
			// number of faces (triangles)
			TI.iMeshFaceBufferSizeSet(tmpM, 4 * Cylinder.this.numOfVrts);
			TI.iMeshFaceBufferDynamicMake(tmpM, true);
			// Open face buffer
			Cylinder.this.face = TI.iMeshFaceBufferOpen(tmpM);
			// Render mesh Faces by connecting corresponding vertices
			// Initialize
			i = 0;
			// The faces fill four blocks of n: base fan, top fan, and two triangles per lateral
			// quad. The top fan lists its rim vertices in reverse order so it faces the other way
			// from the base.
			for (i = 0; i < Cylinder.this.numOfVrts - 1; i++) {
				// Lower circle face
				Cylinder.this.face[i].setVertices(0, i + 1, i + 2);
				// Upper circle face
				Cylinder.this.face[Cylinder.this.numOfVrts + i].setVertices(
						Cylinder.this.numOfVrts + 1, Cylinder.this.numOfVrts + 3 + i,
						Cylinder.this.numOfVrts + 2 + i);
				// A plain square contains two triangles, i.e: the lateral
				// cylinder surface
				Cylinder.this.face[2 * Cylinder.this.numOfVrts + i].setVertices(i + 1,
						Cylinder.this.numOfVrts + 2 + i, i + 2);
				Cylinder.this.face[3 * Cylinder.this.numOfVrts + i].setVertices(
						Cylinder.this.numOfVrts + 3 + i, i + 2, Cylinder.this.numOfVrts + 2 + i);
			}// end for()
			// Closing faces for i = numOfVrts - 1
			Cylinder.this.face[i].setVertices(0, i + 1, 1);
			// The last face of each block wraps around to the first rim vertex, 1 or n + 2.
			Cylinder.this.face[Cylinder.this.numOfVrts + i].setVertices(Cylinder.this.numOfVrts
					+ 1, Cylinder.this.numOfVrts + 2, Cylinder.this.numOfVrts + 2 + i);
			// Two last faces to enclose the cylinder :
			Cylinder.this.face[2 * Cylinder.this.numOfVrts + i].setVertices(i + 1,
					Cylinder.this.numOfVrts + 2 + i, 1);
			Cylinder.this.face[3 * Cylinder.this.numOfVrts + i].setVertices(
					Cylinder.this.numOfVrts + 2, 1, Cylinder.this.numOfVrts + 2 + i);
			// Close face buffer
			TI.iMeshFaceBufferClose(tmpM);
			// Close vertex buffer
			TI.iMeshVertexBufferClose(tmpM);
		}// end run()
	}// end Rrender
	
	private Rrender rre = new Rrender();
	
	/**
	 * Create the cylinder's mesh set
	 */
	protected void renderCylinder() {
		// Execute rendering on the Main thread
		MLApp.getInstance().executeAndWait(this.rre);
	}// end renderCylinder()
	
	// Declare new private objects
	private D3DXVector3 upCenter = new D3DXVector3(0, 0, 0);
	private D3DXVector3 downRight = new D3DXVector3(0, 0, 0);
	private D3DXVector3 upRight = new D3DXVector3(0, 0, 0);
	
	class RupH implements Runnable {
		public void run() {
			int i = 0;
			Mesh tmpM = (Mesh) Cylinder.this.mesh.getData();
			// Vertex buffer open
			Cylinder.this.vertex = TI.iMeshVertexBufferOpen(tmpM);
			float x = Cylinder.this.getPosition().x(), y = Cylinder.this.getPosition().y(), z = Cylinder.this.getPosition()
					.z();
			// The handles follow the same order as in initHandles(). Handle 0 is the top center,
			// handle 1 base vertex 1, handle 2 top vertex n + 2. Each is rotated into world space
			// and offset by the position.
			for (i = 0; i < 3; i++) {
				// Calculate upCenter, downRight, upRight vectors by
				// rotating cylinder's vertices in world space
				TI.iVectorMeshToWorldRotate(Cylinder.this.upCenter, Cylinder.this.vertex[Cylinder.this.numOfVrts + 1].getP(),
						tmpM);
				TI.iVectorMeshToWorldRotate(Cylinder.this.downRight, Cylinder.this.vertex[1].getP(), tmpM);
				TI.iVectorMeshToWorldRotate(Cylinder.this.upRight, Cylinder.this.vertex[Cylinder.this.numOfVrts + 2].getP(),
						tmpM);
				
				// Get handle instance
				BodyMesh handleBM = Cylinder.this.handles.get(i);
				if (i == 0) {
					Cylinder.this.handleLocation.setXYZ(x + Cylinder.this.upCenter.x, y + Cylinder.this.upCenter.y,
							z + Cylinder.this.upCenter.z);
				} else if (i == 1) {
					Cylinder.this.handleLocation.setXYZ(x + Cylinder.this.downRight.x, y + Cylinder.this.downRight.y,
							z + Cylinder.this.downRight.z);
				} else {
					Cylinder.this.handleLocation.setXYZ(x + Cylinder.this.upRight.x, y + Cylinder.this.upRight.y,
							z + Cylinder.this.upRight.z);
				}
				// Set new body location
				handleBM.body.setLocation(Cylinder.this.handleLocation, true);
				// Update handleMesh scale
				handleBM.mesh.setScale(0.2f, 0.2f, 0.2f);
			}// end for()
			// Vertex buffer close
			TI.iMeshVertexBufferClose(tmpM);
		}// end run()
	}// end RupH class
	
	private RupH rup = new RupH();
	
	/**
	 * Update cylinder's handles
	 */
	@Override
	protected void updateHandles() {
		MLApp.getInstance().executeAndWait(this.rup);
	}// end updateHandles()
	
	public void setDiagonalVisible(boolean visible) {
		this.diagonalLine.setVisible(visible);
	}
	
	public boolean isDiagonalVisible() {
		return this.diagonalLine.isVisible();
	}
	
	public void setHeightVisible(boolean visible) {
		this.heightLine.setVisible(visible);
	}
	
	public boolean isHeightVisible() {
		return this.heightLine.isVisible();
	}
	
	/**
	 * Sets cylinder's radices
	 * 
	 * @param r1
	 *            base radius
	 * @param r2
	 *            top radius
	 */
	public void setRadices(float r1, float r2) {
		this.radius[0] = r1;
		this.radius[1] = r2;
		this.renderCylinder();
		this.updateHandles();
	}// end setRadices()
	
	/**
	 * Set cylinder's height
	 * 
	 * @param height
	 */
	public void setHeight(float height) {
		// Clearing vertexDspl removes any apex drag. The stored height is recomputed by
		// renderCylinder().
		this.initialHeight = height;
		this.apex.setXYZ(0, height, 0);
		this.vertexDspl.setXYZ(0, 0, 0);
		this.isDistortioned = false; // setHeight method refers to undistorted
		// surface
		this.renderCylinder();
		this.updateHandles();
	}// end setHeight()
	
	public float getHeight() {
		return this.height;
	}// end getHeight()
	
	public float getRadius1() {
		return this.radius[0];
	}// end getRadius1()
	
	public float getRadius2() {
		return this.radius[1];
	}// end getRadius2()
	
	public void setNumOfSides(int num) {
		this.numOfVrts = num;
		this.renderCylinder();
	}// end setNumOfSides
	
	public int getNumOfSides() {
		return this.numOfVrts;
	}// end getNumOfSides
	
	/**
	 * Returns the part of the solid's area excluding the circles
	 * 
	 * @return the lateral area
	 */
	public float getSubArea() {
		// With equal radii the slant formula would divide by sin(0), so the plain cylinder formula
		// is used instead. Example for the frustum: π * 3 * 5.099 ≈ 48.06.
		if (this.radius[0] == this.radius[1]) {
			return (float) Math.abs(2 * Math.PI * this.radius[0] * this.height);
		} else {
			return (float) Math.abs(Math.PI * (this.radius[0] + this.radius[1])
					* (this.calculateL2() - this.calculateL1()));
		}
	}// end getSubArea()
	
	/**
	 * Calculate cylinder's area
	 * 
	 * @return the total area
	 */
	@Override
	public float getArea() {
		// This adds both caps to the lateral area. Example: 48.06 + π * 5 ≈ 63.77.
		if (this.radius[0] == this.radius[1]) {
			return java.lang.Math.abs(this.getSubArea()
					+ (float) (2 * Math.PI * this.radius[0] * this.radius[0]));
		} else {
			return (float) (this.getSubArea() + java.lang.Math.abs(Math.PI
					* (this.radius[0] * this.radius[0] + this.radius[1] * this.radius[1])));
		}
	}// end getArea()
	
	/**
	 * Returns the volume of the solid
	 * 
	 * @return the volume
	 */
	@Override
	public float getVolume() {
		// Frustum volume π(r1² + r1r2 + r2²)h / 3. For 1, 2, 5 that is ≈ 36.65.
		if (this.radius[0] == this.radius[1]) {
			return (float) Math.abs(this.height * Math.PI * this.radius[0]
					* this.radius[0]);
		} else {
			return (float) Math
					.abs(Math.PI
							* (this.radius[0] * this.radius[0] + this.radius[0]
									* this.radius[1] + this.radius[1]
									* this.radius[1]) * this.height / 3);
		}
	}// end getVolume()
	
	/**
	 * Checks for mouse events that drag one of the cylinder's handles
	 * (changing its shape or radius values) or the cylinder itself.
	 */
	@Override
	public void checkForSelection() {
		int mx = Scene.getMouseDx();
		int my = Scene.getMouseDy();
		float mz = Scene.getMouseDz();
		// Loop through handles array
		int i = 0;
		for (i = 0; i < HANDLES_NUM; i++) {
			// Check for left mouse button down event
			if (Scene.isLeftMouseButtonDown() && this.isHandleSelected[i]
					&& (mx != 0 || my != 0)) {
				// Handles 1 and 2 use only the x part of the displacement, as a radius change.
				Scene.updateDisplacement(this.displacementV);
				// Change cylinder's shape and, therefore, local vertices
				// positions
				if (i == 0) {
					// Dragging handle 0 shears the top circle by accumulating the mouse
					// displacement. It does not change the radii.
					this.vertexDspl.setXYZ(
							this.vertexDspl.x() + this.displacementV.x(),
							this.vertexDspl.y() + this.displacementV.y(),
							this.vertexDspl.z() + this.displacementV.z());
					this.renderCylinder();
					this.updateHandles();
				} else if (i == 1) {
					// Increase (base) radius1 dimension
					this.setRadices(this.radius[0] + this.displacementV.getX(),
							this.radius[1]);
				} else {
					// Increase (top) radius2 dimension
					this.setRadices(this.radius[0], this.radius[1]
							+ this.displacementV.getX());
				}
				// Listeners are notified asynchronously, after this geometry update.
				MLApp.getInstance().executeLater(firePro);
			}// end if Scene.isLeftMouseButtonDown()
				// Check if the solid itself is being moved
			if (i == 0 && this.isSelected
					&& (((Scene.isLeftMouseButtonDown() || Scene
							.isRightMouseButtonDown())
							&& (mx != 0 || my != 0) || mz != 0.0f)
							&& !(this.isHandleSelected[0]
									|| this.isHandleSelected[1] || this.isHandleSelected[2]))) {
				// Check mouse displacement value a translate accordingly
				Scene.updateDisplacement(this.displacementV);
				// The whole solid is moved only when no handle is selected. A wheel change (mz) is
				// enough to move it even with no button held.
				this.setPosition(this.getPosition().add(this.displacementV));
				// Refresh visuals and call updateHandles() to update position
				// for every single handleBM
				this.renderCylinder();
				this.updateHandles();
				// The shadow, the camera distance and the depth sort must all follow the new
				// position.
				MLApp.getInstance().executeLater(firePos);
				// Update solid's shadow caster position
				this.updateShadowPosition();
				// Calculate distance from camera instance
				this.calculateDistanceFromCamera(SCENE.getScene().camera[2]
						.getLocation());
				// Sort objects in scene depending on their calculatedDistance
				// from camera (this method should be called always after the
				// solid's position updating !!)
				SCENE.getScene().sortSolidsToZ();
			}// end if this.isSelected
		}// end for
	}// end checkForSelection()
	
	// storage-related data not implemented in the parent solid class
	@Override
	public PrimitiveHashMap getState(PrimitiveHashMap state) {
		// First call super method
		state = super.getState(state);
		// Store cylinder-related data
		state.put("numOfVertices", this.numOfVrts);
		state.put("radius1", this.radius[0]);
		state.put("radius2", this.radius[1]);
		state.put("height", this.height);
		state.put("diagonalLine", this.diagonalLine);
		state.put("heightLine", this.heightLine);
		// Cylinder's apex (top circle center)
		state.put("apex", this.apex);
		state.put("isHeightVisible", this.isHeightVisible());
		state.put("isDiagonalVisible", this.isDiagonalVisible());
		return state;
	}// end getState()
	
	// restores the data not handled by the parent solid class
	@Override
	public void setState(StorageStructure state) {
		// Re-store saved data
		// Call super.setState()
		super.setState(state);
		// Keys that are missing keep their current values. apex has no default and is cast
		// straight to TVector3.
		this.radius[0] = state.get("radius1", this.radius[0]);
		this.radius[1] = state.get("radius2", this.radius[1]);
		this.height = state.get("height", this.height);
		this.apex = (TVector3) state.get("apex");
		this.numOfVrts = state.get("numOfVertices", this.numOfVrts);
		// Update solid's location
		this.setPosition(this.location);
		this.diagonalLine = (LineSegment) state.get("diagonalLine");
		this.heightLine = (LineSegment) state.get("heightLine");
		// If either flag is missing, the stack trace is printed and the visibility is left as it
		// was.
		try {
			this.setHeightVisible(state.getBoolean("isHeightVisible"));
			this.setDiagonalVisible(state.getBoolean("isDiagonalVisible"));
		} catch (NoSuchKeyException e) {
			e.printStackTrace();
		}
		
		// Create solid's unfold mesh
		MLApp.getInstance().executeAndWait(this.rUnfMesh);
		
		// Create cylinder's handles
		this.initHandles();
		// Draw the cylinder
		this.renderCylinder();
		// Handles are recreated and the mesh redrawn from the restored values. renderCylinder()
		// recomputes height from the geometry.
		this.setHandlesVisible(false);
		// Set cylinder visible
		this.setVisible(true);
	}// end setState()
	
	/**
	 * Writes/serialize state to caller external
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		// The map is tagged with STORAGE_VERSION so that stored state carries its format version.
		PrimitiveHashMap state = new PrimitiveHashMap(STORAGE_VERSION);
		state = this.getState(state);
		out.writeObject(state);
	}// end writeExternal()
	
	@Override
	public int getHandlesNumber() {
		return Cylinder.HANDLES_NUM;
	}// end getHandlesNumber()
	
}// end class Cylinder
