/*
 * Runs SCENE's static add, get and remove operations for each shape wrapper on a live scene. It
 * checks that a solid found by name wraps the same jME object and reports the expected volume and
 * area. The scene comes from a JMEApp started once for the class and passed to SCENE.setScene, so
 * all tests share it and each removes what it adds.
 */
package gr.cydetro.machinelab.logoruntime.math3D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gr.cydetro.jme.JMEApp;
import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.jme.VECTOR3;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Logo's SCENE adds, finds and removes the solids the shape wrappers make.
 */
public class SCENETest {

	private static JMEApp app;

	@BeforeClass
	public static void startFrameLoop() {
		app = new JMEApp(MLApp.getInstance(), 320, 240);
		app.initializeScene(null);
		SCENE.setScene(app.getScene());
	}

	@AfterClass
	public static void stopFrameLoop() {
		app.stopCanvasUpdateThread();
	}

	private static VECTOR3 v(float x, float y, float z) {
		return VECTOR3.CREATE(x, y, z);
	}

	@Test
	public void everyShapeIsAddedFoundMeasuredAndRemoved() {
		float pi = (float) Math.PI;
		// Sphere, radius 2: 4/3·π·8 = 32π/3 and 4π·4 = 16π. Cone, radius 3 and height 4, has slant
		// 5: π·9·4/3 = 12π and π·9 + π·3·5 = 24π. Cylinder, radius 1 and height 5: volume 5π and
		// area 10π, the side 2π·1·5 without the two ends. Box 2 × 3 × 4: 24 and 2·(6 + 8 + 12) =
		// 52.
		Object[][] shapes = {
			// wrapper, expected volume, expected area
			{SPHERE.CREATE("s", v(1, 2, 3), 2), 32 * pi / 3, 16 * pi},
			{CONE.CREATE("co", v(0, 0, 0), 3, 4), 12 * pi, 24 * pi},
			{CYLINDER.CREATE("cy", v(0, 0, 0), 1, 5), 5 * pi, 10 * pi},
			{ORTHOPARALLILEPIPEDON.CREATE("o", v(0, 0, 0), 2, 3, 4), 24f, 52f},
			{PYRAMID.CREATE("py", 4, v(0, 0, 0), 1, 3), null, null},
			{REGULARPRISM.CREATE("pr", 4, v(0, 0, 0), 1, 3), null, null},
			{REGULARPOLYGON.CREATE("rp", 4, 1), 0f, 2f},
			{CIRCLE.CREATE("ci", v(0, 0, 0), 2), 0f, 4 * pi},
			{LINE.CREATE("l", v(0, 0, 0), v(1, 1, 1)), 0f, 0f},
			{PLANE.CREATE("pl", v(0, 0, 0), v(1, 0, 0), v(1, 1, 0)), 0f, 0f},
		};
		for (Object[] shape : shapes) {
			SOLID solid = (SOLID) shape[0];
			SCENE.ADDSOLID(solid);
			SOLID found = SCENE.GETSOLID(solid.GETNAME());
			// The wrappers are compared through their solid field, not by identity.
			assertSame(solid.solid, found.solid);
			assertTrue(solid.ISVISIBLE());
			// A null expectation skips the check. The square with 1 has area 2, a square of side
			// √2; the circle of radius 2 has area 4π; the line and the plane report zero.
			if (shape[1] != null) assertEquals(solid.GETNAME(), (Float) shape[1], found.GETVOLUME(), 1e-3f);
			if (shape[2] != null) assertEquals(solid.GETNAME(), (Float) shape[2], found.GETAREA(), 1e-3f);
		}
		for (Object[] shape : shapes) {
			SOLID solid = (SOLID) shape[0];
			SCENE.REMOVESOLID(solid.GETNAME());
			assertNull(SCENE.GETSOLID(solid.GETNAME()));
			// Removing a solid also hides it.
			assertTrue(!solid.ISVISIBLE());
		}
	}

	@Test
	public void aSecondSolidOfTheSameNameIsRefused() {
		SPHERE first = SPHERE.CREATE("twin", v(0, 0, 0), 1);
		SCENE.ADDSOLID(first);
		// Adding a second solid under a taken name leaves the first in place and the map at one
		// entry, without throwing.
		SCENE.ADDSOLID(CYLINDER.CREATE("twin"));
		assertSame(first.solid, SCENE.GETSOLID("twin").solid);
		assertEquals(1, SCENE.getScene().getMapOfCreatedSolids().size());
		SCENE.REMOVESOLID("twin");
	}

	@Test
	public void getSphereWrapsTheSphereOfThatName() {
		SPHERE ball = SPHERE.CREATE("ball", v(1, 0, 0), 3);
		SCENE.ADDSOLID(ball);
		SPHERE found = SCENE.GETSPHERE("ball");
		// The sphere is wrapped again from the scene: the sphere field is the same, and radius 3
		// reads back.
		assertSame(ball.sphere, found.sphere);
		assertEquals(3f, found.GETRADIUS(), 1e-6f);
		SCENE.REMOVESOLID("ball");
	}
}
