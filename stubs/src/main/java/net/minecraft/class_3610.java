// Stand-in for Minecraft's FluidState (class_3610).
package net.minecraft;

public class class_3610 {
    static final class_3610 EMPTY = new class_3610(false);
    static final class_3610 WATER = new class_3610(true);
    final boolean water;

    class_3610(boolean water) { this.water = water; }
    boolean isEmpty() { return !water; }
}
