/*
 * Keeps a set number of snails alive for each name in the server's player list. It rechecks on a
 * fixed tick interval and right after any setting changes. The paused, stopped and per-player
 * count settings live in the companion object, shared by every instance, and are mirrored to
 * StateSaverAndLoader. A setter raises settingsChanged, which the next tick answers by saving and
 * re-running manageSnails, while other ticks read the saved values back. manageSnails groups
 * snails by target name, lets keepBetterSnails trim each group, spawns replacements through
 * spawnSnail and then applies paused or stopped to the snails that remain.
 */
package net.welvovik.immortalsnails

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.welvovik.immortalsnails.entity.ModEntities
import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_239
import net.minecraft.class_243
import net.minecraft.class_3959
import net.minecraft.server.MinecraftServer
import kotlin.math.cos
import kotlin.math.sin

class SnailManager : ServerTickEvents.StartTick {
    val maxTicks = 200
    /**
     * Starts 20 short of maxTicks, so the first periodic check runs on the 21st tick: the counter
     * is 180 on tick 1 and reaches 200 at the start of tick 21. After a check it is reset to 0 and
     * then incremented to 1, so later checks come every 200 ticks.
     */
    var ticksSinceLastCheck = maxTicks - 20
    var isFirstTick = true
    companion object {
        private var paused = false
        private var stopped = false
        private var numSnailsPerPlayer = 1
        /**
         * Raised by every setter and cleared by onStartTick once it has saved and re-run
         * manageSnails; while it is up the saved state is not read back, so a change made between
         * ticks is not overwritten.
         */
        private var settingsChanged = false

        /**
         * A new value reaches the snails only on the next tick, when manageSnails applies it.
         */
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

        fun setNumSnailsPerPlayer(numSnailsPerPlayer: Int) {
            this.numSnailsPerPlayer = numSnailsPerPlayer
            settingsChanged = true
        }

        private fun saveVariables(server: MinecraftServer) {
            val state = StateSaverAndLoader.getServerState(server)
            state.paused = paused
            state.stopped = stopped
            state.numSnailsPerPlayer = numSnailsPerPlayer
        }

        private fun loadVariables(server: MinecraftServer) {
            val state = StateSaverAndLoader.getServerState(server)
            paused = state.paused
            stopped = state.stopped
            numSnailsPerPlayer = state.numSnailsPerPlayer
        }

        fun spawnSnail(player: class_1657, world: class_1937) {
            // The !! throws, rather than skipping the spawn, if no entity is created.
            val snail = ModEntities.SNAIL.method_5883(world)!!
            // manageSnails groups snails by this property, so it must hold the player's name.
            snail.targetPlayerUsername = player.method_5477().string
            snail.setTargetedPlayer(player.method_5477().string)
            // Uniform in [0, 2π) radians.
            val randomAngle = Math.random() * 2 * Math.PI
            // Picks a point 20 blocks away horizontally in a random direction and 200 blocks above
            // the player, as the start of a downward ray. In the nether, whose roof such a ray
            // would meet first, it starts at the player's height.
            val startHeight = if (world.method_27983() == class_1937.field_25180) 0.0 else 200.0
            val posAtRandomAngle = class_243(player.method_23317() + 20 * cos(randomAngle), player.method_23318() + startHeight, player.method_23321() + 20 * sin(randomAngle))
            // Casts the ray 560 blocks straight down from there and uses the first block it meets
            // as the ground.
            val groundBlock = world.method_17742(
                class_3959(
                    posAtRandomAngle,
                    posAtRandomAngle.method_1031(0.0, -560.0, 0.0),
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348,
                    snail
                )
            )
            // With no ground below that point no snail is spawned; a later check tries another
            // angle.
            if (groundBlock.method_17783() == class_239.class_240.field_1333) return

            val spawnPos = Helper.blockPosToEntityPos(groundBlock.method_17777())
            snail.method_30634(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350)
            // The snail joins the world only after its position has been set.
            world.method_8649(snail)
            ImmortalSnails.LOGGER.info("Spawned snail for player ${player.method_5477().string}")
            ImmortalSnails.LOGGER.info("Snail position: ${snail.method_19538()}")
        }
    }

    override fun onStartTick(minecraftServer: MinecraftServer?) {
        if (minecraftServer == null) { return }

        if (isFirstTick && !minecraftServer.method_16043()) {
            // We only want to execute this on singleplayer worlds
            if (!settingsChanged) loadVariables(minecraftServer)
            manageSnails(minecraftServer)
            isFirstTick = false
        }
        if (settingsChanged) {
            saveVariables(minecraftServer)
            manageSnails(minecraftServer)
            settingsChanged = false
        } else {
            // Reloading on each quiet tick picks up any value written to the saved state
            // elsewhere.
            loadVariables(minecraftServer)
        }

        if (ticksSinceLastCheck >= maxTicks) {
            manageSnails(minecraftServer)
            ticksSinceLastCheck = 0
        }
        ticksSinceLastCheck++
    }

    /**
     * Snails spawned during this pass are not in playerSnails, so the paused flag reaches them
     * only on a later pass.
     */
    private fun manageSnails(server: MinecraftServer) {
        val playerSnails = mutableMapOf<String, MutableList<SnailEntity>>()
        for (world in server.method_3738()) {
            val snails = world.method_18198(ModEntities.SNAIL) { true }
            for (snail in snails) {
                val targetPlayer = snail.targetPlayerUsername
                playerSnails.getOrPut(targetPlayer) { mutableListOf() }.add(snail)
            }
        }
        // Only names in this list are trimmed or given new snails; snails aimed at other names
        // stay in the map and still get the last loop. Example: with a count of 2 and one snail
        // kept, one spawn is tried. If it finds no ground, the shortfall waits for the next check.
        for (playerName in server.method_3858()) {
            var numSnailsNeeded = numSnailsPerPlayer
            if (playerSnails.containsKey(playerName)) {
                playerSnails[playerName] = keepBetterSnails(playerSnails[playerName]!!, server)
                numSnailsNeeded -= playerSnails[playerName]?.size ?: 0
            }

            val player = server.method_3760().method_14566(playerName)
            if (player != null) {
                repeat(numSnailsNeeded) {
                    if (!stopped) {
                        spawnSnail(player, player.method_37908())
                    }
                }
            }
        }
        for (snails in playerSnails.values) {
            for (snail in snails) {
                if (stopped) {
                    snail.method_31472()
                } else {
                    snail.isPaused = paused
                }
            }
        }
    }

    private fun keepBetterSnails(snails: MutableList<SnailEntity>, server: MinecraftServer): MutableList<SnailEntity> {
        // The list is never empty, since manageSnails creates a list only when adding a snail, and
        // every snail in it has the same target name. With no player of that name, the list is
        // returned untouched.
        val target = server.method_3760().method_14566(snails[0].targetPlayerUsername) ?: return snails
        // Snails in the target's world, index-aligned with their distances
        val sameWorldSnails = mutableListOf<SnailEntity>()
        val distances = mutableListOf<Double>()
        for (snail in snails) {
            if (snail.method_37908() == target.method_37908()) {
                sameWorldSnails.add(snail)
                distances.add(snail.method_5858(target))
            } else {
                // A snail in another world is dropped even if it would be among the nearest.
                snail.method_31472()
            }
        }
        // Keeps the numSnailsPerPlayer snails closest to the target, by squared distance, and none
        // for a count below one; ties keep their list order because sortedBy is stable.
        val snailsToKeep = sameWorldSnails.zip(distances).sortedBy { it.second }.take(numSnailsPerPlayer.coerceAtLeast(0)).map { it.first }.toMutableList()
        // Example with a count of 1: squared distances 100 and 25 in the target's world plus one
        // snail elsewhere. The other-world snail was dropped above, 25 is kept and 100 is dropped
        // here.
        for (snail in snails) {
            if (!snailsToKeep.contains(snail)) {
                snail.method_31472()
            }
        }
        return snailsToKeep
    }
}
