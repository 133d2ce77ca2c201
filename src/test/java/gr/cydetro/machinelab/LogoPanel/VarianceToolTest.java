package gr.cydetro.machinelab.LogoPanel;

import static org.junit.Assert.assertEquals;

import gr.cydetro.machinelab.logoruntime.ProcedureCall;
import gr.cydetro.machinelab.logoruntime.TurtleState;
import gr.cydetro.modeler3d.twoDVT.TwoDVT;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Choosing the call to vary when a trail holds several, the 2D axis selectors of the variance
 * tool driving its TwoDVT window, and the checks of its range fields (runs under a display).
 */
public class VarianceToolTest {

	@Test
	public void twoDVTPadMovesTheSlidersOnTheSelectedAxes() {
		// TO SQUARE :A :B called with 10 and 20: sliders 5..20 and 10..40
		ProcedureCall call = new ProcedureCall(1, "SQUARE", new HashMap<String, TurtleState>(), "A", 10, "B", 20);
		VarianceTool tool = new VarianceTool(Object.class, null, call);
		TwoDVT twoDVT = tool.getTwoDVT();
		try {
			tool.getAxisSelectors2D().get(0).toggleAxis(1);
			tool.getAxisSelectors2D().get(1).toggleAxis(2);
			Component pad = twoDVT.getContentPane().getComponent(0);
			pad.setSize(300, 300);
			// the pad's top right corner is the top of both ranges, its centre their middle
			press(pad, 280, 20);
			assertEquals(20, tool.getValuesSliders().get(0).getRealValue(), 0);
			assertEquals(40, tool.getValuesSliders().get(1).getRealValue(), 0);
			press(pad, 150, 150);
			assertEquals(13, tool.getValuesSliders().get(0).getRealValue(), 0);
			assertEquals(25, tool.getValuesSliders().get(1).getRealValue(), 0);
			// one argument per axis: putting B on X takes X from A
			tool.getAxisSelectors2D().get(1).toggleAxis(1);
			assertEquals(0, tool.getAxisSelectors2D().get(0).getSelectedAxis());
			press(pad, 20, 20);
			assertEquals(13, tool.getValuesSliders().get(0).getRealValue(), 0);
			assertEquals(10, tool.getValuesSliders().get(1).getRealValue(), 0);
		} finally {
			twoDVT.dispose();
		}
	}

	@Test
	public void anAxisCanBeChosenForANumberAfterAWord() {
		// TO LABEL :W :S called with "ABC and 10: only S has a row
		ProcedureCall call = new ProcedureCall(1, "LABEL", new HashMap<String, TurtleState>(), "W", "ABC", "S", 10);
		VarianceTool tool = new VarianceTool(Object.class, null, call);
		try {
			tool.getAxisSelectors2D().get(0).toggleAxis(1);
			assertEquals(1, tool.getAxisSelectors2D().get(0).getSelectedAxis());
		} finally {
			tool.getTwoDVT().dispose();
		}
	}

	@Test
	public void aNegativeRealArgumentGetsARangeItsSliderCanCover() {
		// called with -4.0: the range runs from -8.0 to -2.0
		ProcedureCall call = new ProcedureCall(1, "SQUARE", new HashMap<String, TurtleState>(), "A", -4.0);
		VarianceTool tool = new VarianceTool(Object.class, null, call);
		try {
			tool.getValuesSliders().get(0).setRealValue(-2);
			assertEquals(-2, tool.getValuesSliders().get(0).getRealValue(), 1e-9);
		} finally {
			tool.getTwoDVT().dispose();
		}
	}

	private ProcedureCall chosen;

	@Test
	public void procedureCallDialogHandsBackTheChosenCall() throws Exception {
		final Set<ProcedureCall> calls = new LinkedHashSet<ProcedureCall>();
		calls.add(new ProcedureCall(1, "SQUARE", null, "A", 10));
		calls.add(new ProcedureCall(2, "SQUARE", null, "A", 20));
		final ProcedureCallDialog[] dialog = new ProcedureCallDialog[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// as LogoPanel.processTrailEvent: the answer is read when the window has closed
				final ProcedureCallDialog pcd = new ProcedureCallDialog(null, calls);
				pcd.addWindowListener(new WindowAdapter() {
					public void windowClosed(WindowEvent e) {
						if (pcd.showDialog() == JOptionPane.YES_OPTION)
							chosen = pcd.procedureCall;
					}
				});
				dialog[0] = pcd;
			}
		});
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				Container c = dialog[0].getContentPane();
				JList list = (JList) ((JScrollPane) c.getComponent(0)).getViewport().getView();
				list.setSelectedIndex(1);
				((JButton) ((Container) c.getComponent(1)).getComponent(0)).doClick();
			}
		});
		// the window's closing is heard after the click
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertEquals(2, chosen.getID());
	}

	@Test
	public void rangeFieldsRefuseValuesPastTheOtherBound() {
		// From below To 20, and a step up to the whole range 10
		NumberVerifier from = new NumberVerifier(-Double.MAX_VALUE, true, 20, false);
		NumberVerifier step = new NumberVerifier(0.0, false, 10, true);
		assertEquals("false false true", verify(from, "30") + " " + verify(from, "20") + " " + verify(from, "19.5"));
		assertEquals("true false false", verify(step, "10") + " " + verify(step, "10.5") + " " + verify(step, "0"));
	}

	private static boolean verify(NumberVerifier verifier, String text) {
		return verifier.verify(new JTextField(text));
	}

	private static void press(Component pad, int x, int y) {
		pad.dispatchEvent(new MouseEvent(pad, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}
}
