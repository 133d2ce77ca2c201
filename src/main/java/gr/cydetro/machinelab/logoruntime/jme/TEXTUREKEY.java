/*
 * Exposes a jME TextureKey to Logo code in the same way TEXTURE exposes a Texture: arguments are
 * converted with LogoRuntime or Unwrap helpers and forwarded to the single wrapped key, and
 * results come back either raw or in a new wrapper.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.util.TextureKey;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class TEXTUREKEY implements Wrapper {
	TextureKey texturekey;

	public TEXTUREKEY(TextureKey texturekey) {
		this.texturekey = texturekey;
	}
	
	public Object getWrappedObject() { return texturekey; }
		
	public static TEXTUREKEY CREATE() {
		return new TEXTUREKEY(new TextureKey());
	}
	
	/**
	 * Builds the key from a location passed through Unwrap.getURL, a flag read by
	 * LogoRuntime.isTrue and an int type from LogoRuntime.toInt, in that argument order.
	 */
	public static TEXTUREKEY CREATE(Object location, Object flipped, Object type) {
		return new TEXTUREKEY(new TextureKey(Unwrap.getURL(location), LogoRuntime.isTrue(flipped), LogoRuntime.toInt(type)));
	}
	
	public boolean EQUALS(Object obj) {
		return texturekey.equals(Unwrap.getWrapped(obj));
	}
	
	public String GETFILETYPE() {
		return texturekey.getFileType();
	}
	
	public int GETIMAGETYPE() {
		return texturekey.getImageType();
	}
	
	/**
	 * URL here is this package's type, since java.net.URL is not imported; each call wraps the
	 * key's location anew.
	 */
	public URL GETLOCATION() {
		return new URL(texturekey.getLocation());
	}
	
	public int HASHCODE() {
		return texturekey.hashCode();
	}
	
	public boolean ISFLIPPED() {
		return texturekey.isFlipped();
	}
	
	public void NOTIFY() {
		synchronized (texturekey) {
			texturekey.notify();
		}
	}
	
	public void NOTIFYALL() {
		synchronized (texturekey) {
			texturekey.notifyAll();
		}
	}
	
	/**
	 * Read and write failures are rethrown unchecked, as in TEXTURE.
	 */
	public void READ(Object i) {
		try {
			texturekey.read(Unwrap.getJMEImporter(i));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public void RESETHASHCODE() {
		texturekey.resetHashCode();
	}
	
	public void SETFILETYPE(Object type) {
		// The type is stored as the argument's toString text, and a null argument throws
		// NullPointerException.
		texturekey.setFileType(type.toString());
	}
	
	public void SETFLIPPED(Object flip) {
		texturekey.setFlipped(LogoRuntime.isTrue(flip));
	}
	
	public void SETIMAGETYPE(Object type) {
		texturekey.setImageType(LogoRuntime.toInt(type));
	}
	
	public void SETLOCATION(Object url) {
		texturekey.setLocation(Unwrap.getURL(url));
	}
	
	@Override public String toString() {
		return texturekey.toString();
	}
	
	public void WRITE(Object e) {
		try {
			texturekey.write(Unwrap.getJMEExporter(e));
		} catch (IOException e1) {
			throw new RuntimeException(e1);
		}
	}
	
}
