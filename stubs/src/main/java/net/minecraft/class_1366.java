// Stand-in for Minecraft's MeleeAttackGoal (class_1366): paths to the target, follows it, and attacks it within reach.
package net.minecraft;

public class class_1366 extends class_1352 {
    static final int REPATH_TICKS = 10, ATTACK_COOLDOWN = 20;

    final class_1314 mob;
    final double speed;
    /** The path this goal last gave the navigation; it never takes the navigation from another goal's unfinished path. */
    private class_11 path;
    private int repathIn, cooldown;

    /**
     * pauseWhenMobIdle is ignored here, unlike Minecraft, where it changes when the goal keeps
     * running.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        if (target == null || !target.method_5805()) return false;
        path = mob.method_5942().method_6349(target, 0);
        return path != null;
    }

    @Override
    public boolean method_6266() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805() && target.method_37908() == mob.method_37908();
    }

    @Override
    public void method_6269() {
        class_11 found = path;
        path = null;
        follow(found);
        repathIn = REPATH_TICKS;
        cooldown = 0;
    }

    @Override
    public void method_6270() {
        if (path != null && mob.method_5942().method_6345() == path) mob.method_5942().stop();
        path = null;
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;
        if (--repathIn <= 0) {
            repathIn = REPATH_TICKS;
            follow(mob.method_5942().method_6349(target, 0));
        }
        if (cooldown > 0) cooldown--;
        double reach = mob.getWidth() * 2;
        if (cooldown == 0 && mob.method_5858(target) <= reach * reach + target.getWidth()) {
            mob.method_6121(target);
            cooldown = ATTACK_COOLDOWN;
        }
    }

    private void follow(class_11 newPath) {
        class_1408 navigation = mob.method_5942();
        if (navigation.method_6357() || navigation.method_6345() == path) {
            navigation.method_6334(newPath, speed);
            path = newPath;
        }
    }
}
