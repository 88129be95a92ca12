package net.welvovik.immortalsnails.entity.ai.goal

import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1309
import net.minecraft.class_1359
import net.minecraft.class_243

class SnailPounceAtPlayerGoal(
    private val mob: SnailEntity,
    private var velocity: Float,
    private val ticksToWait: Int
) : class_1359(mob, velocity) {

    // The entity the mob is targeting
    private var target: class_1309? = null

    /**
     * Holds the target's position from the previous tick. Subtracting it from the current position
     * gives the target's movement per tick, used to lead the pounce.
     */
    private var previousTargetPosition: class_243 = class_243.field_1353

    // The time since the start of the jump
    private var ticksSinceStart = 0

    // The time since the last jump cycle
    private var ticksSinceLastPounce = 0

    /**
     * Makes the goal tick every game tick.
     *
     * @return Always `true`.
     */
    override fun method_38846(): Boolean {
        // Without this the goal would tick at a reduced rate, and ticksSinceStart would no longer
        // count real ticks against ticksToWait.
        return true
    }

    /**
     * Determines if this task should be active.
     *
     * @return `true` if the mob should start pouncing at the player, `false` otherwise.
     */
    override fun method_6264(): Boolean {
        // Get the entity the mob is targeting
        this.target = mob.method_5968()

        // If the target is null, return false
        if (this.target == null) return false

        // If the mob is jumping, return true
        if (mob.isPouncing) return true

        // Otherwise
        ticksSinceLastPounce += 1

        // If it hasn't been long enough since the last jump, return false
        if (ticksSinceLastPounce < 40) return false

        // If the player is too far away, return false
        val squaredDistance = mob.method_5858(this.target)
        // The value is a squared distance, so 9.0 means 3 blocks. Comparing squares avoids a
        // square root.
        if (squaredDistance > 9.0) return false

        // If the mob is not in sight of the player, return false
        if (!mob.method_6057(this.target)) return false

        // Return true if the mob is on the ground
        return mob.method_24828()
    }

    /**
     * Determines whether the pounce action should continue.
     *
     * The pounce action should continue if the mob is still on the ground
     * or if it hasn't been in the air for long enough.
     *
     * Additionally, the action should only continue if the mob is at most 7
     * blocks away from its target.
     *
     * @return `true` if the pounce action should continue, `false` otherwise.
     */
    override fun method_6266(): Boolean {
        // The target is cleared in the stop method, so a cleared target ends the pounce here
        // before the !! calls in the tick method can see null.
        if (this.target == null) return false

        // If the mob has been attacking the target for too long, return false
        if (!(mob.method_24828() || ticksSinceStart <= ticksToWait)) {
            // The pounce continues while the mob is grounded or still within the windup. It ends
            // once the mob is airborne after ticksToWait.
            return false
        }

        // If the mob is at most 7 blocks away from the target, return true
        val squaredDistance = mob.method_5858(this.target)
        // The value is squared: 49.0 is 7 blocks, so a target more than 7 blocks away ends the
        // pounce.
        return !(squaredDistance > 49.0)
    }

    /**
     * Called when the task starts.
     */
    override fun method_6269() {
        // The position is seeded at the start, so the first velocity estimate is zero rather than
        // the distance from the zero vector.
        previousTargetPosition = this.target!!.method_19538()
        this.ticksSinceStart = 0
        mob.isPouncing = true
    }

    /**
     * Called when the task stops.
     */
    override fun method_6270() {
        mob.playPounceSound()

        this.target = null

        this.ticksSinceStart = 0
        // Resetting here restarts the 40-tick cooldown that the start check counts up.
        this.ticksSinceLastPounce = 0
        this.previousTargetPosition = class_243.field_1353
        mob.isPouncing = false
    }

    /**
     * The main logic of this goal, it does the following:
     *
     * * Pounces at the target once the mob has waited long enough
     * * Keeps the mob facing its target
     */
    override fun method_6268() {
        this.ticksSinceStart += 1

        // Once the windup is reached, a jump velocity is set on every tick until the continue
        // check stops the goal.
        if (this.ticksSinceStart >= ticksToWait) pounceAtPlayer()

        // This must run after the pounce, because the pounce computes the target's velocity from
        // the previous tick's position.
        previousTargetPosition = this.target!!.method_19538()

        mob.faceTarget(this.target!!)
    }

    private fun pounceAtPlayer() {
        val mobVelocity = mob.method_18798()
        val relativeTargetPos = class_243(target!!.method_23317() - mob.method_23317(), 0.0, target!!.method_23321() - mob.method_23321())
        val targetVelocity = target!!.method_19538().method_1020(previousTargetPosition)
        var attackVector = mobVelocity

        // Aim at where the target will be a few ticks ahead
        val expectedTargetPos = class_243(
            relativeTargetPos.field_1352 + 3 * targetVelocity.field_1352,
            relativeTargetPos.field_1351 + 3 * targetVelocity.field_1351,
            relativeTargetPos.field_1350 + 3 * targetVelocity.field_1350
        )

        // If the mob is horizontally on top of its target, normalizing would give an unusable
        // direction, so the current velocity is kept instead.
        if (relativeTargetPos.method_1027() > 1e-7) {
            // The vector is normalized to a direction and scaled to 0.5 horizontal speed. For
            // example, a target 4 blocks east moving 1 block per tick east aims at (7, y, 0),
            // which becomes 0.5 east.
            attackVector = expectedTargetPos.method_1029().method_1021(0.5)
        }

        mob.method_18800(attackVector.field_1352, velocity.toDouble(), attackVector.field_1350)
    }
}
