package gr.cydetro.machinelab.LogoPanel;

import static org.junit.Assert.assertEquals;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.Test;

public class ValueSliderTest {

	private int changes;

	@Test
	public void realValuesFollowFromToAndStep() {
		// a real argument 0.4, as the variance tool makes its slider: 0.2 to 0.8, step 0.06
		ValueSlider s = new ValueSlider(0.2, 0.4, 0.8, (0.8 - 0.2) / 10);
		s.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				changes++;
			}
		});
		// untouched, it gives back the very value, not the nearest step
		assertEquals(0.4, s.getRealValue(), 0);
		assertEquals(10, s.getMaximum());
		s.setValue(10);
		assertEquals(0.8, s.getRealValue(), 1e-12);
		// set values go to the nearest step, within from and to
		s.setRealValue(0.33);
		assertEquals(0.32, s.getRealValue(), 1e-12);
		s.setRealValue(5);
		assertEquals(0.8, s.getRealValue(), 1e-12);
		assertEquals(3, changes);
		// new bounds keep the value where they can, and are heard
		s.setMinimum(0.5);
		assertEquals(0.5, s.getFrom(), 0);
		assertEquals(0.8, s.getRealValue(), 1e-12);
		s.setMaximum(0.6);
		assertEquals(0.6, s.getTo(), 0);
		assertEquals(0.6, s.getRealValue(), 1e-12);
		s.setStep(0.025);
		assertEquals(4, s.getMaximum());
		assertEquals(0.6, s.getRealValue(), 1e-12);
		assertEquals(6, changes);
	}
}
