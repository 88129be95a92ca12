// Stand-in for Minecraft's TrackedDataHandler (class_2941): the kind of a tracked value.
package net.minecraft;

public class class_2941<T> {
    final Class<T> type;

    class_2941(Class<T> type) { this.type = type; }
}
