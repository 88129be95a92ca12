// Stand-in for Minecraft's AnimationHelper (class_7187): keyframe values from animation units.
package net.minecraft;

import org.joml.Vector3f;

public final class class_7187 {
    private class_7187() {}

    /** Degrees to radians. */
    public static Vector3f method_41829(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }

    /** Pixels; y flips, as animations count y upward and model parts downward. */
    public static Vector3f method_41823(float x, float y, float z) { return new Vector3f(x, -y, z); }
}
