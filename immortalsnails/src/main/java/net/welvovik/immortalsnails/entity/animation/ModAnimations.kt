/*
 * Builds four animations once, inside the object's init block, and exposes them as read-only
 * values. Each follows the same chain: method_41818 takes the total length, and method_41817 is
 * called on all but SNAIL_CHARGE. Each method_41820 then adds one track for a named part, and
 * method_41821 finishes the chain. A track is a class_7179 with a target kind and its class_7186
 * keyframes. Each keyframe holds a time, a vector from method_41829 or method_41823, and an
 * interpolation choice.
 */
package net.welvovik.immortalsnails.entity.animation

import net.minecraft.class_7179
import net.minecraft.class_7184
import net.minecraft.class_7186
import net.minecraft.class_7187

object ModAnimations {
    /**
     * These values have no initialisers, so Kotlin requires each to be assigned exactly once in
     * the init block below.
     */
    val SNAIL_MOVE: class_7184;
    val SNAIL_FLY: class_7184;
    val SNAIL_CHARGE: class_7184;
    val SNAIL_PARACHUTE: class_7184;
    /**
     * A Kotlin object initialises on first access, so all four chains run together before any one
     * of them can be read.
     */
    init {
        // Length 2.6667 with keyframes every quarter of it: 0, 0.6667, 1.3333, 2.0 and 2.6667.
        // Shell's third component goes 0, 5, 0, -5, 0, so the cycle ends on the value it starts
        // with. Every keyframe in this animation uses field_37885, while the other three
        // animations use field_37884 throughout.
        SNAIL_MOVE = class_7184.class_7185.method_41818(2.6667F).method_41817().method_41820(
            "Shell", class_7179(class_7179.class_7183.field_37887, class_7186(
                0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                class_7179.class_7181.field_37885
            ), class_7186(
                0.6667F, class_7187.method_41829(0.0F, 0.0F, 5.0F),
                class_7179.class_7181.field_37885
            ), class_7186(
                1.3333F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                class_7179.class_7181.field_37885
            ), class_7186(
                2.0F, class_7187.method_41829(0.0F, 0.0F, -5.0F),
                class_7179.class_7181.field_37885
            ), class_7186(
                2.6667F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                class_7179.class_7181.field_37885
            )
        )
        ).method_41820(
            "Body2", class_7179(
                class_7179.class_7183.field_37887, class_7186(
                    0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37885
                ), class_7186(
                    0.6667F, class_7187.method_41829(0.0F, 0.0F, -2.5F),
                    class_7179.class_7181.field_37885
                ), class_7186(
                    1.3333F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37885
                ), class_7186(
                    2.0F, class_7187.method_41829(0.0F, 0.0F, 2.5F),
                    class_7179.class_7181.field_37885
                ), class_7186(
                    2.6667F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37885
                )
            )
        ).method_41820(
            "Body2", class_7179(
                class_7179.class_7183.field_37886, class_7186(
                    0.0F, class_7187.method_41823(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37885
                ), class_7186(
                    0.8056F, class_7187.method_41823(0.0F, 0.0F, 0.5F),
                    class_7179.class_7181.field_37885
                ), class_7186(
                    1.3333F, class_7187.method_41823(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37885
                ), class_7186(
                    2.1389F, class_7187.method_41823(0.0F, 0.0F, 0.5F),
                    class_7179.class_7181.field_37885
                ), class_7186(
                    2.6667F, class_7187.method_41823(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37885
                )
            )
        ).method_41821();

        // Length is only 0.125. Tail, Body2 and Head each get a single keyframe at 0, so they hold
        // one pose for the whole animation.
        SNAIL_FLY = class_7184.class_7185.method_41818(0.125F).method_41817().method_41820(
            "Tail", class_7179(
                class_7179.class_7183.field_37887, class_7186(
                    0.0F, class_7187.method_41829(-67.5F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                )
            )
        ).method_41820(
            "Tail", class_7179(class_7179.class_7183.field_37886, class_7186(0.0F, class_7187.method_41823(0.0F, 0.0F, 0.0F),class_7179.class_7181.field_37884))
        ).method_41820(
            "Body2", class_7179(class_7179.class_7183.field_37887, class_7186(0.0F, class_7187.method_41829(22.5F, 0.0F, 0.0F),class_7179.class_7181.field_37884))
        ).method_41820(
            "Head", class_7179(class_7179.class_7183.field_37887, class_7186(0.0F, class_7187.method_41829(-22.5F, 0.0F, 0.0F),class_7179.class_7181.field_37884))
        ).method_41820(
            "Head", class_7179(class_7179.class_7183.field_37886, class_7186(0.0F, class_7187.method_41823(0.0F, 0.0F, 0.5F),class_7179.class_7181.field_37884))
        ).method_41820(
            "PropellerHat", class_7179(
                class_7179.class_7183.field_37886, class_7186(
                    0.0F, class_7187.method_41823(0.0F, 5.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.125F, class_7187.method_41823(0.0F, 5.0F, 0.0F),
                    class_7179.class_7181.field_37884
                )
            )
        ).method_41820(
            "Propeller", class_7179(
                class_7179.class_7183.field_37887, class_7186(
                    0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.125F, class_7187.method_41829(0.0F, 360.0F, 0.0F),
                    class_7179.class_7181.field_37884
                )
            )
        ).method_41821();

        // This chain has no method_41817 call. Shell alternates 0, 7.5, 0, -7.5 in steps of
        // 0.0833, so one back-and-forth takes 0.3333. Its 17 keyframes give four of these over the
        // length of 1.3333.
        SNAIL_CHARGE = class_7184.class_7185.method_41818(1.3333F).method_41820(
            "Shell", class_7179(
                class_7179.class_7183.field_37887, class_7186(
                    0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.0833F, class_7187.method_41829(0.0F, 7.5F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.1667F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.25F, class_7187.method_41829(0.0F, -7.5F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.3333F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.4167F, class_7187.method_41829(0.0F, 7.5F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.5F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.5833F, class_7187.method_41829(0.0F, -7.5F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.6667F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.75F, class_7187.method_41829(0.0F, 7.5F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.8333F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.9167F, class_7187.method_41829(0.0F, -7.5F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    1.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    1.0833F, class_7187.method_41829(0.0F, 7.5F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    1.1667F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    1.25F, class_7187.method_41829(0.0F, -7.5F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    1.3333F, class_7187.method_41829(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                )
            )
        ).method_41820(
            "Head", class_7179(
                class_7179.class_7183.field_37886, class_7186(
                    0.0F, class_7187.method_41823(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    1.0F, class_7187.method_41823(0.0F, 0.0F, 1.0F),
                    class_7179.class_7181.field_37884
                )
            )
        ).method_41821();

        // Length is 0.0833, and every track is keyed at 0 and 0.0417 to identical values, so no
        // part changes. Tail's -67.5, Body2's 22.5, Head's -22.5 and Head's 0.5 match the fixed
        // pose in SNAIL_FLY.
        SNAIL_PARACHUTE = class_7184.class_7185.method_41818(0.0833F).method_41817().method_41820(
            "Tail", class_7179(
                class_7179.class_7183.field_37887, class_7186(
                    0.0F, class_7187.method_41829(-67.5F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.0417F, class_7187.method_41829(-67.5F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                )
            )
        ).method_41820(
            "Tail", class_7179(
                class_7179.class_7183.field_37886, class_7186(
                    0.0F, class_7187.method_41823(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.0417F, class_7187.method_41823(0.0F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                )
            )
        ).method_41820(
            "Body2", class_7179(
                class_7179.class_7183.field_37887, class_7186(
                    0.0F, class_7187.method_41829(22.5F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.0417F, class_7187.method_41829(22.5F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                )
            )
        ).method_41820(
            "Head", class_7179(
                class_7179.class_7183.field_37887, class_7186(
                    0.0F, class_7187.method_41829(-22.5F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.0417F, class_7187.method_41829(-22.5F, 0.0F, 0.0F),
                    class_7179.class_7181.field_37884
                )
            )
        ).method_41820(
            "Head", class_7179(
                class_7179.class_7183.field_37886, class_7186(
                    0.0F, class_7187.method_41823(0.0F, 0.0F, 0.5F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.0417F, class_7187.method_41823(0.0F, 0.0F, 0.5F),
                    class_7179.class_7181.field_37884
                )
            )
        ).method_41820(
            "Parachute", class_7179(
                class_7179.class_7183.field_37886, class_7186(
                    0.0F, class_7187.method_41823(0.0F, 5120.0F, 0.0F),
                    class_7179.class_7181.field_37884
                ), class_7186(
                    0.0417F, class_7187.method_41823(0.0F, 5120.0F, 0.0F),
                    class_7179.class_7181.field_37884
                )
            )
        ).method_41821();


    }
}
