/*
 * Wraps a jME BoneInfluence, which is built from a Bone and a float weight. The wrapper exposes
 * creation, bone assignment, equality and reading and writing through the engine's importer and
 * exporter.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.animation.BoneInfluence;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class BONEINFLUENCE implements Wrapper {

	public BONEINFLUENCE(BoneInfluence boneinfluence) {
		this.boneinfluence = boneinfluence;
	}

	BoneInfluence boneinfluence;

	public Object getWrappedObject() {
		return this.boneinfluence;
	}

	public static BONEINFLUENCE CREATE() {
		return new BONEINFLUENCE(new BoneInfluence());
	}

	/**
	 * The weight passes through toFloat, so CREATE with a bone and 0.25 builds a BoneInfluence
	 * with weight 0.25f on the unwrapped Bone.
	 */
	public static BONEINFLUENCE CREATE(Object bone, Object weight) {
		return new BONEINFLUENCE(new BoneInfluence(Unwrap.getBone(bone),
				LogoRuntime.toFloat(weight)));
	};

	public void ASSIGNBONE(Object bone) {
		this.boneinfluence.assignBone(Unwrap.getBone(bone));
	}

	/**
	 * This compares the held BoneInfluence with the unwrapped other, and HASHCODE likewise returns
	 * the wrapped object's hash.
	 */
	public boolean EQUALS(Object other) {
		return this.boneinfluence.equals(Unwrap.getWrapped(other));
	}

	public int HASHCODE() {
		return this.boneinfluence.hashCode();
	}

	/**
	 * READ and WRITE rethrow an IOException unchecked, so failure reaches the caller.
	 */
	public void READ(Object importer) {
		try {
			this.boneinfluence.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			// The original IOException is kept as the cause.
			throw new RuntimeException(e);
		}
	};

	public String toString() {
		return this.boneinfluence.toString();
	}

	public void WRITE(Object exporter) {
		try {
			this.boneinfluence.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
