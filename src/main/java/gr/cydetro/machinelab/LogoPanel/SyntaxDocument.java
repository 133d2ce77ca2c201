package gr.cydetro.machinelab.LogoPanel;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoManager;

/**
 * The editors' document: the library's syntax document with an undo history. Every edit is kept
 * before the document's own listeners hear of it, so they find it undoable already; the edits
 * between {@link #beginCompoundEdit()} and {@link #endCompoundEdit()} (e.g. a replaced
 * selection) undo as one, and the listeners hear of the whole once it ends. After an undo, a
 * redo or a discard the listeners are told again, so that they can update what they show of the
 * history.
 */
public class SyntaxDocument extends org.syntax.jedit.SyntaxDocument {

	private static final long serialVersionUID = 1L;
	private UndoManager undoManager = new UndoManager();
	private CompoundEdit compoundEdit = null;

	public void undo() {
		if (undoManager.canUndo()) {
			undoManager.undo();
			super.fireUndoableEditUpdate(new UndoableEditEvent(this, undoManager));
		}
	}

	public void redo() {
		if (undoManager.canRedo()) {
			undoManager.redo();
			super.fireUndoableEditUpdate(new UndoableEditEvent(this, undoManager));
		}
	}

	public boolean canUndo() {
		return undoManager.canUndo();
	}

	public boolean canRedo() {
		return undoManager.canRedo();
	}

	/**
	 * Forgets the whole history, e.g. after a file has been loaded.
	 */
	public void discardAllEdits() {
		undoManager.discardAllEdits();
		super.fireUndoableEditUpdate(new UndoableEditEvent(this, undoManager));
	}

	public void beginCompoundEdit() {
		compoundEdit = new CompoundEdit();
	}

	public void endCompoundEdit() {
		CompoundEdit edit = compoundEdit;
		compoundEdit = null;
		edit.end();
		undoManager.addEdit(edit);
		// The inner edits were heard before the whole was kept
		super.fireUndoableEditUpdate(new UndoableEditEvent(this, edit));
	}

	protected void fireUndoableEditUpdate(UndoableEditEvent e) {
		if (compoundEdit != null)
			compoundEdit.addEdit(e.getEdit());
		else
			undoManager.addEdit(e.getEdit());
		super.fireUndoableEditUpdate(e);
	}
}
