// Stand-in for Minecraft's EnchantmentHelper (class_1890): the host has no enchantments.
package net.minecraft;

public class class_1890 {
    /**
     * Always 0 here whatever the entity wears; Minecraft reads enchantments on its equipment.
     */
    public static int method_8232(class_1309 entity) { return 0; }
}
