/*
 * Exercises the mod's server side through TestHost: registration of items, groups, entities,
 * attributes and sounds; a snail spawned per joining player; SnailManager's per-player count,
 * pause and stop; the commands and their permission check; save and restart; and the data
 * generator entrypoint. Tests that change SnailManager's global flags or count put them back and
 * tick at the end, since later tests read the same settings.
 */
package net.welvovik.immortalsnails

import com.mojang.brigadier.exceptions.CommandSyntaxException
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import java.nio.file.Path
import kotlin.math.sqrt
import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricDefaultAttributeRegistry
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2960
import net.minecraft.class_7923
import net.minecraft.server.Main
import net.welvovik.immortalsnails.entity.ModEntities
import net.welvovik.immortalsnails.item.ModItems
import net.welvovik.immortalsnails.sound.ModSounds
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ServerTest {
    private fun id(path: String) = class_2960("immortalsnails", path)

    @Test
    fun `the launcher's start registers the mod's content`() {
        TestHost.newServer()
        val goo = class_7923.field_41178.get(id("snail_goo"))
        assertSame(ModItems.SNAIL_GOO, goo)
        val group = class_7923.field_44687.get(id("immortal_snails"))
        // The group's icon and its only display stack are both snail goo, and goo is the only
        // stack the mod adds to the ingredients group.
        assertSame(goo, group.icon.item)
        assertEquals(listOf(goo), group.displayStacks.map { it.item })
        val ingredients = class_7923.field_44687.get(class_2960("minecraft", "ingredients"))
        assertEquals(listOf(goo), ingredients.displayStacks.map { it.item })
        assertSame(ModEntities.SNAIL, class_7923.field_41177.get(id("immortal_snail")))
        assertSame(ModEntities.PATHFINDING_PROBE, class_7923.field_41177.get(id("pathfinding_probe")))
        assertNotNull(FabricDefaultAttributeRegistry.get(ModEntities.SNAIL))
        assertNotNull(FabricDefaultAttributeRegistry.get(ModEntities.PATHFINDING_PROBE))
        assertSame(ModSounds.SNAIL_PROPELLER, class_7923.field_41172.get(id("snail_propeller")))
        assertSame(ModSounds.SNAIL_POUNCE, class_7923.field_41172.get(id("snail_pounce")))
    }

    @Test
    fun `a joining player gets one snail 20 blocks away on the ground`() {
        val server = TestHost.newServer()
        server.join("Steve", 0.5, 64.0, 0.5)
        val snail = TestHost.snails(server).single()
        assertEquals("Steve", snail.targetPlayerUsername)
        val dx = snail.method_23317() - 0.5
        val dz = snail.method_23321() - 0.5
        // Within 0.75 of 20 blocks horizontally from Steve, on the floor at y 64.
        assertEquals(20.0, sqrt(dx * dx + dz * dz), 0.75)
        assertEquals(64.0, snail.method_23318())

        server.leave("Steve")
        server.join("Steve", 0.5, 64.0, 0.5)
        // Rejoining finds the existing snail, so the total stays at one.
        assertEquals(1, TestHost.snails(server).size)

        // With stop set, one tick removes every snail and Alex gets none when he joins.
        SnailManager.isStopped = true
        server.tick()
        server.join("Alex", 0.5, 64.0, 0.5)
        assertTrue(TestHost.snails(server).isEmpty())
        SnailManager.isStopped = false
        server.tick()

        // Under the nether's roof the snail is put on the ground, and over no ground at all none is spawned.
        val nether = server.method_3847(class_1937.field_25180)
        val stone = nether.method_8320(class_2338(0, 63, 0))
        // A stone roof at y 127 covers x and z from -20 to 21; the snail must still be placed on
        // the ground at 64, not on the roof.
        for (x in -20..21) for (z in -20..21) nether.method_8501(class_2338(x, 127, z), stone)
        SnailManager.spawnSnail(server.join("Alex", 0.5, 64.0, 0.5), nether)
        assertEquals(64.0, TestHost.snails(server).single { it.method_37908() == nether }.method_23318())
        server.join("Herobrine", 0.5, 500.0, 0.5)
        assertTrue(TestHost.snails(server).none { it.targetPlayerUsername == "Herobrine" })
    }

    @Test
    fun `each player keeps the nearest snails in their world`() {
        val server = TestHost.newServer()
        val steve = server.join("Steve", 0.5, 64.0, 0.5)
        val near = TestHost.snails(server).single()
        SnailManager.spawnSnail(steve, TestHost.overworld(server))
        val far = TestHost.snails(server).first { it !== near }
        near.method_30634(5.5, 64.0, 0.5)
        far.method_30634(30.5, 64.0, 0.5)
        SnailManager.spawnSnail(steve, server.method_3847(class_1937.field_25180))
        val otherWorld = TestHost.snails(server).first { it.method_37908() != steve.method_37908() }
        // Three snails for Steve: near at 5 blocks, far at 30, and one in the nether whose
        // coordinates are close but whose world is another.
        otherWorld.method_30634(1.5, 64.0, 0.5)

        // A count of 1 keeps only near; far is removed for distance and the nether snail for being
        // in another world.
        SnailManager.setNumSnailsPerPlayer(1)
        server.tick()
        assertEquals(listOf(near), TestHost.snails(server))
        assertFalse(far.method_5805())
        assertFalse(otherWorld.method_5805())

        // Raising the count to 2 spawns one more snail on the next tick.
        SnailManager.setNumSnailsPerPlayer(2)
        server.tick()
        assertEquals(2, TestHost.snails(server).size)

        SnailManager.isPaused = true
        server.tick()
        assertTrue(TestHost.snails(server).all { it.isPaused })
        SnailManager.isPaused = false
        server.tick()

        // A count of -1 removes every snail; setting 2 brings two back.
        SnailManager.setNumSnailsPerPlayer(-1)
        server.tick()
        assertTrue(TestHost.snails(server).isEmpty())
        SnailManager.setNumSnailsPerPlayer(2)
        server.tick()

        server.leave("Steve")
        // With Steve gone, a count of 1 still leaves both of his snails, so the limit is applied
        // only while he is online.
        SnailManager.setNumSnailsPerPlayer(1)
        server.tick()
        assertEquals(2, TestHost.snails(server).size)

        SnailManager.isStopped = true
        server.tick()
        assertTrue(TestHost.snails(server).isEmpty())
        SnailManager.isStopped = false
        server.tick()
    }

    @Test
    fun `the commands set their flags, for permission level 2 only`() {
        val server = TestHost.newServer()
        val feedback = mutableListOf<String>()
        val op = TestHost.source(server, 2, feedback)
        server.execute("immortalsnails stop", op)
        assertTrue(SnailManager.isStopped)
        server.execute("immortalsnails start", op)
        assertFalse(SnailManager.isStopped)
        server.execute("immortalsnails pause", op)
        assertTrue(SnailManager.isPaused)
        server.execute("immortalsnails resume", op)
        assertFalse(SnailManager.isPaused)
        server.execute("immortalsnails setNumSnailsPerPlayer 3", op)
        server.tick()
        assertEquals(3, StateSaverAndLoader.getServerState(server).numSnailsPerPlayer)
        // The feedback lines arrive in command order, one per successful command.
        assertEquals(listOf("Aww no fun!.", "Good luck.", "Paused.", "Good luck... again.", "Set number of snails per player to 3."), feedback)

        assertThrows(CommandSyntaxException::class.java) { server.execute("immortalsnails setNumSnailsPerPlayer abc", op) }
        // A level-0 source is refused with a syntax exception, and a tick later the pause flag is
        // still off.
        assertThrows(CommandSyntaxException::class.java) { server.execute("immortalsnails pause", TestHost.source(server, 0, feedback)) }
        server.tick()
        assertFalse(SnailManager.isPaused)
        assertEquals(3, StateSaverAndLoader.getServerState(server).numSnailsPerPlayer)
        SnailManager.setNumSnailsPerPlayer(1)
        server.tick()
    }

    @Test
    fun `settings, lists and snails survive a save and a restart`() {
        // The temporary directory is reused by the restart, so the second server loads what the
        // first one saved.
        val dir = Files.createTempDirectory("snails")
        val server = TestHost.newServer(dir)
        server.join("Steve", 0.5, 64.0, 0.5)
        SnailManager.isPaused = true
        SnailManager.setNumSnailsPerPlayer(2)
        server.tick()
        val chunks = StateSaverAndLoader.getServerState(server).loadedChunksOverworld.toList()
        assertFalse(chunks.isEmpty())
        server.stop()

        val restarted = TestHost.newServer(dir)
        val state = StateSaverAndLoader.getServerState(restarted)
        assertTrue(state.paused)
        assertFalse(state.stopped)
        assertEquals(2, state.numSnailsPerPlayer)
        assertEquals(chunks, state.loadedChunksOverworld)
        assertEquals(listOf("Steve", "Steve"), TestHost.snails(restarted).map { it.targetPlayerUsername })
        // Tickets are not saved: snails that call in again hold their chunks again.
        restarted.join("Steve", 0.5, 64.0, 0.5)
        restarted.tick()
        // loadedChunksOverworld holds three longs per snail, so indices 0, 3 and so on are the
        // chunk longs that must match the tickets after Steve rejoins.
        assertEquals(chunks.filterIndexed { i, _ -> i % 3 == 0 }, TestHost.overworld(restarted).method_14178().ticketedChunks())
        SnailManager.isPaused = false
        SnailManager.setNumSnailsPerPlayer(1)
        restarted.tick()
    }

    @Test
    fun `the data generator entrypoint runs and writes nothing`() {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out))
        try {
            // --datagen runs the data generator entrypoint while System.out is captured; the
            // finally block restores the console even if main throws.
            Main.main(arrayOf("--datagen"))
        } finally {
            System.setOut(console)
        }
        assertTrue(out.toString().contains("fabric-datagen entrypoint net.welvovik.immortalsnails.ImmortalSnailsDataGenerator"))
        // No generated directory may appear in the working directory.
        assertFalse(Files.exists(Path.of("generated")))
    }
}
