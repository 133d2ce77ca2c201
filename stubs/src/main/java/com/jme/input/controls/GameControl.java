// Stand-in for jMonkeyEngine 1.0 (com.jme.input.controls.GameControl), written from the project's
// callers only. A named control whose value is the largest value of its bindings while enabled.
package com.jme.input.controls;

import java.util.ArrayList;

public class GameControl {

    private String name;
    private boolean enabled = true;
    private ArrayList<Binding> bindings = new ArrayList<Binding>();

    public GameControl(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addBinding(Binding binding) {
        if (!bindings.contains(binding)) {
            bindings.add(binding);
        }
    }

    public void removeBinding(Binding binding) {
        bindings.remove(binding);
    }

    public boolean containsBinding(Binding binding) {
        return bindings.contains(binding);
    }

    public void clearBindings() {
        bindings.clear();
    }

    public void replace(Binding oldBinding, Binding newBinding) {
        int index = bindings.indexOf(oldBinding);
        if (index >= 0) {
            bindings.set(index, newBinding);
        } else {
            addBinding(newBinding);
        }
    }

    public float getValue() {
        if (!enabled) {
            return 0;
        }
        float value = 0;
        for (Binding binding : bindings) {
            value = Math.max(value, binding.getValue());
        }
        return value;
    }

    /** True when a binding reports a value between the ends, as an analog axis does. */
    public boolean hasTrueAxis() {
        for (Binding binding : bindings) {
            float value = binding.getValue();
            if (value != 0 && value != 1) {
                return true;
            }
        }
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
