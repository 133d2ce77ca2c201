// Stand-in for jME-Physics (com.jmex.physics.TranslationalJointAxis), written from the project's
// callers only. A joint axis the attached nodes slide along; its position is a distance.
package com.jmex.physics;

public class TranslationalJointAxis extends JointAxis {

    private static final long serialVersionUID = 1L;

    public TranslationalJointAxis(Joint joint) {
        super(joint);
    }

    public boolean isRotationalAxis() {
        return false;
    }

    public boolean isTranslationalAxis() {
        return true;
    }
}
