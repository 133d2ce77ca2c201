/*
 * Tests MLApp, the singleton that runs an MLProgram on a JMEApp frame loop. setMLProgram takes a
 * program and a cleanup Runnable; init runs once, RUN runs each frame until it calls the base
 * MLProgram.RUN, and then cleanup runs. The frame loop is started once for the class and stopped
 * at the end. A shared log and a CountDownLatch let the test thread wait for, and then inspect,
 * what happened on the frame thread.
 */
package gr.cydetro.machinelab.logoruntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gr.cydetro.jme.JMEApp;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * MLApp runs a program inside the frame loop of a JMEApp.
 */
public class MLAppTest {

	/**
	 * A single app serves both tests, so their programs run on the same frame loop.
	 */
	private static JMEApp app;

	@BeforeClass
	public static void startFrameLoop() {
		app = new JMEApp(MLApp.getInstance(), 320, 240);
		app.initializeScene(null);
	}

	@AfterClass
	public static void stopFrameLoop() {
		app.stopCanvasUpdateThread();
	}

	/** A program that logs its steps and stops after three RUN calls. */
	private static MLProgram program(final List<String> log, final Thread[] runThread) {
		return new MLProgram() {
			public Object init() {
				log.add("init");
				return null;
			}

			public Object RUN() throws Throwable {
				runThread[0] = Thread.currentThread();
				log.add("RUN");
				// The log holds init plus the RUN entries, so size 4 means the third RUN. Only
				// then does RUN call the base method, which ends the program; the earlier null
				// results keep it running.
				return log.size() == 4 ? super.RUN() : null;
			}
		};
	}

	private static Runnable cleanup(final List<String> log, final CountDownLatch done) {
		return new Runnable() {
			// Runs after the program stops, and the count-down releases the test thread waiting on
			// done.
			public void run() {
				log.add("cleanup");
				done.countDown();
			}
		};
	}

	/** Closes the error dialog that MLApp shows on the AWT thread. */
	private static void closeErrorDialog() throws InterruptedException {
		// Polls up to 20 times at 100 ms, about two seconds, because the dialog appears later on
		// the AWT thread. If none shows up, it returns quietly.
		for (int i = 0; i < 20; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					w.dispose();
					return;
				}
			}
			Thread.sleep(100);
		}
	}

	@Test
	public void runsInitOnceThenRunEachFrameUntilItStopsThenCleanup() throws Exception {
		// A Vector, because the frame thread adds to the log while the test thread reads it.
		List<String> log = new Vector<String>();
		Thread[] runThread = new Thread[1];
		CountDownLatch done = new CountDownLatch(1);
		MLApp.getInstance().setMLProgram(program(log, runThread), cleanup(log, done));
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// Waits a little longer so that any extra RUN after cleanup would show up in the log.
		Thread.sleep(200);
		assertEquals(Arrays.asList("init", "RUN", "RUN", "RUN", "cleanup"), log);
		// RUN must have executed on the JME repaint thread, not on the test thread.
		assertTrue(runThread[0] instanceof JMEApp.RepaintCanvasThread);
	}

	@Test
	public void failureInProgramIsReportedAndTheLoopGoesOn() throws Exception {
		List<String> log = new Vector<String>();
		CountDownLatch done = new CountDownLatch(1);
		MLProgram broken = new MLProgram() {
			public Object init() {
				throw new IllegalStateException("broken program");
			}
		};
		PrintStream err = System.err;
		ByteArrayOutputStream report = new ByteArrayOutputStream();
		// The failure is reported on System.err, so err is redirected to a buffer. The finally
		// block restores it even if the wait fails.
		System.setErr(new PrintStream(report, true));
		try {
			MLApp.getInstance().setMLProgram(broken, cleanup(log, done));
			assertTrue(done.await(10, TimeUnit.SECONDS));
		} finally {
			System.setErr(err);
		}
		assertTrue(report.toString().contains("broken program"));
		// With a display, MLApp also shows an error dialog, which is closed so that it does not
		// stay open into later tests.
		if (!GraphicsEnvironment.isHeadless()) closeErrorDialog();
		// A failing init means no RUN call at all, but cleanup still runs.
		assertEquals(Arrays.asList("cleanup"), log);

		// the next program runs as usual
		log.clear();
		done = new CountDownLatch(1);
		MLApp.getInstance().setMLProgram(program(log, new Thread[1]), cleanup(log, done));
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertEquals("init", log.get(0));
	}
}
