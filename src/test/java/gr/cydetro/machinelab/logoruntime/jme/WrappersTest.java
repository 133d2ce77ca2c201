/*
 * Calls the Logo-facing jME wrappers as generated Logo code does, with double arguments and
 * upper-case method names. The calls cover vector and quaternion math, node hierarchies and world
 * transforms, shape bounds, the wrapper hash map, text labels and Unwrap. Each test builds its own
 * objects, with no frame loop or scene.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The jME wrappers as Logo code calls them.
 */
public class WrappersTest {

	/**
	 * Tolerance for results computed in jME's single-precision floats.
	 */
	private static final float EPS = 1e-4f;

	@Test
	public void vectorAndQuaternionArithmetic() {
		VECTOR3 a = VECTOR3.CREATE(1.0, 2.0, 3.0);
		VECTOR3 sum = a.ADD(VECTOR3.CREATE(4.0, 5.0, 6.0));
		assertEquals(7f, sum.GETY(), EPS);
		// 1·4 + 2·5 + 3·6 = 32.
		assertEquals(32f, a.DOT(VECTOR3.CREATE(4.0, 5.0, 6.0)), EPS);
		VECTOR3 cross = VECTOR3.UNIT_X.CROSS(VECTOR3.UNIT_Y);
		// X × Y = Z, so the z component of the cross product is 1.
		assertEquals(1f, cross.GETZ(), EPS);
		// a 90-degree turn about Z takes X to Y
		QUATERNION q = QUATERNION.CREATE().FROMANGLEAXIS(Math.PI / 2, VECTOR3.UNIT_Z);
		VECTOR3 turned = q.MULTBYVECTOR(VECTOR3.UNIT_X);
		assertEquals(0f, turned.GETX(), EPS);
		assertEquals(1f, turned.GETY(), EPS);
		assertEquals(0f, turned.GETZ(), EPS);
	}

	@Test
	public void nodeAttachDetachAndWorldPositions() {
		NODE parent = NODE.CREATE("parent");
		NODE child = NODE.CREATE("child");
		assertEquals(1, parent.ATTACHCHILD(child));
		assertTrue(parent.HASCHILD(child));
		parent.SETLOCALTRANSLATION(5.0, 0.0, 0.0);
		child.SETLOCALTRANSLATION(1.0, 2.0, 0.0);
		// World translations are recomputed only by UPDATEGEOMETRICSTATE. Afterwards the child
		// sits at parent 5,0,0 plus local 1,2,0, which gives 6,2,0.
		parent.UPDATEGEOMETRICSTATE(0.0, true);
		assertEquals(6f, child.GETWORLDTRANSLATION().GETX(), EPS);
		assertEquals(2f, child.GETWORLDTRANSLATION().GETY(), EPS);
		assertEquals(0, parent.DETACHCHILD(child));
		assertFalse(parent.HASCHILD(child));
	}

	@Test
	public void shapeDimensionsReadBack() {
		// The last three numbers are half-extents: 2, 3 and 4 make a 4 × 6 × 8 box centred at
		// 1,1,1.
		BOX box = BOX.CREATE("b", VECTOR3.CREATE(1.0, 1.0, 1.0), 2.0, 3.0, 4.0);
		assertEquals(1f, box.GETCENTER().GETX(), EPS);
		// Six faces of two triangles each.
		assertEquals(12, box.GETTRIANGLECOUNT());
		// A model bound must be set and updated, and then the geometric state updated, before
		// GETWORLDBOUND describes the box.
		box.SETMODELBOUND(BOUNDINGBOX.CREATE());
		box.UPDATEMODELBOUND();
		box.UPDATEGEOMETRICSTATE(0.0, true);
		BOUNDINGVOLUME bound = box.GETWORLDBOUND();
		assertEquals(BOUNDINGVOLUME.BOUNDING_BOX, bound.GETTYPE());
		assertEquals(4f * 6f * 8f, bound.GETVOLUME(), 1e-2f);

		JMESPHERE sphere = JMESPHERE.CREATE("s", 8.0, 8.0, 2.0);
		assertTrue(sphere.GETVERTEXCOUNT() > 0);
		sphere.SETMODELBOUND(BOUNDINGBOX.CREATE());
		sphere.UPDATEMODELBOUND();
		sphere.UPDATEGEOMETRICSTATE(0.0, true);
		// With radius 2, the bounding box around the sphere reaches z = 2, so 1.9 is inside and
		// 2.1 is outside.
		assertTrue(sphere.GETWORLDBOUND().CONTAINS(VECTOR3.CREATE(0.0, 0.0, 1.9)));
		assertFalse(sphere.GETWORLDBOUND().CONTAINS(VECTOR3.CREATE(0.0, 0.0, 2.1)));
	}

	@Test
	public void notifyOnAShapeNeedsNoLockFromLogo() {
		// Logo code cannot hold the box's monitor; NOTIFY and NOTIFYALL take it themselves
		BOX box = BOX.CREATE("b", VECTOR3.CREATE(0.0, 0.0, 0.0), 1.0, 1.0, 1.0);
		box.NOTIFY();
		box.NOTIFYALL();
	}

	@Test
	public void hashMapFindsANumberKeyItStored() {
		STRING_OBJECT_HASHMAP map = STRING_OBJECT_HASHMAP.CREATE();
		// PUT and GET both receive the number 5, and the entry must be found again under that same
		// number.
		map.PUT(5, "five");
		assertTrue(map.CONTAINSKEY(5));
		assertEquals("five", map.GET(5));
	}

	@Test
	public void eachDefaultTextLabelHasItsOwnNameAndText() {
		// A first label is created before the second, so any name or text carried over from it
		// would show in the second.
		TEXT.CREATEDEFAULTTEXTLABEL("first", "one");
		TEXT second = TEXT.CREATEDEFAULTTEXTLABEL("second", "two");
		assertEquals("second", second.GETNAME());
		assertEquals("two", second.GETTEXT());
	}

	@Test(expected = ClassCastException.class)
	public void unwrapOfAWrongTypeIsRefused() {
		// getVector3 given a NODE wrapper must throw ClassCastException rather than return a
		// vector.
		Unwrap.getVector3(NODE.CREATE("n"));
	}
}
