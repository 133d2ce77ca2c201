package gr.cydetro.machinelab.logoparser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * A list of text lines, read from a file or set from one text.
 */
public class TStringList extends ArrayList<String> {
	static final long serialVersionUID = 1L;

	public TStringList() {
	}

	/**
	 * Reads the lines of a file; a file that can't be read throws IllegalArgumentException.
	 */
	public TStringList(String fileName) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF-8"));
			try {
				for (String line = in.readLine(); line != null; line = in.readLine())
					add(line);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read " + fileName + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Replaces the lines with those of text, split on \n with \r dropped; a trailing newline
	 * adds no empty last line.
	 */
	public void setText(String text) {
		clear();
		String[] lines = text.replace("\r", "").split("\n", -1);
		int n = lines.length;
		if (n > 0 && lines[n - 1].length() == 0)
			n--;
		for (int i = 0; i < n; i++)
			add(lines[i]);
	}

	/**
	 * The lines joined with \n.
	 */
	public String getText() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size(); i++) {
			if (i > 0)
				sb.append('\n');
			sb.append(get(i));
		}
		return sb.toString();
	}
}
