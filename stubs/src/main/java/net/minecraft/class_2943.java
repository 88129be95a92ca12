// Stand-in for Minecraft's TrackedDataHandlerRegistry (class_2943).
package net.minecraft;

public class class_2943 {
    /**
     * These handlers only record a Java type here, while the game's also write and read values for
     * the network.
     */
    public static final class_2941<Boolean> field_13323 = new class_2941<>(Boolean.class);
    public static final class_2941<String> field_13326 = new class_2941<>(String.class);
}
