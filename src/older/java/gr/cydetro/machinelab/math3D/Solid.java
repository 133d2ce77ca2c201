package gr.cydetro.machinelab.math3D;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.utils.storage.NoSuchKeyException;
import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import threeImpact.base.D3DBlend;
import threeImpact.base.D3DXVector3;
import threeImpact.base.Mesh;
import threeImpact.base.NativeMeshFace;
import threeImpact.base.NativeMeshVertex;
import threeImpact.base.TI;
import threeImpact.base.Texture;
import threeImpact.common.IMesh;
import threeImpact.common.IQuaternion;
import threeImpact.common.IVector2;
import threeImpact.common.IVector3;
import threeImpact.common.IVector4;
import threeImpact.common.TMesh;
import threeImpact.common.TQuaternion;
import threeImpact.common.TVector2;
import threeImpact.common.TVector3;
import threeImpact.common.TVector4;

/**
 * Solid is the basic abstract class for drawable objects in the 3D scene and
 * supports the definition of one mesh and its corresponding shadow caster. The
 * implementing classes of this abstract class should support handles for
 * distortion when required and follow the implementation of handles already
 * described in this class.
 * 
 */

public abstract class Solid implements Externalizable, Comparable {

	public static final char PATH_SEPARATOR = File.separatorChar;

	protected String name = "solid";

	protected IMesh mesh;// abstract representation of the mesh

	protected String modelTextualDesc;// the mesh is the textual description of
										// the real model. We keep it for
										// serialization purposes.

	protected IVector3 location;// used for serialization issues

	protected IVector3 scaleFactor;

	protected Texture texture;

	protected Mesh shadowMesh;

	protected int numOfHandles = 1;

	protected NativeMeshFace[] face;

	protected NativeMeshVertex[] vertex;

	protected NativeMeshFace[] unfoldFace;

	protected NativeMeshVertex[] unfoldVertex;

	protected boolean isSelected = false;

	protected boolean isSelectable = true;

	// true when the position of some vertices have been changed in some other
	// way than linear transformation.
	protected boolean isDistortioned = false;

	protected boolean isUnfold = false;

	protected boolean isUnfoldVisible = false;

	protected boolean usesBuffers = true;

	protected boolean hasShadow = true;

	private static final int STORAGE_VERSION = 1;

	public static final long serialVersionUID = (long) 1234;

	protected static final String DEFAULT_MODEL_NAME = "default_res"
			+ PATH_SEPARATOR + "triangle.x";

	protected static final String textureName = "default_res" + PATH_SEPARATOR
			+ "default_white_64x64.bmp";

	protected static final String handleBodyName = "default_res"
			+ PATH_SEPARATOR + "ball_.spg";

	protected static final String handleMeshName = "default_res"
			+ PATH_SEPARATOR + "ball.x";

	protected static final float handleScaleF = 0.2f;

	protected static int texId = 6;

	protected ArrayList<BodyMesh> handles;

	protected boolean[] isHandleSelected;

	protected IVector3 handleLocation;

	protected List updPosListeners;

	protected List updListeners;

	protected List dstListeners;

	protected int distanceFromCamera;

	protected IVector3 vertexDspl;

	protected IVector3 displacementV;

	protected IVector3 unfoldOrigin;

	protected D3DXVector3 dxVctr;

	protected Mesh tmpM;

	protected IVector2 specular;

	protected byte[] BMP_fileContents;

	protected int bmpSize;

	protected RVisible setVisibleRunnable = new RVisible();

	/**
	 * Constructs a basic Solid
	 */
	protected Solid() {
		Runnable rsolid = new Runnable() {
			public void run() {
				vertexDspl = new TVector3(0, 0, 0);
				dxVctr = new D3DXVector3(0, 0, 0);
				loadColorTexture();
				scaleFactor = new TVector3(1, 1, 1);
				displacementV = new TVector3(0, 0, 0);
				handleLocation = new TVector3(0, 0, 0);
				updListeners = new ArrayList();
				updPosListeners = new ArrayList();
				dstListeners = new ArrayList();

				mesh = new TMesh(Solid.DEFAULT_MODEL_NAME);
				TI.iMeshRenderModeSet((Mesh) mesh.getData(), D3DBlend.SRCALPHA,
						D3DBlend.INVSRCALPHA, true, false);
				specular = new TVector2(0.2f, 20f);
				mesh.setSpecular(specular.x(), specular.y());
				mesh.setVisible(false);
			}
		};
		MLApp.getInstance().executeAndWait(rsolid);
	}

	/* We use an inner runnable class */
	class Rsolid implements Runnable {
		String meshModelName;
		String shadowModelName;

		public void run() {
			createShadowCaster(shadowModelName);

			if (mesh != null)
				mesh.dispose();
			mesh = new TMesh(meshModelName);
			mesh.setLocation(new TVector3(0, 0, 0));
			TI.iMeshRenderModeSet((Mesh) mesh.getData(), D3DBlend.SRCALPHA,
					D3DBlend.INVSRCALPHA, true, false);
			mesh.setSpecular(0.2f, 20);

			setColor(new TVector4(0.1f, 0.6f, 0.1f, 1));
			mesh.setVisible(false);
		}
	}

	/* instance for the Runnable being used */
	private Rsolid rs = new Rsolid();

	/**
	 * Constructs a generic Solid by specifying the body flexible description
	 * file, the 3D Mesh model file, the shadow mesh and a generic name for the
	 * Solid
	 * 
	 * @param bodyModelName
	 *            The name of the body flexible description
	 * @param meshModelName
	 *            The name of the 3D Mesh model
	 * @param shadowModelName
	 *            The name of the shadow mesh
	 * @param name
	 *            A generic name which can be the name of the Solid
	 * @param numOfHandles
	 *            The number of Handles should the Solid and its subclasses
	 *            support
	 */
	protected Solid(String bodyModelName, String meshModelName,
			String shadowModelName, String name, int numOfHandles) {
		/* initially we set a default model */
		this();
		this.name = name;

		this.numOfHandles = numOfHandles;
		initHandlesSelected(numOfHandles);

		rs.meshModelName = meshModelName;
		rs.shadowModelName = shadowModelName;
		MLApp.getInstance().executeAndWait(rs);
	}

	public void dispose() {
		if (mesh != null) {
			Runnable r = new Runnable() {
				public void run() {
					try {
						if (shadowMesh != null) {
							TI.iMeshHide(shadowMesh);
							TI.iMeshDestroy(shadowMesh);
						}
						BMP_fileContents = null;
						mesh.setVisible(false);
						mesh.dispose();// its java representation
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			};
			MLApp.getInstance().executeAndWait(r);
		}
	}

	class RVisible implements Runnable {
		boolean isVisible = false;

		public void run() {
			mesh.setVisible(isVisible);
		}
	}

	public void setVisible(boolean b) {
		setVisibleRunnable.isVisible = b;
		MLApp.getInstance().executeAndWait(setVisibleRunnable);
	}

	public boolean isVisible() {
		return setVisibleRunnable.isVisible;
	}

	class RshadowEnabled implements Runnable {
		public boolean b = false;

		public void run() {
			hasShadow = b;
			if (shadowMesh != null) {
				if (b)
					TI.iMeshShow(shadowMesh);
				else
					TI.iMeshHide(shadowMesh);
			}
		}
	}

	private RshadowEnabled rshadow = new RshadowEnabled();

	/**
	 * Sets if the Solid has a shadow and shows it
	 * 
	 * @param b
	 *            True if shadow casting is enabled
	 */
	public void setShadowEnabled(boolean b) {
		rshadow.b = b;
		MLApp.getInstance().executeAndWait(rshadow);
	}

	/**
	 * Returns true if the shadow is cast
	 * 
	 * @return true if the shadow is cast
	 */
	public boolean isShadowEnabled() {
		return hasShadow;
	}

	protected void calculateDistanceFromCamera(IVector3 cameraLocation) {
		IVector3 dif = cameraLocation.diff(getPosition());
		distanceFromCamera = Math.round(dif.getLengthSquared());
	}

	class Rwireframe implements Runnable {
		public boolean isWireframed = false;

		public void run() {
			mesh.setWireframeEnabled(isWireframed);
		}
	}

	private Rwireframe rw = new Rwireframe();

	/**
	 * Sets if the Solid is being wireframed
	 * 
	 * @param b
	 *            True if wireframing is enabled
	 */
	public void setWireframeEnabled(boolean b) {
		rw.isWireframed = b;
		MLApp.getInstance().executeAndWait(rw);
	}

	/**
	 * Returns true if the Solid is in wireframe mode
	 * 
	 * @return true if the Solid is in wireframe mode
	 */
	public boolean isWireframeEnabled() {
		return rw.isWireframed;
	}

	protected void initHandlesSelected(int num) {
		isHandleSelected = new boolean[num];
		for (int i = 0; i < num; i++) {
			isHandleSelected[i] = false;
		}
	}

	/* Runnable that disposes the first handlesNum handles */
	class Rhandles implements Runnable {
		public int handlesNum = 0;

		public void run() {
			for (int j = 0; j < handlesNum; j++) {
				handles.get(j).dispose();
			}
		}
	}

	private Rhandles rhd = new Rhandles();

	protected void disposeHandles(int handlesNum) {
		rhd.handlesNum = handlesNum;
		MLApp.getInstance().executeAndWait(rhd);
		handles.clear();
	}

	/**
	 * Removes an UpdatePositionListener interested in position changes for this
	 * Solid
	 * 
	 * @param lsnr
	 *            The listener to remove
	 */
	public synchronized void removeUpdatePositionListener(
			UpdatePositionListener lsnr) {
		updPosListeners.remove(lsnr);
	}

	/**
	 * Adds an UpdatePositionListener interested in position changes for this
	 * Solid
	 * 
	 * @param lsnr
	 *            The listener to add
	 */
	public synchronized void addUpdatePositionListener(
			UpdatePositionListener lsnr) {
		updPosListeners.add(lsnr);
	}

	/*
	 * Notifies all registered UpdatePositionListeners of a position change.
	 */
	protected synchronized void fireUpdatePositionEvent() {
		UpdatePositionEvent e = new UpdatePositionEvent(this);
		Iterator listeners_it = updPosListeners.iterator();
		while (listeners_it.hasNext()) {
			((UpdatePositionListener) listeners_it.next())
					.updatePositionEventReceived(e);
		}
	}

	/**
	 * Removes an UpdatePropertiesListener interested in property changes in
	 * this solid
	 * 
	 * @param lsnr
	 *            The listener to remove
	 */
	public synchronized void removeUpdatePropertiesListener(
			UpdatePropertiesListener lsnr) {
		updListeners.remove(lsnr);
	}

	/**
	 * Adds an UpdatePropertiesListener interested in property changes in this
	 * solid
	 * 
	 * @param lsnr
	 *            The listener to add
	 */
	public synchronized void addUpdatePropertiesListener(
			UpdatePropertiesListener lsnr) {
		updListeners.add(lsnr);
	}

	/*
	 * Notifies all registered UpdatePropertiesListeners of a property change.
	 */
	protected synchronized void fireUpdatePropertiesEvent() {
		UpdatePropertiesEvent e = new UpdatePropertiesEvent(this);
		Iterator listeners_it = updListeners.iterator();
		while (listeners_it.hasNext()) {
			((UpdatePropertiesListener) listeners_it.next())
					.updatePropertiesEventReceived(e);
		}
	}

	/**
	 * Removes a DistortionListener interested in distortion changes for this
	 * Solid
	 * 
	 * @param lsnr
	 *            The listener to remove
	 */
	public synchronized void removeDistortionListener(DistortionListener lsnr) {
		dstListeners.remove(lsnr);
	}

	/**
	 * Adds a DistortionListener interested in distortion changes for this Solid
	 * 
	 * @param lsnr
	 *            The listener to add
	 */
	public synchronized void addDistortionListener(DistortionListener lsnr) {
		dstListeners.add(lsnr);
	}

	protected synchronized void fireDistortionEvent() {
		DistortionEvent e = new DistortionEvent(this);
		Iterator listeners_it = dstListeners.iterator();
		while (listeners_it.hasNext()) {
			((DistortionListener) listeners_it.next()).distortionEventReceived(e);
		}
	}

	private float distortionThreshold = 0.25f;

	/*
	 * Runnable that marks the solid as distorted, and fires a distortion event
	 * once, when the vertex at numOfVrts + 1 has moved away from the first
	 * vertex on the X or Z axis by at least the threshold.
	 */
	class Rdistortion implements Runnable {
		public int numOfVrts = 0;

		public void run() {
			if (!isDistortioned) {
				if ((Math.abs((vertex[numOfVrts + 1].getPX())
						- (vertex[0].getPX())) >= distortionThreshold)
						|| (Math.abs((vertex[numOfVrts + 1].getPZ())
								- (vertex[0].getPZ())) >= distortionThreshold)) {
					fireDistortionEvent();
					isDistortioned = true;
				}
			}
		}
	}

	private Rdistortion rdis = new Rdistortion();

	/**
	 * Checks whether there has been some distortion on the Solid
	 * 
	 * @param numOfVrts
	 *            The number of vertices
	 */
	protected void checkForDistortion(int numOfVrts) {
		rdis.numOfVrts = numOfVrts;
		MLApp.getInstance().executeAndWait(rdis);
	}

	private void loadColorTexture() {
		// this is the current working directory.
		String workingPath = System.getProperty("user.dir");
		/* create an input stream for the Image file */
		File BMP_file = new File(workingPath + PATH_SEPARATOR + textureName);
		/* read the contents of the Image file into a buffer */
		FileInputStream myInput;
		try {
			myInput = new FileInputStream(BMP_file);
			bmpSize = (int) BMP_file.length();
			BMP_fileContents = new byte[bmpSize];
			try {
				myInput.read(BMP_fileContents);
				myInput.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the area of the Solid
	 * 
	 * @return The area of the Solid
	 */
	public abstract float getArea();

	/**
	 * Returns the volume of the Solid
	 * 
	 * @return The volume of the Solid
	 */
	public abstract float getVolume();

	class RupdateShadow implements Runnable {
		public void run() {
			if (Scene.hasShadow) {
				if (shadowMesh != null)
					TI.iMeshLocationSet(shadowMesh,
							(D3DXVector3) getPosition().getData());
			}
		}
	}

	private RupdateShadow rupShadow = new RupdateShadow();

	protected void updateShadowPosition() {
		MLApp.getInstance().executeAndWait(rupShadow);
	}

	class RupdateShadowScale implements Runnable {
		float sx, sy, sz;

		public void run() {
			if (Scene.hasShadow) {
				if (shadowMesh != null)
					TI.iMeshScaleSet(shadowMesh, sx, sy, sz);
			}
		}
	}

	private RupdateShadowScale rupSds = new RupdateShadowScale();

	protected void updateShadowScale(float sx, float sy, float sz) {
		rupSds.sx = sx;
		rupSds.sy = sy;
		rupSds.sz = sz;
		MLApp.getInstance().executeAndWait(rupSds);
	}

	class RcreateShadow implements Runnable {
		String shadowModelName;

		public void run() {
			if (Scene.hasShadow) {
				if (shadowModelName != null) {
					if (hasShadow) {
						shadowMesh = TI.iMeshShadowCasterCreate(shadowModelName, 1.5f);
						TI.iMeshShow(shadowMesh);
					}
				}
			}
		}
	}

	private RcreateShadow rcs = new RcreateShadow();

	protected void createShadowCaster(String shadowModelName) {
		rcs.shadowModelName = shadowModelName;
		MLApp.getInstance().executeAndWait(rcs);
	}

	private Texture oldTexture;

	/* we use an inner Runnable class */
	class Rcolor implements Runnable {
		public IVector4 color;

		public void run() {
			if (oldTexture != null) {
				TI.iTextureDestroy(oldTexture);
			}

			int index = 10;// position of the pixel data offset in the BMP header
			int offset = 0;

			// Make sure it is a valid BMP image file
			if (BMP_fileContents[0] == 'B' && BMP_fileContents[1] == 'M') {
				// Fill the pixel data with the color (in order b,g,r)
				offset = (int) BMP_fileContents[index];
				for (int i = offset; i < offset + 64 * 64 * 3; i += 3) {
					BMP_fileContents[i] = (byte) (255f * color.z());
					BMP_fileContents[i + 1] = (byte) (255f * color.y());
					BMP_fileContents[i + 2] = (byte) (255f * color.x());
				}
			} else {
				System.out.println("Not a BMP file!");
			}

			texture = TI.iTextureCreateFromMemory(BMP_fileContents, bmpSize,
					texId++);

			if (texture == null) {
				Error e = new Error("Texture is null!");
				e.printStackTrace();
			}
			mesh.setAlpha(color.w());
			TI.iMeshTextureSet((Mesh) mesh.getData(), texture);
			oldTexture = texture;
		}
	}

	/* instance for the Runnable being used */
	private Rcolor rcl = new Rcolor();

	/**
	 * Sets the color (including transparency) of the Solid
	 * 
	 * @param color
	 *            The color to set
	 */
	public void setColor(IVector4 color) {
		rcl.color = color;
		MLApp.getInstance().executeAndWait(rcl);
	}

	/**
	 * Returns the color of the Solid
	 * 
	 * @return The color of the Solid
	 */
	public IVector4 getColor() {
		return rcl.color;
	}

	protected HeightValues calculateHeights(D3DXVector3 upper, D3DXVector3 p1,
			D3DXVector3 p2, D3DXVector3 p3) {
		float a = ((p2.y - p1.y) * (p3.z - p2.z) - (p3.y - p2.y) * (p2.z - p1.z));
		float b = ((p2.x - p1.x) * (p3.z - p2.z) - (p3.x - p2.x) * (p2.z - p1.z));
		float c = ((p2.x - p1.x) * (p3.y - p2.y) - (p3.x - p2.x) * (p2.y - p1.y));

		float d = a * p1.x + b * p1.y + c * p1.z;

		HeightValues v = new HeightValues();
		v.height = (a * upper.x + b * upper.y + c * upper.z - d)
				/ (float) Math.sqrt(a * a + b * b + c * c);
		v.heightFactor = (a * upper.x + b * upper.y + c * upper.z - d)
				/ (a * a + b * b + c * c);

		return v;
	}

	class Rorientation implements Runnable {
		public float degrees;
		public IVector3 axis;

		public void run() {
			IQuaternion q = new TQuaternion(axis, degrees);
			IQuaternion orient = mesh.getOrientation();
			IQuaternion finalOr = q.product(orient);
			mesh.setOrientation(finalOr);
		}
	}

	private Rorientation ror = new Rorientation();

	/**
	 * Sets the orientation of the Solid by defining an axis of rotation and an
	 * angle of rotation
	 * 
	 * @param degrees
	 *            The angle of rotation in degrees
	 * @param axis
	 *            The axis of rotation
	 */
	public void setOrientation(float degrees, IVector3 axis) {
		ror.axis = axis;
		ror.degrees = degrees;
		MLApp.getInstance().executeAndWait(ror);
		updateHandles();
	}

	class RorientationSet implements Runnable {
		public IQuaternion orientation;

		public void run() {
			mesh.setOrientation(orientation);
		}
	}

	private RorientationSet ros = new RorientationSet();

	/**
	 * Sets the orientation of the Solid by defining a quaternion for
	 * orientation
	 * 
	 * @param orientation
	 *            The orientation to set
	 */
	public void setOrientation(IQuaternion orientation) {
		ros.orientation = orientation;
		MLApp.getInstance().executeAndWait(ros);
	}

	class RorientationGet implements Runnable {
		public IQuaternion orientation;

		public void run() {
			orientation = mesh.getOrientation();
		}
	}

	private RorientationGet rog = new RorientationGet();

	/**
	 * Returns the orientation of the Solid as a quaternion
	 * 
	 * @return The Solid's orientation as a quaternion
	 */
	public IQuaternion getOrientation() {
		MLApp.getInstance().executeAndWait(rog);
		return rog.orientation;
	}

	/* Runnable to set the location of the mesh. */
	class RposSet implements Runnable {
		public IVector3 position;

		public void run() {
			mesh.setLocation(position);
		}
	}

	private RposSet rps = new RposSet();

	/**
	 * Sets the position of the Solid
	 * 
	 * @param position
	 *            The position to set
	 */
	public void setPosition(IVector3 position) {
		rps.position = position;
		MLApp.getInstance().executeAndWait(rps);
	}

	/* Runnable to get the location of the mesh. */
	class RposGet implements Runnable {
		public IVector3 position;

		public void run() {
			position = mesh.getLocation();
		}
	}

	private RposGet rpg = new RposGet();

	/**
	 * Returns the position of the Solid
	 * 
	 * @return The Solid's position
	 */
	public IVector3 getPosition() {
		MLApp.getInstance().executeAndWait(rpg);
		return rpg.position;
	}

	/**
	 * Compares this Solid with another. Useful for zBuffer ordering
	 * 
	 * @param o
	 *            The object to compare to this Solid
	 * @return Negative, zero, or positive integer indicating this Solid is
	 *         less than, equal to or greater than o
	 */
	public int compareTo(Object o) {
		if (!(o instanceof Solid)) {
			throw new ClassCastException("A Solid expected");
		}
		return ((Solid) o).distanceFromCamera - this.distanceFromCamera;
	}

	protected IVector3 getScaleFactor() {
		return scaleFactor;
	}

	/**
	 * Returns the name of the Solid
	 * 
	 * @return The name of the Solid
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the Solid's name
	 * 
	 * @param name
	 *            The name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns true if the Solid is selected
	 * 
	 * @return true if the Solid is selected
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Returns true if the Solid has been distorted
	 * 
	 * @return true if the Solid is distorted
	 */
	public boolean isDistortioned() {
		return isDistortioned;
	}

	/**
	 * The number of handles supported by the class of the Solid
	 * 
	 * @return The number of handles supported
	 */
	public abstract int getHandlesNumber();

	/**
	 * Checks if Solid or some of its handles has been selected
	 */
	public abstract void checkForSelection();

	protected abstract void updateHandles();

	protected boolean isAtLeastOneHandleSelected() {
		int handlesNum = getHandlesNumber();
		for (int i = 0; i < handlesNum; i++) {
			if (isHandleSelected[i])
				return true;
		}
		return false;
	}

	/* Runnable to Hide/Show Handles */
	class RhandlesVisible implements Runnable {
		public boolean b = false;
		public int handlesNum = 0;

		public void run() {
			for (int i = 0; i < handlesNum; i++) {
				handles.get(i).mesh.setVisible(b);
			}
		}
	}

	private RhandlesVisible rhs = new RhandlesVisible();

	protected void setHandlesVisible(boolean b) {
		rhs.b = b;
		rhs.handlesNum = getHandlesNumber();
		MLApp.getInstance().executeAndWait(rhs);
	}

	/**
	 * Sets the Solid as selected
	 */
	public void setSelected() {
		this.isSelected = true;
	}

	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		StorageStructure state = (StorageStructure) in.readObject();
		setState(state);
	}

	public PrimitiveHashMap getState(PrimitiveHashMap state) {
		state.put("name", name);
		state.put("location", getPosition());
		state.put("orientation", getOrientation());
		state.put("color", getColor());
		state.put("usesBuffers", usesBuffers);
		state.put("numOfHandles", numOfHandles);
		state.put("meshAsText", modelTextualDesc);
		state.put("vertex displacement", vertexDspl);
		state.put("specular", specular);
		state.put("isDistortioned", isDistortioned());
		state.put("isShadowEnabled", isShadowEnabled());
		state.put("isUnfoldVisible", isUnfoldVisible);

		return state;
	}

	class RstateSet implements Runnable {
		public StorageStructure state;

		public void run() {
			modelTextualDesc = (String) state.get("meshAsText");
			if (modelTextualDesc != null) {
				/*
				 * We have to create the actual mesh model from the old textual
				 * description
				 */
				byte[] ref = modelTextualDesc.getBytes();
				Mesh m = TI.iMeshCreateFromMemory(ref, ref.length, ref, 0, 0);
				if (m == null) {
					System.out.println("m==null!!! 3I problem");
					System.out.flush();
				}
				mesh.setData(m);
			}
		}
	}

	private RstateSet rset = new RstateSet();

	public void setState(StorageStructure state) {
		rset.state = state;
		MLApp.getInstance().executeAndWait(rset);

		name = (String) state.get("name");
		setColor((IVector4) state.get("color"));
		location = (IVector3) state.get("location");
		setOrientation((IQuaternion) state.get("orientation"));
		vertexDspl = (IVector3) state.get("vertex displacement");
		numOfHandles = state.get("numOfHandles", numOfHandles);
		specular = (IVector2) state.get("specular");
		isDistortioned = state.get("isDistortioned", isDistortioned);
		isUnfoldVisible = state.get("isUnfoldVisible", isUnfoldVisible);

		try {
			setShadowEnabled(state.getBoolean("isShadowEnabled"));
		} catch (NoSuchKeyException e) {
			e.printStackTrace();
		}
		
		initHandlesSelected(numOfHandles);
	}

	/*
	 * utility class for decreasing the number of input/output variables in
	 * height calculation.
	 */
	protected class HeightValues {
		public float height = 0;
		public float heightFactor = 0;
	}

	protected Runnable firePro = new Runnable() {
		public void run() {
			fireUpdatePropertiesEvent();
		}
	};

	protected Runnable firePos = new Runnable() {
		public void run() {
			fireUpdatePositionEvent();
		}
	};

}
