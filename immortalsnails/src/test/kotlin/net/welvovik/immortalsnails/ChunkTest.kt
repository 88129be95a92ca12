/*
 * Checks that each snail keeps its current chunk loaded through ChunkManager tickets, and that
 * StateSaverAndLoader stores three longs per snail: the packed chunk position followed by the two
 * halves of the UUID. The one test moves a snail, leaves it far from its player, carries it to the
 * nether, and then calls ChunkManager directly to show that a snail which stops calling loses its
 * tickets.
 */
package net.welvovik.immortalsnails

import java.util.UUID
import net.fabricmc.fabric.api.dimension.v1.FabricDimensions
import net.minecraft.class_1923
import net.minecraft.class_1937
import net.minecraft.class_243
import net.minecraft.class_5454
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ChunkTest {
    @Test
    fun `a snail holds a ticket on its current chunk only, in one dimension, until it stops answering`() {
        val server = TestHost.newServer()
        server.join("Steve", 0.5, 64.0, 0.5)
        val snail = TestHost.snails(server).single()
        val overworld = TestHost.overworld(server)
        snail.method_30634(40.5, 64.0, 0.5)
        server.tick()
        // The snail at x 40.5 lies in chunk x 2 (40 divided by 16, rounded down), z 0; method_8324
        // packs that into the long the ticket list holds.
        val chunk = class_1923(2, 0).method_8324()
        val uuid = snail.field_6021
        assertEquals(listOf(chunk), overworld.method_14178().ticketedChunks())
        assertEquals(listOf(chunk, uuid.mostSignificantBits, uuid.leastSignificantBits), StateSaverAndLoader.getServerState(server).loadedChunksOverworld)

        // Left 300 blocks behind, the snail is still ticked by its own ticket.
        server.execute("tp Steve 340.5 64 0.5", server.getCommandSource())
        // field_6012 rising by exactly 5 over 5 ticks shows the snail itself kept being ticked
        // with Steve 300 blocks away.
        val age = snail.field_6012
        TestHost.tick(server, 5)
        assertEquals(age + 5, snail.field_6012)

        val nether = server.method_3847(class_1937.field_25180)
        server.execute("tp Steve 40.5 64 0.5 the_nether", server.getCommandSource())
        FabricDimensions.teleport(snail, nether, class_5454(class_243(40.5, 64.0, 0.5), class_243.field_1353, 0f, 0f))
        server.tick()
        assertTrue(overworld.method_14178().ticketedChunks().isEmpty())
        assertEquals(listOf(chunk), nether.method_14178().ticketedChunks())

        // A snail that stops answering loses its tickets once 1000 answers have come in twice.
        val gone = UUID(1, 2)
        ChunkManager.loadChunksForSnail(class_1923(7, 7), overworld, gone)
        assertEquals(listOf(class_1923(7, 7).method_8324()), overworld.method_14178().ticketedChunks())
        // The live snail's 2000 calls pass the 1000-answer mark twice, which drops the ticket held
        // for gone.
        repeat(2000) { ChunkManager.loadChunksForSnail(class_1923(2, 0), nether, uuid) }
        assertTrue(overworld.method_14178().ticketedChunks().isEmpty())
        assertEquals(listOf(chunk), nether.method_14178().ticketedChunks())
    }
}
