// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_21074 = class_3414.method_47908(new class_2960("block.honey_block.slide"));
    static final class_3414 FALL_SMALL = class_3414.method_47908(new class_2960("entity.generic.small_fall"));
    static final class_3414 FALL_BIG = class_3414.method_47908(new class_2960("entity.generic.big_fall"));
}
