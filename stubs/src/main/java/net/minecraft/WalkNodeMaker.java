// Stand-in for Minecraft's walking node maker (LandPathNodeMaker): a walker stands in a passable block, with head room, on a solid one.
package net.minecraft;

class WalkNodeMaker extends class_8 {
    private static final int[][] SIDES = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
    private static final int MAX_DROP = 3;

    /** Each side: the same level, else one step up past a blocked block, else the first stand up to 3 blocks down. */
    @Override
    public int method_18(class_9[] successors, class_9 node) {
        int count = 0;
        int x0 = node.field_40, y = node.field_39, z0 = node.field_38;
        // Only the four sides are tried; Minecraft's walk node maker also yields diagonal steps.
        for (int[] s : SIDES) {
            int x = x0 + s[0], z = z0 + s[1];
            class_9 next = nodeOfType(x, y, z, class_7.field_12);
            if (next == null && !passable(world, x, y, z)) {
                if (passable(world, x0, y + 2, z0)) next = nodeOfType(x, y + 1, z, class_7.field_12);
            } else if (next == null && passable(world, x, y + 1, z)) {
                for (int d = 1; d <= MAX_DROP && next == null && passable(world, x, y - d + 1, z); d++)
                    next = nodeOfType(x, y - d, z, class_7.field_12);
            }
            if (next != null && !next.field_42) successors[count++] = next;
        }
        return count;
    }

    @Override
    public class_7 method_25(class_1922 world, int x, int y, int z, class_1308 mob) {
        if (!passable(world, x, y, z)) return class_7.BLOCKED;
        boolean floor = solid(world, x, y - 1, z) || canSwim && world.method_8320(new class_2338(x, y, z)).isWater();
        return floor && passable(world, x, y + 1, z) ? class_7.field_12 : class_7.field_7;
    }
}
