/*
 * Draws probe entities using the model baked from the PATHFINDING_PROBE layer, with a 0.5 shadow
 * radius. It uses the same texture path as SnailRenderer.
 */
package net.welvovik.immortalsnails.entity.client

import net.welvovik.immortalsnails.entity.custom.PathfindingProbeEntity
import net.minecraft.class_2960
import net.minecraft.class_5617
import net.minecraft.class_927

/**
 * context!! throws before the base constructor runs if no context is passed.
 */
class PathfindingProbeRenderer(context: class_5617.class_5618?) :
    class_927<PathfindingProbeEntity, PathfindingProbeModel<PathfindingProbeEntity>>(
        context,
        PathfindingProbeModel(context!!.method_32167(ModModelLayers.PATHFINDING_PROBE)),
        0.5f
    ) {

    companion object {
        val TEXTURE: class_2960 = class_2960("immortalsnails", "textures/entity/snail/default_snail.png")
    }

    override fun method_3931(entity: PathfindingProbeEntity?): class_2960 {
        // Use the default snail texture for the probe
        return TEXTURE
    }
}
