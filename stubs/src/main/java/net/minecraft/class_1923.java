// Stand-in for Minecraft's ChunkPos (class_1923): a 16x16 column, packed into a long both ways.
package net.minecraft;

public class class_1923 {
    final int x, z;

    public class_1923(int x, int z) { this.x = x; this.z = z; }
    public class_1923(long packed) { this((int) packed, (int) (packed >> 32)); }

    public long method_8324() { return (x & 0xFFFFFFFFL) | ((long) z << 32); }
    static class_1923 of(class_2338 pos) { return new class_1923(pos.x >> 4, pos.z >> 4); }

    @Override public boolean equals(Object o) { return o instanceof class_1923 c && c.x == x && c.z == z; }
    @Override public int hashCode() { return Long.hashCode(method_8324()); }
    @Override public String toString() { return "[" + x + ", " + z + "]"; }
}
