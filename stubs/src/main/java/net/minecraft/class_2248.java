// Stand-in for Minecraft's Block (class_2248): the few blocks the host knows.
package net.minecraft;

import java.util.List;

public class class_2248 {
    static final class_2248 AIR = new class_2248("air", false, false);
    static final class_2248 STONE = new class_2248("stone", true, false);
    static final class_2248 WATER = new class_2248("water", false, false);
    static final class_2248 OAK_DOOR = new class_2248("oak_door", true, true);
    static final class_2248 OAK_TRAPDOOR = new class_2533("oak_trapdoor");
    static final class_2248 TNT = new class_2248("tnt", true, false);
    static final List<class_2248> ALL = List.of(AIR, STONE, WATER, OAK_DOOR, OAK_TRAPDOOR, TNT);

    final String name;
    final boolean solid, openable;
    private final class_2680 closed, open;

    class_2248(String name, boolean solid, boolean openable) {
        this.name = name; this.solid = solid; this.openable = openable;
        closed = new class_2680(this, false);
        open = openable ? new class_2680(this, true) : closed;
    }

    static class_2248 byName(String name) {
        String plain = name.startsWith("minecraft:") ? name.substring(10) : name;
        for (class_2248 block : ALL) if (block.name.equals(plain)) return block;
        return null;
    }

    class_2680 getDefaultState() { return closed; }
    class_2680 state(boolean isOpen) { return isOpen ? open : closed; }

    /**
     * 0.6 for every block here, while the game's values vary by block.
     */
    public float method_9499() { return 0.6f; }

    /**
     * Gives two ids per block in ALL order, so an open trapdoor is 4*2+1 = 9. These are not the
     * game's state ids.
     */
    public static int method_9507(class_2680 state) {
        return ALL.indexOf(state.method_26204()) * 2 + (state.isOpen() ? 1 : 0);
    }

    @Override public String toString() { return "minecraft:" + name; }
}
