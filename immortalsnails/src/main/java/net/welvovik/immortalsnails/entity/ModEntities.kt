/*
 * Registers two entity types, the snail and the pathfinding probe, in the class_7923.field_41177
 * registry and keeps the results as shared constants. Both registrations run in the companion
 * object's initialiser, so they happen once, the first time the companion is touched.
 */
package net.welvovik.immortalsnails.entity

import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricEntityTypeBuilder
import net.welvovik.immortalsnails.ImmortalSnails
import net.welvovik.immortalsnails.entity.custom.PathfindingProbeEntity
import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1299
import net.minecraft.class_1311
import net.minecraft.class_1937
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_4048
import net.minecraft.class_7923

class ModEntities {
    companion object {
        /**
         * The lambda is the factory the builder calls for each new snail. It receives the
         * registered type and a world that may be null. The type is a 0.5 by 0.5 box with a
         * tracking range of 1875000 chunks.
         */
        val SNAIL: class_1299<SnailEntity> = class_2378.method_10230(
            class_7923.field_41177,
            class_2960("immortalsnails", "immortal_snail"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6294
            ) { type: class_1299<SnailEntity>, world: class_1937? -> SnailEntity(type, world) }
                .dimensions(class_4048.method_18385(0.5f, 0.5f))
                .trackRangeChunks(1875000)
                .build()
        )

        /**
         * Built the same way as SNAIL. Only the id, the entity class and the class_1311 constant
         * differ.
         */
        val PATHFINDING_PROBE: class_1299<PathfindingProbeEntity> = class_2378.method_10230(
            class_7923.field_41177,
            class_2960("immortalsnails", "pathfinding_probe"),
            FabricEntityTypeBuilder.create(
                class_1311.field_17715
            ) { type: class_1299<PathfindingProbeEntity>, world: class_1937? -> PathfindingProbeEntity(type, world) }
                .dimensions(class_4048.method_18385(0.5f, 0.5f))
                .trackRangeChunks(1875000)
                .build()
        )

            /**
             * The body only logs. Calling it is what loads the companion and so runs both
             * registrations, so it must be called before either type is used.
             */
            fun registerModEntities() {
            ImmortalSnails.LOGGER.info("Registering Entities for immortalsnails")
        }
    }
}
