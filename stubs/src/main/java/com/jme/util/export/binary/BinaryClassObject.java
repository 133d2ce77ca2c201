// Stand-in for jMonkeyEngine 1.0 (com.jme.util.export.binary.BinaryClassObject), written from the
// project's callers only. Describes the class of the objects a BinaryInputCapsule reads; the stand-
// in's binary records carry no field table, so it holds nothing.
package com.jme.util.export.binary;

public class BinaryClassObject {

    public BinaryClassObject() {
    }
}
