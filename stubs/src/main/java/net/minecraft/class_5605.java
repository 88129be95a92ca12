// Stand-in for Minecraft's Dilation (class_5605): how far a cuboid grows on every side.
package net.minecraft;

public final class class_5605 {
    final float amount;

    public class_5605(float amount) { this.amount = amount; }
}
