// Stand-in for Minecraft's Identifier (class_2960): namespace:path.
package net.minecraft;

public class class_2960 {
    final String namespace, path;

    public class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public class_2960(String id) {
        // Nothing is validated here, while the game rejects invalid characters.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
    @Override public int hashCode() { return namespace.hashCode() * 31 + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
