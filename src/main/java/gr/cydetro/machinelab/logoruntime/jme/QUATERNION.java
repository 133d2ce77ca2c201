/*
 * Exposes a jME Quaternion to Logo scripts: each method takes untyped Object arguments, converts
 * them through Unwrap or LogoRuntime.toFloat/toInt, and forwards them to the held quaternion.
 * Results that are jME objects come back wrapped as QUATERNION, VECTOR3, MATRIX3 or MATRIX4, so
 * scripts keep handling wrappers. The ...LOCAL methods, along with FROMANGLEAXIS,
 * FROMANGLENORMALAXIS, SET(q) and the three-argument SLERP, change the held quaternion and return
 * this, so calls can chain. ADD, SUBTRACT, INVERSE, MULT, MULTBYQUATERNION and OPPOSITE() wrap a
 * fresh result instead.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.math.Quaternion;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class QUATERNION implements Wrapper {

	/**
	 * Held by reference, not copied, so changes made through this wrapper also show up for whoever
	 * passed the quaternion to the constructor.
	 */
	Quaternion quaternion;

	public QUATERNION(Quaternion q) {
		this.quaternion = q;
	}

	public Object getWrappedObject() {
		return this.quaternion;
	}

	/* STATIC */

	public static QUATERNION CREATE() {
		// The jME no-argument constructor gives the identity rotation.
		return new QUATERNION(new Quaternion());
	}

	/**
	 * The argument is read as a float array of components. Building from another quaternion uses
	 * CREATEB instead, because that form also takes a single argument.
	 */
	public static QUATERNION CREATE(Object quaternionArray) {
		return new QUATERNION(
				new Quaternion(Unwrap.getFloatArray(quaternionArray)));
	}

	public static QUATERNION CREATEB(Object q) {
		// Goes through the Quaternion copy constructor, so the new wrapper does not share state
		// with the source.
		return new QUATERNION(new Quaternion(Unwrap.getQuaternion(q)));
	}

	public static QUATERNION CREATE(Object q1, Object q2, Object t) {
		// Interpolates between the two quaternions by t. For example, t = 0 yields q1 and t = 1
		// yields q2.
		return new QUATERNION(new Quaternion(Unwrap.getQuaternion(q1),
				Unwrap.getQuaternion(q2), LogoRuntime.toFloat(t)));
	}

	public static QUATERNION CREATE(Object x, Object y, Object z, Object w) {
		// Components are in x, y, z, w order, so CREATE 0 0 0 1 gives the identity quaternion.
		return new QUATERNION(new Quaternion(LogoRuntime.toFloat(x),
				LogoRuntime.toFloat(y), LogoRuntime.toFloat(z),
				LogoRuntime.toFloat(w)));
	}

	public QUATERNION ADD(Object q) {
		return new QUATERNION(this.quaternion.add(Unwrap.getQuaternion(q)));
	}

	public QUATERNION ADDLOCAL(Object q) {
		this.quaternion.addLocal(Unwrap.getQuaternion(q));
		return this;
	}

	public void APPLY(Object matrix) {
		this.quaternion.apply(Unwrap.getMatrix3(matrix));
	}

	public float DOT(Object q) {
		return this.quaternion.dot(Unwrap.getQuaternion(q));
	}

	public boolean EQUALS(Object o) {
		// Passes the unwrapped argument to Quaternion.equals, so the result depends on what
		// Unwrap.getWrapped yields for that argument.
		return this.quaternion.equals(Unwrap.getWrapped(o));
	}

	public QUATERNION FROMANGLEAXIS(Object angle, Object axis) {
		this.quaternion
				.fromAngleAxis(LogoRuntime.toFloat(angle), Unwrap.getVector3(axis));
		return this;
	}

	public QUATERNION FROMANGLENORMALAXIS(Object angle, Object axis) {
		this.quaternion.fromAngleNormalAxis(LogoRuntime.toFloat(angle),
				Unwrap.getVector3(axis));
		return this;
	}

	/**
	 * The array is expected to hold three angles, in radians.
	 */
	public void FROMANGLES(Object angles) {
		this.quaternion.fromAngles(Unwrap.getFloatArray(angles));
	}

	public void FROMANGLES(Object xAngle, Object yAngle, Object zAngle) {
		this.quaternion.fromAngles(LogoRuntime.toFloat(xAngle),
				LogoRuntime.toFloat(yAngle), LogoRuntime.toFloat(zAngle));
	}

	public void FROMAXES(Object axes) {
		this.quaternion.fromAxes(Unwrap.getVector3Array(axes));
	}

	public void FROMAXES(Object axisX, Object axisY, Object axisZ) {
		this.quaternion.fromAxes(

		Unwrap.getVector3(axisX), Unwrap.getVector3(axisY),
				Unwrap.getVector3(axisZ));
	}

	public void FROMROTATIONMATRIX(Object rotationMatrix) {
		this.quaternion.fromRotationMatrix(Unwrap.getMatrix3(rotationMatrix));
	}

	public void FROMROTATIONMATRIX(Object m00, Object m01, Object m02,
			Object m10, Object m11, Object m12, Object m20, Object m21,
			Object m22) {
		this.quaternion.fromRotationMatrix(LogoRuntime.toFloat(m00),
				LogoRuntime.toFloat(m01), LogoRuntime.toFloat(m02),
				LogoRuntime.toFloat(m10), LogoRuntime.toFloat(m11),
				LogoRuntime.toFloat(m12), LogoRuntime.toFloat(m20),
				LogoRuntime.toFloat(m21), LogoRuntime.toFloat(m22));
	}

	public VECTOR3 GETROTATIONCOLUMN(Object i) {
		// i picks column 0, 1 or 2 of the rotation this quaternion represents.
		return new VECTOR3(this.quaternion.getRotationColumn(LogoRuntime.toInt(i)));
	}

	public VECTOR3 GETROTATIONCOLUMN(Object i, Object store) {
		return new VECTOR3(this.quaternion.getRotationColumn(LogoRuntime.toInt(i),
				Unwrap.getVector3(store)));
	}

	public QUATERNION INVERSE() {
		return new QUATERNION(this.quaternion.inverse());
	}

	public QUATERNION INVERSELOCAL() {
		this.quaternion.inverseLocal();
		return this;
	}

	public boolean ISIDENTITY() {
		return this.quaternion.isIdentity();
	}

	public void LOADIDENTITY() {
		this.quaternion.loadIdentity();
	}

	public void LOOKAT(Object direction, Object up) {
		this.quaternion.lookAt(Unwrap.getVector3(direction),
				Unwrap.getVector3(up));
	}

	/**
	 * Scales every component by the scalar and returns a new wrapper, leaving this quaternion
	 * unchanged.
	 */
	public QUATERNION MULT(Object scalar) {
		return new QUATERNION(this.quaternion.mult(LogoRuntime.toFloat(scalar)));
	}

	public QUATERNION MULTBYQUATERNION(Object q) {
		return new QUATERNION(this.quaternion.mult(Unwrap.getQuaternion(q)));
	}

	public VECTOR3 MULTBYVECTOR(Object v) {
		return new VECTOR3(this.quaternion.mult(Unwrap.getVector3(v)));
	}

	/**
	 * Uses jME's mult(q, res) form: the product of this quaternion and q1 is written into q2, and
	 * the result is what gets wrapped.
	 */
	public QUATERNION MULT(Object q1, Object q2) {
		return new QUATERNION(this.quaternion.mult(Unwrap.getQuaternion(q1),
				Unwrap.getQuaternion(q2)));
	}

	public VECTOR3 VECTOR3MULT(Object v, Object store) {
		// The rotated vector is written into store, and that object is wrapped and returned.
		return new VECTOR3(this.quaternion.mult(Unwrap.getVector3(v),
				Unwrap.getVector3(store)));
	}

	public VECTOR3 MULTBYVECTORLOCAL(Object v) {
		// Rotates the passed vector in place and wraps it, so the caller's vector changes.
		return new VECTOR3(this.quaternion.multLocal(Unwrap.getVector3(v)));
	}

	public QUATERNION MULTLOCAL(Object scalar) {
		this.quaternion.multLocal(LogoRuntime.toFloat(scalar));
		return this;
	}

	public QUATERNION MULTBYQUATERNIONLOCAL(Object q) {
		this.quaternion.multLocal(Unwrap.getQuaternion(q));
		return this;
	}

	public QUATERNION MULTLOCAL(Object x, Object y, Object z, Object w) {
		this.quaternion.multLocal(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y),
				LogoRuntime.toFloat(z), LogoRuntime.toFloat(w));
		return this;
	}

	public void NEGATE() {
		this.quaternion.negate();
	}

	public float NORM() {
		return this.quaternion.norm();
	}

	public void NORMALIZE() {
		this.quaternion.normalize();
	}

	public QUATERNION OPPOSITE() {
		return new QUATERNION(this.quaternion.opposite());
	}

	public QUATERNION OPPOSITE(Object store) {
		return new QUATERNION(this.quaternion.opposite(Unwrap.getQuaternion(store)));
	}

	public QUATERNION OPPOSITELOCAL() {
		this.quaternion.oppositeLocal();
		return this;
	}

	/**
	 * Any failure from the importer is rethrown unchecked, so this Logo-callable method declares
	 * no checked exception.
	 */
	public void READ(Object e) {
		try {
			this.quaternion.read(Unwrap.getJMEImporter(e));
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public QUATERNION SET(Object q) {
		this.quaternion.set(Unwrap.getQuaternion(q));
		return this;
	}

	public void SET(Object x, Object y, Object z, Object w) {
		this.quaternion.set(LogoRuntime.toFloat(x), LogoRuntime.toFloat(y),
				LogoRuntime.toFloat(z), LogoRuntime.toFloat(w));
	}

	public void SLERP(Object q, Object t) {
		// Interpolates this quaternion toward q by t in place and returns nothing.
		this.quaternion.slerp(Unwrap.getQuaternion(q), LogoRuntime.toFloat(t));
	}

	public QUATERNION SLERP(Object q1, Object q2, Object t) {
		// Overwrites this quaternion with the interpolation between q1 and q2 at t. Its previous
		// value plays no part.
		this.quaternion.slerp(Unwrap.getQuaternion(q1), Unwrap.getQuaternion(q2),
				LogoRuntime.toFloat(t));
		return this;
	}

	public QUATERNION SUBTRACT(Object q) {
		return new QUATERNION(this.quaternion.subtract(Unwrap.getQuaternion(q)));
	}

	public QUATERNION SUBTRACTLOCAL(Object q) {
		this.quaternion.subtractLocal(Unwrap.getQuaternion(q));
		return this;
	}

	public float TOANGLEAXIS(Object axisStore) {
		// Returns the rotation angle and writes the axis into axisStore.
		return this.quaternion.toAngleAxis(Unwrap.getVector3(axisStore));
	}

	public float[] TOANGLES(Object angleStore) {
		// The result is the raw float array, not a wrapper.
		return this.quaternion.toAngles(Unwrap.getFloatArray(angleStore));
	}

	public void TOAXES(Object axisStore) {
		this.quaternion.toAxes(Unwrap.getVector3Array(axisStore));
	}

	public MATRIX3 TOROTATIONMATRIX() {
		return new MATRIX3(this.quaternion.toRotationMatrix());
	}

	public MATRIX4 TOROTATIONMATRIXB(Object store) {
		// Fills a 4x4 store, while TOROTATIONMATRIX(Object) fills a 3x3 one. The distinct name
		// separates the two one-argument forms.
		return new MATRIX4(this.quaternion.toRotationMatrix(Unwrap.getMatrix4(store)));
	}

	public MATRIX3 TOROTATIONMATRIX(Object result) {
		return new MATRIX3(this.quaternion.toRotationMatrix(Unwrap.getMatrix3(result)));
	}

	public String toString() {
		// Delegates so that printing the wrapper shows the quaternion's own text.
		return this.quaternion.toString();
	}

	public void WRITE(Object e) {
		try {
			this.quaternion.write(Unwrap.getJMEExporter(e));
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

}
