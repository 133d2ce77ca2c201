/*
 * Drives the main window's object tab through Swing on a real display, reaching private panels,
 * buttons and fields by reflection. openMainWindow runs once for the whole class. It saves the
 * preferences the tests may overwrite, shows the window and starts a daemon thread that closes
 * each message dialog and records its message in the shared messages list. restorePreferences
 * writes the saved values back. All tests share one scene, so each uses its own solid names. A
 * solid is made in a fixed order: toggle New on, pick a palette index, fill the panel's fields,
 * then click Insert.
 */
package gr.cydetro.machinelab.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Cone;
import gr.cydetro.machinelab.solids.Line;
import gr.cydetro.machinelab.solids.OrthoParallilepipedon;
import gr.cydetro.machinelab.solids.Solid;
import gr.cydetro.vectorComponent.VectorComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The object tab of MainWindow as a user drives it (needs a display, e.g. xvfb-run). Message
 * dialogs are answered with their first option and their texts collected.
 */
public class ObjectTabTest {

	/**
	 * These keys are saved before the tests and restored after them, so the settings test leaves
	 * the user's stored choices as they were.
	 */
	private static final String[] PREFERENCE_KEYS = { "gridVisible", "axesVisible", "backColor", "backTheme", "language", "skyboxSelected" };
	/**
	 * Parallel to PREFERENCE_KEYS; a null entry means the key was absent, and restorePreferences
	 * then removes it instead of writing it.
	 */
	private static String[] savedPreferences = new String[PREFERENCE_KEYS.length];
	/**
	 * Found once, after the window is shown, as the first PropertyEditorPanel in the window's
	 * component tree.
	 */
	private static PropertyEditorPanel editor;
	/**
	 * Written by the answering thread and read by the test thread; both sides lock on the list
	 * itself.
	 */
	private static final List<Object> messages = new ArrayList<Object>();

	@BeforeClass
	public static void openMainWindow() throws Exception {
		// On a headless JVM the class is skipped, not failed.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		// The settings test later reads this same node to check what the dialog stored.
		Preferences prefs = Preferences.userRoot().node("MachineLab_JME");
		for (int i = 0; i < PREFERENCE_KEYS.length; i++) {
			savedPreferences[i] = prefs.get(PREFERENCE_KEYS[i], null);
		}
		// invokeAndWait makes the window and its components exist before find walks the tree.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				MainWindow.getMainWindow().setVisible(true);
			}
		});
		editor = find(MainWindow.getMainWindow(), PropertyEditorPanel.class);
		Thread answerer = new Thread() {
			// An identity set, so a pane that is still showing over several polls is answered and
			// recorded only once.
			private Set<JOptionPane> answered = Collections.newSetFromMap(new IdentityHashMap<JOptionPane, Boolean>());

			public void run() {
				while (true) {
					for (Window w : Window.getWindows()) {
						// Only showing JDialogs are examined, and find returns the first
						// JOptionPane met depth-first.
						final JOptionPane pane = w.isShowing() && w instanceof JDialog ? find(w, JOptionPane.class) : null;
						// add returns false for a pane already handled, so each dialog adds
						// exactly one message.
						if (pane != null && answered.add(pane)) {
							synchronized (messages) {
								messages.add(pane.getMessage());
							}
							// The value is set on the event thread; setting a value on an option
							// pane closes the dialog that shows it.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									pane.setValue(pane.getInitialValue());
								}
							});
						}
					}
					try {
						// The thread polls every 50 ms and ends only if interrupted.
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		// A daemon thread does not keep the JVM alive once the tests end.
		answerer.setDaemon(true);
		answerer.start();
	}

	@AfterClass
	public static void restorePreferences() throws Exception {
		MainWindow.getMainWindow().ml3d.getJMEApp().stopCanvasUpdateThread();
		Preferences prefs = Preferences.userRoot().node("MachineLab_JME");
		for (int i = 0; i < PREFERENCE_KEYS.length; i++) {
			if (savedPreferences[i] == null) {
				prefs.remove(PREFERENCE_KEYS[i]);
			} else {
				prefs.put(PREFERENCE_KEYS[i], savedPreferences[i]);
			}
		}
		// flush pushes the restored values to the backing store before the JVM exits.
		prefs.flush();
	}

	/**
	 * Depth-first search in component order that returns the first match and does not look inside
	 * it; returns null when nothing matches.
	 */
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

	/**
	 * getDeclaredField looks only at the runtime class, so a field declared in a superclass throws
	 * NoSuchFieldException.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static void type(Object panel, String field, String text) throws Exception {
		((JTextField) field(panel, field)).setText(text);
	}

	/** Clicks on the event thread and waits until the click and any dialogs it opened are done. */
	private static void click(final Object button) throws Exception {
		// The click is queued rather than run with invokeAndWait, so the test thread keeps going
		// while a dialog the click opens is waiting for the answering thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				((AbstractButton) button).doClick();
			}
		});
		// Three rounds of a 300 ms sleep followed by an empty invokeAndWait. The empty task runs
		// only after all events queued before it, so the wait is about 900 ms plus whatever the
		// queue still holds.
		for (int i = 0; i < 3; i++) {
			Thread.sleep(300);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
		}
	}

	private static Object newSolidPanel(int paletteIndex, String panel) throws Exception {
		AbstractButton newSolid = (AbstractButton) field(editor, "newJBT");
		if (newSolid.isSelected()) {
			// still on after a refused insert
			click(newSolid);
		}
		// This click turns New on, which brings up the palette whose index chooses the panel.
		click(newSolid);
		((JComboBox) field(editor, "pallete")).setSelectedIndex(paletteIndex);
		// Palette indexes used here: 0 sphere, 1 cylinder, 2 cone, 3 pyramid, 4 box, 5 prism, 7
		// line.
		return field(editor, panel);
	}

	private static Object shownPanel() throws Exception {
		// The panel on screen is the view inside the editor's property scroll pane.
		return ((JScrollPane) field(editor, "propertyEditor")).getViewport().getView();
	}

	private static Scene scene() {
		return SCENE.getScene();
	}

	private static int messageCount() {
		synchronized (messages) {
			return messages.size();
		}
	}

	@Test
	public void coneIsInsertedEditedRefusedAndDeleted() throws Exception {
		// Only the name and radius are typed, so the height of 5 checked below is the panel's
		// starting value.
		Object panel = newSolidPanel(2, "conepanel");
		((JTextField) field(panel, "nameField")).setText("c1");
		type(panel, "radiusField", "2");
		click(editor.insertJB);
		Cone cone = (Cone) scene().getSolid("c1");
		assertEquals(2f, cone.getRadius(), 1e-6);
		assertEquals(5f, cone.getHeight(), 1e-6);
		assertSame(cone, scene().getSelectedSolid());
		assertSame(panel, shownPanel());

		// editing a field of the shown panel changes the solid
		JTextField height = (JTextField) field(panel, "heightField");
		height.setText("7");
		// verify is called directly, as leaving the field would call it; the solid is expected to
		// take the value during that call.
		assertTrue(height.getInputVerifier().verify(height));
		assertEquals(7f, cone.getHeight(), 1e-6);

		// a duplicate name and a field that is not a number are refused
		int before = messageCount();
		panel = newSolidPanel(2, "conepanel");
		((JTextField) field(panel, "nameField")).setText("c1");
		click(editor.insertJB);
		// The same instance is still stored under c1, so the refused insert replaced nothing.
		assertSame(cone, scene().getSolid("c1"));
		panel = newSolidPanel(2, "conepanel");
		((JTextField) field(panel, "nameField")).setText("c2");
		type(panel, "radiusField", "abc");
		click(editor.insertJB);
		assertFalse(scene().getMapOfCreatedSolids().containsKey("c2"));
		assertEquals(before + 2, messageCount());

		// Delete acts on the selected solid, so the cone is selected again after the refused
		// inserts.
		scene().setSelectedSolid(cone);
		click(editor.deleteJB);
		assertFalse(scene().getMapOfCreatedSolids().containsKey("c1"));
	}

	@Test
	public void orthoparallilepipedonAndLineAreInsertedAndShown() throws Exception {
		Object panel = newSolidPanel(4, "orthpanel");
		((JTextField) field(panel, "nameField")).setText("box");
		type(panel, "xField", "3");
		type(panel, "depthField", "2");
		click(editor.insertJB);
		OrthoParallilepipedon box = (OrthoParallilepipedon) scene().getSolid("box");
		assertEquals(3f, box.getPosition().x, 1e-6);
		assertEquals(2f, box.getDepth(), 1e-6);
		assertEquals(10f, box.getVolume(), 1e-4);
		assertSame(panel, shownPanel());

		panel = newSolidPanel(7, "linepanel");
		((JTextField) field(panel, "nameField")).setText("line");
		type(panel, "x2Field", "3");
		type(panel, "y2Field", "4");
		type(panel, "z2Field", "0");
		click(editor.insertJB);
		Line line = (Line) scene().getSolid("line");
		// The expected 5 is sqrt(3*3 + 4*4 + 0*0), the distance from the origin to the typed end
		// point.
		assertEquals(5f, line.getLength(), 1e-5);
		assertSame(panel, shownPanel());

		// selecting a solid in the scene shows its panel with its values
		scene().setSelectedSolid(box);
		// The selection reaches the editor after a delay, so the test waits before checking the
		// shown panel.
		Thread.sleep(300);
		assertSame(field(editor, "orthpanel"), shownPanel());
		// The depth is shown with three decimals, so 2 reads back as "2.000".
		assertEquals("2.000", ((JTextField) field(field(editor, "orthpanel"), "depthField")).getText());
	}

	@Test
	public void insertedCylinderShowsTheTransparencyTyped() throws Exception {
		Object panel = newSolidPanel(1, "cylinderpanel");
		((JTextField) field(panel, "nameField")).setText("glass");
		type(panel, "transparencyField", "33");
		click(editor.insertJB);
		Solid glass = scene().getSolid("glass");
		// A typed transparency of 33 gives alpha 1 - 33/100 = 0.67.
		assertEquals(0.67f, glass.getAlpha(), 1e-6);
		assertSame(panel, shownPanel());
		// The field keeps the typed percentage, not the alpha.
		assertEquals("33", ((JTextField) field(panel, "transparencyField")).getText());
	}

	@Test
	public void boundPyramidAndPrismKeepTheirSideCount() throws Exception {
		Object panel = newSolidPanel(3, "pyramidepanel");
		((JTextField) field(panel, "nameField")).setText("pyr");
		click(editor.insertJB);
		// Once the pyramid is inserted, its side-count field is read-only.
		assertFalse(((JTextField) field(panel, "nField")).isEditable());

		panel = newSolidPanel(5, "canonicalprismaticpanel");
		((JTextField) field(panel, "nameField")).setText("prism");
		type(panel, "nField", "6");
		click(editor.insertJB);
		// New makes fresh panels; the prism selected afterwards is shown in one of them
		newSolidPanel(0, "spherepanel");
		// The palette now shows the sphere panel, so selecting the prism must bring a prism panel
		// back into view.
		scene().setSelectedSolid(scene().getSolid("prism"));
		Thread.sleep(300);
		JTextField sides = (JTextField) field(shownPanel(), "nField");
		assertEquals("6", sides.getText());
		assertFalse(sides.isEditable());
	}

	@Test
	public void settingsDialogChoicesReachPreferencesAndScene() throws Exception {
		// The settings button is clicked from a queued task so that a modal dialog cannot block
		// the test thread. The loop below then polls the editor's settingsDialog field.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					((AbstractButton) field(editor, "settingsButton")).doClick();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		ML3SettingsDialog dialog = null;
		// Polls every 100 ms with no time limit until the dialog exists and is showing.
		while (dialog == null || !dialog.isShowing()) {
			Thread.sleep(100);
			dialog = (ML3SettingsDialog) field(editor, "settingsDialog");
		}
		final ML3SettingsDialog shown = dialog;
		// All choices and the OK click run in one event-thread task, so the dialog sees them
		// before it closes.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					((AbstractButton) field(shown, "axesCheckBox")).setSelected(false);
					((AbstractButton) field(shown, "skyboxCheckBox")).setSelected(true);
					((JComboBox) field(shown, "themeComboBox")).setSelectedIndex(2);
					((JComboBox) field(shown, "languageComboBox")).setSelectedIndex(1);
					((AbstractButton) field(shown, "okButton")).doClick();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		Thread.sleep(300);
		Preferences prefs = Preferences.userRoot().node("MachineLab_JME");
		// Each default is the opposite of the expected value, so a key that was never written
		// fails the assertion.
		assertFalse(prefs.getBoolean("axesVisible", true));
		assertTrue(prefs.getBoolean("skyboxSelected", false));
		// Theme index 2 is expected to give SkyBoxThemes.SPACE in the scene, and language index 1
		// is expected to be stored as "en".
		assertEquals(2, prefs.getInt("backTheme", 0));
		assertEquals("en", prefs.get("language", null));
		assertFalse(scene().isAxesVisible());
		assertSame(SkyBoxThemes.SPACE, scene().getSkyboxPath());
	}

	@Test
	public void gyroscopeTurnsTheCamera() throws Exception {
		// The gyroscope is the first VectorComponent in the editor's tree.
		final VectorComponent gyroscope = find(editor, VectorComponent.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// A direction of (0, 0) is expected to point the camera along +x, with x = 1 and y
				// = 0.
				gyroscope.setDirection(0, 0);
			}
		});
		Thread.sleep(300);
		assertEquals(1f, scene().getMainCameraDirection().x, 1e-4);
		assertEquals(0f, scene().getMainCameraDirection().y, 1e-4);
	}
}
