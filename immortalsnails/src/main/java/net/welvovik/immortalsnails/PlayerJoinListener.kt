/*
 * On each player join, searches every world from server.method_3738 for snails whose
 * targetPlayerUsername equals the player's name, and spawns one through SnailManager only if none
 * is found. A stopped SnailManager skips all of this, and a null handler or server is only logged.
 */
package net.welvovik.immortalsnails

import net.fabricmc.fabric.api.networking.v1.PacketSender
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.welvovik.immortalsnails.entity.ModEntities
import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_3244
import net.minecraft.server.MinecraftServer

object PlayerJoinListener : ServerPlayConnectionEvents.Join {
    override fun onPlayReady(handler: class_3244?, sender: PacketSender?, server: MinecraftServer?) {
        if (handler != null && server != null) {
            val player = handler.field_14140

            ImmortalSnails.LOGGER.info("Player ${player.method_5477().string} joined the game")

            ImmortalSnails.LOGGER.info("Worlds: ${server.method_3738().toList().size}")

            // Ensure SnailManager is not stopped
            if (SnailManager.isStopped) {
                // Returning here skips both the search and the spawn.
                return
            }

            // Check if a snail for this player exists in any world
            val snails = mutableListOf<SnailEntity>()
            for (world in server.method_3738()) {
                // A snail whose target name is null never matches the player's name, and each
                // snail tested is logged whether it matches or not.
                val snailsInDimension = world.method_18198(ModEntities.SNAIL) { snail ->
                    val targetPlayerMatches = snail?.targetPlayerUsername == player.method_5477().string
                    ImmortalSnails.LOGGER.info("Snail target player: ${snail?.targetPlayerUsername}")
                    targetPlayerMatches
                }
                // Matches from all worlds are gathered first, so a snail in any world prevents a
                // new spawn.
                snails.addAll(snailsInDimension)
                ImmortalSnails.LOGGER.info("Snails in ${world.method_44013().method_29177()}: $snailsInDimension")
            }
            // Spawn snail for the joining player if it is not loaded
            if (snails.isEmpty()) {
                // The snail goes into the world given by player.method_37908().
                SnailManager.spawnSnail(player, player.method_37908())
            } else {
                ImmortalSnails.LOGGER.info("Snail already exists")
            }
        } else {
            ImmortalSnails.LOGGER.error("ServerPlayNetworkHandler or MinecraftServer is null")
        }
    }
}
