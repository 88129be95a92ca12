// Stand-in for Minecraft's MoveControl (class_1335): walks the mob toward the position its navigation wants this tick.
package net.minecraft;

public class class_1335 {
    final class_1308 mob;
    class_243 wanted;
    double speed;

    public class_1335(class_1308 mob) { this.mob = mob; }

    void moveTo(double x, double y, double z, double speed) {
        wanted = new class_243(x, y, z);
        this.speed = speed;
    }

    /** Turns toward the wanted position and walks there, jumping when it is higher and the way is blocked; without one it stops. */
    void tick() {
        class_243 to = takeWanted();
        if (to == null) return;
        double dx = to.field_1352 - mob.method_23317(), dy = to.field_1351 - mob.method_23318(), dz = to.field_1350 - mob.method_23321();
        double flat = dx * dx + dz * dz;
        if (flat < 1.0E-6) return;
        faceToward(dx, dz);
        mob.forwardSpeed = setSpeed(class_5134.field_23719);
        // Jumps above a fixed 0.5 rise here, where Minecraft compares the rise with the mob's step
        // height.
        if (dy > 0.5 && (mob.field_5976 || flat < 1)) mob.jump();
    }

    /** Clears this tick's input and returns the wanted position, or null when there is none to move to. */
    class_243 takeWanted() {
        class_243 to = wanted;
        wanted = null;
        mob.sidewaysSpeed = 0;
        mob.upwardSpeed = 0;
        mob.forwardSpeed = 0;
        return speed > 0 ? to : null;
    }

    /** Sets the mob's movement speed from the attribute and returns it, the input along the way to go. */
    float setSpeed(class_1320 attribute) {
        float s = (float) (speed * mob.getAttributeValue(attribute));
        mob.setMovementSpeed(s);
        return s;
    }

    void faceToward(double dx, double dz) {
        mob.method_36456((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f);
    }
}
