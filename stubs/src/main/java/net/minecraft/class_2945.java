// Stand-in for Minecraft's DataTracker (class_2945): an entity's tracked values by key.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Map<class_2940<?>, Object> values = new LinkedHashMap<>();

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        // Ids start at 0 for each class here, while the game continues after the ids its
        // superclasses registered.
        int id = NEXT_ID.merge(entityClass, 1, Integer::sum) - 1;
        return new class_2940<>(id, handler);
    }

    public <T> void method_12784(class_2940<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate tracked data " + key);
        values.put(key, value);
    }

    String describe() { return values.values().toString(); }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Untracked data " + key);
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Untracked data " + key);
        values.put(key, value);
    }
}
