// Stand-in for jMonkeyEngine 1.0 (com.jme.math.FastMath), written from the project's callers only.
// Float versions of the java.lang.Math functions.
package com.jme.math;

/**
 * Most functions cast the double from java.lang.Math to float, but acos and asin return the end
 * angles for inputs at or past ±1 instead of NaN.
 */
public final class FastMath {

    public static final float PI = (float) Math.PI;
    public static final float TWO_PI = 2f * PI;
    public static final float HALF_PI = 0.5f * PI;
    public static final float DEG_TO_RAD = PI / 180f;
    public static final float FLT_EPSILON = 1.1920928955078125E-7f;

    private FastMath() {
    }

    public static float abs(float v) {
        return v < 0 ? -v : v;
    }

    public static float sin(float v) {
        return (float) Math.sin(v);
    }

    public static float cos(float v) {
        return (float) Math.cos(v);
    }

    public static float tan(float v) {
        return (float) Math.tan(v);
    }

    public static float sqrt(float v) {
        return (float) Math.sqrt(v);
    }

    public static float acos(float v) {
        if (v <= -1f) {
            return PI;
        }
        if (v >= 1f) {
            return 0f;
        }
        return (float) Math.acos(v);
    }

    public static float asin(float v) {
        if (v <= -1f) {
            return -HALF_PI;
        }
        if (v >= 1f) {
            return HALF_PI;
        }
        return (float) Math.asin(v);
    }

    public static float atan2(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    public static float clamp(float v, float min, float max) {
        return v < min ? min : (v > max ? max : v);
    }
}
