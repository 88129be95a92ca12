/*
 * Draws snail entities using the SnailModel baked from the SNAIL layer, with a 0.5 shadow radius
 * and one fixed texture for every snail.
 */
package net.welvovik.immortalsnails.entity.client

import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_2960
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_5617
import net.minecraft.class_927

class SnailRenderer(context: class_5617.class_5618?) :
    class_927<SnailEntity, SnailModel<SnailEntity>>(
        context,
        SnailModel(context!!.method_32167(ModModelLayers.SNAIL)),
        0.5f
    ) {

    companion object {
        val TEXTURE: class_2960 = class_2960("immortalsnails", "textures/entity/snail/default_snail.png")
    }

    /**
     * The entity is ignored, so every snail gets the same texture.
     */
    override fun method_3931(entity: SnailEntity?): class_2960 {
        return TEXTURE
    }

    override fun method_4072(
        mobEntity: SnailEntity?,
        yaw: Float,
        tickDelta: Float,
        matrixStack: class_4587?,
        vertexConsumerProvider: class_4597?,
        light: Int
    ) {
        // Every argument is passed through unchanged, so drawing matches the base mob renderer.
        super.method_4072(mobEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light)
    }
}
