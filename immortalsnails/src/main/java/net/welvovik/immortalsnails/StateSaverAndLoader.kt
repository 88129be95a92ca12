/*
 * Holds the mod's saved data, including the snail settings that SnailManager mirrors. method_75
 * writes every field to NBT under a fixed key, and createFromNbt reads the same keys back into a
 * fresh instance. getServerState returns the single instance named "immortalsnails" from the
 * persistent state manager of the world keyed by class_1937.field_25179, using createFromNbt or
 * the constructor to obtain it.
 */
package net.welvovik.immortalsnails

import net.minecraft.class_18
import net.minecraft.class_1937
import net.minecraft.class_2487
import net.minecraft.server.MinecraftServer

class StateSaverAndLoader : class_18() {
    var responsesSinceLastSnailCulling: Int = 0

    var expectedSnailUuids: List<Long> = ArrayList()
    var respondingSnailUuids: List<Long> = ArrayList()

    var loadedChunksOverworld: List<Long> = ArrayList()
    var loadedChunksNether: List<Long> = ArrayList()
    var loadedChunksEnd: List<Long> = ArrayList()

    var paused = false
    var stopped = false

    /**
     * Defaults to 1 only when built by the constructor; createFromNbt takes whatever the tag
     * returns.
     */
    var numSnailsPerPlayer: Int = 1

    /**
     * Each key must match the one read in createFromNbt, or the value is lost on the next load;
     * the Long lists are stored as long arrays.
     */
    override fun method_75(nbt: class_2487): class_2487 {
        nbt.method_10569("responsesSinceLastSnailCulling", responsesSinceLastSnailCulling)
        nbt.method_10564("expectedSnailUuids", expectedSnailUuids.toLongArray())
        nbt.method_10564("respondingSnailUuids", respondingSnailUuids.toLongArray())
        nbt.method_10564("loadedChunksOverworld", loadedChunksOverworld.toLongArray())
        nbt.method_10564("loadedChunksNether", loadedChunksNether.toLongArray())
        nbt.method_10564("loadedChunksEnd", loadedChunksEnd.toLongArray())
        nbt.method_10556("paused", paused)
        nbt.method_10556("stopped", stopped)
        nbt.method_10569("numSnailsPerPlayer", numSnailsPerPlayer)
        return nbt
    }

    companion object{
        fun getServerState(server: MinecraftServer): StateSaverAndLoader {
            val world = server.method_3847(class_1937.field_25179)
            // The !! throws if the server has no world under that key.
            val persistentStateManager = world!!.method_17983()

            val state = persistentStateManager.method_17924(
                Companion::createFromNbt,
                ::StateSaverAndLoader,
                "immortalsnails"
            )

            // Runs on every call, including read-only ones from SnailManager.loadVariables.
            state.method_80()
            return state
        }

        fun createFromNbt(tag: class_2487): StateSaverAndLoader {
            val state = StateSaverAndLoader()
            state.responsesSinceLastSnailCulling = tag.method_10550("responsesSinceLastSnailCulling")
            // Each long array is copied into a mutable list, matching the ArrayList defaults the
            // constructor assigns.
            state.expectedSnailUuids = tag.method_10565("expectedSnailUuids").toMutableList()
            state.respondingSnailUuids = tag.method_10565("respondingSnailUuids").toMutableList()
            state.loadedChunksOverworld = tag.method_10565("loadedChunksOverworld").toMutableList()
            state.loadedChunksNether = tag.method_10565("loadedChunksNether").toMutableList()
            state.loadedChunksEnd = tag.method_10565("loadedChunksEnd").toMutableList()
            state.paused = tag.method_10577("paused")
            state.stopped = tag.method_10577("stopped")
            state.numSnailsPerPlayer = tag.method_10550("numSnailsPerPlayer")
            return state
        }
    }
}
