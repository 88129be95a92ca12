// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

/**
 * Defines only three effects, while Minecraft's StatusEffects holds every vanilla effect.
 */
public class class_1294 {
    public static final class_1291 field_5900 = new class_1291("dolphins_grace");
    public static final class_1291 field_5902 = new class_1291("levitation");
    public static final class_1291 field_5906 = new class_1291("slow_falling");
}
