/*
 * Builds and shows the lab's main window, which places the logo panel's 3D scene, console and
 * variance tool in nested split panes. SwingFrame.initialize builds the layout and registers one
 * listener on the logo panel. The constructor then registers a second listener and packs the
 * frame. When a variance tool is created, one listener shows the tool in the upper scroll pane and
 * the other builds an AdvancedVariationToolPanel for it below. Closing the window disposes the
 * frame and then exits the JVM.
 */
package gr.cydetro.machinelab;

import gr.cydetro.jme.JMEApp;
import gr.cydetro.machinelab.LogoPanel.LogoPanel;
import gr.cydetro.machinelab.LogoPanel.MachineLab3D;
import gr.cydetro.machinelab.LogoPanel.VarianceTool;
import gr.cydetro.machinelab.LogoPanel.VarianceToolEvent;
import gr.cydetro.machinelab.LogoPanel.VarianceToolListener;
import gr.cydetro.machinelab.gui.AdvancedVariationToolPanel;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class JMEMachineLab {
	int width = 640;
	int height = 480;
	private SwingFrame frame;

	public JMEMachineLab() {
		frame = new SwingFrame();
		// A null argument centres the frame on the screen, and doing it before setVisible makes
		// the window appear already in place.
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	class SwingFrame extends JFrame {
		private static final long serialVersionUID = 1L;
		LogoPanel logoPanel = new LogoPanel();
		JTabbedPane upTabPane = new JTabbedPane();
		JPanel contentPane;
		private JSplitPane upRightSplit;
		private JScrollPane vvtScroll;
		JMEApp jmeApp;

		private JPanel vvt3dPanel = new JPanel();
		private JSplitPane middleSplit;

		public SwingFrame() {
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					dispose();
				}
			});
			// Must run before the listener below is added, because that listener writes into
			// middleSplit, which initialize creates.
			initialize();
			logoPanel.addVarianceToolListener(new VarianceToolListener() {
				@Override
				public void varianceToolCreated(final VarianceToolEvent varianceToolEvent) {
					// Swing components must be built and changed on the event dispatch thread.
					if (!SwingUtilities.isEventDispatchThread()) {
						// When called from another thread, the handler reschedules itself on the
						// event dispatch thread with the same event and returns at once. The rerun
						// then passes the thread check and does the work.
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								varianceToolCreated(varianceToolEvent);
							}
						});
						return;
					}
					System.out.println("Variance tool created");
					AdvancedVariationToolPanel panel = new AdvancedVariationToolPanel(varianceToolEvent.getVarianceTool());

					JScrollPane scrollPane = new JScrollPane();
					scrollPane.setViewportView(panel);

					// Replaces whatever sits below the variance tool, either the placeholder or an
					// earlier tool's panel, so only the newest tool's panel stays in the layout.
					middleSplit.setBottomComponent(scrollPane);
				}

				@Override
				public void varianceToolInvalidated(VarianceToolEvent varianceToolEvent) {
				}
			});
			
			pack();
		}

		private void initialize() {
			contentPane = (JPanel) getContentPane();
			contentPane.setLayout(new BorderLayout());
			this.setTitle("JME - SWING INTEGRATION TEST");

			MachineLab3D ml3d = this.logoPanel.get3DScene();

			JPanel consolePanel = this.logoPanel.getConsole();
			// mainSplit stacks subSplit (3D scene on the left, tabs on the right) above the
			// console. Inside the Logo tab, upRightSplit stacks the logo panel above middleSplit,
			// which holds the variance tool over a placeholder panel.
			JSplitPane mainSplit = new JSplitPane();
			JSplitPane subSplit = new JSplitPane();
			this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			mainSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
			mainSplit.setLeftComponent(subSplit);
			mainSplit.setRightComponent(consolePanel);
			mainSplit.setDividerLocation(500);

			upRightSplit = new JSplitPane();
			middleSplit = new JSplitPane();
			vvtScroll = new JScrollPane();
			upRightSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
			this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			upRightSplit.setTopComponent(logoPanel);
			upRightSplit.setBottomComponent(middleSplit);
			middleSplit.setTopComponent(vvtScroll);
			middleSplit.setBottomComponent(vvt3dPanel);
			
			upTabPane.insertTab("Logo", null, upRightSplit, "tip", 0);
			subSplit.setRightComponent(upTabPane);
			subSplit.setLeftComponent(ml3d);
			
			VarianceTool varianceTool = this.logoPanel.getVarianceTool();
			vvtScroll.setViewportView(varianceTool);
			
			logoPanel.addVarianceToolListener(new VarianceToolListener() {
				@Override
				public void varianceToolCreated(final VarianceToolEvent varianceToolEvent) {
					// Off the event dispatch thread the swap uses invokeAndWait, so the notifying
					// thread blocks until the viewport has been updated.
					if(!SwingUtilities.isEventDispatchThread()){
						try {
							SwingUtilities.invokeAndWait(new Runnable() {
								@Override
								public void run() {
									vvtScroll.setViewportView(varianceToolEvent.getVarianceTool());
								}
							});
						} catch (InterruptedException e) {
							// An interrupt or an exception thrown inside run is only printed, and
							// the listener returns normally.
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
					}else{
						vvtScroll.setViewportView(varianceToolEvent.getVarianceTool());
					}
				}

				@Override
				public void varianceToolInvalidated(VarianceToolEvent varianceToolEvent) {
				}
			});

			contentPane.add(mainSplit, BorderLayout.CENTER);


		}

		// Overridden so we can exit when window is closed
		protected void processWindowEvent(WindowEvent e) {
			// Calling super first lets the window listeners, including the one that disposes the
			// frame, run before the exit.
			super.processWindowEvent(e);
			if (e.getID() == WindowEvent.WINDOW_CLOSING) {
				System.exit(0);
			}
		}
	}

	public static void main(String[] args) {
		try {
			// Runs before any component is built so that the frame uses the platform look. On
			// failure the trace is printed and the default look stays.
			UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		new JMEMachineLab();
	}
}
