// Stand-in for jMonkeyEngine 1.0 (com.jmex.awt.input.AWTKeyInput), written from the project's
// callers only. A keyboard fed by AWT key events (add it as a KeyListener to a component); keys are
// matched to KeyInput codes by their AWT key text.
package com.jmex.awt.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import com.jme.input.KeyInput;

public class AWTKeyInput extends KeyInput implements KeyListener {

    private final ArrayList<KeyEvent> events = new ArrayList<KeyEvent>();

    public AWTKeyInput() {
    }

    public void keyPressed(KeyEvent e) {
        synchronized (events) {
            events.add(e);
        }
    }

    public void keyReleased(KeyEvent e) {
        synchronized (events) {
            events.add(e);
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    public void update() {
        synchronized (events) {
            for (KeyEvent e : events) {
                int key = getKeyIndex(KeyEvent.getKeyText(e.getKeyCode()).replace(" ", ""));
                if (key > 0) {
                    keysDown[key] = e.getID() == KeyEvent.KEY_PRESSED;
                }
            }
            events.clear();
        }
    }
}
