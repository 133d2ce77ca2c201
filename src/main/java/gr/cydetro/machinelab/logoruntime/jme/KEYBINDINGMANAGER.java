/*
 * Exposes the jME KeyBindingManager to Logo code. Command arguments become strings with toString,
 * and key codes become ints with LogoRuntime.toInt, or int arrays through Unwrap.getIntArray for
 * the methods ending in A. Each call then goes to the same manager method, and scripts get the
 * shared wrapper through GETKEYBINDINGMANAGER.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.input.KeyBindingManager;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class KEYBINDINGMANAGER implements Wrapper {

    KeyBindingManager keybindingmanager;

    public KEYBINDINGMANAGER(KeyBindingManager keybindingmanager) {
        this.keybindingmanager = keybindingmanager;
    }

    @Override
    public Object getWrappedObject() {
        return keybindingmanager;
    }

    /**
     * command.toString() is called directly, so a null command throws NullPointerException before
     * the manager is reached.
     */
    public void ADD(Object command, Object keyCode) {
        keybindingmanager.add(command.toString(), LogoRuntime.toInt(keyCode));
    }

    /**
     * Same as ADD, but the whole unwrapped int array of key codes is passed in one call.
     */
    public void ADDA(Object command, Object keyCodes) {
        keybindingmanager.add(command.toString(), Unwrap.getIntArray(keyCodes));
    }

    public boolean EQUALS(Object other) {
        return keybindingmanager.equals(Unwrap.getWrapped(other));
    }

    public int[] GET(Object command, Object keyCode) {
        return keybindingmanager.get(command.toString(), LogoRuntime.toInt(keyCode));
    }

    /**
     * Caches the wrapper. The first GETKEYBINDINGMANAGER call builds it around
     * KeyBindingManager.getKeyBindingManager(), and later calls return that same object.
     */
    static KEYBINDINGMANAGER instance = null;

    public static KEYBINDINGMANAGER GETKEYBINDINGMANAGER() {
        if (instance == null) {
            instance = new KEYBINDINGMANAGER(KeyBindingManager.getKeyBindingManager());
        }
        return instance;
    }

    public int HASHCODE() {
        return keybindingmanager.hashCode();
    }

    public boolean ISVALIDCOMMAND(Object command) {
        return keybindingmanager.isValidCommand(command.toString());
    }

    public boolean ISVALIDCOMMAND(Object command, Object enabled) {
        return keybindingmanager.isValidCommand(command.toString(), LogoRuntime.isTrue(enabled));
    }

    public void REMOVE(Object command) {
        keybindingmanager.remove(command.toString());
    }

    public void SETCOMMAND(Object command, Object keyCode) {
        keybindingmanager.set(command.toString(), LogoRuntime.toInt(keyCode));
    }

    public void SETCOMMANDA(Object command, Object keyCodes) {
        keybindingmanager.set(command.toString(), Unwrap.getIntArray(keyCodes));
    }

    public String toString() {
        return keybindingmanager.toString();
    }

}
