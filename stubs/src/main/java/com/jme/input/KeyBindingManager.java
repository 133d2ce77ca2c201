// Stand-in for jMonkeyEngine 1.0 (com.jme.input.KeyBindingManager), written from the project's
// callers only. Commands are bound to key combinations (each an int[] of KeyInput codes that must
// all be down); a command is valid while one of its combinations is down.
package com.jme.input;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class KeyBindingManager {

    private static KeyBindingManager manager;

    private final HashMap<String, ArrayList<int[]>> bindings = new HashMap<String, ArrayList<int[]>>();
    /** Commands seen down at their last check, so that a non-repeating check fires once a press. */
    private final HashSet<String> held = new HashSet<String>();

    private KeyBindingManager() {
    }

    public static KeyBindingManager getKeyBindingManager() {
        if (manager == null) {
            manager = new KeyBindingManager();
        }
        return manager;
    }

    public void add(String command, int keyCode) {
        add(command, new int[] {keyCode});
    }

    public void add(String command, int[] keyCodes) {
        ArrayList<int[]> list = bindings.get(command);
        if (list == null) {
            list = new ArrayList<int[]>();
            bindings.put(command, list);
        }
        list.add(keyCodes);
    }

    public void set(String command, int keyCode) {
        set(command, new int[] {keyCode});
    }

    public void set(String command, int[] keyCodes) {
        bindings.remove(command);
        add(command, keyCodes);
    }

    public void remove(String command) {
        bindings.remove(command);
        held.remove(command);
    }

    /** The index-th key combination bound to the command, or null. */
    public int[] get(String command, int index) {
        ArrayList<int[]> list = bindings.get(command);
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public boolean isValidCommand(String command) {
        return isValidCommand(command, true);
    }

    public boolean isValidCommand(String command, boolean allowRepeats) {
        ArrayList<int[]> list = bindings.get(command);
        boolean down = false;
        if (list != null) {
            KeyInput keys = KeyInput.get();
            for (int[] combination : list) {
                boolean all = true;
                for (int key : combination) {
                    all &= keys.isKeyDown(key);
                }
                down |= all;
            }
        }
        if (!down) {
            held.remove(command);
            return false;
        }
        boolean first = held.add(command);
        return allowRepeats || first;
    }
}
