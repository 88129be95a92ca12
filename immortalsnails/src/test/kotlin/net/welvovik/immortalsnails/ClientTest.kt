/*
 * Checks the client side without a window: ClientFrame supplies a client world and the registered
 * renderers and models, and reads back poses and render output. launch touches TestHost.server
 * once before any test so that the mod is loaded. tickedSnail ticks a fresh snail once after the
 * caller's setup, so its animation states take the flags; part walks child names down from the
 * root, and pose turns a part's transform into a list whose indices the tests compare.
 */
package net.welvovik.immortalsnails

import net.minecraft.ClientFrame
import net.minecraft.class_1313
import net.minecraft.class_243
import net.minecraft.class_630
import net.welvovik.immortalsnails.entity.ModEntities
import net.welvovik.immortalsnails.entity.client.PathfindingProbeModel
import net.welvovik.immortalsnails.entity.client.PathfindingProbeRenderer
import net.welvovik.immortalsnails.entity.client.SnailModel
import net.welvovik.immortalsnails.entity.client.SnailRenderer
import net.welvovik.immortalsnails.entity.custom.PathfindingProbeEntity
import net.welvovik.immortalsnails.entity.custom.SnailEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

/** The client entrypoint's renderers, model layers and animations. */
class ClientTest {
    companion object {
        @BeforeAll @JvmStatic
        fun launch() { TestHost.server }
    }

    @Suppress("UNCHECKED_CAST")
    private val snailModel get() = ClientFrame.model(ModEntities.SNAIL) as SnailModel<SnailEntity>

    /**
     * Folds over the names, so part(root, "Shell", "Parachute") asks root for Shell and then Shell
     * for Parachute.
     */
    private fun part(root: class_630, vararg path: String) = path.fold(root) { p, name -> p.method_32086(name) }

    private fun pose(part: class_630) = ClientFrame.pose(part).toList()

    /** A snail in a client world, one tick old after `setup`, so its animation states follow it. */
    private fun tickedSnail(setup: SnailEntity.() -> Unit): SnailEntity {
        val snail = ModEntities.SNAIL.method_5883(ClientFrame.clientWorld())!!
        snail.method_5814(0.5, 64.0, 0.5)
        snail.setup()
        // One tick after setup, so the animation states started by the flags are running when the
        // model is posed.
        snail.method_5773()
        return snail
    }

    @Test
    fun `each entity type renders its registered layer with the snail texture`() {
        val texture = "immortalsnails:textures/entity/snail/default_snail.png"
        val snail = ClientFrame.renderer(ModEntities.SNAIL) as SnailRenderer
        val probe = ClientFrame.renderer(ModEntities.PATHFINDING_PROBE) as PathfindingProbeRenderer
        // A null entity gives the same path, so the texture does not depend on the entity.
        assertEquals(texture, snail.method_3931(null).toString())
        assertEquals(texture, probe.method_3931(null).toString())
        assertTrue(ClientFrame.model(ModEntities.PATHFINDING_PROBE) is PathfindingProbeModel<*>)
        // Both layers bake the ten parts under "Snail" with twelve cuboids.
        assertEquals(10, snailModel.method_32008().method_32088().count())
        val world = ClientFrame.clientWorld()
        val lines = ClientFrame.render(listOf(ModEntities.SNAIL.method_5883(world)!!, ModEntities.PATHFINDING_PROBE.method_5883(world)!!))
        assertEquals(listOf("immortalsnails:immortal_snail $texture 12 cuboids", "immortalsnails:pathfinding_probe $texture 12 cuboids"), lines)
    }

    @Test
    fun `a flying snail spins its propeller and does not rock its shell`() {
        val snail = tickedSnail { isFlying = true }
        val model = snailModel
        model.method_2819(snail, 1f, 1f, snail.field_6012 + 1f, 0f, 0f)
        // One tick (0.05 s) into the 0.125 s loop turning 360 degrees.
        assertEquals(Math.toRadians(144.0), pose(part(model.method_32008(), "Shell", "PropellerHat", "Propeller"))[4].toDouble(), 1e-4)
        // The tail's angle while flying must be -67.5 degrees, and the shell's roll entry stays
        // zero.
        assertEquals(Math.toRadians(-67.5), pose(part(model.method_32008(), "Body", "Tail"))[3].toDouble(), 1e-4)
        assertEquals(0f, pose(part(model.method_32008(), "Shell"))[5])
    }

    @Test
    fun `a walking snail on the ground rocks its shell`() {
        val snail = tickedSnail { }
        // A client world moves nothing by itself, so the snail is set down onto the floor.
        snail.method_5784(class_1313.field_6308, class_243(0.0, -0.5, 0.0))
        assertTrue(snail.method_24828())
        val model = snailModel
        val shell = part(model.method_32008(), "Shell")
        model.method_2819(snail, 0f, 0f, snail.field_6012.toFloat(), 0f, 0f)
        assertEquals(0f, pose(shell)[5])
        // 1.5 s into the 2.67 s walk cycle, past the upright pose at 1.33 s and rocking toward -5 degrees.
        model.method_2819(snail, 1f, 0.2f, snail.field_6012.toFloat(), 0f, 0f)
        assertTrue(pose(shell)[5] < -0.01f, "shell roll ${pose(shell)[5]}")
        assertEquals(0f, pose(part(model.method_32008(), "Shell", "PropellerHat", "Propeller"))[4])
    }

    @Test
    fun `a parachuting snail brings its parachute down over the shell`() {
        val snail = tickedSnail { isFlying = true; isParachuting = true }
        val model = snailModel
        val parachute = part(model.method_32008(), "Shell", "Parachute")
        // -10 before any posing, -5130 once the model is posed five ticks past the snail's age.
        assertEquals(-10f, pose(parachute)[1])
        model.method_2819(snail, 0f, 0f, snail.field_6012 + 5f, 0f, 0f)
        assertEquals(-5130f, pose(parachute)[1])
        assertEquals(0f, pose(part(model.method_32008(), "Shell", "PropellerHat", "Propeller"))[4])
    }

    @Test
    fun `a probe's model never moves`() {
        @Suppress("UNCHECKED_CAST")
        val model = ClientFrame.model(ModEntities.PATHFINDING_PROBE) as PathfindingProbeModel<PathfindingProbeEntity>
        val probe = ModEntities.PATHFINDING_PROBE.method_5883(ClientFrame.clientWorld())!!
        // Every part's pose is taken before and after setting angles and rendering; equal lists
        // mean nothing moved.
        val before = model.method_32008().method_32088().map(::pose).toList()
        model.method_2819(probe, 3f, 1f, 40f, 30f, 10f)
        ClientFrame.render(listOf(probe))
        assertEquals(before, model.method_32008().method_32088().map(::pose).toList())
    }
}
