// Stand-in for Minecraft's PathNodeType (class_7).
package net.minecraft;

public enum class_7 {
    /** Open: air a flyer can pass. */
    field_7,
    /** Walkable: a block a walker can stand in. */
    field_12,
    BLOCKED
}
