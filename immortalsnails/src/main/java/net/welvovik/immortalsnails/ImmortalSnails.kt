/*
 * Server-side mod entry point. On initialization it registers item groups, items, entities and
 * sounds, then binds default attribute sets to the snail and probe entity types. It then hooks a
 * listener on player join and a tick handler at the start of each server tick, and registers
 * commands last.
 */
package net.welvovik.immortalsnails

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricDefaultAttributeRegistry
import net.welvovik.immortalsnails.command.ModCommands
import net.welvovik.immortalsnails.entity.ModEntities
import net.welvovik.immortalsnails.entity.custom.PathfindingProbeEntity
import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.welvovik.immortalsnails.item.ModItemGroups
import net.welvovik.immortalsnails.item.ModItems
import net.welvovik.immortalsnails.sound.ModSounds
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object ImmortalSnails : ModInitializer {
	const val MOD_ID = "immortalsnails"

	val LOGGER: Logger = LoggerFactory.getLogger(MOD_ID)

	override fun onInitialize() {
		ModItemGroups.registerItemGroups()
		ModItems.registerModItems()
		ModEntities.registerModEntities()
		ModSounds.registerSounds()

		FabricDefaultAttributeRegistry.register(ModEntities.SNAIL, SnailEntity.createSnailAttributes())
		FabricDefaultAttributeRegistry.register(ModEntities.PATHFINDING_PROBE, PathfindingProbeEntity.createProbeAttributes())

		ServerPlayConnectionEvents.JOIN.register(PlayerJoinListener)
		// One SnailManager instance is created here and receives every start-of-tick event for as
		// long as the server runs.
		ServerTickEvents.START_SERVER_TICK.register(SnailManager())

		ModCommands.registerCommands()
	}
}
