// Stand-in for Minecraft's EntityNavigation (class_1408): finds paths and follows the current one node by node through the move control.
package net.minecraft;

public abstract class class_1408 {
    /** Most nodes one path search may visit. */
    static final int NODES_VISITED = 2000;

    final class_1308 mob;
    protected class_1937 field_6677;
    protected class_8 field_6678;
    protected class_11 field_6681;
    private final class_13 navigator;
    private double speed;

    public class_1408(class_1308 mob, class_1937 world) {
        this.mob = mob;
        this.field_6677 = world;
        // A fixed node limit here, where Minecraft derives it from the mob's follow range times
        // 16.
        this.navigator = method_6336(NODES_VISITED);
    }

    protected abstract class_13 method_6336(int range);

    public class_11 method_6349(class_1297 entity, int distance) { return findPath(entity.method_24515(), distance); }

    public class_11 method_6352(double x, double y, double z, int distance) { return findPath(class_2338.ofFloored(x, y, z), distance); }

    private class_11 findPath(class_2338 goal, int distance) {
        field_6677 = mob.method_37908();
        return navigator.findPath(field_6677, mob, goal, distance);
    }

    public boolean method_6334(class_11 path, double speed) {
        field_6681 = path;
        this.speed = speed;
        return path != null && !path.method_46();
    }

    public boolean method_6335(class_1297 entity, double speed) { return method_6334(method_6349(entity, 0), speed); }

    public class_11 method_6345() { return field_6681; }

    public boolean method_6357() { return field_6681 == null || field_6681.method_46(); }

    public void method_6354(boolean canSwim) { field_6678.canSwim = canSwim; }

    void stop() { field_6681 = null; }

    /** Passes every node up to the last one the mob stands at: in its block column, less than a block above or below it. */
    protected void method_6339() {
        if (field_6681 == null) return;
        int x = (int) Math.floor(mob.method_23317()), z = (int) Math.floor(mob.method_23321());
        for (int i = field_6681.method_38() - 1; i >= field_6681.method_39(); i--) {
            class_9 node = field_6681.nodeAt(i);
            if (node.field_40 == x && node.field_38 == z && Math.abs(mob.method_23318() - node.field_39) < 1) {
                field_6681.setIndex(i + 1);
                return;
            }
        }
    }

    /** Each tick: passes reached nodes, then steers the move control to the next node. */
    void tick() {
        field_6677 = mob.method_37908();
        method_6339();
        if (method_6357()) return;
        class_243 to = field_6681.method_29301().method_35496();
        mob.field_6207.moveTo(to.field_1352, to.field_1351, to.field_1350, speed);
    }
}
