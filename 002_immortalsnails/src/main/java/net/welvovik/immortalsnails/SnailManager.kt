package net.welvovik.immortalsnails

import kotlin.math.cos
import kotlin.math.sin
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.welvovik.immortalsnails.entity.ModEntities
import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_243
import net.minecraft.class_3959
import net.minecraft.server.MinecraftServer

/**
 * Settings live in the companion so they can be changed without an instance. Each setter raises
 * settingsChanged, so the next tick saves the new value instead of overwriting it.
 */
class SnailManager: ServerTickEvents.StartTick {

    companion object {
        private var paused = false
        private var stopped = false
        private var settingsChanged = false

        var isPaused: Boolean
            get() = paused
            set(value) {
                paused = value
                settingsChanged = true
            }

        var isStopped: Boolean
            get() = stopped
            set(value) {
                stopped = value
                settingsChanged = true
            }

        private fun saveVariables(server: MinecraftServer) {
            val state = StateSaverAndLoader.getServerState(server)
            state.paused = paused
            state.stopped = stopped
        }

        private fun loadVariables(server: MinecraftServer) {
            val state = StateSaverAndLoader.getServerState(server)
            paused = state.paused
            stopped = state.stopped
        }

        fun spawnSnail(player: class_1657, world: class_1937) {
            val snail = ModEntities.SNAIL.method_5883(world) as SnailEntity
            snail.targetPlayerUsername = player.method_5477().string
            snail.targetedPlayer = player.method_5477().string
            // The spawn point is 20 blocks out at a random angle and 200 blocks up. For example,
            // angle 0 with the player at (0, 64, 0) gives (20, 264, 0).
            val randomAngle = Math.random() * 2 * Math.PI
            val posAtRandomAngle = class_243(player.method_23317() + 20 * cos(randomAngle), player.method_23318() + 200, player.method_23321() + 20 * sin(randomAngle))
            // The ray is cast 560 blocks straight down from that point, reaching 360 below the
            // player's height, to find ground. The snail is passed as the context entity.
            val groundBlock = world.method_17742(
                class_3959(
                    posAtRandomAngle,
                    posAtRandomAngle.method_1031(0.0,-560.0,0.0),
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348,
                    snail
                )
            )
            val spawnPos = Helper.blockPosToEntityPos(groundBlock.method_17777())
            snail.method_30634(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350)
            world.method_8649(snail)
            ImmortalSnails.LOGGER.info("Spawned snail for player ${player.method_5477().string}")
            ImmortalSnails.LOGGER.info("Snail position: ${snail.method_19538()}")
        }

    }

    val maxTicks = 200
    /**
     * The check runs every 200 ticks. Starting at 180 makes the first periodic check run 20 ticks
     * after startup.
     */
    var ticksSinceLastCheck = maxTicks-20

    var isFirstTick = true

    override fun onStartTick(server: MinecraftServer?) {
        if (server == null) return

        // This runs once, on the first tick, and only when method_16043 returns false.
        if (isFirstTick && !server.method_16043()) { // check if first tick and server is singleplayer
            manageSnails(server)     // Immediate actions on first iteration
            isFirstTick = false
        }

        // The order matters. A local change must be saved before any reload, or loadVariables
        // would replace it with the stored values. With no local change, stored values are
        // reloaded every tick.
        if (settingsChanged) { // settings changed, save to the persistent state
            saveVariables(server)
            manageSnails(server)
            settingsChanged = false
        } else {
            loadVariables(server)
        }

        if (ticksSinceLastCheck >= maxTicks) {
            manageSnails(server)
            ticksSinceLastCheck = 0
        }
        ticksSinceLastCheck++
    }

    /**
     * Leaves at most one snail per username, spawns snails for listed players who lack one, then
     * applies the stop or pause setting to the kept snails.
     */
    private fun manageSnails(server: MinecraftServer) {
        // map each target player to a single snail, gathered from all worlds
        val playerSnails = mutableMapOf<String, SnailEntity>()
        for (world in server.method_3738()) {
            val snails = world.method_18198(ModEntities.SNAIL) { true }
            for (snail in snails) {
                val targetPlayer = snail.targetPlayerUsername
                if (!playerSnails.containsKey(targetPlayer)) {
                    playerSnails[targetPlayer] = snail
                } else { // Keep the snail nearer to the player
                    playerSnails[targetPlayer] = keepBetterSnail(snail, playerSnails[targetPlayer]!!, server)
                }
            }
        }

        // if a player does not have a snail, spawn one
        for (playerName in server.method_3858()) {
            if (!playerSnails.containsKey(playerName)) {
                // A name that does not resolve to a player is skipped, so no snail is spawned for
                // it.
                val player = server.method_3760().method_14566(playerName)
                if (player != null) {
                    if (!stopped) {
                        spawnSnail(player, player.method_37908())
                    }
                }
            }
        }

        for (snail in playerSnails.values) {
            if (stopped) {
                snail.method_31472() // remove
            } else {
                snail.setPaused(paused)
            }
        }
    }

    /**
     * Removes the losing snail and returns the kept one. If the target is not found, snail is
     * returned and neither is removed. A snail in the target's world beats one elsewhere. When
     * both share that world, the nearer one wins, and a tie keeps otherSnail. When neither does,
     * snail is kept.
     */
    private fun keepBetterSnail(snail: SnailEntity, otherSnail: SnailEntity, server: MinecraftServer): SnailEntity {
        val target = server.method_3760().method_14566(snail.targetPlayerUsername)

        val keptSnail: SnailEntity

        if (target == null) {
            return snail
        }

        if (snail.method_37908() == target.method_37908() && otherSnail.method_37908() == target.method_37908()) {
            val snailDistance = snail.method_5858(target)
            val otherSnailDistance = otherSnail.method_5858(target)
            if (snailDistance < otherSnailDistance) {
                otherSnail.method_31472()
                keptSnail = snail
            } else {
                snail.method_31472()
                keptSnail = otherSnail
            }
        } else if (snail.method_37908() == target.method_37908()) {
            otherSnail.method_31472()
            keptSnail = snail
        } else if (otherSnail.method_37908() == target.method_37908()) {
            snail.method_31472()
            keptSnail = otherSnail
        } else {
            otherSnail.method_31472()
            keptSnail = snail
        }

        return keptSnail
    }
}
