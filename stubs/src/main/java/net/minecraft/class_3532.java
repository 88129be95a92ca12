// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public class class_3532 {
    public static double method_15349(double y, double x) { return Math.atan2(y, x); }
    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    /**
     * Exact sine, unlike Minecraft's lookup-table approximation.
     */
    public static float method_15374(float v) { return (float) Math.sin(v); }
}
