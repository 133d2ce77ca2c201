/*
 * Opens the main window once and finds its PropertyEditorPanel by walking the component tree. The
 * panel is then driven through private fields read by reflection: the camera/light combo box,
 * named buttons and the VectorComponent gyroscope. onEventThread performs a combo selection, a
 * button click and a gyroscope direction in that order. It skips each step when given -1, null or
 * NaN. The test then reads the scene from SCENE to check where each camera sits and looks, and to
 * check that the light toggle switches shadows.
 */
package gr.cydetro.machinelab.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.vectorComponent.VectorComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jme.math.Vector3f;

/**
 * The camera buttons, the spherical camera, the shadows and the gyroscope in light mode of the
 * object tab (needs a display, e.g. xvfb-run).
 */
public class CameraLightTest {

	private static PropertyEditorPanel editor;

	@BeforeClass
	public static void openMainWindow() throws Exception {
		// Without a display the class is skipped.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				MainWindow.getMainWindow().setVisible(true);
			}
		});
		editor = find(MainWindow.getMainWindow(), PropertyEditorPanel.class);
	}

	@AfterClass
	public static void stopFrameLoop() {
		MainWindow.getMainWindow().ml3d.getJMEApp().stopCanvasUpdateThread();
	}

	/**
	 * Searches depth first and returns the first match, or null when there is none. A match's own
	 * children are not searched.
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

	private static Object field(String name) throws Exception {
		Field f = PropertyEditorPanel.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(editor);
	}

	/** Runs on the event thread and waits for it. */
	private static void onEventThread(final String button, final int cameraOrLight, final double azimuth, final double height) throws Exception {
		// Height is used only when azimuth is a number. Running everything on the event thread
		// keeps Swing access there, and invokeAndWait makes the assertions see the result.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					if (cameraOrLight >= 0) {
						((JComboBox) field("cameraLightComboBox")).setSelectedIndex(cameraOrLight);
					}
					if (button != null) {
						((AbstractButton) field(button)).doClick();
					}
					if (!Double.isNaN(azimuth)) {
						find(editor, VectorComponent.class).setDirection(azimuth, height);
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	/**
	 * A loose 1e-2 tolerance, since 0.707 stands for the square root of one half.
	 */
	private static void assertVector(float x, float y, float z, Vector3f v) {
		assertEquals(x, v.x, 1e-2);
		assertEquals(y, v.y, 1e-2);
		assertEquals(z, v.z, 1e-2);
	}

	@Test
	public void cameraButtonsMoveTheCameraButNotTheLight() throws Exception {
		Scene scene = SCENE.getScene();
		onEventThread("cam1JB", -1, Double.NaN, 0);
		// Combo index 1 puts the gyroscope on the light. Azimuth 0 and height PI/4 then give the
		// light direction (0.707, -0.707, 0).
		onEventThread(null, 1, 0, Math.PI / 4);
		assertVector(0.707f, -0.707f, 0, scene.getLightDirection());

		// pressed while the gyroscope shows the light, a camera button leaves the light alone
		onEventThread("cam2JB", -1, Double.NaN, 0);
		// Index 0 puts the gyroscope back on the camera.
		onEventThread(null, 0, Double.NaN, 0);
		assertVector(20, 0, 0, scene.getCamera().getLocation());
		assertVector(-1, 0, 0, scene.getMainCameraDirection());
		assertVector(0.707f, -0.707f, 0, scene.getLightDirection());

		onEventThread("cam1JB", -1, Double.NaN, 0);
		assertVector(0, 20, 0, scene.getCamera().getLocation());
		assertVector(0, -1, 0, scene.getMainCameraDirection());

		// the spherical camera moves around the origin
		onEventThread("sphericalCamJB", -1, 0, 0);
		assertVector(-20, 0, 0, scene.getCamera().getLocation());
		assertVector(1, 0, 0, scene.getMainCameraDirection());
		// A second click leaves spherical mode.
		onEventThread("sphericalCamJB", -1, Double.NaN, 0);

		onEventThread("lightJBT", -1, Double.NaN, 0);
		assertTrue(scene.hasShadow());
		// The toggle's second click turns shadows off again.
		onEventThread("lightJBT", -1, Double.NaN, 0);
		assertFalse(scene.hasShadow());
	}
}
