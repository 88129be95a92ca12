// Stand-in for Minecraft's BirdPathNodeMaker (class_6): a flyer may be in any passable block.
package net.minecraft;

public class class_6 extends class_8 {
    private static final int[][] FACES = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

    @Override
    public int method_18(class_9[] successors, class_9 node) {
        int count = 0;
        // Only the six face neighbours here; Minecraft's flyer maker also tries diagonal moves.
        for (int[] f : FACES) {
            class_9 next = nodeOfType(node.field_40 + f[0], node.field_39 + f[1], node.field_38 + f[2], class_7.field_7);
            if (next != null && !next.field_42) successors[count++] = next;
        }
        return count;
    }

    @Override
    public class_7 method_25(class_1922 world, int x, int y, int z, class_1308 mob) {
        return passable(world, x, y, z) ? class_7.field_7 : class_7.BLOCKED;
    }
}
