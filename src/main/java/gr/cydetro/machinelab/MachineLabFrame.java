/*
 * Builds an empty window skeleton of nested split panes. A vertical mainSplit has subSplit on top,
 * and subSplit's right side is a vertical split with a tabbed pane above a scroll pane. No tabs or
 * scroll content are added. main creates and shows the frame on the event dispatch thread.
 */
package gr.cydetro.machinelab;

import javax.swing.JFrame;

public class MachineLabFrame extends JFrame {

	private static final long serialVersionUID = 1234L;

	/** Creates new form MachineLabFrame */
	public MachineLabFrame() {
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		mainSplit = new javax.swing.JSplitPane();
		subSplit = new javax.swing.JSplitPane();
		upRightSplit = new javax.swing.JSplitPane();
		vvtScroll = new javax.swing.JScrollPane();
		upTabbedPane = new javax.swing.JTabbedPane();

		// Closing this window ends the whole process.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

		mainSplit.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

		upRightSplit.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
		upRightSplit.setBottomComponent(vvtScroll);
		upRightSplit.setTopComponent(upTabbedPane);

		subSplit.setRightComponent(upRightSplit);

		mainSplit.setLeftComponent(subSplit);

		getContentPane().add(mainSplit, java.awt.BorderLayout.CENTER);

		// Sizes the frame from the preferred sizes of the panes added above.
		pack();
	}

	private javax.swing.JSplitPane mainSplit;
	private javax.swing.JSplitPane subSplit;
	private javax.swing.JSplitPane upRightSplit;
	private javax.swing.JTabbedPane upTabbedPane;
	private javax.swing.JScrollPane vvtScroll;

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new MachineLabFrame().setVisible(true);
			}
		});
	}
}
