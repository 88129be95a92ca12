/*
 * Drives SnailEntity's behaviour end to end on a live TestHost server. Each test builds a Stage
 * holding one player and his single snail, reshapes blocks with setblock commands, moves the
 * snail, and ticks the server until a condition holds. tickUntil both waits and fails the test
 * with an AssertionError when its limit runs out, so most waits are assertions too. Sounds, block
 * breaks and world events are read from the world's events list by comparing its size before and
 * after a tick.
 */
package net.welvovik.immortalsnails

import net.minecraft.class_1541
import net.minecraft.class_1657
import net.minecraft.class_1676
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2533
import net.minecraft.class_3218
import net.minecraft.class_7
import net.minecraft.class_9
import net.minecraft.server.MinecraftServer
import net.welvovik.immortalsnails.entity.ai.pathing.BlockBreakingPathNodeMaker
import net.welvovik.immortalsnails.entity.custom.PathfindingProbeEntity
import net.welvovik.immortalsnails.entity.custom.SnailEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The snail's mind, each behaviour staged on the flat floor through the launcher-loaded mod. */
class AiTest {
    private class Stage(val server: MinecraftServer, val steve: class_1657, val snail: SnailEntity) {
        /**
         * A getter rather than a stored value, so it always names the snail's current world, even
         * after it changes dimension.
         */
        val world: class_3218 get() = snail.method_37908() as class_3218
        /**
         * Commands run with the server's own command source, not Steve's.
         */
        fun run(command: String) = server.execute(command, server.getCommandSource())
        /**
         * Always reads the overworld, even when the snail is in another world.
         */
        fun block(x: Int, y: Int, z: Int) = TestHost.overworld(server).method_8320(class_2338(x, y, z))
        fun distance() = snail.method_5739(steve).toDouble()

        /** Ticks until the condition holds, at most max ticks; returns the ticks taken. */
        fun tickUntil(max: Int, condition: () -> Boolean): Int {
            // Ticks first and checks afterwards, so the result is at least 1 and a condition that
            // is already true still costs one tick; with max 2 and the condition true after the
            // first tick, it returns 1.
            for (t in 1..max) {
                server.tick()
                if (condition()) return t
            }
            // Throwing instead of returning a failure value makes every tickUntil call whose
            // result is ignored an assertion as well.
            throw AssertionError("not within $max ticks")
        }

        /** Stone two high around the player's block (0, 64, 0): no walking way in. */
        fun wallIn() {
            // Fills the eight columns around (0, 0) at y 64 and 65 and skips (0, 0) itself, so
            // Steve keeps his two-high space; for example x 0, z 1 is walled while x 0, z 0 is
            // not.
            for (x in -1..1) for (z in -1..1) if (x != 0 || z != 0) for (y in 64..65) run("setblock $x $y $z stone")
        }
    }

    /** Steve joins at (0.5, 64, 0.5) with health to survive the snail's blows; his snail is put at (x, y, z). */
    private fun stage(x: Double, y: Double, z: Double): Stage {
        // SnailManager's settings are global and other tests change them, so every stage restores
        // running, unpaused and one snail per player before the server starts.
        SnailManager.isStopped = false
        SnailManager.isPaused = false
        SnailManager.setNumSnailsPerPlayer(1)
        val server = TestHost.newServer()
        val steve = server.join("Steve", 0.5, 64.0, 0.5)
        // The huge health lets a test see any fall below 1.0e9 as a hit without Steve dying.
        steve.setHealth(1.0e9f)
        // single() fails unless Steve's join spawned exactly one snail.
        val snail = TestHost.snails(server).single()
        snail.method_30634(x, y, z)
        return Stage(server, steve, snail)
    }

    @Test
    fun `on the flat floor the snail walks to its player and hits him`() {
        val s = stage(8.5, 64.0, 3.5)
        // The first wait proves the snail walked to Steve; the second counts any health drop below
        // 1.0e9f as the hit.
        s.tickUntil(600) { s.distance() < 1.5 }
        s.tickUntil(20) { s.steve.getHealth() < 1.0e9f }
    }

    @Test
    fun `within 3 blocks, in sight, after 40 ticks, the snail pounces`() {
        val s = stage(30.5, 64.0, 0.5)
        // Forty ticks pass with the snail 30 blocks out, too far to pounce; the assertFalse checks
        // that no pounce started early.
        TestHost.tick(s.server, 40)
        assertFalse(s.snail.isPouncing)
        // Now 2.5 blocks from Steve on x, inside the 3-block reach.
        s.snail.method_30634(3.0, 64.0, 0.5)
        s.tickUntil(2) { s.snail.isPouncing }
        // Waits for a velocity component above 0.1 to mark the leap; the next check expects the
        // velocity's sign to point back toward Steve.
        s.tickUntil(40) { s.snail.method_18798().field_1351 > 0.1 }
        assertTrue(s.snail.method_18798().field_1352 < 0, "leaps toward the player")
        s.tickUntil(40) { !s.snail.isPouncing }
        assertTrue(s.world.events.any { it.startsWith("sound immortalsnails:snail_pounce") })
    }

    @Test
    fun `walled in, the player makes the snail fly after 100 ticks, with the propeller every 4th tick, and it lands`() {
        val s = stage(6.5, 64.0, 0.5)
        s.wallIn()
        // took counts ticks from the moment the walls go up, so 100..115 accepts flight up to 15
        // ticks after the 100-tick delay.
        val took = s.tickUntil(200) { s.snail.isFlying }
        assertTrue(took in 100..115, "flew after $took ticks")
        // Ticks 12 times and keeps the index of each tick that played the propeller sound; with
        // one sound every 4th tick that gives three indices, such as 2, 6 and 10, whose gaps are
        // [4, 4].
        val propeller = (1..12).filter {
            val before = s.world.events.size
            s.server.tick()
            s.world.events.drop(before).any { e -> e.startsWith("sound immortalsnails:snail_propeller") }
        }
        assertEquals(listOf(4, 4), propeller.zipWithNext { a, b -> b - a })
        s.tickUntil(600) { !s.snail.isFlying }
        // The height must be above 64 and the distance to Steve under 2, which the message calls
        // landing over the player.
        assertTrue(s.snail.method_23318() > 64.0 && s.snail.method_19538().method_1020(s.steve.method_19538()).method_37267() < 2.0,
            "lands over the player: ${s.snail.method_19538()}")
    }

    @Test
    fun `falling more than 5 blocks toward its target the snail parachutes at 0,06 a tick`() {
        // Starts 12 blocks above the floor at 64, more than the 5-block threshold.
        val s = stage(14.5, 76.0, 0.5)
        s.tickUntil(20) { s.snail.isParachuting }
        val y = s.snail.method_23318()
        s.server.tick()
        // Exactly one tick lies between the two readings, so the drop in that tick must be 0.06
        // within 0.005.
        assertEquals(-0.06, s.snail.method_23318() - y, 0.005)
        s.tickUntil(400) { !s.snail.isParachuting }
        assertEquals(64.0, s.snail.method_23318(), 1.0)
    }

    @Test
    fun `below height zero the ground under the snail is found, none over a shaft, and a walled-in player's snail lands there`() {
        // With the air cleared from y -10 to -5, the nearest solid ground under the snail tops out
        // at -10, which is 4 below the snail at -6.
        val s = stage(6.5, -6.0, 0.5)
        for (x in -3..9) for (y in -10..-5) for (z in -2..2) s.run("setblock $x $y $z air")
        s.run("tp Steve 0.5 -10 0.5")
        assertEquals(4.0, s.snail.getDistanceToBelowBlock())
        s.snail.method_30634(20.5, 70.0, 20.5)
        // The whole column at x 20, z 20 from -64 to 63 is cleared, so nothing lies below and
        // getDistanceToBelowBlock returns its -Short.MAX_VALUE result.
        for (y in -64..63) s.run("setblock 20 $y 20 air")
        assertEquals(-Short.MAX_VALUE.toDouble(), s.snail.getDistanceToBelowBlock())

        s.snail.method_30634(6.5, -10.0, 0.5)
        // The same two-high ring of stone as wallIn, moved down to Steve at y -10.
        for (x in -1..1) for (z in -1..1) if (x != 0 || z != 0) for (y in -10..-9) s.run("setblock $x $y $z stone")
        s.tickUntil(200) { s.snail.isFlying }
        s.tickUntil(600) { !s.snail.isFlying }
        assertTrue(s.snail.method_23318() > -10.0 && s.snail.method_19538().method_1020(s.steve.method_19538()).method_37267() < 2.0,
            "lands over the player: ${s.snail.method_19538()}")
    }

    @Test
    fun `BlockBreakingPathNodeMaker calls stone walkable, air open, and gives 14 unvisited successors`() {
        val s = stage(6.5, 64.0, 0.5)
        val maker = BlockBreakingPathNodeMaker()
        // Per the test name, stone at y 63 under the player is walkable and the air at 64 is open;
        // the two results are different class_7 values.
        assertEquals(class_7.field_12, maker.method_25(s.world, 0, 63, 0, s.snail))
        assertEquals(class_7.field_7, maker.method_25(s.world, 0, 64, 0, s.snail))
        // The 32 slots are more than enough; method_18 returns how many of them it filled.
        val successors = arrayOfNulls<class_9>(32)
        assertEquals(14, maker.method_18(successors, class_9(0, 64, 0)))
        // Setting field_42 on two filled slots drops them from the next count, from 14 to 12,
        // which the test name calls unvisited.
        successors[0]!!.field_42 = true
        successors[5]!!.field_42 = true
        assertEquals(12, maker.method_18(successors, class_9(0, 64, 0)))
    }

    @Test
    fun `a flying snail that can neither reach nor see its player mines toward him every 61 ticks`() {
        val s = stage(5.5, 64.0, 0.5)
        // A 5 by 5 box of stone four high around Steve, hollow only in his own column below y 66,
        // so the snail can neither walk in nor see him.
        for (x in -2..2) for (z in -2..2) for (y in 64..67) if (x != 0 || z != 0 || y > 65) s.run("setblock $x $y $z stone")
        s.tickUntil(400) { s.snail.isMining }
        val breaks = mutableListOf<Int>()
        // Records the tick of each stone break over 200 ticks; the first two breaks must be
        // exactly 61 ticks apart, as at ticks 10 and 71.
        for (t in 1..200) {
            val before = s.world.events.size
            s.server.tick()
            if (s.world.events.drop(before).any { it.startsWith("break minecraft:stone") }) breaks.add(t)
        }
        assertTrue(breaks.size >= 2, "breaks at $breaks")
        assertEquals(61, breaks[1] - breaks[0])
    }

    @Test
    fun `the snail opens a door on its path, reopens it, and breaks it the fourth time`() {
        val s = stage(0.5, 64.0, -4.5)
        // The wall along z 0 from x -8 to 8 has one gap, at x 0, where the door goes.
        for (x in -8..8) if (x != 0) for (y in 64..65) s.run("setblock $x $y 0 stone")
        s.run("setblock 0 64 0 oak_door")
        val open = { s.block(0, 64, 0).method_11654(class_2533.field_11631) }
        // Waits for the first opening: a door block that is still an oak door and stands open.
        s.tickUntil(600) { s.block(0, 64, 0).method_26204().toString() == "minecraft:oak_door" && open() }
        // Each setblock puts back a fresh closed door and one tick lets the snail act on it; after
        // these three the door must be gone.
        repeat(3) {
            s.run("setblock 0 64 0 oak_door")
            s.server.tick()
        }
        assertTrue(s.block(0, 64, 0).method_26215(), "door broken")
        // Event 2001 must appear exactly once at the door, and its data must not match the
        // now-empty block, so the particles came from the door itself.
        assertTrue(s.world.events.contains("event 1021 at [0, 64, 0] data 0"))
        val particles = s.world.events.single { it.startsWith("event 2001 at [0, 64, 0]") }
        assertFalse(particles.endsWith("data ${class_2248.method_9507(s.block(0, 64, 0))}"), "particles of the door, not of air")
    }

    @Test
    fun `a closed trapdoor at the snail is opened, an open one below it closed`() {
        val s = stage(5.5, 64.0, 5.5)
        // One tick first, then the snail is moved onto the trapdoor's block.
        TestHost.tick(s.server)
        s.snail.method_30634(5.5, 64.0, 5.5)
        s.run("setblock 5 64 5 oak_trapdoor")
        s.server.tick()
        assertTrue(s.block(5, 64, 5).method_11654(class_2533.field_11631))

        s.snail.method_30634(8.5, 64.0, 8.5)
        // Velocity is zeroed so the snail stays above the trapdoor placed at y 63.
        s.snail.method_18800(0.0, 0.0, 0.0)
        s.run("setblock 8 63 8 oak_trapdoor")
        val below = class_2338(8, 63, 8)
        // The setblock places a closed trapdoor; this sets its open property to true directly,
        // giving the snail an open one below it.
        s.world.method_8501(below, s.world.method_8320(below).method_11657(class_2533.field_11631, true))
        s.server.tick()
        assertFalse(s.block(8, 63, 8).method_11654(class_2533.field_11631))
    }

    @Test
    fun `TNT is pushed away, an arrow goes back to its shooter, an ownerless one is left alone`() {
        val s = stage(10.5, 64.0, 0.5)
        TestHost.tick(s.server)
        // The TNT is 4 blocks beyond the snail on x and must be pushed away within 12 ticks.
        s.run("summon tnt 14.5 64 0.5")
        val tnt = s.world.getEntities().filterIsInstance<class_1541>().single()
        s.tickUntil(12) { tnt.method_18798().field_1352 > 0.1 }

        // The trailing Steve makes him the arrow's owner; the second arrow has no owner, which the
        // partition below splits on.
        s.run("summon arrow 12.5 65 0.5 Steve")
        s.run("summon arrow 10.5 65 2.5")
        val (owned, ownerless) = s.world.getEntities().filterIsInstance<class_1676>().partition { it.method_24921() != null }
        s.tickUntil(3) { owned.single().method_18798().field_1352 < -1.0 }
        // The ownerless arrow's speed must stay zero within 1e-9.
        assertEquals(0.0, ownerless.single().method_18798().method_37267(), 1e-9)
    }

    @Test
    fun `the snail teleports near a player more than 400 blocks away or in another dimension`() {
        val s = stage(10.5, 64.0, 0.5)
        TestHost.tick(s.server, 5)
        s.run("tp Steve 1000.5 64 0.5")
        // Steve is now about 990 blocks away, past the 400 limit; the snail must arrive within 40
        // blocks yet stay more than 15 away.
        s.tickUntil(200) { s.distance() < 40 }
        assertTrue(s.distance() > 15, "not right at the player: ${s.distance()}")

        s.run("tp Steve 0.5 64 0.5 the_nether")
        // Waits until the snail is in the nether itself, not only close in coordinates.
        s.tickUntil(400) { s.snail.method_37908().method_44013() == class_1937.field_25180 && s.distance() < 40 }
        assertTrue(s.distance() > 15, "not right at the player: ${s.distance()}")
    }

    @Test
    fun `a snail stuck 1200 ticks teleports near its player`() {
        val s = stage(60.5, 64.0, 0.5)
        // Creative mode clears the target, as BodyTest shows, so the snail stays where it is and
        // counts as stuck.
        s.steve.setCreative(true)
        TestHost.tick(s.server, 1150)
        // Still about 60 blocks off after 1150 ticks, so no teleport has happened yet; the wait of
        // up to 200 ticks covers the 1200-tick mark.
        assertEquals(60.0, s.distance(), 1.0)
        s.tickUntil(200) { s.distance() < 40 }
    }

    @Test
    fun `the probe finds a walking path on open ground, none to a walled-in player, and leaves after 100 ticks`() {
        val s = stage(8.5, 64.0, 0.5)
        s.tickUntil(20) { s.snail.canPathToPlayer() }
        s.wallIn()
        s.tickUntil(40) { !s.snail.canPathToPlayer() }

        // Pausing clears the target, so the probe below is spawned by the explicit call alone.
        SnailManager.isPaused = true
        s.tickUntil(2) { s.snail.method_5968() == null }
        // This call spawns a probe that must live exactly 100 ticks: it is alive after 100 and
        // gone after the 101st.
        s.snail.canPathToPlayer()
        val probe = s.world.getEntities().filterIsInstance<PathfindingProbeEntity>().single { it.method_5805() }
        TestHost.tick(s.server, 100)
        assertTrue(probe.method_5805())
        s.server.tick()
        assertFalse(probe.method_5805())

        // A flying snail's probe paths from where the probe stands, on the ground below the snail.
        val f = stage(8.5, 70.0, 0.5)
        f.snail.isFlying = true
        f.snail.method_5875(true)
        // The flag is set by hand, so navigation and move control are rebuilt for the flying state
        // before the probe is asked.
        f.snail.updateNavigation()
        f.snail.updateMoveControl()
        f.tickUntil(5) { f.snail.canPathToPlayer(useFlyingNavigation = true) }
        val flying = f.world.getEntities().filterIsInstance<PathfindingProbeEntity>().single()
        assertEquals(64, flying.method_5942().method_6345()!!.method_29301().field_39)
    }
}
