// Stand-in for Minecraft's PounceAtTargetGoal (class_1359): a grounded mob leaps at a target 2 to 4 blocks away.
package net.minecraft;

public class class_1359 extends class_1352 {
    final class_1308 mob;
    final float velocity;

    public class_1359(class_1308 mob, float velocity) {
        this.mob = mob;
        this.velocity = velocity;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        if (target == null || !mob.method_24828()) return false;
        double d = mob.method_5858(target);
        // Minecraft also rolls a random chance before starting a leap; here the goal starts
        // whenever the distance fits.
        return d >= 4 && d <= 16;
    }

    @Override
    public boolean method_6266() { return !mob.method_24828(); }

    @Override
    public void method_6269() {
        class_1309 target = mob.method_5968();
        class_243 flat = new class_243(target.method_23317() - mob.method_23317(), 0, target.method_23321() - mob.method_23321());
        class_243 leap = flat.method_1029().method_1021(0.4).method_1019(mob.method_18798().method_1021(0.2));
        mob.method_18800(leap.field_1352, velocity, leap.field_1350);
    }
}
