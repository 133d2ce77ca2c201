/*
 * Runs one shared JMEApp scene through its name registry, its serialized form, gyroscope camera
 * control and its frame loop. Class setup builds the app at 320 by 240, initializes its scene and
 * registers that scene with SCENE, and class teardown stops the canvas update thread. All tests
 * work on the same scene, so each test that adds solids calls clearScene at its end. The last test
 * stops the repaint thread and hands the saved thread back, and expects a program's init to be
 * held until then.
 */
package gr.cydetro.jme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jme.math.Vector3f;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.MLProgram;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Plane;
import gr.cydetro.machinelab.solids.Sphere;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The scene's registry, its saved form and the stopping and restarting of its frame loop.
 */
public class SceneTest {

	/**
	 * Created once in startFrameLoop and shared by every test.
	 */
	private static JMEApp app;

	@BeforeClass
	public static void startFrameLoop() {
		app = new JMEApp(MLApp.getInstance(), 320, 240);
		app.initializeScene(null);
		// Makes this scene the one handed out by SCENE.getScene().
		SCENE.setScene(app.getScene());
	}

	@AfterClass
	public static void stopFrameLoop() {
		app.stopCanvasUpdateThread();
	}

	/**
	 * Compares within 1e-4, and names the vector in the message so a failing axis shows the whole
	 * value.
	 */
	private static void assertVector(float x, float y, float z, Vector3f v) {
		assertEquals("x of " + v, x, v.x, 1e-4f);
		assertEquals("y of " + v, y, v.y, 1e-4f);
		assertEquals("z of " + v, z, v.z, 1e-4f);
	}

	@Test
	public void unknownAndDuplicateNamesAreRefused() throws Exception {
		Scene scene = app.getScene();
		try {
			// fail() is reached only when no NoSuchNameException is thrown, so an unknown name
			// must be refused.
			scene.removeSolid("nothing");
			fail();
		} catch (Scene.NoSuchNameException e) {
		}
		try {
			scene.removeTurtle("nobody");
			fail();
		} catch (Scene.NoSuchNameException e) {
		}
		scene.createTurtle("once");
		try {
			scene.createTurtle("once");
			fail();
		} catch (Scene.DuplicateNameException e) {
		}
		scene.removeTurtle("once");
		// This holds only if no other test has left turtles in the shared scene.
		assertTrue(scene.getMapOfCreatedTurtles().isEmpty());
	}

	@Test
	public void aSavedSceneBringsBackItsCameraLightAndSolids() throws Exception {
		Scene scene = app.getScene();
		scene.addSolid(new Sphere("saved", new Vector3f(1, 2, 3), 2));
		scene.addSolid(new Plane("flat", new Vector3f(0, 0, 0), new Vector3f(1, 0, 0), new Vector3f(1, 1, 0)));
		// Camera 2 is expected back later with direction (-1, 0, 0).
		scene.switchToCamera(2);
		AzimuthHeight light = new AzimuthHeight();
		// Azimuth 0 and height -PI/4 is expected to come back as the light direction (0.7071,
		// 0.7071, 0), that is (cos 45°, sin 45°, 0).
		light.setAngles(0, -Math.PI / 4);
		scene.setLightAsAngles(light);
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(file);
		out.writeObject(scene);
		out.close();

		// Resets the solids, camera and light to other values, so the assertions below pass only
		// if the loaded copy restores them.
		scene.clearScene();
		scene.switchToCamera(1);
		scene.setLightAsAngles(new AzimuthHeight());
		// what PropertyEditorPanel's Open does with the file
		Scene saved = (Scene) new ObjectInputStream(new ByteArrayInputStream(file.toByteArray())).readObject();
		scene.loadCamera(saved.getCamera());
		scene.loadSolids(saved.getMapOfCreatedSolids());
		scene.setLightAsAngles(saved.getLightDirectionAsAngles());

		assertVector(-1, 0, 0, scene.getMainCameraDirection());
		assertVector(0.7071f, 0.7071f, 0, scene.getLightDirection());
		Sphere sphere = (Sphere) scene.getSolid("saved");
		assertEquals(2f, sphere.getRadius(), 1e-6f);
		assertVector(1, 2, 3, sphere.getCenter());
		// Visible under the root node means loadSolids also attached the sphere to the scene
		// graph, not just to the map.
		assertTrue(sphere.isVisible(scene.getRootNode()));
		assertVector(1, 1, 0, ((Plane) scene.getSolid("flat")).getPoint3());
		scene.clearScene();
	}

	@Test
	public void aRenamedSolidStaysInTheMapWhenItsOldNameIsUsedAgain() throws Exception {
		Scene scene = app.getScene();
		Sphere tube = new Sphere("cyl", new Vector3f(0, 0, 0), 1);
		scene.addSolid(tube);
		tube.setName("tube");
		tube.setRadius(2); // its handles are found under the new name
		Sphere second = new Sphere("cyl", new Vector3f(0, 0, 0), 1);
		scene.addSolid(second);
		// After this, two solids bear "tube". Adding a third "cyl" must still give three entries,
		// so neither renamed solid is overwritten in the map.
		second.setName("tube"); // two solids now bear one name
		scene.addSolid(new Sphere("cyl", new Vector3f(0, 0, 0), 1));
		assertEquals(3, scene.getMapOfCreatedSolids().size());
		assertTrue(scene.getMapOfCreatedSolids().containsValue(tube));
		assertTrue(scene.getMapOfCreatedSolids().containsValue(second));
		// With a duplicated name, getSolid is expected to return the solid that bore it first.
		assertSame(tube, scene.getSolid("tube"));
		scene.clearScene();
	}

	@Test
	public void theGyroscopeTurnsTheCameraOrMovesItAroundTheOrigin() throws Exception {
		Scene scene = app.getScene();
		scene.switchToCamera(3);
		// Copied, so later camera moves do not change the start value.
		Vector3f start = new Vector3f(scene.getCamera().getLocation());
		// azimuth -PI and height 0: look along -x
		GyroscopeStatusChangedEvent alongMinusX = new GyroscopeStatusChangedEvent(this, -Math.PI, 0, null);
		scene.cameraDirectionChanged(alongMinusX);
		assertVector(-1, 0, 0, scene.getMainCameraDirection());
		// In the normal mode the event only turns the camera, and its location stays where it was.
		assertVector(start.x, start.y, start.z, scene.getCamera().getLocation());

		scene.switchToCamera(3);
		// In spherical mode the same event is expected to move the camera to (distance, 0, 0),
		// keeping its distance from the origin. The finally block turns the mode off again for
		// later tests.
		scene.setSphericalCameraMode(true);
		try {
			scene.cameraDirectionChanged(alongMinusX);
		} finally {
			scene.setSphericalCameraMode(false);
		}
		assertVector(-1, 0, 0, scene.getMainCameraDirection());
		assertVector(start.length(), 0, 0, scene.getCamera().getLocation());
	}

	@Test
	public void stoppedRenderingRestartsWithTheSavedThread() throws Exception {
		JMEApp.RepaintCanvasThread thread = app.getRepaintThread();
		app.stopCanvasUpdateThread();
		final CountDownLatch ran = new CountDownLatch(1);
		MLApp.getInstance().setMLProgram(new MLProgram() {
			public Object init() {
				ran.countDown();
				return null;
			}
		}, null);
		// While the loop is stopped, the program's init must not run within 300 ms.
		assertTrue(!ran.await(300, TimeUnit.MILLISECONDS));
		app.setRepaintThread(thread);
		// Once the saved thread is set again, init runs within 5 s and the thread is alive.
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		assertTrue(app.getRepaintThread().isAlive());
	}
}
