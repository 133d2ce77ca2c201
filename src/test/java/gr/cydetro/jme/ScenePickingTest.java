/*
 * Tests check picking in a live JME scene by sending mouse clicks to the canvas at the screen
 * position of a chosen scene point. One JMEApp and its frame loop serve every test; they are
 * started once before the tests and stopped once after them. Turtle commands run on the MLApp
 * thread through executeAndWait. Listener callbacks put their results into blocking queues, which
 * the tests poll with a timeout. This lets a test wait for a callback without hanging forever.
 * Short sleeps after the scene changes give the frame loop time before the next click.
 */
package gr.cydetro.jme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jme.math.Vector3f;

import gr.cydetro.machinelab.SelectionEvent;
import gr.cydetro.machinelab.SelectionListener;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.ProcedureCall;
import gr.cydetro.machinelab.logoruntime.TURTLE;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Solid;
import gr.cydetro.machinelab.solids.Sphere;
import gr.cydetro.machinelab.turtle.TrailEvent;
import gr.cydetro.machinelab.turtle.TrailListener;

import java.awt.Canvas;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A click on the canvas picks in the scene: trails reach the trail listeners
 * with the call that drew them, solids are selected.
 */
public class ScenePickingTest {

	/**
	 * Created once in startFrameLoop and shared by all tests, so each test removes what it adds.
	 */
	private static JMEApp app;

	@BeforeClass
	public static void startFrameLoop() {
		app = new JMEApp(MLApp.getInstance(), 320, 240);
		app.initializeScene(null);
		// Points the static SCENE at this app's scene, so turtle commands draw into it.
		SCENE.setScene(app.getScene());
		MLApp.getInstance().executeAndWait(new Runnable() {
			public void run() {
				// turtles of scenes made before this one are forgotten
				TURTLE.dispose();
				TURTLE.ASK(TURTLE.DEFAULT_TURTLE_NAME);
			}
		});
	}

	@AfterClass
	public static void stopFrameLoop() {
		// Stops the update thread so that it does not keep running after the tests.
		app.stopCanvasUpdateThread();
	}

	/** Clicks the canvas where the given scene point is drawn. */
	private static void click(Vector3f point) {
		Canvas canvas = app.getCanvas();
		Vector3f screen = app.getScene().getCamera().getScreenCoordinates(point);
		int x = Math.round(screen.x);
		// The camera's screen y is measured from the bottom, while AWT counts down from the top.
		// On a 240-high canvas, a screen y of 40 becomes an AWT y of 200.
		int y = canvas.getHeight() - Math.round(screen.y);
		// A single left-button click with no modifiers, sent straight to the canvas.
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
				x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void clickOnATrailTellsTheCallThatDrewIt() throws Exception {
		// Capacity 5; add throws if the queue is already full.
		final BlockingQueue<TrailEvent> events = new ArrayBlockingQueue<TrailEvent>(5);
		TrailListener listener = new TrailListener() {
			public void trailEventReceived(TrailEvent event) {
				events.add(event);
			}
		};
		TURTLE.addTrailListener(listener);
		final ProcedureCall[] call = new ProcedureCall[1];
		MLApp.getInstance().executeAndWait(new Runnable() {
			public void run() {
				// Sets STEP as the current procedure call so the trail drawn while it is current
				// is tied to it. The pop afterwards ends that call.
				LogoRuntime.setCurrentProcedureCall("STEP", TURTLE.getState(), "N", 4);
				call[0] = LogoRuntime.getCurrentProcedureCall();
				TURTLE.RIGHT(90);
				TURTLE.FORWARD(4);
				LogoRuntime.popCurrentProcedureCall();
			}
		});
		Thread.sleep(100);
		try {
			// The test expects the point (2,0,0) to lie on the segment just drawn.
			click(new Vector3f(2, 0, 0));
			TrailEvent e = events.poll(5, TimeUnit.SECONDS);
			List<ProcedureCall> calls = e.selectedProcedureCalls();
			assertEquals(1, calls.size());
			assertSame(call[0], calls.get(0));

			// A point away from the trail must bring no event. The fixed wait is all that the
			// emptiness check relies on.
			click(new Vector3f(-6, 3, 0));
			Thread.sleep(300);
			assertTrue(events.isEmpty());
		} finally {
			// TURTLE is static, so the listener is removed to keep it out of the other tests.
			TURTLE.removeTrailListener(listener);
		}
	}

	@Test
	public void clickOnASolidSelectsItAndTellsTheListeners() throws Exception {
		final BlockingQueue<Object> selected = new ArrayBlockingQueue<Object>(5);
		final Scene scene = app.getScene();
		SelectionListener listener = new SelectionListener() {
			public void selectionEventReceived(SelectionEvent event) {
				// The listener reads the selection from the scene. A null selection is stored as
				// "none" because ArrayBlockingQueue refuses nulls.
				Solid solid = scene.getSelectedSolid();
				selected.add(solid == null ? "none" : solid);
			}
		};
		Sphere ball = new Sphere("ball", new Vector3f(-4, 2, 0), 1);
		scene.addSolid(ball);
		scene.addSelectionListener(listener);
		Thread.sleep(100);
		try {
			click(new Vector3f(-4, 2, 0));
			assertSame(ball, selected.poll(5, TimeUnit.SECONDS));
			assertSame(ball, scene.getSelectedSolid());

			// a click on empty space selects nothing
			click(new Vector3f(6, -3, 0));
			assertEquals("none", selected.poll(5, TimeUnit.SECONDS));
			assertNull(scene.getSelectedSolid());
			assertSame(ball, scene.getPreviousSelectedSolid());
		} finally {
			scene.removeSelectionListener(listener);
			// Leaves the shared scene without the ball.
			scene.removeSolid("ball");
		}
	}

	@Test
	public void removingTheSelectedSolidTellsTheListeners() throws Exception {
		final BlockingQueue<Object> selected = new ArrayBlockingQueue<Object>(5);
		final Scene scene = app.getScene();
		SelectionListener listener = new SelectionListener() {
			public void selectionEventReceived(SelectionEvent event) {
				Solid solid = scene.getSelectedSolid();
				selected.add(solid == null ? "none" : solid);
			}
		};
		Sphere ball = new Sphere("gone", new Vector3f(4, 2, 0), 1);
		scene.addSolid(ball);
		// The solid is selected before the listener is added, so only the removal can queue an
		// event.
		scene.setSelectedSolid(ball);
		scene.addSelectionListener(listener);
		try {
			// Removing the selected solid clears the selection and notifies the listeners. The
			// removed solid is kept as the previous selection.
			scene.removeSolid("gone");
			assertEquals("none", selected.poll(5, TimeUnit.SECONDS));
			assertNull(scene.getSelectedSolid());
			assertSame(ball, scene.getPreviousSelectedSolid());
		} finally {
			scene.removeSelectionListener(listener);
		}
	}
}
