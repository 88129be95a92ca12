/*
 * Defines an invisible hostile-mob subclass that walks with the snail's navigation and is deleted
 * automatically unless kept alive. Goal setup puts ProbeFindPathFromTargetGoal ahead of a
 * zero-speed melee goal. A tracked boolean, RUN_FROM_TARGET, is read and written through
 * isRunningFromTarget and setRunFromTarget. Each tick advances a counter toward 100, and outside
 * code must call resetDiscardTickCounter to stop the probe from discarding itself. setNavigation
 * lets callers swap the navigator that method_5965 built.
 */
package net.welvovik.immortalsnails.entity.custom

import net.welvovik.immortalsnails.entity.ai.goal.ProbeFindPathFromTargetGoal
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1308
import net.minecraft.class_1366
import net.minecraft.class_1408
import net.minecraft.class_1588
import net.minecraft.class_1937
import net.minecraft.class_2604
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3218
import net.minecraft.class_5132
import net.minecraft.class_5134

class PathfindingProbeEntity(entityType: class_1299<out class_1588?>?, world: class_1937?) :
    class_1588(entityType, world) {

    companion object {
        /**
         * Tracked-data key for a boolean. method_5693 gives it its default of false, and that must
         * happen before any get or set touches it.
         */
        val RUN_FROM_TARGET: class_2940<Boolean> =
            class_2945.method_12791(PathfindingProbeEntity::class.java, class_2943.field_13323)

        /**
         * Health, armor and knockback resistance are all 20000, so the probe is hard to kill or
         * shove. Follow range is 150, and attack damage is 0, so a landed melee hit deals nothing.
         */
        fun createProbeAttributes(): class_5132.class_5133 {
            return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20000.0)
                .method_26868(class_5134.field_23724, 20000.0)
                .method_26868(class_5134.field_23718, 20000.0)
                .method_26868(class_5134.field_23719, .35)
                .method_26868(class_5134.field_23720, .2)
                .method_26868(class_5134.field_23717, 150.0)
                .method_26868(class_5134.field_23721, 0.0)
        }
    }

    override fun method_5959() {
        // The probe becomes invisible as soon as its goals are set up.
        method_5648(true)

        // Priority 0 runs ahead of the melee goal at 1. The melee goal's speed multiplier is 0.0.
        field_6201.method_6277(0, ProbeFindPathFromTargetGoal(this))
        field_6201.method_6277(1, class_1366(this, 0.0, true))
    }

    override fun method_5693() {
        super.method_5693()
        this.field_6011.method_12784(RUN_FROM_TARGET, false)
    }

    override fun method_5965(world: class_1937?): class_1408 {
        // Uses the same navigation as a snail, so the paths it finds follow a snail's movement
        // rules.
        return SnailEntity.createNormalNavigation(this, world)
    }

    /**
     * This hook and the next are empty, so the probe does nothing through them when it touches
     * another entity.
     */
    override fun method_5697(entity: class_1297?) {
    }

    override fun method_6087(entity: class_1297?) {
    }

    override fun method_5696(): Boolean {
        return false
    }

    override fun method_30949(other: class_1297?): Boolean {
        return false
    }

    override fun method_5773() {
        super.method_5773()
        // Visibility is set again every tick, so anything that makes the probe visible is undone
        // on the next tick.
        method_5648(true)

        // The probe removes itself once the counter reaches the limit
        if (shouldDiscard()) {
            method_31472()
        }
        // The counter goes up after the check. From a reset to 0, the check first sees 100 on the
        // 101st tick, and the probe is discarded then.
        discardTickCounter++
    }

    private var discardTickCounter = 0
    private var discardTickLimit = 100

    private fun shouldDiscard(): Boolean {
        return discardTickCounter >= discardTickLimit
    }

    /**
     * Callers must call this at least once every 100 ticks to keep the probe alive.
     */
    fun resetDiscardTickCounter() {
        this.discardTickCounter = 0
    }

    fun setNavigation(navigation: class_1408) {
        field_6189 = navigation
    }

    /**
     * Writing through the data tracker keeps the flag in the synced entity data rather than in a
     * plain field.
     */
    fun setRunFromTarget(runFromTarget: Boolean) {
        this.field_6011.method_12778(RUN_FROM_TARGET, runFromTarget)
    }

    fun isRunningFromTarget(): Boolean {
        return this.field_6011.method_12789(RUN_FROM_TARGET)
    }

    override fun method_31471(packet: class_2604?) {
        super.method_31471(packet)

        val world = this.method_37908()
        // Only on a server world is the probe handed to the chunk manager's method_18755, and it
        // is handed over twice in a row.
        if (world is class_3218) {
            world.method_14178().method_18755(this)
            world.method_14178().method_18755(this)
        }
    }

    override fun method_30948(): Boolean {
        return false
    }

    override fun method_5810(): Boolean {
        return false
    }

    override fun method_5732(): Boolean {
        return false
    }

    override fun method_6062(): Boolean {
        return false
    }

    override fun method_5655(): Boolean {
        return true
    }

    override fun method_5972(): Boolean {
        return false
    }

    override fun method_23734(): Boolean {
        return false
    }
}
