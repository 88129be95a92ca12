// Stand-in for Minecraft's PathNode (class_9): one block of a path search.
package net.minecraft;

/**
 * Equality is by identity here; the game's PathNode compares coordinates.
 */
public class class_9 {
    public final int field_40, field_39, field_38;
    public boolean field_42;
    float cost = Float.POSITIVE_INFINITY, estimate;
    class_9 previous;
    class_7 type;

    public class_9(int x, int y, int z) { field_40 = x; field_39 = y; field_38 = z; }

    public class_2338 method_22879() { return new class_2338(field_40, field_39, field_38); }
    public float method_35494(class_2338 pos) { return distance(pos.x, pos.y, pos.z); }
    public class_243 method_35496() { return new class_243(field_40 + 0.5, field_39, field_38 + 0.5); }

    float distance(int x, int y, int z) {
        float dx = x - field_40, dy = y - field_39, dz = z - field_38;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    @Override public String toString() { return "Node[" + field_40 + ", " + field_39 + ", " + field_38 + "]"; }
}
