package net.welvovik.immortalsnails

import java.util.Comparator
import java.util.UUID
import net.minecraft.class_1923
import net.minecraft.class_3215
import net.minecraft.class_3218
import net.minecraft.class_3230

/**
 * All state lives in this companion object, so every world shares one set of snail and chunk
 * lists. Those lists are reloaded from and written back to the saved server state on each call.
 */
class ChunkManager {
    companion object {
        // Chunk tickets for loading chunks around snails
        private val SNAIL_CHUNK_TICKET: class_3230<UUID> = class_3230.method_14291("snail_chunk_ticket", Comparator.comparingLong { x: UUID -> x.mostSignificantBits and Long.MAX_VALUE })

        /**
         * Each snail that responds counts once, even repeat responses. A cull only happens after
         * this many responses since the last one.
         */
        private val responsesBeforeSnailCulling: Int = 1000
        private var responsesSinceLastSnailCulling: Int = 0

        // pairs of uuid bits (most, least): snails expected to respond, and snails that responded since the last culling
        private var expectedSnailUuids = mutableListOf<Long>()
        /**
         * Each UUID takes two entries, most significant bits first. Code reading a pair at index i
         * assumes i is even.
         */
        private var respondingSnailUuids = mutableListOf<Long>()

        // triples of (packed chunkpos, uuid most sig bits, uuid least sig bits) per dimension
        private var loadedChunksOverworld = mutableListOf<Long>()
        private var loadedChunksNether = mutableListOf<Long>()
        /**
         * Each entry takes three slots, so every index used with step 3 must stay a multiple of 3.
         * Removals always take out all three slots together.
         */
        private var loadedChunksEnd = mutableListOf<Long>()

        private var overworldServerWorld: class_3218? = null
        private var netherServerWorld: class_3218? = null
        /**
         * These stay null until a snail in that dimension calls in. Until then, addChunk and
         * removeChunk do nothing for that dimension's list.
         */
        private var endServerWorld: class_3218? = null


        // === chunk ticket adding and removing ===

        private fun addChunk(chunkPos: class_1923, world: class_3218, uuid: UUID) {
            // The chunk position is stored as a packed Long so it can sit in the same Long list as
            // the UUID halves.
            val packedChunkPos: Long = chunkPos.method_8324()
            val snailDimensionList: MutableList<Long> = getDimensionList(world)

            addChunk(snailDimensionList, packedChunkPos, uuid)
        }

        // assumes packedChunkPos is a packed chunkpos and that chunk is being or already was loaded
        private fun addChunk(chunkList: MutableList<Long>, packedChunkPos: Long, uuid: UUID) {
            // get world and chunk manager
            val world: class_3218 = getWorldFromDimensionList(chunkList) ?: return
            val chunkManager = world.method_14178()

            // add this chunk to the chunkticketmanager
            val newChunkPos = class_1923(packedChunkPos)
            // A ticket keyed by the snail's UUID keeps this chunk loaded. It is added on every call,
            // since tickets are not saved with the world and the list is; an equal ticket is held
            // once. The same level of 3 must be passed when removing the ticket, or it won't match.
            chunkManager.method_17297(SNAIL_CHUNK_TICKET, newChunkPos, 3, uuid)
            // The same chunk and snail pair is listed once, so a matching removal clears it.
            if (!chunkAlreadyInList(chunkList, packedChunkPos, uuid)) {
                // keep track of which chunk and snail this is
                chunkList.add(packedChunkPos)
                chunkList.add(uuid.mostSignificantBits)
                chunkList.add(uuid.leastSignificantBits)
            }
        }

        private fun chunkAlreadyInList(chunkList: MutableList<Long>, packedChunkPos: Long, uuid: UUID): Boolean {
            for (i in chunkList.indices step 3) {
                if (chunkList[i] == packedChunkPos && chunkList[i + 1] == uuid.mostSignificantBits && chunkList[i + 2] == uuid.leastSignificantBits) {
                    return true
                }
            }
            return false
        }

        private fun removeChunk(packedChunkPos: Long, world: class_3218, uuid: UUID) {
            val chunkList = getDimensionList(world)
            removeChunk(chunkList, packedChunkPos, uuid)
        }
        private fun removeChunk(chunkList: MutableList<Long>, packedChunkPos: Long, uuid: UUID) {
            // This matches the packed position at any index, not only at the start of a triple.
            // The UUID check below then picks out which matches to remove.
            val indexesToRemove = chunkList.withIndex().filter { it.value == packedChunkPos }.map { it.index }
            for (index in indexesToRemove) {
                if (chunkList[index+1] == uuid.mostSignificantBits && chunkList[index+2] == uuid.leastSignificantBits) {
                    // chunk and uuid matched
                    removeChunk(chunkList, index)
                }
            }
        }

        // assumes chunkList is loadedChunksOverworld/Nether/End and that index is a valid index for that list
        private fun removeChunk(chunkList: MutableList<Long>, index: Int) {
            // get world and chunkpos
            val packedChunkPos: Long = chunkList[index]
            val newChunkPos = class_1923(packedChunkPos)
            val world: class_3218 = getWorldFromDimensionList(chunkList) ?: return
            val chunkManager: class_3215 = world.method_14178()

            // find out which uuid this chunk is associated with
            val uuidMostSigBits: Long = chunkList[index + 1]
            val uuidLeastSigBits: Long = chunkList[index + 2]
            val uuid = UUID(uuidMostSigBits, uuidLeastSigBits)

            // tell ticket manager that chunk isn't needed
            chunkManager.method_17300(SNAIL_CHUNK_TICKET, newChunkPos, 3, uuid)

            // remove chunkpos and uuid from chunkList
            chunkList.removeAt(index)
            chunkList.removeAt(index)
            chunkList.removeAt(index)
        }

        /**
         * A snail keeps a ticket only on its current chunk. Tickets it holds in the other two
         * dimensions are all dropped, so moving between dimensions releases the old chunk.
         */
        private fun removeAllChunksExcept(chunkPosToKeep: class_1923, world: class_3218, uuid: UUID) {
            val snailDimensionList = getDimensionList(world)

            if (snailDimensionList === loadedChunksOverworld) {
                removeAllChunksExcept(snailDimensionList, chunkPosToKeep.method_8324(), uuid)
            } else {
                removeAllChunks(loadedChunksOverworld, uuid)
            }
            if (snailDimensionList === loadedChunksNether) {
                removeAllChunksExcept(snailDimensionList, chunkPosToKeep.method_8324(), uuid)
            } else {
                removeAllChunks(loadedChunksNether, uuid)
            }
            if (snailDimensionList === loadedChunksEnd) {
                removeAllChunksExcept(snailDimensionList, chunkPosToKeep.method_8324(), uuid)
            } else {
                removeAllChunks(loadedChunksEnd, uuid)
            }
        }

        // assumes chunkList is loadedChunksOverworld/Nether/End and chunkPosToKeep is packed
        // removes from chunkList if matching uuid
        private fun removeAllChunksExcept(chunkList: MutableList<Long>, chunkPosToKeep: Long, uuid: UUID) {
            val indexesToRemove: MutableList<Int> = mutableListOf()
            for (i in chunkList.indices step 3) {
                if (chunkList[i] != chunkPosToKeep && chunkList[i + 1] == uuid.mostSignificantBits && chunkList[i + 2] == uuid.leastSignificantBits) {
                    indexesToRemove.add(i)
                }
            }
            // Removal runs from the highest index down, so earlier removals don't shift the
            // indexes still waiting to be removed.
            for (index in indexesToRemove.reversed()) {
                removeChunk(chunkList, index)
            }
        }

        // assumes chunkList is loadedChunksOverworld/Nether/End
        // removes from chunkList if matching uuid
        private fun removeAllChunks(chunkList: MutableList<Long>, uuid: UUID) {
            val indexesToRemove: MutableList<Int> = mutableListOf()
            for (i in chunkList.indices step 3) {
                if (chunkList[i + 1] == uuid.mostSignificantBits && chunkList[i + 2] == uuid.leastSignificantBits) {
                    indexesToRemove.add(i)
                }
            }
            for (index in indexesToRemove.reversed()) {
                removeChunk(chunkList, index)
            }
        }


        // === misc ===

        private fun getDimensionList(world: class_3218): MutableList<Long> {
            // Only the overworld, the nether and the end are supported. Any other dimension
            // throws.
            return when (world.method_27983()) {
                class_3218.field_25179 -> loadedChunksOverworld
                class_3218.field_25180 -> loadedChunksNether
                class_3218.field_25181 -> loadedChunksEnd
                else -> { throw IllegalArgumentException("Invalid world") }
            }
        }
        /**
         * Dimension lists are matched by identity, so they must be the same list objects that
         * getDimensionList returns.
         */
        private fun getWorldFromDimensionList(dimensionList: MutableList<Long>): class_3218? {
            return when {
                dimensionList === loadedChunksOverworld -> overworldServerWorld
                dimensionList === loadedChunksNether -> netherServerWorld
                dimensionList === loadedChunksEnd -> endServerWorld
                else -> null
            }
        }
        private fun setWorldFromSnailWorld(world: class_3218) {
            when (world.method_27983()) {
                class_3218.field_25179 -> overworldServerWorld = world
                class_3218.field_25180 -> netherServerWorld = world
                class_3218.field_25181 -> endServerWorld = world
                else -> { throw IllegalArgumentException("Invalid world") }
            }
        }

        private fun loadVariablesFromState(world: class_3218) {
            val server = world.method_8503()
            val serverState = StateSaverAndLoader.getServerState(server)
            responsesSinceLastSnailCulling = serverState.responsesSinceLastSnailCulling
            // These are references to the saved state's own lists, so changes in this class show
            // up in serverState before the save step runs.
            expectedSnailUuids = serverState.expectedSnailUuids as MutableList<Long>
            respondingSnailUuids = serverState.respondingSnailUuids as MutableList<Long>
            loadedChunksOverworld = serverState.loadedChunksOverworld as MutableList<Long>
            loadedChunksNether = serverState.loadedChunksNether as MutableList<Long>
            loadedChunksEnd = serverState.loadedChunksEnd as MutableList<Long>
        }
        private fun saveVariablesToState(world: class_3218) {
            val server = world.method_8503()
            val serverState = StateSaverAndLoader.getServerState(server)
            serverState.responsesSinceLastSnailCulling = responsesSinceLastSnailCulling
            serverState.expectedSnailUuids = expectedSnailUuids
            serverState.respondingSnailUuids = respondingSnailUuids
            serverState.loadedChunksOverworld = loadedChunksOverworld
            serverState.loadedChunksNether = loadedChunksNether
            serverState.loadedChunksEnd = loadedChunksEnd
        }

        private fun snailResponded(uuid: UUID) {
            responsesSinceLastSnailCulling++
            val uuidMostSigBits = uuid.mostSignificantBits
            val uuidLeastSigBits = uuid.leastSignificantBits

            // add to responding list
            if (respondingSnailUuids.indexOf(uuidMostSigBits) == -1 || respondingSnailUuids[respondingSnailUuids.indexOf(uuidMostSigBits) + 1]!=uuidLeastSigBits){
                respondingSnailUuids.add(uuidMostSigBits)
                respondingSnailUuids.add(uuidLeastSigBits)
            }
            // remove from expected list
            val indexesToRemove = expectedSnailUuids.withIndex().filter { it.value == uuidMostSigBits }.map { it.index }
            // this condition is checked once for each instance of most sig bits (there will only ever be like 1 but still)
            for (index in indexesToRemove) {
                if (expectedSnailUuids[index+1] == uuidLeastSigBits) {
                    // uuid matched
                    expectedSnailUuids.removeAt(index)
                    expectedSnailUuids.removeAt(index)
                }
            }
        }

        /**
         * Snails that were expected but haven't responded since the last cull lose all their
         * tickets. The snails that did respond become the expected set for the next round.
         */
        private fun tryCullSnails() {
            if (responsesSinceLastSnailCulling >= responsesBeforeSnailCulling) {
                responsesSinceLastSnailCulling = 0
                // Step 2 walks the list as (most, least) pairs, which needs the list length to be
                // even.
                for (i in expectedSnailUuids.indices step 2) {
                    val uuid = UUID(expectedSnailUuids[i], expectedSnailUuids[i + 1])
                    removeAllChunks(loadedChunksOverworld, uuid)
                    removeAllChunks(loadedChunksNether, uuid)
                    removeAllChunks(loadedChunksEnd, uuid)
                }
                expectedSnailUuids = respondingSnailUuids
                respondingSnailUuids = mutableListOf()
            }
        }


        /**
         * Order matters here. State is loaded before anything reads it, and the world is recorded
         * before addChunk looks it up. The new chunk is added before old ones are released, so the
         * snail is never left without a ticket, and everything is saved last.
         */
        fun loadChunksForSnail(chunkPos: class_1923, world: class_3218, uuid: UUID) {
            loadVariablesFromState(world)
            snailResponded(uuid)
            setWorldFromSnailWorld(world)
            addChunk(chunkPos, world, uuid)
            removeAllChunksExcept(chunkPos, world, uuid)
            tryCullSnails()
            saveVariablesToState(world)
        }
    }
}
