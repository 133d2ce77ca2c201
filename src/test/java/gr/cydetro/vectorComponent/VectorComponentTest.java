/*
 * Tests VectorComponent, a control whose direction is set by an azimuth and a height angle. The
 * direction can be set from code or by mouse presses and drags on the component. Each change is
 * reported to a GyroscopeStatusChangedListener as both angles plus a unit vector. last keeps the
 * latest directionChanged event so that the tests can read what listeners received.
 */
package gr.cydetro.vectorComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import gr.cydetro.math.linalg.Vec3d;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedEvent;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedListener;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class VectorComponentTest {

	private GyroscopeStatusChangedEvent last;

	/**
	 * A fixed 200 × 200 size makes the mouse coordinates below map to known points; view-direction
	 * changes are ignored.
	 */
	private VectorComponent gyroscope() {
		VectorComponent vc = new VectorComponent();
		vc.setSize(200, 200);
		vc.addDirectionChangedListener(new GyroscopeStatusChangedListener() {
			public void directionChanged(GyroscopeStatusChangedEvent e) {
				last = e;
			}

			public void viewDirectionChanged(GyroscopeStatusChangedEvent e) {
			}
		});
		return vc;
	}

	private static void assertVector(double x, double y, double z, Vec3d v) {
		assertEquals(x, v.x(), 1e-9);
		assertEquals(y, v.y(), 1e-9);
		assertEquals(z, v.z(), 1e-9);
	}

	@Test
	public void setDirectionTellsListenersTheUnitVector() {
		VectorComponent vc = gyroscope();
		// Azimuth π/2 and height π/6 give (cos h·cos a, sin h, cos h·sin a) = (0, 0.5, cos π/6):
		// the height goes to y, and the azimuth turns within the xz plane.
		vc.setDirection(Math.PI / 2, Math.PI / 6);
		assertNotNull(last);
		assertEquals(Math.PI / 2, last.getAzimuthAngle(), 1e-12);
		assertEquals(Math.PI / 6, last.getHeightAngle(), 1e-12);
		assertVector(0, 0.5, Math.cos(Math.PI / 6), last.getDirection());
		assertVector(0, 0.5, Math.cos(Math.PI / 6), vc.getDirection());
		// the height is kept within the poles
		vc.setDirection(0, 2);
		// 2 exceeds π/2 ≈ 1.571, so the stored height becomes π/2 and the direction points
		// straight up, (0,1,0).
		assertEquals(Math.PI / 2, vc.getHeightAngle(), 1e-12);
		assertVector(0, 1, 0, last.getDirection());
	}

	@Test
	public void draggingPointsAtTheSpherePointUnderTheMouse() {
		VectorComponent vc = gyroscope();
		// the centre of the drawing is the sphere point nearest the viewer, who looks from
		// azimuth -90 degrees and 30 degrees above the xz plane
		vc.dispatchEvent(new MouseEvent(vc, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 100, 100, 1, false, MouseEvent.BUTTON1));
		assertEquals(-Math.PI / 2, vc.getAzimuthAngle(), 1e-9);
		assertEquals(Math.PI / 6, vc.getHeightAngle(), 1e-9);
		// By the same formula, azimuth -π/2 and height π/6 give (0, 0.5, -cos π/6).
		assertVector(0, 0.5, -Math.cos(Math.PI / 6), last.getDirection());
		// far right of the drawing, outside the sphere: the rim point along +x
		vc.dispatchEvent(new MouseEvent(vc, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 199, 100, 1, false, MouseEvent.NOBUTTON));
		assertVector(1, 0, 0, last.getDirection());
	}
}
