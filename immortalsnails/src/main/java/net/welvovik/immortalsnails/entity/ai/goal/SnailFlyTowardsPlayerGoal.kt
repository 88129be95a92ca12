/*
 * Steers a flying snail that is not parachuting toward its current target. method_6264 caches a
 * first path and method_6269 starts it. The goal stays active while the snail flies and has a
 * target. It is open so the mining goal can reuse these checks and movement.
 */
package net.welvovik.immortalsnails.entity.ai.goal

import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_11
import net.minecraft.class_1352

open class SnailFlyTowardsPlayerGoal(protected var mob: SnailEntity) : class_1352() {
    private var path: class_11? = null

    override fun method_6264(): Boolean {
        if (!mob.isFlying) return false
        if (mob.isParachuting) return false

        val target = mob.method_5968() ?: return false

        path = mob.method_5942().method_6349(target, 0)

        return path != null
    }

    override fun method_6266(): Boolean {
        return mob.isFlying && mob.method_5968() != null
    }

    override fun method_6269() {
        mob.method_5942().method_6334(path, 1.0)
    }

    /**
     * Re-aims the navigation at the target on each call, so a target that moves is still followed.
     */
    override fun method_6268() {
        val target = mob.method_5968() ?: return
        mob.method_5942().method_6335(target, 1.0)
    }
}
