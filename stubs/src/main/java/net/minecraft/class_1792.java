// Stand-in for Minecraft's Item (class_1792).
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {}

    public class_1792 asItem() { return this; }
    @Override public String toString() { class_2960 id = class_7923.field_41178.getId(this); return id == null ? "item" : id.toString(); }

    // Stand-in for Item.Settings (class_1792.class_1793).
    public static class class_1793 {}
}
