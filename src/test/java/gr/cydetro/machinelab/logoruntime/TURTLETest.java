package gr.cydetro.machinelab.logoruntime;

import static org.junit.Assert.assertEquals;

import com.jme.math.Vector3f;
import com.jme.scene.Geometry;

import gr.cydetro.jme.JMEApp;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.turtle.Turtle;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * TURTLE commands, run on the frame loop as a Logo program runs them, move the
 * turtles of the scene.
 */
public class TURTLETest {

	private static JMEApp app;

	@BeforeClass
	public static void startFrameLoop() {
		app = new JMEApp(MLApp.getInstance(), 320, 240);
		app.initializeScene(null);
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
		app.stopCanvasUpdateThread();
	}

	@After
	public void removeTurtles() throws Throwable {
		onFrame(new Runnable() {
			public void run() {
				TURTLE.dispose();
				TURTLE.ASK(TURTLE.DEFAULT_TURTLE_NAME);
			}
		});
	}

	/**
	 * Runs Logo commands on the frame loop thread, inside an "init" call as a program's init runs
	 * them, and waits for them.
	 */
	static void onFrame(final Runnable commands) throws Throwable {
		final Throwable[] failure = new Throwable[1];
		MLApp.getInstance().executeAndWait(new Runnable() {
			public void run() {
				LogoRuntime.setCurrentProcedureCall("init", TURTLE.getState());
				try {
					commands.run();
				} catch (Throwable th) {
					failure[0] = th;
				} finally {
					LogoRuntime.popCurrentProcedureCall();
				}
			}
		});
		if (failure[0] != null) throw failure[0];
	}

	private static Turtle turtle(String name) {
		return SCENE.getScene().getMapOfCreatedTurtles().get(name);
	}

	private static void assertVector(float x, float y, float z, Vector3f v) {
		assertEquals("x of " + v, x, v.x, 1e-3f);
		assertEquals("y of " + v, y, v.y, 1e-3f);
		assertEquals("z of " + v, z, v.z, 1e-3f);
	}

	/** Where the turtle looks (it starts looking along -z with +y up). */
	private static Vector3f heading(Turtle t) {
		return t.getOrientation().mult(new Vector3f(0, 0, -1));
	}

	private static Vector3f up(Turtle t) {
		return t.getOrientation().mult(new Vector3f(0, 1, 0));
	}

	@Test
	public void turnsAndMovesLikeTheLogoSays() throws Throwable {
		onFrame(new Runnable() {
			public void run() {
				TURTLE.FORWARD(10);
				TURTLE.RIGHT(90);
				TURTLE.FORWARD(4);
				TURTLE.LEFT(180);
				TURTLE.BACK(2);
			}
		});
		Turtle t = turtle("turtle0");
		assertVector(6, 0, -10, t.getPosition());
		assertVector(-1, 0, 0, heading(t));

		onFrame(new Runnable() {
			public void run() {
				TURTLE.UPPITCH(90);
				TURTLE.FORWARD(3);
				TURTLE.DOWNPITCH(90);
				TURTLE.SETPOS(1, 2, 3);
			}
		});
		assertVector(1, 2, 3, t.getPosition());
		assertVector(-1, 0, 0, heading(t));
		assertVector(0, 1, 0, up(t));
	}

	@Test
	public void rollsTiltTheTurtlesUpDirection() throws Throwable {
		onFrame(new Runnable() {
			public void run() {
				TURTLE.RIGHTROLL(90);
				TURTLE.UPPITCH(90);
				TURTLE.FORWARD(5);
			}
		});
		// rolled to the right, the turtle's up points to its right (+x), so pitching up heads there
		assertVector(5, 0, 0, turtle("turtle0").getPosition());

		onFrame(new Runnable() {
			public void run() {
				TURTLE.DOWNPITCH(90);
				TURTLE.LEFTROLL(45);
			}
		});
		// rolled back to the left by half of that, up is halfway between +x and +y
		assertVector(0.7071f, 0.7071f, 0, up(turtle("turtle0")));
	}

	@Test
	public void askMovesOnlyTheAskedTurtles() throws Throwable {
		onFrame(new Runnable() {
			public void run() {
				TURTLE.ASK("t1", "t2");
				TURTLE.FORWARD(5);
				TURTLE.ASK("t2");
				TURTLE.RIGHT(90);
				TURTLE.FORWARD(5);
			}
		});
		assertVector(0, 0, -5, turtle("t1").getPosition());
		assertVector(5, 0, -5, turtle("t2").getPosition());
	}

	@Test
	public void penDownMovesLeaveTrailsFiledUnderTheCurrentCall() throws Throwable {
		final ProcedureCall[] call = new ProcedureCall[1];
		onFrame(new Runnable() {
			public void run() {
				LogoRuntime.setCurrentProcedureCall("SIDE", TURTLE.getState(), "LEN", 4);
				call[0] = LogoRuntime.getCurrentProcedureCall();
				TURTLE.FORWARD(4);
				TURTLE.RIGHT(90);
				TURTLE.PENUP();
				TURTLE.FORWARD(4);
				TURTLE.PENDOWN();
				TURTLE.BACK(2);
				LogoRuntime.popCurrentProcedureCall();
			}
		});
		List<String> trails = turtle("turtle0").getTrailsMap().get(call[0]);
		assertEquals(1, turtle("turtle0").getTrailsMap().size());
		assertEquals(2, trails.size());
		for (String name : trails)
			// each trail is drawn in the pen's colour
			assertEquals(turtle("turtle0").getPen().getColor(), ((Geometry) SCENE.getScene().getRootNode().getChild(name)).getBatch(0).getDefaultColor());
	}
}
