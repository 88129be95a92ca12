// Stand-in for Minecraft's DamageTypes (class_8111): the damage-type keys, and the registry holding them.
package net.minecraft;

public class class_8111 {
    static final class_2378<class_8110> REGISTRY = new class_2378<>("damage_type");
    public static final class_5321<class_8110> field_42347 = register("out_of_world");
    public static final class_5321<class_8110> field_44869 = register("generic_kill");
    static final class_5321<class_8110> DROWN = register("drown");
    static final class_5321<class_8110> FLY_INTO_WALL = register("fly_into_wall");
    static final class_5321<class_8110> MOB_ATTACK = register("mob_attack");
    static final class_5321<class_8110> GENERIC = register("generic");

    private static class_5321<class_8110> register(String id) {
        class_5321<class_8110> key = class_5321.of(class_7924.field_42534, id);
        // Message id is the key path; the game's often differ, as outOfWorld for out_of_world.
        class_2378.method_10230(REGISTRY, key.value, new class_8110(id));
        return key;
    }
}
