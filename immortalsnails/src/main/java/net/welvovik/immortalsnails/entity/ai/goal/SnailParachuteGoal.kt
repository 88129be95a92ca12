/*
 * Lets a falling snail glide toward its target. Once isParachuting is set, method_6264 keeps
 * returning true. Otherwise it needs a target, negative downward speed, method_24828 false, not
 * flying, more than 5 blocks to the block below and a target no steeper than 60 degrees below,
 * followed by two extra waiting calls. While active, each tick sets motion toward the target. The
 * goal continues while a target exists and the ground is at least 1 block away, and ending clears
 * both flags.
 */
package net.welvovik.immortalsnails.entity.ai.goal

import kotlin.math.asin
import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1352

class SnailParachuteGoal(private var mob: SnailEntity) : class_1352() {
    val ticksToWait = 2
    var ticksWaited = 0

    override fun method_6264(): Boolean {
        if(mob.isParachuting) {
            return true
        }
        if (mob.method_5968() == null) return false
        if (mob.method_18798().field_1351 >= 0.0) return false
        if (mob.method_24828()) return false
        if (mob.isFlying) return false

        if (mob.getDistanceToBelowBlock() <= 5.0) return false
        // skip when the target is more than 60 degrees below
        if (angleToTarget() < -Math.PI/3) return false

        // ticksWaited resets only in method_6269, so the two waiting calls can come from separate
        // falls.
        if(ticksWaited < ticksToWait) {
            ticksWaited += 1
            return false
        }

        return true
    }

    override fun method_6269() {
        ticksWaited = 0
        mob.isParachuting = true
        mob.isFlying = true
        mob.method_5875(true)
    }

    override fun method_6266(): Boolean {
        return mob.method_5968() != null && mob.getDistanceToBelowBlock() >= 1.0
    }

    override fun method_6268() {
        parachuteTowardsTarget()
    }

    override fun method_6270() {
        mob.method_5875(false)
        mob.isParachuting = false
        mob.isFlying = false
    }

    private fun parachuteTowardsTarget() {
        val directionToTarget = (mob.method_5968()!!.method_19538().method_1020(mob.method_19538())).method_1029()
        // The direction is a normalised 3D vector but only its x and z are used. Example: a
        // direction of (0.6, -0.8, 0) gives an x speed of 0.6 times speedMult, so a target further
        // below means slower horizontal travel.
        val speedMult = mob.method_6029()/2
        mob.method_18800(directionToTarget.field_1352*speedMult, -0.06,
            directionToTarget.field_1350*speedMult)
    }

    private fun angleToTarget() : Double {
        val distanceToTarget = mob.method_5739(mob.method_5968())
        val heightDifference = mob.method_5968()!!.method_23318()-mob.method_23318()
        // Example: distance 10 with the target 9 lower gives asin(-0.9), about -1.12. That is
        // below -π/3 (about -1.047), so the goal is skipped. A distance of 0 gives NaN, which
        // fails the comparison and is not skipped.
        return asin(heightDifference/distanceToTarget)
    }
}
