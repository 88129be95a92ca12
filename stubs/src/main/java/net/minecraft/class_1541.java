// Stand-in for Minecraft's TntEntity (class_1541): primed TNT that falls and slides; the host has no explosions.
package net.minecraft;

public class class_1541 extends class_1297 {
    public class_1541(class_1299<class_1541> type, class_1937 world) { super(type, world); }

    @Override public void method_5773() { super.method_5773(); tickPhysics(0.04, 0.98); }
}
