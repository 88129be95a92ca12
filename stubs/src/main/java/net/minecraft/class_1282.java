// Stand-in for Minecraft's DamageSource (class_1282): a damage type and the entity that dealt it.
package net.minecraft;

public class class_1282 {
    final class_6880<class_8110> type;
    final class_1297 attacker;

    public class_1282(class_6880<class_8110> type) { this(type, null); }
    class_1282(class_6880<class_8110> type, class_1297 attacker) { this.type = type; this.attacker = attacker; }

    public class_8110 method_48792() { return type.value(); }
    boolean isOf(class_5321<class_8110> key) { return type.value() == class_8111.REGISTRY.get(key.value); }
    @Override public boolean equals(Object o) { return o instanceof class_1282 s && s.method_48792() == method_48792() && s.attacker == attacker; }
    @Override public int hashCode() { return method_48792().hashCode(); }
    @Override public String toString() { return "DamageSource(" + method_48792().msgId() + ")"; }
}
