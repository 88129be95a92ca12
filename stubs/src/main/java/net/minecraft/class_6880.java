// Stand-in for Minecraft's RegistryEntry (class_6880): a registered value with its key.
package net.minecraft;

public interface class_6880<T> {
    T value();

    // Stand-in for RegistryEntry.Reference (class_6880.class_6883).
    final class class_6883<T> implements class_6880<T> {
        final class_5321<T> key;
        final T value;

        class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }
        public T value() { return value; }
    }
}
