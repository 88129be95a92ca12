/*
 * Tracks how long the snail has stayed in one block and teleports it near its target player in any
 * of these cases: the two are in different dimensions, they are more than 400 apart, the snail has
 * been still for over 1200 checks, or the drowned flag is set.
 */
package net.welvovik.immortalsnails.entity.ai.goal

import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1352
import net.minecraft.class_2338

class SnailTeleportNearTargetGoal(
    private var mob: SnailEntity
) : class_1352() {

    var ticksSinceLastPositionChange: Int = 0
    val maxTicksSinceLastPositionChange: Int = 1200

    var playerDrowned = false

    var lastPosition: class_2338 = class_2338.field_10980

    override fun method_6264(): Boolean {
        if (mob.method_24515() != lastPosition) {
            ticksSinceLastPositionChange = 0
            lastPosition = mob.method_24515()
        }
        // The stillness counter advances on every check, even when there is no target player.
        ticksSinceLastPositionChange += 1

        if (mob.targetPlayer == null) return false
        val dimensionsAreSame = mob.method_37908().method_44013() == mob.targetPlayer!!.method_37908().method_44013()
        val distFromPlayer = mob.method_5739(mob.targetPlayer!!)

        // Once set, the flag stays true until start clears it, even if these conditions no longer
        // hold.
        if (mob.targetPlayer!!.method_29504() && mob.method_5669() < 3) playerDrowned = true

        return (!dimensionsAreSame || distFromPlayer > 400.0f || ticksSinceLastPositionChange > maxTicksSinceLastPositionChange || playerDrowned)
    }

    override fun method_6269() {
        playerDrowned = false
        mob.teleportNearTarget(15.0)
    }

    override fun method_6268() {
        mob.teleportNearTarget(9.0)
    }

    override fun method_6266(): Boolean {
        return false
    }
}
