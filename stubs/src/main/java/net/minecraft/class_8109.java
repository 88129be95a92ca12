// Stand-in for Minecraft's DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
    /**
     * A new source per call, unlike the game's cached attacker-less ones.
     */
    private static class_1282 of(class_5321<class_8110> key, class_1297 attacker) {
        return new class_1282(class_8111.REGISTRY.method_40290(key), attacker);
    }

    public class_1282 method_48824() { return of(class_8111.DROWN, null); }
    public class_1282 method_48828() { return of(class_8111.FLY_INTO_WALL, null); }
    class_1282 mobAttack(class_1309 attacker) { return of(class_8111.MOB_ATTACK, attacker); }
    class_1282 outOfWorld() { return of(class_8111.field_42347, null); }
    class_1282 genericKill() { return of(class_8111.field_44869, null); }
    class_1282 generic() { return of(class_8111.GENERIC, null); }
}
