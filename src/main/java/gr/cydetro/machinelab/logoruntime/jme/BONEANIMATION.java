/*
 * Wraps a jME BoneAnimation the same way as the other wrappers here. Object arguments are
 * converted with LogoRuntime or Unwrap, results of engine types come back in new wrappers such as
 * BONEANIMATION or ARRAYLIST, and primitives and arrays pass straight through. The held
 * BoneAnimation is the only instance state. Two public static ints name the values 0 and 1 as
 * LINEAR and BEZIER.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.animation.BoneAnimation;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class BONEANIMATION implements Wrapper {

	public BONEANIMATION(BoneAnimation boneanimation) {
		this.boneanimation = boneanimation;
	}

	/**
	 * This field is package-private and not final, like BONE's field; each method acts on whatever
	 * BoneAnimation it holds at call time.
	 */
	BoneAnimation boneanimation;
	public Object getWrappedObject() {
		return boneanimation;
	}

	public static BONEANIMATION CREATE() {
		return new BONEANIMATION(new BoneAnimation());
	};

	public static BONEANIMATION CREATE(Object name) {
		return new BONEANIMATION(new BoneAnimation(name.toString()));
	};

	/**
	 * The bone argument is unwrapped to a Bone and the type argument converted with toInt before
	 * the three-argument BoneAnimation constructor runs.
	 */
	public static BONEANIMATION CREATE(Object name, Object bone, Object type) {
		return new BONEANIMATION(new BoneAnimation(name.toString(), Unwrap
				.getBone(bone), LogoRuntime.toInt(type)));
	};

	public void ADDBONEANIMATION(Object animation) {
		this.boneanimation.addBoneAnimation(Unwrap.getBoneAnimation(animation));
	}

	public void ADDBONETRANSFORMS(Object transform) {
		this.boneanimation.addBoneTransforms(Unwrap.getBoneTransform(transform));
	}

	public boolean ASSIGNSKELETON(Object skeleton) {
		return this.boneanimation.assignSkeleton(Unwrap.getBone(skeleton));
	}

	public boolean EQUALS(Object other) {
		return this.boneanimation.equals(Unwrap.getWrapped(other));
	}

	public ARRAYLIST GETBONETRANSFORMS() {
		return new ARRAYLIST(this.boneanimation.getBoneTransforms());
	}

	public int GETCURRENTFRAME() {
		return this.boneanimation.getCurrentFrame();
	}

	public float GETCURRENTTIME() {
		return this.boneanimation.getCurrentTime();
	}

	public int GETENDFRAME() {
		return this.boneanimation.getEndFrame();
	}

	public float GETINTERPOLATIONRATE() {
		return this.boneanimation.getInterpolationRate();
	}

	/**
	 * The float array Bone returns is passed back as is, without a wrapper.
	 */
	public float[] GETKEYFRAMETIMES() {
		return this.boneanimation.getKeyFrameTimes();
	}

	public String GETNAME() {
		return this.boneanimation.getName();
	}

	public int GETSTARTFRAME() {
		return this.boneanimation.getStartFrame();
	}

	/**
	 * A new BONEANIMATION is built around whatever getSubanimation returns for the converted
	 * index.
	 */
	public BONEANIMATION GETSUBANIMATION(Object index) {
		return new BONEANIMATION(this.boneanimation.getSubanimation(LogoRuntime
				.toInt(index)));
	}

	public boolean HASCHILDREN() {
		return this.boneanimation.hasChildren();
	}

	public int HASHCODE() {
		return this.boneanimation.hashCode();
	}

	public boolean ISINTERPOLATE() {
		return this.boneanimation.isInterpolate();
	}

	public boolean ISVALID() {
		return this.boneanimation.isValid();
	}

	public void NOTIFY() {
		// Object.notify requires the caller to hold the monitor, so the BoneAnimation's monitor is
		// taken first; NOTIFYALL does the same.
		synchronized (this.boneanimation) {
			this.boneanimation.notify();
		}
	}

	public void NOTIFYALL() {
		synchronized (this.boneanimation) {
			this.boneanimation.notifyAll();
		}
	}

	public void OPTIMIZE(Object optimize) {
		this.boneanimation.optimize(LogoRuntime.isTrue(optimize));
	}

	/**
	 * An IOException is rethrown unchecked, so the caller sees that the read failed.
	 */
	public void READ(Object importer) {
		try {
			this.boneanimation.read(Unwrap.getJMEImporter(importer));
		} catch (IOException e) {
			// The original IOException is kept as the cause of the RuntimeException.
			throw new RuntimeException(e);
		}
	}

	public void RESET() {
		this.boneanimation.reset();
	}

	public void RESETCURRENTTIME() {
		this.boneanimation.resetCurrentTime();
	}

	public void SETCURRENTFRAME(Object frame) {
		// The extra parentheses around frame have no effect; the value is converted with toInt as
		// in SETENDFRAME and SETSTARTFRAME.
		this.boneanimation.setCurrentFrame(LogoRuntime.toInt((frame)));
	}

	public void SETENDFRAME(Object frame) {
		this.boneanimation.setEndFrame(LogoRuntime.toInt((frame)));
	}

	public void SETINTERPOLATE(Object interpolate) {
		this.boneanimation.setInterpolate(LogoRuntime.isTrue((interpolate)));
	}

	public void SETINTERPOLATIONRATE(Object rate) {
		this.boneanimation.setInterpolationRate(LogoRuntime.toFloat((rate)));
	}

	/**
	 * The types argument must be something Unwrap.getIntArray accepts; SETTIMES below does the
	 * same through getFloatArray.
	 */
	public void SETINTERPOLATIONTYPES(Object types) {
		this.boneanimation.setInterpolationTypes(Unwrap.getIntArray(types));
	}

	public void SETNAME(Object name) {
		this.boneanimation.setName(name.toString());
	}

	public void SETSTARTFRAME(Object frame) {
		this.boneanimation.setStartFrame(LogoRuntime.toInt((frame)));
	}

	public void SETTIMES(Object times) {
		this.boneanimation.setTimes(Unwrap.getFloatArray(times));
	}

	public int SUBANIMATIONCOUNT() {
		return this.boneanimation.subanimationCount();
	}

	public String toString() {
		return this.boneanimation.toString();
	}

	/**
	 * Arguments are converted by position: UPDATE 0.5 3 1 sends time 0.5f, frame 3 and rate 1.0f
	 * to BoneAnimation.update.
	 */
	public void UPDATE(Object time, Object frame, Object rate) {
		this.boneanimation.update(LogoRuntime.toFloat(time), LogoRuntime
				.toInt(frame), LogoRuntime.toFloat(rate));
	}

	/**
	 * As in READ, an IOException is rethrown unchecked with the original as its cause.
	 */
	public void WRITE(Object exporter) {
		try {
			this.boneanimation.write(Unwrap.getJMEExporter(exporter));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * These fields are public, static and not final, so an assignment anywhere changes the value
	 * every later reader sees.
	 */
	public static int BEZIER = 1;

	public static int LINEAR = 0;
}
