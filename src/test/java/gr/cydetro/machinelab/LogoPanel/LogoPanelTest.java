/*
 * Drives a LogoPanel the way a user would. The panel's 3D scene is shown in one frame and the
 * panel itself in another, and the test thread reaches its private logoEditor and console fields
 * and its private methods through reflection. LogoRuntime output is redirected into one shared
 * byte buffer. run clears that buffer before each program, and waitForOutput polls it. Setup skips
 * the whole class in a headless environment, then waits up to five seconds for the frame loop to
 * put turtles into the new scene. Teardown restores the output, stops the frame loop and disposes
 * both frames.
 */
package gr.cydetro.machinelab.LogoPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jme.math.Vector3f;

import gr.cydetro.console.MLConsole;
import gr.cydetro.jme.JMEApp;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Logo environment as a user drives it: Run, a click on a trail, and a slider of the
 * variance tool re-running the call (needs a display).
 */
public class LogoPanelTest {

	private static LogoPanel panel;
	private static JFrame sceneFrame, editorFrame;
	/**
	 * Receives everything LogoRuntime prints. Program threads write to it while the test thread
	 * reads it.
	 */
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeClass
	public static void open() throws Exception {
		// Without a display the class is skipped instead of failing.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		// The frames are built and shown on the event thread.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				panel = new LogoPanel(false);
				sceneFrame = new JFrame();
				sceneFrame.add(panel.get3DScene());
				sceneFrame.pack();
				sceneFrame.setVisible(true);
				editorFrame = new JFrame();
				editorFrame.add(panel);
				editorFrame.pack();
				editorFrame.setVisible(true);
			}
		});
		LogoRuntime.setOut(new PrintStream(out, true));
		// the panel resets the turtles into its new scene from the frame loop
		for (int i = 0; i < 50 && panel.get3DScene().getJMEApp().getScene().getMapOfCreatedTurtles().isEmpty(); i++)
			Thread.sleep(100);
	}

	@AfterClass
	public static void close() {
		LogoRuntime.setOut(null);
		// panel stays null when the headless assumption skipped setup, yet this teardown still
		// runs.
		if (panel != null) {
			panel.get3DScene().getJMEApp().stopCanvasUpdateThread();
			sceneFrame.dispose();
			editorFrame.dispose();
		}
	}

	/**
	 * Polls every 100 ms, up to 100 times (about 10 s). The final assertion shows the whole output
	 * as its message.
	 */
	private static void waitForOutput(String text) throws InterruptedException {
		for (int i = 0; i < 100 && !out.toString().contains(text); i++)
			Thread.sleep(100);
		assertTrue(out.toString(), out.toString().contains(text));
	}

	private static Editor logoEditor() throws Exception {
		Field f = LogoPanel.class.getDeclaredField("logoEditor");
		f.setAccessible(true);
		return (Editor) f.get(panel);
	}

	private static MLConsole console() throws Exception {
		Field f = LogoPanel.class.getDeclaredField("console");
		f.setAccessible(true);
		return (MLConsole) f.get(panel);
	}

	/**
	 * getDeclaredMethod needs the exact parameter types, for example boolean.class rather than
	 * Boolean.class for logoRun.
	 */
	private static void call(String name, Class<?>[] types, Object... args) throws Exception {
		Method m = LogoPanel.class.getDeclaredMethod(name, types);
		m.setAccessible(true);
		m.invoke(panel, args);
	}

	@Test
	public void saveNewAndOpenBringTheTextBack() throws Exception {
		Editor editor = logoEditor();
		File file = File.createTempFile("logo", ".lgo");
		file.deleteOnExit();
		editor.setText("PRINT(1)\n");
		call("save", new Class<?>[] { Editor.class, String.class }, editor, file.getPath());
		// newFile must empty the editor, so the text seen after open can only have come from the
		// saved file.
		call("newFile", new Class<?>[0]);
		assertEquals("", editor.getText());
		call("open", new Class<?>[] { String.class }, file.getPath());
		assertEquals("PRINT(1)\n", editor.getText());
	}

	@Test
	public void showingTheJavaEditorAndBackKeepsTheLogoText() throws Exception {
		final Editor editor = logoEditor();
		// setText and the java/logo switch run together on the event thread, so no repaint falls
		// between them.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				editor.setText("PRINT(7)\n");
				try {
					call("java", new Class<?>[0]);
					call("logo", new Class<?>[0]);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		assertEquals("PRINT(7)\n", editor.getText());
	}

	private static void run(final String program) throws Exception {
		final Editor editor = logoEditor();
		// Cleared first, so waitForOutput sees only this program's output.
		out.reset();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				editor.setText(program);
				try {
					call("logoRun", new Class<?>[] { boolean.class }, false);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	@Test
	public void pauseHoldsTheProgramAndContinueGoesOn() throws Exception {
		run("MAKE \"N 0\nTO RUN\nMAKE \"N :N+1\nPRINT(:N)\nEND\n");
		// "\n5" needs a line starting with 5 after an earlier line, which proves the program is
		// printing steadily.
		waitForOutput("\n5");
		call("logoPause", new Class<?>[] { boolean.class }, true);
		// The first 200 ms let output that is already under way finish. Over the next 500 ms the
		// buffer must not grow.
		Thread.sleep(200);
		int printed = out.size();
		Thread.sleep(500);
		assertEquals(printed, out.size());
		call("logoPause", new Class<?>[] { boolean.class }, false);
		Thread.sleep(500);
		call("logoTerminate", new Class<?>[0]);
		// After Continue and 500 ms, the buffer has grown, so the program went on from where it
		// was held.
		assertTrue(out.size() > printed);
	}

	/** The item of the panel's menu bar with these two texts of the bundle. */
	private static JMenuItem menuItem(String menu, String item) {
		// The menu bar is taken to be the panel's first component.
		JMenuBar bar = (JMenuBar) panel.getComponent(0);
		// Menus and items are matched by their bundle texts, so the lookup follows whatever
		// language the bundle gives.
		for (int i = 0; i < bar.getMenuCount(); i++)
			if (bar.getMenu(i).getText().equals(LogoPanel.resources.getString(menu)))
				for (Component c : bar.getMenu(i).getMenuComponents())
					if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(LogoPanel.resources.getString(item)))
						return (JMenuItem) c;
		// Fails the test with the menu path when no item matches.
		throw new AssertionError(menu + " > " + item + " is not on the menu bar");
	}

	private static void click(final JMenuItem item) throws Exception {
		// the thread mode can be changed only while no program runs
		for (int i = 0; i < 50 && !item.isEnabled(); i++)
			Thread.sleep(100);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				item.doClick();
			}
		});
	}

	@Test
	public void terminateStopsAnEndlessProgramOnItsOwnThread() throws Exception {
		JMenuItem useTIThread = menuItem("java", "useTIThread");
		// Turns the TI thread mode on here, and the finally block clicks it again to turn it off
		// for later tests.
		click(useTIThread);
		try {
			run("MAKE \"N 1\nWHILE :N>0 [MAKE \"N :N+1 PRINT(:N)]\n");
			waitForOutput("\n5");
			click(menuItem("logo", "terminate"));
			// No new output after 300 ms shows that the endless loop really stopped.
			int printed = out.size();
			Thread.sleep(300);
			assertEquals(printed, out.size());
			// A fresh run must still print, so terminating left the panel able to run again.
			run("PRINT(\"again)\n");
			waitForOutput("again");
		} finally {
			click(useTIThread);
		}
	}

	@Test
	public void aMenuShortcutWorksOnceFromTheEditor() throws Exception {
		final Editor editor = logoEditor();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				editor.setText("PRINT(1)\n");
				((SyntaxDocument) editor.getDocument()).discardAllEdits();
				editor.setText("PRINT(2)\n");
				editor.setText("PRINT(3)\n");
				editor.processKeyEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
						InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, KeyEvent.CHAR_UNDEFINED));
			}
		});
		assertEquals("PRINT(2)\n", editor.getText());
	}

	@Test
	public void anIncludeErrorIsReportedAndTheNextRunGoesOn() throws Exception {
		run("#INCLUDE \"|nofile.lgo|\nPRINT(1)\n");
		// The console is read right after run returns, and it must name the missing include file.
		String console = console().getTextArea().getText();
		assertTrue(console, console.contains("nofile.lgo"));
		// A later run must still print, so the failed include left no stuck state.
		run("PRINT(\"ready)\n");
		waitForOutput("ready");
	}

	@Test
	public void textAProgramThreadPrintsReachesTheConsoleOnlyThroughTheEventThread() throws Exception {
		MLConsole console = console();
		final JTextArea area = console.getTextArea();
		// An array, so the anonymous listener can set the flag.
		final boolean[] elsewhere = { false };
		DocumentListener listener = new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				// Records any console insertion made off the event thread.
				elsewhere[0] |= !EventQueue.isDispatchThread();
			}
			public void removeUpdate(DocumentEvent e) {
			}
			public void changedUpdate(DocumentEvent e) {
			}
		};
		area.getDocument().addDocumentListener(listener);
		// this thread stands for a program's thread, and the console is the System.out it prints to
		console.println("from a program thread");
		for (int i = 0; i < 50 && !area.getText().contains("from a program thread"); i++)
			Thread.sleep(100);
		// Removed before the asserts, so the listener cannot outlive this test.
		area.getDocument().removeDocumentListener(listener);
		assertTrue(area.getText().contains("from a program thread"));
		assertFalse(elsewhere[0]);
	}

	@Test
	public void runThenATrailClickAndASliderRerunTheCall() throws Exception {
		// SQ(5) draws a square of side 5 and prints 5.
		run("TO SQ :S\nREPEAT 4 [FORWARD(:S) RIGHT(90)]\nPRINT(:S)\nEND\nSQ(5)\n");
		waitForOutput("5");

		// the first side of the square runs from the origin along -z
		JMEApp app = panel.get3DScene().getJMEApp();
		Canvas canvas = app.getCanvas();
		// (0, 0, -2.5) is the middle of the first side, from the origin to (0, 0, -5).
		Vector3f screen = app.getScene().getCamera().getScreenCoordinates(new Vector3f(0, 0, -2.5f));
		// The screen y counts from the bottom and the mouse y from the top, so y is flipped with
		// the canvas height.
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
				Math.round(screen.x), canvas.getHeight() - Math.round(screen.y), 1, false, MouseEvent.BUTTON1));
		// The click is handled asynchronously, so the test waits up to 5 s for the variance tool
		// to appear.
		for (int i = 0; i < 50 && panel.getVarianceTool() == null; i++)
			Thread.sleep(100);
		final VarianceTool tool = panel.getVarianceTool();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// Setting the first slider to 8 re-runs SQ with 8, which prints as the real 8.0.
				tool.getValuesSliders().get(0).setRealValue(8);
			}
		});
		waitForOutput("8.0");
	}
}
