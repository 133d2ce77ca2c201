/*
 * Exposes a jME Font3D to Logo code. Each method converts its Logo arguments to Java types with
 * LogoRuntime converters or Unwrap helpers, calls the matching Font3D method, and wraps any
 * returned jME object in this package's wrapper classes. The static methods need no instance:
 * CREATE builds a new Font3D, while LOADFONT3D, CREATETEXT3 and UNLOADFONT identify a font by a
 * name string instead of a wrapper.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.font3d.Font3D;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

@SuppressWarnings("PMD")
public class FONT3D implements Wrapper {
   Font3D font3d;
   public FONT3D(Font3D font3d){this.font3d=font3d;}
   public Object getWrappedObject(){return font3d;}
   public static FONT3D CREATE(Object font, Object size, Object drawFront, Object drawBack, Object drawSides){return new FONT3D(new Font3D(Unwrap.getFont(font),LogoRuntime.toDouble(size),LogoRuntime.isTrue(drawFront),LogoRuntime.isTrue(drawBack),LogoRuntime.isTrue(drawSides)));}
   /**
    * CREATETEXT1 and CREATETEXT2 make the same createText call and differ only in wrapping the
    * result as JMETEXT or TEXT3D. A null text throws NullPointerException from toString.
    */
   public JMETEXT CREATETEXT1(Object text, Object flatness, Object style){return new JMETEXT(font3d.createText(text.toString(),LogoRuntime.toFloat(flatness),LogoRuntime.toInt(style)));}
   public TEXT3D CREATETEXT2(Object text, Object flatness, Object style){return new TEXT3D(font3d.createText(text.toString(),LogoRuntime.toFloat(flatness),LogoRuntime.toInt(style)));}
   /**
    * This static variant names the font by its string form, the same kind of name LOADFONT3D and
    * UNLOADFONT take.
    */
   public static TEXT3D CREATETEXT3(Object text, Object name, Object flatness, Object style){return new TEXT3D(Font3D.createText(text.toString(),name.toString(),LogoRuntime.toFloat(flatness),LogoRuntime.toInt(style)));}
   public boolean DRAWBACK(){return font3d.drawBack();}
   public boolean DRAWFRONT(){return font3d.drawFront();}
   public boolean DRAWSIDES(){return font3d.drawSides();}
   public void ENABLEALPHASTATE(){font3d.enableAlphaState();}
   public void ENABLEDIFFUSEMATERIAL(){font3d.enableDiffuseMaterial();}
   /**
    * Java's own equals is not overridden, so only EQUALS compares the wrapped Font3D, against what
    * Unwrap.getWrapped gives for the argument.
    */
   public boolean EQUALS(Object object){return font3d.equals(Unwrap.getWrapped(object));}
   public double GETFLATNESS(){return font3d.getFlatness();}
   public GLYPH3D GETGLYPH(Object objectA){return new GLYPH3D(font3d.getGlyph(LogoRuntime.toChar(objectA)));}
   /**
    * Unlike GETGLYPH, the glyph array is returned as is, with no GLYPH3D wrappers.
    */
   public Object[] GETGLYPHS(){return font3d.getGlyphs();}
   public TRIMESH GETRENDERTRIMESH(){return new TRIMESH(font3d.getRenderTriMesh());}
   public int HASHCODE(){return font3d.hashCode();}
   public boolean ISMESHLOCKED(){return font3d.isMeshLocked();}
   public static void LOADFONT3D(Object name, Object font, Object size, Object drawFront, Object drawBack, Object drawSides){Font3D.loadFont3D(name.toString(),Unwrap.getFont(font),LogoRuntime.toDouble(size),LogoRuntime.isTrue(drawFront),LogoRuntime.isTrue(drawBack),LogoRuntime.isTrue(drawSides));}
   public void LOCKMESH(){font3d.lockMesh();}
   public String toString(){return font3d.toString();}
   public static void UNLOADFONT(Object name){Font3D.unloadFont(name.toString());}
   public void UNLOCKMESH(){font3d.unlockMesh();}
}
