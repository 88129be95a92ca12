// Stand-in for Minecraft's ChunkTicketType (class_3230).
package net.minecraft;

import java.util.Comparator;

public class class_3230<T> {
    final String name;
    final Comparator<T> comparator;

    class_3230(String name, Comparator<T> comparator) { this.name = name; this.comparator = comparator; }

    public static <T> class_3230<T> method_14291(String name, Comparator<T> comparator) { return new class_3230<>(name, comparator); }
    @Override public String toString() { return name; }
}
