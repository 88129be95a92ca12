package net.welvovik.immortalsnails.entity.ai.goal

import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1352

class SnailStartFlyingGoal(
    private var mob: SnailEntity
) : class_1352() {

    private var startFlyingCounter = 0
    private val startFlyingDelay = 100

    private var startFlyingAtEndOfPathCounter = 0
    private val startFlyingAtEndOfPathDelay = 100

    private var canWalk = true

    override fun method_6264(): Boolean {
        // If the mob is not targeting anything, return false
        if (mob.method_5968() == null) return false

        // If the mob is already flying, return false
        if (mob.isFlying) return false

        // If the player is flying or swimming, return false
        if (!mob.isTargetOnGround()) return false

        // If the mob is not trying to pathfind right now, return false
        if (mob.method_5942().method_6345() == null) return false

        // Any tick where a path exists resets the count, so flight needs 100 consecutive
        // unreachable ticks.
        canWalk = mob.canPathToPlayer()
        if (canWalk) {
            startFlyingCounter = 0
        } else {
            startFlyingCounter = startFlyingCounter + 1
        }

        // At one check per tick, 100 is about 5 seconds.
        return startFlyingCounter >= startFlyingDelay
    }

    override fun method_6269() {
        mob.isFlying = true
        // Gravity is turned off before navigation and move control are swapped, so the mob does
        // not fall mid-switch.
        mob.method_5875(true)

        mob.updateNavigation()
        mob.updateMoveControl()
    }

    override fun method_6270() {
        startFlyingCounter = 0
        canWalk = true
    }
}
