// Stand-in for Minecraft's Registry (class_2378): values stored under their ids; an id registers once.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    final class_5321<class_2378<T>> key;
    final Map<class_2960, T> byId = new LinkedHashMap<>();

    class_2378(String id) { key = new class_5321<>(new class_2960("root"), new class_2960(id)); }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Only a repeated id is refused here, while the game also refuses any registration once a
        // registry is frozen.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration of " + id + " in " + registry.key.value);
        registry.byId.put(id, entry);
        return entry;
    }

    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        T value = byId.get(key.value);
        if (value == null) throw new IllegalStateException("Missing key in " + this.key.value + ": " + key.value);
        return new class_6880.class_6883<>(key, value);
    }

    public T get(class_2960 id) { return byId.get(id); }
    public class_2960 getId(T value) {
        for (Map.Entry<class_2960, T> e : byId.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }
    public Iterable<T> values() { return byId.values(); }
}
