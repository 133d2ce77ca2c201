/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.scene.state.GLSLShaderObjectsState), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.scene.state;

import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.HashMap;

import com.jme.math.Matrix3f;
import com.jme.math.Matrix4f;
import com.jme.math.Quaternion;
import com.jme.math.Vector2f;
import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.jme.scene.batch.GeomBatch;

/**
 * A vertex and fragment shader pair (their source texts) with named uniforms and attribute
 * pointers. The values set are kept by name.
 */
public class GLSLShaderObjectsState extends RenderState {

    private static final long serialVersionUID = 1L;

    private String vertexShader;
    private String fragmentShader;
    private HashMap<String, Object> uniforms = new HashMap<String, Object>();
    private transient HashMap<String, Object[]> attributes = new HashMap<String, Object[]>();
    private transient GLSLShaderDataLogic shaderDataLogic;

    public GLSLShaderObjectsState() {
    }

    public int getType() {
        return RS_GLSL_SHADER_OBJECTS;
    }

    /** The stand-in has no graphics library to run shaders on. */
    public boolean isSupported() {
        // Always false here, whatever the machine, whereas jME reports whether the graphics
        // hardware supports GLSL shaders.
        return false;
    }

    /** Takes the two shader source texts as they are. */
    public void load(String vert, String frag) {
        // Only stores the two texts; jME compiles and links the shaders into a program at this
        // point.
        vertexShader = vert;
        fragmentShader = frag;
        setNeedsRefresh(true);
    }

    /** Reads the two shader source texts; one that cannot be read is left empty. */
    public void load(URL vert, URL frag) {
        vertexShader = read(vert);
        fragmentShader = read(frag);
        setNeedsRefresh(true);
    }

    public void setShaderDataLogic(GLSLShaderDataLogic logic) {
        shaderDataLogic = logic;
    }

    /** Lets the data logic set the uniforms for the batch about to be drawn. */
    public void setBatch(GeomBatch batch) {
        if (shaderDataLogic != null) {
            shaderDataLogic.applyData(this, batch);
        }
    }

    private void uniform(String name, Object value) {
        uniforms.put(name, value);
        setNeedsRefresh(true);
    }

    public void setUniform(String name, boolean value) {
        uniform(name, new boolean[] {value});
    }

    public void setUniform(String name, boolean value1, boolean value2) {
        uniform(name, new boolean[] {value1, value2});
    }

    public void setUniform(String name, boolean value1, boolean value2, boolean value3) {
        uniform(name, new boolean[] {value1, value2, value3});
    }

    public void setUniform(String name, boolean value1, boolean value2, boolean value3, boolean value4) {
        uniform(name, new boolean[] {value1, value2, value3, value4});
    }

    public void setUniform(String name, int value) {
        uniform(name, new int[] {value});
    }

    public void setUniform(String name, int value1, int value2) {
        uniform(name, new int[] {value1, value2});
    }

    public void setUniform(String name, int value1, int value2, int value3) {
        uniform(name, new int[] {value1, value2, value3});
    }

    public void setUniform(String name, int value1, int value2, int value3, int value4) {
        uniform(name, new int[] {value1, value2, value3, value4});
    }

    public void setUniform(String name, float value) {
        uniform(name, new float[] {value});
    }

    public void setUniform(String name, float value1, float value2) {
        uniform(name, new float[] {value1, value2});
    }

    public void setUniform(String name, float value1, float value2, float value3) {
        uniform(name, new float[] {value1, value2, value3});
    }

    public void setUniform(String name, float value1, float value2, float value3, float value4) {
        uniform(name, new float[] {value1, value2, value3, value4});
    }

    public void setUniform(String name, float[] values, boolean transpose) {
        // transpose is ignored and the array is only copied into the map, whereas jME passes the
        // flag on when it uploads the matrix uniform.
        uniform(name, values.clone());
    }

    public void setUniform(String name, Vector2f value) {
        uniform(name, new float[] {value.x, value.y});
    }

    public void setUniform(String name, Vector3f value) {
        uniform(name, new float[] {value.x, value.y, value.z});
    }

    public void setUniform(String name, ColorRGBA value) {
        uniform(name, new float[] {value.r, value.g, value.b, value.a});
    }

    public void setUniform(String name, Quaternion value) {
        uniform(name, new float[] {value.x, value.y, value.z, value.w});
    }

    /**
     * transpose is ignored here as well, unlike jME, which hands it to the graphics library
     * together with the matrix.
     */
    public void setUniform(String name, Matrix3f value, boolean transpose) {
        uniform(name, new Matrix3f(value));
    }

    public void setUniform(String name, Matrix4f value, boolean transpose) {
        uniform(name, new Matrix4f(value));
    }

    public void clearUniforms() {
        uniforms.clear();
    }

    private void attribute(String name, int size, boolean normalized, boolean unsigned, int stride, Buffer data) {
        if (attributes == null) {
            attributes = new HashMap<String, Object[]>();
        }
        attributes.put(name, new Object[] {Integer.valueOf(size), Boolean.valueOf(normalized),
            Boolean.valueOf(unsigned), Integer.valueOf(stride), data});
        setNeedsRefresh(true);
    }

    public void setAttributePointer(String name, int size, boolean normalized, int stride, FloatBuffer data) {
        attribute(name, size, normalized, false, stride, data);
    }

    public void setAttributePointer(String name, int size, boolean normalized, boolean unsigned, int stride,
            ByteBuffer data) {
        attribute(name, size, normalized, unsigned, stride, data);
    }

    public void setAttributePointer(String name, int size, boolean normalized, boolean unsigned, int stride,
            IntBuffer data) {
        attribute(name, size, normalized, unsigned, stride, data);
    }

    public void setAttributePointer(String name, int size, boolean normalized, boolean unsigned, int stride,
            ShortBuffer data) {
        attribute(name, size, normalized, unsigned, stride, data);
    }

    public void clearAttributes() {
        if (attributes != null) {
            attributes.clear();
        }
    }

    /** Without a graphics library there is no limit to check against. */
    public void checkUniformSizeLimits() {
    }

    public void checkAttributeSizeLimits() {
    }
}
