/*
 * Reuses the fly-toward-target movement when the snail is flying, has a current navigation path
 * that meets method_45 and method_46, and can neither path to the player by flying nor pass
 * method_6057 on the target. Starting sets isMining and refreshes navigation. Stopping clears
 * isMining and refreshes again.
 */
package net.welvovik.immortalsnails.entity.ai.goal

import net.welvovik.immortalsnails.entity.custom.SnailEntity

class SnailMineTowardsPlayerGoal(mob: SnailEntity) : SnailFlyTowardsPlayerGoal(mob) {

    override fun method_6264(): Boolean {

        if (!mob.isFlying) return false
        if (mob.method_5968() == null) return false
        if (mob.method_5942().method_6345() == null) return false
        if (mob.method_5942().method_6345()!!.method_45() == null) return false
        if(!mob.method_5942().method_6345()!!.method_46()) return false

        val canFlyToPlayer = mob.canPathToPlayer(useFlyingNavigation = true)
                || mob.method_6057(mob.method_5968())
        // The parent check runs last, so the parent caches a path only when mining applies. The
        // parent also rejects a parachuting snail.
        return !canFlyToPlayer && super.method_6264()
    }

    override fun method_6266(): Boolean {
        if (mob.method_5968() == null) return false
        // Rechecked on every continue call, so mining stops as soon as a flying route or
        // method_6057 succeeds.
        val canFlyToPlayer = mob.canPathToPlayer(useFlyingNavigation = true)
                || mob.method_6057(mob.method_5968())
        return !canFlyToPlayer && super.method_6266()
    }

    override fun method_6269() {
        super.method_6269()
        mob.isMining = true
        mob.updateNavigation()
    }

    override fun method_6270() {
        super.method_6270()
        mob.isMining = false
        mob.updateNavigation()
    }
}
