// Stand-in for Minecraft's TeleportTarget (class_5454).
package net.minecraft;

public class class_5454 {
    final class_243 position, velocity;
    final float yaw, pitch;

    public class_5454(class_243 position, class_243 velocity, float yaw, float pitch) {
        this.position = position; this.velocity = velocity; this.yaw = yaw; this.pitch = pitch;
    }
}
