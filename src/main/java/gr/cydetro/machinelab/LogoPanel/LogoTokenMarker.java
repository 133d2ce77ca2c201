package gr.cydetro.machinelab.LogoPanel;

import javax.swing.text.Segment;

import org.syntax.jedit.KeywordMap;
import org.syntax.jedit.tokenmarker.Token;
import org.syntax.jedit.tokenmarker.TokenMarker;

/**
 * Colours Logo source: a comment from ";" to the end of the line, a comment in braces (which may
 * go on over several lines), a quoted word ("word), a number, a variable (:name) and the words
 * found in {@link #keywords}.
 */
public class LogoTokenMarker extends TokenMarker {

	/** The words coloured as keywords; subclasses put their own map here. */
	protected KeywordMap keywords;

	public LogoTokenMarker() {
		keywords = new KeywordMap(true);
	}

	protected byte markTokensImpl(byte token, Segment line, int lineIndex) {
		char[] array = line.array;
		int end = line.offset + line.count;
		// Start of the text not yet given a token; it is plain text unless marked otherwise
		int plain = line.offset;
		int i = line.offset;
		if (token == Token.COMMENT2) {
			// A brace comment goes on from the line before
			i = commentEnd(array, i, end);
			if (i > line.offset)
				addToken(i - line.offset, Token.COMMENT2);
			if (i == line.offset || array[i - 1] != '}')
				return Token.COMMENT2;
			plain = i;
		}
		while (i < end) {
			char c = array[i];
			int next;
			byte id;
			if (c == '{') {
				next = commentEnd(array, i + 1, end);
				id = Token.COMMENT2;
				if (array[next - 1] != '}') {
					if (i > plain)
						addToken(i - plain, Token.NULL);
					addToken(next - i, id);
					return Token.COMMENT2;
				}
			} else if (c == ';') {
				next = end;
				id = Token.COMMENT1;
			} else if (c == '"') {
				next = wordEnd(array, i + 1, end);
				id = Token.LITERAL1;
			} else if (c == ':' && i + 1 < end && isWordPart(array[i + 1])) {
				next = wordEnd(array, i + 1, end);
				id = Token.KEYWORD2;
			} else if (Character.isDigit(c)) {
				next = i + 1;
				while (next < end && (Character.isDigit(array[next]) || array[next] == '.'))
					next++;
				id = Token.LITERAL2;
			} else if (isWordPart(c)) {
				next = wordEnd(array, i, end);
				id = keywords.lookup(line, i, next - i);
			} else {
				i++;
				continue;
			}
			if (id != Token.NULL) {
				if (i > plain)
					addToken(i - plain, Token.NULL);
				addToken(next - i, id);
				plain = next;
			}
			i = next;
		}
		if (end > plain)
			addToken(end - plain, Token.NULL);
		return Token.NULL;
	}

	/**
	 * Letters, digits and the characters Logo allows inside names, e.g. do.while or #include.
	 */
	private static boolean isWordPart(char c) {
		return Character.isLetterOrDigit(c) || c == '.' || c == '_' || c == '#' || c == '?';
	}

	/**
	 * The index just past the first '}' from i on, or end if the line has none.
	 */
	private static int commentEnd(char[] array, int i, int end) {
		while (i < end)
			if (array[i++] == '}')
				return i;
		return end;
	}

	private static int wordEnd(char[] array, int i, int end) {
		while (i < end && isWordPart(array[i]))
			i++;
		return i;
	}
}
