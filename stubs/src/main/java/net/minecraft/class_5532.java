// Stand-in for Minecraft's NoPenaltyTargeting (class_5532): picks a random place to walk to near a point.
package net.minecraft;

public class class_5532 {
    static final int TRIES = 10;

    /** A random standable block (passable, head room, solid below) up to the ranges away from pos, as its bottom centre, or null. */
    public static class_243 method_31511(class_1314 mob, int horizontalRange, int verticalRange, class_243 pos) {
        class_1937 world = mob.method_37908();
        class_2338 from = class_2338.ofFloored(pos.field_1352, pos.field_1351, pos.field_1350);
        for (int t = 0; t < TRIES; t++) {
            int x = from.x + world.random.nextInt(2 * horizontalRange + 1) - horizontalRange;
            int z = from.z + world.random.nextInt(2 * horizontalRange + 1) - horizontalRange;
            for (int d = 0; d <= verticalRange; d++) {
                for (int y : new int[] {from.y - d, from.y + d}) {
                    if (!class_8.solid(world, x, y, z) && !class_8.solid(world, x, y + 1, z) && class_8.solid(world, x, y - 1, z))
                        return new class_243(x + 0.5, y, z + 0.5);
                }
            }
        }
        return null;
    }
}
