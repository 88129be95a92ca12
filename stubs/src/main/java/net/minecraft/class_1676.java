// Stand-in for Minecraft's ProjectileEntity (class_1676): an arrow with an owner that flies with gravity.
package net.minecraft;

public class class_1676 extends class_1297 {
    private class_1297 owner;

    public class_1676(class_1299<class_1676> type, class_1937 world) { super(type, world); }

    public class_1297 method_24921() { return owner; }
    public void setOwner(class_1297 owner) { this.owner = owner; }

    /** Aims along (x, y, z) at the given speed; the host adds no divergence. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        method_18799(new class_243(x, y, z).method_1029().method_1021(speed));
        // Only yaw is set; Minecraft sets pitch as well.
        method_36456((float) Math.toDegrees(Math.atan2(-x, z)));
    }

    @Override public void method_5773() { super.method_5773(); tickPhysics(0.05, 0.99); }
}
