package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.font2d.Font2D;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

/**
 * Wraps a jME Font2D. Text, size and alignment are converted before being forwarded.
 */
public class FONT2D implements Wrapper {

	Font2D font2d;

	public FONT2D(Font2D font2d) {
		this.font2d = font2d;
	}

	public Object getWrappedObject() {
		return font2d;
	}

	public static FONT2D CREATE() {
		return new FONT2D(new Font2D());
	}

	public static FONT2D CREATE(Object name) {
		return new FONT2D(new Font2D(name.toString()));
	}

	/**
	 * A class-wide call that is not tied to this wrapper's font.
	 */
	public static void CLEARCACHEDFONTTEXTURESTATES() {
		Font2D.clearCachedFontTextureStates();
	}

	public JMETEXT CREATETEXT(Object text, Object size, Object alignment) {
		return new JMETEXT(font2d.createText(text.toString(),
				LogoRuntime.toFloat(size), LogoRuntime.toInt(alignment)));
	}

	/**
	 * Makes the same createText call as CREATETEXT. Only the wrapper type returned differs.
	 */
	public TEXT2D CREATETEXT2D(Object text, Object size, Object alignment) {
		return new TEXT2D(font2d.createText(text.toString(),
				LogoRuntime.toFloat(size), LogoRuntime.toInt(alignment)));
	}

	public boolean EQUALS(Object other) {
		return font2d.equals(Unwrap.getWrapped(other));
	}

	public String GETFONTBITMAPFILE() {
		return font2d.getFontBitmapFile();
	}

	public TEXTURESTATE GETFONTTEXTURESTATE() {
		return new TEXTURESTATE(font2d.getFontTextureState());
	}

	/**
	 * A static lookup by name, separate from the instance form above, which uses this font.
	 */
	public static TEXTURESTATE GETFONTTEXTURESTATE(Object name) {
		return new TEXTURESTATE(Font2D.getFontTextureState(name.toString()));
	}

	public int HASHCODE() {
		return font2d.hashCode();
	}

	public String toString() {
		return font2d.toString();
	}

}
