package gr.cydetro.machinelab.LogoPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.Segment;

import org.syntax.jedit.tokenmarker.Token;
import org.syntax.jedit.tokenmarker.TokenMarker;

import org.junit.Test;

/**
 * The Logo editor's Edit and Search menu jobs (LogoPanel forwards them to the shown editor).
 * Runs under a display (xvfb-run): the search entries ask through option dialogs, answered here.
 */
public class EditorTest {

	private static final String TEXT = "fd 10\nrt 90\nfd 10";
	private boolean heardCanUndo, heardCanRedo;

	private LogoEditor editor() {
		LogoEditor e = new LogoEditor();
		final SyntaxDocument doc = (SyntaxDocument) e.getDocument();
		// as LogoPanel.undoableEditHappened: the Undo and Redo entries follow these
		doc.addUndoableEditListener(new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				heardCanUndo = doc.canUndo();
				heardCanRedo = doc.canRedo();
			}
		});
		e.setText(TEXT);
		doc.discardAllEdits();
		return e;
	}

	@Test
	public void undoAndRedoTakeAnEditBackAndForthAndAreHeard() {
		LogoEditor e = editor();
		SyntaxDocument doc = (SyntaxDocument) e.getDocument();
		assertFalse(heardCanUndo);
		// a paste over a selection: removal and insertion undo as one
		e.select(6, 8);
		e.setSelectedText("lt");
		assertEquals("fd 10\nlt 90\nfd 10", e.getText());
		assertTrue(heardCanUndo);
		doc.undo();
		assertEquals(TEXT, e.getText());
		assertFalse(heardCanUndo);
		assertTrue(heardCanRedo);
		doc.redo();
		assertEquals("fd 10\nlt 90\nfd 10", e.getText());
		assertFalse(heardCanRedo);
	}

	@Test
	public void findReplaceAndGotoLineDoWhatTheDialogsSay() throws Exception {
		final LogoEditor e = editor();
		run(e, "find", "fd");
		assertEquals(0, e.getSelectionStart());
		assertEquals(2, e.getSelectionEnd());
		run(e, "findNext");
		assertEquals(12, e.getSelectionStart());
		// past the last one it starts again from the top
		run(e, "findNext");
		assertEquals(0, e.getSelectionStart());
		run(e, "replace", "fd", "bk");
		assertEquals("bk 10\nrt 90\nbk 10", e.getText());
		((SyntaxDocument) e.getDocument()).undo();
		assertEquals(TEXT, e.getText());
		run(e, "gotoLine", "3");
		assertEquals(12, e.getCaretPosition());
	}

	@Test
	public void logoLinesAreColouredByKind() {
		LogoEditor e = new LogoEditor();
		e.setText("TO SQUARE :SIDE ; draws\n{ a\nnote } PRINT \"done 4.5");
		// keyword, variable, comment; a brace comment goes on to the next line
		assertEquals("6:2 0:8 7:5 0:1 1:7", tokens(e, 0));
		assertEquals("2:3", tokens(e, 1));
		assertEquals("2:6 0:1 6:5 0:1 3:5 0:1 4:3", tokens(e, 2));
	}

	/** The tokens of a line as "kind:length" pairs. */
	private static String tokens(Editor e, int line) {
		Segment seg = new Segment();
		e.getLineText(line, seg);
		TokenMarker marker = e.getTokenMarker();
		StringBuilder sb = new StringBuilder();
		for (Token t = marker.markTokens(seg, line); t.id != Token.END; t = t.next)
			sb.append(sb.length() > 0 ? " " : "").append(t.id + ":" + t.length);
		return sb.toString();
	}

	/**
	 * Calls an Editor method on the event thread; the dialog it opens gets <code>answers</code>
	 * in its text fields, in order, and is closed with OK.
	 */
	private static void run(final Editor e, final String method, final String... answers)
			throws Exception {
		if (answers.length > 0) {
			Thread answerer = new Thread() {
				public void run() {
					try {
						while (true) {
							for (Window w : Window.getWindows()) {
								if (w instanceof JDialog && w.isShowing()
										&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
									answer((JDialog) w, answers);
									return;
								}
							}
							Thread.sleep(50);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			};
			answerer.setDaemon(true);
			answerer.start();
		}
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				try {
					Editor.class.getMethod(method).invoke(e);
				} catch (Exception ex) {
					throw new RuntimeException(ex);
				}
			}
		});
	}

	private static void answer(final JDialog d, final String[] answers) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				List<Component> all = new ArrayList<Component>();
				collect(d.getContentPane(), all);
				int i = 0;
				for (Component c : all)
					if (c instanceof JTextField && i < answers.length)
						((JTextField) c).setText(answers[i++]);
				for (Component c : all)
					if (c instanceof JButton
							&& ((JButton) c).getText().equals(UIManager.getString("OptionPane.okButtonText")))
						((JButton) c).doClick();
			}
		});
	}

	private static void collect(Container c, List<Component> all) {
		for (Component child : c.getComponents()) {
			all.add(child);
			if (child instanceof Container)
				collect((Container) child, all);
		}
	}
}
