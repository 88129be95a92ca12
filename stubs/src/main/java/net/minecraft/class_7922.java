// Stand-in for Minecraft's DefaultedRegistry (class_7922).
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    /**
     * No default id, so there is no fallback entry as in Minecraft's DefaultedRegistry.
     */
    class_7922(String id) { super(id); }
}
