// Stand-in for jMonkeyEngine 1.0 (com.jme.input.controls.Binding), written from the project's
// callers only. A binding names an input and reports how far it is pressed (0 = not at all).
package com.jme.input.controls;

public interface Binding {

    String getName();

    float getValue();
}
