package net.welvovik.immortalsnails

import net.minecraft.class_18
import net.minecraft.class_1937
import net.minecraft.class_2487
import net.minecraft.server.MinecraftServer

class StateSaverAndLoader : class_18() {
    // Game State ----------------------
    var responsesSinceLastSnailCulling: Int = 0

    /**
     * Each UUID takes two consecutive entries, upper half first, so a complete list has even
     * length.
     */
    var expectedSnailUuids = mutableListOf<Long>() // separated into most significant (upper) and least significant (lower) 64bits
    var respondingSnailUuids = mutableListOf<Long>() // separated into most significant (upper) and least significant (lower) 64bits

    var loadedChunksOverworld = mutableListOf<Long>()
    var loadedChunksNether = mutableListOf<Long>()
    var loadedChunksEnd = mutableListOf<Long>()
    // Game State ----------------------

    // Settings State ----------------------
    var paused = false
    var stopped = false
    // Settings State ----------------------

    override fun method_75(nbt: class_2487): class_2487 {
        // Key names must match those read in createFromNbt, or values will not survive a reload.
        nbt.method_10569("responsesSinceLastSnailCulling", responsesSinceLastSnailCulling)
        nbt.method_10564("expectedSnailUuids", expectedSnailUuids.toLongArray())
        nbt.method_10564("respondingSnailUuids", respondingSnailUuids.toLongArray())

        nbt.method_10564("loadedChunksOverworld", loadedChunksOverworld.toLongArray())
        nbt.method_10564("loadedChunksNether", loadedChunksNether.toLongArray())
        nbt.method_10564("loadedChunksEnd", loadedChunksEnd.toLongArray())

        nbt.method_10556("paused", paused)
        nbt.method_10556("stopped", stopped)

        return nbt
    }

    companion object {
        /**
         * State is kept in one fixed world's manager under "immortalsnails", so all dimensions
         * share a single copy.
         */
        fun getServerState(server: MinecraftServer): StateSaverAndLoader {
            val world = server.method_3847(class_1937.field_25179)!!
            val persistentStateManager = world.method_17983()

            // Retrieve or create if missing
            val state = persistentStateManager.method_17924(::createFromNbt, ::StateSaverAndLoader, "immortalsnails") as StateSaverAndLoader

            // Call to mark the state as dirty. This must be done manually, or the data won't be saved.
            state.method_80()

            // Because every fetch marks the state dirty, each call to this method schedules a
            // save, including the load that runs every tick.
            return state
        }

        fun createFromNbt(tag: class_2487): StateSaverAndLoader {
            // Reading
            val state = StateSaverAndLoader()
            state.responsesSinceLastSnailCulling = tag.method_10550("responsesSinceLastSnailCulling")
            // Lists are rebuilt as mutable copies so later additions do not touch the tag's
            // arrays.
            state.expectedSnailUuids = tag.method_10565("expectedSnailUuids").toMutableList()
            state.respondingSnailUuids = tag.method_10565("respondingSnailUuids").toMutableList()

            state.loadedChunksOverworld = tag.method_10565("loadedChunksOverworld").toMutableList()
            state.loadedChunksNether = tag.method_10565("loadedChunksNether").toMutableList()
            state.loadedChunksEnd = tag.method_10565("loadedChunksEnd").toMutableList()

            state.paused = tag.method_10577("paused")
            state.stopped = tag.method_10577("stopped")
            return state
        }
    }
}
