/*
 * Wraps a jME Image for the Logo runtime. It also exposes the integer type codes that CREATE1,
 * CREATE2 and SETTYPE take. Arguments are converted through LogoRuntime or Unwrap before being
 * forwarded. READ and WRITE turn the engine's checked IOException into an unchecked one.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.image.Image;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class IMAGE implements Wrapper {

	Image image;
	
  /**
   * Type codes passed straight to Image as ints; the wrapper checks no range. As listed,
   * LAST_UNCOMPRESSED_TYPE equals RGBA8888_DXT5 (8), and LAST_TYPE equals DXT5_NATIVE (12). The
   * fields are public and not final, so an assignment changes what later readers see.
   */
  public static int DXT1A_NATIVE = 10;
  public static int DXT1_NATIVE = 9;
  public static int DXT3_NATIVE = 11;
  public static int DXT5_NATIVE = 12;
  public static int GUESS_FORMAT = -1;
  public static int GUESS_FORMAT_NO_S3TC = -2;
  public static int LAST_TYPE = 12;
  public static int LAST_UNCOMPRESSED_TYPE = 8;
  public static int RA88 = 4;
  public static int RGB888 = 1;
  public static int RGB888_DXT1 = 5;
  public static int RGBA4444 = 0;
  public static int RGBA5551 = 2;
  public static int RGBA8888 = 3;
  public static int RGBA8888_DXT1A = 6;
  public static int RGBA8888_DXT3 = 7;
  public static int RGBA8888_DXT5 = 8;

	public IMAGE(Image image){
		this.image = image;
	}
	
  public Object getWrappedObject(){ return this.image; }

  public static IMAGE CREATE() {
    return new IMAGE(new Image());
  }

  /**
   * Type, width and height are converted with LogoRuntime.toInt, and data is unwrapped as a
   * ByteBuffer.
   */
  public static IMAGE CREATE1(Object type, Object width, Object height, Object data) {
    return new IMAGE(new Image(LogoRuntime.toInt(type), LogoRuntime.toInt(width), LogoRuntime.toInt(height), Unwrap.getByteBuffer(data)));
  }

  /**
   * Same as CREATE1, plus mipMapSizes unwrapped as an int array.
   */
  public static IMAGE CREATE2(Object type, Object width, Object height, Object data, Object mipMapSizes) {
    return new IMAGE(new Image(LogoRuntime.toInt(type), LogoRuntime.toInt(width), LogoRuntime.toInt(height), Unwrap.getByteBuffer(data), Unwrap.getIntArray(mipMapSizes)));
  }

  /**
   * The argument is unwrapped before comparing, so two wrappers over equal images compare through
   * their engine objects.
   */
  public boolean EQUALS(Object arg) {
    return this.image.equals(Unwrap.getWrapped(arg));
  }

  /**
   * Each call wraps the image's data in a new BYTEBUFFER.
   */
  public BYTEBUFFER GETDATA() {
    return new BYTEBUFFER(this.image.getData());
  }

  public int GETHEIGHT() {
    return this.image.getHeight();
  }

  /**
   * Returned as a plain int array with no wrapper, unlike GETDATA.
   */
  public int[] GETMIPMAPSIZES() {
    return this.image.getMipMapSizes();
  }

  public int GETTYPE() {
    return this.image.getType();
  }

  public int GETWIDTH() {
    return this.image.getWidth();
  }

  public boolean HASMIPMAPS() {
    return this.image.hasMipmaps();
  }

  public int HASHCODE() {
    return this.image.hashCode();
  }

  public boolean ISCOMPRESSEDTYPE() {
    return this.image.isCompressedType();
  }

  /**
   * An IOException is rethrown as an unchecked exception so that the caller sees the failed read.
   */
  public void READ(Object arg) {
    try {
      this.image.read(Unwrap.getJMEImporter(arg));
    } catch (IOException exception) {
      throw new RuntimeException(exception);
    }
  }

  public void SETDATA(Object arg) {
    this.image.setData(Unwrap.getByteBuffer(arg));
  }

  public void SETHEIGHT(Object height) {
    this.image.setHeight(LogoRuntime.toInt(height));
  }

  public void SETMIPMAPSIZES(Object mipMapSizes) {
    this.image.setMipMapSizes(Unwrap.getIntArray(mipMapSizes));
  }

  public void SETTYPE(Object type) {
    this.image.setType(LogoRuntime.toInt(type));
  }

  public void SETWIDTH(Object width) {
    this.image.setWidth(LogoRuntime.toInt(width));
  }

  @Override
  public String toString() {
    return this.image.toString();
  }

  /**
   * As in READ, an IOException is rethrown inside a RuntimeException so the caller sees the failed
   * write.
   */
  public void WRITE(Object object) {
    try {
      this.image.write(Unwrap.getJMEExporter(object));
    } catch (IOException exception) {
      throw new RuntimeException(exception);
    }
  }
	
}
