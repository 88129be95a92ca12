// Stand-in for Minecraft's TagKey (class_6862): a named set of values.
package net.minecraft;

import java.util.Set;

public class class_6862<T> {
    final String name;
    final Set<T> values;

    class_6862(String name, Set<T> values) { this.name = name; this.values = values; }
}
