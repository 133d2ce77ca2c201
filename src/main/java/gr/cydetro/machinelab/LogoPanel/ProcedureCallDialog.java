package gr.cydetro.machinelab.LogoPanel;

import gr.cydetro.machinelab.logoruntime.ProcedureCall;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * Lists the procedure calls found at the clicked spot, so that the user picks the one to vary.
 * The dialog shows itself when built and closes on OK, Cancel or the window's close box; the
 * caller learns the answer from {@link #showDialog()} once it has closed, and the chosen call from
 * {@link #procedureCall}. A double click on a call counts as OK.
 */
public class ProcedureCallDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/** The chosen call; <code>null</code> until OK is pressed with a call selected. */
	public ProcedureCall procedureCall = null;

	private int option = JOptionPane.CLOSED_OPTION;
	private JList list;

	public ProcedureCallDialog(Component parent, Set<ProcedureCall> calls) {
		super(parent == null ? null : SwingUtilities.getWindowAncestor(parent),
				LogoPanel.resources.getString("selectCall"));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		list = new JList(calls.toArray());
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setSelectedIndex(0);
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					close(JOptionPane.OK_OPTION);
			}
		});
		JButton ok = new JButton(LogoPanel.resources.getString("ok"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close(JOptionPane.OK_OPTION);
			}
		});
		JButton cancel = new JButton(LogoPanel.resources.getString("cancel"));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close(JOptionPane.CANCEL_OPTION);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		add(new JScrollPane(list), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(parent);
		setVisible(true);
	}

	/**
	 * OK keeps the selected call; OK with nothing selected counts as Cancel.
	 */
	private void close(int option) {
		if (option == JOptionPane.OK_OPTION) {
			procedureCall = (ProcedureCall) list.getSelectedValue();
			if (procedureCall == null)
				option = JOptionPane.CANCEL_OPTION;
		}
		this.option = option;
		dispose();
	}

	/**
	 * @return {@link JOptionPane#OK_OPTION} (the same as YES_OPTION) if a call was chosen,
	 * CANCEL_OPTION if the user cancelled, CLOSED_OPTION if the window was closed or is still open.
	 */
	public int showDialog() {
		return option;
	}
}
