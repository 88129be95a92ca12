/*
 * Defines the two model layer ids that the renderers bake their models from. Each pairs an
 * immortalsnails resource path with the layer name main.
 */
package net.welvovik.immortalsnails.entity.client

import net.minecraft.class_2960
import net.minecraft.class_5601

class ModModelLayers {
    companion object {
        val SNAIL: class_5601 = class_5601(
                class_2960("immortalsnails", "snail"),
                "main"
        )

        val PATHFINDING_PROBE: class_5601 = class_5601(
                class_2960("immortalsnails", "pathfinding_probe"),
                "main"
        )
    }
}
