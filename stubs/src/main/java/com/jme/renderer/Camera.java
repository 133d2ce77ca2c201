// Stand-in for jMonkeyEngine 1.0 (com.jme.renderer.Camera), written from the project's callers
// only. AbstractCamera is the camera that the stand-in Renderer makes. Screen coordinates are
// pixels from the bottom left corner; a screen z of 0 is on the near plane and 1 on the far plane.
package com.jme.renderer;

import java.io.IOException;
import java.io.Serializable;

import com.jme.bounding.BoundingVolume;
import com.jme.math.Quaternion;
import com.jme.math.Vector2f;
import com.jme.math.Vector3f;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

public interface Camera extends Savable, Serializable {

    int OUTSIDE_FRUSTUM = 0;
    int INTERSECTS_FRUSTUM = 1;
    int INSIDE_FRUSTUM = 2;

    Vector3f getLocation();

    Vector3f getDirection();

    Vector3f getLeft();

    Vector3f getUp();

    void setLocation(Vector3f location);

    void setDirection(Vector3f direction);

    void setLeft(Vector3f left);

    void setUp(Vector3f up);

    void setAxes(Vector3f left, Vector3f up, Vector3f direction);

    void setAxes(Quaternion axes);

    void setFrame(Vector3f location, Vector3f left, Vector3f up, Vector3f direction);

    void setFrame(Vector3f location, Quaternion axes);

    void lookAt(Vector3f pos, Vector3f worldUpVector);

    void normalize();

    void update();

    void apply();

    void onFrameChange();

    void onFrustumChange();

    void onViewPortChange();

    void resize(int width, int height);

    float getFrustumNear();

    float getFrustumFar();

    float getFrustumLeft();

    float getFrustumRight();

    float getFrustumTop();

    float getFrustumBottom();

    void setFrustumNear(float frustumNear);

    void setFrustumFar(float frustumFar);

    void setFrustumLeft(float frustumLeft);

    void setFrustumRight(float frustumRight);

    void setFrustumTop(float frustumTop);

    void setFrustumBottom(float frustumBottom);

    void setFrustum(float near, float far, float left, float right, float top, float bottom);

    void setFrustumPerspective(float fovY, float aspect, float near, float far);

    boolean isParallelProjection();

    void setParallelProjection(boolean value);

    float getViewPortLeft();

    float getViewPortRight();

    float getViewPortTop();

    float getViewPortBottom();

    void setViewPortLeft(float left);

    void setViewPortRight(float right);

    void setViewPortTop(float top);

    void setViewPortBottom(float bottom);

    void setViewPort(float left, float right, float bottom, float top);

    int getPlaneState();

    void setPlaneState(int planeState);

    int contains(BoundingVolume bound);

    Vector3f getScreenCoordinates(Vector3f worldPosition);

    Vector3f getScreenCoordinates(Vector3f worldPosition, Vector3f store);

    Vector3f getWorldCoordinates(Vector2f screenPosition, float zPos);

    Vector3f getWorldCoordinates(Vector2f screenPosition, float zPos, Vector3f store);

    void write(JMEExporter e) throws IOException;

    void read(JMEImporter e) throws IOException;
}
