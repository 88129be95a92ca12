// Stand-in for Minecraft's PathNodeMaker (class_8): gives a path search its nodes, their types and their usable neighbours.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_8 {
    private final Map<class_2338, class_9> nodes = new HashMap<>();
    class_1922 world;
    class_1308 mob;
    boolean canOpenDoors, canEnterOpenDoors, canSwim;

    /** Starts a search: a fresh node cache over this world for this mob. */
    void init(class_1922 world, class_1308 mob) {
        this.world = world;
        this.mob = mob;
        nodes.clear();
    }

    class_9 startNode() {
        class_2338 pos = mob.method_24515();
        return method_13(pos.x, pos.y, pos.z);
    }

    protected class_9 method_13(int x, int y, int z) {
        return nodes.computeIfAbsent(new class_2338(x, y, z), p -> new class_9(x, y, z));
    }

    public abstract int method_18(class_9[] successors, class_9 node);

    public abstract class_7 method_25(class_1922 world, int x, int y, int z, class_1308 mob);

    /** The node at x y z when its type is the wanted one, else null. */
    class_9 nodeOfType(int x, int y, int z, class_7 wanted) {
        class_9 node = method_13(x, y, z);
        if (node.type == null) node.type = method_25(world, x, y, z, mob);
        return node.type == wanted ? node : null;
    }

    /** Whether a mob may be in this block: not blocking movement, and doors as this maker allows. */
    boolean passable(class_1922 world, int x, int y, int z) {
        class_2680 state = world.method_8320(new class_2338(x, y, z));
        if (state.isDoor()) return state.isOpen() ? canEnterOpenDoors : canOpenDoors;
        return !state.blocksMovement();
    }

    static boolean solid(class_1922 world, int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).blocksMovement();
    }
}
