/*
 * Wraps a mutable jME ColorRGBA for Logo scripts. The LOCAL methods, SET, CLAMP, the FROM methods
 * and INTERPOLATE change the wrapped color in place, while ADD, MULT, CLONE and the CREATE
 * factories hand back a new wrapper. Numeric arguments go through LogoRuntime.toFloat or toInt,
 * and color arguments go through Unwrap.getColorRGBA.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.renderer.ColorRGBA;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class COLORRGBA implements Wrapper{
 ColorRGBA colorrgba;
 /**
  * Each constant holds the very object its jME ColorRGBA constant refers to, because the
  * constructor keeps the reference. ADDLOCAL, SET or MULTLOCAL on COLORRGBA.RED therefore changes
  * ColorRGBA.red for all its users, so CLONE it or CREATE from it before changing it.
  */
 public static COLORRGBA BLACK = new COLORRGBA(ColorRGBA.black);
 public static COLORRGBA BLUE = new COLORRGBA(ColorRGBA.blue);
 public static COLORRGBA BROWN = new COLORRGBA(ColorRGBA.brown);
 public static COLORRGBA CYAN = new COLORRGBA(ColorRGBA.cyan);
 public static COLORRGBA DARKGRAY = new COLORRGBA(ColorRGBA.darkGray);
 public static COLORRGBA GRAY = new COLORRGBA(ColorRGBA.gray);
 public static COLORRGBA GREEN = new COLORRGBA(ColorRGBA.green);
 public static COLORRGBA LIGHTGRAY = new COLORRGBA(ColorRGBA.lightGray);
 public static COLORRGBA MAGENTA = new COLORRGBA(ColorRGBA.magenta);
 public static COLORRGBA ORANGE = new COLORRGBA(ColorRGBA.orange);
 public static COLORRGBA PINK = new COLORRGBA(ColorRGBA.pink);
 public static COLORRGBA RED = new COLORRGBA(ColorRGBA.red);
 public static COLORRGBA WHITE = new COLORRGBA(ColorRGBA.white);
 public static COLORRGBA YELLOW = new COLORRGBA(ColorRGBA.yellow);

public COLORRGBA(ColorRGBA colorrgba) {
 super();
 this.colorrgba=colorrgba;
}

 public Object getWrappedObject(){
  return colorrgba;
}

 public static COLORRGBA CREATE(){
 return new COLORRGBA(new ColorRGBA());
}
/**
 * Copies the source through the ColorRGBA copy constructor, so later changes to either color do
 * not reach the other.
 */
public static COLORRGBA CREATE(Object source){
 return new COLORRGBA(new ColorRGBA(Unwrap.getColorRGBA(source)));
}
public static COLORRGBA CREATE(Object red, Object green, Object blue, Object alpha){
 return new COLORRGBA(new ColorRGBA(LogoRuntime.toFloat(red),LogoRuntime.toFloat(green),LogoRuntime.toFloat(blue),LogoRuntime.toFloat(alpha)));
}
public COLORRGBA ADD(Object rhs){
 return new COLORRGBA(colorrgba.add(Unwrap.getColorRGBA(rhs)));
}
/**
 * Returns this wrapper rather than a new one, so calls can be chained on the same color.
 */
public COLORRGBA ADDLOCAL(Object rhs){
 colorrgba.addLocal(Unwrap.getColorRGBA(rhs));
 return this;
}
public int ASINTARGB(){
 return colorrgba.asIntARGB();
}
public int ASINTRGBA(){
 return colorrgba.asIntRGBA();
}
public void CLAMP(){
 colorrgba.clamp();
}
public COLORRGBA CLONE(){
 return new COLORRGBA(colorrgba.clone());
}
public boolean EQUALS(Object o){
 return colorrgba.equals(Unwrap.getWrapped(o));
}
public void FROMINTARGB(Object color){
 colorrgba.fromIntARGB(LogoRuntime.toInt(color));
}
public void FROMINTRGBA(Object color){
 colorrgba.fromIntRGBA(LogoRuntime.toInt(color));
}
public float[] GETCOLORARRAY(){
 return colorrgba.getColorArray();
}
public float[] GETCOLORARRAY(Object store){
 return colorrgba.getColorArray(Unwrap.getFloatArray(store));
}
public void INTERPOLATE(Object finalColor, Object changeAmnt){
 colorrgba.interpolate(Unwrap.getColorRGBA(finalColor),LogoRuntime.toFloat(changeAmnt));
}
public void INTERPOLATE(Object beginColor, Object endColor, Object changeAmnt){
 colorrgba.interpolate(Unwrap.getColorRGBA(beginColor),Unwrap.getColorRGBA(endColor),LogoRuntime.toFloat(changeAmnt));
}
/**
 * MULT takes a color while MULTLOCAL takes a single scalar converted with toFloat, so the two are
 * not interchangeable.
 */
public COLORRGBA MULT(Object rhs){
 return new COLORRGBA(colorrgba.mult(Unwrap.getColorRGBA(rhs)));
}
public COLORRGBA MULTLOCAL(Object scalar){
 colorrgba.multLocal(LogoRuntime.toFloat(scalar));
 return this;
}
public static COLORRGBA RANDOMCOLOR(){
 return new COLORRGBA(ColorRGBA.randomColor());
}
/**
 * Catches Exception rather than only IOException, so any failure inside read, runtime ones
 * included, reaches the script wrapped in a RuntimeException.
 */
public void READ(Object e){
 try { colorrgba.read( Unwrap.getJMEImporter(e));
}
 catch( Exception ex){
  throw new RuntimeException( ex);
 }
}
/**
 * This SET returns the wrapper, while the four-component SET below returns nothing and so cannot
 * be chained.
 */
public COLORRGBA SET(Object rgba){
 colorrgba.set(Unwrap.getColorRGBA(rgba));
 return this;
}
public void SET(Object r, Object g, Object b, Object a){
 colorrgba.set(LogoRuntime.toFloat(r),LogoRuntime.toFloat(g),LogoRuntime.toFloat(b),LogoRuntime.toFloat(a));
}
@Override
public String toString(){
 return colorrgba.toString();
}
public void WRITE(Object e){
 try { colorrgba.write( Unwrap.getJMEExporter(e));
}
 catch( Exception ex){
  throw new RuntimeException( ex);
 }
}
}
