package gr.cydetro.machinelab.turtle;

import com.jme.bounding.OrientedBoundingBox;
import com.jme.image.Texture;
import com.jme.intersection.PickData;
import com.jme.math.FastMath;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.renderer.Camera;
import com.jme.scene.Node;
import com.jme.scene.SharedMesh;
import com.jme.scene.Spatial;
import com.jme.scene.shape.Cylinder;
import com.jme.scene.state.TextureState;
import com.jme.system.DisplaySystem;
import com.jme.util.TextureManager;
import com.jme.util.export.binary.BinaryImporter;
import com.jmex.model.converters.MaxToJme;
import com.jmex.model.converters.ObjToJme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.ProcedureCall;
import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Turtle implements Externalizable {

    public static final char pathSeparator = File.separatorChar;
    private static final int STORAGE_VERSION = 1;
    public static final long serialVersionUID = 1234L;
    public static double radiansFactor = 0.008726646259971648;
    // Epsilon for floating-point comparisons
    public static final float EPSILON = 1.0E-9f;
    public static final String WORKING_PATH = System.getProperty("user.dir");
    /** Turtle's name */
    protected String name;
    /** The scene node holding the turtle model */
    public Node node;
    protected SharedMesh trailMesh;
    protected Node localNode;
    /**
     * Groups trail mesh names by the procedure call that drew them; picking and per-call clearing
     * both read it.
     */
    protected ConcurrentHashMap<ProcedureCall, List<String>> trailsMap = new ConcurrentHashMap<ProcedureCall, List<String>>();
    protected Vector3f origin = Vector3f.ZERO;
    // The current pen holding the current color and pen state (up/down).
    protected Pen pen = new Pen();
    protected String turtleModelName = WORKING_PATH + pathSeparator
            + "models" + pathSeparator + "turtle-new.obj";
    /** Event listeners */
    protected List<TrailListener> listeners = new ArrayList<TrailListener>();
    /** The current procedure call from the current runtime */
    protected ProcedureCall cpc;
    // The active camera for the Turtle
    public Camera camera;
    // The focus of the turtle
    protected Focus focus;
    private Cylinder cylinder;
    private Node rootNode;
    /**
     * Numbered into trail names so that each name is unique per turtle; clearAllTrails restarts it
     * at zero.
     */
    private int trailCounter;

    public Turtle() {
    };

    /**
     * localNode holds both the model and every trail, so detaching it removes the turtle and all
     * its trails together.
     */
    public Turtle(Node rootNode, String name) {
        this();
        this.name = name;
        this.rootNode = rootNode;

        // model node containing turtle model and its texture

        localNode = new Node("Local turtle node");
        rootNode.attachChild(localNode);
        node = loadOBJModel(turtleModelName);
        node.setName(name);
        node.setLocalScale(0.01f);
        node.setRenderQueueMode(2);

        // setting the texture for the model
        TextureState ts = DisplaySystem.getDisplaySystem().getRenderer()
                .createTextureState();
        Texture texture = TextureManager.loadTexture(
                "textures/wood_tex.png", 2, 1);
        texture.setWrap(3);

        ts.setTexture(texture);
        localNode.setRenderState(ts);
        localNode.attachChild(node);

        // The trail graphics
        int axisSamples = 10;
        int radialSamples = 10;
        int sphereSamples = 10;
        float radius = 0.1f;
        float height = 1f;
        // One cylinder of height 1 and radius 0.1 is shared by every trail mesh; each trail scales
        // it along Z to the length of its step.
        cylinder = new Cylinder("cylinder", axisSamples, radialSamples, radius,
                height, true);
        cylinder.setModelBound(new OrientedBoundingBox());
        cylinder.updateModelBound();
        cylinder.setRenderQueueMode(2);

    }

    /**
     * Creates a default turtle at the specified position.
     * 
     * @param position
     *            The position for the Turtle.
     */
    public Turtle(Node rootNode, String name, Vector3f position) {
        this(rootNode, name);
        origin = position;
        node.setLocalTranslation(position);
    }

    /**
     * Creates a turtle with a given name with the specified position and pen.
     * 
     * @param position
     *            The position for the Turtle.
     * @param pen
     *            The Pen for the turtle to use.
     */
    public Turtle(Node rootNode, String name, Vector3f position, Pen pen) {
        this(rootNode, name, position);
        this.pen = pen;
    }

    private StringBuilder sb = new StringBuilder();

    /**
     * Runs after the node has already moved, so the +Z offset of scaleFactor in rotation q points
     * back to the midpoint of the step. Example: forward 4 from the origin with no rotation puts
     * the node at (0,0,-4) and the trail centre at (0,0,-2).
     */
    private void generateNewTrail(float scaleFactor, Quaternion q) {
        trailCounter++;
        sb = new StringBuilder();
        sb.append(name);
        sb.append("_");
        sb.append("trail");
        sb.append(trailCounter);
        trailMesh = new SharedMesh(sb.toString(), cylinder);
        trailMesh.setDefaultColor(pen.getColor());
        // A zero angle gives the identity rotation, so the trail ends up with rotation q.
        Quaternion qt = trailMesh.getLocalRotation().fromAngleNormalAxis(0,
                Vector3f.UNIT_X);
        trailMesh.setLocalRotation(q.mult(qt));

        Vector3f v = new Vector3f(0, 0, scaleFactor);
        v = q.mult(v, v);
        trailMesh.setLocalTranslation(node.getLocalTranslation().add(v));

        node.updateRenderState();
        trailMesh.updateModelBound();
        trailMesh.updateRenderState();

    }

    /**
     * Moves the Turtle forward the given distance and, if the pen is down,
     * draws a trail along the way. Forward is the turtle's -Z axis.
     * 
     * @param dist
     *            The distance to move.
     */
    public void forward(float dist) {
        // Move the turtle
        Quaternion q = node.getWorldRotation();
        // Forward is -Z in the turtle's rotated frame; a negative dist moves it backward.
        Vector3f v = new Vector3f(0, 0, -dist);
        q.mult(v, v);
        v = node.getLocalTranslation().add(v);
        node.setLocalTranslation(v);

        // Draw a trail in the translated location.
        if (pen.isDown()) {
            generateNewTrail(dist / 2, q);

            // Scaling Z by dist stretches the unit cylinder to the step. Example: dist 4 gives a
            // trail from z 0 to z -4.
            Vector3f sv = new Vector3f(1, 1, dist);
            trailMesh.setLocalScale(sv);
            localNode.attachChild(trailMesh);

            // Holding the cpc and the trail.
            // We need the trail name
            cpc = LogoRuntime.getCurrentProcedureCall();
            List<String> namesList = trailsMap.get(cpc);
            if (namesList == null) {
                namesList = new ArrayList<String>();
            }
            namesList.add(trailMesh.getName());
            // Put back because the list may have just been created.
            trailsMap.put(cpc, namesList);
        }
    }

    /**
     * Moves the turtle backward the given distance, drawing a trail if the pen
     * is down.
     * 
     * @param dist
     *            The distance to move.
     */
    public void backward(float dist) {
        // Reuses forward, so the trail is drawn the same way, with dist negated.
        forward(-dist);
    }

    /**
     * Turns the turtle to the right and rotates the image in the direction.
     * Deg is the number of degrees around the y-axis.
     * 
     * @param deg
     *            The number of degrees to turn.
     */
    public void rightTurn(float deg) {
        // A right turn is a negative yaw about the turtle's own up axis.
        setYaw(-deg);
    }

    /**
     * Turns the turtle to the left and rotates the image in the direction. deg
     * is the number of degrees around the y-axis.
     * 
     * @param deg
     *            The number of degrees to turn.
     */

    public void leftTurn(float deg) {
        setYaw(deg);
    }

    /**
     * Sets the turtle's facing using the current up vector of the turtle and a
     * given angle. This operation is cumulative.
     * 
     * @param yaw
     *            The increment for yaw.
     */
    private void setYaw(float yaw) {

        // Getting node local rotation
        Quaternion nodeRotation = node.getLocalRotation();

        // Getting Y rotation axis
        Vector3f rotatedYAxis = nodeRotation.mult(Vector3f.UNIT_Y);

        // normalize result
        rotatedYAxis.normalizeLocal();

        // Creating a quaternion for the new rotation
        Quaternion q = new Quaternion().fromAngleNormalAxis(
                yaw * FastMath.DEG_TO_RAD, rotatedYAxis);

        // Applying quaternion rotation
        Quaternion orient = node.getLocalRotation();
        // Pre-multiplying by a rotation about the already-rotated Y axis turns the turtle about
        // its own up direction, whatever its pitch and roll.
        Quaternion finalOr = q.mult(orient);
        node.setLocalRotation(finalOr);
    }

    /**
     * Rolls the turtle's perspective right.
     * 
     * @param deg
     */
    public void rightRoll(float deg) {
        // Roll turns about the turtle's own Z axis, which points backward: right is negative, left
        // positive.
        setRoll(-deg);
    }

    /**
     * Rolls the turtle's perspective left.
     * 
     * @param deg
     */
    public void leftRoll(float deg) {
        setRoll(deg);
    }

    /**
     * Sets the turtle's roll using the current forward vector of the turtle.
     * This operation is cumulative.
     * 
     * @param roll
     *            The increment for roll.
     */
    private void setRoll(float roll) {
        // Getting node local rotation
        Quaternion nodeRotation = node.getLocalRotation();

        // Getting Z rotation axis
        Vector3f rotatedZAxis = nodeRotation.mult(Vector3f.UNIT_Z);

        // normalize result
        rotatedZAxis.normalizeLocal();

        // Creating a quaternion for the new rotation
        Quaternion q = new Quaternion().fromAngleAxis(
                roll * FastMath.DEG_TO_RAD, rotatedZAxis);

        // Applying quaternion rotation
        Quaternion orient = node.getLocalRotation();
        Quaternion finalOr = q.mult(orient);
        node.setLocalRotation(finalOr);
    }

    /**
     * Rolls the turtle's perspective upwards.
     * 
     * @param deg
     */
    public void upPitch(float deg) {
        // Pitch turns about the turtle's own X axis; up is positive, down negative.
        setPitch(deg);
    }

    /**
     * Rolls the turtle's perspective downwards.
     * 
     * @param deg
     */
    public void downPitch(float deg) {
        setPitch(-deg);
    }

    /**
     * Sets the pitch of the turtle (the forward up and down tilt of the head of
     * the turtle). This operation is cumulative.
     * 
     * @param pitch
     *            The increment for pitch
     */
    private void setPitch(float pitch) {

        // Getting node local rotation
        Quaternion nodeRotation = node.getLocalRotation();

        // Getting X rotation axis
        Vector3f rotatedXAxis = nodeRotation.mult(Vector3f.UNIT_X);

        // normalize result
        rotatedXAxis.normalizeLocal();

        // Creating a quaternion for the new rotation
        Quaternion q = new Quaternion();
        // Built on a fresh quaternion, so no node rotation object is overwritten.
        q = q.fromAngleAxis(pitch * FastMath.DEG_TO_RAD, rotatedXAxis);

        // Applying quaternion rotation
        Quaternion finalOr = q.mult(nodeRotation);
        node.setLocalRotation(finalOr);

    }

    /**
     * Matches each picked geometry's parent name against every stored trail name. A call is added
     * once per matching pick, so the list can hold duplicates. An empty pick list returns false
     * and fires nothing.
     */
    public boolean checkForTrailSelection(List<PickData> pickList) {

        boolean trigger = false;
        List<ProcedureCall> procedures = null;
        for (PickData pick : pickList) {
            String pickName = pick.getTargetMesh().getParentGeom().getName();
            String nameToCheck = null;

            Set<Map.Entry<ProcedureCall, List<String>>> entrySet = getTrailsMap()
                    .entrySet();

            for (Iterator<Map.Entry<ProcedureCall, List<String>>> iterator = entrySet
                    .iterator(); iterator.hasNext();) {
                Map.Entry<ProcedureCall, List<String>> entry = iterator.next();
                for (Iterator<String> it2 = entry.getValue().iterator(); it2
                        .hasNext();) {
                    nameToCheck = it2.next();
                    if ((nameToCheck != null) && nameToCheck.equals(pickName)) {
                        trigger = true;
                        if (procedures == null) {
                            procedures = new ArrayList<ProcedureCall>();
                        }
                        procedures.add(entry.getKey());
                    }
                }
            }
        }

        // fire event
        if (trigger) {
            // Fires at most one event per call, with all matches together.
            fireTrailEvent(procedures);
        }
        return trigger;
    }

    /**
     * Moves the Turtle to the given point without changing angle and without
     * drawing.
     * 
     * @param point
     *            The point for the Turtle to be at.
     */
    public void setPosition(Vector3f point) {
        node.setLocalTranslation(point);
    }

    /**
     * Retrieves the turtle's position.
     * 
     * @return The current position of the turtle.
     */
    public Vector3f getPosition() {
        return node.getLocalTranslation();
    }

    /**
     * Clears the trails drawn by the given procedure call.
     */
    public synchronized void clearTrails(ProcedureCall pc) {
        // pc must have drawn at least one trail; for any other pc this lookup yields null.
        List<String> names = trailsMap.get(pc);
        for (String name : names) {
            localNode.detachChildNamed(name);
        }
        trailsMap.remove(pc);
    }

    /**
     * Clears the trails on the image created by the turtle.
     */
    public synchronized void clearAllTrails() {
        // Detaches every trail from localNode, leaving the turtle model in the scene.
        trailCounter = 0;
        for (ProcedureCall pc : trailsMap.keySet()) {
            clearTrails(pc);
        }
    }

    /**
     * Sets the internal orientation quaternion for this turtle.
     * 
     * @param q
     */
    public void setOrientation(Quaternion q) {
        node.setLocalRotation(q);
    }

    /**
     * Retrieves the internal orientation quaternion for this turtle.
     * 
     * @return
     */
    public Quaternion getOrientation() {
        return node.getLocalRotation();
    }

    public Pen getPen() {
        return pen;
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    /**
     * Returns the live map, not a copy.
     */
    public ConcurrentHashMap<ProcedureCall, List<String>> getTrailsMap() {
        return trailsMap;
    }

    public synchronized void addTrailListener(TrailListener lsnr) {
        listeners.add(lsnr);
    }

    public synchronized void removeTrailListener(TrailListener lsnr) {
        listeners.remove(lsnr);
    }

    /**
     * Synchronized with add and remove, so the listener list cannot change while it is being
     * iterated.
     */
    private synchronized void fireTrailEvent(List<ProcedureCall> pcs) {
        TrailEvent e = new TrailEvent(this, pcs);
        Iterator<TrailListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().trailEventReceived(e);
        }
    }

    /**
     * After this, trailsMap is null, so drawing with the pen down and trail lookups can no longer
     * be used.
     */
    public void dispose() {
        rootNode.detachChild(localNode);
        rootNode.updateRenderState();
        trailsMap = null;
    }

    /**
     * Converts and loads a Obj model from a given filename
     * 
     * @param filename
     *            the filename of the model to load
     * @return the converted <code>Node</code>.
     */
    private Node loadOBJModel(String filename) {
        // Load errors are printed, not thrown; on failure an empty Node is returned, so the turtle
        // still has a node to move.
        Node loadedNode = new Node();

        ObjToJme conv = new ObjToJme();

        ByteArrayOutputStream bout = new ByteArrayOutputStream();

        File f = new File(filename);
        URL url = null;
        try {
            url = f.toURL();
        } catch (MalformedURLException e) {

            e.printStackTrace();
        }
        InputStream is = null;
        try {
            is = url.openStream();
        } catch (Exception err) {
            System.out.println("Could not open Model file: " + err);
        }

        try {
            // Converts the OBJ data to jME binary in memory, then imports it back as a Spatial.
            conv.convert(is, bout);
            BinaryImporter binaryImporter = new BinaryImporter();
            ByteArrayInputStream in = new ByteArrayInputStream(bout
                    .toByteArray());
            Spatial geom = (Spatial) binaryImporter.load(in);
            loadedNode.attachChild(geom);
        } catch (Exception err) {
            System.out.println("Error loading obj model:" + err);
            err.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        loadedNode.updateRenderState();
        return loadedNode;
    }

    /**
     * Converts and loads a MAX format model from a given filename
     * 
     * @param filename
     *            the filename of the model to load
     * @return the converted <code>Node</code>.
     */
    private Node loadModel(String filename) {
        MaxToJme maxtojme = new MaxToJme();
        Node node = null;
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();

        File f = new File(filename);
        URL url = null;
        try {
            url = f.toURL();

        } catch (MalformedURLException e) {

            e.printStackTrace();
        }
        InputStream is = null;
        try {
            is = url.openStream();
        } catch (Exception err) {
            System.out.println("Could not open Model file: " + err);
        }

        try {
            maxtojme.convert(is, bytearrayoutputstream);
            BinaryImporter binaryImporter = new BinaryImporter();
            ByteArrayInputStream in = new ByteArrayInputStream(
                    bytearrayoutputstream.toByteArray());
            node = (Node) binaryImporter.load(in);
        } catch (Exception err) {
            System.out.println("Error loading model:" + err);
        }

        node.updateRenderState();
        return node;
    }

    /**
     * reset the turtle to its original state.
     * 
     */
    public void reset() {
        // Moves the turtle to the origin with no rotation; trails already drawn stay.
        origin = Vector3f.ZERO;
        node.setLocalTranslation(origin);
        node.setLocalRotation(new Quaternion());

    }

    public void setActiveCamera(Camera camera) {
        this.camera = camera;
    }

    public String getName() {
        return name;
    }

    /**
     * Position and orientation are the node's own objects, put into the map as they are.
     */
    public PrimitiveHashMap getState(PrimitiveHashMap state) {

        state.put("name", name);

        state.put("location", getPosition());

        state.put("orientation", getOrientation());

        state.put("pen", pen);
        return state;
    }

    /**
     * setPosition and setOrientation write into node, so node must already exist.
     */
    public void setState(StorageStructure state) {
        name = (String) state.get("name");
        pen = (Pen) state.get("pen");
        setPosition((Vector3f) state.get("location"));
        setOrientation((Quaternion) state.get("orientation"));
    }

    public void readExternal(ObjectInput in) throws IOException,
            ClassNotFoundException {
        // Expects the single map written by writeExternal.
        StorageStructure state = (StorageStructure) in.readObject();
        if (node == null) {
            node = new Node();
        }
        setState(state);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // Stores name, position, orientation and pen under one version tag.
        PrimitiveHashMap state = new PrimitiveHashMap(STORAGE_VERSION);
        state = getState(state);
        out.writeObject(state);
    }
}
