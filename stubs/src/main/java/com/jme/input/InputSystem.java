// Stand-in for jMonkeyEngine 1.0 (com.jme.input.InputSystem), written from the project's callers
// only. update() brings the keyboard up to date, if one was made.
package com.jme.input;

public class InputSystem {

    public InputSystem() {
    }

    public static void update() {
        if (KeyInput.isInited()) {
            KeyInput.get().update();
        }
    }
}
