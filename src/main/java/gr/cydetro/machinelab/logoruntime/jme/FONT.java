package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;

/**
 * Wraps java.awt.Font. Fonts are immutable, so the DERIVEFONT forms return new wrappers around new
 * fonts.
 */
public class FONT implements Wrapper {

	Font font;

	public FONT(Font font) {
		this.font = font;
	}

	public Object getWrappedObject() {
		return font;
	}

	/**
	 * Style is a bit mask, so BOLD | ITALIC gives 3. Size is converted to an int point size.
	 */
	public static FONT CREATE(Object name, Object style, Object size) {
		return new FONT(new Font(name.toString(), LogoRuntime.toInt(style),
				LogoRuntime.toInt(size)));
	}

	public boolean CANDISPLAYI(Object codePoint) {
		return font.canDisplay(LogoRuntime.toInt(codePoint));
	}

	public boolean CANDISPLAY(Object ch) {
		return font.canDisplay(LogoRuntime.toChar(ch));
	}

	public int CANDISPLAYUPTO(Object str) {
		return font.canDisplayUpTo(str.toString());
	}

	static FONT instance = null;

	/**
	 * Each call reads format and stream and sets instance to the new font. A failed load
	 * leaves it null, so this call returns null and the next call tries again.
	 */
	public static FONT CREATEFONT(Object format, Object stream) {
		instance = null;
		try {
			instance = new FONT(Font.createFont(LogoRuntime.toInt(format),
					Unwrap.getInputStream(stream)));
		} catch (FontFormatException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return instance;
	}

	/**
	 * Parses strings such as "Serif-BOLD-18".
	 */
	public static FONT DECODE(Object str) {
		return new FONT(Font.decode(str.toString()));
	}

	public FONT DERIVEFONTI(Object style) {
		return new FONT(font.deriveFont(LogoRuntime.toInt(style)));
	}

	public FONT DERIVEFONT(Object size) {
		return new FONT(font.deriveFont(LogoRuntime.toFloat(size)));
	}

	public FONT DERIVEFONTIF(Object style, Object size) {
		return new FONT(font.deriveFont(LogoRuntime.toInt(style),
				LogoRuntime.toFloat(size)));
	}

	public boolean EQUALS(Object other) {
		return font.equals(Unwrap.getWrapped(other));
	}

	public byte GETBASELINEFOR(Object ch) {
		return font.getBaselineFor(LogoRuntime.toChar(ch));
	}

	public String GETFAMILY() {
		return font.getFamily();
	}

	/**
	 * Looks the name up as a system property. When none is set, the wrapper holds null.
	 */
	public static FONT GETFONT(Object name) {
		return new FONT(Font.getFont(name.toString()));
	}

	public static FONT GETFONT(Object name, Object fallback) {
		return new FONT(
				Font.getFont(name.toString(), Unwrap.getFont(fallback)));
	}

	public String GETFONTNAME() {
		return font.getFontName();
	}

	public float GETITALICANGLE() {
		return font.getItalicAngle();
	}

	public int GETMISSINGGLYPHCODE() {
		return font.getMissingGlyphCode();
	}

	public String GETNAME() {
		return font.getName();
	}

	public int GETNUMGLYPHS() {
		return font.getNumGlyphs();
	}

	public String GETPSNAME() {
		return font.getPSName();
	}

	public int GETSIZE() {
		return font.getSize();
	}

	public float GETSIZE2D() {
		return font.getSize2D();
	}

	public int GETSTYLE() {
		return font.getStyle();
	}

	public boolean HASLAYOUTATTRIBUTES() {
		return font.hasLayoutAttributes();
	}

	public boolean HASUNIFORMLINEMETRICS() {
		return font.hasUniformLineMetrics();
	}

	public int HASHCODE() {
		return font.hashCode();
	}

	public boolean ISBOLD() {
		return font.isBold();
	}

	public boolean ISITALIC() {
		return font.isItalic();
	}

	public boolean ISPLAIN() {
		return font.isPlain();
	}

	public boolean ISTRANSFORMED() {
		return font.isTransformed();
	}

	public void NOTIFY() {
		synchronized (font) {
			font.notify();
		}
	}

	public void NOTIFYALL() {
		synchronized (font) {
			font.notifyAll();
		}
	}

	public String toString() {
		return font.toString();
	}

	/**
	 * These are copied from Font at class load and are not final.
	 */
	public static String DIALOG = Font.DIALOG;

	public static String DIALOG_INPUT = Font.DIALOG_INPUT;

	public static String SANS_SERIF = Font.SANS_SERIF;

	public static String SERIF = Font.SERIF;

	public static String MONOSPACED = Font.MONOSPACED;

	public static int BOLD = Font.BOLD;

	public static int ITALIC = Font.ITALIC;

	public static int PLAIN = Font.PLAIN;

	public static int ROMAN_BASELINE = Font.ROMAN_BASELINE;

	public static int CENTER_BASELINE = Font.CENTER_BASELINE;

	public static int HANGING_BASELINE = Font.HANGING_BASELINE;

	public static int TRUETYPE_FONT = Font.TRUETYPE_FONT;

	public static int TYPE1_FONT = Font.TYPE1_FONT;

	public static int LAYOUT_LEFT_TO_RIGHT = Font.LAYOUT_LEFT_TO_RIGHT;

	public static int LAYOUT_NO_LIMIT_CONTEXT = Font.LAYOUT_NO_LIMIT_CONTEXT;

	public static int LAYOUT_NO_START_CONTEXT = Font.LAYOUT_NO_START_CONTEXT;

	public static int LAYOUT_RIGHT_TO_LEFT = Font.LAYOUT_RIGHT_TO_LEFT;

}
