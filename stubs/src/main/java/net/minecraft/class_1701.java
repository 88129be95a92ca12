// Stand-in for Minecraft's TntMinecartEntity (class_1701): a cart that falls and slides; the host has no rails or explosions.
package net.minecraft;

public class class_1701 extends class_1297 {
    public class_1701(class_1299<class_1701> type, class_1937 world) { super(type, world); }

    @Override public void method_5773() { super.method_5773(); tickPhysics(0.04, 0.95); }
}
