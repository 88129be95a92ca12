/*
 * Gives the probe entity a model that never moves. The companion getter describes a tree of
 * cuboids whose texture offsets sit on an 80 by 80 sheet, and the baked result arrives at the
 * constructor as the root. The class keeps only the child named Snail, which the getter creates
 * directly under the root, and both drawing and the part getter use that one subtree. The pose
 * hook is empty, so every part keeps the pivot and rotation given in the definition.
 */
package net.welvovik.immortalsnails.entity.client

import net.welvovik.immortalsnails.entity.custom.PathfindingProbeEntity
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_5597
import net.minecraft.class_5603
import net.minecraft.class_5605
import net.minecraft.class_5606
import net.minecraft.class_5607
import net.minecraft.class_5609
import net.minecraft.class_5610
import net.minecraft.class_630

class PathfindingProbeModel<T : PathfindingProbeEntity>(root: class_630) : class_5597<T>() {
    /**
     * This throws if the root has no child named Snail. texturedModelData below creates that
     * child, so the two names must stay the same.
     */
    private val snail: class_630 = root.method_32086("Snail")

    /**
     * Nothing here resets or changes a transform. Because no code moves these parts, the model
     * needs no reset pass like the one in SnailModel.
     */
    override fun method_2819(
        entity: T?,
        limbSwing: Float,
        limbSwingAmount: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float
    ) {
        // No animation for probes
    }

    override fun method_2828(
        matrices: class_4587,
        vertexConsumer: class_4588,
        light: Int,
        overlay: Int,
        red: Float,
        green: Float,
        blue: Float,
        alpha: Float
    ) {
        // Drawing Snail also draws its children, so the shell, propeller, parachute and body all
        // render from this one call.
        snail.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha)
    }

    override fun method_32008(): class_630 {
        return snail
    }

    companion object {
        val texturedModelData: class_5607
            /**
             * Builds the layer definition for the probe model.
             */
            get() {
                // Each pivot is relative to its parent. Snail sits at (3, 23, -1) and Shell adds
                // (-3, 0, 3), which puts the shell pivot at (0, 23, 2). The shell's 8-unit cube,
                // starting at y offset -8, then spans y 15 to 23.
                val modelData = class_5609()
                val modelPartData = modelData.method_32111()
                // Snail has no cuboid of its own. It only groups Shell and Body and offsets both
                // of them.
                val Snail = modelPartData.method_32117(
                    "Snail", class_5606.method_32108(), class_5603.method_32090(3.0f, 23.0f, -1.0f)
                )
                val Shell = Snail.method_32117(
                    "Shell", class_5606.method_32108().method_32101(0, 18)
                        .method_32098(-4.0f, -8.0f, -4.0f, 8.0f, 8.0f, 8.0f, class_5605(0.0f)),
                    class_5603.method_32090(-3.0f, 0.0f, 3.0f)
                )
                val PropellerHat = Shell.method_32117(
                    "PropellerHat", class_5606.method_32108().method_32101(0, 7).method_32098(
                        -2.0f, -0.5f, -2.0f, 4.0f, 1.0f, 4.0f, class_5605(
                            0.0f
                        )
                    ),
                    class_5603.method_32090(0.0f, -3.5f, 0.0f)
                )
                val Propeller = PropellerHat.method_32117(
                    "Propeller",
                    class_5606.method_32108().method_32101(1, 1).method_32098(
                        -0.5f,
                        -0.3333f,
                        -0.5f,
                        1.0f,
                        2.0f,
                        1.0f,
                        class_5605(0.0f)
                    ).method_32101(24, 8).method_32098(-3.0f, -0.3333f, -1.0f, 6.0f, 0.0f, 2.0f, class_5605(0.0f)),
                    class_5603.method_32090(0.0f, -2.1667f, 0.0f)
                )
                // Blade2_r1 repeats the 6 by 0 by 2 blade from Propeller but turns it 1.5708
                // radians, about a quarter turn, around y, so the two flat blades cross.
                Propeller.method_32117(
                    "Blade2_r1", class_5606.method_32108().method_32101(-2, 0).method_32098(
                        -3.0f, 0.0f, -1.0f, 6.0f, 0.0f, 2.0f, class_5605(
                            0.0f
                        )
                    ),
                    class_5603.method_32091(0.0f, -0.3333f, 0.0f, 0.0f, 1.5708f, 0.0f)
                )
                Shell.method_32117(
                    "Parachute", class_5606.method_32108().method_32101(0, 35)
                        .method_32098(-10.0f, 5115.0f, -1.0f, 18.0f, 2.0f, 18.0f, class_5605(0.0f))
                        .method_32101(0, 0).method_32098(-4.0f, 5115.0f, 5.0f, 6.0f, 7.0f, 6.0f, class_5605(0.0f)),
                    class_5603.method_32090(1.0f, -10.0f, -8.0f)
                )
                // Body also carries only a pivot. Tail and Body2 hang from it, and Head hangs from
                // Body2, so any transform on Body2 carries the head along.
                val Body = Snail.method_32117(
                    "Body", class_5606.method_32108(), class_5603.method_32090(-3.0f, -1.0f, 3.0f)
                )
                Body.method_32117(
                    "Tail",
                    class_5606.method_32108().method_32101(8, 8).method_32098(-2.0f, -1.0f, -1.0f, 4.0f, 2.0f, 8.0f, class_5605(
                        0.0f
                    )),
                    class_5603.method_32090(0.0f, 1.0f, -1.0f)
                )
                val Body2 = Body.method_32117(
                    "Body2", class_5606.method_32108().method_32101(10, 10).method_32098(
                        -2.0f, -1.0f, -5.75f, 4.0f, 2.0f, 6.0f, class_5605(
                            0.0f
                        )
                    ),
                    class_5603.method_32090(0.0f, 1.0f, -2.25f)
                )
                Body2.method_32117(
                    "Head",
                    class_5606.method_32108().method_32101(26, 0).method_32098(-2.0f, -4.0f, -2.0f, 4.0f, 5.0f, 2.0f, class_5605(
                        0.0f
                    )).method_32101(32, 23).method_32098(-2.0f, -7.0f, -2.0f, 1.0f, 3.0f, 1.0f, class_5605(
                        0.0f
                    )).method_32101(
                        32,
                        27
                    ).method_32098(1.0f, -7.0f, -2.0f, 1.0f, 3.0f, 1.0f, class_5605(0.0f)),
                    class_5603.method_32090(0.0f, 0.0f, -5.75f)
                )
                // The texture offsets set above are measured against this 80 by 80 size.
                return class_5607.method_32110(modelData, 80, 80)
            }
    }
}
