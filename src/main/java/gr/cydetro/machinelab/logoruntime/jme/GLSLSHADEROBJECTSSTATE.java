/*
 * Wraps a jME GLSLShaderObjectsState so Logo code can drive it. Each upper-case method takes
 * loosely typed Object arguments and converts them before calling the engine method of the same
 * name. Booleans, ints and floats go through LogoRuntime; engine objects, buffers and URLs go
 * through Unwrap. Results that are engine objects come back inside new wrappers such as
 * STATERECORD and RENDERSTATE. The engine's overloaded setUniform and setAttributePointer are
 * split into suffixed names and argument counts, so the caller picks an overload by name rather
 * than by Java type. The only state is the single wrapped instance.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.GLSLShaderObjectsState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class GLSLSHADEROBJECTSSTATE implements Wrapper {

	/**
	 * Set only by the constructor and never checked for null, so a null here shows up as a
	 * NullPointerException on the first delegated call.
	 */
	GLSLShaderObjectsState glslshaderobjectsstate;

	public GLSLSHADEROBJECTSSTATE(GLSLShaderObjectsState glslshaderobjectsstate){
		this.glslshaderobjectsstate = glslshaderobjectsstate;
	}
	
  /**
   * Returns the exact instance given to the constructor, which is how the wrapped state is reached
   * from outside this wrapper.
   */
  public Object getWrappedObject(){ return this.glslshaderobjectsstate; }

  public void APPLY() {
    this.glslshaderobjectsstate.apply();
  }

  public void CHECKATTRIBUTESIZELIMITS() {
    this.glslshaderobjectsstate.checkAttributeSizeLimits();
  }

  public void CHECKUNIFORMSIZELIMITS() {
    this.glslshaderobjectsstate.checkUniformSizeLimits();
  }

  public void CLEARATTRIBUTES() {
    this.glslshaderobjectsstate.clearAttributes();
  }

  public void CLEARUNIFORMS() {
    this.glslshaderobjectsstate.clearUniforms();
  }

  /**
   * Each call wraps the engine's new record in a fresh STATERECORD.
   */
  public STATERECORD CREATESTATERECORD() {
    return new STATERECORD(this.glslshaderobjectsstate.createStateRecord());
  }

  /**
   * The argument is unwrapped before comparing, so passing another wrapper compares the engine
   * objects. Java's own equals is not overridden here, so it still compares the wrappers by
   * identity.
   */
  public boolean EQUALS(Object object) {
    return this.glslshaderobjectsstate.equals(Unwrap.getWrapped(object));
  }

  /**
   * Both arguments are unwrapped with their own Unwrap helpers, and the engine's result is wrapped
   * in a new RENDERSTATE.
   */
  public RENDERSTATE EXTRACT(Object stateStack, Object spatial) {
    return new RENDERSTATE(this.glslshaderobjectsstate.extract(Unwrap.getStack(stateStack), Unwrap.getSceneElement(spatial)));
  }

  public int GETTYPE() {
    return this.glslshaderobjectsstate.getType();
  }

  public int HASHCODE() {
    return this.glslshaderobjectsstate.hashCode();
  }

  public boolean ISENABLED() {
    return this.glslshaderobjectsstate.isEnabled();
  }

  public boolean ISSUPPORTED() {
    return this.glslshaderobjectsstate.isSupported();
  }

  /**
   * Takes shader source text: each argument is turned into a String with toString, so a null
   * argument throws before the engine is called.
   */
  public void LOAD(Object vertShaderSource, Object fragShaderSource) {
    this.glslshaderobjectsstate.load(vertShaderSource.toString(), fragShaderSource.toString());
  }

  /**
   * Takes shader locations instead of source text, converting each argument with Unwrap.getURL.
   */
  public void LOADU(Object vertShaderSource, Object fragShaderSource) {
    this.glslshaderobjectsstate.load(Unwrap.getURL(vertShaderSource), Unwrap.getURL(fragShaderSource));
  }

  public boolean NEEDSREFRESH() {
    return this.glslshaderobjectsstate.needsRefresh();
  }

  /**
   * Object.notify needs the wrapped state's monitor, so it is taken here.
   */
  public void NOTIFY() {
    synchronized (this.glslshaderobjectsstate) {
      this.glslshaderobjectsstate.notify();
    }
  }

  /**
   * The monitor is taken as in NOTIFY.
   */
  public void NOTIFYALL() {
    synchronized (this.glslshaderobjectsstate) {
      this.glslshaderobjectsstate.notifyAll();
    }
  }

  /**
   * An IOException is rethrown wrapped in a RuntimeException, so the caller sees the read failed.
   */
  public void READ(Object e) {
    try {
      this.glslshaderobjectsstate.read(Unwrap.getJMEImporter(e));
    }
    catch (IOException exception) {
      throw new RuntimeException(exception);
    }
  }

  /**
   * The four SETATTRIBUTEPOINTER variants differ in the buffer type they unwrap: 1 float, 2 int, 3
   * short, 4 byte. Only the float variant has no convertToFloat flag, so it takes five arguments
   * instead of six.
   */
  public void SETATTRIBUTEPOINTER1(Object attributeName, Object size, Object normalize, Object stride, Object data) {
    this.glslshaderobjectsstate.setAttributePointer(attributeName.toString(), LogoRuntime.toInt(size), LogoRuntime.isTrue(normalize), LogoRuntime.toInt(stride), Unwrap.getFloatBuffer(data));
  }

  public void SETATTRIBUTEPOINTER2(Object attributeName, Object size, Object normalize, Object convertToFloat, Object stride, Object data) {
    this.glslshaderobjectsstate.setAttributePointer(attributeName.toString(), LogoRuntime.toInt(size), LogoRuntime.isTrue(normalize), LogoRuntime.isTrue(convertToFloat), LogoRuntime.toInt(stride), Unwrap.getIntBuffer(data));
  }

  public void SETATTRIBUTEPOINTER3(Object attributeName, Object size, Object normalize, Object convertToFloat, Object stride, Object data) {
    this.glslshaderobjectsstate.setAttributePointer(attributeName.toString(), LogoRuntime.toInt(size), LogoRuntime.isTrue(normalize), LogoRuntime.isTrue(convertToFloat), LogoRuntime.toInt(stride), Unwrap.getShortBuffer(data));
  }

  public void SETATTRIBUTEPOINTER4(Object attributeName, Object size, Object normalize, Object convertToFloat, Object stride, Object data) {
    this.glslshaderobjectsstate.setAttributePointer(attributeName.toString(), LogoRuntime.toInt(size), LogoRuntime.isTrue(normalize), LogoRuntime.isTrue(convertToFloat), LogoRuntime.toInt(stride), Unwrap.getByteBuffer(data));
  }

  public void SETBATCH(Object batch) {
    this.glslshaderobjectsstate.setBatch(Unwrap.getGeomBatch(batch));
  }

  public void SETENABLED(Object enabled) {
    this.glslshaderobjectsstate.setEnabled(LogoRuntime.isTrue(enabled));
  }

  public void SETNEEDSREFRESH(Object needsRefresh) {
    this.glslshaderobjectsstate.setNeedsRefresh(LogoRuntime.isTrue(needsRefresh));
  }

  /**
   * Static, so it calls the class-level setter and needs no wrapped instance.
   */
  public static void SETQUICKCOMPARES(Object quick) {
    GLSLShaderObjectsState.setQuickCompares(LogoRuntime.isTrue(quick));
  }

  public void SETSHADERDATALOGIC(Object dataLogic) {
    this.glslshaderobjectsstate.setShaderDataLogic(Unwrap.getGLSLShaderDataLogic(dataLogic));
  }

  public void SETUNIFORM(Object name, Object value) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.isTrue(value));
  }

  public void SETUNIFORMI(Object name, Object value) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.toInt(value));
  }

  public void SETUNIFORMF(Object name, Object value) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.toFloat(value));
  }

  public void SETUNIFORMV2(Object name, Object value) {
    this.glslshaderobjectsstate.setUniform(name.toString(), Unwrap.getVector2(value));
  }

  public void SETUNIFORMV3(Object name, Object value) {
    this.glslshaderobjectsstate.setUniform(name.toString(), Unwrap.getVector3(value));
  }

  public void SETUNIFORMC(Object name, Object value) {
    this.glslshaderobjectsstate.setUniform(name.toString(), Unwrap.getColorRGBA(value));
  }

  public void SETUNIFORMQ(Object name, Object value) {
    this.glslshaderobjectsstate.setUniform(name.toString(), Unwrap.getQuaternion(value));
  }

  /**
   * The value is unwrapped as a float array, and transpose is converted with LogoRuntime.isTrue
   * like the other boolean flags.
   */
  public void SETUNIFORMFA(Object name, Object value, Object transpose) {
    this.glslshaderobjectsstate.setUniform(name.toString(), Unwrap.getFloatArray(value), LogoRuntime.isTrue(transpose));
  }

  /**
   * SETUNIFORMM unwraps a Matrix4, while SETUNIFORMMB further down unwraps a Matrix3; both pass
   * the transpose flag.
   */
  public void SETUNIFORMM(Object name, Object matrix, Object transpose) {
    this.glslshaderobjectsstate.setUniform(name.toString(), Unwrap.getMatrix4(matrix), LogoRuntime.isTrue(transpose));
  }

  /**
   * The two-component forms, B2, I2 and F2, convert x and y to the same type and pass them in
   * order.
   */
  public void SETUNIFORMB2(Object name, Object x, Object y) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.isTrue(x), LogoRuntime.isTrue(y));
  }

  public void SETUNIFORMI2(Object name, Object x, Object y) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.toInt(x), LogoRuntime.toInt(y));
  }

  public void SETUNIFORMF2(Object name, Object x, Object y) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.toFloat(x), LogoRuntime.toFloat(y));
  }

  public void SETUNIFORMMB(Object name, Object matrix, Object transpose) {
    this.glslshaderobjectsstate.setUniform(name.toString(), Unwrap.getMatrix3(matrix), LogoRuntime.isTrue(transpose));
  }

  public void SETUNIFORMB3(Object name, Object x, Object y, Object z) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.isTrue(x), LogoRuntime.isTrue(y), LogoRuntime.isTrue(z));
  }

  /**
   * This four-argument SETUNIFORM sends three ints. Java picks between it and the two-argument
   * SETUNIFORM, which sends a boolean, by argument count alone.
   */
  public void SETUNIFORM(Object name, Object x, Object y, Object z) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.toInt(x), LogoRuntime.toInt(y), LogoRuntime.toInt(z));
  }

  public void SETUNIFORMF3(Object name, Object x, Object y, Object z) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z));
  }

  /**
   * This five-argument SETUNIFORMB3 sends four booleans and is told apart from the four-argument
   * SETUNIFORMB3 only by its argument count.
   */
  public void SETUNIFORMB3(Object name, Object x, Object y, Object z, Object w) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.isTrue(x), LogoRuntime.isTrue(y), LogoRuntime.isTrue(z), LogoRuntime.isTrue(w));
  }

  public void SETUNIFORMI4(Object name, Object x, Object y, Object z, Object w) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.toInt(x), LogoRuntime.toInt(y), LogoRuntime.toInt(z), LogoRuntime.toInt(w));
  }

  public void SETUNIFORMF4(Object name, Object x, Object y, Object z, Object w) {
    this.glslshaderobjectsstate.setUniform(name.toString(), LogoRuntime.toFloat(x), LogoRuntime.toFloat(y), LogoRuntime.toFloat(z), LogoRuntime.toFloat(w));
  }

  @Override
  public String toString() {
    // Printing the wrapper shows the engine state's own description.
    return this.glslshaderobjectsstate.toString();
  }

  /**
   * Like READ, an IOException is rethrown wrapped in a RuntimeException.
   */
  public void WRITE(Object e) {
    try {
      this.glslshaderobjectsstate.write(Unwrap.getJMEExporter(e));
    }
    catch (IOException exception) {
      throw new RuntimeException(exception);
    }
  }
  
}
