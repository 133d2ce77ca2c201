/*
 * Turns values coming from the Logo runtime back into the jME, java.awt, java.io, java.nio and
 * java.util objects that wrapper classes hold. A single value is unwrapped with
 * Wrapper.getWrappedObject and then cast to the requested type. An array arrives as a plain
 * Object[] and is rebuilt element by element, either through one of the typed getters or through
 * LogoRuntime conversions such as toInt and toFloat. List-shaped input is read through
 * LogoRuntime.ARRAYCOUNT and ARRAYGET. Wrapper classes such as VBOINFO call these getters to turn
 * their Object parameters into library arguments, and every member is static with no shared state.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.animation.Bone;
import com.jme.animation.BoneAnimation;
import com.jme.animation.BoneInfluence;
import com.jme.animation.BoneTransform;
import com.jme.animation.SkinNode;
import com.jme.bounding.BoundingBox;
import com.jme.bounding.BoundingCapsule;
import com.jme.bounding.BoundingSphere;
import com.jme.bounding.BoundingVolume;
import com.jme.bounding.OrientedBoundingBox;
import com.jme.curve.Curve;
import com.jme.image.Image;
import com.jme.image.Texture;
import com.jme.input.InputHandler;
import com.jme.input.KeyBindingManager;
import com.jme.input.action.InputAction;
import com.jme.input.action.InputActionEvent;
import com.jme.input.controls.Binding;
import com.jme.input.controls.GameControl;
import com.jme.intersection.CollisionResults;
import com.jme.intersection.PickResults;
import com.jme.light.Light;
import com.jme.math.Matrix3f;
import com.jme.math.Matrix4f;
import com.jme.math.Plane;
import com.jme.math.Quaternion;
import com.jme.math.Ray;
import com.jme.math.Triangle;
import com.jme.math.Vector2f;
import com.jme.math.Vector3f;
import com.jme.renderer.Camera;
import com.jme.renderer.ColorRGBA;
import com.jme.renderer.RenderContext;
import com.jme.renderer.RenderStatistics;
import com.jme.renderer.Renderer;
import com.jme.renderer.TextureRenderer;
import com.jme.renderer.pass.ShadowGate;
import com.jme.scene.Controller;
import com.jme.scene.Geometry;
import com.jme.scene.Node;
import com.jme.scene.PassNodeState;
import com.jme.scene.SceneElement;
import com.jme.scene.Spatial;
import com.jme.scene.Text;
import com.jme.scene.TriMesh;
import com.jme.scene.VBOInfo;
import com.jme.scene.batch.GeomBatch;
import com.jme.scene.batch.LineBatch;
import com.jme.scene.batch.PointBatch;
import com.jme.scene.batch.QuadBatch;
import com.jme.scene.batch.TriangleBatch;
import com.jme.scene.state.GLSLShaderDataLogic;
import com.jme.scene.state.GLSLShaderObjectsState;
import com.jme.scene.state.RenderState;
import com.jme.util.TextureKey;
import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;
import com.jme.util.export.binary.BinaryImporter;
import com.jme.util.geom.VertMap;
import com.jmex.audio.AudioTrack;
import com.jmex.audio.player.AudioPlayer;
import com.jmex.font2d.Font2D;
import com.jmex.font3d.Font3D;
import com.jmex.font3d.math.ClosedPolygon;
import com.jmex.physics.DynamicPhysicsNode;
import com.jmex.physics.JointAxis;
import com.jmex.physics.PhysicsNode;
import com.jmex.physics.PhysicsSpatial;
import com.jmex.physics.material.Material;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.awt.Font;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Stack;

public class Unwrap {
	/**
	 * Only a Wrapper is opened. Anything else comes back unchanged, including null, numbers,
	 * strings and raw jME objects, because instanceof is false for null. Callers can therefore
	 * accept either a wrapped or a raw value; for example, passing a Boolean returns that same
	 * Boolean.
	 */
	public static Object getWrapped(Object x) {
		if (x instanceof Wrapper) {
			return ((Wrapper) x).getWrappedObject();
		}
		return x;
	}

	/**
	 * Every typed getter from here to getHashMap follows one rule. x must be a Wrapper, or the
	 * first cast throws ClassCastException; a null x throws NullPointerException. The wrapped
	 * object must also be of the named type or a subtype, or the second cast throws
	 * ClassCastException. A wrapper holding null returns null, since casting null always succeeds.
	 */
	public static InputCapsule getInputCapsule(Object x) {
		return (InputCapsule) ((Wrapper) x).getWrappedObject();
	}

	public static BinaryImporter getBinaryImporter(Object x) {
		return (BinaryImporter) ((Wrapper) x).getWrappedObject();
	}

	public static JointAxis getJointAxis(Object x) {
		return (JointAxis) ((Wrapper) x).getWrappedObject();
	}

	public static DynamicPhysicsNode getDynamicPhysicsNode(Object x) {
		return (DynamicPhysicsNode) ((Wrapper) x).getWrappedObject();
	}

	public static PhysicsSpatial getPhysicsSpatial(Object x) {
		return (PhysicsSpatial) ((Wrapper) x).getWrappedObject();
	}

	public static Material getMaterial(Object x) {
		return (Material) ((Wrapper) x).getWrappedObject();
	}

	public static PhysicsNode getPhysicsNode(Object x) {
		return (PhysicsNode) ((Wrapper) x).getWrappedObject();
	}

	public static Vector2f getVector2(Object x) {
		return (Vector2f) ((Wrapper) x).getWrappedObject();
	}

	public static Vector3f getVector3(Object x) {
		return (Vector3f) ((Wrapper) x).getWrappedObject();
	}

	public static GeomBatch getGeomBatch(Object x) {
		return (GeomBatch) ((Wrapper) x).getWrappedObject();
	}

	public static Controller getController(Object x) {
		return (Controller) ((Wrapper) x).getWrappedObject();
	}

	/**
	 * Any Spatial subclass passes this cast. A wrapped Node is accepted here as well as by
	 * getNode, so a method needing only Spatial behaviour can take any scene-graph wrapper.
	 */
	public static Spatial getSpatial(Object x) {
		return (Spatial) ((Wrapper) x).getWrappedObject();
	}

	public static PickResults getPickResults(Object x) {
		return (PickResults) ((Wrapper) x).getWrappedObject();
	}

	public static CollisionResults getCollisionResults(Object x) {
		return (CollisionResults) ((Wrapper) x).getWrappedObject();
	}

	public static TriMesh getTriMesh(Object x) {
		return (TriMesh) ((Wrapper) x).getWrappedObject();
	}

	public static FloatBuffer getFloatBuffer(Object x) {
		return (FloatBuffer) ((Wrapper) x).getWrappedObject();
	}

	/**
	 * Generic types are erased, so the cast only checks that the object is a HashMap. A key or
	 * value of another type goes unnoticed here and fails later, when it is read as String or
	 * used.
	 */
	public static HashMap<String, Object> getStringObjectHashMap(Object x) {
		return (HashMap<String, Object>) ((Wrapper) x).getWrappedObject();
	}

	public static Triangle getTriangle(Object x) {
		return (Triangle) ((Wrapper) x).getWrappedObject();
	}

	public static BoundingVolume getBoundingVolume(Object x) {
		return (BoundingVolume) ((Wrapper) x).getWrappedObject();
	}

	public static Renderer getRenderer(Object x) {
		return (Renderer) ((Wrapper) x).getWrappedObject();
	}

	public static ColorRGBA getColorRGBA(Object x) {
		return (ColorRGBA) ((Wrapper) x).getWrappedObject();
	}

	public static InputHandler getInputHandler(Object x) {
		return (InputHandler) ((Wrapper) x).getWrappedObject();
	}

	public static IntBuffer getIntBuffer(Object x) {
		return (IntBuffer) ((Wrapper) x).getWrappedObject();
	}

	public static RenderStatistics getRenderStatistics(Object x) {
		return (RenderStatistics) ((Wrapper) x).getWrappedObject();
	}

	public static GLSLShaderDataLogic getGLSLShaderDataLogic(Object x) {
		return (GLSLShaderDataLogic) ((Wrapper) x).getWrappedObject();
	}

	public static PointBatch getPointBatch(Object x) {
		return (PointBatch) ((Wrapper) x).getWrappedObject();
	}

	public static GLSLShaderObjectsState getGLSLShaderObjectsState(Object x) {
		return (GLSLShaderObjectsState) ((Wrapper) x).getWrappedObject();
	}

	public static Curve getCurve(Object x) {
		return (Curve) ((Wrapper) x).getWrappedObject();
	}

	public static QuadBatch getQuadBatch(Object x) {
		return (QuadBatch) ((Wrapper) x).getWrappedObject();
	}

	public static LineBatch getLineBatch(Object x) {
		return (LineBatch) ((Wrapper) x).getWrappedObject();
	}

	public static Text getText(Object x) {
		return (Text) ((Wrapper) x).getWrappedObject();
	}

	public static ShortBuffer getShortBuffer(Object x) {
		return (ShortBuffer) ((Wrapper) x).getWrappedObject();
	}

	public static Matrix3f getMatrix3(Object x) {
		return (Matrix3f) ((Wrapper) x).getWrappedObject();
	}

	public static Matrix4f getMatrix4(Object x) {
		return (Matrix4f) ((Wrapper) x).getWrappedObject();
	}

	public static SceneElement getSceneElement(Object x) {
		return (SceneElement) ((Wrapper) x).getWrappedObject();
	}

	public static AudioPlayer getAudioPlayer(Object x) {
		return (AudioPlayer) ((Wrapper) x).getWrappedObject();
	}

	public static AudioTrack getAudioTrack(Object x) {
		return (AudioTrack) ((Wrapper) x).getWrappedObject();
	}

	public static ShadowGate getShadowGate(Object x) {
		return (ShadowGate) ((Wrapper) x).getWrappedObject();
	}

	public static KeyBindingManager getKeyBindingManager(Object x) {
		return (KeyBindingManager) ((Wrapper) x).getWrappedObject();
	}

	public static Light getLight(Object x) {
		return (Light) ((Wrapper) x).getWrappedObject();
	}

	public static Camera getCamera(Object x) {
		return (Camera) ((Wrapper) x).getWrappedObject();
	}

	public static BoneInfluence getBoneInfluence(Object x) {
		return (BoneInfluence) ((Wrapper) x).getWrappedObject();
	}

	public static BoneAnimation getBoneAnimation(Object x) {
		return (BoneAnimation) ((Wrapper) x).getWrappedObject();
	}

	public static BoneTransform getBoneTransform(Object x) {
		return (BoneTransform) ((Wrapper) x).getWrappedObject();
	}

	public static Bone getBone(Object x) {
		return (Bone) ((Wrapper) x).getWrappedObject();
	}

	public static Node getNode(Object x) {
		return (Node) ((Wrapper) x).getWrappedObject();
	}

	public static Binding getBinding(Object x) {
		return (Binding) ((Wrapper) x).getWrappedObject();
	}

	public static GameControl getGameControl(Object x) {
		return (GameControl) ((Wrapper) x).getWrappedObject();
	}

	public static SkinNode getSkinNode(Object x) {
		return (SkinNode) ((Wrapper) x).getWrappedObject();
	}

	public static Runnable getRunnable(Object x) {
		return (Runnable) ((Wrapper) x).getWrappedObject();
	}

	public static Quaternion getQuaternion(Object x) {
		return (Quaternion) ((Wrapper) x).getWrappedObject();
	}

	public static Ray getRay(Object x) {
		return (Ray) ((Wrapper) x).getWrappedObject();
	}

	public static RenderState getRenderState(Object x) {
		return (RenderState) ((Wrapper) x).getWrappedObject();
	}

	public static Savable getSavable(Object x) {
		return (Savable) ((Wrapper) x).getWrappedObject();
	}

	public static VBOInfo getVBOInfo(Object x) {
		return (VBOInfo) ((Wrapper) x).getWrappedObject();
	}

	public static JMEExporter getJMEExporter(Object x) {
		return (JMEExporter) ((Wrapper) x).getWrappedObject();
	}

	public static JMEImporter getJMEImporter(Object x) {
		return (JMEImporter) ((Wrapper) x).getWrappedObject();
	}

	public static BoundingBox getBoundingBox(Object x) {
		return (BoundingBox) ((Wrapper) x).getWrappedObject();
	}

	public static OrientedBoundingBox getOrientedBoundingBox(Object x) {
		return (OrientedBoundingBox) ((Wrapper) x).getWrappedObject();
	}

	public static BoundingCapsule getBoundingCapsule(Object x) {
		return (BoundingCapsule) ((Wrapper) x).getWrappedObject();
	}

	public static BoundingSphere getBoundingSphere(Object x) {
		return (BoundingSphere) ((Wrapper) x).getWrappedObject();
	}

	public static TextureRenderer getTextureRenderer(Object x) {
		return (TextureRenderer) ((Wrapper) x).getWrappedObject();
	}

	public static RenderContext getRenderContext(Object x) {
		return (RenderContext) ((Wrapper) x).getWrappedObject();
	}

	public static PassNodeState getPassNodeState(Object x) {
		return (PassNodeState) ((Wrapper) x).getWrappedObject();
	}

	public static ByteBuffer getByteBuffer(Object x) {
		return (ByteBuffer) ((Wrapper) x).getWrappedObject();
	}

	/**
	 * Written fully qualified because URL is not among the imports.
	 */
	public static java.net.URL getURL(Object x) {
		return (java.net.URL) ((Wrapper) x).getWrappedObject();
	}

	public static Image getImage(Object x) {
		return (Image) ((Wrapper) x).getWrappedObject();
	}

	/**
	 * Fully qualified because the simple name Image already refers to the imported
	 * com.jme.image.Image; this getter returns the AWT image instead.
	 */
	public static java.awt.Image getImageAWT(Object x) {
		return (java.awt.Image) ((Wrapper) x).getWrappedObject();
	}

	public static Texture getTexture(Object x) {
		return (Texture) ((Wrapper) x).getWrappedObject();
	}

	/**
	 * Returns the imported java.awt.Font, unrelated to the Font2D and Font3D getters below.
	 */
	public static Font getFont(Object x) {
		return (Font) ((Wrapper) x).getWrappedObject();
	}

	public static Font2D getFont2D(Object x) {
		return (Font2D) ((Wrapper) x).getWrappedObject();
	}

	public static Font3D getFont3D(Object x) {
		return (Font3D) ((Wrapper) x).getWrappedObject();
	}

	public static TextureKey getTextureKey(Object x) {
		return (TextureKey) ((Wrapper) x).getWrappedObject();
	}

	public static Plane getPlane(Object x) {
		return (Plane) ((Wrapper) x).getWrappedObject();
	}

	public static TriangleBatch getTriangleBatch(Object x) {
		return (TriangleBatch) ((Wrapper) x).getWrappedObject();
	}

	public static Geometry getGeometry(Object x) {
		return (Geometry) ((Wrapper) x).getWrappedObject();
	}

	public static InputAction getInputAction(Object x) {
		return (InputAction) ((Wrapper) x).getWrappedObject();
	}

	public static InputActionEvent getInputActionEvent(Object x) {
		return (InputActionEvent) ((Wrapper) x).getWrappedObject();
	}

	public static ClosedPolygon getClosedPolygon(Object x) {
		return (ClosedPolygon) ((Wrapper) x).getWrappedObject();
	}

	public static InputStream getInputStream(Object x) {
		return (InputStream) ((Wrapper) x).getWrappedObject();
	}

	public static VertMap getVertMap(Object x) {
		return (VertMap) ((Wrapper) x).getWrappedObject();
	}

	public static OutputStream getOutputStream(Object x) {
		return (OutputStream) ((Wrapper) x).getWrappedObject();
	}

	/**
	 * Raw type: only the outer object is checked. Its elements reach the caller as Object and are
	 * not unwrapped, unlike getArrayList.
	 */
	public static Collection getCollection(Object x) {
		return (Collection) ((Wrapper) x).getWrappedObject();
	}

	public static Stack getStack(Object x) {
		return (Stack) ((Wrapper) x).getWrappedObject();
	}

	/**
	 * Raw HashMap with no key or value checks, unlike getStringObjectHashMap, whose declared types
	 * are also not checked by its cast.
	 */
	public static HashMap getHashMap(Object x) {
		return (HashMap) ((Wrapper) x).getWrappedObject();
	}

	/**
	 * Unlike the single-value getters, x itself is not a Wrapper but a plain Object[] of boxed
	 * values. Each element is unboxed, so a null element throws NullPointerException and a
	 * non-Boolean throws ClassCastException. An empty array gives a boolean[0].
	 */
	public static boolean[] getBooleanArray(Object x) {
		Object[] o = (Object[]) x;
		int n = o.length;
		boolean[] b = new boolean[n];
		for (int i = 0; i < n; i++) {
			b[i] = (Boolean) o[i];
		}
		return b;
	}

	/**
	 * The outer Object[] is unwrapped element by element through getTriangle, so every element
	 * must be a Wrapper around a Triangle. The result keeps the same length and order; an Object[]
	 * of three wrappers gives a Triangle[3].
	 */
	public static Triangle[] getTriangleArray(Object x) {
		Object[] o = (Object[]) x;
		int n = o.length;
		Triangle[] t = new Triangle[n];
		for (int i = 0; i < n; i++) {
			t[i] = getTriangle(o[i]);
		}
		return t;
	}

	/**
	 * Same element-wise pattern as getTriangleArray, with each element passed through
	 * getQuaternion.
	 */
	public static Quaternion[] getQuaternionArray(Object x) {
		Object[] o = (Object[]) x;
		int n = o.length;
		Quaternion[] v = new Quaternion[n];
		for (int i = 0; i < n; i++) {
			v[i] = getQuaternion(o[i]);
		}
		return v;
	}

	/**
	 * Each element goes through getVector3 and must be a wrapped Vector3f, not a raw one. Raw
	 * elements throw ClassCastException at the Wrapper cast.
	 */
	public static Vector3f[] getVector3Array(Object x) {
		Object[] o = (Object[]) x;
		int n = o.length;
		Vector3f[] v = new Vector3f[n];
		for (int i = 0; i < n; i++) {
			v[i] = getVector3(o[i]);
		}
		return v;
	}

	public static Stack[] getStackArray(Object x) {
		Object[] o = (Object[]) x;
		int n = o.length;
		Stack[] s = new Stack[n];
		for (int i = 0; i < n; i++) {
			s[i] = getStack(o[i]);
		}
		return s;
	}

	/**
	 * Each element is converted by LogoRuntime.toInt, not unwrapped, so the accepted element kinds
	 * and the handling of fractions are those of that method. The result keeps the input length.
	 */
	public static int[] getIntArray(Object x) {
		Object[] o = (Object[]) x;
		int n = o.length;
		int[] a = new int[n];
		for (int i = 0; i < n; i++) {
			a[i] = LogoRuntime.toInt(o[i]);
		}
		return a;
	}

	/**
	 * Elements go through LogoRuntime.toString, so non-string values are converted there and not
	 * rejected here.
	 */
	public static String[] getStringArray(Object x) {
		Object[] o = (Object[]) x;
		int n = o.length;
		String[] a = new String[n];
		for (int i = 0; i < n; i++) {
			a[i] = LogoRuntime.toString(o[i]);
		}
		return a;
	}

	/**
	 * Narrowing to byte is done by LogoRuntime.toByte. Values outside the range −128..127 behave
	 * as that method decides.
	 */
	public static byte[] getByteArray(Object x) {
		Object[] o = (Object[]) x;
		int n = o.length;
		byte[] a = new byte[n];
		for (int i = 0; i < n; i++) {
			a[i] = LogoRuntime.toByte(o[i]);
		}
		return a;
	}

	public static float[] getFloatArray(Object x) {
		Object[] o = (Object[]) x;
		int n = o.length;
		float[] a = new float[n];
		for (int i = 0; i < n; i++) {
			a[i] = LogoRuntime.toFloat(o[i]);
		}
		return a;
	}

	public static double[] getDoubleArray(Object x) {
		Object[] o = (Object[]) x;
		int n = o.length;
		double[] a = new double[n];
		for (int i = 0; i < n; i++) {
			a[i] = LogoRuntime.toDouble(o[i]);
		}
		return a;
	}

	public static long[] getLongArray(Object x) {
		Object[] o = (Object[]) x;
		int n = o.length;
		long[] a = new long[n];
		for (int i = 0; i < n; i++) {
			a[i] = LogoRuntime.toLong(o[i]);
		}
		return a;
	}

	/**
	 * No per-element step here. x must already be a Savable[] (or an array of a Savable subtype);
	 * a plain Object[] of wrappers throws ClassCastException. The same array is returned, not a
	 * copy.
	 */
	public static Savable[] getSavableArray(Object x) {
		Savable[] o = (Savable[]) x;
		return o;
	}

	/**
	 * Works from the runtime's own list access instead of a Java array cast. Each Wrapper element
	 * is replaced by the object it holds, and any other element is added as it is. For example, a
	 * list of a wrapped Vector3f and the number 3 becomes a list holding that Vector3f and 3. The
	 * initial capacity is set to the counted size.
	 */
	public static ArrayList getArrayList(Object x) {
		int n = LogoRuntime.ARRAYCOUNT(x);
		ArrayList<Object> a = new ArrayList<Object>(n);
		for (int i = 0; i < n; i++) {
			Object o = LogoRuntime.ARRAYGET(x, i);
			if (o instanceof Wrapper) {
				a.add(((Wrapper) o).getWrappedObject());
			} else {
				a.add(o);
			}
		}
		return a;
	}

	/**
	 * Every element is converted with LogoRuntime.toInt and then autoboxed, so the list never
	 * holds a wrapper or a non-Integer.
	 */
	public static ArrayList<Integer> getIntegerArrayList(Object x) {
		int n = LogoRuntime.ARRAYCOUNT(x);
		ArrayList<Integer> a = new ArrayList<Integer>(n);
		for (int i = 0; i < n; i++) {
			a.add(LogoRuntime.toInt(LogoRuntime.ARRAYGET(x, i)));
		}
		return a;
	}

	/**
	 * Each element must be a FLOATBUFFER; any other type throws ClassCastException. Its
	 * floatbuffer field is read directly, not through Wrapper.getWrappedObject.
	 */
	public static ArrayList<FloatBuffer> getFloatBufferArrayList(Object x) {
		int n = LogoRuntime.ARRAYCOUNT(x);
		ArrayList<FloatBuffer> a = new ArrayList<FloatBuffer>(n);
		for (int i = 0; i < n; i++) {
			FLOATBUFFER o = (FLOATBUFFER) LogoRuntime.ARRAYGET(x, i);
			a.add(o.floatbuffer);
		}
		return a;
	}
}
