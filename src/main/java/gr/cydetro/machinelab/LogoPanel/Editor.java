package gr.cydetro.machinelab.LogoPanel;

import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.print.PrinterException;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.syntax.jedit.JEditTextArea;
import gr.cydetro.machinelab.LogoPanel.SyntaxDocument;
import org.syntax.jedit.TextAreaPainter;

public class Editor extends JEditTextArea{

	static final long serialVersionUID = 1l;

	private String findText = null;		// The text last searched for

	/**
	 * Each editor gets its own new SyntaxDocument, and end-of-line markers are off.
	 */
	public Editor() {
		this.setDocument(new SyntaxDocument());
		TextAreaPainter tp = getPainter();
		tp.setEOLMarkersPainted(false);
	}

	/**
	 * Keys that the input handler leaves unused go on to the Swing key bindings, such as the
	 * accelerators of the menu items.
	 */
	public void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(e);
		if (!e.isConsumed())
			SwingUtilities.processKeyBindings(e);
	}

	/**
	 * Asks for a text and selects its next occurrence, as {@link #findNext()} does.
	 */
	public void find() {
		String s = (String) JOptionPane.showInputDialog(this, label("find"),
				label("search"), JOptionPane.QUESTION_MESSAGE, null, null, findText);
		if (s != null && s.length() > 0) {
			findText = s;
			findNext();
		}
	}

	/**
	 * Selects the next occurrence of the text last searched for, looking from the end of the
	 * selection on and then from the top; beeps if there is none. With nothing searched for yet,
	 * asks for the text first.
	 */
	public void findNext() {
		if (findText == null) {
			find();
			return;
		}
		String text = getText();
		int i = text.indexOf(findText, getSelectionEnd());
		if (i < 0)
			i = text.indexOf(findText);
		if (i < 0) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		select(i, i + findText.length());
	}

	/**
	 * Asks for a text and its replacement and replaces every occurrence, as one edit that a
	 * single undo takes back; beeps if there is none.
	 */
	public void replace() {
		JTextField what = new JTextField(findText, 20);
		JTextField with = new JTextField(20);
		JPanel p = new JPanel(new GridLayout(2, 2, 4, 4));
		p.add(new JLabel(label("find")));
		p.add(what);
		p.add(new JLabel(label("replace")));
		p.add(with);
		int answer = JOptionPane.showConfirmDialog(this, p, label("search"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (answer != JOptionPane.OK_OPTION || what.getText().length() == 0)
			return;
		findText = what.getText();
		String text = getText();
		if (!text.contains(findText)) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		int caret = getCaretPosition();
		setText(text.replace(findText, with.getText()));
		setCaretPosition(Math.min(caret, getDocumentLength()));
	}

	/**
	 * Asks for a line number (from 1) and puts the caret at the start of that line.
	 */
	public void gotoLine() {
		String s = JOptionPane.showInputDialog(this, label("goTo"),
				Integer.toString(getCaretLine() + 1));
		if (s == null)
			return;
		try {
			int line = Integer.parseInt(s.trim()) - 1;
			if (line < 0 || line >= getLineCount()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			setCaretPosition(getLineStartOffset(line));
			scrollTo(line, 0);
			requestFocus();
		} catch (NumberFormatException e) {
			Toolkit.getDefaultToolkit().beep();
		}
	}

	/**
	 * Prints the text in the editor's font, after the print dialog.
	 */
	public void print() {
		JTextArea area = new JTextArea(getText());
		area.setFont(getPainter().getFont());
		try {
			area.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(this, e.getMessage(),
					LogoPanel.resources.getString("error"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * The text of a menu entry without its closing dots, e.g. "Find" for "Find...".
	 */
	private static String label(String key) {
		String s = LogoPanel.resources.getString(key);
		return s.endsWith("...") ? s.substring(0, s.length() - 3) : s;
	}
}
