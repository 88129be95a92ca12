// Stand-in for Minecraft's FlightMoveControl (class_1331): flies the mob straight toward the position its navigation wants this tick.
package net.minecraft;

public class class_1331 extends class_1335 {
    /**
     * maxPitchChange and noGravity are ignored here, unlike Minecraft.
     */
    public class_1331(class_1308 mob, int maxPitchChange, boolean noGravity) { super(mob); }

    /** Forward and upward input along the line to the wanted position, at the flying speed while in the air. */
    @Override
    void tick() {
        class_243 to = takeWanted();
        if (to == null) return;
        class_243 d = to.method_1020(mob.method_19538());
        double length = d.method_1033();
        if (length < 1.0E-3) return;
        if (d.method_37267() > 1.0E-3) faceToward(d.field_1352, d.field_1350);
        float s = setSpeed(mob.method_24828() ? class_5134.field_23719 : class_5134.field_23720);
        mob.forwardSpeed = (float) (s * d.method_37267() / length);
        mob.upwardSpeed = (float) (s * d.field_1351 / length);
    }
}
