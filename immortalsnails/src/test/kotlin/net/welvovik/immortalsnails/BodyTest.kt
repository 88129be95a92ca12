/*
 * Checks the snail's own body on a TestHost server: melee hits and dropped stacks, which player it
 * targets, which damage it accepts, the air it shares with its player, NBT save and load, and
 * movement speed. Most tests join Steve, so that exactly one snail spawns for him and
 * TestHost.snails finds it; the save and speed tests create snails directly from
 * ModEntities.SNAIL. stone places any block with a setblock command and defaults to stone.
 */
package net.welvovik.immortalsnails

import net.minecraft.class_1282
import net.minecraft.class_1331
import net.minecraft.class_1542
import net.minecraft.class_1799
import net.minecraft.class_2338
import net.minecraft.class_2487
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.minecraft.class_8111
import net.minecraft.server.MinecraftServer
import net.welvovik.immortalsnails.entity.ModEntities
import net.welvovik.immortalsnails.entity.ai.pathing.BlockBreakingNavigation
import net.welvovik.immortalsnails.entity.custom.SnailEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BodyTest {
    private fun stone(server: MinecraftServer, x: Int, y: Int, z: Int, block: String = "stone") =
        server.execute("setblock $x $y $z $block", server.getCommandSource())

    @Test
    fun `within 1,5 blocks the snail hits its player and drops one of their stacks`() {
        val server = TestHost.newServer()
        val steve = server.join("Steve", 0.5, 64.0, 0.5)
        val goo = class_7923.field_41178.get(class_2960("immortalsnails", "snail_goo"))
        // The 36 goo stacks fill the 36 slots counted below, so dropping one stack leaves exactly
        // 35 that are not empty.
        repeat(36) { steve.method_31548().insert(class_1799(goo)) }
        // One block from Steve, inside 1.5, so a single tick must produce both the hit and the
        // drop.
        TestHost.snails(server).single().method_30634(1.5, 64.0, 0.5)
        server.tick()
        assertTrue(steve.health < 20f)
        assertEquals(35, (0 until 36).count { !steve.method_31548().method_5438(it).isEmpty })
        val dropped = TestHost.overworld(server).getEntities().filterIsInstance<class_1542>().single()
        assertSame(goo, dropped.stack.item)
    }

    @Test
    fun `the snail targets its player by name, unless hidden, away or paused`() {
        val server = TestHost.newServer()
        val steve = server.join("Steve", 0.5, 64.0, 0.5)
        val snail = TestHost.snails(server).single()
        server.tick()
        assertSame(steve, snail.method_5968())
        // Four ways of hiding: method_5648, spectator, creative and a paused snail; each must
        // clear the target within one tick and restore it one tick after being undone.
        for (hide in listOf({ b: Boolean -> steve.method_5648(b) }, steve::setSpectator, steve::setCreative, { b: Boolean -> snail.isPaused = b })) {
            hide(true)
            server.tick()
            assertNull(snail.method_5968())
            hide(false)
            server.tick()
            assertSame(steve, snail.method_5968())
        }
        server.execute("tp Steve 0.5 64 0.5 the_nether", server.getCommandSource())
        server.tick()
        assertNull(snail.method_5968())

        // Leaving and rejoining creates a new player object; assertSame against again shows the
        // snail found the new one by name.
        server.leave("Steve")
        val again = server.join("Steve", snail.method_23317(), 64.0, snail.method_23321() + 3)
        server.tick()
        assertSame(again, snail.method_5968())
    }

    @Test
    fun `only out-of-world and generic-kill damage hurt the snail, and it drowns its player`() {
        val server = TestHost.newServer()
        val steve = server.join("Steve", 0.5, 64.0, 0.5)
        val snail = TestHost.snails(server).single()
        val damageTypes = snail.method_37908().method_30349().method_30530(class_7924.field_42534)
        // Builds sources from registry keys so the test hits with exactly the damage types it
        // names.
        fun source(key: class_5321<net.minecraft.class_8110>) = class_1282(damageTypes.method_40290(key))
        // The two built-in sources at 1000 are refused and health stays at 20000; one point from
        // field_42347 is accepted, leaving 19999.
        assertFalse(snail.method_5643(snail.method_48923().method_48824(), 1000f))
        assertFalse(snail.method_5643(snail.method_48923().method_48828(), 1000f))
        assertEquals(20000f, snail.health)
        assertTrue(snail.method_5643(source(class_8111.field_42347), 1f))
        assertEquals(19999f, snail.health)

        // Closed in a water-filled cell, with its shared air about to run out.
        for ((dx, dy, dz) in listOf(Triple(1, 0, 0), Triple(-1, 0, 0), Triple(0, 1, 0), Triple(0, -1, 0), Triple(0, 0, 1), Triple(0, 0, -1)))
            stone(server, 10 + dx, 70 + dy, 10 + dz)
        stone(server, 10, 70, 10, "water")
        // SharedAir is written as -15 through NBT along with the target name, so the air is
        // already used up when the snail enters the water.
        snail.method_5651(class_2487().apply { method_10582("TargetPlayerUsername", "Steve"); method_10569("SharedAir", -15) })
        snail.method_30634(10.5, 70.0, 10.5)
        TestHost.tick(server, 10)
        // Ten ticks in, Steve is at 18 health and his own air is below zero, so the snail's
        // drowning reached him.
        assertEquals(18f, steve.health)
        assertTrue(steve.method_5669() < 0)

        // Float.MAX_VALUE of field_44869 is accepted, and the snail is gone after one tick.
        assertTrue(snail.method_5643(source(class_8111.field_44869), Float.MAX_VALUE))
        server.tick()
        assertTrue(TestHost.snails(server).isEmpty())
    }

    @Test
    fun `flags, target name, shared air and pause survive save and load`() {
        val server = TestHost.newServer()
        val world = TestHost.overworld(server)
        val saved = ModEntities.SNAIL.method_5883(world)!!
        // SharedAir goes in through NBT and the flags through their setters; after the round trip
        // only the three flags that were set come back true.
        saved.method_5651(class_2487().apply { method_10582("TargetPlayerUsername", "Steve"); method_10569("SharedAir", 120) })
        saved.isFlying = true
        saved.isMining = true
        saved.isPaused = true
        val nbt = saved.method_5647(class_2487())

        val loaded = ModEntities.SNAIL.method_5883(world)!!
        loaded.method_5651(nbt)
        assertTrue(loaded.isFlying && loaded.isMining && loaded.isPaused && !loaded.isParachuting && !loaded.isPouncing)
        assertEquals("Steve", loaded.targetPlayerUsername)
        assertEquals(120, loaded.method_5647(class_2487()).method_10550("SharedAir"))
        // Loading with isFlying set still gives BlockBreakingNavigation and a class_1331 move
        // control.
        assertTrue(loaded.method_5942() is BlockBreakingNavigation)
        assertTrue(loaded.field_6207 is class_1331)
    }

    @Test
    fun `speed grows with distance to the target, and the snail walks on the floor to a wall`() {
        val server = TestHost.newServer()
        val steve = server.join("Steve", 0.5, 64.0, 0.5)
        val snail = ModEntities.SNAIL.method_5883(TestHost.overworld(server))!!
        snail.isFlying = true
        snail.method_5980(steve)
        // Speed rises with distance: 5 blocks gives 0.1, 30 gives 0.2 and 1000 gives 0.8, each
        // within 1e-5.
        for ((distance, speed) in listOf(5.0 to 0.1f, 30.0 to 0.2f, 1000.0 to 0.8f)) {
            snail.method_30634(0.5 + distance, 64.0, 0.5)
            assertEquals(speed, snail.method_6029(), 1e-5f)
        }

        val walker = ModEntities.SNAIL.method_5883(TestHost.overworld(server))!!
        walker.method_30634(0.5, 64.0, 30.5)
        for (y in 64..65) stone(server, 3, y, 30)
        // The walker is placed and its wall built before it is added to the world.
        TestHost.overworld(server).method_8649(walker)
        // Pushed along x toward the stone at x 3; 20 ticks later it must rest on the ground at y
        // 64 at x 2.75, in block (2, 64, 30).
        walker.method_18800(1.5, 0.0, 0.0)
        TestHost.tick(server, 20)
        assertEquals(64.0, walker.method_23318())
        assertTrue(walker.method_24828())
        assertEquals(2.75, walker.method_23317(), 1e-6)
        assertEquals(class_2338(2, 64, 30), walker.method_24515())
    }
}
