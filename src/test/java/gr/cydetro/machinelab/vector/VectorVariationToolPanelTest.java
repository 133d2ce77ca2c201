package gr.cydetro.machinelab.vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;

import org.junit.Test;

public class VectorVariationToolPanelTest {

	private ValuesChangedEvent last;

	@Test
	public void clickInTheProjectionViewChangesThetaPhiAndR() {
		// as VVT.main builds it: r 100, phi 45, theta 45
		VectorVariationToolPanel panel = new VectorVariationToolPanel(null, 100, 45, 45);
		panel.addValuesChangedListener(new ValuesChangedListener() {
			public void valuesChanged(ValuesChangedEvent e) {
				last = e;
			}
		});
		VectorProjectionPanel projection = null;
		for (Component c : panel.getComponents())
			if (c instanceof JScrollPane && ((JScrollPane) c).getViewport().getView() instanceof VectorProjectionPanel)
				projection = (VectorProjectionPanel) ((JScrollPane) c).getViewport().getView();
		projection.setSize(264, 234);
		// B 30 px along z and 40 px along x from O (132, 117): OB 50, theta atan(40/30); the
		// height 70.71 (100 sin 45) stays, so r = sqrt(50^2 + 70.71^2) and phi = atan(70.71/50)
		projection.mouseClicked(new MouseEvent(projection, MouseEvent.MOUSE_CLICKED, 0, 0, 162, 77, 1, false));
		assertNotNull(last);
		assertEquals(53.13, last.getAngleTheta(), 0.01);
		assertEquals(54.74, last.getAnglePhi(), 0.01);
		// the 3D view keeps whole units of r
		assertEquals(86, last.getR(), 1e-9);
		assertEquals(86, panel.getR(), 1e-9);
	}

	@Test
	public void recreatingTheVVTShowsOnlyItsNewPanel() {
		// as AdvancedVariationTool builds it, then once more with a new r
		VVT vvt = new VVT(null);
		vvt.recreateVVT();
		vvt.setR(50);
		vvt.recreateVVT();
		assertEquals(1, vvt.getContentPane().getComponentCount());
		assertSame(vvt.getVectorVariationToolPanel(), vvt.getContentPane().getComponent(0));
		vvt.dispose();
	}
}
