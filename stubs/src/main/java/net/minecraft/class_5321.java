// Stand-in for Minecraft's RegistryKey (class_5321): a value's id within a registry's id.
package net.minecraft;

public class class_5321<T> {
    final class_2960 registry, value;

    class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }

    static <T> class_5321<T> of(class_5321<? extends class_2378<T>> registry, String id) {
        return new class_5321<>(registry.value, new class_2960(id));
    }

    public class_2960 method_29177() { return value; }

    @Override public boolean equals(Object o) { return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value); }
    @Override public int hashCode() { return registry.hashCode() * 31 + value.hashCode(); }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
