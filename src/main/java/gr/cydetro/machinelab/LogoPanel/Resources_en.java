/*
 * English text for the same keys as Resources, chosen by ResourceBundle.getBundle for locales
 * whose language is English (en). Its pairs repeat those of the base bundle, so English and
 * fallback display read the same. Changing any text means editing both classes to keep them in
 * step.
 */
package gr.cydetro.machinelab.LogoPanel;

import java.util.ListResourceBundle;

public class Resources_en extends ListResourceBundle {

	/**
	 * Each inner array pairs a lookup key with its text. A {0} in a value, as in notStored and
	 * varianceHeader, is a slot the caller replaces, and formatWarning holds explicit \n line
	 * breaks.
	 */
	private static final Object[][] contents = { { "file", "File" },
			{ "new", "New" }, { "open", "Open..." }, { "reopen", "Reopen" },
			{ "save", "Save" }, { "saveAs", "Save As..." },
			{ "print", "Print..." }, { "exit", "Exit" }, { "edit", "Edit" },
			{ "undo", "Undo" }, { "redo", "Redo" }, { "delete", "Delete" },
			{ "cut", "Cut" }, { "copy", "Copy" }, { "paste", "Paste" },
			{ "selectAll", "Select All" }, { "search", "Search" },
			{ "find", "Find..." }, { "replace", "Replace..." },
			{ "findNext", "Search Again" }, { "goTo", "Go to..." },
			{ "view", "View" }, { "logo", "Logo" }, { "java", "Java" },
			{ "logo", "Logo" }, { "syntachCheck", "Syntax check" },
			{ "run", "Run" }, { "runCommand", "Run command" },
			{ "pause", "Pause" }, { "terminate", "Terninate" },
			{ "clearVariables", "Clear variables" },
			{ "formatCode", "Format code" },
			{ "stopRendering", "Pause 3D update thread" },
			{ "changeLocale", "Change commands locale" },
			{ "english", "English" }, { "greek", "Greek" },
			{ "exploreScripts", "Explore scripts" },
			{ "syntaxCheck", "Syntax check" },
			{ "useTIThread", "Use 3impact thread" }, { "help", "Help" },
			{ "about", "About" },
			{ "clearRecentFilesHistory", "Clear recent files history" },
			{ "confirm", "Confirm" },
			{ "confirmExit", "Are you sure you want to exit this application?" },
			{ "error", "Error" }, { "textFiles", "Text files" },
			{ "logoFiles", "Logo files" }, { "javaFiles", "Java files" },
			{ "successfulCompilation", "Successful compilation" },
			{ "successfulExecution", "Successful execution" },
			{ "notStored", "The {0} file has not been saved. Save now?" },
			{ "sourceEditor", "Source code editor" },
			{ "3DScene", "3D scene" }, { "console", "Output" },
			{ "messages", "Messages" }, { "varianceTool", "Variance tool" },
			{ "have3D", "A 3D scene has already been defined" },
			{
					"formatWarning",
					"Warning: All comments and extra empty lines will be removed,\n"
							+ "and all included code will be inlined.\nProceed?" },
			{ "selectCall", "Select procedure call" }, { "ok", "OK" },
			{ "cancel", "Cancel" },
			{ "varianceHeader", "Parameters of procedure {0}" },
			{ "variable", "Variable" }, { "from", "From" }, { "value", "Value" },
			{ "to", "To" }, { "step", "Step" }, };

	/**
	 * getBundle creates bundle classes reflectively, which needs this public no-argument
	 * constructor.
	 */
	public Resources_en() {
	}

	/**
	 * Return the contents of the bundle
	 */
	public Object[][] getContents() {
		// ListResourceBundle calls this to build the key lookup table it answers getString from.
		return contents;
	}
}
