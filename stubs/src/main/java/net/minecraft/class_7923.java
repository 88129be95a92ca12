// Stand-in for Minecraft's Registries (class_7923): the global registries the mod uses.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>("sound_event");
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>("entity_type");
    public static final class_7922<class_1792> field_41178 = new class_7922<>("item");
    public static final class_2378<class_1761> field_44687 = new class_2378<>("item_group");
}
