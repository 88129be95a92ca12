/*
 * Every tenth start check, the snail looks for nearby class_1541 and class_1701 entities and, when
 * the task starts, gives each one a single shove away from itself. The lists are filled by the
 * check, read at start and cleared on stop; because the goal never continues, each cycle is one
 * push.
 */
package net.welvovik.immortalsnails.entity.ai.goal

import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1297
import net.minecraft.class_1352
import net.minecraft.class_1541
import net.minecraft.class_1701
import net.minecraft.class_3218

class SnailPushTNTGoal(
    private var mob: SnailEntity
) : class_1352() {

    /**
     * Starts at 19, so the very first check already passes the delay of 10 and searches at once.
     */
    var ticksSinceLastPushAttempt = 19

    val pushDelay = 10

    var tntEntities: List<class_1541>? = null
    var minecartTntEntities: List<class_1701>? = null

    override fun method_6264(): Boolean {
        if (mob.method_37908() !is class_3218) return false

        ticksSinceLastPushAttempt += 1
        if (ticksSinceLastPushAttempt < pushDelay) return false
        // The counter is reset before searching, so a search that finds nothing still waits
        // another 10 checks.
        ticksSinceLastPushAttempt = 0

        val world = mob.method_37908()
        val searchBox = mob.method_5829().method_1009(8.0, 8.0, 8.0)
        tntEntities = world.method_8390(class_1541::class.java, searchBox) {
            it.method_5858(mob) < 64.0
        }

        minecartTntEntities = world.method_8390(class_1701::class.java, searchBox) {
            it.method_5858(mob) < 64.0
        }

        return (tntEntities?.isNotEmpty() == true) || (minecartTntEntities?.isNotEmpty() == true)
    }

    override fun method_6269() {
        val isTntEntities = tntEntities?.isNotEmpty() == true
        val isMinecartTntEntities = minecartTntEntities?.isNotEmpty() == true

        if (isTntEntities) {
            for (tntEntity: class_1541 in tntEntities!!) {
                pushAway(tntEntity)

            }
        }
        if (isMinecartTntEntities) {
            for (minecartTntEntity: class_1701 in minecartTntEntities!!) {
                pushAway(minecartTntEntity)
            }
        }
    }

    override fun method_6266(): Boolean {
        return false
    }

    override fun method_6270() {
        tntEntities = null
        minecartTntEntities = null
    }

    private fun pushAway(entity: class_1297) {
        val direction = entity.method_19538().method_1031(0.0, 0.5, 0.0).method_1020(mob.method_19538()).method_1029()
        println("Pushing TNT | Direction: $direction")
        // Adds 0.4 times the unit offset from the snail to half a block above the entity, so the
        // shove tilts slightly upward and keeps the entity's existing velocity.
        entity.method_18799(entity.method_18798().method_1019(direction.method_1021(0.4)))
    }
}
