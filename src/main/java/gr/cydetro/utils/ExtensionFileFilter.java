package gr.cydetro.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that accepts folders and the files whose extension is one of those given,
 * compared without regard to case. With no extension at all every file is accepted.
 */
public class ExtensionFileFilter extends FileFilter {

	private List<String> extensions = new ArrayList<String>();
	private String description = null;

	public ExtensionFileFilter() {
	}

	/**
	 * @param extension an extension without the dot, e.g. "lgo"
	 */
	public ExtensionFileFilter(String extension) {
		addExtension(extension);
	}

	/**
	 * @param extensions extensions without the dot
	 * @param description the text shown in the chooser
	 */
	public ExtensionFileFilter(String[] extensions, String description) {
		for (int i = 0; i < extensions.length; i++)
			addExtension(extensions[i]);
		setDescription(description);
	}

	public void addExtension(String extension) {
		if (!extensions.contains(extension.toLowerCase()))
			extensions.add(extension.toLowerCase());
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean accept(File f) {
		if (f.isDirectory() || extensions.isEmpty())
			return true;
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		return dot >= 0 && extensions.contains(name.substring(dot + 1).toLowerCase());
	}

	/**
	 * The description followed by the extensions, e.g. "Logo files (*.lgo, *.logo)".
	 */
	public String getDescription() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < extensions.size(); i++) {
			if (i > 0)
				sb.append(", ");
			sb.append("*.").append(extensions.get(i));
		}
		if (description == null)
			return sb.toString();
		if (sb.length() == 0)
			return description;
		return description + " (" + sb + ")";
	}
}
