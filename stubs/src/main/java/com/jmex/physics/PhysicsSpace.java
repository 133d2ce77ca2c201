// Stand-in for jME-Physics (com.jmex.physics.PhysicsSpace), written from the project's callers
// only. A space of physics nodes and joints. update(dt) moves each active, non-resting dynamic
// node by simple Euler integration (gravity and applied force change the linear velocity, torque
// the angular velocity; forces are cleared after each step) and measures the joint axes. Collision
// is tested between world bounds only; nothing is pushed apart.
package com.jmex.physics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.jme.bounding.BoundingVolume;
import com.jme.input.util.SyntheticButton;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.renderer.Renderer;
import com.jme.scene.Spatial;
import com.jme.util.export.binary.BinaryImporter;
import com.jmex.physics.material.Material;

public class PhysicsSpace implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The one implementation there is: this class. */
    private static final String IMPLEMENTATION = "stand-in";
    private static String chosenImplementation = IMPLEMENTATION;

    private ArrayList<PhysicsNode> nodes = new ArrayList<PhysicsNode>();
    private ArrayList<Joint> joints = new ArrayList<Joint>();
    private ArrayList<Object> updateCallbacks = new ArrayList<Object>();
    private Vector3f gravity = new Vector3f(0, -9.81f, 0);
    private Material defaultMaterial = Material.DEFAULT;
    private SyntheticButton collisionEventHandler = new SyntheticButton("collision");
    private float accuracy = 0.01f;
    private float autoRestThreshold;
    private float time;

    protected PhysicsSpace() {
    }

    public static PhysicsSpace create() {
        return new PhysicsSpace();
    }

    public static void chooseImplementation(String name) {
        chosenImplementation = name;
    }

    public static Set<String> getAvailableImplementations() {
        Set<String> names = new LinkedHashSet<String>();
        names.add(IMPLEMENTATION);
        return Collections.unmodifiableSet(names);
    }

    public DynamicPhysicsNode createDynamicNode() {
        DynamicPhysicsNode node = new DynamicPhysicsNode(this);
        nodes.add(node);
        return node;
    }

    public StaticPhysicsNode createStaticNode() {
        StaticPhysicsNode node = new StaticPhysicsNode(this);
        nodes.add(node);
        return node;
    }

    public Joint createJoint() {
        Joint joint = new Joint(this);
        joints.add(joint);
        return joint;
    }

    void removeNode(PhysicsNode node) {
        nodes.remove(node);
    }

    /** Empties the space. */
    public void delete() {
        nodes.clear();
        joints.clear();
        updateCallbacks.clear();
    }

    /** Whether the world bounds of the two overlap. */
    public boolean collide(PhysicsSpatial a, PhysicsSpatial b) {
        BoundingVolume boundA = ((Spatial) a).getWorldBound();
        BoundingVolume boundB = ((Spatial) b).getWorldBound();
        return boundA != null && boundB != null && boundA.intersects(boundB);
    }

    /** Triggers the collision event handler once for each node whose bounds meet the spatial. */
    public void pick(PhysicsSpatial spatial) {
        for (PhysicsNode node : new ArrayList<PhysicsNode>(nodes)) {
            if (node != spatial.getPhysicsNode() && collide(spatial, node)) {
                collisionEventHandler.trigger(time, '\0', 1, true, node);
            }
        }
    }

    public void update(float dt) {
        time += dt;
        for (PhysicsNode node : nodes) {
            if (node instanceof DynamicPhysicsNode) {
                step((DynamicPhysicsNode) node, dt);
            }
        }
        for (Joint joint : joints) {
            if (joint.isActive()) {
                measure(joint, dt);
            }
        }
    }

    private void step(DynamicPhysicsNode node, float dt) {
        if (!node.isActive() || node.isResting()) {
            return;
        }
        Vector3f acceleration = new Vector3f();
        if (node.getMass() > 0) {
            acceleration.set(node.force).divideLocal(node.getMass());
        }
        if (node.isAffectedByGravity()) {
            acceleration.addLocal(gravity);
        }
        node.linearVelocity.addLocal(acceleration.multLocal(dt));
        node.getLocalTranslation().addLocal(node.linearVelocity.mult(dt));
        if (node.getMass() > 0) {
            node.angularVelocity.addLocal(node.torque.mult(dt / node.getMass()));
        }
        float speed = node.angularVelocity.length();
        if (speed > 0) {
            Quaternion turn = new Quaternion().fromAngleAxis(speed * dt, node.angularVelocity.divide(speed));
            node.setLocalRotation(turn.mult(node.getLocalRotation()));
        }
        node.clearForce();
        node.clearTorque();
    }

    /** Axis velocity: the second node's velocity relative to the first (or to the world), along the axis. */
    private void measure(Joint joint, float dt) {
        DynamicPhysicsNode[] attached = joint.getNodes();
        if (attached.length == 0) {
            return;
        }
        for (JointAxis axis : joint.getAxes()) {
            Vector3f direction = axis.getDirection(null);
            Vector3f relative;
            if (axis.isRotationalAxis()) {
                relative = attached.length > 1
                        ? attached[1].angularVelocity.subtract(attached[0].angularVelocity)
                        : attached[0].angularVelocity.clone();
            } else {
                relative = attached.length > 1
                        ? attached[1].linearVelocity.subtract(attached[0].linearVelocity)
                        : attached[0].linearVelocity.clone();
            }
            axis.step(relative.dot(direction), dt);
        }
    }

    /** There is nothing implementation specific to draw. */
    public void drawImplementationSpecificPhysics(Renderer renderer) {
    }

    public SyntheticButton getCollisionEventHandler() {
        return collisionEventHandler;
    }

    public Material getDefaultMaterial() {
        return defaultMaterial;
    }

    public void setDefaultMaterial(Material material) {
        this.defaultMaterial = material;
    }

    public Vector3f getDirectionalGravity(Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        return store.set(gravity);
    }

    public void setDirectionalGravity(Vector3f gravity) {
        this.gravity.set(gravity);
    }

    public void removeAllFromUpdateCallbacks() {
        updateCallbacks.clear();
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAutoRestThreshold(float threshold) {
        this.autoRestThreshold = threshold;
    }

    /** Physics classes load through the ordinary class loader here, so nothing needs setting up. */
    public void setupBinaryClassLoader(BinaryImporter importer) {
    }
}
