/*
 * Saves a scene through Save As, clears it with New and loads it back with Open, all by clicking
 * the editor's buttons on a real display. A daemon thread handles every newly shown JDialog. An
 * option pane gets the option at index answer, or OK when it has no options, and its message is
 * kept in lastMessage. A file chooser is given chosenFile and approved. Tests set answer and
 * chosenFile before each click, because the thread reads them only when a dialog appears. Files
 * are written to a temporary folder that stopFrameLoop empties and deletes.
 */
package gr.cydetro.machinelab.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.OrthoParallilepipedon;
import gr.cydetro.machinelab.solids.RegularPrism;
import gr.cydetro.machinelab.solids.Sphere;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Save As, New and Open of a .math3d scene file through the object tab's buttons (needs a
 * display, e.g. xvfb-run). Message dialogs are answered with option {@link #answer}, file
 * choosers with {@link #chosenFile}.
 */
public class SceneFileTest {

	private static PropertyEditorPanel editor;
	/**
	 * volatile because the test thread writes these fields and the answering thread reads them.
	 */
	private static volatile int answer;
	private static volatile File chosenFile;
	private static volatile Object lastMessage;
	private static File folder;
	/**
	 * Kept so that stopFrameLoop can interrupt it.
	 */
	private static Thread answerer;

	@BeforeClass
	public static void openMainWindow() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		folder = Files.createTempDirectory("math3d").toFile();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				MainWindow.getMainWindow().setVisible(true);
			}
		});
		editor = find(MainWindow.getMainWindow(), PropertyEditorPanel.class);
		answerer = new Thread() {
			// Windows, not panes, are remembered by identity, so each dialog window is handled
			// once.
			private Set<Window> answered = Collections.newSetFromMap(new IdentityHashMap<Window, Boolean>());

			public void run() {
				while (true) {
					for (Window w : Window.getWindows()) {
						// Skips windows that are not dialogs, are not showing, or were handled
						// already.
						if (!(w instanceof JDialog) || !w.isShowing() || !answered.add(w)) {
							continue;
						}
						final JOptionPane pane = find(w, JOptionPane.class);
						if (pane != null) {
							lastMessage = pane.getMessage();
						}
						final JFileChooser chooser = find(w, JFileChooser.class);
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								if (pane != null) {
									// a message dialog has no options of its own, only OK
									pane.setValue(pane.getOptions() == null ? (Object) JOptionPane.OK_OPTION : pane.getOptions()[answer]);
								} else if (chooser != null) {
									// The chooser gets the file first; approveSelection then
									// closes it as if the user had confirmed.
									chooser.setSelectedFile(chosenFile);
									chooser.approveSelection();
								}
							}
						});
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		answerer.setDaemon(true);
		answerer.start();
	}

	@AfterClass
	public static void stopFrameLoop() {
		// dialogs of the test classes that run after this one are theirs to answer
		answerer.interrupt();
		MainWindow.getMainWindow().ml3d.getJMEApp().stopCanvasUpdateThread();
		// Only files are removed; folder.delete succeeds only once the folder is empty.
		for (File f : folder.listFiles()) {
			f.delete();
		}
		folder.delete();
	}

	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Clicks on the event thread and waits until the click and any dialogs it opened are done. */
	private static void click(String button) throws Exception {
		final AbstractButton b = (AbstractButton) field(editor, button);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		// Four rounds of 300 ms, longer than a plain click needs, leave time for a file chooser
		// and any message after it.
		for (int i = 0; i < 4; i++) {
			Thread.sleep(300);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
		}
	}

	/** Inserts a solid from the palette, typing the given field values into its panel. */
	private static void insert(int paletteIndex, String panelName, String... fieldsAndValues) throws Exception {
		if (((AbstractButton) field(editor, "newJBT")).isSelected()) {
			click("newJBT");
		}
		click("newJBT");
		((JComboBox) field(editor, "pallete")).setSelectedIndex(paletteIndex);
		Object panel = field(editor, panelName);
		// Arguments come in name-value pairs; an odd count throws ArrayIndexOutOfBoundsException
		// at i + 1.
		for (int i = 0; i < fieldsAndValues.length; i += 2) {
			((JTextField) field(panel, fieldsAndValues[i])).setText(fieldsAndValues[i + 1]);
		}
		click("insertJB");
	}

	@Test
	public void savedSceneComesBackOnOpen() throws Exception {
		insert(0, "spherepanel", "nameField", "ball", "radiusField", "1.5", "x1Field", "2", "y1Field", "1", "z1Field", "-3");
		insert(4, "orthpanel", "nameField", "brick", "xField", "-4", "depthField", "2");
		insert(5, "canonicalprismaticpanel", "nameField", "hexagon", "nField", "6");
		// Given without an extension; the check below expects the save to add ".math3d".
		chosenFile = new File(folder, "twoSolids");
		click("saveasJB");
		assertTrue(new File(folder, "twoSolids.math3d").exists());

		answer = 1; // New without saving
		click("newJB");
		Scene scene = SCENE.getScene();
		// New is expected to empty the scene's map of solids.
		assertTrue(scene.getMapOfCreatedSolids().isEmpty());

		answer = 0;
		// Open is given the full name, including the extension the save added.
		chosenFile = new File(folder, "twoSolids.math3d");
		click("openJB");
		Sphere ball = (Sphere) scene.getSolid("ball");
		assertEquals(1.5f, ball.getRadius(), 1e-6);
		assertEquals(-3f, ball.getPosition().z, 1e-6);
		OrthoParallilepipedon brick = (OrthoParallilepipedon) scene.getSolid("brick");
		assertEquals(-4f, brick.getPosition().x, 1e-6);
		assertEquals(2f, brick.getDepth(), 1e-6);
		assertEquals(6, ((RegularPrism) scene.getSolid("hexagon")).getNumOfSides());
		// The opened sphere must be attached to the scene graph, not only listed in the map.
		assertTrue(scene.getRootNode().hasChild(ball.getNode()));

		// an opened solid is selected, shown and deleted like any other
		scene.setSelectedSolid(ball);
		Thread.sleep(300);
		// The sphere panel shows the loaded radius with three decimals.
		assertEquals("1.500", ((JTextField) field(field(editor, "spherepanel"), "radiusField")).getText());
		click("deleteJB");
		assertFalse(scene.getMapOfCreatedSolids().containsKey("ball"));
		assertFalse(scene.getRootNode().hasChild(ball.getNode()));
	}

	@Test
	public void openedSceneKeepsItsGridAndAxes() throws Exception {
		Scene scene = SCENE.getScene();
		// Hidden before saving and shown again before opening, so only the loaded file can hide
		// them again.
		scene.setGridVisible(false);
		scene.setAxesVisible(false);
		answer = 0;
		chosenFile = new File(folder, "bare");
		click("saveasJB");
		scene.setGridVisible(true);
		scene.setAxesVisible(true);
		chosenFile = new File(folder, "bare.math3d");
		click("openJB");
		assertFalse(scene.isGridVisible());
		assertFalse(scene.isAxesVisible());
		// Turned back on so that later tests start with the grid and axes visible.
		scene.setGridVisible(true);
		scene.setAxesVisible(true);
	}

	@Test
	public void aFileHoldingOtherClassesIsRefusedWithAMessage() throws Exception {
		File other = new File(folder, "point.math3d");
		// A valid serialized stream that holds a java.awt.Point instead of a scene.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(other));
		out.writeObject(new Point(1, 2));
		out.close();
		// Cleared so that a message left by an earlier test cannot satisfy the check.
		lastMessage = null;
		answer = 0;
		chosenFile = other;
		click("openJB");
		// String.valueOf turns a null message into "null", so a missing dialog fails the assertion
		// instead of throwing.
		assertTrue(String.valueOf(lastMessage).contains("REJECTED"));
	}
}
