// Stand-in for Minecraft's BlockState (class_2680): a block and, for doors and trapdoors, whether it is open.
package net.minecraft;

public class class_2680 {
    final class_2248 block;
    final boolean open;

    class_2680(class_2248 block, boolean open) { this.block = block; this.open = open; }

    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2248.AIR; }
    public boolean method_45474() { return block == class_2248.AIR || block == class_2248.WATER; }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.values.contains(block); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (property != class_2533.field_11631 || !block.openable) throw new IllegalArgumentException("Cannot get property " + property.name + " of " + block);
        return (T) Boolean.valueOf(open);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (property != class_2533.field_11631 || !block.openable) throw new IllegalArgumentException("Cannot set property " + property.name + " of " + block);
        return block.state((Boolean) value);
    }

    boolean blocksMovement() { return block.solid && !open; }
    boolean isDoor() { return block == class_2248.OAK_DOOR; }
    boolean isOpen() { return open; }
    boolean isWater() { return block == class_2248.WATER; }

    /**
     * Prints minecraft:id[open=…], while the game prints Block{minecraft:id} followed by all of
     * the state's properties.
     */
    @Override public String toString() { return block + (block.openable ? "[open=" + open + "]" : ""); }
}
