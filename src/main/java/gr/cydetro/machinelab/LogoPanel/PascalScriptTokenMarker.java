package gr.cydetro.machinelab.LogoPanel;

import javax.swing.text.Segment;

import org.syntax.jedit.KeywordMap;
import org.syntax.jedit.tokenmarker.Token;
import org.syntax.jedit.tokenmarker.TokenMarker;

/**
 * Colours Pascal Script source: comments in braces { } or in (* *) (both may go on over several
 * lines) and from // to the end of the line, strings in single quotes, numbers (also $hex),
 * reserved words and the names of the basic types; case is ignored.
 */
public class PascalScriptTokenMarker extends TokenMarker {

	private static KeywordMap pKeywords;

	protected byte markTokensImpl(byte token, Segment line, int lineIndex) {
		char[] array = line.array;
		int end = line.offset + line.count;
		// Start of the text not yet given a token; it is plain text unless marked otherwise
		int plain = line.offset;
		int i = line.offset;
		if (token == Token.COMMENT1 || token == Token.COMMENT2) {
			// A comment goes on from the line before
			i = commentEnd(array, i, end, token);
			if (i > line.offset)
				addToken(i - line.offset, token);
			if (!closes(array, i, line.offset, token))
				return token;
			plain = i;
		}
		while (i < end) {
			char c = array[i];
			int next;
			byte id;
			if (c == '{' || c == '(' && i + 1 < end && array[i + 1] == '*') {
				id = (c == '{') ? Token.COMMENT1 : Token.COMMENT2;
				next = commentEnd(array, i + (c == '{' ? 1 : 2), end, id);
				if (!closes(array, next, i + (c == '{' ? 1 : 2), id)) {
					if (i > plain)
						addToken(i - plain, Token.NULL);
					addToken(end - i, id);
					return id;
				}
			} else if (c == '/' && i + 1 < end && array[i + 1] == '/') {
				next = end;
				id = Token.COMMENT1;
			} else if (c == '\'') {
				next = i + 1;
				while (next < end && array[next] != '\'')
					next++;
				if (next < end)
					next++;
				id = Token.LITERAL1;
			} else if (Character.isDigit(c) || c == '$') {
				next = i + 1;
				while (next < end && (Character.isLetterOrDigit(array[next]) || array[next] == '.'))
					next++;
				id = Token.LITERAL2;
			} else if (Character.isLetter(c) || c == '_') {
				next = i + 1;
				while (next < end && (Character.isLetterOrDigit(array[next]) || array[next] == '_'))
					next++;
				id = getKeywords().lookup(line, i, next - i);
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
	 * The index just past the end of a comment, '}' for COMMENT1 and "*)" for COMMENT2, searched
	 * from i on; end if the line holds no such end.
	 */
	private static int commentEnd(char[] array, int i, int end, byte kind) {
		for (; i < end; i++) {
			if (kind == Token.COMMENT1 && array[i] == '}')
				return i + 1;
			if (kind == Token.COMMENT2 && array[i] == '*' && i + 1 < end && array[i + 1] == ')')
				return i + 2;
		}
		return end;
	}

	/**
	 * Whether the comment whose text starts at <code>start</code> ends just before
	 * <code>next</code>.
	 */
	private static boolean closes(char[] array, int next, int start, byte kind) {
		if (kind == Token.COMMENT1)
			return next > start && array[next - 1] == '}';
		return next > start + 1 && array[next - 2] == '*' && array[next - 1] == ')';
	}

	public static KeywordMap getKeywords() {
		// Built once on first use and shared by every instance.
		if (pKeywords == null) {
			pKeywords = new KeywordMap(true);
			String[] words = { "and", "array", "begin", "case", "const", "div", "do", "downto",
					"else", "end", "except", "finally", "for", "function", "if", "in", "is",
					"mod", "nil", "not", "of", "or", "procedure", "program", "record", "repeat",
					"shl", "shr", "then", "to", "try", "type", "until", "uses", "var", "while",
					"with", "xor" };
			for (int i = 0; i < words.length; i++)
				pKeywords.add(words[i], Token.KEYWORD1);
			String[] types = { "boolean", "byte", "char", "double", "extended", "integer",
					"longint", "real", "single", "string", "word", "false", "true" };
			for (int i = 0; i < types.length; i++)
				pKeywords.add(types[i], Token.KEYWORD2);
		}
		return pKeywords;
	}
}
