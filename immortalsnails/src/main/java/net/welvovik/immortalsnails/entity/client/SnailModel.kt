/*
 * Poses and draws snail entities. The companion getter defines a part tree on a 128 by 128
 * texture, and the class wraps the Snail subtree taken from the baked root. On each pose call
 * every part under Snail is first reset. The walking clip then plays only on the ground while not
 * flying, followed by the flying, charge and parachuting clips, which are driven by the entity's
 * own animation states. The geometry matches PathfindingProbeModel part for part; only the texture
 * offsets and the sheet size differ.
 */
package net.welvovik.immortalsnails.entity.client

import net.welvovik.immortalsnails.entity.animation.ModAnimations
import net.welvovik.immortalsnails.entity.custom.SnailEntity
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

class SnailModel<T : SnailEntity>(root: class_630) : class_5597<T>() {
    /**
     * This throws if the root has no Snail child. Posing and drawing both work on this part, so
     * the name must match the definition below.
     */
    private val snail: class_630 = root.method_32086("Snail")

    override fun method_2819(
        entity: T?,
        limbSwing: Float,
        limbSwingAmount: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float
    ) {
        // Returns every part under Snail to its defined pose before any clip runs. Without this,
        // transforms from earlier frames would carry over and stack up.
        this.method_32008().method_32088().forEach(class_630::method_41923)

        // Only animate walking animation when on the ground and not flying
        if (entity!!.method_24828() && !entity.isFlying) {
            // limbSwing and limbSwingAmount drive the clip, and the 30f and 5f scale those two
            // inputs. A snail whose swing amount is zero shows no stride.
            this.method_48741(ModAnimations.SNAIL_MOVE, limbSwing, limbSwingAmount, 30f, 5f)
        }
        // Add flying animation
        this.method_43782(entity.flyingAnimationState, ModAnimations.SNAIL_FLY, ageInTicks, 1.0f)

        // The 1.5f multiplier makes the charge clip advance one and a half times as fast as
        // ageInTicks.
        this.method_43782(entity.pounceAnimationState, ModAnimations.SNAIL_CHARGE, ageInTicks, 1.5f)

        // Add parachuting animation
        this.method_43782(entity.parachutingAnimationState, ModAnimations.SNAIL_PARACHUTE, ageInTicks, 0.0f)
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
        snail.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha)
    }

    /**
     * The reset pass above walks from this part, so every animated part must sit under Snail.
     */
    override fun method_32008(): class_630 {
        return snail
    }

    companion object {
        val texturedModelData: class_5607
            /**
             * Builds the layer definition for the snail model.
             */
            get() {
                val modelData = class_5609()
                val modelPartData = modelData.method_32111()
                val Snail = modelPartData.method_32117(
                    "Snail", class_5606.method_32108(), class_5603.method_32090(
                        3.0f,
                        23.0f,
                        -1.0f
                    )
                )
                val Shell = Snail.method_32117(
                    "Shell", class_5606.method_32108().method_32101(0, 20).method_32098(
                        -4.0f, -8.0f, -4.0f, 8.0f, 8.0f, 8.0f, class_5605(
                            0.0f
                        )
                    ),
                    class_5603.method_32090(-3.0f, 0.0f, 3.0f)
                )
                val PropellerHat = Shell.method_32117(
                    "PropellerHat", class_5606.method_32108().method_32101(20, 43).method_32098(
                        -2.0f, -0.5f, -2.0f, 4.0f, 1.0f, 4.0f, class_5605(
                            0.0f
                        )
                    ),
                    class_5603.method_32090(0.0f, -3.5f, 0.0f)
                )
                val Propeller = PropellerHat.method_32117(
                    "Propeller",
                    class_5606.method_32108().method_32101(40, 45).method_32098(
                        -0.5f,
                        -0.3333f,
                        -0.5f,
                        1.0f,
                        2.0f,
                        1.0f,
                        class_5605(0.0f)
                    ).method_32101(36, 43).method_32098(-3.0f, -0.3333f, -1.0f, 6.0f, 0.0f, 2.0f, class_5605(0.0f)),
                    class_5603.method_32090(0.0f, -2.1667f, 0.0f)
                )
                // Blade2_r1 copies the Propeller blade, turned about a quarter turn (1.5708 rad)
                // around y, so the two blades form a cross.
                Propeller.method_32117(
                    "Blade2_r1", class_5606.method_32108().method_32101(0, 44).method_32098(
                        -3.0f, 0.0f, -1.0f, 6.0f, 0.0f, 2.0f, class_5605(
                            0.0f
                        )
                    ),
                    class_5603.method_32091(0.0f, -0.3333f, 0.0f, 0.0f, 1.5708f, 0.0f)
                )
                Shell.method_32117(
                    "Parachute", class_5606.method_32108().method_32101(0, 0)
                        .method_32098(-10.0f, 5115.0f, -1.0f, 18.0f, 2.0f, 18.0f, class_5605(0.0f))
                        .method_32101(32, 20).method_32098(-4.0f, 5115.0f, 5.0f, 6.0f, 7.0f, 6.0f, class_5605(0.0f)),
                    class_5603.method_32090(1.0f, -10.0f, -8.0f)
                )
                val Body = Snail.method_32117(
                    "Body", class_5606.method_32108(), class_5603.method_32090(
                        -3.0f,
                        -1.0f,
                        3.0f
                    )
                )
                Body.method_32117(
                    "Tail", class_5606.method_32108().method_32101(32, 33).method_32098(
                        -2.0f, -1.0f, -1.0f, 4.0f, 2.0f,
                        8.0f, class_5605(0.0f)
                    ),
                    class_5603.method_32090(0.0f, 1.0f, -1.0f)
                )
                val Body2 = Body.method_32117(
                    "Body2", class_5606.method_32108().method_32101(0, 36).method_32098(
                        -2.0f, -1.0f,
                        -5.75f, 4.0f, 2.0f, 6.0f, class_5605(0.0f)
                    ),
                    class_5603.method_32090(0.0f, 1.0f, -2.25f)
                )
                // Pivots add up down the tree. Snail (3, 23, -1), then Body (-3, -1, 3), Body2 (0,
                // 1, -2.25) and Head (0, 0, -5.75), put the head pivot at (0, 23, -6).
                Body2.method_32117(
                    "Head",
                    class_5606.method_32108().method_32101(20, 36).method_32098(-2.0f, -4.0f, -2.0f, 4.0f, 5.0f, 2.0f, class_5605(
                        0.0f
                    )).method_32101(16, 44).method_32098(-2.0f, -7.0f, -2.0f, 1.0f, 3.0f, 1.0f, class_5605(
                        0.0f
                    )).method_32101(
                        36,
                        45
                    ).method_32098(1.0f, -7.0f, -2.0f, 1.0f, 3.0f, 1.0f, class_5605(0.0f)),
                    class_5603.method_32090(0.0f, 0.0f, -5.75f)
                )
                // The texture offsets above index into this 128 by 128 sheet, so the texture must
                // have this layout to line up.
                return class_5607.method_32110(modelData, 128, 128)
            }
    }
}
