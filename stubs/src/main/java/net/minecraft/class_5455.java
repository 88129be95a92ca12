// Stand-in for Minecraft's DynamicRegistryManager (class_5455): the damage-type registry.
package net.minecraft;

public class class_5455 {
    static final class_5455 INSTANCE = new class_5455();

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        // Only the damage-type registry is held, unlike Minecraft's manager.
        if (key.equals(class_7924.field_42534)) return (class_2378<E>) class_8111.REGISTRY;
        throw new IllegalStateException("Missing registry: " + key);
    }
}
