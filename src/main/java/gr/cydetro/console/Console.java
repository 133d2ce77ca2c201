package gr.cydetro.console;

import gr.cydetro.appLauncher.IConsole;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A print stream whose text goes to a text area in a console window. Printing while the window
 * is not visible shows it.
 */
public class Console extends PrintStream implements IConsole {

	protected JFrame consoleDialog;
	protected JTextArea javaTextArea;
	private JToolBar toolBar;
	private boolean toolBarVisible = true;
	private final Queue<String> pending = new ConcurrentLinkedQueue<String>();

	public Console()
	{
		// The stream given here is never written to; write is overridden below.
		super(new ByteArrayOutputStream(), true);
		// Other threads only queue their text and the event thread appends it, so a program
		// thread paused while printing holds no lock that the window needs.
		new Timer(50, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				appendPending();
			}
		}).start();
	}

	/**
	 * Builds the window: component 0 of its content pane is a BorderLayout panel holding the
	 * text area in its center.
	 */
	protected void createConsoleDialog()
	{
		javaTextArea = new JTextArea(12, 80);
		javaTextArea.setEditable(false);

		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(new JScrollPane(javaTextArea), BorderLayout.CENTER);

		consoleDialog = new JFrame("Console");
		consoleDialog.getContentPane().add(mainPanel, BorderLayout.CENTER);
		consoleDialog.setSize(600, 400);
	}

	/**
	 * The toolbar clears the text area.
	 */
	protected JToolBar createConsoleToolBar()
	{
		toolBar = new JToolBar();
		toolBar.setFloatable(false);
		JButton clearButton = new JButton("Clear");
		clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				javaTextArea.setText("");
			}
		});
		toolBar.add(clearButton);
		toolBar.setVisible(toolBarVisible);
		return toolBar;
	}

	public void show(Component parent)
	{
		if (consoleDialog == null)
		{
			createConsoleDialog();
			JPanel mainPanel = (JPanel)consoleDialog.getContentPane().getComponent(0);
			mainPanel.add(createConsoleToolBar(), BorderLayout.NORTH);
		}
		consoleDialog.setLocationRelativeTo(parent);
		consoleDialog.setVisible(true);
	}

	public void dispose()
	{
		if (consoleDialog != null)
			consoleDialog.dispose();
	}

	public void redirectOutputToConsole()
	{
		System.setOut(this);
		System.setErr(this);
	}

	public void setToolBarVisible(boolean toolBarVisible)
	{
		this.toolBarVisible = toolBarVisible;
		if (toolBar != null)
			toolBar.setVisible(toolBarVisible);
	}

	public boolean isToolBarVisible()
	{
		return toolBarVisible;
	}

	public void write(int b)
	{
		write(new byte[] { (byte)b }, 0, 1);
	}

	public void write(byte[] buf, int off, int len)
	{
		pending.add(new String(buf, off, len));
		if (SwingUtilities.isEventDispatchThread()) appendPending();
		// A thread that prints faster than the window takes the text is held back a little.
		else if (pending.size() > 1000) LockSupport.parkNanos(1000000);
	}

	private void appendPending()
	{
		if (pending.isEmpty()) return;
		if (consoleDialog == null || !consoleDialog.isVisible())
			show(null);
		StringBuilder text = new StringBuilder();
		for (String s; (s = pending.poll()) != null; ) text.append(s);
		javaTextArea.append(text.toString());
		javaTextArea.setCaretPosition(javaTextArea.getDocument().getLength());
	}
}
