// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots.
package net.minecraft;

public class class_1661 {
    private final class_1799[] slots = new class_1799[36];

    class_1661() { java.util.Arrays.fill(slots, class_1799.EMPTY); }

    /**
     * 36 here; Minecraft's player inventory counts 41, with armor and offhand.
     */
    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int slot) { return slots[slot]; }
    public class_1799 method_5441(int slot) {
        class_1799 stack = slots[slot];
        slots[slot] = class_1799.EMPTY;
        return stack;
    }

    /** Puts the stack in the first empty slot; false when none is free. */
    public boolean insert(class_1799 stack) {
        for (int i = 0; i < slots.length; i++) if (slots[i].isEmpty()) { slots[i] = stack; return true; }
        return false;
    }
}
