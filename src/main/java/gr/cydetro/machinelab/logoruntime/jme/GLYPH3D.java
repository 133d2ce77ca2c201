/*
 * Wraps a jME font3d Glyph3D for the Logo runtime. Calls are forwarded to the glyph with arguments
 * converted through LogoRuntime or Unwrap. Engine-typed results come back inside new INTBUFFER or
 * ARRAYLIST wrappers.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.font3d.Glyph3D;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class GLYPH3D implements Wrapper {

	Glyph3D glyph3d;
	
	public GLYPH3D(Glyph3D glyph3d){
		this.glyph3d = glyph3d;
	}
	
  public Object getWrappedObject(){ return this.glyph3d; }
  
  /**
   * The argument is converted to a single char with LogoRuntime.toChar, and a new glyph is built
   * for it.
   */
  public static GLYPH3D CREATE(Object character) {
    return new GLYPH3D(new Glyph3D(LogoRuntime.toChar(character)));
  }

  public void ADDPOLYGON(Object polygon) {
    glyph3d.addPolygon(Unwrap.getClosedPolygon(polygon));
  }

  /**
   * The argument is unwrapped first, so a GLYPH3D wrapper is compared through its engine glyph.
   */
  public boolean EQUALS(Object obj) {
    return glyph3d.equals(Unwrap.getWrapped(obj));
  }

  public void GENERATEBATCH(Object withNormals, Object withColors, Object withTexCoords) {
    glyph3d.generateBatch(LogoRuntime.isTrue(withNormals), LogoRuntime.isTrue(withColors), LogoRuntime.isTrue(withTexCoords));
  }

  public int GETBATCHID() {
    return glyph3d.getBatchId();
  }

  public char GETCHAR() {
    return glyph3d.getChar();
  }

  /**
   * Each call wraps the glyph's current surface buffer in a new INTBUFFER.
   */
  public INTBUFFER GETSURFACE() {
    return new INTBUFFER(glyph3d.getSurface());
  }

  public ARRAYLIST GETVERTICES() {
    return new ARRAYLIST(glyph3d.getVertices());
  }

  public int HASHCODE() {
    return glyph3d.hashCode();
  }

  public boolean ISEMPTY() {
    return glyph3d.isEmpty();
  }

  public void SETBATCHID(Object id) {
    glyph3d.setBatchId(LogoRuntime.toInt(id));
  }

  @Override
  public String toString() {
    return glyph3d.toString();
  }

  public void TRIANGULATE() {
    glyph3d.triangulate();
  }
  
}
