// Stand-in for jMonkeyEngine 1.0 (com.jme.input.InputHandler), written from the project's callers
// only. Callers only pass a handler along (Mouse.registerWithInputHandler).
package com.jme.input;

public class InputHandler {

    public InputHandler() {
    }
}
