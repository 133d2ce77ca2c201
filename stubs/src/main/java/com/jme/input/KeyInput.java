// Stand-in for jMonkeyEngine 1.0 (com.jme.input.KeyInput), written from the project's callers only.
// One keyboard for the program, made by the provider class named in setProvider (an AWT keyboard
// when the name is not a KeyInput class here). Key codes and names are those the project's KEYINPUT
// wrapper lists.
package com.jme.input;

import java.util.HashMap;

import com.jmex.awt.input.AWTKeyInput;

public abstract class KeyInput {

    public static final String INPUT_LWJGL = "LWJGL";

    private static final String KEYS = "ESCAPE=1 1=2 2=3 3=4 4=5 5=6 6=7 7=8 8=9 9=10 0=11 MINUS=12"
            + " EQUALS=13 BACK=14 TAB=15 Q=16 W=17 E=18 R=19 T=20 Y=21 U=22 I=23 O=24 P=25"
            + " LBRACKET=26 RBRACKET=27 RETURN=28 LCONTROL=29 A=30 S=31 D=32 F=33 G=34 H=35 J=36"
            + " K=37 L=38 SEMICOLON=39 APOSTROPHE=40 GRAVE=41 LSHIFT=42 BACKSLASH=43 Z=44 X=45"
            + " C=46 V=47 B=48 N=49 M=50 COMMA=51 PERIOD=52 SLASH=53 RSHIFT=54 MULTIPLY=55"
            + " LMENU=56 SPACE=57 CAPITAL=58 F1=59 F2=60 F3=61 F4=62 F5=63 F6=64 F7=65 F8=66"
            + " F9=67 F10=68 NUMLOCK=69 SCROLL=70 NUMPAD7=71 NUMPAD8=72 NUMPAD9=73 SUBTRACT=74"
            + " NUMPAD4=75 NUMPAD5=76 NUMPAD6=77 ADD=78 NUMPAD1=79 NUMPAD2=80 NUMPAD3=81"
            + " NUMPAD0=82 DECIMAL=83 F11=87 F12=88 F13=100 F14=101 F15=102 KANA=112"
            + " CONVERT=121 NOCONVERT=123 YEN=125 NUMPADEQUALS=141 CIRCUMFLEX=144 AT=145"
            + " COLON=146 UNDERLINE=147 KANJI=148 STOP=149 AX=150 UNLABELED=151 NUMPADENTER=156"
            + " RCONTROL=157 NUMPADCOMMA=179 DIVIDE=181 SYSRQ=183 RMENU=184 PAUSE=197 HOME=199"
            + " UP=200 PRIOR=201 PGUP=201 LEFT=203 RIGHT=205 END=207 DOWN=208 NEXT=209 PGDN=209"
            + " INSERT=210 DELETE=211 LWIN=219 RWIN=220 APPS=221 POWER=222 SLEEP=223";

    private static final String[] names = new String[256];
    private static final HashMap<String, Integer> codes = new HashMap<String, Integer>();

    static {
        for (String pair : KEYS.split(" ")) {
            int eq = pair.indexOf('=');
            String name = pair.substring(0, eq);
            int code = Integer.parseInt(pair.substring(eq + 1));
            codes.put(name, code);
            if (names[code] == null) {
                names[code] = name;
            }
        }
    }

    private static String provider = AWTKeyInput.class.getName();
    private static KeyInput instance;

    /** Which keys are down, by key code; the provider sets them. */
    protected final boolean[] keysDown = new boolean[256];

    protected KeyInput() {
    }

    public static KeyInput get() {
        if (instance == null) {
            KeyInput made = null;
            try {
                Class<?> c = Class.forName(provider);
                if (KeyInput.class.isAssignableFrom(c)) {
                    made = (KeyInput) c.getDeclaredConstructor().newInstance();
                }
            } catch (Exception e) {
                // not a class here: the AWT keyboard below is the one there is
            }
            instance = made != null ? made : new AWTKeyInput();
        }
        return instance;
    }

    public static boolean isInited() {
        return instance != null;
    }

    public static void destroyIfInitalized() {
        instance = null;
    }

    public static void setProvider(String name) {
        provider = name;
    }

    public int getKeyIndex(String name) {
        Integer code = codes.get(name.toUpperCase());
        return code == null ? 0 : code;
    }

    public String getKeyName(int key) {
        return key >= 0 && key < names.length ? names[key] : null;
    }

    public boolean isKeyDown(int key) {
        return key >= 0 && key < keysDown.length && keysDown[key];
    }

    public boolean isControlDown() {
        return keysDown[29] || keysDown[157];
    }

    public boolean isShiftDown() {
        return keysDown[42] || keysDown[54];
    }

    /** Takes in the key events that came since the last call. */
    public abstract void update();
}
