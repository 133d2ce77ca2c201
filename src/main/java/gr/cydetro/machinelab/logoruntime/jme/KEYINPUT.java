/*
 * Gives Logo code access to jME keyboard input. Static methods act on the KeyInput class itself,
 * choosing a provider and checking or destroying the instance. Each wrapper forwards key queries
 * to the KeyInput it holds. Key codes are converted with LogoRuntime.toInt and names with
 * toString. The public KEY_ fields give Logo code named int codes to pass to ISKEYDOWN, GETKEYNAME
 * or the key binding calls.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.input.KeyInput;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class KEYINPUT implements Wrapper {

    /**
     * The wrapped input. The wrapper keeps no key state of its own, so every query and UPDATE go
     * straight to this library object.
     */
    KeyInput keyinput;

    public KEYINPUT(KeyInput keyinput) {
        this.keyinput = keyinput;
    }

    public Object getWrappedObject() {
        return keyinput;
    }

    /**
     * Identical to GET: both wrap KeyInput.get() in a new KEYINPUT, so each call returns a
     * different wrapper object.
     */
    public static KEYINPUT CREATE() {
        return new KEYINPUT(KeyInput.get());
    }

    /**
     * Static and tied to no wrapper. A KEYINPUT made earlier still holds its KeyInput reference
     * after this call.
     */
    public static void DESTROYIFINITALIZED() {
        KeyInput.destroyIfInitalized();
    }

    public boolean EQUALS(Object other) {
        return keyinput.equals(Unwrap.getWrapped(other));
    }

    public static KEYINPUT GET() {
        return new KEYINPUT(KeyInput.get());
    }

    /**
     * The name is sent as the text form of the argument, via toString, so a Logo word or number is
     * looked up by its text.
     */
    public int GETKEYINDEX(Object name) {
        return keyinput.getKeyIndex(name.toString());
    }

    /**
     * Takes a key code, converted with LogoRuntime.toInt, and returns the library's name for it.
     */
    public String GETKEYNAME(Object keyCode) {
        return keyinput.getKeyName(LogoRuntime.toInt(keyCode));
    }

    public int HASHCODE() {
        return keyinput.hashCode();
    }

    public boolean ISCONTROLDOWN() {
        return keyinput.isControlDown();
    }

    public static boolean ISINITED() {
        return KeyInput.isInited();
    }

    /**
     * keyCode can be one of the KEY_ fields below or any value that LogoRuntime.toInt turns into
     * an int.
     */
    public boolean ISKEYDOWN(Object keyCode) {
        return keyinput.isKeyDown(LogoRuntime.toInt(keyCode));
    }

    public boolean ISSHIFTDOWN() {
        return keyinput.isShiftDown();
    }

    /**
     * This is Object.notify. It needs the monitor of the wrapped KeyInput, so it is taken here.
     */
    public void NOTIFY() {
        synchronized (keyinput) {
            keyinput.notify();
        }
    }

    /**
     * Takes the monitor of the wrapped KeyInput, as NOTIFY does, because notifyAll throws
     * IllegalMonitorStateException without it.
     */
    public void NOTIFYALL() {
        synchronized (keyinput) {
            keyinput.notifyAll();
        }
    }

    /**
     * Static: it sets the provider on the KeyInput class, not on this wrapper. The name is passed
     * as text, for example INPUT_AWT or INPUT_LWJGL below.
     */
    public static void SETPROVIDER(Object name) {
        KeyInput.setProvider(name.toString());
    }

    @Override
    public String toString() {
        return keyinput.toString();
    }

    public void UPDATE() {
        keyinput.update();
    }

    /**
     * Provider names for SETPROVIDER. INPUT_AWT is a fixed class-name string, and INPUT_LWJGL is
     * taken from KeyInput's own constant.
     */
    public static String INPUT_AWT = "com.jmex.awt.input.AWTKeyInput";
    public static String INPUT_LWJGL = KeyInput.INPUT_LWJGL;
    /**
     * The key codes are listed by name, not by value. KEY_1 through KEY_9 hold 2 to 10 and KEY_0
     * holds 11, so a digit key's code can't be computed as KEY_0 plus the digit.
     */
    public static int KEY_0 = 11;
    public static int KEY_1 = 2;
    public static int KEY_2 = 3;
    public static int KEY_3 = 4;
    public static int KEY_4 = 5;
    public static int KEY_5 = 6;
    public static int KEY_6 = 7;
    public static int KEY_7 = 8;
    public static int KEY_8 = 9;
    public static int KEY_9 = 10;
    public static int KEY_A = 30;
    public static int KEY_ADD = 78;
    public static int KEY_APOSTROPHE = 40;
    public static int KEY_APPS = 221;
    public static int KEY_AT = 145;
    public static int KEY_AX = 150;
    public static int KEY_B = 48;
    public static int KEY_BACK = 14;
    public static int KEY_BACKSLASH = 43;
    public static int KEY_C = 46;
    public static int KEY_CAPITAL = 58;
    public static int KEY_CIRCUMFLEX = 144;
    public static int KEY_COLON = 146;
    public static int KEY_COMMA = 51;
    public static int KEY_CONVERT = 121;
    public static int KEY_D = 32;
    public static int KEY_DECIMAL = 83;
    public static int KEY_DELETE = 211;
    public static int KEY_DIVIDE = 181;
    public static int KEY_DOWN = 208;
    public static int KEY_E = 18;
    public static int KEY_END = 207;
    public static int KEY_EQUALS = 13;
    public static int KEY_ESCAPE = 1;
    public static int KEY_F = 33;
    public static int KEY_F1 = 59;
    public static int KEY_F10 = 68;
    public static int KEY_F11 = 87;
    public static int KEY_F12 = 88;
    public static int KEY_F13 = 100;
    public static int KEY_F14 = 101;
    public static int KEY_F15 = 102;
    public static int KEY_F2 = 60;
    public static int KEY_F3 = 61;
    public static int KEY_F4 = 62;
    public static int KEY_F5 = 63;
    public static int KEY_F6 = 64;
    public static int KEY_F7 = 65;
    public static int KEY_F8 = 66;
    public static int KEY_F9 = 67;
    public static int KEY_G = 34;
    public static int KEY_GRAVE = 41;
    public static int KEY_H = 35;
    public static int KEY_HOME = 199;
    public static int KEY_I = 23;
    public static int KEY_INSERT = 210;
    public static int KEY_J = 36;
    public static int KEY_K = 37;
    public static int KEY_KANA = 112;
    public static int KEY_KANJI = 148;
    public static int KEY_L = 38;
    public static int KEY_LBRACKET = 26;
    public static int KEY_LCONTROL = 29;
    public static int KEY_LEFT = 203;
    public static int KEY_LMENU = 56;
    public static int KEY_LSHIFT = 42;
    public static int KEY_LWIN = 219;
    public static int KEY_M = 50;
    public static int KEY_MINUS = 12;
    public static int KEY_MULTIPLY = 55;
    public static int KEY_N = 49;
    /**
     * KEY_NEXT and KEY_PGDN share the code 209, so a binding or test on either name matches the
     * same key.
     */
    public static int KEY_NEXT = 209;
    public static int KEY_NOCONVERT = 123;
    public static int KEY_NUMLOCK = 69;
    public static int KEY_NUMPAD0 = 82;
    public static int KEY_NUMPAD1 = 79;
    public static int KEY_NUMPAD2 = 80;
    public static int KEY_NUMPAD3 = 81;
    public static int KEY_NUMPAD4 = 75;
    public static int KEY_NUMPAD5 = 76;
    public static int KEY_NUMPAD6 = 77;
    public static int KEY_NUMPAD7 = 71;
    public static int KEY_NUMPAD8 = 72;
    public static int KEY_NUMPAD9 = 73;
    public static int KEY_NUMPADCOMMA = 179;
    public static int KEY_NUMPADENTER = 156;
    public static int KEY_NUMPADEQUALS = 141;
    public static int KEY_O = 24;
    public static int KEY_P = 25;
    public static int KEY_PAUSE = 197;
    public static int KEY_PERIOD = 52;
    public static int KEY_PGDN = 209;
    /**
     * KEY_PGUP shares 201 with KEY_PRIOR below.
     */
    public static int KEY_PGUP = 201;
    public static int KEY_POWER = 222;
    public static int KEY_PRIOR = 201;
    public static int KEY_Q = 16;
    public static int KEY_R = 19;
    public static int KEY_RBRACKET = 27;
    public static int KEY_RCONTROL = 157;
    public static int KEY_RETURN = 28;
    public static int KEY_RIGHT = 205;
    public static int KEY_RMENU = 184;
    public static int KEY_RSHIFT = 54;
    public static int KEY_RWIN = 220;
    public static int KEY_S = 31;
    public static int KEY_SCROLL = 70;
    public static int KEY_SEMICOLON = 39;
    public static int KEY_SLASH = 53;
    public static int KEY_SLEEP = 223;
    public static int KEY_SPACE = 57;
    public static int KEY_STOP = 149;
    public static int KEY_SUBTRACT = 74;
    public static int KEY_SYSRQ = 183;
    public static int KEY_T = 20;
    public static int KEY_TAB = 15;
    public static int KEY_U = 22;
    public static int KEY_UNDERLINE = 147;
    public static int KEY_UNLABELED = 151;
    public static int KEY_UP = 200;
    public static int KEY_V = 47;
    public static int KEY_W = 17;
    public static int KEY_X = 45;
    public static int KEY_Y = 21;
    public static int KEY_YEN = 125;
    public static int KEY_Z = 44;
}
