/*
 * Exposes a jME physics Joint to Logo code, with each uppercase method forwarding one call to the
 * wrapped joint. Arguments arrive as plain Objects: numbers go through LogoRuntime.toFloat, flags
 * through LogoRuntime.isTrue, and physics nodes, vectors, axes, importers and exporters are
 * unwrapped by Unwrap helpers. Results that are jME objects come back in new wrappers built on
 * each call.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.physics.Joint;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class JOINT implements Wrapper {

	/**
	 * These four names are public and not final, and nothing in this class reads them.
	 */
	public static String ACTIVE_PROPERTY = "active";
	public static String AXES_PROPERTY = "axes";
	public static String NAME_PROPERTY = "name";
	public static String NODES_PROPERTY = "nodes";

	Joint joint;

	public JOINT(Joint joint) {
		this.joint = joint;
	}

	public Object getWrappedObject() {
		return joint;
	}

	public void ATTACH(Object node) {
		// The one-node form hands a single unwrapped DynamicPhysicsNode to the joint; the overload
		// below passes two in the order given.
		joint.attach(Unwrap.getDynamicPhysicsNode(node));
	}

	public void ATTACH(Object node1, Object node2) {
		joint.attach(Unwrap.getDynamicPhysicsNode(node1), 
		             Unwrap.getDynamicPhysicsNode(node2));
	}

	/**
	 * Each call asks the joint for a new axis and wraps it, so repeated calls add further axes
	 * rather than return the same one.
	 */
	public ROTATIONALJOINTAXIS CREATEROTATIONALAXIS() {
		return new ROTATIONALJOINTAXIS(joint.createRotationalAxis());
	}

	public TRANSLATIONALJOINTAXIS CREATETRANSLATIONALAXIS() {
		return new TRANSLATIONALJOINTAXIS(joint.createTranslationalAxis());
	}

	public void DETACH() {
		joint.detach();
	}

	/**
	 * Compares against Unwrap.getWrapped(other), not against the wrapper object itself.
	 */
	public boolean EQUALS(Object other) {
		return joint.equals(Unwrap.getWrapped(other));
	}

	/**
	 * The point is passed to getAnchor, and the result is wrapped in a new VECTOR3 on every call.
	 */
	public VECTOR3 GETANCHOR(Object point) {
		return new VECTOR3(joint.getAnchor(Unwrap.getVector3(point)));
	}

	public float GETBREAKINGLINEARFORCE() {
		return joint.getBreakingLinearForce();
	}

	public float GETBREAKINGTORQUE() {
		return joint.getBreakingTorque();
	}

	public String GETNAME() {
		return joint.getName();
	}

	public PHYSICSSPACE GETSPACE() {
		// A fresh PHYSICSSPACE wrapper is made on every call, so two results are never the same
		// object.
		return new PHYSICSSPACE(joint.getSpace());
	}

	public int HASHCODE() {
		return joint.hashCode();
	}

	public boolean ISACTIVE() {
		return joint.isActive();
	}

	public boolean ISCOLLISIONENABLED() {
		return joint.isCollisionEnabled();
	}

	/**
	 * READ and WRITE rethrow an IOException unchecked, so a failed read or write reaches the
	 * caller.
	 */
	public void READ(Object importer) {
		try {
			joint.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void REMOVED(Object axis) {
		// The axis argument is unwrapped first, so an axis wrapper can be passed directly.
		joint.removed(Unwrap.getJointAxis(axis));
	}

	public void RESET() {
		joint.reset();
	}

	public boolean SETACTIVE(Object active) {
		// Unlike the other setters, this returns the boolean that the joint's setActive gives
		// back.
		return joint.setActive(LogoRuntime.isTrue(active));
	}

	public void SETANCHOR(Object anchor) {
		joint.setAnchor(Unwrap.getVector3(anchor));
	}

	public void SETBREAKINGLINEARFORCE(Object force) {
		joint.setBreakingLinearForce(LogoRuntime.toFloat(force));
	}

	public void SETBREAKINGTORQUE(Object torque) {
		joint.setBreakingTorque(LogoRuntime.toFloat(torque));
	}

	public void SETCOLLISIONENABLED(Object enabled) {
		joint.setCollisionEnabled(LogoRuntime.isTrue(enabled));
	}

	/**
	 * A null name throws NullPointerException from toString.
	 */
	public void SETNAME(Object name) {
		joint.setName(name.toString());
	}

	/**
	 * The argument order is spring constant, then damping; both are converted to float.
	 */
	public void SETSPRING(Object springConstant, Object damping) {
		joint.setSpring(LogoRuntime.toFloat(springConstant), 
				        LogoRuntime.toFloat(damping));
	}

	public String toString() {
		return joint.toString();
	}

	public void WRITE(Object exporter) {
		try {
			joint.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			// As in READ, an IOException is wrapped and rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

}
