/*
 * Brings a flying snail back to walking. method_6264 fires after 40 consecutive calls with no
 * target. Otherwise it fires only when the snail is above its target, the ground below is at most
 * one block below the target, and canPathToPlayer succeeds from that ground. While active, each
 * tick moves the snail down until the ground is no more than 1.5 blocks away. method_6270 then
 * clears isFlying, refreshes navigation and move control and discards the probe.
 */
package net.welvovik.immortalsnails.entity.ai.goal

import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1352
import net.minecraft.class_239
import net.minecraft.class_3959

class SnailLandGoal(private var mob: SnailEntity) : class_1352() {
    /**
     * Counts consecutive no-target calls and resets to 0 whenever a target exists. It is not reset
     * on start, so once it reaches 40 it stays there until a target appears.
     */
    var targetNullTicks = 0
    val targetNullTicksMax = 40

    override fun method_6264(): Boolean {
        if (!mob.isFlying) return false
        if (mob.isParachuting) return false

        if(mob.method_5968() == null) {
            targetNullTicks += 1
        } else {
            targetNullTicks = 0
        }

        if(targetNullTicks >= targetNullTicksMax) return true

        if(mob.method_5968() == null) return false

        val isMobAboveTarget = mob.method_23318() - mob.method_5968()!!.method_23318() > 0.0
        if(!isMobAboveTarget) return false

        val distFromMobToBelowBlock = mob.getDistanceToBelowBlock()
        // Example: snail at y 70, target at y 64. A ground distance of 7 or less passes (ground at
        // y 63 or higher). A distance of 8 puts the ground at y 62 and fails.
        val isBelowBlockAtMostOneBlockBelowTarget = distFromMobToBelowBlock <= (1 + mob.method_23318()) - mob.method_5968()!!.method_23318()
        if(!isBelowBlockAtMostOneBlockBelowTarget) return false

        return canPathfindFromGround()
    }

    override fun method_6266(): Boolean {
        // Example: 2.0 blocks above the ground keeps landing, while 1.2 ends it.
        return mob.getDistanceToBelowBlock() > 1.5
    }


    override fun method_6268() {
        // Move down a lil
        land()
    }

    override fun method_6270() {
        mob.method_5875(false)
        mob.isFlying = false
        mob.updateNavigation()
        mob.updateMoveControl()
        mob.discardProbe()
    }

    private fun land() {
        mob.method_18800(0.0, -0.1, 0.0)
    }

    // temporarily moves the mob onto the ground below it to test pathing from there
    private fun canPathfindFromGround(): Boolean {
        val originalPos = mob.method_19538()
        // Casts a ray straight down to the world's bottom to find the first collidable block; with
        // none there is no ground to path from.
        val groundHit = mob.method_37908().method_17742(class_3959(
            mob.method_19538(),
            mob.method_19538().method_1031(0.0,mob.method_37908().method_31607()-mob.method_23318(),0.0),
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            mob)
        )
        if (groundHit.method_17783() == class_239.class_240.field_1333) return false
        val groundPos = groundHit.method_17777()
        // Puts the snail on top of the hit block at the block's integer x and z. A hit at (10, 63,
        // -4) puts it at (10.0, 64.0, -4.0).
        mob.method_5814(groundPos.method_10263().toDouble(), groundPos.method_10264()+1.0, groundPos.method_10260().toDouble())
        val canPathfind = mob.canPathToPlayer()
        // Restores the saved position so the trial move does not last past this check.
        mob.method_5814(originalPos.field_1352, originalPos.field_1351, originalPos.field_1350)
        return  canPathfind
    }

}
