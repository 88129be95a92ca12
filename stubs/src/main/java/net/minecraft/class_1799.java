// Stand-in for Minecraft's ItemStack (class_1799): an item and a count.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    final class_1792 item;
    int count;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    public boolean isEmpty() { return item == null || count <= 0; }
    /**
     * This stub returns null for an empty stack; Minecraft returns air.
     */
    public class_1792 getItem() { return item; }
    public int getCount() { return count; }
    @Override public String toString() { return isEmpty() ? "empty" : count + " " + item; }
}
