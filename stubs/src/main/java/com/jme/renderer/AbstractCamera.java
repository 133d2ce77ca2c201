// Stand-in for jMonkeyEngine 1.0 (com.jme.renderer.AbstractCamera), written from the project's
// callers only. A camera at location looking along direction, with up and left (left = up x
// direction), an OpenGL style frustum and a viewport given as fractions of the width and height.
// The matrices are worked out from these values whenever they are asked for.
package com.jme.renderer;

import java.io.IOException;

import com.jme.bounding.BoundingVolume;
import com.jme.math.Plane;
import com.jme.math.Quaternion;
import com.jme.math.Vector2f;
import com.jme.math.Vector3f;
import com.jme.math.Matrix4f;
import com.jme.math.FastMath;
import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;

/**
 * Concrete here, so it can be built directly from a width and a height; in jMonkeyEngine 1.0 this
 * class is abstract and cameras come from renderer-specific subclasses.
 */
public class AbstractCamera implements Camera {

    protected Vector3f location = new Vector3f();
    protected Vector3f left = new Vector3f(-1, 0, 0);
    protected Vector3f up = new Vector3f(0, 1, 0);
    protected Vector3f direction = new Vector3f(0, 0, -1);

    protected float frustumNear;
    protected float frustumFar;
    protected float frustumLeft;
    protected float frustumRight;
    protected float frustumTop;
    protected float frustumBottom;
    protected boolean parallelProjection;

    protected float viewPortLeft = 0f;
    protected float viewPortRight = 1f;
    protected float viewPortTop = 1f;
    protected float viewPortBottom = 0f;

    protected int width;
    protected int height;
    protected int planeState;
    protected boolean dataOnly;

    private final Matrix4f modelView = new Matrix4f();
    private final Matrix4f projection = new Matrix4f();

    public AbstractCamera(int width, int height) {
        this.width = width;
        this.height = height;
        setFrustumPerspective(45f, height > 0 ? (float) width / height : 1f, 1f, 1000f);
        update();
    }

    public Vector3f getLocation() {
        return location;
    }

    public Vector3f getDirection() {
        return direction;
    }

    public Vector3f getLeft() {
        return left;
    }

    public Vector3f getUp() {
        return up;
    }

    public void setLocation(Vector3f location) {
        this.location.set(location);
        onFrameChange();
    }

    public void setDirection(Vector3f direction) {
        this.direction.set(direction);
        onFrameChange();
    }

    public void setLeft(Vector3f left) {
        this.left.set(left);
        onFrameChange();
    }

    public void setUp(Vector3f up) {
        this.up.set(up);
        onFrameChange();
    }

    public void setAxes(Vector3f left, Vector3f up, Vector3f direction) {
        this.left.set(left);
        this.up.set(up);
        this.direction.set(direction);
        onFrameChange();
    }

    /** Left, up and direction become the rotation's x, y and z columns. */
    public void setAxes(Quaternion axes) {
        axes.getRotationColumn(0, left);
        axes.getRotationColumn(1, up);
        axes.getRotationColumn(2, direction);
        onFrameChange();
    }

    public void setFrame(Vector3f location, Vector3f left, Vector3f up, Vector3f direction) {
        this.location.set(location);
        setAxes(left, up, direction);
    }

    public void setFrame(Vector3f location, Quaternion axes) {
        this.location.set(location);
        setAxes(axes);
    }

    /** Turns the camera to look at pos, keeping its up as near worldUpVector as it can. */
    public void lookAt(Vector3f pos, Vector3f worldUpVector) {
        Vector3f newDirection = pos.subtract(location).normalizeLocal();
        Vector3f newLeft = worldUpVector.cross(newDirection).normalizeLocal();
        if (newLeft.lengthSquared() == 0) {
            newLeft.set(left);
        }
        Vector3f newUp = newDirection.cross(newLeft).normalizeLocal();
        setAxes(newLeft, newUp, newDirection);
    }

    public void normalize() {
        left.normalizeLocal();
        up.normalizeLocal();
        direction.normalizeLocal();
        onFrameChange();
    }

    public void update() {
        onFrustumChange();
        onViewPortChange();
        onFrameChange();
    }

    public void apply() {
        update();
    }

    /**
     * In this stub a frame change only rebuilds the modelview matrix, whereas jMonkeyEngine's
     * AbstractCamera recomputes its stored world frustum planes here, and its contains then tests
     * against those planes.
     */
    public void onFrameChange() {
        getModelViewMatrix();
    }

    public void onFrustumChange() {
        getProjectionMatrix();
    }

    public void onViewPortChange() {
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        onViewPortChange();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isDataOnly() {
        return dataOnly;
    }

    public void setDataOnly(boolean dataOnly) {
        this.dataOnly = dataOnly;
    }

    public float getFrustumNear() {
        return frustumNear;
    }

    public float getFrustumFar() {
        return frustumFar;
    }

    public float getFrustumLeft() {
        return frustumLeft;
    }

    public float getFrustumRight() {
        return frustumRight;
    }

    public float getFrustumTop() {
        return frustumTop;
    }

    public float getFrustumBottom() {
        return frustumBottom;
    }

    public void setFrustumNear(float frustumNear) {
        this.frustumNear = frustumNear;
        onFrustumChange();
    }

    public void setFrustumFar(float frustumFar) {
        this.frustumFar = frustumFar;
        onFrustumChange();
    }

    public void setFrustumLeft(float frustumLeft) {
        this.frustumLeft = frustumLeft;
        onFrustumChange();
    }

    public void setFrustumRight(float frustumRight) {
        this.frustumRight = frustumRight;
        onFrustumChange();
    }

    public void setFrustumTop(float frustumTop) {
        this.frustumTop = frustumTop;
        onFrustumChange();
    }

    public void setFrustumBottom(float frustumBottom) {
        this.frustumBottom = frustumBottom;
        onFrustumChange();
    }

    public void setFrustum(float near, float far, float left, float right, float top,
            float bottom) {
        frustumNear = near;
        frustumFar = far;
        frustumLeft = left;
        frustumRight = right;
        frustumTop = top;
        frustumBottom = bottom;
        onFrustumChange();
    }

    /** fovY in degrees; the frustum's sides are set from it on the near plane. */
    public void setFrustumPerspective(float fovY, float aspect, float near, float far) {
        float h = FastMath.tan(fovY * FastMath.DEG_TO_RAD * 0.5f) * near;
        float w = h * aspect;
        setFrustum(near, far, -w, w, h, -h);
    }

    public boolean isParallelProjection() {
        return parallelProjection;
    }

    public void setParallelProjection(boolean value) {
        parallelProjection = value;
        onFrustumChange();
    }

    public float getViewPortLeft() {
        return viewPortLeft;
    }

    public float getViewPortRight() {
        return viewPortRight;
    }

    public float getViewPortTop() {
        return viewPortTop;
    }

    public float getViewPortBottom() {
        return viewPortBottom;
    }

    public void setViewPortLeft(float left) {
        viewPortLeft = left;
        onViewPortChange();
    }

    public void setViewPortRight(float right) {
        viewPortRight = right;
        onViewPortChange();
    }

    public void setViewPortTop(float top) {
        viewPortTop = top;
        onViewPortChange();
    }

    public void setViewPortBottom(float bottom) {
        viewPortBottom = bottom;
        onViewPortChange();
    }

    public void setViewPort(float left, float right, float bottom, float top) {
        viewPortLeft = left;
        viewPortRight = right;
        viewPortBottom = bottom;
        viewPortTop = top;
        onViewPortChange();
    }

    public int getPlaneState() {
        return planeState;
    }

    /**
     * planeState is only stored in this stub and contains never reads or updates it;
     * jMonkeyEngine's contains uses it as a bit mask to skip planes the bound is already known to
     * be inside.
     */
    public void setPlaneState(int planeState) {
        this.planeState = planeState;
    }

    /** World to camera space: x to the right (-left), y up, looking down -z. */
    public Matrix4f getModelViewMatrix() {
        modelView.set(new float[] {
                -left.x, -left.y, -left.z, left.dot(location),
                up.x, up.y, up.z, -up.dot(location),
                -direction.x, -direction.y, -direction.z, direction.dot(location),
                0, 0, 0, 1});
        return modelView;
    }

    public Matrix4f getProjectionMatrix() {
        float l = frustumLeft, r = frustumRight, t = frustumTop, b = frustumBottom;
        float n = frustumNear, f = frustumFar;
        if (parallelProjection) {
            projection.set(new float[] {
                    2 / (r - l), 0, 0, -(r + l) / (r - l),
                    0, 2 / (t - b), 0, -(t + b) / (t - b),
                    0, 0, -2 / (f - n), -(f + n) / (f - n),
                    0, 0, 0, 1});
        } else {
            projection.set(new float[] {
                    2 * n / (r - l), 0, (r + l) / (r - l), 0,
                    0, 2 * n / (t - b), (t + b) / (t - b), 0,
                    0, 0, -(f + n) / (f - n), -2 * f * n / (f - n),
                    0, 0, -1, 0});
        }
        return projection;
    }

    /** 2 inside the frustum, 1 crossing one of its planes, 0 outside. */
    public int contains(BoundingVolume bound) {
        if (bound == null) {
            return INSIDE_FRUSTUM;
        }
        // The six planes are rebuilt from projection times modelview on every call, and none is
        // skipped.
        Matrix4f m = getProjectionMatrix().mult(getModelViewMatrix());
        int result = INSIDE_FRUSTUM;
        for (int i = 0; i < 6; i++) {
            // planes from the rows of the combined matrix: row 3 +/- row 0, 1, 2
            int row = i / 2;
            float sign = (i & 1) == 0 ? 1 : -1;
            Vector3f normal = new Vector3f(m.get(3, 0) + sign * m.get(row, 0),
                    m.get(3, 1) + sign * m.get(row, 1), m.get(3, 2) + sign * m.get(row, 2));
            float d = m.get(3, 3) + sign * m.get(row, 3);
            float length = normal.length();
            if (length == 0) {
                continue;
            }
            Plane plane = new Plane(normal.divideLocal(length), -d / length);
            int side = bound.whichSide(plane);
            if (side == Plane.NEGATIVE_SIDE) {
                return OUTSIDE_FRUSTUM;
            } else if (side == Plane.NO_SIDE) {
                result = INTERSECTS_FRUSTUM;
            }
        }
        return result;
    }

    public Vector3f getScreenCoordinates(Vector3f worldPosition) {
        return getScreenCoordinates(worldPosition, null);
    }

    public Vector3f getScreenCoordinates(Vector3f worldPosition, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        float[] v = {worldPosition.x, worldPosition.y, worldPosition.z, 1};
        getProjectionMatrix().mult(getModelViewMatrix()).mult(v);
        float x = v[0] / v[3], y = v[1] / v[3], z = v[2] / v[3];
        return store.set(((x + 1) * 0.5f * (viewPortRight - viewPortLeft) + viewPortLeft) * width,
                ((y + 1) * 0.5f * (viewPortTop - viewPortBottom) + viewPortBottom) * height,
                (z + 1) * 0.5f);
    }

    public Vector3f getWorldCoordinates(Vector2f screenPosition, float zPos) {
        return getWorldCoordinates(screenPosition, zPos, null);
    }

    public Vector3f getWorldCoordinates(Vector2f screenPosition, float zPos, Vector3f store) {
        if (store == null) {
            store = new Vector3f();
        }
        Matrix4f inverse = getProjectionMatrix().mult(getModelViewMatrix()).invertLocal();
        float[] v = {
                (screenPosition.x / width - viewPortLeft) / (viewPortRight - viewPortLeft) * 2 - 1,
                (screenPosition.y / height - viewPortBottom) / (viewPortTop - viewPortBottom) * 2
                        - 1,
                zPos * 2 - 1, 1};
        inverse.mult(v);
        return store.set(v[0] / v[3], v[1] / v[3], v[2] / v[3]);
    }

    /**
     * Writes nothing in this stub, unlike jMonkeyEngine, which saves the location, axes and
     * frustum values; read then keeps each field's current value, since it passes that value as
     * the default.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        location.set((Vector3f) capsule.readSavable("location", location));
        left.set((Vector3f) capsule.readSavable("left", left));
        up.set((Vector3f) capsule.readSavable("up", up));
        direction.set((Vector3f) capsule.readSavable("direction", direction));
        frustumNear = capsule.readFloat("frustumNear", frustumNear);
        frustumFar = capsule.readFloat("frustumFar", frustumFar);
        frustumLeft = capsule.readFloat("frustumLeft", frustumLeft);
        frustumRight = capsule.readFloat("frustumRight", frustumRight);
        frustumTop = capsule.readFloat("frustumTop", frustumTop);
        frustumBottom = capsule.readFloat("frustumBottom", frustumBottom);
        width = capsule.readInt("width", width);
        height = capsule.readInt("height", height);
        update();
    }

    @Override
    public String toString() {
        return getClass().getName() + " [location: " + location + ", direction: " + direction
                + ", up: " + up + ", left: " + left + "]";
    }
}
