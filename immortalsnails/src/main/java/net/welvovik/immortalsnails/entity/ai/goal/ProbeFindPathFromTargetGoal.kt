/*
 * Moves the probe away from its target while isRunningFromTarget() holds. method_6264 stores the
 * target, picks a random position within 25 blocks relative to the target's position and caches a
 * path to it. method_6269 hands that cached path to the probe's navigation, so it must follow a
 * successful method_6264. The goal keeps going until the navigation's method_6357 returns true,
 * and method_6270 clears the stored target.
 */
package net.welvovik.immortalsnails.entity.ai.goal

import net.welvovik.immortalsnails.entity.custom.PathfindingProbeEntity
import net.minecraft.class_11
import net.minecraft.class_1309
import net.minecraft.class_1352
import net.minecraft.class_1408
import net.minecraft.class_243
import net.minecraft.class_5532

class ProbeFindPathFromTargetGoal(private val mob: PathfindingProbeEntity) : class_1352() {

    private var fleePath: class_11? = null
    private val fleeingEntityNavigation: class_1408
    private var targetEntity: class_1309? = null

    init {
        fleeingEntityNavigation = mob.method_5942()
    }


    override fun method_6264(): Boolean {
        if (!mob.isRunningFromTarget()) return false
        targetEntity = mob.method_5968()
        if (targetEntity == null) return false

        val fleePos = calculateFleePos() ?: return false
        // A null path makes method_6264 return false, so a failed path never reaches method_6269.
        fleePath = fleeingEntityNavigation.method_6352(fleePos.field_1352,fleePos.field_1351,fleePos.field_1350,0)

        return fleePath != null
    }

    override fun method_6266(): Boolean {
        return !fleeingEntityNavigation.method_6357()
    }

    override fun method_6269() {
        fleeingEntityNavigation.method_6334(fleePath,0.0)
    }

    override fun method_6270() {
        targetEntity = null
    }

    // random position within 25 blocks, chosen relative to the target's position
    private fun calculateFleePos(): class_243? {
        // The !! relies on method_6264 having stored a non-null target just before this call.
        // Called with no target, it would throw.
        return class_5532.method_31511(mob, 25,25, targetEntity!!.method_19538())
    }
}
