/*
 * Client entry point that pairs each custom entity type with its renderer. It also registers the
 * model layer that each renderer draws from, supplying that layer's textured model data through a
 * provider lambda.
 */
package net.welvovik.immortalsnails

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry
import net.welvovik.immortalsnails.entity.ModEntities
import net.welvovik.immortalsnails.entity.client.ModModelLayers
import net.welvovik.immortalsnails.entity.client.PathfindingProbeModel
import net.welvovik.immortalsnails.entity.client.PathfindingProbeRenderer
import net.welvovik.immortalsnails.entity.client.SnailModel
import net.welvovik.immortalsnails.entity.client.SnailRenderer

/**
 * The class is referenced only by the mod loader's client entrypoint, so the unused warning is
 * silenced.
 */
@Suppress("unused")
class ImmortalSnailsClient : ClientModInitializer {

	@Suppress("USELESS_ELVIS")
	override fun onInitializeClient() {
		EntityRendererRegistry.register(ModEntities.SNAIL, ::SnailRenderer)
		EntityModelLayerRegistry.registerModelLayer(ModModelLayers.SNAIL) {
			SnailModel.texturedModelData
		}

		EntityRendererRegistry.register(ModEntities.PATHFINDING_PROBE, ::PathfindingProbeRenderer)
		EntityModelLayerRegistry.registerModelLayer(ModModelLayers.PATHFINDING_PROBE) {
			PathfindingProbeModel.texturedModelData
		}
	}
}
