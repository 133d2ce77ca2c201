// Stand-in for jME 1.0 (com.jmex.font3d.JmeText), written from the project's callers only.
// A piece of text made by a TextFactory (Text2D, Text3D), placed like a Spatial.
package com.jmex.font3d;

import com.jme.math.Matrix3f;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;

public interface JmeText {

    TextFactory getFactory();

    StringBuffer getText();

    void setText(String text);

    void appendText(String text);

    int getFlags();

    float getSize();

    void setSize(float size);

    void setLocalRotation(Quaternion rotation);

    void setLocalRotation(Matrix3f rotation);

    void setLocalScale(float scale);

    void setLocalScale(Vector3f scale);

    void setLocalTranslation(Vector3f translation);
}
