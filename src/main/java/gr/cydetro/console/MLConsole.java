package gr.cydetro.console;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class MLConsole extends Console {

	private JPanel consolePanel;

	public MLConsole()
	{
		// Output all information to our console
		System.setOut(this);
		System.setErr(this);

		// Create the actual console here
		createConsoleDialog();

		// Add our toolbar
		Container cont = consoleDialog.getContentPane();
		// Component 0 of the dialog's content pane is taken as the console panel; it is removed
		// afterwards so the panel can be placed elsewhere through getConsolePanel.
		consolePanel = (JPanel) cont.getComponent(0);
		consolePanel.add(createConsoleToolBar(),BorderLayout.NORTH);
		cont.remove(0);

		// Swap in a detached frame that always reports itself as visible
		consoleDialog=new JFrame(){
			static final long serialVersionUID = 1l;
			public boolean isVisible(){
				return true;
			}
		};
	}

	public JPanel getConsolePanel(){
		return consolePanel;
	}

	public JTextArea getTextArea(){
		return javaTextArea;
	}
}
