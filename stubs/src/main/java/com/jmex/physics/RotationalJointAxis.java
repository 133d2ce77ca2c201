// Stand-in for jME-Physics (com.jmex.physics.RotationalJointAxis), written from the project's
// callers only. A joint axis the attached nodes turn about; its position is an angle in radians.
package com.jmex.physics;

public class RotationalJointAxis extends JointAxis {

    private static final long serialVersionUID = 1L;

    public RotationalJointAxis(Joint joint) {
        super(joint);
    }

    public boolean isRotationalAxis() {
        return true;
    }

    public boolean isTranslationalAxis() {
        return false;
    }
}
